/*
 * Exposes a device's configuration parameters and login-password setting by delegating to the
 * shared device I/O handler. Each blocking method calls its Async counterpart and then waits on
 * the returned Future through the handler's doWaitIoFutureDone. Each Async method converts its
 * API-level arguments into Sbt model objects, using the handler's config model adapter for types
 * and values. It then submits a dedicated task. canWriteParam is the exception: it runs no task
 * and works only from the supplied parameter info.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConfiguration;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamInfo;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamType;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValue;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class SbtArgoDeviceConfiguration implements ArgoDeviceConfiguration {

    /// PRIVATEs...
    private final IArgoSbtDeviceIoHandler deviceIoHandler;

    /// Ctor
    public SbtArgoDeviceConfiguration(IArgoSbtDeviceIoHandler deviceIoHandler) {
        // Rejected up front because every method below dereferences the handler without a further
        // check.
        ArgUtils.assertNotNull(deviceIoHandler);
        this.deviceIoHandler = deviceIoHandler;
    }

    @Override
    public boolean canWriteParam(ArgoCfgParamInfo paramInfo, ArgoCfgParamTypedValue value) throws IllegalArgumentException {
        // Both arguments must be non-null; the remaining checks read fields from each of them.
        ArgUtils.assertNotNull(paramInfo);
        ArgUtils.assertNotNull(value);

        final ArgoCfgParamType paramType = paramInfo.getValueType();
        // A read-only parameter, or a value whose type differs from the parameter's declared type,
        // is refused before any picker or range check runs.
        if (!paramInfo.isWritable() || !paramType.equals(value.getType())) {
            return false;
        }
        // paramType & value type are Same (at least)
        if (paramInfo.hasPickerValues()) {
            // check if value is in picker values list
            final ArgoCfgParamTypedValue[] pickerVals = paramInfo.getPickerValues();
            // Picker values take precedence: when a list exists, the value must equal one of its
            // entries, and any value range is not consulted.
            for (ArgoCfgParamTypedValue pickerVal : pickerVals) {
                if (value.equals(pickerVal)) {
                    return true;
                }
            }
            // Reached when no picker entry matched, so an in-range value that is not in the list
            // is still refused.
            return false;
        }
        // The range is consulted only when there is no picker list; with neither, the method falls
        // through and accepts any writable value of the right type.
        if (paramInfo.hasValueRange()) {
            // check if value is in value range
            return paramInfo.isValueInRange(value);
        }
        // no picker values and no range: any value of the right type is OK
        return true;
    }

    @Override
    public void disablePasswordLogin() throws ArgoDeviceIoException, InterruptedException {
        Future<Void> future = disablePasswordLoginAsync();
        // Blocks until the task completes; the Void result is discarded, so only completion or an
        // exception matters.
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Void> disablePasswordLoginAsync() {
        // Disabling reuses the same password-set task as enabling, passing the EMPTY password
        // constant instead of a converted user string.
        return new SbtArgoTaskCfgLoginPasswordSet(deviceIoHandler, SbtOemLoginPwd.EMPTY).submit();
    }

    @Override
    public void enablePasswordLogin(String password) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<Void> future = enablePasswordLoginAsync(password);
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Void> enablePasswordLoginAsync(String password) throws IllegalArgumentException {
        // The string is converted by the handler on the caller's thread, before any task exists,
        // so a rejected password fails here and nothing is queued.
        final SbtOemLoginPwd loginPwd = deviceIoHandler.createLoginPwdFromString(password);
        return new SbtArgoTaskCfgLoginPasswordSet(deviceIoHandler, loginPwd).submit();
    }

    @Override
    public boolean isLoginPasswordValid(String password) {
        // Answered entirely by the handler; no task is submitted.
        return deviceIoHandler.isLoginPasswordValid(password);
    }

    @Override
    public ArgoCfgParamInfo readParam(int paramId) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<ArgoCfgParamInfo> future = readParamAsync(paramId);
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<ArgoCfgParamInfo> readParamAsync(int paramId) throws IllegalArgumentException {
        // The untyped read sends only the numeric id, unlike the overload below, which also pairs
        // the id with a requested type.
        final SbtCfgParamKey sbtParamKey = new SbtCfgParamKey(paramId);
        return new SbtArgoTaskCfgParamRead(deviceIoHandler, sbtParamKey).submit();
    }

    @Override
    public ArgoCfgParamInfo readParam(int paramId, ArgoCfgParamType type) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<ArgoCfgParamInfo> future = readParamAsync(paramId, type);
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<ArgoCfgParamInfo> readParamAsync(int paramId, ArgoCfgParamType type) throws IllegalArgumentException {
        ArgUtils.assertNotNull(type);

        final SbtCfgParamKey sbtParamKey = new SbtCfgParamKey(paramId);
        // The API type is mapped to its Sbt equivalent through the handler's model adapter before
        // being combined with the key.
        final SbtCfgParamType sbtParamType = deviceIoHandler.getCfgModelAdapter().unwrapParamType(type);
        final SbtCfgParamTypedKey sbtParamTypedKey = new SbtCfgParamTypedKey(sbtParamType, sbtParamKey);

        return new SbtArgoTaskCfgParamReadTyped(deviceIoHandler, sbtParamTypedKey).submit();
    }

    @Override
    public List<ArgoCfgParamInfo> readAllParams() throws ArgoDeviceIoException, InterruptedException {
        Future<List<ArgoCfgParamInfo>> future = readAllParamsAsync();
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Map<Integer, ArgoCfgParamInfo> readAllParamsAsMap() throws ArgoDeviceIoException, InterruptedException {
        Future<Map<Integer, ArgoCfgParamInfo>> future = readAllParamsAsMapAsync();
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Map<Integer, ArgoCfgParamInfo>> readAllParamsAsMapAsync() {
        // Uses a task separate from the list variant below; the result is keyed by Integer
        // parameter id.
        return new SbtArgoTaskCfgParamsReadAllAsMap(deviceIoHandler).submit();
    }

    @Override
    public Future<List<ArgoCfgParamInfo>> readAllParamsAsync() {
        return new SbtArgoTaskCfgParamsReadAll(deviceIoHandler).submit();
    }

    @Override
    public void writeParam(int paramId, ArgoCfgParamTypedValue value) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<Void> future = writeParamAsync(paramId, value);
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<Void> writeParamAsync(int paramId, ArgoCfgParamTypedValue value) throws IllegalArgumentException {
        ArgUtils.assertNotNull(value);

        final SbtCfgParamKey sbtParamKey = new SbtCfgParamKey(paramId);
        // The value is unwrapped through the same adapter that the typed read uses. canWriteParam
        // is not called here, so callers that want that check must run it themselves first.
        final SbtCfgParamTypedValue sbtParamTypedValue = deviceIoHandler.getCfgModelAdapter().unwrapParamTypedValue(value);
        final SbtCfgParamEntry sbtParamEntry = new SbtCfgParamEntry(sbtParamKey, sbtParamTypedValue);
        return new SbtArgoTaskCfgParamWrite(deviceIoHandler, sbtParamEntry).submit();
    }

}
