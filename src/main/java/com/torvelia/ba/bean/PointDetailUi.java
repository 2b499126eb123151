package com.torvelia.ba.bean;

/**
 * A row of the points log screen: type 0 a line, 1 a month header.
 */
public class PointDetailUi {
    private int type;
    /**
     * "yyyy-MM-dd HH:mm:ss", or "yyyy-MM" on a month header
     */
    private String time;
    private String des;
    private String point;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
