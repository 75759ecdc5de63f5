package net.cyritro.features.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.contact.activities.ContactActivity;
import net.cyritro.features.navlist.activities.NavListActivity;
import net.cyritro.features.navtext.activities.NavTextActivity;
import net.cyritro.features.simpletext.activities.SimpleTextActivity;
import net.cyritro.features.social.mvvm.activities.SocialActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.ucomillas.R;


/** Shared steps of the content tests. */
final class ContentPageScreens {

    private ContentPageScreens() {
    }


    static String text(RecyclerView list, int position, int id) {
        ContentScreens.layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The screen the app starts next when from opens the destination given as a Home item's JSON. */
    static <T extends Activity> T opened(androidx.appcompat.app.AppCompatActivity from, String destiny, Class<T> screen) {
        net.cyritro.utils.navigation.NavigationManager.navigateToDestiny(from, new com.google.gson.Gson().fromJson(destiny, net.cyritro.libuniversiacore.BaseItem.class));
        android.content.Intent next;
        do {
            next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        } while (next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName()));
        return org.robolectric.Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The screen's panel in place of its content, once shown: rlNoConnection (retry on tap) or rlNoData. */
    static android.view.View panel(Activity screen, int shown, int hidden) {
        ContentScreens.await(() -> screen.findViewById(shown).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, screen.findViewById(hidden).getVisibility());
        // on the phone's window, with its words
        org.junit.Assert.assertTrue(ContentScreens.words(ContentScreens.onScreen(screen, screen.findViewById(shown))).length() > 0);
        return screen.findViewById(shown);
    }

    /** The title the collapsing header draws expanded on the phone's window, failing unless its lines hold all of it (none cut). */
    static String wholeTitle(Activity screen, com.google.android.material.appbar.CollapsingToolbarLayout header) {
        String title = ContentScreens.collapsingTitle(screen, header);
        android.text.TextPaint paint = new android.text.TextPaint();
        paint.setTextSize(header.getExpandedTitleTextSize());
        paint.setTypeface(header.getExpandedTitleTypeface());
        int width = header.getWidth() - header.getExpandedTitleMarginStart() - header.getExpandedTitleMarginEnd();
        int lines = android.text.StaticLayout.Builder.obtain(title, 0, title.length(), paint, width).build().getLineCount();
        assertTrue(title + " takes " + lines + " lines, the header draws " + header.getLineCount(), lines <= header.getLineCount());
        return title;
    }

    static RecyclerView filled(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        StartFlow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }
}
