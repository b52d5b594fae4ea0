package com.dordelio.teaworm.library.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tea-house comment's grade: the star tapped is the grade reported and kept. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class GradeViewTest {

    private int reported = -1;

    @Test
    public void tappedStarIsTheReportedGrade() {
        GradeView gradeView = new GradeView(RuntimeEnvironment.getApplication());
        gradeView.setChangeListener(new GradeView.GradeViewChangeListener() {
            @Override
            public void onViewChange(int level) {
                reported = level;
            }
        });
        gradeView.setCanSelect(true);
        // Starts from 5, so the grade reported after the tap cannot be the grade it started with.
        gradeView.setLevel(5);

        // Child 2 is the third star: children count from 0 and grades from 1.
        gradeView.getChildAt(2).performClick();

        assertEquals(3, reported);
        assertEquals(3, gradeView.getLevel());
    }
}
