/*
 * Holds one user's profile as parsed from JSON: full name, last name, email, mobile, birth date,
 * gender, street address, location and state name, all strings with read-only getters.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class Name : Profile.
 * Description : Class that holds profile details.
 */

public class Profile {

  /**
   * The birth date stays in the server's string form; nothing here parses it.
   */
  public String getBirthDate() {
    return birthDate;
  }

  @SerializedName("FullName")
  @Expose
  private String fullName;

  @SerializedName("EmailAddress")
  @Expose
  private String email;

  @SerializedName("Mobile")
  @Expose
  private String mobile;

  @SerializedName("BirthDate")
  @Expose
  private String birthDate;

  @SerializedName("Gender")
  @Expose
  private String gender;

  @SerializedName("StreetAddress")
  @Expose
  private String streetAddress;

  /**
   * Backed by the "EmailAddress" key.
   */
  public String getEmail() {
    return email;
  }

  public String getFullName() {
    return fullName;
  }

  public String getGender() {
    return gender;
  }

  public String getLastName() {
    return lastName;
  }

  public String getLocation() {
    return location;
  }

  public String getMobile() {
    return mobile;
  }

  /**
   * Named getState, but it returns the value from the "StateName" key, not an ID.
   */
  public String getState() {
    return stateName;
  }

  public String getStreetAddress() {
    return streetAddress;
  }

  @SerializedName("Location")
  @Expose
  private String location;

  @SerializedName("LastName")
  @Expose
  private String lastName;

  @SerializedName("StateName")
  @Expose
  private String stateName;
}
