package pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit;

/**
 * Geometry helpers for the chain calculations and for the arcball of the 3D view. 3x3 matrices
 * are 9 floats, row by row, as Quaternion.toRotationMatrix9 gives them.
 */
public class Math3d {

	public static double distance(Vector3 a, Vector3 b) {
		return a.subtr(b).norm();
	}

	/**
	 * Centre of the circle through three points, in their plane.
	 */
	public static Vector3 centerOfThreePointCircle(Vector3 a, Vector3 b, Vector3 c) {
		Vector3 u = b.subtr(a);
		Vector3 v = c.subtr(a);
		Vector3 w = u.cross(v);
		// a + (|v|^2 (w x u) + |u|^2 (v x w)) / (2 |w|^2)
		Vector3 offset = w.cross(u).scale(v.dot(v)).subtr(v.cross(w).scale(-u.dot(u)));
		// Subtracting offset scaled by -0.5/|w|^2 adds offset/(2|w|^2). Three collinear points
		// make |w|^2 zero, and the result infinite or NaN.
		return a.subtr(offset.scale(-0.5F / w.dot(w)));
	}

	/**
	 * Dihedral angle p1-p2-p3-p4 in degrees, within [-180, 180]; positive when, seen along p2→p3,
	 * p4 lies clockwise of p1 (a right-handed alpha helix gives phi near -60).
	 */
	public static float calcTorsionalAngle(Vector3 p1, Vector3 p2, Vector3 p3, Vector3 p4) {
		Vector3 b1 = p2.subtr(p1);
		Vector3 b2 = p3.subtr(p2);
		Vector3 b3 = p4.subtr(p3);
		Vector3 n1 = b1.cross(b2);
		Vector3 n2 = b2.cross(b3);
		// atan2 of the sine-like y and cosine-like x keeps both the sign and the full range;
		// scaling y by |b2| makes both share one scale.
		double y = b2.norm() * b1.dot(n2);
		double x = n1.dot(n2);
		return (float) Math.toDegrees(Math.atan2(y, x));
	}

	/**
	 * Arcball: maps a window pixel onto the unit sphere. The adjust factors scale pixels into
	 * [-1, 1]; window y grows downwards, sphere y upwards, z points at the viewer. A point outside
	 * the ball goes to the nearest point of its rim.
	 */
	public static Vector3 mapToSphere(float[] point, float adjustWidth, float adjustHeight) {
		// With adjustWidth 2/600, pixel 0 gives -1, pixel 300 gives 0 and pixel 600 gives 1.
		float x = point[0] * adjustWidth - 1.0F;
		float y = 1.0F - point[1] * adjustHeight;
		float length = x * x + y * y;
		// length is the squared distance from the centre, so 1 is the rim of the ball.
		if (length > 1.0F) {
			float norm = (float) (1.0 / Math.sqrt(length));
			return new Vector3(new float[] { x * norm, y * norm, 0.0F });
		}
		return new Vector3(new float[] { x, y, (float) Math.sqrt(1.0F - length) });
	}

	public static float[] multiplyMatrix9(float[] a, float[] b) {
		// Java starts the array at zeros, which the += below relies on.
		float[] product = new float[9];
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				for (int k = 0; k < 3; k++)
					product[3 * row + col] += a[3 * row + k] * b[3 * k + col];
		return product;
	}

	/**
	 * The 4x4 matrix for glMultMatrixf with the rotation m9. OpenGL reads it column by column, so
	 * the rows of m9 become its columns.
	 */
	public static float[] Matrix4fSetRotationFromMatrix3f(float[] m9) {
		float[] m16 = new float[16];
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				m16[4 * row + col] = m9[3 * row + col];
		// The rest of the fourth row and column stay zero, so the matrix rotates without
		// translating.
		m16[15] = 1.0F;
		return m16;
	}
}
