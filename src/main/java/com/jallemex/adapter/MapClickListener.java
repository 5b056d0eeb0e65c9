/*
 * Opens the item details screen for a bottom-sheet row. It passes the product id, the product and
 * a MapFrg extra set to "Map". The product is read from the adapter's items by the position
 * captured at bind time.
 */
package com.jallemex.adapter;

import android.content.Intent;
import android.view.View;

import com.jallemex.DiscoverItemDetailsActivity;

class MapClickListener implements View.OnClickListener {
    final BottomSheetAdapter adapter;
    final int position;

    MapClickListener(BottomSheetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, DiscoverItemDetailsActivity.class);
        intent.putExtra("DiscoverID", this.adapter.items.get(this.position).getProductId());
        intent.putExtra("MapFrg", "Map");
        intent.putExtra("productDetail", this.adapter.items.get(this.position));
        this.adapter.context.startActivity(intent);
    }
}
