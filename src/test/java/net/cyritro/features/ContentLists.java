package net.cyritro.features;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

/** The content screens' way in from Home: the destination a Home item names, and a tap on a list row. */
public final class ContentLists {

    private ContentLists() {
    }

    /** Logs the stand-in student in and opens the Home item of destinyType, as a widget tap does. */
    public static <T extends Activity> T open(String destinyType, Class<T> screen) throws Exception {
        return open(destinyType, destinyType, screen);
    }

    /** The same for the Home item keyName (the content the screen asks the server for). */
    public static <T extends Activity> T open(String destinyType, String keyName, Class<T> screen) throws Exception {
        HomeActivity home = StartFlow.login();
        BaseItem item = new BaseItem(keyName, destinyType, destinyType);
        item.setId(1);
        NavigationManager.navigateToDestiny(home, item);
        return screen.cast(StartFlow.follow(home, screen));
    }

    /** Waits until list shows count rows. */
    public static RecyclerView rows(RecyclerView list, int count) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** StartFlow.await with the main looper's clock running: the screens post their loads with a delay. */
    public static void await(java.util.function.BooleanSupplier condition) {
        StartFlow.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Taps row position of list (the first view of the row that listens to clicks). */
    public static void tapRow(RecyclerView list, int position) {
        clickable(row(list, position)).performClick();
    }

    /** The view of row position of list, laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StartFlow.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not laid out");
        }
        return holder.itemView;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
