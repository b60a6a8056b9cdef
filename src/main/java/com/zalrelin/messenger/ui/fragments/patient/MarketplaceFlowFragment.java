/*
 * Runs the patient marketplace flow as a node flow whose first branch depends on location state,
 * and at the same time asks the server whether the marketplace is enabled. onCreate puts the
 * stand-alone argument into the flow params and, on first creation only, starts the flag query.
 * The query's reply stores the flag in showMarketplace and in the flow params. The practice
 * profile is requested both from that reply and from onViewCreated, but it appears only once the
 * flag is true. Back presses go first to a visible practice profile child, then to the base flow.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.api.query.MarketplaceFlagQuery;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.databinding.FragmentMarketplaceFlowBinding;
import com.zalrelin.messenger.ui.fragments.ConnectConfirmationFragment;
import com.zalrelin.messenger.ui.fragments.HowItWorks;
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import com.zalrelin.messenger.ui.fragments.PracticeProfileFragment;
import com.zalrelin.messenger.ui.fragments.PracticeProfilesFragment;
import com.zalrelin.messenger.ui.helper.NodeFlow;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.FlowNode;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.PermissionUtils;
import com.zalrelin.messenger.utils.ResponseUtils;

import f.c.a.i.k_2;

public class MarketplaceFlowFragment extends NodeFlowFragment {

    /**
     * Set in onAttachFragment once a PracticeProfileFragment child attaches and null until then,
     * which is why onBackPressed checks it before use.
     */
    private PracticeProfileFragment practiceProfileFragment;
    /**
     * Stays false until the flag query succeeds and reports an enabled marketplace; a reply with
     * null data also leaves it false.
     */
    private boolean showMarketplace;
    /**
     * Tied to the main looper and handed, together with the callback, to the wrapper that receives
     * the query result.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private NodeFlow.FlowPredicate coarseLocationPermissionCondition() {
        return new NodeFlow.FlowPredicate() {
            @Override
            public boolean test(Bundle context) {
                return PermissionUtils.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        };
    }

    private FlowNode howItWorksNode() {
        return NodeFlowFragment.createArgs(HowItWorks.class.getName(), "HowItWorks");
    }

    private NodeFlow.FlowPredicate hasLocationCondition() {
        return new NodeFlow.FlowPredicate() {
            @Override
            public boolean test(Bundle context) {
                // Only the presence of the key is checked, so a "location" entry mapped to null
                // still counts as having a location.
                return context.containsKey("location");
            }
        };
    }

    private FlowNode connectConfirmationNode() {
        return NodeFlowFragment.createArgs(ConnectConfirmationFragment.class.getName(), "ConnectConfirmationFragment");
    }

    private FlowNode practiceProfilesNode() {
        return NodeFlowFragment.createArgs(PracticeProfilesFragment.class.getName(), "PracticeProfilesFragment");
    }

    /**
     * Shared by both branches of the root flow. After the branch's top node it adds the
     * practice-profiles node, then the connect-confirmation node, then calls parent() twice.
     * createRootNode relies on the returned builder when it calls otherwise() and later build().
     */
    private NodeFlow.FlowBuilder.FlowBuilderAction nodeConfigurator = new NodeFlow.FlowBuilder.FlowBuilderAction() {

        @Override
        public NodeFlow.FlowBuilder apply(NodeFlow.FlowBuilder builder) {

            return builder.addNode(practiceProfilesNode())
                    .addNode(connectConfirmationNode())
                    .parent().parent();
        }
    };

    private void showPracticeProfile() {
        // Returns without doing anything until the flag reply has set showMarketplace, so the call
        // from onViewCreated before the reply arrives does nothing and the later call from the
        // reply shows the profile.
        if (showMarketplace) {
            PracticeProfileFragment.showProfile(getChildFragmentManager(), R.id.practiceProfile);
        }
    }

    @Override
    protected NodeFlow createRootNode() {
        // Connect-or-find when location permission is granted, otherwise how-it-works until a location is known
        NodeFlow.FlowBuilder connectOrFind = NodeFlow.builder().addNode(connectOrFindNode());
        connectOrFind.condition(coarseLocationPermissionCondition());
        NodeFlow.FlowBuilder configured = connectOrFind.configure(nodeConfigurator);
        // otherwise() is called on the builder returned by configure, after the configurator's two
        // parent() calls, so the how-it-works branch is attached as the alternative to the
        // permission condition.
        configured.otherwise();
        NodeFlow.FlowBuilder howItWorks = configured.addNode(howItWorksNode());
        howItWorks.condition(hasLocationCondition());
        return howItWorks.configure(nodeConfigurator)
                .parent().parent()
                .build();
    }

    private FlowNode connectOrFindNode() {
        return NodeFlowFragment.createArgs(ConnectOrFindFragment.class.getName(), "ConnectOrFindFragment");
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if (childFragment instanceof PracticeProfileFragment) {
            practiceProfileFragment = (PracticeProfileFragment) childFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        // Written before super.onCreate, so the value is already in the flow params when the base
        // class's onCreate runs; a missing arguments bundle counts as false.
        getFlowParams().putBoolean("stand_alone", arguments != null && arguments.getBoolean("stand_alone"));
        super.onCreate(savedInstanceState);

        // The flag is queried only on first creation, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null) {
            fetchMarketplaceFlag();
        }
    }

    private void fetchMarketplaceFlag() {
        // Loading stays visible until one of the callbacks hides it, and both callbacks return
        // early without hiding it if the fragment is no longer added.
        showLoading();

        MarketplaceFlagQuery query = MarketplaceFlagQuery.builder().build();

        f.c.a.a.a_2<MarketplaceFlagQuery.Data> callback = new f.c.a.a.a_2<MarketplaceFlagQuery.Data>() {
            @Override
            public void b(f.c.a.k.b e) {
                // A result that arrives after the fragment was removed is dropped, since its child
                // fragment manager and loading views are gone.
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                BaymaxUtils.showThrowable(MarketplaceFlowFragment.this, e);
            }

            @Override
            public void f(k_2<MarketplaceFlagQuery.Data> response) {
                if (!isAdded()) {
                    return;
                }
                hideLoading();

                // When response.f() is false the data is read and the flag derived from it;
                // otherwise the response's error list is joined into one message shown to the
                // user.
                if (!response.f()) {
                    MarketplaceFlagQuery.Data data = response.b();

                    showMarketplace = data != null && data.marketplace().enabled();
                    // Stored in the flow params under "show_market_place", so the flow context
                    // carries the result alongside "stand_alone".
                    getFlowParams().putBoolean("show_market_place", showMarketplace);
                    showPracticeProfile();
                } else {
                    BaymaxUtils.showError(MarketplaceFlowFragment.this, ResponseUtils.messageFromErrors(response.d()));
                }
            }
        };

        Api.getApolloClient().g(query)
                .c(new f.c.a.b<>(callback, handler));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        FragmentMarketplaceFlowBinding binding = FragmentMarketplaceFlowBinding.inflate(inflater, container, false);
        ViewGroup viewGroup = (ViewGroup) binding.getRoot();

        // The base flow view is inserted at index 0, so it is drawn beneath the children already
        // in the inflated layout.
        viewGroup.addView(view, 0);
        return viewGroup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Navigating only on a fresh start with an empty pager keeps the first child from being
        // pushed a second time when the pager already holds pages.
        if (savedInstanceState == null && getPagerAdapter().getCount() == 0) {
            navigateToNode(getCurrentNode().firstChild());
        }
        showPracticeProfile();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // getView() is null before onCreateView and after the view is destroyed, and the hint can
        // be set at either time.
        if (isVisibleToUser && getView() != null) {
            KeyboardUtils.hideKeyboard(getView());
        }
    }

    @Override
    public boolean onBackPressed() {
        // A visible practice profile takes the back press by toggling its bottom sheet; otherwise
        // the base flow decides.
        if (practiceProfileFragment != null && practiceProfileFragment.isVisible()) {
            practiceProfileFragment.toggleBottomSheet();
            return true;
        }
        return super.onBackPressed();
    }
}
