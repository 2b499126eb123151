/*
 * Plain mutable holder of one location, with a setter for every field and no JSON annotations or
 * field initializers.
 */
package com.torvelia.ba.bean;

/**
 * A location of the app: the device fix, or the city and district picked by hand
 * (isRealLocation 1).
 */
public class MyLocation {
    /**
     * lat and lng start at 0.0, and city and district at null, so a fresh instance reads as 0.0,
     * 0.0 with no city until its setters run.
     */
    private double lat;
    private double lng;
    private String city;
    private String district;
    /**
     * Stored as an int flag; setIsRealLocation keeps any value it is given, unchecked.
     */
    private int isRealLocation;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getIsRealLocation() {
        return isRealLocation;
    }

    public void setIsRealLocation(int isRealLocation) {
        this.isRealLocation = isRealLocation;
    }
}
