/*
 * Keeps one event's id, date and text as strings. EventsAdapter reads date and event back; id is
 * only set.
 */
package com.dalvirel.sikhyax;

/**
 * One upcoming event.
 */
public class EventsData {
    private String id;
    private String date;
    private String event;

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
