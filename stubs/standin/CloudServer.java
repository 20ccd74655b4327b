/*
 * Stand-in for the maker's cloud API, which cannot be had here: an HTTP server on loopback that
 * serves each endpoint the plug-in's services declare (ClockService, TaskService, PushService)
 * from state it keeps. It is not the real service; the README tells how it starts.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class CloudServer {
    private static final Pattern ALARM_PATH = Pattern.compile("/clock/alarms/(\\d+)(/status)?");
    private static final Pattern TASK_PATH = Pattern.compile("/task/configs/(\\d+)");
    private static final Pattern IMAGE_PATH = Pattern.compile("/images/(\\d+)\\.png");
    private static final String WEATHER_TASK = "XGRYFf";
    private static final String ALARM_TASK = "djkitF";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject config = new JsonObject();
    private final JsonArray themes = new JsonArray();
    private final Map<Integer, JsonObject> alarms = new LinkedHashMap<>();
    private final Map<Integer, JsonArray> taskConfigs = new LinkedHashMap<>();
    private final List<JsonObject> pushes = new ArrayList<>();
    private int nextTaskConfigId = 1;
    private boolean refusing;

    /** Listens on 127.0.0.1 at the given port, seeded with three skins; the first is current. */
    public CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + port;
        String[] names = {"经典", "极简", "星空"};
        for (int i = 0; i < names.length; i++) {
            JsonObject theme = new JsonObject();
            theme.addProperty("themeId", i + 1);
            theme.addProperty("name", names[i]);
            theme.addProperty("packageName", "com.zenlevik.clock.skin" + (i + 1));
            theme.addProperty("url", baseUrl + "/images/" + (i + 1) + ".png");
            themes.add(theme);
        }
        config.add("skin", themes.get(0).deepCopy());
        config.addProperty("skinAutoChange", false);
        config.addProperty("openSecondSound", true);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** While refusing, every endpoint answers 500 and nothing changes. */
    public synchronized void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    public synchronized JsonObject getConfig() {
        return config.deepCopy();
    }

    public synchronized Map<Integer, JsonObject> getAlarms() {
        return new LinkedHashMap<>(alarms);
    }

    public synchronized JsonArray getTaskConfig(int taskConfigId) {
        return taskConfigs.get(taskConfigId);
    }

    public synchronized List<JsonObject> getPushes() {
        return new ArrayList<>(pushes);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        synchronized (this) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            JsonObject request = "GET".equals(method) || "DELETE".equals(method) ? null
                    : gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            Matcher alarm = ALARM_PATH.matcher(path);
            Matcher task = TASK_PATH.matcher(path);
            Matcher image = IMAGE_PATH.matcher(path);
            body = null;
            status = 200;
            if (refusing) {
                status = 500;
            } else if (image.matches()) {
                body = png(Integer.parseInt(image.group(1)));
            } else if (path.equals("/clock/config") && method.equals("GET")) {
                body = config;
            } else if (path.equals("/clock/config") && method.equals("PUT")) {
                status = updateConfig(request);
            } else if (path.equals("/clock/themes")) {
                body = themes;
            } else if (path.equals("/clock/alarms") && method.equals("GET")) {
                JsonArray list = new JsonArray();
                alarms.values().forEach(list::add);
                body = list;
            } else if (path.equals("/clock/alarms") && method.equals("POST")) {
                JsonObject stored = request.getAsJsonObject("alarm");
                stored.addProperty("taskConfigId", storeTasks(nextTaskConfigId++, request));
                alarms.put(stored.get("alarmId").getAsInt(), stored);
                body = stored;
            } else if (alarm.matches()) {
                int id = Integer.parseInt(alarm.group(1));
                JsonObject stored = alarms.get(id);
                if (stored == null) {
                    status = 404;
                } else if (alarm.group(2) != null && method.equals("PUT")) {
                    stored.addProperty("status", request.getAsJsonObject("alarm").get("status").getAsBoolean());
                } else if (method.equals("PUT")) {
                    JsonObject updated = request.getAsJsonObject("alarm");
                    updated.addProperty("alarmId", id);
                    updated.addProperty("taskConfigId", storeTasks(stored.get("taskConfigId").getAsInt(), request));
                    alarms.put(id, updated);
                    body = updated;
                } else if (method.equals("DELETE")) {
                    taskConfigs.remove(alarms.remove(id).get("taskConfigId").getAsInt());
                } else {
                    status = 405;
                }
            } else if (task.matches()) {
                JsonArray tasks = taskConfigs.get(Integer.parseInt(task.group(1)));
                if (tasks == null) {
                    status = 404;
                } else {
                    JsonObject data = new JsonObject();
                    data.add("task", tasks);
                    JsonObject resp = success();
                    resp.add("data", data);
                    body = resp;
                }
            } else if (path.equals("/mobile/push") && method.equals("POST")) {
                pushes.add(request);
                body = success();
            } else {
                status = 404;
            }
        }
        boolean image = body instanceof byte[];
        byte[] bytes = image ? (byte[]) body
                : body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private int updateConfig(JsonObject request) {
        long themeId = request.get("themeId").getAsLong();
        for (JsonElement theme : themes) {
            if (theme.getAsJsonObject().get("themeId").getAsLong() == themeId) {
                config.add("skin", theme.deepCopy());
                config.addProperty("skinAutoChange", request.get("skinAutoChange").getAsBoolean());
                config.addProperty("openSecondSound", request.get("openSecondSound").getAsBoolean());
                return 200;
            }
        }
        return 400;
    }

    /** Keeps the request's task ids under the config id, each with its priority. */
    private int storeTasks(int taskConfigId, JsonObject request) {
        JsonArray tasks = new JsonArray();
        for (JsonElement id : request.getAsJsonObject("task").getAsJsonArray("tasks")) {
            JsonObject task = new JsonObject();
            task.addProperty("taskId", id.getAsString());
            task.addProperty("priority", ALARM_TASK.equals(id.getAsString()) ? 0
                    : WEATHER_TASK.equals(id.getAsString()) ? 1 : 2);
            tasks.add(task);
        }
        taskConfigs.put(taskConfigId, tasks);
        return taskConfigId;
    }

    private static JsonObject success() {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", 0);
        return resp;
    }

    /** A plain 64x64 image in one colour per skin: the skins' placeholder pictures. */
    private static byte[] png(int seed) throws IOException {
        int size = 64;
        int rgb = new int[]{0x1E88E5, 0x43A047, 0x8E24AA, 0xFB8C00}[seed % 4];
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(idat)) {
            deflater.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16 & 0xFF);
        out.write(value >>> 8 & 0xFF);
        out.write(value & 0xFF);
    }
}
