// Stand-in for the app's HTTP back end and its sign-in token endpoint (the real servers can't be had).
// A plain in-memory document store on 127.0.0.1: a test or the start seeds it; PUT and POST store the
// body they get, GET returns what is stored (404 where nothing is), DELETE removes (answering
// {"deleted":true}); a POST that the test or the start gave an answer for (seedPostAnswer: a query or
// a registration sent as POST) gets that answer instead, as does a PUT given one (seedPutAnswer: a cart to price), which
// still stores its body; a GET of a path given a redirect (seedRedirect: an
// OAuth start) is answered 302 with that Location, whatever its query. Documents are keyed
// by host (the Host header without its port) and path; a GET with a query string first looks for the
// path with that query (parameters in any order), then for the path alone. The token endpoint issues a
// fresh token for any code it is given; every other request needs "Authorization: Bearer <issued
// token>" (or the media service's session cookie), else 401. DELETE of the current-token path revokes
// the token it carries. The media service's token path trades an issued token (the site's media
// library authorization, sent as the bare Authorization value) for a session cookie holding a fresh one.
// A picture (seedPicture: a PNG the test made) is served to any GET, as the sites' image host serves them.
package com.lorroza.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** Code exchange and refresh of both sign-in libraries (oauth OAuthApi, auth.sentinel AppAuth). */
    public static final String TOKEN_PATH = "/api/1/login/oauth/provider/tokens";
    /** Log-out: the app DELETEs the token it carries here. */
    public static final String CURRENT_TOKEN_PATH = "/api/1/login/current-token";
    /** Media service sign-in: an issued token in, a session cookie out. */
    public static final String MEDIA_TOKEN_PATH = "/api/v1/auth/token";
    private static final String MEDIA_SESSION_COOKIE = "media-session";

    private static final Pattern LOGIN_TOKEN = Pattern.compile("\"(?:login_token|code)\"\\s*:\\s*\"([^\"]+)\"");

    private final Map<String, Document> documents = new ConcurrentHashMap<>();
    private final Map<String, Document> postAnswers = new ConcurrentHashMap<>();
    private final Map<String, Document> putAnswers = new ConcurrentHashMap<>();
    private final Map<String, Document> pictures = new ConcurrentHashMap<>();
    private final Map<String, String> redirects = new ConcurrentHashMap<>();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    private static final class Document {
        final byte[] body;
        final String contentType;

        Document(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    public synchronized BackendStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Stores a JSON document at host and path (the path may carry a query string). */
    public void seed(String host, String pathAndQuery, String json) {
        documents.put(key(host, pathAndQuery), new Document(json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"));
    }

    /** The answer to a POST at host and path (a query sent as POST); the POST's body is not stored. */
    public void seedPostAnswer(String host, String path, String json) {
        postAnswers.put(key(host, path), new Document(json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"));
    }

    /** The answer to a PUT at host and path (a query sent as PUT, e.g. a cart to price); the PUT's body is stored as any PUT's. */
    public void seedPutAnswer(String host, String path, String json) {
        putAnswers.put(key(host, path), new Document(json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"));
    }

    /** A PNG picture at host and path, served without sign-in. */
    public void seedPicture(String host, String path, byte[] png) {
        pictures.put(key(host, path), new Document(png, "image/png"));
    }

    /** A 302 answer, sending the client on to location, to a GET at host and path (with any query). */
    public void seedRedirect(String host, String path, String location) {
        redirects.put(key(host, path), location);
    }

    /** What is stored at host and path (as text), or null. */
    public String stored(String host, String pathAndQuery) {
        Document document = documents.get(key(host, pathAndQuery));
        return document == null ? null : new String(document.body, StandardCharsets.UTF_8);
    }

    /** Issues a fresh access token, as the token endpoint does for a code. */
    public String issueToken() {
        String token = randomToken();
        accessTokens.add(token);
        return token;
    }

    public void revoke(String token) {
        accessTokens.remove(token);
    }

    /** Revokes every issued access token (a session ended at the back end). */
    public void revokeAll() {
        accessTokens.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            URI uri = exchange.getRequestURI();
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();

            Document picture = "GET".equals(method) ? pictures.get(key(host(exchange, uri), path)) : null;
            if (picture != null) {
                send(exchange, 200, picture.body, picture.contentType);
                return;
            }
            if (TOKEN_PATH.equals(path) && "POST".equals(method)) {
                exchangeCode(exchange, body);
                return;
            }
            List<String> bearers = bearerTokens(exchange);
            boolean mediaSignIn = MEDIA_TOKEN_PATH.equals(path) && "POST".equals(method);
            if (mediaSignIn) {
                // the media service's sign-in also takes an issued token as the bare Authorization value
                bearers.addAll(exchange.getRequestHeaders().getOrDefault("Authorization", List.of()));
            } else {
                bearers.addAll(sessionCookies(exchange));
            }
            if (bearers.stream().noneMatch(accessTokens::contains)) {
                send(exchange, 401, "{\"error\":\"unauthorized\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            if (mediaSignIn) {
                exchange.getResponseHeaders().add("Set-Cookie", MEDIA_SESSION_COOKIE + "=" + issueToken() + "; Path=/");
                send(exchange, 204, null, null);
                return;
            }
            if (CURRENT_TOKEN_PATH.equals(path) && "DELETE".equals(method)) {
                bearers.forEach(this::revoke);
                send(exchange, 204, null, null);
                return;
            }

            String host = host(exchange, uri);
            String query = canonicalQuery(uri.getRawQuery());
            String exactKey = key(host, query == null ? path : path + "?" + query);
            String pathKey = key(host, path);
            switch (method) {
                case "GET":
                case "HEAD": {
                    String location = redirects.get(pathKey);
                    if (location != null) {
                        exchange.getResponseHeaders().set("Location", location);
                        send(exchange, 302, null, null);
                        break;
                    }
                    Document document = documents.get(exactKey);
                    if (document == null) {
                        document = documents.get(pathKey);
                    }
                    if (document == null) {
                        send(exchange, 404, null, null);
                    } else {
                        send(exchange, 200, "HEAD".equals(method) ? null : document.body, document.contentType);
                    }
                    break;
                }
                case "POST": {
                    Document answer = postAnswers.get(pathKey);
                    if (answer != null) {
                        send(exchange, 200, answer.body, answer.contentType);
                        break;
                    }
                }
                // fall through: any other POST stores its body
                case "PUT":
                case "PATCH": {
                    String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                    Document document = new Document(body, contentType == null ? "application/json" : contentType);
                    documents.put(exactKey, document);
                    Document answer = "PUT".equals(method) ? putAnswers.get(pathKey) : null;
                    send(exchange, 200, answer == null ? document.body : answer.body, answer == null ? document.contentType : answer.contentType);
                    break;
                }
                case "DELETE": {
                    Document removed = documents.remove(exactKey);
                    if (removed == null && !exactKey.equals(pathKey)) {
                        removed = documents.remove(pathKey);
                    }
                    if (removed == null) {
                        send(exchange, 404, null, null);
                    } else {
                        send(exchange, 200, "{\"deleted\":true}".getBytes(StandardCharsets.UTF_8), "application/json");
                    }
                    break;
                }
                default:
                    send(exchange, 405, null, null);
            }
        }
    }

    /**
     * The old library POSTs JSON {login_token|code, redirect_uri, code_verifier} with Basic client
     * credentials and reads "token"; AppAuth POSTs a form (grant_type authorization_code with code, or
     * refresh_token with refresh_token) and reads access_token, token_type, expires_in, refresh_token.
     * One answer carries both shapes.
     */
    private void exchangeCode(HttpExchange exchange, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean granted;
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = parseForm(text);
            String grantType = form.get("grant_type");
            if ("refresh_token".equals(grantType)) {
                granted = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            } else {
                granted = "authorization_code".equals(grantType) && !form.getOrDefault("code", "").isEmpty();
            }
        } else {
            granted = LOGIN_TOKEN.matcher(text).find();
        }
        if (!granted) {
            send(exchange, 400, "{\"error\":\"invalid_grant\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        String token = issueToken();
        String refreshToken = randomToken();
        refreshTokens.add(refreshToken);
        String json = "{\"token\":\"" + token + "\",\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\","
                + "\"expires_in\":3600,\"refresh_token\":\"" + refreshToken + "\"}";
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static List<String> bearerTokens(HttpExchange exchange) {
        List<String> tokens = new ArrayList<>();
        List<String> values = exchange.getRequestHeaders().get("Authorization");
        if (values != null) {
            for (String value : values) {
                if (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
                    tokens.add(value.substring(7).trim());
                }
            }
        }
        return tokens;
    }

    private static List<String> sessionCookies(HttpExchange exchange) {
        List<String> tokens = new ArrayList<>();
        List<String> values = exchange.getRequestHeaders().get("Cookie");
        if (values != null) {
            for (String value : values) {
                for (String cookie : value.split(";")) {
                    String trimmed = cookie.trim();
                    if (trimmed.startsWith(MEDIA_SESSION_COOKIE + "=")) {
                        tokens.add(trimmed.substring(MEDIA_SESSION_COOKIE.length() + 1));
                    }
                }
            }
        }
        return tokens;
    }

    private static String host(HttpExchange exchange, URI uri) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = uri.getHost() == null ? "" : uri.getHost();
        }
        return host;
    }

    /** "host /path[?sorted query]", the host without its port. */
    private static String key(String host, String pathAndQuery) {
        int mark = pathAndQuery.indexOf('?');
        String path = mark < 0 ? pathAndQuery : pathAndQuery.substring(0, mark);
        String query = mark < 0 ? null : canonicalQuery(pathAndQuery.substring(mark + 1));
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        int colon = host.lastIndexOf(':');
        String bareHost = colon >= 0 && host.indexOf(']') < colon ? host.substring(0, colon) : host;
        return bareHost.toLowerCase(Locale.ROOT) + " " + (query == null ? path : path + "?" + query);
    }

    /** Decoded parameters sorted, so the order a caller writes them in does not matter; null if none. */
    private static String canonicalQuery(String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return null;
        }
        List<String> parameters = new ArrayList<>();
        for (String parameter : rawQuery.split("&")) {
            if (!parameter.isEmpty()) {
                parameters.add(URLDecoder.decode(parameter, StandardCharsets.UTF_8));
            }
        }
        parameters.sort(null);
        return parameters.isEmpty() ? null : String.join("&", parameters);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String contentType) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        boolean empty = body == null || body.length == 0 || status == 204;
        exchange.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
