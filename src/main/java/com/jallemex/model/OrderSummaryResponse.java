/*
 * Holds order summary rows from "data", each giving a business ID, a contact name, email and
 * mobile, plus quantity, item price, transaction fee and grand total. Apart from the Integer
 * business ID, every value is kept as the string the server sent, so totals are neither computed
 * nor checked here.
 */
package com.jallemex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSummaryResponse extends BaseResponse {

  public List<OrderSummaryItem> getItems() {
    return items;
  }

  @SerializedName("data")
  private List<OrderSummaryItem> items;

  /**
   * An inner class, so each item keeps a reference to its enclosing response.
   */
  public class OrderSummaryItem {

    @SerializedName("BusinessID")
    private Integer businessId;

    public Integer getBusinessId() {
      return businessId;
    }

    public String getEmail() {
      return email;
    }

    public String getGrandTotal() {
      return grandTotal;
    }

    public String getItemPrice() {
      return itemPrice;
    }

    public String getMobile() {
      return mobile;
    }

    public String getName() {
      return name;
    }

    public String getQuantity() {
      return quantity;
    }

    public String getTransactionFee() {
      return transactionFee;
    }

    @SerializedName("Name")
    private String name;
    @SerializedName("Email")
    private String email;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Qty")
    private String quantity;
    @SerializedName("ItemPrice")
    private String itemPrice;
    @SerializedName("TransactionFee")
    private String transactionFee;
    @SerializedName("GrandTotal")
    private String grandTotal;
  }

}
