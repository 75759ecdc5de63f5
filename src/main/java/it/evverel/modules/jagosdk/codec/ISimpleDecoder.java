package it.evverel.modules.jagosdk.codec;

/***
 * Interface for the Decoder of objects
 */
public interface ISimpleDecoder<ET, DT> {

    /**
     * Method dedicated to decode encoded data into the related object
     *
     * @param input: encoded data to decode
     * @return {@link DT} object obtained by decoding the input
     */
    DT decode(ET input);
}
