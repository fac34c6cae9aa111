// Stand-in for the OtpView library (com.mukesh, not served here): an EditText for a one-time code
// that tells its listener once all itemCount characters are in (app:itemCount, 4 if not set).
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {
    private int itemCount = 4;
    private OnOtpCompletionListener listener;

    public OtpView(Context context) { this(context, null); }

    public OtpView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.editTextStyle); }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) itemCount = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "itemCount", 4);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        listener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the EditText constructor too, before this class's fields are set.
        if (listener != null && text.length() == itemCount) listener.onOtpCompleted(text.toString());
    }
}
