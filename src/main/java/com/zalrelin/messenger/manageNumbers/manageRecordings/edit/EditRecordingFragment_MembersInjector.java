/*
 * Populates four use-case fields on EditRecordingFragment. The constructor stores one provider per
 * use case. injectMembers then asks each provider for an instance and passes it to a static setter
 * that writes the matching field, in the order create, delete, update, fetch. The static setters
 * can also be called directly with ready instances, without any providers.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings.edit;

import com.zalrelin.messenger.domain.interactor.DeleteUserMediaUseCase;
import com.zalrelin.messenger.domain.interactor.CreateUserMedia;
import com.zalrelin.messenger.domain.interactor.UpdateUserMediaInteractor;
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each static method assigns one field by direct access. The method names do not match the types they
 * set.
 */
public final class EditRecordingFragment_MembersInjector implements MembersInjector<EditRecordingFragment> {
    /**
     * Providers are kept instead of instances; whether each get() returns a new or a shared object
     * depends on the binding behind it.
     */
    private final Provider<CreateUserMedia> createUserMediaProvider;
    private final Provider<DeleteUserMediaUseCase> deleteUserMediaProvider;
    private final Provider<UpdateUserMediaInteractor> updateUserMediaProvider;
    private final Provider<FetchUserMediaUseCase> userMediaProvider;

    /**
     * Nothing is checked here, so a null provider fails only later, when injectMembers calls get()
     * on it.
     */
    public EditRecordingFragment_MembersInjector(Provider<CreateUserMedia> createUserMediaProvider, Provider<DeleteUserMediaUseCase> deleteUserMediaProvider, Provider<UpdateUserMediaInteractor> updateUserMediaProvider, Provider<FetchUserMediaUseCase> userMediaProvider) {
        this.createUserMediaProvider = createUserMediaProvider;
        this.deleteUserMediaProvider = deleteUserMediaProvider;
        this.updateUserMediaProvider = updateUserMediaProvider;
        this.userMediaProvider = userMediaProvider;
    }

    @Override
    public void injectMembers(EditRecordingFragment instance) {
        // Each get() runs at injection time, so a provider that throws stops the sequence and
        // leaves the later fields unset.
        injectGreetingsInteractor(instance, createUserMediaProvider.get());
        injectPromptInteractor(instance, deleteUserMediaProvider.get());
        injectPhoneNumberInteractor(instance, updateUserMediaProvider.get());
        injectRecordingInteractor(instance, userMediaProvider.get());
    }

    public static void injectGreetingsInteractor(EditRecordingFragment editRecordingFragment, CreateUserMedia createUserMedia) {
        editRecordingFragment.createUserMedia = createUserMedia;
    }

    public static void injectPromptInteractor(EditRecordingFragment editRecordingFragment, DeleteUserMediaUseCase deleteUserMediaUseCase) {
        editRecordingFragment.deleteUserMedia = deleteUserMediaUseCase;
    }

    public static void injectPhoneNumberInteractor(EditRecordingFragment editRecordingFragment, UpdateUserMediaInteractor updateUserMediaInteractor) {
        editRecordingFragment.updateUserMedia = updateUserMediaInteractor;
    }

    public static void injectRecordingInteractor(EditRecordingFragment editRecordingFragment, FetchUserMediaUseCase fetchUserMediaUseCase) {
        editRecordingFragment.userMedia = fetchUserMediaUseCase;
    }
}
