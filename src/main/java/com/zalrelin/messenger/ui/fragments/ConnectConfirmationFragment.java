/*
 * Shows the confirmation page for connecting to a practice from an invite, either as a page inside
 * a node flow or as a standalone screen. Inside a flow, the confirm button only navigates onward.
 * In standalone mode, which comes from this fragment's own argument or from the parent's flow
 * params, confirm calls associatePatientWithPractice. A successful call updates Session, switches
 * to the organization if it is already known, and then finishes the activity or navigates on. When
 * this fragment itself is standalone, setUpViews first fetches the invite with a generated client
 * id and replaces its own flow params with the invite's data. Request errors open dialogs tagged
 * with this class name and a request code, and onDialogResult maps each code to finishing the
 * activity or going back.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.AssociateInviteInput;
import com.zalrelin.messenger.communication.network.requests.AssociatePatientWithPracticeInput;
import com.zalrelin.messenger.communication.network.responses.AssociateInviteConfirmationScreen;
import com.zalrelin.messenger.communication.network.responses.AssociateInvitePayload;
import com.zalrelin.messenger.communication.network.responses.AssociatePatientWithPracticePayload;
import com.zalrelin.messenger.domain.apollo.type.InviteType;
import com.zalrelin.messenger.communication.network.responses.Node;
import com.zalrelin.messenger.communication.network.responses.Organization;
import app.binding.FragmentConnectConfirmationBinding;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.ImageUtils;
import com.zalrelin.messenger.utils.KeyboardUtils;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.DimensionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectConfirmationFragment extends NodeFlowFragment.NodeFlowPageFragment implements DialogCallbacks {

    /**
     * Request codes carried by the error dialogs, so onDialogResult can tell which request failed.
     */
    private static final int REQUEST_ASSOCIATE_INVITE = 100;
    private static final int REQUEST_ASSOCIATE_PATIENT = 200;

    /**
     * Assigned only when this fragment itself is standalone; otherwise requestAssociatePatient
     * falls back to the accountInviteClientID flow param.
     */
    private String inviteCode;
    private String clientId;
    private boolean standAlone;
    private boolean parentStandAlone;
    /**
     * This fragment's own params, which override the inherited ones in getFlowParams. They come
     * from the "flow_params" argument and are replaced after a successful associateInvite.
     */
    private Bundle flowParams;

    private FragmentConnectConfirmationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle dat = getArguments();
        flowParams = getArguments().getBundle("flow_params");
        inviteCode = dat.getString("invite_code");
        standAlone = dat.getBoolean("stand_alone");
        // Calls super directly, bypassing the override below, so this reads the parent's flow
        // params rather than this fragment's own.
        Bundle parentFlowParams = super.getFlowParams();
        //If we're not in standalone mode but our parent is in standalone mode then we're actually standalone for the purpose of button clicks and such
        parentStandAlone = parentFlowParams != null && parentFlowParams.getBoolean("stand_alone");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConnectConfirmationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
    }

    private void requestAssociateInvite() {
        goPrevious();
        AssociateInviteInput input = new AssociateInviteInput(inviteCode, clientId);
        trackRequest(Api.getService().associateInvite(input), new Callback<AssociateInvitePayload>() {
            @Override
            public void onResponse(Call<AssociateInvitePayload> call, Response<AssociateInvitePayload> response) {
                if (ResponseUtils.isResponseSuccessful(response)) {
                    goNext();
                    // COLLEAGUE invites are rejected here with an indefinite snackbar whose action
                    // finishes the activity.
                    AssociateInvitePayload.AssociateInvitePayloadResponse responseData = response.body().data.associateInvite;
                    if (responseData.inviteType == InviteType.COLLEAGUE) {
                        showInvalidInviteSnackbar();
                        return;
                    }
                    // Replacing the own params means showConfirmationImage, getFlowParam and the
                    // data binding all read the invite's data from now on.
                    flowParams = NUXFragment.bundleFromInvite(responseData);
                    showConfirmationImage();
                } else {
                    BaymaxUtils.showErrorDialog(ConnectConfirmationFragment.this, ResponseUtils.getError(response), buildRetryArgs(REQUEST_ASSOCIATE_INVITE));
                }
            }

            @Override
            public void onFailure(Call<AssociateInvitePayload> call, Throwable t) {
                goNext();
                BaymaxUtils.showThrowableDialog(ConnectConfirmationFragment.this, t, buildRetryArgs(REQUEST_ASSOCIATE_INVITE));
            }
        });
    }

    private void requestAssociatePatient() {
        goPrevious();
        // Prefers the id generated in standalone setup, then the flow param.
        String id = clientId;
        if (id == null) {
            id = getFlowParam("accountInviteClientID");
        }
        if (TextUtils.isEmpty(id)) {
        }

        AssociatePatientWithPracticeInput input = new AssociatePatientWithPracticeInput(id);
        trackRequest(Api.getService().associatePatientWithPractice(input),
                new Callback<AssociatePatientWithPracticePayload>() {
                    @Override
                    public void onResponse(Call<AssociatePatientWithPracticePayload> call, Response<AssociatePatientWithPracticePayload> response) {
                        boolean activityClose = false;
                        // When standalone, success finishes the activity instead of navigating, so
                        // the flow is not advanced with goNext here.
                        if (standAlone || parentStandAlone) {
                            activityClose = true;
                        } else {
                            goNext();
                        }
                        if (ResponseUtils.isResponseSuccessful(response)) {
                            AssociatePatientWithPracticePayload.AssociatePatientWithPracticeResponse payloadData = response.body().data.associatePatientWithPractice;
                            Node organization = payloadData.organization;
                            Session.updateAccount(payloadData.account);

                            // Switches only when Session already holds an organization with that
                            // id; otherwise only the account is updated.
                            Organization existingOrganization = Session.findOrganization(organization.id);
                            if (existingOrganization != null) {
                                Session.switchOrganization(existingOrganization);
                            }
                            if (activityClose) {
                                getActivity().finish();
                            } else {
                                navigateToNodeAddress();
                            }
                        } else {
                            goNext();
                            BaymaxUtils.showErrorDialog(ConnectConfirmationFragment.this, ResponseUtils.getError(response), buildRetryArgs(REQUEST_ASSOCIATE_PATIENT));
                        }
                    }

                    @Override
                    public void onFailure(Call<AssociatePatientWithPracticePayload> call, Throwable t) {
                        goNext();
                        BaymaxUtils.showThrowableDialog(ConnectConfirmationFragment.this, t, buildRetryArgs(REQUEST_ASSOCIATE_PATIENT));
                    }
                });
    }

    private void showConfirmationImage() {
        Bundle flowParams = getFlowParams();
        if (flowParams == null) {
            return;
        }
        // The style is stored as an enum ordinal and read back as an index into values(), so the
        // stored int is expected to be an ordinal written from that enum. BORDERED_CIRCLE is used
        // when the key is absent.
        int photoStyle = flowParams.getInt(
                "CONFIRMATION_IMAGE_STYLE", AssociateInviteConfirmationScreen.AssociateInviteConfirmationScreenPhotoStyle.BORDERED_CIRCLE.ordinal());
        AssociateInviteConfirmationScreen.AssociateInviteConfirmationScreenPhotoStyle.values()[photoStyle].applyStyle(binding.image);

        String confirmationImage = flowParams.getString("CONFIRMATION_IMAGE");
        ImageUtils.loadInto(binding.image, confirmationImage);

        // The whole params bundle is passed to the layout binding, which reads its display values
        // from it.
        binding.setParams(flowParams);
    }

    private void setUpViews() {
        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        // When an invite was detected, a close button is added; it calls finishInviteCheck(false)
        // only if the parent is a NUXFragment.
        final boolean hasInvite = getFlowParams() != null && getFlowParams().getBoolean("invite_detected");
        if (hasInvite) {
            setNavigationButton(true, R.drawable.ic_action_navigation_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getParentFragment() instanceof NUXFragment) {
                        ((NUXFragment) getParentFragment()).finishInviteCheck(false);
                    }
                }
            });
        }

        // A parent in standalone mode only rewires the confirm button; generating a client id and
        // requesting the invite happen only when this fragment itself is standalone.
        if (standAlone || parentStandAlone) {
            if (standAlone) {
                // A new id is generated each time setUpViews runs, and setUserVisibleHint runs
                // setUpViews again. So each time the page becomes visible, associateInvite is sent
                // again with a fresh id.
                clientId = BaymaxUtils.generatePrefixedId();
                setToolbarDisplayHomeAsUpEnabled(true, R.drawable.ic_action_navigation_close);
                requestAssociateInvite();
            }
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAssociatePatient();
                }
            });
        } else {
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasInvite) {
                        navigateToSavedNode();
                    } else {
                        navigateToNodeAddress();
                    }

                }
            });
        }

        // Also runs before any invite response arrives, drawing whatever params are present; the
        // invite callback calls it again with the new data.
        showConfirmationImage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && binding != null) {
            // Reruns the whole view setup on each visibility change after the view exists, so
            // listeners and the image reflect the latest flow params.
            setUpViews();
            KeyboardUtils.hideKeyboard(getView());
        }
    }

    private Bundle buildRetryArgs(int requestCode) {
        Bundle dat = new Bundle();
        // The owner string is matched by isDialogTagged, which routes the dialog's result back to
        // this fragment.
        dat.putString(BaseDialogFragment.owner, ConnectConfirmationFragment.class.getName());
        dat.putInt(BaseDialogFragment.requestCode, requestCode);
        return dat;
    }

    @Override
    public boolean isDialogTagged(String tag) {
        // The owner that buildRetryArgs gives the error dialogs.
        return ConnectConfirmationFragment.class.getName().equals(tag);
    }

    @Override
    public void onDialogResult(int requestCode, Bundle arguments) {
        // A failed invite lookup finishes the activity, while a failed association goes back a
        // step.
        switch (requestCode) {
            case REQUEST_ASSOCIATE_INVITE:
                getActivity().finish();
                break;
            case REQUEST_ASSOCIATE_PATIENT:
                getActivity().onBackPressed();
                break;
            default:
                // Do nothing
                break;
        }
    }

    @Override
    public void onDialogDismissed(int requestCode, Bundle arguments) {
        // Do nothing
    }

    private void showInvalidInviteSnackbar() {
        Snackbar snackbar = Snackbar.make(getView(), R.string.invalid_invite_code, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.okay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectConfirmationFragment.this.getActivity().finish();
            }
        });
        snackbar.show();
    }

    /**
     * Outside standalone mode the base flow behavior applies. In standalone mode it only swaps the
     * busy indicator, and returns early when the view is gone because request callbacks can arrive
     * after onDestroyView.
     */
    @Override
    public void goNext() {
        if (!standAlone) {
            super.goNext();
            return;
        }

        if (binding == null) {
            return;
        }

        //busy indicator
        DimensionUtils.setVisibilityIfChanged(binding.content, View.VISIBLE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.GONE);
    }

    /**
     * The reverse of goNext: in standalone mode it hides the content and shows progress while a
     * request runs.
     */
    @Override
    public void goPrevious() {
        if (!standAlone) {
            super.goPrevious();
            return;
        }

        if (binding == null) {
            return;
        }
        //busy indicator
        DimensionUtils.setVisibilityIfChanged(binding.content, View.GONE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.VISIBLE);
    }

    /**
     * Reads through the overridden getFlowParams, so this fragment's own params take precedence;
     * returns null when there are no params at all.
     */
    @Override
    protected String getFlowParam(String key) {
        Bundle dat = getFlowParams();
        if (dat != null) {
            return dat.getString(key);
        }
        return null;
    }

    /**
     * Matches only this class's fully qualified name.
     */
    public boolean matchesPageTag(String pageName) {
        return TextUtils.equals(pageName, ConnectConfirmationFragment.class.getName());
    }

    /**
     * Return this fragment's own flow params if present, otherwise the inherited flow params.
     */
    @Override
    public Bundle getFlowParams() {
        Bundle dat = flowParams;
        if (dat != null) {
            return dat;
        }
        return super.getFlowParams();
    }
}
