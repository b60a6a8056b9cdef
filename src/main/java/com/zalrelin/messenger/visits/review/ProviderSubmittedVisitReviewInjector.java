/*
 * Lets a component inject the members of ProviderSubmittedVisitReview.
 */
package com.zalrelin.messenger.visits.review;

public interface ProviderSubmittedVisitReviewInjector {
    void injectReview(ProviderSubmittedVisitReview providerSubmittedVisitReview);
}
