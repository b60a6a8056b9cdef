package com.zalrelin.messenger.team.contactgroups;

/**
 * Implemented by the object generatedComponent() returns; inject() casts to it.
 */
public interface ContactGroupsInjector {
  void injectContactGroups(ContactGroups contactGroups);
}
