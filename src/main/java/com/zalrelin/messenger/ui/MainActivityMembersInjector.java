/*
 * Static helper that stores the given cj.g_2 instance in MainActivity's navigatorFactory field.
 */
package com.zalrelin.messenger.ui;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
    public static void injectComponentHolder(MainActivity instance, cj.g_2 componentHolder) {
        instance.navigatorFactory = componentHolder;
    }
}
