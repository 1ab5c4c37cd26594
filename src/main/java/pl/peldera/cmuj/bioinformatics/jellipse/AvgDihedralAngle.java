/*
 * Metric that reports each residue's V angle (average dihedral angle) and the chain-wide minimum
 * and maximum of it, with a long and a short label.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;

/**
* A metric of dihedral angle values.
*
*/
class AvgDihedralAngle implements Plottable 
{
    public float getValue(Aminoacid aacid) 
    {
        return aacid.getAvgDihedralAngle();
    }
    
    public float getMinValue(Peptide ch) 
    {
        return ch.getMinAvgDihedralAngle(); 
    }
    
    public float getMaxValue(Peptide ch) 
    {
        return ch.getMaxAvgDihedralAngle();
    }
    
    public boolean isCorrect(float value) 
    {
        // Both ends are inclusive: 0 and 180 pass, 180.5 fails, and NaN fails because its
        // comparisons are false.
        if (value >= 0 && value <= 180 ) 
            return true;
        else 
            return false;
    }
    
    public String toString() 
    {
        return "V angle";
    }
    
    public String toShortString() 
    {
        return "v";
    }
}
