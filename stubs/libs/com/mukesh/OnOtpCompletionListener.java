// Stand-in for the OtpView library's completion callback (not served here).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
