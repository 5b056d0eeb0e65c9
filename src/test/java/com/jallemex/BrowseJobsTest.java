package com.jallemex;

import static com.jallemex.MainSteps.POSITIVE;
import static com.jallemex.MainSteps.dialogWith;
import static com.jallemex.MainSteps.open;
import static com.jallemex.MainSteps.shows;
import static com.jallemex.MainSteps.tab;
import static com.jallemex.MainSteps.text;
import static com.jallemex.MainSteps.until;
import static com.jallemex.TestSupport.pref;
import static com.jallemex.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.jallemex.adapter.DiscoverAdapter;
import com.jallemex.browse.DiscoverFragment;
import com.jallemex.browse.ImpactInnerFragment;
import com.jallemex.model.SavingsInfo;
import com.jallemex.network.ApiService;
import com.jallemex.network.BaseApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Browse jobs J26-J32 (Discover, search, filter, map, saved) and J44-J48 (orders, impact). */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    @Rule
    public TestSupport.Server stub = new TestSupport.Server();

    private final Context app = RuntimeEnvironment.getApplication();
    private final ApiService api = BaseApplication.getApplication().getApiService();

    @Before
    public void setUp() {
        TestSupport.deviceAt(MainSteps.LAT, MainSteps.LNG);
    }

    private static RecyclerView list(Fragment fragment, int id) {
        until(() -> fragment.getView() != null);
        return fragment.getView().findViewById(id);
    }

    /** Waits until the list holds this many rows and its first row is laid out; returns that row. */
    private static View rows(RecyclerView list, int count) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** J26: a guest near Richmond sees the first page of deals, nearest first, with name and price. */
    @Test
    public void discoverListsDealsNearestFirst() {
        MainActivity main = open(null);
        View first = rows(list(main.discoverFragment, R.id.recycleDiscover), 10);
        assertEquals("Swan Street Bakery", text(first, R.id.txtItemName));
        assertTrue(text(first, R.id.txtDiscountedPrice).startsWith("$"));
        assertTrue(text(first, R.id.txtItemDistance).endsWith("km"));
        ImageView picture = first.findViewById(R.id.imgItemImage);
        until(() -> picture.getDrawable() instanceof BitmapDrawable); // the server's picture, not the placeholder
    }

    /**
     * J27: scrolling to the end of the first page asks the server for page 2 and appends its deals;
     * once every deal is in, scrolling to the end asks for no more.
     */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        MainActivity main = open(null);
        RecyclerView deals = list(main.discoverFragment, R.id.recycleDiscover);
        rows(deals, 10);
        deals.scrollToPosition(9);
        until(() -> deals.getAdapter().getItemCount() == 13);
        assertEquals(2, pagesAsked());
        deals.scrollToPosition(12);
        until(() -> deals.findViewHolderForAdapterPosition(12) != null);
        assertEquals("Fremantle Market Grocer", text(deals.findViewHolderForAdapterPosition(12).itemView, R.id.txtItemName));
        TestSupport.settle();
        assertEquals(2, pagesAsked());
        assertTrue(deals.isShown() && deals.getAdapter().getItemCount() == 13);
    }

    /** J27: a page 2 that failed, or that the end of the list asked for offline, is asked for at the next scroll to the end. */
    @Test
    public void failedOrOfflinePageIsAskedForAgain() {
        MainActivity main = open(null);
        RecyclerView deals = list(main.discoverFragment, R.id.recycleDiscover);
        rows(deals, 10);
        stub.server.answerNext("CommonAPI.asmx/ProductListWithPaging", "Server error");
        deals.scrollToPosition(9);
        until(() -> pagesAsked() == 2);
        TestSupport.settle();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        scrollAgainToTheEnd(deals);
        shadowOf(cm).setActiveNetworkInfo(online);
        scrollAgainToTheEnd(deals);
        until(() -> deals.getAdapter().getItemCount() == 13);
    }

    private static void scrollAgainToTheEnd(RecyclerView deals) {
        deals.scrollToPosition(0);
        TestSupport.settle();
        deals.scrollToPosition(9);
        TestSupport.settle();
    }

    private long pagesAsked() {
        return stub.server.log().stream().filter(l -> l.contains("ProductListWithPaging")).count();
    }

    /** J28: offline the Discover tab says so, listening once for the network; once online again, Retry loads the deals. */
    @Test
    public void offlineDiscoverRecoversOnRetry() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = open(null);
        View panel = main.discoverFragment.getView().findViewById(R.id.linearNoInternet);
        until(panel::isShown);
        assertEquals(1, shadowOf(main.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size());
        shadowOf(cm).setActiveNetworkInfo(online != null ? online : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        panel.findViewById(R.id.txtRetry).performClick();
        rows(list(main.discoverFragment, R.id.recycleDiscover), 10);
        assertTrue(!panel.isShown());
    }

    /** GPS off at the start and the in-app request declined (that only logs): GPS coming on later loads the deals. */
    @Test
    public void dealsLoadOnceGpsComesOnLater() {
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = open(null);
        until(() -> main.discoverFragment.getView() != null && main.discoverFragment.getView().findViewById(R.id.linearNoLocation).isShown());
        TestSupport.deviceAt(MainSteps.LAT, MainSteps.LNG);
        shadowOf(gps).simulateGnssStatusStarted();
        rows(list(main.discoverFragment, R.id.recycleDiscover), 10);
    }

    /** GPS turned off while page 2 is loading: once the page is in, the list reloads and so gives way to the GPS-off panel. */
    @Test
    public void gpsOffWhileAPageLoadsShowsTheGpsPanel() {
        MainActivity main = open(null);
        RecyclerView deals = list(main.discoverFragment, R.id.recycleDiscover);
        rows(deals, 10);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(gps).simulateGnssStatusStopped();
        shadowOf(Looper.getMainLooper()).idle(); // the settings check fails: the list's reload is due in 70 ms
        ShadowSystemClock.advanceBy(Duration.ofMillis(70));
        deals.scrollBy(0, 100000); // page 2 goes out before the reload runs
        until(() -> pagesAsked() == 2);
        TestSupport.settle();
        assertTrue(main.discoverFragment.getView().findViewById(R.id.linearNoLocation).isShown());
    }

    /** J29: searching a suburb and picking it lists only that suburb's deals. */
    @Test
    public void searchingASuburbNarrowsTheList() {
        stub.server.copyBusiness(111, 7); // Richmond gets 11 deals: two pages
        MainActivity main = open(null);
        RecyclerView deals = list(main.discoverFragment, R.id.recycleDiscover);
        rows(deals, 10);
        MainActivity.searchIcon.performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("Rich");
        ListView suburbs = search.findViewById(R.id.listSearch);
        until(() -> suburbs.getAdapter() != null && suburbs.getAdapter().getCount() == 1);
        assertTrue(shows(suburbs.getAdapter().getView(0, null, suburbs), "Richmond, VIC 3121"));
        long asked = pagesAsked();
        RecyclerView.Adapter<?> nearby = deals.getAdapter();
        suburbs.performItemClick(null, 0, 0);
        assertTrue(!search.isShowing());
        until(() -> deals.getAdapter() != nearby);
        assertEquals("Showing result in Richmond, VIC 3121", text(main.discoverFragment.getView(), R.id.txtResultPostal));
        deals.scrollToPosition(9);
        until(() -> pagesAsked() == asked + 2);
        TestSupport.settle();
        assertEquals(11, deals.getAdapter().getItemCount()); // page 2 holds Richmond's eleventh deal only
    }

    /** J30: choosing the Grocery type in the filter lists only grocers and marks the funnel. */
    @Test
    public void filteringByTypeListsOnlyThatType() {
        MainActivity main = open(null);
        RecyclerView deals = list(main.discoverFragment, R.id.recycleDiscover);
        rows(deals, 10);
        until(() -> main.filters.size() == 6);
        MainActivity.filterIcon.performClick();
        Dialog filter = dialogWith("Grocery");
        filter.findViewById(4).performClick();
        filter.findViewById(R.id.txtApply).performClick();
        assertTrue(!filter.isShowing());
        rows(deals, 2);
        assertEquals("4", main.filterSearch);
        assertEquals(R.drawable.ic_funnel_active, shadowOf(MainActivity.filterIcon.getDrawable()).getCreatedFromResId());
        assertEquals("Crown St Grocer", DiscoverAdapter.items.get(0).getBusinessName());
        assertEquals("Fremantle Market Grocer", DiscoverAdapter.items.get(1).getBusinessName());
    }

    /** J31: the Map tab marks every deal; tapping a marker lists that business's deal. */
    @Test
    public void mapMarksDealsAndListsTheTappedOne() {
        MainActivity main = open(null);
        tab(main, 1);
        MapView mapView = main.mapFragment.getView().findViewById(R.id.mapView);
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(m -> map[0] = m);
        until(() -> map[0] != null && map[0].getMarkers().size() == 13);
        Marker swan = null;
        for (Marker m : map[0].getMarkers()) {
            if (Math.abs(m.getPosition().latitude - -37.8253) < 1e-6) swan = m;
        }
        mapView.performMarkerClick(swan);
        View first = rows(list(main.mapFragment, R.id.recyclerMapBottom), 1);
        assertEquals("Swan Street Bakery", text(first, R.id.txtItemName));
    }

    /** J32: the Saved tab lists the user's saved business; its bookmark removes it on the server too. */
    @Test
    public void savedBusinessIsListedAndRemoved() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        api.addFavourite(pref("user_id"), pref("secret_key"), pref("auth_token"), "102").execute();
        MainActivity main = open(null);
        tab(main, 2);
        View first = rows(list(main.savedFragment, R.id.recycleSave), 1);
        assertEquals("Brunswick Bean Cafe", text(first, R.id.txtItemName));
        first.findViewById(R.id.imgSaved).performClick();
        View empty = main.savedFragment.getView().findViewById(R.id.linearNoSaved);
        until(empty::isShown);
        assertEquals("false", api.getSavedProducts(pref("user_id"), pref("secret_key"), pref("auth_token"),
                "", "", "").execute().body().getSuccess());
    }

    /** The tab at this position, opened on first use: location is allowed only when the tab asks for it. */
    private static MainActivity allowLocationWhenAsked(int tab) {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        MainActivity main = open(null);
        tab(main, tab);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        return main;
    }

    /** First use of the Map tab: once location is allowed, its deals are measured from the device, not from 0,0. */
    @Test
    public void mapMeasuresFromTheDeviceOnceLocationIsAllowed() {
        MainActivity main = allowLocationWhenAsked(1);
        MapView mapView = main.mapFragment.getView().findViewById(R.id.mapView);
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(m -> map[0] = m);
        until(() -> map[0] != null && map[0].getMarkers().size() == 13);
        mapView.performMarkerClick(map[0].getMarkers().get(0));
        assertTrue(text(rows(list(main.mapFragment, R.id.recyclerMapBottom), 1), R.id.txtItemDistance).endsWith("km"));
    }

    /** First use of the Saved tab: the same for the saved business. */
    @Test
    public void savedMeasuresFromTheDeviceOnceLocationIsAllowed() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        api.addFavourite(pref("user_id"), pref("secret_key"), pref("auth_token"), "102").execute();
        MainActivity main = allowLocationWhenAsked(2);
        assertTrue(text(rows(list(main.savedFragment, R.id.recycleSave), 1), R.id.txtItemDistance).endsWith("km"));
    }

    /** The Saved tab shown again while offline says so, and takes its loading spinner down. */
    @Test
    public void savedTabShownAgainOfflineLeavesNoSpinner() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        MainActivity main = open(null);
        tab(main, 2);
        tab(main, 0);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        tab(main, 2);
        assertTrue(main.savedFragment.getView().findViewById(R.id.linearNoInternet).isShown());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.dialogProgressBar) != null));
    }

    /** J44: My orders lists the user's order with business, total and status. */
    @Test
    public void ordersTabListsMyOrder() throws Exception {
        MainSteps.annOrders(stub);
        MainActivity main = open(null);
        tab(main, 3);
        View row = rows(list(main.ordersFragment, R.id.recycleOrder), 1);
        assertEquals("Crown St Grocer", text(row, R.id.txtItemName));
        assertEquals("WAITING TO COLLECT", text(row, R.id.txtItemStatus));
        assertTrue(text(row, R.id.txtTotalPrice).matches("\\$\\d+\\.\\d\\d"));
    }

    /**
     * J45 and J46: the order's receipt offers to confirm collection; confirming tells the server,
     * thanks the user, leads to the Impact tab, and the receipt then reads "Order Collected!".
     */
    @Test
    public void receiptConfirmsCollection() throws Exception {
        int orderNo = MainSteps.annOrders(stub);
        MainActivity main = open(null);
        tab(main, 3);
        RecyclerView orders = list(main.ordersFragment, R.id.recycleOrder);
        rows(orders, 1).findViewById(R.id.card).performClick();
        Dialog receipt = dialogWith("Order #. " + orderNo);
        assertTrue(shows(receipt.getWindow().getDecorView(), "Crown St Grocer"));
        receipt.findViewById(R.id.btnConfirmCollected).performClick();
        press(dialogWith("Are you sure you want to confirm"), POSITIVE);
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnClose) != null);
        assertTrue(stub.server.log().stream().anyMatch(l -> l.contains("ConfirmCollected -> 200 true")));
        assertEquals("COLLECTED", text(orders.getChildAt(0), R.id.txtItemStatus));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        assertEquals(R.id.tab_impact, main.selectedTabId);
        tab(main, 3);
        rows(orders, 1).findViewById(R.id.card).performClick();
        assertNotNull(dialogWith("Order Collected!"));
    }

    /** J45 refund branch: Cara's seeded refunded order opens its refund receipt, with nothing to confirm. */
    @Test
    public void refundedOrderShowsRefundReceipt() throws Exception {
        TestSupport.signIn("cara@example.com", "password3");
        MainActivity main = open(null);
        tab(main, 3);
        View row = rows(list(main.ordersFragment, R.id.recycleOrder), 1);
        assertEquals("REFUNDED", text(row, R.id.txtItemStatus));
        row.findViewById(R.id.card).performClick();
        Dialog receipt = dialogWith("Order Refunded");
        assertTrue(shows(receipt.getWindow().getDecorView(), "Order #. 4001"));
        assertEquals(View.GONE, receipt.findViewById(R.id.btnConfirmCollected).getVisibility());
    }

    /** J45: an order without a promo, whose promo amount the server sends empty, opens its receipt with a $0.00 promo. */
    @Test
    public void receiptOfAnOrderWithoutPromo() throws Exception {
        TestSupport.signIn("ann@example.com", "password1");
        stub.server.answerNext("CommonAPI.asmx/UserOrders", "{\"StatusCode\":\"200\",\"success\":\"true\",\"data\":[{\"OrderNo\":4100,"
                + "\"BusinessName\":\"Crown St Grocer\",\"StreetAddress\":\"\",\"PickupDate\":\"01/06/2030\",\"Qty\":\"1\",\"ItemPrice\":\"3.60\",\"GrandTotal\":\"3.60\","
                + "\"PromocodeDiscountAmount\":\"\",\"RedeemPoints\":\"\",\"IsCollected\":0}]}");
        MainActivity main = open(null);
        tab(main, 3);
        rows(list(main.ordersFragment, R.id.recycleOrder), 1).findViewById(R.id.card).performClick();
        assertEquals("$0.00", text(dialogWith("Order #. 4100").getWindow().getDecorView(), R.id.txtPromocode));
    }

    /** J47: the Impact tab shows the user's savings and reward points from the server, and the info text. */
    @Test
    public void impactShowsMySavingsAndPoints() throws Exception {
        MainSteps.annOrders(stub);
        SavingsInfo expected = api.getStats(pref("user_id"), pref("secret_key"), pref("auth_token"))
                .execute().body().getSavings().get(0);
        MainActivity main = open(null);
        tab(main, 4);
        until(() -> main.impactFragment.getView() != null);
        View impact = main.impactFragment.getView();
        until(() -> "1 meals".equals(text(impact, R.id.txtSavedMeal))
                && expected.getRewardsPoints().equals(text(impact, R.id.txtRewardPoints).replace(",", "")));
        assertEquals(expected.getYouSaved(), text(impact, R.id.txtSavedMoney));
        assertEquals(expected.getCo2Text(), text(impact, R.id.txtCo2));
        MainActivity.infoIcon.performClick();
        assertNotNull(dialogWith("Your impact"));
    }

    /** J48: the drawer's impact item shows the infographic page. */
    @Test
    public void drawerOpensImpactInfographic() {
        MainActivity main = open(null);
        main.findViewById(R.id.linearImpact).performClick();
        until(() -> main.getSupportFragmentManager().findFragmentByTag("impactInnerFragment") != null);
        Fragment inner = main.getSupportFragmentManager().findFragmentByTag("impactInnerFragment");
        assertTrue(inner instanceof ImpactInnerFragment);
        WebView page = inner.getView().findViewById(R.id.webView);
        assertEquals(app.getString(R.string.impact_url), shadowOf(page).getLastLoadedUrl());
        assertEquals("Our Impact", MainActivity.mainTitle.getText().toString());
        tab(main, 1);
        assertTrue(main.mapFragment.isVisible() && !inner.isVisible());
        tab(main, 0);
        assertTrue(main.discoverFragment.isVisible() && !main.mapFragment.isVisible());
    }
}
