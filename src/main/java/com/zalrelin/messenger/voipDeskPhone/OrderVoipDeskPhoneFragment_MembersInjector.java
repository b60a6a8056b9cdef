/*
 * Fills the allowVoipDeskPhonesQuery field of OrderVoipDeskPhoneFragment. injectMembers asks the
 * stored provider for an AllowVoipDeskPhonesInteractor and passes it to the static
 * injectInteractor, which assigns it.
 */
package com.zalrelin.messenger.voipDeskPhone;

import com.zalrelin.messenger.domain.interactor.AllowVoipDeskPhonesInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderVoipDeskPhoneFragment_MembersInjector implements MembersInjector<OrderVoipDeskPhoneFragment> {
    private final Provider<AllowVoipDeskPhonesInteractor> allowVoipDeskPhonesQueryProvider;

    public OrderVoipDeskPhoneFragment_MembersInjector(
            Provider<AllowVoipDeskPhonesInteractor> allowVoipDeskPhonesQueryProvider) {
        this.allowVoipDeskPhonesQueryProvider = allowVoipDeskPhonesQueryProvider;
    }

    @Override
    public void injectMembers(OrderVoipDeskPhoneFragment instance) {
        // Calls get() once per injection, so each fragment receives whatever instance the provider
        // yields at that moment.
        injectInteractor(instance, allowVoipDeskPhonesQueryProvider.get());
    }
    public static void injectInteractor(OrderVoipDeskPhoneFragment instance,
            AllowVoipDeskPhonesInteractor allowVoipDeskPhonesQuery) {
        instance.allowVoipDeskPhonesQuery = allowVoipDeskPhonesQuery;
    }
}
