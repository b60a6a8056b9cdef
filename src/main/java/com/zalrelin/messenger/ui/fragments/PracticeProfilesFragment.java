/*
 * One page of a node flow that lists practices near a location and, after the user confirms one in
 * the profile sheet, links that practice's code as an invite. onViewCreated registers on the
 * EventBus, calls goPrevious and starts FetchAddressIntentService with the flow's location. The
 * service replies through LocationResultReceiver, which stores the location and address and runs
 * the practice-profiles GraphQL query. The results fill the adapter; an empty list opens the
 * no-practices screen and finishes the activity. Tapping a row opens or updates
 * PracticeProfileFragment and remembers the practice, and the sticky ActivityResultEvent with code
 * 100 then starts associateInvite2 with that practice's code.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.AssociateInviteInput;
import com.zalrelin.messenger.communication.network.responses.AssociateInvitePayload;
import com.zalrelin.messenger.domain.apollo.type.InviteType;
import com.zalrelin.messenger.core.events.ActivityResultEvent;
import com.zalrelin.messenger.databinding.PracticeProfileItemBinding;
import com.zalrelin.messenger.databinding.PracticeProfilesFragmentBinding;
import com.zalrelin.messenger.graphql.query.mutationInput.GeoLocation;
import com.zalrelin.messenger.graphql.query.PracticeProfilesQuery;
import com.zalrelin.messenger.ui.helper.DelegateAdapter;
import com.zalrelin.messenger.ui.helper.FetchAddressIntentService;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;

import f.c.a.i.k_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeProfilesFragment extends NodeFlowFragment.NodeFlowPageFragment {

    /**
     * Main-looper handler passed with the GraphQL callback in fetchPractices.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private PracticeProfilesFragmentBinding binding;
    private DelegateAdapter adapter;
    /**
     * Sent to the address service in startAddressLookup, so the service's reply reaches
     * onReceiveResult.
     */
    private LocationResultReceiver locationReceiver;
    private List<PracticeProfilesQuery.PracticeProfile> practiceProfiles;
    /**
     * Location and address from the last lookup, passed on to the no-practices screen.
     */
    private LocationAddress locationResult;
    /**
     * Practice last tapped. It waits for the confirming event, is written into the saved state and
     * is cleared once association starts.
     */
    private PracticeProfilesQuery.PracticeProfile pendingPractice;

    private class LocationResultReceiver extends ResultReceiver {
        public LocationResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * The keys must match what FetchAddressIntentService puts in its result. Location must be
         * non-null, because fetchPractices reads its coordinates.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            String address = resultData.getString("RESULT_DATA_KEY");
            Location location = (Location) resultData.getParcelable("LOCATION_DATA_EXTRA");
            locationResult = new LocationAddress(location, address);

            fetchPractices(location, address);
        }
    }

    private static class PracticeProfileItem implements DelegateAdapter.AdapterItem {

        private final PracticeProfilesQuery.PracticeProfile practice;

        private PracticeProfileItem(PracticeProfilesQuery.PracticeProfile practice) {
            this.practice = practice;
        }

        @Override
        public int getType() {
            // The 1 here must equal the type given to PracticeProfileAdapter in onCreate, so that
            // the delegate binds these items.
            return 1;
        }
    }

    private class PracticeProfileViewHolder extends RecyclerView.ViewHolder {

        private final PracticeProfileItemBinding binding;

        public PracticeProfileViewHolder(PracticeProfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // The position is NO_POSITION while the adapter is updating, and such a tap is
                    // ignored.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PracticeProfileItem item = (PracticeProfileItem) adapter.getItem(pos);
                    PracticeProfilesQuery.PracticeProfile practice = item.practice;

                    // Reuses a tagged sheet if one exists; otherwise it adds a new one to
                    // R.id.content in the parent's child manager.
                    FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
                    if (!PracticeProfileFragment.showExistingFragment(fragmentManager, practice.practiceCode(), practice.title())) {
                        PracticeProfileFragment.showProfileFragment(fragmentManager,
                                R.id.content, practice.practiceCode(), practice.title());
                    }
                    // Set on every tap, so only the most recently tapped practice is confirmed
                    // later.
                    pendingPractice = item.practice;
                }
            });
        }
    }

    private class PracticeProfileAdapter extends DelegateAdapter.DelegateItemBinder<PracticeProfileItem, PracticeProfileViewHolder> {

        public PracticeProfileAdapter(Context context, int type) {
            super(context, type);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            return new PracticeProfileViewHolder(
                    PracticeProfileItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public void bindViewHolder(PracticeProfileItem item, PracticeProfileViewHolder holder) {
            PracticeProfilesQuery.PracticeProfile practice = item.practice;
            holder.binding.setIconUrl(practice.iconURL());
            holder.binding.setTitle(practice.title());
            holder.binding.setSubtitle(practice.subtitle());
            holder.binding.l();
        }
    }

    /**
     * If the flow already holds this same invite_code, the method navigates on without a request;
     * for example, choosing the same practice twice after it succeeded once. Otherwise goPrevious
     * runs before the request, and both callbacks call goNext. A COLLEAGUE invite only shows an
     * error and stores nothing. Success saves the invite, merges its bundle into the flow and
     * records invite_code before navigating. An unsuccessful response removes invite_code, so a
     * retry makes a new request.
     */
    private void associateInvite2(final String inviteCode) {
        String existingInvite = getFlowParam("invite_code");
        if (!TextUtils.isEmpty(existingInvite) && TextUtils.equals(existingInvite, inviteCode)) {
            navigateToSavedNode();
            return;
        }

        goPrevious();

        String clientId = getInviteClientId();
        final AssociateInviteInput input = new AssociateInviteInput(inviteCode, clientId);

        trackRequest(Api.getService().associateInvite(input), new Callback<AssociateInvitePayload>() {
            @Override
            public void onFailure(Call<AssociateInvitePayload> call, Throwable t) {
                goNext();
                BaymaxUtils.handleError(PracticeProfilesFragment.this, t);
            }

            @Override
            public void onResponse(Call<AssociateInvitePayload> call, Response<AssociateInvitePayload> response) {
                goNext();
                if (ResponseUtils.isSuccess(response)) {
                    AssociateInvitePayload.AssociateInvitePayloadResponse invite = response.body().data.associateInvite;
                    if (invite.inviteType == InviteType.COLLEAGUE) {
                        BaymaxUtils.showError(PracticeProfilesFragment.this, getString(R.string.provide_code_in_patient_error));
                        return;
                    }
                    BaymaxUtils.saveInvite(invite);
                    mergeFlowParams(NUXFragment.bundleFromInvite(invite));
                    putFlowParam("invite_code", inviteCode);
                    navigateToSavedNode();
                } else {
                    removeFlowParam("invite_code");
                    BaymaxUtils.showError(PracticeProfilesFragment.this, ResponseUtils.getErrorMessage(response));
                }
            }
        });
    }

    /**
     * Makes a new prefixed id on every call and overwrites accountInviteClientID in the flow
     * parameters with it.
     */
    public String getInviteClientId() {
        String clientId = BaymaxUtils.generatePrefixedId();
        getFlowParams().putString("accountInviteClientID", clientId);
        return clientId;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onActivityResult(ActivityResultEvent event) {
        EventBus.removeStickyEvent(event);
        if(event.requestCode == 100 && event.resultCode == Activity.RESULT_OK) {
            // An event with no tapped practice is dropped. The practice's title and icon go into
            // the flow before the association request.
            if (pendingPractice != null) {
                getFlowParams().putString("practice_title", pendingPractice.title());
                getFlowParams().putString("practice__icon_url", pendingPractice.iconURL());
                associateInvite2(pendingPractice.practiceCode());
                pendingPractice = null;
            }
        }
    }

    private void showPracticeList() {
        Activity activity = getActivity();
        // Runs only after the query has filled practiceProfiles while the view and activity still
        // exist.
        if (binding == null || practiceProfiles == null || activity == null) {
            return;
        }
        // No practices for this location: the flow hands over to the no-practices screen with the
        // lookup result and finishes this activity.
        if (CollectionUtils.isEmpty(practiceProfiles)) {
            startActivity(IntentFactory.createNoPracticesIntent(activity, locationResult));
            activity.finish();
            return;
        }

        List<DelegateAdapter.AdapterItem> items = new ArrayList<>();
        for(PracticeProfilesQuery.PracticeProfile practiceProfile : practiceProfiles) {
            items.add(new PracticeProfileItem(practiceProfile));
        }
        adapter.setItems(items);
    }

    /**
     * Builds the GeoLocation input from the fix's latitude, longitude and accuracy plus the
     * address string from the lookup.
     */
    private void fetchPractices(Location location, String locationString) {

        PracticeProfilesQuery.Builder queryBuilder = PracticeProfilesQuery.builder();
        GeoLocation.Builder geoBuilder = GeoLocation.builder();
        geoBuilder.latitude(location.getLatitude());
        geoBuilder.longitude(location.getLongitude());
        geoBuilder.accuracy(location.getAccuracy());
        geoBuilder.address(locationString);
        queryBuilder.location(geoBuilder.build());
        PracticeProfilesQuery query = queryBuilder.build();

        Api.getApolloClient().g(query).c(new f.c.a.b<PracticeProfilesQuery.Data>(new f.c.a.a.a_2<PracticeProfilesQuery.Data>() {

            @Override
            public void b(f.c.a.k.b e) {
                // goNext in each callback pairs with the goPrevious call in onViewCreated.
                goNext();
                BaymaxUtils.handleError(PracticeProfilesFragment.this, e);
            }

            @Override
            public void f(k_2<PracticeProfilesQuery.Data> response) {
                goNext();
                // Data is read only in this branch; null data leaves the list as it was. The other
                // branch turns the response's errors into a message.
                if (!response.f()) {
                    PracticeProfilesQuery.Data data = response.b();
                    if (data != null) {
                        PracticeProfilesFragment.this.practiceProfiles = data.practiceProfiles().profiles();
                        showPracticeList();
                    }
                } else {
                    BaymaxUtils.showError(PracticeProfilesFragment.this, ResponseUtils.getGraphQlErrorMessage(response.d()));
                }
            }
        }, handler));
    }

    /**
     * Reads the same six keys that writePractice stores.
     */
    private static PracticeProfilesQuery.PracticeProfile readPractice(Bundle outState) {
        return new PracticeProfilesQuery.PracticeProfile(
                outState.getString("__typename"),
                outState.getString("iconURL"),
                outState.getString("practiceCode"),
                outState.getString("profileURL"),
                outState.getString("subtitle"),
                outState.getString("title")
        );
    }

    /**
     * The service needs both the receiver and the location. getContext must be non-null, because
     * startService is called on it.
     */
    private void startAddressLookup(Location location) {
        Context context = getContext();
        Intent intent = new Intent(context, FetchAddressIntentService.class);
        intent.putExtra("RECEIVER", locationReceiver);
        intent.putExtra("LOCATION_DATA_EXTRA", location);
        context.startService(intent);
    }

    /**
     * Stores each field under its own key so that readPractice can rebuild the object.
     */
    private static void writePractice(Bundle outState, PracticeProfilesQuery.PracticeProfile practice) {
        outState.putString("__typename", practice.__typename());
        outState.putString("iconURL", practice.iconURL());
        outState.putString("practiceCode", practice.practiceCode());
        outState.putString("profileURL", practice.profileURL());
        outState.putString("subtitle", practice.subtitle());
        outState.putString("title", practice.title());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pendingPractice = readPractice(savedInstanceState);
        }
        // The receiver's Handler is built on the thread that runs onCreate, which is where
        // onReceiveResult is delivered.
        locationReceiver = new LocationResultReceiver(new Handler());
        adapter = new DelegateAdapter();
        // Registers the binder for type 1, the type that PracticeProfileItem reports.
        adapter.addDelegate(new PracticeProfileAdapter(getContext(), 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PracticeProfilesFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events only arrive while the view
        // exists.
        EventBus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a practice still waiting for confirmation is saved.
        if (pendingPractice != null) {
            writePractice(outState, pendingPractice);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);
        setToolbarTitle(getString(R.string.find_a_doctor));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        EventBus.register(this);

        // Starts the chain lookup → onReceiveResult → fetchPractices, which ends in goNext. The
        // flow must hold a location under the key location.
        goPrevious();
        startAddressLookup((Location) getFlowParams().getParcelable("location"));
    }
}
