// Stand-in for the remote parse page that DownloadConfig.rl3()/h3() point at (not the real
// service): a small HTTP server on 127.0.0.1 that answers from a notes folder, where
// notes/<note id>/ holds the note's video (.mp4) or images.
//   GET /parse?text=<share text>   a page with the note's media (see page())
//   GET, HEAD /media/<id>/<file>   the media file
package parsepage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ParsePageServer {

    private static final Pattern URL = Pattern.compile("https?://[A-Za-z0-9_\\-+.:?&@=/%#]+");
    // a note id or file name: no path separators, no leading dot
    private static final Pattern NAME = Pattern.compile("[\\w\\-][\\w.\\-]*");

    private final HttpServer server;
    private final File notesDir;

    private ParsePageServer(HttpServer server, File notesDir) {
        this.server = server;
        this.notesDir = notesDir;
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port), answering from notesDir. */
    public static ParsePageServer start(int port, File notesDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ParsePageServer page = new ParsePageServer(server, notesDir);
        server.createContext("/parse", page::parse);
        server.createContext("/media/", page::media);
        server.start();
        return page;
    }

    private int port() {
        return server.getAddress().getPort();
    }

    /** The value rl3() gives: the encoded share text is appended to it. */
    public String prefix() {
        return "http://127.0.0.1:" + port() + "/parse?text=";
    }

    /** The value h3() gives, sent as the Host header. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void parse(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String text = "";
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("text=")) {
                    text = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                }
            }
        }
        byte[] body = page(noteId(text)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The last path segment of the first http(s) URL in the text, or null. */
    private static String noteId(String text) {
        Matcher matcher = URL.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        String path = matcher.group().replaceFirst("^https?://[^/?#]*", "").replaceFirst("[?#].*$", "");
        String id = null;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                id = segment;
            }
        }
        return id;
    }

    /** The note's video as a download button, or its images, or neither for an unknown note. */
    private String page(String id) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><title>Parse</title></head><body>\n");
        File[] files = id != null && NAME.matcher(id).matches() ? new File(notesDir, id).listFiles() : null;
        if (files != null) {
            List<String> videos = new ArrayList<>();
            List<String> images = new ArrayList<>();
            for (File file : files) {
                String name = file.getName();
                if (!file.isFile() || !NAME.matcher(name).matches()) {
                    continue;
                }
                String lower = name.toLowerCase();
                if (lower.endsWith(".mp4")) {
                    videos.add(name);
                } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp")) {
                    images.add(name);
                }
            }
            Collections.sort(videos);
            Collections.sort(images);
            if (!videos.isEmpty()) {
                html.append("<button id=\"download-video-btn\" onclick=\"download('")
                        .append(mediaUrl(id, videos.get(0))).append("')\">Download</button>\n");
            } else {
                for (String name : images) {
                    html.append("<img class=\"replaceable\" src=\"").append(mediaUrl(id, name)).append("\">\n");
                }
            }
        }
        return html.append("</body></html>\n").toString();
    }

    private String mediaUrl(String id, String name) {
        return "http://127.0.0.1:" + port() + "/media/" + id + "/" + name;
    }

    private void media(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD")) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String[] parts = exchange.getRequestURI().getPath().substring("/media/".length()).split("/");
        File file = parts.length == 2 && NAME.matcher(parts[0]).matches() && NAME.matcher(parts[1]).matches()
                ? new File(new File(notesDir, parts[0]), parts[1]) : null;
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String lower = file.getName().toLowerCase();
        String type = lower.endsWith(".mp4") ? "video/mp4"
                : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".webp") ? "image/webp"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        if (method.equals("HEAD")) {
            // for HEAD the length is only announced; -1 means no body is sent
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    /** Args: notes folder [port]. Prints the values for rl3() and h3(). */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ParsePageServer <notes folder> [port]");
            System.exit(2);
        }
        ParsePageServer page = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, new File(args[0]));
        System.out.println("parsepage.prefix=" + page.prefix());
        System.out.println("parsepage.host=" + page.host());
    }
}
