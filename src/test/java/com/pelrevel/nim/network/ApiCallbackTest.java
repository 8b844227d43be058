/*
 * Checks the order of callbacks that ApiCallback gets from a real request. A JDK HttpServer on a
 * free loopback port answers /frontEnd/querySystemInfo, and the nim.server system property is
 * pointed at it before any test runs. Each test stores the reply in the shared answer field,
 * subscribes a Recorder to TeamApiService.getInstance().getSystemInfo() and compares the recorded
 * events. The list is read right after subscribe with no wait, so the whole start-to-finish
 * sequence must have run by the time subscribe returns.
 */
package com.pelrevel.nim.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrevel.nim.api.result.entity.SystemInfoEntity;
import com.pelrevel.nim.network.callback.ApiCallback;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ApiCallback driven through TeamApiService.getInstance() against a small local server: a "0000"
 * answer, a server error code and a dropped connection.
 */
public class ApiCallbackTest {

    private static HttpServer server;
    /** The body the server answers with; null drops the connection without an answer. */
    private static volatile String answer;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/frontEnd/querySystemInfo", exchange -> {
            if (answer == null) {
                // Closing without sending headers ends the connection with no reply, which the
                // last test expects to reach onError.
                exchange.close();
                return;
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length given is the UTF-8 byte count, not the string length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set in the class setup, so it is in place before any test calls
        // TeamApiService.getInstance().
        System.setProperty("nim.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static List<String> call(String body) {
        answer = body;
        Recorder recorder = new Recorder();
        TeamApiService.getInstance().getSystemInfo().subscribe(recorder);
        return recorder.events;
    }

    @Test
    public void successDeliversData() {
        // Return code "0000" goes to onSuccess with data.gameIsShow, here "1".
        List<String> events = call("{\"returnCode\":\"0000\",\"msg\":\"ok\",\"data\":{\"gameIsShow\":\"1\"}}");
        assertEquals(List.of("start", "success 1", "finish"), events);
    }

    @Test
    public void serverErrorCodeGoesToOnFailed() {
        List<String> events = call("{\"returnCode\":\"1003\",\"msg\":\"token expired\"}");
        // Any other return code goes to onFailed with that code and msg.
        assertEquals(List.of("start", "failed 1003 token expired", "finish"), events);
    }

    @Test
    public void networkFailureGoesToOnError() {
        List<String> events = call(null);
        // Only the "error " prefix is checked, not the message text.
        assertEquals(3, events.size());
        assertTrue(events.get(1), events.get(1).startsWith("error "));
        assertEquals("finish", events.get(2));
    }

    /** Records each callback in order. */
    private static class Recorder extends ApiCallback<SystemInfoEntity> {

        final List<String> events = new ArrayList<>();

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSuccess(SystemInfoEntity data) {
            events.add("success " + data.getGameIsShow());
        }

        @Override
        public void onFailed(String code, String msg) {
            events.add("failed " + code + " " + msg);
        }

        @Override
        public void onError(String msg) {
            events.add("error " + msg);
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }
    }
}
