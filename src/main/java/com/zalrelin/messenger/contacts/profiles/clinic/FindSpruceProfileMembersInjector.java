/*
 * Static setters that each assign one interactor field of a FindSpruceProfile, independently and
 * in any order.
 */
package com.zalrelin.messenger.contacts.profiles.clinic;

import com.zalrelin.messenger.domain.interactor.CreateEntityInteractor;
import com.zalrelin.messenger.domain.interactor.GetEntityProfileForToken;

import dagger.MembersInjector;

public final class FindSpruceProfileMembersInjector implements MembersInjector<FindSpruceProfile> {
  public static void injectFindProfileInteractor(FindSpruceProfile instance,
      CreateEntityInteractor findProfileInteractor) {
    // The field is named findProfileInteractor but holds a CreateEntityInteractor. Null is not
    // rejected.
    instance.findProfileInteractor = findProfileInteractor;
  }

  public static void injectLookupInteractor(FindSpruceProfile instance,
      GetEntityProfileForToken lookupInteractor) {
    instance.lookupInteractor = lookupInteractor;
  }
}
