/*
 * Opens a popup of card options anchored on a card row's option button, and hides the first menu
 * item when that card is the default one; menu clicks go to CardOptionsMenuListener, which is
 * given this listener.
 */
package com.jallemex;

import android.view.View;
import android.widget.PopupMenu;

class CardOptionsClickListener implements View.OnClickListener {
    final PaymentDetailsActivity.CardListAdapter adapter;
    final PaymentDetailsActivity.CardListAdapter.CardViewHolder holder;
    final int position;

    CardOptionsClickListener(PaymentDetailsActivity.CardListAdapter adapter, PaymentDetailsActivity.CardListAdapter.CardViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.activity.context, holder.optionMenu);

        popup.inflate(R.menu.menu_card_list_options);

        // Default means getIsDefault equals "1", ignoring case; position is the one captured when
        // this listener was built.
        if (adapter.cards.get(position).getIsDefault().equalsIgnoreCase("1")) {
            popup.getMenu().getItem(0).setVisible(false);
        }

        popup.setOnMenuItemClickListener(new CardOptionsMenuListener(this));
        popup.show();
    }
}
