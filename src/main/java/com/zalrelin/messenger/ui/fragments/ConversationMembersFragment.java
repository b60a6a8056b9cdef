/*
 * Lists a conversation thread's members sorted by display name, lets the user remove members, and
 * opens a screen to add them. The thread id comes from the arguments. onCreate starts fetching the
 * members before any view exists, and bindThread runs both from that response and from
 * onViewCreated, so whichever happens later fills the list. Removal sends an update request from
 * the adapter; on success it replaces the list and posts a MembersUpdatedEvent, which this
 * fragment also receives while resumed. A modal progress helper covers removals, and an inline
 * progress view covers the initial fetch.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.bus.events.MembersUpdatedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.UpdateThreadInput;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.ThreadPayload;
import com.zalrelin.messenger.communication.network.responses.UpdateThreadPayload;
import com.zalrelin.messenger.databinding.MemberRowBinding;
import com.zalrelin.messenger.databinding.ConversationMembersBinding;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.DimensionUtils;
import com.zalrelin.messenger.utils.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationMembersFragment extends NetworkFragment {
    private String threadId;

    /**
     * Fully qualified because the simple name Thread would otherwise resolve to java.lang.Thread.
     */
    private com.zalrelin.messenger.communication.network.responses.Thread thread;
    private ConversationMembersBinding binding;
    /**
     * Created in onAttach and cleared in onDetach.
     */
    private ModalProgress.ModalProgressHelper progress;

    private MembersAdapter membersAdapter;

    /**
     * Guarded because fetchMembers starts in onCreate, so its callback can arrive before
     * onCreateView has set binding.
     */
    private void showMembersList() {
        if (binding == null) {
            return;
        }
        DimensionUtils.setVisibilityIfChanged(binding.membersContainer, View.VISIBLE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.GONE);
    }

    private void showLoading() {
        if (binding == null) {
            return;
        }
        DimensionUtils.setVisibilityIfChanged(binding.membersContainer, View.GONE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.VISIBLE);
    }

    /**
     * Holds the sorted member list and the thread's remove permission. It also issues removal
     * requests through the enclosing fragment's trackRequest and progress helper.
     */
    private class MembersAdapter extends RecyclerView.Adapter<MemberViewHolder> {
        private final LayoutInflater inflater;
        /**
         * setMembers replaces this reference with the caller's list when non-null, and clears it
         * in place when given null.
         */
        private List<Entity> members = new ArrayList<>();
        private boolean allowRemove;
        /**
         * Read once at construction, so the current user is compared against the entity id held by
         * the session at that moment.
         */
        private final String currentUserId;

        private MembersAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
            currentUserId = Session.getEntityId();
        }

        public List<Entity> getMembers() {
            return members;
        }

        @Override
        public void onBindViewHolder(MemberViewHolder holder, int position) {
            Entity entity = members.get(position);
            // The current user never gets the remove menu, even when the thread allows removal.
            final boolean isMe = TextUtils.equals(entity.id, currentUserId);
            holder.bind(entity, allowRemove && !isMe);
        }

        @Override
        public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder takes the flag at creation; bind reapplies it per row with the
            // current-user check.
            return new MemberViewHolder(MemberRowBinding.inflate(inflater, parent,
                    false), membersAdapter, allowRemove);
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        @Override
        public long getItemId(int position) {
            return members.get(position).id.hashCode();
        }

        /**
         * Sends an update with a single id in the remove list. The modal progress is dismissed on
         * both outcomes. On success, the members from the returned thread replace the list and the
         * thread is posted as a MembersUpdatedEvent, which this fragment's own subscriber also
         * receives.
         */
        public void removeMember(Entity entity) {
            progress.show();
            UpdateThreadInput input = new UpdateThreadInput.UpdateThreadInputBuilder()
                    .setThreadID(threadId)
                    .setRemoveMemberEntityIDs(new ArrayList<String>() {{
                        add(entity.id);
                    }})
                    .createUpdateThreadInput();
            Call<UpdateThreadPayload> call = Api.getService().updateThread(input);
            trackRequest(call, new Callback<UpdateThreadPayload>() {
                @Override
                public void onFailure(Call<UpdateThreadPayload> call, Throwable t) {
                    progress.dismiss();
                    BaymaxUtils.showError(ConversationMembersFragment.this, t);
                }

                @Override
                public void onResponse(Call<UpdateThreadPayload> call, Response<UpdateThreadPayload> response) {
                    progress.dismiss();
                    if (ResponseUtils.isResponseSuccessful(response)) {
                        setMembers(response.body().data.updateThread.thread.getMembers());
                        EventBus.post(new MembersUpdatedEvent(response.body().data.updateThread.thread));
                    } else {
                        BaymaxUtils.showError(ConversationMembersFragment.this,
                                ResponseUtils.getErrorMessage(response));
                    }
                }
            });
        }

        public void setAllowRemove(boolean allowRemove) {
            this.allowRemove = allowRemove;
            notifyDataSetChanged();
        }

        /**
         * Sorts the adopted list in place, so a list passed in is reordered too. The comparison
         * ignores case: "bob" and "Alice" end up as "Alice", "bob". The member count is updated
         * only when a view binding exists.
         */
        public void setMembers(List<Entity> members) {
            if (members == null) {
                this.members.clear();
            } else {
                this.members = members;
            }
            Collections.sort(this.members, new Comparator<Entity>() {
                @Override
                public int compare(Entity entity, Entity entity2) {
                    return entity.displayName.compareToIgnoreCase(entity2.displayName);
                }
            });
            if (binding != null) {
                binding.setMemberCount(getItemCount());
            }
            notifyDataSetChanged();
        }
    }

    private static class MemberViewHolder extends RecyclerView.ViewHolder {
        private final MemberRowBinding binding;
        private final MembersAdapter adapter;

        /**
         * Set once per holder in the constructor. It reads the entity from the button's tag, which
         * bind refreshes, so it follows whichever member the recycled holder currently shows.
         */
        private final View.OnClickListener menuClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View imageButton) {
                PopupMenu popupMenu = new PopupMenu(imageButton.getContext(), imageButton);
                popupMenu.c().inflate(R.menu.conversation_member, popupMenu.b());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the remove item is handled; any other item reports the click as
                        // unconsumed.
                        switch (item.getItemId()) {
                            case R.id.remove:
                                adapter.removeMember((Entity) imageButton.getTag());
                                return true;
                        }
                        return false;
                    }
                });
                popupMenu.g();
            }
        };

        public MemberViewHolder(MemberRowBinding binding, MembersAdapter adapter, boolean allowRemove) {
            super(binding.s());
            this.binding = binding;
            this.adapter = adapter;
            binding.menuButton.setVisibility(allowRemove ? View.VISIBLE : View.GONE);
            binding.menuButton.setOnClickListener(menuClickListener);
        }

        public void bind(final Entity entity, boolean allowRemove) {
            binding.setEntity(entity);
            binding.menuButton.setTag(entity);
            binding.menuButton.setVisibility(allowRemove ? View.VISIBLE : View.GONE);
            binding.l();
        }
    }



    /**
     * Needs both the view and a fetched thread; it is called from the fetch response and from
     * onViewCreated, so it runs once both exist.
     */
    private void bindThread() {
        if (binding == null || thread == null) {
            return;
        }
        membersAdapter.setAllowRemove(thread.getAllowRemoveMembers());
        membersAdapter.setMembers(thread.getMembers());
        binding.setMemberCount(membersAdapter.getItemCount());
        // The add button shows only when the thread allows adding members.
        binding.addMembersButton.setVisibility(thread.getAllowAddMembers()
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Both callbacks restore the list view. On an unsuccessful response or a failure, the thread
     * and list stay as they were and an error is shown.
     */
    private void fetchMembers() {
        showLoading();
        Call<ThreadPayload> call = Api.getService().threadMembers(threadId);
        trackRequest(call, new Callback<ThreadPayload>() {
            @Override
            public void onResponse(Call<ThreadPayload> call, Response<ThreadPayload> response) {
                showMembersList();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    thread = response.body().data.thread;
                    bindThread();
                } else {
                    BaymaxUtils.showError(ConversationMembersFragment.this,
                            com.zalrelin.messenger.utils.ResponseUtils.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ThreadPayload> call, Throwable error) {
                showMembersList();
                BaymaxUtils.showError(ConversationMembersFragment.this, error);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        progress = new ModalProgress.ModalProgressHelper(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        membersAdapter = new MembersAdapter(LayoutInflater.from(getContext()));
        // Stable ids are off, so item ids are not used to keep row identity across data changes.
        membersAdapter.setHasStableIds(false);
        threadId = getArguments().getString("threadId");
        fetchMembers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConversationMembersBinding.inflate(inflater, container, false);

        return binding.s();
    }

    @Override
    public void onDetach() {
        progress = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Unregistered before the superclass pause, mirroring onResume, which registers after the
        // superclass call.
        EventBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(this);
    }

    /**
     * Delivered on the main thread, and sticky, so the latest event arrives when onResume
     * registers. Events for other threads are ignored. Only the member list is refreshed, not the
     * remove permission or the add button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onThreadMembersUpdatedEvent(MembersUpdatedEvent event) {
        if (!TextUtils.equals(event.thread.getId(), threadId)) {
            return;
        }
        membersAdapter.setMembers(event.thread.getMembers());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar((Toolbar) binding.toolbar.s());
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.conversation_members));

        binding.addMembersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the fragment's arguments, including threadId, and adds the current member
                // ids under "members" for the add screen.
                Bundle bundle = new Bundle(getArguments());
                bundle.putStringArrayList("members",
                        BaymaxUtils.getIds(membersAdapter.getMembers()));
                startActivity(IntentFactory.addConversationMembers(getContext(), bundle));
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.membersList.setLayoutManager(layoutManager);
        binding.membersList.setAdapter(membersAdapter);

        // Covers the case where the fetch finished before the view existed, when the earlier
        // bindThread call returned on a null binding.
        bindThread();
    }
}
