package com.jallemex;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Switches the promo dialog of the confirm-order screen between the promo code tab and the reward
 * points tab.
 */
class ConfirmOrderTabListener implements TabLayout.OnTabSelectedListener {
    final ConfirmOrderActivity activity;
    final RelativeLayout promoPanel;
    final RelativeLayout rewardsPanel;
    final TabLayout tabLayout;
    final TextView addPromoText;

    ConfirmOrderTabListener(ConfirmOrderActivity confirmOrderActivity, TabLayout tabLayout, RelativeLayout promoPanel, RelativeLayout rewardsPanel, TextView addPromoText) {
        this.activity = confirmOrderActivity;
        this.tabLayout = tabLayout;
        this.promoPanel = promoPanel;
        this.rewardsPanel = rewardsPanel;
        this.addPromoText = addPromoText;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 is promo codes: the promo panel and its add link show, the rewards panel hides.
        if (this.tabLayout.getSelectedTabPosition() == 0) {
            this.activity.applyTabBackgrounds(R.drawable.tab_left_select, R.drawable.tab_right_unselect, this.tabLayout);
            this.promoPanel.setVisibility(View.VISIBLE);
            this.rewardsPanel.setVisibility(View.GONE);
            this.addPromoText.setVisibility(View.VISIBLE);
            return;
        }
        // Any other tab position is treated as reward points.
        this.activity.applyTabBackgrounds(R.drawable.tab_left_unselect, R.drawable.tab_right_select, this.tabLayout);
        this.promoPanel.setVisibility(View.GONE);
        this.rewardsPanel.setVisibility(View.VISIBLE);
        this.addPromoText.setVisibility(View.GONE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
