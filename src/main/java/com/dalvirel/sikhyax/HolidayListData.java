/*
 * Holds one holiday's id, date, description and title as strings. HolidayListFragmentAdapter reads
 * title, date and desc back; id has only a setter.
 */
package com.dalvirel.sikhyax;

/**
 * One holiday.
 */
public class HolidayListData {
    private String id;
    private String date;
    private String desc;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
