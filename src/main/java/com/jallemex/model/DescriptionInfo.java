/*
 * Wraps one description string read from the JSON key "Description"; DescriptionResponse uses it
 * as its list element.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DescriptionInfo {

  public String getDescription() {
    return description;
  }

  @SerializedName("Description")
  @Expose
  private String description;
}
