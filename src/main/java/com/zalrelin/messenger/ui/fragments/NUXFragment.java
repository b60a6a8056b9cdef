/*
 * Runs first-use onboarding as a flow of fragment pages, and the route depends on whether an
 * invite is found. At creation any invite code from the arguments is stored. The view then either
 * checks that code by request, waits for the Branch referral callback to yield an invite token, or
 * navigates at once. Invite replies become flow params through bundleFromInvite and
 * mergeIntoState, and every check ends in finishInviteCheck, which records invite_detected,
 * rebuilds the adapter and navigates. createRootNode and the FlowBuilderAction fields read those
 * params through predicates to pick the invite, patient or provider path.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalrelin.messenger.bus.events.PageScrolledEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.AssociateAttributionInput;
import com.zalrelin.messenger.communication.network.requests.AssociateInviteInput;
import com.zalrelin.messenger.communication.network.responses.AssociateAttributionInvitePayload;
import com.zalrelin.messenger.communication.network.responses.AssociateAttributionPayload;
import com.zalrelin.messenger.communication.network.responses.AssociateInviteConfirmationScreen;
import com.zalrelin.messenger.communication.network.responses.AssociateInvitePayload;
import com.zalrelin.messenger.communication.network.responses.ClientData;
import com.zalrelin.messenger.domain.apollo.type.InviteType;
import com.zalrelin.messenger.ui.BaseActivity.DialogResultListener;
import com.zalrelin.messenger.ui.fragments.patient.CreateAccountPatientFragment;
import com.zalrelin.messenger.ui.fragments.patient.EnterProviderPhoneNumberFragment;
import com.zalrelin.messenger.ui.fragments.patient.LastPatientNuxFragment;
import com.zalrelin.messenger.ui.fragments.patient.SetupProfilePatientFragment;
import com.zalrelin.messenger.ui.fragments.provider.CreateAccountProviderFragment;
import com.zalrelin.messenger.ui.fragments.provider.JoinOrCreateFragment;
import com.zalrelin.messenger.ui.fragments.provider.SetupProfileProviderFragment;
import com.zalrelin.messenger.ui.fragments.provider.SetupTeamFragment;
import com.zalrelin.messenger.ui.helper.NodeFlow;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.FlowNode;
import com.zalrelin.messenger.utils.InviteTokenStore;
import com.zalrelin.messenger.utils.ResponseUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.Defines;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pager listener role only forwards scroll offsets. The inviteToken field records the Branch
 * result: null before any callback, empty when a callback brought no token, and otherwise the last
 * token handled.
 */
public class NUXFragment extends NodeFlowFragment implements ViewPager.OnPageChangeListener, DialogResultListener {
    /**
     * Provider path after team setup: phone entry and confirmation, then profile and account. It
     * closes with one endIf per then, as the other flow actions here do.
     */
    private NodeFlow.FlowBuilder.FlowBuilderAction providerSetupFlow = new NodeFlow.FlowBuilder.FlowBuilderAction() {
        @Override
        public NodeFlow.FlowBuilder apply(NodeFlow.FlowBuilder flowBuilder) {
            return flowBuilder
                .then(phoneNumberNode())
                .then(confirmPhoneNumberNode())
                .then(setupProfileProviderNode())
                .then(createAccountProviderNode())
                .endIf()
                .endIf()
                .endIf()
                .endIf();
        }
    };

    /**
     * Chooses by invite type: patient or organization-code invites branch into patientSetupFlow,
     * and colleague invites go to provider profile and account creation. Reading patientSetupFlow
     * inside apply works although that field is declared later, because apply runs only when
     * createRootNode builds the flow, after all field initializers have run.
     */
    private NodeFlow.FlowBuilder.FlowBuilderAction inviteFlow = new NodeFlow.FlowBuilder.FlowBuilderAction() {
        @Override
        public NodeFlow.FlowBuilder apply(NodeFlow.FlowBuilder flowBuilder) {
            flowBuilder.ifPredicate(isPatientOrOrgCodePredicate());
            flowBuilder = flowBuilder.branch(patientSetupFlow);
            flowBuilder.elseIfPredicate(isColleagueInvite());

            return flowBuilder
                .then(setupProfileProviderNode())
                .then(createAccountProviderNode())
                .endIf()
                .endIf();
        }
    };

