/*
 * Lets the user pick members of the current organization and a title, then creates a team thread
 * from them. onCreate builds the EntityAdapter and starts fetching the organization's entities at
 * once, so the response may arrive before or after the view exists. To cover both cases,
 * populateEntities runs from both the callback and onViewCreated, and it fills the list only once
 * both binding and organization are set. Selection lives in the adapter, keyed by entity id, and
 * each change invalidates the options menu so the Done item's enabled state follows the selection
 * count. Done, or a Go/Send/Next key on the title field, sends the create request; success opens
 * the new thread and finishes the host activity.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.CreateTeamThreadInput;
import com.zalrelin.messenger.communication.network.responses.CreateTeamThreadPayload;
import com.zalrelin.messenger.communication.network.responses.EntitiesPayload;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.Organization;
import app.events.ThreadCreatedEvent;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.DimensionUtils;

import app.binding.ItemMemberBinding;
import app.binding.NewTeamThreadBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewTeamThreadFragment extends NetworkFragment {
    private EntityAdapter adapter;
    private NewTeamThreadBinding binding;
    private Organization organization;

    /**
     * Holds the sorted entity list shown in the RecyclerView and, separately, the selected
     * entities keyed by id. Because selection is looked up by id, it survives a later setEntities
     * call, and an entity is held at most once.
     */
    private class EntityAdapter extends RecyclerView.Adapter<EntityViewHolder> {
        private List<Entity> entities = new ArrayList();
        private final LayoutInflater inflater;
        private ArrayMap<String, Entity> selectedEntities = new ArrayMap<>();

        public Entity getEntity(int index) {
            return this.entities.get(index);
        }

        public int getSelectedCount() {
            return this.selectedEntities.size();
        }

        @Override
        public int getItemCount() {
            return this.entities.size();
        }

        public List<Entity> getSelectedEntities() {
            // Returns a new list built from the map values, so callers can't change the selection
            // through it. Its order comes from the ArrayMap and need not match the sorted display
            // list.
            return new ArrayList(this.selectedEntities.values());
        }

        public boolean isSelected(Entity entity) {
            return this.selectedEntities.containsKey(entity.id);
        }

        @Override
        public void onBindViewHolder(EntityViewHolder holder, int position) {
            holder.bind(this.entities.get(position));
        }

        @Override
        public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EntityViewHolder(this, ItemMemberBinding.inflate(this.inflater, parent, false));
        }

        /**
         * Adding an id that is already present just replaces the stored entity. The menu is
         * invalidated so onPrepareOptionsMenu re-evaluates whether Done is enabled; getActivity()
         * is null once the fragment is detached.
         */
        public void selectEntity(Entity entity) {
            this.selectedEntities.put(entity.id, entity);
            if (NewTeamThreadFragment.this.getActivity() != null) {
                NewTeamThreadFragment.this.getActivity().supportInvalidateOptionsMenu();
            }
        }

        /**
         * Removing an id that isn't in the map leaves it unchanged; the menu refresh runs either
         * way.
         */
        public void deselectEntity(Entity entity) {
            this.selectedEntities.remove(entity.id);
            if (NewTeamThreadFragment.this.getActivity() != null) {
                NewTeamThreadFragment.this.getActivity().supportInvalidateOptionsMenu();
            }
        }

        private EntityAdapter(LayoutInflater inflater2) {
            this.inflater = inflater2;
        }

        /**
         * Copies the incoming list so sorting never reorders the organization's own list, then
         * sorts by display name ignoring case. For example, "bob", "Alice", "carl" become "Alice",
         * "bob", "carl". Positions used by click handling refer to this sorted copy.
         */
        public void setEntities(List<Entity> entities2) {
            this.entities = new ArrayList(entities2);
            Collections.sort(this.entities, new Comparator<Entity>() {
                @Override
                public int compare(Entity o1, Entity o2) {
                    return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
                }
            });
            notifyDataSetChanged();
        }
    }

    private static class EntityViewHolder extends RecyclerView.ViewHolder {
        final EntityAdapter adapter;
        final ItemMemberBinding binding;
        /**
         * Toggles selection for the clicked row. The current selected flag is read from the row's
         * binding, and the adapter state is updated to match. notifyItemChanged then rebinds the
         * row through bind, so the view is redrawn from adapter state.
         */
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equals -1 (RecyclerView.NO_POSITION) while the holder has no valid position, for
                // example during a removal, so the click is ignored then.
                int position = EntityViewHolder.this.getAdapterPosition();
                if (position != -1) {
                    ItemMemberBinding binding = (ItemMemberBinding) DataBindingUtil.bind(v);
                    Entity entity = EntityViewHolder.this.adapter.getEntity(position);
                    if (binding.getSelected()) {
                        EntityViewHolder.this.adapter.deselectEntity(entity);
                        binding.setSelected(false);
                    } else {
                        EntityViewHolder.this.adapter.selectEntity(entity);
                        binding.setSelected(true);
                    }
                    EntityViewHolder.this.adapter.notifyItemChanged(position);
                }
            }
        };

        public EntityViewHolder(EntityAdapter adapter2, ItemMemberBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
            this.adapter = adapter2;
            binding2.getRoot().setOnClickListener(this.clickListener);
        }

        /**
         * Selection is read from the adapter rather than kept in the holder, because recycled
         * holders are reused for other entities. executePendingBindings applies the values now
         * instead of on the next frame.
         */
        public void bind(Entity entity) {
            this.binding.setEntity(entity);
            this.binding.setSelected(this.adapter.isSelected(entity));
            this.binding.executePendingBindings();
        }
    }

    private void showContent() {
        NewTeamThreadBinding newTeamThreadBinding = this.binding;
        // Network callbacks can arrive before onCreateView, while binding is still null.
        if (newTeamThreadBinding != null) {
            DimensionUtils.setVisibilityIfChanged(newTeamThreadBinding.content, View.VISIBLE);
            DimensionUtils.setVisibilityIfChanged(this.binding.progress, View.GONE);
        }
    }

    /**
     * Passes the raw values of View.GONE (8) and View.VISIBLE (0), the reverse of showContent, and
     * checks binding for the same reason.
     */
    private void showLoading() {
        NewTeamThreadBinding newTeamThreadBinding = this.binding;
        if (newTeamThreadBinding != null) {
            DimensionUtils.setVisibilityIfChanged(newTeamThreadBinding.content, 8);
            DimensionUtils.setVisibilityIfChanged(this.binding.progress, 0);
        }
    }

    /**
     * Needs both the view and the fetched organization. It is called from the fetch callback and
     * from onViewCreated, so whichever happens last fills the list.
     */
    private void populateEntities() {
        if (this.binding != null && this.organization != null) {
            this.adapter.setEntities(this.organization.entities);
        }
    }

    /**
     * Does nothing when nothing is selected. This matters for the title field's keyboard action,
     * which is not gated by the Done item. Member ids come from the selection, the title is
     * trimmed, and the organization id comes from Session. The loading view hides the list until
     * either callback restores it.
     */
    private void createTeamThread() {
        List<Entity> selectedEntities = this.adapter.getSelectedEntities();
        if (!CollectionUtils.isEmpty(selectedEntities)) {
            ArrayList<String> entityIds = new ArrayList<>();
            for (Entity entity : selectedEntities) {
                entityIds.add(entity.id);
            }
            showLoading();
            CreateTeamThreadInput createTeamThreadInput = new CreateTeamThreadInput.CreateTeamThreadInputBuilder().setOrganizationID(Session.getOrganizationId()).setTitle(this.binding.title.getText().toString().trim()).setMemberEntityIDs(entityIds).createCreateTeamThreadInput();
            trackRequest(Api.getService().createTeamThread(createTeamThreadInput), new Callback<CreateTeamThreadPayload>() {
                @Override
                public void onResponse(Call<CreateTeamThreadPayload> call, Response<CreateTeamThreadPayload> response) {
                    NewTeamThreadFragment.this.showContent();
                    NewTeamThreadFragment.this.handleCreateThreadResponse(response);
                }

                @Override
                public void onFailure(Call<CreateTeamThreadPayload> call, Throwable t) {
                    NewTeamThreadFragment.this.showContent();
                    BaymaxUtils.showThrowable(NewTeamThreadFragment.this, t);
                }
            });
        }
    }

    /**
     * On a successful response, opens the new thread with its title and id plus the payload's
     * success flag. It then finishes the host activity, so back does not return to this screen,
     * and posts ThreadCreatedEvent for other listeners. Any other response shows the error
     * extracted by ResponseUtils.
     */
    private void handleCreateThreadResponse(Response<CreateTeamThreadPayload> response) {
        if (ResponseUtils.isResponseSuccessful(response)) {
            boolean success = response.body().isSuccess();
            com.zalrelin.messenger.communication.network.responses.Thread thread = response.body().data.createTeamThread.thread;
            startActivity(IntentFactory.newThreadIntent(getContext(), thread.getTitle(), Session.getOrganizationId(), thread.id, success));
            getActivity().finish();
            EventBus.post(new ThreadCreatedEvent());
            return;
        }
        BaymaxUtils.showError(this, ResponseUtils.getError(response));
    }

    /**
     * Runs from onCreate, before the view exists, so showLoading may do nothing then. The response
     * stores organization for populateEntities.
     */
    private void fetchEntities() {
        showLoading();
        trackRequest(Api.getService().entities(Session.getOrganizationId()), new Callback<EntitiesPayload>() {
            @Override
            public void onResponse(Call<EntitiesPayload> call, Response<EntitiesPayload> response) {
                NewTeamThreadFragment.this.showContent();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    NewTeamThreadFragment.this.organization = response.body().data.organization;
                    NewTeamThreadFragment.this.populateEntities();
                    return;
                }
                BaymaxUtils.showError(NewTeamThreadFragment.this, ResponseUtils.getError(response));
            }

            @Override
            public void onFailure(Call<EntitiesPayload> call, Throwable t) {
                NewTeamThreadFragment.this.showContent();
                BaymaxUtils.showThrowable(NewTeamThreadFragment.this, t);
            }
        });
    }

    /**
     * The adapter is created here rather than in onCreateView, so it outlives view recreation and
     * keeps the selection; the fetch starts right away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adapter = new EntityAdapter(LayoutInflater.from(getContext()));
        setHasOptionsMenu(true);
        fetchEntities();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.done, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = NewTeamThreadBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.done) {
            return super.onOptionsItemSelected(item);
        }
        createTeamThread();
        return true;
    }

    /**
     * Done is enabled only when at least one entity is selected. selectEntity and deselectEntity
     * trigger this method through supportInvalidateOptionsMenu.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.done).setEnabled(this.adapter.getSelectedCount() > 0);
    }

    /**
     * Sets the toolbar as action bar, attaches the adapter, and fills it if the organization has
     * already arrived.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar((Toolbar) this.binding.toolbar.getRoot());
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.new_team_conversation));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        populateEntities();
        this.binding.title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A soft keyboard passes a null event, while a hardware key sends down and up
                // events. Accepting only null or ACTION_DOWN runs the create request once per
                // press. Returning false leaves the default editor handling in place.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT)) {
                    NewTeamThreadFragment.this.createTeamThread();
                    KeyboardUtils.hideKeyboard(NewTeamThreadFragment.this.binding.title);
                }
                return false;
            }
        });
    }
}
