package com.torvelia.ba.bean;

/**
 * An advert link taken apart by AdTypeValueUtils: type 1 goods, 2 shop, 3 order; value is the id.
 */
public class AdTypeValue {
    private int type;
    private int value;

    public AdTypeValue(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
