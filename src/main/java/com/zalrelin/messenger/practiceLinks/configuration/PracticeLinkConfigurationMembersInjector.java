/*
 * Injects five dependencies into a PracticeLinkConfiguration by direct field assignment. One
 * Provider per dependency is held from construction, and injectMembers resolves each with get() in
 * a fixed order, handing the value to a static setter that can also be used on its own to set one
 * field. EntityTagsInteractor and ProvisionPracticeLink are the two types here that
 * PracticeLinksFragmentMembersInjector does not supply.
 */
package com.zalrelin.messenger.practiceLinks.configuration;

import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor;
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor;
import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase;
import com.zalrelin.messenger.domain.interactor.UpdatePracticeLinkSettings;
import com.zalrelin.messenger.domain.interactor.ProvisionPracticeLink;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PracticeLinkConfigurationMembersInjector implements MembersInjector<PracticeLinkConfiguration> {
  private final Provider<EntityTagsInteractor> entityTagsProvider;

  /**
   * Supplies the PracticeLinksUseCase that injectPracticeLinkInteractor stores in the
   * practiceLinkInteractor field.
   */
  private final Provider<PracticeLinksUseCase> practiceLinkInteractorProvider;

  private final Provider<ProvisionPracticeLink> provisionPracticeLinkProvider;

  private final Provider<ThreadTagsInteractor> threadTagsProvider;

  private final Provider<UpdatePracticeLinkSettings> updatePracticeLinkSettingsProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers is called, and each
   * call asks every provider again.
   */
  public PracticeLinkConfigurationMembersInjector(Provider<EntityTagsInteractor> entityTagsProvider,
      Provider<PracticeLinksUseCase> practiceLinkInteractorProvider,
      Provider<ProvisionPracticeLink> provisionPracticeLinkProvider,
      Provider<ThreadTagsInteractor> threadTagsProvider,
      Provider<UpdatePracticeLinkSettings> updatePracticeLinkSettingsProvider) {
    this.entityTagsProvider = entityTagsProvider;
    this.practiceLinkInteractorProvider = practiceLinkInteractorProvider;
    this.provisionPracticeLinkProvider = provisionPracticeLinkProvider;
    this.threadTagsProvider = threadTagsProvider;
    this.updatePracticeLinkSettingsProvider = updatePracticeLinkSettingsProvider;
  }

  @Override
  public void injectMembers(PracticeLinkConfiguration instance) {
    // Order runs entity tags, practice link use case, provisioning, thread tags, link settings; a
    // get() that throws leaves the later fields unset.
    injectEntityTags(instance, entityTagsProvider.get());
    injectPracticeLinkInteractor(instance, practiceLinkInteractorProvider.get());
    injectProvisionPracticeLink(instance, provisionPracticeLinkProvider.get());
    injectThreadTags(instance, threadTagsProvider.get());
    injectUpdatePracticeLinkSettings(instance, updatePracticeLinkSettingsProvider.get());
  }
  /**
   * Assigns the field directly, so PracticeLinkConfiguration must expose entityTags at least to
   * this package; a null argument is stored unchanged.
   */
  public static void injectEntityTags(PracticeLinkConfiguration instance,
      EntityTagsInteractor entityTags) {
    instance.entityTags = entityTags;
  }

  public static void injectPracticeLinkInteractor(PracticeLinkConfiguration instance,
      PracticeLinksUseCase practiceLinkInteractor) {
    instance.practiceLinkInteractor = practiceLinkInteractor;
  }

  /**
   * Sets the provisionPracticeLink field; like the other setters it overwrites any earlier value
   * without checks.
   */
  public static void injectProvisionPracticeLink(PracticeLinkConfiguration instance,
      ProvisionPracticeLink provisionPracticeLink) {
    instance.provisionPracticeLink = provisionPracticeLink;
  }

  public static void injectThreadTags(PracticeLinkConfiguration instance,
      ThreadTagsInteractor threadTags) {
    instance.threadTags = threadTags;
  }

  public static void injectUpdatePracticeLinkSettings(PracticeLinkConfiguration instance,
      UpdatePracticeLinkSettings updatePracticeLinkSettings) {
    instance.updatePracticeLinkSettings = updatePracticeLinkSettings;
  }
}
