/*
 * Stand-in for the JOGL 1 API (net.java.games.jogl), which no registry serves: the calls the
 * program makes, handed on to JOGL 2 (com.jogamp.opengl.GL2). Arrays passed without an offset are
 * read from index 0.
 */
package net.java.games.jogl;

import java.nio.IntBuffer;

import com.jogamp.opengl.GL2;

/**
 * In JOGL 1 the library supplies the implementation of GL. In this stub GL is a class that wraps a
 * JOGL 2 GL2 and passes each call straight on, and only code in this package can construct one.
 */
public class GL {
	public static final int GL_AMBIENT = GL2.GL_AMBIENT;
	public static final int GL_AMBIENT_AND_DIFFUSE = GL2.GL_AMBIENT_AND_DIFFUSE;
	public static final int GL_BGRA = GL2.GL_BGRA;
	public static final int GL_BLEND = GL2.GL_BLEND;
	public static final int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
	public static final int GL_COLOR_MATERIAL = GL2.GL_COLOR_MATERIAL;
	public static final int GL_COMPILE = GL2.GL_COMPILE;
	public static final int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
	public static final int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
	public static final int GL_DIFFUSE = GL2.GL_DIFFUSE;
	public static final int GL_FASTEST = GL2.GL_FASTEST;
	public static final int GL_FOG = GL2.GL_FOG;
	public static final int GL_FOG_COLOR = GL2.GL_FOG_COLOR;
	public static final int GL_FOG_END = GL2.GL_FOG_END;
	public static final int GL_FOG_HINT = GL2.GL_FOG_HINT;
	public static final int GL_FOG_MODE = GL2.GL_FOG_MODE;
	public static final int GL_FOG_START = GL2.GL_FOG_START;
	public static final int GL_FRONT = GL2.GL_FRONT;
	public static final int GL_LEQUAL = GL2.GL_LEQUAL;
	public static final int GL_LIGHT1 = GL2.GL_LIGHT1;
	public static final int GL_LIGHTING = GL2.GL_LIGHTING;
	public static final int GL_LINEAR = GL2.GL_LINEAR;
	public static final int GL_LINES = GL2.GL_LINES;
	public static final int GL_LINE_LOOP = GL2.GL_LINE_LOOP;
	public static final int GL_LINE_SMOOTH = GL2.GL_LINE_SMOOTH;
	public static final int GL_LINE_SMOOTH_HINT = GL2.GL_LINE_SMOOTH_HINT;
	public static final int GL_LINE_STRIP = GL2.GL_LINE_STRIP;
	public static final int GL_MODELVIEW = GL2.GL_MODELVIEW;
	public static final int GL_NICEST = GL2.GL_NICEST;
	public static final int GL_ONE_MINUS_SRC_ALPHA = GL2.GL_ONE_MINUS_SRC_ALPHA;
	public static final int GL_PERSPECTIVE_CORRECTION_HINT = GL2.GL_PERSPECTIVE_CORRECTION_HINT;
	public static final int GL_POSITION = GL2.GL_POSITION;
	public static final int GL_PROJECTION = GL2.GL_PROJECTION;
	public static final int GL_SMOOTH = GL2.GL_SMOOTH;
	public static final int GL_SPECULAR = GL2.GL_SPECULAR;
	public static final int GL_SRC_ALPHA = GL2.GL_SRC_ALPHA;
	public static final int GL_UNSIGNED_BYTE = GL2.GL_UNSIGNED_BYTE;

	private final GL2 gl;

	GL(GL2 gl) {
		this.gl = gl;
	}

	public void glBegin(int mode) {
		gl.glBegin(mode);
	}

	public void glBlendFunc(int sfactor, int dfactor) {
		gl.glBlendFunc(sfactor, dfactor);
	}

	public void glCallList(int list) {
		gl.glCallList(list);
	}

	public void glClear(int mask) {
		gl.glClear(mask);
	}

	public void glClearColor(float red, float green, float blue, float alpha) {
		gl.glClearColor(red, green, blue, alpha);
	}

	public void glClearDepth(double depth) {
		gl.glClearDepth(depth);
	}

	public void glColor3f(float red, float green, float blue) {
		gl.glColor3f(red, green, blue);
	}

	public void glColor3fv(float[] v) {
		gl.glColor3fv(v, 0);
	}

	public void glColor4fv(float[] v) {
		gl.glColor4fv(v, 0);
	}

	public void glColorMaterial(int face, int mode) {
		gl.glColorMaterial(face, mode);
	}

	public void glDeleteLists(int list, int range) {
		gl.glDeleteLists(list, range);
	}

	public void glDepthFunc(int func) {
		gl.glDepthFunc(func);
	}

	public void glEnable(int cap) {
		gl.glEnable(cap);
	}

	public void glEnd() {
		gl.glEnd();
	}

	public void glEndList() {
		gl.glEndList();
	}

	public void glFogf(int pname, float param) {
		gl.glFogf(pname, param);
	}

	public void glFogfv(int pname, float[] params) {
		gl.glFogfv(pname, params, 0);
	}

	public void glFogi(int pname, int param) {
		gl.glFogi(pname, param);
	}

	public int glGenLists(int range) {
		return gl.glGenLists(range);
	}

	public int glGetError() {
		return gl.glGetError();
	}

	public void glHint(int target, int mode) {
		gl.glHint(target, mode);
	}

	public void glLightfv(int light, int pname, float[] params) {
		gl.glLightfv(light, pname, params, 0);
	}

	public void glLineWidth(float width) {
		gl.glLineWidth(width);
	}

	public void glLoadIdentity() {
		gl.glLoadIdentity();
	}

	public void glMaterialfv(int face, int pname, float[] params) {
		gl.glMaterialfv(face, pname, params, 0);
	}

	public void glMatrixMode(int mode) {
		gl.glMatrixMode(mode);
	}

	public void glMultMatrixf(float[] m) {
		gl.glMultMatrixf(m, 0);
	}

	public void glNewList(int list, int mode) {
		gl.glNewList(list, mode);
	}

	public void glPopMatrix() {
		gl.glPopMatrix();
	}

	public void glPushMatrix() {
		gl.glPushMatrix();
	}

	public void glRasterPos2f(float x, float y) {
		gl.glRasterPos2f(x, y);
	}

	public void glReadBuffer(int mode) {
		gl.glReadBuffer(mode);
	}

	public void glReadPixels(int x, int y, int width, int height, int format, int type, int[] pixels) {
		gl.glReadPixels(x, y, width, height, format, type, IntBuffer.wrap(pixels));
	}

	public void glScalef(float x, float y, float z) {
		gl.glScalef(x, y, z);
	}

	public void glShadeModel(int mode) {
		gl.glShadeModel(mode);
	}

	public void glTranslatef(float x, float y, float z) {
		gl.glTranslatef(x, y, z);
	}

	public void glVertex2f(float x, float y) {
		gl.glVertex2f(x, y);
	}

	public void glVertex3f(float x, float y, float z) {
		gl.glVertex3f(x, y, z);
	}

	public void glVertex3fv(float[] v) {
		gl.glVertex3fv(v, 0);
	}
}
