/*
 * Holds a parsed banner list: the JSON "data" array becomes Banner objects, each with an ID, a
 * title and an indicator type kept as raw strings, next to the status fields inherited from
 * BaseResponse.
 */
package com.jallemex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse extends BaseResponse {

  public List<Banner> getBanners() {
    return banners;
  }

  @SerializedName("data")
  List<Banner> banners;

  public class Banner {

    @SerializedName("Title")
    private String title;

    public String getBannerId() {
      return bannerId;
    }

    public String getIndicatorType() {
      return indicatorType;
    }

    public String getTitle() {
      return title;
    }

    @SerializedName("IndicatorType")
    private String indicatorType;

    @SerializedName("ID")
    private String bannerId;
  }
}
