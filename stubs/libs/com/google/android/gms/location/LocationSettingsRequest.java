/*
 * Stand-in for Google Play services location's LocationSettingsRequest and its Builder: the
 * requests whose settings are to be checked. Written from the app's calls.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {
    private final List<LocationRequest> requests;
    private final boolean alwaysShow;

    LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow) {
        this.requests = Collections.unmodifiableList(new ArrayList<>(requests));
        this.alwaysShow = alwaysShow;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            this.alwaysShow = show;
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests, alwaysShow);
        }
    }
}
