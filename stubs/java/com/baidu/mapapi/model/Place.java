// Stand-in for the Baidu map SDK: one entry of the place list (Places) that the location and
// search stand-ins answer from.
package com.baidu.mapapi.model;

public class Place {

    public final String province;
    public final String city;
    public final String district;
    public final String name;
    public final String address;
    public final LatLng point;

    Place(String province, String city, String district, String name, String address,
          double latitude, double longitude) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.name = name;
        this.address = address;
        this.point = new LatLng(latitude, longitude);
    }
}
