/*
 * Fills a Composer's four dependency fields from providers given at construction. Each call to
 * injectMembers asks every provider for an instance in a fixed order. It passes each instance to a
 * matching static setter that writes the field directly, so those fields must be visible within
 * this package. The static setters can also be called alone to set one field without the
 * providers.
 */
package com.zalrelin.messenger.composer;

import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase;
import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateThread;
import com.zalrelin.messenger.domain.interactor.UpdateThreadMembersInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ComposerMembersInjector implements MembersInjector<Composer> {
    private final Provider<CloneMessageUseCase> cloneMessageProvider;
    private final Provider<SavedMessagesInteractor> savedMessagesProvider;
    /**
     * Supplies the UpdateThread value written to Composer.threadMembers; it is separate from
     * updateThreadMembersProvider.
     */
    private final Provider<UpdateThread> threadMembersProvider;
    private final Provider<UpdateThreadMembersInteractor> updateThreadMembersProvider;

    public ComposerMembersInjector(Provider<CloneMessageUseCase> cloneMessageProvider,
            Provider<SavedMessagesInteractor> savedMessagesProvider,
            Provider<UpdateThread> threadMembersProvider,
            Provider<UpdateThreadMembersInteractor> updateThreadMembersProvider) {
        this.cloneMessageProvider = cloneMessageProvider;
        this.savedMessagesProvider = savedMessagesProvider;
        this.threadMembersProvider = threadMembersProvider;
        this.updateThreadMembersProvider = updateThreadMembersProvider;
    }

    @Override
    public void injectMembers(Composer instance) {
        // Nothing here caches the values: each injection calls get() again, and whether that
        // returns a new or shared instance depends on the provider.
        injectCloneMessage(instance, cloneMessageProvider.get());
        injectSavedMessages(instance, savedMessagesProvider.get());
        injectThreadMembers(instance, threadMembersProvider.get());
        injectUpdateThreadMembers(instance, updateThreadMembersProvider.get());
    }

    public static void injectCloneMessage(Composer instance, CloneMessageUseCase cloneMessage) {
        instance.cloneMessage = cloneMessage;
    }

    public static void injectSavedMessages(Composer instance, SavedMessagesInteractor savedMessages) {
        instance.savedMessages = savedMessages;
    }

    public static void injectThreadMembers(Composer instance, UpdateThread threadMembers) {
        instance.threadMembers = threadMembers;
    }

    public static void injectUpdateThreadMembers(Composer instance, UpdateThreadMembersInteractor updateThreadMembers) {
        instance.updateThreadMembers = updateThreadMembers;
    }
}
