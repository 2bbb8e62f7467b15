package org.dallevel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * The tests' server on server.ip/server.port: answers each call ("GET /Trading_project/...") with
 * the JSON given for it and keeps what was sent. Also waits on the main looper.
 */
public class Backend extends ExternalResource {
    private final Map<String, String> answers = new HashMap<>();
    public final List<String> sent = new ArrayList<>();
    private final List<String> done = new ArrayList<>();
    private HttpServer server;

    public Backend answer(String call, String json) {
        answers.put(call, json);
        return this;
    }

    @Override
    protected void before() throws IOException {
        server = HttpServer.create(new InetSocketAddress(System.getProperty("server.ip"),
                Integer.parseInt(System.getProperty("server.port"))), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        synchronized (sent) {
            sent.add(call + " " + body);
        }
        String json = answers.get(call);
        byte[] out = (json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.getResponseHeaders().add("Connection", "close");
        exchange.sendResponseHeaders(json == null ? 404 : 200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
        synchronized (sent) {
            done.add(call);
        }
    }

    /** Forgets the calls made so far. */
    public void forget() {
        synchronized (sent) {
            sent.clear();
            done.clear();
        }
    }

    /** The one request sent for this call, or null. */
    public String sent(String call) {
        synchronized (sent) {
            for (String request : sent) {
                if (request.startsWith(call + " ")) {
                    return request.substring(call.length() + 1);
                }
            }
        }
        return null;
    }

    /** The JSON body sent for this call. */
    public org.json.JSONObject body(String call) throws org.json.JSONException {
        return new org.json.JSONObject(sent(call));
    }

    /** Runs the main looper until done holds (5 s at most). */
    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until this call has been answered and the answer handled. */
    public void answered(String call) throws Exception {
        until(() -> {
            synchronized (sent) {
                return done.contains(call);
            }
        });
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** Row position of a list, once the list is laid out. */
    public static android.view.View row(android.view.View list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return ((android.view.ViewGroup) list).getChildAt(position);
    }

    /** The activity that the app started last. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void login(String regid) {
        new org.dallevel.Utils.SharedPrefUtil(RuntimeEnvironment.getApplication()).save_user_details(
                Integer.parseInt(regid), "Asha Rao", "9876543210", "asha@mail.example", "gold123");
        new org.dallevel.Utils.SessionManager(RuntimeEnvironment.getApplication()).createLoginSession();
    }
}
