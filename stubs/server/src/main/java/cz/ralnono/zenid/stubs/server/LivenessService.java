/*
 * Stand-in for the liveness-session service (an outside server that cannot be had here), served by
 * BackendServer under http://127.0.0.1:<port>/liveness/ with the three calls RetrofitService names:
 *   POST sessions                 getMsLivenessToken: a new session, from a GetTokenBody
 *   GET  sessions/<id>            getMsLivenessResult: that session
 *   GET  sessions/<id>/image      getMsLivenessSessionImages: its session image (JPEG)
 * Every call needs the header Ocp-Apim-Subscription-Key equal to the server's API key, else 401.
 * No device runs a session here, so each one stays NotStarted, without results; the session image
 * is a small solid-colour JPEG made here. Sessions live in memory.
 */
package cz.ralnono.zenid.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class LivenessService implements HttpHandler {

    static final String PATH = "/liveness/";

    private final String apiKey;
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();

    LivenessService(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(PATH.length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (!apiKey.equals(exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key"))) {
            send(exchange, 401, error("Unauthorized", "Wrong or missing Ocp-Apim-Subscription-Key."));
            return;
        }
        // "POST sessions", or "GET sessions" with the session's ID and optionally "image".
        String[] parts = call.split("/");
        JsonObject session;
        synchronized (this) {
            if (call.equals("POST sessions")) {
                session = newSession(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                send(exchange, 200, answer(session, true));
                return;
            }
            session = parts.length > 1 && parts[0].equals("GET sessions") ? sessions.get(parts[1]) : null;
        }
        if (session == null || parts.length > 3 || (parts.length == 3 && !parts[2].equals("image"))) {
            send(exchange, 404, error("NotFound", "No such session or call."));
        } else if (parts.length == 2) {
            send(exchange, 200, answer(session, false));
        } else if (session.has("enableSessionImage") && session.get("enableSessionImage").getAsBoolean()) {
            BackendServer.send(exchange, 200, "application/octet-stream", sessionImage());
        } else {
            send(exchange, 404, error("NotFound", "The session was made without a session image."));
        }
    }

    /** Keeps the body's deviceCorrelationId, livenessOperationMode and enableSessionImage. */
    private JsonObject newSession(JsonObject body) {
        JsonObject session = body.deepCopy();
        session.addProperty("sessionId", UUID.randomUUID().toString());
        session.addProperty("authToken", UUID.randomUUID().toString());
        session.addProperty("status", "NotStarted");
        sessions.put(session.get("sessionId").getAsString(), session);
        return session;
    }

    /** The JSON that MsLivenessSessionResponse reads; the token only when the session is made. */
    private static byte[] answer(JsonObject session, boolean withToken) {
        JsonObject answer = new JsonObject();
        answer.add("sessionId", session.get("sessionId"));
        if (withToken) answer.add("authToken", session.get("authToken"));
        answer.add("status", session.get("status"));
        return json(answer);
    }

    private static byte[] sessionImage() throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, 0x8899AA);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    private static byte[] error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return json(error);
    }

    private static byte[] json(JsonObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] json) throws IOException {
        BackendServer.send(exchange, status, BackendServer.JSON, json);
    }
}
