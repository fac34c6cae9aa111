/*
 * Callback that receives the int position of a tab when the tab changes.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

public interface TabChangeListener {
    void onTabChangeListener(int position);
}
