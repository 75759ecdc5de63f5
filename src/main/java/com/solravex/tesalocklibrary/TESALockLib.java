/*
 * Acts as the entry point of a lock library on Android. A lazily created singleton wraps a
 * Bluetooth scanner, while static methods call a web service, keep a local database of sites and
 * cards in step, and broadcast card changes inside the app. Getting the instance through the
 * Context overload, or refreshing cards, first runs a startup sync that may request site and
 * access updates and then uploads recorded openings. Opening a door or updating its firmware
 * starts a scan, waits on a worker thread for doors to be reported in range, then connects with
 * keys read from the database. Pushed payloads are merged into the database, and the added,
 * deleted and changed cards reach CardsChangeReceiver subclasses registered on one local broadcast
 * action.
 */
package com.solravex.tesalocklibrary;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TESALockLib
{    
    /**
     * Guards syncOnStartup. The check and the set run under a lock on this object, so only the
     * first caller that finds it false goes on; later callers see it set and return at once.
     */
    private static final AtomicBoolean initRunning = new AtomicBoolean(false);
    
    /**
     * A system property, when present, overrides everything; otherwise element 0 of libraryMode
     * picks the production or the test address.
     */
    public static String getServerUrl()
    {
        // The setting standin.tesaUrl points the library at a stand-in server on this machine.
        String standIn = System.getProperty("standin.tesaUrl");
        if (standIn != null) return standIn;
        return libraryMode[0] == LIBRARY_MODE.PRODUCTION ? "https://api.example/" : "https://test.api.example/";
    }

    /**
     * Intent action shared by every broadcast method here and by the filter in
     * registerCardsChangeReceiver, so all card and logout events reach the same receivers; each
     * event is told apart by which extra key it carries.
     */
    private static final String accessChannel = "8U74ZCwQ2SaYnRJfR";


    /**
     * Day-month-year format for the last-sync stamps kept in preferences. SimpleDateFormat is not
     * thread-safe, so every parse and format of this instance here runs inside synchronized
     * (dateFormat).
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    /**
     * Held as a one-element array so setMode can change the environment while the field stays
     * final; getServerUrl, checkEnvironment and requestEmailVerification read element 0.
     */
    private final static LIBRARY_MODE[] libraryMode = new LIBRARY_MODE[]{LIBRARY_MODE.PRODUCTION};


    /**
     * Chooses between keeping the scanner running and scanning only when a door is opened; both
     * constructor calls in getInstance pass SCAN_WHEN_OPENING.
     */
    private final MODE mode;

    /**
     * Set from the scanner's count callback and read by the wait loops in openDoor and updateDoor,
     * which reset it to false before starting a scan so only a fresh report ends the wait.
     */
    private boolean doorsInRange = false;
    private OnDoorsOnRangeChangedListener doorsOnRangeListener;
    /**
     * Creates the scanner and wires two callbacks: a count listener that tracks whether any device
     * is visible, and a device listener that mirrors scanned devices into scannedDevices and
     * forwards them to cardsListener.
     */
    private TESALockLib(Context context, MODE mode) {
        this.mode = mode;
        bleScanner = new DeviceScanner(context);
        bleScanner.setCountListener(new DeviceScanner.ScanCountListener()
        {
            @Override
            public void onCountChanged(int nAvailableDevices)
            {
                // Computed before doorsInRange is overwritten so the listener fires only on a
                // transition: counts going 0 to 2 report true, 2 to 3 report nothing, 3 to 0
                // report false.
                boolean changed = doorsInRange != (nAvailableDevices > 0);
                doorsInRange = nAvailableDevices > 0;
                // only reported on a change and if the mode is STAY_SCANNING
                if (changed && doorsOnRangeListener != null && mode == MODE.STAY_SCANNING)
                {
                    doorsOnRangeListener.onDoorsOnRangeChanged(doorsInRange);
                }
            }
        });
        bleScanner.setDeviceListener(new DeviceScanner.DeviceListener()
        {
            @Override
            public void onDeviceAdded(LockCredentials device)
            {
                // A device whose lock id is already listed replaces the old entry, so the list
                // keeps one entry per lock id with the latest credentials; the lock makes the
                // search, remove and add one step.
                synchronized(scannedDevices)
                {
                    LockCredentials current = null;
                    for(LockCredentials c : scannedDevices)
                    {
                        if(c.getLockId().equals(device.getLockId()))
                        {
                            current = c;
                            break;
                        }
                    }
                    if(current != null)
                    {
                        scannedDevices.remove(current);
                    }
                    scannedDevices.add(device);
                }

                // Called after the lock is released, so listener code runs without holding
                // scannedDevices.
                if (cardsListener != null)
                {
                    cardsListener.onDeviceAdded(device);
                }
            }

            @Override
            public void onDeviceRemoved(LockCredentials device)
            {
                // Matches by lock id, not by reference; a device not in the list leaves it
                // unchanged but is still forwarded to cardsListener.
                synchronized(scannedDevices)
                {
                    LockCredentials current = null;
                    for(LockCredentials c : scannedDevices)
                    {
                        if(c.getLockId().equals(device.getLockId()))
                        {
                            current = c;
                            break;
                        }
                    }
                    if(current != null)
                    {
                        scannedDevices.remove(current);
                    }
                }

                if (cardsListener != null)
                {
                    cardsListener.onDeviceRemoved(device);
                }
            }
        });
    }

    /**
     * Returns false whenever shouldCheckPackage says to stop. In SCAN_WHEN_OPENING it returns true
     * even with no scan running, as scanning only starts inside openDoor and updateDoor; otherwise
     * it reflects the last count report.
     */
    public boolean areDoorsInRange(Context context)
    {
        if(shouldCheckPackage(context, Thread.currentThread().getStackTrace()[2].getMethodName()))
        {
            return false;
        }
        return doorsInRange || mode == MODE.SCAN_WHEN_OPENING;
    }

    public void setOnDoorsOnRangeChangedListener(OnDoorsOnRangeChangedListener listener)
    {
        this.doorsOnRangeListener = listener;
    }
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static TESALockLib instance = null;
    /**
     * Set by setAppVersion; while null, reportAppVersion sends nothing, and device registration
     * receives null.
     */
    private static String appVersion = null;
    /**
     * Latest credentials per lock id, maintained by the device listener, which also uses this list
     * as its lock.
     */
    private final ArrayList<LockCredentials> scannedDevices = new ArrayList<>();
    /**
     * Receives scanner add and remove events after scannedDevices is updated; while null those
     * events are only recorded in the list.
     */
    private BleDeviceListener cardsListener;
    private DeviceScanner bleScanner = null;
    
    
    /**
     * @return An instance of TESALockLib.
     */
    public static TESALockLib getInstance(Activity activity)
    {
        // Unlike the Context overload, this one does not run syncOnStartup.
        if(instance == null)
        {
            instance = new TESALockLib(activity, MODE.SCAN_WHEN_OPENING);
        }
        return instance;
    }

    /**
     * @return An instance of TESALockLib.
     */
    public static TESALockLib getInstance(Context context)
    {
        // Runs on every call, before the instance check; once its guard is set, syncOnStartup
        // returns straight away.
        syncOnStartup(context);
        if(instance == null)
        {
            instance = new TESALockLib(context, MODE.SCAN_WHEN_OPENING);
        }
        return instance;
    }


    /**
     * Returns true, telling the caller to stop, for every host whose application package differs
     * from one fixed name. Callers then return early: false from areDoorsInRange, null from
     * getCardsWithUpdateCredentials, nothing from the scan and update methods.
     */
    private static boolean shouldCheckPackage(Context context, String methodName) {
        String packageName = context.getApplicationContext().getPackageName();
        boolean shouldCheck = !packageName.equals("com.solravex.openow");
        return shouldCheck;
    }

    /**
     * @return An instance of TESALockLib.
     * @deprecated Use getInstance(Activity activity) instead.
     */
    @Deprecated
    public static TESALockLib getInstance(Activity activity, MODE mode)
    {
        // Any mode other than SCAN_WHEN_OPENING throws before the instance is touched, so the
        // argument cannot change behaviour.
        if(mode != MODE.SCAN_WHEN_OPENING)
        {
            throw new IllegalArgumentException("The only available mode is MODE.MODE.SCAN_WHEN_OPENING. Please change your parameter or use the 'TESALockLib getInstance(Activity activity)' method");
        }
        return getInstance(activity);
    }

    /**
     * STAY_SCANNING keeps the scanner running and restarts it after each open; SCAN_WHEN_OPENING
     * starts a scan inside each openDoor or updateDoor call and waits for doors.
     */
    public enum MODE
    {
        @Deprecated
        STAY_SCANNING,

        SCAN_WHEN_OPENING,
    }

    /**
     * Does nothing, and calls no listener, when no push token is stored. Otherwise it sends a
     * NotificationDeleteRequest and, when the reply arrives, applies each message's Payload string
     * through processPayload.
     */
    public static void refreshCardsRemotely(final Context context, @Nullable final onRefreshCardsRemotely listener)
    {
        syncOnStartup(context);
        if(LockPreferences.getLastAddress(context) != null)
        {
            new NotificationDeleteRequest(context)
            {
                @Override
                public void onPostExecute(JSONObject response)
                {
                    if(response.has(""))
                    {
                        try
                        {
                            // Payloads are applied in array order. One that fails is skipped and
                            // the rest are still applied, as the service sends them only once;
                            // onError is then reported with the last failure.
                            JSONArray messages = response.getJSONArray("");
                            Exception failure = null;
                            for (int i = 0; i < messages.length(); i++)
                            {
                                // getJSONObject sits outside the inner try, so an element that is
                                // not an object aborts the loop and goes straight to onError; a
                                // missing Payload key or a failing payload is caught per message
                                // instead.
                                JSONObject message = messages.getJSONObject(i);
                                try
                                {
                                    processPayload(context, message.getString("Payload"));
                                }
                                catch (Exception ex)
                                {
                                    failure = ex;
                                }
                            }
                            // Rethrown to the outer catch so the listener gets onError with this
                            // message and onRefresh is not called.
                            if (failure != null)
                            {
                                throw failure;
                            }
                            if (listener != null)
                            {
                                listener.onRefresh();
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                            if (listener != null)
                            {
                                listener.onError(ex.getMessage());
                            }
                        }
                    }
                    else
                    {
                        // A reply without the message array has nothing to apply and counts as a
                        // successful refresh.
                        if (listener != null)
                        {
                            listener.onRefresh();
                        }
                    }
                }
            }.execute();
        }
    }


    /**
     * Callback for refreshCardsRemotely: once a reply has been handled, exactly one of the two
     * methods is called when a listener was given.
     */
    public interface onRefreshCardsRemotely
    {
        void onRefresh();

        void onError(String error);
    }


    /**
     * Single step between the refresh loop and applySitesPayload; whatever it throws is collected
     * by that loop.
     */
    private static void processPayload(Context context, String payload) throws Exception
    {
        applySitesPayload(context, payload);
    }


    /**
     * Each broadcast method sends its list on accessChannel under its own extra key, and
     * CardsChangeReceiver.onReceive picks the callback from that key; LocalBroadcastManager keeps
     * delivery inside the app.
     */
    public static void broadcastCardsChanged(Context context, ArrayList<SiteCard> newCards)
    {
        // broadcast a change to local receivers
        Intent intent = new Intent(accessChannel);

        intent.putParcelableArrayListExtra("wr1Fz5GBvHXVhHTpn", newCards);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Uses the added-cards key, which the receiver hands to onCardsAdded.
     */
    public static void broadcastCardsAdded(Context context, ArrayList<SiteCard> newCards)
    {
        // broadcast a change to local receivers
        Intent intent = new Intent(accessChannel);

        intent.putParcelableArrayListExtra("g4BtDJOvw8DTxpAaN", newCards);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }
    /**
     * Uses the deleted-cards key, which the receiver hands to onCardsDeleted.
     */
    public static void broadcastCardsDeleted(Context context, ArrayList<SiteCard> newCards)
    {
        // broadcast a change to local receivers
        Intent intent = new Intent(accessChannel);

        intent.putParcelableArrayListExtra("hp8QmgaAHbOuFbxAM", newCards);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }
    /**
     * The receiver reads no list for this key; it only leads to the no-argument onCardsChanged().
     */
    public static void broadcastCardsUpdated(Context context, ArrayList<SiteCard> newCards)
    {
        // broadcast a change to local receivers
        Intent intent = new Intent(accessChannel);

        intent.putParcelableArrayListExtra("c7YSSeQFHUybzR4Ub", newCards);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }

    /**
     * Carries a boolean under the logout key; the receiver checks only that the key is present,
     * calls onLoggedOut, and does not call onCardsChanged() for it.
     */
    public static void broadcastLoggedOut(Context context) {
        // broadcast a change to local receivers
        Intent intent = new Intent(accessChannel);

        intent.putExtra("879HpkqXsBoz%Cp@P", true);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }

    /**
     * Skipped when the CrossScript data is already loaded or there is no link. A received result
     * updates the stored site; a failure passes the work to
     * JobDownloadCrossScript.scheduleDownload.
     */
    public static void downloadSiteImage(final Context context, final DatabaseSite site)
    {
        if (!site.getHasLoadedCrossScript() && site.getCrossScriptLink() != null)
        {
            final PlanRequest task = new PlanRequest(site, site.getCrossScriptLink());
            task.setListener(new PlanRequest.PlanListener()
            {
                @Override
                public void onPlanReceived(byte[] bmp)
                {
                    DataBaseHelper db = new DataBaseHelper(context);
                    try
                    {
                        // Re-reads the active site by remote id and saves that row, so the save
                        // starts from its current stored state; a site that is gone or whose link
                        // is already cleared is left alone.
                        DatabaseSite dbSite = db.findActiveSiteByRemoteId(site.getRemoteId());
                        if (dbSite != null && dbSite.getCrossScriptLink() != null)
                        {
                            // An empty array keeps the old CrossScript, yet the site is still
                            // marked loaded and its link cleared, so this method will not try to
                            // download it again.
                            if (bmp.length > 0)
                            {
                                dbSite.setCrossScript(bmp);
                            }
                            dbSite.setHasLoadedCrossScript(true);
                            dbSite.setCrossScriptLink(null);
                            db.saveSite(dbSite);
                        }
                    }
                    catch (SQLException e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        db.close();
                    }
                }

                @Override
                public void onPlanFailed()
                {
                    JobDownloadCrossScript.scheduleDownload(context);
                }
            });
            task.execute();
        }
    }

    /**
     * Requests the site's logo; when the reply has an img field and the site is still active, the
     * decoded image is written to a private app file named by the site's header logo and the site
     * is marked as having its header. The updated-cards broadcast for the site is sent whether or
     * not an image arrived, unless an exception is thrown first.
     */
    public static void fetchSiteAndImage(final Context context, final DatabaseSite site)
    {
        SiteLogoRequest request = new SiteLogoRequest(site)
        {
            @Override
            public void onPostExecute(JSONObject response)
            {
                super.onPostExecute(response);
                ArrayList<SiteCard> cards = new ArrayList<SiteCard>();
                cards.add(new SiteCard(site));
                DataBaseHelper db = new DataBaseHelper(context);
                try {
                    DatabaseSite s = db.findActiveSiteByRemoteId(site.getRemoteId());
                    if (response.has("img") && s != null)
                    {
                        // The img text is split on commas and element 1 is Base64-decoded, so the
                        // expected form is a prefix, a comma, then the data, as in a data URI.
                        String[] imgData = response.getString("img").split(",");
                        // MODE_PRIVATE creates the file in the app's own storage or overwrites it.
                        FileOutputStream fileOutputStream = context.openFileOutput(site.getHeaderLogo(), Context.MODE_PRIVATE);
                        byte[] fileData = Base64.decode(imgData[1], Base64.DEFAULT);
                        fileOutputStream.write(fileData);
                        fileOutputStream.close();


                        s.setHasLoadedHeader(true);
                        s.setHeaderLogo(site.getHeaderLogo());
                        db.saveSite(s);
                    }
                    broadcastCardsUpdated(context, cards);
                } catch (SQLException | JSONException | FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        request.execute();
    }

    /**
     * Handles one pushed payload. A site document is merged and its differences are broadcast. A
     * clean-database request wipes local data and broadcasts a logout. Any other payload is
     * ignored; an exception is passed on to the caller.
     */
    private static void applySitesPayload(Context context, String serialized) throws Exception
    {
        try
        {
            // Throws JSONException when the text is not an object or has no data object; the catch
            // below logs it and rethrows.
            JSONObject site = new JSONObject(serialized).getJSONObject("data");
            //only accept site json
            if (DatabaseSite.isSiteJson(site))
            {
                // Snapshot before the merge; comparing it with the snapshot after gives the
                // deleted and added sets, e.g. before ids {1,2} and after {2,3} yield deleted [1]
                // and added [3].
                ArrayList<SiteCard> startCards = getAvailableCards(context);
                ArrayList<SiteCard> cards = DataBaseHelper.syncSite(context, site);
                // The changed broadcast goes out only when syncSite returned cards.
                if (cards.size() > 0)
                {
                    // broadcast change to local listeners
                    broadcastCardsChanged(context, cards);
                }
                ArrayList<SiteCard> updatedCards = getAvailableCards(context);
                // Sent even when empty, so after every site payload receivers get onCardsDeleted
                // and onCardsAdded, possibly with empty lists.
                broadcastCardsDeleted(context, cardsNotIn(startCards, updatedCards));
                broadcastCardsAdded(context, cardsNotIn(updatedCards, startCards));
            }
            else if (DatabaseSite.isCleanDbRequested(site))
            {
                // Wipes local data before the logout broadcast, so receivers that reload cards in
                // onLoggedOut already see the cleared database.
                DataBaseHelper db = new DataBaseHelper(context.getApplicationContext());
                db.clearDatabase(context);
                broadcastLoggedOut(context);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns the cards of source with no id match in docking, in source order. Ids are compared
     * as int values, and a card with a null boxed id never matches, so it is always returned. Cost
     * grows with the product of the two sizes.
     */
    private static ArrayList<SiteCard> cardsNotIn(ArrayList<SiteCard> source, ArrayList<SiteCard> docking)
    {
        ArrayList<SiteCard> dif = new ArrayList<>();
        for (SiteCard start : source)
        {
            boolean flag = false;
            for (SiteCard current : docking)
            {
                if (start.getBoxedId() != null && current.getBoxedId() != null && start.getBoxedId().intValue() == current.getBoxedId().intValue())
                {
                    flag = true;
                    break;
                }
            }
            if (!flag)
            {
                dif.add(start);
            }
        }
        return dif;
    }
    /**
     * Passes without a check when no user is logged in. Otherwise the environment kept in
     * preferences must equal element 0 of libraryMode; a mismatch throws
     * EnvironmentChangedException, which callers do not declare, so it is unchecked and reaches
     * the app's caller.
     */
    private static void checkEnvironment(Context context) throws EnvironmentChangedException
    {
        if(!amILoggedIn(context))
        {
            return;
        }
        LIBRARY_MODE mode = LockPreferences.getMode(context);
        if(mode != libraryMode[0])
        {
            throw new EnvironmentChangedException(mode, libraryMode[0]);
        }
    }

    /**
     * Sends the host version only when one is set and its flag is not yet stored. The flag is
     * keyed by the version string and written only after a successful reply, so a failed attempt
     * is tried again on a later startScanning call.
     */
    private static void reportAppVersion(final Context context)
    {
        if(appVersion != null && !LockPreferences.isFlagSet(context, appVersion))
        {
            AppVersionUpdateRequest request = new AppVersionUpdateRequest(context, appVersion)
            {
                @Override
                public void onPostExecute(JSONObject response)
                {
                    if(isSuccessful(response))
                    {
                        LockPreferences.setFlagSet(context, appVersion);
                    }
                }
            };
            request.execute();
        }
    }

    /**
     * Decides from two stored day-month-year stamps whether a site sync and an access sync are
     * due, starts a LastActivityTask for each one that is, and then starts the openings upload.
     * LockPreferences keeps the site stamp through getPassword and setPassword and the access
     * stamp through getBackupPassword and setBackupPassword.
     */
    private static void syncOnStartup(Context context)
    {
        //region PROCESSES
        //refresh the stored flags
        DebugLogger.refreshFlags(context);
        //mark this process running, or return if already running
        synchronized (initRunning)
        {
            // A caller that finds the guard set returns before reading any stamp, so it starts no
            // request and no upload.
            if(initRunning.get())
            {
                return;
            }
            else
            {
                initRunning.set(true);
            }
        }
        //endregion
        //region READ DATA
        boolean doSiteCheck = false;
        boolean doAcccessCheck = false;

        String lastSiteSyncTimestamp = LockPreferences.getPassword(context);
        String lastAccessSyncTimestamp = LockPreferences.getBackupPassword(context);
        //endregion
        //region CALCULATE TRIGGERS
        String userKey = LockPreferences.getKey(context);
        // With no stored user key neither check runs, and only the openings upload at the end
        // takes place.
        if(userKey != null)
        {
            // a logged-in user triggers both the site and the access checks
            doSiteCheck = true;
            doAcccessCheck = true;
        }

        // A missing stamp keeps the check due. A stamp that fails to parse is logged and also
        // keeps it due, because doSiteCheck is reassigned only after a successful parse.
        if(doSiteCheck && lastSiteSyncTimestamp != null)
        {
            synchronized (dateFormat)
            {
                try
                {
                    Date date = dateFormat.parse(lastSiteSyncTimestamp);
                    Calendar lastCalendar = Calendar.getInstance();
                    lastCalendar.setTime(date);

                    Date today = new Date();
                    Calendar todayCalendar = Calendar.getInstance();
                    todayCalendar.setTime(today);


                    int thisWeek = todayCalendar.get(Calendar.WEEK_OF_YEAR);
                    int lastWeek = lastCalendar.get(Calendar.WEEK_OF_YEAR);

                    int diff = thisWeek - lastWeek;
                    // Due when the week number has risen or the year has advanced: last week 10
                    // and today week 12 give diff 2, so due; the same week and year give 0, so not
                    // due. A stamp from week 52 read in week 1 of the next year is due through the
                    // year test.
                    doSiteCheck = diff >= 1 || todayCalendar.get(Calendar.YEAR) > lastCalendar.get(Calendar.YEAR);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        }

        if(doAcccessCheck && lastAccessSyncTimestamp != null)
        {
            synchronized (dateFormat)
            {
                try
                {
                    Date date = dateFormat.parse(lastAccessSyncTimestamp);
                    Calendar lastCalendar = Calendar.getInstance();
                    lastCalendar.setTime(date);

                    Date today = new Date();
                    Calendar todayCalendar = Calendar.getInstance();
                    todayCalendar.setTime(today);


                    int todayDay = todayCalendar.get(Calendar.DAY_OF_YEAR);
                    int lastDay = lastCalendar.get(Calendar.DAY_OF_YEAR);

                    int diff = todayDay - lastDay;
                    // Same rule by day of year: last day 40 and today 41 give diff 1, so due; a
                    // second call on day 41 after the stamp has been rewritten gives 0, so not
                    // due.
                    doAcccessCheck = diff >= 1 || todayCalendar.get(Calendar.YEAR) > lastCalendar.get(Calendar.YEAR);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        }

        //endregion
        //region TRIGGER REQUESTS
        // Trigger Site Sync
        if (doSiteCheck)
        {
            // Started with argument 0 for the site sync. The stamp is rewritten only on a
            // successful reply, so a failed request leaves the sync due on the next startup.
            LastActivityTask task = new LastActivityTask(context, 0)
            {
                @Override
                public void onPostExecute(JSONObject response)
                {
                    if(isSuccessful(response))
                    {
                        String today;
                        synchronized (TESALockLib.dateFormat)
                        {
                            // Formatted under the same lock as the parse calls above, since the
                            // formatter instance is shared.
                            today = TESALockLib.dateFormat.format(new Date());
                        }
                        LockPreferences.setPassword(context, today);
                    }

                    synchronized (getInitRunning())
                    {
                        getInitRunning().set(true);
                    }
                }
            };
            task.execute();

        }
        else
        {
            synchronized (initRunning)
            {
                initRunning.set(true);
            }
        }

        // Trigger Access Sync
        if (doAcccessCheck)
        {

            // Started with argument 1 for the access sync; on success today's date becomes the
            // access stamp.
            LastActivityTask task = new LastActivityTask(context, 1)
            {
                @Override
                public void onPostExecute(JSONObject response)
                {
                    if(isSuccessful(response))
                    {
                        String today;
                        synchronized (TESALockLib.dateFormat)
                        {
                            today = TESALockLib.dateFormat.format(new Date());
                        }
                        LockPreferences.setBackupPassword(context, today);
                    }

                    synchronized (getInitRunning())
                    {
                        getInitRunning().set(true);
                    }
                }
            };
            task.execute();
        }
        else
        {
            synchronized (initRunning)
            {
                initRunning.set(true);
            }
        }

        //endregion

        //region UPLOAD ACCESSES
        OpeningsUploadTask.upload(context);
        //endregion
    }

    /**
     * Lets the anonymous task subclasses reach the static guard.
     */
    private static AtomicBoolean getInitRunning()
    {
        return initRunning;
    }
    /**
     * The version report happens before the package check, so it is sent even when the rest
     * returns early. The scanner starts here only in STAY_SCANNING; in SCAN_WHEN_OPENING openDoor
     * and updateDoor start it.
     */
    public void startScanning(Context context)
    {
        reportAppVersion(context);
        if(shouldCheckPackage(context, Thread.currentThread().getStackTrace()[2].getMethodName()))
        {
            return;
        }
        if(mode == MODE.STAY_SCANNING)
        {
            bleScanner.startScanning();
        }
    }

    /**
     * Stops the scanner in any mode once the package check passes; doUpdate calls it before
     * flashing firmware.
     */
    public void stopScanning(Context context)
    {
        if(shouldCheckPackage(context, Thread.currentThread().getStackTrace()[2].getMethodName()))
        {
            return;
        }
        bleScanner.stopScanning();
    }
    /**
     * Checks the environment and that the card's site is ready, then opens either directly
     * (STAY_SCANNING) or after a scan wait on a new thread. A missing site or a database error
     * throws IllegalArgumentException; a site whose CrossScript is still pending starts its
     * download and throws IllegalStateException, so the caller can retry later. In
     * SCAN_WHEN_OPENING the method returns before the door is opened and the outcome arrives
     * through listener.
     */
    public void openDoor(final Context context, final SiteCard card, final OnOpenResponseReceivedListener listener) throws IllegalArgumentException, IllegalStateException
    {
        checkEnvironment(context);
        DataBaseHelper db = new DataBaseHelper(context.getApplicationContext());
        try
        {
            DatabaseSite site = db.getSiteByCard(card);
            if(site == null)
            {
                throw new IllegalArgumentException("Could not find card on DB");
            }
            if(!site.getHasLoadedCrossScript() && site.getCrossScriptLink() != null)
            {
                downloadSiteImage(context, site);
                throw new IllegalStateException("Some of the data required to use this door is still been downloaded. Try again later");
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            throw new IllegalArgumentException("Could not find the card");
        }
        finally
        {
            // Closed before the open runs; openDoorWithCallback opens a helper of its own.
            db.close();
        }
        if(mode == MODE.STAY_SCANNING)
        {
            openDoorWithCallback(context, card, listener);
        }
        else
        {
            // Timing: the worker sleeps 500 ms, then polls every 100 ms until doorsInRange turns
            // true or 8000 ms from here have passed. A door found at 2.3 s adds 500 ms more, so
            // the connect starts near 2.8 s; with no door it starts at about 8 s.
            final long startTime = System.currentTimeMillis();
            // Cleared before the scan starts so a value left from an earlier scan cannot end the
            // wait early.
            doorsInRange = false;
            bleScanner.startScanning();
            Thread thread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        Thread.sleep(500);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                    while(!doorsInRange)
                    {
                        //wait for doors to be found
                        if(System.currentTimeMillis()  >= startTime + 8000)
                        {
                            break;
                        }
                        else
                        {
                            try
                            {
                                Thread.sleep(100);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                                // An interrupt while polling ends the wait at once; the open is
                                // still tried.
                                break;
                            }
                        }
                    }
                    // The extra pause applies only when the wait ended before the deadline, so a
                    // found door adds 500 ms while a timeout adds none.
                    if(System.currentTimeMillis() < startTime + 8000)
                    {
                        try
                        {
                            Thread.sleep(500);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // Runs even when no door was found. A failure here happens on this worker
                    // thread, so it is reported to the listener rather than to openDoor's caller.
                    try
                    {
                        runOpenDoor(TESALockLib.this, context, card, listener);
                    }
                    catch (IllegalArgumentException e)
                    {
                        e.printStackTrace();
                        // Only IllegalArgumentException is turned into this callback, which
                        // reports FAILED with UNKNOWN_RESPONSE and a null first argument.
                        listener.OnOpenResponseReceived(null, RESULT.FAILED, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);
                    }
                }
            });
            thread.start();
        }
    }
    /**
     * Reads the card's SiteKeys and passes them to the scanner's connect, whose ResultCallback
     * forwards the outcome to listener. Missing keys or a database error throw
     * IllegalArgumentException, and a LockException is rethrown as IllegalArgumentException about
     * the missing notification token.
     */
    private void openDoorWithCallback(final Context context, final SiteCard card, final OnOpenResponseReceivedListener listener)  throws IllegalArgumentException
    {
        checkEnvironment(context);
        DataBaseHelper db = new DataBaseHelper(context.getApplicationContext());
        try
        {
            SiteKeys firmwareFile = db.getSiteKeys(card);
            if(firmwareFile == null)
            {
                throw new IllegalArgumentException("Could not find card on DB");
            }
            bleScanner.connect(firmwareFile, new DeviceScanner.ResultCallback()
            {
                @Override
                public void onResult(String mac, RESULT result, LockOpenResponse.LockMessage message)
                {
                    // In STAY_SCANNING scanning is started again before the listener is told of
                    // the result.
                    if(mode == MODE.STAY_SCANNING)
                    {
                        bleScanner.startScanning();
                    }
                    listener.OnOpenResponseReceived(mac, RESULT.values()[result.ordinal()], message);
                }
            });
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            throw new IllegalArgumentException("Could not find the card");
        }
        catch (LockException e)
        {
            e.printStackTrace();
            throw new IllegalArgumentException("There is no notification token available. The acquisition of this token requires Internet Connection");
        }
        finally
        {
            db.close();
        }
    }

    /**
     * The first argument is the string the scanner reports, or null when openDoor's worker turns
     * an exception into a failure.
     */
    public interface OnOpenResponseReceivedListener
    {
        void OnOpenResponseReceived(String mac, RESULT lockOpenResponse, LockOpenResponse.LockMessage message);
    }

    public enum RESULT{
        ALL_DOORS_IN_RANGE_HAVE_FAILED,
        NO_DOORS_IN_RANGE,
        INCOMPLETE,
        COMPLETED,
        FAILED
    }
    /**
     * Static step used from openDoor's worker Runnable to call the private instance method on the
     * captured instance.
     */
    private static void runOpenDoor(TESALockLib instance, Context context, SiteCard card, OnOpenResponseReceivedListener listener) throws IllegalArgumentException
    {
        instance.openDoorWithCallback(context, card, listener);
    }
    /**
     * Keeps the screen on while a firmware update runs: the flag is added on the UI thread here,
     * and a wrapper around onUpdateCompletedListener posts its removal before calling that
     * listener. Scanning and waiting follow openDoor: 500 ms, polling every 100 ms up to 8000 ms,
     * then 500 ms more if a door was found, after which runDoorUpdate runs on the worker thread
     * whether or not a door was seen.
     */
    public void updateDoor(Activity activity, SiteCard card, FileDescription application, FileDescription softdevice, TesaLockUpdateLib.OnUpdateProgressChangedListener onUpdateProgressChangedListener, TesaLockUpdateLib.OnUpdateCompletedListener onUpdateCompletedListener)
    {
        final Activity context = activity;
        if(shouldCheckPackage(context, Thread.currentThread().getStackTrace()[2].getMethodName()))
        {
            return;
        }
        // Runs after the package check, so a host that fails it gets a silent return rather than
        // an exception.
        checkEnvironment(activity);
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        final long startTime = System.currentTimeMillis();
        TesaLockUpdateLib.OnUpdateCompletedListener updateCompleteListener = new TesaLockUpdateLib.OnUpdateCompletedListener()
        {
            @Override
            public void onUpdateCompleted(BluetoothTask.BluetoothTaskResponse result, TESA_LockUpdateResponse response)
            {
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
                onUpdateCompletedListener.onUpdateCompleted(result, response);
            }
        };
        doorsInRange = false;
        bleScanner.startScanning();

        // wait until doors are in range
        Thread updateThread = new Thread(new Runnable(){
            @Override
            public void run()
            {
                try
                {
                    Thread.sleep(500);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

                while(!doorsInRange)
                {
                    if(System.currentTimeMillis() >= startTime + 8000)
                    {
                        break;
                    }
                    else
                    {
                        try
                        {
                            Thread.sleep(100);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
                if(System.currentTimeMillis() < startTime + 8000)
                {
                    try
                    {
                        Thread.sleep(500);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                runDoorUpdate(TESALockLib.this, activity, card, application, softdevice, onUpdateProgressChangedListener, updateCompleteListener);

            }
        });
        updateThread.start();
    }

    /**
     * Asks the scanner directly; no package or environment check applies.
     */
    public boolean checkBLE()
    {
        return bleScanner.isBluetoothEnabled();
    }

    /**
     * Logged in means the messaging service holds a client id; checkEnvironment relies on this to
     * skip its comparison for logged-out users.
     */
    public static boolean amILoggedIn(Context context)
    {
        return FireBaseMessagingService.hasClientId(context);
    }

    @Nullable
    public static String getLoggedUserEmail(Context context)
    {
        // After the environment check, returns the stored user key, or null when none is stored;
        // syncOnStartup uses the same key to decide whether any sync is due.
        checkEnvironment(context);
        return LockPreferences.getKey(context);
    }
    /**
     *
     * @param context The context (Activity or Application) that is going to be used to access some data inside the library
     * @param listener the callback of success
     */
    public static void logout(final Context context, final OnWebserviceResponseReceivedListener listener)
    {
        // Throws before any request when no push token is stored.
        if(LockPreferences.getLastAddress(context) == null)
        {
            throw new IllegalArgumentException("The FireBase service has not received a token ID yet");
        }
        new DeviceDeleteRequest(context)
        {
            @Override
            public void onPostExecute(JSONObject response) {
                super.onPostExecute(response);
                // Preferences and database are cleared whatever the reply, so the device is logged
                // out locally even when the service call fails; the listener still learns whether
                // it succeeded.
                LockPreferences.clearAll(context);
                new DataBaseHelper(context).clearDatabase(context);
                if(listener != null)
                {
                    listener.onWebserviceResponseReceived(isSuccessful(response));
                }
            }
        }.execute();
    }

    /**
     * Returns null rather than an empty list when the query throws SQLException.
     */
    public static ArrayList<SiteCard> getAvailableCards(Context context)
    {
        checkEnvironment(context);
        ArrayList<SiteCard> map = null;
        DataBaseHelper db = new DataBaseHelper(context);
        try
        {
            map = db.getActiveCards();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db.close();
        return map;
    }

    /**
     * Returns null both for hosts that fail the package check and on a database error; otherwise
     * the visible cards.
     */
    public static ArrayList<SiteCard> getCardsWithUpdateCredentials(Context context)
    {
        if(shouldCheckPackage(context, Thread.currentThread().getStackTrace()[2].getMethodName()))
        {
            return null;
        }
        checkEnvironment(context);
        ArrayList<SiteCard> map = null;
        DataBaseHelper db = new DataBaseHelper(context);
        try
        {
            map = db.getVisibleCards();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        db.close();
        return map;
    }

    /**
     * Hides the site instead of deleting its row, then saves it; no broadcast is sent. A missing
     * site or a database error surfaces as IllegalArgumentException.
     */
    public static void deleteSite(Context context, SiteCard card)
    {
        checkEnvironment(context);
        DataBaseHelper db = new DataBaseHelper(context);
        try
        {
            DatabaseSite site = db.getSiteByCard(card);
            if(site == null)
            {
                throw new IllegalArgumentException("Could not find card on DB");
            }
            site.setHidden(true);
            db.saveSite(site);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            throw new IllegalArgumentException(e.getMessage());
        }
        finally
        {
            db.close();
        }
    }

    /**
     * Stores a display name that overrides the site's own in its database row; as with deleteSite,
     * no broadcast follows.
     */
    public static void overrideSiteName(Context context, SiteCard card, String name)
    {
        checkEnvironment(context);
        DataBaseHelper db = new DataBaseHelper(context);
        try
        {
            DatabaseSite site = db.getSiteByCard(card);
            if(site == null)
            {
                throw new IllegalArgumentException("Could not find card on DB");
            }
            site.setOverriddenName(name);
            db.saveSite(site);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            throw new IllegalArgumentException(e.getMessage());
        }
        finally
        {
            db.close();
        }
    }

    /**
     *
     * @param context The context (Activity or Application) that is going to be used to access some data inside the library
     * @param listener the callback of success
     */
    public static void requestEmailVerification(final Context context, String mail, String deviceLabel, int deviceType, final OnWebserviceResponseReceivedListener listener)
    {
        // The stored push token must exist; it is sent along with the mail, device label and type,
        // the current environment and the app version.
        String lastToken = LockPreferences.getLastAddress(context);
        if(lastToken == null)
        {
            throw new IllegalArgumentException("The FireBase service has not received a token ID yet");
        }
        new DeviceRegisterRequest(context, mail, deviceLabel, deviceType, lastToken, libraryMode[0],appVersion)
        {
            @Override
            public void onPostExecute(JSONObject response) {
                super.onPostExecute(response);
                if(response != null)
                {
                    String responseMessage = response.toString();
                }
                if(listener != null)
                {
                    listener.onWebserviceResponseReceived(isSuccessful(response));
                }
            }
        }.execute();
    }

    /**
     *
     * @param context The context (Activity or Application) that is going to be used to access some data inside the library
     * @param cardListener The listener for any change in the database
     */
    public static void registerCardsChangeReceiver(Context context, CardsChangeReceiver cardListener)
    {
        // The environment is checked first, so for a logged-in user under another environment this
        // throws and the receiver is not registered.
        checkEnvironment(context);
        IntentFilter mIntentFilter = new IntentFilter(accessChannel);
        LocalBroadcastManager.getInstance(context).registerReceiver(cardListener, mIntentFilter);
    }

    public static void unregisterCardsChangeReceiver(Context context, CardsChangeReceiver cardListener)
    {
        // No environment check here, so a receiver can be removed in any state.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cardListener);
    }

    /**
     * Needs no context or stored token; the listener learns whether the reply was successful.
     */
    public static void sendVerificationRequestCode(String mail, final OnWebserviceResponseReceivedListener listener)
    {

        new UserRequest(mail)
        {
            @Override
            public void onPostExecute(JSONObject response) {
                super.onPostExecute(response);
                if(listener != null)
                {
                    listener.onWebserviceResponseReceived(isSuccessful(response));
                }
            }
        }.execute();
    }

    /**
     * Writes the token only when it differs from what LockPreferences currently returns; commit
     * writes synchronously, so the value is stored by the time this returns.
     */
    public static void saveToken(Context context, String token)
    {
        String currentToken = LockPreferences.getLastAddress(context);
        if(currentToken == null || !currentToken.equals(token))
        {
            SharedPreferences tokenInfo= context.getSharedPreferences("2GABVxgMbq8UQvvS", 0);
            SharedPreferences.Editor editor = tokenInfo .edit();
            editor.putString("ALn5a4aBcFJtpsNH", token);
            editor.commit();
        }
    }

    /**
     * Told of each scanner add and remove after scannedDevices has been updated.
     */
    public interface BleDeviceListener
    {
        void onDeviceAdded(LockCredentials device);
        void onDeviceRemoved(LockCredentials device);
    }

    /**
     * success is the request's isSuccessful verdict on the reply.
     */
    public interface OnWebserviceResponseReceivedListener
    {
        void onWebserviceResponseReceived(boolean success);
    }

    /**
     * Called only on a change between some and no devices, and only in STAY_SCANNING.
     */
    public interface OnDoorsOnRangeChangedListener
    {
        void onDoorsOnRangeChanged(boolean areDoorsOnRange);
    }


    /**
     * Stores the version of the host application, reported once per version when scanning starts.
     * @param ver The application version
     */
    public static void setAppVersion(String ver)
    {
        // Read by requestEmailVerification and by reportAppVersion; null turns the version report
        // off.
        appVersion = ver;
    }

    /**
     * Set the current library environment
     * @param targetMode The environment to use
     */
    public static void setMode(LIBRARY_MODE targetMode)
    {
        // Affects later requests and environment checks; while a user is logged in under another
        // environment, checked calls throw EnvironmentChangedException.
        libraryMode[0] = targetMode;
    }
    
    /**
     * Subclasses override only the callbacks they need, as each default does nothing; onReceive is
     * final and maps each extra key on the channel to its callback.
     */
    public abstract static class CardsChangeReceiver extends BroadcastReceiver
    {

        public void onCardsChanged(ArrayList<SiteCard> updatedCards)
        {
            //do nothing
        }
        public void onCardsAdded(ArrayList<SiteCard> newCards)
        {

        };
        public void onCardsDeleted(ArrayList<SiteCard> deletedCards)
        {
            //do nothing
        };
        public void onLoggedOut()
        {
            //do nothing
        }
        public void onCardsChanged()
        {
            //do nothing
        };

        @Override
        public final void onReceive(Context context, Intent mIntent)
        {
            // Records whether any card key was present; the logout key does not set it, so a
            // logout broadcast alone never calls onCardsChanged().
            boolean flag = false;
            if (mIntent.hasExtra("wr1Fz5GBvHXVhHTpn"))
            {
                ArrayList<SiteCard> updatedCards = mIntent.getParcelableArrayListExtra("wr1Fz5GBvHXVhHTpn");
                onCardsChanged(updatedCards);
                flag = true;
            }
            if (mIntent.hasExtra("c7YSSeQFHUybzR4Ub"))
            {
                flag = true;
            }
            if (mIntent.hasExtra("g4BtDJOvw8DTxpAaN"))
            {
                ArrayList<SiteCard> newCards = mIntent.getParcelableArrayListExtra("g4BtDJOvw8DTxpAaN");
                onCardsAdded(newCards);
                flag = true;
            }
            if (mIntent.hasExtra("hp8QmgaAHbOuFbxAM"))
            {
                ArrayList<SiteCard> deletedCards = mIntent.getParcelableArrayListExtra("hp8QmgaAHbOuFbxAM");
                onCardsDeleted(deletedCards);
                flag = true;
            }
            if (mIntent.hasExtra("879HpkqXsBoz%Cp@P"))
            {
                onLoggedOut();
            }
            if(flag)
            {
                onCardsChanged();
            }
        }
    }

    /**
     * Stops scanning, reads the card's OTA key and starts the scanner's firmware update with the
     * progress and completion listeners. A database error and a LockException both become
     * IllegalArgumentException.
     */
    private void doUpdate(Context context, SiteCard card, FileDescription application, FileDescription softdevice, TesaLockUpdateLib.OnUpdateProgressChangedListener onUpdateProgressChangedListener, TesaLockUpdateLib.OnUpdateCompletedListener onUpdateCompletedListener)  throws IllegalArgumentException
    {
        DataBaseHelper db = new DataBaseHelper(context.getApplicationContext());
        // stopScanning repeats the package check that updateDoor has already passed.
        this.stopScanning(context);
        try
        {
            String otaToken = db.getOtaKey(card);
            bleScanner.updateFirmware(otaToken, application, softdevice, onUpdateProgressChangedListener, onUpdateCompletedListener);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            throw new IllegalArgumentException("Could not find the card");
        }
        catch (LockException e)
        {
            e.printStackTrace();
            throw new IllegalArgumentException("There is no notification token available. The acquisition of this token requires Internet Connection");
        }
    }

    /**
     * Static step used from updateDoor's worker Runnable to call the private doUpdate on the
     * captured instance.
     */
    private static void runDoorUpdate(TESALockLib instance, Activity activity, SiteCard card, FileDescription application, FileDescription softdevice, TesaLockUpdateLib.OnUpdateProgressChangedListener onUpdateProgressChangedListener, TesaLockUpdateLib.OnUpdateCompletedListener onUpdateCompletedListener)  throws IllegalArgumentException
    {
        instance.doUpdate(activity, card, application, softdevice, onUpdateProgressChangedListener, onUpdateCompletedListener);
    }
    

    /**
     * Decodes the whole buffer twice: the first pass, with inJustDecodeBounds, only fills the size
     * fields of options without creating a bitmap; the second decodes the pixels with the same
     * options. BitmapFactory returns null when the data cannot be decoded.
     */
    public static Bitmap decodeBitmap(byte[] buffer, int frameStart, int length)
    {
        Bitmap img;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
        options.inJustDecodeBounds = false;
        img = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
        return img;
    }
}
