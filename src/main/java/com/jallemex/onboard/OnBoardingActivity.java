/*
 * Shows a full-screen, portrait-only, four-page onboarding pager and wires its views to
 * package-private listener classes that read and write this activity's fields directly.
 * prefsEditor, binding and mixpanel are set in onCreate and must exist before any listener fires.
 * onLastPage and clickTriggered are state shared with OnBoardingPageListener for its
 * settled-on-last-page gesture. The sign-up, skip and login paths each commit splash_screen=true
 * before leaving.
 */
package com.jallemex.onboard;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jallemex.R;
import com.jallemex.databinding.OnBoardingBinding;
import com.jallemex.fragments.onboard.OnBoardFirstFragment;
import com.jallemex.fragments.onboard.OnBoardFourthFragment;
import com.jallemex.fragments.onboard.OnBoardSecondFragment;
import com.jallemex.fragments.onboard.OnBoardThirdFragment;
import com.jallemex.util.PageTracker;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class OnBoardingActivity extends AppCompatActivity {

    /**
     * Editor on the default shared preferences; each listener that writes to it commits
     * immediately.
     */
    SharedPreferences.Editor prefsEditor;
    OnBoardingBinding binding;
    MixpanelAPI mixpanel;
    String screenName="OnBoard";
    /**
     * Boxed Boolean, true only after the pager has reported a fully settled scroll on page index
     * 3.
     */
    Boolean onLastPage=false;
    /**
     * Once set, it is never cleared, so the programmatic skip click fires at most once per
     * activity instance.
     */
    boolean clickTriggered=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the content view is inflated so the layout is laid out in a full-screen
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Suppresses Firebase in-app messages while onboarding is shown; this activity never turns
        // suppression back off.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding);
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(OnBoardingActivity.this).edit();

        mixpanel=MixpanelAPI.getInstance(this,getResources().getString(R.string.minpanel_token));

        // The listeners receive this activity and use its binding, prefsEditor and mixpanel, all
        // assigned above.
        binding.pager.setAdapter(new OnBoardingPagerAdapter(getSupportFragmentManager()));
        binding.pager.setOnPageChangeListener(new OnBoardingPageListener(this));
        binding.btnSignUp.setOnClickListener(new SignupClickListener(this));
        binding.txtSkip.setOnClickListener(new SkipClickListener(this));
        binding.linearAlready.setOnClickListener(new LoginClickListener(this));

    }

    /**
     * Used by SignupClickListener. It commits the flag, opens sign-up through PageTracker with
     * "signup", applies a slide-in-from-right animation, and finishes.
     */
    void completeOnboarding() {
        prefsEditor.putBoolean("splash_screen", true).commit();
        new PageTracker().openSignUp(this, "signup");
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        finish();
    }

    private class OnBoardingPagerAdapter extends FragmentPagerAdapter {

        OnBoardingPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to the first fragment through position 2 to the third; any other
            // position, including 3, yields the fourth.
            if(position == 0) return new OnBoardFirstFragment();
            else if(position == 1) return new OnBoardSecondFragment();
            else if(position == 2) return new OnBoardThirdFragment();
            else return new OnBoardFourthFragment();
        }

        @Override
        public int getCount() {
            // Four pages, so the last index is 3, which OnBoardingPageListener treats as the last
            // page.
            return 4;
        }

    }

    /**
     * With more than one back-stack entry, pops the top entry by its name, inclusively; otherwise
     * it finishes. For example, 3 entries become 2, while 1 or 0 entries close the activity.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int backStackCount = fm.getBackStackEntryCount();
        // If the top entry has a null name, popBackStack(null, POP_BACK_STACK_INCLUSIVE) pops
        // every entry rather than just the top one.
        if (backStackCount > 1) {
            fm.popBackStack(
                    fm.getBackStackEntryAt(backStackCount - 1).getName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
            );
        } else {  // finish activity
            finish();
        }
    }
}
