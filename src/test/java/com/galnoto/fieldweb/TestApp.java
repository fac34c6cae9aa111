package com.galnoto.fieldweb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.Util.GoogleMapUtils.LocationUpdatesService;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycleApplication;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.BackEnd;

/** What the tests share: the back-end stand-in, the app started as a phone starts it, and a signed-in user. */
public final class TestApp {

    private static BackEnd server;
    private static Application started;
    private static final long STEP = 10;
    private static final AtomicLong MOBILE = new AtomicLong(9000000000L + System.nanoTime() % 900000000L);

    private TestApp() {
    }

    /** The stand-in, started once for the sandbox and set as the app's back end before the app's classes load. */
    public static synchronized BackEnd server() {
        if (server == null) {
            try {
                server = BackEnd.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.pointAppHere();
        }
        return server;
    }

    /** The app as a phone starts it: the stand-in is up and the manifest's content providers have run. */
    public static Application start() throws Exception {
        retrofitCallbacksOnMainThread();
        server();
        Application app = RuntimeEnvironment.getApplication();
        if (started != app) { // each test has a new application
            started = app;
            newInstall();
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                if (!p.name.equals("androidx.core.content.FileProvider")) {
                    Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
                }
            }
        }
        // the system creates a bound service and hands its binder to the activity that binds it
        // (each test has a new application, so this is set for each)
        ComponentName location = new ComponentName(app, LocationUpdatesService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(location,
                Robolectric.buildService(LocationUpdatesService.class).create().get().onBind(new Intent()));
        SharedPrefManager.getInstance(app).setPermissionEnabled(true);
        // the app sets that flag once the user has granted its permissions, location among them (a map needs it)
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return app;
    }

    /** A new application is a new install: the app's session store forgets the one it was made with. */
    private static void newInstall() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = SharedPrefManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A new mobile number, so that each test has its own users. */
    public static String newMobile() {
        return String.valueOf(MOBILE.incrementAndGet());
    }

    /** Signs up a new owner with the stand-in (as TouchLessSignupActivity and WelcomeActivity do) and returns the mobile. */
    public static String newOwner(String company) throws IOException {
        String mobile = newMobile();
        JsonObject signUp = post("SignUp/TouchlessTempRegistration", new FormBody.Builder()
                .add("EmailOrContactNo", mobile).add("CountryDetailsId", "1").build()).getAsJsonObject("ResultData");
        JsonObject owner = new JsonObject();
        owner.addProperty("TouchlessSignupId", signUp.get("TouchlessSignupId").getAsInt());
        owner.addProperty("OTP", signUp.get("OTP").getAsInt());
        owner.addProperty("FirstName", "Owner");
        owner.addProperty("LastName", mobile.substring(6));
        owner.addProperty("CompanyName", company);
        owner.addProperty("NoOfUsers", 5);
        post("SignUp/RegisterOwner", RequestBody.create(owner.toString(), MediaType.get("application/json")));
        return mobile;
    }

    /** Logs the user of that mobile or e-mail in with the stand-in and keeps the session as the login screen does. */
    public static FWUser signIn(String mobileOrEmail) throws IOException {
        JsonObject reply = post("Login/UserLoginMobile", new FormBody.Builder().add("UserName", mobileOrEmail)
                .add("Password", "").add("AndroidID", "").add("UserPreferredLanguage", "en").build());
        FWUser user = new Gson().fromJson(reply, FWUser.class);
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.userLogin(user, null);
        prefs.setOTPVerified(true);
        return user;
    }

    /** Sends the body to the stand-in's API as the app does, and answers the reply. */
    public static JsonObject post(String path, RequestBody body) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server().port() + BackEnd.DIRECTORY + path)
                .post(body).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * Runs the main looper, while the app's calls to the stand-in go on in the background, until the
     * condition holds and the app is done with its replies (one still to come would act on what the test does next).
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        waitUntil(condition, 15000);
    }

    /** Runs the main looper while that much of the phone's time passes (see step), and until the app is done with its replies. */
    public static void idle(long millis) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + millis;
        waitUntil(() -> SystemClock.uptimeMillis() >= end, millis + 15000);
    }

    private static void waitUntil(BooleanSupplier condition, long timeout) throws InterruptedException {
        long end = System.currentTimeMillis() + timeout;
        while (!condition.getAsBoolean() || working() || !shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            step();
        }
    }

    /**
     * A step of waiting: the main looper runs what is due, and its clock keeps pace with the real one,
     * but it stands while the app's background work goes on: the replies come within the app's
     * short delays, as a phone's server answers.
     */
    private static void step() throws InterruptedException {
        long start = System.nanoTime();
        Thread.sleep(STEP);
        if (working()) {
            shadowOf(Looper.getMainLooper()).idle();
        } else { // by the time that really passed, which a busy machine makes longer than the sleep
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(System.nanoTime() - start));
        }
    }

    /** Whether a thread other than the main one is at the app's work: a call, a background task or a thread of its own. */
    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                String type = frame.getClassName();
                if (type.startsWith("com.galnoto.fieldweb.") || type.startsWith("okhttp3.internal.connection.RealCall$AsyncCall")
                        || type.startsWith("android.os.AsyncTask")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The application the tests run with (the app names none of its own). At a test's end it lets the
     * app's background work finish and its replies run, so that none reaches the next test.
     */
    public static class Phone extends Application implements TestLifecycleApplication {
        @Override
        public void beforeTest(Method method) {
        }

        @Override
        public void prepareTest(Object test) {
        }

        @Override
        public void afterTest(Method method) {
            try {
                waitUntil(() -> true);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Retrofit runs its callbacks on the main thread, as on a phone, only when it finds a Dalvik VM
     * when its Platform class loads; under Robolectric they would run on OkHttp's threads.
     */
    private static void retrofitCallbacksOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestApp.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
