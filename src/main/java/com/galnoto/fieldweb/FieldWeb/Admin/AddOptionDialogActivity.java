/*
 * Activity that shows the dialog_add_options_new layout as its content and adds no behaviour
 * beyond inflating it.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.fieldweb.R;

public class AddOptionDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_options_new);
    }
}
