/*
 * Bundles one object and two ints and replays them into three callback interfaces. They serve as a
 * future resolver for DefaultSurfaceProcessor.b, a Media3 listener event for
 * DefaultAnalyticsCollector.l0, and a window-insets listener for SearchView.j. mTarget's type
 * depends on which interface is used: a DefaultSurfaceProcessor, an EventTime, or
 * MarginLayoutParams.
 */
package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.material.search.SearchView;

public final class MultiCallback implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, OnApplyWindowInsetsListener {
    public final Object mTarget;
    public final int mHostType;
    /**
     * Every path passes mHostType and then mMsgId, the same order the constructor takes them.
     */
    public final int mMsgId;

    public MultiCallback(Object obj, int i, int i2) {
        this.mTarget = obj;
        this.mHostType = i;
        this.mMsgId = i2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) this.mTarget, this.mHostType, this.mMsgId, completer);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // ListenerSet calls invoke once for each registered listener, so the same event time and
        // ints are reused for every listener.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.mTarget;
        int i = this.mMsgId;
        int i2 = this.mHostType;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.l0(eventTime, i2, i, analyticsListener);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.j((ViewGroup.MarginLayoutParams) this.mTarget, this.mHostType, this.mMsgId, view, windowInsetsCompat);
    }
}
