/*
 * Pairs the inherited status fields with a list of DescriptionInfo parsed from "data"; the list
 * stays null when that key is absent.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DescriptionResponse extends BaseResponse {

  public List<DescriptionInfo> getDescriptions() {
    return descriptions;
  }

  @SerializedName("data")
  @Expose
  private List<DescriptionInfo> descriptions = null;
}
