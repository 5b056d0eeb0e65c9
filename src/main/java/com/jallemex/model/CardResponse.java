/*
 * Maps a card-list reply onto Card objects read from the "data" array, next to the inherited
 * status fields. Every card attribute, including the default flag and the expiry month and year,
 * is kept as a string, so any parsing or date checking falls to the caller.
 */
package com.jallemex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardResponse extends BaseResponse {

  public List<Card> getCards() {
    return cards;
  }

  @SerializedName("data")
  private List<Card> cards;

  /**
   * An inner class, not a static one, so each Card holds a reference to an enclosing CardResponse.
   */
  public class Card {
    @SerializedName("ID")
    private String cardId;

    @SerializedName("CustomerID")

    private String customerId;
    @SerializedName("CardType")
    private String cardType;
    @SerializedName("LastDigits")
    private String lastDigits;
    @SerializedName("IsDefault")
    private String isDefault;
    @SerializedName("ExpiryMonth")
    private String expiryMonth;

    public String getCardType() {
      return cardType;
    }

    public String getCustomerId() {
      return customerId;
    }

    public String getExpiryMonth() {
      return expiryMonth;
    }

    public String getExpiryYear() {
      return expiryYear;
    }

    @SerializedName("ExpiryYear")
    private String expiryYear;

    public String getCardId() {
      return cardId;
    }

    public String getIsDefault() {
      return isDefault;
    }

    public String getLastDigits() {
      return lastDigits;
    }
  }
}
