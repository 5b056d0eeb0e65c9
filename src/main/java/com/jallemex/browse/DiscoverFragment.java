/*
 * Shows a paged list of nearby products in a RecyclerView, driven by device location, network
 * state and filter values held on MainActivity. onCreateView reads credentials, wires click,
 * scroll and refresh listeners, and schedules location setup. callProductList checks connectivity
 * and GPS, then posts a LocationFetchRunnable. loadProductList resets currentPage to 1 and
 * requests the first page, while loadMoreProducts requests currentPage as it stands and hands the
 * reply to ProductMoreCallback. The static fields currentPage, selectedProduct, selectedPosition
 * and lastScrollPosition are shared with helper classes and the details screen, which reports
 * changes through update(); onResume writes those changes back into DiscoverAdapter.items.
 */
package com.jallemex.browse;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.DiscoverItemDetailsActivity;
import com.jallemex.MainActivity;
import com.jallemex.R;
import com.jallemex.adapter.DiscoverAdapter;
import com.jallemex.databinding.RecyclerListBindingBase;
import com.jallemex.model.BannerResponse;
import com.jallemex.model.ImageListResponse;
import com.jallemex.model.ProductListResponse.Product;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.jallemex.util.LocationHelper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that MainActivity's and the details screen's observables can push a
 * chosen row or an edited product into update().
 */
public class DiscoverFragment extends Fragment implements Observer {
    /**
     * Page number sent with every product request; loadProductList and ResetClickListener set it
     * back to 1, and loadMoreProducts sends whatever value it holds.
     */
    public static int currentPage = 1;

    /**
     * Request code compared in onRequestPermissionsResult; the constructor sets it to 11.
     */
    private final int permissionRequestCode;
    /**
     * authToken, secretKey and userId go with every product request and are filled in onCreateView
     * before any request can be made.
     */
    private String authToken;
    LocationCallback locationCallback;
    LocationHelper gpsHelper;
    FusedLocationProviderClient locationClient;
    LinearLayoutManager layoutManager;
    LinearLayout loadingLayout;
    private SettingsClient settingsClient;
    private LocationSettingsRequest settingsRequest;
    ShimmerFrameLayout shimmerLayout;
    TextView tryAgainText;
    private String userId;
    FragmentActivity activity;
    DiscoverAdapter adapter;
    RecyclerListBindingBase binding;
    RecyclerView discoverRecycler;
    LocationRequest locationRequest;
    LinearLayout recyclerLayout;
    private String secretKey;
    /**
     * Product edited on the details screen and its row index, written by update() and read in
     * onResume; selectedPosition -1 means no row is pending.
     */
    public static Product selectedProduct;
    public static int selectedPosition = -1;

    List<Product> searchList;

    LoadingDialog loadingDialog;
    double currentLongitude;
    double currentLatitude;
    boolean loading;
    int totalItemCount;
    int lastVisibleItem;
    String logTag = "Discover";

    boolean locationUpdatesActive = false;

    /**
     * True while location updates run; saved and restored across recreation, it makes
     * startLocation skip the settings check and makes onPause stop updates.
     */
    boolean requestingUpdates;
    Location lastLocation;
    String lastUpdatedOn;
    /**
     * Guards connectivityReceiver so callProductList and onResume register it at most once.
     */
    boolean receiverRegistered = false;
    int locationRetryCount = 0;

    /**
     * Location filter text used for the last load; onHiddenChanged compares it with
     * MainActivity.filterText to decide on a reload, and a non-empty value shows the result
     * banner.
     */
    String lastFilterText = "";
    boolean loadingMore = false;
    /**
     * Written in onStop from the last visible row; static, so it survives this instance.
     */
    public static int lastScrollPosition;
    String suburb3 = "";
    String postcode = "";
    /**
     * stateCode goes with search and product requests; while it is null or empty, loadProductList
     * starts reverse geocoding from the coordinates.
     */
    String stateCode = "";
    BroadcastReceiver connectivityReceiver;
    /**
     * Set only when fine location permission was held in onCreateView; it stays null otherwise,
     * which onDestroyView checks.
     */
    GpsStatusListener gpsStatusListener;


