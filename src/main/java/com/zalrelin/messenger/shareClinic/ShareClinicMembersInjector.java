/*
 * Dagger members injector that sets ShareClinic's fetchData field from a PracticeLinksUseCase
 * provider.
 */
package com.zalrelin.messenger.shareClinic;

import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareClinicMembersInjector implements MembersInjector<ShareClinic> {
  private final Provider<PracticeLinksUseCase> fetchDataProvider;

  public ShareClinicMembersInjector(Provider<PracticeLinksUseCase> fetchDataProvider) {
    this.fetchDataProvider = fetchDataProvider;
  }

  @Override
  public void injectMembers(ShareClinic instance) {
    // Asks the provider for a value on each call, then delegates to the static setter.
    injectClinic(instance, fetchDataProvider.get());
  }
  /**
   * Writes the field directly, so callers holding a use case can inject without a provider.
   */
  public static void injectClinic(ShareClinic instance,
      PracticeLinksUseCase fetchData) {
    instance.fetchData = fetchData;
  }
}
