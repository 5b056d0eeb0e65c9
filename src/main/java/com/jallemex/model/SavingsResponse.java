/*
 * Declares its own status code, success and message strings rather than inheriting them, and
 * parses "data" into SavingsInfo objects; the list is null if the reply omits that key.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavingsResponse {

  public List<SavingsInfo> getSavings() {
    return savings;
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
  private List<SavingsInfo> savings = null;
}
