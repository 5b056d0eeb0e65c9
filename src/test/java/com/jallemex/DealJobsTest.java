/*
 * Drives the deal details screen, its pickup-slot picker and the order review through Robolectric
 * against the local server rule. openLink opens the details screen as a link would, with only an
 * id, so the screen loads the deal itself; openRow passes the deal object along too; and review
 * opens YourOrderActivity with the extras the details screen sends it. Tests check the text the
 * screens render, the drawables and visibilities on their bindings, and the intents they start;
 * some first queue a server answer to shape the data. The static pickupList on
 * DiscoverItemDetailsActivity is filled from the server and waited on before checkout is tapped.
 */
package com.jallemex;

import static com.jallemex.TestSupport.deal;
import static com.jallemex.TestSupport.dialogText;
import static com.jallemex.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.model.ProductListResponse.Product;
import com.jallemex.network.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** Jobs J33-J37: a deal's details, saving it, directions, quantity and pickup slot, the order review. */
@RunWith(RobolectricTestRunner.class)
public class DealJobsTest {
    /**
     * JUnit builds a new instance of this rule for each test method.
     */
    @Rule
    public TestSupport.Server stub = new TestSupport.Server();

    /** The details screen opened from a link (deep link, push), which loads the deal at once. */
    static DiscoverItemDetailsActivity openLink(String id) {
        // FromLinkClick set to "1" with the id as a String is the link path; no deal object goes
        // along, so tests wait for the screen's own load before reading what it shows.
        Intent intent = new Intent(BaseApplication.getApplication(), DiscoverItemDetailsActivity.class)
                .putExtra("FromLinkClick", "1").putExtra("DiscoverID", id);
        return Robolectric.buildActivity(DiscoverItemDetailsActivity.class, intent).setup().get();
    }

    /** The details screen opened from a Discover row, with the deal passed along. */
    static DiscoverItemDetailsActivity openRow(int id) throws Exception {
        // The row path sends the id as an int, the row position and the deal read through
        // TestSupport.deal.
        Intent intent = new Intent(BaseApplication.getApplication(), DiscoverItemDetailsActivity.class)
                .putExtra("DiscoverID", id).putExtra("position", 0).putExtra("productDetail", deal(id));
        return Robolectric.buildActivity(DiscoverItemDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void J33_viewDealDetails() {
        DiscoverItemDetailsActivity a = openLink("101");
        TestSupport.waitFor(() -> a.binding.txtItemName.getText().length() > 0);
        String shown = shown(a);
        assertTrue(shown, shown.contains("Swan Street Bakery"));
        assertTrue(shown, shown.contains("8 SERVING(S) LEFT"));
        // Both slots of deal 101 are listed on one label, joined by a comma and a line break.
        assertTrue(shown, shown.contains("Pickup Time: 17:00 - 18:00,\n20:00 - 21:00"));
        assertTrue(shown, shown.contains("$5.00"));
        // The tag stays hidden for a deal with servings left;
        // soldOutDealShowsTagAndCheckoutDoesNothing expects it visible for deal 105.
        assertEquals(View.GONE, a.binding.imgItemTag.getVisibility());
    }

    @Test
    public void soldOutDealShowsTagAndCheckoutDoesNothing() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        // Deal 105 shows the tag, and checkout then neither opens the slot picker nor starts
        // another screen.
        DiscoverItemDetailsActivity a = openRow(105);
        assertEquals(View.VISIBLE, a.binding.imgItemTag.getVisibility());
        a.binding.txtCheckOut.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void dealOpenedFromALinkLoadsItsPickupSlotsForCheckout() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        DiscoverItemDetailsActivity a = openLink("101");
        // pickupList is static and filled after the link load, so the test waits for both slots
        // before opening the picker and counting its rows.
        TestSupport.waitFor(() -> DiscoverItemDetailsActivity.pickupList.size() == 2);
        a.binding.txtCheckOut.performClick();
        RecyclerView slots = ShadowDialog.getLatestDialog().findViewById(R.id.recycleFilterBottom);
        assertEquals(2, slots.getAdapter().getItemCount());
    }

    @Test
    public void unknownDealShowsServerMessage() {
        openLink("999");
        // Id 999 is not a deal on the server, and the screen shows the server's reply message in a
        // dialog.
        TestSupport.waitFor(() -> dialogText().contains("This deal is no longer available."));
    }

    @Test
    public void J34_saveAndUnsaveDeal() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        DiscoverItemDetailsActivity a = openLink("101");
        // a link open loads the deal at create and again at resume: tap once both have answered
        TestSupport.waitFor(Duration.ofMillis(100), () -> !InfoJobsTest.showsDialog(a)
                && stub.server.log().stream().filter(l -> l.contains("ProductDetail")).count() == 2);
        // Each tap toggles the saved state; the wait polls the screen's product until it flips,
        // after which the icon drawable and the server's own copy of the deal must agree with it.
        a.binding.imgSaved.performClick();
        TestSupport.waitFor(() -> a.product.getIsFavourite() == 1);
        assertEquals(R.drawable.ic_save_fill, shadowOf(a.binding.imgSaved.getDrawable()).getCreatedFromResId());
        assertEquals(1, (int) deal101For(a).getIsFavourite());
        a.binding.imgSaved.performClick();
        TestSupport.waitFor(() -> a.product.getIsFavourite() == 0);
        assertEquals(R.drawable.ic_save_border, shadowOf(a.binding.imgSaved.getDrawable()).getCreatedFromResId());
        assertEquals(0, (int) deal101For(a).getIsFavourite());
    }

