/*
 * Dropdown adapter for a list of states that shows each state's name and uses getStateId as the
 * row id. Position 0 is drawn in the hint color and every other row in black.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallemex.R;
import com.jallemex.model.StateResponse;

import java.util.ArrayList;

/*
 * Spinner adapter of State Filter.
 * */

public class SpinnerAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private ArrayList<StateResponse.StateItem> items;

    /**
     * Constructor for spinner adapter.
     *
     * @param context Context.
     * @param items   State list to show.
     */
    public SpinnerAdapter(Context context, ArrayList<StateResponse.StateItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getStateId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. With a null parent,
        // the root layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.item_spinner, null);
        TextView txtTitle = view.findViewById(R.id.txtSpinnerTitle);
        txtTitle.setText(items.get(position).getStateName());

        // The text color is set on every row, so index 0 always uses the hint color and all later
        // indices use black.
        if (position == 0) {
            txtTitle.setTextColor(context.getResources().getColor(R.color.color_editText_hint));
        } else txtTitle.setTextColor(context.getResources().getColor(R.color.black));

        return view;
    }
}
