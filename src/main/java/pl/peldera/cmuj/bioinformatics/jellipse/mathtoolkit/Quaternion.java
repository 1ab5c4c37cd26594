/*
 * Holds a quaternion and converts between it and rotations. Constructors build it from a rotation
 * matrix or from roll, pitch and yaw angles. multiply combines two quaternions into a new one, and
 * three methods turn a quaternion back into a rotation matrix in different array layouts; none of
 * these alter the instance they are called on.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit;

public class Quaternion {

	/**
	 * Components are stored in the order x, y, z, w, so w sits last in q[3].
	 */
	float[] q = new float[4];

	public Quaternion() { // Identity
		q[0] = q[1] = q[2] = 0f;
		q[3] = 1f;
	}

	/**
	 * Builds a quaternion from a rotation matrix.
	 * @param rotation (float[][])
	 */
	public Quaternion(float[][] rotation) {
		int i, j, k;
		int nxt[] = {1, 2, 0};
		float tr, s;

		// When the trace is positive, w = sqrt(tr + 1) / 2 and the factor 0.5 / sqrt(tr + 1)
		// equals 1 / (4w). For example, the identity matrix gives tr = 3, w = 1 and x = y = z = 0.
		// Off-diagonal entries are read in the layout toRotationMatrix4x4 writes, where
		// rotation[1][2] - rotation[2][1] = 4wx.
		tr = rotation[0][0] + rotation[1][1] + rotation[2][2];

		if (tr > 0f) {
			s = (float) Math.sqrt (tr + 1f);
			q[3] = s / 2f; // w

			s = 0.5f / s;
			q[0] = (rotation[1][2] - rotation[2][1]) * s; // x
			q[1] = (rotation[2][0] - rotation[0][2]) * s; // y
			q[2] = (rotation[0][1] - rotation[1][0]) * s; // z
		} else {
			// Otherwise w may be near zero, so the largest diagonal entry chooses which component
			// is solved first, and nxt cycles i to j to k. For example, diagonal (1, -1, -1) gives
			// i = 0, s = sqrt(1 + 2 + 1) = 2 and x = 1, with the other components 0.
			i = 0;
			if (rotation[1][1] > rotation[0][0]) {
				i = 1;
			}
			if (rotation[2][2] > rotation[i][i]) {
				i = 2;
			}
			j = nxt[i];
			k = nxt[j];


			s = (float) Math.sqrt( ( rotation[i][i] - ( rotation[j][j] + rotation[k][k] ) ) + 1f );
			q[i] = s * 0.5f;

			// When s is 0 the multiplier stays 0, so the remaining three components come out 0
			// rather than dividing by zero.
			if (s != 0f) {
				s = 0.5f / s;
			}
			q[3] = (rotation[j][k] - rotation[k][j]) * s; // w
			q[j] = (rotation[i][j] + rotation[j][i]) * s; // v[j]
			q[k] = (rotation[i][k] + rotation[k][i]) * s; // v[k]
		}
	}

	public Quaternion (float roll, float pitch, float yaw) {

		// Basically we create 3 Quaternions, one for pitch, one for yaw, one for roll
		// and multiply those together.
		// the calculation below does the same, just shorter

		float p = pitch / 2f;
		float y = yaw / 2f;
		float r = roll / 2f;

		float sinp = (float) Math.sin(p);
		float siny = (float) Math.sin(y);
		float sinr = (float) Math.sin(r);
		float cosp = (float) Math.cos(p);
		float cosy = (float) Math.cos(y);
		float cosr = (float) Math.cos(r);

		// With all three angles zero this yields w = 1 and x = y = z = 0, the identity.
		this.setW(cosr * (cosp * cosy) + sinr * (sinp * siny));
		this.setX(sinr * (cosp * cosy) - cosr * (sinp * siny));
		this.setY(cosr * sinp * cosy + sinr * cosp * siny);
		this.setZ(cosr * cosp * siny - sinr * sinp * cosy);
	}

	public float getW() {
		return this.q[3];
	}
	public float getX() {
		return this.q[0];
	}
	public float getY() {
		return this.q[1];
	}
	public float getZ() {
		return this.q[2];
	}

	public void setW(float w) {
		this.q[3] = w;
	}
	public void setX(float x) {
		this.q[0] = x;
	}
	public void setY(float y) {
		this.q[1] = y;
	}
	public void setZ(float z) {
		this.q[2] = z;
	}

	/**
	 * Returns this times q2 as a new quaternion built from the eight products A to H; neither
	 * operand changes, and the order of operands matters. As a check, with this as the identity, A
	 * = w2 + x2 and G + H = 2w2, so the result equals q2.
	 */
	public Quaternion multiply(Quaternion q2) {
		final float w1 = this.getW();
		final float x1 = this.getX();
		final float y1 = this.getY();
		final float z1 = this.getZ();

		final float w2 = q2.getW();
		final float x2 = q2.getX();
		final float y2 = q2.getY();
		final float z2 = q2.getZ();

		// Hamilton product, computed with fewer multiplications

		Quaternion res = new Quaternion();

		float A, B, C, D, E, F, G, H;

		A = (w1 + x1) * (w2 + x2);
		B = (z1 - y1) * (y2 - z2);
		C = (w1 - x1) * (y2 + z2);
		D = (y1 + z1) * (w2 - x2);
		E = (x1 + z1) * (x2 + y2);
		F = (x1 - z1) * (x2 - y2);
		G = (w1 + y1) * (w2 - z2);
		H = (w1 - y1) * (w2 + z2);

		res.setW(B + (-E - F + G + H) * 0.5f);
		res.setX(A - (+E + F + G + H) * 0.5f);
		res.setY(C + (+E - F + G - H) * 0.5f);
		res.setZ(D + (+E - F - G + H) * 0.5f);

		return res;
	}


	/**
	 *
	 * @return float[4][4]
	 */
	public float[][] toRotationMatrix4x4() {

		final float[][] matrix = new float[4][4];

		// The doubled components are not divided by the norm, so the result is a pure rotation
		// only for a quaternion of length 1.
		final float tx  = this.getX() + this.getX();
		final float ty  = this.getY() + this.getY();
		final float tz  = this.getZ() + this.getZ();
		final float txx = this.getX() * tx;
		final float txy = this.getX() * ty;
		final float txz = this.getX() * tz;
		final float tyy = this.getY() * ty;
		final float tyz = this.getY() * tz;
		final float tzz = this.getZ() * tz;
		final float twx = this.getW() * tx;
		final float twy = this.getW() * ty;
		final float twz = this.getW() * tz;

		matrix[0][0] = 1.0f - (tyy + tzz);
		matrix[1][0] = txy - twz;
		matrix[2][0] = txz + twy;
		matrix[3][0] = 0.0f;

		matrix[0][1] = txy + twz;
		matrix[1][1] = 1.0f - (txx + tzz);
		matrix[2][1] = tyz - twx;
		matrix[3][1] = 0.0f;

		matrix[0][2] = txz - twy;
		matrix[1][2] = tyz + twx;
		matrix[2][2] = 1.0f - (txx + tyy);
		matrix[3][2] = 0.0f;

		// The last row and column are those of the identity matrix, so the matrix rotates without
		// translating.
		matrix[0][3] = 0.0f;
		matrix[1][3] = 0.0f;
		matrix[2][3] = 0.0f;
		matrix[3][3] = 1.0f;

		return matrix;
	}

	/**
	 *
	 * @return float[16]
	 */
	public float[] toRotationMatrix16() {

		// Element [4 * c + r] equals toRotationMatrix4x4()[r][c], which is that matrix read column
		// by column. For example, matrix[1] equals the 4x4 result's [1][0].
		final float[] matrix = new float[16];

		final float tx  = this.getX() + this.getX();
		final float ty  = this.getY() + this.getY();
		final float tz  = this.getZ() + this.getZ();
		final float txx = this.getX() * tx;
		final float txy = this.getX() * ty;
		final float txz = this.getX() * tz;
		final float tyy = this.getY() * ty;
		final float tyz = this.getY() * tz;
		final float tzz = this.getZ() * tz;
		final float twx = this.getW() * tx;
		final float twy = this.getW() * ty;
		final float twz = this.getW() * tz;

		matrix[0] = 1.0f - (tyy + tzz);
		matrix[1] = txy - twz;
		matrix[2] = txz + twy;
		matrix[3] = 0.0f;

		matrix[4] = txy + twz;
		matrix[5] = 1.0f - (txx + tzz);
		matrix[6] = tyz - twx;
		matrix[7] = 0.0f;

		matrix[8] = txz - twy;
		matrix[9] = tyz + twx;
		matrix[10] = 1.0f - (txx + tyy);
		matrix[11] = 0.0f;

		matrix[12] = 0.0f;
		matrix[13] = 0.0f;
		matrix[14] = 0.0f;
		matrix[15] = 1.0f;

		return matrix;
	}

	/**
	 *
	 * @return float[9]
	 */
	public float[] toRotationMatrix9() {

		// normalizes on the fly, so non-unit quaternions are handled too

		float s, xs, ys, zs, wx, wy, wz, xx, xy, xz, yy, yz, zz;

		float[] rotation = new float[9];

		float norm = this.getX() * this.getX() + this.getY() * this.getY() + this.getZ() * this.getZ() + this.getW() * this.getW();
		// Scaling by 2 / norm takes the place of the doubling used in the other methods. A zero
		// quaternion gives s = 0 and therefore the identity matrix; (0, 0, 0, 2) has norm 4, gives
		// s = 0.5 and also yields the identity.
		s = (norm > 0f) ? 2f / norm : 0f;
		xs = this.getX() * s;
		ys = this.getY() * s;
		zs = this.getZ() * s;
		wx = this.getW() * xs;
		wy = this.getW() * ys;
		wz = this.getW() * zs;
		xx = this.getX() * xs;
		xy = this.getX() * ys;
		xz = this.getX() * zs;
		yy = this.getY() * ys;
		yz = this.getY() * zs;
		zz = this.getZ() * zs;

		// The 3x3 result is stored row by row, and entry [3 * r + c] equals
		// toRotationMatrix4x4()[c][r] for a unit quaternion, which is the transpose of that
		// matrix's upper-left block.
		rotation[0] = 1.0f - (yy + zz);
		rotation[1] = xy - wz;
		rotation[2] = xz + wy;
		rotation[3] = xy + wz;
		rotation[4] = 1.0f - (xx + zz);
		rotation[5] = yz - wx;
		rotation[6] = xz - wy;
		rotation[7] = yz + wx;
		rotation[8] = 1.0f - (xx + yy);

		return rotation;
	}
}
