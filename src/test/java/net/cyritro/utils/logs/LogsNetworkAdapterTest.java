/*
 * Checks how LogsNetworkAdapter shows one logged network exchange. The test adds an
 * AppCrueBusLogInfoItem, builds its row with getView and reads the request and response body
 * views. A JSON request body must come back pretty-printed. A non-JSON HTML response must come
 * back unchanged.
 */
package net.cyritro.utils.logs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.cyritro.R;
import net.cyritro.libcompmessaging.AppCrueBusLogInfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The logs viewer's network list: a logged exchange shown in its row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogsNetworkAdapterTest {

    @Test
    public void showsAJsonBodyPrettyPrintedAndAnHtmlErrorPageAsItCame() {
        // The activity is built only so the row's parent view has an activity context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LogsNetworkAdapter adapter = new LogsNetworkAdapter();
        adapter.addLog(new AppCrueBusLogInfoItem("01/05/2024 10:00", "POST", "{\"user\":\"laura\"}", "502",
                "/api/v8/home_info", "<html><body>Bad Gateway</body></html>"));
        // A null convertView makes the adapter build a new row for position 0, the only item
        // logged.
        View row = adapter.getView(0, null, new FrameLayout(activity));
        // The one-line JSON comes back on several lines with two-space indentation.
        assertEquals("{\n  \"user\": \"laura\"\n}", ((TextView) row.findViewById(R.id.tvRequestBody)).getText().toString());
        assertEquals("<html><body>Bad Gateway</body></html>", ((TextView) row.findViewById(R.id.tvResponseBody)).getText().toString());
    }
}
