package com.jallemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class Name : StateResponse.
 * Description : Class that holds state list response
 * data.
 */
public class StateResponse implements Parcelable {

  /**
   * Android looks up this field by name when unparcelling; renaming or removing it breaks reading
   * from a parcel.
   */
  public static final Creator<StateResponse> CREATOR = new StateResponseCreator();
  @SerializedName("success")
  @Expose
  private String success;
  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Getter for states.
   */
  public List<StateItem> getStates() {
    return states;
  }

  /**
   * Stays null when the JSON has no "data" key, so callers of getStates must handle null.
   */
  @SerializedName("data")
  @Expose
  private List<StateItem> states = null;

  @SerializedName("StatusCode")
  @Expose
  private String statusCode;

  /**
   * Reads success, message and statusCode in the same order writeToParcel writes them; the state
   * list is not restored and stays null.
   */
  protected StateResponse(Parcel in) {
    success = in.readString();
    message = in.readString();
    statusCode = in.readString();
  }

  /**
   * Method to get the response message.
   */
  public String getMessage() {
    return message;
  }

  public String getStatusCode() {
    return statusCode;
  }

  public String getSuccess() {
    return success;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // The state list is not written to the parcel.
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the read order in the Parcel constructor, or fields are
    // swapped on reading.
    dest.writeString(success);
    dest.writeString(message);
    dest.writeString(statusCode);
  }

  /**
   * Pojo for each state item.
   */
  public static class StateItem {

    /**
     * Boxed so a missing "ID" gives null rather than zero.
     */
    @SerializedName("ID")
    @Expose
    private Integer stateId;

    public String getStateName() {
      return stateName;
    }

    @SerializedName("StateName")
    @Expose
    private String stateName;

    public Integer getStateId() {
      return stateId;
    }

    /**
     * No-arg constructor used when building items in code; the other constructor fills both
     * fields.
     */
    public StateItem() {
    }

    /**
     * Parameterized constructor for the StateItem class.
     * @param stateId
     * @param stateName
     */
    public StateItem(Integer stateId, String stateName) {
      this.stateId = stateId;
      this.stateName = stateName;
    }
  }

}
