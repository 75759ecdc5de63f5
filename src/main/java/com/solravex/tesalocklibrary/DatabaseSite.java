/*
 * Maps one lock site onto a row of the sites table and merges site notifications into it.
 * updateFromJson first records the notification timestamp. It then copies the site id, name and
 * type, then the fields that only full notifications carry, such as dates and keys, and finally
 * the logo and card name. It returns whether anything changed. DataBaseHelper checks
 * isNewerNotification, which compares a notification's timestamp with the stored full or partial
 * one, before it calls updateFromJson. A new plan link or logo calls into TESALockLib to download
 * or fetch site data.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "sites")
class DatabaseSite {
    /**
     * One formatter is shared by all instances and is not thread-safe, so every parse holds its
     * lock; dates are read as UTC.
     */
    private final static SimpleDateFormat timestampFormat;
    static {
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        timestampFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    /**
     * Generated by SQLite; DataBaseHelper matches a card's boxed id against this column.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    /**
     * Unique, so there is one row per remote site, deleted ones included.
     */
    @DatabaseField(columnName = "remote_id", canBeNull = false, unique = true)
    private String remote_id;

    @DatabaseField(columnName="name",canBeNull = false)
    private String name;

    @DatabaseField(columnName="header_logo", canBeNull = true)
    private String header_logo;

    /**
     * Holds the loaded content as a blob; updateFromJson clears it whenever a full notification
     * sets or drops the plan link.
     */
    @DatabaseField(columnName="cross_scr", canBeNull = true, dataType = DataType.BYTE_ARRAY)
    private byte[] cross_script;
    /**
     * Taken from app_id; an app_id of -1 never overwrites it.
     */
    @DatabaseField(columnName="type")
    private Integer type;

    @DatabaseField(columnName="crossScriptLink", canBeNull = true)
    private String crossScriptLink;
    /**
     * Stays false until the cross script is loaded; findCrossScriptPendingSite looks for false
     * together with a non-null link.
     */
    @DatabaseField(columnName="hasLoadedCrossScript", canBeNull = false, defaultValue = "false")
    private Boolean hasLoadedCrossScript;
    public Boolean getHasLoadedCrossScript() {
        return hasLoadedCrossScript;
    }

    public void setHasLoadedCrossScript(Boolean hasLoadedCrossScript) {
        this.hasLoadedCrossScript = hasLoadedCrossScript;
    }

    /**
     * updateFromJson only changes a null here to false; syncSite unhides the site on type "0"
     * notifications.
     */
    @DatabaseField(columnName = "hidden", canBeNull = false, defaultValue = "false")
    private Boolean is_hidden;
    public Boolean isHidden() {
        return is_hidden;
    }
    public void setHidden(Boolean is_hidden) {
        this.is_hidden = is_hidden;
    }

    /**
     * Cleared whenever a notification brings a different site name.
     */
    @DatabaseField(columnName="overridden_name", canBeNull = true)
    private String overridden_name;
    public String getOverriddenName() {
        return overridden_name;
    }

    public void setOverriddenName(String overridden_name) {
        this.overridden_name = overridden_name;
    }

    public void setHeaderLogo(String header_logo) {
        this.header_logo = header_logo;
    }

    public void setCrossScriptLink(String crossScriptLink) {
        this.crossScriptLink = crossScriptLink;
    }
    public void setCrossScript(byte[] cross_script) {
        this.cross_script = cross_script;
    }

    public void setHasLoadedHeader(boolean has_loaded_header) {
        this.has_loaded_header = has_loaded_header;
    }


    /**
     * Stored as text in the same minute-precision pattern that timestampFormat parses.
     */
    @DatabaseField(columnName="start_date",dataType = DataType.DATE_STRING,format = "yyyy-MM-dd HH:mm")
    private Date startDate;

    @DatabaseField(columnName="end_date",dataType = DataType.DATE_STRING,format = "yyyy-MM-dd HH:mm")
    private Date endDate;

    /**
     * Filled from the notification's tesa_key.
     */
    @DatabaseField(columnName="key", canBeNull = true)
    private String open_key;

    @DatabaseField(columnName = "ota_key", canBeNull = true)
    private String ota_key;

    @DatabaseField(columnName = "card_info", canBeNull = true)
    private String card_info;

    @DatabaseField(columnName = "has_loaded_header_logo", canBeNull = false, defaultValue = "false")
    private Boolean has_loaded_header;

    /**
     * Soft-delete flag; the row stays so that a later notification can restore it.
     */
    @DatabaseField(canBeNull = false, columnName = "deleted", defaultValue = "false")
    private Boolean isDeleted;

    /**
     * Timestamp of the last full notification, and below it the last partial one; 0 means none has
     * been seen.
     */
    @DatabaseField(canBeNull = true, columnName = "full_notification_timestamp", defaultValue = "0")
    private long last_full_notification_timestamp;

    @DatabaseField(canBeNull = true, columnName = "partial_notification_timestamp", defaultValue = "0")
    private long last_partial_notification_timestamp;

    /**
     * Picks the stored timestamp that matches the notification kind. For example, with a stored
     * partial timestamp of 100, a notification without a type and with timestamp 90 gives false. A
     * stored 0 always gives true, and so does any timestamp above the stored one. A missing
     * timestamp counts as 0, and a JSON error gives false.
     */
    public boolean isNewerNotification(JSONObject json) {
        try {
            boolean full = json.has("type")&&json.getString("type").equals("0");
            long current_timestamp = full ? last_full_notification_timestamp : last_partial_notification_timestamp;
            long notification_timestamp = json.has("timestamp") ? json.getLong("timestamp") : 0;
            return current_timestamp==0||notification_timestamp>current_timestamp;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isDeleted() {
        return isDeleted;
    }


    @DatabaseField(columnName = "user_name", canBeNull = true)
    private String user_name;

    public String getUserName() {
        return user_name;
    }


    /**
     * Builds a new site as a non-delete update, so the synced columns start from the JSON.
     */
    public DatabaseSite(Context ctx, JSONObject card_data) throws JSONException {
        updateFromJson(ctx,card_data,false);
    }


    /**
     * Updates database site based on new notification json data
     * @param ctx Android context for fetching site and loading it's image
     * @param card_data Json notification data
     * @param clear_data Force to clear metadata when true, used when notification primarily indicates to delete card
     * @return true if the notification timestamp was read or database site fields were changed based on new data
     * @throws JSONException if a required field is missing
     */
    public boolean updateFromJson(Context ctx, JSONObject card_data, boolean clear_data) throws JSONException {
        boolean updated;
        // Only type "0" counts as a full notification; every other type is treated as partial.
        boolean isFullNotification = card_data.has("type")&&card_data.getString("type").equals("0");
        boolean ignore_freshness=false;
        try {
            long notification_timestamp = card_data.getLong("timestamp");
            // A full or clearing notification moves both timestamps, while a partial one moves
            // only the partial timestamp.
            if(isFullNotification||clear_data){

                // Site metadata is left untouched when the notification is older than the last partial one
                // but newer than the last full one.
                if (last_partial_notification_timestamp>notification_timestamp&&last_full_notification_timestamp<notification_timestamp){
                    // For example, with a stored partial timestamp of 200 and full of 100, an
                    // incoming full notification at 150 skips the identity, logo and card-name
                    // fields, yet both timestamps still become 150.
                    ignore_freshness=true;
                }
                last_partial_notification_timestamp = notification_timestamp;
                last_full_notification_timestamp = notification_timestamp;
            } else {
                last_partial_notification_timestamp = notification_timestamp;
            }
            // A readable timestamp alone marks the site as updated.
            updated = true;
        } catch (JSONException e) {
            e.printStackTrace();
            updated = false;
        }
        if(!ignore_freshness) {
            // A new instance starts with null here.
            if (isDeleted == null) {
                updated = true;
                isDeleted = false;
            }
            // clear_data doubles as the new deleted state.
            updated |= isDeleted != clear_data;
            isDeleted = clear_data;
            updated |= !card_data.getString("site_id").equals(remote_id);
            remote_id = card_data.getString("site_id");
            if (!card_data.getString("site_name").equals(name)) {
                updated = true;
                name = card_data.getString("site_name");
                overridden_name = null;
            }
            try {
                Integer old_type = type;
                // A null app_id or -1 keeps the previous type; only another readable integer
                // replaces it.
                if (card_data.has("app_id") && !card_data.isNull("app_id") && card_data.getInt("app_id") != -1)
                    type = card_data.has("app_id") ? card_data.getInt("app_id") : null;
                // Catches any change, including a change to or from null.
                if (((old_type == null && type != null) || (old_type != null && type == null)) ||
                        (old_type != null && !old_type.equals(type))) {
                    updated = true;
                }
            } catch (JSONException ex) {
                // An app_id that cannot be read as an integer clears the type.
                if (type != null) updated = true;
                type = null;
            }
        }

        // Dates, keys, username and plan link are replaced only by full notifications. A clearing
        // notification wipes them instead, and a partial one leaves them alone.
        if(isFullNotification && !clear_data) {
            if (card_data.has("username")) {
                if (!card_data.isNull("username")){
                    updated |= !card_data.getString("username").equals(user_name);
                    user_name = card_data.getString("username");
                } else {
                    updated |= user_name!=null;
                    user_name=null;
                }
            }
            // A missing or null start_date clears the stored date, while an unparseable one keeps
            // it.
            if(!card_data.isNull("start_date")) {
                final String timestamp_text = card_data.getString("start_date");
                Date parsed_timestamp;
                synchronized (timestampFormat) {
                    try {
                        parsed_timestamp = timestampFormat.parse(timestamp_text);
                    } catch (java.text.ParseException e) {
                        e.printStackTrace();
                        parsed_timestamp=null;
                    }
                }
                if(parsed_timestamp!=null){
                    updated |= (startDate==null||startDate.getTime()!=parsed_timestamp.getTime());
                    startDate=parsed_timestamp;
                }
            } else {
                updated |= startDate!=null;
                startDate=null;
            }
            if(!card_data.isNull("end_date")){
                final String timestamp_text = card_data.getString("end_date");
                Date parsed_timestamp;
                synchronized (timestampFormat) {
                    try {
                        parsed_timestamp = timestampFormat.parse(timestamp_text);
                    } catch (java.text.ParseException e) {
                        e.printStackTrace();
                        parsed_timestamp = null;
                    }
                }
                if(parsed_timestamp!=null){
                    updated |= (endDate==null||endDate.getTime()!=parsed_timestamp.getTime());
                    endDate = parsed_timestamp;
                }
            } else {
                updated |= endDate!=null;
                endDate=null;
            }
            // A missing or null tesa_key clears the open key.
            if (!card_data.isNull("tesa_key")) {
                final String otakey = card_data.getString("tesa_key"); 
                updated |= !otakey.equals(open_key);
                open_key = otakey;
            } else {
                updated |= open_key!=null;
                open_key = null;
            }
            if (card_data.has("ota_key") && !card_data.isNull("ota_key")) {
                String ota_key_s = card_data.getString("ota_key");
                updated |= (ota_key == null || !ota_key.equals(ota_key_s));
                ota_key = ota_key_s;
            } else {
                updated |= ota_key!=null;
                ota_key = null;
            }
            // A plan link resets the loaded flag and content and starts a download, even when the
            // link is unchanged.
            if(card_data.has("user_plan_id") && !card_data.isNull("user_plan_id")){
                final String new_link = card_data.getString("user_plan_id");
                updated |= crossScriptLink==null || !crossScriptLink.equals(new_link);
                crossScriptLink=new_link;
                hasLoadedCrossScript=false;
                cross_script = null;
                TESALockLib.downloadSiteImage(ctx, this);
            } else {
                updated |= cross_script!=null;
                cross_script=null;
                crossScriptLink=null;
                hasLoadedCrossScript=false;
            }
        } else if(clear_data) {
            startDate = null;
            endDate = null;
            open_key = null;
            crossScriptLink = null;
            hasLoadedCrossScript = false;
            ota_key = null;
            cross_script = null;
        }
        if(!ignore_freshness) {
            if (card_data.has("site_logo") && !card_data.isNull("site_logo")) {
                final String new_logo = card_data.getString("site_logo");
                // has_loaded_header is set to true only when the logo is unchanged. A different
                // logo sets it to false, stores the logo and starts a fetch.
                if (!(has_loaded_header = ((header_logo == null && new_logo == null) || ((header_logo != null && new_logo != null) && header_logo.equals(new_logo))))) {
                    updated = true;
                    header_logo = new_logo;
                    TESALockLib.fetchSiteAndImage(ctx, this);
                }
            } else {
                updated |= header_logo!=null;
                header_logo = null;
            }

            // card_name is copied as given; a missing one clears the card info.
            if (card_data.has("card_name")) {
                String new_name = card_data.getString("card_name");
                updated |= card_info==null||!card_info.equals(new_name);
                card_info = new_name;
            } else {
                updated |= card_info!=null;
                card_info = null;
            }
        }
        // Gives the not-null hidden column a value before the first save.
        if(is_hidden==null) is_hidden = false;
        return updated;
    }

    /**
     * A null flag counts as not loaded.
     */
    public boolean hasLoadedHeader() {
        return has_loaded_header != null && has_loaded_header;
    }
    /**
     * Checks only that both keys are present, not their values.
     */
    public static boolean isSiteJson(JSONObject obj){
         return obj.has("site_id")&&obj.has("site_name");
    }
    /**
     * A missing or non-boolean clean_db gives false.
     */
    public static boolean isCleanDbRequested(JSONObject obj) {
        try {
            return obj.has("clean_db")&&obj.getBoolean("clean_db");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
    public static String parseSiteId(JSONObject obj) throws JSONException {
        return obj.getString("site_id");
    }
    public int getId() {
        return id;
    }

    public String getRemoteId() {
        return remote_id;
    }

    public String getName() {
        return name;
    }

    public String getHeaderLogo() {
        return header_logo;
    }

    public Integer getType() {
        return type;
    }

    public String getCrossScriptLink() {
        return crossScriptLink;
    }

    public String getOpenKey() {
        return open_key;
    }

    public byte[] getCrossScript() {
        return cross_script;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
    public String getCardInfo() {
        return card_info;
    }

    public String getOtaKey() {
        return ota_key;
    }
    // required by ORMLite
    @Deprecated
    public DatabaseSite(){

    }
}
