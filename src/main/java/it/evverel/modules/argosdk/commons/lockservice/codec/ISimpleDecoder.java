/*
 * Converts one ET value into a DT value, declaring no checked exception.
 */
package it.evverel.modules.argosdk.commons.lockservice.codec;

public interface ISimpleDecoder<ET, DT> {
    DT decode(ET info);
}
