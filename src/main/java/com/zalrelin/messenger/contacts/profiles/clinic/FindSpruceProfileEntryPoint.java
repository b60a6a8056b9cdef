/*
 * Lets the component inject members into a FindSpruceProfile instance.
 */
package com.zalrelin.messenger.contacts.profiles.clinic;

public interface FindSpruceProfileEntryPoint {
  void inject(FindSpruceProfile findSpruceProfile);
}
