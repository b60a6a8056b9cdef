/*
 * Patient side drawer: it renders the account's entity and organizations from Session and wires
 * the sign-out, profile, feedback, help and support buttons. It redraws itself when session,
 * notification-count or entity events arrive on the event bus. onViewCreated binds content,
 * attaches a DrawerLayout listener that runs pendingAction after the drawer closes, registers for
 * events, and consumes any stored invite token by chaining associateInvite into associatePatient.
 * Branch link callbacks either send attribution only or, for a new invite token, send attribution
 * and then open the invite screen. Requests go through trackRequest, and the modal progress helper
 * is created in onAttach and dropped in onDetach.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.Application;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.core.events.DefaultOrganizationChangedEvent;
import com.zalrelin.messenger.core.events.EntityUpdatedEvent;
import com.zalrelin.messenger.core.events.NotificationCountUpdatedEvent;
import com.zalrelin.messenger.core.events.SessionUpdatedEvent;
import com.zalrelin.messenger.core.events.SignOutEvent;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.AssociateAttributionInput;
import com.zalrelin.messenger.communication.network.requests.AssociateInviteInput;
import com.zalrelin.messenger.communication.network.requests.AssociatePatientWithPracticeInput;
import com.zalrelin.messenger.communication.network.responses.Account;
import com.zalrelin.messenger.communication.network.responses.AssociateAttributionPayload;
import com.zalrelin.messenger.communication.network.responses.AssociateInvitePayload;
import com.zalrelin.messenger.communication.network.responses.AssociatePatientWithPracticePayload;
import com.zalrelin.messenger.domain.apollo.type.InviteType;
import com.zalrelin.messenger.communication.network.responses.MePayload;
import com.zalrelin.messenger.communication.network.responses.Node;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.PatientAccount;
import com.zalrelin.messenger.communication.network.responses.UnauthenticatePayload;
import com.zalrelin.messenger.databinding.FragmentPatientDrawerBinding;
import com.zalrelin.messenger.databinding.OrganizationRowBinding;
import com.zalrelin.messenger.feedback.Feedback;
import com.zalrelin.messenger.ui.MainActivity;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.BranchUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.InviteTokenStore;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.SpanStyler;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientDrawerFragment extends NetworkFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the event handlers check it because bus
     * events can arrive while no view exists.
     */
    private FragmentPatientDrawerBinding binding;
    /**
     * Exists only between onAttach and onDetach, so the progress helpers and request callbacks
     * assume the fragment is still attached.
     */
    private ModalProgress.ModalProgressHelper modalProgress;

    /**
     * Stops a second DrawerListener from being added; it becomes true only once a DrawerLayout was
     * actually found.
     */
    private boolean drawerListenerAttached;
    /**
     * Action to run the next time the drawer reports closed. DrawerClickListener sets it, which is
     * why it is package-private, and the drawer listener clears it after running.
     */
    Runnable pendingAction;
    /**
     * Last invite token acted on from a Branch link, so a repeated callback carrying the same
     * token neither resends attribution nor reopens the invite screen.
     */
    private String lastInviteToken;

    private void hideProgress() {
        modalProgress.dismiss();
    }

    private void showProgress() {
        modalProgress.show(true);
    }

    /**
     * First step of the invite chain: shows progress, then associates the token with the practice.
     * On success, unless the invite is a colleague invite, it hands over to associatePatient,
     * which dismisses the progress. Every other path, whether failure, error response or colleague
     * invite, dismisses progress here.
     */
    private void associateInvite(String inviteToken, String practiceId) {
        showProgress();
        AssociateInviteInput input = new AssociateInviteInput(inviteToken, practiceId);
        trackRequest(Api.getService().associateInvite(input), new Callback<AssociateInvitePayload>() {

            @Override
            public void onFailure(Call<AssociateInvitePayload> call, Throwable t) {
                hideProgress();
                BaymaxUtils.showThrowable(PatientDrawerFragment.this, t);
            }

            @Override
            public void onResponse(Call<AssociateInvitePayload> call, Response<AssociateInvitePayload> response) {
                if (ResponseUtils.isResponseSuccessful(response)) {
                    AssociateInvitePayload payload = response.body();
                    InviteType inviteType = payload.data.associateInvite.inviteType;
                    // A colleague invite is not valid for a patient: the snackbar's action
                    // finishes the activity. The chain ends here, so progress is dismissed.
                    if (inviteType == InviteType.COLLEAGUE) {
                        hideProgress();
                        showInvalidInviteSnackbar();
                        return;
                    }
                    // Progress stays up across this hand-off; associatePatient dismisses it in
                    // both of its callbacks.
                    associatePatient(practiceId);
                } else {
                    hideProgress();
                    BaymaxUtils.showError(PatientDrawerFragment.this, ResponseUtils.getError(response));
                }
            }

        });
    }

    /**
     * Second step of the invite chain; both callbacks dismiss the progress shown by
     * associateInvite. On success the returned account replaces the session account. If that
     * account has organizations, the last one in the list becomes the default: with three
     * organizations, the one at index 2.
     */
    private void associatePatient(String practiceId) {
        AssociatePatientWithPracticeInput input = new AssociatePatientWithPracticeInput(practiceId);
        trackRequest(Api.getService().associatePatientWithPractice(input), new Callback<AssociatePatientWithPracticePayload>() {

            @Override
            public void onFailure(Call<AssociatePatientWithPracticePayload> call, Throwable t) {
                hideProgress();
                BaymaxUtils.showThrowable(PatientDrawerFragment.this, t);
            }

            @Override
            public void onResponse(Call<AssociatePatientWithPracticePayload> call, Response<AssociatePatientWithPracticePayload> response) {
                hideProgress();
                if (ResponseUtils.isResponseSuccessful(response)) {
                    AssociatePatientWithPracticePayload payload = response.body();
                    Account account = payload.data.associatePatientWithPractice.account;
                    Session.setAccount(account);
                    List<Organization> organizations = account.getOrganizations();
                    if (CollectionUtils.isNotEmpty(organizations)) {
                        Session.setDefaultOrganization(organizations.get(organizations.size() - 1));
                    }
                } else {
                    BaymaxUtils.showError(PatientDrawerFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    /**
     * Acts only when hosted by MainActivity, passing true to its drawer controller's toggle. The
     * profile button and each organization row call it.
     */
    final void openDrawer() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getDrawerController().toggle(true);
        }
    }

    /**
     * Shows progress, passing false, then calls unauthenticate. Both callbacks clear the local
     * session and restart, so a network failure or error response does not block the local
     * sign-out.
     */
    private void signOut() {
        modalProgress.show(false);
        trackRequest(Api.getService().unauthenticate(), new Callback<UnauthenticatePayload>() {

            @Override
            public void onFailure(Call<UnauthenticatePayload> call, Throwable t) {
                modalProgress.dismiss();
                clearSessionAndRestart();
                timber.log.Timber.e("signout call failed", t);
            }

            @Override
            public void onResponse(Call<UnauthenticatePayload> call, Response<UnauthenticatePayload> response) {
                modalProgress.dismiss();
                clearSessionAndRestart();
            }

        });
    }

    /**
     * Repeated calls are harmless. It returns early when the listener is already attached, or when
     * no DrawerLayout exists because the host is not MainActivity; in that case the flag stays
     * false and a later call can still attach it. onViewCreated calls it, and DrawerClickListener
     * calls it again before queuing its action.
     */
    final void registerDrawerListener() {
        if (drawerListenerAttached) {
            return;
        }

        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout == null) {
            return;
        }

        drawerListenerAttached = true;
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerOpened(View drawerView) {
                // nothing to do
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Runs the queued action once and clears it, so a later close without a new click
                // does nothing.
                if (pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // nothing to do
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // nothing to do
            }

        });
    }

    /**
     * Returns null for any host other than MainActivity; registerDrawerListener treats that as
     * "try again later".
     */
    private DrawerLayout getDrawerLayout() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).getDrawerController().getDrawerLayout();
        }

        return null;
    }

    /**
     * Inflates one organization row without attaching it; the caller adds it to the parent. A
     * selected row hides its badge. An unselected row with a positive badgeCount shows the
     * formatted count, except for a patient account with fewer than two organizations, where it is
     * hidden. A count of zero or less hides it. Clicking a row makes its organization the default
     * and calls openDrawer.
     */
    private View createOrganizationRow(Organization organization, LayoutInflater layoutInflater, ViewGroup parent, boolean selected) {
        OrganizationRowBinding orgBinding = OrganizationRowBinding.inflate(layoutInflater, parent, false);
        orgBinding.setOrganization(organization);

        if (selected) {
            orgBinding.badge.setVisibility(View.GONE);
            orgBinding.badge.setText("");
        } else if (organization.badgeCount > 0) {
            // A patient with a single organization never sees a badge, e.g. badgeCount 4 with one
            // organization stays hidden.
            if (Session.getAccount() instanceof PatientAccount && CollectionUtils.size(Session.getOrganizations()) < 2) {
                orgBinding.badge.setVisibility(View.GONE);
                orgBinding.badge.setText("");
            } else {
                orgBinding.badge.setVisibility(View.VISIBLE);
                orgBinding.badge.setText(SpanStyler.formatCount(organization.badgeCount));
            }
        } else {
            orgBinding.badge.setVisibility(View.GONE);
        }

        // The check icon is wrapped through DrawableCompat so that the tint can be applied on all
        // API levels.
        Drawable checkImage = ContextCompat.getDrawable(getContext(), R.drawable.ic_tick_message);
        checkImage = DrawableCompat.wrap(checkImage);
        DrawableCompat.setTint(checkImage, ContextCompat.getColor(getContext(), R.color.c_00B2D8));
        orgBinding.check.setImageDrawable(checkImage);

        orgBinding.setSelected(selected);
        // Applies the bound organization and selection state immediately, so the returned view is
        // complete before it is added.
        orgBinding.executePendingBindings();
        View orgView = orgBinding.getRoot();

        orgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Session.setDefaultOrganization(organization);
                openDrawer();
            }
        });

        return orgView;
    }

    /**
     * Fetches the current user and, on success, updates Session with the account, the client
     * encryption key and the token field from the response. Failures and unsuccessful responses
     * are dropped without any message.
     */
    private void refreshMe() {
        trackRequest(Api.getService().me(), new Callback<MePayload>() {
            @Override
            public void onResponse(Call<MePayload> call, Response<MePayload> response) {
                if (ResponseUtils.isResponseSuccessful(response)) {
                    MePayload payload = response.body();
                    MePayload.Me me = payload.data.me;
                    Session.updateMe(me.account, me.clientEncryptionKey, me.intercomToken);
                }
            }

            @Override
            public void onFailure(Call<MePayload> call, Throwable t) {
                // ignore
            }
        });
    }

    /**
     * The support button shows only on API 26 (O) and above and is hidden otherwise. Both
     * bindDrawerContent and onResume call this.
     */
    private void setupSupportButton(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.supportButton.setVisibility(View.VISIBLE);
            binding.supportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(IntentFactory.tokenProfileIntent(context, context.getString(R.string.spruce_care_concierge_profile_token)));
                }
            });
        } else {
            binding.supportButton.setVisibility(View.GONE);
        }
    }

    /**
     * The snackbar is indefinite and its OK action finishes the host activity; associateInvite
     * uses it when it receives a colleague invite.
     */
    private void showInvalidInviteSnackbar() {
        Snackbar snackbar = Snackbar.make(getView(), R.string.invalid_invite_code, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.okay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        snackbar.show();
    }

    /**
     * Resets Branch state, then clears app data on a background AsyncTask, posts SignOutEvent,
     * clears Session and starts MainActivity. Nothing waits for the background clear, so it can
     * still be running when the session is cleared and the new activity starts.
     */
    private void clearSessionAndRestart() {
        BranchUtils.reset();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Application.getInstance().clearData();
                return null;
            }
        }.execute();

        EventBus.post(new SignOutEvent());

        Session.clearSession();
        startActivity(IntentFactory.mainActivityIntent(getContext()));
    }

    /**
     * Rebuilds the whole drawer from Session, so listeners are reset and organization rows are
     * recreated on each call. It runs on view creation and on every session or notification-count
     * event, and needs a non-null binding and a session account.
     */
    private void bindDrawerContent() {
        // render entity
        binding.setEntity(Session.getAccount().getEntity());

        final Context context = getContext();
        binding.signOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppAlertDialogTheme);
                builder.setMessage(getString(R.string.confirm_sign_out_patient));
                builder.setPositiveButton(R.string.sign_out, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signOut();
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.setCancelable(true);
                builder.show();
            }
        });

        // render organizations
        List<Organization> organizations = Session.getOrganizations();
        Node currentNode = Session.getCurrentNode();
        // Clears the old rows first, so that repeated binds do not duplicate them.
        binding.organizations.removeAllViews();
        if (CollectionUtils.isNotEmpty(organizations)) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            for (Organization organization : organizations) {
                // A row is selected when its id equals the current node's id; a null organization
                // is never selected. For example, organizations A and B with current node B give
                // selected flags false and true.
                boolean selected = (organization != null && TextUtils.equals(organization.getId(), currentNode.getId()));
                binding.organizations.addView(createOrganizationRow(organization, layoutInflater, binding.organizations, selected));
            }
        }

        // The profile button does not navigate at once: DrawerClickListener queues the about-me
        // screen to start after the drawer closes.
        binding.profileButton.setOnClickListener(new DrawerClickListener(this, context));

        binding.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.show(getActivity());
            }
        });

        binding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.viewUrlIntent(context.getString(R.string.knowledge_center_patients_url)));
            }
        });

        setupSupportButton(context);
    }

    @Override
    protected Branch.BranchReferralInitListener getBranchReferralInitListener() {
        return new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject linkProperties, BranchError error) {
                // Links that BranchUtils does not accept are ignored entirely.
                if (!BranchUtils.isValidLink(linkProperties)) {
                    return;
                }
                String token = linkProperties.optString("invite_token");
                if (TextUtils.isEmpty(token)) {
                    // A link with no invite token only sends attribution. It is enqueued directly
                    // rather than through trackRequest, and the result is only logged.
                    Api.getService().associateAttribution(new AssociateAttributionInput(linkProperties)).enqueue(new Callback<AssociateAttributionPayload>() {
                        @Override
                        public void onFailure(Call<AssociateAttributionPayload> call, Throwable t) {
                            timber.log.Timber.e(t, ">>>");
                        }

                        @Override
                        public void onResponse(Call<AssociateAttributionPayload> call, Response<AssociateAttributionPayload> response) {
                            if (!ResponseUtils.isResponseSuccessful(response)) {
                                timber.log.Timber.e("Error calling associateAttribution (PatientDrawerFragment): %s", ResponseUtils.getError(response));
                            }
                        }
                    });
                    return;
                } else if (!TextUtils.equals(token, lastInviteToken)) {
                    lastInviteToken = token;

                    trackRequest(Api.getService().associateAttribution(new AssociateAttributionInput(linkProperties)), new Callback<AssociateAttributionPayload>() {
                        @Override
                        public void onFailure(Call<AssociateAttributionPayload> call, Throwable t) {
                            timber.log.Timber.e(t, ">>>");
                        }

                        @Override
                        public void onResponse(Call<AssociateAttributionPayload> call, Response<AssociateAttributionPayload> response) {
                            if (ResponseUtils.isResponseSuccessful(response)) {
                                startActivity(IntentFactory.invite(getContext(), lastInviteToken));
                            } else {
                                timber.log.Timber.e("Error sending attribution data to server from patient drawer: %s", ResponseUtils.getError(response));
                            }
                        }
                    });
                    return;
                }
            }
        };
    }

    @Override
    protected boolean shouldInitBranch() {
        // Branch initialization is requested only when InviteTokenStore holds no token; a stored
        // token is consumed in onViewCreated instead.
        return InviteTokenStore.get() == null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The helper is bound to the host activity, which is why it is created here and not at
        // construction.
        modalProgress = new ModalProgress.ModalProgressHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPatientDrawerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Updates only the selection state of the existing rows, without rebuilding them or
     * recomputing badges. Each row's binding is recovered with DataBindingUtil, so every child
     * must be a row built by createOrganizationRow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultOrganizationChangedEvent(DefaultOrganizationChangedEvent e) {
        Node currentNode = Session.getCurrentNode();

        int childCount = binding.organizations.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = binding.organizations.getChildAt(i);

            OrganizationRowBinding orgBinding = (OrganizationRowBinding) DataBindingUtil.getBinding(view);

            Node node = orgBinding.getOrganization();
            boolean selected = (node != null && TextUtils.equals(node.getId(), currentNode.getId()));
            orgBinding.setSelected(selected);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so no bus events target this fragment once
        // its view is gone.
        EventBus.unregister(this);

        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        modalProgress = null;
    }

    /**
     * Sticky, so the latest count event posted before registration is delivered as soon as the
     * fragment registers. It triggers a full redraw.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountUpdatedEvent(NotificationCountUpdatedEvent event) {
        if (binding != null) {
            bindDrawerContent();
        }
    }

    /**
     * Sticky with priority 50. It swaps the displayed entity when a view exists, and runs
     * refreshMe whether or not the binding exists.
     */
    @Subscribe(priority = 50, sticky = true, threadMode = ThreadMode.MAIN)
    public void onPrimaryEntityUpdatedEvent(EntityUpdatedEvent event) {
        if (binding != null) {
            binding.setEntity(event.entity);
        }

        refreshMe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The support button is evaluated again on every resume.
        setupSupportButton(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionUpdatedEvent(SessionUpdatedEvent e) {
        if (binding != null) {
            bindDrawerContent();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first bind happens before registration. The sticky events delivered on register can
        // then trigger further redraws.
        bindDrawerContent();

        registerDrawerListener();

        // Registering here delivers any sticky NotificationCountUpdatedEvent and
        // EntityUpdatedEvent at once.
        EventBus.register(this);

        // A stored invite token is consumed once: the chain starts, and the store is cleared right
        // away, before the requests complete.
        if (InviteTokenStore.get() != null) {
            associateInvite(InviteTokenStore.get(), BaymaxUtils.getPracticeId());
            InviteTokenStore.clear();
        }

        BaymaxUtils.bindFooter(getContext(), binding.footer);
    }
}
