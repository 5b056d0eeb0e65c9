package com.jallemex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates DescriptionResponse2 from a parcel through its Parcel constructor.
 */
final class ParcelableModelCreator implements Parcelable.Creator<DescriptionResponse2> {
  @Override
  public DescriptionResponse2 createFromParcel(Parcel in) {
    return new DescriptionResponse2(in);
  }

  @Override
  public DescriptionResponse2[] newArray(int size) {
    return new DescriptionResponse2[size];
  }
}
