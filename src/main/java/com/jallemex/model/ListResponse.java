/*
 * Gson model for a reply with a success string and a list of title and description items. The data
 * list starts empty, so getData returns an empty list rather than null when the JSON has no data
 * key.
 */
package com.jallemex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListResponse {


    @Expose
    @SerializedName("success")
    private String success;

    /**
     * The initializer gives the list its empty default; Gson replaces it when the JSON contains a
     * data key.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<ListItem> data = new ArrayList<>();

    public ArrayList<ListItem> getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * An inner class that reads the capitalised JSON keys Title and Description.
     */
    public class ListItem {

        @Expose
        @SerializedName("Title")
        private String title;

        @Expose
        @SerializedName("Description")
        private String description;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }
    }
}
