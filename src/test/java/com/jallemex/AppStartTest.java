/*
 * Starts the app from its launcher intent under Robolectric and checks which screen the splash
 * leads to. startFromLauncher resolves the package's launch intent, builds SplashActivity with it,
 * runs five seconds of main-looper time, and then takes the next activity the splash started. The
 * two tests differ only in the preference and device location set before that call. JUnit makes a
 * new server rule for each test, so the second test reads a request log from its own run only.
 */
package com.jallemex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.jallemex.network.BaseApplication;
import com.jallemex.onboard.OnBoardingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host here: with the stand-in server running, Robolectric
 * creates BaseApplication, the launcher activity (SplashActivity) starts, the splash time runs, and
 * the screen it reaches is printed with what it shows. README: "Start".
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public TestSupport.Server stub = new TestSupport.Server();

    private Activity startFromLauncher() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs every main-looper task due within 5000 ms of virtual time, so a delayed hand-off
        // from the splash has run before next(splash) reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        Activity screen = TestSupport.next(splash);
        TestSupport.waitFor(() -> true);
        System.out.println("The app reached " + screen.getClass().getSimpleName() + ", showing: "
                + TestSupport.texts(screen.getWindow().getDecorView()));
        return screen;
    }

    @Test
    public void firstStartShowsOnboarding() throws Exception {
        assertTrue(startFromLauncher() instanceof OnBoardingActivity);
    }

    @Test
    public void laterStartsOpenTheMainScreenThatAsksForDeals() throws Exception {
        // commit() writes synchronously, so the flag is stored before SplashActivity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("splash_screen", true).commit();
        TestSupport.deviceAt(-37.8183, 144.9985);
        assertTrue(startFromLauncher() instanceof MainActivity);
        // Log lines are matched by substring, so any logged request containing "ProductList", the
        // paged call included, ends the wait.
        TestSupport.waitFor(() -> stub.server.log().stream().anyMatch(l -> l.contains("ProductList")));
    }
}
