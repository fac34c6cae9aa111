/*
 * Posts through URLConnectionRequest.sendPostRequest to a JDK HttpServer on the loopback address
 * and checks how the reply's JSON "Code" shapes the URLConnectionResponse. Codes 999, 401 and 888
 * replace statusCode and message and leave resultData null, even under an HTTP error status. Code
 * 200 keeps the HTTP status and passes the raw body on as resultData. A body with no Code keeps
 * the status but gives null resultData.
 */
package com.galnoto.fieldweb.Network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class URLConnectionRequestTest {

    private HttpServer server;
    private int httpStatus;
    private String body;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the status and body that the last post call set, with the body's UTF-8
        // byte count as its length.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(httpStatus, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private URLConnectionResponse post(int status, String responseBody) throws Exception {
        httpStatus = status;
        body = responseBody;
        // Only the port matters to the server; the API path just makes the URL look like a real
        // call.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/FWApi/api/Task/AddLiveLocation";
        return new URLConnectionRequest().sendPostRequest(url,
                Collections.singletonList(new AbstractMap.SimpleEntry<>("Content-type", "application/json")),
                "{\"UserId\":7}", "Bearer t");
    }

    /** Body codes 999, 401 and 888 replace the HTTP status and message and drop the body. */
    @Test
    public void sessionCodesInTheBodyOverrideTheHttpStatus() throws Exception {
        URLConnectionResponse maintenance = post(200, "{\"Code\":\"999\",\"Message\":\"Under maintenance\"}");
        assertEquals(999, maintenance.statusCode);
        assertEquals("Under maintenance", maintenance.message);
        assertNull(maintenance.resultData);

        URLConnectionResponse expired = post(200, "{\"Code\":\"401\",\"Message\":\"Token expired\"}");
        assertEquals(401, expired.statusCode);
        assertEquals("Token expired", expired.message);
        assertNull(expired.resultData);

        // Read from the error stream when the HTTP status is an error.
        URLConnectionResponse otherDevice = post(403, "{\"Code\":\"888\",\"Message\":\"Logged in elsewhere\"}");
        assertEquals(888, otherDevice.statusCode);
        assertEquals("Logged in elsewhere", otherDevice.message);
        assertNull(otherDevice.resultData);
    }

    /** Any other code keeps the HTTP status and hands the body on. */
    @Test
    public void otherCodesKeepStatusAndBody() throws Exception {
        String ok = "{\"Code\":\"200\",\"Message\":\"Live location updated successfully.\"}";
        URLConnectionResponse response = post(200, ok);
        assertEquals(200, response.statusCode);
        assertEquals(ok, response.resultData);

        // With no Code field, the 200 status is kept but resultData comes back null.
        URLConnectionResponse noCode = post(200, "{\"Message\":\"x\"}");
        assertEquals(200, noCode.statusCode);
        assertNull(noCode.resultData);
    }
}
