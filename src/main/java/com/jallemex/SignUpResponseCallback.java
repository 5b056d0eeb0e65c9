/*
 * Reacts to the sign-up request. A success flag of "true" together with status "200" opens
 * OTPActivity, carrying the form fields, the Facebook id and the chosen state's id as extras. Any
 * other reply goes to the error helper with its message and status. Whatever the path, the finally
 * block dismisses the loading dialog, so even a thrown exception ends the progress.
 */
package com.jallemex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jallemex.model.BaseResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

class SignUpResponseCallback extends ApiCallback<BaseResponse> {
    final SignUpActivity activity;

    SignUpResponseCallback(SignUpActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        this.activity.loadingDialog.dismiss();
        (new ErrorDialogHelper()).showGenericError(this.activity);
    }

    @Override
    public void onSuccess(BaseResponse response) {

        try {

            if(response != null) {
                // Both tests must hold; a "true" success with any other status code is handled as
                // a failure.
                if (response.getSuccess() != null && response.getSuccess().equalsIgnoreCase("true") && response.getStatusCode().equals("200")) {
                    Intent intent = new Intent(this.activity, OTPActivity.class);
                    // A hidden password field means the user signs up through Facebook
                    if (this.activity.binding.edtPassword.getVisibility() == View.VISIBLE) {
                        intent.putExtra("is_fb", "0");
                    } else {
                        intent.putExtra("is_fb", "1");
                        // Cleared before the extras are read, so the password extra below is an
                        // empty string on the Facebook path.
                        this.activity.binding.edtPassword.setText("");
                    }

                    intent.putExtra("firstName", this.activity.binding.edtFirstName.getText().toString());
                    intent.putExtra("lastName", this.activity.binding.edtLastName.getText().toString());
                    intent.putExtra("email", this.activity.binding.edtEmail.getText().toString());
                    intent.putExtra("password", this.activity.binding.edtPassword.getText().toString());
                    intent.putExtra("mobile", this.activity.binding.edtMobile.getText().toString());
                    intent.putExtra("facebookId", this.activity.facebookId);
                    // The state is picked by the spinner's position, so states and the spinner's
                    // items must be in the same order and the same length.
                    intent.putExtra("stateId", this.activity.states.get(this.activity.binding.spinnerState.getSelectedItemPosition()).getStateId());
                    this.activity.startActivity(intent);


                } else {
                    (new ErrorDialogHelper()).showErrorDialog(this.activity, response.getMessage(), response.getStatusCode());

                }
            }else{
                // The finally block dismisses it again; the early return does not skip that.
                this.activity.loadingDialog.dismiss();
                return;

            }


        } catch (Exception e) {
            e.printStackTrace();

        }finally {
            this.activity.loadingDialog.dismiss();
        }

    }
}
