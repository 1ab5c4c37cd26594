package pl.peldera.cmuj.bioinformatics.jellipse;

/**
* The interface for all color schemes.
*
*/
public interface ColorScheme {
    /**
     * Maps a single readout value to a colour given as a float array.
     */
    public float[] getColor(float readout);
}
