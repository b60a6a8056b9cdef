package app.events;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the permissions it may request plus an optional saved Bundle.
 */
public class FragmentNavigation {
    private final String[] permissions;
    public Bundle savedState;
    private final List<String> requestedPermissions = new ArrayList<>();

    public FragmentNavigation(String... permissions) {
        this.permissions = permissions;
    }

    public void setSavedState(Bundle savedState) {
        this.savedState = savedState;
    }

    /**
     * True only for a listed permission not yet recorded; a null permission throws once the list
     * has entries.
     */
    public boolean shouldRequest(String permission) {
        if (this.requestedPermissions.contains(permission)) {
            return false;
        }
        for (String p : this.permissions) {
            if (permission.equals(p)) {
                return true;
            }
        }
        return false;
    }
}
