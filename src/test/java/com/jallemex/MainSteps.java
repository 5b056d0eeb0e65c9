package com.jallemex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallemex.network.ApiService;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Steps the main-screen, browse and notification job tests share. */
final class MainSteps {
    /** Richmond VIC, next to the seeded Swan Street Bakery (deal 101). */
    static final double LAT = -37.8250, LNG = 144.9985;

    private MainSteps() {
    }

    /** Opens the main screen as the app does, with this intent (null: a plain start). */
    static MainActivity open(Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Ann (signed in here) orders one serving of deal 104 (Crown St Grocer) and pays by card; returns the order number. */
    static int annOrders(TestSupport.Server stub) throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        Context app = RuntimeEnvironment.getApplication();
        String u = AppUtils.getPreference(app, "user_id", ""), k = AppUtils.getPreference(app, "secret_key", ""),
                t = AppUtils.getPreference(app, "auth_token", "");
        ApiService api = BaseApplication.getApplication().getApiService();
        api.getPriceQuote(u, k, t, "104", "1", "0.0", "", "").execute();
        stub.server.setChargesPaid(true);
        return api.placeOrder(u, k, t, "104", "Ann Lee", "4111111111111111", "2030", "12", "123", "",
                "ann@example.com", "0", "", "", "3.6", "", "", "", "").execute().body().getOrders().get(0).getOrderId();
    }

    /** Taps a bottom tab and lets the fragment change happen. */
    static void tab(MainActivity main, int position) {
        main.bottomBar.getTabAtPosition(position).performClick();
        until(() -> true);
    }

    /** Runs the main looper with its clock moving on (the app's delayed steps) until the condition holds. */
    static void until(BooleanSupplier condition) {
        TestSupport.waitFor(Duration.ofMillis(100), condition);
    }

    static boolean shows(View root, String text) {
        return TestSupport.texts(root).contains(text);
    }

    /** The dialog on screen whose texts hold this text, or null. */
    static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow() != null && shows(d.getWindow().getDecorView(), text)) {
                return d;
            }
        }
        return null;
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
