/*
 * Drives LocationHelper through Robolectric's LocationManager shadow. With GPS on and a last known
 * fix, the helper reports that fix at once and then takes a newer fix delivered through the main
 * looper; with GPS off it reports no location and zero coordinates.
 */
package com.jallemex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
    /**
     * Times are milliseconds; the second fix (600000) is later than the first (1000).
     */
    private static Location fix(double lat, double lng, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(time);
        return l;
    }

    @Test
    public void takesLastFixThenNewerOnes() {
        Application app = RuntimeEnvironment.getApplication();
        // Only fine location is granted; the test needs no more.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(-37.8, 144.9, 1000));

        LocationHelper helper = new LocationHelper(app);
        // The last known fix is visible right after construction, before any update is simulated.
        assertTrue(helper.canGetLocation() && helper.isGpsEnabled());
        assertEquals(-37.8, helper.getLatitude(), 1e-9);
        assertEquals(144.9, helper.getLongitude(), 1e-9);

        shadowOf(lm).simulateLocation(fix(-33.9, 151.2, 600_000));
        // The simulated update reaches the helper only once the main looper runs, so idle() must
        // come before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-33.9, helper.getLatitude(), 1e-9);
        assertEquals(151.2, helper.getLongitude(), 1e-9);
    }

    @Test
    public void gpsOffGivesNoFix() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // No permission is granted here either, so both checks must be false.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LocationHelper helper = new LocationHelper(app);
        assertFalse(helper.canGetLocation() || helper.isGpsEnabled());
        // With no fix the latitude stays exactly 0.0.
        assertEquals(0.0, helper.getLatitude(), 0);
    }
}
