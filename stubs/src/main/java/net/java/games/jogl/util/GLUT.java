/*
 * Stand-in for JOGL 1's GLUT: bitmap text, handed on to JOGL 2's GLUT, which numbers its fonts
 * the same way and draws with the GL context current on the calling thread.
 */
package net.java.games.jogl.util;

import net.java.games.jogl.GL;

public class GLUT {
	public static final int BITMAP_HELVETICA_10 = com.jogamp.opengl.util.gl2.GLUT.BITMAP_HELVETICA_10;

	private final com.jogamp.opengl.util.gl2.GLUT glut = new com.jogamp.opengl.util.gl2.GLUT();

	public void glutBitmapCharacter(GL gl, int font, char character) {
		// The gl argument is ignored.
		glut.glutBitmapCharacter(font, character);
	}
}
