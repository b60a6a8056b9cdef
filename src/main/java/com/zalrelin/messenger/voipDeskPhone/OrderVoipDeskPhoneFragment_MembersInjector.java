package com.zalrelin.messenger.voipDeskPhone;

import com.zalrelin.messenger.domain.interactor.AllowVoipDeskPhonesInteractor;

import dagger.MembersInjector;

public final class OrderVoipDeskPhoneFragment_MembersInjector implements MembersInjector<OrderVoipDeskPhoneFragment> {
    /**
     * Assigns allowVoipDeskPhonesQuery directly, so that field must be reachable from this
     * package. The value is stored as given, null included.
     */
    public static void injectInteractor(OrderVoipDeskPhoneFragment instance,
            AllowVoipDeskPhonesInteractor allowVoipDeskPhonesQuery) {
        instance.allowVoipDeskPhonesQuery = allowVoipDeskPhonesQuery;
    }
}
