// Stand-in for the Baidu location SDK (no registry serves it).
package com.baidu.location;

public class BDLocation {
    private final int locType;
    private final String district;

    BDLocation(int locType, String district) {
        this.locType = locType;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public String getDistrict() {
        return district;
    }
}
