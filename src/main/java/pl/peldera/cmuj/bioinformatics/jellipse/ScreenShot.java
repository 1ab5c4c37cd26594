/*
 * Captures one frame of a GL listener offscreen and saves it as a PNG file the user picks. The
 * constructor fixes the pbuffer format and takes its size from the listener, which must also
 * implement Screenshottable. take builds a hidden canvas to obtain a pbuffer and hands the
 * listener a pixel buffer backed by an image. It then renders one frame into that buffer, flips
 * the rows and asks where to write the file.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLCapabilities;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLDrawableFactory;
import net.java.games.jogl.GLEventListener;

/**
 * ScreenShot stands for encapsulating all needed functionality
 * of creating screenshots.
 * 
 * The jEllipse object is held here as a parent for
 * the dialog boxes.
 *  
 * This class accepts all instances of GLEventListener, which must be 
 * simultaneously instances of Screenshottable.
 * 
 */
public class ScreenShot {
    jEllipse owner = null;
    GLEventListener glEvL = null;
    Screenshottable shottable = null;
	
    GLCapabilities pbCaps;
    int pbufferWidth;
    int pbufferHeight;
    String subject = "An image";
	
    public ScreenShot(jEllipse owner, GLEventListener glEvL) {
	this.owner = owner;
	this.glEvL = glEvL;
	// Throws ClassCastException if the listener is not Screenshottable.
	this.shottable = (Screenshottable)glEvL;
		
	pbCaps = new GLCapabilities();
	pbCaps.setAlphaBits(8);
	pbCaps.setDoubleBuffered(false);
	
	if(glEvL instanceof StructureRenderer) {
	    // The subject only names the image in the message printed after export.
	    subject = "Molecule image";
	} else if(glEvL instanceof PlotRenderer) {
	    subject = "Plot image";
	} else
	{try { this.finalize(); } catch(Throwable twbl) {}
	}

	// If the size query throws, width and height stay 0.
	try {
	    pbufferWidth  = (int)shottable.getScreenshotDims().getWidth();
	    pbufferHeight = (int)shottable.getScreenshotDims().getHeight();
	} catch (Exception e) {
	    System.err.println("Whoops while getting screenshot dimensions: " + e.toString() );
	}
    }
	
    private void take() {
			
	//This creates a new pbuffer canvas
	Window tempWindow = new Window(owner); tempWindow.setSize(0,0);
			
	GLCanvas tempCanvas = GLDrawableFactory.getFactory().createGLCanvas(new GLCapabilities() );	
	tempWindow.add(tempCanvas);
	tempWindow.setVisible(true);

	GLDrawable pbuffer = tempCanvas.createOffscreenDrawable(pbCaps, pbufferWidth, pbufferHeight);	
	tempCanvas.display();
			
	// The image's int buffer is its pixel store, so whatever the renderer reads into dbInt becomes
	// the image.
	BufferedImage pbImage = new BufferedImage(pbufferWidth, pbufferHeight, BufferedImage.TYPE_INT_ARGB);
	DataBufferInt dbInt = (DataBufferInt)pbImage.getRaster().getDataBuffer();

	// Must come before display, so the renderer knows to copy this frame.
	shottable.setScreenshotting(dbInt);
			
	pbuffer.addGLEventListener(glEvL);
			
	// The temporary window is disposed whether or not rendering throws; after an exception nothing
	// is saved.
	try {
	    pbuffer.display();
	} catch (Exception ex) {
	    System.err.println("Whoops while displaying pbuffer..." + ex.toString() );
	    return;
	} finally {
	    tempWindow.dispose();
	}
			
	//Flipping the array vertically
	int[] pxcol = new int[pbufferHeight];
	// OpenGL returns rows bottom-up; each column is copied out and then written back reversed, so
	// with a height of 180, row 0 takes the old row 179.
	for (int i=0; i<pbufferWidth; i++) {
	    for (int j=0; j<pbufferHeight; j++) {
		pxcol[j] = dbInt.getElem(i + j*pbufferWidth);
	    }
	    for (int j=0; j<pbufferHeight; j++) {
		dbInt.setElem(i + j*pbufferWidth, pxcol[pbufferHeight-1-j] );
	    }
	}
		
	// write that stuff via JFileChooser
	File fFile = new File ("jellipse-stuff.png");

	JFileChooser fc = new JFileChooser();
	fc.setCurrentDirectory(new java.io.File(System.getProperty("user.home")));
		
	FFilter filter = new FFilter(new String[] {"png", "PNG" }, "Portable Network Graphics" );
	
	fc.addChoosableFileFilter( filter );
	
	fc.setSelectedFile(fFile);

	int result = fc.showSaveDialog(owner);

	// Results other than approve or cancel fall through both checks and save nothing.
	if(result == JFileChooser.CANCEL_OPTION) 
	    return;

	if(result == JFileChooser.APPROVE_OPTION){
	    fFile = fc.getSelectedFile();

	    // An existing file is overwritten only after the user confirms with OK.
	    if (fFile.exists()) {
		int response = JOptionPane.showConfirmDialog (null,
			"Overwrite existing file?","Confirm Overwrite",
			JOptionPane.OK_CANCEL_OPTION,
			JOptionPane.QUESTION_MESSAGE);

		if (response != JOptionPane.OK_OPTION) {
		    return;
		}
	    }

	    try {
		ImageIO.write(pbImage, "PNG", fFile);
		System.out.println(subject+" was exported to " + fFile.getAbsolutePath());
	    } catch (IOException e) {
		e.printStackTrace();
	    }

	}                
    }
    
	
    public void takeAndSaveAs(String filename) {
	// take asks for the target file in the save dialog.
	take();
    }
	
}
