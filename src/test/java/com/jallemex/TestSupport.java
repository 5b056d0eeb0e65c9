package com.jallemex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallemex.model.ProductListResponse.Product;
import com.jallemex.model.User;
import com.jallemex.network.BaseApplication;
import com.jallemex.server.StubServer;
import com.jallemex.util.AppUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the job tests share: the stand-in server for each test, waiting for the app's answers. */
public final class TestSupport {

    /** Starts the stand-in server before each test and stops it after, so each test has fresh data. */
    public static class Server extends ExternalResource {
        public StubServer server;

        @Override
        protected void before() throws Throwable {
            // One port for all (the app's server_url): another test run on this machine may hold it.
            long end = System.currentTimeMillis() + 300000;
            while (server == null) {
                try {
                    server = StubServer.start();
                } catch (java.net.BindException e) {
                    if (System.currentTimeMillis() > end) {
                        throw e;
                    }
                    Thread.sleep(100);
                }
            }
            // Android grants normal permissions such as INTERNET when the app is installed.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(Duration.ZERO, condition);
    }

    /** The same, with the looper's clock moving on by this step each round, so delayed steps run too. */
    public static void waitFor(Duration step, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The device as a person uses it: location allowed, GPS on, and a fix at this place. */
    public static void deviceAt(double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** Logs in through the app's own ApiService and keeps the keys as the login screen does. */
    public static void signIn(String email, String password) throws Exception {
        Context context = BaseApplication.getApplication();
        User user = BaseApplication.getApplication().getApiService()
                .login(email, password, "", "android", "test-device").execute().body().getUsers().get(0);
        AppUtils.putStringPref(context, "user_id", String.valueOf(user.getUserId()));
        AppUtils.putStringPref(context, "secret_key", user.getSecretKey());
        AppUtils.putStringPref(context, "auth_token", user.getAuthToken());
    }

    /** Builds and shows the activity that the given one started last. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app's timed steps and answers run for a while, for checks that something does not happen. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A value the app keeps in its settings (file app_setting), "" if none. */
    public static String pref(String key) {
        return AppUtils.getPreference(RuntimeEnvironment.getApplication(), key, "");
    }

    /** The intent of the screen the given one starts next, once the app's answer has come. */
    public static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Clicks the view and builds the screen it starts, once started. */
    public static Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        started(screen);
        return next(screen);
    }

    /** The main screen, with whatever it starts by itself set aside. */
    public static ActivityController<MainActivity> mainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // only what the test's own clicks start counts
        }
        return main;
    }

    /** A drawer entry of the main screen, clicked as the user does, and the screen it opens. */
    public static Activity fromDrawer(int item) throws Exception {
        return tap(mainScreen().get(), item);
    }

    /** The deal as the Discover list hands it on, read through the app's own API. */
    public static Product deal(int id) throws Exception {
        return BaseApplication.getApplication().getApiService()
                .getDiscoverDetails("0", "guest-secret", "guest-token", String.valueOf(id), "0", "0", "")
                .execute().body().getFoodDetail();
    }

    /** The dialog on top that is not the loading spinner, or null. */
    public static Dialog shown() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.findViewById(R.id.dialogProgressBar) == null) {
                return d;
            }
        }
        return null;
    }

    /** The texts of the dialog on top (not the loading spinner), "" if none. */
    public static String dialogText() {
        return shown() == null ? "" : texts(shown().getWindow().getDecorView());
    }

    /** Every shown text of the screen. */
    public static String shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The alert shown last (the app shows both kinds), passing over loaders shown since. */
    public static Dialog latestAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog || shown.get(i) instanceof android.app.AlertDialog) {
                return shown.get(i);
            }
        }
        return null;
    }

    public static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button of the alert on top; its listener runs from the main looper. */
    public static void press(int button) {
        press(latestAlert(), button);
    }

    /** Taps a button of an alert dialog (platform or AppCompat). */
    public static void press(Dialog dialog, int which) {
        View button = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every shown text of a screen, in order, for reading what it shows. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
