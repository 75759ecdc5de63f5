/*
 * Holds four untyped objects and serves two callback interfaces. When a bitmap finishes loading,
 * onLoaded passes the four objects and the bitmap to NotificationServiceUtils.onBitmapLoaded, read
 * as owner, notification builder, context and push notification. thenInject reads the same slots
 * as an object, a Field, an object and a MemberAccessor for TerminalMockCandidateFilter.a. Under
 * thenInject, therefore, the builder slot must hold the Field and the notification slot must hold
 * the accessor.
 */
package app.push.inject;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.lang.reflect.Field;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.utils.pushes.global.NotificationServiceUtils;

import org.mockito.internal.configuration.injection.filter.OngoingInjector;
import org.mockito.internal.configuration.injection.filter.TerminalMockCandidateFilter;
import org.mockito.plugins.MemberAccessor;

public final class PushInjectionHandler implements BitmapsUtils.BitmapFromUrlListener, OngoingInjector {

    public final Object owner;
    public final Object builder;
    public final Object context;
    public final Object notification;

    public PushInjectionHandler(Object owner, Object builder, Object context, Object notification) {
        this.owner = owner;
        this.builder = builder;
        this.context = context;
        this.notification = notification;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        NotificationServiceUtils.onBitmapLoaded((NotificationServiceUtils) owner, (NotificationCompat.Builder) builder, (Context) context, (PushNotification) notification, bitmap);
    }

    @Override
    public final Object thenInject() {
        // The helper's result is returned unchanged as the injection result.
        return TerminalMockCandidateFilter.a(owner, (Field) builder, context, (MemberAccessor) notification);
    }

}
