/*
 * Stands alone rather than extending BaseResponse, declaring its own status code, success and
 * message strings, and parses the "data" array into PickupTime entries; the list stays null if
 * that key is missing.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class Name : PickupTimeResponse.
 * Description : Class that holds Pickup times data.
 */

public class PickupTimeResponse {

  public List<PickupTime> getPickupTimes() {
    return pickupTimes;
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
  private List<PickupTime> pickupTimes = null;
}
