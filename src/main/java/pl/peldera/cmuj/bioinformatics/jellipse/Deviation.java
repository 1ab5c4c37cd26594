/*
 * Metric that reports each residue's signed deviation and the chain-wide minimum and maximum of
 * it, with a long and a short label.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;

/**
* A metric of deviation.
*
*/
class Deviation implements Plottable {
    public float getValue(Aminoacid aacid) { return aacid.getDeviation(); }
    public float getMinValue(Peptide ch) { return ch.getMinDeviation(); }
    public float getMaxValue(Peptide ch) { return ch.getMaxDeviation(); }
    public boolean isCorrect(float value) { 
        // Both bounds are exclusive: 14.99 passes, while 15 and -999999 both fail.
        if (value > -999999 && value < 15)
            return true;
        else return false;
    }
    public String toString() { return "Ln(R) measured vs expected"; }
    public String toShortString() { return "dis"; }
}
