/*
 * Fills the Contact Us subject spinner from the subjects request. The progress dialog is dismissed
 * before the response is read. A null response, a failed status or an empty item list ends in an
 * error or message dialog. Otherwise the activity's subjects list is rebuilt and bound to the
 * spinner through a ChoiceAdapter.
 */
package com.jallemex;

import android.content.Context;

import com.jallemex.adapter.ChoiceAdapter;
import com.jallemex.model.ItemListResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.util.ArrayList;

class ContactUsSubjectsCallback extends ApiCallback<ItemListResponse> {

    final ContactUsActivity activity;

    ContactUsSubjectsCallback(ContactUsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ItemListResponse response) {
        this.activity.progressDialog.dismiss();
        try {
            if (response == null) {
                new ErrorDialogHelper().showGenericError(this.activity.context);
            } else if (response.getSuccess() == null || !response.getSuccess().equalsIgnoreCase("true") || !response.getStatusCode().equals("200") || response.getItems().size() <= 0) {
                if (response.getMessage() == null || response.getMessage().equals("")) {
                    new ErrorDialogHelper().showMessage(this.activity.context, response.getMessage());
                } else {
                    new ErrorDialogHelper().showErrorDialog(this.activity.context, response.getMessage(), response.getStatusCode());
                }
            } else {
                // The list is replaced rather than appended to, so a repeated load does not
                // duplicate subjects. Index 0 is a placeholder with id -1 and the label "Select
                // Subject", so real subjects start at position 1; for example, 3 returned items
                // give a list of 4.
                this.activity.subjects = new ArrayList<>();
                ItemListResponse.ListItem listItem = new ItemListResponse.ListItem(-1, "Select Subject", true);
                this.activity.subjects.add(listItem);
                for (int i = 0; i < response.getItems().size(); i++) {
                    ItemListResponse.ListItem item = new ItemListResponse.ListItem(
                            response.getItems().get(i).getItemId(),
                            response.getItems().get(i).getName(),
                            response.getItems().get(i).getStatus());
                    this.activity.subjects.add(item);
                }
                ChoiceAdapter adapter = new ChoiceAdapter(this.activity.context, this.activity.subjects);
                this.activity.binding.spinnerSubject.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        this.activity.progressDialog.dismiss();
        new ErrorDialogHelper().showGenericError(this.activity.context);
    }
}
