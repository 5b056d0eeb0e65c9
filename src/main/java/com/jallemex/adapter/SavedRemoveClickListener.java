/*
 * Handles a tap on a saved item's icon by asking the adapter to delete the item at the position
 * this listener was bound with.
 */
package com.jallemex.adapter;

import android.view.View;

class SavedRemoveClickListener implements View.OnClickListener {


	final SavedItemsAdapter owner;
	final int position;

	SavedRemoveClickListener(SavedItemsAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.deleteItem(owner.items, position);
	}
}
