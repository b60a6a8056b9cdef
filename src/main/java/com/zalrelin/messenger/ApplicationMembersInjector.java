package com.zalrelin.messenger;

import dagger.MembersInjector;

import work.AppWorkerFactory;

public final class ApplicationMembersInjector implements MembersInjector<SpruceApplication> {
    /**
     * Sets the field directly, so it must run before workerFactory is read.
     */
    public static void injectWorkerFactory(SpruceApplication instance, AppWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
