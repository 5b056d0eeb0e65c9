/*
 * Gson model for a referral reply: success, message and StatusCode strings plus a data list of
 * ReferralItem entries. It can also travel through a Parcel. writeToParcel writes the three
 * strings, and the Parcel constructor reads them back in the same order. The items list is filled
 * only by Gson.
 */
package com.jallemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralResponse implements Parcelable {
    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("message")
    private String message;
    
    @Expose
    @SerializedName("StatusCode")
    private String statusCode;

    public List<ReferralItem> getItems() {
        return items;
    }

    /**
     * Starts null, so getItems returns null unless Gson found a data key.
     */
    @Expose
    @SerializedName("data")
    private List<ReferralItem> items = null;

    /**
     * Reads back in the order writeToParcel writes: success, message, statusCode. Changing one
     * side without the other would put values into the wrong fields.
     */
    protected ReferralResponse(Parcel in) {
        success = in.readString();
        message = in.readString();
        statusCode = in.readString();
    }

    /**
     * Android looks up this field by name when it unparcels the class; ReferralCreator calls the
     * protected constructor.
     */
    public static final Creator<ReferralResponse> CREATOR = new ReferralCreator();

    /**
     * Returns 0 because only strings are written and no file descriptors are included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the three strings; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeString(message);
        dest.writeString(statusCode);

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


    /**
     * A static nested class that maps five capitalised JSON keys, including ReferCode and
     * ReferAmount, each kept as a String.
     */
    public static class ReferralItem {

        @Expose
        @SerializedName("Title")
        private String title;

        @Expose
        @SerializedName("Description")
        private String description;

        @Expose
        @SerializedName("ReferAmount")
        private String referAmount;

        @Expose
        @SerializedName("ReferCode")
        private String referCode;

        @Expose
        @SerializedName("ReferText")
        private String referText;

        public String getDescription() {
            return description;
        }

        public String getReferAmount() {
            return referAmount;
        }

        public String getReferCode() {
            return referCode;
        }

        public String getReferText() {
            return referText;
        }

        public String getTitle() {
            return title;
        }
    }


}
