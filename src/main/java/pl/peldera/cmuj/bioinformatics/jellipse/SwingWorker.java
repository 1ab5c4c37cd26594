package pl.peldera.cmuj.bioinformatics.jellipse;

/**
 * Runs construct() on a new thread, so that long work (such as a new jEllipse, which waits for
 * the user's choice of PDB file) stays off the event thread.
 */
public abstract class SwingWorker {

	public abstract Object construct();

	public void start() {
		new Thread(new Runnable() {
			public void run() {
				// The value construct returns is dropped, and nothing joins this thread.
				construct();
			}
		}).start();
	}
}
