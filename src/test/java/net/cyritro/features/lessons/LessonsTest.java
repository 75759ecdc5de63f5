package net.cyritro.features.lessons;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The classes tab of Home's bottom bar: the student's subjects as the server holds them. */
@RunWith(AppSandboxRunner.class)
public class LessonsTest {

    @Test
    public void listsTheStudentsSubjects() throws Exception {
        HomeActivity home = StartFlow.login();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_clases);
        ContentScreens.await(() -> home.findViewById(R.id.rvLessonsSubjects) != null);
        RecyclerView subjects = ContentScreens.rows(home.findViewById(R.id.rvLessonsSubjects), 1);
        // the subject on the phone's window, the tabs still there to go back
        ContentScreens.onScreen(home, ContentScreens.row(subjects, 0));
        // one widget: no grid/carousel switch, no empty pager
        org.junit.Assert.assertFalse(home.findViewById(R.id.rlPagerViewModeChange).isShown() || home.findViewById(R.id.llViewPagerWidgets).isShown());
        ContentScreens.onScreen(home, home.findViewById(R.id.bottomNavigation));
    }
}
