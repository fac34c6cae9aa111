/*
 * Extends Dialog with one update listener held in a static field, shared by every FWDialog
 * instance. Any code can call the static callback to forward values to it, and removeCallBack
 * clears it.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnoto.fieldweb.Listener.DialogUpdateListener;

public class FWDialog extends Dialog {
  public FWDialog(@NonNull Context context) {
    super(context);
  }

  public FWDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  protected FWDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  /**
   * Static, so setting it on any instance replaces the listener for all of them.
   */
  public static DialogUpdateListener mDialogUpdateListener;

  public void setOnUpdateDialogListener(DialogUpdateListener listener) {
    mDialogUpdateListener = listener;
  }

  /**
   * Does nothing if no listener is set; otherwise passes the arguments on unchanged.
   */
  public static void callback(Object... objects) {
    if (mDialogUpdateListener != null) {
      mDialogUpdateListener.onDialogUpdate(objects);
    }
  }

  /**
   * Clears the shared listener, so later callback calls do nothing until a listener is set again.
   */
  public static void removeCallBack() {
    if (mDialogUpdateListener != null) {
      mDialogUpdateListener = null;
    }
  }

}
