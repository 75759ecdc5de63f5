/*
 * Holds the request codes for runtime permission requests and two checks: one against the current
 * grant state, one against a result array.
 */
package net.cyritro.libuniversiacore;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Se encarga de operar con los permisos de la app
 */
public class PermissionUtils {

    // Requests
    public static final int CAMERA_PERMISSION_REQUEST_CODE          = 100;
    /**
     * The codes are distinct, spaced by ten, so a result callback can tell which request it
     * answers.
     */
    public static final int READ_PERMISSION_REQUEST_CODE            = 110;
    public static final int GALLERY_READ_PERMISSION_REQUEST_CODE    = 120;
    public static final int WRITE_PERMISSION_REQUEST_CODE           = 130;
    public static final int LOCATION_PERMISSION_REQUEST_CODE        = 140;
    public static final int BLUETOOTH_PERMISSION_REQUEST_CODE       = 150;

    public static final String FILE_PROVIDER_NAME = ".fileprovider";

    /**
     * Returns true only if every listed permission is granted; stops at the first denied one. An
     * empty array returns true.
     */
    public static boolean arePermissionsGranted(AppCompatActivity activity, String[] permission){
        boolean permissionGranted = true;

        for (int i = 0; i < permission.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permission[i])
                    == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            }
            else
                permissionGranted = false;

            // Check if one is false
            if (!permissionGranted)
                break;
        }

        return permissionGranted;
    }

    /**
     * Null returns false; an empty array returns true; any single PERMISSION_DENIED entry makes
     * the whole result false.
     */
    public static boolean checkPermissionsResult(int[] results){
        if (results != null) {
            for (int result : results) {
                if (result == PackageManager.PERMISSION_DENIED)
                    return false;
            }
            return true;
        }
        return false;
    }

}
