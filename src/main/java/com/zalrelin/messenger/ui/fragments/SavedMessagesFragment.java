/*
 * Shows the organization's saved messages as a sectioned list and lets the user pick one, edit it,
 * or delete it after a confirmation dialog. loadSavedMessages fetches the sections, and the nested
 * adapter flattens each section into a header row followed by its message rows. An observer
 * registered on the adapter keeps the empty view in step with the row count. Deletion takes the
 * row out of the list first and then sends the request, so the list changes at once and errors are
 * only reported. The adapter is created in onCreate and outlives the view, while the binding
 * exists only between onCreateView and onDestroyView. A sticky refresh event addressed to this
 * class reloads the list.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.core.events.RefreshEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.ImageSpec;
import com.zalrelin.messenger.communication.network.requests.DeleteSavedMessageInput;
import com.zalrelin.messenger.communication.network.responses.DeleteSavedMessagePayload;
import com.zalrelin.messenger.communication.network.responses.SavedMessage;
import com.zalrelin.messenger.communication.network.responses.SavedMessageSectionPayload;
import com.zalrelin.messenger.databinding.HeaderItemBinding;
import com.zalrelin.messenger.databinding.SavedMessageItemBinding;
import com.zalrelin.messenger.databinding.SavedMessagesFragmentBinding;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedMessagesFragment extends NetworkFragment implements DialogCallbacks {

    /**
     * Stored in the dialog by confirmDelete and matched in onDialogResult to route a confirmed
     * deletion.
     */
    private static final int DELETE_DIALOG_ID = 100;

    /**
     * Null outside the view lifecycle, so methods that can be reached from network callbacks or
     * adapter notifications check it first.
     */
    private SavedMessagesFragmentBinding binding;
    /**
     * Kept across view recreation so loaded rows survive; onDestroyView only detaches it from the
     * RecyclerView.
     */
    private SavedMessageAdapter adapter;


    /**
     * Called from both network callbacks, so the spinner is hidden whether the load succeeds,
     * returns an error or fails.
     */
    private void showContent() {
        if (binding == null)
            return;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * Has no binding check, so it may only run while a view exists; its callers are onViewCreated
     * and the refresh handler, which is registered only while a view exists.
     */
    private void showLoading() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Header rows count as items. For example, two sections whose messages were all deleted still
     * leave two header rows, so the count is 2 and the empty view stays hidden.
     */
    private void updateEmptyState() {
        if (binding == null)
            return;
        boolean empty = adapter.getItemCount() == 0;
        if (!empty)
            binding.emptyView.setVisibility(View.GONE);
        else
            binding.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The row is removed before the request so the list reacts immediately. The removal notifies
     * the adapter observer, which updates the empty view. The null second argument is passed as
     * given.
     */
    private void deleteSavedMessage(String savedMessageID) {
        adapter.removeMessage(savedMessageID);

        Call<DeleteSavedMessagePayload> call = Api.getService().deleteSavedMessage(new DeleteSavedMessageInput(savedMessageID, null));

        trackRequest(call, new Callback<DeleteSavedMessagePayload>() {
            @Override
            public void onResponse(Call<DeleteSavedMessagePayload> call, Response<DeleteSavedMessagePayload> response) {
                // Only the error case needs handling, because on success the row is already gone.
                if (!ResponseUtils.isSuccess(response)) {
                    String err = ResponseUtils.getErrorMessage(response);
                    BaymaxUtils.showError(SavedMessagesFragment.this, err);
                }
            }

            @Override
            public void onFailure(Call<DeleteSavedMessagePayload> call, Throwable t) {
                BaymaxUtils.showThrowable(SavedMessagesFragment.this, t);
            }
        });
    }

    private void confirmDelete(String savedMessageID) {
        // The id travels in the dialog arguments under "id" so that onDialogResult can read it
        // back.
        Bundle b = new Bundle();
        b.putString("id", savedMessageID);

        MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
        builder.setHeading(getString(R.string.delete_message));
        builder.setTitle(getString(R.string.delete_saved_message));
        builder.setPositiveText(getString(R.string.delete));
        builder.setTitleRes(ContextCompat.getColor(getContext(), R.color.c_F76943));
        builder.setNegativeText(getString(R.string.cancel));
        // The tag is this class name so that isDialogTagged claims the dialog's result.
        builder.setTag(SavedMessagesFragment.class.getName());
        builder.setDialogId(DELETE_DIALOG_ID);
        builder.setArguments(b);
        builder.show3(getChildFragmentManager(), "MessageDialogFragment_delete");
    }

    /**
     * The request is scoped to the session's organization and asks for avatars at the size given
     * by the image spec.
     */
    private void loadSavedMessages() {
        ImageSpec avatarSize = BaymaxUtils.getImageSpec();

        Call<SavedMessageSectionPayload> call = Api.getService().savedMessages(Session.getOrganizationId(), avatarSize);

        // Hides the list before the request; both callbacks call showContent to undo this.
        showLoading();
        trackRequest(call, new Callback<SavedMessageSectionPayload>() {
            @Override
            public void onResponse(Call<SavedMessageSectionPayload> call, Response<SavedMessageSectionPayload> response) {
                showContent();

                if (ResponseUtils.isSuccess(response)) {
                    // Replaces every row with the new sections; setSections clears the old items
                    // first.
                    adapter.setSections(response.body().data.savedMessages);
                } else {
                    String err = ResponseUtils.getErrorMessage(response);
                    BaymaxUtils.showError(SavedMessagesFragment.this, err);
                }
            }

            @Override
            public void onFailure(Call<SavedMessageSectionPayload> call, Throwable t) {
                showContent();
                BaymaxUtils.showThrowable(SavedMessagesFragment.this, t);

            }
        });
    }

    /**
     * Lets the static adapter and its view holders hand row clicks back to the fragment without
     * holding a reference to it.
     */
    public interface SavedMessageActionListener {
        void showMenu(SavedMessage msg, View anchor);

        void onMessageClick(SavedMessage msg);
    }

    @Override
    public boolean isDialogTagged(String tag) {
        // TextUtils.equals treats two nulls as equal and never throws on a null tag.
        return TextUtils.equals(tag, SavedMessagesFragment.class.getName());
    }

    private SavedMessageActionListener createActionListener() {
        return new SavedMessageActionListener() {
            @Override
            public void showMenu(SavedMessage savedMessage, View anchor) {
                // The popup is anchored to the row's menu button, which the view holder passes in
                // as the anchor.
                PopupMenu popup = new PopupMenu(getContext(), anchor);
                popup.c().inflate(R.menu.saved_messages, popup.b());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.use:
                                useSavedMessage(savedMessage);
                                return true;
                            case R.id.edit:
                                // Needs fragment arguments containing "thread_id"; the editor also
                                // gets the organization and the whole saved message.
                                Intent intent = IntentFactory.createEditSavedMessageIntent(getContext(), Session.getOrganizationId(), savedMessage, getArguments().getString("thread_id"));
                                startActivity(intent);
                                return true;
                            case R.id.delete:
                                confirmDelete(savedMessage.id);
                                return true;
                        }
                        // Unknown item ids are left unconsumed.
                        return false;
                    }
                });
                popup.g();
            }

            @Override
            public void onMessageClick(SavedMessage savedMessage) {
                useSavedMessage(savedMessage);
            }
        };
    }

    /**
     * Returns the chosen message id to the launching activity under "sourceMessageID" with
     * RESULT_OK and closes the screen. This needs an attached activity.
     */
    private void useSavedMessage(SavedMessage savedMessage) {
        Intent intent = new Intent();
        intent.putExtra("sourceMessageID", savedMessage.id);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so the same adapter and its rows survive a
        // destroyed and recreated view.
        adapter = new SavedMessageAdapter(createActionListener());

        // Each override calls super and then updateEmptyState, so the empty view follows both the
        // full refresh from setSections and the single removal from removeMessage.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void a() {
                super.a();
                updateEmptyState();
            }

            @Override
            public void d(int positionStart, int itemCount) {
                super.d(positionStart, itemCount);
                updateEmptyState();
            }

            @Override
            public void f(int positionStart, int itemCount) {
                super.f(positionStart, itemCount);
                updateEmptyState();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment machinery adds the returned
        // root.
        binding = SavedMessagesFragmentBinding.inflate(inflater, container, false);
        return binding.s();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated, so refresh events are handled only while
        // a view exists.
        EventBus.unregister(this);
        // Detaching stops the retained adapter from keeping a reference to the destroyed
        // RecyclerView; clearing binding then makes the null checks skip view work.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    /**
     * As a sticky subscriber, it also receives the last refresh event posted before registration,
     * at the moment of registering. It runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent e) {
        // A RefreshEvent can name several target classes, and isFor selects only those addressed
        // to this screen.
        if (e.isFor(SavedMessagesFragment.class.getName()))
            loadSavedMessages();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar((Toolbar) binding.toolbar.s());
        setToolbarTitle(getString(R.string.saved_messages));
        setToolbarDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_close);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // Loads once each time a view is created, so a recreated view fetches fresh data.
        loadSavedMessages();

        // Registers after the initial load; if a sticky RefreshEvent for this class is pending, it
        // is delivered now and triggers a second load.
        EventBus.register(this);
    }

    @Override
    public void onDialogResult(int dialogId, Bundle data) {
        switch (dialogId) {
            case DELETE_DIALOG_ID:
                // The id reads back what confirmDelete stored under "id".
                String savedMessageID = data.getString("id");
                deleteSavedMessage(savedMessageID);
                break;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId, Bundle savedInstanceState) {
    }


    /**
     * Holds a flat list in which each item reports its own view type and binds itself, so
     * positions map directly onto items.
     */
    public static class SavedMessageAdapter extends RecyclerView.Adapter<SavedMessageAdapter.SavedMessageListItem.ListItemViewHolder> {
        private List<SavedMessageListItem> items = new ArrayList<>();
        private final SavedMessageActionListener listener;

        SavedMessageAdapter(SavedMessageActionListener l) {
            this.listener = l;
            // Without stable ids, rows are identified only by position; setSections therefore
            // rebinds everything through notifyDataSetChanged.
            setHasStableIds(false);
        }

        @Override
        public void onBindViewHolder(SavedMessageListItem.ListItemViewHolder holder, int position) {
            items.get(position).bind(holder);
        }

        @Override
        public SavedMessageListItem.ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than the message type gets a header holder; only the two item classes
            // exist, with types 0 and 1.
            switch (viewType) {
                case SavedMessageItem.TYPE:
                    return SavedMessageItem.SavedMessageViewHolder.create(parent, listener);
                default:
                    return HeaderItem.HeaderViewHolder.create(parent);
            }
        }

        /**
         * Scans for the first message row whose id matches, skipping headers. If the list is empty
         * or nothing matches, nothing happens. The section header stays even when its last message
         * goes: removing M1 from [H, M1] leaves [H].
         */
        public void removeMessage(String messageID) {
            int index = -1;
            if (!CollectionUtils.isNotEmpty(items))
                return;
            for (int i = 0; i < items.size(); i++) {
                SavedMessageListItem item = items.get(i);
                if (item instanceof SavedMessageItem) {
                    if (TextUtils.equals(((SavedMessageItem) item).message.id, messageID)) {
                        index = i;
                        break;
                    }
                }
            }
            // The value -1 is the not-found marker; only a real position is removed and reported
            // to observers.
            if (index != -1) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }

        /**
         * Each subclass pairs a view type with the holder that create returns for it, and bind
         * casts the holder to that type.
         */
        abstract static class SavedMessageListItem {
            static class ListItemViewHolder extends RecyclerView.ViewHolder {
                public ListItemViewHolder(View itemView) {
                    super(itemView);
                }
            }

            protected abstract int getViewType();

            public abstract void bind(ListItemViewHolder holder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getViewType();
        }

        /**
         * For example, sections A{m1, m2} and B{m3} become [H(A), m1, m2, H(B), m3], five rows.
         * These positions are what removeMessage searches and removes.
         */
        public void setSections(List<SavedMessageSectionPayload.SavedMessageSection> sections) {
            items.clear();

            for (SavedMessageSectionPayload.SavedMessageSection section : sections) {
                items.add(new HeaderItem(section.title));

                for (SavedMessage savedMessage : section.messages) {
                    items.add(new SavedMessageItem(savedMessage));
                }
            }

            notifyDataSetChanged();
        }


        private static class SavedMessageItem extends SavedMessageListItem {
            /**
             * Must differ from HeaderItem.TYPE, because onCreateViewHolder chooses the holder by
             * this value.
             */
            static final int TYPE = 0;
            final private SavedMessage message;

            private SavedMessageItem(SavedMessage message) {
                this.message = message;
            }

            @Override
            protected int getViewType() {
                return TYPE;
            }

            @Override
            public void bind(SavedMessageListItem.ListItemViewHolder holder) {
                ((SavedMessageViewHolder) holder).bindMessage(this.message);
            }

            static class SavedMessageViewHolder extends ListItemViewHolder {
                private final SavedMessageItemBinding binding;
                /**
                 * Null until the first bind, and the click handlers ignore clicks until then.
                 * Rebinding a recycled holder replaces it.
                 */
                private SavedMessage message;

                /**
                 * The listeners are set once and read the message field at click time, so a
                 * recycled holder always acts on the message it was last bound to.
                 */
                SavedMessageViewHolder(SavedMessageItemBinding b, SavedMessageActionListener listener) {
                    super(b.s());
                    this.binding = b;
                    this.binding.s().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null && message != null) {
                                listener.onMessageClick(message);
                            }
                        }
                    });
                    this.binding.menuButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null && message != null) {
                                listener.showMenu(message, v);
                            }
                        }
                    });
                }

                static ListItemViewHolder create(ViewGroup parent, SavedMessageActionListener listener) {
                    SavedMessageItemBinding binding = SavedMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new SavedMessageViewHolder(binding, listener);
                }

                void bindMessage(SavedMessage message) {
                    this.binding.setMessage(message);
                    // Shows a clip icon at the end of the text for messages with attachments. The
                    // else branch clears it, since a recycled holder would otherwise keep the icon
                    // from an earlier message.
                    if (message.threadItem.data.hasAttachments()) {
                        this.binding.messageText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.binding.s().getContext(), R.drawable.ic_clip), null);
                    } else {
                        this.binding.messageText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    this.binding.l();
                    this.message = message;
                }
            }
        }

        private static class HeaderItem extends SavedMessageListItem {
            /**
             * Must differ from SavedMessageItem.TYPE; every non-message type is inflated as a
             * header.
             */
            final static int TYPE = 1;
            private final String title;

            private HeaderItem(String s) {
                this.title = s;
            }

            @Override
            protected int getViewType() {
                return TYPE;
            }

            @Override
            public void bind(SavedMessageListItem.ListItemViewHolder holder) {
                ((HeaderViewHolder) holder).bindHeader(title);
            }

            static class HeaderViewHolder extends SavedMessageListItem.ListItemViewHolder {
                private HeaderItemBinding binding;

                public HeaderViewHolder(HeaderItemBinding b) {
                    super(b.s());
                    this.binding = b;
                }

                static SavedMessageListItem.ListItemViewHolder create(ViewGroup parent) {
                    HeaderItemBinding binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new HeaderViewHolder(binding);
                }

                void bindHeader(String title) {
                    this.binding.setTitle(title);
                    this.binding.l();
                }
            }
        }
    }
}
