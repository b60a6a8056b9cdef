/*
 * Holds a fully qualified class-name string in a mutable public static field.
 */
package com.zalrelin.messenger.accountManagement;

public final class AccountSyncClassNameHolder {

    public static String className = "com.zalrelin.messenger.accountManagement.q5";
}
