package com.galnoto.fieldweb.AsyncManager;

import com.galnoto.fieldweb.Network.URLConnectionResponse;

/**
 * Callback that receives a finished request's response along with the requester's class name as a
 * string.
 */
public interface OnTaskCompleteListener {
    void onTaskComplete(URLConnectionResponse urlConnectionResponse, String requesterClass);
}
