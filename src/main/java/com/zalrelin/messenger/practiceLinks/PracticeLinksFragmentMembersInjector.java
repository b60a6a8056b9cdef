package com.zalrelin.messenger.practiceLinks;

import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor;
import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase;
import com.zalrelin.messenger.domain.interactor.UpdatePracticeLinkSettings;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a PracticeLinksFragment field, so those
 * fields must not be private.
 */
public final class PracticeLinksFragmentMembersInjector implements MembersInjector<PracticeLinksFragment> {
  public static void injectPracticeLinks(PracticeLinksFragment instance,
      PracticeLinksUseCase practiceLinks) {
    // A plain field write with no null check, so a null argument is stored as null.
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
