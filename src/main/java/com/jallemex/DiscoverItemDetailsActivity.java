/*
 * Shows the detail screen for one food deal and lets the user set a quantity and pickup slot
 * before opening the order screen. onCreate picks the credentials, either stored login values or
 * string-resource values with user id "0". It then either fetches the deal at once when opened
 * from a link, or takes the product, count and pickup list from intent extras. onResume binds an
 * existing product, or calls loadDiscoverDetails after a short delay. bindProduct fills the bound
 * layout and wires the click handlers, and onClick routes plus, minus and checkout taps. The
 * public static selection, cap and pickup-list fields are shared state that other code can read or
 * write. A Google API client connected in onStart and disconnected in onStop supplies the
 * coordinates sent with each request.
 */
package com.jallemex;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.jallemex.adapter.PickupTimeAdapter;
import com.jallemex.browse.DiscoverFragment;
import com.jallemex.databinding.ItemDetailBaseBinding;
import com.jallemex.model.DiscoverDetailsResponse;
import com.jallemex.model.ImageListResponse.ImageItem;
import com.jallemex.model.PickupTime;
import com.jallemex.model.ProductListResponse.Product;
import com.jallemex.model.BaseResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;
import com.jallemex.util.LoadingDialog;
import com.jallemex.util.LocationHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so bindProduct can pass this activity as the listener for plus,
 * minus, price and checkout. The GoogleApiClient callbacks let a successful connection trigger
 * requestLocation.
 */
