/*
 * Opens the detail screen for a tapped saved product. It passes the product id, the list position
 * and a "Map" marker as intent extras. It then sends a Business_Click event carrying the device
 * type through MainActivity's mixpanel tracker.
 */
package com.jallemex.adapter;

import android.content.Intent;
import android.view.View;

import com.jallemex.DiscoverItemDetailsActivity;
import com.jallemex.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

class SavedDetailsClickListener implements View.OnClickListener {


	final SavedItemsAdapter owner;
	final int position;

	SavedDetailsClickListener(SavedItemsAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(owner.context, DiscoverItemDetailsActivity.class);
		i.putExtra("DiscoverID", owner.items.get(position).getProductId());
		i.putExtra("position", position);
		i.putExtra("MapFrg", "Map");
		owner.context.startActivity(i);
		// Building the event JSON can throw JSONException. It is caught here, after the detail
		// screen has already been started, so the navigation is not affected.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("device", "Android");
			MainActivity.mixpanel.track("Business_Click", jsonObject);
		} catch (JSONException e) {
			e.getMessage();
		}
	}
}
