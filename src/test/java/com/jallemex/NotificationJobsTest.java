package com.jallemex;

import static com.jallemex.MainSteps.dialogWith;
import static com.jallemex.MainSteps.open;
import static com.jallemex.MainSteps.until;
import static com.jallemex.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.jallemex.notification.MyFirebaseMessagingService;
import com.jallemex.util.AppUtils;
import com.jallemex.util.MyClickListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Notification jobs J64-J68: push received, opened, token refreshed, device key sent, in-app message click. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    @Rule
    public TestSupport.Server stub = new TestSupport.Server();

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        TestSupport.deviceAt(MainSteps.LAT, MainSteps.LNG);
    }

    /** Hands a message or a new token to the app's messaging service, as Firebase does. */
    private void deliver(Intent intent) {
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private void push(String type, String id, String message) {
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("from", "server")
                .putExtra("contentTitle", "Jallemex").putExtra("message", message)
                .putExtra("messageID", id).putExtra("NotificationType", type));
    }

    /** The screen the shown notification opens when tapped. */
    private Intent tapped() {
        return shadowOf(shadowOf(notifications).getNotification(100).contentIntent).getSavedIntent();
    }

    /** J64: a data message shows a notification that opens the main screen with its ids. */
    @Test
    public void pushShowsANotificationThatOpensTheMainScreen() {
        push("OrderNotification", "5", "Your order is ready");
        Notification shown = shadowOf(notifications).getNotification(100);
        assertEquals("Jallemex", shadowOf(shown).getContentTitle().toString());
        assertEquals("Your order is ready", shadowOf(shown).getContentText().toString());
        Intent open = tapped();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("OrderNotification", open.getStringExtra("notificationType"));
        assertEquals("5", open.getStringExtra("messageID"));
        assertEquals("5", open.getStringExtra("strBusinessID"));
    }

    /** J64: a message without text shows nothing. */
    @Test
    public void pushWithoutTextShowsNothing() {
        push("OrderNotification", "5", "");
        assertEquals(0, shadowOf(notifications).size());
    }

    /** J65: tapping an order notification opens the Orders tab with that order's receipt. */
    @Test
    public void orderNotificationOpensThatOrder() throws Exception {
        int orderNo = MainSteps.annOrders(stub);
        push("OrderNotification", String.valueOf(orderNo), "Your order is ready");
        MainActivity main = open(tapped());
        assertEquals(R.id.tab_orders, main.selectedTabId);
        until(() -> dialogWith("Order #. " + orderNo) != null);
    }

    /** J65: tapping a saved-business notification opens the Saved tab and that business's deal. */
    @Test
    public void savedBusinessNotificationOpensTheDeal() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        push("FavBusinessDetails", "102", "Brunswick Bean Cafe has a new deal");
        MainActivity main = open(tapped());
        assertEquals(R.id.tab_saved, main.selectedTabId);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscoverItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Yes", details.getStringExtra("FromLinkClick"));
        assertEquals("102", details.getStringExtra("DiscoverID"));
    }

    /**
     * J66: a refreshed token is kept, and the main screen, told of it, subscribes to the global
     * topic and sends it as the signed-in user's device key (the server then pushes to it).
     */
    @Test
    public void refreshedTokenIsKeptAndSentToTheServer() throws Exception {
        MainActivity main = open(null);
        settle();
        TestSupport.signIn("ann@example.com", "password1");
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "refreshed-token-1"));
        assertEquals("refreshed-token-1", app.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        until(() -> "yes".equals(AppUtils.getPreference(main, "update_fcmm", "")));
        assertTrue(app.getSharedPreferences("firebase_standin", 0).getStringSet("topics", null).contains("global"));
        MainSteps.annOrders(stub);
        assertTrue(stub.server.log().stream().anyMatch(l -> l.startsWith("PUSH to refreshed-token-1: OrderNotification")));
    }

    /** J67: starting signed in sends the device's token to the server once. */
    @Test
    public void signedInStartSendsTheDeviceKey() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        open(null);
        until(() -> "yes".equals(AppUtils.getPreference(app, "update_fcmm", "")));
        String token = app.getSharedPreferences("firebase_standin", 0).getString("token", null);
        assertNotNull(token);
        MainSteps.annOrders(stub);
        assertTrue(stub.server.log().stream().anyMatch(l -> l.startsWith("PUSH to " + token + ":")));
    }

    /** J67: a guest's start sends no device key. */
    @Test
    public void guestStartSendsNoDeviceKey() {
        open(null);
        settle();
        assertFalse(stub.server.log().stream().anyMatch(l -> l.contains("devicekey")));
    }

    @Test
    public void inAppMessageClickReachesTheApp() {
        Action action = new Action("http://127.0.0.1:18080/deal/104");
        FirebaseInAppMessaging.getInstance().clickMessage(new InAppMessage(), action);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "Clickeeddd 2 : 104".equals(l.msg)));
        // the app's in-app click listener opens the deal the action names
        new MyClickListener().messageClicked(new InAppMessage(), action);
        Intent deal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DiscoverItemDetailsActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals("104", deal.getStringExtra("DiscoverID"));
    }
}
