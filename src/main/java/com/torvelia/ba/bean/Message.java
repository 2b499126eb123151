package com.torvelia.ba.bean;

/**
 * A message of the online service screen.
 */
public class Message {
    private int type;

    public int getType() {
        return type;
    }
}
