/*
 * Checks that one GPS fix flows from the platform LocationManager through Positioning to both
 * App.model and the backend. The Geocoder shadow gives every point the same province, city and
 * district. This lets the test assert both the model's city and the location record the backend
 * stores for the logged-in driver.
 */
package com.lm.baiyuan.driver.alimap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.host.AppTest;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Registers CityGeocoder for every test in this class, so Geocoder calls made under Robolectric
 * reach it.
 */
@Config(shadows = PositioningTest.CityGeocoder.class)
public class PositioningTest extends AppTest {

    /** The platform's Geocoder of this phone: every point lies in 成都市武侯区. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults and always returns one Address. Its admin area,
         * locality and sub-locality become pro, city and area in the saved record.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("四川省");
            a.setLocality("成都市");
            a.setSubLocality("武侯区");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void aFixReachesTheModelsCityAndTheBackend() {
        // A session is set first, because UtilsModelTest shows that the backend stores no location
        // for a driver without a token.
        App.model.setAccess_token(BackendServer.state().login("13800000001"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // The instance is only constructed and not kept, yet the fix below must still reach it.
        // That is why the permission and provider are set up before this line.
        new Positioning(app);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.64);
        fix.setLongitude(104.04);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);

        waitFor(() -> BackendServer.state().driverByMobile("13800000001").has("location"));
        assertEquals("成都市", App.model.getCity());
        JsonObject saved = BackendServer.state().driverByMobile("13800000001").getAsJsonObject("location");
        // The fields are joined in the order pro, city, area, longitude, latitude, so 104.04 comes
        // before 30.64 even though latitude was set first.
        assertEquals("四川省/成都市/武侯区/104.04/30.64", saved.get("pro").getAsString() + "/" + saved.get("city").getAsString()
                + "/" + saved.get("area").getAsString() + "/" + saved.get("longitude").getAsString()
                + "/" + saved.get("latitude").getAsString());
    }
}
