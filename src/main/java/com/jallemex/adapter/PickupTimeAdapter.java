package com.jallemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.R;
import com.jallemex.model.PickupTime;

import java.util.ArrayList;

/*
 * Adapter for showing slots on Discover item details screen.
 * */

public class PickupTimeAdapter extends RecyclerView.Adapter<PickupTimeAdapter.PickupTimeViewHolder> {

    /**
     * Shows the pickup slots as radio rows; selectedButton follows the current choice across rows.
     */
    String tag = "PickupTime";

    RadioButton selectedButton;

    OnPickupTimeListener listener = null;

    private String selectedTime = "";

    private Context context;

    ArrayList<PickupTime> timeSlots = new ArrayList<>();

    public PickupTimeAdapter(Context context, ArrayList<PickupTime> timeSlots, OnPickupTimeListener listener) {
        this.context = context;
        // Assigns the field to itself, so selectedTime stays "".
        this.selectedTime = selectedTime;
        this.timeSlots = timeSlots;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PickupTimeViewHolder holder, int position) {

        RadioButton radioButton = holder.radioButton;

        String times = timeSlots.get(position).getPickupFromTime() + " - " + timeSlots.get(position).getPickupToTime();

        holder.timeText.setText(times);
        holder.servingsText.setText(timeSlots.get(position).getRemainingQty() + " servings(s) left ");

        // Restores the checked state from the model's selected flag; an unselected row is
        // unchecked, so a recycled view does not keep its old check.
        if (timeSlots.get(position).isSelected()) {
            selectedButton = radioButton;
            selectedButton.setChecked(true);
        } else radioButton.setChecked(false);

        // A sold-out row is drawn disabled; it does not become selectedButton, so a real
        // selection stays tracked. An available row is drawn enabled again, as a recycled view
        // may come from a sold-out row.
        if (timeSlots.get(position).getRemainingQty().equalsIgnoreCase("0")) {
            radioButton.setEnabled(false);
            radioButton.setClickable(false);
            holder.servingsText.setTextColor(context.getResources().getColor(R.color.sign_up));
            holder.container.setClickable(false);
        } else {
            radioButton.setEnabled(true);
            holder.servingsText.setTextColor(context.getResources().getColor(R.color.text_grey));
            holder.container.setOnClickListener(new RadioClickListener(this, radioButton));
        }

        // The listener is set even on disabled buttons, but a disabled button gets no clicks.
        radioButton.setOnClickListener(new PickupTimeClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    @Override
    public PickupTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pickup_time, parent, false);
        return new PickupTimeViewHolder(view);
    }

    public class PickupTimeViewHolder extends RecyclerView.ViewHolder {

        private TextView timeText, servingsText;
        private RadioButton radioButton;
        private RelativeLayout container;

        public PickupTimeViewHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.txtPickUpTome);
            servingsText = itemView.findViewById(R.id.txtservingLeft);
            radioButton = itemView.findViewById(R.id.radioPickUpTime);
            container = itemView.findViewById(R.id.relMain);
        }
    }

    /**
     * Told of each slot the user picks; isSelected is false for a sold-out slot.
     */
    public interface OnPickupTimeListener {
        void onItemSelected(View v, PickupTime pickupTime, boolean isSelected);
    }

}
