/*
 * Request with a signature, a raw holidays-data string and its index, all fixed at construction
 * with no setters.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class WriteHolidaysRequest extends HermesRequest {

    private String maintHolidaysRawData;
    private int maintHolidaysIdx;

    /**
     * Neither value is checked, so null data or a negative index is stored as given.
     */
    public WriteHolidaysRequest(String signature, String maintHolidaysRawData, int maintHolidaysIdx) {
        super(signature);
        this.maintHolidaysRawData = maintHolidaysRawData;
        this.maintHolidaysIdx = maintHolidaysIdx;
    }

    public int getMaintHolidaysIdx() {
        return maintHolidaysIdx;
    }

    public String getMaintHolidaysRawData() {
        return maintHolidaysRawData;
    }
}
