/*
 * Draws a peptide chain as a coloured line strip with JOGL, lets the mouse rotate, zoom and pan
 * it, and can read one rendered frame into a pixel buffer the caller supplies. The constructor
 * takes the chain's bounding box, centre and largest extent, and these set the camera distance,
 * clipping planes, fog range and light position. Setters only raise the UPDATING flag, and the
 * next display call rebuilds the display list while the GL context is current. Mouse handlers
 * change the rotation, scale and offset fields that display reads each frame. init must run before
 * reshape or display, because it obtains the GL objects they use.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.DataBufferInt;
import java.util.List;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;
import pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit.Math3d;
import pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit.Quaternion;
import pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit.Vector3;

/**
 * init registers this same instance as mouse and motion listener, so no mouse event reaches it
 * before the drawable has been initialized.
 */
class StructureRenderer implements Screenshottable, GLEventListener, MouseListener, MouseMotionListener {
	jEllipse owner = null;
	
    Peptide chain = null;
	DataBufferInt dbInt = null; 
	
    private GL peptidegl;
    private GLU peptideglu;

    /**
     * Set once in the constructor, so later changes to the chain's coordinates do not move the
     * camera, fog or clipping planes.
     */
    private final float modelXmin, modelXmax, modelYmin, modelYmax, modelZmin, modelZmax;
    private final float modelXsize, modelYsize, modelZsize, modelMaxSize;
    private final float modelXcenter, modelYcenter, modelZcenter;

    private float perspective_angle = 35.0f;
    
    private float offsetX = 0, offsetY = 0, offsetZ = 500;
    /**
     * StVec is the press point mapped onto the trackball sphere, and EnVec is the current drag
     * point; each drag event compares EnVec with the press point, not with the previous event.
     */
    private Vector3 StVec = new Vector3();
    private Vector3 EnVec = new Vector3();

    /**
     * Rot3Last is the rotation at the moment of the press, Rot3Current is that rotation composed
     * with the drag, and Rot4 is its 4x4 form passed to glMultMatrixf. mousePressed shares the
     * array reference, so code that changes Rot3Current must assign a new array rather than write
     * into it.
     */
    float[] Rot3Last =    {1,0,0,0,1,0,0,0,1};    
    float[] Rot3Current = {1,0,0,0,1,0,0,0,1};    
    float[] Rot4 = {1,0,0,0,0,1,0,0,0,0,1,0,0,0,0,1};
    
    /**
     * Pixel-to-unit scale factors set by reshape; until reshape has run they stay 0.
     */
    float AdjustWidth;
    float AdjustHeight;        

    private int prevMouseX, prevMouseY;

    private float scalingfactor = 1.0f;
    private float fogshift = 0.066f;
    private float[] lightPosition;    

    private final float[] white =  { 1.0f, 1.0f, 1.0f, 1.0f };
    private final float[] gray =   { 0.125f, 0.125f, 0.125f, 1.0f };
    private final float[] green =  { 0.3f, 1.0f, 0.3f, 1.0f };
    private final float[] orange =  {1.0f,0.7f,0.1f, 1.0f};        
    private final float[] red =  {1.0f,0.1f,0.2f, 1.0f};        
    
    private final float[] lightAmbient = { 0.8f, 0.8f, 0.8f, 1.0f };
    private final float[] lightDiffuse = { 1.0f, 1.0f, 1.0f, 1.0f };
    private final float[] lightSpecular ={ 0.1f, 0.1f, 0.1f, 1.0f }; 

    /**
     * Starts at 1, and each rebuild replaces it with the id that glGenLists returns.
     */
    private int DLIST_PEPTIDE = 1;
    
    private boolean SCREENSHOTTING = false;
    private boolean UPDATING = false;
    private boolean BACKBONE_COMPLETE = false;
    private boolean BACKBONE_VIRTUAL = true;
        
    int pbufferWidth=600;
    int pbufferHeight=600;

