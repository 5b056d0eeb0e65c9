/*
 * BaseAdapter for a dropdown of list items that shows each item's name in the item_spinner row and
 * reports the model's own item id as the row id.
 */
package com.jallemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallemex.R;
import com.jallemex.model.ItemListResponse;

import java.util.ArrayList;

public class ChoiceAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private ArrayList<ItemListResponse.ListItem> items;

    public ChoiceAdapter(Context context, ArrayList<ItemListResponse.ListItem> items) {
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
        // Returns the item's id rather than its position, so row ids stay tied to items even if
        // the list order changes.
        return items.get(position).getItemId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused. Because the parent
        // is null, the root layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.item_spinner, null);
        TextView txtTitle = view.findViewById(R.id.txtSpinnerTitle);
        txtTitle.setText(items.get(position).getName());
        return view;
    }
}
