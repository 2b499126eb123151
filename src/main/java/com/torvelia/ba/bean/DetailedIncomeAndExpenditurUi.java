package com.torvelia.ba.bean;

/**
 * A row of the balance log screen: type 0 a line, 1 a month header.
 */
public class DetailedIncomeAndExpenditurUi {
    private int type;
    /**
     * "yyyy-MM-dd HH:mm:ss", or "yyyy-MM" on a month header
     */
    private String time;
    private String des;
    private String money;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
