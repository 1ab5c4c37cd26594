/*
 * Starts QuitDriver in a child JVM built from the current java executable and classpath, and
 * writes its merged output to a temporary log. Each run must exit with code 0 within 90 seconds,
 * and the test then returns the log text so it can be searched for a message.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Quitting and closing end the program, each in a JVM of its own. */
class QuitTest {

	static String run(String... mode) throws Exception {
		File log = File.createTempFile("jellipse", ".log");
		log.deleteOnExit();
		List<String> command = new ArrayList<>(List.of(ProcessHandle.current().info().command().get(), "-cp",
				System.getProperty("java.class.path"), QuitDriver.class.getName()));
		command.addAll(List.of(mode));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
		try {
			// On a timeout, the finally block kills the child so the build doesn't hang.
			assertTrue(process.waitFor(90, TimeUnit.SECONDS), "the program exits");
		} finally {
			process.destroyForcibly();
		}
		assertEquals(0, process.exitValue());
		return Files.readString(log.toPath());
	}

	@Test
	void quitsWithTheKeyQ() throws Exception {
		assertTrue(run().contains("Thank You for using"));
	}

	@Test
	void exitsWhenTheWindowCloses() throws Exception {
		// After a window close, the log must still hold the message from loading the chain.
		assertTrue(run("close").contains("Chain 'A' read (33 aacids)."));
	}
}
