/*
 * Holds savings figures read from one JSON object: the YouSaved, YouRescued and TogetherSaved
 * values, the redeemable amount, the reward points and a CO2 text. Every value is a string exactly
 * as the server sent it, so any display formatting or arithmetic happens in the caller.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavingsInfo {

  public String getCo2Text() {
    return co2Text;
  }

  public String getRedeemableAmount() {
    return redeemableAmount;
  }

  public String getRewardsPoints() {
    return rewardsPoints;
  }

  public String getTogetherSaved() {
    return togetherSaved;
  }

  public String getYouRescued() {
    return youRescued;
  }

  public String getYouSaved() {
    return youSaved;
  }

  @SerializedName("YouSaved")
  @Expose
  private String youSaved;

  @SerializedName("YouRescued")
  @Expose
  private String youRescued;

  @SerializedName("TogetherSaved")
  @Expose
  private String togetherSaved;

  @SerializedName("RedeemableAmount")
  @Expose
  private String redeemableAmount;

  @SerializedName("RewardsPoints")
  @Expose
  private String rewardsPoints;

  @SerializedName("Co2Text")
  @Expose
  private String co2Text;

}
