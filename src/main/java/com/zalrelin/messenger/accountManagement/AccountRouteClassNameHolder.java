/*
 * Holds a fully qualified class-name string in a mutable public static field.
 */
package com.zalrelin.messenger.accountManagement;

public final class AccountRouteClassNameHolder {

    public static String className = "com.zalrelin.messenger.accountManagement.u5";
}
