/*
 * Shows the pickup order summary for one product: quantity, total price, address, phone and pickup
 * time, all seeded from intent extras in onCreate. The minus and plus buttons change the quantity
 * shown in txtItemCount and recompute the total from the product's discount price. Continue opens
 * ConfirmOrderActivity with the product, pickup time and count. Back returns to
 * DiscoverItemDetailsActivity with the current price and count. The item count text is the working
 * state: every handler parses it back rather than keeping its own counter.
 */
package com.jallemex;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.PickupItemBindingBase;
import com.jallemex.model.ProductListResponse.Product;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YourOrderActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    /**
     * Last computed total; it starts from the CheckOuT extra and is replaced on every quantity
     * change.
     */
    private Double checkOutTotal = 0.0;

    /**
     * Holds only the starting count from the intent; later changes live in txtItemCount, not here.
     */
    private Integer itemCount = 0;
    private com.jallemex.adapter.Selectable dataListener = new YourOrderListener(this);

    private String discoverId = "", pickUpTime = "";
    private Product productDetails;
    private GestureDetector gestureDetector;
    private LoadingDialog loadingDialog;
    private List<Object> items = new ArrayList<>();

    com.mixpanel.android.mpmetrics.MixpanelAPI analytics;
    private String pickUpTimeDetails="";

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        GestureDetector detector = this.gestureDetector;
        // The detector gets the first chance at each event, and normal dispatch runs only when it
        // is absent or does not consume the event.
        return ((detector != null) && (detector.onTouchEvent(event))) || (super.dispatchTouchEvent(event));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DiscoverItemDetailsActivity.class);
        intent.putExtra("productDetail", this.productDetails);
        intent.putExtra("CheckOuT", this.binding.txtDiscountedPrice.getText().toString());
        // Both values are parsed from text; parseInt throws NumberFormatException when discoverId
        // is empty, which is its default in onCreate.
        intent.putExtra("CounT", Integer.parseInt(this.binding.txtItemCount.getText().toString()));
        intent.putExtra("DiscoverID", Integer.parseInt(this.discoverId));
        intent.putExtra("MapFrg", "Map");
        intent.putExtra("pickupList", DiscoverItemDetailsActivity.pickupList);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.txtAddress:
                Intent mapIntent = null;
                // Without a location text the map is opened at the coordinates
                if(productDetails.getLocation()==null || productDetails.getLocation().equals("")){
                    String uri = "geo:"+productDetails.getLatitude()+","+productDetails.getLongitude()+
                            "?q="+productDetails.getLatitude()+","+productDetails.getLongitude()+"("+productDetails.getBusinessName()+")";
                    mapIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    mapIntent.setPackage("com.google.android.apps.maps");

                    // Returns without acting when no app resolves the map intent, since
                    // startActivity would throw ActivityNotFoundException.
                    if (mapIntent.resolveActivity(getPackageManager()) == null) {
                        return;
                    }
                }else{
                    // The location text becomes the search term of the map query.
                    String uri = "http://maps.google.co.in/maps?q="+Uri.encode(productDetails.getLocation());
                    mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    mapIntent.setPackage("com.google.android.apps.maps");

                }
                startActivity(mapIntent);

                break;
            case R.id.btnContinue:
                // Continue acts only for a count of at least one; a zero count does nothing.
                if (Integer.parseInt(this.binding.txtItemCount.getText().toString()) > 0) {
                    try {
                        JSONObject jsonObject=new JSONObject();
                        jsonObject.put("device","Android");
                        // A JSONException while building the event is ignored, so navigation below
                        // still happens.
                        analytics.track("CheckOut_Continue_Click",jsonObject);

                    }catch(JSONException ex){
                        ex.getMessage();
                    }
                    Intent intent = new Intent(this, ConfirmOrderActivity.class);
                    intent.putExtra("ProductDetailS", this.productDetails);
                    intent.putExtra("pickUpTime", this.pickUpTime);

                    intent.putExtra("ItemCounT", this.binding.txtItemCount.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.imgMinus:
                int i = Integer.parseInt(this.binding.txtItemCount.getText().toString());
                // Minus stops at 1; for example, a count of 3 at a discount price of 4.50 becomes
                // 2 and the total shows $9.00.
                if (i > 1) {
                    i--;
                    this.binding.txtItemCount.setText("" + i);
                    // The total is recomputed as count times discount price instead of being
                    // adjusted by one unit, so it cannot drift across clicks.
                    this.checkOutTotal = Double.valueOf(i * Double.valueOf(this.productDetails.getDiscountPrice()));


                    this.binding.txtDiscountedPrice.setText("$" + String.format("%.2f", this.checkOutTotal));
                }
                break;
            case R.id.imgPlus:
                i = Integer.parseInt(this.binding.txtItemCount.getText().toString());
                // Plus needs a nonzero count and stays within the remaining quantity; with 5
                // remaining, a count of 4 becomes 5 and then stops, and a count of 0 can never be
                // raised.
                if ((i != 0) && (i < this.productDetails.getRemainingQty().intValue())) {
                    i++;
                    this.binding.txtItemCount.setText("" + i);
                    this.checkOutTotal = Double.valueOf(i * Double.valueOf(this.productDetails.getDiscountPrice()));

                    this.binding.txtDiscountedPrice.setText("$" + String.format("%.2f", this.checkOutTotal));
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_your_order);
        loadingDialog = new LoadingDialog(this);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        analytics =com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(this,getResources().getString(R.string.minpanel_token));
        Bundle extras = getIntent().getExtras();
        this.productDetails = ((Product) getIntent().getSerializableExtra("ProductDetailS"));
        String tempItemPrice = getIntent().getExtras().getString("CheckOuT");
        // Strips the dollar sign and thousands separators so Double.valueOf can parse a value such
        // as "$1,234.50" as 1234.5.
        tempItemPrice = tempItemPrice.replace("$", ""); tempItemPrice = tempItemPrice.replace(",", "");
        this.checkOutTotal = Double.valueOf(tempItemPrice);
        // A missing CounT gives 0, which leaves both the plus button and Continue without effect.
        this.itemCount = Integer.valueOf(extras.getInt("CounT", 0));
        this.discoverId = getIntent().getExtras().getString("discoverID", "");
        pickUpTime = getIntent().getExtras().getString("pickUpTime", "");
        pickUpTimeDetails = getIntent().getExtras().getString("pickUpTimeDetails", "");

        this.binding.txtItemCount.setText(String.valueOf(this.itemCount));
        this.binding.txtItemName.setText(this.productDetails.getBusinessName());
        // The comma separator is added only when the street address is non-empty.
        this.binding.txtAddress.setText("Address:\n" + this.productDetails.getStreetAddress() + (this.productDetails.getStreetAddress().isEmpty() ? "" : ", ") + this.productDetails.getLocation());
        this.binding.txtAddress.setOnClickListener(this);
        this.binding.txtPhone.setText("Phone:\n" + this.productDetails.getBusinessPhone());


        // Prefers the pickUpTimeDetails extra and otherwise shows the product's from-to window.
        if(pickUpTimeDetails!=null && !TextUtils.isEmpty(pickUpTimeDetails)){
            this.binding.txtItemPickUpTime.setText("Pickup Time:\n" + pickUpTimeDetails);
        }else {
            this.binding.txtItemPickUpTime.setText("Pickup Time:\n" + this.productDetails.getPickupFromTime() + " - " + this.productDetails.getPickupToTime());
        }

        // Two decimals after a dollar sign, the same format the quantity buttons write, so
        // onBackPressed passes back text in one shape.
        this.binding.txtDiscountedPrice.setText("$" + String.format("%.2f", this.checkOutTotal));
        this.binding.imgMinus.setOnClickListener(this);
        this.binding.imgPlus.setOnClickListener(this);
        this.binding.btnContinue.setOnClickListener(this);
        this.binding.imgBack.setOnClickListener(new YourOrderBackClickListener(this));
        this.binding.imgPopup.setOnClickListener(new YourOrderDonationClickListener(this));
        this.binding.linearOzHarvest.setOnClickListener(new YourOrderOzHarvestClickListener(this));
        this.binding.linearSecondBite.setOnClickListener(new YourOrderSecondBiteClickListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        GestureDetector detector = this.gestureDetector;
        if (detector != null) {
            return detector.onTouchEvent(event);
        }
        // Without a detector every touch is reported as consumed.
        return true;
    }

    /**
     * Set in onCreate; every handler reads and writes the order state through its views.
     */
    PickupItemBindingBase binding;


}
