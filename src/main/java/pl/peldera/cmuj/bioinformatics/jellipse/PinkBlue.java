/*
 * Maps d to an RGB triple, (1, 0, 0.66) at d=0 and (0.25, 1, 1) at d=1, reusing one shared array.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

class PinkBlue implements ColorScheme
{
	float color[] = new float[3];
	
	public float[] getColor(float d)
	{
		color[0] = 1-0.75f*d;	// r
		color[1] = d;	// g
		color[2] = 0.33f*(2+d);	// b
		return color;
	}
}
