package com.zalrelin.messenger.composer;

import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase;
import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateThread;
import com.zalrelin.messenger.domain.interactor.UpdateThreadMembersInteractor;

import dagger.MembersInjector;

public final class ComposerMembersInjector implements MembersInjector<Composer> {
    /**
     * Each setter writes one field straight onto the instance with no null check, so a null
     * argument is stored as null.
     */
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
