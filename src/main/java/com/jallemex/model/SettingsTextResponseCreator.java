package com.jallemex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates SettingsTextResponse from a parcel through its Parcel constructor.
 */
final class SettingsTextResponseCreator implements Parcelable.Creator<SettingsTextResponse> {
  @Override
  public SettingsTextResponse createFromParcel(Parcel in) {
    return new SettingsTextResponse(in);
  }

  @Override
  public SettingsTextResponse[] newArray(int size) {
    return new SettingsTextResponse[size];
  }
}
