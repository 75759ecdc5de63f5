/*
 * Finds firmware update packages on external storage and lists them for selection. The fixed
 * update directory sits under the app's external files directory on Android 11 and later, and
 * under shared external storage before that. A subfolder counts as a version when it holds both an
 * app file and a stack file with the fixed prefix, and its version string comes from a file name.
 * checkIfWeCanUpdate gates every listing: it requires storage permission before Android 11, at
 * least one card with update credentials, and at least one valid subfolder. The listener base
 * class offers empty callbacks for state changes and per-stage progress.
 */
package com.solravex.tesalocklibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TesaLockUpdateLib {
    public interface OnUpdateCompletedListener {
        void onUpdateCompleted(BluetoothTask.BluetoothTaskResponse response, TESA_LockUpdateResponse switchingOverError);
    }

    private static String getUpdateDirectory(Context context) {
        String updateDirectory;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, the path lies in the app's own external files directory, which
            // needs no storage permission. This matches checkIfWeCanUpdate checking that
            // permission only on older versions.
            updateDirectory = context.getExternalFilesDir(null).getAbsolutePath() + "/Openow/R5BLE";
        } else {
            updateDirectory = Environment.getExternalStorageDirectory() + "/Openow/R5BLE";
        }

        return updateDirectory;
    }

    // Searches for a valid .app and .stack file.
    private static String findVersion(File versionDirectory) {
        // Non-directories return null at once. The result is the version of the last matching file
        // examined before both kinds were seen, so the listing order decides which file supplies
        // it. The app and stack versions are not compared.
        boolean hasAppFile = false;
        boolean hasStackFile = false;
        String extractedVersion = null;

        if (!versionDirectory.exists() || !versionDirectory.isDirectory())
            return null;

        File[] possibleUpdates = versionDirectory.listFiles();
        for (File possibleFile : possibleUpdates) {
            boolean isStack = isStackFile(possibleFile);
            if (isStack) {
                extractedVersion = extractVersion(possibleFile);
                hasStackFile = true;
            }

            boolean isApp = isAppFile(possibleFile);
            if (isApp) {
                extractedVersion = extractVersion(possibleFile);
                hasAppFile = true;
            }

            if (hasAppFile && hasStackFile && extractedVersion != null) {
                break;
            }
        }

        if (!hasAppFile || !hasStackFile || extractedVersion == null)
            return null;

        return extractedVersion;
    }

    private static boolean isAppFile(File file) {
        if (file.isDirectory()) {
            return false;
        }

        // matches() requires the whole name to fit, and each unescaped '.' matches any single
        // character. A name shaped like the prefix, then 5.20, then app, then gbl or ebl
        // qualifies.
        Pattern r = Pattern.compile("^R5BLE.\\d+.\\d+.app.[e|g]bl$");
        Matcher m = r.matcher(file.getName());

        return m.matches();
    }

    private static boolean isStackFile(File file) {
        if (file.isDirectory()) {
            return false;
        }

        // Same shape as the app pattern, with "stack" as the fourth part.
        Pattern r = Pattern.compile("^R5BLE.\\d+.\\d+.stack.[e|g]bl$");
        Matcher m = r.matcher(file.getName());

        return m.matches();
    }

    // Checks if there is any valid version available.
    public static boolean checkIfWeCanUpdate(Activity context) {
        boolean hasValidFile = false;

        // Returns false early when permission is missing before Android 11 or when no card has
        // update credentials. Otherwise it returns true as soon as one subfolder passes
        // findVersion.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            return false;

        if (TESALockLib.getCardsWithUpdateCredentials(context).size() == 0)
            return false;

        File updateDirectory = new File(getUpdateDirectory(context));

        if (!updateDirectory.exists() || !updateDirectory.isDirectory()) {
            return hasValidFile;
        }

        File[] possibleVersions = updateDirectory.listFiles();
        for (File possibleFolder : possibleVersions) {
            String extractedVersion = findVersion(possibleFolder);
            if (extractedVersion != null) {
                hasValidFile = true;
                break;
            }
        }

        return hasValidFile;
    }

    private static String extractVersion(File file) {
        String version = null;

        if (file.isDirectory()) {
            return version;
        }

        // Example: for the prefix followed by ".5.20.app.gbl", the full-name check passes, and
        // find() stops at the first digits-any-digits run, "5.20". Removing the dots then yields
        // "520".
        Pattern r = Pattern.compile("^R5BLE.\\d+.\\d+.\\w+.[e|g]bl$");
        Pattern v = Pattern.compile("\\d+.\\d+");

        Matcher m = r.matcher(file.getName());
        Matcher v_matcher = v.matcher(file.getName());

        if (m.matches() && v_matcher.find()) {
            version = v_matcher.group(0).replace(".", "");
        }

        return version;
    }

    // Only resolves the update directory path; nothing is created on disk.
    public static void forceCreateFolder(Activity context) {
        String updateDirectory = getUpdateDirectory(context);
        File directory = new File(updateDirectory);
    }

    /**
     * Each subfolder that passes findVersion becomes a FileDescription of its name, absolute path
     * and extracted version. Plain files in the update directory make findVersion return null, so
     * they are left out. The result is an empty list when checkIfWeCanUpdate fails.
     */
    public static ArrayList<FileDescription> getFolders(Activity context) {
        ArrayList<FileDescription> updateFolders = new ArrayList<>();

        if (!checkIfWeCanUpdate(context))
            return updateFolders;

        File updateDirectory = new File(getUpdateDirectory(context));
        File[] possibleFolders = updateDirectory.listFiles();

        for (File possibleFolder : possibleFolders) {
            String extractedVersion = findVersion(possibleFolder);
            if (extractedVersion != null) {
                updateFolders.add(
                        new FileDescription(possibleFolder.getName(),
                                possibleFolder.getAbsolutePath(),
                                extractedVersion));
            }
        }

        return updateFolders;
    }

    /**
     * Finds the subfolder by the description's name and re-validates it with findVersion. It then
     * lists every app file in that folder, each tagged with the folder's extracted version rather
     * than one read from its own name.
     */
    public static ArrayList<FileDescription> getAppUpdatePackages(Activity context,
                                                                  FileDescription fileDescription) {
        ArrayList<FileDescription> updateApps = new ArrayList<>();

        if (!checkIfWeCanUpdate(context))
            return updateApps;

        File updateDirectory = new File(getUpdateDirectory(context) + "/" + fileDescription.getName());
        String extractedVersion = findVersion(updateDirectory);
        if (extractedVersion != null) {
            File[] files = updateDirectory.listFiles();
            for (File file : files) {
                if (isAppFile(file)) {
                    updateApps.add(new FileDescription(file.getName(), file.getAbsolutePath(),
                            extractedVersion));
                }
            }
        }

        return updateApps;
    }

    /**
     * Same steps as getAppUpdatePackages, but it keeps stack files.
     */
    public static ArrayList<FileDescription> getStackUpdatePackages(Activity context,
                                                                    FileDescription fileDescription) {
        ArrayList<FileDescription> updateStacks = new ArrayList<>();

        if (!checkIfWeCanUpdate(context))
            return updateStacks;

        File updateDirectory = new File(getUpdateDirectory(context) + "/" + fileDescription.getName());
        String extractedVersion = findVersion(updateDirectory);
        if (extractedVersion != null) {
            File[] files = updateDirectory.listFiles();
            for (File file : files) {
                if (isStackFile(file)) {
                    FileDescription e = new FileDescription(file.getName(), file.getAbsolutePath(),
                            extractedVersion);
                    updateStacks.add(e);
                }
            }
        }

        return updateStacks;
    }

    /**
     * Every callback has an empty body, so subclasses override only the ones they need.
     */
    public static abstract class OnUpdateProgressChangedListener extends BluetoothTask.OnProgressChanged {
        public void onStateChange(State state) {

        }

        public void onNameRead(String name) {

        }

        public void onBootloaderProgressChange(int progress, float kibps) {

        }

        public void onStackProgressChanged(int progress, float kibps) {

        }

        public void onAppProgressChanged(int progress, float kibps) {

        }

        /**
         * The numeric codes do not follow declaration order. The bootloader stages are 6 and 7
         * though declared before the stack stages (2 and 3), and SCANNING is 8 though declared
         * after UNKNOWN_STATE, which is 99. getValue returns these codes, whereas ordinal()
         * returns the position.
         */
        public enum State {
            CONNECTING(0),
            AUTHENTICATING(1),
            SENDING_BOOTLOADER_FILE(6),
            WRITING_BOOTLOADER_FILE(7),
            SENDING_STACK_FILE(2),
            WRITING_STACK_FILE(3),
            SENDING_APP_FILE(4),
            WRITING_APP_FILE(5),
            UNKNOWN_STATE(99),
            SCANNING(8);

            final int value;

            State(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
