/*
 * Lists reward tiers as radio rows and lets the user pick one tier the current price can cover.
 * Each RewardTier carries its own checked flag: the constructor sets it on the starting index, and
 * binding draws it and remembers the checked radio and its index. A tier whose amount is above the
 * price parsed from ConfirmOrderActivity.itemPriceLabel is drawn disabled and gets no new
 * listeners. On enabled rows, RedeemRadioClickListener forwards wrapper taps to the radio. The
 * radio's RedeemClickListener then updates the selection and notifies the RedeemSelectionListener.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.ConfirmOrderActivity;
import com.jallemex.R;
import com.jallemex.model.RewardTier;

import java.util.ArrayList;
import java.util.List;

public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.RedeemViewHolder> {

	private String label = "";
	List<RewardTier> items = new ArrayList<>();
	private Context context;
	/**
	 * Receives the chosen tier index. RedeemClickListener calls it on every radio tap without a
	 * null check, so it must be set.
	 */
	RedeemSelectionListener listener = null;
	int initialPosition = -1;
	/**
	 * The radio currently drawn as checked; RedeemClickListener unchecks it when a different radio
	 * is tapped.
	 */
	RadioButton selectedButton;
	int selectedPosition = -1;

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public interface RedeemSelectionListener {
		void onRewardSelected(int position);
	}


	public RedeemAdapter(Context context, List<RewardTier> items, RedeemSelectionListener listener, int pos) {
		this.context = context;
		this.label = label;
		this.items = items;
		this.listener = listener;
		initialPosition = pos;
		// Only the item whose index equals pos is marked, so pos -1 leaves all tiers unchecked.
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


	public class RedeemViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout container;
		private RadioButton radio;
		private TextView title;
		private RelativeLayout wrapper;

		public RedeemViewHolder(View view) {
			super(view);
			title = view.findViewById(R.id.txtRedeem);
			radio = view.findViewById(R.id.radioRedeem);
			wrapper = view.findViewById(R.id.relMain);
			container = view.findViewById(R.id.linearMain);
		}
	}


	@Override
	public void onBindViewHolder(RedeemViewHolder holder, int position) {
		Log.d("Redeem", "position [" + position + " ]");
		// A checked tier becomes the tracked selected button, so a later tap can clear it; any
		// other tier is unchecked, so a recycled row does not keep its old check.
		if (items.get(position).isChecked()) {
			selectedButton = holder.radio;
			selectedButton.setChecked(true);
			selectedPosition = position;
		} else holder.radio.setChecked(false);
		holder.title.setText(items.get(position).getText());
		String currentAmt = ConfirmOrderActivity.itemPriceLabel;
		// Drops the first and last characters before parsing, e.g. "[25.00]" becomes "25.00". The
		// label must be at least two characters long, and what remains must parse as a number, or
		// the call throws.
		currentAmt = currentAmt.substring(1, currentAmt.length() - 1);
		// tiers costing more than the available amount cannot be selected
		if (Double.valueOf(items.get(position).getAmount()) > Double.valueOf(currentAmt)) {
			holder.container.setClickable(false);
			holder.wrapper.setClickable(false);
			holder.radio.setClickable(false);
			holder.radio.setEnabled(false);
			// A disabled tier also loses any visible check, while its item flag and
			// selectedPosition stay as they were.
			if (holder.radio.isChecked()) {
				holder.radio.setChecked(false);
			}
			holder.title.setTextColor(context.getResources().getColor(R.color.colorDisabledView));
		} else {
			holder.container.setClickable(true);
			holder.wrapper.setClickable(true);
			holder.radio.setClickable(true);
			holder.radio.setEnabled(true);
			holder.title.setTextColor(context.getResources().getColor(R.color.text_dark));
			// A tap anywhere on the row is forwarded to the radio, so both paths run the same
			// selection code.
			holder.wrapper.setOnClickListener(new RedeemRadioClickListener(this, holder.radio));
			holder.radio.setOnClickListener(new RedeemClickListener(this, position));

		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RedeemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_redeem, parent, false);

		return new RedeemViewHolder(itemView);
	}

}
