/*
 * Gson model for a settings-text reply: success, message and StatusCode strings plus a data list
 * of items holding one Description each. It is Parcelable. Only the three status strings are
 * written to a Parcel and read back, and in the same order.
 */
package com.jallemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsTextResponse implements Parcelable {
    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("message")
    private String message;
    
    @Expose
    @SerializedName("StatusCode")
    private String statusCode;

    public List<ListItem> getItems() {
        return items;
    }

    /**
     * Null until Gson reads a data key, so getItems can return null.
     */
    @Expose
    @SerializedName("data")
    private List<ListItem> items = null;

    /**
     * The read order must mirror writeToParcel: success, message, statusCode.
     */
    protected SettingsTextResponse(Parcel in) {
        success = in.readString();
        message = in.readString();
        statusCode = in.readString();
    }

    /**
     * Android looks up this field by name when unparcelling; SettingsTextResponseCreator calls the
     * Parcel constructor above.
     */
    public static final Creator<SettingsTextResponse> CREATOR = new SettingsTextResponseCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings only; describeContents returns 0 because no file descriptors are
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeString(message);
        dest.writeString(statusCode);

    }



    /**
     * Each entry keeps just the Description key; getText returns that value under a different
     * name.
     */
    public static class ListItem {

        @Expose
        @SerializedName("Description")
        private String description;

        public String getText() {
            return description;
        }


    }
}
