// Stand-in for the phone the app runs on (see "Start the program" in README.md). It starts the back-end
// stand-in, then runs the app under Robolectric from its launcher activity and plays the phone's
// part: it reads commands, one a line, from standard input or a file, acts them out on the foremost
// window and prints what happened. Like the phone's system, it starts, stacks, resumes and finishes
// the app's activities, passes results back, answers permission requests, lets time pass, fires
// alarms, keeps the battery's sticky broadcast, carries the app's connections while its network is
// on and installs the manifest's content providers at start. Screen.java reads and touches the
// windows; PlayServices.java gives the answers that Play services and Firebase give on a phone.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.BackEnd;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h720dp-xhdpi", shadows = {PlayServices.Fused.class, PlayServices.InstanceId.class, PlayServices.Availability.class, Maps.class, Maps.Initializer.class, Phone.Microphone.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    /** ./start [FILE]: the phone with the app, commands from FILE or standard input. */
    public static void main(String[] args) throws Exception {
        System.setProperty("device.commands", args.length > 0 ? args[0] : "-");
        System.setProperty("robolectric.bindRealServices", "true");
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a pick tells the listener once, as on a phone
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The phone's microphone (AudioRecord): a minimum buffer of whole frames, as a phone's (Robolectric's counts
     * one channel of 16-bit audio), and reads that deliver silence at the recording's pace.
     */
    @Implements(android.media.AudioRecord.class)
    public static class Microphone {
        @RealObject android.media.AudioRecord record;

        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            return sampleRate / 4 * channels * (format == android.media.AudioFormat.ENCODING_PCM_8BIT ? 1 : 2);
        }

        @Implementation
        protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) throws InterruptedException {
            Arrays.fill(data, offset, offset + size, (byte) 0);
            Thread.sleep(1000L * size / (record.getSampleRate() * record.getChannelCount() * 2));
            return size;
        }
    }

    /** An activity of the app on the stack, with the one that started it for a result. */
    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Activity caller;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** A request that went to another app and waits for its answer (camera, gallery, sign-in...). */
    static final class Pending {
        final Activity caller;
        final Intent intent;
        final boolean forResult;

        Pending(Activity caller, Intent intent, boolean forResult) {
            this.caller = caller;
            this.intent = intent;
            this.forResult = forResult;
        }
    }

    /** The phone's apps: component, action, then the data schemes or types that each takes. */
    private static final String[][] HANDLERS = {
            {"com.android.camera/.Camera", "android.media.action.IMAGE_CAPTURE"},
            {"com.android.gallery3d/.Picker", Intent.ACTION_PICK, "content"},
            {"com.android.documentsui/.Picker", Intent.ACTION_GET_CONTENT, "*/*"},
            {"com.android.documentsui/.Picker", Intent.ACTION_OPEN_DOCUMENT, "*/*"},
            {"com.android.dialer/.Dialer", Intent.ACTION_DIAL, "tel"},
            {"com.android.dialer/.Dialer", Intent.ACTION_CALL, "tel"},
            {"com.android.browser/.Browser", Intent.ACTION_VIEW, "http", "https"},
            {"com.google.android.apps.maps/.Maps", Intent.ACTION_VIEW, "geo", "google.navigation"},
            {"com.android.messaging/.Send", Intent.ACTION_SEND, "*/*"},
            {"com.android.messaging/.Send", Intent.ACTION_SENDTO, "sms", "smsto", "mailto"},
            {"com.android.settings/.Settings", "android.settings.APPLICATION_DETAILS_SETTINGS", "package"},
            {"com.android.settings/.Settings", "android.settings.LOCATION_SOURCE_SETTINGS"},
    };

    /** The permissions that Android 15 asks the user for. */
    private static final String RUNTIME_PERMISSIONS = "android\\.permission\\.((READ|WRITE)_(CALENDAR|CONTACTS|CALL_LOG|EXTERNAL_STORAGE)"
            + "|CAMERA|GET_ACCOUNTS|ACCESS_(FINE|COARSE|BACKGROUND)_LOCATION|RECORD_AUDIO|READ_PHONE_(STATE|NUMBERS)|CALL_PHONE"
            + "|ANSWER_PHONE_CALLS|ADD_VOICEMAIL|USE_SIP|PROCESS_OUTGOING_CALLS|BODY_SENSORS.*|ACTIVITY_RECOGNITION|SEND_SMS|READ_SMS"
            + "|RECEIVE_(SMS|MMS|WAP_PUSH)|READ_MEDIA_.*|ACCESS_MEDIA_LOCATION|POST_NOTIFICATIONS|NEARBY_WIFI_DEVICES"
            + "|BLUETOOTH_(SCAN|CONNECT|ADVERTISE)|UWB_RANGING)";

    final Context app = RuntimeEnvironment.getApplication();
    final List<Entry> stack = new ArrayList<>();
    final Screen screen = new Screen(this);
    final PlayServices play = new PlayServices(this);
    Pending pending;
    private android.net.NetworkInfo connection;
    private volatile boolean offline;
    BackEnd server;
    String lastSms;
    /** Mobile numbers and e-mail addresses typed into the app: the phone's own, which get the back end's OTPs. */
    final Map<String, String> contacts = new java.util.LinkedHashMap<>();
    /** Permission requests that the system has started, oldest first: activity, permission names, request code. */
    private final List<Object[]> asked = new ArrayList<>();
    private final Set<Object> announced = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<View> knownWindows = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<View> knownSnackbars = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<View> knownVideos = Collections.newSetFromMap(new IdentityHashMap<>());
    private android.graphics.Bitmap frame;
    private final Map<View, String> webPages = new java.util.WeakHashMap<>();
    private final Map<String, Service> services = new java.util.HashMap<>();
    private final Set<Object> connections = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The key of each notification that `news` told of, in order (`notification N` taps one), and what those shown say. */
    private final List<String> posted = new ArrayList<>();
    private final Map<String, String> shown = new java.util.HashMap<>();
    /** When each alarm on the wall clock is due on the elapsed clock (see alarms). */
    private final Map<ShadowAlarmManager.ScheduledAlarm, Long> wallAlarms = new IdentityHashMap<>();
    private int toastsSeen, pushesSeen;

    @Test
    public void phone() throws Exception {
        String source = System.getProperty("device.commands", "-");
        boolean echo = !"-".equals(source) || System.console() == null;
        if (System.getenv("DEVICE_LOG") != null) ShadowLog.stream = System.err;
        // Robolectric reports each broadcast on standard error, and resource 0 each time a drawable is given
        // as a plain value (NavigationView's inset colour); a phone does neither.
        System.setErr(new java.io.PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.err), true) {
            @Override
            public java.io.PrintStream format(String format, Object... args) {
                boolean noise = format.startsWith("Intent = %s; Matching wrappers") || format.startsWith("Invalid ID") && Integer.valueOf(0).equals(args[0]);
                return noise ? this : super.format(format, args);
            }
        });
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> event("crash on thread " + t.getName() + ": " + crash(e)));
        boot();
        try (BufferedReader in = new BufferedReader("-".equals(source)
                ? new InputStreamReader(System.in) : new FileReader(source))) {
            for (String line; (line = prompt(echo) ? in.readLine() : null) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (echo) System.out.println("$ " + line);
                String verb = line.split("\\s+")[0].toLowerCase();
                try {
                    command(line);
                } catch (Throwable e) {
                    event("crash: " + crash(e));
                }
                // Looking (show, shot) takes no time; after anything else a second passes, as between touches.
                settle(verb.equals("show") || verb.equals("shot") || verb.equals("wait") ? 0 : 1000);
                System.out.flush();
            }
        }
    }

    private static boolean prompt(boolean echo) {
        if (!echo) System.out.print("> ");
        System.out.flush();
        return true;
    }

    /** The back end on loopback with the app pointed at it, then what a phone does until the user taps the app's icon. */
    private void boot() throws Exception {
        server = BackEnd.start(0);
        server.pointAppHere();
        System.out.println("back-end stand-in on http://127.0.0.1:" + server.port() + BackEnd.DIRECTORY
                + "; the app is pointed at it");
        // The Java VM of an Android phone calls itself Dalvik; Retrofit and OkHttp read this to
        // deliver their callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e36");
        // Install-time permissions are granted with the app; runtime ones wait for grant/deny.
        for (String p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
            if (!p.matches(RUNTIME_PERMISSIONS)) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p);
        }
        ShadowAlarmManager.setAutoSchedule(true); // alarms on the elapsed clock; those on the wall clock: see alarms()
        // The battery's sticky broadcast: a receiver registered for it gets it at once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 85)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The app's connections (OkHttp, URLConnection, sockets) ask the proxy selector for their way out; with the
        // network off it sends them to a SOCKS proxy at a loopback port that nothing listens on, so they fail.
        java.net.ProxySelector direct = java.net.ProxySelector.getDefault();
        java.net.Proxy nowhere;
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            nowhere = new java.net.Proxy(java.net.Proxy.Type.SOCKS, closed.getLocalSocketAddress());
        }
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            public List<java.net.Proxy> select(java.net.URI uri) {
                return offline ? List.of(nowhere) : direct.select(uri);
            }

            public void connectFailed(java.net.URI uri, java.net.SocketAddress at, java.io.IOException e) {
            }
        });
        // The phone's camera, and its apps for what the app hands over to another app.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String feature : new String[]{"android.hardware.camera", "android.hardware.camera.any", "android.hardware.telephony", "android.hardware.location.gps"}) {
            pm.setSystemFeature(feature, true);
        }
        for (String[] handler : HANDLERS) {
            ComponentName component = ComponentName.unflattenFromString(handler[0]);
            IntentFilter filter = new IntentFilter(handler[1]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            for (int d = 2; d < handler.length; d++) {
                if (handler[d].contains("/")) filter.addDataType(handler[d]);
                else filter.addDataScheme(handler[d]);
            }
            pm.addActivityIfNotPresent(component);
            pm.addIntentFilterForActivity(component, filter);
        }
        // No advertising-id service answers here (Facebook's SDK would wait for it forever).
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // The media player plays whatever it is given, for two seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        List<ProviderInfo> providers = new ArrayList<>();
        ProviderInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        if (declared != null) Collections.addAll(providers, declared);
        providers.sort((a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo provider : providers) {
            try {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
            } catch (Throwable e) {
                System.err.println("phone: content provider " + provider.name + " did not start: " + e);
            }
        }
        play.newToken();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("phone: " + app.getPackageName() + " launched from its icon ("
                + launch.getComponent().getShortClassName() + ")");
        launch(launch, null, -1);
        settle(100);
    }

    // ----------------------------------------------------------------------------------- commands

    private void command(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String verb = parts[0].toLowerCase();
        String rest = parts.length > 1 ? parts[1].trim() : "";
        List<String> args = Screen.words(rest);
        switch (verb) {
            case "show": screen.show(); break;
            case "tap":
                if (args.isEmpty()) { error("tap ID [N]"); break; }
                screen.tap(args.get(0), args.size() > 1 ? Integer.parseInt(args.get(1)) : -1);
                break;
            case "type": { // ID, quoted if it has spaces; N only before a quoted TEXT, so that a TEXT may start with a number
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\"[^\"]*\"|\\S+)\\s*(?:(\\d+)\\s+(?=\"))?(.*)").matcher(rest);
                if (!m.matches()) { error("type ID [N] TEXT"); break; }
                screen.type(Screen.unquote(m.group(1)), m.group(2) != null ? Integer.parseInt(m.group(2)) : -1, Screen.unquote(m.group(3)));
                break;
            }
            case "menu":
                if (args.isEmpty()) { error("menu ID"); break; }
                screen.menu(args.get(0));
                break;
            case "back": screen.back(); break;
            case "wait":
                if (args.isEmpty()) { error("wait SECONDS"); break; }
                settle((long) (Double.parseDouble(args.get(0)) * 1000));
                break;
            case "grant": case "deny": permissions(verb.equals("grant"), args); break;
            case "result":
                if (args.isEmpty()) { error("result OK|CANCELED [PATH-OR-URI]"); break; }
                play.result(args.get(0).equalsIgnoreCase("OK"), args.size() > 1 ? args.get(1) : null);
                break;
            case "sms":
                if (rest.isEmpty() && lastSms == null) { error("sms TEXT"); break; }
                play.sms(rest.isEmpty() ? lastSms : Screen.unquote(rest));
                break;
            case "push":
                if (args.size() < 2) { error("push TITLE BODY [KEY=VALUE...]"); break; }
                play.push(args.get(0), args.get(1), args.subList(2, args.size()));
                break;
            case "location":
                if (args.size() < 2) { error("location LAT LNG"); break; }
                play.location(Double.parseDouble(args.get(0)), Double.parseDouble(args.get(1)));
                break;
            case "shot":
                if (args.isEmpty()) { error("shot FILE"); break; }
                screen.shot(args.get(0));
                break;
            case "network":
                if (args.isEmpty() || !args.get(0).matches("on|off")) { error("network on|off"); break; }
                network(args.get(0).equals("on"));
                break;
            case "notification":
                if (args.isEmpty() || !args.get(0).matches("\\d+")) { error("notification N"); break; }
                notification(Integer.parseInt(args.get(0)));
                break;
            default: error("unknown command '" + verb + "'; commands: show, tap, type, menu, back, wait, grant, deny, result, sms, push, location, shot, network, notification");
        }
    }

    static void error(String message) {
        System.out.println("error: " + message);
    }

    static void event(String message) {
        System.out.println("* " + message);
    }

    static String crash(Throwable e) {
        while (e.getCause() != null && (e instanceof java.lang.reflect.InvocationTargetException || e.getMessage() == null
                || e.getMessage().startsWith("java.lang"))) e = e.getCause();
        String where = "";
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().startsWith("com.galnoto")) { where = " at " + frame; break; }
        }
        if (System.getenv("DEVICE_TRACE") != null) e.printStackTrace();
        return e + where;
    }

    /**
     * grant / deny [PERMISSION...]: answers the pending request, the named permissions that way and
     * the others the other way (all of it with no names). With none pending, the user sets the named
     * permissions in the phone's settings.
     */
    private void permissions(boolean grant, List<String> names) throws ReflectiveOperationException {
        asked.removeIf(r -> stack.stream().noneMatch(e -> e.activity == r[0]));
        if (!asked.isEmpty()) {
            String[] requested = (String[]) asked.get(0)[1];
            int[] results = new int[requested.length];
            for (int p = 0; p < requested.length; p++) {
                boolean named = names.isEmpty();
                for (String n : names) named |= requested[p].equals(n) || requested[p].endsWith("." + n);
                results[p] = setPermission(requested[p], named == grant);
            }
            answerPermissions(results);
            return;
        }
        if (names.isEmpty()) error("no permission request is pending; name the permissions to set them in the settings");
        for (String n : names) setPermission(n.contains(".") ? n : "android.permission." + n, grant);
    }

    /**
     * network on|off: the phone's data connection, as airplane mode turns it; the app's connectivity checks see it,
     * and with it off each connection that the app opens fails (see boot).
     */
    private void network(boolean on) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connection == null) connection = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? connection : null);
        offline = !on;
        event("network " + (on ? "on" : "off"));
    }

    /** notification N: the user taps the N-th notification told of; the system sends its content intent and clears an auto-cancel one. */
    private void notification(int n) throws android.app.PendingIntent.CanceledException {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification s : nm.getActiveNotifications()) {
            if (n >= posted.size() || !s.getKey().equals(posted.get(n))) continue;
            Notification tapped = s.getNotification();
            if ((tapped.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(s.getTag(), s.getId());
            if (tapped.contentIntent != null) tapped.contentIntent.send();
            return;
        }
        error("notification " + n + " is not shown (" + posted.size() + " told of)");
    }

    /** The system's answer to the oldest request, as the activity gets it (which ends the request, so it may ask again). */
    private void answerPermissions(int[] results) throws ReflectiveOperationException {
        Object[] request = asked.remove(0);
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", (String[]) request[1])
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
        dispatch.setAccessible(true);
        dispatch.invoke(request[0], (int) request[2], data);
    }

    private int setPermission(String permission, boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
        event((granted ? "granted " : "denied ") + permission);
        return granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }

    // --------------------------------------------------------------------------- activity stack

    Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    Activity topActivity() {
        Entry top = top();
        return top == null ? null : top.activity;
    }

    /** Starts an activity of the app as the phone's system would, above the current one. */
    private void launch(Intent intent, Activity caller, int requestCode) throws Exception {
        ComponentName component = intent.getComponent();
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : stack) e.activity.finish();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass().getName().equals(component.getClassName())) {
                    for (int j = i + 1; j < stack.size(); j++) stack.get(j).activity.finish();
                    if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        reap();
                        stack.get(i).controller.newIntent(intent);
                        return;
                    }
                    stack.get(i).activity.finish();
                    break;
                }
            }
        }
        Entry previous = top();
        if (previous != null && !previous.stopped && !previous.activity.isFinishing()) previous.controller.pause();
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Entry entry = new Entry(controller, caller, intent, requestCode);
        stack.add(entry);
        event("activity started: " + type.getSimpleName());
        try {
            controller.setup();
            videos();
        } catch (RuntimeException e) {
            event("crash: " + crash(e));
            stack.remove(entry);
            if (previous != null) previous.controller.resume();
            return;
        }
        if (previous != null && !previous.stopped) {
            previous.controller.stop();
            previous.stopped = true;
        }
    }

    /** Finishes what the app has finished, resuming the activity below and passing it the result. */
    private boolean reap() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity.isFinishing()) continue;
            changed = true;
            boolean wasTop = e == top();
            if (wasTop && !e.stopped) e.controller.pause();
            stack.remove(i);
            Entry below = top();
            if (e.caller != null && e.requestCode >= 0 && stack.stream().anyMatch(s -> s.activity == e.caller)) {
                ShadowActivity finished = shadowOf(e.activity);
                shadowOf(e.caller).receiveResult(e.intent, finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && below != null) {
                if (below.stopped) below.controller.restart();
                below.controller.resume();
                below.stopped = false;
            }
            if (!e.stopped) e.controller.stop();
            e.controller.destroy();
            event("activity finished: " + e.activity.getClass().getSimpleName());
        }
        return changed;
    }

    /** Acts out the activities that the app has asked to start since the last look. */
    @SuppressWarnings("unchecked")
    private boolean drainStarts() throws Exception {
        Object instrumentation = Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        List<ShadowActivity.IntentForResult> started = (List<ShadowActivity.IntentForResult>) field(instrumentation, "startedActivitiesForResults");
        ((List<Intent>) field(instrumentation, "startedActivities")).clear();
        if (started.isEmpty()) return false;
        List<ShadowActivity.IntentForResult> all = new ArrayList<>(started);
        started.clear();
        for (ShadowActivity.IntentForResult s : all) {
            Intent intent = s.intent;
            ResolveInfo resolved = intent.getComponent() != null ? null : app.getPackageManager().resolveActivity(intent, 0);
            if (resolved != null && resolved.activityInfo.packageName.equals(app.getPackageName())) {
                intent = new Intent(intent).setClassName(app, resolved.activityInfo.name);
            }
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) { // see grant/deny
                asked.add(new Object[]{topActivity(), intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"), s.requestCode});
                continue;
            }
            // Play services' screens (sign-in hub...) are declared in the app but are the services app's part.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())
                    && !intent.getComponent().getClassName().startsWith("com.google.android.gms.")) {
                launch(intent, s.requestCode >= 0 ? topActivity() : null, s.requestCode);
            } else {
                event("intent to another app: " + Screen.describe(intent));
                // The other app's screen is on top until it answers (result) or Back returns to the app.
                pending = new Pending(topActivity(), s.intent, s.requestCode >= 0);
                if (s.requestCode >= 0 && !PlayServices.isConsentPrompt(intent)) event("the app waits for its result: answer with result OK|CANCELED [PATH-OR-URI]");
            }
        }
        // a request for permissions the app holds already is answered at once, with no prompt
        while (!asked.isEmpty() && java.util.Arrays.stream((String[]) asked.get(0)[1]).allMatch(p -> app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)) {
            answerPermissions(new int[((String[]) asked.get(0)[1]).length]);
        }
        return true;
    }

    /** Answers the request that the app sent to another app. */
    void answer(int resultCode, Intent data) {
        Pending p = pending;
        pending = null;
        if (p == null || stack.stream().noneMatch(e -> e.activity == p.caller)) {
            error("no activity waits for a result");
            return;
        }
        if (p.forResult) shadowOf(p.caller).receiveResult(p.intent, resultCode, data);
    }

    /**
     * Services of the app that it starts: the phone creates each once (or takes the instance that a
     * bind created) and runs its start command. Robolectric lists binds with the starts; they are told
     * apart by the connections of its real bound services, read under their lock: Firebase Analytics
     * binds and unbinds its service on its own thread (reading them unlocked gave a ConcurrentModificationException).
     */
    @SuppressWarnings("unchecked")
    private boolean drainServices() throws ReflectiveOperationException {
        Object instrumentation = Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        Object bound = field(instrumentation, "realBoundServices");
        Map<String, Integer> binds = new java.util.HashMap<>();
        synchronized (bound) {
            for (Map.Entry<Object, Object> c : ((Map<Object, Object>) field(bound, "recordsByConnection")).entrySet()) {
                if (connections.add(c.getKey())) binds.merge(((ComponentName) field(c.getValue(), "component")).getClassName(), 1, Integer::sum);
            }
        }
        boolean changed = false;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            ComponentName c = intent.getComponent();
            if (c == null || !c.getPackageName().equals(app.getPackageName())) continue;
            if (binds.merge(c.getClassName(), -1, Integer::sum) >= 0) continue;
            changed = true;
            try {
                Service service = services.get(c.getClassName());
                Object record;
                synchronized (bound) {
                    record = ((Map<?, ?>) field(bound, "records")).get(c);
                }
                if (service == null && record != null) service = (Service) field(record, "service");
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), intent).create().get();
                    if (c.getClassName().startsWith(app.getPackageName())) event("service started: " + service.getClass().getSimpleName());
                }
                services.put(c.getClassName(), service);
                service.onStartCommand(intent, 0, services.size());
            } catch (Throwable e) {
                event("crash: " + crash(e));
            }
        }
        return changed;
    }

    static Object field(Object target, String name) throws ReflectiveOperationException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    // ---------------------------------------------------------------------------- time and news

    /**
     * Lets ms of the phone's time pass in small steps, running the main looper, timers and alarms;
     * while the network or AsyncTasks are busy it also waits in real time for their replies.
     */
    void settle(long ms) {
        long end = android.os.SystemClock.uptimeMillis() + ms, deadline = System.currentTimeMillis() + 30_000, quiet = 0;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            boolean changed = !main.isIdle();
            try {
                main.idle();
                changed |= drainStarts() | reap() | drainServices() | alarms() | pushes();
                frames();
                changed |= webPages();
            } catch (Throwable e) {
                event("crash: " + crash(e));
            }
            long now = System.currentTimeMillis();
            if ((changed || busy()) && now < deadline) {
                quiet = 0;
                if (!changed) sleep(2);
                continue;
            }
            long left = end - android.os.SystemClock.uptimeMillis();
            if (left > 0) {
                try {
                    main.idleFor(Duration.ofMillis(Math.min(left, 50)));
                    screen.scrolls();
                } catch (Throwable e) {
                    event("crash: " + crash(e));
                }
                continue;
            }
            // Quiet for a few real milliseconds: work handed to another thread has had time to start.
            if (quiet == 0) quiet = now;
            if (now - quiet >= 30 || now >= deadline) break;
            sleep(3);
        }
        news();
    }

    /**
     * Fires the alarms on the wall clock (RTC, RTC_WAKEUP) whose time has come; those on the elapsed clock fire by
     * themselves. The app reads the real wall clock, which `wait` doesn't move, so each one is due on the elapsed
     * clock as far ahead as it was set ahead of the wall clock, and a repeating one again an interval after it fired.
     */
    private boolean alarms() {
        ShadowAlarmManager manager = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> set = manager.getScheduledAlarms();
        wallAlarms.keySet().retainAll(set);
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fired = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : set) {
            if (alarm.type > android.app.AlarmManager.RTC) continue;
            long due = wallAlarms.computeIfAbsent(alarm, a -> now + a.triggerAtTime - System.currentTimeMillis());
            if (due > now) continue;
            manager.fireAlarm(alarm);
            fired = true;
            for (ShadowAlarmManager.ScheduledAlarm next : manager.getScheduledAlarms()) {
                if (alarm.interval > 0 && next.operation == alarm.operation && !set.contains(next)) wallAlarms.put(next, due + alarm.interval);
            }
        }
        return fired;
    }

    /** Whether a network call, an AsyncTask or a thread of the app is at work (not waiting) on another thread. */
    private static boolean busy() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (Thread t : java.util.Arrays.copyOf(threads, root.enumerate(threads))) {
            if (t.getName().matches("OkHttp.*|AsyncTask #\\d+|Thread-\\d+|pool-\\d+-thread-\\d+")
                    && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)) return true;
        }
        return false;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Draws the windows that changed, as a phone's frames do, so that what moves on drawing (a drawer, a scroller) moves on. */
    private void frames() {
        Activity top = topActivity();
        if (top == null) return;
        for (View w : screen.windowsOf(top)) {
            if (!w.isDirty() || w.getWidth() == 0 || w.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() < w.getWidth() || frame.getHeight() < w.getHeight()) {
                frame = android.graphics.Bitmap.createBitmap(w.getWidth(), w.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            }
            w.draw(new android.graphics.Canvas(frame));
        }
    }

    /**
     * A web view's engine loads each URL that the app gives it: a page of the back-end stand-in (on
     * loopback) loads, another host can't be reached here; either way the page ends, as on a phone.
     */
    private boolean webPages() {
        Activity top = topActivity();
        if (top == null) return false;
        boolean[] changed = {false};
        for (View w : screen.windowsOf(top)) {
            Screen.walk(w, v -> {
                if (!(v instanceof android.webkit.WebView)) return;
                android.webkit.WebView web = (android.webkit.WebView) v;
                String url = shadowOf(web).getLastLoadedUrl();
                if (url == null || url.equals(webPages.put(v, url))) return;
                changed[0] = true;
                android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
                if (client == null) return;
                client.onPageStarted(web, url, null);
                String host = String.valueOf(Uri.parse(url).getHost());
                if (url.startsWith("http") && !host.equals("127.0.0.1") && !host.equals("localhost")) {
                    client.onReceivedError(web, new android.webkit.WebResourceRequest() {
                        public Uri getUrl() { return Uri.parse(url); }
                        public boolean isForMainFrame() { return true; }
                        public boolean isRedirect() { return false; }
                        public boolean hasGesture() { return false; }
                        public String getMethod() { return "GET"; }
                        public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
                    }, new android.webkit.WebResourceError() {
                        public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
                        public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
                    });
                }
                client.onPageFinished(web, url);
            });
        }
        return changed[0];
    }

    /** A video that the top activity starts plays for two seconds, then tells its completion listener. */
    private void videos() {
        Activity top = topActivity();
        if (top == null) return;
        for (View w : screen.windowsOf(top)) {
            Screen.walk(w, v -> {
                if (!(v instanceof android.widget.VideoView) || !knownVideos.add(v)) return;
                org.robolectric.shadows.ShadowVideoView video = shadowOf((android.widget.VideoView) v);
                if (video.getCurrentVideoState() != org.robolectric.shadows.ShadowVideoView.START) {
                    knownVideos.remove(v);
                } else {
                    v.postDelayed(() -> {
                        if (video.getCurrentVideoState() == org.robolectric.shadows.ShadowVideoView.START && video.getOnCompletionListener() != null) {
                            video.getOnCompletionListener().onCompletion(null);
                        }
                    }, 2000);
                }
            });
        }
    }

    /** The first frame of the video that a playing VideoView shows, decoded from its file or raw resource; null if none. */
    static android.graphics.Bitmap videoFrame(android.widget.VideoView view) {
        org.robolectric.shadows.ShadowVideoView video = shadowOf(view);
        if (video.getCurrentVideoState() != org.robolectric.shadows.ShadowVideoView.START) return null;
        try {
            byte[] bytes;
            if (video.getVideoPath() != null) {
                bytes = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(video.getVideoPath()));
            } else {
                Uri uri = Uri.parse(video.getVideoURIString());
                android.content.res.Resources res = view.getResources();
                String last = uri.getLastPathSegment();
                int id = last.matches("\\d+") ? Integer.parseInt(last) : res.getIdentifier(last, "raw", uri.getAuthority());
                try (java.io.InputStream in = "android.resource".equals(uri.getScheme()) ? res.openRawResource(id)
                        : view.getContext().getContentResolver().openInputStream(uri)) {
                    bytes = in.readAllBytes();
                }
            }
            org.jcodec.common.model.Picture p = org.jcodec.api.FrameGrab.getFrameFromChannel(
                    org.jcodec.common.io.ByteBufferSeekableByteChannel.readFromByteBuffer(java.nio.ByteBuffer.wrap(bytes)), 0);
            int w = p.getCroppedWidth(), h = p.getCroppedHeight();
            int[] argb = new int[w * h];
            byte[] y = p.getPlaneData(0), u = p.getPlaneData(1), v = p.getPlaneData(2);
            for (int r = 0; r < h; r++) {
                for (int c = 0; c < w; c++) { // YUV 4:2:0, the samples stored less 128
                    int i = (r / 2) * p.getPlaneWidth(1) + c / 2;
                    double luma = 1.164 * (y[r * p.getPlaneWidth(0) + c] + 128 - 16), cb = u[i], cr = v[i];
                    argb[r * w + c] = android.graphics.Color.rgb(clamp(luma + 1.596 * cr), clamp(luma - 0.392 * cb - 0.813 * cr), clamp(luma + 2.017 * cb));
                }
            }
            return android.graphics.Bitmap.createBitmap(argb, w, h, android.graphics.Bitmap.Config.ARGB_8888);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    private static int clamp(double x) {
        return (int) Math.max(0, Math.min(255, Math.round(x)));
    }

    /** Firebase hands the app each push that the back end sent to this phone's registration token, once it is online. */
    private boolean pushes() throws Exception {
        List<com.google.gson.JsonObject> sent;
        synchronized (server.store) {
            sent = server.store.table("Push", "Id").all();
        }
        int before = pushesSeen;
        for (; !offline && pushesSeen < sent.size(); pushesSeen++) {
            com.google.gson.JsonObject p = sent.get(pushesSeen);
            if (PlayServices.InstanceId.TOKEN.equals(stubs.server.Store.str(p, "ToInstanceDeviceId"))) {
                play.push(stubs.server.Store.str(p, "Title"), stubs.server.Store.str(p, "Body"), List.of());
            }
        }
        return pushesSeen > before;
    }

    /** Prints toasts, snackbars, notifications, windows opened or closed, permission requests and OTPs received. */
    private void news() {
        for (Map.Entry<String, String> c : contacts.entrySet()) {
            String otp = server.store.lastOtp(c.getKey());
            if (otp != null && !otp.equals(c.getValue())) {
                c.setValue(otp);
                String text = otp + " is your one-time password";
                if (c.getKey().contains("@")) {
                    event("the back end mailed " + c.getKey() + ": \"" + text + "\"");
                } else {
                    lastSms = text;
                    event("the back end sent an SMS to " + c.getKey() + ": \"" + text + "\" (`sms` delivers it)");
                }
            }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            try {
                event("toast: \"" + field(Shadow.extract(toasts.get(toastsSeen)), "text") + "\"");
            } catch (ReflectiveOperationException e) {
                event("toast");
            }
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // a notification posted again with the same words (a service that starts again) changes nothing shown
        Map<String, String> says = new java.util.HashMap<>();
        for (android.service.notification.StatusBarNotification s : nm.getActiveNotifications()) {
            Bundle extras = s.getNotification().extras;
            says.put(s.getKey(), "\"" + extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \"" + extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
            if (says.get(s.getKey()).equals(shown.get(s.getKey()))) continue;
            posted.add(s.getKey());
            event("notification " + (posted.size() - 1) + ": " + says.get(s.getKey()));
        }
        shown.clear();
        shown.putAll(says);
        videos();
        Set<View> windows = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Entry e : stack) {
            for (View w : screen.windowsOf(e.activity)) if (w != e.activity.getWindow().getDecorView()) windows.add(w);
        }
        for (View w : knownWindows) if (!windows.contains(w)) event(screen.kind(w) + " closed");
        for (View w : windows) if (!knownWindows.contains(w)) event(screen.kind(w) + " opened: " + screen.summary(w));
        knownWindows.clear();
        knownWindows.addAll(windows);
        Activity top = topActivity();
        if (top != null) {
            for (View bar : screen.snackbars(top.getWindow().getDecorView())) {
                if (knownSnackbars.add(bar)) event("snackbar: " + screen.summary(bar));
            }
            if (!asked.isEmpty() && announced.add(asked.get(0))) {
                event("permission request: " + String.join(" ", Screen.shortNames((String[]) asked.get(0)[1]))
                        + " (answer with grant or deny)");
            }
        }
    }

    static Uri uriOf(String pathOrUri) {
        return pathOrUri.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? Uri.parse(pathOrUri) : Uri.fromFile(new java.io.File(pathOrUri).getAbsoluteFile());
    }

    static Dialog dialogOf(View window) {
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().peekDecorView() == window) return d;
        }
        return null;
    }
}
