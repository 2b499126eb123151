// Stand-in for the Baidu location SDK: one fix, with the city and district of the nearest entry of
// the place list; both stay null when there was no fix.
package com.baidu.location;

public class BDLocation {

    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private float mDirection;
    private String mCity;
    private String mDistrict;

    BDLocation() {
    }

    BDLocation(double latitude, double longitude, float radius, float direction,
               String city, String district) {
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mDirection = direction;
        mCity = city;
        mDistrict = district;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Accuracy in metres.
     */
    public float getRadius() {
        return mRadius;
    }

    /**
     * Bearing in degrees clockwise from north.
     */
    public float getDirection() {
        return mDirection;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
