/*
 * Appends timestamped lines to per-day, per-tag text files in a fixed logs folder on external
 * storage. It writes only when the app is debuggable and the write-storage permission is granted.
 * The two flags are cached in static fields and re-read from any non-null context passed in.
 * Exceptions inside writeLogEntry are printed and swallowed, so a logging failure does not reach
 * the caller.
 */
package com.solravex.tesalocklibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An internal class to write debug logs.
 */
final class DebugLogger {
    private static final Object lock = new Object();
    private static final SimpleDateFormat logTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    private static final SimpleDateFormat logDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());


    /**
     * These stay null until refreshFlags runs. If writeLogEntry is called with a null context
     * before any refresh, it reaches its catch block and writes nothing.
     */
    private static Boolean debugEnabled = null;
    private static Boolean storageAllowed = null;

    public static void refreshFlags(Context context) {
        debugEnabled = (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        storageAllowed = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void writeLogEntry(Context context, String tag, String message) {
        try {
            if(context != null) {
                refreshFlags(context);
            }

            if (debugEnabled && storageAllowed) {
                File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/OpenowLogs");
                if (folder.exists() || folder.mkdirs()) {
                    Date nowTime = new Date();
                    String nowDateString, nowTimeString;
                    // SimpleDateFormat is not thread-safe, so each shared formatter is used under
                    // its own monitor.
                    synchronized (logDateFormat) {
                        nowDateString = logDateFormat.format(nowTime);
                    }
                    synchronized (logTimeFormat) {
                        nowTimeString = logTimeFormat.format(nowTime);
                    }
                    // The file name is the dd-MM-yyyy date, then the tag, then ".txt", so each tag
                    // gets one file per day. The global lock serializes appends from all threads,
                    // so lines from concurrent calls do not interleave within a file.
                    synchronized (lock) {
                        File fichero = new File(folder.getPath() + "/" + nowDateString + "." + tag + ".txt");
                        fichero.createNewFile();
                        // The stream is opened in append mode, so each call adds one "HH:mm
                        // message" line ending in CRLF. The finally block closes the stream even
                        // when the write throws.
                        FileOutputStream fos = new FileOutputStream(fichero, true);

                        String text = nowTimeString + " " + message + "\r\n";
                        byte[] data = text.getBytes("UTF-8");

                        try {
                            fos.write(data);
                        } finally {
                            fos.close();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
