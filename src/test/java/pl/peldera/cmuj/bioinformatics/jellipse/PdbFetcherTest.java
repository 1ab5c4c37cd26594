/*
 * Each test calls getPdbFile on a pool thread through supplyAsync, because that call returns only
 * once the window yields a file. The test thread drives the window and then reads the future. The
 * retrieval test points the standard http.proxyHost and http.proxyPort properties at a local
 * server that serves the files of the test data folder. It restores those properties and
 * System.err in a finally block, whatever the outcome.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import pdbserver.PdbServer;

/** The PDB source window: retrieval by id from the stand-in server, and a local file. */
class PdbFetcherTest {

	/**
	 * Runs on the event thread. The synthetic key release triggers the field's key listener, which
	 * judges the text; setText alone would not.
	 */
	static void type(JTextField field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			field.setText(text);
			field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_G, 'g'));
		});
	}

	@Test
	void retrievesAnIdFromTheServer() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back for the proxy setting.
		HttpServer server = PdbServer.start(0, Gui.DATA);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			CompletableFuture<PdbFile> result = CompletableFuture.supplyAsync(() -> new PdbFetcher().getPdbFile());
			PdbFetcher fetcher = Gui.window(PdbFetcher.class, f -> true);
			JTextField id = Gui.find(fetcher, JTextField.class, f -> true);

			type(id, "1a8");
			// "1a8" is one character short of an id and turns the field pink; the four-character
			// "2beg" turns it white.
			assertEquals(Color.PINK, id.getBackground());
			// Standard error is captured only now, so earlier output isn't mixed into the check.
			System.setErr(new PrintStream(printed, true));
			SwingUtilities.invokeAndWait(Gui.button(fetcher, "Retrieve from RCSB")::doClick);
			assertTrue(printed.toString().contains("Sorry, retrieval of the PDB file from RCSB failed"));
			Gui.pause(500);
			// A failed retrieval keeps the window open and leaves the future pending.
			assertTrue(fetcher.isShowing() && !result.isDone(), "still waiting for an id");

			type(id, "2beg");
			assertEquals(Color.WHITE, id.getBackground());
			SwingUtilities.invokeAndWait(Gui.button(fetcher, "Retrieve from RCSB")::doClick);
			PdbFile pdb = result.get(30, TimeUnit.SECONDS);
			assertEquals("2BEG", pdb.getPdbId());
			// 2BEG holds three chains, and A is 26 residues long.
			assertEquals("ABC", pdb.getChainsIds());
			assertEquals(26, pdb.getChain('A').length());
			// the next test looks for a new window of its own
			Gui.await(() -> !fetcher.isShowing());
		} finally {
			System.setErr(err);
			server.stop(0);
			// Cleared so that later tests in the same JVM connect directly.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	void loadsALocalFileChosenWithThePdbFilter() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			CompletableFuture<PdbFile> result = CompletableFuture.supplyAsync(() -> new PdbFetcher().getPdbFile());
			// Captured before the chooser is cancelled, so the message printed on cancel is
			// caught.
			System.setOut(new PrintStream(printed, true));
			PdbFetcher fetcher = Gui.window(PdbFetcher.class, f -> true);
			Gui.click(Gui.button(fetcher, "  Browse local file system...  "));
			// Cancelling must print a message and leave the future pending.
			JFileChooser chooser = Gui.choose(null);
			Gui.await(() -> printed.toString().contains("No file choosen!"));
			assertFalse(result.isDone());
			// Index 0 holds the chooser's accept-all filter, so the PDB filter added after it sits
			// at index 1.
			FileFilter pdbFilter = chooser.getChoosableFileFilters()[1];
			assertEquals("Protein Data Bank format protein structure file", pdbFilter.getDescription());
			// Folders are accepted as well, so the user can still navigate.
			assertTrue(pdbFilter.accept(new File(Gui.DATA, "2BEG.pdb")) && pdbFilter.accept(Gui.DATA));
			assertFalse(pdbFilter.accept(new File("pom.xml")));

			Gui.browse("1a8o.pdb");
			PdbFile pdb = result.get(30, TimeUnit.SECONDS);
			assertEquals("1A8O", pdb.getPdbId());
			assertEquals("A", pdb.getChainsIds());
			Gui.await(() -> !fetcher.isShowing());
		} finally {
			System.setOut(out);
		}
	}
}
