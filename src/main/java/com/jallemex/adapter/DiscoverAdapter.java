/*
 * RecyclerView adapter for the discover list. Drawing, counting and addItem all work on the static
 * items list, which every instance shares and which the click listeners also read by position.
 * Each row shows image, discount, name, food items, pickup times, distance, prices and a sold-out
 * tag. The last row's progress bar is kept so refresh can hide it after data changes. When
 * showSaveButton is set, each row shows a save icon. Tapping it removes the item through the API,
 * and RemoveItemCallback then dismisses the shared loading dialog and updates the list.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jallemex.R;
import com.jallemex.model.ProductListResponse;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/*
 * Adapter for discover items.
 * */

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.DiscoverViewHolder> {

    /**
     * Shared by every DiscoverAdapter and read by DiscoverDetailsClickListener and
     * SaveClickListener. Clearing or replacing it changes what every live adapter draws and
     * counts.
     */
    public static List<ProductListResponse.Product> items = new ArrayList<>();

    String tag = "DiscoverItem";

    private String pickUpTime = "";

    public List<ProductListResponse.Product> itemList = new ArrayList<>();

    /**
     * Assigned the last bound row's progress bar in onBindViewHolder. It stays null until that row
     * has been bound.
     */
    public ProgressBar progressBar;

    /**
     * Unboxed by the if in onBindViewHolder, so it must not be null.
     */
    private Boolean showSaveButton = false;

    Context context;

    LoadingDialog loadingDialog;

    /**
     * Constructor of Discover adapter.
     *
     * @param context        Context.
     * @param itemList       Product list
     * @param showSaveButton Flag for showing save button.
     */
    public DiscoverAdapter(Context context, List<ProductListResponse.Product> itemList, Boolean showSaveButton) {
        this.context = context;
        this.pickUpTime = pickUpTime;
        this.itemList = itemList;
        this.showSaveButton = showSaveButton;
        // One loading dialog per adapter, shared by all remove calls.
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * Refreshes the list and hides the progress bar.
     */
    public void refresh() {
        // Needs progressBar to have been set by binding the last row first; before that the field
        // is null.
        notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    public class DiscoverViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemImage;
        private ImageView tagImage;
        private ImageView savedImage;
        private TextView leftText, nameText, typeText, originalPriceText, discountedPriceText, pickUpTimeText, distanceText;
        private LinearLayout card;
        private ProgressBar progressBar;

        public DiscoverViewHolder(View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.imgItemImage);
            tagImage = itemView.findViewById(R.id.imgItemTag);
            savedImage = itemView.findViewById(R.id.imgSaved);
            leftText = itemView.findViewById(R.id.txtItemLeft);
            nameText = itemView.findViewById(R.id.txtItemName);
            typeText = itemView.findViewById(R.id.txtItemType);
            originalPriceText = itemView.findViewById(R.id.txtOriginalPrice);
            discountedPriceText = itemView.findViewById(R.id.txtDiscountedPrice);
            pickUpTimeText = itemView.findViewById(R.id.txtItemPickUpTime);
            distanceText = itemView.findViewById(R.id.txtItemDistance);
            card = itemView.findViewById(R.id.card);
            progressBar = itemView.findViewById(R.id.itemDiscover_ProgressBar);
        }
    }

    @Override
    public void onBindViewHolder(DiscoverViewHolder holder, int position) {

        Log.d(tag, "Item Name [" + items.get(position).getBusinessName() + " ]");
        Log.d(tag, "Item Name [" + items.get(position).getDistance() + " ]");
        Log.d(tag, "Item position [" + position + " ]");

        // Resets the level of whatever drawable a recycled view still holds before Glide starts
        // the new load.
        holder.itemImage.setImageLevel(0);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(items.get(position).getImageFile());
        // The gray placeholder shows while loading and on error, so a recycled row does not keep
        // the previous product's image in the meantime.
        requestBuilder.apply(new RequestOptions().placeholder(R.drawable.back_gray).error(R.drawable.back_gray).centerCrop());
        requestBuilder.into(holder.itemImage);

        // leftText here shows the discount value as text.
        holder.leftText.setText(String.valueOf(items.get(position).getDiscount()));
        holder.nameText.setText(items.get(position).getBusinessName());
        // Commas in the food list become spaced middle dots; for example, "Bread,Cake" shows
        // "Bread · Cake".
        holder.typeText.setText(items.get(position).getFoodItems().replace(",", " \u00b7 "));
        holder.pickUpTimeText.setText(items.get(position).getPickupTimes());
        holder.distanceText.setText(String.valueOf(items.get(position).getDistance()));
        holder.originalPriceText.setText(String.valueOf(items.get(position).getOriginalPrice()));
        holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.discountedPriceText.setText("$" + items.get(position).getDiscountPrice());

        // The sold-out tag shows when the remaining quantity is 0 or less. It is set both ways
        // because holders are recycled.
        if (items.get(position).getRemainingQty() > 0)
            holder.tagImage.setVisibility(View.GONE);
        else holder.tagImage.setVisibility(View.VISIBLE);

        // Only the last row keeps its bar's visibility and hands that bar to progressBar; every
        // other row hides its bar. For example, with 10 items, binding position 9 captures that
        // row's bar.
        if (position == items.size() - 1) {

            progressBar = holder.progressBar;

        } else holder.progressBar.setVisibility(View.GONE);

        // The listener captures the position now and reads the static items list only when tapped.
        holder.card.setOnClickListener(new DiscoverDetailsClickListener(this, position));

        // The icon's visibility is set both ways on each bind, so recycled rows match this
        // adapter's mode. Shown icons are tinted with a fixed color.
        if (showSaveButton) {
            holder.savedImage.setVisibility(View.VISIBLE);
            holder.savedImage.setColorFilter(Color.parseColor("#ff8800"));

            holder.savedImage.setOnClickListener(new SaveClickListener(this, position));
        } else holder.savedImage.setVisibility(View.GONE);
    }

    /**
     * Appends to the shared static list and notifies only the new last index; for example, a list
     * of 5 grows to 6 and position 5 is reported as inserted.
     */
    public void addItem(ProductListResponse.Product item) {

        items.add(item);
        notifyItemInserted(items.size() - 1);

    }

    /**
     * Adds items one at a time so each gets its own insert notification. An empty list changes
     * nothing.
     */
    public void addItems(List<ProductListResponse.Product> finalItems) {

        for (ProductListResponse.Product item : finalItems) {

            addItem(item);
        }
    }

    /**
     * Shows the loading dialog, then asks the API to remove the product at position in finalItems.
     * The request carries the user id, secret key and auth token read from preferences, with "" as
     * each default. RemoveItemCallback later dismisses the dialog and, on success, removes that
     * index from finalItems.
     */
    public void removeFromSaved(List<ProductListResponse.Product> finalItems, int position) {

        loadingDialog.show(context.getResources().getString(R.string.loading));
        BaseApplication.getApplication().getApiService().removeSavedItem
                (AppUtils.getPreference(context, "user_id", ""),
                        AppUtils.getPreference(context, "secret_key", ""),
                        AppUtils.getPreference(context, "auth_token", ""),
                        String.valueOf(finalItems.get(position).getProductId()))
                .enqueue(new RemoveItemCallback(this, context, finalItems, position));
    }

    @Override
    public int getItemCount() {
        // Counts the static list, the same list onBindViewHolder reads.
        return items.size();
    }

    @Override
    public DiscoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover, parent, false);
        return new DiscoverViewHolder(view);
    }
}
