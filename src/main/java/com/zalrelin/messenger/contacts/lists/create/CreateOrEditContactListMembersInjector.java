package com.zalrelin.messenger.contacts.lists.create;

import com.zalrelin.messenger.domain.interactor.CreateContactListUseCase;
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor;
import com.zalrelin.messenger.domain.interactor.ModifyContactListInteractor;
import com.zalrelin.messenger.domain.interactor.StructuredEntityListFilter2;

import dagger.MembersInjector;

/**
 * Writes the four use cases into CreateOrEditContactList fields; each call replaces any earlier
 * value.
 */
public final class CreateOrEditContactListMembersInjector implements MembersInjector<CreateOrEditContactList> {
  public static void injectCreateContactListUseCase(CreateOrEditContactList instance,
      CreateContactListUseCase createContactListUseCase) {
    instance.createContactListUseCase = createContactListUseCase;
  }

  public static void injectEntityTagsUseCase(CreateOrEditContactList instance,
      EntityTagsInteractor entityTagsUseCase) {
    instance.entityTagsUseCase = entityTagsUseCase;
  }

  public static void injectModifyContactListUseCase(CreateOrEditContactList instance,
      ModifyContactListInteractor modifyContactListUseCase) {
    instance.modifyContactListUseCase = modifyContactListUseCase;
  }

  /**
   * The field name says use case but the type is StructuredEntityListFilter2; the injected type
   * must match the field type.
   */
  public static void injectStructuredEntityListFilterUseCase(CreateOrEditContactList instance,
      StructuredEntityListFilter2 structuredEntityListFilterUseCase) {
    instance.structuredEntityListFilterUseCase = structuredEntityListFilterUseCase;
  }
}
