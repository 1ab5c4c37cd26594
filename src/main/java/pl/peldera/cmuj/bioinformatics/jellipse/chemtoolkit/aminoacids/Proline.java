package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

/**
 * Side-chain part of a proline residue. Its side chain loops back to the backbone nitrogen, so it
 * is cyclic.
 */
public class Proline extends Aminoacid implements AminoacidProperties {

    /*
     *****************************************************************************
     * VARIABLES
     ****************************************************************************/
    /**
     * Atom objects comprising structure of Proline.
     */
    private Atom Cb, Cg, Cd;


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
    public Proline(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        // Missing keys give null fields, and only a null map reaches the catch.
        try {
            Cb = (Atom) AtomCoords.get("CB");
            Cg = (Atom) AtomCoords.get("CG");
            Cd = (Atom) AtomCoords.get("CD");
        } catch (NullPointerException npe) {
            // The problem is only reported, and construction still goes ahead with any null atoms.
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
        // The capacity is 7 - 4 = 3, matching the three atoms CB, CG and CD.
        atoms.add(Cb);
        atoms.add(Cg);
        atoms.add(Cd);

        return atoms;
    }

    /**
     * There are four bonds, and the last one ties CD to the backbone N from the superclass, which
     * closes the five-member ring N-CA-CB-CG-CD.
     */
    public List getBonds() {
        //instantiate list
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();

        //build a list
        bonds.add(new CovalentBond(Ca, Cb));
        bonds.add(new CovalentBond(Cb, Cg));
        bonds.add(new CovalentBond(Cg, Cd));
        // This bond relies on N having been set by the superclass constructor, and without it
        // proline would read as acyclic.
        bonds.add(new CovalentBond(Cd, N));

        return bonds;
    }

    public char getSymbol() {
        return 'P';
    }

    @Override
    public String getAbbrev() {
        return "Pro";
    }

    /**
     * The count is 4 backbone + 3 side-chain = 7.
     */
    public byte getNumOfNonHAtoms() {
        return 7;
    }

    public float getPI() {
        return (float) 6.48;
    }

    public float getMass() {
        return (float) 115.13;
    }

    public float getHydropathy() {
        return (float) -1.6;
    }

    public boolean isBuried() {
        return (false);
    }

    public boolean isHydrophobic() {
        return (true);
    }

    public boolean isAliphatic() {
        return (false);
    }

    public boolean isAromatic() {
        return (false);
    }

    /**
     * This is true because of the CD-N bond in getBonds, even though the method is not aromatic.
     */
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
     * Get coordinates of C delta atom.
     *
     * @return coordinates of C delta atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCdelta() {
        float[] coords = new float[3];
        coords[0] = Cd.getCoordX();
        coords[1] = Cd.getCoordY();
        coords[2] = Cd.getCoordZ();

        return (coords);
    }
}
