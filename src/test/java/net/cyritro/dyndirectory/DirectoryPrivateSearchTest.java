/*
 * Signs in as a student and opens the directory destination keyed private_directory through
 * NavigationManager. It then follows to the search screen, submits "ana", waits for the contacts
 * list to fill and checks that it holds two rows. StartFlow's follow and await pump the main
 * looper while the server answers.
 */
package net.cyritro.dyndirectory;

import static org.junit.Assert.assertEquals;

import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.dyndirectory.ui.activities.mvvm.view.DirSearchActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.navigation.NavigationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A signed-in user opens the private directory destination: the search, sent with the user's token, also finds the contacts the public directory hides. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryPrivateSearchTest {

    @Test
    public void searchesThePrivateDirectory() throws Exception {
        AppCompatActivity login = SignedInStart.signIn("student@example.com", "secret1");
        NavigationManager.navigateToDestiny(login, new Gson().fromJson("{\"destinyType\":\"directory\",\"keyName\":\"private_directory\",\"title\":\"Directorio\"}", BaseItem.class));
        DirSearchActivity search = (DirSearchActivity) StartFlow.follow(login, DirSearchActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("ana", true);
        // Advances the looper clock by one second, so work that the search posts with a delay
        // actually runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView contacts = search.findViewById(R.id.rv_contacts);
        // Polls for up to 20 s until the first rows arrive, so the exact count below is read only
        // after the reply has landed.
        StartFlow.await(() -> contacts.getAdapter().getItemCount() > 0);
        // Ana García (public) and Ana Ruiz (staff only)
        assertEquals(2, contacts.getAdapter().getItemCount());
    }
}
