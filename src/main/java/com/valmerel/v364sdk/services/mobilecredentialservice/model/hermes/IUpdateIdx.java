package com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes;

/**
 * Holds one index per gate configuration area: blacklist, DST, gate settings, holidays, init,
 * Mifare key and time profiles.
 */
public interface IUpdateIdx {

    /**
     * Gets BlackList index
     * @return
     */
    int getBlackList();

    /**
     * Gets DST index
     * @return
     */
    int getDst();

    /**
     * Gets Gate settings index
     * @return
     */
    int getGateSettings();

    /**
     * Gets Holidays index
     * @return
     */
    int getHolidays();

    /**
     * Gets Init index
     * @return
     */
    int getInit();

    /**
     * Gets MifareKey index
     * @return
     */
    int getMifareKey();

    /**
     * Gets Time Profile index
     * @return
     */
    int getTimeProfile();
}
