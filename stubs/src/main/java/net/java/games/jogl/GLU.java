/*
 * Stand-in for JOGL 1's GLU: the two calls the program makes, handed on to JOGL 2's GLU, which
 * works on the GL context current on the calling thread.
 */
package net.java.games.jogl;

public class GLU {
	private final com.jogamp.opengl.glu.GLU glu = new com.jogamp.opengl.glu.GLU();

	public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
		// Narrowed to float, unlike JOGL 1's doubles.
		glu.gluPerspective((float) fovy, (float) aspect, (float) zNear, (float) zFar);
	}

	public void gluOrtho2D(double left, double right, double bottom, double top) {
		glu.gluOrtho2D((float) left, (float) right, (float) bottom, (float) top);
	}
}
