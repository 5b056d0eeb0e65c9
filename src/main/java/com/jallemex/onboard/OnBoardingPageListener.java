/*
 * Reacts to pager movement for OnBoardingActivity. onPageSelected fills the dot matching the
 * current page and shows the sign-up/login and skip layouts only on the last page. onPageScrolled
 * detects a repeated, fully settled scroll callback on the last page and turns it into one
 * programmatic skip click. Its gesture state lives in the activity's onLastPage and clickTriggered
 * fields.
 */
package com.jallemex.onboard;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jallemex.R;

class OnBoardingPageListener implements ViewPager.OnPageChangeListener {
    final OnBoardingActivity activity;

    OnBoardingPageListener(OnBoardingActivity activity) { this.activity = activity; }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position,float positionOffset, int positionOffsetPixels) {

        Log.e("test 1-->",String.valueOf(position)+"\n"+String.valueOf(positionOffset)+"\n"+String.valueOf(positionOffsetPixels));
        // a second settled scroll on the last page acts as a click on skip
        if (activity.onLastPage && position==3 && positionOffset==0 && positionOffsetPixels==0){
            activity.onLastPage=false;
            Log.e("click ","111 : click called");
            // Guards performClick so a further settled callback cannot open MainActivity again.
            if (!activity.clickTriggered){
                activity.clickTriggered=true;
                activity.binding.txtSkip.performClick();
            }
        }

        // This update must come after the check above. Otherwise the first settled callback on
        // page 3 would set the flag and trigger the click in the same call, rather than on the
        // next one.
        if (position==3 && positionOffset==0 && positionOffsetPixels==0) {
            activity.onLastPage=true;
        }else {
            activity.onLastPage=false;
        }

        Log.e("test 2-->",String.valueOf(position)+"\n"+String.valueOf(positionOffset)+"\n"+String.valueOf(positionOffsetPixels));

    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one of the four dots gets the filled drawable for positions 0 to 3; the others
        // get the bordered one.
        activity.binding.btnRound1.setBackground(activity.getResources().getDrawable(position == 0 ? R.drawable.button_round_white : R.drawable.button_round_white_border));
        activity.binding.btnRound2.setBackground(activity.getResources().getDrawable(position == 1 ? R.drawable.button_round_white : R.drawable.button_round_white_border));
        activity.binding.btnRound3.setBackground(activity.getResources().getDrawable(position == 2 ? R.drawable.button_round_white : R.drawable.button_round_white_border));
        activity.binding.btnRound4.setBackground(activity.getResources().getDrawable(position == 3 ? R.drawable.button_round_white : R.drawable.button_round_white_border));

        // With a count of 4 the bound is 3, so pages 0 to 2 hide both layouts. INVISIBLE keeps
        // their space, so the pager does not shift between pages.
        if (position < activity.binding.pager.getAdapter().getCount() - 1) {
            activity.binding.signUpLoginLayout.setVisibility(View.INVISIBLE);
            activity.binding.signUpLoginLayout.setClickable(false);
            activity.binding.signUpLoginLayout.setLongClickable(false);
            activity.binding.skipLayout.setVisibility(View.INVISIBLE);
            activity.binding.skipLayout.setClickable(false);
            activity.binding.skipLayout.setLongClickable(false);
        }
        else {
            // Only page 3 shows sign-up, login and skip, so their click listeners can only be
            // reached by a user tap here or by the programmatic skip click.
            activity.binding.signUpLoginLayout.setVisibility(View.VISIBLE);
            activity.binding.signUpLoginLayout.setClickable(true);
            activity.binding.signUpLoginLayout.setLongClickable(true);
            activity.binding.skipLayout.setVisibility(View.VISIBLE);
            activity.binding.skipLayout.setClickable(true);
            activity.binding.skipLayout.setLongClickable(true);
        }

    }

}
