/*
 * Stand-in for JOGL 1's GLException, handed on to JOGL 2's.
 */
package net.java.games.jogl;

public class GLException extends com.jogamp.opengl.GLException {
	public GLException(String message) {
		super(message);
	}
}