    /**
     * The connectivity receiver is created here, so it already exists when callProductList or
     * onResume registers it.
     */
    public DiscoverFragment() {
        this.permissionRequestCode = 11;
        this.secretKey = "";
        this.authToken = "";
        this.userId = "";
        this.searchList = new ArrayList<>();
        this.loading = false;
        this.locationUpdatesActive = false;
        this.receiverRegistered = false;
        this.locationRetryCount = 0;
        this.lastFilterText = "";
        this.loadingMore = false;
        this.suburb3 = "";
        this.postcode = "";
        this.connectivityReceiver = new NetworkStateReceiver(this);
    }

    /**
     * Packs the two strings into the argument Bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static DiscoverFragment newInstance(String param1, String param2) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Starts a DiscoverGeocodeThread for the coordinates, so the lookup runs on its own thread and
     * this method returns at once.
     */
    void reverseGeocode(double latitude, double longitude) {
        DiscoverGeocodeThread geocodeThread = new DiscoverGeocodeThread(this, latitude, longitude);
        geocodeThread.start();
    }

    /**
     * Enqueues a search for searchText limited to stateCode; SearchResultCallback gets the list
     * view and dialog, and touch is restored before the reply arrives.
     */
    final void loadSearchResults(String searchText, ListView listSearch, Dialog dialog) {
        Log.e("fd", "StaateeCode : " + this.stateCode);
        BaseApplication.getApplication().getApiService().searchBusinessLocations(searchText, this.stateCode).enqueue(new SearchResultCallback(this, this.activity, listSearch, dialog));
        // re-enable touch input on the activity window
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Loads page 1 with the given filters. It normalises time and type values, may start
     * geocoding, updates the location banner, and enqueues a page of 10 with
     * ProductListResponseCallback.
     */
    final void loadProductList(final String catTypeId, final String location, String latitude, String longitude, String postcode, String restaurantType, String activeDeals, String pickupNow, String suburb1, String suburb2, String suburb3, String lastLoginTime, String pickupFromTime, String pickupToTime) {
        // the default pickup window means no time filter
        if (pickupFromTime.equalsIgnoreCase(MainActivity.defaultStartTime)
                && pickupToTime.equalsIgnoreCase(MainActivity.defaultEndTime)) {
            // Only when both bounds equal the defaults are they cleared; a window that differs in
            // either bound is sent unchanged.
            pickupToTime = "";
            pickupFromTime = "";
        }
        String restaurantTypeId = restaurantType;
        // A null or "0" restaurant type is sent as an empty string.
        if (restaurantType == null || restaurantType.equalsIgnoreCase("0")) {
            restaurantTypeId = "";
        }

        // Runs only when no state code is known and both coordinates are non-empty;
        // Double.parseDouble throws NumberFormatException on non-numeric text. The request below
        // still sends the current stateCode, because the thread finishes later.
        if ((this.stateCode == null || this.stateCode.isEmpty()) && latitude != null && !latitude.isEmpty()
                && longitude != null && !longitude.isEmpty()) {
            Log.e("xcx", "stateeeCode If : ");
            reverseGeocode(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }

        if ((this.stateCode == null || this.stateCode.isEmpty()) && latitude != null && !latitude.isEmpty()
                && longitude != null && !longitude.isEmpty()) {
            Log.e("xcx", "stateeeCode If 2: ");
            reverseGeocode(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }

        // Resets paging so this call always fetches the first page, whatever loadMoreProducts
        // reached before.
        currentPage = 1;
        Log.e("cx", "userId : "+userId);
        Log.e("cx", "categoryID : "+catTypeId);

        Log.e("cxc", "location : "+location);
        Log.e("cxc", "latitude : "+latitude);
        Log.e("cx", "longitude : "+longitude);
        Log.e("cxc", "postcode : "+postcode);
        Log.e("cxc", "restauranttype : "+restaurantTypeId);
        Log.e("cxc", "ActiveDeals : "+activeDeals);
        Log.e("cxc", "PickupNow : "+pickupNow);
        Log.e("cxc", "suburb1 : "+suburb1);
        Log.e("cx", "suburb2 : "+suburb2);
        Log.e("cxc", "suburb3 : "+suburb3);
        Log.e("cx", "latitude ### longitude # sururb3: "+latitude + "###" + longitude+ "###" + suburb3);

        Log.e("cxc", "BuildConfig.VERSION_NAME : 3.6");
        Log.e("cxc", "pickupFromTime : "+pickupFromTime);
        Log.e("xcx", "pickupToTime : "+pickupToTime);
        Log.e("xcx", "CurrentPage : "+currentPage);
        Log.e("xcx", "stateeeCode : "+stateCode + " "+ latitude + " "+ longitude + " "+ location);

        this.binding.postalResultLayout.setVisibility(View.GONE);

        // Example: a lastFilterText of "2000" shows "Showing result in 2000"; an empty text leaves
        // the banner hidden.
        if (this.lastFilterText.equals(""))
        {
            this.binding.postalResultLayout.setVisibility(View.GONE);
        }
        else
        {
            this.binding.postalResultText.setText("Showing result in " + this.lastFilterText);
            this.binding.postalResultLayout.setVisibility(View.VISIBLE);
        }

        // Set before enqueuing, so the flag is already true when the response callback runs.
        this.loadingMore = true;

        // Sends page size "10" and a fixed app version string with the filters; catTypeId and
        // location are passed to the callback as well.
        BaseApplication.getApplication().getApiService().getProductList(this.userId, this.secretKey, this.authToken, catTypeId, location, latitude, longitude, postcode, String.valueOf(currentPage), "10", restaurantTypeId, activeDeals, pickupNow, suburb1, suburb2, suburb3, lastLoginTime, "3.6", pickupFromTime, pickupToTime,stateCode).enqueue(new ProductListResponseCallback(this, this.activity, catTypeId, location));
    }

    /**
     * Picks the screen state. With network and GPS on, it shows the list and posts a
     * LocationFetchRunnable after 100 ms. With network but GPS off, it shows only the no-location
     * layout. With no network, it shows the no-internet layout and starts listening for
     * connectivity.
     */
    final void callProductList(String categoryId, String locationPrefix) {
        Log.d(this.logTag, "CallProductList");
        if (AppUtils.isNetworkAvailable(this.activity)) {
            this.binding.swipeRefresh.setVisibility(View.VISIBLE);
            this.binding.noInternetLayout.setVisibility(View.GONE);
            this.binding.noLocationLayout.setVisibility(View.GONE);
            this.binding.noDealsLayout.setVisibility(View.GONE);
            this.binding.noSearchResultsLayout.setVisibility(View.GONE);
            this.binding.noLocationPermissionLayout.setVisibility(View.GONE);
            Log.d(this.logTag, "GPS Enable [" + this.gpsHelper.isGpsEnabled() + " ]");
            if (this.gpsHelper.isGpsEnabled()) {
                // Handler() binds to the calling thread's Looper, so this must be called on a
                // thread that has one, such as the main thread; the runnable gets the handler too.
                Handler handler = new Handler();
                handler.postDelayed(new LocationFetchRunnable(this, categoryId, locationPrefix, handler), 100);
                return;
            }
            // GPS is off, so every layout but the no-location one is hidden.
            this.binding.noLocationLayout.setVisibility(View.VISIBLE);
            this.binding.swipeRefresh.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.GONE);
            this.binding.noInternetLayout.setVisibility(View.GONE);
            this.binding.noDealsLayout.setVisibility(View.GONE);
            this.binding.noSearchResultsLayout.setVisibility(View.GONE);
            this.binding.noLocationPermissionLayout.setVisibility(View.GONE);
            return;
        }
        // Offline branch: only the no-internet layout stays visible.
        this.binding.noInternetLayout.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.binding.swipeRefresh.setVisibility(View.GONE);
        this.binding.noLocationLayout.setVisibility(View.GONE);
        this.binding.noDealsLayout.setVisibility(View.GONE);
        this.binding.noSearchResultsLayout.setVisibility(View.GONE);
        this.binding.noLocationPermissionLayout.setVisibility(View.GONE);
        // Listens for connectivity changes so the list can reload when the network returns;
        // registered once, as registering again would add another registration.
        if (!this.receiverRegistered) this.activity.registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        this.receiverRegistered = true;
    }


    /**
     * Fetches the page currentPage holds without resetting it, so the caller sets the page first.
     * It applies the same time and type normalisation as loadProductList.
     */
    final void loadMoreProducts(String categoryId, String locationPrefix, String latitude, String longitude, String postcode, String restaurantType, String activeDeals, String pickupNow, String suburb1, String suburb2, String suburb3, String lastLogin, String pickupFromTime, String pickupToTime) {
        String restaurantType2 = restaurantType;
        // the default pickup window means no time filter
        if (pickupFromTime.equalsIgnoreCase(MainActivity.defaultStartTime)
                && pickupToTime.equalsIgnoreCase(MainActivity.defaultEndTime)) {
            pickupToTime = "";
            pickupFromTime = "";
        }
        if (restaurantType == null || restaurantType.equalsIgnoreCase("0")) {
            restaurantType2 = "";
        }

        Log.e("Load_More", "UserID : "+ userId +"CaregoryID : "+categoryId+"Location : "+locationPrefix+"Latitude : "+latitude+"Longitude : "+longitude+"Postcode : "+postcode+"CurrentPage : "+String.valueOf(currentPage)+"PageSize : 10"+"RestaurantTypes : "+restaurantType2+"ActiveDeals : "+activeDeals+"PickupNow : "+pickupNow+"Suburb1 : "+suburb1+"Suburb2 : "+suburb2+"Suburb3 : "+suburb3+"LastLogin : "+lastLogin+ "StateeCode : "+ stateCode+"Version : 3.6");

        this.binding.swipeRefresh.isRefreshing();
        Log.d(this.logTag, "CurrentPage [" + currentPage + " ]");
        // The adapter must already exist here, because its progressBar is shown directly.
        this.adapter.progressBar.setVisibility(View.VISIBLE);
        this.loadingMore = true;

        Log.e("xcx", "stateeeCode 2 : "+stateCode);
        BaseApplication.getApplication().getApiService().getProductList(this.userId, this.secretKey, this.authToken, categoryId, locationPrefix, latitude, longitude, postcode, String.valueOf(currentPage), "10", restaurantType2, activeDeals, pickupNow, suburb1, suburb2, suburb3, lastLogin, "3.6", pickupFromTime, pickupToTime,stateCode).enqueue(new ProductMoreCallback(this, this.activity));
    }


    /**
     * True only when ACCESS_FINE_LOCATION is granted; coarse permission alone gives false.
     */
    final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the category list for the filter screen; onHiddenChanged calls this when
     * MainActivity.filters is empty.
     */
    final void loadFilterData() {
        BaseApplication.getApplication().getApiService().getCategoryList().enqueue(new CategoryListCallback(this, this.activity));
    }

    /**
     * Builds the fused location client, the settings client, the callback, and a request for
     * updates every 10 s (no faster than 5 s) at priority 100, the API's high-accuracy level.
     * RefreshLocationRunnable is posted 300 ms later, once these fields are set.
     */
    private void initLocation() {
        Log.d(this.logTag, "init()");
        this.locationClient = LocationServices.getFusedLocationProviderClient(this.activity);
        this.settingsClient = LocationServices.getSettingsClient(this.activity);
        this.locationCallback = new LocationUpdateCallback(this);
        this.requestingUpdates = false;
        this.locationRequest = new LocationRequest();
        this.locationRequest.setInterval(10000L);
        this.locationRequest.setFastestInterval(5000L);
        this.locationRequest.setPriority(100);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.locationRequest);
        this.settingsRequest = builder.build();
        Handler handler = new Handler();
        handler.postDelayed(new RefreshLocationRunnable(this), 300);
    }

    /**
     * Opens the system details page for the package "com.jallemex"; FLAG_ACTIVITY_NEW_TASK lets it
     * start in its own task.
     */
    final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", "com.jallemex", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }

    /**
     * The toolbar icons are static on MainActivity and shared, so onCreateView and onHiddenChanged
     * both call this to point them back at this fragment.
     */
    private void setClickListeners() {
        MainActivity.filterIcon.setOnClickListener(new FilterIconClickListener(this));
        MainActivity.searchIcon.setOnClickListener(new SearchIconClickListener(this));
    }

    /**
     * Asks Play services whether device settings satisfy settingsRequest; both listeners are
     * scoped to the activity and are removed when it stops.
     */
    final void checkLocationSettings() {
        Task<LocationSettingsResponse> task = this.settingsClient.checkLocationSettings(this.settingsRequest);
        task.addOnSuccessListener(this.activity, new LocationSettingsSuccessListener(this));
        task.addOnFailureListener(this.activity, new LocationSettingsFailureListener(this));
    }

    /**
     * Builds a full-screen search dialog; SearchTextWatcher gets the input, list and dialog, and
     * the back image uses DismissKeyboardClickListener.
     */
    protected void showSearchDialog() {
        final Dialog dialog = new Dialog(this.activity, R.style.NewDialogFilter);
        // The keyboard shows at once and the dialog fills the screen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_discover_search);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        final EditText edtSearch = dialog.findViewById(R.id.edtSearch);
        final ListView listSearch = dialog.findViewById(R.id.listSearch);

        edtSearch.addTextChangedListener(new SearchTextWatcher(this, edtSearch, listSearch, dialog));

        dialog.findViewById(R.id.imgBack).setOnClickListener(new DismissKeyboardClickListener(this, dialog));

        dialog.show();

    }


    /**
     * ListView adapter for search results; each row keeps a SearchViewHolder in its view tag, so
     * recycled rows skip findViewById.
     */
    class SearchAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        List<BannerResponse.Banner> items;


        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Returns the position as an Integer, not the Banner at that position.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class SearchViewHolder {
            private ImageView iconView;
            private TextView titleView;

            private SearchViewHolder() {
            }
        }

        public SearchAdapter(List<BannerResponse.Banner> items) {
            this.inflater = LayoutInflater.from(DiscoverFragment.this.activity);
            this.items = items;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            SearchViewHolder searchViewHolder;
            // Inflates only when no recycled row is given; otherwise it reuses the holder stored
            // in the tag.
            if (view == null) {
                view = this.inflater.inflate(R.layout.layout_search, null);
                searchViewHolder = new SearchViewHolder();
                searchViewHolder.titleView = view.findViewById(R.id.textSearch);
                searchViewHolder.iconView = view.findViewById(R.id.imgIcon);
                view.setTag(searchViewHolder);
            } else {
                searchViewHolder = (SearchViewHolder) view.getTag();
            }
            searchViewHolder.titleView.setText(this.items.get(i).getTitle());


            // "B", in either case, gets the restaurant icon and any other value gets the map icon;
            // a null indicator throws NullPointerException.
            if (this.items.get(i).getIndicatorType().equalsIgnoreCase("B")) {
                searchViewHolder.iconView.setImageResource(R.drawable.ic_restaurant);
            } else {
                searchViewHolder.iconView.setImageResource(R.drawable.ic_search_map);
            }
            return view;
        }
    }

