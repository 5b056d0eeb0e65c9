/*
 * Drives the account screens end to end under Robolectric against a stub server provided by the
 * TestSupport.Server rule, whose request log and issued codes the tests read back. Each test fills
 * fields and clicks controls, then checks the next started intent, alert or toast text, stored
 * preferences, and what the server holds, read through the app's own API service. The static
 * helpers here are shared across tests: open builds a fully set-up activity, take removes a
 * started intent so its screen can be built with a kept controller, and alertAfterTap waits for a
 * new dialog. Tests that need a signed-in user call TestSupport.signIn first.
 */
package com.jallemex;

import static com.jallemex.MainSteps.text;
import static com.jallemex.TestSupport.fromDrawer;
import static com.jallemex.TestSupport.mainScreen;
import static com.jallemex.TestSupport.pref;
import static com.jallemex.TestSupport.press;
import static com.jallemex.TestSupport.settle;
import static com.jallemex.TestSupport.started;
import static com.jallemex.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.facebook.LocalAccount;
import com.jallemex.model.Profile;
import com.jallemex.network.BaseApplication;
import com.jallemex.onboard.OnBoardingActivity;
import com.jallemex.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J3, J11-J25 and J57: leaving onboarding, signing up and in, the account and settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A JUnit rule, so the stub server is set up around each test and its log and codes belong to
     * that test alone.
     */
    @Rule
    public TestSupport.Server stub = new TestSupport.Server();

    /**
     * Tests AND an intent's flags with this mask, so other flags do not matter; equality proves
     * both flags are set.
     */
    static final int NEW_TASK_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    static Context app() {
        // Robolectric's application for the current test, used for preferences and system
        // services.
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup() runs the activity through create, start, resume and becomes visible, so its
        // views and click handlers are ready.
        return Robolectric.buildActivity(type).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** As started, and takes it off the list of started screens. */
    static Intent take(Activity from) {
        // The result of started is dropped. getNextStartedActivity then removes the intent from
        // Robolectric's queue, so a later peek on this screen does not find it again.
        started(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Clicks the view and waits for the alert (either kind) the app shows for it; returns its text. */
    static String alertAfterTap(Activity screen, int id) {
        // Remembering the dialog shown before the tap keeps an older alert that is still open from
        // being taken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(id).performClick();
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The wait ends only on a showing dialog that is new and has a standard message view,
            // so its text can be read.
            return d != before && d != null && d.isShowing() && d.findViewById(android.R.id.message) != null;
        });
        return TestSupport.message(ShadowDialog.getLatestDialog());
    }

    /** The signed-in user's details as the server holds them. */
    static Profile serverProfile() throws Exception {
        // Asks the server for the stored user through the same service the app uses, with the keys
        // kept at sign-in. get(0) needs at least one profile in the reply, otherwise the test
        // fails here.
        return BaseApplication.getApplication().getApiService()
                .getUserDetails(pref("user_id"), pref("secret_key"), pref("auth_token"), pref("user_id"))
                .execute().body().getProfiles().get(0);
    }

    static SignUpActivity signUpForm(String first, String email, String password, String mobile) {
        SignUpActivity signUp = open(SignUpActivity.class);
        Spinner states = signUp.findViewById(R.id.spinnerState);
        // The state list fills after the screen opens, so waiting for all 9 entries keeps
        // setSelection(2) from landing on an empty or partial list.
        TestSupport.waitFor(() -> states.getCount() == 9);
        type(signUp, R.id.edtFirstName, first);
        type(signUp, R.id.edtLastName, "Park");
        type(signUp, R.id.edtEmail, email);
        type(signUp, R.id.edtPassword, password);
        type(signUp, R.id.edtMobile, mobile);
        // Position 2 is the state that j11 later reads back from the server as Victoria.
        states.setSelection(2);
        return signUp;
    }

    @Test
    public void j3_theLastOnboardingPageLeadsToSignUpLoginOrTheMainScreen() throws Exception {
        // These arrays are parallel: the control at index i should open the screen at index i, for
        // three rounds in all.
        Class<?>[] targets = {SignUpActivity.class, LoginActivity.class, MainActivity.class};
        int[] controls = {R.id.btnSignUp, R.id.linearAlready, R.id.txtSkip};
        for (int i = 0; i < 3; i++) {
            // Clearing preferences each round restarts onboarding from nothing, so the
            // splash_screen check below proves this round stored it.
            PreferenceManager.getDefaultSharedPreferences(app()).edit().clear().commit();
            OnBoardingActivity onboarding = open(OnBoardingActivity.class);
            View choices = onboarding.findViewById(R.id.linearSignUpLogin);
            assertEquals(View.INVISIBLE, choices.getVisibility()); // page 0, as the layout starts
            ((ViewPager) onboarding.findViewById(R.id.pager)).setCurrentItem(3, false);
            assertEquals(View.VISIBLE, choices.getVisibility());
            onboarding.findViewById(controls[i]).performClick();
            assertEquals(targets[i].getName(), started(onboarding).getComponent().getClassName());
            assertTrue(onboarding.isFinishing());
            assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("splash_screen", false));
        }
    }

    @Test
    public void j11_j13_signUpWithEmailVerifiesThePhoneAndRegisters() throws Exception {
        // The number is typed with spaces. The OTP screen shows it as typed, while the server keys
        // the code by the digits alone, so the lookup below drops the spaces.
        SignUpActivity signUp = signUpForm("Dana", "dana@example.com", "secret12", "+61 400 111 222");
        Activity otp = tap(signUp, R.id.btnSignUp);
        assertTrue(otp instanceof OTPActivity);
        assertEquals("+61 400 111 222", text(otp, R.id.txtMobile));
        String code = stub.server.lastOtp("+61400111222");
        type(otp, R.id.edtOTP, code);
        otp.findViewById(R.id.btnNext).performClick();
        Intent login = started(otp);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen must start a fresh task, so Back cannot return to the sign-up flow.
        assertEquals(NEW_TASK_CLEAR_TASK, login.getFlags() & NEW_TASK_CLEAR_TASK);
        assertEquals("Thank you for signing up. Please log in.", ShadowToast.getTextOfLatestToast());
        // Signing in proves the account now exists, and the state from spinner position 2 arrives
        // as Victoria.
        TestSupport.signIn("dana@example.com", "secret12");
        assertEquals("Victoria", serverProfile().getState());
    }

    @Test
    public void signUpWithoutTheCountryCodeAsksForItAndSendsNothing() throws Exception {
        SignUpActivity signUp = signUpForm("Dana", "dana@example.com", "secret12", "0400111222");
        signUp.findViewById(R.id.btnSignUp).performClick();
        // The number has no leading country code, so the check stops the sign-up before any
        // request.
        assertEquals("Please enter country code with mobile number", ShadowToast.getTextOfLatestToast());
        // settle lets pending work finish, so the empty log below is not just a request still in
        // flight.
        settle();
        assertNull(shadowOf(signUp).peekNextStartedActivity());
        assertFalse(stub.server.log().stream().anyMatch(l -> l.contains("send-otp")));
    }

    @Test
    public void signUpWithAnEmailAlreadyRegisteredShowsTheServersMessage() throws Exception {
        SignUpActivity signUp = signUpForm("Ann", "ann@example.com", "secret12", "+61400111222");
        // The server's refusal text appears as the alert text.
        assertEquals("This e-mail address is already registered.", alertAfterTap(signUp, R.id.btnSignUp));
        assertNull(shadowOf(signUp).peekNextStartedActivity());
    }

    @Test
    public void j12_signUpWithFacebookFillsTheFormAndRegistersWithoutAPassword() throws Exception {
        SignUpActivity signUp = open(SignUpActivity.class);
        Spinner states = signUp.findViewById(R.id.spinnerState);
        TestSupport.waitFor(() -> states.getCount() == 9);
        signUp.findViewById(R.id.signUpfb).performClick();
        // The form is filled from the account after the click, so the test waits for the e-mail
        // field to change before checking the other fields.
        TestSupport.waitFor(() -> text(signUp, R.id.edtEmail).equals(LocalAccount.EMAIL));
        assertEquals(LocalAccount.FIRST_NAME, text(signUp, R.id.edtFirstName));
        // For this path the e-mail field is locked and the password field hidden, and the
        // registration goes ahead without a password.
        assertFalse(signUp.findViewById(R.id.edtEmail).isEnabled());
        assertEquals(View.GONE, signUp.findViewById(R.id.edtPassword).getVisibility());
        type(signUp, R.id.edtMobile, "+61400111333");
        states.setSelection(1);
        Activity otp = tap(signUp, R.id.btnSignUp);
        // The OTP screen is started with is_fb set to "1" on this path. j13 sends "0" for an
        // e-mail sign-up.
        assertEquals("1", otp.getIntent().getStringExtra("is_fb"));
        type(otp, R.id.edtOTP, stub.server.lastOtp("+61400111333"));
        otp.findViewById(R.id.btnNext).performClick();
        assertEquals(LoginActivity.class.getName(), started(otp).getComponent().getClassName());
        assertTrue(stub.server.log().stream().anyMatch(l -> l.startsWith("USER registered") && l.endsWith(LocalAccount.EMAIL)));
    }

    @Test
    public void j13_resendingTheCodeShowsTheServersAnswerAndAWrongCodeIsRefused() throws Exception {
        // The OTP screen's starting intent is built by hand, so this test does not depend on the
        // sign-up form.
        Intent fromSignUp = new Intent(app(), OTPActivity.class).putExtra("is_fb", "0").putExtra("firstName", "Dana")
                .putExtra("lastName", "Park").putExtra("email", "dana@example.com").putExtra("password", "secret12")
                .putExtra("mobile", "+61 400 111 222").putExtra("facebookId", "").putExtra("stateId", 2);
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, fromSignUp).setup().get();
        // The resend alert shows the number with its spaces removed.
        assertEquals("We have sent a verification code to +61400111222.", alertAfterTap(otp, R.id.txtResendCode));
        press(DialogInterface.BUTTON_POSITIVE);
        String code = stub.server.lastOtp("+61400111222");
        // Chooses a code that cannot match the one just issued: "4321" if the real code is "1234",
        // otherwise "1234".
        type(otp, R.id.edtOTP, code.equals("1234") ? "4321" : "1234");
        assertEquals("The verification code is not correct.", alertAfterTap(otp, R.id.btnNext));
        assertNull(shadowOf(otp).peekNextStartedActivity());
    }

    @Test
    public void j14_logInWithEmailAndPasswordKeepsTheKeysAndOpensTheMainScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edtUserName, "ann@example.com");
        type(login, R.id.edtPassword, "password1");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        // A successful login stores the user's id, name and e-mail in preferences; the profile
        // check reads the rest from the server.
        assertEquals("1001", pref("user_id"));
        assertEquals("Ann", pref("full_name"));
        assertEquals("ann@example.com", pref("email_address"));
        assertEquals("Richmond VIC", serverProfile().getLocation());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndKeepsTheUserOut() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edtUserName, "ann@example.com");
        type(login, R.id.edtPassword, "password2");
        assertEquals("The e-mail address or password is not correct.", alertAfterTap(login, R.id.btnLogin));
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(login).peekNextStartedActivity());
        // No user id was stored after the failed login.
        assertEquals("", pref("user_id"));
    }

    @Test
    public void j15_logInWithFacebook() throws Exception {
        // the stand-in's Facebook account, signed up beforehand as J12 does
        BaseApplication.getApplication().getApiService().sendOtp("+61400111333", LocalAccount.EMAIL, "A", "").execute();
        BaseApplication.getApplication().getApiService().register("1", "Local", LocalAccount.EMAIL, "", "+61400111333",
                LocalAccount.ID, "User", 1, stub.server.lastOtp("+61400111333")).execute();
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.linearfb).performClick();
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals(LocalAccount.EMAIL, pref("email_address"));
        // The default of -1 makes a missing flag distinguishable from a stored 0.
        assertEquals(1, AppUtils.getPreference(app(), "isSignupByFacebook", -1));
    }

    @Test
    public void j16_j17_forgotPasswordSendsATemporaryOneThatSetsANewPassword() throws Exception {
        Activity forgot = tap(open(LoginActivity.class), R.id.txtForgot);
        // The new-password fields stay hidden until a temporary password has been sent.
        assertEquals(View.GONE, forgot.findViewById(R.id.linearPasswordChange).getVisibility());
        type(forgot, R.id.edtEmail, "ann@example.com");
        assertEquals("We have e-mailed you a temporary password.", alertAfterTap(forgot, R.id.btnResetPass));
        press(DialogInterface.BUTTON_POSITIVE);
        // After the first alert the screen stays open to take the temporary password; after the
        // second it finishes.
        assertFalse(forgot.isFinishing());
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.linearPasswordChange).getVisibility());
        type(forgot, R.id.edtTempPassword, stub.server.lastTempPassword("ann@example.com"));
        type(forgot, R.id.edtNewPass, "newpass1");
        type(forgot, R.id.edtRetypePassword, "newpass1");
        assertEquals("Your password has been changed. Please log in.", alertAfterTap(forgot, R.id.btnResetPass));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(forgot.isFinishing());
        TestSupport.signIn("ann@example.com", "newpass1");
    }

    @Test
    public void j18_logOutEndsTheSessionOnTheServerAndHere() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        // Keeps the old secret and token, so after logout they can be sent again and the server's
        // 401 shows the session ended there too.
        String secret = pref("secret_key"), token = pref("auth_token");
        Activity settings = fromDrawer(R.id.linearSettings);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.linearLogout).getVisibility());
        settings.findViewById(R.id.linearLogout).performClick();
        assertEquals(LoginActivity.class.getName(), started(settings).getComponent().getClassName());
        assertEquals("", pref("user_id"));
        assertEquals("", pref("auth_token"));
        assertEquals("401", BaseApplication.getApplication().getApiService()
                .getUserDetails("1001", secret, token, "1001").execute().body().getStatusCode());
    }

    @Test
    public void offlineLogOutShowsTheRetryPanelWhichBringsTheSettingsBack() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        Activity settings = fromDrawer(R.id.linearSettings);
        // Saves the active network, clears it to go offline, and restores it before retrying.
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        settings.findViewById(R.id.linearLogout).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.linearNoInternet).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.relMain).getVisibility());
        shadowOf(network).setActiveNetworkInfo(wifi);
        settings.findViewById(R.id.txtRetry).performClick();
        // The retry brings the settings back. The user is still signed in, and the log shows that
        // no logout request reached the server.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.relMain).getVisibility());
        assertEquals("1001", pref("user_id"));
        settle();
        assertFalse(stub.server.log().stream().anyMatch(l -> l.contains("logout")));
    }

    @Test
    public void j19_anExpiredSessionSendsTheUserBackToLogin() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        // Replacing the stored token with one the server does not know makes the next request fail
        // as an expired session.
        AppUtils.putStringPref(app(), "auth_token", "expired");
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.edtCurrentPass, "password1");
        type(change, R.id.edtNewPass, "newpass1");
        type(change, R.id.edtRetypePass, "newpass1");
        assertEquals("Your session has expired. Please log in again.", alertAfterTap(change, R.id.txtPassChange));
        press(DialogInterface.BUTTON_POSITIVE);
        Intent login = started(change);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEAR_TASK, login.getFlags() & NEW_TASK_CLEAR_TASK);
        assertEquals("", pref("user_id"));
    }

    @Test
    public void j20_changePasswordFromSettings() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        // tap returns the screen opened by tapping the change-password row.
        Activity change = tap(fromDrawer(R.id.linearSettings), R.id.linearChangePass);
        type(change, R.id.edtCurrentPass, "password1");
        type(change, R.id.edtNewPass, "newpass1");
        type(change, R.id.edtRetypePass, "newpass1");
        assertEquals(change.getString(R.string.toast_preview_change_password), alertAfterTap(change, R.id.txtPassChange));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(change.isFinishing());
        TestSupport.signIn("ann@example.com", "newpass1");
    }

    @Test
    public void aWrongCurrentPasswordShowsTheServersMessageAndKeepsTheUserIn() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.edtCurrentPass, "password9");
        type(change, R.id.edtNewPass, "newpass1");
        type(change, R.id.edtRetypePass, "newpass1");
        assertEquals("The current password is not correct.", alertAfterTap(change, R.id.txtPassChange));
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(change).peekNextStartedActivity());
        assertEquals("1001", pref("user_id"));
    }

    @Test
    public void newAndRetypedPasswordsMustMatch() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.edtCurrentPass, "password1");
        type(change, R.id.edtNewPass, "newpass1");
        type(change, R.id.edtRetypePass, "newpass2");
        // The mismatch alert uses the text of this string resource. settle and the log check then
        // show that no change-password request was sent.
        assertEquals(change.getString(R.string.toast_preview_old_new_password_same),
                alertAfterTap(change, R.id.txtPassChange));
        settle();
        assertFalse(stub.server.log().stream().anyMatch(l -> l.contains("change-password")));
    }

    @Test
    public void j21_j22_changeTheMobileNumberWithTheCodeSentToIt() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        Activity settings = fromDrawer(R.id.linearSettings);
        settings.findViewById(R.id.linearMobileNo).performClick();
        // Keeps the controller of the change-number screen, so it can be paused and resumed after
        // the code step.
        ActivityController<ChangeMobileNoActivity> first =
                Robolectric.buildActivity(ChangeMobileNoActivity.class, take(settings)).setup();
        ChangeMobileNoActivity mobile = first.get();
        TestSupport.waitFor(() -> text(mobile, R.id.edtMobile).equals("+61412345678"));
        // Tapping without changing the number shows this alert and does not move to the code step.
        assertEquals("Please change your mobile number", alertAfterTap(mobile, R.id.txtMobileChange));
        press(DialogInterface.BUTTON_POSITIVE);
        type(mobile, R.id.edtMobile, "+61 400 555 666");
        Activity otp = tap(mobile, R.id.txtMobileChange);
        assertEquals(ChangeMobileOTPActivity.class, otp.getClass());
        assertEquals("+61 400 555 666", text(otp, R.id.txtMobile));
        type(otp, R.id.edtOTP, stub.server.lastOtp("+61400555666"));
        assertEquals("Your mobile number has been updated.", alertAfterTap(otp, R.id.btnNext));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(otp.isFinishing());
        // Pausing and resuming runs the first screen's resume code, after which it is expected to
        // finish.
        first.pause().resume();
        assertTrue(mobile.isFinishing());
        // The server stores the new number with the spaces removed.
        assertEquals("+61400555666", serverProfile().getMobile());
    }

    @Test
    public void j22_resendingTheCodeShowsTheServersAnswerAndAWrongCodeIsRefused() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        Intent fromStep1 = new Intent(app(), ChangeMobileOTPActivity.class).putExtra("mobile", "+61 400 555 666");
        ChangeMobileOTPActivity otp = Robolectric.buildActivity(ChangeMobileOTPActivity.class, fromStep1).setup().get();
        assertEquals("We have sent a verification code to +61400555666.", alertAfterTap(otp, R.id.txtResendCode));
        press(DialogInterface.BUTTON_POSITIVE);
        String code = stub.server.lastOtp("+61400555666");
        // Same trick as j13: a code that cannot match the one issued.
        type(otp, R.id.edtOTP, code.equals("1234") ? "4321" : "1234");
        assertEquals("The verification code is not correct.", alertAfterTap(otp, R.id.btnNext));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(otp.isFinishing());
        // A wrong code leaves the number stored on the server unchanged.
        assertEquals("+61412345678", serverProfile().getMobile());
    }

    static void waitForDetails(Activity details, String firstName) {
        // The details fields fill after a load, so the first name appearing marks that the load
        // has finished.
        TestSupport.waitFor(() -> text(details, R.id.edtFirstName).equals(firstName));
    }

    @Test
    public void j23_myDetailsShowTheProfileTheServerHolds() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        Activity details = fromDrawer(R.id.linearUserDetails);
        assertTrue(details instanceof MyDetailsActivity);
        waitForDetails(details, "Ann");
        assertEquals("Lee", text(details, R.id.edtLastName));
        assertEquals("ann@example.com", text(details, R.id.edtEmail));
        assertEquals("14/02/1990", text(details, R.id.edtBirthday));
        assertEquals("Richmond VIC", text(details, R.id.edtLocation));
        Spinner gender = details.findViewById(R.id.spinnerGender), state = details.findViewById(R.id.spinnerState);
        // Both spinners show position 2 and are disabled, because this screen only shows the
        // details.
        assertEquals(2, gender.getSelectedItemPosition());
        assertEquals(2, state.getSelectedItemPosition());
        assertFalse(gender.isEnabled() || state.isEnabled());
    }

    @Test
    public void j24_editTheProfileFromMyDetails() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        ActivityController<MainActivity> main = mainScreen();
        main.get().findViewById(R.id.linearUserDetails).performClick();
        // Kept as a controller, so this screen can be resumed after the edit and asked to reload.
        ActivityController<MyDetailsActivity> detailsScreen =
                Robolectric.buildActivity(MyDetailsActivity.class, take(main.get())).setup();
        MyDetailsActivity details = detailsScreen.get();
        waitForDetails(details, "Ann");
        Activity edit = tap(details, R.id.txtEdit);
        assertTrue(edit instanceof UserDetailsActivity);
        waitForDetails(edit, "Ann");
        assertEquals(2, ((Spinner) edit.findViewById(R.id.spinnerState)).getSelectedItemPosition());
        type(edit, R.id.edtFirstName, "Annie");
        ((Spinner) edit.findViewById(R.id.spinnerState)).setSelection(1);
        type(edit, R.id.edtEmail, "cara@example.com");
        // An e-mail that belongs to another account is refused. The screen stays open and the
        // stored e-mail is unchanged.
        assertEquals("This e-mail address is already used by another account.", alertAfterTap(edit, R.id.txtSave));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(edit.isFinishing() || "cara@example.com".equals(pref("email_address")));
        type(edit, R.id.edtEmail, "ann@example.com");
        assertEquals("Your profile has been updated.", alertAfterTap(edit, R.id.txtSave));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        assertEquals("Annie", pref("full_name"));
        // Resuming the details screen makes it load again, and it then shows the saved first name.
        detailsScreen.pause().resume();
        waitForDetails(details, "Annie");
        Profile saved = serverProfile();
        // Spinner position 1 is saved as New South Wales. Birth date and gender keep their earlier
        // values.
        assertEquals("New South Wales", saved.getState());
        assertEquals("14/02/1990", saved.getBirthDate());
        assertEquals("Female", saved.getGender());
    }

    @Test
    public void j25_aGuestIsAskedToLogInForTheirDetails() throws Exception {
        // No sign-in happens first, so the main screen is opened as a guest.
        MainActivity main = mainScreen().get();
        assertEquals("You are not logged in, please login/signup to perform this action.",
                alertAfterTap(main, R.id.linearUserDetails));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void j57_settingsForAGuestOfferNoAccountRows() throws Exception {
        Activity settings = fromDrawer(R.id.linearSettings);
        assertTrue(settings instanceof SettingsActivity);
        // The title is read through a static field on MainActivity.
        assertEquals("Settings", MainActivity.mainTitle.getText().toString());
        for (int row : new int[] {R.id.linearLogout, R.id.linearChangePass, R.id.linearMobileNo}) {
            // Each of the three account rows is hidden for a guest.
            assertEquals(View.GONE, settings.findViewById(row).getVisibility());
        }
        assertEquals(View.VISIBLE, settings.findViewById(R.id.linearFaq).getVisibility());
        // Checks only the start of the version text, so later parts of the version do not break
        // this test.
        assertTrue(text(settings, R.id.txtVersion).startsWith("Version 3.6"));
    }
}
