/*
 * Assigns the given FetchVisit directly to the fragment's interactor field; it keeps no state and
 * runs no checks.
 */
package com.zalrelin.messenger.visits.review;

import com.zalrelin.messenger.domain.interactor.FetchVisit;

import dagger.MembersInjector;

public final class ProviderSubmittedVisitReview_MembersInjector implements MembersInjector<ProviderSubmittedVisitReview> {
    public static void injectInteractor(ProviderSubmittedVisitReview instance, FetchVisit interactor) {
        instance.interactor = interactor;
    }
}
