/*
 * Stand-in for the app's server, which can't be had here. It answers every endpoint of
 * src/main/java/app/api/*.java on the JDK's own HTTP server, from its own state (OTP codes, FCM
 * tokens, submitted forms, bills, who has paid) and from the data files in stubs/server/data/
 * (read relative to the working directory, the project root). The SMS of a sign-up can't be sent,
 * so the code is printed. Payment and the in-app purchase query answer unpaid unless a test's own
 * call to setPaid says otherwise.
 * Start: java -cp target/classes:<gson jar> server.AppServer [port, default 8765]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

/**
 * One HttpServer context sends every request to handle. handle merges URL query and form-encoded
 * body fields into one map, then asks answer for a reply while holding the instance lock; null
 * becomes a 404, a String becomes HTML, a JsonElement becomes JSON, and a RuntimeException becomes
 * a 400. The codes, fcmTokens and paid maps are keyed by the normalized phone, so +98912, 98912
 * and 0912 all reach the same entry. Each phone counseling bill is appended to bills, and its
 * payment URL carries that bill's 1-based position, which payment looks up. Tests call start once,
 * then use lastCode, fcmToken, forms and setPaid, which lock the same instance.
 */
public final class AppServer {
    private static final String DATA = "stubs/server/data/";
    private static AppServer instance;

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> fcmTokens = new HashMap<>();
    private final Map<String, String> paid = new HashMap<>();
    private final List<Map<String, String>> forms = new ArrayList<>();
    private final List<Map<String, String>> bills = new ArrayList<>();

    private AppServer(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on port once per JVM; later calls return the running one. */
    public static synchronized AppServer start(int port) throws IOException {
        if (instance == null) instance = new AppServer(port);
        return instance;
    }

    public static synchronized AppServer get() {
        return instance;
    }

    public synchronized String lastCode(String phone) {
        return codes.get(normalize(phone));
    }

    public synchronized String fcmToken(String phone) {
        return fcmTokens.get(normalize(phone));
    }

    public synchronized List<Map<String, String>> forms() {
        return new ArrayList<>(forms);
    }

    public synchronized void setPaid(String phone, boolean isPaid) {
        if (isPaid) paid.put(normalize(phone), new Date().toString());
        else paid.remove(normalize(phone));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("AppServer listening on http://127.0.0.1:" + port + "/");
    }

    // Same rule as the app's normalizePhoneNumber: +98 / 98 / 0 before the 9 become 09.
    private static String normalize(String phone) {
        return phone == null ? "" : phone.trim().replaceFirst("^(\\+98|0|98)?9", "09");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if (ex.getRequestHeaders().getFirst("Content-Type") != null
                && ex.getRequestHeaders().getFirst("Content-Type").startsWith("application/x-www-form-urlencoded")) {
            q.putAll(params(body));
        }
        try {
            Object answer;
            synchronized (this) {
                answer = answer(path, q, body, ex.getRequestHeaders().getFirst("Host"));
            }
            if (answer == null) {
                send(ex, 404, "text/plain", "not found");
            } else if (answer instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", (String) answer);
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson((JsonElement) answer));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 400, "text/plain", String.valueOf(e));
        }
    }

