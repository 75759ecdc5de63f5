/*
 * Stores lock sites and lock-opening reports in a local SQLite database through ORMLite, with one
 * table for each. The static entry points each build a helper from a Context, do their work
 * through DAOs that are created on first use, and then close the helper; close also drops the
 * cached DAOs. syncSite looks at a notification's type, app_id and timestamp to decide whether a
 * site row is created, updated or left alone, and returns cards only for rows it wrote. The
 * instance query methods leave opening and closing the helper to the caller. Schema changes follow
 * DB_VERSION and are applied one step at a time in onUpgrade.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class DataBaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Created by getSiteDao on first use and cleared in close; reportDao works the same way
     * through getOpeningReportDao.
     */
    private Dao<DatabaseSite, Integer> siteDao = null;
    private Dao<DatabaseSiteOpeningReport, Integer> reportDao = null;

    /**
     * Applies one site notification. The site is looked up by remote id, including deleted rows.
     * If it is absent and the notification is not a delete, it is created; otherwise it is updated
     * only when isNewerNotification passes. At most one card comes back, for the site that was
     * written. Any exception is printed and yields whatever was gathered, and the helper is closed
     * before returning.
     */
    public static ArrayList<SiteCard> syncSite(Context context, JSONObject json) {
        DataBaseHelper helper = new DataBaseHelper(context);
        ArrayList<SiteCard> new_cards = new ArrayList<>();
        try {
            boolean updated=false;
            String siteId = DatabaseSite.parseSiteId(json);
            // Passing false includes rows flagged deleted, so a deleted site is updated in place
            // rather than inserted again under the unique remote_id.
            DatabaseSite site = helper.querySiteByRemoteId(siteId,false);
            boolean isDelete=false;
            boolean isWildcard=false;
            // A type of "1" marks a delete. A missing, null or unreadable type leaves both flags
            // false.
            try {
                if (json.has("type")&&!json.isNull("type"))
                    isDelete = json.getString("type").equals("1");
            } catch (Exception e) {
                isDelete=false;
            }

            try {
                if (json.has("type")&&!json.isNull("type"))
                    isWildcard = json.getString("type").equals("0");
            } catch (Exception e) {
                isWildcard=false;
            }

            boolean isWildcardRevoke=false;
            // A missing app_id makes getString throw, and that counts as revoke, so only an
            // explicit value other than "-1" clears the flag.
            try {
                isWildcardRevoke = json.getString("app_id").equals("-1");
            } catch (Exception e) {
                isWildcardRevoke=true;
            }
            if (site == null) {
                if(!isDelete){
                    if(isWildcardRevoke) { helper.close(); return new_cards; } // Do not add new wildcard sites in revoke mode
                    site = new DatabaseSite(context, json);
                    updated=true;
                }
            } else if(site.isNewerNotification(json)) {
                // A deleted site is touched again only by a type "0" notification outside revoke
                // mode. Non-deleted sites accept any newer notification.
                if(!site.isDeleted()||(isWildcard&&!isWildcardRevoke)) {
                    updated = site.updateFromJson(context, json,isDelete);
                }
            }
            // A type "0" notification saves and unhides a non-deleted site even when updated is
            // false. For example, when isNewerNotification rejects it, the row is still written
            // with hidden false and returned as a card. Other types are saved only when updated is
            // true.
            if (site!=null&&(isWildcard&&!site.isDeleted()||updated)) {
                if(isWildcard) site.setHidden(false);
                helper.getSiteDao().createOrUpdate(site);
                new_cards.add(new SiteCard(site));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.close();
        return new_cards;
    }
    /**
     * Returns the first site whose cross script link is set but not yet loaded. It returns null
     * when there is none or on an SQL error, and the finally block closes the helper even after
     * the return.
     */
    public static DatabaseSite getPendingCrossScriptSite(Context context){
        DataBaseHelper helper = new DataBaseHelper(context);
        try{
            return helper.findCrossScriptPendingSite();
        }catch(SQLException ex){
            ex.printStackTrace();
        }finally{
            helper.close();
        }
        return null;
    }

    /**
     * Fetched once per helper instance and reused until close clears it.
     */
    private Dao<DatabaseSite, Integer> getSiteDao() throws SQLException {
        if (siteDao == null) {
            siteDao = getDao(DatabaseSite.class);
        }
        return siteDao;
    }


    /**
     * Matches the card's boxed id against the generated local id, deleted rows included; returns
     * null when no row matches.
     */
    public DatabaseSite getSiteByCard(SiteCard card) throws SQLException {
        List<DatabaseSite> all_sites = this.getSiteDao().queryBuilder().limit(1L).where().eq("id",card.getBoxedId()).query();
        if(all_sites.size()>0) return all_sites.get(0);
        return null;
    }
    /**
     * Same as getActiveCards, but sites without an OTA key are also left out.
     */
    public ArrayList<SiteCard> getVisibleCards() throws SQLException {
        ArrayList<SiteCard> cards = new ArrayList<>();
        List<DatabaseSite> all_sites = this.getSiteDao().queryBuilder().where().eq("deleted",false).query();
        for (DatabaseSite site : all_sites) {
            if (!site.isHidden()&&site.getOtaKey()!=null)
                cards.add(new SiteCard(site));
        }
        return cards;
    }

    /**
     * Empties both tables while keeping their schema, then clears the stored secrets. An SQL
     * failure on the first table skips the rest.
     */
    public void clearDatabase(Context ctx){
        try {
            TableUtils.clearTable(getSiteDao().getConnectionSource(), DatabaseSite.class);
            TableUtils.clearTable(getOpeningReportDao().getConnectionSource(), DatabaseSiteOpeningReport.class);
            LockPreferences.clearSecrets(ctx);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same lookup as getSiteByCard but returns only the OTA key; null when there is no
     * row or no key.
     */
    public String getOtaKey(SiteCard card) throws SQLException {
        List<DatabaseSite> all_sites = this.getSiteDao().queryBuilder().limit(1L).where().eq("id",card.getBoxedId()).query();
        if(all_sites.size()>0) return all_sites.get(0).getOtaKey();
        return null;
    }

    /**
     * The report is built with the current time before the database is opened, so it is returned
     * even when saving fails.
     */
    public static DatabaseSiteOpeningReport recordOpening(Context ctx, String siteId, LockOpenResponse response){
        DatabaseSiteOpeningReport report = new DatabaseSiteOpeningReport(siteId, response);
        DataBaseHelper helper = new DataBaseHelper(ctx);
        try {
            helper.getOpeningReportDao().createOrUpdate(report);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        helper.close();
        return report;
    }

    /**
     * Loads every stored report; on an SQL error the list comes back empty instead of the error
     * being thrown.
     */
    public static ArrayList<DatabaseSiteOpeningReport> getOpeningReports(Context ctx) {
        DataBaseHelper helper = new DataBaseHelper(ctx);
        ArrayList<DatabaseSiteOpeningReport> outlist = new ArrayList<>();
        try {
            outlist.addAll(helper.getOpeningReportDao().queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        helper.close();
        return outlist;
    }
    /**
     * Deletes the given reports one by one. An SQL failure stops the loop, so the remaining
     * reports stay stored.
     */
    public static void deleteOpeningReports(Context ctx, ArrayList<DatabaseSiteOpeningReport> reports) {
        DataBaseHelper helper = new DataBaseHelper(ctx);
        try {
            for (DatabaseSiteOpeningReport report:reports) {
                helper.getOpeningReportDao().delete(report);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        helper.close();
    }

    /**
     * Returns non-deleted, non-hidden sites whether or not they have an OTA key.
     */
    public ArrayList<SiteCard> getActiveCards() throws SQLException {
        ArrayList<SiteCard> cards = new ArrayList<>();
        List<DatabaseSite> all_sites = this.getSiteDao().queryBuilder().where().eq("deleted", false).query();
        for (DatabaseSite site : all_sites) {
            if (!site.isHidden())
                cards.add(new SiteCard(site));
        }
        return cards;
    }
    public DatabaseSite findActiveSiteByRemoteId(String site_id) throws SQLException {
        return querySiteByRemoteId(site_id,true);
    }
    /**
     * remote_id is unique, so at most one row can match. onlyActive adds a deleted = false
     * condition.
     */
    public DatabaseSite querySiteByRemoteId(String site_id, boolean onlyActive) throws SQLException {
        Where<DatabaseSite, Integer> query = this.getSiteDao().queryBuilder().limit(1L).where().eq("remote_id", site_id);
        if(onlyActive) query=query.and().eq("deleted", false);
        List<DatabaseSite> all_sites = query.query();
        if(all_sites.size()>0) return all_sites.get(0);
        return null;
    }


    /**
     * Packs the remote id, open key and cross script of the card's site into SiteKeys, or returns
     * null when the card has no row.
     */
    public SiteKeys getSiteKeys(SiteCard card) throws SQLException {
        List<DatabaseSite> all_sites = this.getSiteDao().queryBuilder().limit(1L).where().eq("id",card.getBoxedId()).query();
        if(all_sites.size()>0) return new SiteKeys(all_sites.get(0).getRemoteId(),all_sites.get(0).getOpenKey(),all_sites.get(0).getCrossScript());
        return null;
    }

    /**
     * Inserts or updates by id. Errors are printed, not thrown.
     */
    public void saveSite(DatabaseSite site){
        try {
            this.getSiteDao().createOrUpdate(site);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Raising this runs onUpgrade on existing databases, which must then have a step for every
     * version below the new value.
     */
    private static final int DB_VERSION = 6;
    public DataBaseHelper(Context context) {
        super(context, "lockDB.db", null, DB_VERSION);
    }
    private Dao<DatabaseSiteOpeningReport, Integer> getOpeningReportDao() throws SQLException {
        if (reportDao == null) {
            reportDao = getDao(DatabaseSiteOpeningReport.class);
        }
        return reportDao;
    }
    /**
     * Matches rows with hasLoadedCrossScript false and a non-null crossScriptLink, deleted or not.
     */
    private DatabaseSite findCrossScriptPendingSite() throws SQLException {
        List<DatabaseSite> all_sites = this.getSiteDao().queryBuilder().limit(1L).where().eq("hasLoadedCrossScript",false).and().isNotNull("crossScriptLink").query();
        if(all_sites.size()>0) return all_sites.get(0);
        return null;
    }
    @Override
    public void close() {
        // Drops the cached DAOs, so getSiteDao and getOpeningReportDao fetch them again on a later
        // call.
        siteDao = null;
        reportDao= null;
        super.close();
    }
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DatabaseSite.class);
            TableUtils.createTable(connectionSource, DatabaseSiteOpeningReport.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Each step runs when the stored version is below it, so the steps add up. For example,
        // upgrading from 3 to 6 runs the below-4, below-5 and below-6 blocks in that order.
        if (oldVersion < newVersion) {
            if (oldVersion < 2) {
                String alterTable = "ALTER TABLE sites ADD COLUMN ota_key TEXT DEFAULT NULL";
                db.execSQL(alterTable);
            }
            if(oldVersion<3){
                String alterTable = "ALTER TABLE sites ADD COLUMN cross_scr BLOB DEFAULT NULL";
                db.execSQL(alterTable);
            }
            if(oldVersion<4){
                String alterTable = "ALTER TABLE sites ADD COLUMN crossScriptLink TEXT DEFAULT NULL";
                db.execSQL(alterTable);
                alterTable = "ALTER TABLE sites ADD COLUMN hasLoadedCrossScript INTEGER DEFAULT 0";
                db.execSQL(alterTable);
            }
            if(oldVersion<5){
                try {
                    // The reports table was added as a whole at version 5, so it is created from
                    // the entity class rather than altered.
                    TableUtils.createTable(connectionSource, DatabaseSiteOpeningReport.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if(oldVersion<6){
                // A default of 0 leaves existing rows non-deleted with no recorded notification,
                // so isNewerNotification treats the next notification as newer.
                String alterTable = "ALTER TABLE sites ADD COLUMN deleted INTEGER DEFAULT 0";
                db.execSQL(alterTable);
                alterTable = "ALTER TABLE sites ADD COLUMN full_notification_timestamp INTEGER DEFAULT 0";
                db.execSQL(alterTable);
                alterTable = "ALTER TABLE sites ADD COLUMN partial_notification_timestamp INTEGER DEFAULT 0";
                db.execSQL(alterTable);
            }
        }
    }


}
