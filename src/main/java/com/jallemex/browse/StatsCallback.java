/*
 * Handles the stats response for the impact screen, dismissing the loading dialog before anything
 * else. On success it fills saved money, rescued meals, total meals, CO2 and redeemable amount
 * from the first savings entry, then shows the reward points. A failed response shows an error
 * dialog unless its status code is 200. A network error shows the no-internet layout for an
 * unknown host and a generic error for anything else.
 */
package com.jallemex.browse;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.jallemex.model.SavingsResponse;
import com.jallemex.network.ApiCallback;
import com.jallemex.network.ApiError;
import com.jallemex.util.ErrorDialogHelper;

import java.text.DecimalFormat;

class StatsCallback extends ApiCallback<SavingsResponse> {
    final ImpactFragment fragment;

    StatsCallback(ImpactFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SavingsResponse result) {
        try {
            fragment.loadingDialog.dismiss();
            if (result == null) {
                return;
            }
            // success is a string, so only "true" in any letter case counts as success.
            if (result.getSuccess().equalsIgnoreCase("true")) {
                fragment.binding.relMain.setVisibility(View.VISIBLE);
                fragment.noInternetLayout.setVisibility(View.GONE);
                fragment.binding.txtSavedMoney.setText(result.getSavings().get(0).getYouSaved());
                fragment.binding.txtSavedMeal.setText(result.getSavings().get(0).getYouRescued());
                fragment.binding.txtTotalSavedMeal.setText(result.getSavings().get(0).getTogetherSaved());
                fragment.binding.txtCo2.setText(result.getSavings().get(0).getCo2Text());
                String redeemString = "<b>" + result.getSavings().get(0).getRedeemableAmount() + "</b>";
                fragment.binding.txtRedeemableAmount.setText(Html.fromHtml(redeemString));
                if (fragment.visible) {
                    // Points arrive as a string that is parsed to a float and rounded, so "1234.6"
                    // counts up from 0 to 1235 over 1.5 seconds. CountAnimatorListener formats
                    // each frame.
                    ValueAnimator animator = ValueAnimator.ofInt(0, Math.round(Float.valueOf(result.getSavings().get(0).getRewardsPoints())));
                    animator.setDuration(1500);
                    animator.addUpdateListener(new CountAnimatorListener(this));
                    animator.start();
                } else {
                    // Same rounding without animation. The pattern groups digits, so 1234567 shows
                    // as 1,234,567.
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    String pointsHtml = "<b>" + formatter.format((Math.round(Float.valueOf(result.getSavings().get(0).getRewardsPoints())))) + "</b>";
                    fragment.binding.txtRewardPoints.setText(Html.fromHtml(pointsHtml));
                }
            } else {
                fragment.noInternetLayout.setVisibility(View.GONE);
                // A failed response that still has status code 200 shows no dialog and leaves the
                // screen as it is.
                if (!result.getStatusCode().equals("200")) {
                    ErrorDialogHelper errorDialog = new ErrorDialogHelper();
                    errorDialog.showErrorDialog(fragment.getActivity(), result.getMessage(), result.getStatusCode());
                }
            }
        } catch (Exception e) {
            // Any exception, such as an empty savings list or a points value that cannot be
            // parsed, is printed and stops the rest of the update.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        fragment.loadingDialog.dismiss();
        // An unknown-host message, matched ignoring case, is treated as having no connection.
        if (error.getMessage().equalsIgnoreCase("UNKNOWNHOSTEXCEPTION")) {
            fragment.noInternetLayout.setVisibility(View.VISIBLE);
        } else {
            ErrorDialogHelper errorDialog = new ErrorDialogHelper();
            errorDialog.showGenericError(fragment.context);
        }
    }
}
