/*
 * Stand-in for the time-zone web service that ChoosePlace asks for a found place's zone (the real
 * service can't be reached here). A small HTTP server on this machine's loopback address, on a
 * free port, that answers GET <path>?location=LAT,LNG&timestamp=SECS with a TimeZoneResponse
 * whose raw_offset, in seconds, is the nautical zone of the longitude (one hour per 15 degrees).
 * Point the app at it with the "timeZoneUrl" key in MyPrefsFile, set to getUrl().
 */
package timezone;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class TimeZoneServer {
	private static final String PATH = "/maps/api/timezone/xml";

	private final HttpServer server;

	public TimeZoneServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext(PATH, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = respond(exchange.getRequestURI().getQuery()).getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	/** The service address for the "timeZoneUrl" setting. */
	public String getUrl() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
				+ server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	/** The XML answer for a query such as "location=-12.04,-77.04&timestamp=1700000000". */
	static String respond(String query) {
		String location = null;
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("location=")) {
				location = pair.substring("location=".length());
			}
		}
		String[] latLng = location == null ? new String[0] : location.split(",");
		double latitude = Double.NaN, longitude = Double.NaN;
		try {
			latitude = Double.parseDouble(latLng[0]);
			longitude = Double.parseDouble(latLng[1]);
		} catch (RuntimeException e) {
			// Left NaN, which the range check below refuses.
		}
		if (!(Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180)) {
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
					+ "<TimeZoneResponse><status>INVALID_REQUEST</status></TimeZoneResponse>\n";
		}
		// Whole hours only: -77.04 / 15 = -5.14, which gives -5 and raw_offset -18000. The real
		// service returns the place's actual zone, so half-hour zones such as +5:30 never come
		// back here. The timestamp is ignored, so dst_offset is always 0.0.
		long hours = Math.round(longitude / 15.0);
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<TimeZoneResponse>\n"
				+ " <status>OK</status>\n"
				+ " <raw_offset>" + (hours * 3600) + ".0</raw_offset>\n"
				+ " <dst_offset>0.0</dst_offset>\n"
				+ " <time_zone_id>Etc/GMT" + (hours > 0 ? "-" + hours : hours < 0 ? "+" + (-hours) : "")
				+ "</time_zone_id>\n"
				+ "</TimeZoneResponse>\n";
	}
}
