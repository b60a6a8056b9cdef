/*
 * Lets a component inject the members of OrderVoipDeskPhoneFragment.
 */
package com.zalrelin.messenger.voipDeskPhone;

public interface OrderVoipDeskPhoneFragmentInjector {
    void injectFragment(OrderVoipDeskPhoneFragment orderVoipDeskPhoneFragment);
}