    /** Deal 101 as the server now tells the signed-in user. */
    private static Product deal101For(Activity a) throws Exception {
        // Reads deal 101 afresh with the stored credentials, so the check sees the server's state
        // rather than the screen's copy.
        return BaseApplication.getApplication().getApiService().getDiscoverDetails(
                TestSupport.pref("user_id"), TestSupport.pref("secret_key"), TestSupport.pref("auth_token"), "101", "0", "0", "")
                .execute().body().getFoodDetail();
    }

    @Test
    public void guestSavingADealIsAskedToLogIn() {
        DiscoverItemDetailsActivity a = openLink("101");
        // The tap is made only once the deal has loaded.
        TestSupport.waitFor(() -> a.product != null);
        a.binding.imgSaved.performClick();
        assertTrue(dialogText().contains("You are not logged in"));
        // settle lets pending work finish, so the log check would also catch a favourite request
        // sent late.
        TestSupport.settle();
        assertTrue(stub.server.log().stream().noneMatch(l -> l.contains("favourite")));
    }

    @Test
    public void J35_directionsOpenMapsAtTheBusiness() {
        DiscoverItemDetailsActivity a = openLink("101");
        TestSupport.waitFor(() -> a.product != null);
        // The map tap starts a view intent aimed at the maps app package whose query is the deal's
        // location, encoded with Uri.encode.
        a.binding.linMap.performClick();
        Intent maps = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("http://maps.google.co.in/maps?q=" + Uri.encode(a.product.getLocation()), maps.getDataString());
        assertTrue(maps.getDataString(), maps.getDataString().contains("Richmond"));
    }

    @Test
    public void J36_pickQuantityAndSlotThenCheckout() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        DiscoverItemDetailsActivity a = openRow(101);
        TestSupport.waitFor(() -> DiscoverItemDetailsActivity.pickupList.size() == 2);
        // One minus tap leaves the count at 1; three plus taps bring it to 4, and the line price
        // is 4 × $5.00 = $20.00.
        a.binding.imgMinus.performClick();
        assertEquals("1", a.binding.txtItemCount.getText().toString());
        for (int i = 0; i < 3; i++) {
            a.binding.imgPlus.performClick();
        }
        assertEquals("4", a.binding.txtItemCount.getText().toString());
        assertEquals("$20.00", a.binding.itemPrice.getText().toString());

