/*
 * Injects four dependencies into a PracticeLinksFragment by assigning its fields directly. The
 * constructor keeps one Provider per dependency; injectMembers calls get() on each in a fixed
 * order and passes the result to a matching static setter, which can also be called alone to set a
 * single field. Providers are asked again on every injectMembers call, so whether instances are
 * shared depends on their bindings.
 */
package com.zalrelin.messenger.practiceLinks;

import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor;
import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase;
import com.zalrelin.messenger.domain.interactor.UpdatePracticeLinkSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PracticeLinksFragmentMembersInjector implements MembersInjector<PracticeLinksFragment> {
  private final Provider<PracticeLinksUseCase> practiceLinksProvider;

  private final Provider<ThreadTagsInteractor> threadTagsProvider;

  private final Provider<UpdatePracticeLinkSettings> updatePracticeLinkSettingsProvider;

  private final Provider<UpdateProviderUserEducationUseCase> updateProviderUserEducationProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PracticeLinksFragmentMembersInjector(Provider<PracticeLinksUseCase> practiceLinksProvider,
      Provider<ThreadTagsInteractor> threadTagsProvider,
      Provider<UpdatePracticeLinkSettings> updatePracticeLinkSettingsProvider,
      Provider<UpdateProviderUserEducationUseCase> updateProviderUserEducationProvider) {
    this.practiceLinksProvider = practiceLinksProvider;
    this.threadTagsProvider = threadTagsProvider;
    this.updatePracticeLinkSettingsProvider = updatePracticeLinkSettingsProvider;
    this.updateProviderUserEducationProvider = updateProviderUserEducationProvider;
  }

  @Override
  public void injectMembers(PracticeLinksFragment instance) {
    // Runs in a fixed order: practice links, thread tags, link settings, user education; a get()
    // that throws leaves the later fields unset.
    injectPracticeLinks(instance, practiceLinksProvider.get());
    injectThreadTags(instance, threadTagsProvider.get());
    injectUpdatePracticeLinkSettings(instance, updatePracticeLinkSettingsProvider.get());
    injectUpdateProviderUserEducation(instance, updateProviderUserEducationProvider.get());
  }

  /**
   * Writes the field directly, so PracticeLinksFragment must expose practiceLinks at least to this
   * package; a null argument is stored as is.
   */
  public static void injectPracticeLinks(PracticeLinksFragment instance,
      PracticeLinksUseCase practiceLinks) {
    instance.practiceLinks = practiceLinks;
  }

  public static void injectThreadTags(PracticeLinksFragment instance,
      ThreadTagsInteractor threadTags) {
    instance.threadTags = threadTags;
  }

  public static void injectUpdatePracticeLinkSettings(PracticeLinksFragment instance,
      UpdatePracticeLinkSettings updatePracticeLinkSettings) {
    instance.updatePracticeLinkSettings = updatePracticeLinkSettings;
  }

  public static void injectUpdateProviderUserEducation(PracticeLinksFragment instance,
      UpdateProviderUserEducationUseCase updateProviderUserEducation) {
    instance.updateProviderUserEducation = updateProviderUserEducation;
  }
}