    /**
     * When verifyPhoneNumber is set, phone entry and confirmation come before patientSetupFlow.
     * After stop(), patientSetupFlow is branched again without them, so both outcomes of the
     * predicate end in patient setup.
     */
    private NodeFlow.FlowBuilder.FlowBuilderAction verifyPhoneFlow = new NodeFlow.FlowBuilder.FlowBuilderAction() {
        @Override
        public NodeFlow.FlowBuilder apply(NodeFlow.FlowBuilder flowBuilder) {
            flowBuilder.ifPredicate(verifyPhoneNumberPredicate());

            flowBuilder = flowBuilder
                .then(phoneNumberNode())
                .then(confirmPhoneNumberNode())
                .branch(patientSetupFlow)
                .endIf()
                .endIf();

            flowBuilder.stop();

            return flowBuilder.branch(patientSetupFlow);
        }
    };

    /**
     * Patient profile, account, then the closing page; inviteFlow and verifyPhoneFlow both branch
     * into it.
     */
    private NodeFlow.FlowBuilder.FlowBuilderAction patientSetupFlow = new NodeFlow.FlowBuilder.FlowBuilderAction() {
        @Override
        public NodeFlow.FlowBuilder apply(NodeFlow.FlowBuilder flowBuilder) {
            return flowBuilder
                .then(setupProfilePatientNode())
                .then(createAccountPatientNode())
                .then(lastPatientNode())
                .endIf()
                .endIf()
                .endIf();
        }
    };

    /**
     * True only when no invite code came in the arguments and NO_BRANCH is not set.
     * shouldInitBranch returns it, and onViewCreated uses it to decide whether to navigate without
     * waiting.
     */
    private boolean useBranch;
    public String inviteToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation only the token is restored, so the Branch listener can recognise a result
        // it already handled and return early.
        if (savedInstanceState == null) {
            // create the account invite client ID for later.
            ensureAccountInviteClientId();
        } else {
            // restore the invite token
            inviteToken = savedInstanceState.getString("invite_token", null);
        }

        // Arguments must be set, because they are read without a null check. The code is copied
        // into the flow params on every creation, and onViewCreated looks it up there.
        Bundle args = getArguments();
        String inviteCode = args.getString("invite_code_in_param");
        getFlowParams().putString("invite_code_in_param", inviteCode);

        if (!TextUtils.isEmpty(inviteCode)) {
            InviteTokenStore.save(inviteCode);
        }

