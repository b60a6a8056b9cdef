/*
 * Fills the four dependency fields of a CreateOrEditContactList. create-time providers are stored
 * by the constructor, and injectMembers pulls one value from each and passes it to the matching
 * static setter. Those setters are plain field assignments and can also be called directly, for
 * example to give a test its own objects.
 */
package com.zalrelin.messenger.contacts.lists.create;

import com.zalrelin.messenger.domain.interactor.CreateContactListUseCase;
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor;
import com.zalrelin.messenger.domain.interactor.ModifyContactListInteractor;
import com.zalrelin.messenger.domain.interactor.StructuredEntityListFilter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateOrEditContactListMembersInjector implements MembersInjector<CreateOrEditContactList> {
  /**
   * The four provider fields are final and set once, so one injector serves any number of
   * instances.
   */
  private final Provider<CreateContactListUseCase> createContactListUseCaseProvider;

  private final Provider<EntityTagsInteractor> entityTagsUseCaseProvider;

  private final Provider<ModifyContactListInteractor> modifyContactListUseCaseProvider;

  private final Provider<StructuredEntityListFilter2> structuredEntityListFilterUseCaseProvider;

  public CreateOrEditContactListMembersInjector(
      Provider<CreateContactListUseCase> createContactListUseCaseProvider,
      Provider<EntityTagsInteractor> entityTagsUseCaseProvider,
      Provider<ModifyContactListInteractor> modifyContactListUseCaseProvider,
      Provider<StructuredEntityListFilter2> structuredEntityListFilterUseCaseProvider) {
    this.createContactListUseCaseProvider = createContactListUseCaseProvider;
    this.entityTagsUseCaseProvider = entityTagsUseCaseProvider;
    this.modifyContactListUseCaseProvider = modifyContactListUseCaseProvider;
    this.structuredEntityListFilterUseCaseProvider = structuredEntityListFilterUseCaseProvider;
  }

  @Override
  public void injectMembers(CreateOrEditContactList instance) {
    // The order is fixed: create, tags, modify, then filter. If a later get() throws, the fields
    // set earlier stay assigned and the rest keep their previous values.
    injectCreateContactListUseCase(instance, createContactListUseCaseProvider.get());
    injectEntityTagsUseCase(instance, entityTagsUseCaseProvider.get());
    injectModifyContactListUseCase(instance, modifyContactListUseCaseProvider.get());
    // Each provider's get() runs once per injectMembers call. Whether two fragments share an
    // instance depends on the provider, not on this class.
    injectStructuredEntityListFilterUseCase(instance, structuredEntityListFilterUseCaseProvider.get());
  }

  public static void injectCreateContactListUseCase(CreateOrEditContactList instance,
      CreateContactListUseCase createContactListUseCase) {
    // No null check is made, so a null argument leaves the field null.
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

  public static void injectStructuredEntityListFilterUseCase(CreateOrEditContactList instance,
      StructuredEntityListFilter2 structuredEntityListFilterUseCase) {
    // The field is typed StructuredEntityListFilter2, as named.
    instance.structuredEntityListFilterUseCase = structuredEntityListFilterUseCase;
  }
}
