/*
 * Describes one reward tier read from JSON, with Integer points, display text and an amount
 * string, plus a local checked flag that starts false and changes only through setChecked.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardTier {

  public String getAmount() {
    return amount;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
  }

  public Integer getPoints() {
    return points;
  }

  public String getText() {
    return text;
  }

  public boolean isChecked() {
    return checked;
  }

  @SerializedName("Points")
  @Expose
  private Integer points;

  @SerializedName("Text")
  @Expose
  private String text;

  @SerializedName("Amount")
  @Expose
  private String amount;

  private boolean checked = false;

}
