/*
 * A unit of work driven by a StateMachine owner. It carries a string tag, its current state
 * (context), an outcome event and completion flags. dispatch, handle and getItems all go through
 * the owner, so setOwner must be called first. finish and cancel release any thread blocked in
 * awaitFinish. Equality and hashing use only the tag and the exact runtime class.
 */
package com.oblevex.justinmobile.obscured;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class Task implements Serializable {
    private static final long serialVersionUID = 2324535129909715649L;
    /**
     * Increments happen under the Task class lock in generateTag, so concurrent no-argument
     * constructors get distinct numbers.
     */
    private static volatile long nextTagNumber = 1;

    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * A count of one: the first finish opens it, and later finish or cancel calls change nothing.
     */
    private final CountDownLatch doneLatch = new CountDownLatch(1);
    private final String tag;

    private StateMachine<? extends Task> owner;
    private StateLabel context;
    private EventLabel outcome;

    public Task() {
        // The tag is a process-wide sequence number plus the simple class name, e.g. "1:Task" for
        // the first task.
        tag = generateTag() + ":" + getClass().getSimpleName();
    }

    public Task(String parentTag) {
        // The parent tag is used as a prefix, e.g. "1:Task" becomes "1:Task:Sub" for a subclass
        // Sub.
        tag = parentTag + ":" + getClass().getSimpleName();
    }

    public String getTag() {
        return tag;
    }

    /**
     * Throws NullPointerException if setOwner has not been called.
     */
    public void dispatch(EventLabel evt) throws TaskException {
        owner.fire(evt, this);
    }

    /**
     * Marks the task as cancelled and finishes it.
     */
    public void cancel() {
        cancelled.set(true);
        finish();
    }

    public void setContext(StateLabel newContext) {
        context = newContext;
    }

    public String generateTag() {
        synchronized (Task.class) {
            return Long.toString( nextTagNumber++ );
        }
    }

    public StateLabel getContext() {
        return context;
    }

    public boolean hasContext() {
        return context != null;
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * Lets the owner handle the given event for this task.
     */
    public boolean handle(EventLabel evt) {
        return owner.tryFire(evt, this);
    }

    public void finish() {
        finished.set(true);
        doneLatch.countDown();
    }

    public void setOwner(StateMachine<? extends Task> owner) {
        this.owner = owner;
    }

    public boolean isActive() {
        // True only after a non-null setContext and before finish or cancel.
        return hasContext() && !finished.get();
    }

    public EventLabel getOutcome() {
        return outcome;
    }

    public void setOutcome(EventLabel evt) {
        outcome = evt;
    }

    public List<Transition> getItems() {
        return owner.transitionsFrom(context);
    }

    /**
     * On interrupt this returns early with the thread's interrupt flag restored, so the task may
     * still be unfinished; callers can check isFinished.
     */
    public void awaitFinish() {
        try {
            doneLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public boolean isFinished() {
        return finished.get();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a plain Task with the
        // same tag.
        if (getClass() != obj.getClass())
            return false;

        Task other = (Task) obj;

        return tag.equals(other.tag);
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    @Override
    public String toString() {

        return tag;
    }
}