        // Example: invite_code_in_param "abc" gives false whatever NO_BRANCH holds. With no code
        // and NO_BRANCH absent it gives true, so the Branch callback drives navigation.
        useBranch = TextUtils.isEmpty(inviteCode) && !args.getBoolean("NO_BRANCH");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving the token keeps the listener's early-return checks working after recreation.
        outState.putString("invite_token", inviteToken);
    }

    /**
     * Sends the Branch referral data alone when a link was clicked but carried no invite token.
     * The outcome is only logged and never changes navigation.
     */
    private void sendAttribution(JSONObject referringParams) {
        AssociateAttributionInput associateAttributionInput = new AssociateAttributionInput(referringParams);
        Call<AssociateAttributionPayload> call = Api.getService().associateAttribution(associateAttributionInput);

        // Tracking is stopped before the request and paused again in both callbacks.
        stopTracking();

        call.enqueue(new Callback<AssociateAttributionPayload>() {
            @Override
            public void onFailure(Call<AssociateAttributionPayload> call, Throwable t) {
                pauseTracking();
                timber.log.Timber.e(t, ">>>");
            }

            @Override
            public void onResponse(Call<AssociateAttributionPayload> call, Response<AssociateAttributionPayload> response) {
                pauseTracking();
                if (!ResponseUtils.isResponseSuccessful(response)) {
                    timber.log.Timber.e("Error calling associateAttribution (NUXFragment): %s", ResponseUtils.getErrorMessage(response));
                }
            }
        });
    }

    /**
     * Tracking is switched by hand around Branch init and each request, through stopTracking and
     * pauseTracking.
     */
    @Override
    public boolean isAutoTrackingEnabled() {
        return false;
    }

    /**
     * Reads the ordinal stored by bundleFromInvite. When the key is absent getInt returns 0, so
     * the first InviteType constant is compared.
     */
    private NodeFlow.FlowPredicate isColleagueInvite() {
        return new NodeFlow.FlowPredicate() {
            @Override
            public boolean test(Bundle params) {
                int ordinal = params.getInt("invite_type_ordinal");
                return InviteType.values()[ordinal] == InviteType.COLLEAGUE;
            }
        };
    }

    /**
     * Each node factory builds a new FlowNode from a fragment class name and a label, so every use
     * in a flow gets its own node. The two connect-confirmation nodes share one fragment and
     * differ only in label.
     */
    private FlowNode confirmPhoneNumberNode() {
        return createArgs(ConfirmPhoneNumberFragment.class.getName(), "Confirm Phone Number");
    }

    private FlowNode connectConfirmationNode() {
        return createArgs(ConnectConfirmationFragment.class.getName(), "Connect Confirmation");
    }

    private FlowNode connectConfirmationPatientNode() {
        return createArgs(ConnectConfirmationFragment.class.getName(), "Connect Confirmation Patient");
    }

    private FlowNode createAccountPatientNode() {
        return createArgs(CreateAccountPatientFragment.class.getName(), "Create Account");
    }

    private FlowNode createAccountProviderNode() {
        return createArgs(CreateAccountProviderFragment.class.getName(), "Create Account");
    }

    private FlowNode phoneNumberNode() {
        return createArgs(PhoneNumberFragment.class.getName(), "Phone Number");
    }

    private FlowNode enterProviderPhoneNode() {
        return createArgs(EnterProviderPhoneNumberFragment.class.getName(), "Enter Provider Phone");
    }

    /**
     * Used on both the invite path and the no-invite path of createRootNode.
     */
    private FlowNode firstEverNode() {
        return createArgs(FirstEverFragment.class.getName(), "Choose");
    }

    /**
     * Converts an invite reply into flow params that the predicates and later pages read. The
     * invite type is stored as an ordinal and only when present, and the confirmation keys are
     * written only when a confirmation screen exists. For example, an invite with
     * verifyPhoneNumber true and no screen yields only verifyPhoneNumber,
     * phone_verification_subtitle and, if typed, invite_type_ordinal.
     */
    public static Bundle bundleFromInvite(AssociateInvitePayload.AssociateInvitePayloadResponse invite) {
        Bundle bundle = new Bundle();

        if (invite.inviteType != null) {
            bundle.putInt("invite_type_ordinal", invite.inviteType.ordinal());
        }

        bundle.putBoolean("verifyPhoneNumber", invite.verifyPhoneNumber);
        bundle.putString("phone_verification_subtitle", invite.phoneNumberVerificationText);

        AssociateInviteConfirmationScreen confirmationScreen = invite.confirmationScreen;
        if (confirmationScreen != null) {
            bundle.putString("CONFIRMATION_TITLE", confirmationScreen.title);
            bundle.putString("CONFIRMATION_SUBTITLE", invite.confirmationScreen.body);
            bundle.putString("CONFIRMATION_BUTTON_TEXT", invite.confirmationScreen.buttonText);
            bundle.putString("CONFIRMATION_IMAGE", invite.confirmationScreen.imageURL);
            bundle.putInt("CONFIRMATION_IMAGE_STYLE", invite.confirmationScreen.photoStyle.ordinal());
        }

        return bundle;
    }

    /**
     * Sends the referral data and the token in one request. Both early exits end the check with no
     * invite: the referral must come from a clicked link, and the token must be non-empty, which
     * also covers a token given as an empty string.
     */
    private void associateAttributionAndInvite(JSONObject referringParams, String inviteToken) {
        boolean clickedBranchLink = referringParams.optBoolean(Defines.Jsonkey.Clicked_Branch_Link.getKey());

        if (!clickedBranchLink) {
            finishInviteCheck(false);
            return;
        }

        if (TextUtils.isEmpty(inviteToken)) {
            finishInviteCheck(false);
            return;
        }

        stopTracking();

        AssociateAttributionInput associateAttributionInput = new AssociateAttributionInput(referringParams);
        // A new client ID is generated here and replaces the one stored in onCreate, so the
        // request and the flow params carry the same value.
        String accountInviteClientId = ensureAccountInviteClientId();
        AssociateInviteInput associateInviteInput = new AssociateInviteInput(inviteToken, accountInviteClientId);
        Call<AssociateAttributionInvitePayload> call = Api.getService().associateAttributionAndInviteCode(associateAttributionInput, associateInviteInput);

        trackRequest(call, new Callback<AssociateAttributionInvitePayload>() {
            @Override
            public void onFailure(Call<AssociateAttributionInvitePayload> call, Throwable t) {
                pauseTracking();

                finishInviteCheck(false);

                timber.log.Timber.e(t, ">>>");
            }

            @Override
            public void onResponse(Call<AssociateAttributionInvitePayload> call, Response<AssociateAttributionInvitePayload> response) {
                pauseTracking();

                if (ResponseUtils.isResponseSuccessful(response)) {
                    AssociateInvitePayload.AssociateInvitePayloadResponse invite = response.body().data.associateInvite;

                    // Only an error-free invite of known type is merged. handleClientData then
                    // decides the result, and if it reports false, finishInviteCheck clears the
                    // merged keys again.
                    if (TextUtils.isEmpty(invite.errorMessage)) {
                        if (invite.inviteType == InviteType.UNKNOWN) {
                            finishInviteCheck(false);
                        } else {
                            mergeIntoState(bundleFromInvite(invite));
                            handleClientData(BaymaxUtils.toClientData(invite));
                        }
                    } else {
                        finishInviteCheck(false);
                        BaymaxUtils.showError(NUXFragment.this, invite.errorMessage);
                    }
                } else {
                    finishInviteCheck(false);
                    timber.log.Timber.e("Error sending attribution data to server: %s", ResponseUtils.getErrorMessage(response));
                }
            }
        });
    }

    /**
     * Counts an invite as detected only when the converted data holds an organization or patient
     * invite. The token saved is the field, which the Branch listener set to the same value before
     * the request was sent.
     */
    private void handleClientData(ClientData data) {
        if (data == null) {
            finishInviteCheck(false);

            return;
        }

        if (data.getOrganizationInvite() != null || data.getPatientInvite() != null) {
            InviteTokenStore.save(inviteToken);
            finishInviteCheck(true);
        } else {
            finishInviteCheck(false);
        }
    }

    /**
     * Reads the flag written by finishInviteCheck; this selects the first branch of
     * createRootNode.
     */
    private NodeFlow.FlowPredicate inviteDetectedPredicate() {
        return new NodeFlow.FlowPredicate() {
            @Override
            public boolean test(Bundle params) {
                return params.getBoolean("invite_detected");
            }
        };
    }

    private FlowNode joinOrCreateNode() {
        return createArgs(JoinOrCreateFragment.class.getName(), "Join Or Create Team");
    }

    private FlowNode lastPatientNode() {
        return createArgs(LastPatientNuxFragment.class.getName(), "Let's go");
    }

    /**
     * An absent key_is_provider reads as false, so this condition holds and isProviderCondition
     * fails until the key is set to true.
     */
    private NodeFlow.FlowCondition notProviderCondition() {
        return new NodeFlow.FlowCondition(
            new NodeFlow.FlowPredicate() {
                @Override
                public boolean test(Bundle params) {
                    return !params.getBoolean("key_is_provider");
                }
            }
        );
    }

    /**
     * Uses the same ordinal lookup as isColleagueInvite and is true for PATIENT or
     * ORGANIZATION_CODE; a missing key tests the first constant.
     */
    private NodeFlow.FlowPredicate isPatientOrOrgCodePredicate() {
        return new NodeFlow.FlowPredicate() {
            @Override
            public boolean test(Bundle params) {
                return
                    InviteType.values()[params.getInt("invite_type_ordinal")] == InviteType.PATIENT ||
                    InviteType.values()[params.getInt("invite_type_ordinal")] == InviteType.ORGANIZATION_CODE;
            }
        };
    }

    private NodeFlow.FlowCondition isProviderCondition() {
        return new NodeFlow.FlowCondition(new NodeFlow.FlowPredicate() {
            @Override
            public boolean test(Bundle params) {
                return params.getBoolean("key_is_provider");
            }
        });
    }

    /**
     * Called when Branch init finishes, paired with stopTracking in onBranchInitStarted. The
     * inviteToken field makes repeated callbacks return without acting: with no token, any earlier
     * result stops it, including the empty marker; with a token, a repeat of the last token stops
     * it.
     */
    @Override
    protected Branch.BranchReferralInitListener getBranchReferralInitListener() {
        return new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError branchError) {
                pauseTracking();

                final String inviteToken = referringParams.optString("invite_token", null);

                if (inviteToken == null) {
                    boolean clickedBranchLink = referringParams.optBoolean(Defines.Jsonkey.Clicked_Branch_Link.getKey());

                    if (clickedBranchLink) {
                        sendAttribution(referringParams);
                    }

                    // A token kept from an earlier callback or from saved state means the check
                    // already ran, so navigation is not repeated.
                    if (NUXFragment.this.inviteToken != null) {
                        return;
                    }

                    // The empty string marks a finished check with no token, distinct from null.
                    NUXFragment.this.inviteToken = "";
                    finishInviteCheck(false);
                } else {
                    // Ignoring the same token again avoids a second request for it.
                    if (TextUtils.equals(inviteToken, NUXFragment.this.inviteToken)) {
                        return;
                    }

                    NUXFragment.this.inviteToken = inviteToken;

                    associateAttributionAndInvite(referringParams, inviteToken);
                }
            }
        };
    }

    /**
     * putAll overwrites keys of the same name already in the flow params.
     */
    public void mergeIntoState(Bundle params) {
        getFlowParams().putAll(params);
    }

    /**
     * Used for a code passed in the arguments. On success without an error message the invite is
     * treated as detected, whatever its type.
     */
    public void acceptInviteCode(final String inviteToken) {
        // On a failure or an error message, the code stored in onCreate is dropped, since
        // finishInviteCheck(false) clears InviteTokenStore and the flow params.
        stopTracking();

        AssociateInviteInput associateInviteInput = new AssociateInviteInput(inviteToken, ensureAccountInviteClientId());
        Call<AssociateInvitePayload> call = Api.getService().associateInvite(associateInviteInput);

        trackRequest(call, new Callback<AssociateInvitePayload>() {
            @Override
            public void onFailure(Call<AssociateInvitePayload> call, Throwable t) {
                pauseTracking();

                BaymaxUtils.showThrowable(NUXFragment.this, t);

                finishInviteCheck(false);
            }

            @Override
            public void onResponse(Call<AssociateInvitePayload> call, Response<AssociateInvitePayload> response) {
                pauseTracking();

                if (ResponseUtils.isResponseSuccessful(response)) {
                    AssociateInvitePayload.AssociateInvitePayloadResponse invite = response.body().data.associateInvite;
                    if (!TextUtils.isEmpty(invite.errorMessage)) {
                        finishInviteCheck(false);
                        BaymaxUtils.showError(NUXFragment.this, invite.errorMessage);
                        return;
                    }
                    BaymaxUtils.toClientData(invite);

                    mergeIntoState(bundleFromInvite(invite));
                    // Written after the merge; finishInviteCheck(true) does not clear params, so
                    // invite_code stays available to later pages.
                    getFlowParams().putString("invite_code", inviteToken);

                    finishInviteCheck(true);
                } else {
                    finishInviteCheck(false);
                    BaymaxUtils.showError(NUXFragment.this, ResponseUtils.getErrorMessage(response));
                }
            }
        });
    }

    /**
     * Each call generates a new prefixed ID and overwrites accountInviteClientID in the flow
     * params; the value returned is the one just stored.
     */
    public String ensureAccountInviteClientId() {
        String accountInviteClientId = BaymaxUtils.generatePrefixedId();
        getFlowParams().putString("accountInviteClientID", accountInviteClientId);
        return accountInviteClientId;
    }

    /**
     * Final step of every invite check. On false it drops the saved token and every flow param,
     * including invite_code_in_param and accountInviteClientID, so the no-invite path starts
     * empty; the flag is written after clearing so it survives. The adapter is rebuilt because
     * inviteDetectedPredicate now reads the new flag, and then the pager moves to the current
     * node's address.
     */
    public void finishInviteCheck(boolean result) {
        if (!result) {
            // clear out values
            InviteTokenStore.clear();
            getFlowParams().clear();
        }

        getFlowParams().putBoolean("invite_detected", result);

        initAdapter();

        int[] next = getCurrentNode().getAddress();

        navigateToNode(next);
    }

    private FlowNode providerPatientChooserNode() {
        return createArgs(ProviderPatientChooserFragment.class.getName(), "Choose");
    }

    @Override
    protected boolean shouldInitBranch() {
        return useBranch;
    }

    private FlowNode setupProfilePatientNode() {
        return createArgs(SetupProfilePatientFragment.class.getName(), "Setup Profile");
    }

    private FlowNode setupProfileProviderNode() {
        return createArgs(SetupProfileProviderFragment.class.getName(), "Setup Profile");
    }

    private FlowNode setupTeamNode() {
        return createArgs(SetupTeamFragment.class.getName(), "Setup Team");
    }

    private NodeFlow.FlowPredicate verifyPhoneNumberPredicate() {
        return new NodeFlow.FlowPredicate() {
            @Override
            public boolean test(Bundle params) {
                return params.getBoolean("verifyPhoneNumber", false);
            }
        };
    }

    /**
     * Branches first on invite_detected. With an invite, the connection confirmation and the first
     * page come first. inviteFlow is then reached after the phone nodes when verifyPhoneNumber is
     * set, or directly after stop().
     */
    @Override
    protected NodeFlow createRootNode() {
        NodeFlow.FlowBuilder flowBuilder = NodeFlow.builder();

        // Flow when an invite was detected
        flowBuilder.startIf(inviteDetectedPredicate());
        flowBuilder = flowBuilder
            .then(connectConfirmationNode())
            .then(firstEverNode());

        flowBuilder.ifPredicate(verifyPhoneNumberPredicate());
        flowBuilder = flowBuilder
            .then(phoneNumberNode())
            .then(confirmPhoneNumberNode())
            .branch(inviteFlow)
            .endIf()
            .endIf();

        flowBuilder.stop();

        flowBuilder = flowBuilder
            .branch(inviteFlow)
            .endIf();

        flowBuilder = flowBuilder
            .endIf();

        // After stop(), the no-invite path shows the first page and the provider/patient chooser,
        // then splits on key_is_provider.
        flowBuilder.stop();

        // Flow without an invite: choose between provider and patient
        flowBuilder = flowBuilder
            .then(firstEverNode())
            .then(providerPatientChooserNode());

        // Patients enter their provider's phone number and confirm the connection, then continue
        // through verifyPhoneFlow.
        flowBuilder.ifCondition(notProviderCondition());
        flowBuilder = flowBuilder
            .then(enterProviderPhoneNode())
            .then(connectConfirmationPatientNode())
            .branch(verifyPhoneFlow)
            .endIf()
            .endIf();

        // Providers join or create a team, set it up, then go through providerSetupFlow.
        flowBuilder.elseIfCondition(isProviderCondition());
        flowBuilder = flowBuilder
            .then(joinOrCreateNode())
            .then(setupTeamNode())
            .branch(providerSetupFlow)
            .endIf();

        flowBuilder = flowBuilder
            .endIf()
            .endIf();

        flowBuilder = flowBuilder
            .endIf();

        NodeFlow node = flowBuilder.build();

        return node;
    }

    /**
     * Only scroll offsets are forwarded, as a PageScrolledEvent; selection and scroll-state
     * changes do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        EventBus.post(new PageScrolledEvent(position, positionOffset, positionOffsetPixels));
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Tracking stops while Branch initialises and is paused again in the referral listener.
     */
    @Override
    protected void onBranchInitStarted() {
        super.onBranchInitStarted();

        stopTracking();
    }

    /**
     * Starts the invite check only on a fresh view. With a code in the params the request runs;
     * with Branch off the pager navigates at once; otherwise the Branch listener navigates when
     * init finishes.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState == null) {
            String inviteCodeFromEmail = getFlowParams().getString("invite_code_in_param");

            if (!TextUtils.isEmpty(inviteCodeFromEmail)) {
                acceptInviteCode(inviteCodeFromEmail);
            } else if (!useBranch) {
                int[] next = getCurrentNode().getAddress();

                navigateToNode(next);
            }
        }
    }
}
