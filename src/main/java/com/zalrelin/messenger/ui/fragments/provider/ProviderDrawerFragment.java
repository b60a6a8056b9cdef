/*
 * Builds the provider navigation drawer as a RecyclerView backed by one DelegateAdapter that mixes
 * three row types: an organization header (type 0), one row per saved thread query of the current
 * provider organization (type 1) and a settings row (type 3). The rows are rebuilt from the
 * session organization when the view is created and on each MeUpdatedEvent. Selecting a query row
 * stores its id in selectedQueryId, posts a SavedThreadQuerySelectedEvent and opens the drawer;
 * that id survives recreation through the saved instance state. The fragment also handles external
 * query openings and re-select requests from the event bus, and turns a stored or referral invite
 * token into an invite screen.
 */
package com.zalrelin.messenger.ui.fragments.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.core.events.MeUpdatedEvent;
import com.zalrelin.messenger.core.events.OpenThreadQueryEvent;
import com.zalrelin.messenger.core.events.SavedThreadQuerySelectedEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.AssociateAttributionInput;
import com.zalrelin.messenger.communication.network.responses.AssociateAttributionPayload;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.SavedThreadQuery;
import com.zalrelin.messenger.databinding.OrganizationItemBinding;
import com.zalrelin.messenger.databinding.ProviderDrawerBinding;
import com.zalrelin.messenger.databinding.SavedQueryItemBinding;
import com.zalrelin.messenger.databinding.SettingsItemBinding;
import com.zalrelin.messenger.ui.MainActivity;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import com.zalrelin.messenger.ui.helper.DelegateAdapter;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.BranchUtils;
import com.zalrelin.messenger.utils.InviteTokenStore;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;

import androidx.core.content.ContextCompat;
import e.h.n.s;

