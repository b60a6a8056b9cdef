/*
 * Turns a looked-up contact into a ContactSelection according to the mode passed to pickContact. A
 * successful lookup fills SelectionState, and resolveResults then steps through chooseFromPhones
 * and chooseFromEmails. These select a single entry on their own, ask the view to list several, or
 * report an error when a needed kind is missing. When the view later calls selectPhone or
 * selectEmail, the flow resumes from the same state, so state must still be set at that point.
 */
package com.zalrelin.messenger.contacts;

import com.zalrelin.messenger.communication.network.requests.ContactInfoInput;
import com.zalrelin.messenger.communication.network.requests.EntityInfoInput;

import app.contacts.selection.ContactSelection;

import java.util.List;

public class ContactSelectionPresenter implements ContactPickerPresenter {
    private static class SelectionState {
        /**
         * Default before a lookup sets the mode; the modes compared in this class are 300, 301,
         * 302 and 303.
         */
        private int mode = 302;
        private EntityInfoInput entity;
        private List<ContactInfoInput> phones;
        private List<ContactInfoInput> emails;
        /**
         * Holds the phone chosen before the flow moves to emails; it goes into the final
         * selection.
         */
        private ContactInfoInput selectedContact;

        static int getMode(SelectionState state) {
            return state.mode;
        }

        static EntityInfoInput getEntity(SelectionState state) {
            return state.entity;
        }

        static ContactInfoInput getSelectedContact(SelectionState state) {
            return state.selectedContact;
        }

        static List<ContactInfoInput> getEmails(SelectionState state) {
            return state.emails;
        }

        static List<ContactInfoInput> getPhones(SelectionState state) {
            return state.phones;
        }

        static void setMode(SelectionState state, int mode) {
            state.mode = mode;
        }

        static void setEntity(SelectionState state, EntityInfoInput entity) {
            state.entity = entity;
        }

        static void setSelectedContact(SelectionState state, ContactInfoInput selectedContact) {
            state.selectedContact = selectedContact;
        }

        static void setEmails(SelectionState state, List<ContactInfoInput> emails) {
            state.emails = emails;
        }

        static void setPhones(SelectionState state, List<ContactInfoInput> phones) {
            state.phones = phones;
        }
    }
    private final ContactLookupSource lookup;
    private final ContactPickerView view;

    /**
     * Null until a lookup succeeds; pickContact clears it at the start and selectEmail clears it
     * after delivering a selection.
     */
    private ContactSelectionPresenter.SelectionState state;

    public ContactSelectionPresenter(ContactLookupSource lookup, ContactPickerView view) {
        this.lookup = lookup;
        this.view = view;
    }

    @Override
    public void selectEmail(int index) {
        ContactInfoInput email = SelectionState.getEmails(state).get(index);
        view.onSelected(new ContactSelection(email,
                SelectionState.getSelectedContact(state), SelectionState.getEntity(state)));
        state = null;
    }

    @Override
    public void selectPhone(int index) {
        // In mode 300 a phone completes the selection; in other modes it is kept and the email
        // step follows. Example: mode 302 with two phones and one email shows the phone list, and
        // picking index 1 stores that phone, then selects the single email.
        boolean requestIsPhone = SelectionState.getMode(state) == 300;
        ContactInfoInput phone = SelectionState.getPhones(state).get(index);
        if (requestIsPhone) {
            view.onSelected(new ContactSelection(null,
                    phone, SelectionState.getEntity(state)));
        } else {
            SelectionState.setSelectedContact(state, phone);
            chooseFromEmails();
        }
    }

    private void resolveResults() {
        // Mode 303 delivers the entity alone, without looking at phones or emails.
        if (SelectionState.getMode(state) == 303) {
            view.onSelected(new ContactSelection(null,
                    null, SelectionState.getEntity(state)));
        } else {
            boolean hasPhones = !SelectionState.getPhones(state).isEmpty();
            boolean hasEmails = !SelectionState.getEmails(state).isEmpty();
            // Only mode 302 reports missing info here; other modes let the phone and email steps
            // report the specific missing kind.
            if (SelectionState.getMode(state) == 302 && !hasPhones && !hasEmails) {
                view.showNoContactInfoError();
            } else {
                chooseFromPhones();
            }
        }
    }

    @Override
    public void pickContact(int choice, String uri) {
        // The previous contact's state is dropped before the new lookup starts.
        state = null;
        lookup.lookupContact(uri, new ContactLookupSource.ContactLookupCallback() {
            @Override
            public void onNoContactInfo() {
                view.showNoContactInfoError();
            }

            @Override
            public void onContactInfoLoaded(EntityInfoInput aContactInfo, List<ContactInfoInput> aContactInfoPhone,
                                            List<ContactInfoInput> aContactInfoEmail) {
                state = new SelectionState();
                SelectionState.setEntity(state, aContactInfo);
                SelectionState.setPhones(state, aContactInfoPhone);
                SelectionState.setEmails(state, aContactInfoEmail);
                // The anonymous callback captures the mode from pickContact's choice argument.
                SelectionState.setMode(state, choice);
                resolveResults();
            }
        });
    }

    private void chooseFromEmails() {
        List<ContactInfoInput> emails = SelectionState.getEmails(state);
        boolean needsEmail = SelectionState.getMode(state) == 301;
        // No emails: mode 301 reports an error; any other mode ends with the phone chosen earlier,
        // which may be null.
        if (emails.isEmpty()) {
            if (needsEmail) {
                view.showNoEmailError();
            } else {
                view.onSelected(new ContactSelection(null,
                        SelectionState.getSelectedContact(state),
                        SelectionState.getEntity(state)));
            }
        } else if (emails.size() == 1) {
            selectEmail(0);
        } else {
            view.showEmailChoices(SelectionState.getEntity(state), emails);
        }
    }

    private void chooseFromPhones() {
        // Mode 301 skips phones entirely and goes straight to emails.
        if (SelectionState.getMode(state) == 301) {
            chooseFromEmails();
        } else {
            List<ContactInfoInput> phones = SelectionState.getPhones(state);
            boolean needsPhone = SelectionState.getMode(state) == 300;
            // Example: mode 302 with no phones and one email falls through to chooseFromEmails,
            // which selects that email with a null phone.
            if (phones.isEmpty()) {
                if (needsPhone) {
                    view.showNoPhoneError();
                } else {
                    chooseFromEmails();
                }
            } else if (phones.size() == 1) {
                selectPhone(0);
            } else {
                view.showPhoneChoices(SelectionState.getEntity(state), phones);
            }
        }
    }

}
