/*
 * Wraps runtime permission requests and turns their results into a PermissionResult.
 * fromPermissionMap flattens a name-to-granted map into the parallel arrays that
 * buildPermissionResult takes, which records each permission and whether the whole set was
 * granted.
 */
package com.zalrelin.messenger.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelin.messenger.MessengerApplication;

import java.util.Map;

public class PermissionUtils {
  public static PermissionResult fromPermissionMap(Activity activity, Map<String, Boolean> permissionMap) {
    // Both arrays follow the map's iteration order, so each permission stays paired with its grant
    // by index.
    String[] permissions = new String[permissionMap.size()];
    int[] grantResults = new int[permissionMap.size()];
    int i = 0;
    for (Map.Entry<String, Boolean> entry : permissionMap.entrySet()) {
      permissions[i] = entry.getKey();
      grantResults[i] = entry.getValue() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
      i++;
    }
    return buildPermissionResult(activity, permissions, grantResults);
  }

  public static PermissionResult buildPermissionResult(Activity activity,
                                                       String[] permissions, int[] grantResults) {
    PermissionResult result = new PermissionResult();
    // An empty request returns a fresh result with no entries, and setEnabled is not called.
    if (permissions.length == 0) {
      return result;
    }
    // Starts true and turns false at the first denial, so it ends true only when every permission
    // was granted.
    boolean garanted = true;
    for (int i = 0; i < permissions.length; i++) {
      boolean permissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
      if (garanted && !permissionGranted) {
        garanted = false;
      }
      // The third value passed to put is true only for a denied permission whose rationale the
      // system would not show; e.g. denied with rationale false gives put(p, false, true).
      boolean shouldShowRationale = permissionGranted ||
              ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
      result.put(permissions[i], permissionGranted,
              !shouldShowRationale);
    }
    result.setEnabled(garanted);
    return result;
  }

  public static boolean isPermissionGranted(String permission) {
    return androidx.core.content.ContextCompat.checkSelfPermission(MessengerApplication.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }

  public static void requestFragmentPermissions(Fragment fragment, int requestCode, String... permissions) {
    fragment.requestPermissions(permissions, requestCode);
  }

  public static boolean shouldShowRationale(Activity activity, String permission) {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
  }
}
