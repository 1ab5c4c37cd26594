package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.Dimension;
import java.awt.image.DataBufferInt;

/**
 * This is a simple interface for GLEventListeners, so we can
 * capture their outputs, and store in some image format.
 */


interface Screenshottable {	
    public Dimension getScreenshotDims();
    public DataBufferInt getScreenshotBuffer();
    /**
     * Arms a capture into dbInt, which must be sized to getScreenshotDims.
     */
    public void setScreenshotting(DataBufferInt dbInt);
}
