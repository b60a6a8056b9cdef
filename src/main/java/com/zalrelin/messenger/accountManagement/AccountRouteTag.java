/*
 * Holds the same string as AccountRouteClassNameHolder, exposed as the field routeName.
 */
package com.zalrelin.messenger.accountManagement;

public final class AccountRouteTag {
    public static String routeName = "com.zalrelin.messenger.accountManagement.u5";
}
