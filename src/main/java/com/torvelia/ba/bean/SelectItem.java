package com.torvelia.ba.bean;

/**
 * A choice of a select dialog: its text and the value it stands for.
 */
public class SelectItem {
    private String title;
    private Object value;

    public SelectItem(String title, Object value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public Object getValue() {
        return value;
    }
}
