package net.cyritro.features;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The content screens' route: the logged-in Home opens a destination as its widgets do, and the stand-in server is asked what it holds. */
public final class ContentScreens {

    private ContentScreens() {
    }

    /** From the logged-in Home, the destination as a Home widget (its id, key and title) opens it. */
    public static <T extends Activity> T open(String destinyType, int id, String keyName, String title, Class<T> screen) throws Exception {
        return open(StartFlow.login(), destinyType, id, keyName, title, screen);
    }

    /** The same from a Home already open. */
    public static <T extends Activity> T open(HomeActivity home, String destinyType, int id, String keyName, String title, Class<T> screen) {
        NavigationManager.navigateToDestiny(home, new com.google.gson.Gson().fromJson(String.format(
                "{\"destinyType\":\"%s\",\"id\":%d,\"keyName\":\"%s\",\"title\":\"%s\"}", destinyType, id, keyName, title), BaseItem.class));
        T opened = screen.cast(StartFlow.follow(home, screen));
        // a second passes on the screen: its delayed first loads (lists ask for their first page after a moment) start
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return opened;
    }

    /** The same for the Home item keyName (the content the screen asks the server for), titled as its destination. */
    public static <T extends Activity> T open(String destinyType, String keyName, Class<T> screen) throws Exception {
        return open(destinyType, 1, keyName, destinyType, screen);
    }

    /** Lays the list out as on a phone's screen and taps the item at position. */
    public static void tapItem(RecyclerView list, int position) {
        layout(list);
        StartFlow.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Waits until list shows count rows. */
    public static RecyclerView rows(RecyclerView list, int count) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** StartFlow.await with the main looper's clock running: the screens post their loads with a delay. */
    public static void await(java.util.function.BooleanSupplier condition) {
        StartFlow.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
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
        layout(list);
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
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lays the screen out in its phone-sized window (the test's display) and fails unless view is shown there with a
     * size, its whole width and its top (all of it, or a finger's height of a tall row) inside the window: not hidden,
     * empty, pushed off the window or covered by a panel meant for another state.
     */
    public static View onScreen(Activity screen, View view) {
        return onScreen(screen.getWindow(), view);
    }

    /** The same in a dialog's window. */
    public static View onScreen(android.view.Window window, View view) {
        View root = window.getDecorView();
        android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
        relayout(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || view.getHeight() == 0 || shown.width() < view.getWidth()
                || shown.top > at[1] || shown.height() < Math.min(view.getHeight(), 48 * display.density)) {
            throw new AssertionError(root.getResources().getResourceEntryName(view.getId()) + " is not on the "
                    + display.widthPixels + "x" + display.heightPixels + " window: " + shown + " of " + view.getWidth() + "x" + view.getHeight());
        }
        return view;
    }

    /** Marks every view to be measured again, as a window's new frame does (a list laid out at another size keeps it otherwise). */
    private static void relayout(View view) {
        view.forceLayout();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                relayout(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The word an app's filled button (CustomButtonPrimary) shows, failing when it is drawn in the button's own fill colour. */
    public static String primaryButtonWord(View button) {
        android.widget.TextView text = button.findViewById(net.cyritro.libuniversiacore.R.id.tvButtonText);
        if (text.getCurrentTextColor() == androidx.core.content.ContextCompat.getColor(button.getContext(),
                net.cyritro.libuniversiacore.R.color.appCrueCustomButtonsDefaultColor)) {
            throw new AssertionError("the button's word \"" + text.getText() + "\" has the colour of its fill");
        }
        return text.getText().toString();
    }

    /** The title a collapsing header of the screen draws expanded on the phone's window, failing when it has no room for it above its bottom margin. */
    public static String collapsingTitle(Activity screen, com.google.android.material.appbar.CollapsingToolbarLayout header) {
        onScreen(screen, header);
        if (!header.isTitleEnabled() || header.getHeight() - header.getExpandedTitleMarginBottom() < header.getExpandedTitleTextSize()) {
            throw new AssertionError("no room for the title \"" + header.getTitle() + "\" in a " + header.getHeight() + " px header with a "
                    + header.getExpandedTitleMarginBottom() + " px bottom margin");
        }
        return String.valueOf(header.getTitle());
    }

    /**
     * Fails unless colour (a text's, drawn in view) contrasts at least 4.5:1 with the colour nearest behind view: its own
     * solid background or its nearest ancestor's.
     */
    public static void readsOn(int colour, View view) {
        int behind = 0;
        for (View v = view; ; v = (View) v.getParent()) {
            if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
                behind = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
            } else if (v.getBackground() instanceof com.google.android.material.shape.MaterialShapeDrawable) {
                behind = ((com.google.android.material.shape.MaterialShapeDrawable) v.getBackground()).getResolvedTintColor();
            }
            if (android.graphics.Color.alpha(behind) == 255) {
                break;
            }
        }
        if (androidx.core.graphics.ColorUtils.calculateContrast(colour, behind) < 4.5) {
            throw new AssertionError(String.format("%s's words (#%08X) do not read on #%08X behind them",
                    view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId()), colour, behind));
        }
    }

    /** Fails unless text's words contrast at least 4.5:1 with the card it lies on (a CardView's fill, which readsOn passes over). */
    public static void readsOnCard(android.widget.TextView text) {
        View card = text;
        while (!(card instanceof androidx.cardview.widget.CardView)) card = (View) card.getParent();
        int fill = ((androidx.cardview.widget.CardView) card).getCardBackgroundColor().getDefaultColor();
        if (androidx.core.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor(), fill) < 4.5) {
            throw new AssertionError(String.format("\"%s\" (#%08X) does not read on its card #%08X", text.getText(), text.getCurrentTextColor(), fill));
        }
    }

    /**
     * Focuses field's input and fails unless the floating label and the cursor a focused field draws contrast at least
     * 4.5:1 with its filled box.
     */
    public static void focusedReads(com.google.android.material.textfield.TextInputLayout field) {
        field.getEditText().requestFocus();
        StartFlow.settle();
        int box = field.getBoxBackgroundColor();
        int label = field.getHintTextColor().getDefaultColor();
        int cursor = field.getCursorColor() != null ? field.getCursorColor().getDefaultColor()
                : com.google.android.material.color.MaterialColors.getColor(field, androidx.appcompat.R.attr.colorControlActivated);
        for (int colour : new int[] {label, cursor}) {
            if (androidx.core.graphics.ColorUtils.calculateContrast(colour, box) < 4.5) {
                throw new AssertionError(String.format("%s focused: its label #%08X and cursor #%08X do not read on its box #%08X",
                        field.getResources().getResourceEntryName(field.getId()), label, cursor, box));
            }
        }
    }

    /** The words a view shows: its text, or its shown children's, one after another. */
    public static String words(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        StringBuilder words = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                words.append(words(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return words.toString();
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** What the stand-in server answers a signed-in client at path (its own session, the same data). */
    public static JsonObject ask(String path, String body) {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        String token = post("/api/v7/tokens", "{\"email\":\"student@example.com\",\"password\":\"secret1\"}").get("accessToken").getAsString();
        json.addProperty("accessToken", token);
        return post(path + "?accessToken=" + token, json.toString());
    }

    private static JsonObject post(String path, String body) {
        try {
            return send(path, body);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static JsonObject send(String path, String body) throws java.io.IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(StartFlow.server().baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
