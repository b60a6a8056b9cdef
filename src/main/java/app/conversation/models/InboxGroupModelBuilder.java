/*
 * Chainable setter contract for an inbox thread row: each method sets one piece of row data or one
 * action and returns the builder. Listeners are typed on ThreadRowItem and ModelGroupHolder, so
 * callbacks receive the concrete row model and its group holder.
 */
package app.conversation.models;

import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge;
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType;
import com.zalrelin.messenger.inbox.threads.SwipePermissions;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface InboxGroupModelBuilder {
  InboxGroupModelBuilder emptyStateType(ThreadConnectionEmptyStateType emptyStateType);

  InboxGroupModelBuilder subtitleSpan(CharSequence subtitleSpan);

  /**
   * Click actions for star, resolve page, tap, archive and more get the row model and holder when
   * their view is clicked. In ThreadRowItem, passing null clears the action.
   */
  InboxGroupModelBuilder setOnStar(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener);

  InboxGroupModelBuilder setOnResolvePage(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener);

  InboxGroupModelBuilder shapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);

  InboxGroupModelBuilder edge(ThreadEdge edge);

  InboxGroupModelBuilder setSubtitle(CharSequence subtitle);

  InboxGroupModelBuilder setOnTap(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener);

  /**
   * Bind and unbind listeners follow Epoxy's bind lifecycle rather than a view click.
   */
  InboxGroupModelBuilder setOnBind(OnModelBoundListener<ThreadRowItem, ModelGroupHolder> onBind);

  InboxGroupModelBuilder setOnArchive(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener);

  InboxGroupModelBuilder setOnMore(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener);

  InboxGroupModelBuilder swipePermissions(SwipePermissions swipePermissions);

  InboxGroupModelBuilder bodySpan(CharSequence bodySpan);

  InboxGroupModelBuilder setOnUnbind(OnModelUnboundListener<ThreadRowItem, ModelGroupHolder> onUnbind);
}
