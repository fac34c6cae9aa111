package com.galnoto.fieldweb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnoto.fieldweb.FieldWeb.LoginTouchlessActivity;
import com.galnoto.fieldweb.FieldWeb.RuntimePermissionActivity;
import com.galnoto.fieldweb.FieldWeb.SplashActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** S1, S2: a fresh install plays the intro, asks for the permissions, then opens the login screen. */
    @Test
    public void freshInstallAsksForPermissionsThenLogsIn() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        prefs.setFirstTime(true);
        prefs.setPermissionEnabled(false);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RuntimePermissionActivity permissions = Follow.next(splash, RuntimePermissionActivity.class);

        Follow.tap(permissions, R.id.btn_turnOn);
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        permissions.onRequestPermissionsResult(1, asked, granted);
        assertTrue(prefs.isPermissionAccepted());

        LoginTouchlessActivity login = Follow.next(permissions, LoginTouchlessActivity.class);
        TextView prefix = login.findViewById(R.id.textView_mobile_no_prefix);
        TestApp.waitUntil(() -> prefix.getText().toString().equals("+ 91"));
        assertEquals(6, ((Spinner) login.findViewById(R.id.spinner_country)).getCount());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lnlForIndiaMobile).getVisibility());
    }
}
