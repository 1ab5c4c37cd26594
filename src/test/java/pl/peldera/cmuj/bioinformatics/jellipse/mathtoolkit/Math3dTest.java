/*
 * Checks Math3d against hand-worked cases: signed torsion angles, the centre of a circle through
 * three points, arcball mapping of window pixels and row-major 3x3 products. The inputs are
 * doubles cast to float, so each comparison allows a tolerance.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Math3dTest {

	static Vector3 v(double x, double y, double z) {
		return new Vector3(new float[] { (float) x, (float) y, (float) z });
	}

	/**
	 * Compares the three components one by one within 1e-3, which absorbs the float rounding of v.
	 */
	static void assertVector(Vector3 expected, Vector3 actual) {
		for (int i = 0; i < 3; i++)
			assertEquals(expected.get(i), actual.get(i), 1e-3);
	}

	@Test
	void torsionAngleIsSignedInDegreesAsForPhiAndPsi() {
		// Seen along p2 -> p3 (the x axis), p1 points up (y); p4 turned clockwise to z is +90.
		Vector3 p1 = v(0, 1, 0), p2 = v(0, 0, 0), p3 = v(1, 0, 0);
		assertEquals(0, Math3d.calcTorsionalAngle(p1, p2, p3, v(2, 1, 0)), 1e-3);
		assertEquals(90, Math3d.calcTorsionalAngle(p1, p2, p3, v(2, 0, 1)), 1e-3);
		assertEquals(-90, Math3d.calcTorsionalAngle(p1, p2, p3, v(2, 0, -1)), 1e-3);
		// At 180 degrees the sign may come out either way, so only the magnitude is checked.
		assertEquals(180, Math.abs(Math3d.calcTorsionalAngle(p1, p2, p3, v(2, -1, 0))), 1e-3);
		// The offset (y, z) = (-√3/2, -1/2) lies at atan2(-1/2, -√3/2) = -150 degrees from p1's
		// direction, which checks the sign away from the right angles.
		assertEquals(-150, Math3d.calcTorsionalAngle(p1, p2, p3, v(2, -Math.sqrt(3) / 2, -0.5)), 1e-3);
	}

	@Test
	void centreOfTheCircleThroughThreePointsOfATiltedPlane() {
		Vector3 centre = v(1, 2, 3);
		Vector3 e1 = v(Math.sqrt(0.5), Math.sqrt(0.5), 0), e2 = v(0, 0, 1);
		Vector3[] p = new Vector3[3];
		double[] angles = { 0.3, 2.0, 4.1 };
		for (int i = 0; i < 3; i++)
			p[i] = centre.subtr(e1.scale((float) (-5 * Math.cos(angles[i])))).subtr(e2.scale((float) (-5 * Math.sin(angles[i]))));
		assertVector(centre, Math3d.centerOfThreePointCircle(p[0], p[1], p[2]));
		assertEquals(5, Math3d.distance(centre, p[1]), 1e-4);
	}

	@Test
	void mapsWindowPixelsOntoTheArcballSphere() {
		// a 601 x 601 window, scaled as StructureRenderer.reshape does
		float adjust = 1.0F / 300.0F;
		assertVector(v(0, 0, 1), Math3d.mapToSphere(new float[] { 300, 300 }, adjust, adjust));
		assertVector(v(0, 1, 0), Math3d.mapToSphere(new float[] { 300, 0 }, adjust, adjust));
		// x = 480/300 - 1 = 0.6 and y = 1 - 540/300 = -0.8, so the length is exactly 1 and the
		// point lands on the z = 0 rim.
		assertVector(v(0.6, -0.8, 0), Math3d.mapToSphere(new float[] { 480, 540 }, adjust, adjust));
		// The corner gives (-1, -1), of length √2 > 1, so it is scaled back onto the unit circle.
		assertVector(v(-Math.sqrt(0.5), -Math.sqrt(0.5), 0), Math3d.mapToSphere(new float[] { 0, 600 }, adjust, adjust));
	}

	@Test
	void multipliesRowMajorMatricesInOrder() {
		float[] aboutZ = { 0, -1, 0, 1, 0, 0, 0, 0, 1 };
		float[] aboutX = { 1, 0, 0, 0, 0, -1, 0, 1, 0 };
		// Row 0 of aboutZ, (0, -1, 0), times the columns of aboutX gives (0, 0, 1). The two orders
		// give different products, so argument order matters.
		assertArrayEquals(new float[] { 0, 0, 1, 1, 0, 0, 0, 1, 0 }, Math3d.multiplyMatrix9(aboutZ, aboutX));
		assertArrayEquals(new float[] { 0, -1, 0, 0, 0, -1, 1, 0, 0 }, Math3d.multiplyMatrix9(aboutX, aboutZ));
	}
}
