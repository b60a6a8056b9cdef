package com.zalrelin.messenger.ui;

public final class NetworkActivityMembersInjector implements dagger.MembersInjector<NetworkActivity> {
    /**
     * The analytics field is package-private, which is why this injector in the same package can
     * assign it.
     */
    public static void injectAnalytics(NetworkActivity instance, yh.b_2 analytics) {
        instance.analytics = analytics;
    }
}
