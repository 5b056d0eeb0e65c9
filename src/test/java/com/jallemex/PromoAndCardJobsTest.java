/*
 * Robolectric tests for promo codes, referral sharing and saved cards, each run against the stub
 * server that the rule provides. Each test signs in, then reaches a screen either through a drawer
 * item with fromDrawer or by building the activity directly. It waits on the bound views with
 * TestSupport.waitFor and then checks texts, dialogs, toasts and the stub server's request log.
 * The card tests share four helpers that are called in order: savedCards waits for the list,
 * options opens a row's popup menu, choose fires one of its items, and fill completes the card
 * form and presses Continue.
 */
package com.jallemex;

import static com.jallemex.TestSupport.fromDrawer;
import static com.jallemex.TestSupport.latestAlert;
import static com.jallemex.TestSupport.message;
import static com.jallemex.TestSupport.press;
import static com.jallemex.TestSupport.settle;
import static com.jallemex.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs J49-J56: promo codes, referral and the saved cards. */
@RunWith(RobolectricTestRunner.class)
public class PromoAndCardJobsTest {
    @Rule
    public TestSupport.Server stub = new TestSupport.Server();

    /**
     * Matches by substring against every line of the server log. This lets a short fragment such
     * as "add-card" or "add-promocode" prove that no request of that kind was made at all.
     */
    private boolean logged(String text) {
        return stub.server.log().stream().anyMatch(l -> l.contains(text));
    }

    /**
     * Returns once the screen has settled either way, with the empty panel visible or at least one
     * row laid out, so it serves both accounts with codes and accounts without them.
     */
    private static PromoCodeListActivity promoList() throws Exception {
        PromoCodeListActivity list = (PromoCodeListActivity) fromDrawer(R.id.linearAddPromoCode);
        TestSupport.waitFor(() -> list.binding.linearNoData.getVisibility() == View.VISIBLE
                || list.binding.recyclerPromocode.getChildCount() > 0);
        return list;
    }

