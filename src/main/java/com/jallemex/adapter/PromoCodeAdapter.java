/*
 * Displays promo codes as plain rows of code and expiry text, with no selection. Each row binds
 * the item at its position, and a null code or expiry shows as empty text. Rows are inflated from
 * the item_promocode layout.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.R;
import com.jallemex.model.PromoResponse;

import java.util.List;

public class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder> {

    private List<PromoResponse.PromoCode> items;
    private Context context;

    public PromoCodeAdapter(Context context, List<PromoResponse.PromoCode> items) {
        this.context = context;
        this.items = items;
    }

    public class PromoCodeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView expiry;
        public LinearLayout mainLayout;

        public PromoCodeViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtPromocode);
            expiry = view.findViewById(R.id.txtExpiry);
            mainLayout = view.findViewById(R.id.linearMain);
        }
    }


    @Override
    public void onBindViewHolder(PromoCodeViewHolder holder, int position) {
        // A null code or expiry is replaced by an empty string before it is set on the view.
        holder.title.setText(items.get(position).getCode() != null ? items.get(position).getCode() : "");
        holder.expiry.setText(items.get(position).getExpiryText() != null ? items.get(position).getExpiryText() : "");
        // The row gets a click listener whose body runs no code, so a tap neither selects nor
        // opens anything.
        holder.mainLayout.setOnClickListener(v -> {

        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each row is inflated with the parent for its layout params but is not attached, because
     * RecyclerView attaches rows itself.
     */
    @Override
    public PromoCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promocode, parent, false);

        return new PromoCodeViewHolder(itemView);
    }
}
