package com.jallemex;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Switches the confirm-order screen between the collection tab and the delivery tab.
 */
class ConfirmOrderTabListener implements TabLayout.OnTabSelectedListener {
    final ConfirmOrderActivity activity;
    final RelativeLayout layoutCollectNumVisible;
    final RelativeLayout layoutDeliveryVisible;
    final TabLayout tabLayout;
    final TextView txtCollectionFee;

    ConfirmOrderTabListener(ConfirmOrderActivity confirmOrderActivity, TabLayout tabLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView) {
        this.activity = confirmOrderActivity;
        this.tabLayout = tabLayout;
        this.layoutCollectNumVisible = relativeLayout;
        this.layoutDeliveryVisible = relativeLayout2;
        this.txtCollectionFee = textView;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 is collection: its number layout and collection fee show, delivery details hide.
        if (this.tabLayout.getSelectedTabPosition() == 0) {
            this.activity.applyTabBackgrounds(R.drawable.tab_left_select, R.drawable.tab_right_unselect, this.tabLayout);
            // 0 is View.VISIBLE and 8 is View.GONE, so hidden layouts take no space.
            this.layoutCollectNumVisible.setVisibility(0);
            this.layoutDeliveryVisible.setVisibility(8);
            this.txtCollectionFee.setVisibility(0);
            return;
        }
        // Any other tab position is treated as delivery.
        this.activity.applyTabBackgrounds(R.drawable.tab_left_unselect, R.drawable.tab_right_select, this.tabLayout);
        this.layoutCollectNumVisible.setVisibility(8);
        this.layoutDeliveryVisible.setVisibility(0);
        this.txtCollectionFee.setVisibility(8);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
