package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Bond;
import pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit.Math3d;
import pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit.Vector3;

/**
 * Class representing aminoacid residue described in PDB file.
 * <p>
 * This class itself does not represent concrete aminoacid.</br>
 * Concrete aminoacid should be represented by a class extending this one.
 *
 *
 */

public abstract class Aminoacid {

    /**
     * Residu index.
     * <p>
     * Derived from PDB file, stored as String.
     */

    protected String pdbindex;

    /** Atom of nitrogen building amide bond in main chain. */

    protected Atom N = null;

    /** Alpha carbon atom in main chain. */

    protected Atom Ca = null;

     /** Atom of carbon building amide bond in main chain. */

    protected Atom C = null;

    /** Atom of oxygen building carbonyl group in main chain. */

    protected Atom O = null;

    /** Phi dihedral angle between C-N(H)-C(a)H-C planes. */

    protected float phi = -1;

    /** Psi dihedral angle between N-C(a)H-C-N(H) planes. */

    protected float psi = -1;

    /** Natural logarithm of the radius of curvature. */

    protected float lnradiusofcurvature = -1;

    /** Average dihedral angle between two adjacent peptide bond planes
     * centered around C(a). */

    protected float avgdihedralangle = -181;

    /** Deviation of the helix radius from the cutoff value. */

    protected float deviation = -1000000;

    /** Deviation of the helix radius from the cutoff value, absolute value. */

    protected float absdeviation = -1000000;

    /**
     * Constructor for the Aminoacid object.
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
     * @param residuepdbcode - residue index from PDB file.
     * @param AtomCoords - Map of atom coordinates of the residue.
     */

    public Aminoacid(final String residuepdbcode,
            final Map AtomCoords) {

        // Kept as a String because the PDB index may carry more than digits.
        this.pdbindex = residuepdbcode;
        // Absent keys leave the backbone atom null; getBackboneAtoms() skips nulls while the
        // coordinate getters do not.
        this.N = (Atom) AtomCoords.get("N");
        this.Ca = (Atom) AtomCoords.get("CA");
        this.C = (Atom) AtomCoords.get("C");
        this.O = (Atom) AtomCoords.get("O");
    }

    /**
     * Get aminoacid name abbreviation.
     * <p> Examples:
     * <ul>
     *      <li><code>Ala</code>,</li>
     *      <li><code>Glu</code>.</li>
     * </ul>
     *
     * @return aminoacid abbreviated name.
     */

    public abstract String getAbbrev();

    /**
     * Get coordinates of aminoacid residue nitrogen atom.
     *
     * @return 3 element <code>float</code> array of coordinates.
     */

    public float[] getCoordsOfNamid() {

        // A fresh array is returned on each call, so changing it does not move the atom.
        final float[] coords = new float[3];

        // Throws NullPointerException if the residue had no N atom.
        coords[0] = this.N.getCoordX();
        coords[1] = this.N.getCoordY();
        coords[2] = this.N.getCoordZ();

        return coords;
    }

    /**
     * Get coordinates of aminoacid residue alpha carbon atom.
     *
     * @return 3 element <code>float</code> array of coordinates.
     *
     */

    public float[] getCoordsOfCalpha() {

        final float[] coords = new float[3];

        coords[0] = this.Ca.getCoordX();
        coords[1] = this.Ca.getCoordY();
        coords[2] = this.Ca.getCoordZ();

        return coords;
    }

    /**
     * Get coordinates of aminoacid residue carbon atom in carbonyl group.
     *
     * @return 3 element <code>float</code> array of coordinates.
     *
     */

    public float[] getCoordsOfCcarbonyl() {

        final float[] coords = new float[3];

        coords[0] = this.C.getCoordX();
        coords[1] = this.C.getCoordY();
        coords[2] = this.C.getCoordZ();

        return coords;
    }

    /**
     * Get coordinates of aminoacid residue oxygen atom in carbonyl group.
     *
     * @return 3 element <code>float</code> array of coordinates.
     *
     */

    public float[] getCoordsOfOcarbonyl() {

        final float[] coords = new float[3];

        coords[0] = this.O.getCoordX();
        coords[1] = this.O.getCoordY();
        coords[2] = this.O.getCoordZ();

        return coords;
    }

    /**
     * Get index of aminoacid residue from PDB file.
     *
     * @return <code>String</code> representing residue index from PDB file.
     */

    public String getResiduePdbIndex() {

        return this.pdbindex;
    }

    /**
     * Get Atom objects representing aminoacid backbone atoms.
     * 
     * @return backbone atoms
     */

    public List getBackboneAtoms() {

        // Order is always N, CA, C, O with absent atoms left out, so indices do not identify
        // atoms.
        final List<Atom> atoms = new ArrayList<Atom>();

        if (this.N != null) {
            atoms.add(this.N);
        }

        if (this.Ca != null) {
            atoms.add(this.Ca);
        }

        if (this.C != null) {
            atoms.add(this.C);
        }

        if (this.O != null) {
            atoms.add(this.O);
        }

        return atoms;
    }

    /**
     * Get backbone atoms without the carbonyl oxygen.
     *
     * @return backbone atoms N, C(a) and C that are present
     */

    public List<Atom> getBackboneAtomsWithoutOcarbonyl() {

        final List<Atom> atoms = new ArrayList<Atom>();

        if (this.N != null) {
            atoms.add(this.N);
        }

        if (this.Ca != null) {
            atoms.add(this.Ca);
        }

        if (this.C != null) {
            atoms.add(this.C);
        }

        return atoms;
    }

    /**
     * Get bonds in this aminoacid backbone, without oxygen bond.
     *
     * @return bonds in backbone
     */

