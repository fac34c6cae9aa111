// Stand-in for the SearchableSpinner library (not served here): a plain Spinner, without the
// search box over its list.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {
    public SearchableSpinner(Context context) { super(context); }

    public SearchableSpinner(Context context, AttributeSet attrs) { super(context, attrs); }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
