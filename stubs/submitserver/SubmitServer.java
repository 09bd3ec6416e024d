/*
 * Stand-in for the app's submit server, which can't be had here. It takes the reports that
 * Submiterr POSTs (form fields qid and ans), keeps and prints each one, and replies
 * {"success":1} when both fields are given, {"success":0} when one is missing. The app keeps its
 * URL; the JVM's http.proxyHost/http.proxyPort point it here, and any path is served.
 *
 * Run: java -cp target/classes submitserver.SubmitServer [port]   (default 8080)
 */
package submitserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitServer {

	private final HttpServer server;
	private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

	public SubmitServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> form = new HashMap<>();
			for (String pair : body.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
			boolean complete = form.get("qid") != null && form.get("ans") != null;
			if (complete) {
				reports.add(form);
				System.out.println("report: qid=" + form.get("qid") + " ans=" + form.get("ans"));
			}
			byte[] reply = ("{\"success\":" + (complete ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The complete reports taken so far, oldest first. */
	public List<Map<String, String>> getReports() {
		return reports;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		SubmitServer s = new SubmitServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("submit server on 127.0.0.1:" + s.getPort());
	}
}
