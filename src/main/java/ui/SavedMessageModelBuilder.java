/*
 * Declares the chained setters of a saved-message row: the message, a string id and two tap
 * callbacks typed to MessageRowModel, which implements each one by returning itself.
 */
package ui;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery;

public interface SavedMessageModelBuilder {
    SavedMessageModelBuilder savedMessage(SavedMessagesQuery.Message message);

    SavedMessageModelBuilder id(CharSequence charSequence);

    SavedMessageModelBuilder onTap(OnModelClickListener<MessageRowModel, SavedMessageModel.ViewHolder> listener);

    SavedMessageModelBuilder onTapMore(OnModelClickListener<MessageRowModel, SavedMessageModel.ViewHolder> listener);
}
