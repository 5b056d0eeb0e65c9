/*
 * Carries a promo code reply: status strings plus a "data" list of PromoCode entries, each with a
 * code, discount type, amount, minimum order amount, expiry text and a checked flag. It is
 * Parcelable through CREATOR, which rebuilds an instance by reading the three strings in the order
 * writeToParcel wrote them.
 */
package com.jallemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class Name : PromoResponse.
 * Description : Class that holds promo code response
 * data.
 */
public class PromoResponse implements Parcelable {

  /**
   * Android requires this public static CREATOR on Parcelable types; it delegates to
   * PromoResponseCreator, which calls the protected Parcel constructor.
   */
  public static final Creator<PromoResponse> CREATOR = new PromoResponseCreator();
  @SerializedName("success")
  @Expose
  private String success;

  public String getMessage() {
    return message;
  }

  public String getStatusCode() {
    return statusCode;
  }

  public String getSuccess() {
    return success;
  }

  @SerializedName("message")
  @Expose
  private String message;

  public List<PromoCode> getPromoCodes() {
    return promoCodes;
  }

  @SerializedName("data")
  @Expose
  private List<PromoCode> promoCodes = null;

  @SerializedName("StatusCode")
  @Expose
  private String statusCode;

  /**
   * Reads success, message and status code in the same order writeToParcel writes them; reordering
   * either side would swap the values. The promo list keeps its null initial value.
   */
  protected PromoResponse(Parcel in) {
    success = in.readString();
    message = in.readString();
    statusCode = in.readString();
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  // The promo code list is not written to the parcel.
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(success);
    dest.writeString(message);
    dest.writeString(statusCode);
  }

  /**
   * Pojo for each promo code item.
   */
  public static class PromoCode {

    public String getAmount() {
      return amount;
    }

    public void setChecked(Boolean checked) {
      this.checked = checked;
    }

    public Boolean getChecked() {
      return checked;
    }

    public String getCode() {
      return code;
    }

    public String getType() {
      return discountType;
    }

    public String getExpiryText() {
      return expiryText;
    }

    public String getMinimumPrice() {
      return minimumOrderAmount;
    }

    public String getId() {
      return userPromoCodeId;
    }

    @SerializedName("UserPromoCodeID")
    @Expose
    private String userPromoCodeId;

    @SerializedName("Code")
    @Expose
    private String code;

    @SerializedName("DiscountType")
    @Expose
    private String discountType;

    @SerializedName("ExpiryText")
    @Expose
    private String expiryText;

    @SerializedName("Amount")
    @Expose
    private String amount;

    @SerializedName("MinimumOrderAmount")
    @Expose
    private String minimumOrderAmount;

    /**
     * Starts false and is mapped to "isChecked", so a reply may also set it; setChecked changes it
     * locally.
     */
    @SerializedName("isChecked")
    @Expose
    private Boolean checked = false;
  }

}