    StructureRenderer(jEllipse owner, Peptide chain) {
        this.owner = owner;
		this.chain = chain;

        modelXmin = chain.getBoundXmin();
        modelXmax = chain.getBoundXmax();
        modelYmin = chain.getBoundYmin();
        modelYmax = chain.getBoundYmax();
        modelZmin = chain.getBoundZmin();
        modelZmax = chain.getBoundZmax();

        modelXsize = modelXmax - modelXmin;
        modelYsize = modelYmax - modelYmin;
        modelZsize = modelZmax - modelZmin;

        modelMaxSize = modelXsize > modelYsize ? 
			(modelXsize > modelZsize ? modelXsize:modelZsize) : 
			(modelYsize > modelZsize ? modelYsize:modelZsize);

        modelXcenter = (chain.getBoundXmin() + chain.getBoundXmax())*0.5f;
        modelYcenter = (chain.getBoundYmin() + chain.getBoundYmax())*0.5f;
        modelZcenter = (chain.getBoundZmin() + chain.getBoundZmax())*0.5f;

        // Distance at which the largest extent exactly fills the 35 degree field of view:
        // tan(17.5°) is about 0.315, so an extent of 50 gives 25/0.315, about 79.3.
        this.offsetZ = (float) (0.5f*modelMaxSize/Math.tan(0.5f*perspective_angle*Math.PI/180.0));

		lightPosition = new float[4];
		lightPosition[0] = 0;
		lightPosition[1] = 0;
		// w = 0 makes this a directional light along z, and display sets it after the model
		// rotation, so the light turns with the model.
		lightPosition[2] = -2.0f*modelMaxSize;
		lightPosition[3] = 0;
    }

    /**
     * Keeps the given array itself as Rot4.
     */
    StructureRenderer(jEllipse owner, Peptide chain, float[] RotationMx) {
		this(owner, chain);
        Rot4 = RotationMx;
        // The 3x3 rotation that drags compose onto is the upper-left block of the given matrix.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++)
                Rot3Current[3*row + col] = RotationMx[4*row + col];
    }

    public void init(GLDrawable drawable) {
        peptidegl = drawable.getGL();
        peptideglu = drawable.getGLU();

        peptidegl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        peptidegl.glClearDepth(1.0);

        peptidegl.glEnable(GL.GL_DEPTH_TEST);
        peptidegl.glDepthFunc(GL.GL_LEQUAL);

        peptidegl.glHint(GL.GL_PERSPECTIVE_CORRECTION_HINT,GL.GL_NICEST);
 
        peptidegl.glLightfv(GL.GL_LIGHT1, GL.GL_AMBIENT, lightAmbient);
        peptidegl.glLightfv(GL.GL_LIGHT1, GL.GL_DIFFUSE, lightDiffuse);
        peptidegl.glEnable(GL.GL_LIGHT1);
        peptidegl.glEnable(GL.GL_LIGHTING);

        peptidegl.glEnable(GL.GL_COLOR_MATERIAL);
        // With colour material on, each glColor call in the display list sets ambient and diffuse,
        // so the property colours are still lit and shaded.
        peptidegl.glColorMaterial(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE);

		peptidegl.glMaterialfv(GL.GL_FRONT, GL.GL_SPECULAR, orange);
		
        peptidegl.glFogfv(GL.GL_FOG_COLOR, gray);
		peptidegl.glFogi(GL.GL_FOG_MODE, GL.GL_LINEAR);
		// With offsetZ 79.3, extent 50 and fogshift 0, fog runs from 54.3 to 129.3 in eye
		// distance; display resets the start every frame so wheel changes take effect.
		peptidegl.glFogf(GL.GL_FOG_START, offsetZ - 0.5f*modelMaxSize + fogshift);
		peptidegl.glFogf(GL.GL_FOG_END, offsetZ + modelMaxSize);
        peptidegl.glHint(GL.GL_FOG_HINT, GL.GL_FASTEST);
        peptidegl.glEnable(GL.GL_FOG);
        peptidegl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
        peptidegl.glEnable(GL.GL_BLEND);
        peptidegl.glShadeModel(GL.GL_SMOOTH);     
        peptidegl.glEnable(GL.GL_LINE_SMOOTH);
        peptidegl.glHint(GL.GL_LINE_SMOOTH_HINT, GL.GL_NICEST);
        peptidegl.glColor4fv(white);
        peptidegl.glLineWidth(1.5f);

        // Only marks the list for rebuilding, and the first display call builds it.
        updateProperty();
		
        drawable.addMouseListener(this);
        drawable.addMouseMotionListener(this);
		drawable.addMouseWheelListener(new WheelListener());
    }

	// Mouse wheel moves the fog start nearer or farther, within [0, modelMaxSize]
	class WheelListener implements MouseWheelListener {
		public void actionPerformed(ActionEvent e) {
		}
		/**
		 * Only the sign of the rotation is used, so each event moves the fog start by a tenth of
		 * the extent, however many notches it reports.
		 */
		public void mouseWheelMoved(MouseWheelEvent mwe) {
			if(mwe.getWheelRotation() > 0) {
				fogshift += modelMaxSize/10f;
				if(fogshift > modelMaxSize)
					fogshift = modelMaxSize;
			} else {
				fogshift -= modelMaxSize/10f;
				if(fogshift < 0)
					fogshift = 0;
			}
		}
	}
				
