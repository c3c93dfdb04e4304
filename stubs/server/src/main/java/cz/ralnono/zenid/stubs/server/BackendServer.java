/*
 * Stand-in for the verification backend (a server that cannot be had here): an HTTP server on
 * 127.0.0.1 with the endpoints that 001_api's RetrofitService names, answering the JSON its models
 * read. Every call needs the server's api_key. As the licence server it always refuses initSdk.
 * Samples and investigations live in memory. The liveness-session stand-in (LivenessService)
 * answers beside it under http://127.0.0.1:<port>/liveness/, with the same key.
 *
 * Start: BackendServer <port, 0 for a free one> <api key> <profile names, comma-separated>
 * It prints the base URL to give ApiConfig, http://127.0.0.1:<port>/api/.
 */
package cz.ralnono.zenid.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    static final String JSON = "application/json; charset=utf-8";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String apiKey;
    private final List<String> profiles;
    private final Map<String, Map<String, Object>> samples = new LinkedHashMap<>();
    private final AtomicInteger investigations = new AtomicInteger();

    private BackendServer(int port, String apiKey, List<String> profiles) throws IOException {
        this.apiKey = apiKey;
        this.profiles = profiles;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.createContext(LivenessService.PATH, new LivenessService(apiKey));
    }

    public static BackendServer start(int port, String apiKey, List<String> profiles) throws IOException {
        BackendServer backend = new BackendServer(port, apiKey, profiles);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: BackendServer <port, 0 for a free one> <api key> <profile names, comma-separated>");
            System.exit(2);
        }
        BackendServer backend = start(Integer.parseInt(args[0]), args[1], Arrays.asList(args[2].split(",")));
        System.out.println("Backend stand-in listening; ApiConfig base URL: " + backend.getBaseUrl());
        System.out.println("Liveness-session stand-in: " + backend.getLivenessUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public String getLivenessUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + LivenessService.PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        Object answer;
        synchronized (this) {
            answer = answer(endpoint, exchange.getRequestMethod(), query, body);
        }
        send(exchange, answer == null ? 404 : 200, JSON, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String endpoint, String method, Map<String, List<String>> query, byte[] body) {
        boolean keyed = apiKey.equals(first(query, "api_key"));
        switch (method + " " + endpoint) {
            case "GET initSdk":
                // InitResponseJson reads ErrorCode as a number.
                return map("ErrorCode", 403, "MessageType", "Error", "ErrorText", keyed
                        ? "The licence server refuses to authorize this application."
                        : "AccessDenied: wrong or missing api_key.");
            case "GET profiles":
                return keyed ? map("Results", profiles, "ProcessingTimeMs", 0) : accessDenied();
            case "POST sample":
                return keyed ? postSample(body) : accessDenied();
            case "GET samples":
                return keyed ? map("Results", new ArrayList<>(samples.values()), "TimeStamp", System.currentTimeMillis())
                        : accessDenied();
            case "GET investigateSamples":
                return keyed ? investigate(query.getOrDefault("sampleIDs", new ArrayList<>()), first(query, "profile"))
                        : accessDenied();
            default:
                return null;
        }
    }

    private Object postSample(byte[] body) {
        if (body.length == 0) return error("EmptyBody", "The sample has no data.");
        JsonObject samplePackage = samplePackage(body);
        Map<String, Object> sample = map("SampleID", UUID.randomUUID().toString(),
                "UploadSessionID", UUID.randomUUID().toString(), "State", "Done", "CustomData", null);
        samples.put((String) sample.get("SampleID"), sample);

        Map<String, Object> answer = new LinkedHashMap<>(sample);
        answer.put("SampleType", samplePackage != null && samplePackage.has("SampleType")
                ? samplePackage.get("SampleType").getAsString() : "Unknown");
        answer.put("ImagePageCount", samplePackage != null && samplePackage.has("Image") ? 1 : 0);
        return answer;
    }

    /** The SDK's sample package (SignedSamplePackage) when the body is one, else null. */
    private static JsonObject samplePackage(byte[] body) {
        try {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private Object investigate(List<String> sampleIds, String profile) {
        if (!profiles.contains(profile)) return error("InvalidInputData", "Unknown profile: " + profile);
        if (sampleIds.isEmpty()) return error("InvalidSampleCombination", "No samples to investigate.");
        for (String sampleId : sampleIds) {
            if (!samples.containsKey(sampleId)) return error("UnknownSampleID", "Unknown sample: " + sampleId);
        }
        int investigationId = investigations.incrementAndGet();
        return map("InvestigationID", investigationId,
                "InvestigationUrl", getBaseUrl() + "investigation/" + investigationId,
                "State", "Done", "CustomData", String.join(",", sampleIds));
    }

    private static Map<String, Object> accessDenied() {
        return error("AccessDenied", "Wrong or missing api_key.");
    }

    private static Map<String, Object> error(String code, String text) {
        return map("ErrorCode", code, "ErrorText", text);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
        return query;
    }
}
