/*
 * Shows the settings screen for the signed-in provider organization and sends each settings row to
 * its own screen. On view creation it fills the rows from the organization cached in Session, then
 * fetches saved ring lists through NumberToRingListsRepository while a spinner covers the content.
 * It then registers on EventBus so that organization updates rebind the rows and a matching
 * RefreshEvent fetches again. Sign-out asks for confirmation, calls the unauthenticate endpoint,
 * and then clears the local session and opens login whether the call succeeds or fails. The
 * binding and the progress helper are nulled when the view or the fragment goes away, so late
 * callbacks check them before use.
 */
package com.zalrelin.messenger.ui.fragments.provider;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.zalrelin.messenger.Application;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.core.events.LogoutEvent;
import com.zalrelin.messenger.core.events.OrganizationUpdatedEvent;
import com.zalrelin.messenger.core.events.RefreshEvent;
import com.zalrelin.messenger.api.mutation.NumberToRingListsRepository;
import com.zalrelin.messenger.api.mutation.ResultObserver;
import com.zalrelin.messenger.api.query.phoneQuery.RalriRoList;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.communication.network.responses.ContactType;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.Image;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.UnauthenticatePayload;
import com.zalrelin.messenger.databinding.FragmentProviderSettingsBinding;
import app.error.display.ErrorMapper;
import com.zalrelin.messenger.di.AppComponent;
import com.zalrelin.messenger.ui.ProviderProfileActivity;
import com.zalrelin.messenger.ui.fragments.CreateDomainFragment;
import com.zalrelin.messenger.ui.fragments.EmailSetupSummaryFragment;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import app.ui.DialogCallbacks;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.BranchUtils;
import com.zalrelin.messenger.utils.ImageRequest;
import com.zalrelin.messenger.utils.ActivityLauncher;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.DimensionUtils;
import com.zalrelin.messenger.utils.DeepLinkRouter;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.EventBus;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zalrelin.messenger.utils.NavigationIntents;
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType;

public class ProviderSettingsFragment extends NetworkFragment implements DialogCallbacks {

    /**
     * Set only between onCreateView and onDestroyView. Helpers and async callbacks return early
     * when it is null.
     */
    private FragmentProviderSettingsBinding binding;
    /**
     * Built once in onCreate from AppComponent dependencies and used by refreshData for each
     * fetch.
     */
    private NumberToRingListsRepository      repository;

    /**
     * Lives from onAttach to onDetach. The sign-out callbacks null-check it because the network
     * reply can arrive after detach.
     */
    private ModalProgress.ModalProgressHelper progressDialog;

    /**
     * Swaps the spinner out for the content. It does nothing once the view is destroyed, because
     * fetch callbacks may call it late.
     */
    private void showContent() {
        if (binding == null) {
            return;
        }

        DimensionUtils.setVisibilityIfChanged(binding.content, View.VISIBLE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.GONE);
    }

    private void showProgress() {
        if (binding == null) {
            return;
        }

        DimensionUtils.setVisibilityIfChanged(binding.content, View.GONE);
        DimensionUtils.setVisibilityIfChanged(binding.progress, View.VISIBLE);
    }

    /**
     * Matches only this fragment's fully qualified class name.
     */
    @Override
    public boolean isDialogTagged(final String name) {
        return ProviderSettingsFragment.class.getName().equals(name);
    }

