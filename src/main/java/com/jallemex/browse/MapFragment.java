/*
 * Shows deals on a Google map. onCreateView builds the location client and map view, checks
 * permissions and calls checkGpsAndLoad, which posts DealsRequestRunnable. requestDeals sends the
 * API call, and NearbyCallback replaces items and adds markers. Marker taps filter items by
 * position into a bottom list. latitude and longitude are shared state: the connected client
 * writes the last known fix into them, and checkGpsAndLoad reads the tracker only while latitude
 * is still 0. onStart connects the client and onStop disconnects it, and the resumed flag decides
 * what onConnected does.
 */
package com.jallemex.browse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.MainActivity;
import com.jallemex.R;
import com.jallemex.adapter.BottomSheetAdapter;
import com.jallemex.model.ProductListResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.jallemex.util.LocationHelper;
import com.jallemex.util.GpsTracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private final int fetchMode = 1;
    /**
     * onRequestPermissionsResult acts only on results carrying this request code.
     */
    public static int PERMS_REQUEST_CODE = 1;
    static int startIndex;
    FragmentActivity activity;
    /**
     * Set true only in onCreateView, and cleared by onPause and by hiding. onConnected reads it:
     * true moves the camera to the last fix, false only refreshes the coordinates.
     */
    private boolean resumed = true;

    /**
     * A suspended or failed connection takes no action, so the stored coordinates keep their last
     * values.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    MapView mapView;
    private GoogleApiClient apiClient;

    GoogleMap googleMap;
    /**
     * NearbyCallback replaces this on each successful response, and onMarkerClick scans it.
     */
    List<ProductListResponse.Product> items = new ArrayList<>();
    LoadingDialog loader;
    /**
     * A latitude of exactly 0.0 counts as unknown in checkGpsAndLoad.
     */
    double latitude;
    double longitude;
    private View disableView;
    private TextView retryText, postalResultText, postalClearText, itemNameText, itemLeftText, itemTypeText, pickUpTimeText, distanceText, originalPriceText, discountedPriceText;
    TextView closeText;
    private LinearLayout clickLayout;
    private ConstraintLayout itemClickLayout;

    RecyclerView bottomList;
    private ImageView itemImage;
    /**
     * Filled in onCreateView. lastLocation holds the last filterText sent as a location name, and
     * requestDeals compares the two.
     */
    private String secretKey = "", authToken = "", userId = "", lastLocation = "";
    RelativeLayout contentLayout, closeLayout;
    View borderView;
    LinearLayout noInternetLayout, noLocationLayout, resultLayout, postalResultLayout;
    LocationHelper gpsTracker;
    /**
     * Sent with each deals request; all three start empty.
     */
    String postcode = "", suburb3 = "", stateCode = "";

    public MapFragment() {
    }

    /**
     * Stores the two strings in the arguments bundle under the keys param1 and param2.
     */
    public static MapFragment newInstance(String param1, String param2) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);

        fragment.setArguments(args);
        return fragment;
    }

    String logTag = "MapFragment";

    /**
     * Each call creates and starts a new GeocodeThread for the given point.
     */
    private void searchAt(double aLat, double aLng) {
        new GeocodeThread(this, aLat, aLng).start();
    }

    /**
     * Builds and sends the map-deals request. lati and longi must parse as doubles, since
     * Double.valueOf throws on null or non-numeric text. Pickup times equal to both defaults are
     * sent as empty strings. A restaurantType that is null or "0" is sent empty.
     */
    void requestDeals(String categoryId, String locationName, String lati, String longi, String restaurantType, String onlyShowDeals, String pickUpNow, String dataStartTime,
                      String dataEndTime) {
        new GpsTracker(activity);

        String pLatitude = lati + "";
        String pLongitude = longi + "";

        // suburb1 and suburb2 carry the raw latitude and longitude text.
        String suburb1 = String.valueOf(lati);
        String suburb2 = String.valueOf(longi);
        searchAt(Double.valueOf(lati), Double.valueOf(longi));
        String pickupFromTime = dataStartTime;
        String pickupToTime = dataEndTime;

        // Both bounds must match for this to apply. If only dataStartTime equals defaultStartTime,
        // both times are still sent as given.
        if (dataStartTime.equalsIgnoreCase(MainActivity.defaultStartTime)) {
            if (dataEndTime.equalsIgnoreCase(MainActivity.defaultEndTime)) {
                pickupFromTime = "";
                pickupToTime = "";
            }
        }

        // The empty branch keeps restaurantType as it is.
        if (restaurantType != null && !restaurantType.equalsIgnoreCase("0")) {
        } else {
            restaurantType = "";
        }

        String pLocationName;
        // A changed filterText is sent and remembered. Example: lastLocation "" and filterText
        // "North" sends "North". A later call with filterText still "North" sends the caller's
        // locationName instead.
        if (!((MainActivity) activity).filterText.equals(lastLocation)) {
            lastLocation = ((MainActivity) activity).filterText;
            pLocationName = lastLocation;
        } else {
            pLocationName = locationName;
        }

        // The postal banner shows whenever lastLocation is non-empty, even when locationName was
        // sent instead.
        if (lastLocation.equals("")) {
            postalResultLayout.setVisibility(View.GONE);
        } else {
            postalResultText.setText("Showing result in " + lastLocation);
            postalResultLayout.setVisibility(View.VISIBLE);
        }

        Log.e("fdf", "userId : " + userId);
        Log.e("fd", "categoryID : " + categoryId);
        Log.e("fd", "location : " + pLocationName);
        Log.e("df", "latitude : " + pLatitude);
        Log.e("fd", "longitude : " + pLongitude);
        Log.e("fd", "postcode : " + postcode);
        Log.e("dfd", "restauranttype : " + restaurantType);
        Log.e("fd", "ActiveDeals : " + onlyShowDeals);
        Log.e("dfd", "PickupNow : " + pickUpNow);
        Log.e("df", "suburb1 : " + suburb1);
        Log.e("df", "suburb2 : " + suburb2);
        Log.e("df", "suburb3 : " + suburb3);
        Log.e("dfd", "latitude ### longitude # sururb3: " + pLatitude + "###" + pLongitude + "###" + suburb3);
        Log.e("df", "BuildConfig.VERSION_NAME : 3.6");
        Log.e("fd", "pickupFromTime : " + pickupFromTime);
        Log.e("fdf", "pickupToTime : " + pickupToTime);
        Log.e("fdf", "StateeeCode : " + stateCode);

        // Old markers go before the response adds new ones. googleMap must already be set by
        // onMapReady.
        googleMap.clear();

        if (itemClickLayout.getVisibility() == View.VISIBLE) {
            itemClickLayout.setVisibility(View.GONE);
            disableView.setVisibility(View.GONE);
        }

        Log.e("xcx", "stateeeCode 3 : " + stateCode);

        // NearbyCallback dismisses this loader on both success and error.
        if (loader != null) {
            loader.show("Loading");
        }

        // One argument joins latitude, longitude and suburb3 with ###. With latitude 1.5,
        // longitude 2.5 and an empty suburb3 it is "1.5###2.5###". The version is always sent as
        // "3.6".
        BaseApplication.getApplication().getApiService().getMapDeals(userId, secretKey, authToken, categoryId,
                pLocationName,
                pLatitude,
                pLongitude,
                postcode,
                restaurantType,
                onlyShowDeals,
                pickUpNow,
                suburb1,
                suburb2,
                suburb3,
                pLatitude + "###" + pLongitude + "###" + suburb3,
                "3.6",
                pickupFromTime,
                pickupToTime,
                stateCode).enqueue(new NearbyCallback(this, activity));

    }


    /**
     * Reads the tracker position when no position is known yet (latitude 0). It loads deals 800 ms
     * later only if there is a network; otherwise it shows the no-internet layout.
     */
    void checkGpsAndLoad() {
        if (gpsTracker.canGetLocation()) {
            // Stored coordinates, such as a fix from the location client, take priority over the
            // tracker unless latitude is exactly 0.0.
            if (gpsTracker.canGetLocation() && latitude == 0.0) {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
            }

            if (AppUtils.isNetworkAvailable(activity)) {
                // new Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new DealsRequestRunnable(this), 800);

            } else {
                noLocationLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            // Without a tracker fix nothing is loaded and no layout changes.
            Log.d("MapFragment", "GPS Tracker can't get location");
        }
    }

    /**
     * Only fine location counts here, whereas the other checks in this class accept either fine or
     * coarse.
     */
    private boolean hasFineLocationPermission() {
        int location = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);

        return location == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs a location-settings check, whose result goes to LocationResolutionListener. It then
     * copies the last known fix into latitude and longitude without moving the camera.
     */
    private void startLocationUpdates() {

        // Either fine or coarse permission is enough to continue.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationRequest locationRequest = LocationRequest.create();
        // Priority 100 is high accuracy, with a 30 s interval and a 5 s fastest interval.
        locationRequest.setPriority(100);
        locationRequest.setInterval(30000L);
        locationRequest.setFastestInterval(5000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new LocationResolutionListener(this));

        // getLastLocation returns null when no fix is cached, and the coordinates then keep their
        // previous values.
        Location mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (mCurrentLocation != null) {
            longitude = mCurrentLocation.getLongitude();
            latitude = mCurrentLocation.getLatitude();
            Log.d(logTag, "latitude location not null [" + latitude + " ]");
            Log.d(logTag, "longitude location not null [" + longitude + " ]");
        } else
            Log.d(logTag, "Else location Null");
    }

    /**
     * Differs from startLocationUpdates in two ways. It passes the settings result to
     * CurrentLocationResolutionListener, and when a fix exists it moves the camera there.
     */
    void loadCurrentLocation() {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setInterval(30000L);
        locationRequest.setFastestInterval(5000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build()).setResultCallback(new CurrentLocationResolutionListener(this));

        Location mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (mCurrentLocation != null) {
            longitude = mCurrentLocation.getLongitude();
            latitude = mCurrentLocation.getLatitude();
            Log.d(logTag, "latitude location not null [" + latitude + " ]");
            Log.d(logTag, "longitude location not null [" + longitude + " ]");
            moveCameraToLocation();
        } else
            Log.d(logTag, "Else location Null");
    }

    /**
     * Draws a 10 km circle at the stored point and zooms the camera to fit it. It also turns on
     * the my-location layer and its button.
     */
    private void moveCameraToLocation() {
        LatLng latLng = new LatLng(latitude, longitude);
        Log.d(logTag, "latitude [" + latitude + " ]");
        Log.d(logTag, "longitude [" + longitude + " ]");
        // For showing a move to my location button

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The location client can connect before getMapAsync has delivered the map.
        if (googleMap == null) {
            return;
        }

        // The zoom is the integer part of 16 − log2(radius / 500). With 10000, the ratio is 20 and
        // log2 20 ≈ 4.32, so 16 − 4.32 = 11.68 truncates to 11.
        float zoomLevel;
        double radius = 10000.0;// This is actually radius, NOT diameter :D

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(latLng);
        circleOptions.radius(radius);
        // A stroke color of 0 is fully transparent, so the circle is used only to size the zoom.
        circleOptions.strokeColor(0);

        // Zoom level that fits the circle's radius
        zoomLevel = (int) (16 - Math.log(googleMap.addCircle(circleOptions).getRadius() / 500d) / Math.log(2));

        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));

    }

    /**
     * Opens the system app-details screen for the package com.jallemex. FLAG_ACTIVITY_NEW_TASK
     * starts it in its own task.
     */
    void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.jallemex", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map, container, false);

        // activity and loader come first because almost every later call uses them.
        activity = getActivity();
        loader = new LoadingDialog(activity);

        // The client is only built here; onStart connects it.
        buildApiClient();
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
        resumed = true;

        // A stored user_id selects the saved credentials. Otherwise the string resources are used
        // with user id "0".
        if (!AppUtils.getPreference(activity, "user_id", "").equalsIgnoreCase("")) {
            secretKey = AppUtils.getPreference(activity, "secret_key", "");
            authToken = AppUtils.getPreference(activity, "auth_token", "");
            userId = AppUtils.getPreference(activity, "user_id", "");
        } else {
            secretKey = getString(R.string.SecretKey);
            authToken = getString(R.string.AuthToken);
            userId = "0";
        }

        gpsTracker = new LocationHelper(activity);
        mapView = v.findViewById(R.id.mapView);
        // MapView needs the fragment lifecycle forwarded to it. onCreate is called here, and
        // onStart, onResume, onPause, onStop and onDestroy are called in the matching callbacks.
        mapView.onCreate(savedInstanceState);

        contentLayout = v.findViewById(R.id.linearLay);
        postalResultLayout = v.findViewById(R.id.linearPostalResultText);
        itemClickLayout = v.findViewById(R.id.constraintLay_Click);
        clickLayout = v.findViewById(R.id.linearLay_Click);
        disableView = v.findViewById(R.id.viewDisable);
        noInternetLayout = v.findViewById(R.id.linearNoInternet);
        retryText = v.findViewById(R.id.txtRetry);

        noLocationLayout = v.findViewById(R.id.linearNoLocation);
        itemImage = v.findViewById(R.id.imgItemImage);
        itemNameText = v.findViewById(R.id.txtItemName);
        itemLeftText = v.findViewById(R.id.txtItemLeft);
        itemTypeText = v.findViewById(R.id.txtItemType);
        pickUpTimeText = v.findViewById(R.id.txtItemPickUpTime);
        distanceText = v.findViewById(R.id.txtItemDistance);
        originalPriceText = v.findViewById(R.id.txtOriginalPrice);
        discountedPriceText = v.findViewById(R.id.txtDiscountedPrice);

        postalResultText = v.findViewById(R.id.txtResultPostal);
        postalClearText = v.findViewById(R.id.txtPostalClear);

        bottomList = v.findViewById(R.id.recyclerMapBottom);
        closeLayout = v.findViewById(R.id.relativeClose);
        borderView = v.findViewById(R.id.viewBorder);
        closeText = v.findViewById(R.id.txtClose);
        resultLayout = v.findViewById(R.id.constraintLay_Click2);

        closeLayout.setVisibility(View.GONE);
        borderView.setVisibility(View.GONE);

        retryText.setOnClickListener(new ReloadClickListener(this));

        postalClearText.setOnClickListener(new ClearFilterClickListener(this));

        mapView.onResume();
        requestLocationPermission();
        // onMapReady runs later, when the map is delivered.
        mapView.getMapAsync(this);
        try {
            MapsInitializer.initialize(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Below M, permissions are granted at install, so the load starts directly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasFineLocationPermission()) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMS_REQUEST_CODE);
            } else {
                checkGpsAndLoad();
            }
        } else {
            checkGpsAndLoad();
        }

        // onHiddenChanged reloads on an apply only after isApplyFilterDiscoverClicked is set
        // again, as ApplyFilterListener does.
        AppUtils.isApplyFilterClicked = false;
        AppUtils.isApplyFilterDiscoverClicked = false;

        bindFilterButton();

        return v;
    }

    /**
     * When the fragment is shown again, it rebinds the shared filter icon and closes the item
     * panel. It reloads if a filter was applied on the discover screen, or if filterText differs
     * from lastLocation. When hidden, it suppresses in-app messages and clears resumed.
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {

        if (!isHidden) {

            Log.e("df", "aaaaa Util.isApplyFilterDiscoverClicked Map Hidden Screen : " + AppUtils.isApplyFilterDiscoverClicked);

            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
            bindFilterButton();

            if (itemClickLayout.getVisibility() == View.VISIBLE) {
                itemClickLayout.setVisibility(View.GONE);
                disableView.setVisibility(View.GONE);
            }

            if (AppUtils.isApplyFilterDiscoverClicked) {
                // The flag is cleared before loading, so one apply causes one reload.
                AppUtils.isApplyFilterDiscoverClicked = false;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (!hasFineLocationPermission()) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMS_REQUEST_CODE);

                    } else {
                        checkGpsAndLoad();
                    }
                } else {
                    checkGpsAndLoad();
                }
            } else {

                // An unchanged filterText leaves the current markers in place.
                if (((MainActivity) activity).filterText.equals(lastLocation)) {

                } else {
                    checkGpsAndLoad();
                }

            }
        } else {
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
            resumed = false;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Runs once the client connected in onStart is ready.
        if (resumed) {
            loadCurrentLocation();
        } else {
            startLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        if (permsRequestCode == PERMS_REQUEST_CODE) {
            // Only the first result is read. An empty array, as when the request is interrupted,
            // changes nothing.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // onMapReady skipped the location layer and marker taps without the grant.
                    mapView.getMapAsync(this);
                    checkGpsAndLoad();
                } else {
                    // On denial only the no-location layout stays visible.
                    noLocationLayout.setVisibility(View.VISIBLE);
                    noInternetLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check, so requestDeals can use it even without a
        // grant.
        this.googleMap = googleMap;
        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

        } catch (Exception e) {
            e.getMessage();
        }

        googleMap.setMyLocationEnabled(true);
        googleMap.setOnMarkerClickListener(this);

        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    /**
     * Collects every item whose parsed coordinates equal the marker position exactly, so several
     * items at one spot all appear. Items with an empty latitude or longitude are skipped.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        ArrayList<ProductListResponse.Product> bottomItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).getLatitude().equals("") && !items.get(i).getLongitude().equals("")) {
                LatLng location = new LatLng(Double.valueOf(items.get(i).getLatitude()),
                        Double.valueOf(items.get(i).getLongitude()));

                if (location.equals(marker.getPosition())) {
                    bottomItems.add(items.get(i));
                }
            }
        }

        try {
            if (bottomItems.size() > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                resultLayout.setVisibility(View.VISIBLE);
                // More than three items fix the list height at 360 dp; fewer wrap their content.
                // Example: 4 items give 360 dp with the close bar, 2 wrap with the close bar, and
                // 1 wraps without it.
                if (bottomItems.size() > 3) {
                    params.height = AppUtils.dpToPx(activity, 360);
                }
                if (bottomItems.size() > 1) {
                    closeLayout.setVisibility(View.VISIBLE);
                    borderView.setVisibility(View.VISIBLE);
                    // Closing detaches the adapter and hides the whole result panel.
                    closeText.setOnClickListener(v -> {
                        bottomList.setAdapter(null);
                        closeLayout.setVisibility(View.GONE);
                        borderView.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.GONE);
                    });
                } else {
                    closeLayout.setVisibility(View.GONE);
                    borderView.setVisibility(View.GONE);
                }
                bottomList.setLayoutParams(params);
                BottomSheetAdapter fragmentAdapter = new BottomSheetAdapter(activity, bottomItems);
                bottomList.setAdapter(fragmentAdapter);

            } else {
                resultLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false keeps the map's default marker handling, which centers the marker and
        // opens its info window.
        return false;
    }

    /**
     * Builds the location client without connecting it and registers this fragment for both the
     * connection and failure callbacks.
     */
    protected synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * filterIcon is static on MainActivity, so it is rebound here on create and each time this
     * fragment is shown.
     */
    private void bindFilterButton() {
        MainActivity.filterIcon.setOnClickListener(new MapFilterIconClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        resumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
        try {
            // A failing connect is only printed, and no location callback follows.
            apiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The title and filter icon change only while the map tab is selected; mapView.onResume
        // always runs.
        if (!(((MainActivity) activity).selectedTabId == R.id.tab_map)) {
            return;
        }
        ((MainActivity) activity).updateFilterIcon();
        MainActivity.mainTitle.setText(getResources().getString(R.string.txt_preview_map));
    }

    /**
     * Dexter checks fine location and passes the outcome to LocationPermissionListener with this
     * fragment.
     */
    private void requestLocationPermission() {

        Log.d(logTag, "StartLocation()");
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new LocationPermissionListener(this))
                .check();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Messages are suppressed again when the fragment goes away.
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
            mapView.onDestroy();
        } catch (Exception e) {
            e.getMessage();
        }

    }

}
