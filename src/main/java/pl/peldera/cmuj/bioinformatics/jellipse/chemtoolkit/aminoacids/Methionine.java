package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

/**
 * Side-chain part of a methionine residue. Backbone atoms come from Aminoacid, and only CB, CG, SD
 * and CE are held here.
 */
public class Methionine extends Aminoacid implements AminoacidProperties {

    /*
     *****************************************************************************
     * VARIABLES
     ****************************************************************************/
    /**
     * Atom objects comprising structure of Methionine.
     */
    private Atom Cb, Cg, Sd, Ce;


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
    public Methionine(String residuenum, Map AtomCoords) {
        // The superclass must run first, because getBonds later reads its Ca field.
        super(residuenum, AtomCoords);

        // A key absent from the map is stored as null without throwing. The catch only fires when
        // the map itself is null, and then every side-chain atom stays null.
        try {
            Cb = (Atom) AtomCoords.get("CB");
            Cg = (Atom) AtomCoords.get("CG");
            Sd = (Atom) AtomCoords.get("SD");
            Ce = (Atom) AtomCoords.get("CE");
        } catch (NullPointerException npe) {
            // This only logs the problem, so a half-built residue still exists and its coordinate
            // getters will throw NullPointerException later.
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
        // The side chain is listed in the order CB, CG, SD, CE. The capacity is 8 - 4 = 4, which
        // assumes the four backbone atoms are not included.
        atoms.add(Cb);
        atoms.add(Cg);
        atoms.add(Sd);
        atoms.add(Ce);

        return atoms;
    }

    /**
     * These bonds form a linear chain CA-CB-CG-SD-CE, which is four bonds. Atoms that were missing
     * from the map appear here as null ends.
     */
    public List getBonds() {
        //instantiate list
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();

        //build a list
        bonds.add(new CovalentBond(Ca, Cb));
        bonds.add(new CovalentBond(Cb, Cg));
        bonds.add(new CovalentBond(Cg, Sd));
        bonds.add(new CovalentBond(Sd, Ce));

        return bonds;
    }

    public char getSymbol() {
        return 'M';
    }

    @Override
    public String getAbbrev() {
        return "Met";
    }

    /**
     * This is the heavy-atom count including backbone, so 4 backbone + 4 side-chain = 8. getAtoms
     * sizes its list from it.
     */
    public byte getNumOfNonHAtoms() {
        return 8;
    }
    
    public float getPI() {
        return (float) 5.47;
    }

    public float getMass() {
        return (float) 149.21;
    }

    public float getHydropathy() {
        return (float) 1.9;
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
        return (false);
    }

    public boolean isCyclic() {
        return (false);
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
        // A new array is returned on each call, so callers may modify it freely. It throws if CB
        // was missing from the input map.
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
     * Get coordinates of S delta atom.
     *
     * @return coordinates of S delta atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfSdelta() {
        float[] coords = new float[3];
        coords[0] = Sd.getCoordX();
        coords[1] = Sd.getCoordY();
        coords[2] = Sd.getCoordZ();

        return (coords);
    }


    /**
     * Get coordinates of C epsilon atom.
     *
     * @return coordinates of C epsilon atom arranged in an array of length of 3.
     */
    public float[] getCoordsOfCepsilon() {
        float[] coords = new float[3];
        coords[0] = Ce.getCoordX();
        coords[1] = Ce.getCoordY();
        coords[2] = Ce.getCoordZ();

        return (coords);
    }
}
