/*
 * Stand-in for JOGL 1's GLCanvas: a panel filled by a JOGL 2 GLCanvas, to which it hands on the
 * rendering and the mouse listeners.
 */
package net.java.games.jogl;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

public class GLCanvas extends Panel implements GLDrawable {
	private final com.jogamp.opengl.awt.GLCanvas canvas;
	private Thread renderingThread;

	GLCanvas(GLCapabilities capabilities) {
		super(new BorderLayout());
		canvas = new com.jogamp.opengl.awt.GLCanvas(capabilities);
		add(canvas);
	}

	public void addGLEventListener(GLEventListener listener) {
		canvas.addGLEventListener(GLDrawableFactory.forward(this, listener));
	}

	public void display() {
		canvas.display();
	}

	public GL getGL() {
		return new GL(canvas.getGL().getGL2());
	}

	public GLU getGLU() {
		return new GLU();
	}

	/**
	 * Only stored, whereas JOGL 1 made the context current on this thread.
	 */
	public void setRenderingThread(Thread thread) {
		renderingThread = thread;
	}

	public Thread getRenderingThread() {
		return renderingThread;
	}

	public void setNoAutoRedrawMode(boolean noAutoRedraw) {
		canvas.setIgnoreRepaint(noAutoRedraw);
	}

	public synchronized void addMouseListener(MouseListener listener) {
		canvas.addMouseListener(listener);
	}

	public synchronized void addMouseMotionListener(MouseMotionListener listener) {
		canvas.addMouseMotionListener(listener);
	}

	public synchronized void addMouseWheelListener(MouseWheelListener listener) {
		canvas.addMouseWheelListener(listener);
	}

	/** An offscreen drawable of the given size, single-buffered when the capabilities ask. */
	public GLDrawable createOffscreenDrawable(GLCapabilities capabilities, int width, int height) {
		return new GLPbuffer(capabilities, width, height);
	}
}
