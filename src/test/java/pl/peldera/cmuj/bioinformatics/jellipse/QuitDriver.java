package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

/** Starts the program on 1A8O, then quits it with the key Q or, given "close", closes its window. */
class QuitDriver {
	public static void main(String[] args) throws Exception {
		new Thread(() -> jEllipse.main(new String[0])).start();
		Gui.browse("1a8o.pdb");
		jEllipse app = Gui.window(jEllipse.class, f -> true);
		Gui.pause(1500);
		// With no argument, Q is pressed; any argument closes the window instead. Either way, main
		// returns and the exit must come from the program.
		if (args.length == 0)
			Gui.key(app.glCanvasPlot, KeyEvent.VK_Q);
		else
			EventQueue.invokeLater(() -> app.dispatchEvent(new WindowEvent(app, WindowEvent.WINDOW_CLOSING)));
	}
}
