package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Bond;

/**
 * Class representing alanine aminoacid residue described in PDB file.
 * 
 */

public class Alanine extends Aminoacid implements AminoacidProperties {

    /**
     * One-letter code returned by getSymbol(); each residue class keeps its own copy of these
     * constants.
     */
    private static final char aminoacidsymbol = 'A';

    private static final String aminoacidabbrev = "Ala";

    /**
     * Non-hydrogen atoms including the four backbone atoms N, CA, C and O, so the side chain holds
     * 5 - 4 = 1 atom, CB.
     */
    private static final byte numberofatoms = 5;

    private static final float isoelectricpoint = (float) 6.01;

    private static final float mass = (float) 89.09;

    private static final float hydropathyindex = (float)  1.8;

    private Atom Cb;

    /**
     * Constructor for the Alanine object.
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
     * @param residuenum Residu index from PDB file.
     * @param AtomCoords Map of atom coordinates of the residue.
     */

    public Alanine(final String residuenum, final Map AtomCoords) {

        // The superclass reads N, CA, C and O from the map; this constructor adds only the side
        // chain.
        super(residuenum, AtomCoords);

        // Map.get returns null for an absent key rather than throwing, so a missing CB leaves Cb
        // null and the message is not printed; the catch only covers a null map, which the super
        // call already dereferences.
        try {
            this.Cb = (Atom) AtomCoords.get("CB");
        } catch (final NullPointerException npe) {
            System.out.println("Structure of " + this.getAbbrev()
                   + " (" + residuenum + ") is probably incomplete!");
        }
        return;
    }

    public List getAtoms() {

        // Capacity is the side-chain count, 5 - 4 = 1, because backbone atoms come from
        // getBackboneAtoms().
        final List<Atom> atoms = new ArrayList<Atom>(this.getNumOfNonHAtoms() - 4);

        // Cb is added even when null, so callers may receive a null element.
        atoms.add(this.Cb);

        return atoms;
    }

    public List getBonds() {

        final List<Bond> bonds = new ArrayList();

        // Only the CA-CB bond; backbone bonds are listed by getBackboneBonds().
        bonds.add(new Bond(this.Ca, this.Cb));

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

        return true;
    }

    public boolean isHydrophobic() {

        return true;
    }

    public boolean isAliphatic() {

        return true;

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

        // Throws NullPointerException when the CB atom was absent from the input map.
        coords[0] = this.Cb.getCoordX();
        coords[1] = this.Cb.getCoordY();
        coords[2] = this.Cb.getCoordZ();

        return coords;
    }
}
