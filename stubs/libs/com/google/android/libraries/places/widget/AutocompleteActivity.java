// Stand-in for the Places SDK's place picker screen. With no Google host to search, it asks for the
// address and its latitude/longitude and returns them as the picked place.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = RESULT_FIRST_USER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText address = field(form, "Address", InputType.TYPE_CLASS_TEXT);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        EditText lat = field(form, "Latitude", number);
        EditText lng = field(form, "Longitude", number);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            String text = address.getText().toString();
            try {
                // The typed text serves as id, name and address alike, whereas the SDK's picker
                // returns a Google place ID and a separate name.
                setResult(RESULT_OK, new Intent()
                        .putExtra(Autocomplete.EXTRA_ID, text)
                        .putExtra(Autocomplete.EXTRA_NAME, text)
                        .putExtra(Autocomplete.EXTRA_ADDRESS, text)
                        .putExtra(Autocomplete.EXTRA_LAT, Double.parseDouble(lat.getText().toString()))
                        .putExtra(Autocomplete.EXTRA_LNG, Double.parseDouble(lng.getText().toString())));
            } catch (NumberFormatException e) {
                setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, "Invalid latitude/longitude"));
            }
            finish();
        });
        form.addView(ok);
        setContentView(form);
    }

    private EditText field(LinearLayout form, String hint, int inputType) {
        EditText e = new EditText(this);
        e.setHint(hint);
        e.setInputType(inputType);
        form.addView(e);
        return e;
    }
}
