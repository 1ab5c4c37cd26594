/*
 * Models a cysteine residue from a PDB structure. Aminoacid's constructor reads the backbone atoms
 * from the map, then this constructor reads Cb and Sg by PDB name. getAtoms and getBonds cover
 * just those two atoms and the Ca–Cb–Sg chain, while backbone atoms and bonds come from Aminoacid.
 * Constant values answer the AminoacidProperties queries, and the coordinate getters copy one
 * atom's position into a new array.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Bond;

/**
 * Class representing Cysteine residue described in PDB file.
 * 
 */

public class Cysteine extends Aminoacid implements AminoacidProperties {

    private static final char aminoacidsymbol = 'C';

    private static final String aminoacidabbrev = "Cys";

    /**
     * Includes the four backbone atoms, so getAtoms sizes its list as 6 - 4 = 2, matching Cb and
     * Sg.
     */
    private static final byte numberofatoms = 6;

    private static final float isoelectricpoint = (float) 5.07;

    private static final float mass = (float)  121.15;

    private static final float hydropathyindex = (float)  2.5;

    /**
     * Read under PDB names CB and SG; each stays null when the map has no such name.
     */
    private Atom Cb;

    private Atom Sg;

    /**
     * Constructor for the Cysteine object.
     * <p>
     * Two parameters are required: residue index from PDB file
     * and Map object with atoms coordinates.
     * <p>
     * Map is composed of:
     * <ul>
     *      <li>keys: atom name (standard PDB file
     *      convention),</li>
     *      <li>values: Atom object.</li>
     * </ul>
     * 
     * @param residuenum residue index from PDB file
     * @param AtomCoords Map of atom coordinates of the residue.
     */

    public Cysteine(final String residuenum, final Map AtomCoords) {

        // Sets Ca before getBonds can pair it with Cb.
        super(residuenum, AtomCoords);

        try {
            // A missing name makes Map.get return null instead of throwing, so the object is still
            // built.
            this.Cb = (Atom) AtomCoords.get("CB");
            this.Sg = (Atom) AtomCoords.get("SG");
        } catch (final NullPointerException npe) {
            System.out.println("Structure of " + this.getAbbrev()
                   + " (" + residuenum + ") is probably incomplete!");
        }

        return;
    }

    public List getAtoms() {

        final List<Atom> atoms = new ArrayList(this.getNumOfNonHAtoms() - 4);

        // A null Cb or Sg is added as a null element, so the list always has two entries.
        atoms.add(this.Cb);
        atoms.add(this.Sg);

        return atoms;
    }

    public List getBonds() {

        final List<Bond> bonds = new ArrayList();

        // Two bonds in a straight chain: Ca to Cb joins the backbone, and Cb to Sg ends the side
        // chain.
        bonds.add(new Bond(this.Ca, this.Cb));
        bonds.add(new Bond(this.Cb, this.Sg));

        return bonds;
    }

    public char getSymbol() {

        return aminoacidsymbol;
    }

    public String getAbbrev() {

        return aminoacidabbrev;
    }

    public byte getNumOfNonHAtoms() {

        return numberofatoms;
    }

    public float getPI() {

        return isoelectricpoint;
    }

    public float getMass() {

        return mass;
    }

    public float getHydropathy() {

        return hydropathyindex;
    }

    public boolean isBuried() {

        // Buried is the only classification method in this class that returns true; hydrophobicity
        // and every other flag here return false.
        return true;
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

    public float[] getCoordsOfCbeta() {

        final float[] coords = new float[3];

        coords[0] = this.Cb.getCoordX();
        coords[1] = this.Cb.getCoordY();
        coords[2] = this.Cb.getCoordZ();

        return coords;
    }

    public float[] getCoordsOfSgamma() {

        final float[] coords = new float[3];

        // Throws NullPointerException when SG was absent from the constructor's map.
        coords[0] = this.Sg.getCoordX();
        coords[1] = this.Sg.getCoordY();
        coords[2] = this.Sg.getCoordZ();

        return coords;
    }
}
