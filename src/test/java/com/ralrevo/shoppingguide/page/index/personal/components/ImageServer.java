/*
 * Listens on a free loopback port from construction onwards, records the path of every request,
 * and answers each with a bodiless 404 so image loads end quickly. Tests build URLs with url, wait
 * for requests with await, and must call close to free the port.
 */
package com.ralrevo.shoppingguide.page.index.personal.components;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A loopback HTTP server that records the paths the image loads request, answering each with 404.
 */
class ImageServer implements AutoCloseable {

    private final HttpServer server;
    /**
     * Synchronized because the server's handler thread adds paths while the test thread reads
     * them.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    ImageServer() throws IOException {
        // Port 0 lets the OS choose a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        // Uses the bound host and the OS-chosen port, so URLs are only known once the server
        // exists.
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    /** The requested paths, sorted, once at least count have come and a little longer for any more. */
    List<String> await(int count) throws InterruptedException {
        // Polls every 100 ms, at most 100 times, so after about 10 s it stops waiting and returns
        // whatever has arrived.
        for (int i = 0; i < 100 && paths.size() < count; i++) {
            Thread.sleep(100);
        }
        // The extra 300 ms lets surplus requests arrive so exact-list assertions catch them;
        // await(0) therefore just waits 300 ms.
        Thread.sleep(300);
        List<String> sorted = new ArrayList<>(paths);
        // Sorted because the loads finish in no fixed order.
        Collections.sort(sorted);
        return sorted;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }
}
