// A plain stand-in for the ad service that com.bw.appmedia talks to; the real one can't be had.
// Start: java stubs/AdServer.java PORT DIR
// A POST ("type=..&aid=..&test=..") is answered with DIR/ad<type>.json, or "fail" with status 404
// when there is none; a GET of /NAME serves DIR/NAME (images, pages).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdServer {
	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		Path dir = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring(1);
			if (exchange.getRequestMethod().equals("POST")) {
				String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				String type = "";
				for (String pair : request.split("&"))
					if (pair.startsWith("type="))
						type = pair.substring(5);
				name = "ad" + type + ".json";
				System.out.println("POST " + request + " -> " + name);
			}
			Path file = dir.resolve(name);
			if (Files.isRegularFile(file))
				send(exchange, 200, Files.readAllBytes(file), Files.probeContentType(file));
			else
				send(exchange, 404, "fail".getBytes(StandardCharsets.UTF_8), null);
		});
		server.start();
		System.out.println("ad server on port " + port + ", serving " + dir.toAbsolutePath());
	}

	private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		// The app reads a text answer as UTF-8 once it has a Content-Type.
		exchange.getResponseHeaders().add("Content-Type", type == null ? "text/plain; charset=utf-8" : type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
