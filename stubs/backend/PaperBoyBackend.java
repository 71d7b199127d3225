/*
 * Runs an HTTP server on the loopback address that answers from papers.json in its folder: state
 * papers sorted by companyName (reversed for desc, status false for an unknown state), a paper's
 * city editions for a yyyy/M/d date (none and a null pdfUlr when its days list lacks that
 * weekday), and fixed edition.pdf and thumbnail.png bytes for /pdf and /thumb URLs. Unknown paths
 * give 404, an unknown paper or unreadable date 400, both as response.message. start(0) takes a
 * free port, and baseUrl, used in every returned URL, follows the bound port.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend (its server can't be had here): a small HTTP server on this
 * machine's loopback address. Its answers are computed from papers.json beside this file (the
 * states' papers, each paper's editions and the week days on which it appears); the PDFs and
 * thumbnails its URLs name are the placeholder files edition.pdf and thumbnail.png.
 */
public class PaperBoyBackend {

    /** The port ApiClientHolder's default base URL names. */
    public static final int DEFAULT_PORT = 8089;

    static final DateTimeFormatter SEARCH_DATE = DateTimeFormatter.ofPattern("yyyy/M/d");
    static final DateTimeFormatter NEWS_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    public final String baseUrl;
    private final HttpServer server;
    private final File folder;
    private final JsonObject states;

    private PaperBoyBackend(File folder, int port) throws IOException {
        this.folder = folder;
        try (Reader reader = new FileReader(new File(folder, "papers.json"))) {
            states = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("states");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::answer);
        server.start();
    }

    /**
     * Starts the stand-in on the given port (0 for any free one), reading the data folder
     * stubs/backend of the project it runs in.
     */
    public static PaperBoyBackend start(int port) throws IOException {
        return new PaperBoyBackend(new File("stubs/backend"), port);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/getStateWisePapers")) {
                sendJson(exchange, 200, statePapers(query.get("stateID"), query.get("orderBy")));
            } else if (path.equals("/getNewsPaperEditions")) {
                sendJson(exchange, 200, editions(query.get("paperID"), query.get("searchDate")));
            } else if (path.matches("/pdf/\\d+/\\w+/\\d{2}-\\d{2}-\\d{4}\\.pdf") && paper(path.split("/")[2]) != null) {
                send(exchange, 200, "application/pdf", Files.readAllBytes(new File(folder, "edition.pdf").toPath()));
            } else if (path.matches("/thumb/\\d+\\.png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(folder, "thumbnail.png").toPath()));
            } else {
                sendJson(exchange, 404, message("Not found: " + path));
            }
        } catch (IllegalArgumentException e) {
            sendJson(exchange, 400, message(e.getMessage()));
        }
    }

    /** The state's papers ordered by name, descending for orderBy "desc"; status false for an unknown state. */
    private JsonObject statePapers(String stateId, String orderBy) {
        JsonObject data = new JsonObject();
        JsonElement state = stateId == null ? null : states.get(stateId);
        data.addProperty("status", state != null);
        if (state != null) {
            List<JsonObject> papers = new ArrayList<>();
            state.getAsJsonArray().forEach(paper -> papers.add(paper.getAsJsonObject()));
            Comparator<JsonObject> byName = Comparator.comparing(paper -> paper.get("companyName").getAsString());
            papers.sort("desc".equalsIgnoreCase(orderBy) ? byName.reversed() : byName);
            JsonArray companyList = new JsonArray();
            for (JsonObject paper : papers) {
                JsonObject company = new JsonObject();
                company.add("companyId", paper.get("companyId"));
                company.add("companyName", paper.get("companyName"));
                company.add("companyUrl", paper.get("companyUrl"));
                company.addProperty("imageUlr", baseUrl + "thumb/" + paper.get("companyId").getAsString() + ".png");
                companyList.add(company);
            }
            data.add("companyList", companyList);
        }
        return wrap("data", data);
    }

    /** The paper's editions on the date; none, and a null pdfUlr, on a day the paper does not appear. */
    private JsonObject editions(String paperId, String searchDate) {
        JsonObject paper = paper(paperId);
        if (paper == null) {
            throw new IllegalArgumentException("No news paper with id " + paperId);
        }
        LocalDate date;
        try {
            date = LocalDate.parse(String.valueOf(searchDate), SEARCH_DATE);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Unreadable date " + searchDate);
        }
        boolean appears = false;
        for (JsonElement day : paper.getAsJsonArray("days")) {
            appears |= day.getAsString().equals(date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
        }
        String newsDate = date.format(NEWS_DATE);
        String pdfFolder = baseUrl + "pdf/" + paper.get("companyId").getAsString() + "/";
        JsonArray cityList = new JsonArray();
        for (JsonElement element : appears ? paper.getAsJsonArray("editions") : new JsonArray()) {
            JsonObject edition = element.getAsJsonObject();
            JsonObject city = new JsonObject();
            city.add("cityId", edition.get("cityId"));
            city.add("cityName", edition.get("cityName"));
            city.add("companyName", paper.get("companyName"));
            city.addProperty("fileName", pdfFolder + edition.get("cityId").getAsString() + "/" + newsDate + ".pdf");
            city.addProperty("imageUrl", baseUrl + "thumb/" + edition.get("cityId").getAsString() + ".png");
            city.addProperty("newsDate", newsDate);
            cityList.add(city);
        }
        JsonObject companyInfo = new JsonObject();
        companyInfo.add("companyId", paper.get("companyId"));
        companyInfo.add("companyName", paper.get("companyName"));
        companyInfo.addProperty("newsDate", newsDate);
        companyInfo.add("pdfUlr", appears ? new JsonPrimitive(pdfFolder + "main/" + newsDate + ".pdf") : JsonNull.INSTANCE);
        companyInfo.addProperty("imageUlr", baseUrl + "thumb/" + paper.get("companyId").getAsString() + ".png");
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        data.add("cityList", cityList);
        data.add("companyInfo", companyInfo);
        return wrap("data", data);
    }

    private JsonObject paper(String paperId) {
        for (Map.Entry<String, JsonElement> state : states.entrySet()) {
            for (JsonElement paper : state.getValue().getAsJsonArray()) {
                if (paper.getAsJsonObject().get("companyId").getAsString().equals(paperId)) {
                    return paper.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject message(String message) {
        return wrap("message", new JsonPrimitive(message));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject response = new JsonObject();
        response.add(key, value);
        JsonObject body = new JsonObject();
        body.add("response", response);
        return body;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }
}