    /**
     * Dexter checks the permission and reports to DiscoverLocationPermissionListener without
     * blocking, so the settings check below does not wait for that result. When updates are
     * already running, the settings check is skipped.
     */
    public void startLocation() {
        Log.d(this.logTag, "StartLocation()");
        Dexter.withActivity(this.activity).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new DiscoverLocationPermissionListener(this)).check();
        if (this.requestingUpdates) {
            return;
        }
        Log.d(this.logTag, "if StartLocation()");
        checkLocationSettings();
    }

    /**
     * Removes the location callback from the fused client, and LocationTaskCompleteListener runs
     * when removal completes; any exception here is caught and ignored.
     */
    public void stopLocationUpdates() {
        try {
            this.locationClient.removeLocationUpdates(this.locationCallback).addOnCompleteListener(this.activity, new LocationTaskCompleteListener(this));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Posts UpdateLocationUiRunnable 70 ms later on the calling thread's Looper.
     */
    public void runDelayedSetup() {
        new Handler().postDelayed(new UpdateLocationUiRunnable(this), 70L);
    }

    /**
     * Restores the location state written by onSaveInstanceState; each key is read only if
     * present, so missing keys leave the current values.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey("is_requesting_updates")) {
            this.requestingUpdates = savedInstanceState.getBoolean("is_requesting_updates");
        }
        if (savedInstanceState.containsKey("last_known_location")) {
            this.lastLocation = savedInstanceState.getParcelable("last_known_location");
        }
        if (savedInstanceState.containsKey("last_updated_on")) {
            this.lastUpdatedOn = savedInstanceState.getString("last_updated_on");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters: activity is assigned before gpsHelper, loadingDialog and the credentials,
     * which all use it. Listeners are wired before initLocation and runDelayedSetup post their
     * delayed work.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false);
        View view = this.binding.getRoot();
        // Enables in-app messages for this screen; onDestroy and onHiddenChanged(true) suppress
        // them again.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
        // LinearLayoutManager is built before activity is assigned, so it gets a null context.
        this.layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
        this.activity = getActivity();
        this.locationUpdatesActive = false;
        AppUtils.isApplyFilterMapClicked = false;
        AppUtils.isRestartApp = false;
        this.gpsHelper = new LocationHelper(this.activity);
        this.loadingLayout = view.findViewById(R.id.linearLoadingData);
        this.tryAgainText = view.findViewById(R.id.txtTryAgain);
        this.recyclerLayout = view.findViewById(R.id.relativeRecycler);
        this.loadingDialog = new LoadingDialog(this.activity);
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        this.discoverRecycler = view.findViewById(R.id.recycleDiscover);
        this.shimmerLayout = view.findViewById(R.id.relShimmer);
        // An empty user_id means a guest: credentials come from string resources and userId is
        // "0"; otherwise all three come from stored preferences.
        if (AppUtils.getPreference(this.activity, "user_id", "").equalsIgnoreCase("")) {
            this.secretKey = this.activity.getResources().getString(R.string.SecretKey);
            this.authToken = this.activity.getResources().getString(R.string.AuthToken);
            this.userId = "0";
        } else {
            this.secretKey = AppUtils.getPreference(this.activity, "secret_key", "");
            this.authToken = AppUtils.getPreference(this.activity, "auth_token", "");
            this.userId = AppUtils.getPreference(this.activity, "user_id", "");
        }
        setClickListeners();
        this.discoverRecycler.addOnScrollListener(new ProductScrollListener(this));
        this.binding.retryText.setOnClickListener(new NoInternetRetryClickListener(this));
        this.binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        this.binding.locationSettingsText.setOnClickListener(new LocationSettingsClickListener(this));
        this.tryAgainText.setOnClickListener(new RetryClickListener(this));
        this.binding.allowLocationText.setOnClickListener(new LocationRetryListener(this));
        this.binding.resetResultsText.setOnClickListener(new ResetResultClickListener(this));
        this.binding.resetSearchText.setOnClickListener(new ResetClickListener(this));
        this.binding.postalClearText.setOnClickListener(new ClearLocationClickListener(this));
        // The GNSS callback is registered only with fine permission. After a later grant,
        // onRequestPermissionsResult detaches and reattaches the fragment, so this view is rebuilt
        // and runs this check again.
        if (hasLocationPermission()) {
            this.gpsStatusListener = new GpsStatusListener(this);
            ((LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE)).registerGnssStatusCallback(this.gpsStatusListener);
        }
        initLocation();
        runDelayedSetup();
        return view;
    }

    /**
     * Undoes the GNSS registration made in onCreateView when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.gpsStatusListener != null) {
            ((LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE)).unregisterGnssStatusCallback(this.gpsStatusListener);
        }
    }

    /**
     * All three steps share one try: if unregisterReceiver throws, for example when the receiver
     * was never registered, stopLocationUpdates is skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
            this.activity.unregisterReceiver(this.connectivityReceiver);
            Log.d(this.logTag, "Destroy");
            stopLocationUpdates();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * On show, it re-enables in-app messages, rebinds the toolbar icons and may reload. After a
     * map filter apply it always reloads, with the new filter text if that changed and with no
     * prefix if not, and fetches categories when none are cached. Otherwise it reloads only when
     * the filter text changed.
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        try {
            if (!isHidden) {
                FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
                Log.e("df", "aaaaa Util.isApplyFilterMapClicked  Discover Hidden: " + AppUtils.isApplyFilterMapClicked);
                setClickListeners();
                if (AppUtils.isApplyFilterMapClicked) {
                    // Cleared first, so the next show does not reload again for the same apply.
                    AppUtils.isApplyFilterMapClicked = false;
                    if (!((MainActivity) this.activity).filterText.equals(this.lastFilterText)) {
                        this.lastFilterText = ((MainActivity) this.activity).filterText;
                        callProductList("", ((MainActivity) this.activity).filterText);
                    } else {
                        callProductList("", "");
                    }
                    if (((MainActivity) this.activity).filters.size() == 0) {
                        loadFilterData();
                    }
                } else if (!((MainActivity) this.activity).filterText.equals(this.lastFilterText)) {
                    this.lastFilterText = ((MainActivity) this.activity).filterText;
                    callProductList("", ((MainActivity) this.activity).filterText);
                }
            } else {
                FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (this.requestingUpdates) {
            stopLocationUpdates();
        }
    }

    /**
     * Acts only on request code 11. A denial, including an empty result array, shows the
     * no-location layout. A grant detaches and reattaches the fragment tagged "discoverFragment",
     * which recreates its view.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.permissionRequestCode) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                this.binding.noLocationLayout.setVisibility(View.VISIBLE);
                this.binding.noDealsLayout.setVisibility(View.GONE);
                this.binding.noInternetLayout.setVisibility(View.GONE);
                this.binding.noLocationPermissionLayout.setVisibility(View.GONE);
                this.binding.swipeRefresh.setVisibility(View.GONE);
                this.binding.noSearchResultsLayout.setVisibility(View.GONE);
                return;
            }
            // permission granted: re-attach this fragment to reload it
            Fragment currentFragment = this.activity.getSupportFragmentManager().findFragmentByTag("discoverFragment");
            FragmentTransaction fragmentTransaction = this.activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.detach(currentFragment);
            fragmentTransaction.attach(currentFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Does nothing unless the Discover tab is selected. It then applies changes pending from the
     * details screen and fills the shared drawer header for a signed-in user or a guest.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (((MainActivity) this.activity).selectedTabId != R.id.tab_discover) {
            return;
        }

        ((MainActivity) this.activity).updateFilterIcon();

        if (!this.receiverRegistered) this.activity.registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        this.receiverRegistered = true;
        Log.d(this.logTag, "OnResume()");
        Log.d(this.logTag, "IF CALLED [" + selectedPosition + " ]");
        Log.d(this.logTag, "IF CALLED [" + this.searchList.size() + " ]");
        try {
            // Example: selectedPosition 4 with no product scrolls smoothly to row 4;
            // selectedPosition 4 with a product replaces item 4 and refreshes the adapter.
            if (selectedPosition != -1) {
                if (selectedProduct == null) {
                    this.discoverRecycler.getLayoutManager().smoothScrollToPosition(this.discoverRecycler, new RecyclerView.State(), selectedPosition);
                } else {
                    Log.d(this.logTag, "productDetailss [" + selectedProduct.getRemainingQty() + " ]");
                    if (DiscoverAdapter.items != null && DiscoverAdapter.items.size() > 0) {
                        DiscoverAdapter.items.set(selectedPosition, selectedProduct);
                    }
                    this.adapter.refresh();
                }
            } else if (selectedProduct != null) {
                // With no position but a product, each row whose product id matches is replaced,
                // so duplicate ids are all updated.
                for (int i = 0; i < DiscoverAdapter.items.size(); i++) {
                    if (selectedProduct.getProductId() == DiscoverAdapter.items.get(i).getProductId() && DiscoverAdapter.items != null && DiscoverAdapter.items.size() > 0) {
                        DiscoverAdapter.items.set(i, selectedProduct);
                    }
                }
                this.adapter.refresh();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        MainActivity.mainTitle.setText(this.getResources().getString(R.string.txt_preview_discover));

        // The name is "full_name last_name"; when both are unset, it is a single space.
        String userName = AppUtils.getPreference(this.activity, "full_name", "") + " " +AppUtils.getPreference(this.activity, "last_name", "");
        MainActivity.userNameText.setText(userName);

        MainActivity.userEmailText.setText(AppUtils.getPreference(this.activity, "email_address", ""));
        // Signed-in users see name and email; guests see the profile prompt instead.
        if (!AppUtils.getPreference(this.activity, "user_id", "").equalsIgnoreCase("")) {
            MainActivity.userNameText.setVisibility(View.VISIBLE);
            MainActivity.userEmailText.setVisibility(View.VISIBLE);
            MainActivity.myProfileText.setVisibility(View.GONE);
            MainActivity.myProfileLayout.setVisibility(View.GONE);
        } else {
            MainActivity.userNameText.setVisibility(View.GONE);
            MainActivity.userEmailText.setVisibility(View.GONE);
            MainActivity.myProfileText.setVisibility(View.VISIBLE);
            MainActivity.myProfileLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These three keys are the ones onActivityCreated reads back; the list position goes in
        // with the layout manager state.
        outState.putBoolean("is_requesting_updates", this.requestingUpdates);
        outState.putParcelable("last_known_location", this.lastLocation);
        outState.putString("last_updated_on", this.lastUpdatedOn);
        outState.putParcelable("layout-manager-state", this.layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    /**
     * Example: a last visible row of 7 stores 6; an empty list returns -1, and nothing is stored.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d(this.logTag, "STop [" + this.layoutManager.findLastVisibleItemPosition() + " ]");
        Log.d(this.logTag, "STop CurrentPage [" + currentPage + " ]");
        // Stores the row before the last visible one; 0 leaves the earlier value in place.
        if (this.layoutManager.findLastVisibleItemPosition() > 0) {
            lastScrollPosition = this.layoutManager.findLastVisibleItemPosition() - 1;
        }
    }

    /**
     * A null arg comes from MainActivity's IntObservable: selectedProduct is cleared and its value
     * becomes selectedPosition. A product arg comes with a ProductObservable holding its row. The
     * observable type must match the case, or the cast throws ClassCastException.
     */
    @Override
    public void update(Observable o, Object arg) {
        Product product = (Product) arg;
        if (product == null) {
            MainActivity.IntObservable filterObservable = (MainActivity.IntObservable) o;
            Log.d("Discover", "List selected [" + filterObservable.value + " ]");
            selectedProduct = null;
            selectedPosition = filterObservable.value;
        } else {
            selectedProduct = product;
            DiscoverItemDetailsActivity.ProductObservable productObservable = (DiscoverItemDetailsActivity.ProductObservable) o;
            selectedPosition = productObservable.position;
            System.out.println(product.getRemainingQty() + " " + productObservable.position);
            Log.d(this.logTag, "RemainingQty [" + selectedProduct.getRemainingQty() + " ] Position [" + selectedPosition + " ]");
        }
    }


    /**
     * Returns a new list with a selected "All" item (id 0, empty image) first, then the given
     * categories in order, and leaves the input unchanged. Example: [A, B] gives [All, A, B]; an
     * empty input gives [All].
     */
    final ArrayList<ImageListResponse.ImageItem> addAllCategory(ArrayList<ImageListResponse.ImageItem> categories) {
        int i = 0;
        ArrayList<ImageListResponse.ImageItem> arrayList = new ArrayList<>();
        ImageListResponse.ImageItem allCategory = new ImageListResponse.ImageItem();
        allCategory.setSelected(true);
        allCategory.setItemId(0);
        allCategory.setImage("");
        allCategory.setName("All");
        arrayList.add(allCategory);
        while (i < categories.size()) {
            arrayList.add(categories.get(i));
            i++;
        }
        return arrayList;
    }
}