import io.branch.referral.BranchError;
import h.a.b.b.g_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderDrawerFragment extends NetworkFragment {

    /**
     * Carries no data; on receipt, selectCurrent re-applies the currently selected saved query.
     */
    public static class SelectCurrentEvent {
    }

    /**
     * Header row holding the organization. Its type 0 must match the delegate registered for 0 in
     * onCreate.
     */
    private static class OrganizationItem implements DelegateAdapter.AdapterItem {

        private OrganizationItem(Organization organization) {
            this.organization = organization;
        }

        @Override
        public int getType() {
            return 0;
        }

        private final Organization organization;
    }

    private class OrganizationViewHolder extends RecyclerView.ViewHolder {

        public OrganizationViewHolder(OrganizationItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        private final OrganizationItemBinding binding;
    }

    private class OrganizationAdapter extends DelegateAdapter.DelegateItemBinder<OrganizationItem, OrganizationViewHolder> {

        public OrganizationAdapter(Context context, int type) {
            super(context, type);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new OrganizationViewHolder(
                    OrganizationItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        /**
         * Every organization header is bound highlighted, with no selection check.
         */
        @Override
        public void bindViewHolder(OrganizationItem item, OrganizationViewHolder viewHolder) {
            viewHolder.binding.setOrganization(item.organization);
            viewHolder.binding.setHighlighted(true);
            viewHolder.binding.l();
        }
    }

    /**
     * Saved query row; type 1 pairs it with SavedQueryAdapter.
     */
    private static class SavedQueryItem implements DelegateAdapter.AdapterItem {

        private SavedQueryItem(SavedThreadQuery query) {
            this.query = query;
        }

        @Override
        public int getType() {
            return 1;
        }

        private final SavedThreadQuery query;
    }

    private class SavedQueryViewHolder extends RecyclerView.ViewHolder {

        public SavedQueryViewHolder(SavedQueryItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            itemView.setOnClickListener(clickListener);
        }

        private final SavedQueryItemBinding binding;

        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while a row is being removed or before
                // layout catches up, so such taps are ignored.
                final int collectionPosition = getAdapterPosition();
                if (collectionPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                final DelegateAdapter.AdapterItem adapterItem = adapter.getItem(collectionPosition);
                if (adapterItem instanceof SavedQueryItem) {
                    final SavedThreadQuery query = ((SavedQueryItem) adapterItem).query;
                    // selectQuery runs first so that selectedQueryId already holds the new id when
                    // the rows are rebound.
                    selectQuery(query);

                    // selectedPosition still points to the previously selected row here, because
                    // it changes only when a selected row is bound. That row is refreshed to drop
                    // its highlight, and the tapped row is refreshed unless it is the same one.
                    // For example, with row 2 selected, a tap on 4 refreshes 2 and 4, while a tap
                    // on 2 refreshes 2 once.
                    if (selectedPosition != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(selectedPosition);
                    }

                    if (selectedPosition != collectionPosition) {
                        adapter.notifyItemChanged(collectionPosition);
                    }
                }
            }
        };
    }

    private class SavedQueryAdapter extends DelegateAdapter.DelegateItemBinder<SavedQueryItem, SavedQueryViewHolder> {

        public SavedQueryAdapter(Context context, int type) {
            super(context, type);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new SavedQueryViewHolder(
                    SavedQueryItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public void bindViewHolder(SavedQueryItem item, SavedQueryViewHolder viewHolder) {
            viewHolder.binding.setQuery(item.query);

            // Selection is matched by id, not position, so it survives list rebuilds. The bound
            // position is recorded for later taps and for selectCurrent.
            final boolean selected = TextUtils.equals(selectedQueryId, item.query.id);
            viewHolder.itemView.setActivated(selected);
            viewHolder.binding.setSelected(selected);
            if (selected) {
                selectedPosition = viewHolder.getAdapterPosition();
            }

            viewHolder.binding.l();
        }
    }

    /**
     * Settings row whose action runs on tap. Type 3 is also the view type whose recycled pool is
     * capped at one in onViewCreated.
     */
    private static class SettingsItem implements DelegateAdapter.AdapterItem {

        private SettingsItem(int titleRes,
                             int iconRes,
                             Runnable action) {

            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.action = action;
        }

        @Override
        public int getType() {
            return 3;
        }

        private final int titleRes;
        private final int iconRes;
        private final Runnable action;
    }

    private class SettingsViewHolder extends RecyclerView.ViewHolder {

        public SettingsViewHolder(SettingsItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            itemView.setOnClickListener(clickListener);
        }

        private final SettingsItemBinding binding;

        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int collectionPosition = getAdapterPosition();
                if (collectionPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                final DelegateAdapter.AdapterItem adapterItem = adapter.getItem(collectionPosition);
                if (adapterItem instanceof SettingsItem) {
                    final Runnable action = ((SettingsItem) adapterItem).action;
                    // A settings item built with a null action makes its row inert.
                    if (action != null) {
                        action.run();
                    }
                }
            }
        };
    }

    private class SettingsAdapter extends DelegateAdapter.DelegateItemBinder<SettingsItem, SettingsViewHolder> {

        public SettingsAdapter(Context context, int type) {
            super(context, type);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new SettingsViewHolder(
                    SettingsItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public void bindViewHolder(SettingsItem item, SettingsViewHolder viewHolder) {
            // The icon goes into the left compound-drawable slot of the label at its intrinsic
            // size.
            viewHolder.binding.label.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(getContext(), item.iconRes), null, null, null);

            viewHolder.binding.setText(ProviderDrawerFragment.this.getString(item.titleRes));

            viewHolder.binding.l();
        }
    }

    private ProviderDrawerBinding binding;
    /**
     * Created in onCreate, so it outlives the view and keeps its items when the view is recreated.
     */
    private DelegateAdapter adapter;
    private String selectedQueryId;
    /**
     * Adapter position of the last bound selected row, or NO_POSITION until a selected row has
     * been bound.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Last invite token acted on from a referral. If the same token arrives again, no second
     * invite screen starts.
     */
    private String branchToken;

    /**
     * Opens the drawer only when the host is MainActivity; under any other activity nothing
     * happens.
     */
    private void openNavigationDrawer() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getDrawer().setOpen(true);
        }
    }

    @Override
    protected boolean shouldInitBranch() {
        // A stored invite token is handled when the view is created instead
        return InviteTokenStore.get() == null;
    }

    @Override
    protected g_2 getBranchReferralInitListener() {
        return new g_2() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError branchReferralResult) {
                // Invalid referrals are ignored. A referral without an invite token is sent to
                // associateAttribution with its referring params, where failures are only logged.
                // A referral with a new token opens the invite screen.
                if (!BranchUtils.isValidReferral(referringParams)) {
                    return;
                }

                // Without an invite token the referral is only attributed to the account
                final String inviteToken = referringParams.optString("invite_token");
                if (TextUtils.isEmpty(inviteToken)) {
                    final AssociateAttributionInput input = new AssociateAttributionInput(referringParams);
                    Api.getService().associateAttribution(input).enqueue(new Callback<AssociateAttributionPayload>() {
                        @Override
                        public void onFailure(Call<AssociateAttributionPayload> call, Throwable t) {
                            timber.log.Timber.e(t, ">>>");
                        }

                        @Override
                        public void onResponse(Call<AssociateAttributionPayload> call, Response<AssociateAttributionPayload> response) {
                            if (!ResponseUtils.isResponseSuccessful(response)) {
                                timber.log.Timber.e("Error calling associateAttribution (ProviderDrawerFragment): %s", ResponseUtils.getError(response));
                            }
                        }
                    });
                } else {
                    if (!TextUtils.equals(inviteToken, branchToken)) {
                        branchToken = inviteToken;
                        startActivity(IntentFactory.createInviteIntent(getContext(), branchToken));
                    }
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The type numbers 0, 1 and 3 given here must equal each item class's getType; an item
        // whose type has no delegate here cannot be bound.
        adapter = new DelegateAdapter();
        adapter.addDelegate(new OrganizationAdapter(getContext(), 0));
        adapter.addDelegate(new SavedQueryAdapter(getContext(), 1));
        adapter.addDelegate(new SettingsAdapter(getContext(), 3));

        // Only the selected id is restored; selectedPosition is recomputed when the matching row
        // is bound.
        if (savedInstanceState != null) {
            selectedQueryId = savedInstanceState.getString("selectedQueryId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProviderDrawerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onViewCreated, so bus events are handled only while the view
        // exists.
        EventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeUpdated(MeUpdatedEvent event) {
        // Looks up the current session organization in the refreshed account. updateOrganization
        // ignores it unless it is a provider organization with saved queries.
        final Organization organization = BaymaxUtils.findOrganization(Session.getOrganizationId(), event.me.account.getOrganizations());
        updateOrganization(organization);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("selectedQueryId", selectedQueryId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBus.register(this);

        // A stored invite token is consumed here: the invite screen opens and the token is cleared
        // so it fires once. shouldInitBranch checks the same store.
        if (InviteTokenStore.get() != null) {
            final String token = InviteTokenStore.get();

            startActivity(IntentFactory.createInviteIntent(getContext(), token));
            InviteTokenStore.clear();
        }

        // Items are set before the adapter is attached. Because the adapter dates from onCreate,
        // this also refreshes the rows after the view is recreated.
        updateOrganization(Session.getOrganization(Session.getOrganizationId()));

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);
        binding.list.addItemDecoration(createDividerDecoration());
        // Keeps at most one recycled settings-row view (type 3); each build adds exactly one
        // settings row.
        binding.list.getRecycledViewPool().setMaxRecycledViews(3, 1);
    }

    /**
     * getItemOffsets reserves divider height under every row, but dividers are drawn only below
     * the settings row and below the row directly above it.
     */
    private RecyclerView.ItemDecoration createDividerDecoration() {
        return new RecyclerView.ItemDecoration() {

            final Rect bounds = new Rect();
            final Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.provider_drawer_divider);

            // bottom is the decorated bottom, margins included, plus the rounded value of
            // s.G(child), and the divider extends its intrinsic height upward. For example,
            // bounds.bottom 200, a value of 0 and a 2px divider give top 198 and bottom 200.
            private void drawDivider(Canvas c, RecyclerView parent, int left, int right, View child) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                final int bottom = bounds.bottom + Math.round(s.G(child));
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Reserve room for a divider below every row
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            }

            @Override
            public void g(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.g(c, parent, state);

                c.save();

                final int left = 0;
                final int right = parent.getWidth();
                final int childCount = parent.getChildCount();

                // Only attached children are visited, so the row-above check compares on-screen
                // neighbours. If settings is the first visible child, the row above it is off
                // screen and gets no divider.
                for (int i = 0; i < childCount; ++i) {
                    final View child = parent.getChildAt(i);

                    // If this view is the settings view, then draw the divider below it.
                    if (parent.getChildViewHolder(child) instanceof SettingsViewHolder) {
                        drawDivider(c, parent, left, right, child);
                    } else {
                        // If the next view is a settings view, then draw the divider for this view
                        // so it's above the settings one.
                        final int nextPosition = i + 1;
                        if (nextPosition < childCount && parent.getChildViewHolder(parent.getChildAt(nextPosition)) instanceof SettingsViewHolder) {
                            drawDivider(c, parent, left, right, child);
                        }
                    }
                }

                c.restore();
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCommandExecuted(OpenThreadQueryEvent event) {
        // An opening of the already selected id is ignored. Otherwise every row is rebound so the
        // old and new rows update their highlight; no SavedThreadQuerySelectedEvent is posted
        // here.
        if (!TextUtils.equals(selectedQueryId, event.query.id)) {
            selectedQueryId = event.query.id;
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCurrent(SelectCurrentEvent event) {
        // Returns when no selected row has been bound yet, or when the stored position lies past
        // the end after the list shrank.
        if (selectedPosition == RecyclerView.NO_POSITION) {
            return;
        }

        if (adapter == null || selectedPosition >= adapter.getItemCount()) {
            return;
        }

        final DelegateAdapter.AdapterItem adapterItem = adapter.getItem(selectedPosition);
        if (!(adapterItem instanceof SavedQueryItem)) {
            return;
        }

        // forceDeselect=true re-posts SavedThreadQuerySelectedEvent even when this query is
        // already selected.
        applyQuery(((SavedQueryItem) adapterItem).query, true);
    }

    private void applyQuery(SavedThreadQuery query, boolean forceDeselect) {
        // For example, with "a" selected, a tap on "a" posts nothing but still opens the drawer,
        // while a tap on "b" stores b and posts.
        if (forceDeselect || !TextUtils.equals(selectedQueryId, query.id)) {
            selectedQueryId = query.id;
            EventBus.post(new SavedThreadQuerySelectedEvent(query));
        }

        openNavigationDrawer();
    }

    private void selectQuery(SavedThreadQuery query) {
        applyQuery(query, false);
    }

    private void updateOrganization(Organization organization) {
        // Non-provider organizations and providers without saved queries leave the current items
        // untouched.
        if (!(organization instanceof ProviderOrganization)) {
            return;
        }

        final ProviderOrganization providerOrganization = (ProviderOrganization) organization;
        final List<SavedThreadQuery> savedQueries = providerOrganization.savedThreadQueries;
        if (CollectionUtils.isEmpty(savedQueries)) {
            return;
        }

        final List<DelegateAdapter.AdapterItem> items = new ArrayList<>();
        // The header uses the session's instance of the organization, looked up by id, not the one
        // passed in.
        items.add(new OrganizationItem(Session.getOrganization(providerOrganization.id)));

        for (SavedThreadQuery query : savedQueries) {
            items.add(new SavedQueryItem(query));
        }

        final Runnable areasAction = new Runnable() {
            @Override
            public void run() {
                final Intent intent = IntentFactory.createSettingsIntent(getContext());
                startActivity(intent);
            }
        };

        items.add(new SettingsItem(R.string.settings, R.drawable.ic_settings, areasAction));

        adapter.setItems(items);

        // On the first build with nothing selected, the first saved query is selected
        // automatically, which posts the event and opens the drawer.
        if (TextUtils.isEmpty(selectedQueryId)) {
            selectQuery(savedQueries.get(0));
        }
    }
}
