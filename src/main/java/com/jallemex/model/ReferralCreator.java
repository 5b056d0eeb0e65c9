/*
 * Parcelable creator that rebuilds ReferralResponse through its protected Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.jallemex.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ReferralCreator implements Parcelable.Creator<ReferralResponse> {
    @Override
    public ReferralResponse createFromParcel(Parcel in) {
        return new ReferralResponse(in);
    }

    @Override
    public ReferralResponse[] newArray(int size) {
        return new ReferralResponse[size];
    }
}
