/*
 * Drives paging for the discover fragment's product list. Each scroll copies the item count and
 * the last visible position into the fragment. When the final item comes into view, it starts the
 * next page load. Before requesting, it sets the fragment's loading flag and refreshes the
 * coordinates from the last known location or the GPS helper. It then reverse-geocodes them,
 * records a page-scroll analytics event and passes the coordinates, filters and time range to
 * loadMoreProducts.
 */
package com.jallemex.browse;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.jallemex.MainActivity;
import com.jallemex.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ProductScrollListener extends RecyclerView.OnScrollListener {
    final DiscoverFragment fragment;

    ProductScrollListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        // findLastVisibleItemPosition gives -1 when no item is shown, which the check below
        // rejects.
        fragment.lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();

        // Loads only when no load is running, both positions are valid, at least one page has
        // already loaded, and totalItemCount is exactly one past lastVisibleItem. With values of 20
        // and 19, a load starts.
        if (!fragment.loading && fragment.lastVisibleItem != -1 && fragment.totalItemCount != 0 && DiscoverFragment.currentPage > 0 && fragment.totalItemCount - 1 == fragment.lastVisibleItem) {

            Log.e("test", fragment.totalItemCount + " ------1------ " + fragment.lastVisibleItem);
            Log.e("test", "CurrentPage [" + DiscoverFragment.currentPage + " ]");
            Log.e("test", "size [" + fragment.searchList.size() + " ]");

            // Set before any request, so scrolls that arrive while this page loads fail the first
            // condition and start no second load. The else branch clears it when nothing is sent.
            fragment.loading = true;

            // Uses the last known location; only when it is null does it fall back to the GPS
            // helper's coordinates.
            if (fragment.lastLocation != null) {
                fragment.currentLatitude = fragment.lastLocation.getLatitude();
                fragment.currentLongitude = fragment.lastLocation.getLongitude();
            }
            else {
                fragment.currentLatitude = fragment.gpsHelper.getLatitude();
                fragment.currentLongitude = fragment.gpsHelper.getLongitude();
            }

            // Runs before the network check, so it is called even when no page request follows.
            fragment.reverseGeocode(fragment.currentLatitude, fragment.currentLongitude);

            // With no network no request is sent, and loading is cleared so a later scroll asks again.
            if (AppUtils.isNetworkAvailable(fragment.activity)) {
                try {
                    JSONObject properties = new JSONObject();
                    // The event name carries the page number; for example, page 2 gives
                    // "Page_Scroll 2". A JSON error skips only the tracking, and the load still
                    // goes ahead.
                    properties.put("device", "Android");
                    MainActivity.mixpanel.track("Page_Scroll " + DiscoverFragment.currentPage, properties);
                }
                catch (JSONException e) {
                    e.getMessage();
                }

                // String.valueOf gives Java's double text form; for example, -33.86 becomes
                // "-33.86".
                String suburb1 = String.valueOf(fragment.currentLatitude);
                String suburb2 = String.valueOf(fragment.currentLongitude);

                Log.d(fragment.logTag, "suburb1 [" + suburb1 + " ]");
                Log.d(fragment.logTag, "suburb2 [" + suburb2 + " ]");
                Log.d(fragment.logTag, "suburb3 [" + fragment.suburb3 + " ]");

                // The joined argument has the form "latitude###longitude###address line".
                fragment.loadMoreProducts("", fragment.lastFilterText,
                        String.valueOf(fragment.currentLatitude), String.valueOf(fragment.currentLongitude),
                        fragment.postcode, ((MainActivity) fragment.activity).filterSearch,
                        String.valueOf(((MainActivity) fragment.activity).filterMode),
                        String.valueOf(((MainActivity) fragment.activity).filterState),
                        suburb1, suburb2, fragment.suburb3,
                        (fragment.currentLatitude) + "###" + (fragment.currentLongitude) + "###" + fragment.suburb3,
                        String.valueOf(((MainActivity) fragment.activity).startTimeValue),
                        String.valueOf(((MainActivity) fragment.activity).endTimeValue));
            }
            else {
                fragment.loading = false;
            }
        }
        else {
            Log.e("test", "TEST" + fragment.totalItemCount + " ------------ " + fragment.lastVisibleItem);
        }
    }
}
