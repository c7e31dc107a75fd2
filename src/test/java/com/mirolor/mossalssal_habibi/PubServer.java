package com.mirolor.mossalssal_habibi;

import com.mirolor.mossalssal_habibi.config.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Serves a pub.json text on 127.0.0.1 and points AppConfig.jsonUrl at it. */
class PubServer {

    /**
     * Two entries in a fixed order: "First" with an image address and "Second" with an empty one;
     * MainActivityTest relies on both.
     */
    static final String APPS = "[{\"title\":\"First\",\"imageUrl\":\"http://127.0.0.1:1/first.png\","
            + "\"url\":\"http://first.example/\"},"
            + "{\"title\":\"Second\",\"imageUrl\":\"\",\"url\":\"http://second.example/\"}]";

    final HttpServer server;
    int requests;

    PubServer(String body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pub.json", exchange -> {
            requests++;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Uses the byte length, not the character count, so the declared length matches the
            // UTF-8 body.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Because jsonUrl is static, every later load downloads from this server until another
        // PubServer replaces it.
        AppConfig.jsonUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/pub.json";
    }
}
