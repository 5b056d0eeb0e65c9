/*
 * Opens the details screen for a tapped discover row, passing the product id, row position, pickup
 * times and the product itself as extras. It then tracks a Business_Click event, with device set
 * to Android, through MainActivity.mixpanel.
 */
package com.jallemex.adapter;

import android.content.Intent;
import android.view.View;

import com.jallemex.DiscoverItemDetailsActivity;
import com.jallemex.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

class DiscoverDetailsClickListener implements View.OnClickListener {
    final DiscoverAdapter adapter;
    final int position;

    DiscoverDetailsClickListener(DiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent detailsIntent = new Intent(adapter.context, DiscoverItemDetailsActivity.class);
        // Reads the static DiscoverAdapter.items when tapped, so the captured position must still
        // index the same product.
        detailsIntent.putExtra("DiscoverID", DiscoverAdapter.items.get(this.position).getProductId());
        detailsIntent.putExtra("position", this.position);
        detailsIntent.putExtra("pickUpTimes", DiscoverAdapter.items.get(this.position).getPickupTimes());
        detailsIntent.putExtra("productDetail", DiscoverAdapter.items.get(this.position));
        adapter.context.startActivity(detailsIntent);

        // A JSON error skips only the tracking, because the activity has already been started.
        try {
            JSONObject props = new JSONObject();
            props.put("device", "Android");
            MainActivity.mixpanel.track("Business_Click", props);

        } catch (JSONException e) {
            e.getMessage();
        }

    }
}
