package net.cyritro.features.sigma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.BarContrast;
import net.cyritro.StartFlow;

import org.dratalia.mobile.samov.R;
import org.dratalia.mobile.samov.ui.SamovActivity;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Home's sigmaMarks destination opens the grades module with the university token: the student's grades from the Sigma service, cached, filtered, and one's detail. */
@RunWith(AppSandboxRunner.class)
public class SigmaMarksTest {

    @Test
    public void listsFiltersAndShowsTheStudentsGrades() throws Exception {
        SamovActivity samov = SigmaRoute.open("sigmaMarks", SamovActivity.class);
        // One degree group, expanded, with its two grades.
        StartFlow.await(() -> count(samov) == 3);
        // "Calificaciones", which the module leaves to the theme, reads on the bar the code paints the app's blue
        BarContrast.reads(samov.findViewById(R.id.toolbar));
        // The answer is kept in the module's Room database.
        try (android.database.Cursor cached = android.database.sqlite.SQLiteDatabase.openDatabase(samov.getDatabasePath("samov.db").getPath(), null,
                android.database.sqlite.SQLiteDatabase.OPEN_READONLY).rawQuery("SELECT COUNT(*) FROM QualificationResponse", null)) {
            assertTrue(cached.moveToFirst() && cached.getInt(0) == 1);
        }
        // "All years" in the filter's year list filters nothing: the toolbar shows no active filter.
        View frame = samov.getWindow().getDecorView();
        frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 1080, 2200);
        RecyclerView years = samov.findViewById(R.id.checkbox_list);
        StartFlow.await(() -> years.findViewHolderForAdapterPosition(0) != null);
        years.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_year).performClick();
        StartFlow.settle();
        assertTrue(((CheckBox) years.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_year)).isChecked());
        assertTrue(samov.findViewById(R.id.iv_filter_on).getVisibility() != View.VISIBLE);
        // Only the provisional grades.
        ((CheckBox) samov.findViewById(R.id.cb_provisional)).setChecked(true);
        StartFlow.await(() -> count(samov) == 2);
        // A grade's detail.
        View root = samov.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        ((RecyclerView) samov.findViewById(R.id.degree_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        StartFlow.settle();
        assertEquals("2024-25", ((TextView) samov.findViewById(R.id.tv_year_value)).getText().toString());
        assertTrue(((TextView) samov.findViewById(R.id.tv_convocation_value)).getText().toString().contains("Ordinaria"));
        assertEquals(View.VISIBLE, samov.findViewById(R.id.ll_qualification_revision_container).getVisibility());
        // the grade's title and back arrow
        BarContrast.reads(samov.findViewById(R.id.toolbar));
        // A configuration change recreates the module: the destroyed screen stops listening to the network.
        org.robolectric.shadows.ShadowConnectivityManager network = org.robolectric.Shadows.shadowOf(
                (android.net.ConnectivityManager) samov.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        int callbacks = network.getNetworkCallbacks().size();
        samov.recreate();
        StartFlow.settle();
        assertEquals(callbacks, network.getNetworkCallbacks().size());

        // A university whose app_info names no Sigma service: the grades destination opens nothing, and the app stays up.
        java.lang.reflect.Field sigma = net.cyritro.global.models.ThirdPartyServices.class.getDeclaredField("mSigmaService");
        sigma.setAccessible(true);
        sigma.set(net.cyritro.global.datamodels.AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices(), null);
        net.cyritro.utils.navigation.NavigationManager.navigateToDestiny(SigmaRoute.home, new net.cyritro.libuniversiacore.BaseItem("sigma", "Sigma", "sigmaMarks"));
        android.app.Activity marks = StartFlow.follow(SigmaRoute.home, net.cyritro.features.sigma.marks.activities.SigmaMarksActivity.class);
        StartFlow.await(marks::isFinishing);
    }

    private static int count(SamovActivity samov) {
        RecyclerView list = samov.findViewById(R.id.degree_list);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
