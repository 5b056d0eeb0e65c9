package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class Name : ProfileResponse.
 * Description : Class that holds profile details response
 * data.
 */

public class ProfileResponse extends BaseResponse {

  public List<Profile> getProfiles() {
    return profiles;
  }

  /**
   * Null when the response has no "data" key; empty only if the server sends an empty array.
   */
  @SerializedName("data")
  @Expose
  private List<Profile> profiles = null;
}
