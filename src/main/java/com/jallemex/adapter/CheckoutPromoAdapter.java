/*
 * Shows a list of promo codes as single-choice radio rows and tracks which one is checked. The
 * checked flag lives on each PromoCode item. The constructor marks the item at the starting index.
 * selectPosition moves the flag to one item and refreshes the list; it is reached from a row tap
 * or from PromoCodeClickListener on the radio. onBindViewHolder then draws each radio from that
 * flag and records the index of the bound checked item, which getSelectedPosition returns.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.R;
import com.jallemex.model.PromoResponse;

import java.util.List;

public class CheckoutPromoAdapter extends RecyclerView.Adapter<CheckoutPromoAdapter.CheckoutPromoViewHolder> {

	private List<PromoResponse.PromoCode> items;
	private Context context;
	/**
	 * -1 means no selection is known yet; selectPosition sets it, and so does binding a checked
	 * item.
	 */
	private int selectedPosition = -1;
	private int initialPosition = -1;

	public CheckoutPromoAdapter(Context context, List<PromoResponse.PromoCode> items, int pos) {
		this.context = context;
		this.items = items;
		initialPosition = pos;
		// Only the item whose index equals pos is marked, so a pos outside 0..size-1, such as -1,
		// leaves every item unchecked.
		try {
			for (int i = 0; i < items.size(); i++) {
				if (pos == i) {
					items.get(i).setChecked(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public class CheckoutPromoViewHolder extends RecyclerView.ViewHolder {
		public AppCompatRadioButton radio;
		public TextView expiry;
		public LinearLayout mainLayout;
		public View border;

		public CheckoutPromoViewHolder(View view) {
			super(view);
			radio = view.findViewById(R.id.radio_filter);
			expiry = view.findViewById(R.id.txtExpiry);
			mainLayout = view.findViewById(R.id.linearMain);
			border = view.findViewById(R.id.viewBorder);
		}
	}


	/**
	 * Sets the checked flag true on the item at position and false on all others, so at most one
	 * item stays checked; e.g. position 2 in a four-item list clears items 0, 1 and 3.
	 */
	final void selectPosition(int position) {
		for (int j = 0; j < items.size(); j++) {
			items.get(j).setChecked(j == position);
			notifyDataSetChanged();
		}
		selectedPosition = position;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public void onBindViewHolder(CheckoutPromoViewHolder holder, int position) {
		// The last row hides its divider so no border sits under the final item.
		if ((items.size() - 1) == position) {
			holder.border.setVisibility(View.GONE);
		} else {
			holder.border.setVisibility(View.VISIBLE);
		}

		// The first row shows no expiry line; every later row shows its expiry text, or an empty
		// string when it is null.
		if (position == 0) {
			holder.expiry.setVisibility(View.GONE);
		} else {
			holder.expiry.setVisibility(View.VISIBLE);
			holder.expiry.setText(items.get(position).getExpiryText() != null ? items.get(position).getExpiryText() : "");
		}

		holder.radio.setText(items.get(position).getCode() != null ? items.get(position).getCode() : "");
		if (items.get(position).getChecked()) {
			holder.radio.setChecked(true);
			// Binding keeps selectedPosition in step with the item flags, including the flag set
			// in the constructor.
			selectedPosition = position;
		} else {
			holder.radio.setChecked(false);
		}
		// Both the row and the radio lead to selectPosition, so tapping either one checks this
		// code.
		holder.mainLayout.setOnClickListener(v -> {
			selectPosition(position);
		});
		holder.radio.setOnClickListener(new PromoCodeClickListener(this, position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public CheckoutPromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_promocode_checkout, parent, false);

		return new CheckoutPromoViewHolder(itemView);
	}
}
