/*
 * Keeps the newest fix from the system property or from Android's providers, picked by the
 * option's mode and GPS flag; fixes are only read back through getLastKnownLocation, since no
 * listener gets them, unlike the real client, which hands each fix to its registered listeners.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu location's LocationClient (not served here). Once started it locates with
 * what this machine gives: the system property {@value #LOCATION_PROPERTY}
 * ("latitude,longitude[,address]") when set, else Android's LocationManager (its last fix, then the
 * fixes it reports while the client runs). The latest fix is the lastKnownLocation. Coordinates are
 * the source's own; no conversion to the coordinate type of the option is made.
 */
public class LocationClient {
    public static final String LOCATION_PROPERTY = "baidu.location";

    private final Context context;
    private LocationClientOption locOption = new LocationClientOption();
    private volatile BDLocation lastKnownLocation;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Android fixes carry no address, so getAddrStr reads empty even when the option asks
            // for one, unlike the real client, which fills the address when needed.
            lastKnownLocation = new BDLocation(location.getLatitude(), location.getLongitude(), null);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption locOption) {
        this.locOption = locOption;
    }

    public BDLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    /**
     * A fixed text here, where the real client gives its SDK's version.
     */
    public String getVersion() {
        return "stand-in";
    }

    public void start() {
        if (started) return;
        started = true;
        BDLocation set = fromProperty();
        if (set != null) {
            lastKnownLocation = set;
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        long newest = Long.MIN_VALUE;
        for (String provider : providers()) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && last.getTime() > newest) {
                    newest = last.getTime();
                    updates.onLocationChanged(last);
                }
                if (!manager.isProviderEnabled(provider)) continue;
                if (locOption.getScanSpan() >= 1000) {
                    manager.requestLocationUpdates(provider, locOption.getScanSpan(), 0f, updates, Looper.getMainLooper());
                } else {
                    manager.requestSingleUpdate(provider, updates, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such provider on this device
            }
        }
    }

    public void stop() {
        if (!started) return;
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(updates);
    }

    public void restart() {
        stop();
        start();
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        LocationClientOption.LocationMode mode = locOption.getLocationMode();
        if (mode != LocationClientOption.LocationMode.Battery_Saving && locOption.isOpenGps()) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        providers.add(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    private static BDLocation fromProperty() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) return null;
        String[] parts = value.split(",", 3);
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : null);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
