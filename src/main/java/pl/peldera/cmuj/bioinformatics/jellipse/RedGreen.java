package pl.peldera.cmuj.bioinformatics.jellipse;

/**
 * RedGreen is a ColorScheme, which outputs red color
 * for low values and green color for high values.
 */

class RedGreen implements ColorScheme {

	/**
	 * The same array is returned on every call, so a caller must use the colour before asking for
	 * the next one.
	 */
	float[] color = new float[3];
	
	public float[] getColor(float value) {
		// Expects value in 0..1; 0 gives red, 1 gives green.
		color[0] = 1.0f - value;
		color[1] = value;
		color[2] = 0.1f;
		return color;
	}

}
