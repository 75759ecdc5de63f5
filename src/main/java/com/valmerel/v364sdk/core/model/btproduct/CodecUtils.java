/*
 * Reads one MessagePack value from the unpacker and turns it into a plain Java object: integers
 * that fit in an int become an Integer, binary and string values become raw byte arrays, and an
 * array becomes only its element count. Any other value type, or an integer outside the int range,
 * raises an IOException.
 */
package com.valmerel.v364sdk.core.model.btproduct;

import java.io.IOException;

import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.IntegerValue;
import org.msgpack.value.Value;

public class CodecUtils {
    public static Object unpackValue(MessageUnpacker unpacker) throws IOException {
        Object ret;

        Value v = unpacker.unpackValue();
        switch (v.getValueType()) {
            case INTEGER: {
                IntegerValue iv = v.asIntegerValue();
                // The byte, short and int checks all produce an Integer; for example, 300 fails
                // the byte check, passes the short check and becomes 300. Values beyond the int
                // range throw.
                if (iv.isInByteRange()) {
                    ret = (int) iv.toByte();
                } else if (iv.isInShortRange()) {
                    ret = (int) iv.toShort();
                } else if (iv.isInIntRange()) {
                    ret = iv.toInt();
                } else {
                    throw new IOException("unpackValue type not implemented");
                }
                break;
            }
            case BINARY:
                ret = v.asBinaryValue().asByteArray();
                break;
            case STRING:
                // String contents are returned as their undecoded bytes, so the caller chooses the
                // charset.
                ret = v.asStringValue().asByteArray();
                break;
            case ARRAY:
                // unpackValue has already read the whole array, elements included, so only the
                // count is returned and the element values are dropped.
                ret = v.asArrayValue().size();
                break;
            default:
                throw new IOException("unpackValue type not implemented");
        }

        return ret;
    }
}
