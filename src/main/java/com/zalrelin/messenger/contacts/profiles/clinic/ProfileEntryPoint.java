/*
 * Lets the component inject members into a Profile instance.
 */
package com.zalrelin.messenger.contacts.profiles.clinic;

public interface ProfileEntryPoint {
  void inject(Profile profile);
}
