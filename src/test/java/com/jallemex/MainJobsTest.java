package com.jallemex;

import static com.jallemex.MainSteps.NEGATIVE;
import static com.jallemex.MainSteps.POSITIVE;
import static com.jallemex.MainSteps.dialogWith;
import static com.jallemex.MainSteps.open;
import static com.jallemex.MainSteps.tab;
import static com.jallemex.MainSteps.text;
import static com.jallemex.MainSteps.until;
import static com.jallemex.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.jallemex.browse.ImpactFragment;
import com.jallemex.browse.MapFragment;
import com.jallemex.browse.OrderFragment;
import com.jallemex.browse.SavedFragment;
import com.jallemex.util.AppUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Main screen jobs J4-J10: tabs, drawer, exit, update prompt, refer teaser, deal links, sharing. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    @Rule
    public TestSupport.Server stub = new TestSupport.Server();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MainActivity.updateShown = false;
        TestSupport.deviceAt(MainSteps.LAT, MainSteps.LNG);
    }

    private static boolean showing(Fragment f) {
        return f != null && f.isAdded() && !f.isHidden() && f == ((MainActivity) f.getActivity()).currentFragment;
    }

    /** Lets the drawer slide to its end (Robolectric draws no frames, which would move it). */
    private static void drawer(DrawerLayout drawer, boolean open) {
        until(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START) == open;
        });
    }

    /** J4: a signed-in user moves through Map, Saved, Orders, Impact and back to Discover. */
    @Test
    public void signedInUserSwitchesBetweenTheFiveTabs() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        MainActivity main = open(null);
        tab(main, 1);
        assertTrue(showing(main.mapFragment) && main.mapFragment instanceof MapFragment);
        assertEquals("Map", MainActivity.mainTitle.getText().toString());
        tab(main, 2);
        assertTrue(showing(main.savedFragment) && main.savedFragment instanceof SavedFragment);
        assertEquals("Saved", MainActivity.mainTitle.getText().toString());
        tab(main, 3);
        assertTrue(showing(main.ordersFragment) && main.ordersFragment instanceof OrderFragment);
        assertEquals("Orders", MainActivity.mainTitle.getText().toString());
        tab(main, 4);
        assertTrue(showing(main.impactFragment) && main.impactFragment instanceof ImpactFragment);
        assertTrue(MainActivity.infoIcon.isShown());
        tab(main, 0);
        assertTrue(showing(main.discoverFragment));
        assertTrue(main.mapFragment.isHidden() && main.impactFragment.isHidden());
        assertEquals("Discover", MainActivity.mainTitle.getText().toString());
    }

    /** J4 gate: a guest tapping Saved, Orders or Impact is asked to log in and stays on Discover. */
    @Test
    public void guestIsAskedToLogInForSavedOrdersAndImpact() {
        MainActivity main = open(null);
        for (int position = 2; position <= 4; position++) {
            tab(main, position);
            Dialog login = dialogWith("You are not logged in");
            assertNotNull("tab " + position, login);
            login.dismiss();
            assertEquals(R.id.tab_discover, main.selectedTabId);
        }
        assertNull(main.savedFragment);
        assertNull(main.ordersFragment);
    }

    /** J5: the drawer shows the signed-in user and leads on to Settings, closing itself. */
    @Test
    public void drawerShowsTheUserAndOpensSettings() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        AppUtils.putStringPref(app, "full_name", "Ann");
        AppUtils.putStringPref(app, "last_name", "Lee");
        AppUtils.putStringPref(app, "email_address", "ann@example.com");
        MainActivity main = open(null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.imgDrawer).performClick();
        drawer(drawer, true);
        assertEquals("Ann Lee", text(main, R.id.txtUserName));
        assertEquals("ann@example.com", text(main, R.id.txtUserEmail));
        assertFalse(main.findViewById(R.id.txtLogin).isShown());
        main.findViewById(R.id.linearSettings).performClick();
        drawer(drawer, false);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J5 for a guest: the header offers log in, and a login-only item asks to log in. */
    @Test
    public void guestDrawerOffersLoginAndGatesPaymentDetails() {
        MainActivity main = open(null);
        main.findViewById(R.id.imgDrawer).performClick();
        drawer(main.findViewById(R.id.drawer_layout), true);
        assertTrue(main.findViewById(R.id.txtLogin).isShown());
        main.findViewById(R.id.linearPaymentDetails).performClick();
        assertNotNull(dialogWith("You are not logged in"));
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.txtLogin).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J6: back closes the open drawer first, then asks before exiting; OK closes the app. */
    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = open(null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.imgDrawer).performClick();
        drawer(drawer, true);
        main.onBackPressed();
        drawer(drawer, false);
        assertNull(dialogWith("Are you sure want to exit?"));
        main.onBackPressed();
        Dialog exit = dialogWith("Are you sure want to exit?");
        press(exit, NEGATIVE);
        assertFalse(exit.isShowing() || main.isFinishing());
        main.onBackPressed();
        press(dialogWith("Are you sure want to exit?"), POSITIVE);
        assertTrue(main.isFinishing());
    }

    /** J6: a screen put on the back stack (the orders screen's way to Impact) is left first, without the exit question. */
    @Test
    public void backLeavesAScreenOnTheBackStackBeforeAsking() {
        MainActivity main = open(null);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, new ImpactFragment())
                .addToBackStack(null).commit();
        until(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
        main.onBackPressed();
        until(() -> true);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(dialogWith("Are you sure want to exit?"));
    }

    private void installedVersion(String version) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
    }

    /** J7: below the server's minimum version the app must be updated: only Update, which opens the store. */
    @Test
    public void outdatedAppMustBeUpdated() {
        installedVersion("2.9");
        MainActivity main = open(null);
        until(() -> dialogWith("Please update your app") != null);
        android.app.AlertDialog update = (android.app.AlertDialog) dialogWith("Please update your app");
        assertFalse(update.getButton(POSITIVE).isShown());
        assertEquals("Update", update.getButton(NEGATIVE).getText().toString());
        press(update, NEGATIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.jallemex", store.getDataString());
        assertNotNull("the prompt stays", dialogWith("Please update your app"));
    }

    /** J7: a newer version on the server is offered with Later, which is remembered. */
    @Test
    public void newerVersionIsOfferedWithLater() {
        installedVersion("3.5");
        open(null);
        until(() -> dialogWith("Please update your app") != null);
        press(dialogWith("Please update your app"), NEGATIVE);
        assertTrue(MainActivity.updateShown);
        assertNull(dialogWith("Please update your app"));
    }

    /** J8: the drawer's refer-a-friend teaser comes from the server's settings. */
    @Test
    public void drawerShowsTheReferTeaser() {
        MainActivity main = open(null);
        until(() -> "Refer a friend and get $5 off".equals(text(main, R.id.txtReferFriendText)));
    }

    /** J9: a link to a deal opens that deal's details, by the link's last segment. */
    @Test
    public void linkOpensTheDeal() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.foodrescue.example/deal/104"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);
        MainActivity main = open(link.setClassName(app, handler.activityInfo.name));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscoverItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Yes", details.getStringExtra("FromLinkClick"));
        assertEquals("104", details.getStringExtra("DiscoverID"));
    }

    /** J10: Tell a friend opens the share chooser with the app's text. */
    @Test
    public void tellAFriendSharesTheApp() {
        MainActivity main = open(null);
        main.findViewById(R.id.linearTellAFriend).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Share.aspx"));
    }
}
