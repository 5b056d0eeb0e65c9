/*
 * Rebuilds PromoResponse objects from a Parcel through the protected constructor, and creates
 * PromoResponse arrays of the requested size for Android's Parcelable machinery.
 */
package com.jallemex.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PromoResponseCreator implements Parcelable.Creator<PromoResponse> {
  @Override
  public PromoResponse createFromParcel(Parcel in) {
    return new PromoResponse(in);
  }

  @Override
  public PromoResponse[] newArray(int size) {
    return new PromoResponse[size];
  }
}
