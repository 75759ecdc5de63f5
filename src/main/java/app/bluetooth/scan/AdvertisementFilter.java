/*
 * Contract for matching raw scan records and comparing filter patterns.
 */
package app.bluetooth.scan;

public interface AdvertisementFilter {

    boolean matches(AdvertisementFilter filter);

    boolean matches(byte[] scanRecord);

    byte[] getPattern();
}
