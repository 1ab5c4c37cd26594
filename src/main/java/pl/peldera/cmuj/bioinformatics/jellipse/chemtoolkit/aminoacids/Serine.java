package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

/**
 * Side-chain part of a serine residue, with the two atoms CB and OG.
 */
public class Serine extends Aminoacid implements AminoacidProperties {

    /*
     *****************************************************************************
     * VARIABLES
     ****************************************************************************/
    /**
     * Atom objects comprising structure of Serine.
     */
    private Atom Cb, Og;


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
    public Serine(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        // An absent CB or OG is stored as null without error. The catch fires only when the map is
        // null.
        try {
            Cb = (Atom) AtomCoords.get("CB");
            Og = (Atom) AtomCoords.get("OG");
        } catch (NullPointerException npe) {
            // This is a warning only, and getCoordsOfCbeta or getCoordsOfOgamma will throw later
            // if the atom is missing.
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
        // The capacity is 6 - 4 = 2, which equals the two side-chain atoms.
        atoms.add(Cb);
        atoms.add(Og);

        return atoms;
    }

    /**
     * The side chain is the unbranched path CA-CB-OG, which gives two bonds.
     */
    public List getBonds() {
        //instantiate list
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();

        //build a list
        bonds.add(new CovalentBond(Ca, Cb));
        bonds.add(new CovalentBond(Cb, Og));

        return bonds;
    }

    public char getSymbol() {
        return 'S';
    }

    @Override
    public String getAbbrev() {
        return "Ser";
    }

    /**
     * The count is 4 backbone + 2 side-chain = 6.
     */
    public byte getNumOfNonHAtoms() {
        return 6;
    }

    public float getPI() {
        return (float) 5.68;
    }

    public float getMass() {
        return (float) 105.09;
    }

    public float getHydropathy() {
        return (float) -0.8;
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
        // Each call allocates a fresh three-element array in x, y, z order.
        float[] coords = new float[3];
        coords[0] = Cb.getCoordX();
        coords[1] = Cb.getCoordY();
        coords[2] = Cb.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of O gamma atom.
     *
     * @return coordinates of O gamma atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfOgamma() {
        float[] coords = new float[3];
        coords[0] = Og.getCoordX();
        coords[1] = Og.getCoordY();
        coords[2] = Og.getCoordZ();

        return (coords);
    }
}
