/*
 * Converts DT into ET; implementations may throw any checked Exception.
 */
package it.evverel.modules.argosdk.commons.lockservice.codec;

public interface ISimpleEncoder<DT, ET> {
    ET encode(DT data) throws Exception;
}
