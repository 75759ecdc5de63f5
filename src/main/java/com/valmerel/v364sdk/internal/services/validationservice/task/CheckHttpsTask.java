/*
 * Callable that asks the V364's platform service whether it uses HTTPS and returns that answer as
 * its result.
 */
package com.valmerel.v364sdk.internal.services.validationservice.task;

import com.valmerel.v364sdk.core.model.v364.V364;

import java.util.concurrent.Callable;

public class CheckHttpsTask implements Callable<Boolean> {


    private V364 v364;


    public CheckHttpsTask(V364 v364) {
        this.v364 = v364;
    }

    @Override
    public Boolean call() throws Exception {
        return v364.getiPlatformService().isHttps();
    }
}
