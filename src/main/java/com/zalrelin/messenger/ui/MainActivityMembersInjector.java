package com.zalrelin.messenger.ui;

public final class MainActivityMembersInjector implements jj.b_2<MainActivity> {
    /**
     * Static, so the field can be set without an instance of this class.
     */
    public static void injectComponentHolder(MainActivity instance, cj.g_2 componentHolder) {
        instance.navigatorFactory = componentHolder;
    }
}