    public void reshape(GLDrawable drawable, int x, int y, int width, int height) {

        peptidegl.glMatrixMode(GL.GL_PROJECTION);
        peptidegl.glLoadIdentity();

        // A zero height falls back to an aspect of 1. With offsetZ 79.3 and extent 50, near is
        // 29.3 × 0.8 ≈ 23.4 and far is 129.3 × 1.25 ≈ 161.7, a margin around the model's depth.
        peptideglu.gluPerspective(perspective_angle, (height != 0) ? (float)width / (float)height : 1.0, 
				(offsetZ - modelMaxSize)*0.8F, (offsetZ + modelMaxSize)*1.25F);
        peptidegl.glMatrixMode(GL.GL_MODELVIEW);
        peptidegl.glLoadIdentity();        

        // Maps pixel positions to the unit range used by mapToSphere; a width of 601 gives 1/300.
        AdjustWidth  = 1.0F / ((width  - 1.0F) * 0.5F);
        AdjustHeight = 1.0F / ((height - 1.0F) * 0.5F);
    }
    
    public void display(GLDrawable drawable) {

		if(UPDATING) { updateDisplayLists(); UPDATING = false; }

		// The projection is rebuilt for the 600x600 capture size, which gives an aspect of 1.
		if(SCREENSHOTTING)
			reshape(drawable, 0, 0, pbufferWidth, pbufferHeight);

        peptidegl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
        		
        peptidegl.glLoadIdentity();

		// Vertices pass through these in reverse order: centring on the bounding box, rotation,
		// scale and then camera offset, so the model spins about its own centre.
		peptidegl.glTranslatef(offsetX, offsetY, -offsetZ);
        peptidegl.glScalef(scalingfactor,scalingfactor,scalingfactor);
        peptidegl.glPushMatrix();

			peptidegl.glMultMatrixf(Rot4);
			peptidegl.glLightfv(GL.GL_LIGHT1, GL.GL_POSITION,  lightPosition);
			peptidegl.glFogf(GL.GL_FOG_START, offsetZ - 0.5f*modelMaxSize + fogshift);
	        peptidegl.glTranslatef(-modelXcenter, -modelYcenter, -modelZcenter);
	        peptidegl.glCallList(DLIST_PEPTIDE);

        peptidegl.glPopMatrix();
                
		// The flag is cleared first, so only this one frame is captured. dbInt must hold at least
		// 600 × 600 ints of BGRA pixels, and a read failure is only printed.
		if(SCREENSHOTTING) {
			SCREENSHOTTING = false;
			try {
				peptidegl.glReadBuffer(GL.GL_FRONT);
				peptidegl.glReadPixels(0, 0, pbufferWidth, pbufferHeight, GL.GL_BGRA, GL.GL_UNSIGNED_BYTE, dbInt.getData());
			} catch (Exception e) { 
				System.err.println( "ReadPixels: "+e.toString() );
				System.err.println( "GLError: "+peptidegl.glGetError() );
			} 
		}
    }

