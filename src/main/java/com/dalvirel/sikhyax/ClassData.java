/*
 * Holds a class's id, image address and name as strings, each with a getter and setter and no
 * checks.
 */
package com.dalvirel.sikhyax;

/**
 * One class of the study lists.
 */
public class ClassData {
    private String id;
    /**
     * The image address as given, null until set.
     */
    private String imgurl;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
