/*
 * Keeps one timetable row's fields as strings. Every field except id and daynumber has a getter,
 * and HomeFragmentAdapter joins day, time, subject, teacher, class and room into its two text
 * lines.
 */
package com.dalvirel.sikhyax;

/**
 * One timetable row.
 */
public class HomeItemData {
    private String id;
    private String room;
    private String teachername;
    private String subject;
    private String classname;
    /**
     * time is a free string. Nothing here parses or sorts it, so rows keep the order in which they
     * were added.
     */
    private String time;
    private String day;
    private String daynumber;

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDaynumber(String daynumber) {
        this.daynumber = daynumber;
    }
}
