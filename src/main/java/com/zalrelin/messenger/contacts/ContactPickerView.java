/*
 * Declares what the presenter can ask the picker view to show: three error messages and lists of
 * phone or email choices. Final selections arrive through the inherited OnSelectionListener.
 */
package com.zalrelin.messenger.contacts;

import com.zalrelin.messenger.communication.network.requests.ContactInfoInput;
import com.zalrelin.messenger.communication.network.requests.EntityInfoInput;

import app.contacts.selection.OnSelectionListener;

import java.util.List;

interface ContactPickerView extends OnSelectionListener {
    void showNoPhoneError();
    void showNoEmailError();
    void showNoContactInfoError();

    void showEmailChoices(EntityInfoInput aContact, List<ContactInfoInput> choices);
    void showPhoneChoices(EntityInfoInput aContact, List<ContactInfoInput> choices);
}
