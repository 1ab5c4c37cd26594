/*
 * Stand-in for JOGL 1's GLDrawable: what the program calls on an on-screen canvas or an offscreen
 * drawable.
 */
package net.java.games.jogl;

import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

public interface GLDrawable {
	void addGLEventListener(GLEventListener listener);

	void display();

	GL getGL();

	GLU getGLU();

	Dimension getSize();

	void setRenderingThread(Thread thread);

	Thread getRenderingThread();

	void setNoAutoRedrawMode(boolean noAutoRedraw);

	void addMouseListener(MouseListener listener);

	void addMouseMotionListener(MouseMotionListener listener);

	void addMouseWheelListener(MouseWheelListener listener);
}
