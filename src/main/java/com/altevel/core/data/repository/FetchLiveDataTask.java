/*
 * Wraps one of three static calls on NetworkBoundResource$fetchFromNetwork$2$1, with its
 * arguments, in a Runnable so it can be handed to an executor and run later. The mode fixed at
 * construction decides which call run makes.
 */
package com.altevel.core.data.repository;

import androidx.lifecycle.LiveData;

/**
 * Runs the fetchFromNetwork callback selected by mode.
 */
public final class FetchLiveDataTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final NetworkBoundResource resource;

    /**
     * mode selects the callback: 0 sets the success value, 1 sets the invalid-data value.
     */
    public FetchLiveDataTask(NetworkBoundResource networkBoundResource, Object object, int mode) {
        this.mode = mode;
        this.resource = networkBoundResource;
        this.payload = object;
    }

    /**
     * Fixes mode at 2, which run handles in its default branch; that branch casts payload back to
     * LiveData, so payload must be the LiveData passed here.
     */
    public FetchLiveDataTask(LiveData liveData, NetworkBoundResource networkBoundResource) {
        this.mode = 2;
        this.payload = liveData;
        this.resource = networkBoundResource;
    }

    @Override
    public final void run() {
        // Any mode other than 0 or 1 reaches default. Case 0 has no body, so it leaves the switch
        // and reaches the setSuccessValue call below.
        switch (mode) {
            default: {
                NetworkBoundResource$fetchFromNetwork$2$1.forwardDbSource((LiveData)payload, resource);
                return;
            }
            case 1: {
                NetworkBoundResource$fetchFromNetwork$2$1.setInvalidDataValue(resource, payload);
                return;
            }
            case 0: 
        }
        NetworkBoundResource$fetchFromNetwork$2$1.setSuccessValue(resource, payload);
    }
}
