/*
 * Keeps one lock-opening result as a row holding the site id, the time the report was created and
 * the raw response bytes. DataBaseHelper stores, lists and deletes these rows. toJson formats the
 * time as UTC in ISO style and passes the bytes through HexManager.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "DatabaseSiteOpeningReports")
class DatabaseSiteOpeningReport {
    /**
     * Shared and not thread-safe, hence the lock in toJson.
     */
    private final static SimpleDateFormat dateFormat;
    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    @DatabaseField(columnName = "site_id", canBeNull = false)
    private String siteId;

    @DatabaseField(columnName="OpenResponseData", canBeNull = true, dataType = DataType.BYTE_ARRAY)
    private byte[] receivedMessage;

    /**
     * Stored as epoch milliseconds.
     */
    @DatabaseField(columnName="Timestamp",canBeNull = false, dataType = DataType.DATE_LONG)
    private Date reportDate;

    @Deprecated
    public DatabaseSiteOpeningReport(){

    }
    /**
     * Keeps only the response's extra bytes, and stamps the report with the time of construction.
     */
    public DatabaseSiteOpeningReport(String siteId, LockOpenResponse response) {
        this.siteId = siteId;
        this.reportDate = new Date();
        this.receivedMessage=response.getExtra();
    }
    /**
     * A JSON error is printed, and the object is returned with whatever keys were filled so far.
     */
    public JSONObject toJson(){
        JSONObject reportObj = new JSONObject();
        try {
            reportObj.put("SiteID", this.siteId);
            synchronized (dateFormat) {
                reportObj.put("Timestamp", dateFormat.format(this.reportDate));
            }
            reportObj.put("OpeningsData", HexManager.byteArrayToString(this.receivedMessage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  reportObj;
    }
}
