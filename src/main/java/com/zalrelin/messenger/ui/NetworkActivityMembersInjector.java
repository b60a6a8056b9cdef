/*
 * Fills NetworkActivity's analytics field from a provider. injectMembers fetches a tracker from
 * the provider on every call and hands it to the static injectAnalytics, which can also be called
 * directly with a ready tracker.
 */
package com.zalrelin.messenger.ui;

public final class NetworkActivityMembersInjector implements dagger.MembersInjector<NetworkActivity> {
    private final javax.inject.Provider<com.zalrelin.messenger.utils.AnalyticsTracker> analyticsProvider;

    public NetworkActivityMembersInjector(javax.inject.Provider<com.zalrelin.messenger.utils.AnalyticsTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(NetworkActivity instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(NetworkActivity instance, com.zalrelin.messenger.utils.AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
