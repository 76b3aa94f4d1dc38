package com.dalvirel.sikhyax;

import java.util.List;

/**
 * Timetable rows: day and time, subject and teacher, class and room.
 */
public class HomeFragmentAdapter extends RowAdapter<HomeItemData> {
    public HomeFragmentAdapter(List<HomeItemData> postlist) {
        super(postlist);
    }

    @Override
    void bind(Row row, HomeItemData item) {
        row.text1.setText(item.getDay() + " " + item.getTime() + ": " + item.getSubject() + ", " + item.getTeachername());
        row.text2.setText("Class " + item.getClassname() + ", room " + item.getRoom());
    }
}
