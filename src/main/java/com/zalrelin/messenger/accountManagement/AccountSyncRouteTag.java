/*
 * Holds the same string as AccountSyncClassNameHolder, exposed as the field routeName.
 */
package com.zalrelin.messenger.accountManagement;

public final class AccountSyncRouteTag {

    public static String routeName = "com.zalrelin.messenger.accountManagement.q5";
}
