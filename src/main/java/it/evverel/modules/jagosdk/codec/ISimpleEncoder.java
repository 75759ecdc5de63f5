package it.evverel.modules.jagosdk.codec;

/***
 * Interface for the Encoding of objects
 */
public interface ISimpleEncoder<DT, ET> {

    /**
     * Method dedicated to encode an object
     *
     * @param input: object to encode
     * @return {@link ET} obtained by encoding the input data
     */
    ET encode(DT input) throws Exception;
}
