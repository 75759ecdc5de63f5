/*
 * Declares read and write access to a connected lock's configuration parameters. Almost every
 * operation comes in two forms: a plain form that declares ArgoDeviceIoException and
 * InterruptedException, and an Async form that returns a Future with the same result type. The
 * Future holds Void where the plain form returns nothing. Parameters are described by
 * ArgoCfgParamInfo and values are carried as ArgoCfgParamTypedValue.
 */
package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamInfo;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamType;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValue;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Reads and writes the configuration parameters of a connected lock.
 */
public interface ArgoDeviceConfiguration {

    /**
     * Returns a boolean and declares no device I/O error, so it can be checked against a
     * parameter's description before calling writeParam with the same value.
     */
    boolean canWriteParam(ArgoCfgParamInfo paramInfo, ArgoCfgParamTypedValue value) throws IllegalArgumentException;

    void disablePasswordLogin() throws ArgoDeviceIoException, InterruptedException;

    Future<Void> disablePasswordLoginAsync();

    /**
     * The password argument can raise IllegalArgumentException here, while isLoginPasswordValid
     * gives a boolean for the same text, so that check can run first.
     */
    void enablePasswordLogin(String password) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;

    Future<Void> enablePasswordLoginAsync(String password) throws IllegalArgumentException;

    boolean isLoginPasswordValid(String password);

    ArgoCfgParamInfo readParam(int paramId) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;

    Future<ArgoCfgParamInfo> readParamAsync(int paramId) throws IllegalArgumentException;

    /**
     * This overload takes the expected ArgoCfgParamType alongside the id; the other overload takes
     * the id alone.
     */
    ArgoCfgParamInfo readParam(int paramId, ArgoCfgParamType type) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;

    Future<ArgoCfgParamInfo> readParamAsync(int paramId, ArgoCfgParamType type) throws IllegalArgumentException;

    List<ArgoCfgParamInfo> readAllParams() throws ArgoDeviceIoException, InterruptedException;

    /**
     * Holds the same parameters as readAllParams, keyed by an Integer.
     */
    Map<Integer, ArgoCfgParamInfo> readAllParamsAsMap() throws ArgoDeviceIoException, InterruptedException;

    Future<Map<Integer, ArgoCfgParamInfo>> readAllParamsAsMapAsync();

    Future<List<ArgoCfgParamInfo>> readAllParamsAsync();

    void writeParam(int paramId, ArgoCfgParamTypedValue value) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;

    Future<Void> writeParamAsync(int paramId, ArgoCfgParamTypedValue value) throws IllegalArgumentException;

}
