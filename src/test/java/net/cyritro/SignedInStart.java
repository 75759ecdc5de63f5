package net.cyritro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The app started and a user signed in through its login form; the screens the dyn modules' tests then reach. */
public final class SignedInStart {

    private SignedInStart() {
    }

    /** Signs in from the app's start and returns the login screen once the login went through (the way on to Home is left aside). */
    public static AppCompatActivity signIn(String user, String password) throws Exception {
        StartFlow.prepare();
        LoginActivity login = StartFlow.openLogin();
        StartFlow.submit(login, user, password);
        StartFlow.await(() -> UserInfoDataModel.getInstance().getUserInfo() != null
                && !StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken()));
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the screens the login opens next
        }
        return login;
    }

    /** A view of the screen once it is there: time runs for the screen's delayed loads, and it is laid out as a device's frames would. */
    public static View await(Activity screen, int id, java.util.function.Predicate<View> ready) {
        View root = screen.getWindow().getDecorView();
        StartFlow.await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            View view = root.findViewById(id);
            return view != null && view.isShown() && ready.test(view);
        });
        return root.findViewById(id);
    }

    /** The first row of a list on screen, once the list holds items. */
    public static View firstRow(Activity screen, int listId) {
        RecyclerView list = (RecyclerView) await(screen, listId, v -> ((RecyclerView) v).findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
