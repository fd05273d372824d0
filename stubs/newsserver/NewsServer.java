/*
 * Stand-in for the news servers (the portal's API, the CMS and the media server), for the tests and
 * the launcher; not the real service. It serves one JSON data file, read at start (see README), and
 * the images in the folder beside it:
 *   settings                  the "settings" object
 *   cms/trendingNewsHeader    the "trendingNewsHeader" text
 *   trending?count=N          the first N "trending" stories
 *   featured                  every "featured" story
 *   recent?start=&end=&fillId=&category=&subCategory=
 *                             the "recent" stories of that fill id, category and subcategory (0 or
 *                             empty for any), from start to end, both included
 *   images/NAME               the file NAME
 */
package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class NewsServer {
    /** The data that the answers are computed from; tests may change it. */
    public final JSONObject data;
    private final File _folder;
    private final HttpServer _server;

    private NewsServer(File dataFile, URI address) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        _folder = dataFile.getAbsoluteFile().getParentFile();
        _server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        _server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = answer(exchange.getRequestURI());
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        _server.start();
    }

    /** Serves the data file at the address, such as the app's server_url setting. */
    public static NewsServer start(String dataFile, String address) throws Exception {
        return new NewsServer(new File(dataFile), URI.create(address));
    }

    public void stop() {
        _server.stop(0);
    }

    private byte[] answer(URI uri) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        String path = uri.getPath().substring(1);
        try {
            switch (path) {
                case "settings":
                    return bytes(data.getJSONObject("settings"));
                case "cms/trendingNewsHeader":
                    return data.optString("trendingNewsHeader").getBytes(StandardCharsets.UTF_8);
                case "trending":
                    return bytes(range(data.getJSONArray("trending"), 0, Integer.parseInt(query.get("count")) - 1));
                case "featured":
                    return bytes(data.getJSONArray("featured"));
                case "recent":
                    JSONArray recent = data.getJSONArray("recent");
                    JSONArray matching = new JSONArray();
                    for (int i = 0; i < recent.length(); i++) {
                        JSONObject story = recent.getJSONObject(i);
                        if (matches(story, "fillId", query) && matches(story, "category", query) && matches(story, "subCategory", query)) {
                            matching.put(story);
                        }
                    }
                    return bytes(range(matching, Integer.parseInt(query.get("start")), Integer.parseInt(query.get("end"))));
            }
        } catch (JSONException | RuntimeException e) {
            return null;
        }
        File image = new File(_folder, path.replaceFirst("^images/", ""));
        return path.startsWith("images/") && image.isFile() ? Files.readAllBytes(image.toPath()) : null;
    }

    private static boolean matches(JSONObject story, String key, Map<String, String> query) {
        String wanted = query.get(key);
        return wanted == null || wanted.isEmpty() || wanted.equals("0") || wanted.equals(story.optString(key));
    }

    private static JSONArray range(JSONArray stories, int start, int end) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = Math.max(start, 0); i <= end && i < stories.length(); i++) {
            result.put(stories.get(i));
        }
        return result;
    }

    private static byte[] bytes(Object json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
