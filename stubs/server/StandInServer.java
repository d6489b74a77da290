/*
 * Stands in for the servers the app calls: videoapp.example, api.example, statusapi.example,
 * ringtones.example, player.vimeo.com, vimeo.com, www.dailymotion.com, www.googleapis.com,
 * suggestqueries.google.com, www.facebook.com and m.facebook.com. HTTP on 127.0.0.1:80 and HTTPS
 * on 127.0.0.1:443 (one certificate naming every host) give the same answers; the Host header
 * picks the site. Every answer is built from the data folder, which posts write to; its files/
 * folder is served as http://videoapp.example/files/...
 *
 *   java stubs/server/StandInServer.java [data folder: stubs/data] [key store: stubs/tls.p12]
 */

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;
import java.util.stream.*;

import javax.net.ssl.*;

public class StandInServer {

    static final String FILES = "http://videoapp.example/files/";
    static final String DOWNLOADER = "videoapp.example/App/wp-content/apis/all-video-downloader-2018/";
    static final String SCREEN_LOCKS = "/Best-HD-Wallpapers-&-Screen-Locks/";
    static final String RECORDS = "Video Downloader Posted Record";
    static final String JSON = "application/json; charset=UTF-8";
    /** The heights a Dailymotion metadata answer lists, each with the file held for it, if any. */
    static final String[] HEIGHTS = {"144", "240", "380", "480", "720", "1080"};

    static Path data;

