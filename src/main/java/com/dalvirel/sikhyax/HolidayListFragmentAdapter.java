/*
 * Fills RowAdapter's two text lines from a HolidayListData.
 */
package com.dalvirel.sikhyax;

import java.util.List;

/**
 * Holidays: the title over its date and event.
 */
public class HolidayListFragmentAdapter extends RowAdapter<HolidayListData> {
    public HolidayListFragmentAdapter(List<HolidayListData> postlist) {
        super(postlist);
    }

    @Override
    void bind(Row row, HolidayListData item) {
        row.text1.setText(item.getTitle());
        // A single space joins date and description, so a null in either one prints as the word
        // null.
        row.text2.setText(item.getDate() + " " + item.getDesc());
    }
}
