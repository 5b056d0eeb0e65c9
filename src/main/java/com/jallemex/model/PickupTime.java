/*
 * Describes one pickup window read from JSON, with an ID, from and to times and a remaining
 * quantity, plus a selected flag for the client that starts false and changes through setSelected.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class Name : PickupTime.
 * Description : Class that holds pickup time data.
 */

public class PickupTime implements Serializable {


  @SerializedName("PickUpTimeID")
  @Expose
  private int pickupTimeId;

  @SerializedName("PickupFromTime")
  @Expose
  private String pickupFromTime;

  @SerializedName("PickupToTime")
  @Expose
  private String pickupToTime;

  @SerializedName("RemainingQty")
  @Expose
  private String remainingQty;

  /**
   * Neither annotated nor transient, so it travels with Java serialization of the object.
   */
  private boolean selected = false;

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public String getPickupFromTime() {
    return pickupFromTime;
  }

  public String getPickupToTime() {
    return pickupToTime;
  }

  public String getRemainingQty() {
    return remainingQty;
  }

  public boolean isSelected() {
    return selected;
  }

  public int getPickupTimeId() {
    return pickupTimeId;
  }

}
