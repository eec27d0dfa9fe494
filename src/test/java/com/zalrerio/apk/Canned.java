/*
 * Runs a loopback HTTP server on a free port that answers any request with the text of a swappable
 * function, counts each hit, and caches its address as the only URL prefix, so app requests reach
 * it instead of the backend.
 */
package com.zalrerio.apk;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zalrerio.apk.application.MainApplication;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * A local server for answers the stand-in never gives, cached as the URL prefix (after
 * Backend.signIn, for the keys). The answer function gets the path and query; null answers 404.
 */
final class Canned {
    final AtomicInteger calls = new AtomicInteger();
    /**
     * Volatile because the server thread reads it while a test thread may replace it between
     * requests.
     */
    volatile Function<String, String> answer;
    private final HttpServer server;

    Canned(Function<String, String> first) throws IOException {
        answer = first;
        // Sign-in must come first: it caches its own prefix, which the put below then overwrites
        // while the keys stay.
        Backend.signIn();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls.incrementAndGet();
            String text = this.answer.apply(exchange.getRequestURI().toString());
            byte[] body = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer no body follows; this covers both a 404 and an empty
            // 200 answer.
            exchange.sendResponseHeaders(text == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String prefix = "http://127.0.0.1:" + server.getAddress().getPort();
        MainApplication.putToCache("urlprefix", new Gson().toJson(Collections.singletonList(prefix)), true);
    }

    void stop() {
        server.stop(0);
    }
}
