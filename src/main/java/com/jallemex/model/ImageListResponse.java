/*
 * Parses an image list from "data" into ImageItem entries that also carry a client-side selected
 * flag with setters, so a screen can mark choices without touching the server values.
 */
package com.jallemex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageListResponse extends BaseResponse {

  public List<ImageItem> getItems() {
    return items;
  }

  @SerializedName("data")
  List<ImageItem> items;

  public static class ImageItem implements Cloneable {

    public int getItemId() {
      return itemId;
    }

    public void setItemId(int itemId) {
      this.itemId = itemId;
    }

    public void setSelected(Boolean selected) {
      this.selected = selected;
    }

    public void setImage(String image) {
      this.image = image;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public Boolean getSelected() {
      return selected;
    }

    @SerializedName("ID")
    private int itemId;

    @SerializedName("Name")
    private String name;

    @SerializedName("Image")
    private String image;

    /**
     * Shallow copy through Object.clone; every field is an int, String or Boolean, so changing a
     * clone through its setters leaves the original as it was.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    private Boolean selected = false;
  }
}
