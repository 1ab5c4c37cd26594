package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.List;

/**
 * Interface for all Aminoacid types.
 * 
 * It describes necessary methods delivered by every Aminoacid subtype.
 *
 */

public interface AminoacidProperties {

    /**
     * Get all Atom objects representing atoms of this aminoacid.
     * 
     * @return List of all atoms building Aminoacid residue.
     */
    List getAtoms();

    /**
     * Get all bonds in this aminoacid.
     *
     * @return List of all bonds in Aminoacid residue
     */

    List getBonds();

    /**
     * Get aminoacid symbol (one-letter code).
     *
     * @return Aminoacid symbol - capital letter of one-letter code.
     */
    char getSymbol();

    /**
     * Get aminoacid name abbreviation.
     * <p> Examples:
     * <ul>
     *      <li><code>Ala</code>,</li>
     *      <li><code>Glu</code>.</li>
     * </ul>
     *
     * @return Aminoacid abbreviated name
     */

    String getAbbrev();

    /**
     * Get number of non-hydrogen atoms.
     *
     * @return Number of non-hydrogen atoms in this aminoacid residue,
     *     including main chain atoms (N, Ca, C, O)
     */

    byte getNumOfNonHAtoms();

    /**
     * Get aminoacid isoelectric point pI.
     *
     * @return PI value
     */

    float getPI();

    /**
     * Get Hydropathy index.
     *
     * @return Hydropathy index value
     */

    float getHydropathy();

    /**
     * Get molecular weight (molecular mass) of aminoacid residue
     * expressed in Da.
     *
     * @return mass of this aminoacid residue
     */

    float getMass();

    /**
     * Get information if this aminoacid residue is able
     * to be immersed in protein.
     *
     * @return <code>true</code> if this residue can be buried in protein,
     *      <code>false</code> if not
     */

    boolean isBuried();

    /**
     * Get information if this aminoacid residue is hydrophobic.
     *
     * @return <code>true</code> if this aminoacid reresidue is hydrophobic,
     *      <code>false</code> if not
     */

    boolean isHydrophobic();

    /**
     * Get information if residue is aliphatic (type of hydrophobic).
     *
     * @return <code>true</code> if this aminoacid residue is aliphatic,
     *      <code>false</code> if not
     */

    boolean isAliphatic();

    /**
     * Get information if residue is aromatic (type of hydrophobic).
     *
     * @return <code>true</code> if this aminoacid residue is aromatic,
     *      <code>false</code> if not
     */

    boolean isAromatic();

    /**
     * Get information if residue is cyclic.
     *
     * @return <code>true</code> if this aminoacid residue is cyclic,
     *      <code>false</code> if not
     */

    boolean isCyclic();

    /**
     * Get information if residue has acidic properties.
     *
     * @return <code>true</code> if this aminoacid residue is acidic,
     *      <code>false</code> if not
     */

    boolean isAcidic();

    /**
     * Get information if residue has basic properties.
     *
     * @return <code>true</code> if this aminoacid residue is basic,
     *  <code>false</code> if not
     */

    boolean isBasic();
}
