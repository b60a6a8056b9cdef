package com.zalrelin.messenger.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-field permission flags plus an overall enabled switch, which starts false.
 */
public class PermissionResult {
    public PermissionResult() {
        flags = new HashMap<>();
    }

    public static class PermissionDetail {
        private final boolean hidden;
        private final boolean readOnly;

        public boolean isHidden() {
            return hidden;
        }

        public boolean isReadOnly() {
            return readOnly;
        }

        public boolean isVisible() {
            return !hidden;
        }

        // PermissionUtils puts the grant as hidden and a denial with no rationale left as readOnly.
        public boolean isGranted() {
            return hidden;
        }

        public boolean isDenied() {
            return !hidden;
        }

        public boolean isPermanentlyDenied() {
            return readOnly;
        }

        public boolean getShouldShowRationale() {
            return !hidden && !readOnly;
        }

        private PermissionDetail(boolean h, boolean ro) {
            this.hidden = h;
            this.readOnly = ro;
        }
    }

    private Map<String, PermissionDetail> flags;
    private boolean enabled;

    /**
     * Putting an existing key replaces its earlier flags.
     */
    public void put(final String key, final boolean hidden, final boolean readOnly) {
        flags.put(key, new PermissionDetail(hidden, readOnly));
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** True when every permission of the request was granted. */
    public boolean isAllGranted() {
        return enabled;
    }

    /**
     * Returns null for a field that was never put.
     */
    public PermissionDetail getFlag(String field) {
        return flags.get(field);
    }

    /** The permission's detail, or null when it was not part of the request. */
    public PermissionDetail getDetail(String permission) {
        return flags.get(permission);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
