/*
 * Metric that reports each residue's absolute deviation and the chain-wide minimum and maximum of
 * that value, together with a display label and a short key.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;

/**
* A metric of absolute value of deviation.
*
*/
class AbsDeviation implements Plottable {
    public float getValue(Aminoacid aacid) { return aacid.getAbsDeviation(); }
    public float getMinValue(Peptide ch) { return ch.getMinAbsDeviation(); }
    public float getMaxValue(Peptide ch) { return ch.getMaxAbsDeviation(); }
    /**
     * Zero and positive values pass. Negatives fail, and so does NaN, because every comparison
     * with NaN is false.
     */
    public boolean isCorrect(float value) { 
        if (value >= 0) 
            return true; 
        else return false;
    }
    public String toString() { return "Abs( Ln(R) measured vs expected )"; }
    public String toShortString() { return "disabs"; }
}
