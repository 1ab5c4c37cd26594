/*
 * Stand-in for JOGL 1's GLDrawableFactory: makes the canvases, and hands a JOGL 1 listener on to
 * a JOGL 2 drawable.
 */
package net.java.games.jogl;

import com.jogamp.opengl.GLAutoDrawable;

public class GLDrawableFactory {
	private static final GLDrawableFactory factory = new GLDrawableFactory();

	public static GLDrawableFactory getFactory() {
		return factory;
	}

	public GLCanvas createGLCanvas(GLCapabilities capabilities) {
		return new GLCanvas(capabilities);
	}

	/** A JOGL 2 listener that calls the JOGL 1 listener with the drawable the program knows. */
	static com.jogamp.opengl.GLEventListener forward(final GLDrawable drawable, final GLEventListener listener) {
		return new com.jogamp.opengl.GLEventListener() {
			public void init(GLAutoDrawable auto) {
				listener.init(drawable);
			}

			public void display(GLAutoDrawable auto) {
				listener.display(drawable);
			}

			public void reshape(GLAutoDrawable auto, int x, int y, int width, int height) {
				listener.reshape(drawable, x, y, width, height);
			}

			// Does nothing, and displayChanged is never called, unlike JOGL 1.
			public void dispose(GLAutoDrawable auto) {
			}
		};
	}
}
