/*
 * Keeps one announcement's fields as strings. Title, des and date can be read back; id and tag are
 * only set.
 */
package com.dalvirel.sikhyax;

/**
 * One announcement.
 */
public class AnnData {
    private String id;
    private String title;
    /**
     * Returned unchanged by getDes; null until setDes is called.
     */
    private String des;
    private String tag;
    private String date;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
