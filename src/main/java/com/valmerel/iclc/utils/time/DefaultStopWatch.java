/*
 * A stopwatch with four states held in three fields. Ready means no start time and not suspended,
 * running means a start time is set, suspended means no start time with the flag set, and stopped
 * means no start time and no flag but a kept total. Each run segment is folded into elapsedMs when
 * suspend or stop is called, and calcElapsedMs adds the live segment on top. Because a stopped
 * watch also counts as ready, start may be called again, and it clears the previous total.
 */
package com.valmerel.iclc.utils.time;

import com.valmerel.iclc.utils.lang.ArgUtils;

public class DefaultStopWatch implements IStopWatch {

    public final ITimestampProvider timestampProvider;

    private boolean suspended = false;
    /**
     * Non-null only while running, and holds the start of the current segment.
     */
    private Long startMs = null;
    /**
     * Time summed from finished segments. Null means nothing has been recorded since the last
     * reset.
     */
    private Long elapsedMs = null;

    public DefaultStopWatch() {
        this(new DefaultSysTickerTimestampProvider());
    }

    public DefaultStopWatch(ITimestampProvider timestampProvider) throws IllegalArgumentException {
        ArgUtils.assertNotNull(timestampProvider);

        this.timestampProvider = timestampProvider;
    }


    /**
     * Returns stored time plus the live segment, with a negative segment from a backwards clock
     * clamped to 0. For example, suspending after 300 ms and then reading 200 ms after resume
     * gives 500.
     */
    private long calcElapsedMs(long nowMs) {
        long diff = 0;

        if (startMs != null) {
            diff = (nowMs - startMs);

            if (diff < 0)
                diff = 0;
        }

        long tSum = diff;

        if (elapsedMs != null)
            tSum += elapsedMs;

        return tSum;
    }


    @Override
    public long getElapsedMs() throws IllegalStateException {
        // While suspended startMs is null, so the result is just the stored total.
        if (isSuspended() || isRunning())
            return calcElapsedMs(timestampProvider.getMs());

        // In the stopped state the kept total is returned unchanged.
        Long tElapsedMs = elapsedMs;

        if (tElapsedMs != null)
            return tElapsedMs;

        // A watch that is ready and never started reports 0.
        return 0;
    }


    @SuppressWarnings("unused")
    public ITimestampProvider getTimestampProvider() {
        return timestampProvider;
    }


    @Override
    public boolean isReady() {
        return ((startMs == null) && !suspended);
    }


    @Override
    public boolean isRunning() {
        return (startMs != null);
    }


    @Override
    public boolean isSuspended() {
        return suspended;
    }


    @Override
    public void reset() {
        startMs = null;
        elapsedMs = null;
        suspended = false;
    }


    @Override
    public void resetAndStart() {
        reset();
        start();
    }


    @Override
    public void resume() throws IllegalStateException {
        if (!isSuspended())
            throw new IllegalStateException("not suspended");

        suspended = false;
        // Opens a new segment. The earlier time stays in elapsedMs.
        startMs = timestampProvider.getMs();
    }


    @Override
    public void start() throws IllegalStateException {
        if (!isReady())
            throw new IllegalStateException("already started");

        // Clears any total left from a previous stop, so the watch restarts from 0.
        reset();
        startMs = timestampProvider.getMs();
    }


    @Override
    public void startSuspended() throws IllegalStateException {
        if (!isReady())
            throw new IllegalStateException("already started");

        reset();

        // Sets a zero total so that a suspended watch always has a defined elapsed value.
        elapsedMs = 0L;
        suspended = true;
    }


    @Override
    public void stop() throws IllegalStateException {
        // The time is read before the state check, so the stop instant is as close to the call as
        // possible.
        long nowMs = timestampProvider.getMs();

        if (!isRunning() && !isSuspended())
            throw new IllegalStateException("not yet started");

        // Folds the live segment into the total before startMs is cleared, because calcElapsedMs
        // depends on it.
        elapsedMs = calcElapsedMs(nowMs);

        startMs = null;
        suspended = false;
    }


    @Override
    public void suspend() throws IllegalStateException {
        // As in stop, the current time is captured first and the segment is folded into the total
        // before the state changes.
        long nowMs = timestampProvider.getMs();

        if (!isRunning())
            throw new IllegalStateException("not running");

        elapsedMs = calcElapsedMs(nowMs);

        startMs = null;
        suspended = true;
    }

}
