/*
 * Holds the same fully qualified class name as the settings holder.
 */
package com.zalrelin.messenger.manageNumbers.settings;

public final class ViewModelClassNameHolder {
    public static String className = "com.zalrelin.messenger.manageNumbers.settings.ViewModel";
}
