/*
 * Declares presenter actions: start a pick, then choose a phone or email by index.
 */
package com.zalrelin.messenger.contacts;

interface ContactPickerPresenter {
    void selectEmail(int index);
    void selectPhone(int index);
    void pickContact(int choice, String uri);
}
