/*
 * Supplies spinner rows from a list of SpinnerItem. For each row it inflates item_spinner and
 * shows the item's name in its title text.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallemex.R;
import com.jallemex.model.SpinnerItem;

import java.util.ArrayList;

public class SpinnerItemAdapter extends BaseAdapter {

    Context context;
    ArrayList<SpinnerItem> items;
    LayoutInflater inflater;

    public SpinnerItemAdapter(Context context, ArrayList<SpinnerItem> items) {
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
        // Returns the SpinnerItem at the position; an out-of-range position makes the list throw.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call instead of reusing convertView.
        convertView = inflater.inflate(R.layout.item_spinner, null);
        TextView txtTitle = convertView.findViewById(R.id.txtSpinnerTitle);
        txtTitle.setText(items.get(position).getName());
        return convertView;
    }
}
