/*
 * Holds one note's ids, name, image address and uid as strings. Only name and image address have
 * getters, and NotesAdapter uses them for each card.
 */
package com.dalvirel.sikhyax;

/**
 * One note (lesson) of a class and subject.
 */
public class NotesData {
    /**
     * Every id here is a string, set from the JSON value exactly as given.
     */
    private String id;
    private String classid;
    private String subjectid;
    private String name;
    private String imageurl;
    private String uid;

    public void setId(String id) {
        this.id = id;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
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
