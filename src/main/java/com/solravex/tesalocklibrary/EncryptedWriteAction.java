package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristic;

final class EncryptedWriteAction extends ActionWriteCharacteristic {
    private byte[] value3;
    private TesaLockConnection encryptor;

    public EncryptedWriteAction(TesaLockConnection encryptor, byte[] value3) {
        super(encryptor.getDevice(), TesaLockConnection.otaServiceUuid, TesaLockConnection.notifyCharUuid);
        this.encryptor = encryptor;
        this.value3 = value3;
    }

    @Override
    public byte[] getValueToWrite() {
        return encryptor != null ? encryptor.encryptClienteAndNotify(value3) : value3;
    }
}
