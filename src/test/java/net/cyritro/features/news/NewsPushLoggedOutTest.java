package net.cyritro.features.news;

import android.app.Activity;
import android.content.Intent;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A push of a private news opened on the public info screen, with no user logged in: the detail closes instead of loading forever. */
@RunWith(AppSandboxRunner.class)
public class NewsPushLoggedOutTest {

    @Test
    public void privateNewsWithoutLoginClosesDetail() throws Exception {
        StartFlow.prepare();
        Activity publicInfo = StartFlow.openPublicInfo();
        Intent byId = new Intent(publicInfo, NewsDetailActivity.class).putExtra("NEWS_ID_KEY", "101").putExtra("target", "news_private").putExtra("NEW_ORIGIN", "pushNotification");
        NewsDetailActivity pushed = Robolectric.buildActivity(NewsDetailActivity.class, byId).setup().get();
        StartFlow.await(pushed::isFinishing);
    }
}
