/*
 * Carries one topic's fields as plain strings. Setters fill every field, but only the name and the
 * PDF address can be read back through getters.
 */
package com.dalvirel.sikhyax;

/**
 * One topic of a note (topic row); pdfid is the URL of its PDF.
 */
public class AddTopicData {
    private String id;
    private String headingid;
    private String classid;
    private String subjectid;
    private String notesid;
    private String name;
    private String uid;
    /**
     * Held as given, with no parsing or encoding; whatever string the setter receives is what
     * getPdfid returns.
     */
    private String pdfid;

    public void setId(String id) {
        this.id = id;
    }

    public void setHeadingid(String headingid) {
        this.headingid = headingid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public void setNotesid(String notesid) {
        this.notesid = notesid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPdfid() {
        return pdfid;
    }

    public void setPdfid(String pdfid) {
        this.pdfid = pdfid;
    }
}
