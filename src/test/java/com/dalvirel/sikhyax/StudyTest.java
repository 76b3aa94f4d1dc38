/*
 * Walks the study screens against the server: from the classes list to a class's subjects and a
 * subject's lessons, and from the list of every subject to one subject's lessons. It also covers
 * the list of every note and a class with no subjects. Screens reached by a tap are built from the
 * intent the tap asked for, so they get its extras.
 */
package com.dalvirel.sikhyax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StudyTest extends ServerTest {

    private RecyclerView list(Activity activity) {
        // Waits for every queued request to be answered before laying the list out, so its rows
        // are bound.
        awaitRequests();
        return layout((RecyclerView) activity.findViewById(R.id.rv));
    }

    /** Taps the row and starts the activity that the tap asked for. */
    private <T extends Activity> T open(Activity from, RecyclerView list, int position, Class<T> type) {
        row(list, position).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands the new activity the extras the row put on it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aClassListsItsSubjectsAndASubjectItsLessons() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.classseeall).performClick();
        awaitRequests();
        RecyclerView classes = layout((RecyclerView) main.findViewById(R.id.rv));
        assertEquals(Arrays.asList("Class 6", "Class 7", "Class 8"), texts(classes));

        // Position 1 is Class 7, whose subjects carry its number, and position 1 of those, Science
        // 7, lists Plant cells.
        StudyFragmentSubject subjects = open(main, classes, 1, StudyFragmentSubject.class);
        RecyclerView subjectList = list(subjects);
        assertEquals(Arrays.asList("Mathematics 7", "Science 7"), texts(subjectList));

        LessonAcivity lessons = open(subjects, subjectList, 1, LessonAcivity.class);
        assertEquals(Arrays.asList("Plant cells"), texts(list(lessons)));
    }

    @Test
    public void everySubjectAndATapListsThatSubjectsLessons() {
        SubjectAll all = Robolectric.setupActivity(SubjectAll.class);
        RecyclerView subjects = list(all);
        assertEquals(9, subjects.getAdapter().getItemCount());
        LessonAcivity lessons = open(all, subjects, 0, LessonAcivity.class);
        // The first row's extras name class 1 and subject 101, under the keys classid and
        // subjecid.
        assertEquals("1", lessons.getIntent().getStringExtra("classid"));
        assertEquals("101", lessons.getIntent().getStringExtra("subjecid"));
        assertEquals(Arrays.asList("Fractions", "Decimals"), texts(list(lessons)));
    }

    @Test
    public void allLessonsListsEveryNote() {
        assertEquals(11, list(Robolectric.setupActivity(LessonAllAcivity.class)).getAdapter().getItemCount());
    }

    @Test
    public void aClassWithNoSubjectsLeavesTheListEmptyAndTheScreenStanding() {
        // Class 99 has no subjects, so the screen must stay open with its empty list still shown.
        Intent intent = new Intent().putExtra("classid", "99");
        StudyFragmentSubject subjects = Robolectric.buildActivity(StudyFragmentSubject.class, intent).setup().get();
        assertEquals(Collections.emptyList(), texts(list(subjects)));
        assertTrue(!subjects.isFinishing() && subjects.findViewById(R.id.rv).isShown());
    }
}
