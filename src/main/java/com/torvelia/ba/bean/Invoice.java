/*
 * Read-only invoice record that Gson fills from its snake_case keys. With no setters, its values
 * come only from the JSON, and any string key that is absent leaves the empty default.
 */
package com.torvelia.ba.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An invoice applied for on an order.
 */
public class Invoice {
    @SerializedName("title")
    private String title = "";
    /**
     * 0 普通发票, 1 电子发票, 2 增值税发票
     */
    @SerializedName("invoice_type")
    private int invoiceType;
    @SerializedName("add_time")
    private String addTime = "";

    public String getTitle() {
        return title;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getAddTime() {
        return addTime;
    }
}
