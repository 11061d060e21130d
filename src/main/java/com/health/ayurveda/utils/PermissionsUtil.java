/*
 * Checks run against the activity given at construction. addPermission filters permissions into a
 * caller's list, and checkAllPermissionsGranted judges a permission-to-result map.
 */
package com.health.ayurveda.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

/**
 * Collects the runtime permissions an activity still lacks and reads the answer to a request.
 */
public class PermissionsUtil {
    private final Activity mActivity;

    public PermissionsUtil(Activity activity) {
        mActivity = activity;
    }

    /** Adds permission to list when it is not granted yet, and returns the list. */
    public ArrayList<String> addPermission(ArrayList<String> list, String permission) {
        // Appends to the caller's list and returns that same list, so calls can be chained; a
        // permission passed twice while ungranted is listed twice.
        if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
        }
        return list;
    }

    /**
     * Returns false at the first result that is null or not PERMISSION_GRANTED; an empty map gives
     * true.
     */
    public boolean checkAllPermissionsGranted(Map<String, Integer> results) {
        for (Integer result : results.values()) {
            if (result == null || result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
