/*
 * Carries the status code, success flag and message shared by the response classes that extend it;
 * all three stay strings as sent, so callers compare text, not numbers or booleans.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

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
}
