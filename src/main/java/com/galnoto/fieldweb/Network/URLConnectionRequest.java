/*
 * Sends HTTP GET, POST, PUT and DELETE requests through HttpURLConnection and returns status,
 * message and body in a URLConnectionResponse. Each public send method funnels into the private
 * sendRequest. It opens the connection, adds headers and an optional Authorization header, and
 * writes a UTF-8 body when one is given. It then reads the success or error stream line by line
 * and checks a JSON "Code" field that can override the status. Open connections are tracked so
 * cancel can disconnect them, and the static canceled flag stops reading until reset is called.
 */
package com.galnoto.fieldweb.Network;

import com.galnoto.fieldweb.Util.FWLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class URLConnectionRequest {
    protected static String TAG = "URLConnectionRequest";

    /**
     * The connection timeout and read timeout, respectively, in ms
     */
    protected static int timeout = 5 * 60 * 1000;

    /**
     * Static, so cancel on any instance stops body reads in every instance until reset clears it.
     */
    protected static boolean canceled;
    /**
     * Copy-on-write so cancel can iterate while sendRequest calls on other threads add and remove
     * connections, without a ConcurrentModificationException.
     */
    private List<HttpURLConnection> activeConnections = new CopyOnWriteArrayList<>();

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_PUT = "PUT";
    public static final String METHOD_DELETE = "DELETE";

    /**
     * Source retention only: the marker documents the METHOD_ constants and is discarded at
     * compile time, so nothing checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestMethod {
    }

    public void cancel() {
        canceled = true;
        // Close ongoing connections
        for (HttpURLConnection conn : activeConnections) {
            try {
                // A failing disconnect is swallowed so the remaining connections are still closed.
                conn.disconnect();
            } catch (Exception e) {
            }
        }
    }

    /**
     * After cancel, a request's read loop stops before its first line, so the body stays empty and
     * resultData stays unset until this runs.
     */
    public void reset() {
        canceled = false;
    }

    public URLConnectionResponse sendGetRequest(String baseUrl, List<AbstractMap.SimpleEntry<String, String>> headers, String GetParams, String Authorization) throws IOException {
        return sendRequest(METHOD_GET, baseUrl + GetParams, headers, null, Authorization);
    }

    public URLConnectionResponse sendGetRequestForCountry(String uri, List<AbstractMap.SimpleEntry<String, String>> headers, String Authorization) throws IOException {
        return sendRequest(METHOD_GET, uri, headers, null, Authorization);
    }

    public URLConnectionResponse sendDeleteRequest(String baseUrl, List<AbstractMap.SimpleEntry<String, String>> headers, String GetParams, String Authorization) throws IOException {
        return sendRequest(METHOD_DELETE, baseUrl + GetParams, headers, null, Authorization);
    }

    public URLConnectionResponse sendPostRequest(String url, List<AbstractMap.SimpleEntry<String, String>> headers, String postData, String Authorization) throws IOException {
        return sendRequest(METHOD_POST, url, headers, postData, Authorization);
    }

    public URLConnectionResponse sendPutRequest(String url, List<AbstractMap.SimpleEntry<String, String>> headers, String postData, String Authorization) throws IOException {
        return sendRequest(METHOD_PUT, url, headers, postData, Authorization);
    }

    private URLConnectionResponse sendRequest(@RequestMethod String method, String url, List<AbstractMap.SimpleEntry<String, String>> headers, String bodyData, String Authorization) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        OutputStreamWriter writer = null;
        BufferedReader reader = null;
        HttpURLConnection conn = null;

        long startTime = System.currentTimeMillis();

        FWLogger.logInfo(TAG, String.format("Sending %s request: %s", method, url));

        URLConnectionResponse response = new URLConnectionResponse();
        try {

            // A bad URL throws MalformedURLException, which is logged and rethrown below.
            URL connectURL = new URL(url);
            // The prefix check is case-sensitive; either branch leaves conn typed as
            // HttpURLConnection.
            if (url.startsWith("https")) {
                conn = (HttpsURLConnection) connectURL.openConnection();
            } else {
                conn = (HttpURLConnection) connectURL.openConnection();
            }

            activeConnections.add(conn);
            if (headers != null) {
                for (AbstractMap.SimpleEntry<String, String> header : headers) {
                    FWLogger.logInfo(TAG, "Header name  = " + header.getKey() + " Header value =  " + header.getValue() + "\n");
                    conn.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            // An empty or null token adds no Authorization header.
            if (Authorization != null && !Authorization.equalsIgnoreCase("")) {
                conn.addRequestProperty("Authorization", Authorization);
            }
            conn.setRequestMethod(method);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);

            // Only a non-null body switches the connection to output; setDoOutput must precede
            // getOutputStream.
            if (bodyData != null) {
                conn.setDoOutput(true);
                outputStream = conn.getOutputStream();
                writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8.name());
                writer.write(bodyData);
                outputStream.flush();
                // Closing the writer pushes its buffered, encoded text into the stream before
                // getResponseCode sends the request.
                writer.close();
            }

            // getResponseCode completes the exchange and reads the status line.
            response.statusCode = conn.getResponseCode();
            response.message = conn.getResponseMessage();

            StringBuilder sb = new StringBuilder();

            // Statuses below 300 read the normal stream; 300 and above read the error stream,
            // which can be null when the server sends no body, hence the null check below.
            if (response.statusCode < 300) {
                inputStream = conn.getInputStream();
            } else {
                inputStream = conn.getErrorStream();
            }

            if (inputStream != null) {
                reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8.name()));
                String nextLine;

                // readLine drops line terminators, so a multi-line body is joined without
                // newlines; canceled is checked before each line is kept.
                while ((nextLine = reader.readLine()) != null) {
                    if (canceled) {
                        break;
                    }

                    sb.append(nextLine);
                }
            }

            if(sb.length() > 0) {
                try {
                    // The body must be a JSON object with a "Code" key; otherwise a JSONException
                    // is logged and resultData stays unset. For {"Code":"999","Message":"x"},
                    // statusCode becomes 999 and message becomes "x". For a body with Code "200",
                    // resultData holds the whole body.
                    JSONObject jsonObject = new JSONObject(sb.toString());
                    if(jsonObject.getString("Code").equalsIgnoreCase("999")){
                        response.statusCode = 999;
                        response.message = jsonObject.getString("Message");
                        response.resultData = null;
                    }
                else if(jsonObject.getString("Code").equalsIgnoreCase("401")){
                        response.statusCode = 401;
                        response.message = jsonObject.getString("Message");
                        response.resultData = null;
                    } else if (jsonObject.getString("Code").equalsIgnoreCase("888")) {
                        response.statusCode = 888;
                        response.message = jsonObject.getString("Message");
                        response.resultData = null;
                    }
                    else{
                        response.resultData = sb.toString();
                    }
                } catch (JSONException e) {
                    FWLogger.logInfo(TAG, String.format("Could not send %s request -- %s", method, e.getMessage()));
                }
            }
        } catch (MalformedURLException e) {
            FWLogger.logInfo(TAG, String.format("Could not send %s request -- %s", method, e.getMessage()));
            throw e;
        } catch (UnsupportedEncodingException e) {
            FWLogger.logInfo(TAG, String.format("Could not send %s request -- %s", method, e.getMessage()));
            throw e;
        } catch (ProtocolException e) {
            FWLogger.logInfo(TAG, String.format("Could not send %s request -- %s", method, e.getMessage()));
            throw e;
        } catch (IOException e) {
            FWLogger.logInfo(TAG, String.format("Could not send %s request -- %s", method, e.getMessage()));
            throw e;
        } catch (HTTPErrorException e) {
            FWLogger.logInfo(TAG, String.format("Could not send %s request -- %s Status Code : " + e.getStatusCode(), method, e.getMessage()));
            throw e;
        } catch (Exception e) {
            FWLogger.logInfo(TAG, String.format("Could not send %s request -- %s Status Code : " + e.getCause(), method, e.getMessage()));
            throw e;
        } finally {
            try {
                // Streams are closed quietly so a close failure cannot replace the exception being
                // propagated.
                IOUtils.closeQuietly(inputStream);
                IOUtils.closeQuietly(reader);
                IOUtils.closeQuietly(outputStream);
                IOUtils.closeQuietly(writer);
            } catch (Exception e) {
                // Well, yeah, we're trying to close it anyway
            }

            if (conn != null) {
                // Disconnecting and removing the connection keeps the list from growing and stops
                // cancel from touching finished connections.
                conn.disconnect();
                activeConnections.remove(conn);
            }

            long endTime = System.currentTimeMillis();
            // The elapsed time covers URL parsing through cleanup, including failed requests.
            FWLogger.logInfo(TAG, String.format("%s request completed in: %d ms", method, endTime - startTime));
        }

        // A cancelled read still returns the response, carrying the HTTP status and whatever body
        // had been kept.
        return response;
    }
}
