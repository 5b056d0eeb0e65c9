/*
 * Checks the information screens, the contact form and the rate-us action by opening them, mostly
 * from the drawer or settings through TestSupport helpers, and reading what they load or start.
 * loadedUrl waits for a web view load and then lets the loader's delay pass, showsDialog tells
 * whether any shown dialog belongs to a given screen, and setNetwork swaps the active network so a
 * screen can be opened offline. Alerts are read with latestAlert and message and answered with
 * press, while the server's log confirms which requests, such as enquiries, were or were not sent.
 */
package com.jallemex;

import static com.jallemex.TestSupport.fromDrawer;
import static com.jallemex.TestSupport.latestAlert;
import static com.jallemex.TestSupport.message;
import static com.jallemex.TestSupport.press;
import static com.jallemex.TestSupport.settle;
import static com.jallemex.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jallemex.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;

/** Jobs J58-J63: the information pages, contact us and rating the app. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {
    /**
     * JUnit builds a new instance of this rule for each test method.
     */
    @Rule
    public TestSupport.Server stub = new TestSupport.Server();

    /** The URL the screen's web view was asked to load, once the loader has had its 3 s. */
    static String loadedUrl(Activity screen) {
        // Waits for any loaded URL, then advances the main looper by 3 s of virtual time so
        // delayed posts run, among them the loader's dismissal checked next.
        WebView web = screen.findViewById(R.id.webView);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse("the loader still covers the page", showsDialog(screen));
        return shadowOf(web).getLastLoadedUrl();
    }

    static boolean showsDialog(Activity screen) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            // A dialog's context can be the activity inside one or more ContextWrappers, such as a
            // theme wrapper; unwrapping until the screen or a non-wrapper ties each dialog to the
            // screen that opened it.
            while (c != screen && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // Dismissed dialogs can still be in the shown list, so only those still showing count.
            if (c == screen && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Takes the device off line and back; returns the network it had. */
    static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network active before the swap is returned so the caller can restore it; passing
        // null leaves the device with no active network.
        NetworkInfo had = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(network);
        return had;
    }

    @Test
    public void j58_faqFromSettingsShowsThePageTheServerNames() throws Exception {
        // tap opens Settings from the drawer and then taps the FAQ row; the web view must load the
        // page the server's settings name, on the server's own base URL.
        Activity faq = tap(fromDrawer(R.id.linearSettings), R.id.linearFaq);
        assertTrue(faq instanceof FAQActivity);
        assertEquals(stub.server.baseUrl() + "pages/faq.html", loadedUrl(faq));
    }

    @Test
    public void j59_privacyPolicyFromSettingsShowsThePageTheServerNames() throws Exception {
        Activity privacy = tap(fromDrawer(R.id.linearSettings), R.id.linearPrivacyPolicy);
        assertTrue(privacy instanceof PrivacyPolicyActivity);
        assertEquals(stub.server.baseUrl() + "pages/privacy.html", loadedUrl(privacy));
    }

    @Test
    public void j60_termsFromTheSignUpLinkShowTheTermsPage() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        TextView links = signUp.binding.termsAndPrivacyText;
        ((Spanned) links.getText()).getSpans(0, links.length(), SignUpTermsSpan.class)[0].onClick(links);
        Activity terms = TestSupport.next(signUp);
        assertTrue(terms instanceof TermsAndConditionsActivity);
        String url = terms.getString(R.string.terms_url);
        assertEquals(url, loadedUrl(terms));
        // The URL is fetched as well to confirm it serves a page containing the terms title.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("Terms and conditions"));
        }
    }

    @Test
    public void termsOfflineShowTheRetryPanelWhichLoadsThePageOnceOnline() throws Exception {
        // Opened offline, the screen shows the no-internet panel; once the network is restored,
        // retry hides the panel and loads the terms URL.
        NetworkInfo wifi = setNetwork(null);
        Activity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        assertEquals(View.VISIBLE, terms.findViewById(R.id.linearNoInternet).getVisibility());
        setNetwork(wifi);
        terms.findViewById(R.id.txtRetry).performClick();
        assertEquals(View.GONE, terms.findViewById(R.id.linearNoInternet).getVisibility());
        assertEquals(terms.getString(R.string.terms_url), loadedUrl(terms));
    }

    @Test
    public void j61_aboutUsFromTheDrawerShowsThePageTheServerNames() throws Exception {
        Activity about = fromDrawer(R.id.linearAboutUs);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals(stub.server.baseUrl() + "pages/about.html", loadedUrl(about));
    }

    @Test
    public void anEmptyPageListShowsTheServerMessageAndHidesTheLoader() throws Exception {
        TestSupport.mainScreen(); // About Us titles itself on the main screen's bar
        // Waiting for the main screen's own settings request keeps the empty answers queued below
        // for the page screens.
        TestSupport.waitFor(() -> stub.server.log().stream().anyMatch(l -> l.contains("GetSettingsKey")));
        for (Class<? extends Activity> page : Arrays.asList(FAQActivity.class, PrivacyPolicyActivity.class, AboutUsActivity.class)) {
            // Each pass queues an empty data list carrying a message, opens one page screen,
            // expects that message in an alert, dismisses it and checks that the screen's loader
            // is gone too.
            stub.server.answerNext("CommonAPI.asmx/GetSettingsKey",
                    "{\"StatusCode\":\"200\",\"success\":\"true\",\"message\":\"No page yet.\",\"data\":[]}");
            Activity screen = Robolectric.buildActivity(page).setup().get();
            TestSupport.waitFor(() -> latestAlert() != null && latestAlert().isShowing());
            assertEquals("No page yet.", message(latestAlert()));
            press(DialogInterface.BUTTON_POSITIVE);
            assertFalse(page.getSimpleName() + ": the loader still covers the screen", showsDialog(screen));
        }
    }

    private ContactUsActivity contactForm(String phone) throws Exception {
        ContactUsActivity contact = (ContactUsActivity) fromDrawer(R.id.linearContactUs);
        // The subject spinner is filled from the server; at 5 entries it has loaded and index 2
        // can be chosen.
        TestSupport.waitFor(() -> contact.binding.spinnerSubject.getCount() == 5);
        contact.binding.edtFirstName.setText("Dee");
        contact.binding.edtLastName.setText("Guest");
        contact.binding.edtEmail.setText("dee@example.com");
        contact.binding.edtPhone.setText(phone);
        contact.binding.spinnerSubject.setSelection(2);
        contact.binding.edtMessage.setText("My bag was missing the rolls.");
        // Send is tapped last, so callers find either the sent enquiry or the validation alert.
        contact.binding.txtSend.performClick();
        return contact;
    }

    @Test
    public void j62_aGuestSendsAnEnquiryOnTheChosenSubject() throws Exception {
        ContactUsActivity contact = contactForm("+61400000999");
        // The log line shows the sender's email and index 2's subject; OK on the success alert
        // then finishes the screen and starts a fresh contact form.
        TestSupport.waitFor(() -> stub.server.log().contains("ENQUIRY 1 from dee@example.com: Order problem"));
        TestSupport.waitFor(() -> latestAlert() != null && latestAlert().isShowing() && message(latestAlert())
                .equals(contact.getString(R.string.toast_preview_successfully_sent_contact_us)));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(contact.isFinishing());
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserFindsTheirDetailsFilledInAndSendsAsThemselves() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        Context app = RuntimeEnvironment.getApplication();
        // These preferences are what the form fills its name and email fields from; index 1 then
        // sends with subject Feedback.
        AppUtils.putStringPref(app, "full_name", "Ann"); // kept by the login screen
        AppUtils.putStringPref(app, "last_name", "Lee");
        AppUtils.putStringPref(app, "email_address", "ann@example.com");
        ContactUsActivity contact = (ContactUsActivity) fromDrawer(R.id.linearContactUs);
        TestSupport.waitFor(() -> contact.binding.spinnerSubject.getCount() == 5);
        assertEquals("Ann | Lee | ann@example.com", contact.binding.edtFirstName.getText() + " | "
                + contact.binding.edtLastName.getText() + " | " + contact.binding.edtEmail.getText());
        contact.binding.edtPhone.setText("+61412345678");
        contact.binding.spinnerSubject.setSelection(1);
        contact.binding.edtMessage.setText("Thanks for the bread.");
        contact.binding.txtSend.performClick();
        TestSupport.waitFor(() -> stub.server.log().contains("ENQUIRY 1 from ann@example.com: Feedback"));
    }

    @Test
    public void contactUsWantsTheCountryCodeOnThePhoneAndSendsNothingWithout() throws Exception {
        contactForm("0412345678");
        // A phone without the leading + and country code gets this alert, and after settle the log
        // holds no contact-enquiry request.
        assertEquals("Please enter country code with mobile number", message(latestAlert()));
        settle();
        assertFalse(stub.server.log().stream().anyMatch(l -> l.contains("contact-enquiry")));
    }

    @Test
    public void j63_rateUsOpensTheStoreAppOnThisApp() throws Exception {
        Activity settings = fromDrawer(R.id.linearSettings);
        settings.findViewById(R.id.linearRateus).performClick();
        // Rate us starts a view intent on a market: details URI for this app's package.
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.jallemex"), store.getData());
    }

    @Test
    public void withoutAStoreAppRateUsOpensTheStorePageInABrowser() throws Exception {
        Activity settings = fromDrawer(R.id.linearSettings);
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=com.jallemex");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // A browser is registered only for the https store page, and checkActivities(true) makes
        // startActivity throw when no activity resolves an intent, so the market: intent cannot
        // start and the https page is the one recorded.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.findViewById(R.id.linearRateus).performClick();
        assertEquals(page, shadowOf(settings).getNextStartedActivity().getData());
    }
}
