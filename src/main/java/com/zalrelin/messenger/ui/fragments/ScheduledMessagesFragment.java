/*
 * Shows a thread's scheduled messages as one list drawn from two sources: the server list, which
 * is fetched by loadScheduledMessages or replaced by a MessageScheduledEvent, and the thread's
 * local drafts from Realm. updateList merges both sources into a fresh list for the adapter
 * whenever either one changes. Deletion events trim both the server list and the adapter's rows,
 * and the screen closes when its last row goes. The Realm opened in onCreate feeds drafts and
 * stays open until onDestroy. View-bound setup and EventBus registration happen in onViewCreated
 * and are undone in onDestroyView.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.core.events.RefreshEvent;
import com.zalrelin.messenger.core.events.ScheduledMessageDeletedEvent;
import com.zalrelin.messenger.core.events.MessageScheduledEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.Draft;
import com.zalrelin.messenger.communication.network.responses.Message;
import com.zalrelin.messenger.communication.network.responses.ScheduledMessage;
import com.zalrelin.messenger.communication.network.responses.ThreadItemData;
import com.zalrelin.messenger.communication.network.responses.ThreadPayload;
import app.binding.ChatHeaderBindingImpl;
import com.zalrelin.messenger.databinding.FragmentScheduledMessagesBinding;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.RealmHelper;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduledMessagesFragment extends NetworkFragment {
    private FragmentScheduledMessagesBinding binding;
    private ScheduledMessagesAdapter adapter;
    private String threadId;
    private Realm realm;
    /**
     * Local drafts for this thread; stays null when the Realm could not be opened, and every use
     * checks for that.
     */
    private RealmResults<Draft> drafts;
    /**
     * Last server-side list; it starts empty so updateList works before the first response, and it
     * is replaced as a whole rather than edited in place.
     */
    private List<ScheduledMessage> scheduledMessages = new ArrayList<>();

    private void showContent() {
        binding.list.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.list.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the rows from a copy of scheduledMessages followed by one row per draft, so 2 server
     * messages and 1 draft give the adapter 3 rows with the draft last. Each draft becomes a
     * ScheduledMessage holding its edge node as the thread item, its schedule as the timestamp and
     * its id, so deletion and clicks treat both kinds alike.
     */
    private void updateList() {
        // Copying keeps the adapter's row removals from changing scheduledMessages.
        List<ScheduledMessage> list = new ArrayList<>(scheduledMessages);
        if (drafts != null) {
            for (Draft draft : drafts) {
                ScheduledMessage m = new ScheduledMessage();
                m.threadItem = draft.getEdge().node;
                m.scheduledForTimestamp = draft.getSchedule();
                m.id = draft.getId();
                list.add(m);
            }
        }
        adapter.setMessages(list);
    }

    /**
     * The spinner shows until the request ends either way. Only a successful response replaces
     * scheduledMessages and rebuilds the list; any other response goes to the shared error
     * handler.
     */
    private void loadScheduledMessages() {
        Call<ThreadPayload> call = Api.getService().scheduledMessages(threadId, BaymaxUtils.defaultRequestParams());
        showLoading();
        trackRequest(call, new Callback<ThreadPayload>() {
            @Override
            public void onResponse(Call<ThreadPayload> call, Response<ThreadPayload> response) {
                showContent();

                if (ResponseUtils.isResponseSuccessful(response)) {
                    scheduledMessages = response.body().data.thread.getScheduledMessages();
                    updateList();
                } else {
                    BaymaxUtils.handleResponseError(ScheduledMessagesFragment.this, ResponseUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<ThreadPayload> call, Throwable t1) {
                showContent();

                BaymaxUtils.showThrowable(ScheduledMessagesFragment.this, t1);
            }
        });
    }

    private void openMessage(ScheduledMessage message) {
        startActivity(IntentFactory.forScheduledMessage(getContext(), message));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new ScheduledMessagesAdapter(LayoutInflater.from(getContext()));
        threadId = getArguments().getString("threadId");
        // Without a Realm the activity is closed and the query is skipped, which leaves drafts
        // null.
        realm = RealmHelper.openRealm();
        if (realm == null) {
            getActivity().finish();
            return;
        }

        // Drafts are queried on this thread id and on the sendPressed, failed and schedule fields;
        // updateList reads the results and onViewCreated watches them.
        RealmQuery<Draft> query = realm.y0(Draft.class);
        query.e("threadId", threadId);
        query.c("sendPressed", true);
        query.c("failed", false);
        query.o("schedule", -1);
        drafts = query.j();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScheduledMessagesBinding.inflate(inflater, container, false);
        return binding.s();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The Realm is closed here rather than with the view, because drafts was created in
        // onCreate and lives as long as the fragment.
        if (realm != null) realm.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the end of onViewCreated: the drafts teardown runs only when drafts exists
        // and passes its check, and EventBus registration is dropped so events stop reaching a
        // fragment without a view.
        if (drafts != null && drafts.e()) drafts.k();

        EventBus.unregister(this);
    }

    /**
     * Replaces the server list with the one carried by the event, then rebuilds the rows together
     * with the current drafts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageScheduledEventRealm(MessageScheduledEvent event) {
        scheduledMessages = event.scheduledMessages;
        updateList();
    }

    /**
     * Reloads only while the event still marks this class's tag for refresh; marking it refreshed
     * stops the same sticky event from reloading again on a later delivery.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        String tag = ScheduledMessagesFragment.class.getName();
        if (event.shouldRefresh(tag)) {
            event.markRefreshed(tag);

            loadScheduledMessages();
        }
    }

    /**
     * The sticky event is removed first so that a later registration does not apply the same
     * deletion again. Both scheduledMessages and the adapter's list are trimmed, because the
     * adapter holds a separate copy; without filtering scheduledMessages, the next updateList
     * would bring the row back.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onScheduledMessageDeleted(ScheduledMessageDeletedEvent event) {
        EventBus.removeStickyEvent(event);

        List<ScheduledMessage> remaining = new ArrayList<>();
        for (ScheduledMessage m : scheduledMessages) {
            if (!TextUtils.equals(m.id, event.messageId)) remaining.add(m);
        }
        scheduledMessages = remaining;

        adapter.removeMessage(event.messageId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar((Toolbar) binding.toolbar.s());
        setToolbarTitle(getString(R.string.scheduled_messages));
        setToolbarDisplayHomeAsUpEnabled(true);

        // Any change to the drafts results rebuilds the list, so drafts added or changed elsewhere
        // show up without a reload.
        if (drafts != null) {
            drafts.g(new RealmChangeListener<RealmResults<Draft>>() {
                @Override
                public void onChange(RealmResults<Draft> drafts) {
                    updateList();
                }
            });
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.r2());
        dividerItemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.simple_list_divider));
        binding.list.addItemDecoration(dividerItemDecoration);

        // The first load runs for every new view, so returning to this screen fetches the server
        // list again.
        loadScheduledMessages();

        EventBus.register(this);
    }

    /**
     * Holds the rows currently shown; stable ids are on and come from each message's hashCode.
     */
    private class ScheduledMessagesAdapter extends RecyclerView.Adapter<ScheduledMessageViewHolder> {
        private final LayoutInflater inflater;
        private List<ScheduledMessage> messages = new ArrayList<>();
        /**
         * The formatter and Date are shared by all binds on the main thread. The pattern prints
         * weekday, month, day and year, then 'at' and the 12-hour time with AM or PM, in US
         * English.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, LLL d, yyyy 'at' h:mm a", Locale.US);
        private final Date date = new Date();

        private ScheduledMessagesAdapter(LayoutInflater li) {
            inflater = li;

            setHasStableIds(true);
        }

        /**
         * Finds the first row with a matching id, removes it and notifies that single removal,
         * then closes the activity if no rows remain; an id that is not present changes nothing.
         */
        void removeMessage(String messageId) {
            int index = -1;
            for (int i = 0; i < messages.size(); i++) {
                ScheduledMessage message = messages.get(i);
                if (TextUtils.equals(message.id, messageId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                messages.remove(index);
                notifyItemRemoved(index);

                if (CollectionUtils.isEmpty(messages)) getActivity().finish();
            }
        }

        public ScheduledMessage getMessage(int pos) {
            return messages.get(pos);
        }

        @Override
        public void onBindViewHolder(ScheduledMessageViewHolder holder, int position) {
            final ScheduledMessage message = messages.get(position);
            // The timestamp is in seconds and is scaled to milliseconds, so 90 becomes 90,000; the
            // long literal keeps the product in long arithmetic.
            date.setTime(message.scheduledForTimestamp * 1000L);
            holder.binding.date.setText(dateFormat.format(date));

            ThreadItemData data = message.threadItem.data;
            holder.binding.text.setText(Message.processTags(data.getTextContent()));

            // Both branches set a color because row views are recycled; without the transparent
            // case, an internal-note color would stay on a reused row.
            holder.itemView.setBackgroundColor(message.threadItem.internalNote
                    ? androidx.core.content.ContextCompat.getColor(getContext(), R.color.internal)
                    : androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.transparent));
            holder.binding.l();
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).hashCode();
        }

        @Override
        public ScheduledMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ScheduledMessageViewHolder(ChatHeaderBindingImpl.inflate(inflater, parent, false));
        }

        /**
         * Takes over the given list without copying it and redraws every row.
         */
        public void setMessages(List<ScheduledMessage> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }
    }

    private class ScheduledMessageViewHolder extends RecyclerView.ViewHolder {
        private final ChatHeaderBindingImpl binding;

        ScheduledMessageViewHolder(ChatHeaderBindingImpl b) {
            super(b.s());
            binding = b;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that is being removed or is not yet laid out reports NO_POSITION, and
                    // clicks on it are ignored.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;

                    openMessage(adapter.getMessage(pos));
                }
            });
        }
    }
}
