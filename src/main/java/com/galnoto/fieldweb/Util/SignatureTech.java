package com.galnoto.fieldweb.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The technician's signature pad: a Signature whose saved bitmap goes to OnSignatureSaveTech.
 */
public class SignatureTech extends Signature {

    public SignatureTech(Context context, AttributeSet attrs, LinearLayout content, String fileName, OnSignatureSaveTech listener) {
        super(context, attrs, content, fileName, listener::onSignatureTech);
    }

    public interface OnSignatureSaveTech {
        void onSignatureTech(Bitmap signature);
    }
}
