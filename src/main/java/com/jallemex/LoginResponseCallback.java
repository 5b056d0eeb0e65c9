/*
 * Handles the login reply. When at least one user comes back, the first user's id, keys, names,
 * contact details, state and Facebook flag are written to preferences. The static discover
 * selection is reset, and the user is sent either to a pending discover item or to MainActivity. A
 * reply with no users counts as a failure, and its message and status go to the error helper. The
 * loading dialog is dismissed before anything else on both the reply and the error path.
 */
package com.jallemex;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jallemex.browse.DiscoverFragment;
import com.jallemex.model.UserResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.AppUtils;
import com.jallemex.util.ErrorDialogHelper;

class LoginResponseCallback extends ApiCallback<UserResponse> {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        (new ErrorDialogHelper()).showGenericError(activity);
    }

    @Override
    public void onSuccess(UserResponse response) {
        try {
            Intent intent;
            this.activity.loadingDialog.dismiss();
            if(response == null) {
                return;
            } else {
                // Only the first user in the list is read; any further entries are ignored.
                if (response.getUsers() != null && response.getUsers().size() > 0) {
                    // Resets the static DiscoverFragment.selectedPosition to -1 before navigating,
                    // so a value left from earlier is not reused.
                    DiscoverFragment.selectedPosition = -1;
                    // All preferences are written before any activity is started, so the next
                    // screen can read them.
                    AppUtils.putStringPref(this.activity.getApplicationContext(), "user_id", String.valueOf(response.getUsers().get(0).getUserId()));
                    AppUtils.putStringPref(this.activity.getApplicationContext(), "secret_key", response.getUsers().get(0).getSecretKey());
                    AppUtils.putStringPref(this.activity.getApplicationContext(), "auth_token", response.getUsers().get(0).getAuthToken());
                    AppUtils.putStringPref(this.activity.getApplicationContext(), "full_name", response.getUsers().get(0).getFullName());
                    AppUtils.putStringPref(this.activity.getApplicationContext(), "last_name", response.getUsers().get(0).getLastName());
                    AppUtils.putStringPref(this.activity.getApplicationContext(), "email_address", response.getUsers().get(0).getEmail());
                    AppUtils.putStringPref(this.activity.getApplicationContext(), "mobile", response.getUsers().get(0).getMobile());
                    AppUtils.putStringPref(this.activity.getApplicationContext(), "state_name", response.getUsers().get(0).getStateName());
                    AppUtils.putIntPref(this.activity.getApplicationContext(), "state_id", response.getUsers().get(0).getStateId());
                    AppUtils.putIntPref(this.activity.getApplicationContext(), "isSignupByFacebook", response.getUsers().get(0).getIsSignupByFacebook());
                    // A non-empty discoverId sends the user to that item's details instead of the
                    // main screen; the id must be numeric, because a parseInt failure is only
                    // logged by the catch and no screen opens.
                    if (!TextUtils.isEmpty(this.activity.discoverId)) {
                        intent = new Intent(this.activity, DiscoverItemDetailsActivity.class);
                        intent.putExtra("DiscoverID", Integer.parseInt(this.activity.discoverId));
                        intent.putExtra("MapFrg", "Map");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.activity.startActivity(intent);
                    } else {
                        intent = new Intent(this.activity, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.activity.startActivity(intent);
                    }

                    // Returning here keeps the error dialog below from appearing after a
                    // successful login.
                    return;
                }

                (new ErrorDialogHelper()).showErrorDialog(this.activity, response.getMessage(), response.getStatusCode());
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
