/*
 * Holds one note's server fields as strings. Setters fill them while a screen parses a JSON reply,
 * and getters read them back when the note is shown or opened. Every field starts as null and
 * stays null until its setter runs. Nothing is checked or converted on the way in.
 */
package com.dalvirel.sikhyax;

/**
 * One note of a board subject (addnotes row).
 */
public class AddNotesData {
    private String id;
    /**
     * headingid, classid and subjectid are kept as raw id strings. Nothing here parses them as
     * numbers or checks that they match each other.
     */
    private String headingid;
    private String classid;
    private String subjectid;
    private String name;
    private String imageurl;
    private String uid;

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

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getSubjectid() {
        return subjectid;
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
