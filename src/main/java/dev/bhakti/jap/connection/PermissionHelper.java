/*
 * Static helpers that check Android runtime permissions with ContextCompat and request missing
 * ones through ActivityCompat. Each request is tagged with one of the three request codes declared
 * here. The user's answer arrives later in the activity's onRequestPermissionsResult. A false
 * return from a check-and-request method therefore means a prompt may be pending, not that access
 * was refused.
 */
package dev.bhakti.jap.connection;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Class For checking and requesting permission
 */
public class PermissionHelper {

    /**
     * The activity matches a result to its request by these codes; requestSmsPermission uses this
     * general one.
     */
    public static final int PERMISSION_REQUEST_CODE = 2200;
    public static final int PERMISSION_REQUEST_CODE_PHONE_STATE = 2201;
    public static final int STORAGE_PERMISSION_CODE = 2202;

    /**
     * General function to check permission
     */
    public static boolean checkPermission(Activity activity, String permission) {

        return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the given permissions that are not granted yet
     */
    public static void requestSmsPermission(Activity activity, String[] permissions) {

        // Only permissions not yet granted are collected, so a repeat call after a partial grant
        // asks only for the rest.
        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }

        // When everything is already granted, no request is made and no result callback follows.
        if (listPermissionsNeeded.size() < 1) {
            return;
        }

        // The list is copied into an array in the same order, because requestPermissions takes a
        // String array.
        String[] strArray = new String[listPermissionsNeeded.size()];
        int k = 0;
        for (String s : listPermissionsNeeded) {
            strArray[k] = s;
            k++;
        }

        ActivityCompat.requestPermissions(activity, strArray, PERMISSION_REQUEST_CODE);
    }

    /**
     * Phone state permission request
     */
    public static boolean checkPhoneStatePermission(Activity activity) {
        // Returns true only when the permission is already granted. Otherwise it starts a request
        // and returns false at once.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE_PHONE_STATE);
        }
        return false;
    }

    /**
     * Storage and camera permission check
     */
    public static boolean requestStoragePermission(Activity activity) {
        // Both permissions must be granted. If either is missing, both are requested together
        // under STORAGE_PERMISSION_CODE.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, STORAGE_PERMISSION_CODE);
        }
        return false;
    }

}
