/*
 * Stand-in for JOGL 1's pbuffer: a JOGL 2 offscreen (pbuffer) drawable of a fixed size. It gets
 * no mouse events.
 */
package net.java.games.jogl;

import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import com.jogamp.opengl.GLOffscreenAutoDrawable;

class GLPbuffer implements GLDrawable {
	private final GLOffscreenAutoDrawable pbuffer;
	private Thread renderingThread;

	GLPbuffer(GLCapabilities capabilities, int width, int height) {
		capabilities.setOnscreen(false);
		capabilities.setPBuffer(true);
		pbuffer = com.jogamp.opengl.GLDrawableFactory.getFactory(capabilities.getGLProfile())
				.createOffscreenAutoDrawable(null, capabilities, null, width, height);
	}

	public void addGLEventListener(GLEventListener listener) {
		pbuffer.addGLEventListener(GLDrawableFactory.forward(this, listener));
	}

	public void display() {
		pbuffer.display();
	}

	public GL getGL() {
		return new GL(pbuffer.getGL().getGL2());
	}

	public GLU getGLU() {
		return new GLU();
	}

	public Dimension getSize() {
		return new Dimension(pbuffer.getSurfaceWidth(), pbuffer.getSurfaceHeight());
	}

	/**
	 * Only stored; no context is bound to the thread.
	 */
	public void setRenderingThread(Thread thread) {
		renderingThread = thread;
	}

	public Thread getRenderingThread() {
		return renderingThread;
	}

	public void setNoAutoRedrawMode(boolean noAutoRedraw) {
	}

	public void addMouseListener(MouseListener listener) {
	}

	public void addMouseMotionListener(MouseMotionListener listener) {
	}

	public void addMouseWheelListener(MouseWheelListener listener) {
	}
}
