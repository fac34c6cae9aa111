// Part of the phone stand-in (Phone.java). Stands in for what a phone's services app (Google Play
// services, Firebase) and the other apps that the app calls on answer, which Robolectric has not:
// the fused location client (fixes from the `location` command), the SMS User Consent broadcast
// and prompt (`sms`), Firebase's registration token and push delivery (`push`), and the results of
// the camera, gallery, contact, document and sign-in screens (`result`).
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.Constants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

final class PlayServices {
    static final ComponentName CONSENT_PROMPT = new ComponentName("com.google.android.gms",
            "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity");

    /** The last fix, the getLastLocation calls that wait for one, and the registered updates. */
    static Location last;
    static final List<TaskCompletionSource<Location>> waiting = new ArrayList<>();
    static final List<Object[]> updates = new ArrayList<>();

    private final Phone phone;
    private FirebaseMessagingService messaging;
    private int messages;

    PlayServices(Phone phone) {
        this.phone = phone;
    }

    /** LocationServices: a fused location client that the `location` command feeds. */
    @Implements(LocationServices.class)
    public static class Fused {
        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return (FusedLocationProviderClient) Proxy.newProxyInstance(Fused.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getLastLocation": case "getCurrentLocation":
                                // Unlike Play services, whose getLastLocation task can complete
                                // with a null location when none is known, this stub leaves the
                                // task pending until the `location` command supplies a fix.
                                // getCurrentLocation also gets the last fix here rather than a
                                // fresh one.
                                if (last != null) return Tasks.forResult(last);
                                TaskCompletionSource<Location> fix = new TaskCompletionSource<>();
                                waiting.add(fix);
                                return fix.getTask();
                            // The request's interval and priority are ignored: callbacks run only
                            // when `location` is called. The arguments are kept as passed, so the
                            // callback or listener sits at index 1 or 2.
                            case "requestLocationUpdates": updates.add(args); return Tasks.forResult(null);
                            case "removeLocationUpdates": updates.removeIf(a -> a[1] == args[0] || a[2] == args[0]); return Tasks.forResult(null);
                            case "hashCode": return System.identityHashCode(proxy);
                            case "equals": return proxy == args[0];
                            case "toString": return "fused location client (phone stand-in)";
                            case "getApiKey": return null;
                            // Any other client call does nothing and completes at once with a null
                            // result.
                            default: return Tasks.forResult(null);
                        }
                    });
        }

        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return getFusedLocationProviderClient((Context) activity);
        }
    }

    /** GoogleApiAvailability: the phone has Play services, as up to date as the app asks. */
    @Implements(com.google.android.gms.common.GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            // Unlike the real check, this stub always reports SUCCESS, whatever minApkVersion asks
            // for.
            return com.google.android.gms.common.ConnectionResult.SUCCESS;
        }
    }

    /** FirebaseInstanceId: the registration token that Firebase gives a phone with Play services. */
    @Implements(FirebaseInstanceId.class)
    public static class InstanceId {
        /**
         * One fixed ID and token for every run, where Firebase issues a different token per
         * installation.
         */
        static final String ID = "fw5e1f0c2a9b7d", TOKEN = ID + ":APA91b-phone-stand-in-registration-token";

        @Implementation
        public com.google.android.gms.tasks.Task<InstanceIdResult> getInstanceId() {
            return Tasks.forResult(new InstanceIdResult() {
                public String getId() { return ID; }
                public String getToken() { return TOKEN; }
            });
        }

        @Implementation
        public String getToken() {
            return TOKEN;
        }
    }

    /** location LAT LNG: the fix reaches LocationManager listeners and fused-location callers. */
    void location(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        last = fix;
        LocationManager manager = (LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        for (TaskCompletionSource<Location> w : waiting) w.trySetResult(fix);
        int told = waiting.size();
        waiting.clear();
        for (Object[] a : new ArrayList<>(updates)) {
            Object target = a[1] instanceof Executor ? a[2] : a[1];
            Runnable deliver = target instanceof LocationCallback
                    ? () -> ((LocationCallback) target).onLocationResult(LocationResult.create(Collections.singletonList(fix)))
                    : target instanceof LocationListener ? () -> ((LocationListener) target).onLocationChanged(fix) : null;
            if (deliver == null) continue;
            told++;
            if (a[1] instanceof Executor) ((Executor) a[1]).execute(deliver);
            else new Handler(a[2] instanceof Looper ? (Looper) a[2] : Looper.getMainLooper()).post(deliver);
        }
        Phone.event("location fix " + lat + "," + lng + " (" + told + " fused-location caller(s) told)");
    }

    static boolean isConsentPrompt(Intent intent) {
        return CONSENT_PROMPT.equals(intent.getComponent());
    }

    /** sms TEXT: SMS User Consent's broadcast with its prompt; the user allows, the app gets the text. */
    void sms(String text) {
        Intent consent = new Intent().setComponent(CONSENT_PROMPT);
        phone.app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        phone.settle(0);
        if (phone.pending != null && isConsentPrompt(phone.pending.intent)) {
            Phone.event("SMS consent prompt: the user allows the app to read \"" + text + "\"");
            // Unlike a real phone, the user here always allows, so the app's prompt result is
            // always RESULT_OK with the text.
            phone.answer(Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text));
        } else {
            Phone.event("SMS arrived: \"" + text + "\" (no screen of the app asked to read it)");
        }
    }

    /** The app's messaging service, created when Firebase first has something for it; null if the app declares none. */
    private FirebaseMessagingService messaging() throws ReflectiveOperationException {
        if (messaging == null) {
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(phone.app.getPackageName());
            String name = null;
            for (ResolveInfo r : phone.app.getPackageManager().queryIntentServices(event, 0)) {
                if (!r.serviceInfo.name.startsWith("com.google.firebase.")) name = r.serviceInfo.name;
            }
            if (name == null) return null;
            messaging = Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService.class)).create().get();
        }
        return messaging;
    }

    /** On a fresh install Firebase hands the app's messaging service its new registration token, once. */
    void newToken() throws ReflectiveOperationException {
        if (messaging() == null) return;
        messaging.onNewToken(InstanceId.TOKEN);
        System.out.println("phone: Firebase handed the registration token to " + messaging.getClass().getSimpleName() + " (onNewToken)");
    }

    /** push TITLE BODY [KEY=VALUE...]: Firebase hands the message to the app's messaging service. */
    void push(String title, String body, List<String> data) throws Exception {
        if (messaging() == null) {
            Phone.error("the app declares no messaging service");
            return;
        }
        Bundle b = new Bundle();
        b.putString("google.message_id", "0:" + System.currentTimeMillis() + "%" + (++messages));
        // The sender and message ID are made up here; FCM would fill in the project's sender ID
        // and its own ID.
        b.putString("from", "100000000000");
        b.putString(Constants.MessageNotificationKeys.ENABLE_NOTIFICATION, "1");
        b.putString(Constants.MessageNotificationKeys.TITLE, title);
        b.putString(Constants.MessageNotificationKeys.BODY, body);
        for (String kv : data) {
            int eq = kv.indexOf('=');
            if (eq > 0) b.putString(kv.substring(0, eq), kv.substring(eq + 1));
        }
        Phone.event("push message to " + messaging.getClass().getSimpleName() + ": \"" + title + "\" \"" + body + "\"");
        messaging.onMessageReceived(new RemoteMessage(b));
    }

    /** result OK|CANCELED [PATH-OR-URI]: the other app's screen answers with that file or content. */
    void result(boolean ok, String what) throws Exception {
        if (phone.pending == null || !phone.pending.forResult) {
            Phone.error("no activity waits for a result");
            return;
        }
        Intent asked = phone.pending.intent;
        if (!ok) {
            phone.answer(Activity.RESULT_CANCELED, null);
            return;
        }
        Intent data = new Intent();
        String action = String.valueOf(asked.getAction());
        if (String.valueOf(asked.getComponent()).contains("signin") || action.contains("SIGN_IN")) {
            String email = what != null ? what : "owner@example.com";
            phone.contacts.putIfAbsent(email, null);
            String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            data.putExtra("googleSignInAccount", GoogleSignInAccount.zaa(null, null, email, name, name, "",
                    null, Long.MAX_VALUE / 1000, email, new HashSet<>()));
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (what == null) {
                Phone.error("result OK PATH: the photo the camera takes");
                return;
            }
            if (output != null) {
                try (InputStream in = new FileInputStream(what); OutputStream out = phone.app.getContentResolver().openOutputStream(output)) {
                    in.transferTo(out);
                }
                data = null;
            } else {
                data.putExtra("data", BitmapFactory.decodeFile(what));
            }
        } else if (what != null) {
            Uri uri = Phone.uriOf(what);
            if ("file".equals(uri.getScheme())) {
                // A picker answers content: Uris; the file is published as such, with its name and size.
                File file = new File(uri.getPath());
                if (file.getName().endsWith(".vcf")) {
                    // A contact card: the contacts app answers with its row (name and number).
                    String name = "", number = "";
                    for (String line : java.nio.file.Files.readAllLines(file.toPath())) {
                        if (line.startsWith("FN:")) name = line.substring(3).trim();
                        if (line.startsWith("TEL")) number = line.substring(line.indexOf(':') + 1).trim();
                    }
                    uri = Uri.parse("content://com.android.contacts/data/" + Math.abs(file.getPath().hashCode()));
                    org.robolectric.fakes.RoboCursor row = new org.robolectric.fakes.RoboCursor();
                    row.setColumnNames(List.of("_id", "display_name", "data1", "mimetype"));
                    row.setResults(new Object[][]{{1L, name, number, "vnd.android.cursor.item/phone_v2"}});
                    shadowOf(phone.app.getContentResolver()).setCursor(uri, row);
                    phone.answer(Activity.RESULT_OK, data.setData(uri));
                    return;
                }
                uri = Uri.parse("content://media/external/file/" + Math.abs(file.getPath().hashCode()));
                shadowOf(phone.app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                    try {
                        return new FileInputStream(file);
                    } catch (java.io.FileNotFoundException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                });
                org.robolectric.fakes.RoboCursor row = new org.robolectric.fakes.RoboCursor();
                row.setColumnNames(List.of("_id", "_data", "_display_name", "_size", "mime_type"));
                row.setResults(new Object[][]{{1L, file.getPath(), file.getName(), file.length(),
                        java.net.URLConnection.guessContentTypeFromName(file.getName())}});
                shadowOf(phone.app.getContentResolver()).setCursor(uri, row);
            }
            data.setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        phone.answer(Activity.RESULT_OK, data);
    }
}
