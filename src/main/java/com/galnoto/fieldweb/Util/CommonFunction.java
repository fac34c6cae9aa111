package com.galnoto.fieldweb.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.TeleCMI.Connect;
import com.galnoto.fieldweb.DTO.TeleCMI.Pcmo;
import com.galnoto.fieldweb.DTO.TeleCMI.TeleCMICall;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.TeleCMIAsyncTask;
import com.galnoto.fieldweb.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helpers the screens share: field checks, messages, the progress dialog, photo stamping and
 * compression, the device id and click-to-call.
 */
public class CommonFunction {
    protected static String TAG = "CommonFunction";

    /**
     * At most one progress dialog per activity. Weak keys let a closed activity go.
     */
    private static final Map<Activity, Dialog> progressDialogs = new WeakHashMap<>();

    private static final int MAX_IMAGE_BYTES = 200 * 1024;

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * True when the number is NOT a valid Indian mobile number, i.e. not exactly 10 characters.
     * Callers show "please enter valid number" when this returns true.
     */
    public static boolean isValidPhone(EditText editText) {
        return editText.getText().toString().length() != 10;
    }

    /**
     * True when the number is NOT valid for a country other than India: international numbers
     * have 7 to 15 digits. Callers show "please enter valid number" when this returns true.
     */
    public static boolean isValidPhoneNRI(EditText editText) {
        String number = editText.getText().toString();
        return number.length() < 7 || number.length() > 15 || !TextUtils.isDigitsOnly(number);
    }

    /**
     * True when the text is a well-formed email address.
     */
    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showSuccessMsg(String message, Activity activity) {
        FWLogger.logInfo(TAG, "showSuccessMsg : " + message);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stays on screen longer than a success message, so the user can read what went wrong.
     */
    public static void showFailureMsg(String message, Activity activity) {
        FWLogger.logInfo(TAG, "showFailureMsg : " + message);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the activity's progress dialog. A second call while it is up shows nothing more, so
     * one hideProgressDialog always clears it.
     */
    public static void showProgressDialog(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        Dialog progressDialog = progressDialogs.get(activity);
        if (progressDialog == null) {
            progressDialog = new Dialog(activity);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_common_progress);
            // The transparent window background leaves only the spinner visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialogs.put(activity, progressDialog);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Safe to call when no dialog is showing; many response paths call it more than once.
     */
    public static void hideProgressDialog(Activity activity) {
        Dialog progressDialog = progressDialogs.remove(activity);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns a copy of the photo with the text drawn over a dark band at its bottom, one line per
     * "\n". The text size follows the photo's width, so the stamp reads the same on any size.
     */
    public static Bitmap drawTextToBitmap(String text, Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap stamped = bitmap.copy(config, true);
        Canvas canvas = new Canvas(stamped);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(Math.max(12f, stamped.getWidth() / 30f));
        textPaint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        String[] lines = text.split("\n");
        float lineHeight = textPaint.getFontSpacing();
        float padding = lineHeight / 2;
        float bandTop = stamped.getHeight() - (lineHeight * lines.length) - (padding * 2);

        Paint bandPaint = new Paint();
        bandPaint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(0, bandTop, stamped.getWidth(), stamped.getHeight(), bandPaint);

        float y = bandTop + padding - textPaint.ascent();
        for (String line : lines) {
            canvas.drawText(line, padding, y, textPaint);
            y += lineHeight;
        }
        return stamped;
    }

    /**
     * Returns the photo so that it encodes as a JPEG of at most 200 KB: first by lowering the
     * quality down to 50, then by scaling it down. A source file already within 200 KB is kept
     * as it is. filePath may be null (no file behind the picked image).
     */
    public static Bitmap ImgCompressUpto200KB(String filePath, Bitmap bitmap) {
        FWLogger.logInfo(TAG, "ImgCompressUpto200KB : " + filePath);
        if (filePath != null && new File(filePath).length() > 0 && new File(filePath).length() <= MAX_IMAGE_BYTES) {
            return bitmap;
        }
        Bitmap current = bitmap;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 90;
        current.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        while (outputStream.size() > MAX_IMAGE_BYTES) {
            if (quality > 50) {
                quality -= 10;
            } else {
                current = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() * 3 / 4),
                        Math.max(1, current.getHeight() * 3 / 4), true);
            }
            outputStream.reset();
            current.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }
        FWLogger.logInfo(TAG, "Compressed size : " + outputStream.size() + " quality : " + quality);
        byte[] bytes = outputStream.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Downloads an image. Blocks, so call it off the main thread. Returns null when the image
     * cannot be fetched.
     */
    public static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            FWLogger.logInfo(TAG, "getBitmapFromURL failed : " + src);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The Android id of this device, sent with login and sign-up and saved with the session.
     */
    public static String getUniqueDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Calls a customer through TeleCMI: the user's phone rings first and is then bridged to the
     * customer.
     */
    public static void TelCMI(Activity activity, String customerContactNo) {
        startTeleCMICall(activity, customerContactNo);
    }

    /**
     * Calls a lead through TeleCMI.
     */
    public static void TelCMIForLead(AppCompatActivity activity, String leadMobileNo) {
        startTeleCMICall(activity, leadMobileNo);
    }

    /**
     * Calls any number through TeleCMI.
     */
    public static void TelCMIForGeneral(FragmentActivity activity, String contactNo) {
        startTeleCMICall(activity, contactNo);
    }

    /**
     * Builds the call request the screens build for TeleCMI: a record step, then a bridge step
     * that connects to the other party over PSTN, both numbers with the "91" prefix. The user's
     * number is the login mobile kept in SharedPrefManager. A number with anything but digits
     * makes Long.valueOf throw, and the call is then dropped.
     */
    private static void startTeleCMICall(Activity activity, String contactNo) {
        try {
            String mobileNo = SharedPrefManager.getInstance(activity).getMOBILE_OR_EMAIL();
            List<TeleCMICall> teleCMICallList = new ArrayList<>();
            ArrayList<Pcmo> pcmoList = new ArrayList<>();
            ArrayList<Connect> connectList = new ArrayList<>();

            TeleCMICall teleCMICall = new TeleCMICall();
            teleCMICall.setAppid(0);
            teleCMICall.setSecret("YOUR_TELECMI_SECRET");
            teleCMICall.setFrom(Long.valueOf("910000000000"));
            teleCMICall.setTo(Long.valueOf("91" + mobileNo));

            Pcmo record = new Pcmo();
            record.setAction("record");

            Pcmo bridge = new Pcmo();
            bridge.setAction("bridge");
            bridge.setDuration(100);
            bridge.setTimeout(20);
            bridge.setFrom(Long.valueOf("910000000000"));
            bridge.setLoop(2);

            Connect connect = new Connect();
            connect.setType("pstn");
            connect.setNumber(Long.valueOf("91" + contactNo.trim()));
            connectList.add(connect);
            bridge.setConnect(connectList);

            pcmoList.add(record);
            pcmoList.add(bridge);
            teleCMICall.setPcmo(pcmoList);
            teleCMICallList.add(teleCMICall);

            // The result goes to the activity when it listens for task results (the home screen
            // does).
            OnTaskCompleteListener listener = activity instanceof OnTaskCompleteListener ? (OnTaskCompleteListener) activity : null;
            TeleCMIAsyncTask teleCMIAsyncTask = new TeleCMIAsyncTask(activity, BaseAsyncTask.Priority.LOW, listener);
            teleCMIAsyncTask.execute(teleCMICallList);
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "TeleCMI call not started : " + e.getMessage());
        }
    }
}
