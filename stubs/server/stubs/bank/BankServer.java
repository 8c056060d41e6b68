/*
 * Stand-in for the bank's REST backend (not served): a small working server on 127.0.0.1 that
 * the app's Retrofit interfaces talk to (res/raw/config url.json). It checks the credentials, the
 * session token and the OTP, and computes every answer from the request and from the state in
 * Bank. Plain JDK HTTP server plus Gson.
 *
 * Run: java -cp target/classes:$(cat target/classpath.txt) stubs.bank.BankServer [port]
 */
package stubs.bank;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankServer {

    public static final int DEFAULT_PORT = 8089;
    /** Idle time after which a session expires (SEC128). */
    static final long SESSION_IDLE_MS = 10 * 60 * 1000L;

    static final Gson GSON = new GsonBuilder().create();

    /** Who may call a route: anyone, a logged-in session before the strong login, or a full session. */
    enum Access { PUBLIC, SESSION, STRONG }

    interface Handler {
        Object handle(Req r);
    }

    /** An answer with its own status and headers (otherwise a handler's return value is sent as 200 JSON). */
    static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** A refusal, sent as the RestErrors body the app reads (listaErrori[0].codice/message). */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Session {
        final String token;
        final String idDevice;
        /** The bank of the user who logged in with this session. */
        Bank bank;
        boolean strong;
        long lastSeen = System.currentTimeMillis();

        Session(String token, String idDevice) {
            this.token = token;
            this.idDevice = idDevice;
        }
    }

    static final class Req {
        String method, path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        Session session;
        Bank bank;

        String p(String name) {
            return p.get(name);
        }

        String q(String name) {
            return q.get(name);
        }

        int qi(String name, int def) {
            try {
                return q.containsKey(name) ? Integer.parseInt(q.get(name)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A string at a dotted path of the JSON body (e.g. "beneficiario.iban"), or null. */
        String s(String dotted) {
            JsonElement e = at(dotted);
            return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }

        JsonElement at(String dotted) {
            JsonElement e = body;
            for (String part : dotted.split("\\.")) {
                if (e == null || !e.isJsonObject()) {
                    return null;
                }
                e = e.getAsJsonObject().get(part);
            }
            return e;
        }
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final int literals;
        final Access access;
        final Handler handler;
        final String template;

        Route(String method, String template, Access access, Handler handler) {
            this.method = method;
            this.template = template;
            this.access = access;
            this.handler = handler;
            StringBuilder rx = new StringBuilder("^");
            int lit = 0;
            for (String seg : template.split("/")) {
                if (seg.isEmpty()) {
                    continue;
                }
                rx.append('/');
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    names.add(seg.substring(1, seg.length() - 1));
                    rx.append("([^/]+)");
                } else {
                    lit++;
                    rx.append(Pattern.quote(seg));
                }
            }
            rx.append("/?$");
            this.pattern = Pattern.compile(rx.toString());
            this.literals = lit;
        }
    }

    private final HttpServer http;
    final Bank bank = new Bank();
    final Bank tokenBank = Bank.tokenUser();
    final Bank twoNumbersBank = Bank.twoNumbersUser();
    final List<Route> routes = new ArrayList<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private BankServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        Api.register(this);
    }

    public static BankServer start(int port) {
        try {
            BankServer s = new BankServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the bank server on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BankServer s = start(port);
        System.out.println("Bank server on http://127.0.0.1:" + s.getPort() + "/ (" + s.routes.size() + " routes)");
    }

    void route(String method, String template, Access access, Handler handler) {
        routes.add(new Route(method, template, access, handler));
    }

    Session newSession(String idDevice) {
        Session s = new Session(UUID.randomUUID().toString(), idDevice);
        sessions.put(s.token, s);
        return s;
    }

    // ---- dispatch --------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    r.body = new JsonParser().parse(text);
                } catch (RuntimeException notJson) {
                    r.body = JsonNull.INSTANCE;
                }
            }
            r.bank = bank;
            reply = dispatch(r);
        } catch (ApiError e) {
            reply = error(e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(new ApiError(500, "GEN001", "Errore interno: " + e));
        }
        if (r.session != null && !reply.headers.containsKey("token-session")) {
            reply.header("token-session", r.session.token);
        }
        byte[] out = reply.body == null ? new byte[0] : reply.body instanceof byte[] ? (byte[]) reply.body
                : (reply.body instanceof String ? (String) reply.body : GSON.toJson(reply.body))
                        .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    Reply dispatch(Req r) {
        Route best = null;
        Matcher bestMatch = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            if (best == null || route.literals > best.literals) {
                best = route;
                bestMatch = m;
            }
        }
        if (best == null) {
            throw pathKnown ? new ApiError(405, "GEN405", "Metodo non ammesso")
                    : new ApiError(404, "GEN404", "Servizio non trovato: " + r.method + " " + r.path);
        }
        for (int i = 0; i < best.names.size(); i++) {
            r.p.put(best.names.get(i), decode(bestMatch.group(i + 1)));
        }
        if (best.access != Access.PUBLIC) {
            r.session = checkSession(r, best.access);
            if (r.session.bank != null) {
                r.bank = r.session.bank;
            }
        }
        synchronized (bank) {
            Object result = best.handler.handle(r);
            return result instanceof Reply ? (Reply) result : new Reply(200, result);
        }
    }

    private Session checkSession(Req r, Access access) {
        String auth = r.headers.get("authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            throw new ApiError(401, "SEC118", "Sessione non valida: effettua di nuovo l'accesso");
        }
        long now = System.currentTimeMillis();
        if (now - s.lastSeen > Long.getLong("bank.session.idleMs", SESSION_IDLE_MS)) {
            sessions.remove(s.token);
            throw new ApiError(401, "SEC128", "Sessione scaduta: effettua di nuovo l'accesso");
        }
        if (access == Access.STRONG && !s.strong) {
            throw new ApiError(401, "SEC120", "Accesso non completato: serve il codice di conferma");
        }
        s.lastSeen = now;
        return s;
    }

    static Reply error(ApiError e) {
        Map<String, Object> problem = new LinkedHashMap<>();
        problem.put("codice", e.code);
        problem.put("message", e.getMessage());
        Map<String, Object> body = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        list.add(problem);
        body.put("listaErrori", list);
        return new Reply(e.status, body);
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