    public static void main(String[] args) throws Exception {
        data = Paths.get(args.length > 0 ? args[0] : "stubs/data").toAbsolutePath();
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(args.length > 1 ? args[1] : "stubs/tls.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : List.of(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0), https)) {
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.out.println("Stand-in server on 127.0.0.1:80 and :443, data " + data);
    }

    static void handle(HttpExchange ex) {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("POST")) {
                q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String at = ex.getRequestMethod() + " " + host + path;
            Matcher m;
            if (at.startsWith("GET ") && path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (at.equals("GET " + DOWNLOADER + "get_records=downloader_app018/index.php")) {
                topRecords(ex, page(q, "page"));
            } else if (at.equals("POST " + DOWNLOADER + "post_records=downloader_app018/index.php")) {
                postRecord(ex, q);
            } else if (at.equals("GET " + DOWNLOADER + "get_records=downloader_app018-trending/index.php")) {
                trending(ex, page(q, "page"));
            } else if (at.equals("POST " + DOWNLOADER + "suggestion-email-for=downloader/index.php")) {
                postSuggestion(ex, q);
            } else if (at.equals("GET " + DOWNLOADER + "suggestion-email-for=downloader/index.php")) {
                // no app call: lets the tests see what the form posted
                lists(ex, "suggestions.json", 0, 1);
            } else if (at.equals("GET " + DOWNLOADER + "get_ads+record+details/")) {
                lists(ex, "ads.json", 0, 1);
            } else if (at.equals("GET " + DOWNLOADER + "get_sponser+ads+downloader=allvideo/")) {
                lists(ex, "sponsors.json", 0, 1);
            } else if ((m = match("GET api\\.example/App/wp-content/wallpaper-apis" + Pattern.quote(SCREEN_LOCKS)
                    + "((live-wallpapers/)?\\d+-\\d+-categories)/(index\\.php)?", at)) != null) {
                // the grids show three images a row: a page is three rows
                lists(ex, "wallpapers/" + m.group(1) + ".json", 9, page(q, "items"));
            } else if ((m = match("GET api\\.example/App/wp-content/apis" + Pattern.quote(SCREEN_LOCKS) + "(apps|games|themes)/", at)) != null) {
                // the store screen shows the top ten
                lists(ex, "store/" + m.group(1) + ".json", 10, 1);
            } else if (at.equals("GET api.example/App/wp-content/api/downloader-app/quotes_API/")) {
                lists(ex, "quotes.json", 0, 1);
            } else if (at.equals("GET api.example/App/wp-content/sample-all-wallpapers/wall-paper-api/")) {
                lists(ex, "themes-wallpaper.json", 0, 1);
            } else if (at.equals("GET statusapi.example/App/wp-content/apis/all-video-downloader-2018/index.php")) {
                lists(ex, "status.json", 10, page(q, "items"));
            } else if (at.equals("GET ringtones.example/App/wp-content/media-apis" + SCREEN_LOCKS + "get=video-ringtones/")) {
                lists(ex, "ringtones.json", 0, 1);
            } else if ((m = match("GET player\\.vimeo\\.com/video/(\\d+)/config", at)) != null) {
                send(ex, vimeoConfig(m.group(1)));
            } else if ((m = match("GET player\\.vimeo\\.com/video/(\\d+)/?", at)) != null) {
                vimeoPlayerPage(ex, m.group(1));
            } else if ((m = match("GET vimeo\\.com/(\\d+)/?", at)) != null) {
                videoPage(ex, "vimeo", m.group(1));
            } else if ((m = match("GET www\\.dailymotion\\.com/player/metadata/video/(\\w+)", at)) != null) {
                send(ex, dailymotionMetadata(m.group(1)));
            } else if ((m = match("GET www\\.dailymotion\\.com/(embed/)?video/(\\w+)", at)) != null) {
                videoPage(ex, "dailymotion", m.group(2));
            } else if (at.equals("GET www.googleapis.com/youtube/v3/videos")) {
                youtubeVideos(ex, q);
            } else if (at.equals("GET suggestqueries.google.com/complete/search")) {
                suggest(ex, q.getOrDefault("q", ""));
            } else if ((m = match("GET (www|m)\\.facebook\\.com/.*videos/(\\d+)/?", at)) != null) {
                facebookPage(ex, m.group(2));
            } else {
                send(ex, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", bytes(e.toString()));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    // ---- videoapp.example: download records, trending posts, suggestions, ads

    /** The stored records, most downloaded first, ten a page; a page past the end is a 400. */
    static void topRecords(HttpExchange ex, int page) throws IOException {
        List<Object> records = list(read("records.json"), RECORDS);
        records.sort(Comparator.comparing((Object r) -> Integer.parseInt(str(r, "count"))).reversed());
        List<Object> slice = slice(records, page, 10);
        if (page > 1 && slice.isEmpty()) {
            send(ex, 400, JSON, bytes(json(map("error", "page_end"))));
        } else {
            send(ex, map(RECORDS, slice));
        }
    }

    /** A new video_url is stored as a record with count 1; a known one has its count raised by one. */
    static synchronized void postRecord(HttpExchange ex, Map<String, String> q) throws IOException {
        Map<String, Object> stored = read("records.json");
        List<Object> records = list(stored, RECORDS);
        String videoUrl = q.getOrDefault("video_url", "");
        Map<String, Object> record = null;
        int lastId = 0;
        for (Object r : records) {
            lastId = Math.max(lastId, Integer.parseInt(str(r, "download_post_id")));
            if (str(r, "video_url").equals(videoUrl)) {
                record = obj(r);
            }
        }
        if (record != null) {
            record.put("count", String.valueOf(Integer.parseInt(str(record, "count")) + 1));
        } else {
            record = map("count", "1", "downloading_url", q.getOrDefault("downloading_url", ""),
                    "download_post_id", String.valueOf(lastId + 1), "thumbnail", q.getOrDefault("thumbnail", ""),
                    "title", q.getOrDefault("title", ""), "video_url", videoUrl,
                    "website", q.getOrDefault("website", ""), "time_stamp", now());
            records.add(record);
        }
        write("records.json", stored);
        send(ex, map(RECORDS, List.of(record)));
    }

    /** Ten trending posts a page, each given as one row per meta value of the post. */
    static void trending(HttpExchange ex, int page) throws IOException {
        List<Object> posts = slice(list(read("trending.json"), "posts"), page, 10);
        if (page > 1 && posts.isEmpty()) {
            send(ex, 400, JSON, bytes(json(map("error", "page_end"))));
            return;
        }
        List<Object> rows = new ArrayList<>();
        for (Object post : posts) {
            for (Map.Entry<String, Object> meta : obj(obj(post).get("meta")).entrySet()) {
                rows.add(map("object_id", str(post, "object_id"), "post_title", str(post, "post_title"),
                        "meta_key", meta.getKey(), "meta_value", meta.getValue()));
            }
        }
        send(ex, map("Video Downloader Treding Record", rows));
    }

    static synchronized void postSuggestion(HttpExchange ex, Map<String, String> q) throws IOException {
        Map<String, Object> stored = read("suggestions.json");
        list(stored, "suggestions").add(map("name", q.getOrDefault("name", ""), "email", q.getOrDefault("email", ""),
                "suggestion", q.getOrDefault("suggestion", ""), "time_stamp", now()));
        write("suggestions.json", stored);
        send(ex, map("status", "saved"));
    }

    /** Every list of a data file, each cut to the asked page when pageSize is above 0 (past the end: empty). */
    static void lists(HttpExchange ex, String file, int pageSize, int page) throws IOException {
        Map<String, Object> stored = read(file);
        if (stored != null && pageSize > 0) {
            stored.replaceAll((key, items) -> slice(list(stored, key), page, pageSize));
        }
        send(ex, stored);
    }

    // ---- Vimeo, Dailymotion and Facebook: built from the files held for a video (files/<site>/<id>/)

    static Map<String, Object> vimeoConfig(String id) throws IOException {
        Path dir = held("vimeo", id);
        if (dir == null) {
            return null;
        }
        List<Object> progressive = new ArrayList<>();
        List<String> names = videos(dir);
        Collections.reverse(names); // Vimeo keeps no order of its own here: highest first
        for (String name : names) {
            progressive.add(map("mime", "video/mp4", "height", height(name), "quality", name.replace(".mp4", ""),
                    "url", FILES + "vimeo/" + id + "/" + name));
        }
        return map("request", map("files", map("progressive", progressive), "lang", "en"),
                "video", map("id", Long.parseLong(id), "title", title(dir), "url", "https://vimeo.com/" + id,
                        "thumbs", map("base", FILES + "vimeo/" + id + "/thumb.png")));
    }

    /** The player page: its last script holds the config, on one line. */
    static void vimeoPlayerPage(HttpExchange ex, String id) throws IOException {
        Map<String, Object> config = vimeoConfig(id);
        if (config == null) {
            send(ex, null);
        } else {
            html(ex, str(config.get("video"), "title") + " from Vimeo",
                    "<div class=\"player\"></div>\n<script>var config = " + json(config) + ";</script>\n");
        }
    }

    static Map<String, Object> dailymotionMetadata(String id) throws IOException {
        Path dir = held("dailymotion", id);
        if (dir == null) {
            return null;
        }
        Map<String, Object> qualities = new LinkedHashMap<>();
        for (String height : HEIGHTS) {
            qualities.put(height, Files.exists(dir.resolve(height + ".mp4"))
                    ? List.of(map("type", "video/mp4", "url", FILES + "dailymotion/" + id + "/" + height + ".mp4")) : List.of());
        }
        return map("id", id, "title", title(dir), "poster_url", FILES + "dailymotion/" + id + "/thumb.png", "qualities", qualities);
    }

    /** A video's page (also Dailymotion's embed page): a video element with a source per file held. */
    static void videoPage(HttpExchange ex, String site, String id) throws IOException {
        Path dir = held(site, id);
        if (dir == null) {
            send(ex, null);
            return;
        }
        StringBuilder video = new StringBuilder("<video controls poster=\"" + FILES + site + "/" + id + "/thumb.png\">\n");
        for (String name : videos(dir)) {
            video.append("<source src=\"" + FILES + site + "/" + id + "/" + name + "\" type=\"video/mp4\" data-height=\"" + height(name) + "\">\n");
        }
        html(ex, title(dir), video + "</video>\n");
    }

    /** The video page names the sources held (hd.mp4, sd.mp4) as "hd_src" and "sd_src", slashes escaped. */
    static void facebookPage(HttpExchange ex, String id) throws IOException {
        Path dir = held("facebook", id);
        if (dir == null) {
            send(ex, null);
            return;
        }
        Map<String, Object> video = map("video_id", id);
        for (String quality : new String[]{"hd", "sd"}) {
            if (Files.exists(dir.resolve(quality + ".mp4"))) {
                video.put(quality + "_src", FILES + "facebook/" + id + "/" + quality + ".mp4");
            }
        }
        html(ex, title(dir) + " | Facebook", video.size() > 1
                ? "<div id=\"video_" + id + "\"></div>\n<script>var videoData = [" + json(video).replace("/", "\\/") + "];</script>\n"
                : "<div class=\"unavailable\">This video isn't available any more.</div>\n");
    }

    static Path held(String site, String id) {
        Path dir = data.resolve("files/" + site + "/" + id);
        return Files.isDirectory(dir) ? dir : null;
    }

    /** The .mp4 files of a video's folder, lowest height first. */
    static List<String> videos(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".mp4"))
                    .sorted(Comparator.comparingInt(StandInServer::height)).collect(Collectors.toList());
        }
    }

    static int height(String fileName) {
        return Integer.parseInt(fileName.replaceFirst("\\D.*", ""));
    }

    static String title(Path dir) throws IOException {
        return Files.readString(dir.resolve("title.txt")).trim();
    }

    // ---- www.googleapis.com and suggestqueries.google.com

    /**
     * The stored videos of the asked category (most viewed first for chart=mostPopular), maxResults
     * at a time, with the parts asked for; pageToken "pN" asks for page N, nextPageToken names it.
     */
    static void youtubeVideos(HttpExchange ex, Map<String, String> q) throws IOException {
        // Only videoCategoryId, chart, maxResults, pageToken and part are read here; regionCode
        // and key are ignored, whereas the YouTube Data API narrows mostPopular to the asked
        // region and refuses a request without a valid key.
        String category = q.getOrDefault("videoCategoryId", "");
        List<Object> videos = list(read("youtube.json"), "items").stream()
                .filter(v -> category.isEmpty() || str(v, "categoryId").equals(category)).collect(Collectors.toList());
        if ("mostPopular".equals(q.get("chart"))) {
            videos.sort(Comparator.comparing((Object v) -> Long.parseLong(str(v, "viewCount"))).reversed());
        }
        int max = Integer.parseInt(q.getOrDefault("maxResults", "5"));
        String token = q.getOrDefault("pageToken", "");
        // Page tokens here are "p" plus a page number counted from 1, e.g. p2 for the second page;
        // the YouTube Data API hands out opaque tokens instead, so only tokens this server issued,
        // or no token, are accepted.
        if (!token.matches("(p\\d+)?")) {
            send(ex, 400, JSON, bytes(json(map("error", map("code", 400, "message", "Invalid pageToken")))));
            return;
        }
        int page = token.isEmpty() ? 1 : Integer.parseInt(token.substring(1));
        List<String> parts = Arrays.asList(q.getOrDefault("part", "").split(","));
        List<Object> items = new ArrayList<>();
        for (Object v : slice(videos, page, max)) {
            Map<String, Object> item = map("kind", "youtube#video", "id", str(v, "id"));
            if (parts.contains("snippet")) {
                item.put("snippet", map("title", str(v, "title"), "categoryId", str(v, "categoryId"), "thumbnails",
                        map("default", map("url", FILES + "youtube/" + str(v, "id") + ".png", "width", 120, "height", 90))));
            }
            if (parts.contains("contentDetails")) {
                item.put("contentDetails", map("duration", str(v, "duration")));
            }
            if (parts.contains("statistics")) {
                item.put("statistics", map("viewCount", str(v, "viewCount")));
            }
            items.add(item);
        }
        // The answer carries kind, nextPageToken when a later page exists, pageInfo and items;
        // unlike the YouTube Data API, it has no etag and no prevPageToken.
        Map<String, Object> answer = map("kind", "youtube#videoListResponse");
        if (page * max < videos.size()) {
            answer.put("nextPageToken", "p" + (page + 1));
        }
        answer.put("pageInfo", map("totalResults", videos.size(), "resultsPerPage", max));
        answer.put("items", items);
        send(ex, answer);
    }

    /** [q, [up to ten stored phrases containing q]] */
    static void suggest(HttpExchange ex, String text) throws IOException {
        send(ex, List.of(text, list(read("phrases.json"), "phrases").stream()
                .filter(p -> p.toString().toLowerCase().contains(text.toLowerCase())).limit(10).collect(Collectors.toList())));
    }

    static void file(HttpExchange ex, String name) throws IOException {
        Path files = data.resolve("files");
        Path f = files.resolve(name).normalize();
        if (!f.startsWith(files) || !Files.isRegularFile(f)) {
            send(ex, null);
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "text/plain; charset=UTF-8",
                    Files.readAllBytes(f));
        }
    }

    // ---- data files: {"key": [...], ...}, written one list entry a line

    @SuppressWarnings("unchecked")
    static Map<String, Object> read(String file) throws IOException {
        Path f = data.resolve(file);
        return Files.exists(f) ? (Map<String, Object>) new JsonReader(Files.readString(f)).value() : null;
    }

    static void write(String file, Map<String, Object> stored) throws IOException {
        String text = stored.entrySet().stream().map(e -> quote(e.getKey()) + ": [\n"
                        + ((List<?>) e.getValue()).stream().map(StandInServer::json).collect(Collectors.joining(",\n")) + "\n]")
                .collect(Collectors.joining(",\n", "{\n", "\n}\n"));
        Path tmp = data.resolve(file + ".tmp");
        Files.writeString(tmp, text);
        Files.move(tmp, data.resolve(file), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    // ---- helpers

    static Matcher match(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.matches() ? m : null;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static int page(Map<String, String> q, String name) {
        return q.containsKey(name) ? Integer.parseInt(q.get(name)) : 1;
    }

    static List<Object> slice(List<Object> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> m, String key) {
        return (List<Object>) m.get(key);
    }

    static String str(Object o, String key) {
        return String.valueOf(obj(o).get(key));
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** A JSON answer, or 404 when there is nothing for what was asked. */
    static void send(HttpExchange ex, Object answer) throws IOException {
        if (answer == null) {
            send(ex, 404, "text/plain; charset=UTF-8", bytes("Not found"));
        } else {
            send(ex, 200, JSON, bytes(json(answer)));
        }
    }

    static void html(HttpExchange ex, String title, String body) throws IOException {
        send(ex, 200, "text/html; charset=UTF-8",
                bytes("<!DOCTYPE html>\n<html><head><title>" + title + "</title></head>\n<body>\n" + body + "</body></html>\n"));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String json(Object v) {
        if (v instanceof Map) {
            return ((Map<?, ?>) v).entrySet().stream().map(e -> quote((String) e.getKey()) + ":" + json(e.getValue()))
                    .collect(Collectors.joining(",", "{", "}"));
        } else if (v instanceof List) {
            return ((List<?>) v).stream().map(StandInServer::json).collect(Collectors.joining(",", "[", "]"));
        }
        return v instanceof String ? quote((String) v) : String.valueOf(v);
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return b.append('"').toString();
    }

    /** Reads JSON text into LinkedHashMap, ArrayList, String, Long, Double, Boolean and null. */
    static class JsonReader {
        final String s;
        int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            char c = s.charAt(skip());
            if (c == '{' || c == '[') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                char close = c == '{' ? '}' : ']';
                if (!next(close)) {
                    do {
                        if (c == '[') {
                            l.add(value());
                        } else {
                            skip();
                            String key = string();
                            next(':');
                            m.put(key, value());
                        }
                    } while (next(','));
                    next(close);
                }
                return c == '{' ? m : l;
            } else if (c == '"') {
                return string();
            }
            int start = i;
            while (i < s.length() && "+-.0123456789Eaeflnrstu".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String word = s.substring(start, i);
            return word.equals("null") ? null : word.equals("true") || word.equals("false") ? (Object) Boolean.valueOf(word)
                    : word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
        }

        /** Steps over c, after white space, when it comes next. */
        boolean next(char c) {
            if (skip() < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        String string() {
            StringBuilder b = new StringBuilder();
            i++;
            for (char c; (c = s.charAt(i++)) != '"'; b.append(c)) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if ("nrtbf".indexOf(c) >= 0) {
                        c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                    }
                }
            }
            return b.toString();
        }

        int skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return i;
        }
    }
}
