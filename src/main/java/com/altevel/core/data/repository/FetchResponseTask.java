/*
 * Wraps one of three response callbacks on NetworkBoundResource$fetchFromNetwork$2$1 in a
 * Runnable, keeping the LiveData they share. Each constructor fixes mode, and run dispatches on
 * it. The two ApiResponse constructors differ only in parameter order, so that order is how a
 * caller picks success handling (mode 0) or error handling (mode 1).
 */
package com.altevel.core.data.repository;

import androidx.lifecycle.LiveData;

import com.altevel.core.data.api.ApiResponse;

/**
 * Runs the fetchFromNetwork response callback selected by mode.
 */
public final class FetchResponseTask implements Runnable {
    public final LiveData liveData;
    public final int mode;
    public final Object payload;
    public final NetworkBoundResource resource;

    public FetchResponseTask(NetworkBoundResource networkBoundResource, ApiResponse apiResponse, LiveData liveData) {
        this.mode = 0;
        this.resource = networkBoundResource;
        this.payload = apiResponse;
        this.liveData = liveData;
    }

    public FetchResponseTask(ApiResponse apiResponse, NetworkBoundResource networkBoundResource, LiveData liveData) {
        this.mode = 1;
        this.payload = apiResponse;
        this.resource = networkBoundResource;
        this.liveData = liveData;
    }

    /**
     * Mode 2 accepts a payload of any type, which run passes on untyped to forwardSavedResult.
     */
    public FetchResponseTask(LiveData liveData, NetworkBoundResource networkBoundResource, Object object) {
        this.mode = 2;
        this.liveData = liveData;
        this.resource = networkBoundResource;
        this.payload = object;
    }

    @Override
    public final void run() {
        // Mode 2 lands in default. Case 0 is empty and exits the switch so the success handler
        // after it runs. Only modes 0 and 1 cast payload to ApiResponse.
        switch (mode) {
            default: {
                NetworkBoundResource$fetchFromNetwork$2$1.forwardSavedResult(liveData, resource, payload);
                return;
            }
            case 1: {
                NetworkBoundResource$fetchFromNetwork$2$1.handleErrorResponse((ApiResponse)payload, resource, liveData);
                return;
            }
            case 0: 
        }
        NetworkBoundResource$fetchFromNetwork$2$1.handleSuccessResponse((ApiResponse)payload, resource, liveData);
    }
}
