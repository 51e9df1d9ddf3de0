// Stand-in for the real backend: an HTTP server on 127.0.0.1 answering the app's GraphQL operations
// at POST /graphql (Apollo 2 JSON body, optionally gzipped; "Authorization: Bearer <sId>", or the
// session cookie that verifySMS sets) and tus uploads at /files/. Everything lives in memory; SMS codes go to the log.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExceptionWhileDataFetching;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLError;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import standin.backend.Model.Session;
import standin.backend.Model.SmsToken;
import standin.backend.Model.User;

/** The backend stand-in: {@code start(port)}, point the app at {@link #baseUrl()}, {@code stop()}. */
public final class BackendStandIn {

    /** A seeded customer, as it stands now: a merchant charges them by scanning {@code qrUrl}. */
    public record Customer(String name, String mobile, Money balance, String qrUrl, boolean needsVerification) {
    }

    private static final String MAINTENANCE_BODY = "{\"errors\":[{\"maintenance-info\":{"
            + "\"en\":{\"title\":\"Maintenance\",\"message\":\"We are improving the service. Please try again in a few minutes.\"},"
            + "\"fr\":{\"title\":\"Maintenance\",\"message\":\"Nous améliorons le service. Veuillez réessayer dans quelques minutes.\"}}}]}";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final World world = new World();
    private final GraphQL graphql = Api.build(world);
    /** Documents seen in full, by the sha256Hash of Apollo's automatic persisted queries. */
    private final Map<String, String> persistedQueries = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Tus tus;
    private volatile boolean maintenance;

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        tus = new Tus(baseUrl() + "files/", (sha256, url) -> {
            synchronized (world) {
                world.uploadFinished(sha256, url);
            }
        });
        server.createContext("/graphql", exchange -> respond(exchange, this::graphql));
        server.createContext("/files", exchange -> respond(exchange, tus::handle));
        server.createContext("/contracts", exchange -> respond(exchange, new Contracts()::handle));
        server.createContext("/", exchange -> respond(exchange, e -> send(e, 404, "text/plain", "Not found")));
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    /** e.g. "http://127.0.0.1:8099/"; GraphQL is at baseUrl() + "graphql", tus at baseUrl() + "files/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** While on, every /graphql call answers HTTP 503 with the maintenance body the app reads. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The sign-up code last texted to {@code mobile} (E.164, e.g. "+221771234567"), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (world) {
            return world.lastSmsCode.get(mobile);
        }
    }

    /** The payment confirmation code last texted to a customer, or null. */
    public String lastVerificationCode(String mobile) {
        synchronized (world) {
            return world.lastVerificationCode.get(mobile);
        }
    }

    public List<Customer> customers() {
        synchronized (world) {
            List<Customer> customers = new ArrayList<>();
            for (User user : world.users.values()) {
                if (user.qrUrl != null) {
                    customers.add(new Customer(user.name, user.mobile, user.personal.balance(), user.qrUrl, user.verifyCharges));
                }
            }
            return customers;
        }
    }

    /**
     * A merchant who signed up earlier: their user, PIN and merchant account exist, the contract is
     * accepted, and the returned session secret (sId) is what the app keeps after a login.
     */
    public String openMerchantSession(String mobile, String name, String pin) {
        synchronized (world) {
            SmsToken token = world.signup(name, mobile, pin);
            Session session = world.verifySms(token.id, token.code, name, pin);
            world.signupMerchant(session, 1);
            return session.sId;
        }
    }

    /** A sale: the customer with this payment QR pays {@code amount} (e.g. "CFA 1500") to the session's merchant. */
    public void sell(String sId, String qrUrl, String amount) {
        synchronized (world) {
            world.authorizeQrCharge(world.sessions.get(sId), qrUrl, Money.parse(amount), UUID.randomUUID().toString(), false);
        }
    }

    /**
     * A wallet's document as the backend holds it: its status, the bytes of its file (null before they arrive) and
     * the reference (e.g. a registration number) its fields come from.
     */
    public record Document(String status, byte[] file, String fieldOriginProviderReference) {
    }

