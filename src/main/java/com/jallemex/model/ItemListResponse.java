/*
 * Holds a list reply whose "data" array becomes ListItem entries, declaring the status code,
 * success and message fields itself instead of extending BaseResponse. Each item has an Integer
 * ID, a name and a Boolean status, and items can also be built directly in code through the
 * three-argument constructor.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class Name : ItemListResponse.
 * Description : Class that holds item list response data.
 */

public class ItemListResponse {
  public List<ListItem> getItems() {
    return items;
  }

  public String getMessage() {
    return message;
  }

  public String getStatusCode() {
    return statusCode;
  }

  public String getSuccess() {
    return success;
  }

  @SerializedName("data")
  @Expose
  private List<ListItem> items = null;
  @SerializedName("StatusCode")
  @Expose
  private String statusCode;
  @SerializedName("success")
  @Expose
  private String success;
  @SerializedName("message")
  @Expose
  private String message;

  public static class ListItem {

    @SerializedName("ID")
    @Expose
    private Integer itemId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Status")
    @Expose
    private Boolean status;

    /**
     * Leaves all three fields null until Gson or the caller fills them.
     */
    public ListItem() {
    }

    /**
     * Parameterized constructor for the ListItem class.
     * @param id
     * @param name
     * @param status
     */
    public ListItem(Integer id, String name, Boolean status) {
      this.itemId = id;
      this.name = name;
      this.status = status;
    }

    public Integer getItemId() {
      return itemId;
    }

    public String getName() {
      return name;
    }

    public Boolean getStatus() {
      return status;
    }
  }

}
