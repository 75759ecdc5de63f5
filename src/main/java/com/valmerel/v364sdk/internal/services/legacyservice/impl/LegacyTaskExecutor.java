/*
 * Runs a callable on the caller's thread and turns any failure into V364SdkException. Callers pass
 * a lambda that submits a task to the single-thread executor and waits on get().
 */
package com.valmerel.v364sdk.internal.services.legacyservice.impl;

import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LegacyTaskExecutor {

    //region Private Variable Declarations

    private ExecutorService legacyServiceExecutor = Executors.newSingleThreadExecutor();

    //endregion

    //region Getters and Setters

    public ExecutorService getLegacyServiceExecutor() {

        return legacyServiceExecutor;
    }

    //endregion

    //region tryTask Function

    public <T> T tryTask(Callable<T> legacyServiceTask) throws V364SdkException {

        try {
            //Run the task
            T result = legacyServiceTask.call();

            return result;
        } catch (V364SdkException ex) {
            throw ex;
        } catch (InterruptedException | ExecutionException ex) {
            // An ExecutionException carries the task's own exception as its cause, so a task that
            // threw V364SdkException surfaces with its original error code. An
            // InterruptedException from get() normally has no cause and is wrapped.
            if (ex.getCause() instanceof V364SdkException) {
                throw (V364SdkException) ex.getCause();
            } else {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, ex.getMessage());
            }
        } catch (Exception ex) {
            // Catches anything else, such as a ClassCastException or RejectedExecutionException
            // thrown inside the callable.
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, ex.getMessage());
        }
    }

    //endregion
}