    @Override
    public boolean isAutoTrackingEnabled() {
        return false;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Built here because it needs the host activity, which is available once the fragment is
        // attached.
        progressDialog = new ModalProgress.ModalProgressHelper(getActivity());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = Application.getInstance().getAppComponent();
        if (repository == null) {
            repository = new NumberToRingListsRepository(appComponent.graphQlClient(),
                                                         appComponent.cacheStore(),
                                                         appComponent.schedulers());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentProviderSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of onViewCreated, so events reach this fragment
        // only while its view exists.
        EventBus.unregister(this);
        // Nulling the binding makes the binding checks in later callbacks stop them from touching
        // destroyed views.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        progressDialog = null;
    }

    /**
     * Rebinds from Session data without fetching again.
     */
    @Subscribe
    public void onEvent(OrganizationUpdatedEvent event) {
        bindOrganization();
    }

    /**
     * Both DialogCallbacks methods are left empty, so dialog dismissals and results cause no
     * action here.
     */
    @Override
    public void onDialogDismissed(final int fromPosition, final Bundle pageData) {

    }

    @Override
    public void onDialogResult(final int toPosition, final Bundle pageData) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar((Toolbar) binding.toolbar.getRoot());
        setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getString(R.string.settings));
        // Rows are first filled from cached Session data. refreshData then hides them behind the
        // spinner until the ring-list fetch returns and rebinds them.
        bindOrganization();
        refreshData();
        EventBus.register(this);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // RefreshEvent is addressed by class name, so only an event naming this fragment's fully
        // qualified class triggers a fetch.
        if (event.matches(getClass().getName())) {
            refreshData();
        }
    }

    private void signOut() {
        progressDialog.show(true);
        // Both outcomes dismiss the progress helper and call returnToLogin, so a failed server
        // call still signs the user out locally.
        trackRequest(Api.getService().unauthenticate(), new Callback<UnauthenticatePayload>() {
            @Override
            public void onResponse(Call<UnauthenticatePayload> call, Response<UnauthenticatePayload> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                returnToLogin();
            }

            @Override
            public void onFailure(Call<UnauthenticatePayload> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                returnToLogin();

                Timber.e("signout call failed", t);
            }
        });
    }

    /**
     * On success, the ring-lists row shows only when the result is non-empty: an empty list hides
     * it and two lists show it. The organization is then rebound. On error, the content comes
     * back, the ring-lists row keeps its earlier visibility, and a mapped error message is shown.
     */
    private void refreshData() {

        showProgress();
        repository.fetch(new ResultObserver<List<RalriRoList>>() {
            @Override
            public void onNext(List<RalriRoList> value) {
                super.onNext(value);
                // The fetch can finish after the view is destroyed, so it stops here before
                // touching views.
                if (binding == null) {
                    return;
                }

                showContent();
                binding.ralriRoRow.setVisibility(CollectionUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
                bindOrganization();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showContent();
                BaymaxUtils.showError(ProviderSettingsFragment.this, ErrorMapper.getErrorMessage(ProviderSettingsFragment.this.getContext(), t));

            }
        }, null);

    }

    /**
     * Returns true only when a session organization exists and its supportThreadID is non-empty.
     * bindOrganization uses this to show or hide the support row.
     */
    private boolean hasSupportThread() {
        Organization org = Session.getOrganization();
        if (org == null) {
            return false;
        }

        return !TextUtils.isEmpty(org.supportThreadID);
    }

    private void openSupportThread() {
        // Opens the router's support URI. The thread ID itself is not passed.
        DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(getContext());
    }

    /**
     * LogoutEvent is posted before Session.clearSession, so subscribers run while session data
     * still exists. The login screen starts last.
     */
    private void returnToLogin() {
        BranchUtils.logout();
        EventBus.post(new LogoutEvent());
        Session.clearSession();
        startActivity(IntentFactory.loginIntent(getContext(), true));
    }

    /**
     * Called on view creation, on each OrganizationUpdatedEvent and after each successful fetch.
     * Each call replaces the click listeners rather than adding to them. The listeners capture the
     * context read here.
     */
    private void bindOrganization() {
        Context context = getContext();
        // The binding is needed for the views, and the context is captured by every listener and
        // used for colours.
        if (binding == null || context == null)
            return;

        Organization org = Session.getOrganization(Session.getOrganizationId());

        // The organization is set on the binding before the null check, so a missing organization
        // still reaches the layout. Rows are wired only when it exists.
        binding.setOrganization(((ProviderOrganization) org));
        if (org == null) return;

        // When myEntity is null, the avatar and the profile row are left as they were.
        Entity entity = ((ProviderOrganization) org).myEntity;

        if (entity != null) {
            // Avatar
            {
                Image avatar = entity.avatar;
                // A present avatar URL is loaded directly. Otherwise a text image is drawn from
                // the entity's initials, in a fixed colour, at 16dp converted to pixels.
                if (avatar != null && avatar.url != null)
                    binding.setAvatar(ImageRequest.Companion.fromUrl(avatar.url));
                else
                    binding.setAvatar(ImageRequest.Companion.fromText(entity.initials,
                                                     ContextCompat.getColor(context, R.color.c_0079AF),
                                                     (int) DimensionUtils.dpToPx(16)));

                // Only entities with hasProfile get a profile-row click handler from this method.
                if (entity.hasProfile) {
                    binding.profileRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the avatar at click time from the captured entity, passing a
                            // null URL when there is no avatar.
                            Image avatar = entity.avatar;
                            ProviderProfileActivity.start(getActivity(),
                                                          entity.id,
                                                          avatar != null ? avatar.url : null);
                        }
                    });
                }
            }
        }

        binding.notificationsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.notificationSettingsIntent(context));
            }
        });

        binding.ralriRoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NavigationIntents.INSTANCE.createSavedRingListsIntent(context));
            }
        });

        // Phone
        {
            // With zero phone contacts, the setup button shows and opens number gating with a null
            // argument, and the phone row hides. With one or more, the button hides and the phone
            // row opens phone/SMS settings.
            List<ContactInfo> phones = BaymaxUtils.getContacts(org.contacts, ContactType.PHONE);
            int phoneCount = CollectionUtils.size(phones);
            if (phoneCount == 0) {
                binding.veltaVoButton.setText(R.string.phone_setup);
                binding.veltaVoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(IntentFactory.numberGatingIntent(context, null));
                    }
                });

                DimensionUtils.setVisibilityIfChanged(binding.veltaVoButton, View.VISIBLE);
                DimensionUtils.setVisibilityIfChanged(binding.phoneRow, View.GONE);
            } else {
                DimensionUtils.setVisibilityIfChanged(binding.veltaVoButton, View.GONE);
                DimensionUtils.setVisibilityIfChanged(binding.phoneRow, View.VISIBLE);

                binding.phoneRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(NavigationIntents.INSTANCE.createPhoneSmsSettingsIntent(context));
                    }
                });
            }
        }

        binding.teamRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NavigationIntents.INSTANCE.createTeammatesIntent(context));
            }
        });

        binding.accountRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NavigationIntents.INSTANCE.createAccountFlowIntent(context));
            }
        });

        // Email
        {
            // Uses the email contact's displayValue. If the contact is missing or the value is
            // empty, the row reads email_setup and opens the flow at CreateDomainFragment.
            // Otherwise it shows the address and opens EmailSetupSummaryFragment with it.
            ContactInfo email = BaymaxUtils.getContact(org.contacts, ContactType.EMAIL);
            String emailAddress = (email == null ? null : email.displayValue);
            final boolean emailEmpty = TextUtils.isEmpty(emailAddress);

            binding.emailRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(IntentFactory.emailSetupIntent(context,
                                                  (emailEmpty ? CreateDomainFragment.class : EmailSetupSummaryFragment.class).getName(),
                                                  emailAddress));
                }
            });

            if (!emailEmpty)
                binding.emailRow.setText(emailAddress);
            else
                binding.emailRow.setText(R.string.email_setup);
        }

        binding.messagingRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.practiceLinksIntent(context));
            }
        });

        binding.integrationsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.integrations(context));
            }
        });

        binding.signOutRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the organization at click time, so a tap after the session has been
                // cleared does nothing.
                Organization org = Session.getOrganization();
                if (org == null) {
                    return;
                }
                androidx.appcompat.app.c.a builder = new androidx.appcompat.app.c.a(context, R.style.AppAlertDialogTheme);

                // The confirmation text includes the organization name. The listener given with
                // the sign_out label is the only caller of signOut, and the cancel label gets no
                // listener.
                builder.j(getString(R.string.confirm_sign_out, org.name));
                builder.o(R.string.sign_out, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        signOut();
                    }
                });
                builder.k(R.string.cancel, null);
                builder.d(true);
                builder.u();
            }
        });

        binding.feedbackRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.zalrelin.messenger.feedback.FeedbackLauncher.launch(getActivity());
            }
        });

        binding.securityRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.securityIntent(context, false));
            }
        });

        // Computed once per bind, so the support row's visibility follows the Session state at the
        // last bind.
        final boolean hasThread = hasSupportThread();
        binding.callingRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NavigationIntents.INSTANCE.createCallSettingsIntent(context));
            }
        });

        binding.supportRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSupportThread();
            }
        });
        binding.supportRow.setVisibility(hasThread ? View.VISIBLE : View.GONE);

        binding.knowledgeCenterRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // External URL intents go through ActivityLauncher.start with the captured context
                // rather than the fragment's startActivity.
                Intent intent = IntentFactory.viewUrlIntent(getString(R.string.knowledge_center_url));
                ActivityLauncher.start(context, intent);
            }
        });

        binding.blockedNumbersRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = IntentFactory.blockedNumbersIntent(context, BlockedInboundEndpointType.PHONE);
                startActivity(intent);
            }
        });

        binding.whatsNewRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = IntentFactory.viewUrlIntent(getString(R.string.whats_new_url));
                ActivityLauncher.start(context, intent);
            }
        });

        // The version text is refreshed on every bind.
        BaymaxUtils.bindVersion(context, binding.versionText);
    }
}
