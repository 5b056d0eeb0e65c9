/*
 * Shows products as cards with image, discount, name, food items, pickup times, distance and
 * prices, and a card tap opens its details through SavedDetailsClickListener. When showSaved is
 * true, each card also shows a tinted saved icon whose SavedRemoveClickListener calls deleteItem.
 * deleteItem shows the loader and sends the remove request with the stored user credentials. On
 * success, SavedRemoveItemCallback drops the item from the list and refreshes this adapter. Those
 * helper classes read the items, context and loader fields directly, so they share this adapter's
 * state.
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

public class SavedItemsAdapter extends RecyclerView.Adapter<SavedItemsAdapter.DiscoverViewHolder> {

	/**
	 * Visible to the click helpers and the callback, which read and change it; the constructor
	 * replaces this initial empty list with the caller's list.
	 */
	public List<ProductListResponse.Product> items = new ArrayList<>();
	Context context;
	String tag = "DiscoverItem";
	private String placeholder = "";
	/**
	 * Set once in the constructor; it decides for every row whether the remove icon appears.
	 */
	private Boolean showSaved = false;
	/**
	 * Created once per adapter; SavedRemoveItemCallback dismisses it on both success and error.
	 */
	LoadingDialog loader;

	public SavedItemsAdapter(Context context, List<ProductListResponse.Product> items, Boolean showSaved) {
		this.context = context;
		this.placeholder = placeholder;
		this.items = items;
		this.showSaved = showSaved;
		loader = new LoadingDialog(context);
	}


	public class DiscoverViewHolder extends RecyclerView.ViewHolder {
		private ImageView image, tagImage, savedImage;
		private TextView leftText, nameText, typeText, originalPriceText, discountedPriceText, pickUpTimeText, distanceText;
		private LinearLayout card;

		public DiscoverViewHolder(View view) {
			super(view);
			image = view.findViewById(R.id.imgItemImage);
			tagImage = view.findViewById(R.id.imgItemTag);
			savedImage = view.findViewById(R.id.imgSaved);
			leftText = view.findViewById(R.id.txtItemLeft);
			nameText = view.findViewById(R.id.txtItemName);
			typeText = view.findViewById(R.id.txtItemType);
			originalPriceText = view.findViewById(R.id.txtOriginalPrice);
			discountedPriceText = view.findViewById(R.id.txtDiscountedPrice);
			pickUpTimeText = view.findViewById(R.id.txtItemPickUpTime);
			distanceText = view.findViewById(R.id.txtItemDistance);
			card = view.findViewById(R.id.card);
		}
	}

	@Override
	public void onBindViewHolder(DiscoverViewHolder holder, int position) {
		Log.d(tag, "Item Name [" + items.get(position).getBusinessName() + " ]");
		Log.d(tag, "Item position [" + position + " ]");

		holder.image.setImageLevel(0);
		RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(items.get(position).getImageFile());
		// While the image loads, and if loading fails, the gray back drawable is shown; the loaded
		// image is center-cropped.
		requestBuilder.apply(new RequestOptions().placeholder(R.drawable.back_gray).error(R.drawable.back_gray).centerCrop());
		requestBuilder.into(holder.image);

		holder.leftText.setText(String.valueOf(items.get(position).getDiscount()));
		holder.nameText.setText(items.get(position).getBusinessName());
		// Commas in the food list become spaced middle dots, e.g. "Bread,Cake" shows as "Bread ·
		// Cake".
		holder.typeText.setText(items.get(position).getFoodItems().replace(",", " \u00b7 "));
		holder.pickUpTimeText.setText(items.get(position).getPickupTimes());
		holder.distanceText.setText(String.valueOf(items.get(position).getDistance()));
		holder.originalPriceText.setText(String.valueOf(items.get(position).getOriginalPrice()));
		// ORing in the strike-through flag crosses out the original price while keeping any paint
		// flags already set.
		holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		holder.discountedPriceText.setText("$" + items.get(position).getDiscountPrice());
		// The tag image shows only when the remaining quantity is zero or less.
		if (items.get(position).getRemainingQty() > 0) {
			holder.tagImage.setVisibility(View.GONE);
		} else {
			holder.tagImage.setVisibility(View.VISIBLE);
		}

		// The listeners capture the bound position, so each bind replaces them with ones for the
		// current row.
		holder.card.setOnClickListener(new SavedDetailsClickListener(this, position));

		if (showSaved) {
			holder.savedImage.setVisibility(View.VISIBLE);
			holder.savedImage.setColorFilter(Color.parseColor("#ff8800"));
			holder.savedImage.setOnClickListener(new SavedRemoveClickListener(this, position));
		} else {
			holder.savedImage.setVisibility(View.GONE);
		}
	}

	/**
	 * The same list and index are handed to the callback, which removes that index only after the
	 * server reports success. The list must not shift in between, or a different item is removed.
	 * Missing preferences are sent as empty strings.
	 */
	public void deleteItem(final List<ProductListResponse.Product> list, final int position) {
		loader.show(context.getResources().getString(R.string.loading));
		BaseApplication.getApplication().getApiService().removeSavedItem(AppUtils.getPreference(context, "user_id", ""), AppUtils.getPreference(context, "secret_key", ""), AppUtils.getPreference(context, "auth_token", ""), String.valueOf(list.get(position).getProductId()))
				.enqueue(new SavedRemoveItemCallback(this, context, list, position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public DiscoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_discover, parent, false);

		return new DiscoverViewHolder(itemView);
	}
}
