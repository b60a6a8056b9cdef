/*
 * Injects four interactors into a FaxConfiguration fragment, each from its own Provider, in the
 * order primary, secondary, tertiary, quaternary. The ordinal names map onto fields with different
 * names, so each static setter shows which field gets which interactor.
 */
package com.zalrelin.messenger.fax.configuration;

import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor;
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase;
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaxConfigurationMembersInjector implements MembersInjector<FaxConfiguration> {
  private final Provider<EntityTagsInteractor> primaryInteractorProvider;

  private final Provider<ProvisionedNumberSettingsUseCase> secondaryInteractorProvider;

  private final Provider<ThreadTagsInteractor> tertiaryInteractorProvider;

  private final Provider<UpdateProvisionedNumberSettingsInteractor> quaternaryInteractorProvider;

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile.
   */
  public FaxConfigurationMembersInjector(Provider<EntityTagsInteractor> primaryInteractorProvider,
      Provider<ProvisionedNumberSettingsUseCase> secondaryInteractorProvider,
      Provider<ThreadTagsInteractor> tertiaryInteractorProvider,
      Provider<UpdateProvisionedNumberSettingsInteractor> quaternaryInteractorProvider) {
    this.primaryInteractorProvider = primaryInteractorProvider;
    this.secondaryInteractorProvider = secondaryInteractorProvider;
    this.tertiaryInteractorProvider = tertiaryInteractorProvider;
    this.quaternaryInteractorProvider = quaternaryInteractorProvider;
  }

  @Override
  public void injectMembers(FaxConfiguration instance) {
    // Each call takes a new value from its provider, so any provider that returns fresh objects
    // gives each injected fragment its own interactor.
    injectPrimaryInteractor(instance, primaryInteractorProvider.get());
    injectSecondaryInteractor(instance, secondaryInteractorProvider.get());
    injectTertiaryInteractor(instance, tertiaryInteractorProvider.get());
    injectQuaternaryInteractor(instance, quaternaryInteractorProvider.get());
  }

  public static void injectPrimaryInteractor(FaxConfiguration instance, EntityTagsInteractor interactor) {
    // Primary maps to the entityTags field.
    instance.entityTags = interactor;
  }

  public static void injectSecondaryInteractor(FaxConfiguration instance, ProvisionedNumberSettingsUseCase interactor) {
    // Secondary, the settings use case, goes into fetchData.
    instance.fetchData = interactor;
  }

  public static void injectTertiaryInteractor(FaxConfiguration instance, ThreadTagsInteractor interactor) {
    // Tertiary maps to threadTags.
    instance.threadTags = interactor;
  }

  public static void injectQuaternaryInteractor(FaxConfiguration instance,
      UpdateProvisionedNumberSettingsInteractor interactor) {
    // Quaternary fills updateProvisionedNumberSettingsUseCase.
    instance.updateProvisionedNumberSettingsUseCase = interactor;
  }
}
