package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

/**
 * Side-chain part of a threonine residue, where CB branches to OG1 and CG2.
 */
public class Threonine extends Aminoacid implements AminoacidProperties {

    /*
     *****************************************************************************
     * VARIABLES
     ****************************************************************************/
    /**
     * Atom objects comprising structure of Threonine.
     */
    private Atom Cb, Og1, Cg2;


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
    public Threonine(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        // Missing atoms become null fields, and only a null map reaches the catch.
        try {
            Cb = (Atom) AtomCoords.get("CB");
            Og1 = (Atom) AtomCoords.get("OG1");
            Cg2 = (Atom) AtomCoords.get("CG2");
        } catch (NullPointerException npe) {
            // This only prints a warning, and the object is still created with whatever atoms were
            // found.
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
        // The capacity is 7 - 4 = 3, matching CB, OG1 and CG2.
        atoms.add(Cb);
        atoms.add(Og1);
        atoms.add(Cg2);

        return atoms;
    }

    /**
     * CB carries two branches, so there are three bonds and all of them start at CA or CB.
     */
    public List getBonds() {
        //instantiate list
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();

        //build a list
        bonds.add(new CovalentBond(Ca, Cb));
        bonds.add(new CovalentBond(Cb, Og1));
        bonds.add(new CovalentBond(Cb, Cg2));

        return bonds;
    }

    public char getSymbol() {
        return 'T';
    }

    @Override
    public String getAbbrev() {
        return "Thr";
    }

    /**
     * The count is 4 backbone + 3 side-chain = 7.
     */
    public byte getNumOfNonHAtoms() {
        return 7;
    }

    public float getPI() {
        return (float) 5.87;
    }

    public float getMass() {
        return (float) 119.12;
    }

    public float getHydropathy() {
        return (float) -0.7;
    }

    public boolean isBuried() {
        return false;
    }

    public boolean isHydrophobic() {
        return false;
    }

    public boolean isAliphatic() {
        return false;
    }

    public boolean isAromatic() {
        return false;
    }

    public boolean isCyclic() {
        return false;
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
     * Get coordinates of O gamma 1 atom.
     *
     * @return coordinates of O gamma 1 atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfOgamma1() {
        float[] coords = new float[3];
        coords[0] = Og1.getCoordX();
        coords[1] = Og1.getCoordY();
        coords[2] = Og1.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of C gamma2 atom.
     *
     * @return coordinates of C gamma2 atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCgamma2() {
        float[] coords = new float[3];
        coords[0] = Cg2.getCoordX();
        coords[1] = Cg2.getCoordY();
        coords[2] = Cg2.getCoordZ();

        return (coords);
    }
}
