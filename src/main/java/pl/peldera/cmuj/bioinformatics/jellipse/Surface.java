package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Panel that paints its background and then lets the subclass render over it.
 */
public abstract class Surface extends JPanel {

	public abstract void render(int w, int h, Graphics2D g2);

	protected void paintComponent(Graphics g) {
		// The superclass paints the background first, so render draws over a cleared panel, not
		// the last frame.
		super.paintComponent(g);
		render(getWidth(), getHeight(), (Graphics2D) g);
	}
}
