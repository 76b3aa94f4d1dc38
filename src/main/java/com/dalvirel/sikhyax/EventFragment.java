package com.dalvirel.sikhyax;

/**
 * UpcomingEvents under the name the home screen's tiles use.
 */
public class EventFragment extends UpcomingEvents {
}
