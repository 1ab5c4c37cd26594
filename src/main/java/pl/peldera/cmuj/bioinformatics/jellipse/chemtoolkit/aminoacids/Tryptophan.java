package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

/**
 * Side-chain part of a tryptophan residue, with a fused five- and six-member ring system built
 * from ten side-chain atoms.
 */
public class Tryptophan extends Aminoacid implements AminoacidProperties {

    /*
     *****************************************************************************
     * VARIABLES
     ****************************************************************************/
    /**
     * Atom objects comprising structure of Tryptophan.
     */
    private Atom Cb, Cg, Cd1, Cd2, Ne1, Ce2, Ce3, Cz2, Cz3, Ch2;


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
    public Tryptophan(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        // Absent keys give null fields without any error. The catch only covers a null map.
        try {
            Cb = (Atom) AtomCoords.get("CB");
            Cg = (Atom) AtomCoords.get("CG");
            Cd1 = (Atom) AtomCoords.get("CD1");
            Cd2 = (Atom) AtomCoords.get("CD2");
            Ne1 = (Atom) AtomCoords.get("NE1");
            Ce2 = (Atom) AtomCoords.get("CE2");
            Ce3 = (Atom) AtomCoords.get("CE3");
            Cz2 = (Atom) AtomCoords.get("CZ2");
            Cz3 = (Atom) AtomCoords.get("CZ3");
            Ch2 = (Atom) AtomCoords.get("CH2");
        } catch (NullPointerException npe) {
            // This is a warning only, and any atom missing from the map stays null until a getter
            // throws.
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
        // The capacity is 14 - 4 = 10, matching the ten atoms added below.
        atoms.add(Cb);
        atoms.add(Cg);
        atoms.add(Cd1);
        atoms.add(Cd2);
        atoms.add(Ne1);
        atoms.add(Ce2);
        atoms.add(Ce3);
        atoms.add(Cz2);
        atoms.add(Cz3);
        atoms.add(Ch2);

        return atoms;
    }

    /**
     * There are twelve bonds. The five-member ring is CG-CD1-NE1-CE2-CD2, the six-member ring is
     * CD2-CE2-CZ2-CH2-CZ3-CE3, and the shared edge CD2-CE2 is listed only once.
     */
    public List getBonds() {
        //instantiate list
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();

        //build a list
        bonds.add(new CovalentBond(Ca, Cb));
        bonds.add(new CovalentBond(Cb, Cg));
        bonds.add(new CovalentBond(Cg, Cd1));
        bonds.add(new CovalentBond(Cg, Cd2));
        bonds.add(new CovalentBond(Cd1, Ne1));
        bonds.add(new CovalentBond(Ne1, Ce2));
        // CD2-CE2 is the fused edge, and it closes both rings at once.
        bonds.add(new CovalentBond(Cd2, Ce2));
        bonds.add(new CovalentBond(Ce2, Cz2));
        bonds.add(new CovalentBond(Cd2, Ce3));
        bonds.add(new CovalentBond(Ce3, Cz3));
        // These last two bonds meet at CH2 and close the six-member ring.
        bonds.add(new CovalentBond(Cz2, Ch2));
        bonds.add(new CovalentBond(Cz3, Ch2));

        return bonds;
    }

    public char getSymbol() {
        return 'W';
    }

    @Override
    public String getAbbrev() {
        return "Trp";
    }

    /**
     * The count is 4 backbone + 10 side-chain = 14.
     */
    public byte getNumOfNonHAtoms() {
        return 14;
    }

    public float getPI() {
        return (float) 5.89;
    }

    public float getMass() {
        return (float) 204.23;
    }

    public float getHydropathy() {
        return (float) -0.9;
    }

    public boolean isBuried() {
        return true;
    }

    public boolean isHydrophobic() {
        return true;
    }

    public boolean isAliphatic() {
        return false;
    }

    public boolean isAromatic() {
        return true;
    }

    public boolean isCyclic() {
        return true;
    }

    public boolean isAcidic() {
        return false;
    }

    public boolean isBasic() {
        return false;
    }


    /*
     *****************************************************************************
     * METHOD SPECIFIC TO OBJECTS OF THIS CLASS
     ****************************************************************************/
    /**
     * Get coordinates of CB atom.
     *
     * @return coordinates of CB atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCbeta() {
        float[] coords = new float[3];
        coords[0] = Cb.getCoordX();
        coords[1] = Cb.getCoordY();
        coords[2] = Cb.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of CG atom.
     *
     * @return coordinates of CG atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCgamma() {
        float[] coords = new float[3];
        coords[0] = Cg.getCoordX();
        coords[1] = Cg.getCoordY();
        coords[2] = Cg.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of CD1 atom.
     *
     * @return coordinates of CD1 atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCdelta1() {
        float[] coords = new float[3];
        coords[0] = Cd1.getCoordX();
        coords[1] = Cd1.getCoordY();
        coords[2] = Cd1.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of CD2 atom.
     *
     * @return coordinates of CD2 atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCdelta2() {
        float[] coords = new float[3];
        coords[0] = Cd2.getCoordX();
        coords[1] = Cd2.getCoordY();
        coords[2] = Cd2.getCoordZ();

        return (coords);
    }

    /**
     * Get coordinates of NE1 atom.
     *
     * @return coordinates of NE1 atom arranged in an array of length of 3.
     */
    public float[] getCoordOfNepsilon1() {
        float[] coords = new float[3];
        coords[0] = Ne1.getCoordX();
        coords[1] = Ne1.getCoordY();
        coords[2] = Ne1.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of CE2 atom.
     *
     * @return coordinates of CE2 atom arranged in an array of length of 3.
     */
    public float[] getCoordOfCepsilon2() {
        float[] coords = new float[3];
        coords[0] = Ce2.getCoordX();
        coords[1] = Ce2.getCoordY();
        coords[2] = Ce2.getCoordZ();

        return (coords);
    }
    
    
    /**
     * Get coordinates of CE3 atom.
     *
     * @return coordinates of CE3 atom arranged in an array of length of 3.
     */
    public float[] getCoordOfCepsilon3() {
        float[] coords = new float[3];
        coords[0] = Ce3.getCoordX();
        coords[1] = Ce3.getCoordY();
        coords[2] = Ce3.getCoordZ();

        return (coords);
    }
    
    
    /**
     * Get coordinates of CZ2 atom.
     *
     * @return coordinates of CZ2 atom arranged in an array of length of 3.
     */
    public float[] getCoordOfCzeta2() {
        float[] coords = new float[3];
        coords[0] = Cz2.getCoordX();
        coords[1] = Cz2.getCoordY();
        coords[2] = Cz2.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of CZ3 atom.
     *
     * @return coordinates of CZ3 atom arranged in an array of length of 3.
     */
    public float[] getCoordOfCzeta3() {
        float[] coords = new float[3];
        coords[0] = Cz3.getCoordX();
        coords[1] = Cz3.getCoordY();
        coords[2] = Cz3.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of CH2 atom.
     *
     * @return coordinates of CH2 atom arranged in an array of length of 3.
     */
    public float[] getCoordOfCeta2() {
        float[] coords = new float[3];
        coords[0] = Ch2.getCoordX();
        coords[1] = Ch2.getCoordY();
        coords[2] = Ch2.getCoordZ();

        return (coords);
    }
}
