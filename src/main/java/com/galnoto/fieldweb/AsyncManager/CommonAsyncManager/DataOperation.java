package com.galnoto.fieldweb.AsyncManager.CommonAsyncManager;

/**
 * Kinds of data request: HTTP-style verbs plus registration and web API post variants.
 */
public enum DataOperation {
    GET,
    POST,
    PUT,
    REGISTRATION,
    DELETE,
    WEBAPI_POST,
    WEBAPI_POST_TELECMI
}
