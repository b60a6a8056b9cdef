/*
 * Injects a DefaultComposeNavigator into NavHostActivity. injectMembers pulls one from the
 * provider and passes it to injectNavigator, which stores it in composeNavigator. The static
 * setter can also be called directly with a navigator already in hand.
 */
package com.zalrelin.messenger.accountManagement;

import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator;
import javax.inject.Provider;

public final class NavHostActivityMembersInjector implements dagger.MembersInjector<NavHostActivity> {
    private final Provider<DefaultComposeNavigator> navigatorProvider;

    public NavHostActivityMembersInjector(Provider<DefaultComposeNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(NavHostActivity instance) {
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectNavigator(NavHostActivity instance, DefaultComposeNavigator navigator) {
        instance.composeNavigator = navigator;
    }
}
