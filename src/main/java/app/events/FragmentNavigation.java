/*
 * Carries navigation state for a fragment: public argument and saved-state Bundles, and a fixed
 * list of permission names given at construction. shouldRequest returns true at most once per
 * listed name, recording each one it approves, so the same navigation never approves a name twice.
 */
package app.events;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FragmentNavigation {
    private final String[] permissions;
    public Bundle savedState;
    public Bundle arguments;
    /**
     * Names already approved by shouldRequest. It only grows and is never cleared.
     */
    private final List<String> requestedPermissions = new ArrayList<>();

    public FragmentNavigation(String... permissions) {
        this.permissions = permissions;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** True when the given name is one of the names this navigation was made for. */
    public boolean isFor(String name) {
        // A null element in the permissions array makes p.equals throw. A null name simply returns
        // false.
        for (String p : this.permissions) {
            if (p.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void setSavedState(Bundle savedState) {
        this.savedState = savedState;
    }

    /**
     * For new FragmentNavigation("camera"), the first shouldRequest("camera") returns true and the
     * second returns false. shouldRequest("mic") returns false and is not recorded.
     */
    public boolean shouldRequest(String permission) {
        if (this.requestedPermissions.contains(permission)) {
            return false;
        }
        // A null permission passes the contains check and then throws here when equals is called.
        for (String p : this.permissions) {
            if (permission.equals(p)) {
                this.requestedPermissions.add(permission);
                return true;
            }
        }
        return false;
    }
}
