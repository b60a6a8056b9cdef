package com.zalrelin.messenger.accountManagement;

import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator;

/**
 * Assigns the navigator straight into the activity's composeNavigator field, so it needs field
 * access.
 */
public final class NavHostActivityMembersInjector implements dagger.MembersInjector<NavHostActivity> {
    public static void injectNavigator(NavHostActivity instance, DefaultComposeNavigator navigator) {
        instance.composeNavigator = navigator;
    }
}