    /** The document of this type (e.g. "WAVE_BUSINESS_CONTRACT") of the session's merchant wallet. */
    public Document document(String sId, String type) {
        synchronized (world) {
            Model.Doc doc = world.sessions.get(sId).user.merchant.wallet.documents.get(type);
            return new Document(doc.status, doc.url == null ? null : tus.file(doc.url), doc.fieldOriginProviderReference);
        }
    }

    private interface Handler {
        void handle(HttpExchange exchange) throws IOException;
    }

    private static void respond(HttpExchange exchange, Handler handler) {
        try {
            handler.handle(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", "Stand-in failure: " + e);
            } catch (IOException | RuntimeException ignored) {
                exchange.close();
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private void graphql(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "text/plain", "POST a GraphQL request here");
            return;
        }
        if (maintenance) {
            send(exchange, 503, "application/json", MAINTENANCE_BODY);
            return;
        }
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(new ByteArrayInputStream(in.readAllBytes()));
        }
        JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String query = text(body.get("query"));
        String operationName = text(body.get("operationName"));
        String hash = null;
        if (body.get("extensions") instanceof JsonObject extensions
                && extensions.get("persistedQuery") instanceof JsonObject persisted) {
            hash = text(persisted.get("sha256Hash"));
        }
        Map<String, Object> variables = body.get("variables") instanceof JsonObject given
                ? gson.fromJson(given, new TypeToken<Map<String, Object>>() { }.getType()) : Map.of();
        Map<String, Object> answer;
        synchronized (world) {
            if (hash != null && query != null) {
                persistedQueries.put(hash, query);
            } else if (hash != null) {
                query = persistedQueries.get(hash);
            }
            if (query == null) {
                answer = Model.obj("errors", List.of(Model.obj("message", "PersistedQueryNotFound",
                        "extensions", Model.obj("code", "PERSISTED_QUERY_NOT_FOUND"))));
            } else {
                Session session = world.sessionFor(exchange.getRequestHeaders().getFirst("Authorization"),
                        exchange.getRequestHeaders().getFirst("Cookie"));
                ExecutionInput.Builder input = ExecutionInput.newExecutionInput()
                        .query(query).operationName(operationName).variables(variables);
                if (session != null) {
                    input.graphQLContext(Map.of("session", session));
                }
                ExecutionInput execution = input.build();
                answer = answer(operationName, graphql.execute(execution));
                Session opened = execution.getGraphQLContext().get("opened");
                if (opened != null) {
                    exchange.getResponseHeaders().add("Set-Cookie", "session=" + opened.sId + "; Path=/; HttpOnly");
                }
            }
        }
        send(exchange, 200, "application/json", gson.toJson(answer));
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** {"data": …}, or on failure {"data": null, "errors": [{"message", "extensions": {"code"}}]}. */
    private static Map<String, Object> answer(String operationName, ExecutionResult result) {
        if (result.getErrors().isEmpty()) {
            World.log(operationName + ": ok");
            return Model.obj("data", result.getData());
        }
        List<Object> errors = new ArrayList<>();
        for (GraphQLError error : result.getErrors()) {
            Throwable cause = error instanceof ExceptionWhileDataFetching failed ? failed.getException() : null;
            if (cause instanceof UserError refusal) {
                errors.add(Model.obj("message", refusal.getMessage(), "extensions", Model.obj("code", refusal.code)));
            } else if (cause != null) {
                cause.printStackTrace();
                errors.add(Model.obj("message", "Internal error: " + cause, "extensions", Model.obj("code", "unknown-error")));
            } else {
                errors.add(Model.obj("message", error.getMessage()));
            }
        }
        World.log(operationName + ": " + errors);
        return Model.obj("data", null, "errors", errors);
    }

    /** Runs the stand-in for manual use: {@code BackendStandIn [port]} (default 8099). */
    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Backend stand-in at " + backend.baseUrl() + " (GraphQL: " + backend.baseUrl()
                + "graphql, tus: " + backend.baseUrl() + "files/)");
        for (Customer customer : backend.customers()) {
            System.out.println("  customer " + customer);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }
}
