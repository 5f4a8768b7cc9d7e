/*
 * Stand-in for the AppMedia ad server, not the real one: a small HTTP server on 127.0.0.1.
 * The code's fixed host reaches it through the JVM settings http.proxyHost and http.proxyPort
 * (useAsProxy()). Its answers come from its start settings:
 *   flag.do    a:<flag>,b:<adSpaceId>
 *   login.do   code:0,session:<new session> for the app id it was given, code:1,session: for any other
 *   ad.do      the ad text for an open session; 404 when the session is not open or there is no ad text
 *   logout.do  closes the session
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppMediaServer {

	private final HttpServer server;

	private final Set<String> sessions = ConcurrentHashMap.newKeySet();

	public AppMediaServer(String flag, String adSpaceId, String appId, String adText) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/add/adrequest/", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] nameValue = pair.split("=", 2);
				form.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
			}
			String path = exchange.getRequestURI().getPath();
			String session = form.get("session");
			String answer = null;
			if (path.endsWith("/flag.do")) {
				answer = "a:" + flag + ",b:" + adSpaceId;
			} else if (path.endsWith("/login.do")) {
				answer = "code:1,session:";
				if (appId.equals(form.get("appid"))) {
					session = UUID.randomUUID().toString().replace("-", "");
					sessions.add(session);
					answer = "code:0,session:" + session;
				}
			} else if (path.endsWith("/ad.do") && session != null && sessions.contains(session) && !adText.isEmpty()) {
				answer = adText;
			} else if (path.endsWith("/logout.do") && session != null) {
				sessions.remove(session);
				answer = "ok";
			}
			byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** Sends the JVM's plain HTTP requests, and with them the code's fixed host, to this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public int openSessions() {
		return sessions.size();
	}

	public void stop() {
		server.stop(0);
	}
}
