package net.cyritro.features.marks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.marks.activities.MarksActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The student's marks from Home: the year the server marks as selected, its degree's subjects. */
@RunWith(AppSandboxRunner.class)
public class MarksTest {

    @Test
    public void listsMarksOfTheSelectedYear() throws Exception {
        MarksActivity marks = ContentScreens.open("marks", "marks", MarksActivity.class);
        RecyclerView list = ContentScreens.rows(marks.findViewById(R.id.rvMarks), 2);
        assertEquals("9.1", ((TextView) ContentScreens.onScreen(marks, ContentScreens.row(list, 0)).findViewById(R.id.markNote)).getText().toString());
        // the year's spinner shows inside the spinners' row, which the screen hides when there are no marks
        assertNotNull(ContentScreens.onScreen(marks, marks.findViewById(R.id.rlSpinners)).findViewById(R.id.coursesSpinner));
    }
}
