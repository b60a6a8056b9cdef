/*
 * Adapts SubmitCallStatsJob_Factory to the assisted-factory contract. create passes WorkManager's
 * context and parameters straight to the delegate, which adds the injected CallStatsInteractor.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

public final class SubmitCallStatsJob_AssistedFactory_Impl implements SubmitCallStatsJob_AssistedFactory {
    private final SubmitCallStatsJob_Factory delegateFactory;

    SubmitCallStatsJob_AssistedFactory_Impl(SubmitCallStatsJob_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SubmitCallStatsJob create(Context context, WorkerParameters params) {
        return delegateFactory.get(context, params);
    }

    /**
     * Wraps one instance in a Provider, so every get returns the same factory object.
     */
    public static javax.inject.Provider<SubmitCallStatsJob_AssistedFactory> create(SubmitCallStatsJob_Factory delegateFactory) {
        return InstanceFactory.create(new SubmitCallStatsJob_AssistedFactory_Impl(delegateFactory));
    }
}
