/*
 * Decodes a key presentation from MessagePack into a KeyPresentation. The layout is a command id,
 * then a main array whose third element is a nested key-info array. The key-info fields are read
 * strictly in order. If either array is too short, decoding still succeeds but returns a
 * KeyPresentation with no fields set. Encoding is not supported.
 */
package com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.impl;

import com.valmerel.v364sdk.core.model.btproduct.CodecUtils;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.IF9000DataCodec;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.KeyCodecException;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.model.ActivationMode;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.model.KeyPresentation;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

public class KeyPresentationCodec implements IF9000DataCodec<KeyPresentation> {
    /**
     * Zero-based position of the PIN length inside the key-info array; that array must therefore
     * hold at least 12 entries.
     */
    private static int ACTIVATION_PIN_LENGTH_INDEX = 11;
    /**
     * Zero-based position of the key-info array inside the main array, so the two entries before
     * it are skipped.
     */
    private static int KEYINFO_INDEX = 2;

    @Override
    public KeyPresentation decode(byte[] bytes) throws KeyCodecException {
        try {
            MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(bytes);
            KeyPresentation keyPresentation = new KeyPresentation();

            // Read only to advance the unpacker; its value is not checked.
            int mainCommandId = unpacker.unpackInt();

            int mainParamsCount = unpacker.unpackArrayHeader();
            // Requires at least 3 main entries (index 2 plus one); otherwise the empty
            // KeyPresentation is returned.
            if (mainParamsCount>=KEYINFO_INDEX+1) {
                for (int i = 0; i < KEYINFO_INDEX; i++) {
                    CodecUtils.unpackValue(unpacker);
                }

                int keyInfoParamsCount = unpacker.unpackArrayHeader();
                // With index 11 the count must be 12 or more. Reading stops at the PIN length, so
                // any later entries are left unread.
                if (keyInfoParamsCount > ACTIVATION_PIN_LENGTH_INDEX) {
                    int keyFamily = (int) CodecUtils.unpackValue(unpacker);
                    int keyType = (int) CodecUtils.unpackValue(unpacker);
                    // The key id arrives as raw bytes and is decoded as UTF-8.
                    String keyId = new String((byte[]) CodecUtils.unpackValue(unpacker), StandardCharsets.UTF_8);
                    String firmwareVersion = new String((byte[]) CodecUtils.unpackValue(unpacker), StandardCharsets.UTF_8);
                    // Drops the final character of the decoded version string.
                    firmwareVersion = firmwareVersion.substring(0, firmwareVersion.length() - 1);
                    int batteryStatus = (int) CodecUtils.unpackValue(unpacker);
                    // skip the values not used here
                    CodecUtils.unpackValue(unpacker);
                    CodecUtils.unpackValue(unpacker);
                    CodecUtils.unpackValue(unpacker);
                    CodecUtils.unpackValue(unpacker);
                    CodecUtils.unpackValue(unpacker);
                    // Eleventh value (index 10): the five skips above cover indexes 5 to 9.
                    int activationMode = (int) CodecUtils.unpackValue(unpacker);

                    int activationPinLen = (int) CodecUtils.unpackValue(unpacker);

                    // A mode number that matches no ActivationMode value falls back to
                    // NO_ACTIVATION; the loop stops at the first match.
                    ActivationMode first = ActivationMode.NO_ACTIVATION;
                    for (ActivationMode mode : ActivationMode.values()) {
                        if (activationMode == mode.getValue()) {
                            first = mode;
                            break;
                        }
                    }

                    keyPresentation.setFirmwareVersion(firmwareVersion);
                    keyPresentation.setBatteryStatus(batteryStatus);
                    keyPresentation.setKeyFamily(keyFamily);
                    keyPresentation.setKeyType(keyType);
                    keyPresentation.setKeyId(keyId);
                    keyPresentation.setActivationMode(first);
                    keyPresentation.setActivationPinLen(activationPinLen);
                }
            }
            return keyPresentation;
        } catch (IOException e) {
            throw new KeyCodecException(e.getMessage());
        }
    }

    @Override
    public byte[] encode(KeyPresentation keyPresentation) throws KeyCodecException {
        throw new UnsupportedOperationException();
    }
}
