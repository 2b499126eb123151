package com.torvelia.ba.bean;

/**
 * The node_time of the cart, read from the cart/index reply.
 */
public class TrolleyShop1 {
    private int node_time;

    public int getNode_time() {
        return node_time;
    }

    public void setNode_time(int node_time) {
        this.node_time = node_time;
    }
}
