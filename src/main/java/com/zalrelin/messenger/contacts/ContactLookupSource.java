/*
 * Defines the asynchronous contract for looking up a contact by URI. The result comes back through
 * one of two callback methods: the contact's entity with separate phone and email lists, or no
 * information.
 */
package com.zalrelin.messenger.contacts;

import com.zalrelin.messenger.communication.network.requests.ContactInfoInput;
import com.zalrelin.messenger.communication.network.requests.EntityInfoInput;

import java.util.List;

public interface ContactLookupSource {
    interface ContactLookupCallback {
        void onContactInfoLoaded(EntityInfoInput aContactInfo,
                                 List<ContactInfoInput> aContactInfoPhone,
                                 List<ContactInfoInput> aContactInfoEmail);
        void onNoContactInfo();
    }

    void lookupContact(String uri, ContactLookupCallback callback);

}
