/*
 * Chainable setters for an announcement card row: its card data, an identity text and separate
 * dismiss and call-to-action tap handlers, each returning the builder.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.main.provider.AnnouncementCard;

public interface AnnouncementCardBuilder {
   AnnouncementCardBuilder onTapDismiss(OnModelClickListener<AnnouncementCardModel2, AnnouncementCardModel.Holder> listener);

   AnnouncementCardBuilder onTapCta(OnModelClickListener<AnnouncementCardModel2, AnnouncementCardModel.Holder> listener);

   AnnouncementCardBuilder contentDescription(CharSequence contentDescription);

   AnnouncementCardBuilder card(AnnouncementCard card);
}