    @Test
    public void j49_myPromoCodesAreListedWithTheirExpiry() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        // The whole screen text is the assertion message, so a failure prints what was actually
        // shown.
        String shown = shown(promoList());
        assertTrue(shown, shown.contains("SAVE5") && shown.contains("HALF") && shown.contains("Expires "));
    }

    @Test
    public void withoutPromoCodesTheListShowsItsEmptyPanel() throws Exception {
        // This account is the one whose promo list the test expects to be empty, so the empty
        // panel shows and the recycler is gone.
        TestSupport.signIn("cara@example.com", "password3");
        PromoCodeListActivity list = promoList();
        assertEquals(View.VISIBLE, list.binding.linearNoData.getVisibility());
        assertEquals(View.GONE, list.binding.recyclerPromocode.getVisibility());
    }

    @Test
    public void j50_anAddedCodeShowsInMyListOnReturn() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.linearAddPromoCode).performClick();
        // The list is built from the intent the drawer click started and kept as a controller, so
        // the same instance can be stopped and later restarted like a real return from another
        // screen.
        ActivityController<PromoCodeListActivity> listScreen = Robolectric.buildActivity(
                PromoCodeListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PromoCodeListActivity list = listScreen.get();
        // Two rows must be in place before adding, so that three rows afterwards proves exactly
        // one code joined the list.
        TestSupport.waitFor(() -> list.binding.recyclerPromocode.getChildCount() == 2);
        list.binding.txtAdd.performClick();
        // The list is moved to the background here, as it would be when the add screen covers it.
        // restart().resume() then runs the screen's return path, which is what reloads the list.
        listScreen.pause().stop();
        AddPromoOrReferralCodeActivity add = (AddPromoOrReferralCodeActivity) TestSupport.next(list);
        // The code is padded with spaces, yet the expected alert names it as PASTA20, so the code
        // is trimmed before it is sent.
        add.binding.edtAddPromoCode.setText(" PASTA20 ");
        add.binding.txtApply.performClick();
        TestSupport.waitFor(() -> latestAlert() != null && latestAlert().isShowing()
                && message(latestAlert()).equals("Promo code PASTA20 has been added."));
        // Pressing OK on the success alert is what finishes the add screen.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(add.isFinishing());
        listScreen.restart().resume();
        TestSupport.waitFor(() -> list.binding.recyclerPromocode.getChildCount() == 3);
        assertTrue(shown(list).contains("PASTA20"));
    }

    @Test
    public void anUnknownCodeShowsTheServersReasonAndStays() throws Exception {
        // isRefresh is static and outlives a single test, so it is cleared first. The final
        // assertion then sees only the effect of this test's rejected code.
        PromoCodeListActivity.isRefresh = false;
        TestSupport.signIn("ann@example.com", "password1");
        AddPromoOrReferralCodeActivity add =
                Robolectric.buildActivity(AddPromoOrReferralCodeActivity.class).setup().get();
        add.binding.edtAddPromoCode.setText("NOSUCH");
        add.binding.txtApply.performClick();
        // The 400 response is waited for first, so the alert checked next is the one built from
        // the server's reply.
        TestSupport.waitFor(() -> logged("user-add-promocode.aspx -> 400"));
        TestSupport.waitFor(() -> latestAlert() != null && latestAlert().isShowing()
                && message(latestAlert()).equals("This code is not valid."));
        assertFalse(add.isFinishing());
        assertFalse(PromoCodeListActivity.isRefresh);
    }

    @Test
    public void anEmptyCodeIsNotSent() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        AddPromoOrReferralCodeActivity add =
                Robolectric.buildActivity(AddPromoOrReferralCodeActivity.class).setup().get();
        // Whitespace alone counts as empty: the toast is checked at once, and settle lets any
        // queued work run before confirming that nothing reached the server.
        add.binding.edtAddPromoCode.setText("   ");
        add.binding.txtApply.performClick();
        assertEquals(add.getString(R.string.enter_promocode), ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(logged("add-promocode"));
    }

    @Test
    public void j51_referAFriendShowsMyCodeAndSharesIt() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        ReferFriendActivity refer = (ReferFriendActivity) fromDrawer(R.id.linearReferFriends);
        // The share button becomes visible once the referral data has loaded, so waiting on it
        // also guarantees the code text is filled in.
        TestSupport.waitFor(() -> refer.binding.btnShareCode.getVisibility() == View.VISIBLE);
        assertEquals("ANN1001", refer.binding.txtReferCode.getText().toString());
        refer.binding.imgHelp.performClick();
        assertEquals("Refer a friend",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogTitle)).getText().toString());
        refer.binding.btnShareCode.performClick();
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("ANN1001"));
    }
    /**
     * Waits for an exact row count rather than any rows, so tests can start from one card or two.
     */
    private static PaymentDetailsActivity savedCards(int rows) throws Exception {
        PaymentDetailsActivity cards = (PaymentDetailsActivity) fromDrawer(R.id.linearPaymentDetails);
        TestSupport.waitFor(() -> cards.binding.cardList.getChildCount() == rows);
        return cards;
    }

    /** The options menu of a card row, as its options icon opens it. */
    private static PopupMenu options(PaymentDetailsActivity cards, int row) {
        // Clicking the row's options icon opens a popup menu, and Robolectric records it as the
        // latest one.
        cards.binding.cardList.getChildAt(row).findViewById(R.id.txtCardOptions).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void choose(PopupMenu menu, int item) {
        // The menu's item listener is called directly with the chosen item, which stands in for
        // tapping that item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private static void fill(Dialog form, String number, String month, String year, String cvv) {
        // A null number leaves the card field untouched. The edit form in j54 relies on this
        // because it changes only the expiry and CVV.
        if (number != null) {
            ((EditText) form.findViewById(R.id.edtCard)).setText(number);
        }
        ((EditText) form.findViewById(R.id.edtMonths)).setText(month);
        ((EditText) form.findViewById(R.id.edtYear)).setText(year);
        ((EditText) form.findViewById(R.id.edtCVV)).setText(cvv);
        form.findViewById(R.id.btnContinue).performClick();
    }

    @Test
    public void j52_mySavedCardIsListedAsDefault() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        PaymentDetailsActivity cards = savedCards(1);
        View row = cards.binding.cardList.getChildAt(0);
        assertTrue(TestSupport.texts(row).startsWith("Visa **** 4242 | 08/2030 | Default |"));
    }

    @Test
    public void j53_anAddedCardJoinsTheList() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        PaymentDetailsActivity cards = savedCards(1);
        cards.binding.txtAddNewCard.performClick();
        fill(cards.addCardDialog, "5555555555554444", "12", "2031", "123");
        TestSupport.waitFor(() -> cards.binding.cardList.getChildCount() == 2);
        assertTrue(logged("user-add-card.aspx -> 200"));
        assertTrue(shown(cards).contains("MasterCard **** 4444 | 12/2031"));
        // Moving the main looper clock on by one second lets any delayed step the screen posted
        // run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(cards.addCardDialog.isShowing());
    }

    @Test
    public void aCardWithMonth13IsNotSent() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        PaymentDetailsActivity cards = savedCards(1);
        cards.binding.txtAddNewCard.performClick();
        // Month 13 is out of the 1 to 12 range, so it is rejected on the device with a toast and
        // no add-card request is logged.
        fill(cards.addCardDialog, "5555555555554444", "13", "2031", "123");
        assertEquals("Please enter valid month.", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(logged("add-card"));
    }

    @Test
    public void j54_aCardsNewExpiryIsSavedAndShown() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        PaymentDetailsActivity cards = savedCards(1);
        choose(options(cards, 0), R.id.option_editCardDetails);
        // cards.dialog is the edit form, not addCardDialog; the new expiry 11/2032 must then
        // appear in the row.
        fill(cards.dialog, null, "11", "2032", "321");
        TestSupport.waitFor(() -> shown(cards).contains("Visa **** 4242 | 11/2032"));
        assertTrue(logged("user-update-card.aspx -> 200"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(cards.dialog.isShowing());
    }

    @Test
    public void j55_anotherCardBecomesTheDefaultAndBothStay() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        Context app = BaseApplication.getApplication();
        // A second card is added through the API before the screen opens, so the list loads with
        // two rows. Row 0 holds the existing default card and row 1 the new one.
        BaseApplication.getApplication().getApiService().addCard(AppUtils.getPreference(app, "user_id", ""),
                AppUtils.getPreference(app, "secret_key", ""), AppUtils.getPreference(app, "auth_token", ""),
                "5555555555554444", "2031", "12", "123", "0").execute();
        PaymentDetailsActivity cards = savedCards(2);
        assertFalse("the default card offers to become the default",
                options(cards, 0).getMenu().findItem(R.id.option_setAsDefault).isVisible());
        PopupMenu second = options(cards, 1);
        // Only a card that is not the default shows the set-as-default item.
        assertTrue(second.getMenu().findItem(R.id.option_setAsDefault).isVisible());
        choose(second, R.id.option_setAsDefault);
        assertEquals("Are you sure you want to set as default this card?", message(latestAlert()));
        press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> logged("UserCardSetDefault -> 200"));
        // The screen must still show two rows with Default on row 1, and the next check confirms
        // it moved off row 0. Together with the absence of a remove-card request, this shows that
        // changing the default kept both cards.
        TestSupport.waitFor(() -> cards.binding.cardList.getChildCount() == 2 && TestSupport.texts(
                cards.binding.cardList.getChildAt(1)).contains("Default"));
        assertFalse(TestSupport.texts(cards.binding.cardList.getChildAt(0)).contains("Default"));
        assertFalse(logged("remove-card"));
    }

    @Test
    public void j56_aRemovedCardLeavesTheList() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        PaymentDetailsActivity cards = savedCards(1);
        choose(options(cards, 0), R.id.option_RemoveCard);
        assertEquals(cards.getString(R.string.dialog_preview_text_card_remove_1), message(latestAlert()));
        press(DialogInterface.BUTTON_POSITIVE);
        // Removing the only card switches the screen to its empty view and hides the card list.
        TestSupport.waitFor(() -> cards.binding.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(logged("user-remove-card.aspx -> 200"));
        assertEquals(View.GONE, cards.binding.cardList.getVisibility());
    }
}
