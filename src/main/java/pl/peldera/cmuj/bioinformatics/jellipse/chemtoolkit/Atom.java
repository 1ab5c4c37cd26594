/*
 * Holds one point as three float coordinates, built from an array, another atom or three floats,
 * and returns them singly, as a new array or as tab-separated text.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit;

public class Atom {
	
	private float x;
	private float y;
	private float z;

	/**
	 * Coordinates are read in order x, y, z, so a too-short array keeps those read so far and
	 * leaves the rest at 0.0, and a null array leaves all three at 0.0; either failure is printed,
	 * not thrown.
	 */
	public Atom(float[] Coords) {
		super();
		try {
			this.x = Coords[0];
			this.y = Coords[1];
			this.z = Coords[2];
		} 
		catch (IndexOutOfBoundsException ioobe) {
			System.out.println("While constructing an atom, unexpected "
					+ ioobe.toString());
		} 
		catch (NullPointerException npe) {
			System.out.println("While constructing an atom, unexpected "
					+ npe.toString());
		}
	}

	/**
	 * The argument must be an Atom: another type throws ClassCastException and null throws
	 * NullPointerException, neither caught here.
	 */
	public Atom(Object o) {
		super();
		x = ((Atom) o).getCoordX();
		y = ((Atom) o).getCoordY();
		z = ((Atom) o).getCoordZ();
	}

	public Atom(Atom a) {
		super();
		x = a.getCoordX();
		y = a.getCoordY();
		z = a.getCoordZ();
	}

	public Atom(float x, float y, float z) {
		super();
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public String toString() {
		return String.valueOf(x) + '\t' + String.valueOf(y) + '\t'
				+ String.valueOf(z);
	}
	
	public float getCoordX() {
		return x;
	}

	public float getCoordY() {
		return y;
	}

	public float getCoordZ() {
		return z;
	}

	public float[] getCoordXYZ() {
		float[] coords = new float[3];
		coords[0] = x;
		coords[1] = y;
		coords[2] = z;
		return coords;
	}
}
