/*
 * Shows the user's referral details. onCreate reads the credentials, starts the referral request
 * through loadReferrals, and attaches the back, help and share listeners. The reply goes to
 * ReferFriendCallback. The title and description fields feed showImpactDialog, which shows them in
 * a non-cancelable dialog only when both are non-blank.
 */
package com.jallemex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jallemex.databinding.ReferralBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;

public class ReferFriendActivity extends AppCompatActivity {
	ReferralBinding binding;
	private String secretKey = "";
	private String authToken = "";
	private String userId = "";
	LoadingDialog loadingDialog;
	private Context context;
	/**
	 * These start empty, so showImpactDialog shows nothing until both are filled in.
	 */
	String title = "";
	String description = "";
	String counter = "0";

	/**
	 * When offline, only an alert is shown and no request is made. Otherwise the share button is
	 * hidden and the loading dialog is shown before the asynchronous request is queued.
	 */
	public void loadReferrals() {
		if (!AppUtils.isNetworkAvailable(this)) {
			AppUtils.showAlert(this, getResources().getString(R.string.no_internet));
			return;
		}
		binding.btnShareCode.setVisibility(View.GONE);
		loadingDialog.show(getResources().getString(R.string.loading));
		BaseApplication.getApplication().getApiService().getReferralDetails(userId, secretKey, authToken).enqueue(new ReferFriendCallback(this, this));
	}
	
	/**
	 * Both texts must be non-null and non-blank after trimming. For example, a title of "  " with
	 * any description shows no dialog.
	 */
	protected void showImpactDialog() {
    	if(title != null && description != null) {
	        if(!title.trim().isEmpty() && !description.trim().isEmpty()) {
	            Dialog dialog = new Dialog(context);
	            // The transparent background lets the layout's own shape show.
	            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            dialog.setContentView(R.layout.dialog_impact);
	            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	            // Because the dialog cannot be cancelled, the Back key does not close it; only the
	            // OK button does.
	            dialog.setCancelable(false);
	            TextView txtOk = dialog.findViewById(R.id.btnOk);
	            final TextView txtTitle = dialog.findViewById(R.id.txtDialogTitle);
	            TextView txtDesc = dialog.findViewById(R.id.txtDescription);
	            if(description != null && !description.isEmpty()) {
	            	// The description is parsed as HTML, so any markup in it is rendered as styled
	            	// text.
	            	txtDesc.setText(Html.fromHtml(description));
	            }
	            if(title != null && !title.isEmpty()) {
	            	txtTitle.setText(title);
	            }
	            txtOk.setOnClickListener(v -> dialog.dismiss());
	            dialog.show();
    		}
    	}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_friend);
		loadingDialog = new LoadingDialog(this);
		this.binding.btnShareCode.setVisibility(View.GONE);
		this.context = this;
		// userId stays "0" when the stored user_id preference is empty, and the secret key and
		// auth token then come from string resources instead of preferences.
		String id = "0";
		if (!AppUtils.getPreference(this.context, "user_id", "").equalsIgnoreCase("")) {
			this.secretKey = AppUtils.getPreference(this.context, "secret_key", "");
			this.authToken = AppUtils.getPreference(this.context, "auth_token", "");
			id = AppUtils.getPreference(this.context, "user_id", "");
		} else {
			this.secretKey = this.context.getResources().getString(R.string.SecretKey);
			this.authToken = this.context.getResources().getString(R.string.AuthToken);
		}
		this.userId = id;
		loadReferrals();
		this.binding.imgBack.setOnClickListener(new ReferBackClickListener(this));
		this.binding.imgHelp.setOnClickListener(new ReferHelpClickListener(this));
		this.binding.btnShareCode.setOnClickListener(new ReferFriendShareListener(this));
	}
}
