/*
 * Click handler that clears the text filter in both the activity and the discover fragment. It
 * then hides the postal result row, empties the search list and requests page 1 again with no
 * search term.
 */
package com.jallemex.browse;

import android.view.View;

import com.jallemex.MainActivity;

class ClearLocationClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    ClearLocationClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.activity).filterText = "";
        fragment.lastFilterText = "";
        fragment.binding.postalResultLayout.setVisibility(View.GONE);
        fragment.searchList.clear();
        // currentPage is static and is reset before callProductList. That call receives the
        // activity's filter text, which is now empty.
        DiscoverFragment.currentPage = 1;
        fragment.callProductList("", ((MainActivity) fragment.activity).filterText);
    }
}
