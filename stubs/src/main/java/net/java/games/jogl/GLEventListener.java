/*
 * Stand-in for JOGL 1's GLEventListener: the callbacks a GLDrawable makes to its renderers.
 */
package net.java.games.jogl;

public interface GLEventListener {
	void init(GLDrawable drawable);

	void display(GLDrawable drawable);

	void reshape(GLDrawable drawable, int x, int y, int width, int height);

	void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged);
}
