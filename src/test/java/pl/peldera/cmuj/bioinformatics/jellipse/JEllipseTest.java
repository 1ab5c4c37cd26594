/*
 * Drives one main window, started once before all tests, and judges it by pixels read from the
 * screen or painted off-screen and by the chain values it exposes. The tests run in their stated
 * order and share that window, so each one inherits the rotation, pan, scale, fog, property and
 * colour scheme left by the ones before it. Screen captures need the window visible and uncovered.
 * The last test opens a second window and hides the shared one, so it has to stay last.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;

/** The main window as a user drives it, on chain B of 2BEG chosen from a local file. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class JEllipseTest {
	/**
	 * Shared by every test. Later assertions depend on the state that earlier tests leave in it.
	 */
	static jEllipse app;

	/**
	 * JUnit makes one folder for the whole class. The export test counts its files, so nothing
	 * else may write there.
	 */
	@TempDir
	static Path dir;

	@BeforeAll
	static void start() {
		// main runs on its own thread, so this one stays free to drive the PDB source window and
		// the chain dialog that it opens.
		new Thread(() -> jEllipse.main(new String[0])).start();
		Gui.browse("2BEG.pdb");
		// 2BEG holds chains A, B and C. Pressing B picks the chain that the first test checks.
		Gui.click(Gui.button(Gui.window(ChainChooser.class, c -> true), "B"));
		app = Gui.window(jEllipse.class, f -> true);
		// Gives both canvases time to paint before any pixel is read.
		Gui.pause(2000);
	}

	/**
	 * The pause lets a change that was just made reach the screen before the grab.
	 */
	static BufferedImage molecule() throws Exception {
		Gui.pause(500);
		return Gui.capture(app.glCanvasMolecule);
	}

	/** Drags from the centre of the 3D view. */
	static void drag(int buttons, int dx, int dy) throws Exception {
		Robot robot = Gui.robot();
		Point p = app.glCanvasMolecule.getLocationOnScreen();
		// The pointer starts at the centre, so the arcball maps it near the middle of the sphere.
		int x = p.x + app.glCanvasMolecule.getWidth() / 2, y = p.y + app.glCanvasMolecule.getHeight() / 2;
		robot.mouseMove(x, y);
		// A zero button mask only moves the pointer, which puts it over the view before the wheel
		// turns.
		if (buttons == 0)
			return;
		robot.mousePress(buttons);
		// Ten steps rather than one jump, so the handlers see a series of motion events. With dx
		// of 60, each step moves 6 pixels.
		for (int i = 1; i <= 10; i++)
			robot.mouseMove(x + dx * i / 10, y + dy * i / 10);
		robot.mouseRelease(buttons);
	}

	/**
	 * Counts pixels whose blue channel exceeds 120, whatever their red and green are.
	 */
	static int bluish(BufferedImage image) {
		int count = 0;
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				if ((image.getRGB(x, y) & 255) > 120)
					count++;
		return count;
	}

	static BufferedImage paint(Component panel) throws Exception {
		// Painting on the event thread into an image reads the panel's output even when the panel
		// is covered, which a screen capture cannot do.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> panel.paint(image.createGraphics()));
		return image;
	}

	/** Whether a pixel of the colour lies within 2 pixels of (x, y). */
	static boolean near(BufferedImage image, float x, float y, int rgb) {
		// The plus-or-minus 2 window absorbs rounding in the panel's own arithmetic. A point
		// closer than 2 pixels to the image edge makes getRGB throw.
		for (int i = -2; i <= 2; i++)
			for (int j = -2; j <= 2; j++)
				if ((image.getRGB(Math.round(x) + i, Math.round(y) + j) & 0xffffff) == rgb)
					return true;
		return false;
	}

	@Test
	@Order(1)
	void analysesTheChosenChain() {
		assertTrue(app.getTitle().endsWith(" @ 2BEG[B] - Ln(R) measured vs expected"));
		assertEquals('B', app.chain.getId());
		assertEquals(26, app.chain.length());
		Aminoacid residue = app.chain.getResidue(12);
		float v = residue.getAvgDihedralAngle();
		// The expected ln R at v is 0.00034 v^2 - 0.02009 v + 0.848, and the deviation is that
		// value minus the measured one.
		assertTrue(v > 0 && v <= 180);
		assertTrue(residue.getLnRadiusOfCurvature() > 0);
		assertEquals(0.00034F * v * v - 0.02009F * v + 0.848F - residue.getLnRadiusOfCurvature(), residue.getDeviation(), 1e-4);
		assertEquals(Math.abs(residue.getDeviation()), residue.getAbsDeviation(), 1e-6);
	}

	@Test
	@Order(2)
	void drawsTheBackboneThatTheMouseTurnsPansScalesAndFogs() throws Exception {
		// Index 4 is the count of non-black pixels; indices 0 to 3 give their bounds.
		int[] shape = Gui.drawn(molecule());
		assertTrue(shape[4] > 300, "backbone drawn");

		drag(InputEvent.BUTTON1_DOWN_MASK, 60, 0);
		// Only the sign of one entry is checked, with a 0.2 margin, so the exact angle of the drag
		// doesn't matter.
		float[] rotation = app.StructureRer.getRotationMatrix();
		assertTrue(rotation[8] > 0.2f, "dragging right turns the near side to the right");
		drag(InputEvent.BUTTON1_DOWN_MASK, 0, 60);
		rotation = app.StructureRer.getRotationMatrix();
		assertTrue(rotation[9] < -0.2f, "dragging down turns the near side down");

		shape = Gui.drawn(molecule());
		// A middle drag of 300 pixels to the right must move the leftmost drawn pixel more than 20
		// pixels.
		drag(InputEvent.BUTTON2_DOWN_MASK, 300, 0);
		int[] panned = Gui.drawn(molecule());
		assertTrue(panned[0] > shape[0] + 20, "middle drag pans");

		// A right drag up and to the right must make the drawn height grow by more than 15
		// percent.
		drag(InputEvent.BUTTON3_DOWN_MASK, 200, -200);
		int[] scaled = Gui.drawn(molecule());
		assertTrue(scaled[3] > panned[3] * 1.15, "right drag scales");

		// Taken before the wheel turns, so it shows the fog left by the earlier drags.
		BufferedImage fogged = molecule();
		drag(0, 0, 0);
		Gui.robot().mouseWheel(5);
		// At 622 by 369 pixels, a brightness sum is at most 229518 * 765 = 175581270, which fits
		// in an int.
		int sum = 0, before = 0;
		BufferedImage clear = molecule();
		for (int y = 0; y < clear.getHeight(); y++)
			for (int x = 0; x < clear.getWidth(); x++) {
				sum += Gui.brightness(clear.getRGB(x, y));
				before += Gui.brightness(fogged.getRGB(x, y));
			}
		assertTrue(sum > before, "the wheel moves the fog away");
	}

	@Test
	@Order(3)
	void plotsTheProfileWithAxisLabels() throws Exception {
		BufferedImage plot = Gui.capture(app.glCanvasPlot);
		int labels = 0, line = 0;
		for (int y = 0; y < plot.getHeight(); y++)
			for (int x = 0; x < plot.getWidth(); x++) {
				int rgb = plot.getRGB(x, y) & 0xffffff;
				// Labels are the grey pixels in the 16 leftmost columns. The profile is counted by
				// its pixels whose red and green differ, which rules out greys and black.
				if (x < 16 && rgb == 0x737373)
					labels++;
				if (((rgb >> 16) & 255) != ((rgb >> 8) & 255))
					line++;
			}
		assertTrue(labels > 10, "labels of the value axis");
		assertTrue(line > 100, "the coloured profile");
	}

	@Test
	@Order(4)
	void mapsPhiAndPsi() throws Exception {
		BufferedImage map = paint(app.jPanelRamachandranMap);
		assertEquals(0, map.getRGB(3, 3) & 0xffffff);
		// The map spans 360 degrees between 15-pixel margins, with phi = -180 at the left and psi
		// = 180 at the top. At a width of 390, phi -120 and psi 130 land at (75, 65).
		float degree = (map.getWidth() - 30) / 360f;
		Aminoacid residue = app.chain.getResidue(5);
		assertTrue(residue.getPhiAngle() < -60 && residue.getPsiAngle() > 90, "a strand residue");
		// The residue's dot must lie within 2 pixels of where the scale puts it.
		assertTrue(near(map, 15 + degree * (180 + residue.getPhiAngle()), 15 + degree * (180 - residue.getPsiAngle()), 0xc0c0c0));
	}

	@Test
	@Order(5)
	void plotsLnRAgainstVWithTheBoundaryCurve() throws Exception {
		BufferedImage plot = paint(app.jPanelLnRvsVPlot);
		// The x axis spans V from 0 to 180 and the y axis spans ln R from 0 to 10, both inside
		// 15-pixel margins.
		float xunit = (plot.getWidth() - 30) / 180f, yunit = (plot.getHeight() - 30) / 10f;
		// 1.7939 is the expected ln R at V = 90: 0.00034*8100 - 0.02009*90 + 0.848 = 2.754 -
		// 1.8081 + 0.848.
		assertTrue(near(plot, 15 + 90 * xunit, 15 + yunit * (10 - 1.7939f), 0x606060), "the curve at V = 90");
		Aminoacid residue = app.chain.getResidue(5);
		assertTrue(near(plot, 15 + xunit * residue.getAvgDihedralAngle(), 15 + yunit * (10 - residue.getLnRadiusOfCurvature()), 0xc0c0c0));
	}

	@Test
	@Order(6)
	void highlightsThePropertyOfTheKey() throws Exception {
		BufferedImage molecule = molecule(), plot = Gui.capture(app.glCanvasPlot);
		// The key goes to the plot canvas after a click that gives its window the focus. R selects
		// the Ln(R) property.
		Gui.key(app.glCanvasPlot, KeyEvent.VK_R);
		Gui.await(() -> app.getTitle().endsWith(" - Ln(R)"));
		assertTrue(app.Property instanceof LnCurvature);
		Gui.pause(500);
		// Both the profile and the 3D colours must change clearly once the property switches.
		assertTrue(Gui.changed(plot, Gui.capture(app.glCanvasPlot)) > 500, "the plot follows");
		assertTrue(Gui.changed(molecule, molecule()) > 300, "the colours follow");
		Gui.key(app.glCanvasPlot, KeyEvent.VK_V);
		Gui.await(() -> app.getTitle().endsWith(" - V angle"));
		Gui.key(app.glCanvasPlot, KeyEvent.VK_A);
		Gui.await(() -> app.getTitle().endsWith(" - Abs( Ln(R) measured vs expected )"));
		Gui.key(app.glCanvasPlot, KeyEvent.VK_D);
		Gui.await(() -> app.getTitle().endsWith(" - Ln(R) measured vs expected"));
	}

	@Test
	@Order(7)
	void switchesTheColours() throws Exception {
		// Baseline under the scheme that the earlier tests left in force.
		int redGreen = bluish(molecule());
		Gui.menuItem(app.getJMenuBar(), "Pink/blue").doClick();
		assertTrue(app.Colorscheme instanceof PinkBlue);
		assertTrue(bluish(molecule()) > redGreen + 100);
		Gui.menuItem(app.getJMenuBar(), "Red/green").doClick();
		// Switching back must bring the blue count close to the baseline again.
		assertTrue(bluish(molecule()) < redGreen + 50);
	}

	@Test
	@Order(8)
	void drawsTheCompleteOrTheVirtualBackbone() throws Exception {
		// The current look is taken as the virtual backbone. The final equality needs the view to
		// stay still while the two backbones are switched.
		BufferedImage virtual = molecule();
		Gui.menuItem(app.getJMenuBar(), "Backbone - complete ").doClick();
		assertTrue(Gui.changed(virtual, molecule()) > 1000);
		Gui.menuItem(app.getJMenuBar(), "Backbone - virtual").doClick();
		assertEquals(0, Gui.changed(virtual, molecule()));
	}

	@Test
	@Order(9)
	void refreshesAndGoesFullscreenAndBack() throws Exception {
		// Refresh must restore the canvas size set by the layout, whatever bounds it was given.
		SwingUtilities.invokeAndWait(() -> app.glCanvasMolecule.setBounds(0, 0, 10, 10));
		Gui.menuItem(app.getJMenuBar(), "Refresh").doClick();
		assertEquals(new Dimension(622, 369), app.glCanvasMolecule.getSize());

		// F toggles full screen. The test waits for an undecorated frame as wide as the screen,
		// then for the decorated 800-pixel frame after the second press.
		Gui.key(app.glCanvasPlot, KeyEvent.VK_F);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Gui.await(() -> app.isUndecorated() && app.getWidth() == screen.width && app.isShowing());
		Gui.pause(1000);
		Gui.key(app.glCanvasPlot, KeyEvent.VK_F);
		Gui.await(() -> !app.isUndecorated() && app.getWidth() == 800 && app.isShowing());
		Gui.pause(1000);
		// The view must be drawn again after the frame has been rebuilt twice.
		assertTrue(Gui.drawn(molecule())[4] > 300, "drawn again after the switch");
	}

	@Test
	@Order(10)
	void exportsTheStructureAndTheProfileAsPng() throws Exception {
		File file = dir.resolve("structure.png").toFile();
		// The click is deferred, because the export action waits in a modal file chooser.
		Gui.click(Gui.menuItem(app.getJMenuBar(), "Export structure as PNG..."));
		Gui.choose(file);
		Gui.await(file::exists);
		Gui.pause(500);
		BufferedImage image = ImageIO.read(file);
		// The exported structure image is 600 pixels wide, whatever size the canvas shows.
		assertEquals(600, image.getWidth());
		assertTrue(Gui.drawn(image)[4] > 300);

		// the same name again: the overwrite question, answered Cancel, keeps the file
		byte[] kept = Files.readAllBytes(file.toPath());
		Gui.menuItem(app.getJMenuBar(), "Pink/blue").doClick();
		Gui.click(Gui.menuItem(app.getJMenuBar(), "Export structure as PNG..."));
		Gui.choose(file);
		JOptionPane question = Gui.find(Gui.window(Window.class, w -> Gui.find(w, JOptionPane.class, p -> true) != null), JOptionPane.class, p -> true);
		// Setting the value to CANCEL_OPTION closes the question as the Cancel button would.
		SwingUtilities.invokeAndWait(() -> question.setValue(JOptionPane.CANCEL_OPTION));
		Gui.pause(500);
		assertArrayEquals(kept, Files.readAllBytes(file.toPath()));
		// and closed with its window's close button, it keeps the file too
		Gui.click(Gui.menuItem(app.getJMenuBar(), "Export structure as PNG..."));
		Gui.choose(file);
		Window closed = Gui.window(Window.class, w -> Gui.find(w, JOptionPane.class, p -> true) != null);
		// WINDOW_CLOSING acts like the title bar's close button.
		SwingUtilities.invokeAndWait(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
		Gui.pause(500);
		assertArrayEquals(kept, Files.readAllBytes(file.toPath()));

		File plot = dir.resolve("plot.png").toFile();
		Gui.click(Gui.menuItem(app.getJMenuBar(), "Export profile as PNG..."));
		// A cancelled chooser must write nothing. The file count at the end checks this.
		Gui.choose(null);
		Gui.click(Gui.menuItem(app.getJMenuBar(), "Export profile as PNG..."));
		Gui.choose(plot);
		Gui.await(plot::exists);
		Gui.pause(500);
		image = ImageIO.read(plot);
		// The profile image is 180 pixels high.
		assertEquals(180, image.getHeight());
		assertTrue(Gui.drawn(image)[4] > 300);
		assertEquals(2, dir.toFile().list().length, "the cancelled dialog saved nothing");
	}

	@Test
	@Order(11)
	void showsUsageReferencesAndAbout() {
		Gui.menuItem(app.getJMenuBar(), "Usage").doClick();
		// Each window is disposed, so the later window searches don't find it.
		Gui.window(Quickinfo.class, w -> true).dispose();
		Gui.menuItem(app.getJMenuBar(), "References").doClick();
		Gui.window(References.class, w -> true).dispose();
		Gui.menuItem(app.getJMenuBar(), "About").doClick();
		About about = Gui.window(About.class, w -> true);
		// The logo must have loaded as an image with a positive width.
		assertTrue(Gui.find(about, JLabel.class, l -> l.getIcon() != null).getIcon().getIconWidth() > 0, "the logo");
		about.dispose();
	}

	@Test
	@Order(12)
	void loadsAnotherFileInANewWindow() {
		Gui.click(Gui.menuItem(app.getJMenuBar(), "Load another..."));
		// 1A8O has only chain A, and no chain is picked here.
		Gui.browse("1a8o.pdb");
		jEllipse next = Gui.window(jEllipse.class, f -> f != app);
		// The old window must be hidden once the new one opens.
		assertFalse(app.isShowing());
		Gui.await(() -> next.getTitle().endsWith(" @ 1A8O[A] - Ln(R) measured vs expected"));
		assertEquals(33, next.chain.length());
	}
}
