/*
 * A local HttpServer answers every path with the same status-1 JSON body and queues the token
 * header of each request it receives, or NO_HEADER when that header is absent. The shop.server
 * property points at this server for the length of a test. tokenOfNextRequest sends one GET
 * through MyOkHttp and blocks on the queue, so each assertion reads the header of exactly the
 * request it just made.
 */
package com.torvelia.ba.data;

import com.landeto.common.okHttp.MyOkHttp;
import com.landeto.common.okHttp.response.JsonResponseHandler;
import com.sun.net.httpserver.HttpServer;
import com.torvelia.ba.bean.Account;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * AccountInfo.init puts the token on the requests made after it, and an empty account takes it
 * off. A local server records the token header each request arrives with.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {
    private static final String NO_HEADER = "(none)";
    private HttpServer server;
    private final BlockingQueue<String> tokens = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 means the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("token");
            // LinkedBlockingQueue rejects null, so a missing header is recorded as the NO_HEADER
            // marker instead.
            tokens.add(token == null ? NO_HEADER : token);
            byte[] body = "{\"status\":1,\"msg\":\"\",\"result\":{}}".getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the byte count of the UTF-8 body, not the character
            // count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The property is set after start so that the port actually bound can be read from the
        // address.
        System.setProperty("shop.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        server.stop(0);
    }

    private String tokenOfNextRequest() throws InterruptedException {
        MyOkHttp.get().get(RuntimeEnvironment.getApplication(), "http://api.example/api/user/index", null,
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                    }
                });
        // poll returns null if no request arrives within 10 s, and that null then fails the
        // caller's equals assertion.
        return tokens.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void initSetsTheTokenHeaderAndAnEmptyAccountClearsIt() throws Exception {
        Account account = new Account();
        account.setToken("token-1");
        AccountInfo.init(account);
        assertEquals("token-1", AccountInfo.getToken());
        assertEquals("token-1", tokenOfNextRequest());

        AccountInfo.init(new Account());
        // An Account with no token leaves getToken as the empty string, and the next request
        // carries no token header at all.
        assertEquals("", AccountInfo.getToken());
        assertEquals(NO_HEADER, tokenOfNextRequest());
    }
}
