// Stand-in for the app's lotto results API: serves EuroMillions and Powerball draws from a data file.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Serves the newest draw and the draw history of each game, read from the data file on every request. */
public class LottoApiServer {
    private static final String PREFIX = "/appsApis/quicklotto/";

    /** One line of the data file: game|date|title|numbers|bonus. */
    record Draw(String game, String date, String title, String numbers, String bonus) {
        String toJson() {
            return "{\"date\":\"" + escape(date) + "\",\"title\":\"" + escape(title)
                    + "\",\"numbers\":" + array(numbers) + ",\"bonus\":" + array(bonus) + "}";
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dataFile = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, dataFile));
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
        System.out.flush();
    }

    private static void handle(HttpExchange exchange, Path dataFile) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = null;
        if (exchange.getRequestMethod().equals("GET")) {
            switch (path) {
                case PREFIX + "euroMillionForApp.php" -> body = newest(draws(dataFile, "euromillion"));
                case PREFIX + "euroMillionHistory.php" -> body = history(draws(dataFile, "euromillion"));
                case PREFIX + "powerBallForApp.php" -> body = newest(draws(dataFile, "powerball"));
                case PREFIX + "powerBallHistory.php" -> body = history(draws(dataFile, "powerball"));
            }
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The draws of one game, newest first. */
    private static List<Draw> draws(Path dataFile, String game) throws IOException {
        List<Draw> draws = new ArrayList<>();
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            if (f.length == 5 && f[0].trim().equals(game)) {
                draws.add(new Draw(f[0].trim(), f[1].trim(), f[2].trim(), f[3], f[4]));
            }
        }
        draws.sort(Comparator.comparing(Draw::date).reversed());
        return draws;
    }

    private static String newest(List<Draw> draws) {
        return draws.isEmpty() ? null : draws.get(0).toJson();
    }

    private static String history(List<Draw> draws) {
        List<String> items = new ArrayList<>();
        for (Draw draw : draws) {
            items.add(draw.toJson());
        }
        return "[" + String.join(",", items) + "]";
    }

    /** Space-separated numbers as a JSON array of numbers. */
    private static String array(String numbers) {
        String trimmed = numbers.trim();
        return "[" + (trimmed.isEmpty() ? "" : String.join(",", trimmed.split("\\s+"))) + "]";
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
