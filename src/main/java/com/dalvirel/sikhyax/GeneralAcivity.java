package com.dalvirel.sikhyax;

/**
 * The lessons of the home subject whose id is in the extra "id".
 */
public class GeneralAcivity extends LessonAllAcivity {
    @Override
    String filter() {
        return "&subjectid=" + getIntent().getStringExtra("id");
    }
}
