/*
 * Holds three float coordinates in one fixed array. Each arithmetic method builds a fresh instance
 * through the array constructor, and set is the only method that changes a vector after it is
 * built.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit;

/**
 * Vector of three floats. The arithmetic methods return new vectors and leave this one as it is.
 */
public class Vector3 {

	/**
	 * Always three long. The array constructor copies values into it rather than keeping the
	 * caller's array, so later writes to that array don't reach this vector.
	 */
	float[] v = new float[3];

	public Vector3() {
	}

	/**
	 * Reads only the first three entries; a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public Vector3(float[] coords) {
		v[0] = coords[0];
		v[1] = coords[1];
		v[2] = coords[2];
	}

	public Vector3(Vector3 other) {
		this(other.v);
	}

	public float get(int i) {
		return v[i];
	}

	public void set(int i, float value) {
		v[i] = value;
	}

	public Vector3 subtr(Vector3 other) {
		return new Vector3(new float[] { v[0] - other.v[0], v[1] - other.v[1], v[2] - other.v[2] });
	}

	public float dot(Vector3 other) {
		return v[0] * other.v[0] + v[1] * other.v[1] + v[2] * other.v[2];
	}

	public double norm() {
		return Math.sqrt(dot(this));
	}

	public Vector3 scale(float factor) {
		return new Vector3(new float[] { v[0] * factor, v[1] * factor, v[2] * factor });
	}

	/**
	 * A zero vector has norm 0, so the factor is infinite and every component becomes NaN.
	 */
	public Vector3 normalize() {
		return scale((float) (1.0 / norm()));
	}

	/**
	 * Right-handed: (1,0,0) x (0,1,0) gives (0, 0, 1*1 - 0*0) = (0,0,1).
	 */
	public Vector3 cross(Vector3 other) {
		return new Vector3(new float[] {
				v[1] * other.v[2] - v[2] * other.v[1],
				v[2] * other.v[0] - v[0] * other.v[2],
				v[0] * other.v[1] - v[1] * other.v[0] });
	}
}
