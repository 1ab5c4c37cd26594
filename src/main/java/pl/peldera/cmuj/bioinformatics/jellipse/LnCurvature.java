/*
 * Metric that reports each residue's ln(R) value and the chain's minimum and maximum ln(R), with a
 * long and a short label.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;

/**
* A Ln(R) metric.
*
*/
class LnCurvature implements Plottable {
    public float getValue(Aminoacid aacid) { return aacid.getLnRadiusOfCurvature(); }
    public float getMinValue(Peptide ch) { return ch.getMinLnRadius(); }
    public float getMaxValue(Peptide ch) { return ch.getMaxLnRadius(); }
    public boolean isCorrect(float v) { 
        // Only strictly positive values pass, so 0 fails.
        if (v > 0) 
            return true;
        else return false;
    }
    public String toString() { return "Ln(R)"; }
    public String toShortString() { return "lnr"; }
}
