/*
 * Builds SubmitCallStatsJob instances by pairing the runtime context and worker parameters with a
 * CallStatsInteractor taken from the injected provider.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalrelin.messenger.domain.interactor.CallStatsInteractor;

public final class SubmitCallStatsJob_Factory {
    private final javax.inject.Provider<CallStatsInteractor> callStatsProvider;

    public SubmitCallStatsJob_Factory(javax.inject.Provider<CallStatsInteractor> callStatsProvider) {
        this.callStatsProvider = callStatsProvider;
    }

    public SubmitCallStatsJob get(Context context, WorkerParameters params) {
        // The provider is queried on every call, so each job receives whatever instance the
        // provider's binding yields, whether new or shared.
        return newInstance(context, params, callStatsProvider.get());
    }

    public static SubmitCallStatsJob_Factory create(javax.inject.Provider<CallStatsInteractor> callStatsProvider) {
        return new SubmitCallStatsJob_Factory(callStatsProvider);
    }

    /**
     * Lets a caller supply the interactor directly, without going through the provider.
     */
    public static SubmitCallStatsJob newInstance(Context context, WorkerParameters params,
            CallStatsInteractor callStats) {
        return new SubmitCallStatsJob(context, params, callStats);
    }
}
