/*
 * Screen that shows the impact infographic in a web view. With a network connection it shows the
 * loading dialog, loads the URL from the impact_url string resource and reveals the scroll view.
 * Without one it shows the no-internet layout instead. The retry text reruns the same load, and
 * onResume sets the shared main title.
 */
package com.jallemex.browse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jallemex.MainActivity;
import com.jallemex.R;
import com.jallemex.databinding.AbstractWebViewBinding;
import com.jallemex.util.AppUtils;
import com.jallemex.util.LoadingDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class ImpactInnerFragment extends Fragment {
    private String mParam1;
    private String mParam2;
    AbstractWebViewBinding binding;
    /**
     * Created in onCreateView before the first load. HideLoadingRunnable dismisses it five seconds
     * after each load starts, whatever the page's real load time.
     */
    LoadingDialog loadingDialog;
    private LinearLayout noInternetLayout;
    private TextView retryText;

    /**
     * The scroll view and the no-internet layout are switched together, so only one of them is
     * visible after each call.
     */
    final void loadInfographic() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            if (loadingDialog != null) {
                loadingDialog.show("Loading");
            }
            binding.webView.loadUrl(getResources().getString(R.string.impact_url));
            // The loading dialog is hidden after a fixed delay rather than on page load
            new Handler().postDelayed(new HideLoadingRunnable(this), 5000);
            noInternetLayout.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
        } else {
            binding.scrollView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_impact_inner, container, false);
        View view = binding.getRoot();
        // The dialog and the no-internet and retry views are bound before loadInfographic runs,
        // because it uses them.
        loadingDialog = new LoadingDialog(getActivity());
        noInternetLayout = view.findViewById(R.id.linearNoInternet);
        retryText = view.findViewById(R.id.txtRetry);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.valueOf(true));
        loadInfographic();
        retryText.setOnClickListener(new InfographicRetryListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared main title on every resume, so it overrides whatever another screen left
        // there.
        MainActivity.mainTitle.setText(getResources().getString(R.string.title_preview_infographic));
    }
}
