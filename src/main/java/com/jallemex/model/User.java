/*
 * Holds a user record parsed from JSON: Integer user ID and state ID, names, email, mobile, state
 * name, an auth token, a secret key and a Facebook signup indicator. It exposes only getters, so a
 * parsed User cannot be changed through this class.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class Name : User.
 * Description : Class that holds user details.
 */

public class User {

  public String getAuthToken() {
    return authToken;
  }

  /**
   * Backed by the "EmailAddress" key.
   */
  public String getEmail() {
    return email;
  }

  public String getFullName() {
    return fullName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getMobile() {
    return mobile;
  }

  public String getSecretKey() {
    return secretKey;
  }

  /**
   * An Integer rather than a Boolean, read as sent from "IsSignupByFacebook"; it is null if the
   * key is absent.
   */
  public Integer getIsSignupByFacebook() {
    return isSignupByFacebook;
  }

  public Integer getStateId() {
    return stateId;
  }

  public String getStateName() {
    return stateName;
  }

  public Integer getUserId() {
    return userId;
  }

  @SerializedName("UserID")
  @Expose
  private Integer userId;

  @SerializedName("FullName")
  @Expose
  private String fullName;

  @SerializedName("EmailAddress")
  @Expose
  private String email;

  @SerializedName("Mobile")
  @Expose
  private String mobile;

  @SerializedName("SecretKey")
  @Expose
  private String secretKey;

  @SerializedName("AuthToken")
  @Expose
  private String authToken;

  @SerializedName("LastName")
  @Expose
  private String lastName;

  @SerializedName("StateName")
  @Expose
  private String stateName;

  @SerializedName("StateID")
  @Expose
  private Integer stateId;

  @SerializedName("IsSignupByFacebook")
  @Expose
  private Integer isSignupByFacebook;
}
