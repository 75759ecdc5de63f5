/*
 * Process-wide singleton that owns one background HandlerThread. Each observe call polls its
 * Future on that thread every 50 ms, and once the Future is done it hands the Future to the
 * callback on the main looper. Every observation shares the one thread, and that thread is started
 * in the constructor.
 */
package com.valmerel.droid.argo.sdk.api.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Future;

public final class ArgoFutureObserver {
    private static final String THREAD_NAME = "ArgoFutureObserver";
    private static final int CHECK_INTERVAL_MS = 50;
    private static ArgoFutureObserver INSTANCE = null;

    private final HandlerThread observerHandlerThread;
    private final Handler observerHandler;
    private final Handler uiHandler;

    private ArgoFutureObserver() {
        observerHandlerThread = new HandlerThread(THREAD_NAME);
        observerHandlerThread.start();
        observerHandler = new Handler(observerHandlerThread.getLooper());
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two racing
     * threads from both building it.
     */
    public static ArgoFutureObserver getInstance() {
        if (null == INSTANCE) {
            synchronized (ArgoFutureObserver.class) {
                if (null == INSTANCE) {
                    INSTANCE = new ArgoFutureObserver();
                }
            }
        }
        return INSTANCE;
    }

    public <R> void observe(final Future<R> future, final ArgoFutureDoneCb<R> onDoneCb) throws IllegalArgumentException {
        // Null arguments are rejected here, because otherwise the failure would only surface later
        // on the observer thread.
        if (null == future || null == onDoneCb) {
            throw new IllegalArgumentException("'null' argument");
        }
        // Polls the future on the observer thread and reports completion on the main thread
        Runnable checkPeriodicallyRunnable = new Runnable() {
            @Override
            public void run() {
                final Future<R> futureLambda = future;
                if (future.isDone()) {
                    // By the Future contract, cancelled or failed futures also count as done, so
                    // the callback fires for them as well, and calling get() inside the callback
                    // does not block.
                    uiHandler.post(() -> onDoneCb.onCompleted(futureLambda));
                }
                else {
                    // Re-posting this same Runnable forms the polling loop. Checks run at 0, 50,
                    // 100 and 150 ms, so a future that finishes at 120 ms is reported at about 150
                    // ms.
                    observerHandler.postDelayed(this, CHECK_INTERVAL_MS);
                }
            }
        };
        observerHandler.post(checkPeriodicallyRunnable);
    }

    @FunctionalInterface
    public interface ArgoFutureDoneCb<R> {
        void onCompleted(Future<R> future);
    }
}
