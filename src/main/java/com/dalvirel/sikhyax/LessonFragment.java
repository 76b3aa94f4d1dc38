package com.dalvirel.sikhyax;

/**
 * TimeTableFragment under the name the home screen's tiles use.
 */
public class LessonFragment extends TimeTableFragment {
}
