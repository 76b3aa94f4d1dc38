// Stand-in for the school's PHP/JSON server, which can't be had here. It serves the pages the app
// reads from the tab-separated tables in data/ beside it: each page answers the rows of its table
// that match every query parameter naming one of their columns (apijson.php: the col/id pairs),
// as {"ids":[rows]} ({"status":[rows]} for the stories), and serves the files in files/ that the
// rows' /files/ URLs point at, made absolute with its own address.
// Run: java stubs/server/StubServer.java PORT [FOLDER]; it prints its address once it listens.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    private static final Map<String, String> TABLES = Map.ofEntries(
            Map.entry("fetchclass.php", "class"),
            Map.entry("fetchcategory.php", "category"),
            Map.entry("fetchsubject.php", "subject"),
            Map.entry("fetchsubjectall.php", "subject"),
            Map.entry("fetchsubjectwithid.php", "subject"),
            Map.entry("fetchnotes.php", "addnotes"),
            Map.entry("fetchanno.php", "anno"),
            Map.entry("fetchholiday.php", "holiday"),
            Map.entry("fetchhome.php", "timetable"),
            Map.entry("upcomingevents.php", "events"),
            Map.entry("fetchstatusdetailshome.php", "status"),
            Map.entry("fetchvideos.php", "videos"),
            Map.entry("gallery.php", "gallery"));

    private final Path folder;
    private String address;

    StubServer(Path folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Paths.get(args.length > 1 ? args[1] : "stubs/server"));
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", stub::handle);
        server.start();
        stub.address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println(stub.address);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/files/")) {
                Path file = folder.resolve("files").resolve(path.substring(7)).normalize();
                if (!file.startsWith(folder.resolve("files")) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String name = file.getFileName().toString();
                String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                        : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
                send(exchange, 200, type, Files.readAllBytes(file));
                return;
            }
            String page = path.substring(path.lastIndexOf('/') + 1);
            String table = page.equals("apijson.php") ? query.get("table") : TABLES.get(page);
            if (table == null || table.contains("/") || !Files.isRegularFile(folder.resolve("data").resolve(table + ".tsv"))) {
                send(exchange, 404, "text/plain", ("no page " + page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            boolean api = page.equals("apijson.php");
            List<Map<String, String>> rows = select(table, api ? pairs(query) : query, api);
            if (page.equals("gallery.php")) {
                StringBuilder html = new StringBuilder("<html><body>");
                for (Map<String, String> row : rows) {
                    html.append("<figure><img src=\"").append(row.get("url")).append("\"><figcaption>")
                            .append(row.get("title")).append("</figcaption></figure>");
                }
                send(exchange, 200, "text/html", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            StringBuilder json = new StringBuilder("{\"").append(table.equals("status") ? "status" : "ids").append("\":[");
            for (int i = 0; i < rows.size(); i++) {
                json.append(i == 0 ? "{" : ",{");
                int j = 0;
                for (Map.Entry<String, String> cell : rows.get(i).entrySet()) {
                    json.append(j++ == 0 ? "" : ",").append(quote(cell.getKey())).append(':').append(quote(cell.getValue()));
                }
                json.append('}');
            }
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The rows of the table whose columns hold every value of the filter. A filter naming no column
     * is ignored, or when strict matches no row.
     */
    private List<Map<String, String>> select(String table, Map<String, String> filter, boolean strict) throws IOException {
        List<String> lines = Files.readAllLines(folder.resolve("data").resolve(table + ".tsv"), StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) {
                String cell = i < cells.length ? cells[i] : "";
                row.put(columns[i], cell.startsWith("/files/") ? address + cell : cell);
            }
            boolean match = true;
            for (Map.Entry<String, String> condition : filter.entrySet()) {
                String cell = row.get(condition.getKey());
                if (cell == null ? strict : !cell.equals(condition.getValue())) {
                    match = false;
                }
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** apijson's conditions: col=id, or col1=id1 up to col4=id4. */
    private static Map<String, String> pairs(Map<String, String> query) {
        Map<String, String> filter = new LinkedHashMap<>();
        for (String n : new String[] {"", "1", "2", "3", "4"}) {
            if (query.containsKey("col" + n)) {
                filter.put(query.get("col" + n), String.valueOf(query.get("id" + n)));
            }
        }
        return filter;
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
