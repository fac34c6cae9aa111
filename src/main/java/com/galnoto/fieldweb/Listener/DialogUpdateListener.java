/*
 * Single-method callback that passes any number of untyped values to its listener.
 */
package com.galnoto.fieldweb.Listener;

public interface DialogUpdateListener {
    void onDialogUpdate(Object... data);
}
