/*
 * Lets the user pick organization members to add to one thread. onCreate reads the thread id and a
 * "members" id list from the arguments, then requests the organization's entities. Once both the
 * view and the response exist, applyMembers shows those entities after passing them through
 * BaymaxUtils.filterEntities with the id list. Tapping a row toggles it in a selection keyed by
 * entity id, and each change refreshes the options menu so Done is enabled only while something is
 * selected. Done opens a confirmation dialog whose add button sends the selected ids in one update
 * request and closes the screen on success.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.core.events.MembersUpdatedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.UpdateThreadInput;
import com.zalrelin.messenger.communication.network.responses.EntitiesPayload;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.UpdateThreadPayload;
import com.zalrelin.messenger.databinding.FragmentAddMembersBinding;
import com.zalrelin.messenger.databinding.ItemMemberBinding;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTeamMembersFragment extends NetworkFragment {
    /**
     * Confirmation dialog opened by Done. Saving goes through the parent fragment, and cancelling
     * finishes the whole activity rather than only dismissing the dialog.
     */
    public static class AddMembersDialogFragment extends SpruceAnalyticsDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final androidx.appcompat.app.c.a builder = new androidx.appcompat.app.c.a(getContext(), R.style.AppAlertDialogTheme);
            builder.r(R.string.add_members_title);
            builder.i(R.string.add_members_message);
            builder.o(R.string.add, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The dialog is shown through this screen's child fragment manager, so its
                    // parent is AddTeamMembersFragment. The instanceof check skips saving for any
                    // other parent.
                    Fragment fragment = getParentFragment();
                    if (fragment instanceof AddTeamMembersFragment) {
                        final AddTeamMembersFragment parentFragment = (AddTeamMembersFragment) fragment;
                        parentFragment.saveMembers();
                    }
                }
            });
            builder.k(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getActivity().finish();
                }
            });
            return builder.a();
        }
    }

    /**
     * members is the sorted list on screen. selectedMembers maps entity id to entity, so selecting
     * the same entity twice keeps one entry, and lookups go by id rather than by object identity.
     */
    private class MemberAdapter extends RecyclerView.Adapter<MemberViewHolder> {
        private final LayoutInflater inflater;
        private List<Entity> members = new ArrayList<>();
        private e.e.a<String, Entity> selectedMembers = new e.e.a<>();

        private MemberAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        public void addMember(Entity member) {
            selectedMembers.put(member.id, member);
            // Invalidating the menu reruns onPrepareOptionsMenu, which enables Done according to
            // the selected count. The null check covers a fragment that is no longer attached.
            if (getActivity() != null) {
                getActivity().supportInvalidateOptionsMenu();
            }
        }

        public Entity getMember(int position) {
            return members.get(position);
        }

        public int getSelectedCount() {
            return selectedMembers.size();
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        /**
         * Returns a new list, so callers can change it without affecting the selection.
         */
        public List<Entity> getSelectedMembers() {
            List<Entity> results = new ArrayList<>();
            results.addAll(selectedMembers.values());
            return results;
        }

        public boolean isSelected(Entity entity) {
            return selectedMembers.containsKey(entity.id);
        }

        @Override
        public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
            holder.bind(members.get(position));
        }

        @NonNull
        @Override
        public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ItemMemberBinding binding = ItemMemberBinding.inflate(inflater, parent, false);
            return new MemberViewHolder(this, binding);
        }

        public void removeMember(Entity member) {
            selectedMembers.remove(member.id);
            if (getActivity() != null) {
                getActivity().supportInvalidateOptionsMenu();
            }
        }

        /**
         * Stores the list and then sorts that same list in place, case-insensitively by
         * displayName, so the stored list ends up sorted.
         */
        public void setMembers(List<Entity> members) {
            this.members = members;
            Collections.sort(members, new Comparator<Entity>() {
                @Override
                public int compare(Entity entity, Entity t1) {
                    return entity.displayName.compareToIgnoreCase(t1.displayName);
                }
            });
            notifyDataSetChanged();
        }
    }

    private class MemberViewHolder extends RecyclerView.ViewHolder {
        private final MemberAdapter adapter;
        final ItemMemberBinding binding;
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means the holder has no current adapter position, for example during a layout
                // change, so the click is ignored.
                final int index = getAdapterPosition();
                if (index == -1) {
                    return;
                }

                final ItemMemberBinding binding = (ItemMemberBinding) androidx.databinding.f_2.a(v);
                // The entity is read from the current position rather than captured at bind time,
                // because holders are reused for other rows.
                final Entity entity = adapter.getMember(index);
                if (binding.getSelected()) {
                    adapter.removeMember(entity);
                    binding.setSelected(false);
                } else {
                    adapter.addMember(entity);
                    binding.setSelected(true);
                }

                // Only this row needs rebinding, since toggling does not change which members are
                // listed.
                adapter.notifyItemChanged(index);
            }
        };

        public MemberViewHolder(MemberAdapter adapter, ItemMemberBinding binding) {
            super(binding.s());
            this.binding = binding;
            this.adapter = adapter;
            binding.s().setOnClickListener(clickListener);
        }

        public void bind(Entity entity) {
            binding.setEntity(entity);
            binding.setSelected(adapter.isSelected(entity));
            binding.l();
        }
    }

    private FragmentAddMembersBinding binding;
    private MemberAdapter adapter;
    private ModalProgress.ModalProgressHelper progress;
    private Organization organization;
    /**
     * Entity ids passed in as "members" and handed, together with the organization's entities, to
     * BaymaxUtils.filterEntities.
     */
    private ArrayList<String> members;
    private String threadId;

    private void applyMembers() {
        // Called from onViewCreated and from the load callback; whichever call comes second, with
        // both the view and the data present, fills the list.
        if (binding == null || organization == null) {
            return;
        }

        adapter.setMembers(BaymaxUtils.filterEntities(organization.entities, members));
    }

    private void loadMembers() {
        progress.show();
        Call<EntitiesPayload> call = Api.getService().entities(Session.getOrganizationId());
        trackRequest(call, new Callback<EntitiesPayload>() {
            @Override
            public void onFailure(Call<EntitiesPayload> call, Throwable t) {
                progress.hide();
                BaymaxUtils.showThrowable(AddTeamMembersFragment.this, t);
            }

            @Override
            public void onResponse(Call<EntitiesPayload> call, Response<EntitiesPayload> response) {
                progress.hide();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    organization = response.body().data.organization;
                    applyMembers();
                } else {
                    BaymaxUtils.showError(AddTeamMembersFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    private void saveMembers() {
        progress.show();
        // Only additions are sent; a deselected row is simply left out of the request.
        List<Entity> entities = adapter.getSelectedMembers();
        List<String> ids = new ArrayList<>();
        for (Entity e : entities) {
            ids.add(e.id);
        }

        final UpdateThreadInput updateThreadInput = new UpdateThreadInput.UpdateThreadInputBuilder()
                .setThreadID(threadId)
                .setAddMemberEntityIDs(ids)
                .createUpdateThreadInput();

        Call<UpdateThreadPayload> call = Api.getService().updateThread(updateThreadInput);
        trackRequest(call, new Callback<UpdateThreadPayload>() {
            @Override
            public void onFailure(Call<UpdateThreadPayload> call, Throwable t) {
                progress.hide();
                BaymaxUtils.showThrowable(AddTeamMembersFragment.this, t);
            }

            @Override
            public void onResponse(Call<UpdateThreadPayload> call, Response<UpdateThreadPayload> response) {
                progress.hide();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    // Other screens learn of the change through this event before the activity
                    // closes.
                    EventBus.post(new MembersUpdatedEvent(response.body().data.updateThread.thread));

                    getActivity().finish();
                } else {
                    BaymaxUtils.showError(AddTeamMembersFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, which runs before onCreate, because loadMembers in onCreate shows
        // it straight away.
        progress = new ModalProgress.ModalProgressHelper(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MemberAdapter(LayoutInflater.from(getContext()));
        threadId = getArguments().getString("threadId");
        setHasOptionsMenu(true);

        members = getArguments().getStringArrayList("members");
        loadMembers();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.done, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddMembersBinding.inflate(inflater, container, false);
        return binding.s();
    }

    @Override
    public void onDetach() {
        progress = null;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            // Done never saves directly. It opens the confirmation dialog in the child fragment
            // manager, which the dialog's add button depends on to reach this fragment.
            new AddMembersDialogFragment().Z0(getChildFragmentManager(), "AddMembersDialogFragment");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem doneItem = menu.findItem(R.id.done);
        // Reruns after each selection change, through the menu invalidation in addMember and
        // removeMember.
        doneItem.setEnabled(adapter.getSelectedCount() > 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar((Toolbar) binding.toolbar.s());
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.add_members));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        applyMembers();
    }
}
