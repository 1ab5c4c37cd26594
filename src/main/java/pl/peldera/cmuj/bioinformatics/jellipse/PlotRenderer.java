/*
 * Draws, through JOGL, a 2D line plot of one per-residue property of a peptide chain, reading the
 * property and the color scheme from the owning frame on every redraw. display picks the vertical
 * range by the property's type, lays out labels and ticks in a padded orthographic space, then
 * draws a frame, a zero line and the colored value curve. Calling setScreenshotting arms a
 * one-shot flag, so the next display also copies the front buffer into the supplied pixel buffer;
 * ScreenShot relies on this to export the plot. The mouse handlers only record pointer positions.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.DataBufferInt;
import java.util.List;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;
import net.java.games.jogl.util.GLUT;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;

public class PlotRenderer implements Screenshottable, GLEventListener, MouseListener, MouseMotionListener {

	// Members of the jEllipse frame
	jEllipse owner = null;
	/**
	 * Read on each display, so its residues and length are taken fresh every frame.
	 */
	Peptide chain = null;

	/**
	 * Last pointer position, updated on press and on drag.
	 */
	private int prevMouseX;
	private int prevMouseY;

	private final float[] white = new float[] { 1, 1, 1, 1 };
	private final float[] black = new float[] { 0, 0, 0, 1 };
	private final float[] golden = new float[] { 1, 7, 0.1f, 1 };

	public PlotRenderer(jEllipse owner, Peptide chain) {
		this.owner = owner;
		this.chain = chain;
	}

	public void init(GLDrawable drawable) {
		GL gl = drawable.getGL();

		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL.GL_BLEND);
		gl.glShadeModel(GL.GL_SMOOTH);
		gl.glEnable(GL.GL_LINE_SMOOTH);
		gl.glHint(GL.GL_LINE_SMOOTH_HINT, GL.GL_NICEST);

		// Default drawing color; display sets its own colors before drawing anything.
		gl.glColor4fv(white);

		// Registered in init, so the drawable gets these listeners only once it is initialised.
		drawable.addMouseListener(this);
		drawable.addMouseMotionListener(this);
	}

	public void reshape(GLDrawable drawable, int x, int y, int width,
			int height) {
		GL gl = drawable.getGL();
		// Only resets the projection; display rebuilds it every frame, so a resize needs nothing
		// more here.
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
	}

	// Some presets for 'pbuffer' screenshotting
	int pbufferWidth = 600;
	/**
	 * Also serve as the plot size when the drawable cannot report one, and as the area read back
	 * for screenshots.
	 */
	int pbufferHeight = 180;
	/**
	 * Cleared by display as soon as it is seen, so one setScreenshotting call captures one frame.
	 */
	boolean SCREENSHOTTING = false;

	/**
	 * RenderPlot responsible for rendering 2D plot of the peptide's Ln(Curvature)
	 * and Torsion Angles profile.
	 * 
	 * @param drawable
	 */
	public void display(GLDrawable drawable) {

		GL gl = drawable.getGL();
		GLU glu = drawable.getGLU();
		List<Aminoacid> aacids = chain.getResidues();
		
		int nresidues = chain.length();
		float min = -1, max = -1, yrange = -1, value = -1, xunit = -1, yunit = -1;
		float padding = 15; //pixels
		float leftpadding = 6; //pixels

		float w, h;

		// If querying the size throws, the screenshot dimensions are used instead.
		try {
			Dimension wh = drawable.getSize();
			w = (float) (wh.getWidth());
			h = (float) (wh.getHeight());
		} catch (Exception e) {
			w = pbufferWidth;
			h = pbufferHeight;
		}

		/**
		 * Those are, respectively, min and max values of the propert of the given one
		 */
		if (owner.Property instanceof LnCurvature) {
			// Each property type fixes its own range: curvature and absolute deviation run from
			// zero to the chain maximum, dihedral angles span 0 to 180 degrees, and signed
			// deviation uses the chain's own minimum and maximum. A property of any other type
			// leaves min and max at -1.
			min = 0.0f;
			max = owner.Property.getMaxValue(chain);
		} else if( owner.Property instanceof AvgDihedralAngle ) {
			min = 0.0f;
			max = 180.0f;
		} else if( owner.Property instanceof Deviation ) {
			min = owner.Property.getMinValue(chain);
			max = owner.Property.getMaxValue(chain);
		} else if( owner.Property instanceof AbsDeviation ) {
			min = 0.0f;
			max = owner.Property.getMaxValue(chain);
		}

		yrange = max - min;
		// Pixels per value unit and per residue; for example, a 600×180 area with dihedral angles
		// gives yunit = 180/180 = 1, and 120 residues give xunit = 600/120 = 5.
		yunit = h/yrange;
		xunit = w/nresidues;

		//Set up the frame of coordinates
		//The origin is set there, where the actual plotting begins
		//which is 'padding' pixels off from the direct corner of the canvas
		//w corresponds to the horizontal (x) size
		//h corresponds to the vertical (y) size
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		// The projection is wider and taller than the data area by the paddings, so labels and
		// ticks drawn in the margins stay inside the view.
		glu.gluOrtho2D(0, w + 2 * padding + leftpadding, 0, h+2*padding);

		gl.glMatrixMode(GL.GL_MODELVIEW);
		// Resetting to identity here keeps the later translation from piling up across frames.
		gl.glLoadIdentity();
		gl.glClear( GL.GL_COLOR_BUFFER_BIT);

		gl.glColor3f(0.45f,0.45f,0.45f);

		if(owner.Property instanceof LnCurvature || owner.Property instanceof AbsDeviation || owner.Property instanceof Deviation) {
			//Render axis with values
			for (int i = (int)min; i < max; i++) {
				// One label per integer from (int)min up to below max, placed at its height above
				// the lower edge; for min = -2.5 the first label, -2, sits 0.5*yunit up.
				// Non-negative labels shift 3 units right, where a minus sign would otherwise be.
				gl.glRasterPos2f(leftpadding + (i>=0?3:0), (i - min) * yunit + padding - 3);
				drawText(drawable, String.valueOf(i));
			}
		} else if (owner.Property instanceof AvgDihedralAngle){
			int scale = 20;
			// new degree indicating axis
			for (int i = 0; i <= max; i += scale) {
				gl.glRasterPos2f(0, i*yunit + 12);
				// Labels every 20 degrees; leading spaces pad values under 10 and under 100 so the
				// digits line up, and only the top value, 180, gets a degree sign.
				drawText(drawable, (i < 10 ? "  " : "") + (i < 100 ? "  " : "") + String.valueOf(i) + (i == max ? "°" : ""));
			}
		}
		
		// Render horizontal axis ticks
		int increment = nresidues < 100 ? 20 : 50;
		// Residue labels every 20, or every 50 from 100 residues on, skipping any within 10 of the
		// end so they do not collide with the final label; for 88 residues, 20, 40 and 60 are
		// drawn but 80 is not.
		for (int i = increment; i < nresidues; i += increment) {
			if ((nresidues - i) > 10) {
				gl.glRasterPos2f(padding + leftpadding + i * xunit - 2, 2.5f);
				drawText(drawable, String.valueOf(i));
			}
		}

		// xticks in their right place ;) 
		gl.glRasterPos2f(padding + leftpadding + nresidues * xunit - 5, 2.5f);
		// The chain length is always printed at the right edge.
		drawText(drawable, String.valueOf(nresidues));

		gl.glBegin(GL.GL_LINES);
		// Tick marks start at 0, one per label step, so the first tick sits on the left edge.
		for (int i = 0; i < nresidues; i += increment) {
			gl.glVertex2f(padding+leftpadding + i * xunit,padding);
			gl.glVertex2f(padding+leftpadding + i * xunit, padding + 10);
		}
		gl.glEnd();

		// render Y axes ticks
		gl.glTranslatef(padding + leftpadding, padding, 0f);
		// From here on, coordinates are relative to the plot origin set by the translation above,
		// so the frame, zero line and curve use plain multiples of xunit and yunit.
		if(owner.Property instanceof LnCurvature || owner.Property instanceof Deviation || owner.Property instanceof AbsDeviation) {
			for (int i = (int) min; i <= max; i++) {
				gl.glBegin(GL.GL_LINES);
				gl.glVertex2f(0, yunit * (i - min));
				gl.glVertex2f(10, yunit * (i - min));
				gl.glEnd();
			}
		} else if(owner.Property instanceof AvgDihedralAngle ) {
			int scale = 20;
			for (int i = 0; i < max; i += scale) {
				gl.glBegin(GL.GL_LINES);
				gl.glVertex2f(0, yunit * (i - min));
				gl.glVertex2f(10, yunit * (i - min));
				gl.glEnd();
			}
		}
		gl.glColor3f(0.38f,0.38f,0.38f);
		gl.glLineWidth(4);
		
		// rendering plot frame
		gl.glBegin(GL.GL_LINE_LOOP);
		gl.glVertex2f(0, 0);
		gl.glVertex2f(nresidues * xunit, 0);
		gl.glVertex2f(nresidues * xunit, yrange * yunit);
		gl.glVertex2f(0, yrange * yunit);
		gl.glEnd();

		// zero line
		gl.glLineWidth(2);
		gl.glBegin(GL.GL_LINES);
		// Height of the value zero; with min = 0 this lies on the bottom edge of the frame.
		gl.glVertex2f(0,-min*yunit);
		gl.glVertex2f(nresidues*xunit, -min*yunit);
		gl.glEnd();
	
		gl.glLineWidth(2);
		gl.glBegin(GL.GL_LINE_STRIP);

		// incorrect values break the line strip
		for (Aminoacid aacid : aacids) {
			value		= owner.Property.getValue(aacid);
			// A value rejected by isCorrect ends the current strip and starts a new one, leaving a
			// gap in the curve instead of joining across it.
			if( owner.Property.isCorrect(value) ) {
				// The color scheme receives the value scaled to 0..1 across the range; for
				// example, 90 degrees on the 0..180 scale gives 0.5.
				gl.glColor3fv(owner.Colorscheme.getColor((value - min) / yrange));
				// The x position comes from the residue's index in the chain, not from the loop
				// position.
				gl.glVertex2f(chain.getIndexOf(aacid) * xunit, yunit*(value - min));
			} else {
				gl.glEnd();
				gl.glBegin(GL.GL_LINE_STRIP);	
			}			
		}

		gl.glEnd();

		if (SCREENSHOTTING) {
			SCREENSHOTTING = false;
			try {
				// Reads the front buffer as BGRA bytes into the int array of the buffer given to
				// setScreenshotting, covering the fixed screenshot size; rows arrive bottom-up and
				// ScreenShot flips them afterwards. Failures are only logged.
				gl.glReadBuffer(GL.GL_FRONT);
				gl.glReadPixels(0, 0, pbufferWidth, pbufferHeight, GL.GL_BGRA,
						GL.GL_UNSIGNED_BYTE, dbInt.getData());
			} catch (Exception e) {
				System.err.println("ReadPixels: " + e.toString());
				System.err.println("GLError: " + gl.glGetError());
			}
		}
		
	}


	public void displayChanged(GLDrawable drawable, boolean modeChanged,
			boolean deviceChanged) {
	}

	/**
	 * drawText(GLDrawable, String)
	 * 
	 * Draws string pointed in (String) str at actual raster position
	 * 
	 * @param drawable
	 * @param str
	 */
	public void drawText(GLDrawable drawable, String str) {
		int i, len;
		GL gl = drawable.getGL();
		// Makes a new GLUT helper on each call; characters are drawn one by one from the current
		// raster position, which each bitmap advances.
		GLUT glutcontext = new GLUT();

		len = str.length();
		for (i = 0; i < len; i++)
			glutcontext.glutBitmapCharacter(gl, GLUT.BITMAP_HELVETICA_10, str
					.charAt(i));
	}

	public void mousePressed(MouseEvent e) {
		prevMouseX = e.getX();
		prevMouseY = e.getY();
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();

		// Buttons are tested in the order 1, 2, 3, and every branch is empty, so dragging only
		// updates the stored position.
		if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
		} else if ((e.getModifiers() & InputEvent.BUTTON2_MASK) != 0) {
		} else if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
		}

		prevMouseX = x;
		prevMouseY = y;

	}

	public void mouseMoved(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	// Implementation of Screenshottable interface
	DataBufferInt dbInt = null;

	public void setScreenshotting(DataBufferInt dbInt) {
		this.dbInt = dbInt;
		SCREENSHOTTING = true;
	}

	public DataBufferInt getScreenshotBuffer() {
		return dbInt;
	}

	public Dimension getScreenshotDims() {
		return new Dimension(pbufferWidth, pbufferHeight);
	}
}
