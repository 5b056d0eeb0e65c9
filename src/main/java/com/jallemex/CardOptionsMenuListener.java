/*
 * Handles the popup-menu actions for one card row, reading the adapter and row position from the
 * CardOptionsClickListener that owns it. "Set as default" opens a non-cancelable Yes/No dialog,
 * "edit" opens the activity's edit dialog for the card at that position, and "remove" asks the
 * adapter for a confirmation dialog.
 */
package com.jallemex;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

class CardOptionsMenuListener implements PopupMenu.OnMenuItemClickListener {
    final CardOptionsClickListener owner;

    CardOptionsMenuListener(CardOptionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_setAsDefault:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.adapter.activity.context);
                dialogBuilder.setMessage("Are you sure you want to set as default this card?");
                // With cancelable off, the dialog closes only through Yes or No, not through back
                // or an outside tap.
                dialogBuilder.setCancelable(false);
                // Yes goes to SetDefaultCardYesListener, which reaches the adapter through this
                // listener's owner.
                dialogBuilder.setPositiveButton("Yes", new SetDefaultCardYesListener(this));
                dialogBuilder.setNegativeButton("No", new DismissDialogClickListener(this));
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                break;
            case R.id.option_editCardDetails:
                PaymentDetailsActivity.CardListAdapter adapter =
                        owner.adapter;
                adapter.activity.showEditCardDialog(
                        adapter.cards.get(owner.position));
                break;
            case R.id.option_RemoveCard:
                PaymentDetailsActivity.CardListAdapter adapter2 =
                        owner.adapter;
                adapter2.showConfirmDialog(
                        adapter2.activity.context,
                        adapter2.activity.getResources().getString(
                                R.string.dialog_preview_text_card_remove_1),
                        owner.position);
                break;
        }
        // Returns false on every path, including unmatched item ids, so the click is not reported
        // as consumed.
        return false;
    }
}
