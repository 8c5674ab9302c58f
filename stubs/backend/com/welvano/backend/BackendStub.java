/*
 * Stand-in for the app's backend (the real server can't be had here). A plain HTTP server on
 * loopback: it answers each request path with the JSON file that its data folder holds for that
 * path (data/business/user/login.json answers /business/user/login) and records each request it
 * got, with its form fields, so a run or a test can see what the app sent. Tests and the start
 * command point BaseUrl.BASEURL at url().
 */
package com.welvano.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BackendStub {

    /** One request as the server got it. */
    public static class Recorded {
        public final String path;
        public final Map<String, String> fields;

        Recorded(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }

        @Override
        public String toString() {
            return path + " " + fields;
        }
    }

    private final File dataDir;
    private final ServerSocket server;
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());

    public BackendStub(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    answer(socket);
                } catch (IOException e) {
                    // closed, or the client went away
                }
            }
        }, "backend-stub");
        accept.setDaemon(true);
        accept.start();
    }

    /** The root to assign to BaseUrl.BASEURL. */
    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request made to the path, or null. */
    public Recorded last(String path) {
        List<Recorded> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(normalise(path))) {
                return all.get(i);
            }
        }
        return null;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    /** Reads one HTTP/1.1 request (the app's paths may hold "//", which the JDK's server refuses) and answers it. */
    private void answer(Socket socket) throws IOException {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        String[] requestLine = readLine(in).split(" ");
        String type = "";
        int length = 0;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            } else if (lower.startsWith("content-type:")) {
                type = lower.substring(13).trim();
            }
        }
        String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
        String target = requestLine.length > 1 ? requestLine[1] : "/";
        int query = target.indexOf('?');
        Map<String, String> fields = new LinkedHashMap<>();
        if (query >= 0) {
            parseForm(target.substring(query + 1), fields);
            target = target.substring(0, query);
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, fields);
        }
        String path = normalise(target);
        requests.add(new Recorded(path, fields));
        File file = new File(dataDir, path.substring(1) + ".json");
        byte[] out;
        String status;
        if (file.isFile()) {
            out = Files.readAllBytes(file.toPath());
            status = "200 OK";
        } else {
            out = "{\"resultCode\":\"404\",\"message\":\"no data for this path\"}".getBytes(StandardCharsets.UTF_8);
            status = "404 Not Found";
        }
        OutputStream os = socket.getOutputStream();
        os.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        os.write(out);
        os.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static String normalise(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
