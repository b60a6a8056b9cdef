/*
 * Declares one method that receives an AddNumberFragmentCompose to inject.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones;

public interface AddNumberFragmentCompose_GeneratedInjector {
  void injectAddNumberFragmentCompose(AddNumberFragmentCompose addNumberFragmentCompose);
}
