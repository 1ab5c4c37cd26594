/*
 * Stand-in for the RCSB server from which PdbFetcher retrieves PDB entries, which cannot be
 * reached here. It serves the PDB files of one folder to requests that reach it through the JDK's
 * proxy settings (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT): a request for <ID>.pdb.gz
 * gets the gzip of the file <id>.pdb of the folder, whatever the case of its name, and 404 when
 * the folder lacks it.
 *
 * Start: java -cp target/jellipse.jar pdbserver.PdbServer PORT FOLDER
 */
package pdbserver;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import com.sun.net.httpserver.HttpServer;

public class PdbServer {

	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String requested = new File(exchange.getRequestURI().getPath()).getName();
			File pdb = find(folder, requested.replaceFirst("\\.gz$", ""));
			if (pdb == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.sendResponseHeaders(200, 0);
				try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
					Files.copy(pdb.toPath(), out);
				}
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	static File find(File folder, String name) {
		for (File file : folder.listFiles())
			if (file.getName().equalsIgnoreCase(name))
				return file;
		return null;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Serving the PDB files of " + args[1] + " on port " + server.getAddress().getPort());
	}
}
