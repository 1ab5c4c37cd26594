/*
 * Stand-in for JOGL 1's GLCapabilities: JOGL 2's capabilities for the fixed-function GL2 profile.
 */
package net.java.games.jogl;

import com.jogamp.opengl.GLProfile;

public class GLCapabilities extends com.jogamp.opengl.GLCapabilities {
	/**
	 * Always the GL2 profile.
	 */
	public GLCapabilities() {
		super(GLProfile.get(GLProfile.GL2));
	}
}
