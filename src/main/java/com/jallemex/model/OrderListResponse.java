/*
 * Represents a list of orders read from "data". Each Order carries the business name, phone and
 * address, pickup date and time window, quantity, pricing, promo discount, reward points and a
 * collected flag. Money and point values stay strings, so callers format or parse them, while only
 * the order number and the collected flag are Integers. The collected flag is the only field with
 * a setter, which lets the client update it locally after the orders are fetched.
 */
package com.jallemex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListResponse extends BaseResponse {

  public List<Order> getOrders() {
    return orders;
  }

  @SerializedName("data")
  private List<Order> orders;

  public class Order {

    public String getBusinessName() {
      return businessName;
    }

    @SerializedName("OrderNo")
    private Integer orderNo;
    @SerializedName("BusinessName")
    private String businessName;
    /**
     * The only setter on Order; it changes the collected flag on this object and makes no other
     * call.
     */
    public void setIsCollected(Integer isCollected) {
      this.isCollected = isCollected;
    }

    /**
     * The getter name drops the business prefix; the value comes from the "BusinessPhone" key.
     */
    public String getPhone() {
      return businessPhone;
    }

    @SerializedName("BusinessPhone")
    private String businessPhone;
    @SerializedName("StreetAddress")
    private String streetAddress;

    public String getGrandTotal() {
      return grandTotal;
    }

    public Integer getIsCollected() {
      return isCollected;
    }

    public String getItemPrice() {
      return itemPrice;
    }

    public String getLocation() {
      return location;
    }

    /**
     * Returns the order number read from "OrderNo"; no separate ID key is mapped.
     */
    public Integer getOrderId() {
      return orderNo;
    }

    public String getPickupDate() {
      return pickupDate;
    }

    public String getPickupTimeFrom() {
      return pickupFromTime;
    }

    public String getPickupTimeTo() {
      return pickupToTime;
    }

    public String getPromoCodeAmount() {
      return promoDiscountAmount;
    }

    /**
     * The serving count is the "Qty" value, kept as a string.
     */
    public String getNoOfServing() {
      return quantity;
    }

    /**
     * Returns the string read from the "RedeemPoints" key.
     */
    public String getRedeemPrice() {
      return redeemPoints;
    }

    public String getRewardsPoints() {
      return rewardsPoints;
    }

    public String getStreetAddress() {
      return streetAddress;
    }

    public String getTransactionFee() {
      return transactionFee;
    }

    @SerializedName("Location")
    private String location;

    @SerializedName("PickupDate")
    private String pickupDate;
    @SerializedName("PickupFromTime")
    private String pickupFromTime;

    @SerializedName("PickupToTime")
    private String pickupToTime;
    @SerializedName("Qty")
    private String quantity;

    @SerializedName("ItemPrice")
    private String itemPrice;

    @SerializedName("TransactionFee")
    private String transactionFee;
    @SerializedName("GrandTotal")
    private String grandTotal;
    @SerializedName("PromocodeDiscountAmount")
    private String promoDiscountAmount;
    @SerializedName("RewardsPoints")
    private String rewardsPoints;
    @SerializedName("RedeemPoints")
    private String redeemPoints;
    @SerializedName("IsCollected")
    private Integer isCollected;
  }

}
