/*
 * Declares the chainable setters for a profile attachment model: its id, its tap and remove
 * listeners, and the profile. Each setter returns the builder, and ProfileAttachmentModel2
 * implements it.
 */
package app.composer.attachments;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.composer.models.realm.ProfileAttachment;

/**
 * A builder interface to create {@link ProfileAttachmentModel2}.
 */
public interface ProfileAttachmentBuilder {
    ProfileAttachmentBuilder setId(CharSequence id);

    ProfileAttachmentBuilder setOnTapListener(OnModelClickListener<ProfileAttachmentModel2, GenericAttachmentHolder> listener);

    ProfileAttachmentBuilder setOnRemoveListener(OnModelClickListener<ProfileAttachmentModel2, GenericAttachmentHolder> listener);

    ProfileAttachmentBuilder profileAttachment(ProfileAttachment profileAttachment);
}
