/*
 * Wraps one Baidu LocationClient. Callers register listeners and set an option before calling
 * start(), and each fix after that goes to every registered listener.
 * getDefaultLocationClientOption builds a new option with GPS and address lookup turned on but
 * does not apply it, so it has effect only once passed to setLocationOption.
 */
package com.ixsafen.dznews;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        this.client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        this.client.registerLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        this.client.setLocOption(option);
    }

    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        this.client.start();
    }
}
