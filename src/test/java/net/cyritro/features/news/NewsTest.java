package net.cyritro.features.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.SignedInStart;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** News from Home's news widget (its see-all link, read by day and at night): the server's news listed, and the first one opened in its detail. */
@RunWith(AppSandboxRunner.class)
public class NewsTest {

    @Test
    public void listsNewsAndOpensDetail() throws Exception {
        // Home with the news widget: its "see all" link shows its word and opens the news
        System.setProperty("standin.homeWidgets", "[{\"keyName\":\"news\",\"title\":\"Noticias\",\"destinyType\":\"news\",\"id\":5,\"layoutType\":\"partial\"}]");
        HomeActivity home = StartFlow.login();
        TextView seeAll = (TextView) SignedInStart.await(home, R.id.txtWidgetSeeAllNews, View::isShown);
        assertEquals(home.getString(R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE), seeAll.getText().toString());
        ContentScreens.readsOn(seeAll.getCurrentTextColor(), seeAll);
        StartFlow.tap(seeAll);
        NewsActivity news = (NewsActivity) StartFlow.follow(home, NewsActivity.class);
        RecyclerView list = ContentScreens.rows(news.findViewById(R.id.rvNewsItems), 3);
        // on the phone's window the first news shows with its title, no panel of a failed or empty load
        assertEquals("Abre la matrícula del segundo semestre",
                ((TextView) ContentScreens.onScreen(news, ContentScreens.row(list, 0)).findViewById(R.id.itemNewTitle)).getText().toString());
        assertFalse(news.findViewById(R.id.rlNoConnection).isShown() || news.findViewById(R.id.rlNoData).isShown());
        // a next page of two news, then one that brings none: the list is told of exactly the two rows added after its three
        java.util.Set<Integer> told = new java.util.TreeSet<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                for (int i = positionStart; i < positionStart + itemCount; i++) told.add(i);
            }
        });
        net.cyritro.global.models.News[] page = new com.google.gson.Gson().fromJson("[{\"id\":201,\"newTitle\":\"Jornada de puertas abiertas\",\"newPublicDate\":\"2024-12-12T10:00:00.000+0100\",\"imgWidget\":\"\"},"
                + "{\"id\":202,\"newTitle\":\"Nuevo horario de biblioteca\",\"newPublicDate\":\"2024-12-13T10:00:00.000+0100\",\"imgWidget\":\"\"}]", net.cyritro.global.models.News[].class);
        ((net.cyritro.features.news.fragments.adapter.NewsListAdapter) list.getAdapter()).addNews(java.util.Arrays.asList(page));
        ((net.cyritro.features.news.fragments.adapter.NewsListAdapter) list.getAdapter()).addNews(null);
        assertEquals("[3, 4]", told.toString());
        ContentScreens.tapRow(list, 0);
        NewsDetailActivity detail = (NewsDetailActivity) StartFlow.follow(news, NewsDetailActivity.class);
        assertEquals("Abre la matrícula del segundo semestre", ((TextView) detail.findViewById(R.id.newItemTitle)).getText().toString());
        // the server's publication date, read as the app reads it
        String date = ((TextView) detail.findViewById(R.id.newItemDate)).getText().toString();
        assertTrue(date, date.contains("2024") && !date.contains("Err"));
        // and its category
        assertEquals("Académico", ((TextView) ContentScreens.onScreen(detail, detail.findViewById(R.id.newItemCategory))).getText().toString());
        // with dark mode switched on, the widget's "see all" link reads on the dark page
        HomeActivity night = SettingsScreens.darkHome(home);
        TextView nightSeeAll = (TextView) SignedInStart.await(night, R.id.txtWidgetSeeAllNews, View::isShown);
        ContentScreens.readsOn(nightSeeAll.getCurrentTextColor(), nightSeeAll);

        Intent byId = new Intent(night, NewsDetailActivity.class).putExtra("NEWS_ID_KEY", "101").putExtra("target", "news_private").putExtra("NEW_ORIGIN", "pushNotification");
        // a push opens the news by its id; the user leaves the app while it is still on its way, then comes back
        ActivityController<NewsDetailActivity> shown = Robolectric.buildActivity(NewsDetailActivity.class, byId).create().start().resume();
        shown.pause().stop();
        shown.restart().resume();
        NewsDetailActivity pushed = shown.get();
        StartFlow.await(() -> pushed.isFinishing() || ((TextView) pushed.findViewById(R.id.newItemTitle)).getText().length() > 0);
        assertFalse(pushed.isFinishing());
        assertEquals("Abre la matrícula del segundo semestre", ((TextView) pushed.findViewById(R.id.newItemTitle)).getText().toString());
    }
}
