/*
 * RecyclerView adapter that shows orders as cards, each with pickup date, business name, address,
 * an optional phone, the grand total and a collection status. The order list is held as given.
 * Each card forwards taps by position through ItemClickListener to the OnOrderClickListener passed
 * to the constructor, and taps are ignored when that listener is null.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.R;
import com.jallemex.model.OrderListResponse;
import com.jallemex.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * Adapter for showing order details/History.
 * */

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderViewHolder> {

    private String tag = "";

    private List<OrderListResponse.Order> orders = new ArrayList<>();

    /**
     * Package-private so ItemClickListener can read it. Null means taps do nothing.
     */
    OnOrderClickListener listener = null;

    private Context context;

    /**
     * Constructor of order details adapter.
     *
     * @param context              Context.
     * @param orderList            Order list.
     * @param onOrderClickListener Listener for click
     */
    public OrderDetailsAdapter(Context context, List<OrderListResponse.Order> orderList, OnOrderClickListener onOrderClickListener) {
        this.context = context;
        this.tag = tag;
        this.orders = orderList;
        this.listener = onOrderClickListener;
    }

    @Override
    public void onBindViewHolder(OrderDetailsAdapter.OrderViewHolder holder, int position) {

        Log.d("Order", "userOrderDetails.get(position).getPickupDate() [" + orders.get(position).getPickupDate() + " ]");

        // Converts the stored dd/MM/yyyy text to dd MMM yyyy, which spells the month as a short
        // name.
        holder.dateText.setText(AppUtils.formatDate(orders.get(position).getPickupDate(), "dd/MM/yyyy", "dd MMM yyyy"));
        holder.nameText.setText(orders.get(position).getBusinessName());
        // Street and location are joined with ", " only when the street is non-empty. For example,
        // street "A" with location "B" gives "A, B", and an empty street gives "B". The street
        // must not be null because length() is called on it.
        holder.addressText.setText((orders.get(position).getStreetAddress().length() == 0 ? "" : orders.get(position).getStreetAddress() + ", ") + orders.get(position).getLocation());

        // The phone line is hidden when the phone is null or empty. It is set both ways on each
        // bind because holders are recycled.
        if (!TextUtils.isEmpty(orders.get(position).getPhone())) {
            holder.phoneText.setVisibility(View.VISIBLE);
            holder.phoneText.setText("Phone: " + orders.get(position).getPhone());
        } else holder.phoneText.setVisibility(View.GONE);

        holder.totalPriceText.setText("$" + orders.get(position).getGrandTotal());

        // A value of 0 shows WAITING TO COLLECT in one color. A value of 1 shows COLLECTED, and
        // any other value, such as 2, shows REFUNDED; both of these use a second color.
        if (orders.get(position).getIsCollected() == 0) {
            holder.statusText.setText("WAITING TO COLLECT");
            holder.statusText.setTextColor(Color.parseColor("#ff8800"));
        } else {
            if (orders.get(position).getIsCollected() == 1) {
                holder.statusText.setText("COLLECTED");
            } else holder.statusText.setText("REFUNDED");
            holder.statusText.setTextColor(Color.parseColor("#959599"));
        }

        // A new listener on each bind means the tap reports the position the card currently shows.
        holder.card.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public OrderDetailsAdapter.OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);
        return new OrderViewHolder(view);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder
    {

        public TextView dateText, nameText, addressText, phoneText, totalPriceText, statusText;
        public LinearLayout card;

        public OrderViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.txtOrderDate);
            nameText = itemView.findViewById(R.id.txtItemName);
            addressText = itemView.findViewById(R.id.txtAddress);
            phoneText = itemView.findViewById(R.id.txtPhone);
            totalPriceText = itemView.findViewById(R.id.txtTotalPrice);
            statusText = itemView.findViewById(R.id.txtItemStatus);
            card = itemView.findViewById(R.id.card);
        }
    }

    /**
     * Receives the adapter position of the tapped order, boxed as an Integer.
     */
    public interface OnOrderClickListener
    {
        void onItemClick(Integer position);
    }

}
