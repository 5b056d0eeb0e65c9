/*
 * RecyclerView adapter that draws products as bottom-sheet cards, with image, business name, food
 * items, pickup window, distance and prices in each row. Images load through Glide, which shows a
 * restaurant icon on error. The original price is struck through, and a row with no remaining
 * quantity gets a visible overlay. Tapping a card opens the item details screen through
 * MapClickListener, which reads the product back from this adapter's items list by its bound
 * position.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.jallemex.R;
import com.jallemex.model.ProductListResponse;

import java.util.List;

/*
 * Adapter to show product on Bottom sheet on Map
 * */

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder> {

    Context context;
    /**
     * Read by position both here and in MapClickListener. The caller's list is held as is, so
     * changes the caller makes show up after a notify call.
     */
    public List<ProductListResponse.Product> items;

    public class BottomSheetViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView leftText, nameText, typeText, pickUpTimeText, originalPriceText, discountedPriceText, distanceText;
        LinearLayout clickArea;
        ConstraintLayout container;
        View disableOverlay;

        public BottomSheetViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.constraintLay_Click);
            clickArea = itemView.findViewById(R.id.linearLay_Click);
            itemImage = itemView.findViewById(R.id.imgItemImage);
            nameText = itemView.findViewById(R.id.txtItemName);
            leftText = itemView.findViewById(R.id.txtItemLeft);
            typeText = itemView.findViewById(R.id.txtItemType);
            pickUpTimeText = itemView.findViewById(R.id.txtItemPickUpTime);
            distanceText = itemView.findViewById(R.id.txtItemDistance);
            originalPriceText = itemView.findViewById(R.id.txtOriginalPrice);
            discountedPriceText = itemView.findViewById(R.id.txtDiscountedPrice);
            disableOverlay = itemView.findViewById(R.id.viewDisable);
        }
    }

    /**
     * Constructor of Bottom sheet adapter.
     *
     * @param context Context.
     * @param items   Product list.
     */
    public BottomSheetAdapter(Context context, List<ProductListResponse.Product> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BottomSheetViewHolder holder, int position) {

        // The overlay is set both ways on every bind because holders are recycled. Otherwise a
        // sold-out row would leave its overlay on the next product drawn in that holder.
        if (items.get(position).getRemainingQty() > 0)
            holder.disableOverlay.setVisibility(View.GONE);
        else holder.disableOverlay.setVisibility(View.VISIBLE);

        // Shows ic_restaurant if the image fails to load, and crops the image to fill the view.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.ic_restaurant);
        requestOptions.centerCrop();

        RequestManager requestManager = Glide.with(context);
        // The options become defaults on the request manager for this context, so the load on the
        // next line picks up the error drawable and the crop.
        requestManager.applyDefaultRequestOptions(requestOptions);
        requestManager.load(items.get(position).getImageFile()).into(holder.itemImage);

        // Built by concatenation; for example, a remaining quantity of 3 shows "3 ITEM(S) LEFT".
        holder.leftText.setText(items.get(position).getRemainingQty() + " ITEM(S) LEFT");
        holder.nameText.setText(items.get(position).getBusinessName());
        holder.typeText.setText(items.get(position).getFoodItems());
        // Joins both pickup times with a dash; for example, "17:00" and "18:00" give "17:00 -
        // 18:00".
        holder.pickUpTimeText.setText(items.get(position).getPickupFromTime() + " - " + items.get(position).getPickupToTime());
        holder.distanceText.setText(String.valueOf(items.get(position).getDistance()));
        holder.originalPriceText.setText(String.valueOf(items.get(position).getOriginalPrice()));
        // OR-ing in the strike-through flag keeps the view's other paint flags unchanged.
        holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the discounted price gets a "$" prefix; the value is appended as it is.
        holder.discountedPriceText.setText("$" + items.get(position).getDiscountPrice());

        // A new listener on each bind captures the current position, so a recycled holder opens
        // the product it now shows.
        holder.container.setOnClickListener(new MapClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BottomSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottomsheet_item, parent, false);
        return new BottomSheetViewHolder(view);
    }
}
