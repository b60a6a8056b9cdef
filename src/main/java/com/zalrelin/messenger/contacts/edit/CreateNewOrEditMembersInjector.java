/*
 * Six static setters assign interactors straight into package-visible fields of a CreateNewOrEdit.
 * They share no state, need no call order and store whatever they are given, null included.
 */
package com.zalrelin.messenger.contacts.edit;

import com.zalrelin.messenger.domain.interactor.CreateEntityInteractor;
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor;
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase;
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase;
import com.zalrelin.messenger.domain.interactor.FetchManagedCustomFields;

import dagger.MembersInjector;

// Field setters used to inject the interactors of CreateNewOrEdit.
public final class CreateNewOrEditMembersInjector implements MembersInjector<CreateNewOrEdit> {
    /**
     * A second call replaces the earlier interactor; no previous value is kept.
     */
    public static void injectFirstInteractor(final CreateNewOrEdit instance,
                                             final CreateEntityInteractor createEntityInteractor) {
        instance.createEntityInteractor = createEntityInteractor;
    }

    public static void injectSecondInteractor(final CreateNewOrEdit instance,
                                              final EntityTagsInteractor entityTagsInteractor) {
        instance.entityTagsInteractor = entityTagsInteractor;
    }

    public static void injectThirdInteractor(final CreateNewOrEdit instance,
                                             final EntityQueryInteractor entityInteractor) {
        // The query interactor lands in a field called entityInteractor, not one named after its
        // type, so renames must follow the field.
        instance.entityInteractor = entityInteractor;
    }

    public static void injectFourthInteractor(final CreateNewOrEdit instance,
                                              final FetchManagedCustomFields managedCustomFieldsInteractor) {
        // Here too the field name differs from the type FetchManagedCustomFields.
        instance.managedCustomFieldsInteractor = managedCustomFieldsInteractor;
    }

    public static void injectFifthInteractor(final CreateNewOrEdit instance,
                                             final SendSecureMessageInviteUseCase sendSecureMessageInviteInteractor) {
        instance.sendSecureMessageInviteInteractor = sendSecureMessageInviteInteractor;
    }

    /**
     * Sixth only by name; any setter can run first and the result is the same.
     */
    public static void injectSixthInteractor(final CreateNewOrEdit instance,
                                             final UpdateEntityUseCase updateEntityInteractor) {
        instance.updateEntityInteractor = updateEntityInteractor;
    }
}
