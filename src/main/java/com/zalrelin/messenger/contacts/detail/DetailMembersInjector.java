/*
 * Eight static setters each copy one interactor into a matching field of a Detail instance, so
 * those fields must be visible within this package. The setters share no state and need no call
 * order. Nothing is checked, so a null argument is stored as is.
 */
package com.zalrelin.messenger.contacts.detail;

import com.zalrelin.messenger.domain.interactor.AddEndpointToEntityUseCase;
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor;
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor;
import com.zalrelin.messenger.domain.interactor.GetBlockedInboundEndpoints;
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor;
import com.zalrelin.messenger.domain.interactor.DeleteEntityUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase;
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase;

import dagger.MembersInjector;

// Field setters used to inject the interactors of Detail.
public final class DetailMembersInjector implements MembersInjector<Detail> {
    /**
     * Overwrites any earlier value; calling it twice keeps only the last argument.
     */
    public static void injectFirstInteractor(final Detail instance,
                                             final AddEndpointToEntityUseCase addEndpointToEntity) {
        instance.addEndpointToEntity = addEndpointToEntity;
    }

    /**
     * The ordinals in these method names are labels only; nothing in this class calls the setters
     * in sequence.
     */
    public static void injectSecondInteractor(final Detail instance,
                                              final GetBlockedInboundEndpoints blockedInboundEndpoints) {
        instance.blockedInboundEndpoints = blockedInboundEndpoints;
    }

    public static void injectThirdInteractor(final Detail instance,
                                             final DeleteEntityUseCase deleteEntity) {
        instance.deleteEntity = deleteEntity;
    }

    public static void injectFourthInteractor(final Detail instance,
                                              final EntityTagsInteractor entityTags) {
        instance.entityTags = entityTags;
    }

    public static void injectFifthInteractor(final Detail instance,
                                             final EntityQueryInteractor getEntity) {
        // The query interactor is stored in the field named getEntity, which differs from its type
        // name, so renames must follow the field rather than the type.
        instance.getEntity = getEntity;
    }

    /**
     * Like the second setter, this one concerns blocked inbound endpoints, but through its own
     * field, so both must be injected separately.
     */
    public static void injectSixthInteractor(final Detail instance,
                                             final ModifyBlockedInboundEndpointsInteractor modifyBlockedInboundEndpoints) {
        instance.modifyBlockedInboundEndpoints = modifyBlockedInboundEndpoints;
    }

    public static void injectSeventhInteractor(final Detail instance,
                                               final SendSecureMessageInviteUseCase sendSecureMessageInvite) {
        instance.sendSecureMessageInvite = sendSecureMessageInvite;
    }

    public static void injectEighthInteractor(final Detail instance,
                                              final UpdateEntityUseCase updateEntity) {
        instance.updateEntity = updateEntity;
    }
}
