/*
 * Drives HttpClientManager's asynchronous GET first against a JDK HttpServer bound to a free
 * loopback port, then against a port with nothing listening. The server echoes the request's query
 * string inside a JSON body, so one check covers both the status and how the params map became a
 * query. The helper get turns the callback into a blocking wait.
 */
package app.http.client;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The IP/city lookup's client, against an HTTP server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerTest {

    @Test
    public void getAnswersWithTheServersBodyAndZeroWhenNoServerAnswers() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Because the query is echoed raw, the body shows exactly how the map was encoded. With
        // the single entry lang=zh, the body is {"query":"lang=zh"}.
        server.createContext("/ip", exchange -> {
            byte[] body = ("{\"query\":\"" + exchange.getRequestURI().getQuery() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("lang", "zh");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ip";
            HttpResponse ok = get(url, params);
            assertEquals(200, ok.getCode());
            assertEquals("{\"query\":\"lang=zh\"}", ok.getBody());
        } finally {
            server.stop(0);
        }
        // Port 1 has no listener, so the failure has to come back through the same callback as
        // code 0 with an empty body.
        HttpResponse failed = get("http://127.0.0.1:1/ip", null);
        assertEquals(0, failed.getCode());
        assertEquals("", failed.getBody());
    }

    private static HttpResponse get(String url, HashMap<String, String> params) throws Exception {
        CompletableFuture<HttpResponse> answer = new CompletableFuture<>();
        // The callback completes the future. The ten-second bound turns a callback that never
        // fires into a timeout instead of a hung run.
        HttpClientManager.getInstance().get(url, params, answer::complete, "test");
        return answer.get(10, TimeUnit.SECONDS);
    }
}
