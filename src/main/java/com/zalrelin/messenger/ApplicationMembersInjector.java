/*
 * Sets SpruceApplication's workerFactory field. injectMembers takes a fresh value from the
 * Provider on each call, while the static injectWorkerFactory does only the assignment, so a
 * caller that already holds an AppWorkerFactory can use it without a provider.
 */
package com.zalrelin.messenger;

import dagger.MembersInjector;
import javax.inject.Provider;

import work.AppWorkerFactory;

public final class ApplicationMembersInjector implements MembersInjector<SpruceApplication> {
    private final Provider<AppWorkerFactory> workerFactoryProvider;

    public ApplicationMembersInjector(Provider<AppWorkerFactory> workerFactoryProvider) {
        this.workerFactoryProvider = workerFactoryProvider;
    }

    @Override
    public void injectMembers(SpruceApplication instance) {
        injectWorkerFactory(instance, workerFactoryProvider.get());
    }

    public static void injectWorkerFactory(SpruceApplication instance, AppWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
