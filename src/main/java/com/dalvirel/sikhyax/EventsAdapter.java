/*
 * Fills the two text lines of a RowAdapter row from an EventsData: the event first, its date
 * second.
 */
package com.dalvirel.sikhyax;

import java.util.List;

/**
 * Upcoming events: the event over its date.
 */
public class EventsAdapter extends RowAdapter<EventsData> {
    public EventsAdapter(List<EventsData> postlist) {
        super(postlist);
    }

    @Override
    void bind(Row row, EventsData item) {
        row.text1.setText(item.getEvent());
        row.text2.setText(item.getDate());
    }
}
