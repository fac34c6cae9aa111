/*
 * Single-method callback that receives a View and an int position.
 */
package com.galnoto.fieldweb.Listener;

import android.view.View;

public interface RecyclerTouchListener {
    void onClick(View view, int position);
}
