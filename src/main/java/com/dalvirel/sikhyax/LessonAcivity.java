package com.dalvirel.sikhyax;

/**
 * The lessons of the class and subject in the extras "classid" and "subjecid".
 */
public class LessonAcivity extends LessonAllAcivity {
    @Override
    String filter() {
        return "&classid=" + getIntent().getStringExtra("classid") + "&subjectid=" + getIntent().getStringExtra("subjecid");
    }
}