    private Object answer(String path, Map<String, String> q, String body, String host) throws IOException {
        switch (path) {
            case "Register": {
                String phone = normalize(q.get("phone"));
                String code = String.valueOf(10000 + random.nextInt(90000));
                codes.put(phone, code);
                System.out.println("AppServer: OTP code for " + phone + " is " + code);
                return status(200, "کد تایید برای شما فرستاده شد");
            }
            case "otpCheck": {
                String phone = normalize(q.get("phone"));
                if (q.get("otpcode") == null || !q.get("otpcode").equals(codes.get(phone))) {
                    return wrap(status(401, "کد تایید درست نیست"));
                }
                fcmTokens.put(phone, q.get("fcmToken"));
                return wrap(status(200, "خوش آمدید"));
            }
            case "updateFcmToken":
                fcmTokens.put(normalize(q.get("phone")), q.get("fcmToken"));
                return status(200, "ok");
            case "FormRequest":
                store(path, body);
                return status(200, "ok");
            case "inAppBilling/phoneCounselingBill": {
                Map<String, String> form = store(path, body);
                int amount = Integer.parseInt(form.get("time")) * Integer.parseInt(settings().getProperty("price_per_minute"));
                form.put("amount", String.valueOf(amount));
                bills.add(form);
                JsonObject bill = new JsonObject();
                bill.addProperty("amount", amount);
                bill.addProperty("payment_url", "http://" + host + "/payment?bill=" + bills.size());
                return bill;
            }
            case "payment": {
                int id = Integer.parseInt(q.get("bill"));
                Map<String, String> bill = bills.get(id - 1);
                boolean isPaid = paid.containsKey(normalize(bill.get("username")));
                return "<html><body dir=\"rtl\"><p>" + bill.get("form_type") + ": " + bill.get("amount") + "</p><p>"
                        + (isPaid ? "پرداخت انجام شد" : "پرداخت انجام نشد") + "</p><a href=\"ixvozo://payment?isSuccessful="
                        + isPaid + "&trackingNumber=" + id + "\">بازگشت به برنامه</a></body></html>";
            }
            case "inAppBilling/inAppBillingQuery": {
                JsonArray purchases = new JsonArray();
                String time = paid.get(normalize(q.get("phone")));
                if (time != null) {
                    JsonObject purchase = new JsonObject();
                    purchase.addProperty("product_name", settings().getProperty("product_name"));
                    purchase.addProperty("create_time", time);
                    purchases.add(purchase);
                }
                return purchases;
            }
            case "articles":
                return page(data("articles.json"), q);
            case "article":
                return find(data("articles.json"), q.get("id"));
            case "questions": {
                JsonArray questions = new JsonArray();
                for (JsonElement e : data("questions.json")) {
                    JsonObject question = e.getAsJsonObject().deepCopy();
                    question.addProperty("answer_count", question.remove("answers").getAsJsonArray().size());
                    questions.add(question);
                }
                return page(questions, q);
            }
            case "answers": {
                JsonObject question = find(data("questions.json"), q.get("id"));
                if (question == null) return null;
                JsonArray thread = new JsonArray();
                JsonArray answers = question.remove("answers").getAsJsonArray();
                question.addProperty("answer_count", answers.size());
                question.addProperty("is_question", true);
                thread.add(question);
                for (JsonElement answer : answers) {
                    answer.getAsJsonObject().addProperty("is_question", false);
                    thread.add(answer);
                }
                return thread;
            }
            case "fetchCoinData":
                return data("coins.json");
            case "inflationIndex":
                return data("inflation.json");
            default:
                return null;
        }
    }

    // Keeps a FormRequest body as flat fields (its form's fields beside username and form_type).
    private Map<String, String> store(String path, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("path", path);
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    fields.put(f.getKey(), f.getValue().getAsString());
                }
            } else {
                fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        forms.add(fields);
        System.out.println("AppServer: " + fields);
        return fields;
    }

    // offset is the index of the first item, limit the page size.
    private static JsonArray page(JsonArray all, Map<String, String> q) {
        int limit = Integer.parseInt(q.get("limit"));
        int from = Integer.parseInt(q.get("offset"));
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) page.add(all.get(i));
        return page;
    }

    private static JsonObject find(JsonArray all, String id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject status(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("message", message);
        status.addProperty("result", code == 200);
        status.addProperty("statuscode", code);
        return status;
    }

    private static JsonObject wrap(JsonObject body) {
        JsonObject response = new JsonObject();
        response.add("body", body);
        return response;
    }

    private static JsonArray data(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA + name)), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(DATA + "settings.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return settings;
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
