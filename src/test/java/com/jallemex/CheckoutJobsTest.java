/*
 * Drives the checkout screens through Robolectric against the local server rule, from the price
 * quote on the confirm screen to the payment screen and the receipt dialog. Most tests begin with
 * confirm, which signs in, opens ConfirmOrderActivity with the extras the order review sends and
 * waits until the quote or an error has arrived. applyPromo and clickRow then work the screen's
 * dialogs, and pay moves on to OrderPaymentActivity once its saved cards have been handled.
 * Assertions read the screens' bindings, the latest toast or dialog text, the intents an activity
 * started and the server's request log, so every expected amount depends on the fixed accounts and
 * deals that server holds.
 */
package com.jallemex;

import static com.jallemex.TestSupport.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs J38-J43: the price quote, promo code, reward points, phone number, payment and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {
    /**
     * JUnit builds a new test-class instance, and so a new rule, for each test method; queued
     * answers and charge outcomes set through stub.server are made inside the test that needs
     * them.
     */
    @Rule
    public TestSupport.Server stub = new TestSupport.Server();

    /** Signs in and opens the confirm screen as the order review hands on (J37), quote loaded. */
    static ConfirmOrderActivity confirm(String email, String password, int deal, int count, String slot) throws Exception {
        TestSupport.signIn(email, password);
        // The count goes as a String under ItemCounT, the same form DealJobsTest's review test
        // reads back as "3", while the slot travels as its id.
        Intent intent = new Intent(BaseApplication.getApplication(), ConfirmOrderActivity.class)
                .putExtra("ProductDetailS", TestSupport.deal(deal)).putExtra("ItemCounT", String.valueOf(count))
                .putExtra("pickUpTime", slot);
        ConfirmOrderActivity a = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // Either outcome ends the wait: a grand total starting with "$" means the quote arrived,
        // and a shown dialog means the server refused it, which
        // quoteForMoreThanTheSlotHasShowsServerMessage relies on.
        TestSupport.waitFor(() -> a.binding.txtGrandTotal.getText().toString().startsWith("$") || TestSupport.shown() != null);
        return a;
    }

    static void clickRow(RecyclerView list, int row, int viewId) {
        // A RecyclerView binds only rows near its viewport, so the row is scrolled to and the test
        // waits for its view holder before clicking the child view by id; calling
        // findViewHolderForAdapterPosition too early returns null.
        list.scrollToPosition(row);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void J38_priceQuote() throws Exception {
        // Deal 101 costs $5.00 a serving, so 2 servings give an item price of $10.00; adding the
        // $0.50 fee gives the $10.50 shown both as the grand total and on the pay button.
        ConfirmOrderActivity a = confirm("ann@example.com", "password1", 101, 2, "1011");
        assertEquals("Ann Lee", a.binding.txtFullName.getText().toString());
        assertEquals("Phone: \n+61412345678", a.binding.txtPhone.getText().toString());
        assertEquals("$10.00", a.binding.txtItemPrice.getText().toString());
        assertEquals("$0.50", a.binding.txtTransactionFee.getText().toString());
        assertEquals("$10.50", a.binding.txtGrandTotal.getText().toString());
        assertEquals("PAY $10.50", a.binding.btnContinue.getText().toString());
    }

    @Test
    public void quoteForMoreThanTheSlotHasShowsServerMessage() throws Exception {
        // Slot 1012 is the 20:00 - 21:00 slot with 3 servings left; asking for 4 gets the server's
        // message in a dialog instead of a quote, and confirm returns because a dialog is shown.
        confirm("ann@example.com", "password1", 101, 4, "1012");
        assertTrue(dialogText(), dialogText().contains("Only 3 serving(s) left for 20:00 - 21:00."));
    }

    /** Opens the promo dialog and picks the row with this code, then applies it. */
    static void applyPromo(ConfirmOrderActivity a, int row) {
        // The wait guards against dialogPromoCode still being null or not yet showing when the
        // click returns, since its views are looked up right after.
        a.binding.linearApplyRewardOrPromo.performClick();
        TestSupport.waitFor(() -> a.dialogPromoCode != null && a.dialogPromoCode.isShowing());
        RecyclerView codes = a.dialogPromoCode.findViewById(R.id.recyclerPromocode);
        clickRow(codes, row, R.id.radio_filter);
        a.dialogPromoCode.findViewById(R.id.btnCouponApply).performClick();
    }

    @Test
    public void J39_applyPromoCode() throws Exception {
        ConfirmOrderActivity a = confirm("ann@example.com", "password1", 101, 2, "1011");
        // Row 1 holds SAVE5, as the next line checks; applying it puts -$5.00 on the discount line
        // and makes the promo line visible.
        applyPromo(a, 1);
        assertEquals("SAVE5", a.promoCodes.get(1).getCode());
        assertEquals("-$5.00", a.binding.txtDiscount.getText().toString());
        assertEquals("$5.00", a.binding.txtGrandTotal.getText().toString());
        assertEquals("PAY $5.00", a.binding.btnContinue.getText().toString());
        assertEquals(View.VISIBLE, a.binding.linearPromoCode.getVisibility());
        // Once row 0 is applied instead, the button shows the undiscounted $10.50 again, so
        // SAVE5's $5.00 no longer counts.
        applyPromo(a, 0);
        assertEquals("PAY $10.50", a.binding.btnContinue.getText().toString());
    }

    @Test
    public void promoCodeBelowItsMinimumOrderIsRefused() throws Exception {
        ConfirmOrderActivity a = confirm("ann@example.com", "password1", 101, 1, "1011");
        // One serving makes an item price of $5.00, under SAVE5's $10 minimum, so the code is
        // refused by toast and the pay amount stays at $5.00 plus the $0.50 fee, $5.50.
        applyPromo(a, 1);
        assertEquals("To use this code your minimum item price should be $10 or more", ShadowToast.getTextOfLatestToast());
        assertEquals("PAY $5.50", a.binding.btnContinue.getText().toString());
    }

    @Test
    public void J40_redeemRewardPoints() throws Exception {
        ConfirmOrderActivity a = confirm("ann@example.com", "password1", 101, 2, "1011");
        // rewardPoints is a static list on ConfirmOrderActivity that the screen fills from the
        // reward request after opening; the redeem tap waits for it so the dialog has tiers to
        // list.
        TestSupport.waitFor(() -> ConfirmOrderActivity.rewardPoints.size() > 0);
        a.binding.txtRedeem.performClick();
        Dialog redeem = TestSupport.shown();
        // Applying with no tier chosen only toasts; the same dialog is used again once a tier is
        // picked.
        redeem.findViewById(R.id.txtApply).performClick();
        assertEquals(a.getString(R.string.toast_preview_select_redeem), ShadowToast.getTextOfLatestToast());
        // Row 1's tier redeems 250 points and takes the $10.50 total to $7.00, and the discount
        // label changes to "Reward:".
        clickRow(redeem.findViewById(R.id.recycleFilterBottom), 1, R.id.radioRedeem);
        redeem.findViewById(R.id.txtApply).performClick();
        assertEquals("Reward:", a.binding.txtDiscountLabel.getText().toString());
        assertEquals("PAY $7.00", a.binding.btnContinue.getText().toString());
        // Continue hands the redeemed points as a String extra and the reduced total as a double
        // under GranDTotaL to the next screen.
        a.binding.btnContinue.performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals("250", pay.getStringExtra("redeemPoints"));
        assertEquals(7.0, pay.getDoubleExtra("GranDTotaL", 0), 0.001);
    }

    @Test
    public void checkedRewardScrolledAwayLeavesTheOtherTiersUnchecked() throws Exception {
        // Twenty tiers of 10 to 200 points, each worth $1.00, make a list long enough that rows
        // leave the screen and their view holders are rebound for other positions.
        StringBuilder tiers = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            tiers.append(i > 1 ? "," : "").append("{\"Points\":" + i * 10 + ",\"Text\":\"" + i * 10 + " points = $1.00 off\",\"Amount\":\"1.00\"}");
        }
        // The reward answer is queued before confirm opens the screen, so the screen's own reward
        // request receives these 20 tiers.
        stub.server.answerNext("CommonAPI.asmx/UserRewardsPointsForCartReedem",
                "{\"StatusCode\":\"200\",\"success\":\"true\",\"data\":[{\"RewardsPoints\":\"600\",\"ReedemPoints\":[" + tiers + "]}]}");
        ConfirmOrderActivity a = confirm("ann@example.com", "password1", 101, 2, "1011");
        // Waiting for all 20 tiers as well keeps the dialog from opening on a shorter list.
        TestSupport.waitFor(() -> ConfirmOrderActivity.rewardPoints.size() > 0
                && ConfirmOrderActivity.rewardPoints.get(0).getRewardList().size() == 20);
        a.binding.txtRedeem.performClick();
        RecyclerView list = TestSupport.shown().findViewById(R.id.recycleFilterBottom);
        clickRow(list, 0, R.id.radioRedeem);
        // Scrolls 40 px at a time, at most 50 times, until position 19 is bound, so holders bound
        // near the top, row 0's included, can be rebound further down.
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(19) == null; i++) {
            list.scrollBy(0, 40);
        }
        // Each row still attached must show its radio checked only when it is adapter position 0;
        // a rebound holder that kept row 0's checked state fails here.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(list.getChildAdapterPosition(row) == 0, ((RadioButton) row.findViewById(R.id.radioRedeem)).isChecked());
        }
    }

    @Test
    public void J41_givePhoneNumberBeforePaying() throws Exception {
        // With this account continue opens a phone dialog rather than the payment screen.
        ConfirmOrderActivity a = confirm("cara@example.com", "password3", 101, 1, "1011");
        a.binding.btnContinue.performClick();
        Dialog phone = TestSupport.shown();
        EditText mobile = phone.findViewById(R.id.edtMobile);
        // A local number without the leading + and country code is refused by toast and the dialog
        // stays open.
        mobile.setText("0412000111");
        phone.findViewById(R.id.btnSave).performClick();
        assertEquals("Please enter country code with mobile number", ShadowToast.getTextOfLatestToast());
        // This is the number J38 shows for the first account, so saving it toasts that it is taken
        // and shows a new phone dialog; the wait looks for a shown dialog other than the first.
        mobile.setText("+61412345678");
        phone.findViewById(R.id.btnSave).performClick();
        TestSupport.waitFor(() -> TestSupport.shown() != null && TestSupport.shown() != phone);
        assertEquals("This mobile number is already registered.", ShadowToast.getTextOfLatestToast());
        Dialog again = TestSupport.shown();
        ((EditText) again.findViewById(R.id.edtMobile)).setText("+61498765432");
        // A free number is saved, appears on the confirm screen, and payment then starts with the
        // one-serving total of $5.50.
        again.findViewById(R.id.btnSave).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("Phone: \n+61498765432", a.binding.txtPhone.getText().toString());
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(5.5, pay.getDoubleExtra("GranDTotaL", 0), 0.001);
    }

    /**
     * Continue starts the payment screen, TestSupport.next returns it, and the wait lasts until
     * cardsShown reports the saved cards handled either way.
     */
    static OrderPaymentActivity pay(ConfirmOrderActivity confirm) throws Exception {
        confirm.binding.btnContinue.performClick();
        OrderPaymentActivity a = (OrderPaymentActivity) TestSupport.next(confirm);
        TestSupport.waitFor(() -> cardsShown(a));
        return a;
    }

    private static boolean cardsShown(OrderPaymentActivity a) {
        // True once the saved-card list has an adapter or the saved-card scroll area is gone, so
        // pay returns both for users with saved cards and for users without.
        return a.rememberCardList.getAdapter() != null || a.rememberCardScroll.getVisibility() == View.GONE;
    }

    @Test
    public void J42_payWithSavedCard() throws Exception {
        OrderPaymentActivity a = pay(confirm("ann@example.com", "password1", 101, 2, "1011"));
        // This account has saved cards, so their area stays visible; paying before one is picked
        // only toasts.
        assertEquals(View.VISIBLE, a.rememberCardScroll.getVisibility());
        a.binding.btnContinue.performClick();
        assertEquals("Please select a card.", ShadowToast.getTextOfLatestToast());
        // Exactly one saved card row is expected before it is clicked.
        TestSupport.waitFor(() -> a.rememberCardList.getChildCount() == 1);
        a.rememberCardList.getChildAt(0).performClick();
        // The server is told that charges succeed, so the next continue ends in the receipt
        // dialog.
        stub.server.setChargesPaid(true);
        a.binding.btnContinue.performClick();
        TestSupport.waitFor(() -> dialogText().contains("Thanks for your order!"));
        String receipt = dialogText();
        assertTrue(receipt, receipt.contains("Order #. 5001"));
        assertTrue(receipt, receipt.contains("Swan Street Bakery"));
        assertTrue(receipt, receipt.contains("$10.50"));
        // The server logs each charge with its amount and outcome; the check wants a line for the
        // full $10.50 that ends in paid.
        assertTrue(stub.server.log().stream().anyMatch(l -> l.startsWith("BILLING charge $10.50") && l.endsWith("paid")));
    }

    @Test
    public void J42_newCardDeclinedPlacesNoOrder() throws Exception {
        OrderPaymentActivity a = pay(confirm("ann@example.com", "password1", 101, 2, "1011"));
        a.binding.txtAddNewCard.performClick();
        // Month 13 is refused by toast before any charge is logged.
        a.binding.edtCard.setText("4111 1111 1111 1111");
        a.binding.edtMonths.setText("13");
        a.binding.btnContinue.performClick();
        assertEquals("Please enter valid month.", ShadowToast.getTextOfLatestToast());
        a.binding.edtMonths.setText("12");
        // Month 12 and year 31 pass the screen's checks; here the server declines the charge and
        // the screen shows its message.
        a.binding.edtYear.setText("31");
        a.binding.edtCVV.setText("123");
        a.binding.btnContinue.performClick();
        TestSupport.waitFor(() -> dialogText().contains("declined"));
        assertTrue(dialogText(), dialogText().contains("Your payment was declined."));
        // The charge was tried on the card ending 1111, yet the order list fetched right after
        // with the stored user id, secret key and auth token reports no orders, so a declined
        // payment leaves no order behind.
        assertTrue(stub.server.log().stream().anyMatch(l -> l.startsWith("BILLING charge $10.50 to Visa ****1111")));
        assertEquals("You have no orders yet.", BaseApplication.getApplication().getApiService().getOrderList(
                AppUtils.getPreference(a, "user_id", ""), AppUtils.getPreference(a, "secret_key", ""),
                AppUtils.getPreference(a, "auth_token", "")).execute().body().getMessage());
    }

    @Test
    public void J43_zeroTotalOrderShowsReceipt() throws Exception {
        // Signing in first fills the preferences with the credentials the direct applyPromoCode
        // call below needs; confirm signs in again before opening the screen.
        TestSupport.signIn("ann@example.com", "password1");
        BaseApplication app = BaseApplication.getApplication();
        app.getApiService().applyPromoCode(AppUtils.getPreference(app, "user_id", ""), AppUtils.getPreference(app, "secret_key", ""),
                AppUtils.getPreference(app, "auth_token", ""), "FREEMEAL").execute();
        ConfirmOrderActivity a = confirm("ann@example.com", "password1", 101, 1, "1011");
        // Row 3 is FREEMEAL for this account, taking the one-serving total of $5.50 down to $0.00.
        applyPromo(a, 3);
        assertEquals("FREEMEAL", a.promoCodes.get(3).getCode());
        assertEquals("PAY $0.00", a.binding.btnContinue.getText().toString());
        // With a zero total continue goes straight to the receipt, and the server log holds no
        // BILLING line at all.
        a.binding.btnContinue.performClick();
        TestSupport.waitFor(() -> dialogText().contains("Thanks for your order!"));
        assertTrue(dialogText(), dialogText().contains("Order #. 5001"));
        assertTrue(stub.server.log().stream().noneMatch(l -> l.startsWith("BILLING")));
        // The order text in the receipt opens MainActivity with its fragment extra set to
        // OrderList.
        TestSupport.shown().findViewById(R.id.txtOrderDesc).performClick();
        Intent orders = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("OrderList", orders.getStringExtra("fragment"));
    }
}
