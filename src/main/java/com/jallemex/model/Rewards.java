/*
 * Pairs a reward points balance string with a list of RewardTier entries; the list comes from the
 * JSON key spelled "ReedemPoints" and stays null if that key is absent.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rewards {

  public List<RewardTier> getRewardList() {
    return redeemPoints;
  }

  public String getPoints() {
    return rewardsPoints;
  }

  @SerializedName("RewardsPoints")
  @Expose
  private String rewardsPoints;

  @SerializedName("ReedemPoints")
  @Expose
  private List<RewardTier> redeemPoints = null;
}