        a.binding.txtCheckOut.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Apply with no slot chosen only toasts and leaves the picker open.
        picker.findViewById(R.id.txtApply).performClick();
        assertEquals("Please Select pickup time.", ShadowToast.getTextOfLatestToast());
        RecyclerView slots = picker.findViewById(R.id.recycleFilterBottom);
        // Rows are bound after the picker opens, so the wait is for both before the second row,
        // 20:00 - 21:00, is taken.
        TestSupport.waitFor(() -> slots.getChildCount() == 2);
        View late = slots.getChildAt(1);
        assertEquals("20:00 - 21:00", ((TextView) late.findViewById(R.id.txtPickUpTome)).getText().toString());
        late.findViewById(R.id.radioPickUpTime).performClick();
        picker.findViewById(R.id.txtApply).performClick();

        // the chosen slot has 3 left: the count of 4 is brought down to it
        Intent order = shadowOf(a).getNextStartedActivity();
        // The review gets slot id 1012, the count cut to 3 as an int under CounT, and the price
        // for 3 as text, 3 × $5.00 = $15.00.
        assertEquals(YourOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1012", order.getStringExtra("pickUpTime"));
        assertEquals(3, order.getIntExtra("CounT", 0));
        assertEquals("$15.00", order.getStringExtra("CheckOuT"));
        assertEquals("101", order.getStringExtra("discoverID"));
        // Building the review from that same intent shows that it turns the slot id into the
        // slot's time text.
        YourOrderActivity review = Robolectric.buildActivity(YourOrderActivity.class, order).setup().get();
        assertTrue(shown(review), shown(review).contains("Pickup Time:\n20:00 - 21:00"));
    }

    /**
     * Rows are fetched by child index once at least row + 1 are attached; child index matches the
     * adapter position only while every row fits on screen, as the 2 or 3 slots here do.
     */
    static RadioButton slot(Dialog picker, int row) {
        RecyclerView slots = picker.findViewById(R.id.recycleFilterBottom);
        TestSupport.waitFor(() -> slots.getChildCount() > row);
        return slots.getChildAt(row).findViewById(R.id.radioPickUpTime);
    }

