/*
 * Walks the news feature through the sandboxed app: it opens the news list, taps its third row,
 * follows the started activity to the video detail, and checks that screen's title, header picture
 * and two buttons. It then clicks play and reads the intent that was started. Each step works on
 * the activity the step before it returned, so the order cannot change.
 */
package net.cyritro.features.news;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.news.activities.mvvm.view.NewsActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

/** A video news from the news list: its video detail, whose play button opens the video in a custom tab. */
@RunWith(AppSandboxRunner.class)
public class NewsVideoTest {

    @Test
    public void opensVideoDetailAndPlays() throws Exception {
        NewsActivity news = ContentScreens.open("news", "news", NewsActivity.class);
        // Index 2, tapped next, is the third row, so the list must hold at least three rows.
        RecyclerView list = ContentScreens.rows(news.findViewById(R.id.rvNewsItems), 3);
        ContentScreens.tapRow(list, 2);
        NewsVideoDetailActivity video = (NewsVideoDetailActivity) StartFlow.follow(news, NewsVideoDetailActivity.class);
        assertEquals("Jornada de puertas abiertas (vídeo)", ((TextView) video.findViewById(R.id.newVideoItemTitle)).getText().toString());
        // the header picture fills its header instead of standing beside it as a pixel
        android.view.View picture = ContentScreens.onScreen(video, video.findViewById(R.id.newVideoItemImgHeader));
        assertEquals(video.findViewById(R.id.rlNewVideoHeader).getHeight(), picture.getHeight());
        // the play and share buttons show their words on two colours
        ExtendedFloatingActionButton play = video.findViewById(R.id.fabPlayNewVideo), share = video.findViewById(R.id.icShareNewVideo);
        // The words and the colour check share one expected string, so a failure shows both
        // buttons' words and the colour outcome together. The suffix reads two colours only when
        // the default background tints differ.
        assertEquals("Ver el vídeo de la noticia / Compartir la noticia, two colours", ContentScreens.words(play) + " / " + ContentScreens.words(share)
                + (play.getBackgroundTintList().getDefaultColor() != share.getBackgroundTintList().getDefaultColor() ? ", two colours" : ", one colour"));

        video.findViewById(R.id.fabPlayNewVideo).performClick();
        // Settling before the read lets the click's work run, so the started intent is there to
        // read.
        StartFlow.settle();
        Intent tab = Shadows.shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://video.example/openday", tab.getDataString());
    }
}
