/*
 * Models a product list whose "data" array becomes Product entries, next to an Integer
 * "TotalRecords" count and the inherited status fields. Each Product carries business contact
 * details, address and coordinates, an image file, food items, prices and discount, a pickup
 * window, distance, remaining quantity and a favourite flag. Prices, distance and coordinates stay
 * strings, so callers must parse them before doing arithmetic. Three setters let the client change
 * the favourite flag, the remaining quantity and the pickup times in place after parsing.
 */
package com.jallemex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductListResponse extends BaseResponse {

  public List<Product> getProducts() {
    return products;
  }

  /**
   * An Integer, so it is null rather than zero when the reply has no "TotalRecords" key.
   */
  public Integer getTotalRecords() {
    return totalRecords;
  }

  @SerializedName("TotalRecords")
  private Integer totalRecords;

  @SerializedName("data")
  private List<Product> products;

  /**
   * Implements Serializable but is an inner class, so each Product holds a reference to its
   * enclosing ProductListResponse.
   */
  public class Product implements Serializable{

    public String getBusinessName() {
      return businessName;
    }
    /**
     * Updates the favourite value held in this object only; nothing in this method sends it
     * anywhere.
     */
    public void setIsFavourite(Integer isFavourite) {
      this.isFavourite = isFavourite;
    }

    /**
     * Replaces the whole pickup times string, which is a single string, not a list of PickupTime.
     */
    public void setPickupTimes(String pickupTimes) {
      this.pickupTimes = pickupTimes;
    }

    public String getBusinessPhone() {
      return businessPhone;
    }

    /**
     * Overwrites the parsed remaining quantity; null is accepted because the field is an Integer.
     */
    public void setRemainingQty(Integer remainingQty) {
      this.remainingQty = remainingQty;
    }

    @SerializedName("ID")
    private Integer productId;

    @SerializedName("BusinessName")
    private String businessName;

    public String getDescription() {
      return description;
    }

    public String getDiscount() {
      return discount;
    }

    public String getDiscountPrice() {
      return discountPrice;
    }

    public String getDistance() {
      return distance;
    }

    public String getFoodItems() {
      return foodItems;
    }

    public Integer getProductId() {
      return productId;
    }

    public String getImageFile() {
      return imageFile;
    }

    public Integer getIsFavourite() {
      return isFavourite;
    }

    public String getLatitude() {
      return latitude;
    }

    public String getLocation() {
      return location;
    }

    public String getLongitude() {
      return longitude;
    }

    public String getMobile() {
      return mobile;
    }

    public String getOriginalPrice() {
      return originalPrice;
    }

    public String getPickupFromTime() {
      return pickupFromTime;
    }

    public String getPickupTimes() {
      return pickupTimes;
    }

    public String getPickupToTime() {
      return pickupToTime;
    }

    public Integer getRemainingQty() {
      return remainingQty;
    }

    public String getStreetAddress() {
      return streetAddress;
    }

    @SerializedName("BusinessPhone")
    private String businessPhone;
    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("ImageFile")
    private String imageFile;

    @SerializedName("StreetAddress")
    private String streetAddress;
    @SerializedName("Location")
    private String location;

    @SerializedName("FoodItems")
    private String foodItems;

    @SerializedName("RemainingQty")
    private Integer remainingQty;

    @SerializedName("OriginalPrice")
    private String originalPrice;

    @SerializedName("DiscountPrice")
    private String discountPrice;

    @SerializedName("PickupFromTime")
    private String pickupFromTime;
    @SerializedName("PickupToTime")
    private String pickupToTime;
    @SerializedName("Distance")
    private String distance;

    @SerializedName("IsFavourite")
    private Integer isFavourite;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("Description")
    private String description;
    @SerializedName("PickupTimes")
    private String pickupTimes;
    @SerializedName("Discount")
    private String discount;
  }
}