    @Test
    public void slotPickedAgainPastASoldOutOneLeavesOnlyItChecked() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        // Three slots are queued for the next pickup-times request, with slot 1013 at 0 left
        // placed between slots 1011 and 1012.
        stub.server.answerNext("CommonAPI.asmx/GetBusinessPickupTimes", "{\"StatusCode\":\"200\",\"success\":\"true\",\"data\":["
                + "{\"PickUpTimeID\":1011,\"PickupFromTime\":\"17:00\",\"PickupToTime\":\"18:00\",\"RemainingQty\":\"5\"},"
                + "{\"PickUpTimeID\":1013,\"PickupFromTime\":\"18:00\",\"PickupToTime\":\"19:00\",\"RemainingQty\":\"0\"},"
                + "{\"PickUpTimeID\":1012,\"PickupFromTime\":\"20:00\",\"PickupToTime\":\"21:00\",\"RemainingQty\":\"3\"}]}");
        DiscoverItemDetailsActivity a = openLink("101");
        TestSupport.waitFor(() -> DiscoverItemDetailsActivity.pickupList.size() == 3);
        a.binding.txtCheckOut.performClick();
        // The first slot is picked and the picker is closed with txtClose rather than applied.
        slot(ShadowDialog.getLatestDialog(), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtClose).performClick();
        // the picker again: the first slot shows checked, the sold-out one is bound after it
        a.binding.txtCheckOut.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Reopened, the picker still shows row 0 checked; picking row 2, past the sold-out row,
        // must clear it so that only row 2 stays checked.
        assertTrue(slot(picker, 0).isChecked());
        slot(picker, 2).performClick();
        assertFalse(slot(picker, 0).isChecked());
        assertTrue(slot(picker, 2).isChecked());
        a.onBackPressed();
    }

    @Test
    public void guestCheckoutIsAskedToLogIn() throws Exception {
        // Without signIn the session is a guest's, so checkout only asks to log in and starts no
        // screen.
        DiscoverItemDetailsActivity a = openRow(101);
        a.binding.txtCheckOut.performClick();
        assertTrue(dialogText().contains("You are not logged in"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    static YourOrderActivity review() throws Exception {
        // Sends what the details screen would: 2 servings of deal 101 priced at $10.00 for slot
        // 1012, with empty slot details.
        Intent intent = new Intent(BaseApplication.getApplication(), YourOrderActivity.class)
                .putExtra("ProductDetailS", deal(101)).putExtra("CheckOuT", "$10.00").putExtra("CounT", 2)
                .putExtra("discoverID", "101").putExtra("pickUpTime", "1012").putExtra("pickUpTimeDetails", "");
        return Robolectric.buildActivity(YourOrderActivity.class, intent).setup().get();
    }

    @Test
    public void J37_reviewOrderThenContinue() throws Exception {
        YourOrderActivity a = review();
        String shown = shown(a);
        assertTrue(shown, shown.contains("Swan Street Bakery"));
        // The address line joins the street text with the deal's Location value read through
        // TestSupport.deal.
        assertTrue(shown, shown.contains("Address:\n210 Swan St, " + deal(101).getLocation()));
        assertTrue(shown, shown.contains("Phone:\n03 9421 0101"));
        // One plus tap makes 3 servings and 3 × $5.00 = $15.00; continue then sends the count as
        // the String "3", where the review itself received an int.
        a.binding.imgPlus.performClick();
        assertEquals("3", a.binding.txtItemCount.getText().toString());
        assertEquals("$15.00", a.binding.txtDiscountedPrice.getText().toString());
        a.binding.btnContinue.performClick();
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals("com.jallemex.ConfirmOrderActivity", confirm.getComponent().getClassName());
        assertEquals("3", confirm.getStringExtra("ItemCounT"));
        assertEquals("1012", confirm.getStringExtra("pickUpTime"));
        assertEquals(101, (int) ((Product) confirm.getSerializableExtra("ProductDetailS")).getProductId());
    }

    @Test
    public void addressWithoutLocationTextOpensTheMapAtTheDeal() throws Exception {
        // Deal 101's reply is fetched from the server with the guest credentials, its Location
        // emptied by the regex, and queued as the next ProductDetail answer, so the review's own
        // load gets a deal with no location text.
        String detail = stub.server.baseUrl() + "CommonAPI.asmx/ProductDetail?UserID=0&SecretKey=guest-secret&AuthToken=guest-token&ProductID=101";
        try (Scanner reply = new Scanner(new URL(detail).openStream(), "UTF-8")) {
            stub.server.answerNext("CommonAPI.asmx/ProductDetail",
                    reply.useDelimiter("\\A").next().replaceAll("\"Location\":\"[^\"]*\"", "\"Location\":\"\""));
        }
        YourOrderActivity a = review();
        // Registers a maps activity for ACTION_VIEW with the geo scheme, so a geo: intent resolves
        // in the package manager.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(maps, geo);
        // With no location text the address tap opens a geo: URI at the deal's coordinates,
        // labelled with the business name.
        a.binding.txtAddress.performClick();
        assertEquals(Uri.parse("geo:-37.8253,144.9990?q=-37.8253,144.9990(Swan Street Bakery)"),
                shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void backFromReviewShowsTheDealWithTheCount() throws Exception {
        // Back from the review after one plus tap reopens the details screen, which shows the
        // count of 3 and its $15.00 price.
        YourOrderActivity a = review();
        a.binding.imgPlus.performClick();
        a.onBackPressed();
        DiscoverItemDetailsActivity details = (DiscoverItemDetailsActivity) TestSupport.next(a);
        assertEquals("Swan Street Bakery", details.binding.txtItemName.getText().toString());
        assertEquals("3", details.binding.txtItemCount.getText().toString());
        assertEquals("$15.00", details.binding.itemPrice.getText().toString());
    }
}
