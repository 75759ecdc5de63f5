package net.cyritro.dyndirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import net.cyritro.BarContrast;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.dyndirectory.ui.activities.mvvm.view.DirContactDetailActivity;
import net.cyritro.dyndirectory.ui.activities.mvvm.view.DirSearchActivity;
import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * From the app's start, the directory destination: a too short search only hints, a name nobody has shows the not-found
 * view, a public search lists the server's public matches and a contact opens in its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectorySearchTest {

    @Test
    public void searchesThePublicDirectoryAndOpensAContact() throws Exception {
        StartFlow.prepare();
        Activity onboarding = StartFlow.follow(Robolectric.buildActivity(StartActivity.class).setup().get(), OnBoardingActivity.class);
        onboarding.findViewById(R.id.skipOnboarding).performClick();
        AppCompatActivity publicInfo = (AppCompatActivity) StartFlow.follow(onboarding, PublicInfoActivity.class);

        NavigationManager.navigateToDestiny(publicInfo, new Gson().fromJson("{\"destinyType\":\"directory\",\"keyName\":\"public_directory\",\"title\":\"Directorio\"}", BaseItem.class));
        Activity search = StartFlow.follow(publicInfo, DirSearchActivity.class);
        SearchView field = search.findViewById(R.id.search_view);
        assertTrue(search.findViewById(R.id.tv_help).isShown());
        // under three letters: the module's hint, no search
        field.setQuery("an", true);
        assertEquals(search.getString(R.string.DIRECTORY_HELP), ShadowToast.getTextOfLatestToast());
        // a name nobody has: the not-found view's no-data panel
        field.setQuery("xyz", true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartFlow.await(() -> search.findViewById(R.id.rl_not_found_layout).isShown() && search.findViewById(R.id.rl_no_data).isShown());
        assertFalse(search.findViewById(R.id.rl_no_connection).isShown());
        assertEquals("No se ha encontrado ningún contacto", ((TextView) search.findViewById(R.id.tv_title_no_data)).getText().toString());

        field.setQuery("ana", true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView contacts = search.findViewById(R.id.rv_contacts);
        StartFlow.await(() -> contacts.getAdapter().getItemCount() > 0);
        assertEquals(1, contacts.getAdapter().getItemCount());
        assertEquals("1 contactos mostrados de 1", ((androidx.appcompat.widget.Toolbar) search.findViewById(R.id.tb_directory)).getSubtitle().toString());
        // the title, the count the code colours (black by day, white at night) and the back arrow read on the bar
        BarContrast.reads(search.findViewById(R.id.tb_directory));
        contacts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        contacts.layout(0, 0, 1080, 4000);
        contacts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = StartFlow.follow(search, DirContactDetailActivity.class);
        assertEquals("Ana García López", ((TextView) detail.findViewById(R.id.tvContactName)).getText().toString());
        // the contact's name and filiation rows read on the page by day and at night (the code whitens the rows at night)
        for (Activity page : new Activity[] {detail, BarContrast.atNight(DirContactDetailActivity.class, detail.getIntent())}) {
            TextView name = page.findViewById(R.id.tvContactName), item = ContentScreens.row((RecyclerView) ContentScreens.row(
                    page.findViewById(R.id.rvFiliationList), 0).findViewById(R.id.rvFiliationItemList), 0).findViewById(R.id.tvFiliationItem);
            ContentScreens.readsOn(name.getCurrentTextColor(), name);
            ContentScreens.readsOn(item.getCurrentTextColor(), item);
        }
        // and in dark mode
        DirSearchActivity night = BarContrast.atNight(DirSearchActivity.class, search.getIntent());
        ((SearchView) night.findViewById(R.id.search_view)).setQuery("ana", true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StartFlow.await(() -> ((RecyclerView) night.findViewById(R.id.rv_contacts)).getAdapter().getItemCount() > 0);
        BarContrast.reads(night.findViewById(R.id.tb_directory));
    }
}
