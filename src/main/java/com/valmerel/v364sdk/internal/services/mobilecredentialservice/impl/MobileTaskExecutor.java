/*
 * Holds three single-thread executors for network, keychain and lock command work, and converts
 * failures of a task that a caller submitted and awaited into V364SdkException. Callers pass
 * tryTask a callable that submits work to one executor and blocks on the result, so tryTask sees
 * the task's value, a direct exception, or an ExecutionException wrapping what the task threw.
 * Each executor runs its tasks one at a time, in submission order.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl;

import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MobileTaskExecutor {

    private ExecutorService httpExecutor;
    private ExecutorService keyChainExecutor;
    private ExecutorService commandExecutor;


    /**
     * Separate threads keep a slow network call from blocking keychain access or lock commands.
     */
    public MobileTaskExecutor(){
        this.httpExecutor = Executors.newSingleThreadExecutor();
        this.keyChainExecutor = Executors.newSingleThreadExecutor();
        this.commandExecutor = Executors.newSingleThreadExecutor();
    }

    public ExecutorService getCommandExecutor() {
        return commandExecutor;
    }

    public ExecutorService getHttpExecutor() {
        return httpExecutor;
    }

    public ExecutorService getKeyChainExecutor() {
        return keyChainExecutor;
    }

    /**
     * The callable runs on the caller's thread; V364SdkException is rethrown before the generic
     * Exception branch so it is never relabelled as an internal error.
     */
    public  <T> T tryTask(Callable<T> task) throws V364SdkException {
        try {
            return task.call();
        } catch (V364SdkException e) {
            throw e;
        } catch (PlatformException e) {
            throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, e.getMessage());
        } catch (InterruptedException | ExecutionException e) {
            // Unwrap SDK errors raised inside the executor threads
            if (e.getCause() instanceof V364SdkException) {
                throw (V364SdkException) e.getCause();
            }
            if (e.getCause() instanceof PlatformException) {
                throw new V364SdkException(V364SdkErrorCode.HTTP_UNREACHABLE, e.getCause().getMessage());
            }
            // An interrupted wait normally carries no cause, so it ends here as
            // SDK_INTERNAL_ERROR.
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        } catch (Exception e) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }
}
