/*
 * Plain holder of a status code, message and result text, with public mutable fields and a
 * toString for logging.
 */
package com.galnoto.fieldweb.Network;

public class URLConnectionResponse {
    public int statusCode;
    public String message;
    public String resultData;

    @Override
    public String toString() {
        return "UrlRequestResponse{" +
                "statusCode=" + statusCode +
                ", message=" + message +
                ", resultData='" + resultData + '\'' +
                '}';
    }
}
