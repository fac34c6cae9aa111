/*
 * Callback pair that reports an operation's outcome as success or failure, with an untyped result.
 */
package com.galnoto.fieldweb.AsyncManager.CommonAsyncManager;

public interface DataCallBack {

    void onSuccess(Object result);

    void onFailed(Object result);

}
