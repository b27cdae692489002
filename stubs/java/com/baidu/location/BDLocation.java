// Stand-in for the Baidu location SDK BDLocation: a located city and point. A failed fix has
// Double.MIN_VALUE as its coordinates.
package com.baidu.location;

public class BDLocation {
    private final String city;
    private final String cityCode;
    private final double latitude;
    private final double longitude;

    public BDLocation(String city, String cityCode, double latitude, double longitude) {
        this.city = city;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
