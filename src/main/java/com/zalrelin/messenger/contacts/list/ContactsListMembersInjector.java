/*
 * Holds static setters that each write one package-visible dependency field of a ContactsList. The
 * methods share no state and do not depend on each other, so a caller can invoke any subset in any
 * order. Each one overwrites whatever the field held before.
 */
package com.zalrelin.messenger.contacts.list;

import com.zalrelin.messenger.domain.interactor.BaseRepositoryInteractor;
import com.zalrelin.messenger.domain.interactor.DeleteContactListInteractor;
import com.zalrelin.messenger.domain.interactor.DismissAnnouncementInteractor;
import com.zalrelin.messenger.domain.interactor.EntitiesSearchInteractor;
import com.zalrelin.messenger.domain.interactor.FetchContactFilters;
import com.zalrelin.messenger.domain.interactor.FilterEntitiesUseCase;
import com.zalrelin.messenger.domain.interactor.ModifyContactListsOrderInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

import dagger.MembersInjector;

/**
 * No constructor or provider fields exist here, so dependencies reach a ContactsList only through
 * these static methods.
 */
public final class ContactsListMembersInjector implements MembersInjector<ContactsList> {
  public static void injectContactListsInteractor(ContactsList instance, BaseRepositoryInteractor contactListsInteractor) {
    // The field is typed BaseRepositoryInteractor, so any subtype of it is accepted. Passing null
    // is not checked and clears the field.
    instance.contactListsInteractor = contactListsInteractor;
  }

  public static void injectContactFilters(ContactsList instance, FetchContactFilters contactFilters) {
    instance.contactFilters = contactFilters;
  }

  /**
   * Like the other setters, this is a plain assignment with no validation: a second call replaces
   * the first value.
   */
  public static void injectDeleteContactList(ContactsList instance, DeleteContactListInteractor deleteContactList) {
    instance.deleteContactList = deleteContactList;
  }

  public static void injectDismissAnnouncement(ContactsList instance,
      DismissAnnouncementInteractor dismissAnnouncement) {
    instance.dismissAnnouncement = dismissAnnouncement;
  }

  public static void injectEntitiesSearch(ContactsList instance,
      EntitiesSearchInteractor entitiesSearch) {
    instance.entitiesSearch = entitiesSearch;
  }

  public static void injectFilterEntities(ContactsList instance, FilterEntitiesUseCase filterEntities) {
    instance.filterEntities = filterEntities;
  }

  public static void injectModifyContactListsOrder(ContactsList instance,
      ModifyContactListsOrderInteractor modifyContactListsOrder) {
    // This and the other setters only take effect if the fragment reads the field after injection
    // has run.
    instance.modifyContactListsOrder = modifyContactListsOrder;
  }

  public static void injectUpdateProviderUserEducation(ContactsList instance,
      UpdateProviderUserEducationUseCase updateProviderUserEducation) {
    instance.updateProviderUserEducation = updateProviderUserEducation;
  }
}
