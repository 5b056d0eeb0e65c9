/*
 * Shows the signed-in user's saved products. onResume, which also runs when the fragment is
 * unhidden, checks for the saved tab, a stored user id, the network and location permission. It
 * then calls loadWithLocation, which fills latitude and longitude and schedules loadProducts 70 ms
 * later. loadProducts sends the stored credentials and coordinates to the saved-products API, and
 * SavedListCallback fills the list or shows the empty or no-internet layout. A Google API client,
 * connected in onStart and disconnected in onStop, supplies the last known location through
 * onConnected.
 */
package com.jallemex.browse;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.MainActivity;
import com.jallemex.R;
import com.jallemex.model.ProductListResponse;
import com.jallemex.network.BaseApplication;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class SavedFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {
    com.jallemex.util.LoadingDialog loader;
    com.jallemex.util.LocationHelper locationHelper;
    LinearLayoutManager layoutManager;
    com.jallemex.adapter.SavedItemsAdapter adapter;
    List<ProductListResponse.Product> products = new ArrayList<>();
    Context context;
    String tag = "Saved";
    /**
     * Zero means no location yet. loadWithLocation copies the helper's coordinates only while
     * latitude is 0, so a fix stored by updateLocation is kept.
     */
    double latitude;
    double longitude;
    public static TextView retryText;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int locationRequestCode = 1111;
    com.jallemex.databinding.AbstractShimmerListBinding binding;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Static like retryText and the two layouts, so SavedListCallback sets their visibility
     * through the class. Each holds the view from the latest onCreateView.
     */
    public static RecyclerView recyclerView;
    public static LinearLayout noSavedLayout;
    public static LinearLayout noInternetLayout;
    private GoogleApiClient googleApiClient;
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    public SavedFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SavedFragment.
     */
    public static SavedFragment newInstance(String param1, String param2) {
        SavedFragment fragment = new SavedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loader and hides the list and empty layouts, then enqueues the saved-products
     * request. The request carries the stored user id, secret key and auth token (each empty when
     * unset), the given coordinates and the state abbreviation. SavedListCallback later sets
     * visibility again.
     */
    final void loadProducts(String lat, String lng) {
        if (loader != null) {
            loader.show("Loading");
        }

        SavedFragment.noSavedLayout.setVisibility(View.GONE);
        SavedFragment.recyclerView.setVisibility(View.GONE);

        BaseApplication.getApplication().getApiService().getSavedProducts(com.jallemex.util.AppUtils.getPreference(context, "user_id", ""),
                com.jallemex.util.AppUtils.getPreference(context, "secret_key", ""),
                com.jallemex.util.AppUtils.getPreference(context, "auth_token", ""),
                lat, lng,
                com.jallemex.util.AppUtils.stateAbbreviation).enqueue(new SavedListCallback(this, getActivity()));
    }

    /**
     * Reads the helper's location when updateLocation has set none yet (latitude still zero).
     */
    final void loadWithLocation() {
        if (locationHelper.canGetLocation()) {
            if (locationHelper.canGetLocation()) {
                if (latitude == 0) {
                    latitude = locationHelper.getLatitude();
                    longitude = locationHelper.getLongitude();
                }
            }

            // Handler() binds to the calling thread's looper. DelayedLoadRunnable reads latitude
            // and longitude only when it runs 70 ms later, so a location stored before then is
            // used.
            final Handler waitForLocation = new Handler();
            waitForLocation.postDelayed(new DelayedLoadRunnable(this), 70);
        }
        else {
            // The loader is dismissed and the helper's settings alert shown, and no request is
            // sent.
            loader.dismiss();
            locationHelper.showSettingsAlert();
        }
    }

    /**
     * Checks only fine location, while updateLocation accepts fine or coarse.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns with nothing changed unless fine or coarse location is granted. A null last location
     * from the fused provider also leaves latitude and longitude at their previous values.
     */
    private void updateLocation() {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    @Override
    public void onConnectionSuspended(int status) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    /**
     * Registers this fragment for connection and failure callbacks and adds the location services
     * API; the client is only built here and connects in onStart.
     */
    protected synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder apiClient = new GoogleApiClient.Builder(getActivity());

        apiClient.addConnectionCallbacks(this);
        apiClient.addOnConnectionFailedListener(this);
        apiClient.addApi(LocationServices.API);

        googleApiClient = apiClient.build();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Runs once the client connects; the coordinates it stores are read later by
        // loadWithLocation and DelayedLoadRunnable.
        updateLocation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved, container, false);
        View view = binding.getRoot();
        locationHelper = new com.jallemex.util.LocationHelper(getActivity());

        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.valueOf(true));
        // onResume and loadProducts use this context, so they depend on onCreateView having run
        // first.
        context = getActivity();
        buildGoogleApiClient();
        loader = new com.jallemex.util.LoadingDialog(getActivity());

        noInternetLayout = view.findViewById(R.id.linearNoInternet);
        retryText = view.findViewById(R.id.txtRetry);

        noSavedLayout = view.findViewById(R.id.linearNoSaved);
        recyclerView = view.findViewById(R.id.recycleSave);
        shimmerLayout = view.findViewById(R.id.relShimmer);

        retryText.setOnClickListener(new RefreshClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        Log.d(tag, "Destroy");

        // Removes every child of the activity's container view while this fragment's view is torn
        // down.
        ViewGroup vg = getActivity().findViewById(R.id.container);
        vg.removeAllViews();

        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            SavedFragment.noSavedLayout.setVisibility(View.GONE);
            SavedFragment.recyclerView.setVisibility(View.GONE);

            // onResume is called by hand here, so the load path runs whenever the fragment is
            // shown again; the paths that send no request take the loader down.
            loader.show("Loading");
            onResume();
        }
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.valueOf(true));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Loads only for this fragment's request code with the first result granted. A denial or
        // an empty result sends no request.
        if (requestCode == locationRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadWithLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early unless MainActivity reports the saved tab as selected, so nothing loads
        // while another tab is showing.
        if (((MainActivity) context).selectedTabId != R.id.tab_saved) return;

        MainActivity.mainTitle.setText(getResources().getString(R.string.txt_preview_saved));
        if (!com.jallemex.util.AppUtils.getPreference(getActivity(), "user_id", "").equalsIgnoreCase("")) {
            if (com.jallemex.util.AppUtils.isNetworkAvailable(getActivity())) {
                // Below API level 23 no runtime grant is needed, so the load goes ahead. Otherwise
                // it asks for fine location and waits for onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasLocationPermission()) {
                    loadWithLocation();
                }
                else {
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
                }
            }
            else {
                loader.dismiss();
                SavedFragment.noInternetLayout.setVisibility(View.VISIBLE);
                SavedFragment.recyclerView.setVisibility(View.GONE);
                SavedFragment.noSavedLayout.setVisibility(View.GONE);
            }
        }
        else {
            loader.dismiss();
            SavedFragment.noInternetLayout.setVisibility(View.GONE);
            SavedFragment.recyclerView.setVisibility(View.GONE);
            SavedFragment.noSavedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            googleApiClient.connect();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        Log.d(tag, "onStop");
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }
}
