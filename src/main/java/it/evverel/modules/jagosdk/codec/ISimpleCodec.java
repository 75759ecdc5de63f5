package it.evverel.modules.jagosdk.codec;

/***
 * Interface for the Codec (encode-decode) of objects
 */
public interface ISimpleCodec<DT, ET> extends ISimpleEncoder<DT, ET>, ISimpleDecoder<ET, DT> { }
