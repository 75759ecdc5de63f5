/*
 * Parses characteristic bytes into a String through HexManager.byteArrayToString, leaving
 * characteristicChangedTo to subclasses.
 */
package com.bratevio.bluetoothlowenergy;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;

public abstract class CharacteristicParserByteArrayToString implements OnCharacteristicChangedListener<String> {
    @Override
    public String parseContent(byte[] value) {
        return HexManager.byteArrayToString(value);
    }
}
