/*
 * Returns one device position to the activity that started it. onCreate asks for fine location if
 * it has not been granted, readLocation uses a cached position or waits for a GPS fix, and
 * onLocationChanged puts the position into the result and closes the screen. A denied request
 * finishes without setResult, which the caller sees as RESULT_CANCELED.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import clubs.zerotwo.com.miclubapp.R;

/**
 * Reads the device's location and returns it to the caller as "PARAM_LATITUDE" and
 * "PARAM_LONGITUDE" with RESULT_OK; without the location permission it returns RESULT_CANCELED.
 */
public class ClubGeoCheckActivity_ extends ClubesActivity implements LocationListener {

    private static final int REQUEST_LOCATION_PERMISSION = 1;

    LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_geo_check);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the request was interrupted, and it is handled as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        } else {
            finish();
        }
    }

    /**
     * Returns the last known position; without one it waits for the next GPS fix.
     */
    @SuppressWarnings("MissingPermission")
    void readLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // A cached GPS fix is preferred; the network provider's cached fix is the fallback.
        if (location == null) location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            onLocationChanged(location);
        } else {
            // A minimum time and distance of zero deliver the first GPS fix as soon as it arrives.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates stop before finishing, so only one fix is sent back and the manager keeps no
        // reference to the closed activity.
        locationManager.removeUpdates(this);
        Intent data = new Intent();
        data.putExtra("PARAM_LATITUDE", location.getLatitude());
        data.putExtra("PARAM_LONGITUDE", location.getLongitude());
        setResult(RESULT_OK, data);
        finish();
    }

    // Abstract before Android 11, so they are declared here.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
