/*
 * Models an asparagine residue from a PDB structure. The constructor lets Aminoacid read the
 * backbone atoms from the map, then takes the four side-chain atoms from the same map by PDB name.
 * getAtoms and getBonds cover only the side chain and its Ca–Cb link, so the whole residue needs
 * them joined with Aminoacid's backbone lists. Fixed constants answer the AminoacidProperties
 * queries, and the coordinate getters copy one atom's position into a new array.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Bond;

/**
 * Class representing Asparagine residue described in PDB file.
 * 
 */

public class Asparagine extends Aminoacid implements AminoacidProperties {

    private static final char aminoacidsymbol = 'N';

    private static final String aminoacidabbrev = "Asn";

    /**
     * Includes the four backbone atoms, so getAtoms sizes its list as 8 - 4 = 4, one slot for each
     * side-chain field.
     */
    private static final byte numberofatoms = 8;

    private static final float isoelectricpoint = (float)  5.41;

    private static final float mass = (float)  132.12;

    /**
     * The unary minus is applied after the cast, giving -3.5.
     */
    private static final float hydropathyindex = -(float)  3.5;

    /**
     * Each side-chain atom is read under its PDB name (CB, CG, OD1, ND2) and stays null if that
     * name is not in the map.
     */
    private Atom Cb;

    private Atom Cg;

    private Atom Od1;

    private Atom Nd2;

    /**
     * Constructor for the Asparagine object.
     * <p>
     * Two parameters are required: residue index from PDB file
     * and Map object with atoms coordinates.
     * <p>
     * Map is composed of:
     * <ul>
     *      <li>keys: atom name (standard PDB file
     *                              convention),</li>
     *      <li>values: Atom object.</li>
     * </ul>
     * 
     * @param residuenum residue index from PDB file
     * @param AtomCoords Map of atom coordinates of the residue.
     */

    public Asparagine(final String residuenum, final Map AtomCoords) {

        // Must run first, because getBonds pairs the inherited Ca with Cb.
        super(residuenum, AtomCoords);

        try {
            // An absent key gives null from Map.get instead of an exception, so incomplete
            // residues are still constructed.
            this.Cb = (Atom) AtomCoords.get("CB");
            this.Cg = (Atom) AtomCoords.get("CG");
            this.Od1 = (Atom) AtomCoords.get("OD1");
            this.Nd2 = (Atom) AtomCoords.get("ND2");
        } catch (final NullPointerException npe) {
            System.out.println("Structure of " + this.getAbbrev()
                   + " (" + residuenum + ") is probably incomplete!");
        }

        return;
    }

    public List getAtoms() {

        final List<Atom> atoms = new ArrayList(this.getNumOfNonHAtoms() - 4);

        // Null fields are added as null entries, so the list always has four elements.
        atoms.add(this.Cb);
        atoms.add(this.Cg);
        atoms.add(this.Od1);
        atoms.add(this.Nd2);

        return atoms;
    }

     public List getBonds() {

        final List<Bond> bonds = new ArrayList();

        bonds.add(new Bond(this.Ca, this.Cb));
        bonds.add(new Bond(this.Cb, this.Cg));
        bonds.add(new Bond(this.Cg, this.Od1));
        // Cg is the branch point, bonded to both Od1 and Nd2, which gives four bonds in total.
        bonds.add(new Bond(this.Cg, this.Nd2));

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

        // Every classification method in this class returns false.
        return false;
    }

    public float[] getCoordsOfCbeta() {

        final float[] coords = new float[3];

        // Dereferences Cb, so this throws NullPointerException if CB was missing from the
        // constructor's map.
        coords[0] = this.Cb.getCoordX();
        coords[1] = this.Cb.getCoordY();
        coords[2] = this.Cb.getCoordZ();

        return coords;
    }

    public float[] getCoordsOfCgamma() {

        final float[] coords = new float[3];

        coords[0] = this.Cg.getCoordX();
        coords[1] = this.Cg.getCoordY();
        coords[2] = this.Cg.getCoordZ();

        return coords;
    }

    public float[] getCoordsOfOdelta1() {

        final float[] coords = new float[3];

        coords[0] = this.Od1.getCoordX();
        coords[1] = this.Od1.getCoordY();
        coords[2] = this.Od1.getCoordZ();

        return coords;
    }

    public float[] getCoordsOfNdelta2() {

        final float[] coords = new float[3];

        coords[0] = this.Nd2.getCoordX();
        coords[1] = this.Nd2.getCoordY();
        coords[2] = this.Nd2.getCoordZ();

        return coords;
    }
}
