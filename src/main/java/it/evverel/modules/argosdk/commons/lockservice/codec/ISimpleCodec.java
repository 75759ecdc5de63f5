/*
 * Pairs encoding DT to ET with decoding ET back to DT.
 */
package it.evverel.modules.argosdk.commons.lockservice.codec;

public interface ISimpleCodec<DT, ET> extends ISimpleEncoder<DT, ET>, ISimpleDecoder<ET, DT> {
}
