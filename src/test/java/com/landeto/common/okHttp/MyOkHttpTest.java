package com.landeto.common.okHttp;

import android.os.Looper;

import com.landeto.common.okHttp.response.JsonResponseHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With shop.server set, a request for any host reaches the local server with its path and query,
 * carries the token header, and the reply comes back on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyOkHttpTest {
    private HttpServer server;
    private final Map<String, String> seen = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (seen) {
                seen.put("path", exchange.getRequestURI().getPath());
                seen.put("query", exchange.getRequestURI().getQuery());
                seen.put("token", exchange.getRequestHeaders().getFirst("token"));
            }
            byte[] body = "{\"status\":1,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        System.clearProperty(MyOkHttp.SERVER_PROPERTY);
        MyOkHttp.setHeader(null);
        server.stop(0);
    }

    @Test
    public void unsetTheUrlStands() {
        assertEquals("https://api.shop.example/api/index/banners?type=0",
                MyOkHttp.target("https://api.shop.example/api/index/banners?type=0").toString());
    }

    @Test
    public void sendsToTheServerWithPathQueryAndToken() {
        System.setProperty(MyOkHttp.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        MyOkHttp.setHeader(Collections.singletonMap("token", "t-1"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "0");
        params.put("district", null);
        final JSONObject[] reply = {null};
        final boolean[] onMain = {false};

        MyOkHttp.get().get(RuntimeEnvironment.getApplication(), "https://api.shop.example/api/index/banners",
                params, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                        reply[0] = response;
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        throw new AssertionError(error_msg);
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (reply[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }

        assertNotNull(reply[0]);
        assertTrue(onMain[0]);
        assertEquals("ok", reply[0].optString("msg"));
        synchronized (seen) {
            assertEquals("/api/index/banners", seen.get("path"));
            assertEquals("type=0", seen.get("query"));
            assertEquals("t-1", seen.get("token"));
        }
    }
}
