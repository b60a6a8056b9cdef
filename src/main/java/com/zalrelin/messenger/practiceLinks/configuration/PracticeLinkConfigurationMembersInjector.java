package com.zalrelin.messenger.practiceLinks.configuration;

import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor;
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor;
import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase;
import com.zalrelin.messenger.domain.interactor.UpdatePracticeLinkSettings;
import com.zalrelin.messenger.domain.interactor.ProvisionPracticeLink;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a PracticeLinkConfiguration field, so
 * those fields must not be private.
 */
public final class PracticeLinkConfigurationMembersInjector implements MembersInjector<PracticeLinkConfiguration> {
  public static void injectEntityTags(PracticeLinkConfiguration instance,
      EntityTagsInteractor entityTags) {
    // A plain field write with no null check; calling a setter again overwrites the earlier value.
    instance.entityTags = entityTags;
  }

  public static void injectPracticeLinkInteractor(PracticeLinkConfiguration instance,
      PracticeLinksUseCase practiceLinkInteractor) {
    instance.practiceLinkInteractor = practiceLinkInteractor;
  }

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
