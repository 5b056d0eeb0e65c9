package com.jallemex.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.DataBindingUtil;

import com.jallemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutTest {

    public static class HostActivity extends Activity {
    }

    @Test
    public void settingsLayoutBindsThroughTheMapper() {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        SettingsBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_settings);

        assertTrue(binding instanceof SettingsBindingImpl);
        assertNotNull(binding.relMain);
        assertNotNull(binding.topPanel);
        assertNotNull(binding.imgBack);
        assertNotNull(binding.linearChangePass);
        assertNotNull(binding.linearMobileNo);
        assertNotNull(binding.linearFaq);
        assertNotNull(binding.linearPrivacyPolicy);
        assertNotNull(binding.linearRateus);
        assertNotNull(binding.linearLogout);
        assertNotNull(binding.txtVersion);
        // The no-internet panel comes from a plain include and is found on the root.
        assertNotNull(binding.getRoot().findViewById(R.id.linearNoInternet));
    }
}
