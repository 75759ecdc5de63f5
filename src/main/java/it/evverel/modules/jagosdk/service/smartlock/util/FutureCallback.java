/*
 * Holds the outcome of an asynchronous callback as a Future. Subclasses store a result or an error
 * and then set done, and get() spins on the done flag before returning the result or throwing.
 * cancel() and isCancelled() always return false.
 */
package it.evverel.modules.jagosdk.service.smartlock.util;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class FutureCallback<T> implements Future<T> {

  /**
   * Volatile so a thread looping in get() sees the change. Writing it after the result or error
   * also makes those earlier writes visible to the reader that sees true.
   */
  private volatile boolean done = false;
  private Throwable exception = null;
  private T result = null;

    @Override
    public boolean cancel(boolean b) {
      return false;
    }

    @Override
    public T get() throws ExecutionException {
      // Loops without sleeping or yielding, so the calling thread stays busy until another thread
      // calls setDone(true).
      while (!this.isDone()) {
        //do nothing
      }
      return handleResponse();
    }

    @Override
    public T get(long l, @NonNull TimeUnit timeUnit) throws ExecutionException, TimeoutException {
      long deadline = System.nanoTime() + timeUnit.toNanos(l);
      while (!this.isDone()) {
        // Subtracting and comparing with zero stays correct even if nanoTime wraps; for example
        // l=2 with SECONDS puts the deadline 2,000,000,000 ns ahead.
        if (System.nanoTime() - deadline >= 0) {
          throw new TimeoutException("Timed out waiting for callback");
        }
      }
      return handleResponse();

    }

    private T handleResponse() throws ExecutionException {
      // An error takes precedence over any stored result; with neither set, null is returned.
      if (this.exception != null) {
        throw new ExecutionException(exception);
      }
      return this.result;
    }

    @Override
    public boolean isCancelled() {
      return false;
    }

    @Override
    public boolean isDone() {
      return this.done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setException(Throwable e) {
        this.exception = e;
    }

    public void setResult(T res) {
        this.result = res;
    }

    public T getResult() {
      return this.result;
    }

    public Throwable getException() {
      return this.exception;
    }

}
