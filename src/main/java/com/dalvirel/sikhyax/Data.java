/*
 * Stores one class card's id, heading id, name and image address as strings. Each field has a
 * getter and a setter that pass the value through unchanged.
 */
package com.dalvirel.sikhyax;

/**
 * One class card of a board list (appclass row).
 */
public class Data {
    private String id;
    /**
     * The heading this card belongs under, kept as the raw id string.
     */
    private String headingid;
    private String name;
    private String imageurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadingid() {
        return headingid;
    }

    public void setHeadingid(String headingid) {
        this.headingid = headingid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
