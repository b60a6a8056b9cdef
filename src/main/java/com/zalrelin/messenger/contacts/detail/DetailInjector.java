/*
 * Single-method contract that a generated component implements to inject a Detail fragment.
 */
package com.zalrelin.messenger.contacts.detail;

public interface DetailInjector {
    void inject(Detail detail);
}
