/*
 * Switches MainActivity's content when a bottom-bar tab is picked. Each of the five tab branches
 * records the tab id, sets the static toolbar title and icon visibility, creates its fragment on
 * first use and adds it to R.id.container, then calls swapFragments from the current fragment to
 * the new one and makes it current. Every switch logs an open_fragment event, and the map, saved
 * and impact tabs also send a Mixpanel event. Fragments are kept in MainActivity fields, so each
 * is built once and reused on later selections.
 */
package com.jallemex;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.jallemex.browse.DiscoverFragment;
import com.jallemex.browse.ImpactFragment;
import com.jallemex.browse.MapFragment;
import com.jallemex.browse.OrderFragment;
import com.jallemex.browse.SavedFragment;

import org.json.JSONException;
import org.json.JSONObject;

class MainTabSelectListener implements com.roughike.bottombar.OnTabSelectListener {
    final MainActivity activity;

    MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int tabId) {
        // Opens a transaction stored on the activity; the branches below commit their own separate
        // transactions when they add new fragments.
        activity.fragmentTransaction = activity.fragmentManager.beginTransaction();
        // Reset on every tab change, including an unmatched tabId, before any branch runs.
        MainActivity.settingsOpened = false;

        // The branches are separate if statements, but resource ids differ, so at most one
        // matches; an unknown id changes nothing beyond the two lines above.
        if (tabId == R.id.tab_discover) {
            activity.selectedTabId = R.id.tab_discover;
            MainActivity.mainTitle.setText(activity.getResources().getString(R.string.txt_preview_discover));
            // Discover is the only tab that shows both the search and filter icons.
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            MainActivity.filterIcon.setVisibility(View.VISIBLE);
            MainActivity.editText.setVisibility(View.GONE);
            MainActivity.infoIcon.setVisibility(View.GONE);

            // Lazy creation: the fragment is added once with the tag discoverFragment and kept in
            // the activity field afterwards.
            if (activity.discoverFragment == null) {

                // newInstance gets two empty strings for every tab's fragment.
                activity.discoverFragment = DiscoverFragment.newInstance("", "");
                FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.container, activity.discoverFragment, "discoverFragment");
                fragmentTransaction.show(activity.discoverFragment);
                fragmentTransaction.commit();

            }

            // The old currentFragment is passed before it is replaced, so swapFragments gets both
            // the outgoing and the incoming fragment.
            activity.swapFragments(activity.currentFragment, activity.discoverFragment);
            activity.currentFragment = activity.discoverFragment;

            // The open_fragment event carries open=1 and the fragment's label; the other branches
            // send the same shape.
            Bundle bundle = new Bundle();
            bundle.putString("open", "1");
            bundle.putString("fragment", "DiscoverFragment");
            activity.analytics.logEvent("open_fragment", bundle);
        }

        if (tabId == R.id.tab_map) {
            activity.selectedTabId = R.id.tab_map;
            MainActivity.mainTitle.setText(activity.getResources().getString(R.string.txt_preview_map));
            // The map tab keeps only the filter icon visible.
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.filterIcon.setVisibility(View.VISIBLE);
            MainActivity.editText.setVisibility(View.GONE);
            MainActivity.infoIcon.setVisibility(View.GONE);

            if (activity.mapFragment == null) {

                // Added with the tag mapFragment; the saved, orders and impact fragments are added
                // without a tag.
                activity.mapFragment = MapFragment.newInstance("", "");
                FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.container, activity.mapFragment, "mapFragment");
                fragmentTransaction.show(activity.mapFragment);
                fragmentTransaction.commit();

            }

            activity.swapFragments(activity.currentFragment, activity.mapFragment);
            activity.currentFragment = activity.mapFragment;

            Bundle bundle = new Bundle();
            bundle.putString("open", "1");
            bundle.putString("fragment", "MapFragment");
            activity.analytics.logEvent("open_fragment", bundle);

            // Mixpanel tracking is wrapped because JSONObject.put declares JSONException; the
            // caught exception is discarded, so tracking never stops the switch.
            try {
                JSONObject props = new JSONObject();
                props.put("device", "Android");
                MainActivity.mixpanel.track("Map_Click", props);
            } catch (JSONException exc) {
                exc.getMessage();
            }

            // Back stack size is only read for the debug log; it does not affect the switch.
            int backStackEntryCount = activity.fragmentManager.getBackStackEntryCount();

            Log.d(activity.logTag, "backStackEntryCount [" + backStackEntryCount + " ]");
        }

        if (tabId == R.id.tab_saved) {

            activity.selectedTabId = R.id.tab_saved;
            MainActivity.mainTitle.setText(activity.getResources().getString(R.string.txt_preview_saved));
            // The saved and orders tabs hide every toolbar icon and the edit field.
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.filterIcon.setVisibility(View.GONE);
            MainActivity.editText.setVisibility(View.GONE);
            MainActivity.infoIcon.setVisibility(View.GONE);

            // Same lazy pattern as discover, without a tag.
            if (activity.savedFragment == null) {
                activity.savedFragment = SavedFragment.newInstance("", "");
                FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.container, activity.savedFragment);
                fragmentTransaction.show(activity.savedFragment);
                fragmentTransaction.commit();

            }

            activity.swapFragments(activity.currentFragment, activity.savedFragment);
            activity.currentFragment = activity.savedFragment;

            Bundle bundle = new Bundle();
            bundle.putString("open", "1");
            bundle.putString("fragment", "SavedFragment");
            activity.analytics.logEvent("open_fragment", bundle);

            try {
                JSONObject props = new JSONObject();
                props.put("device", "Android");
                MainActivity.mixpanel.track("Saved_Click", props);
            } catch (JSONException exc) {
                exc.getMessage();
            }

            int backStackEntryCount = activity.fragmentManager.getBackStackEntryCount();

            Log.d(activity.logTag, "backStackEntryCount [" + backStackEntryCount + " ]");
        }

        if (tabId == R.id.tab_orders) {

            activity.selectedTabId = R.id.tab_orders;
            MainActivity.mainTitle.setText(activity.getResources().getString(R.string.txt_preview_order));
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.filterIcon.setVisibility(View.GONE);
            MainActivity.editText.setVisibility(View.GONE);
            MainActivity.infoIcon.setVisibility(View.GONE);
            // fragmentArg is cleared whenever the orders tab is opened.
            activity.fragmentArg = null;

            // messageID and notificationType are attached only when the orders fragment is first
            // built; later selections reuse it with the arguments it got then.
            if (activity.ordersFragment == null) {
                activity.ordersFragment = OrderFragment.newInstance("", "");
                Bundle bundle = new Bundle();
                bundle.putString("messageID", activity.messageId);
                bundle.putString("notificationType", activity.notificationType);
                activity.ordersFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.container, activity.ordersFragment);
                fragmentTransaction.show(activity.ordersFragment);
                fragmentTransaction.commit();

            }

            activity.swapFragments(activity.currentFragment, activity.ordersFragment);
            activity.currentFragment = activity.ordersFragment;

            Bundle bundle = new Bundle();
            bundle.putString("open", "1");
            // Labelled OrdersFragment in analytics, while the class is OrderFragment.
            bundle.putString("fragment", "OrdersFragment");
            activity.analytics.logEvent("open_fragment", bundle);

            // No Mixpanel event is sent for the orders tab, unlike map, saved and impact.
            int backStackEntryCount = activity.fragmentManager.getBackStackEntryCount();

            Log.d(activity.logTag, "backStackEntryCount [" + backStackEntryCount + " ]");
        }

        if (tabId == R.id.tab_impact) {
            activity.selectedTabId = R.id.tab_impact;
            // The impact tab shows an empty title and is the only tab that shows the info icon.
            MainActivity.mainTitle.setText("");
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.filterIcon.setVisibility(View.GONE);
            MainActivity.editText.setVisibility(View.GONE);
            MainActivity.infoIcon.setVisibility(View.VISIBLE);

            // Created lazily and added untagged, like saved and orders.
            if (activity.impactFragment == null) {

                activity.impactFragment = ImpactFragment.newInstance("", "");
                FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.container, activity.impactFragment);
                fragmentTransaction.show(activity.impactFragment);
                fragmentTransaction.commit();

            }

            activity.swapFragments(activity.currentFragment, activity.impactFragment);
            activity.currentFragment = activity.impactFragment;
            Bundle bundle = new Bundle();
            bundle.putString("open", "1");
            bundle.putString("fragment", "ImpactFragment");
            activity.analytics.logEvent("open_fragment", bundle);
            try {
                JSONObject props = new JSONObject();
                props.put("device", "Android");
                // Event names differ per tab: Map_Click, Saved_Click and Impact_Click, each with
                // device=Android.
                MainActivity.mixpanel.track("Impact_Click", props);
            } catch (JSONException exc) {
                exc.getMessage();
            }
            int backStackEntryCount = activity.fragmentManager.getBackStackEntryCount();

            Log.d(activity.logTag, "backStackEntryCount [" + backStackEntryCount + " ]");

        }
    }
}
