// Stand-in for the app's backend (the ad-config server behind AdHelper's fixed address, not reachable here):
// a small file server on the loopback interface. GET /api/ad_config answers files/ad_config.json with
// {{BASE_URL}} replaced by this server's own base URL; GET or HEAD /files/<name> serves a file of the folder,
// with Range requests (206 + Content-Range) so okdownload can fetch it.
// Run: java -cp <classes> backend.BackendServer [port] [files folder]; in-process: BackendServer.start(port), stop().
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All state is static: at most one server per JVM, set up by the synchronized start and torn down
 * by stop.
 */
public final class BackendServer {

    /** The folder served when none is given, relative to the project directory. */
    public static final String DEFAULT_FOLDER = "stubs/backend/files";

    /**
     * One byte range, either bound optional: "bytes=100-" means from 100 on, "bytes=-500" the last
     * 500. A multi-range header such as "bytes=0-1,5-9" does not match and gets the whole file
     * with 200.
     */
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /**
     * Set together by start and cleared together by stop; the handlers read baseUrl when they
     * build the config.
     */
    private static HttpServer server;
    private static String baseUrl;

    private BackendServer() {
    }

    public static void main(String[] args) throws IOException {
        // Without arguments: port 8080 and DEFAULT_FOLDER, resolved against the working directory.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : DEFAULT_FOLDER);
        System.out.println("Backend serving " + folder.getAbsolutePath() + " at " + start(port, folder));
    }

    /** Starts the server on the port (0 picks a free one) and returns its base URL, e.g. http://127.0.0.1:8080. */
    public static String start(int port) throws IOException {
        return start(port, new File(DEFAULT_FOLDER));
    }

    public static synchronized String start(int port, File folder) throws IOException {
        // A second start without stop throws, so a running server must be stopped before another
        // is started.
        if (server != null) {
            throw new IllegalStateException("already running at " + baseUrl);
        }
        // Bound to the loopback address only; a backlog of 0 leaves the system default.
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer created = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        // Contexts match by path prefix, so /api/ad_config/x also reaches sendConfig, while /files
        // without the slash matches neither.
        created.createContext("/api/ad_config", exchange -> handle(exchange, () -> sendConfig(exchange, folder)));
        created.createContext("/files/", exchange -> handle(exchange, () -> sendFile(exchange, folder)));
        created.start();
        server = created;
        baseUrl = "http://" + loopback.getHostAddress() + ":" + created.getAddress().getPort();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            // A delay of 0 closes at once, without waiting for exchanges in progress.
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    private interface Reply {
        void send() throws IOException;
    }

    private static void handle(HttpExchange exchange, Reply reply) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            // Any other method gets 405; a length of -1 means no body.
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                reply.send();
            }
        } finally {
            // Closing in finally ends the exchange even when the reply throws.
            exchange.close();
        }
    }

    private static void sendConfig(HttpExchange exchange, File folder) throws IOException {
        File file = new File(folder, "ad_config.json");
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        // The file is read on each request, so edits show at once; every placeholder becomes this
        // server's address, so URLs in the config lead back to /files here.
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{{BASE_URL}}", baseUrl);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length counts UTF-8 bytes, not chars: "经典" is 2 chars but 6 bytes.
        sendBody(exchange, 200, body.length, out -> out.write(body));
    }

    private static void sendFile(HttpExchange exchange, File folder) throws IOException {
        // getPath is already decoded, so an encoded %2F arrives here as a slash and gets 404
        // below.
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(folder, name);
        // Only plain names of the folder itself are served.
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        long total = file.length();
        long start = 0;
        long end = total - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
        if (matcher != null && matcher.matches() && !(matcher.group(1).isEmpty() && matcher.group(2).isEmpty())) {
            // For a 1000-byte file, bytes=-300 gives 700 to 999, and bytes=-5000 is clamped to
            // start at 0.
            if (matcher.group(1).isEmpty()) {
                // bytes=-N: the last N bytes
                start = Math.max(0, total - Long.parseLong(matcher.group(2)));
            } else {
                start = Long.parseLong(matcher.group(1));
                if (!matcher.group(2).isEmpty()) {
                    // An end past the file is clamped: bytes=900-5000 on 1000 bytes gives 900 to
                    // 999.
                    end = Math.min(end, Long.parseLong(matcher.group(2)));
                }
            }
            if (start >= total || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + total);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + total);
        }
        // Sent with both 200 and 206, so clients such as okdownload learn that ranged requests
        // work.
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", contentType(name));
        final long from = start;
        // Inclusive bounds: 900 to 999 is 100 bytes; an empty file gives end -1 and length 0.
        final long length = end - start + 1;
        sendBody(exchange, status, length, out -> {
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                in.seek(from);
                byte[] buffer = new byte[8192];
                long left = length;
                while (left > 0) {
                    // Reads no more than is left, so the copy stops exactly at end even
                    // mid-buffer; the min is at most 8192, so the int cast cannot overflow.
                    int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    left -= read;
                }
            }
        });
    }

    private interface BodyWriter {
        void write(OutputStream out) throws IOException;
    }

    /** A HEAD request gets the same headers, Content-Length included, and no body. */
    private static void sendBody(HttpExchange exchange, int status, long length, BodyWriter writer) throws IOException {
        if ("HEAD".equals(exchange.getRequestMethod())) {
            // Content-Length is set by hand because sendResponseHeaders with -1 would announce no
            // length.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        // For HttpExchange a length of 0 means chunked encoding, which only an empty file produces
        // here; nothing is then written.
        exchange.sendResponseHeaders(status, length);
        try (OutputStream out = exchange.getResponseBody()) {
            writer.write(out);
        }
    }

    /**
     * Chosen by suffix alone, case-sensitively: "a.WAV" gets application/octet-stream.
     */
    private static String contentType(String name) {
        if (name.endsWith(".wav")) {
            return "audio/wav";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }
}
