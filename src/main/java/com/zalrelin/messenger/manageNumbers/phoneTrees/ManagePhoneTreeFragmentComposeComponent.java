/*
 * Contract a component must meet so the base class can inject ManagePhoneTreeFragmentCompose.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees;

public interface ManagePhoneTreeFragmentComposeComponent {
    void injectManagePhoneTreeFragmentCompose(ManagePhoneTreeFragmentCompose fragmentCompose);
}
