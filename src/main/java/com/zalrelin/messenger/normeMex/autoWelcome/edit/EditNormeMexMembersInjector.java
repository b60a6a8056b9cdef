/*
 * Writes EditNormeMex's four dependency fields through static setters, one per field. Each setter
 * is a single assignment that takes the fragment and the value. Callers can set fields in any
 * order, and a null argument simply leaves that field null.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit;

import com.zalrelin.messenger.domain.interactor.DeleteNormeMexGroupInteractor;
import com.zalrelin.messenger.domain.interactor.RepositoryOwner;
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateNormeMexScheduleUseCase;

import dagger.MembersInjector;

public final class EditNormeMexMembersInjector implements MembersInjector<EditNormeMex> {
    public static void injectDeleteNormeMexUseCase(EditNormeMex editNormeMex, DeleteNormeMexGroupInteractor deleteNormeMexGroupInteractor) {
        editNormeMex.deleteNormeMexUseCase = deleteNormeMexGroupInteractor;
    }

    /**
     * The field is named normeMexUseCase, but the type it holds is a RepositoryOwner.
     */
    public static void injectNormeMexUseCase(EditNormeMex editNormeMex, RepositoryOwner repositoryOwner) {
        editNormeMex.normeMexUseCase = repositoryOwner;
    }

    /**
     * Replacing a field is allowed: calling a setter again overwrites the earlier value with no
     * check.
     */
    public static void injectThreadTagsUseCase(EditNormeMex editNormeMex, ThreadTagsInteractor threadTagsInteractor) {
        editNormeMex.threadTagsUseCase = threadTagsInteractor;
    }

    public static void injectUpdateScheduleUseCase(EditNormeMex editNormeMex, UpdateNormeMexScheduleUseCase updateNormeMexScheduleUseCase) {
        editNormeMex.updateScheduleUseCase = updateNormeMexScheduleUseCase;
    }
}