    public void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged) {
    }

    // Methods required for the implementation of MouseListener
    public void mousePressed(MouseEvent e) {
        prevMouseX = e.getX(); prevMouseY = e.getY(); 
        float []NewPt = {prevMouseX,prevMouseY};
        // Records where the drag starts on the sphere and the rotation in effect then, and
        // mouseDragged builds on both.
        StVec = Math3d.mapToSphere(NewPt,AdjustWidth,AdjustHeight);
        Rot3Last = Rot3Current;
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseDragged(MouseEvent e) {
        final int x = e.getX();
        final int y = e.getY();
        final Dimension size = e.getComponent().getSize();

        // Button 1 rotates. Button 3 zooms: a drag the full width to the right adds 0.25 to the
        // scale, so 100 px in a 400 px window adds 0.0625. Button 2 pans.
        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
            
			float []NewPt = {x,y};
            EnVec = Math3d.mapToSphere(NewPt,AdjustWidth,AdjustHeight);
            Vector3 Perp= new Vector3(StVec.cross(EnVec));
            Quaternion qRot = new Quaternion();
           
			// The quaternion takes its axis terms from the cross product and w from the negated
			// dot product; when the two points are nearly parallel, all four components are set to
			// zero.
			if (Perp.norm()>1.0e-5) {
                qRot.setX(Perp.get(0));
                qRot.setY(Perp.get(1));
                qRot.setZ(Perp.get(2));
                qRot.setW(-StVec.dot(EnVec));
            } else {
                qRot.setW( 0.0f); qRot.setX( 0.0f);
                qRot.setY( 0.0f); qRot.setZ( 0.0f);
            }

            Rot3Current = qRot.toRotationMatrix9(); 
            // Composes the press-time rotation with the rotation from press point to current
            // point, so the result does not drift with the number of drag events.
            Rot3Current = Math3d.multiplyMatrix9(Rot3Last,Rot3Current);

            Rot4 = Math3d.Matrix4fSetRotationFromMatrix3f(Rot3Current); 
        }
        else if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0)
            this.scalingfactor += 0.25F*((float)(x - prevMouseX)/(float)size.width + (float)(prevMouseY - y)/(float)size.height);
        
		else if ((e.getModifiers() & InputEvent.BUTTON2_MASK) != 0) {
			// A drag across the whole component moves the model 10 units on that axis; the
			// screen's y grows downward, hence prevMouseY - y.
			this.offsetX += 10f*(x - prevMouseX)/size.width;
			this.offsetY += 10f*(prevMouseY - y)/size.height;
		}

        // Updated after every drag event, so zoom and pan add small steps rather than the total
        // since the press.
        prevMouseX = x; prevMouseY = y;
    }

    public void mouseMoved(MouseEvent e) {
    }
    public void mouseClicked(MouseEvent e) {
	}
    public void mouseEntered(MouseEvent e) {
	}
    public void mouseExited(MouseEvent e) {
	}
    
    public void updateDisplayLists() {
        try {
            List<Aminoacid> aacids = chain.getResidues();

			// Values are normalized to 0 to 1 for the colour scheme: with min 2 and max 10, a
			// value of 6 maps to 0.5.
			float min = owner.Property.getMinValue(chain);
			float max = owner.Property.getMaxValue(chain);
			final float range = max - min;
			final float mid = range/2;
			float value = -1;

            peptidegl.glLineWidth(3.0f);
            // The old list is deleted before its id is replaced, so rebuilds do not leave unused
            // lists behind.
            peptidegl.glDeleteLists(DLIST_PEPTIDE,1);
            DLIST_PEPTIDE = peptidegl.glGenLists(1);
            peptidegl.glNewList(DLIST_PEPTIDE, GL.GL_COMPILE);
            // One strip runs through all residues with a colour per vertex, and smooth shading
            // blends neighbouring colours along each segment.
            peptidegl.glBegin(GL.GL_LINE_STRIP);
            for (final Aminoacid aacid : aacids) {
                if(owner.Property.isCorrect(value = owner.Property.getValue(aacid)))
					peptidegl.glColor3fv(owner.Colorscheme.getColor((value - min)/range));
				else
					peptidegl.glColor3f(1.0f, 1.0f, 1.0f);

                try {
					// Virtual mode adds one C-alpha vertex per residue. Complete mode adds every
					// backbone atom except the carbonyl oxygen, in list order. If neither flag is
					// set, nothing is drawn.
					if(BACKBONE_VIRTUAL)
						peptidegl.glVertex3fv(aacid.getCoordsOfCalpha());
					else if(BACKBONE_COMPLETE) {
						final List<Atom> atoms = aacid.getBackboneAtomsWithoutOcarbonyl();
						final int atomsubound = atoms.size();
						for(int j = 0; j < atomsubound; j++)
							peptidegl.glVertex3f(atoms.get(j).getCoordX(), atoms.get(j).getCoordY(), atoms.get(j).getCoordZ());
					}
				}
                // missing coordinates break the line strip and start a new one
                catch (NullPointerException npe) { peptidegl.glEnd(); peptidegl.glBegin(GL.GL_LINE_STRIP);  }
            }
            peptidegl.glEnd();
            peptidegl.glEndList();
		} catch (Exception e) { System.err.println("Whoops while creating display list: "+e.toString()); }
    }
	
	void updateProperty() {
		UPDATING = true;
	}

	/**
	 * The two backbone modes are set as exclusive pairs, and either choice triggers a rebuild.
	 */
	void setBackboneComplete() {
		BACKBONE_COMPLETE = true;
		BACKBONE_VIRTUAL = false;
		UPDATING = true;
	}

	void setBackboneVirtual() {
		BACKBONE_COMPLETE = false;
		BACKBONE_VIRTUAL = true;
		UPDATING = true;
	}

	public Dimension getScreenshotDims() { return new Dimension(pbufferWidth, pbufferHeight); }

	public DataBufferInt getScreenshotBuffer() { return dbInt; }
				
	/**
	 * The caller supplies the buffer and then needs a display call to fill it; getScreenshotBuffer
	 * hands back the same object.
	 */
	public void setScreenshotting(DataBufferInt dbInt) {
		this.dbInt = dbInt;
		this.SCREENSHOTTING = true;
	}

	/**
	 * Returns the field's array itself, in the form the second constructor accepts.
	 */
	public float[] getRotationMatrix() { return Rot4; }

}