    public List<Bond> getBackboneBonds() {

        // Nulls are not checked, so a Bond may hold a null end when N, CA or C is absent.
        final List<Bond> bonds = new ArrayList<Bond>(2);

        bonds.add(new Bond(this.N, this.Ca));
        bonds.add(new Bond(this.Ca, this.C));

        return bonds;
    }

    /**
     * Get amidic nitrogen in main chain.
     *
     * @return amidic nitrogen in main chain
     */

    public Atom getNamid() {

        return this.N;
    }

    /**
     * Get carbonyl carbon in main chain.
     *
     * @return carbonyl carbon in main chain
     */

    public Atom getCcarbonyl() {

        return this.C;
    }

    /**
     * Set phi angle; it is set to -181 if any needed atom is missing.
     *
     * @param prevC previous carbonyl carbon atom
     */

    public void setPhiAngle(final Atom prevC) {

        try {
            // Phi uses the previous residue's C, N, CA and C; a null prevC at a chain start lands
            // in the catch.
            this.phi = Math3d.calcTorsionalAngle(
                    new Vector3(prevC.getCoordXYZ()),
                    new Vector3(this.N.getCoordXYZ()),
                    new Vector3(this.Ca.getCoordXYZ()),
                    new Vector3(this.C.getCoordXYZ()));
        } catch (final NullPointerException npe) {
            // -181 lies outside [-180, 180], which the range check below treats as "not
            // calculated".
            this.phi = -181;
        }

        // Any value outside [-180, 180] is reported, whether it came from the catch or from the
        // calculation.
        if (this.phi < -180 || this.phi > 180) {
            System.out.println("Phi angle not calculated for "
                    + this.getAbbrev() + " (" + this.getResiduePdbIndex()
                    + ")");
        }

        return;
    }

    /**
     * Set psi angle; it is set to -181 if any needed atom is missing.
     *
     * @param nextN next amide nitrogen
     */

    public void setPsiAngle(final Atom nextN) {

        try {
            // Psi uses N, CA, C and the next residue's N; a null nextN at a chain end gives -181.
            this.psi = Math3d.calcTorsionalAngle(
                    new Vector3(this.N.getCoordXYZ()),
                    new Vector3(this.Ca.getCoordXYZ()),
                    new Vector3(this.C.getCoordXYZ()),
                    new Vector3(nextN.getCoordXYZ()));
        } catch (final NullPointerException npe) {
            this.psi = -181;
        }

        if (this.psi < -180 || this.psi > 180) {
            System.out.println("Psi angle not calculated for "
                    + this.getAbbrev() + " (" + this.getResiduePdbIndex()
                    + ")");
        }

        return;
    }

    /**
     * Get phi.
     *
     * @return phi angle value
     */

    public float getPhiAngle() {

        // -1 before setPhiAngle runs, -181 when the angle could not be calculated.
        return this.phi;
    }

    /**
     * Get psi.
     *
     * @return psi angle value
     */

    public float getPsiAngle() {

        return this.psi;
    }

    /**
     * Get ln of radius of curvature.
     *
     * @return ln of radius of curvature
     */

    public float getLnRadiusOfCurvature() {

        // -1 until a non-negative value is set; negative inputs are rejected.
        return this.lnradiusofcurvature;
    }

    /**
     * Set ln of radius of curvature.
     *
     * @param lnr ln of rraddius of curvature
     */

    public void setLnRadiusOfCurvature(final float lnr) {

        // A negative ln, meaning a radius below 1, is refused and the previous value stays.
        if (lnr < 0) {
            System.err.println("Aminoacid " + this.getAbbrev() + "("
                    + this.getResiduePdbIndex() + ") "
                    + "cannot have the radius of curvature less than 0!");
        } else {
            this.lnradiusofcurvature = lnr;
        }

        return;
    }

    /**
     * Get average value of dihedral angle between planes
     * of two adjacent peptide bonds centered around C(a).
     * 
     * @return average dihedral angle value
     */

    public float getAvgDihedralAngle() {

        return this.avgdihedralangle;
    }

    /**
     * Set average dihedral angle value.
     *
     * @param avgdh average dihedral angle value
     */

    public void setAvgDihedralAngle(final float avgdh) {

        // Negative averages are refused and -181, the unset marker, stays until a valid value
        // arrives.
        if (avgdh < 0) {
            System.err.println("Aminoacid " + this.getAbbrev() + "("
                    + this.getResiduePdbIndex() + ") "
                    + "cannot have the averge dihedral angle between "
                    + "peptide bond planes less than 0!");
        } else {
            this.avgdihedralangle = avgdh;
        }

        return;
    }

    /**
     * Set deviation of helix radius from the cutoff value.
     *
     * @param d deviation of helix radius from the cutoff value
     */

    public void setDeviation(final float d) {

        // No range check here, unlike the other setters; -1000000 marks an unset value.
        this.deviation = d;

    }

    /**
     * Set absolute deviation of helix radius from the cutoff value.
     *
     * @param absd absolute deviation of helix radius from the cutoff value
     */

    public void setAbsDeviation(final float absd) {

        // Stored as given; the caller is expected to pass the absolute value.
        this.absdeviation = absd;

    }

    /**
     * Get deviation of helix radius from the cutoff value.
     * 
     * @return deviation of helix radius from the cutoff value
     */

    public float getDeviation() {

        return this.deviation;
    }

    /**
     * Get absolute deviation of helix radius from the cutoff value.
     *
     * @return absolute deviation of helix radius from the cutoff value
     */

    public float getAbsDeviation() {

        return this.absdeviation;
    }
}
