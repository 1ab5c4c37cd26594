/*
 * Bond subtype adding nothing; both atoms pass straight to Bond.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit;

public class CovalentBond extends Bond{
	
	public CovalentBond(Atom atom1, Atom atom2) {
		super(atom1, atom2);
	}

}
