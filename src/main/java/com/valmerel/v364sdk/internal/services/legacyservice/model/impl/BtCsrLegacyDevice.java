/*
 * Wraps a connected CSR legacy product and exposes each device command as a blocking call. Every
 * command method builds one task around the product and its arguments, then submits it to the
 * executor supplied through setLegacyTaskExecutor. It waits on get() through tryTask. That
 * executor has a single thread, so commands from all callers run one at a time in submission
 * order. Task failures arrive as V364SdkException, either the task's own exception or
 * SDK_INTERNAL_ERROR. disconnect, getAddress and isConnected call the product directly instead.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.model.impl;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.internal.services.legacyservice.impl.LegacyTaskExecutor;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrApduACKTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrApduExchangeTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrApduStartProtocolTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrFuApplyTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrFuEnterModeTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrFuGetSupportedFileTypesTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrFuGetSupportedFirmwareIdsTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrFuGetSupportedModeTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrFuInitUploadTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrFuSetSwampDataTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrFuUploadBlockTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrHermesCommandTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrLockCommandTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrPingTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrSysCmdSupportedClassesTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrSysFirmwareInfoTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrSysGetMaxPayloadSizeTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice.CsrSysResetTask;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.legacyservice.model.IBtCsrLegacyDevice;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BtCsrLegacyDevice implements IBtCsrLegacyDevice {

    //region Private Variable Declarations

    private static final String TAG = "BtCsrLegacyDevice";
    private final Logger logger = Logger.getLogger(TAG);

    /**
     * The product every task is built around. It is only assigned in the constructor and is shared
     * by all tasks this device submits.
     */
    private BtCsrLegacyProduct btCsrLegacyProduct;

    /**
     * Stays null until setLegacyTaskExecutor runs. A command method called before then throws
     * NullPointerException from the tryTask call itself, not a V364SdkException.
     */
    private LegacyTaskExecutor legacyTaskExecutor;

    //endregion

    //region Constructor

    public BtCsrLegacyDevice(BtCsrLegacyProduct btCsrLegacyProduct) {

        this.btCsrLegacyProduct = btCsrLegacyProduct;
    }

    //endregion

    //region Public Access API BTProduct

    @Override
    public void csrSysReset() throws V364SdkException {

        logger.log(Level.INFO, "csrSysReset");

        try {
            // The catch rethrows unchanged, as in every method below, so callers see exactly what
            // tryTask produced.
            legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrSysResetTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public ArrayList<String> csrSysFirmwareInfo() throws V364SdkException {

        logger.log(Level.INFO, "csrSysFirmwareInfo");

        try {
            // The raw cast lets the future's value be returned as ArrayList<String>, and element
            // types are not checked here. A value of another class fails with ClassCastException
            // inside the lambda, which tryTask turns into SDK_INTERNAL_ERROR.
            return legacyTaskExecutor.tryTask(() -> (ArrayList) legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrSysFirmwareInfoTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public int csrSysGetMaxPayloadSize() throws V364SdkException {

        logger.log(Level.INFO, "csrSysGetMaxPayloadSize");

        try {
            // The task's Integer result is unboxed to int after tryTask returns.
            return legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrSysGetMaxPayloadSizeTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public byte[] csrSysCmdSupportedClasses() throws V364SdkException {

        logger.log(Level.INFO, "csrSysCmdSupportedClasses");

        try {
            return legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrSysCmdSupportedClassesTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public void csrFuApply() throws V364SdkException {

        logger.log(Level.INFO, "csrFuApply");

        try {
            legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrFuApplyTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public void csrFuInitUpload(int adiOffset, long fileSize) throws V364SdkException {

        logger.log(Level.INFO, "csrFuInitUpload");

        try {
            // adiOffset and fileSize go to the task unchanged, and no range check is done here.
            legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrFuInitUploadTask(btCsrLegacyProduct, adiOffset, fileSize)).get());
        } catch (V364SdkException ex) {
            throw ex;
        }
    }

    @Override
    public void csrFuUploadBlock(long blockNo, byte[] blockData) throws V364SdkException {

        logger.log(Level.INFO, "csrFuUploadBlock");

        try {
            // The call blocks until this block's task completes. A caller looping over blocks
            // therefore uploads them strictly one after another, in the order of its blockNo
            // calls.
            legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrFuUploadBlockTask(btCsrLegacyProduct, blockNo, blockData)).get());
        } catch (V364SdkException ex) {
            throw ex;
        }
    }

    @Override
    public int[] csrFuGetSupportedMode() throws V364SdkException {

        logger.log(Level.INFO, "csrFuGetSupportedMode");

        try {
            return legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrFuGetSupportedModeTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public byte[] csrPing(byte[] hashVal) throws V364SdkException {

        logger.log(Level.INFO, "csrPing");

        try {
            // Returns the task's byte array as produced. This method adds no check on its length
            // or content.
            return legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrPingTask(btCsrLegacyProduct, hashVal)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public byte[] csrLockCommand(byte version, byte[] data) throws V364SdkException {

        logger.log(Level.INFO, "csrLockCommand");

        try {
            // version and data are passed through unchanged, and the reply bytes come back as the
            // task produced them.
            return legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrLockCommandTask(btCsrLegacyProduct, version, data)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public byte[] csrHermesCommand(byte cmd, byte[] data) throws V364SdkException {

        logger.log(Level.INFO, "csrHermesCommand");

        try {
            return legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrHermesCommandTask(btCsrLegacyProduct, cmd, data)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public void csrFuEnterMode(int adiOffset) throws V364SdkException {

        logger.log(Level.INFO, "csrFuEnterMode");

        try {
            // adiOffset goes to the task unchanged, as in csrFuInitUpload.
            legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrFuEnterModeTask(btCsrLegacyProduct, adiOffset)).get());
        } catch (V364SdkException ex) {
            throw ex;
        }
    }

    @Override
    public void csrFuSetSwampData(boolean erase, long blockSize) throws V364SdkException {

        logger.log(Level.INFO, "csrFuSetSwampData");

        try {
            legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrFuSetSwampDataTask(btCsrLegacyProduct, erase, blockSize)).get());
        } catch (V364SdkException ex) {
            throw ex;
        }
    }

    @Override
    public int[] csrFuGetSupportedFileTypes() throws V364SdkException {

        logger.log(Level.INFO, "csrFuGetSupportedFileTypes");

        try {
            return legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrFuGetSupportedFileTypesTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public ArrayList<byte[]> csrFuGetSupportedFirmwareIds() throws V364SdkException {

        logger.log(Level.INFO, "csrFuGetSupportedFirmwareIds");

        try {
            // Same raw cast as in csrSysFirmwareInfo, here for a list of byte arrays. A result of
            // the wrong class becomes SDK_INTERNAL_ERROR.
            return legacyTaskExecutor.tryTask(() -> (ArrayList) legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrFuGetSupportedFirmwareIdsTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public void csrApduStartProtocol() throws V364SdkException {

        logger.log(Level.INFO, "csrApduStartProtocol");

        try {
            legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrApduStartProtocolTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public void csrApduExchange(byte[] cmd) throws V364SdkException {

        logger.log(Level.INFO, "csrApduExchange");

        try {
            // Nothing comes back to the caller. Only a failure is reported, through the exception.
            legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrApduExchangeTask(btCsrLegacyProduct, cmd)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public void csrApduACK() throws V364SdkException {

        logger.log(Level.INFO, "csrApduACK");

        try {
            legacyTaskExecutor.tryTask(() -> legacyTaskExecutor.getLegacyServiceExecutor().submit(new CsrApduACKTask(btCsrLegacyProduct)).get());
        } catch (V364SdkException e) {
            throw e;
        }
    }

    @Override
    public void disconnect() {

        logger.log(Level.INFO, "disconnect");

        // Runs on the calling thread rather than the executor. It does not wait for queued tasks
        // and may run while one is in progress, as may getAddress and isConnected.
        btCsrLegacyProduct.disconnect();
    }

    @Override
    public String getAddress() {

        logger.log(Level.INFO, "getAddress");

        return btCsrLegacyProduct.getAddress();
    }

    @Override
    public boolean isConnected() {

        logger.log(Level.INFO, "isConnected");

        return btCsrLegacyProduct.isConnected();
    }

    //endregion

    //region Getter and Setter

    public void setLegacyTaskExecutor(LegacyTaskExecutor legacyTaskExecutor) {

        // LegacyService calls this right after connecting, passing its own executor. All devices
        // from one service therefore share its single worker thread.
        this.legacyTaskExecutor = legacyTaskExecutor;
    }

    //endregion
}
