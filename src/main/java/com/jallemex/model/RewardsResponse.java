/*
 * Declares its own status code, success and message strings instead of extending BaseResponse, and
 * parses the "data" array into Rewards objects, leaving the list null when the key is missing.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardsResponse {

  public List<Rewards> getRewards() {
    return rewards;
  }

  public String getMessage() {
    return message;
  }

  public String getStatusCode() {
    return statusCode;
  }

  public String getSuccess() {
    return success;
  }

  @SerializedName("StatusCode")
  @Expose
  private String statusCode;

  @SerializedName("success")
  @Expose
  private String success;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("data")
  @Expose
  private List<Rewards> rewards = null;
}
