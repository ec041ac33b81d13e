// Stand-in for the Baidu location SDK: fixes from Android's LocationManager, the district from Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // Requests every fix with no minimum time or distance, whereas Baidu's client with a
        // default option locates only once.
        manager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(Location fix) {
        int locType = option.openGps ? 61 : 161;
        String district = null;
        if (option.needAddress) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty()) {
                    locType = 167;
                } else {
                    district = addresses.get(0).getSubLocality();
                }
            } catch (IOException e) {
                locType = 167;
            }
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(new BDLocation(locType, district));
        }
    }
}