public class DiscoverItemDetailsActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    String logTag = "DiscoverItemDetails";
    /**
     * True from onCreate until onDestroy. It is static, so it reflects whether an instance has
     * been created and not yet destroyed, not which one.
     */
    public static Boolean isActive = false;
    Context context;
    LoadingDialog loader;
    LinearLayout filterOverlay;
    ItemDetailBaseBinding binding;
    /**
     * Credentials for the details request, filled in onCreate. reloadServings and the favourite
     * calls read preferences again instead of using these fields.
     */
    String secretKey = "", authToken = "", userId = "", discoverId = "";
    MixpanelAPI mixpanel;
    private TextView retryButton;
    /**
     * Product passed in through the "productDetail" extra. onCreate copies it into product.
     */
    Product productDetail = null;
    /**
     * Id of the slot chosen in the pickup dialog, where the empty string means nothing is chosen.
     * It is cleared in onCreate and each time the dialog opens, and Apply refuses to continue
     * while it is empty.
     */
    public static String selectedPickupTime = "";
    /**
     * A non-zero value caps the plus button, and hideFilterDialog trims the shown count down to
     * it. At 0, the plus button is capped by the product's remaining quantity instead. This class
     * only resets it to 0, on back and on destroy.
     */
    public static int maxQuantity = 0;
    LocationHelper locationHelper;
    String stateCode = "";
    private GestureDetector gestureDetector;
    /**
     * Count from the "CounT" extra. When it is positive, bindProduct shows it instead of the count
     * already in the layout.
     */
    int quantity = 0;
    /**
     * From the "position" extra, with -1 when absent. Each ProductObservable copies it when
     * constructed.
     */
    int position = -1;
    double checkoutAmount = 0;
    PickupTimeAdapter filterAdapter;
    public static String selectedPickupTimeDetails = "";
    /**
     * The deal on screen, taken from extras or replaced by the details response. bindProduct,
     * checkout, the servings call and the favourite calls all dereference it, so it must be set
     * before any of them runs.
     */
    public Product product;
    public Product currentProduct;
    /**
     * Pickup slots for the current deal. onCreate sets it to an empty list, then the extras may
     * replace it, possibly with null. checkout skips the dialog only when the list holds exactly
     * one slot.
     */
    public static ArrayList<PickupTime> pickupList;
    private GoogleApiClient apiClient;
    /**
     * Pickup text from extras. If it is still null after a details response, it takes the
     * product's pickup times.
     */
    String pickUpTimes;
    String mapFrg;
    LinearLayout noInternetLayout;
    LinearLayout topPanel;
    /**
     * Start at 0.0 and change only when requestLocation finds a last known location. They are sent
     * to the API as strings, for example "0.0" before any fix.
     */
    double latitude = 0.0, longitude = 0.0;
    List<ImageItem> imageList = new ArrayList<>();

    /**
     * Starts a ReverseGeocodeThread for the given coordinates. Both callers enqueue their API
     * request right after this, passing whatever stateCode holds at that moment.
     */
    private void refreshLocation(double latitude, double longitude) {
        new ReverseGeocodeThread(DiscoverItemDetailsActivity.this, latitude, longitude).start();
    }

    /**
     * Static so any activity can close the soft keyboard. It passes flags 0 to
     * hideSoftInputFromWindow.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * First enforces the cap: when maxQuantity is set and the shown count exceeds it, the count
     * and total are rewritten. For example, cap 3, count 5 and price 4.50 give "3" and "$13.50".
     * Then the overlay fades out over 120 ms, and the dialog is dismissed only after the fade
     * ends.
     */
    void hideFilterDialog(Dialog dlg) {
        if (maxQuantity != 0) {
            // The shown count is parsed as an integer, so non-numeric text in txtItemCount throws
            // NumberFormatException here.
            if (maxQuantity < Integer.parseInt(binding.txtItemCount.getText().toString())) {
                binding.txtItemCount.setText("" + maxQuantity);
                Double val = Double.valueOf(product.getDiscountPrice()) * maxQuantity;
                binding.itemPrice.setText("$" + String.format("%.2f", val));
            }
        }
        // The overlay is hidden at once, and the alpha animation that follows only drives the
        // timing of the dismissal.
        filterOverlay.setVisibility(View.INVISIBLE);
        filterOverlay.animate().alpha(0.0f).setDuration(120).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Dismissal waits for the fade, so the dialog stays attached for the 120 ms of the
                // animation.
                dlg.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Builds a two-button alert. Login opens LoginActivity with the extra "Activity" set to
     * "Discover", and Cancel has an empty handler, so it only closes the alert.
     */
    void showLoginDialog(final Context ctx) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
        alertDialogBuilder.setMessage("You are not logged in, please login/signup to perform this action.");
        alertDialogBuilder.setPositiveButton("Login",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(DiscoverItemDetailsActivity.this, LoginActivity.class);
                        intent.putExtra("Activity", "Discover");
                        startActivity(intent);
                    }
                }).setNeutralButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        // The message view exists only after show(), so the colour and font are applied after it.
        alertDialog.show();
        Typeface myFont = androidx.core.content.res.ResourcesCompat.getFont(ctx, R.font.lineto_regular);
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
        messageText.setTextColor(Color.parseColor("#575757"));
        messageText.setTypeface(myFont);
    }

    /**
     * Fills every view from the given product and sets all click listeners. onResume and the
     * details response both call it, so each call reassigns the same listeners to the latest
     * product.
     */
    void bindProduct(final Product product) {
        // Glide loads the image only for a non-empty path, using the same drawable as placeholder
        // and error image, cropped to fill.
        if (product.getImageFile() != null && !TextUtils.isEmpty(product.getImageFile())) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(product.getImageFile());
            requestBuilder.apply(new RequestOptions().error(R.drawable.back_gray).placeholder(R.drawable.back_gray).centerCrop());
            requestBuilder.into(binding.imgProduct);
        }
        binding.txtDiscountedOffer.setText(String.valueOf(product.getDiscount()));
        binding.txtItemLeft.setText(product.getRemainingQty() + " SERVING(S) LEFT");
        binding.txtItemName.setText(product.getBusinessName());
        try {
            // Moves the first ", " onto a new line, so "9 AM, 5 PM, 7 PM" becomes "9 AM,\n5 PM, 7
            // PM". Any exception, such as null pickup times, is printed and the label keeps its
            // previous text.
            String result = product.getPickupTimes().replaceFirst(", ", ",\n");
            binding.txtItemPickUpTime.setText("Pickup Time: " + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.txtOriginalPrice.setText(String.valueOf(product.getOriginalPrice()));
        // ORs the strike-through flag into the existing paint flags so the other flags are kept.
        binding.txtOriginalPrice.setPaintFlags(binding.txtOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.txtDiscountedPrice.setText("$" + product.getDiscountPrice());
        // A positive count from extras takes priority. For example, quantity 2 and price 3.25 give
        // "2" and "$6.50".
        if (quantity > 0) {
            Log.d(logTag, "Discover Details");
            if (quantity >= 1) {
                binding.txtItemCount.setText(String.valueOf(quantity));
                Double val = Double.valueOf(product.getDiscountPrice()) * quantity;
                binding.itemPrice.setText("$" + String.format("%.2f", val));
            }
        } else {
            // Without a passed count, the count already in the layout is reused and the total
            // recomputed from it. A count below 1 leaves both views unchanged.
            int q = Integer.parseInt(binding.txtItemCount.getText().toString());
            if (q >= 1) {
                binding.txtItemCount.setText(String.valueOf(q));
                Double val = Double.valueOf(product.getDiscountPrice()) * q;
                binding.itemPrice.setText("$" + String.format("%.2f", val));
            }
        }
        binding.txtAddress.setText(product.getLocation());
        // The description is rendered as HTML into the text view, and the same markup is also
        // loaded into the web view below.
        Spanned htmlString = Html.fromHtml(product.getDescription());
        binding.txtItemDesc.setText(htmlString);
        // Wraps the description in a page whose @font-face rule loads fonts/lineto_light.ttf and
        // applies it to the common text tags.
        String htmlStr = "<html> <head> <style> @font-face {\n" +
                "    font-family: \"CustomFont\";\n" +
                "    src: url('fonts/lineto_light.ttf');\n" +
                "}\n\n" +
                "html,body,p,b,i,u,ol,ul,strong,li {\n" +
                "  font-family: CustomFont;\n" +
                "  -webkit-text-size-adjust: 100%;\n" +
                "} </style> </head> <body>" + product.getDescription() + "</body> </html>";
        // A transparent background lets the layout behind the page show through.
        binding.webViewItemDesc.setBackgroundColor(Color.TRANSPARENT);
        binding.webViewItemDesc.loadDataWithBaseURL("file:///android_asset/", htmlStr, "text/html", "UTF-8", null);
        binding.webViewItemDesc.setClickable(false);
        binding.webViewItemDesc.setLongClickable(false);
        binding.webViewItemDesc.setFocusable(false);
        binding.imgPlus.setOnClickListener(this);
        binding.imgMinus.setOnClickListener(this);
        binding.txtCheckOut.setOnClickListener(this);
        binding.itemPrice.setOnClickListener(this);
        // The back arrow closes this screen with finish() and records no tracking event, unlike
        // the system back key.
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Any non-zero flag shows the filled icon. A zero flag leaves whatever icon is already
        // set, so this step never switches back to the outline icon.
        if (product.getIsFavourite() != 0) {
            binding.imgSaved.setImageResource(R.drawable.ic_save_fill);
            binding.imgSaved.setColorFilter(Color.parseColor("#ff8800"));
        }
        // Remaining quantity picks the sold-out tag and the checkout background. checkout also
        // returns without action when the quantity is zero or below.
        if (product.getRemainingQty() > 0) {
            binding.imgItemTag.setVisibility(View.GONE);
            binding.linearCheckout.setBackgroundResource(R.drawable.back_gredient);
        } else {
            binding.imgItemTag.setVisibility(View.VISIBLE);
            binding.linearCheckout.setBackgroundColor(Color.parseColor("#c8c7cc"));
        }
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(this, R.font.lineto_regular);

        ChipCloud chipCloud = (ChipCloud) findViewById(R.id.chip_cloud);
        // An empty food-items string skips building the chips.
        if (product.getFoodItems().length() != 0) {
            // Labels are split on bare commas with no trimming, so "Rice, Beans" gives the chips
            // "Rice" and " Beans".
            String[] foodItemLabels = product.getFoodItems().split(",");
            ChipCloud.Configure chipCloudBuilder = new ChipCloud.Configure();
            chipCloudBuilder.chipCloud(chipCloud);
            chipCloudBuilder.selectedColor(Color.parseColor("#ededed"));
            chipCloudBuilder.selectedFontColor(Color.parseColor("#575757"));
            chipCloudBuilder.deselectedColor(Color.parseColor("#ededed"));
            chipCloudBuilder.deselectedFontColor(Color.parseColor("#575757"));
            chipCloudBuilder.labels(foodItemLabels);
            // MULTI mode lets several chips be toggled. Selected and deselected colours are
            // identical, so toggling does not change how a chip looks.
            chipCloudBuilder.mode(ChipCloud.Mode.MULTI);
            chipCloudBuilder.allCaps(false);
            chipCloudBuilder.typeface(typeface);
            chipCloudBuilder.gravity(com.adroitandroid.chipcloud.FlowLayout.Gravity.LEFT);
            chipCloudBuilder.textSize(getResources().getDimensionPixelSize(R.dimen.default_textsize));
            chipCloudBuilder.verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing));
            chipCloudBuilder.minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing));
            chipCloudBuilder.build();
        }
        // Map and save taps are handed to separate listener classes along with this activity and
        // the product being bound.
        binding.linMap.setOnClickListener(new MapDirectionsClickListener(this, product));

        binding.imgSaved.setOnClickListener(new DiscoverActionClickListener(this, product));
    }

    /**
     * Shows the loader unless a pull-to-refresh spinner is already visible, so only one progress
     * indicator appears. It starts a reverse geocode, then enqueues the details call with the
     * coordinates as strings and the current stateCode.
     */
    final void loadDiscoverDetails(String userId, String secretKey, String authToken, String productId) {
        if (!binding.swipeRefresh.isRefreshing()) {
            loader.show(getResources().getString(R.string.loading));
        }
        Log.d(logTag, "latitude [" + latitude + " ]");
        Log.d(logTag, "longitude [" + longitude + " ]");
        refreshLocation(latitude, longitude);
        BaseApplication.getApplication().getApiService().getDiscoverDetails(userId, secretKey, authToken, productId,
                String.valueOf(latitude), String.valueOf(longitude), stateCode).enqueue(new Callback<DiscoverDetailsResponse>() {

            @Override
            public void onResponse(Call<DiscoverDetailsResponse> call, Response<DiscoverDetailsResponse> response) {
                // Both callbacks stop the refresh spinner and dismiss the loader first, so neither
                // indicator stays up whatever the outcome.
                DiscoverItemDetailsActivity.this.binding.swipeRefresh.setRefreshing(false);
                loader.dismiss();
                // An unsuccessful HTTP status or a null body falls through silently, leaving only
                // the hidden loader.
                if (response.isSuccessful() && response.body() != null) {
                    // The response code is compared as the string "200". Any other code shows the
                    // server's message and code in an error dialog.
                    if ("200".equals(response.body().getResponseCode())) {
                        // The server's copy replaces product, so later checkout and favourite
                        // calls use it.
                        product = response.body().getFoodDetail();
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        bindProduct(product);
                        // As for a deal passed in (onResume): its pickup slots, needed for checkout.
                        if (product.getRemainingQty() > 0 && (pickupList == null || pickupList.size() == 0)) {
                            reloadServings();
                        }
                        // Fills pickUpTimes only when the extras did not set it. The link path
                        // leaves it null.
                        if (pickUpTimes == null) {
                            pickUpTimes = product.getPickupTimes();
                        }
                    } else {
                        new ErrorDialogHelper().showErrorDialog(DiscoverItemDetailsActivity.this, response.body().getMessage(), response.body().getResponseCode());
                    }
                }
            }

            @Override
            public void onFailure(Call<DiscoverDetailsResponse> call, Throwable t) {
                DiscoverItemDetailsActivity.this.binding.swipeRefresh.setRefreshing(false);
                loader.dismiss();
                String err = "";
                // Retrofit reports transport problems as IOException, which maps to the network
                // message. Anything else, such as a response that cannot be parsed, maps to the
                // conversion message.
                if (t instanceof IOException) {
                    err = getResources().getString(R.string.network_error);
                } else {
                    err = getResources().getString(R.string.conversion_error);
                }
                new ErrorDialogHelper().showErrorDialog(DiscoverItemDetailsActivity.this, err, "");
            }
        });
    }

    /**
     * Nothing happens at zero or fewer servings. Without a stored user id, the login alert is
     * shown instead. With a user id, a null list or any size other than one opens the pickup
     * dialog, and a single slot goes straight to the order screen.
     */
    private void checkout() {
        if (product.getRemainingQty() <= 0) {
            return;
        }
        if (!AppUtils.getPreference(this, "user_id", "").equalsIgnoreCase("")) {
            if (DiscoverItemDetailsActivity.pickupList == null || DiscoverItemDetailsActivity.pickupList.size() != 1) {
                showPickupFilter(DiscoverItemDetailsActivity.pickupList);
            } else {
                // Clears the fragment's static selectedProduct before leaving for the order
                // screen.
                DiscoverFragment.selectedProduct = null;
                if (!AppUtils.getPreference(this, "user_id", "").equalsIgnoreCase("")) {
                    if (product.getRemainingQty() > 0) {
                        try {
                            JSONObject props = new JSONObject();
                            props.put("device", "Android");
                            // The tracking call sits in its own try block, so a JSONException is
                            // swallowed and checkout still proceeds.
                            mixpanel.track("CheckOut_Click", props);
                        } catch (JSONException e) {
                            e.getMessage();
                        }
                        // The order screen receives the product, the total text as shown (for
                        // example "$6.50"), the discover id, the only slot's id, empty slot
                        // details and the count.
                        Intent intent = new Intent(context, YourOrderActivity.class);
                        intent.putExtra("ProductDetailS", product);
                        intent.putExtra("CheckOuT", binding.itemPrice.getText().toString());
                        intent.putExtra("discoverID", discoverId);
                        intent.putExtra("pickUpTime", String.valueOf(pickupList.get(0).getPickupTimeId()));
                        intent.putExtra("pickUpTimeDetails", "");
                        // Commas are removed before parsing, so "1,000" becomes 1000.
                        intent.putExtra("CounT", Integer.parseInt(binding.txtItemCount.getText().toString().replace(",", "")));
                        startActivity(intent);
                    } else {
                        ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper();
                        errorDialogHelper.showErrorDialog(context, "There is no servings left, please try again tomorrow.", "200");
                    }
                } else {
                    showLoginDialog(context);
                }
            }
        } else {
            showLoginDialog(context);
        }
    }

    /**
     * Refreshes only the pickup slots from the servings call; PickupTimesCallback fills the shared
     * pickupList.
     */
    final void reloadServings() {
        // Credentials are read from preferences here rather than from the fields. For a guest,
        // userId is therefore "" instead of the "0" set in onCreate.
        String authToken = AppUtils.getPreference(DiscoverItemDetailsActivity.this, "auth_token", "");
        String secretKey = AppUtils.getPreference(DiscoverItemDetailsActivity.this, "secret_key", "");
        String userId = AppUtils.getPreference(DiscoverItemDetailsActivity.this, "user_id", "");
        // Requires product to be non-null, since its id is sent with the servings request.
        String productId = String.valueOf(product.getProductId());
        refreshLocation(latitude, longitude);
        BaseApplication.getApplication().getApiService().getProductServings(userId, secretKey, authToken, productId,
                stateCode).enqueue(new PickupTimesCallback(this, context));
    }

    private void requestLocation() {
        // Returns unless fine or coarse location is already granted. No permission request is made
        // here, so the coordinates then keep their previous values.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        final LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        // The 30 s interval and 5 s fastest interval only describe the request used in the
        // settings check; no location updates are subscribed.
        locationRequest.setInterval(30000L);
        locationRequest.setFastestInterval(5000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        // The settings result only logs success. Other status codes are ignored and no resolution
        // is started.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                if (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS) {
                    Log.i(logTag, "All location settings are satisfied.");
                }
            }
        });
        // Reads the cached last fix synchronously. It can be null when there is no recent fix, and
        // the coordinates are then left unchanged, so they stay 0.0 on first use.
        Location loc = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (loc != null) {
            longitude = loc.getLongitude();
            latitude = loc.getLatitude();
            Log.d(logTag, "latitude location not null [" + latitude + " ]");
            Log.d(logTag, "longitude location not null [" + longitude + " ]");
        } else {
            Log.d(logTag, "Else location Null");
        }
    }

    /**
     * Saves the deal as a favourite; FavouriteStatusCallback fills the icon and sets IsFavourite.
     */
    final void addToFavourites() {
        // Shows the loader and sends the current product id with fresh preference credentials. The
        // response and the icon change are handled by FavouriteStatusCallback.
        loader.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().addFavourite(AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""),
                AppUtils.getPreference(this, "auth_token", ""), String.valueOf(product.getProductId())).enqueue(new FavouriteStatusCallback(this, this));
    }

    /**
     * Sends the remove request with fresh preference credentials. Failures and non-"200" statuses
     * only dismiss the loader.
     */
    final void removeFromFavourites() {
        loader.show(getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().removeSavedItem(AppUtils.getPreference(this, "user_id", ""),
                AppUtils.getPreference(this, "secret_key", ""),
                AppUtils.getPreference(this, "auth_token", ""), String.valueOf(product.getProductId())).enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loader.dismiss();
                if (response != null && response.isSuccessful() && response.body() != null) {
                    // This call checks getStatusCode on BaseResponse, while the details call
                    // checks getResponseCode.
                    if ("200".equalsIgnoreCase(response.body().getStatusCode())) {
                        // The icon and flag flip from their current state: a flag of 0 becomes
                        // filled and 1, and a flag of 1 becomes outline and 0.
                        if (product.getIsFavourite() == 0) {
                            binding.imgSaved.setImageResource(R.drawable.ic_save_fill);
                            binding.imgSaved.setColorFilter(Color.parseColor("#ff8800"));
                            product.setIsFavourite(1);
                        } else {
                            binding.imgSaved.setImageResource(R.drawable.ic_save_border);
                            binding.imgSaved.setColorFilter(Color.parseColor("#575757"));
                            product.setIsFavourite(0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                loader.dismiss();
            }
        });
    }

    /**
     * Must run before onStart, which connects apiClient. onCreate calls it before inflating the
     * layout. The method is synchronized on the activity instance.
     */
    protected synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Reads the location once per connection. Since onStart reconnects, the coordinates
        // refresh each time the screen becomes visible again.
        requestLocation();
    }

    /**
     * Suspension and connection failure are ignored, so the coordinates keep their last values.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Records the slot id and a "from - to" label, for example "10:00 - 11:00", when a slot is
     * selected. A deselection leaves the last recorded values in place.
     */
    PickupTimeAdapter.OnPickupTimeListener filterListener = new PickupTimeAdapter.OnPickupTimeListener() {

        @Override
        public void onItemSelected(View v, PickupTime pickupTime, boolean isSelected) {
            if (isSelected) {
                selectedPickupTime = String.valueOf(pickupTime.getPickupTimeId());
                selectedPickupTimeDetails = pickupTime.getPickupFromTime() + " - " + pickupTime.getPickupToTime();
            }
        }
    };

    /**
     * Builds a full-screen pickup dialog and fades its overlay in over 250 ms. The close button,
     * the back key and an overlay tap all go through hideFilterDialog, while Apply moves on to the
     * order screen only once a slot is chosen.
     */
    protected void showPickupFilter(ArrayList<PickupTime> pickupItems) {
        // A null list opens nothing. An empty list still opens the dialog with no rows.
        if (pickupItems == null) return;
        final Dialog dlg = new Dialog(context, R.style.NewDialogFilter);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(R.layout.dialog_pickup_filter);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        TextView txtCloseFilter = (TextView) dlg.findViewById(R.id.txtClose);
        // The field is reassigned each time a dialog opens, so hideFilterDialog animates the
        // overlay of the latest dialog.
        filterOverlay = (LinearLayout) dlg.findViewById(R.id.linearTransparent);
        RecyclerView recycleFilterBottom = (RecyclerView) dlg.findViewById(R.id.recycleFilterBottom);
        Button txtApply = (Button) dlg.findViewById(R.id.txtApply);
        filterOverlay.animate().alpha(1.0f).setDuration(250).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        filterAdapter = new PickupTimeAdapter(context, pickupItems, filterListener);
        recycleFilterBottom.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycleFilterBottom.setAdapter(filterAdapter);
        // Cleared here so a choice made in an earlier opening cannot carry into this one.
        selectedPickupTime = "";
        selectedPickupTimeDetails = "";
        txtCloseFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing fades the dialog away without starting checkout. The tracking call sits
                // in its own try block and does not affect the close.
                hideFilterDialog(dlg);
                try {
                    JSONObject props = new JSONObject();
                    props.put("device", "Android");
                    mixpanel.track("Business_Filter_PickUptime_Apply_Click", props);
                } catch (JSONException e) {
                    e.getMessage();
                }
            }
        });
        dlg.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Only the back key's ACTION_DOWN is consumed. The matching up event and all other
                // keys return false and get default handling.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                    // Close the filter when the back button is pressed.
                    hideFilterDialog(dlg);
                    return true;
                }
                return false;
            }
        });
        filterOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFilterDialog(dlg);
            }
        });
        txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no slot chosen, a toast appears and the dialog stays open.
                if ("".equalsIgnoreCase(selectedPickupTime)) {
                    Toast.makeText(context, "Please Select pickup time.", Toast.LENGTH_LONG).show();
                } else {
                    // The dialog fades out while the same checks as checkout run again and the
                    // order screen starts.
                    hideFilterDialog(dlg);

                    DiscoverFragment.selectedProduct = null;
                    if (!AppUtils.getPreference(DiscoverItemDetailsActivity.this, "user_id", "").equalsIgnoreCase("")) {
                        if (product.getRemainingQty() > 0) {
                            try {
                                JSONObject props = new JSONObject();
                                props.put("device", "Android");
                                mixpanel.track("CheckOut_Click", props);
                            } catch (JSONException e) {
                                e.getMessage();
                            }

                            Intent intent = new Intent(context, YourOrderActivity.class);
                            intent.putExtra("ProductDetailS", product);
                            intent.putExtra("CheckOuT", binding.itemPrice.getText().toString());
                            intent.putExtra("discoverID", discoverId);
                            // Unlike the single-slot path, this passes the chosen slot id and its
                            // label from filterListener.
                            intent.putExtra("pickUpTime", String.valueOf(selectedPickupTime));
                            intent.putExtra("pickUpTimeDetails", selectedPickupTimeDetails);
                            intent.putExtra("CounT", Integer.parseInt(binding.txtItemCount.getText().toString().replace(",", "")));
                            startActivity(intent);
                        } else {
                            ErrorDialogHelper errorDialogHelper = new ErrorDialogHelper();
                            errorDialogHelper.showErrorDialog(context, "There is no servings left, please try again tomorrow.", "200");
                        }
                    } else {
                        showLoginDialog(context);
                    }
                }
            }
        });
        dlg.show();
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when it is not found.
     * onCreate uses it to size the relStatus spacer under the translucent status bar.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The swipe detector sees every touch first. When it consumes one, such as a right fling
        // that finishes the screen, the event is not passed on to the views.
        return (gestureDetector != null && gestureDetector.onTouchEvent(e)) || super.dispatchTouchEvent(e);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from started activities are only logged. Nothing else reacts to them.
        Log.d(logTag, "result [" + resultCode + " ]");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cap is reset after super.onBackPressed(), and the back event is then tracked.
        maxQuantity = 0;
        try {
            JSONObject props = new JSONObject();
            props.put("device", "Android");
            mixpanel.track("Business_Back_Click", props);
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * position is copied from the activity when each observable is constructed, not when it
     * notifies.
     */
    public class ProductObservable extends Observable {
        public int position = DiscoverItemDetailsActivity.this.position;

        public void notifyProduct(final Product product) {
            // java.util.Observable notifies observers only after setChanged, so the call order
            // here is required.
            setChanged();
            notifyObservers(product);
        }
    }

    /**
     * Plus raises the count by one, up to maxQuantity when that is set, or to the remaining
     * quantity otherwise, and only from a non-zero count. Minus stops at 1. For example, count 2,
     * remaining 3 and price 4.00 give 3 and "$12.00", and a further plus leaves 3.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.imgPlus:
                if (maxQuantity != 0) {
                    int quantity = Integer.parseInt(binding.txtItemCount.getText().toString());
                    if (quantity != 0 && quantity < maxQuantity) {
                        int p = quantity + 1;
                        binding.txtItemCount.setText(String.valueOf(p));
                        Double val = Double.valueOf(product.getDiscountPrice()) * p;
                        binding.itemPrice.setText("$" + String.format("%.2f", val));
                    }
                } else {
                    int quantity = Integer.parseInt(binding.txtItemCount.getText().toString());
                    if (quantity != 0 && quantity < product.getRemainingQty()) {
                        int p = quantity + 1;
                        binding.txtItemCount.setText(String.valueOf(p));
                        Double val = Double.valueOf(product.getDiscountPrice()) * p;
                        binding.itemPrice.setText("$" + String.format("%.2f", val));
                    }
                }
                break;
            case R.id.imgMinus:
                int quantity = Integer.parseInt(binding.txtItemCount.getText().toString());
                if (quantity > 1) {
                    int r = quantity - 1;
                    binding.txtItemCount.setText(String.valueOf(r));
                    Double val = Double.valueOf(product.getDiscountPrice()) * r;
                    binding.itemPrice.setText("$" + String.format("%.2f", val));
                }
                break;
            // Tapping the total and tapping checkout both run checkout.
            case R.id.itemPrice:
            case R.id.txtCheckOut:
                checkout();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity or its list
        // state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Suppresses Firebase in-app messages from this point on.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        context = DiscoverItemDetailsActivity.this;
        // The client is built here, and the first connection happens in onStart.
        buildGoogleApiClient();
        binding = DataBindingUtil.setContentView(DiscoverItemDetailsActivity.this, R.layout.activity_discover_item_details);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            // The translucent status flag lets the layout draw under the status bar. The relStatus
            // spacer below is sized to the bar's height to make room for it.
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        RelativeLayout.LayoutParams layoutPar = (RelativeLayout.LayoutParams) binding.relStatus.getLayoutParams();
        layoutPar.height = getStatusBarHeight();
        binding.relStatus.setLayoutParams(layoutPar);

        loader = new LoadingDialog(DiscoverItemDetailsActivity.this);
        gestureDetector = new GestureDetector(new DiscoverItemDetailsActivity.SwipeBackListener());
        isActive = true;
        selectedPickupTime = "";
        selectedPickupTimeDetails = "";
        // Resets the shared slot list so slots from an earlier deal are not reused. The extras
        // below may replace it.
        pickupList = new ArrayList<>();
        locationHelper = new LocationHelper(context);
        try {
            // Any exception from creating the tracking instance is swallowed.
            mixpanel = MixpanelAPI.getInstance(this, getResources().getString(R.string.minpanel_token));
        } catch (Exception e) {
            e.getMessage();
        }
        noInternetLayout = (LinearLayout) findViewById(R.id.linearNoInternet);
        topPanel = (LinearLayout) findViewById(R.id.topPanel);
        retryButton = (TextView) findViewById(R.id.txtRetry);


        // A stored user id selects the saved credentials. Otherwise the string-resource
        // credentials and user id "0" are used.
        if (!AppUtils.getPreference(DiscoverItemDetailsActivity.this, "user_id", "").equalsIgnoreCase("")) {
            secretKey = AppUtils.getPreference(DiscoverItemDetailsActivity.this, "secret_key", "");
            authToken = AppUtils.getPreference(DiscoverItemDetailsActivity.this, "auth_token", "");
            userId = AppUtils.getPreference(DiscoverItemDetailsActivity.this, "user_id", "");
        } else {
            secretKey = getString(R.string.SecretKey);
            authToken = getString(R.string.AuthToken);
            userId = "0";
        }
        // On the link path the id arrives as a string extra and is fetched right away. product
        // stays null until that response arrives, and onResume checks it.
        if (getIntent() != null && getIntent().hasExtra("FromLinkClick")) {
            discoverId = getIntent().getStringExtra("DiscoverID");
            loadDiscoverDetails(userId, secretKey, authToken, discoverId);
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // On the in-app path the id arrives as an int and is converted to a string, so a
                // missing id becomes "0".
                discoverId = String.valueOf(extras.getInt("DiscoverID", 0));
                quantity = extras.getInt("CounT", 0);
                pickUpTimes = extras.getString("pickUpTimes", "");
                mapFrg = extras.getString("MapFrg", "");
                position = extras.getInt("position", -1);
                // Strips "$" and commas before parsing, so "$1,234.50" becomes 1234.5. A missing
                // extra uses "$0.0", which becomes 0.0.
                checkoutAmount = Double.valueOf(extras.getString("CheckOuT", "$0.0").replace("$", "").replace(",", ""));
                // The list is replaced with whatever the extra holds, which is null when the key
                // is absent.
                pickupList = (ArrayList<PickupTime>) extras.getSerializable("pickupList");
                if (extras.getSerializable("productDetail") != null) {
                    productDetail = (Product) extras.getSerializable("productDetail");
                }
            }
            // A null productDetail leaves product null, so onResume fetches the details instead.
            product = productDetail;
        }
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns onResume directly, which checks the network again and takes
                // whichever path applies.
                onResume();
            }
        });
        // Pull-to-refresh is handled by DiscoverRefreshListener. loadDiscoverDetails checks that
        // spinner to decide whether to show its own loader.
        binding.swipeRefresh.setOnRefreshListener(new DiscoverRefreshListener(this));
        hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared flags before the activity goes away.
        isActive = false;
        maxQuantity = 0;
        super.onDestroy();
    }

    // Closes the screen on a horizontal swipe to the right.
    private class SwipeBackListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Rejects flings that drift more than 250 px vertically. It finishes on a rightward
            // move over 120 px with horizontal speed over 200 px/s. For example, a drift of 100, a
            // move of 150 and a speed of 400 closes the screen, while a leftward fling has a
            // negative move and does not.
            if (Math.abs(e1.getY() - e2.getY()) > 250.0f) {
                return false;
            }
            if ((e2.getX() - e1.getX() > 120.0f)
                    && Math.abs(velocityX) > 200.0f) {
                DiscoverItemDetailsActivity.this.finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // Only request code 1 is handled. On a grant it calls the product's mobile number, and any
        // other code is ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(Intent.ACTION_CALL);
                    i.setData(Uri.parse("tel:" + product.getMobile()));
                    // CALL_PHONE is checked again right before placing the call. Without it the
                    // method returns silently.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(i);
                } else {
                    Toast.makeText(this, "Permission Denied, You cannot access Call.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a network, a present product is bound and missing slots are fetched for a deal with
        // stock. With no product, the panels are hidden and the details load after 400 ms. Without
        // a network, the no-internet panel replaces the content.
        if (AppUtils.isNetworkAvailable(this)) {
            if (product != null) {
                currentProduct = product;
                binding.contentLayout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
                bindProduct(product);
                if (product.getRemainingQty() > 0) {
                    if ((DiscoverItemDetailsActivity.pickupList == null || DiscoverItemDetailsActivity.pickupList.size() == 0)) {
                        reloadServings();
                    }
                }
            } else {
                // While the first load runs, the no-internet and top panels and the content are
                // all hidden, and the content becomes visible again on a "200" response.
                noInternetLayout.setVisibility(View.GONE);
                topPanel.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadDiscoverDetails(userId, secretKey, authToken, discoverId);
                    }
                }, 400);
            }
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            topPanel.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        }
        // Disables the checkout area and re-enables it 400 ms later, so taps right after resuming
        // are ignored.
        binding.linearCheckout.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.linearCheckout.setEnabled(true);
            }
        }, 400);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Connection errors are printed and swallowed. The location simply stays at its last
            // values.
            apiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Disconnects while the screen is not visible. onStart reconnects, and that connection
        // triggers a new location read.
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns whether the swipe detector used the event that reached the activity itself.
        return gestureDetector.onTouchEvent(event);
    }
}
