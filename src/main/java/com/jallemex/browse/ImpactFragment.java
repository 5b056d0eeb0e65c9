/*
 * Rewards impact screen. refresh checks for a stored user id and shows a login prompt when there
 * is none. With a user id it loads stats through StatsCallback if the network is up, or shows the
 * no-internet layout if not. In both cases it also fetches the info text through UserInfoCallback,
 * which fills the title and message used by the info dialog. The visible flag tells StatsCallback
 * whether to animate the points count.
 */
package com.jallemex.browse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jallemex.MainActivity;
import com.jallemex.R;
import com.jallemex.databinding.AbstractRewardsBinding;
import com.jallemex.network.BaseApplication;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class ImpactFragment extends Fragment {
    AbstractRewardsBinding binding;
    private String mParam1;
    private String mParam2;
    LinearLayout noInternetLayout;
    private TextView retryText;
    /**
     * Created in onCreateView. loadData checks it for null, but both callbacks dismiss it
     * directly.
     */
    LoadingDialog loadingDialog;
    /**
     * Set to the hosting activity in onCreateView. It is used for preferences, network checks and
     * API callbacks, and onResume casts it to MainActivity.
     */
    Context context;
    /**
     * Starts true and is cleared on pause or hide. StatsCallback reads it to choose between the
     * count-up animation and a static value.
     */
    boolean visible = true;
    String logTag = "Impact";
    /**
     * Filled by UserInfoCallback. While it is empty or null, showDialog keeps the layout's default
     * description.
     */
    String dialogMessage = "";
    /**
     * Filled by UserInfoCallback. While it is empty or null, showDialog keeps the layout's default
     * title.
     */
    String dialogTitle = "";

    /**
     * Stores both parameters in the argument bundle under param1 and param2, which onCreate reads
     * back.
     */
    public static ImpactFragment newInstance(String param1, String param2) {
        ImpactFragment fragment = new ImpactFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loading dialog, then requests stats with the stored user id, secret key and auth
     * token, each defaulting to an empty string. StatsCallback dismisses the dialog on success or
     * error.
     */
    private void loadData() {
        if (loadingDialog != null) {
            loadingDialog.show("Loading");
        }
        BaseApplication.getApplication().getApiService().getStats(AppUtils.getPreference(context, "user_id", ""), AppUtils.getPreference(context, "secret_key", ""), AppUtils.getPreference(context, "auth_token", ""))
                .enqueue(new StatsCallback(this, context));
    }

    private void loadUserInfo() {
        BaseApplication.getApplication().getApiService().getRewardsImpactDetails().enqueue(new UserInfoCallback(this, context));
    }

    final void refresh() {
        // An empty user id is treated as not logged in.
        if (!AppUtils.getPreference(context, "user_id", "").equalsIgnoreCase("")) {
            if (AppUtils.isNetworkAvailable(context)) {
                loadData();
            } else {
                noInternetLayout.setVisibility(View.VISIBLE);
                binding.relMain.setVisibility(View.GONE);
            }
            // Runs whether or not the network check passed, so the info text is requested even
            // when the stats are not.
            loadUserInfo();
        } else {
            showLoginDialog();
        }
    }

    /**
     * Builds an untitled dialog with a transparent window that the back key cannot close; only the
     * OK button dismisses it. The description is rendered as HTML.
     */
    protected void showDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_impact);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        TextView btnOk = dialog.findViewById(R.id.btnOk);
        TextView txtDialogTitle = dialog.findViewById(R.id.txtDialogTitle);
        TextView txtDescription = dialog.findViewById(R.id.txtDescription);
        if (dialogMessage != null && !dialogMessage.isEmpty()) {
            txtDescription.setText(Html.fromHtml(dialogMessage));
        }

        if (dialogTitle != null && !dialogTitle.isEmpty()) {
            txtDialogTitle.setText(dialogTitle);
        }
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Login opens LoginActivity and Cancel does nothing further. Neither the back key nor a touch
     * outside dismisses the dialog.
     */
    public void showLoginDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage("You are not logged in, please login/signup to perform this action.");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Login", new LoginRedirectListener(this))
                .setNeutralButton("Cancel", new NoOpDialogClickListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The message view is styled after show() so the dialog's message view can be found.
        Typeface face = ResourcesCompat.getFont(getActivity(), R.font.lineto_regular);
        TextView textView = alertDialog.findViewById(android.R.id.message);
        textView.setTextColor(Color.parseColor("#575757"));
        textView.setTypeface(face);
        if (textView != null) {
            textView.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_impact, container, false);
        View view = binding.getRoot();
        loadingDialog = new LoadingDialog(getActivity());
        noInternetLayout = view.findViewById(R.id.linearNoInternet);
        retryText = view.findViewById(R.id.txtRetry);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.valueOf(true));
        context = getActivity();
        Log.d(logTag, "UserId [" + AppUtils.getPreference(context, "user_id", "") + " ]");
        // context must be set before refresh, which reads preferences through it.
        refresh();
        retryText.setOnClickListener(new ImpactRetryClickListener(this));
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When shown again, it reruns onResume to restore the title and info icon, then refreshes
        // the data. When hidden, it only clears visible.
        if (!hidden) {
            onResume();
            refresh();
        } else {
            visible = false;
        }
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.valueOf(true));
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mainTitle and infoIcon are static views shared across tabs, so they are changed only
        // while the impact tab is selected.
        if (((MainActivity) context).selectedTabId != R.id.tab_impact) return;
        MainActivity.mainTitle.setText("");
        MainActivity.infoIcon.setVisibility(View.VISIBLE);
        MainActivity.infoIcon.setOnClickListener(new ShowDialogClickListener(this));
    }
}
