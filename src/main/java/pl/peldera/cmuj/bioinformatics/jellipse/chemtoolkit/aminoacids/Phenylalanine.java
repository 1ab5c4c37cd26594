package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Bond;

/**
 * Side-chain part of a phenylalanine residue, with seven ring and chain carbons. Unlike its
 * siblings, it builds Bond objects rather than CovalentBond.
 */
public class Phenylalanine extends Aminoacid implements AminoacidProperties {

    /*
     *****************************************************************************
     * VARIABLES
     ****************************************************************************/
    /**
     * Atom objects comprising structure of Phenyloalanine.
     */
    private Atom Cb, Cg, Cd1, Cd2, Ce1, Ce2, Cz;


    /*
     *****************************************************************************
     * CONSTRUCTORS
     ****************************************************************************/
    /**
     * Constructs an object of this class given the number of residue and
     * Map object containing coordinates of backbone atoms.
     *
     * @param residuenum - sequence number of a residue in the aminoacid sequence.
     */
    public Phenylalanine(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        // Absent keys leave their fields null without any error. The catch covers only a null map,
        // after which all seven fields stay null.
        try {
            Cb = (Atom) AtomCoords.get("CB");
            Cg = (Atom) AtomCoords.get("CG");
            Cd1 = (Atom) AtomCoords.get("CD1");
            Cd2 = (Atom) AtomCoords.get("CD2");
            Ce1 = (Atom) AtomCoords.get("CE1");
            Ce2 = (Atom) AtomCoords.get("CE2");
            Cz = (Atom) AtomCoords.get("CZ");
        } catch (NullPointerException npe) {
            // The residue is only reported, never rejected, so a later coordinate getter will
            // throw on any missing atom.
            System.out.println("Structure of " + getAbbrev()
                    + " (" + residuenum + ") is probably incomplete!");
        }
    }


    /*
     *****************************************************************************
     * AMINOACID METHODS
     ****************************************************************************/
    public List getAtoms() {
        //instantiate and build a list
        List<Atom> atoms = new ArrayList<Atom>(getNumOfNonHAtoms() - 4);
        // The capacity is 11 - 4 = 7, which matches the seven side-chain atoms added here.
        atoms.add(Cb);
        atoms.add(Cg);
        atoms.add(Cd1);
        atoms.add(Cd2);
        atoms.add(Ce1);
        atoms.add(Ce2);
        atoms.add(Cz);

        return atoms;
    }

    /**
     * There are eight bonds: CA-CB and CB-CG, then the six-member ring CG-CD1-CE1-CZ-CE2-CD2-CG,
     * listed as two branches that meet at CZ.
     */
    public List getBonds() {
        //instantiate list
        List<Bond> bonds = new ArrayList<Bond>();

        //build a list
        bonds.add(new Bond(Ca, Cb));
        bonds.add(new Bond(Cb, Cg));
        bonds.add(new Bond(Cg, Cd1));
        bonds.add(new Bond(Cg, Cd2));
        bonds.add(new Bond(Cd1, Ce1));
        bonds.add(new Bond(Cd2, Ce2));
        // These two bonds together close the ring at CZ, so dropping either one leaves an open
        // chain.
        bonds.add(new Bond(Ce1, Cz));
        bonds.add(new Bond(Ce2, Cz));

        return bonds;
    }

    public char getSymbol() {
        return 'F';
    }

    @Override
    public String getAbbrev() {
        return "Phe";
    }

    /**
     * The count is 4 backbone + 7 side-chain = 11.
     */
    public byte getNumOfNonHAtoms() {
        return 11;
    }

    public float getPI() {
        return (float) 5.48;
    }

    public float getMass() {
        return (float) 165.19;
    }

    public float getHydropathy() {
        return (float) 2.8;
    }

    public boolean isBuried() {
        return (true);
    }

    public boolean isHydrophobic() {
        return (true);
    }

    public boolean isAliphatic() {
        return (false);
    }

    public boolean isAromatic() {
        return (true);
    }

    public boolean isCyclic() {
        return (true);
    }

    public boolean isAcidic() {
        return (false);
    }

    public boolean isBasic() {
        return (false);
    }


    /*
     *****************************************************************************
     * METHOD SPECIFIC TO OBJECTS OF THIS CLASS
     ****************************************************************************/
    /**
     * Get coordinates of C beta atom.
     *
     * @return coordinates of C beta atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCbeta() {
        float[] coords = new float[3];
        coords[0] = Cb.getCoordX();
        coords[1] = Cb.getCoordY();
        coords[2] = Cb.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of C gamma atom.
     *
     * @return coordinates of C gamma atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCgamma() {
        float[] coords = new float[3];
        coords[0] = Cg.getCoordX();
        coords[1] = Cg.getCoordY();
        coords[2] = Cg.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of C delta1 atom.
     *
     * @return coordinates of C delta1 atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCdelta1() {
        float[] coords = new float[3];
        coords[0] = Cd1.getCoordX();
        coords[1] = Cd1.getCoordY();
        coords[2] = Cd1.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of C delta2 atom.
     *
     * @return coordinates of C delta2 atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCdelta2() {
        float[] coords = new float[3];
        coords[0] = Cd2.getCoordX();
        coords[1] = Cd2.getCoordY();
        coords[2] = Cd2.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of C epsilon1 atom.
     *
     * @return coordinates of C epsilon1 atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCepsilon1() {
        float[] coords = new float[3];
        coords[0] = Ce1.getCoordX();
        coords[1] = Ce1.getCoordY();
        coords[2] = Ce1.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of C espilon2 atom.
     *
     * @return coordinates of C espilon2 atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCepsilon2() {
        float[] coords = new float[3];
        coords[0] = Ce2.getCoordX();
        coords[1] = Ce2.getCoordY();
        coords[2] = Ce2.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of C zeta atom.
     *
     * @return coordinates of C zeta atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCepsilon() {
        float[] coords = new float[3];
        coords[0] = Cz.getCoordX();
        coords[1] = Cz.getCoordY();
        coords[2] = Cz.getCoordZ();

        return (coords);
    }
}
