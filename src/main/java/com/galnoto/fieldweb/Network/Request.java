package com.galnoto.fieldweb.Network;

import java.util.AbstractMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One request as RequestBuilder builds it: full URL, headers, bearer token and a JSON object or
 * JSON array body, which the tasks hand to URLConnectionRequest.
 */
public class Request {

    private String mURL;
    private List<AbstractMap.SimpleEntry<String, String>> mHeader;
    private String token;
    private JSONObject mData;
    private JSONArray mArrayData;

    public String getmURL() {
        return mURL;
    }

    public void setmURL(String mURL) {
        this.mURL = mURL;
    }

    public List<AbstractMap.SimpleEntry<String, String>> getmHeader() {
        return mHeader;
    }

    public void setmHeader(List<AbstractMap.SimpleEntry<String, String>> mHeader) {
        this.mHeader = mHeader;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public JSONObject getmData() {
        return mData;
    }

    public void setmData(JSONObject mData) {
        this.mData = mData;
    }

    public JSONArray getmArrayData() {
        return mArrayData;
    }

    public void setmArrayData(JSONArray mArrayData) {
        this.mArrayData = mArrayData;
    }
}
