package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/** Finds and drives the program's windows the way a user would, and reads what they show. */
class Gui {
	/**
	 * A relative path, so the tests must run with the project root as working directory.
	 */
	static final File DATA = new File("src/test/resources/pdb");
	static Robot robot;

	static Robot robot() throws AWTException {
		if (robot == null) {
			robot = new Robot();
			// A 20 ms pause after each robot event gives the windows time to react.
			robot.setAutoDelay(20);
		}
		return robot;
	}

	static void await(BooleanSupplier condition) {
		// Polls every 100 ms for up to 30 s; a timeout fails the test as an AssertionError.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			pause(100);
		}
	}

	static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// An interrupt fails the test instead of cutting the wait short.
			throw new AssertionError(e);
		}
	}

	/** The first showing window of the type that matches. */
	static <W extends Window> W window(Class<W> type, Predicate<W> test) {
		// A one-element array, so the lambda can hand back what it found.
		Object[] found = new Object[1];
		await(() -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w)))
					found[0] = w;
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	static <C> C find(Container root, Class<C> type, Predicate<C> test) {
		// A JMenu keeps its items in its popup, so getMenuComponents is searched instead of
		// getComponents.
		for (Component c : root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents()) {
			// Depth first: a component is tested before its children.
			if (type.isInstance(c) && test.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				C inner = find((Container) c, type, test);
				if (inner != null)
					return inner;
			}
		}
		return null;
	}

	static AbstractButton button(Container root, String text) {
		AbstractButton b = find(root, AbstractButton.class, x -> text.equals(x.getText()));
		if (b == null)
			throw new AssertionError("no button " + text);
		return b;
	}

	static AbstractButton menuItem(JMenuBar bar, String text) {
		for (int i = 0; i < bar.getMenuCount(); i++) {
			AbstractButton b = find(bar.getMenu(i), AbstractButton.class, x -> text.equals(x.getText()));
			if (b != null)
				return b;
		}
		throw new AssertionError("no menu item " + text);
	}

	/** Clicks later, for buttons whose action waits in a modal dialog. */
	static void click(AbstractButton b) {
		// doClick runs later on the event thread, so the caller goes on while the action blocks in
		// a modal dialog.
		SwingUtilities.invokeLater(b::doClick);
	}

	/** The file chooser now showing; approves the file, or cancels when it is null. */
	static JFileChooser choose(File file) {
		JFileChooser chooser = find(window(Window.class, w -> find(w, JFileChooser.class, c -> true) != null),
				JFileChooser.class, c -> true);
		SwingUtilities.invokeLater(() -> {
			if (file == null)
				chooser.cancelSelection();
			else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		// Returns only once the chooser has closed, so the next step sees whatever window follows
		// it.
		await(() -> !chooser.isShowing());
		return chooser;
	}

	/** Loads a local file through the PDB source window, as "Browse local file system..." does. */
	static void browse(String name) {
		// The spaces are part of the button text and must match exactly.
		click(button(window(PdbFetcher.class, f -> true), "  Browse local file system...  "));
		choose(new File(DATA, name));
	}

	/** Clicks into the component, to give its window the focus, and presses the key. */
	static void key(Component target, int code) throws AWTException {
		Point p = target.getLocationOnScreen();
		// 5 pixels in from the top-left corner, so the click lands inside the component.
		robot().mouseMove(p.x + 5, p.y + 5);
		robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot().keyPress(code);
		robot().keyRelease(code);
	}

	static BufferedImage capture(Component c) throws AWTException {
		Rectangle r = new Rectangle(c.getLocationOnScreen(), c.getSize());
		return robot().createScreenCapture(r);
	}

	/** Bounds of the pixels that are not black (x, y, width, height), and their count. */
	static int[] drawn(BufferedImage image) {
		int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1, count = 0;
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				if (brightness(image.getRGB(x, y)) > 90) {
					minX = Math.min(minX, x);
					minY = Math.min(minY, y);
					maxX = Math.max(maxX, x);
					maxY = Math.max(maxY, y);
					count++;
				}
		return new int[] { minX, minY, maxX - minX, maxY - minY, count };
	}

	/** How many pixels differ clearly between two pictures of one size. */
	static int changed(BufferedImage a, BufferedImage b) {
		int count = 0;
		for (int y = 0; y < a.getHeight(); y++)
			for (int x = 0; x < a.getWidth(); x++) {
				int p = a.getRGB(x, y), q = b.getRGB(x, y), difference = 0;
				// Shifts 0, 8 and 16 take blue, green and red; alpha is ignored. For example, each
				// channel 31 apart sums to 93 and counts.
				for (int shift = 0; shift < 24; shift += 8)
					difference += Math.abs(((p >> shift) & 255) - ((q >> shift) & 255));
				if (difference > 90)
					count++;
			}
		return count;
	}

	static int brightness(int rgb) {
		// Sum of the three channels, from 0 to 765.
		return ((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255);
	}
}
