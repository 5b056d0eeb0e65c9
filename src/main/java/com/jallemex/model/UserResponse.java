package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class Name : UserResponse.
 * Description : Class that holds user details response.
 */

public class UserResponse extends BaseResponse {

  public List<User> getUsers() {
    return users;
  }

  /**
   * Null when "data" is missing from the JSON.
   */
  @SerializedName("data")
  @Expose
  private List<User> users = null;
}
