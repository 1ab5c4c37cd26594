/*
 * Links two atoms by reference and reads their coordinates through them; a null atom given to the
 * constructor makes the matching getters throw NullPointerException.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit;

public class Bond {
	
	private Atom atom1;
	private Atom atom2;

	public Bond(Atom atom1, Atom atom2) {
		super();
		this.atom1 = atom1;
		this.atom2 = atom2;
	}
	
	public float getAtom1CoordX() {
		return atom1.getCoordX();
	}
	
	public float getAtom1CoordY() {
		return atom1.getCoordY();
	}
	
	public float getAtom1CoordZ() {
		return atom1.getCoordZ();
	}
	
	public float getAtom2CoordX() {
		return atom2.getCoordX();
	}
	
	public float getAtom2CoordY() {
		return atom2.getCoordY();
	}
	
	public float getAtom2CoordZ() {
		return atom2.getCoordZ();
	}
}
