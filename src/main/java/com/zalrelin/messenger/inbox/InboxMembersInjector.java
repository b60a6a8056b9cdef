/*
 * Provides static setters for the Inbox fragment's injectable fields. Each takes the instance and
 * one use case or interactor and writes it into a single field with no null check, so passing null
 * stores null. The eight setters are independent, so their call order has no effect.
 */
package com.zalrelin.messenger.inbox;

import com.zalrelin.messenger.domain.interactor.DeleteSavedThreadQueryUseCase;
import com.zalrelin.messenger.domain.interactor.DismissAnnouncementInteractor;
import com.zalrelin.messenger.domain.interactor.FetchInboxUseCase;
import com.zalrelin.messenger.domain.interactor.ModifySavedThreadQueryListsOrder;
import com.zalrelin.messenger.domain.interactor.SavedThreadQueriesInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor;

import dagger.MembersInjector;

public final class InboxMembersInjector implements MembersInjector<Inbox> {

    /**
     * Stores the DeleteSavedThreadQueryUseCase in deleteSavedThreadQuery.
     */
    public static void injectInteractor(
            Inbox instance, DeleteSavedThreadQueryUseCase interactor) {
        instance.deleteSavedThreadQuery = interactor;
    }

    public static void injectDelegate(
            Inbox instance, DismissAnnouncementInteractor delegate) {
        instance.dismissAnnouncement = delegate;
    }

    /**
     * Assigns the FetchInboxUseCase to the field named inbox.
     */
    public static void injectRepository(
            Inbox instance, FetchInboxUseCase repository) {
        instance.inbox = repository;
    }

    public static void injectUseCase(
            Inbox instance, ModifySavedThreadQueryListsOrder useCase) {
        instance.modifySavedThreadQueryListsOrder = useCase;
    }

    /**
     * Writes the SavedThreadQueriesInteractor into savedThreadQueries.
     */
    public static void injectPresenterDependency(
            Inbox instance, SavedThreadQueriesInteractor presenterDependency) {
        instance.savedThreadQueries = presenterDependency;
    }

    /**
     * Assigns the UpdateProviderPreferencesUseCase to threadMenuInteractor.
     */
    public static void injectTracker(
            Inbox instance, UpdateProviderPreferencesUseCase tracker) {
        instance.threadMenuInteractor = tracker;
    }

    /**
     * Writes the UpdateProviderUserEducationUseCase into updateProviderUserEducation.
     */
    public static void injectFormatter(
            Inbox instance, UpdateProviderUserEducationUseCase formatter) {
        instance.updateProviderUserEducation = formatter;
    }
    /**
     * Assigns the UpdateSavedThreadQueryInteractor to updateSavedThreadQuery.
     */
    public static void injectHelper(
            Inbox instance, UpdateSavedThreadQueryInteractor helper) {
        instance.updateSavedThreadQuery = helper;
    }

}
