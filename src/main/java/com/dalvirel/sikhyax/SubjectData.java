/*
 * Keeps one subject's id, class id, name, image address and uid as strings, filled while
 * MediumActivity parses its reply. A card tap reads id and classid back to open that subject's
 * notes.
 */
package com.dalvirel.sikhyax;

/**
 * One subject; classid is the class it belongs to.
 */
public class SubjectData {
    private String id;
    /**
     * Taken from each reply row, not from the screen's own class id.
     */
    private String classid;
    private String name;
    private String imageurl;
    private String uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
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

    public void setUid(String uid) {
        this.uid = uid;
    }
}
