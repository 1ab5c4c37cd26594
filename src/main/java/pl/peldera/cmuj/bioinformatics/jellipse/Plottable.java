package pl.peldera.cmuj.bioinformatics.jellipse;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;

/**
 * Simple interface. Stands for being representable on the 2D plot.
 */

public interface Plottable {
	
	/**
	 * Value plotted for one residue; may fail isCorrect, which breaks the plotted line there.
	 */
	public float 	getValue(Aminoacid aacid);
	public float 	getMinValue(Peptide chain);
	public float 	getMaxValue(Peptide chain);
	
	public boolean 	isCorrect(float value);
	
	public String 	toString();
	public String 	toShortString();
	
}
