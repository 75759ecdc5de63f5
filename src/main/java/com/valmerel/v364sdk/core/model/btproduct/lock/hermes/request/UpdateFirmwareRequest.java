/*
 * Request with a signature that names a firmware type and, for the application protocol type only,
 * a data size.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class UpdateFirmwareRequest extends HermesRequest {

    public static final int MAIN_APP_APPLICATION_PROTOCOL_TYPE = 0x0A;
    private int type;
    /**
     * Stays -1 unless type equals 0x0A, and for any other type the size argument is ignored. For
     * example, type 0x0A with size 4096 keeps 4096, while type 0x05 keeps -1.
     */
    private int fwDataSize = -1;

    public UpdateFirmwareRequest(String signature, int type, int fwDataSize) {
        super(signature);
        this.type = type;
        if (type == MAIN_APP_APPLICATION_PROTOCOL_TYPE) {
            this.fwDataSize = fwDataSize;
        }
    }

    public int getFwDataSize() {
        return fwDataSize;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns a boxed Boolean built from a plain comparison, so it is never null.
     */
    public Boolean isApplicationProtocol() {
        return this.type == MAIN_APP_APPLICATION_PROTOCOL_TYPE;
    }
}
