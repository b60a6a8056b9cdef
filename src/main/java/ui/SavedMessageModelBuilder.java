package ui;

import com.airbnb.epoxy.x0_2;
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery;

/**
 * Builder for saved-message rows; each setter returns the builder, so calls can be chained.
 */
public interface SavedMessageModelBuilder {
    SavedMessageModelBuilder savedMessage(SavedMessagesQuery.Message message);

    SavedMessageModelBuilder subtitle(CharSequence charSequence);

    SavedMessageModelBuilder onTap(x0_2<MessageRowModel, SavedMessageModel.ViewHolder> listener);

    SavedMessageModelBuilder onTapMore(x0_2<MessageRowModel, SavedMessageModel.ViewHolder> listener);
}
