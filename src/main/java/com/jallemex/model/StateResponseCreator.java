/*
 * Lets Android rebuild StateResponse objects from a Parcel through the protected constructor, and
 * create StateResponse arrays of a requested size.
 */
package com.jallemex.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StateResponseCreator implements Parcelable.Creator<StateResponse> {
  @Override
  public StateResponse createFromParcel(Parcel in) {
    return new StateResponse(in);
  }

  @Override
  public StateResponse[] newArray(int size) {
    return new StateResponse[size];
  }
}
