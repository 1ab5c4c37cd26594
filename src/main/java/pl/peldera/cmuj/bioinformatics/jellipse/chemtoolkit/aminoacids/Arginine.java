package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Bond;

/**
 * Class representing Arginine residue described in PDB file.
 * 
 */

public class Arginine extends Aminoacid implements AminoacidProperties {

    private static final char aminoacidsymbol = 'R';

    private static final String aminoacidabbrev = "Arg";

    /**
     * Counts the residue's non-hydrogen atoms including the backbone N, Ca, C and O, so getAtoms
     * subtracts 4 to size its side-chain list: 11 - 4 = 7.
     */
    private static final byte numberofatoms = 11;

    private static final float isoelectricpoint = (float) 10.76;

    private static final float mass = (float) 174.20;

    /**
     * The minus applies after the cast, giving -4.5.
     */
    private static final float hydropathyindex = -(float)  4.5;

    /**
     * Side-chain atoms are read from the constructor's map under the PDB names CB, CG, CD, NE, CZ,
     * NH1 and NH2; a field stays null when its name is absent.
     */
    private Atom Cb;

    private Atom Cg;

    private Atom Cd;

    private Atom Ne;

    private Atom Cz;

    private Atom Nh1;

    private Atom Nh2;

    /**
     * Constructor for the Arginnine object.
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
     * @param residuenum Residue index from PDB file.
     * @param AtomCoords Map of atom coordinates of the residue.
     */

    public Arginine(final String residuenum, final Map AtomCoords) {

        // Runs first so Aminoacid sets N, Ca, C and O before the side chain is read; getBonds
        // relies on the inherited Ca.
        super(residuenum, AtomCoords);

        try {
            // Map.get returns null for a name that is not present rather than throwing, so a
            // residue with missing side-chain atoms is still built, with those fields left null.
            this.Cb = (Atom) AtomCoords.get("CB");
            this.Cg = (Atom) AtomCoords.get("CG");
            this.Cd = (Atom) AtomCoords.get("CD");
            this.Ne = (Atom) AtomCoords.get("NE");
            this.Cz = (Atom) AtomCoords.get("CZ");
            this.Nh1 = (Atom) AtomCoords.get("NH1");
            this.Nh2 = (Atom) AtomCoords.get("NH2");
        } catch (final NullPointerException npe) {
            // getAbbrev can be called from the constructor because it reads only a static
            // constant, not instance state.
            System.out.println("Structure of " + this.getAbbrev()
                   + " (" + residuenum + ") is probably incomplete!");
        }

        return;
    }

    public List getAtoms() {

        // The capacity of 7 matches the seven side-chain fields added below; backbone atoms are
        // excluded and come from getBackboneAtoms instead.
        final List<Atom> atoms = new ArrayList(this.getNumOfNonHAtoms() - 4);

        // The order runs outward along the chain from Cb to the terminal nitrogens; a null field
        // goes in as a null entry, since ArrayList accepts nulls.
        atoms.add(this.Cb);
        atoms.add(this.Cg);
        atoms.add(this.Cd);
        atoms.add(this.Ne);
        atoms.add(this.Cz);
        atoms.add(this.Nh1);
        atoms.add(this.Nh2);

        return atoms;
    }

    public List getBonds() {

        final List<Bond> bonds = new ArrayList();

        // Ca is inherited from Aminoacid, so this first bond is the link between the backbone and
        // the side chain.
        bonds.add(new Bond(this.Ca, this.Cb));
        bonds.add(new Bond(this.Cb, this.Cg));
        bonds.add(new Bond(this.Cg, this.Cd));
        bonds.add(new Bond(this.Cd, this.Ne));
        bonds.add(new Bond(this.Ne, this.Cz));
        // Cz branches, with both terminal nitrogens bonded to it, which gives seven bonds for
        // seven side-chain atoms.
        bonds.add(new Bond(this.Cz, this.Nh1));
        bonds.add(new Bond(this.Cz, this.Nh2));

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

    /**
     * Only the basic flag is true for this residue; all the other classification methods here
     * return false.
     */
    public boolean isBasic() {

        return true;
    }

    public float[] getCoordsOfCbeta() {

        final float[] coords = new float[3];

        // Each call copies the three coordinates into a new array, so changing the result leaves
        // the Atom unchanged; a null Cb throws NullPointerException here.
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

    public float[] getCoordsOfCdelta() {

        final float[] coords = new float[3];

        coords[0] = this.Cd.getCoordX();
        coords[1] = this.Cd.getCoordY();
        coords[2] = this.Cd.getCoordZ();

        return coords;
    }

    public float[] getCoordsOfNepsilon() {

        final float[] coords = new float[3];

        coords[0] = this.Ne.getCoordX();
        coords[1] = this.Ne.getCoordY();
        coords[2] = this.Ne.getCoordZ();

        return coords;
    }

    public float[] getCoordsOfCzeta() {

        final float[] coords = new float[3];

        coords[0] = this.Cz.getCoordX();
        coords[1] = this.Cz.getCoordY();
        coords[2] = this.Cz.getCoordZ();

        return coords;
    }

    public float[] getCoordsOfNeta1() {

        final float[] coords = new float[3];

        coords[0] = this.Nh1.getCoordX();
        coords[1] = this.Nh1.getCoordY();
        coords[2] = this.Nh1.getCoordZ();

        return coords;
    }

    public float[] getCoordsOfNeta2() {

        final float[] coords = new float[3];

        coords[0] = this.Nh2.getCoordX();
        coords[1] = this.Nh2.getCoordY();
        coords[2] = this.Nh2.getCoordZ();

        return coords;
    }
}
