/*
 * Writes one value to the OTA notify characteristic. The value is passed through the connection's
 * encryptClienteAndNotify at write time, or sent as given when no connection is set.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristic;

final class EncryptedWriteAction extends ActionWriteCharacteristic {
    private byte[] plainValue;
    private TesaLockConnection encryptor;

    public EncryptedWriteAction(TesaLockConnection encryptor, byte[] plainValue) {
        super(encryptor.getDevice(), TesaLockConnection.otaServiceUuid, TesaLockConnection.notifyCharUuid);
        this.encryptor = encryptor;
        this.plainValue = plainValue;
    }

    @Override
    public byte[] getValueToWrite() {
        return encryptor != null ? encryptor.encryptClienteAndNotify(plainValue) : plainValue;
    }
}
