/*
 * Runs the screen for one provider–patient conversation thread. onAttach gets a ThreadViewModel
 * keyed by the thread_id argument. onActivityCreated observes its thread, and every emitted thread
 * goes through setThread, which updates the binding, lazily builds a toolbar presenter and sets
 * the title. On first creation the fragment adds a conversation list child and, depending on the
 * organization, a compose child. Call menu items run a chain of startCall, then
 * showCallEndpointChoices, then startCallOnEndpoint; each choice the user makes comes back through
 * onItemSelected under request code 501 or 502. Archive, star, rename and leave each track one
 * network request behind the modal progress helper, as does invite through the thread presenter;
 * failures go to shared error helpers, and successes refresh lists, post events or close the
 * activity.
 */
package com.zalrelin.messenger.conversation;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.j0;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.zalrelin.messenger.Application;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.ArchiveThreadsInput;
import com.zalrelin.messenger.communication.network.requests.CallEntityInput;
import com.zalrelin.messenger.communication.network.requests.CallEntityType;
import com.zalrelin.messenger.communication.network.requests.CreateCallInput;
import com.zalrelin.messenger.communication.network.requests.LeaveThreadInput;
import com.zalrelin.messenger.communication.network.requests.ThreadWatermark;
import com.zalrelin.messenger.communication.network.requests.UpdateStarredForThreadsInput;
import com.zalrelin.messenger.communication.network.requests.UpdateThreadInput;
import com.zalrelin.messenger.communication.network.responses.ArchiveThreadsPayload;
import com.zalrelin.messenger.communication.network.responses.CallChannelType;
import com.zalrelin.messenger.communication.network.responses.CallEndpoint;
import com.zalrelin.messenger.communication.network.responses.CallEntityPayload;
import com.zalrelin.messenger.communication.network.responses.CallableIdentity;
import com.zalrelin.messenger.communication.network.responses.ChannelType;
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload;
import com.zalrelin.messenger.communication.network.responses.Endpoint;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.communication.network.responses.LeaveThreadPayload;
import com.zalrelin.messenger.communication.network.responses.NetworkType;
import com.zalrelin.messenger.communication.network.responses.Node;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.Thread;
import com.zalrelin.messenger.communication.network.responses.UpdateStarredForThreadsPayload;
import com.zalrelin.messenger.communication.network.responses.UpdateThreadPayload;
import com.zalrelin.messenger.communication.network.responses.VideoCallingMinimumAppVersionPayload;
import com.zalrelin.messenger.composer.ComposeFragment;
import com.zalrelin.messenger.composer.ThreadViewModel;
import com.zalrelin.messenger.composer.ComposeViewModel;
import com.zalrelin.messenger.core.events.RefreshEvent;
import com.zalrelin.messenger.core.events.ThreadDeletedEvent;
import com.zalrelin.messenger.databinding.EditNameBinding;
import com.zalrelin.messenger.databinding.ProviderPatientConversationBinding;
import com.zalrelin.messenger.di.AppComponent;
import com.zalrelin.messenger.graphql.api.EntityQuery;
import com.zalrelin.messenger.graphql.api.type.MutationInput;
import com.zalrelin.messenger.api.mutation.ResultObserver;
import com.zalrelin.messenger.graphql.usecase.ThreadPresenter;
import com.zalrelin.messenger.threads.ThreadsFragment;
import com.zalrelin.messenger.ui.BaseActivity;
import com.zalrelin.messenger.ui.ConversationListActions;
import com.zalrelin.messenger.ui.camera.WindowUtils;
import com.zalrelin.messenger.ui.fragments.BaseDialogFragment;
import com.zalrelin.messenger.ui.fragments.ChoicesDialogFragment;
import com.zalrelin.messenger.ui.fragments.ConversationListFragment;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.ui.fragments.NetworkFragment;
import com.zalrelin.messenger.ui.fragments.SpruceAnalyticsDialogFragment;
import com.zalrelin.messenger.ui.fragments.ThreadFragment;
import com.zalrelin.messenger.ui.fragments.ViewStateHolder;
import com.zalrelin.messenger.ui.helper.DialogResultListener;
import com.zalrelin.messenger.ui.helper.KeyboardDelegate;
import com.zalrelin.messenger.utils.ActivityLauncher;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.ConnectivityUtils;
import com.zalrelin.messenger.utils.Dialer;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.FontUtils;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.TextUtils2;
import com.zalrelin.messenger.videoCall.VideoCallService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zalrelin.messenger.utils.NavigationIntents;

/**
 * Implements the choice-dialog, dialog-button, view-state, thread and back-press callbacks so its
 * child dialogs and host activity can call back into it. Dialog results are accepted only when
 * they carry this class's owner key or tag, and the two nested dialog fragments reach it as their
 * parent fragment.
 */
public class ProviderPatientConversationFragment extends NetworkFragment
    implements ChoicesDialogFragment.ChoiceSelectionListener, DialogResultListener, ViewStateHolder,
               ThreadFragment, BaseActivity.BackPressHandler {

  /**
   * Created in onAttach and cleared in onDetach. Each request method shows it before starting and
   * dismisses it in both the failure and the response callback.
   */
  private ModalProgress.ModalProgressHelper progress;
  /**
   * Assigned in onCreateView. setTitle and isInputEnabled check it for null because thread updates
   * and keyboard callbacks are not tied to the view's lifetime.
   */
  private ProviderPatientConversationBinding binding;
  /**
   * Built in onCreate and attached to the composer view in onViewCreated. It pushes keyboard
   * height and input state to composeViewModel.
   */
  private KeyboardDelegate inputDelegate;
  /**
   * Holds the last values passed to setViewState and stays null until that method first runs.
   */
  private ViewState viewState;
  /**
   * Captured in onAttachFragment when the conversation list child attaches. showDeleteDialog and
   * setStarred use it, and both check it for null.
   */
  private ConversationListActions conversationList;
  /**
   * Latest thread delivered through setThread. Call paths return early when it is null, but
   * archive, star, rename and leave read it directly and need it set.
   */
  private Thread thread;
  private ThreadViewModel viewModel;
  private ComposeViewModel composeViewModel;
  /**
   * Built on the first setThread that has an activity. If createToolbarPresenter returns null, the
   * field stays null and the build is tried again on the next thread update.
   */
  private ConversationPresenter conversationPresenter;
  /**
   * Ensures conversationPresenter.bind runs only once; every later thread goes only to update.
   */
  private boolean initialized;
  /**
   * Built in onCreate from the app component's api, schedulers and data store. inviteEntity
   * executes it, and onDestroyView disposes it.
   */
  private ThreadPresenter threadPresenter;

  /**
   * Reports false while there is no view, so keyboard changes before onCreateView or after
   * teardown mark input as disabled.
   */
  private boolean isInputEnabled() {
    return binding != null && binding.composer.isInputEnabled();
  }

  /**
   * Reached only from LeaveFragment's confirm button. On success it posts a ThreadDeletedEvent
   * with the thread id and then finishes the host activity. An unsuccessful response shows the
   * server's error message and leaves the screen open.
   */
  private void leaveThread() {
    progress.show();
    LeaveThreadInput intput = new LeaveThreadInput(thread.id);

    trackRequest(Api.getService().leaveThread(intput), new Callback<LeaveThreadPayload>() {
      @Override
      public void onFailure(Call<LeaveThreadPayload> call, Throwable th) {
        progress.dismiss();
        BaymaxUtils.handleError(ProviderPatientConversationFragment.this, th);
      }

      @Override
      public void onResponse(Call<LeaveThreadPayload> call,
                             Response<LeaveThreadPayload> response) {
        progress.dismiss();

        if (ResponseUtils.isResponseSuccessful(response)) {
          EventBus.postNow(new ThreadDeletedEvent(thread.id));
          getActivity().finish();
        } else {
          BaymaxUtils.showError(ProviderPatientConversationFragment.this,
              ResponseUtils.getErrorMessage(response));
        }
      }
    });
  }

  /**
   * The arguments are read back later. onAttach keys the view model by thread_id, and
   * onViewCreated passes thread_id and message_id to the list and checks hide_toolbar.
   * onViewCreated also reads a title key, which this factory does not put in the bundle, so the
   * default messages title applies unless a caller adds one.
   */
  public static ProviderPatientConversationFragment newInstance(
      String threadId,
      String messageId,
      boolean hideToolbar
  ) {
    ProviderPatientConversationFragment f = new ProviderPatientConversationFragment();
    Bundle args = new Bundle();
    args.putString("thread_id", threadId);
    args.putString("message_id", messageId);
    args.putBoolean("hide_toolbar", hideToolbar);
    f.setArguments(args);
    return f;
  }

  /**
   * Returns true for both call items even when no call starts, so a chained listener never handles
   * them again. Any other item returns false. Only the voice item checks connectivity first.
   */
  private boolean handleMenuItem(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.call:
        // Blocked connectivity still counts as handled, and nothing else happens.
        if (ConnectivityUtils.isBlocked(getContext())) {
          return true;
        }
        if (hasCallableEndpoints(CallChannelType.PHONE)) {
          startCall(CallChannelType.PHONE);
        } else {
          // showCantCallDialog shows something only when the primary entity is missing or has no
          // account. In every other case the tap has no visible effect.
          showCantCallDialog(CallChannelType.PHONE);
        }
        return true;
      case R.id.videoCall:
        if (hasCallableEndpoints(CallChannelType.VIDEO)) {
          startCall(CallChannelType.VIDEO);
        } else {
          showCantCallDialog(CallChannelType.VIDEO);
        }
        return true;
    }
    return false;
  }

  private void setTitle(String title) {
    if (binding != null) {
      binding.titleText.setText(title);
    }
  }

  /**
   * Second step of placing a call. It takes the identity at callableIdentityIndex and collects
   * that identity's endpoints of the requested type. Exactly one endpoint starts the call at once.
   * Otherwise the user picks from a list, and the pick comes back through onItemSelected with
   * request code 502, where the endpoints are read from the extras instead of being recomputed.
   */
  private void showCallEndpointChoices(int callableIdentityIndex, CallChannelType type) {
    if (thread == null || thread.getCallableIdentities() == null ||
        thread.getCallableIdentities().size() == 0) {
      return;
    }

    // The index is not range-checked here. Callers keep it in bounds: startCall passes 0 when
    // there is one identity, and startCallAtIndex checks the size first.
    CallableIdentity identity = thread.getCallableIdentities().get(callableIdentityIndex);

    final ArrayList<CallEndpoint> callableEndpoints = identity.getEndpoints(type);

    // One endpoint skips the dialog entirely; zero or several fall through to building a choice
    // list.
    if (callableEndpoints.size() == 1) {
      startCallOnEndpoint(callableEndpoints.get(0), identity);
    } else {
      final ArrayList<CharSequence> choices = new ArrayList<>();
      final ArrayList<Integer> choiceImageResIds = new ArrayList<>();

      if (CollectionUtils.isNotEmpty(callableEndpoints)) {
        for (CallEndpoint ep : callableEndpoints) {
          // The default row text is the channel's menu string. When the endpoint has a display
          // value, a non-empty label replaces that text and the value is appended in small type.
          // For example, label "Mobile" with display value "555-0100" gives the HTML "Mobile -
          // <small>555-0100</small>".
          String fixedText = getString(ep.channel.getMenuOptionTextRes());

          if (TextUtils.isEmpty(ep.displayValue)) {
            choices.add(fixedText);
          } else {
            String label = ep.label;
            if (!TextUtils.isEmpty(label)) {
              fixedText = label;
            }

            choices.add(Html.fromHtml(fixedText + " - <small>" + ep.displayValue + "</small>"));
          }

          // An image id is added alongside every choice, so position i in both lists refers to
          // callableEndpoints[i]. onItemSelected depends on that alignment when it uses the
          // selected index.
          choiceImageResIds.add(ep
              .channel
              .getMenuOptionDrawableRes());
        }
      }

      Bundle extras = new Bundle();
      // The endpoints and the identity index travel in the dialog extras, so the selection can be
      // resolved later even though this method has returned.
      extras.putParcelableArrayList("callEndpoints", callableEndpoints);
      extras.putInt("callableIdentityIndex", callableIdentityIndex);
      // onItemSelected ignores any selection whose owner key differs from this exact string.
      extras.putString(
          BaseDialogFragment.OWNER_KEY,
          "com.zalrelin.messenger.ui.fragments.ProviderPatientConversationFragment");
      extras.putInt(BaseDialogFragment.REQUEST_CODE_KEY, 502);

      ChoicesDialogFragment choicesDialogFragment = ChoicesDialogFragment.newInstanceWithImages(
          getString(R.string.call_dialog_title, thread.getPrimaryEntity().displayName),
          null,
          null,
          choices,
          choiceImageResIds,
          extras);
      choicesDialogFragment.Z0(getChildFragmentManager(),
          "ChoicesDialogFragment_Choose_CALLABLE_IDENTITY");
    }
  }

  /**
   * If a video call is already active, this offers to reopen that call instead of starting
   * another. Otherwise it first fetches the minimum app version that supports video. A supported
   * version moves on to createVideoCall; an unsupported one shows a dialog with request code 200,
   * whose positive button onDialogButton handles by opening the app store.
   */
  private void startVideoCall(final CallableIdentity identity, final CallEndpoint endpoint) {
    if (VideoCallService.hasActiveCall()) {
      androidx.appcompat.view.ContextThemeWrapper ctw = new androidx.appcompat.view.ContextThemeWrapper(getContext(),
          R.style.AppTheme_WhiteWindow);
      f.a.a.c dialog = new f.a.a.c(ctw, f.a.a.c.e());
      dialog.p(R.string.video_call_in_progress_message, null, null);
      dialog.w(R.string.open_video_call, null, dialog12 -> {
        try {
          // If the pending intent behind the active call has been cancelled, the exception is only
          // logged and the dialog callback still returns normally.
          VideoCallService.openActiveCall(getContext());
        } catch (PendingIntent.CanceledException e) {
          timber.log.Timber.e(e, "<<<<");
        }
        return null;
      });
      dialog.r(R.string.cancel, null, dialog1 -> null);
      dialog.show();
    } else {
      progress.show();
      trackRequest(Api.getService().videoCallingMinimumAppVersion(), new Callback<VideoCallingMinimumAppVersionPayload>() {
            @Override
            public void onFailure(@NonNull Call<VideoCallingMinimumAppVersionPayload> call, Throwable th) {
              progress.dismiss();
              BaymaxUtils.handleError(ProviderPatientConversationFragment.this, th);
            }

            @Override
            public void onResponse(@NonNull Call<VideoCallingMinimumAppVersionPayload> call, @NonNull Response<VideoCallingMinimumAppVersionPayload> response) {
              progress.dismiss();

              if (ResponseUtils.isResponseSuccessful(response)) {
                if (BaymaxUtils.isMinimumVersionSupported(response
                    .body().data.videoCallingMinimumAppVersion)) {
                  createVideoCall(identity, endpoint);
                } else {
                  MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
                  builder.setTag(
                      "com.zalrelin.messenger.ui.fragments.ProviderPatientConversationFragment");
                  builder.setRequestCode(200);
                  builder.setTitle(getString(R.string.error_version_video_call));
                  builder.setPositiveText(getString(R.string.download));
                  builder.setNegativeText(getString(R.string.cancel));
                  builder.show3(getChildFragmentManager(), "error_version_video_call");
                }
              } else {
                BaymaxUtils.showError(ProviderPatientConversationFragment.this,
                    ResponseUtils.getErrorMessage(response));
              }
            }
          });
    }
  }

  /**
   * When the endpoint is flagged lanConnectivityRequired and the connection type is anything other
   * than 2, no call is created. Instead a dialog with request code 503 appears, and onDialogButton
   * opens Wi-Fi settings for its positive button.
   */
  private void createVideoCall(final CallableIdentity identity, final CallEndpoint endpoint) {
    int connectionType = Application.getConnectionType();
    if (connectionType != 2 && endpoint.lanConnectivityRequired) {
      MessageDialogFragment.MessageDialogBuilder dialogBuilder = new MessageDialogFragment.MessageDialogBuilder();
      dialogBuilder.setHeading(
          getString(R.string.connect_to_unmetered_connection_place_calls_title)
      );
      dialogBuilder.setTitle(getString(R.string.connect_to_unmetered_connection_place_calls));
      dialogBuilder.setPositiveText(getString(R.string.open_settings));
      dialogBuilder.setNegativeText(getString(R.string.cancel));
      dialogBuilder.setTag("com.zalrelin.messenger.ui.fragments.ProviderPatientConversationFragment");
      dialogBuilder.setRequestCode(503);
      dialogBuilder.show3(getChildFragmentManager(), "MessageDialogFragment_video_call");
      return;
    }

    // The same connection type reading used for the check above is converted and sent with the
    // request, so the check and the request agree.
    NetworkType networkType = NetworkType.from(connectionType);
    progress.show(false);

    List<String> calleeIDs = new ArrayList<>();
    // The callee list holds exactly one entry, the chosen endpoint's value or id.
    calleeIDs.add(endpoint.valueOrID);

    CreateCallInput input = new CreateCallInput(null, Session.getOrganizationId(), calleeIDs, networkType);

    trackRequest(Api.getService().createVideoCall(input),
        new Callback<CreateCallPayload>() {
          @Override
          public void onFailure(@NonNull Call<CreateCallPayload> call, @NonNull Throwable th) {
            progress.dismiss();
            BaymaxUtils.handleError(ProviderPatientConversationFragment.this, th);
          }

          @Override
          public void onResponse(@NonNull Call<CreateCallPayload> call,
                                 @NonNull Response<CreateCallPayload> response) {

            progress.dismiss();

            if (ResponseUtils.isResponseSuccessful(response)) {
              Context context = getContext();
              // Context is checked because the response can arrive after the fragment has
              // detached; in that case the call screen is not started.
              if (context != null) {
                startActivity(IntentFactory.videoCallIntent(context,
                    response.body().data.createVideoCall.call));
              }
            } else {
              BaymaxUtils.showError(ProviderPatientConversationFragment.this,
                  ResponseUtils.getErrorMessage(response));
            }
          }
        });
  }

  /**
   * Archives or unarchives a single thread. On success it posts a refresh for the threads list;
   * archiving then finishes the activity, and unarchiving keeps the screen open and shows a short
   * snackbar.
   */
  private void setArchived(final boolean toArchive, long lastEventTimestamp, final String threadId) {
    ArrayList<ThreadWatermark> watermarks = new ArrayList<>();
    // The watermark pairs the thread id with the timestamp passed in. archiveThread and
    // unarchiveThread both take that timestamp from the current thread's last message.
    watermarks.add(new ThreadWatermark(threadId, lastEventTimestamp));

    ArchiveThreadsInput input = new ArchiveThreadsInput(Session.getOrganizationId(),
        toArchive,
        watermarks);

    Call<ArchiveThreadsPayload> call = Api.getService().archiveThreads(input);

    progress.show(false);

    trackRequest(call, new Callback<ArchiveThreadsPayload>() {
      @Override
      public void onFailure(Call<ArchiveThreadsPayload> call, Throwable t) {
        progress.dismiss();
        BaymaxUtils.handleError(ProviderPatientConversationFragment.this, t);
      }

      @Override
      public void onResponse(Call<ArchiveThreadsPayload> call,
                             Response<ArchiveThreadsPayload> response) {
        progress.dismiss();

        if (ResponseUtils.isResponseSuccessful(response)) {
          EventBus.post(new RefreshEvent(ThreadsFragment.class.getName()));

          if (toArchive) {
            getActivity().finish();
          } else {
            Snackbar.Z(binding.getRoot(), R.string.conversation_unarchived, BaseTransientBottomBar.LENGTH_SHORT)
                .P();
          }
        } else {
          BaymaxUtils.showError(ProviderPatientConversationFragment.this,
              ResponseUtils.getErrorMessage(response));
        }
      }
    });
  }

  /**
   * Providers get a dialpad screen prefilled with the number, the entity's display name when an
   * entity exists, and the thread's outbound voice endpoint. Everyone else dials directly unless
   * the endpoint masks calls. For a masked call the server is asked through callEntity for a proxy
   * number, and that number is dialled instead.
   */
  private void startVoiceCall(CallableIdentity identity, CallEndpoint endpoint) {
    final String selectedPhoneNumber = endpoint.valueOrID;
    final Entity entity = identity.entity;

    if (Session.isProvider()) {
      final Endpoint outboundEndpoint = BaymaxUtils.findEndpointForChannel(
          thread.getCurrentOutboundEndpoints(),
          ChannelType.VOICE);

      startActivity(NavigationIntents.INSTANCE.createDialpadIntent(getContext(), selectedPhoneNumber, null, entity != null ? entity.getDisplayName() : null, null, outboundEndpoint, false));
    } else {
      if (!endpoint.maskCalls) {
        dialPhoneNumber(selectedPhoneNumber);
      } else {
        // On this masked path the identity's entity must be non-null, because its id is read.
        CallEntityInput input = new CallEntityInput(entity.id,
            selectedPhoneNumber,
            null,
            null,
            CallEntityType.RETURN_PHONE_NUMBER);

        Call<CallEntityPayload> call = Api.getService().callEntity(input);
        progress.show(true);

        trackRequest(call, new Callback<CallEntityPayload>() {
          @Override
          public void onFailure(Call<CallEntityPayload> call, Throwable t) {
            BaymaxUtils.handleError(ProviderPatientConversationFragment.this, t);
            progress.dismiss();
          }

          @Override
          public void onResponse(Call<CallEntityPayload> call,
                                 Response<CallEntityPayload> response) {
            progress.dismiss();
            // The body is taken before the success check but is only used inside the successful
            // branch.
            CallEntityPayload payload = response.body();

            if (ResponseUtils.isResponseSuccessful(response)) {
              String proxyPhoneNumber = payload.getCallEntityResponse().proxyPhoneNumber;
              dialPhoneNumber(proxyPhoneNumber);
            } else {
              BaymaxUtils.showError(ProviderPatientConversationFragment.this,
                  ResponseUtils.getErrorMessage(response));
            }
          }
        });
      }
    }
  }

  /**
   * Returns true as soon as any identity has at least one endpoint of the type. For example, two
   * identities with zero and one phone endpoints give true. A null thread or an empty identity
   * list gives false.
   */
  private boolean hasCallableEndpoints(CallChannelType channelType) {
    if (thread == null) {
      return false;
    }

    if (CollectionUtils.isEmpty(thread.getCallableIdentities())) {
      return false;
    }

    for (CallableIdentity identity : thread.getCallableIdentities()) {
      if (identity.getEndpoints(channelType).size() > 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * requireContext throws when the fragment is not attached, so this must run while attached. The
   * masked path calls it from a network callback.
   */
  private void dialPhoneNumber(String phoneNumber) {
    Dialer.instance.dial(requireContext(), phoneNumber);
  }

  /**
   * Returns true only when the child in menuContainer is a ConversationMenuFragment, after closing
   * it. handleBackPress returns this value, so back is consumed only in that case.
   */
  private boolean closeMenuFragment() {
    Fragment menu = getChildFragmentManager().X(R.id.menuContainer);
    if (menu instanceof ConversationMenuFragment) {
      ((ConversationMenuFragment) menu).close();
      return true;
    }

    return false;
  }

  /**
   * Returns null when there is no activity. Callers still null-check the result, since the list
   * child may not exist yet.
   */
  private ConversationListFragment getConversationList() {
    if (getActivity() == null) {
      return null;
    }

    return ((ConversationListFragment) getChildFragmentManager().X(R.id.conversation_list));
  }

  /**
   * Dispatches on the endpoint's own channel rather than on the type the user asked for. Channel
   * values other than PHONE and VIDEO do nothing.
   */
  private void startCallOnEndpoint(CallEndpoint endpoint, CallableIdentity callableIdentity) {
    switch (endpoint.channel) {
      case PHONE:
        startVoiceCall(callableIdentity, endpoint);
        break;
      case VIDEO:
        startVideoCall(callableIdentity, endpoint);
        break;
    }
  }

  /**
   * Checks the identity index picked in the 501 dialog against the current thread before moving on
   * to the endpoint step.
   */
  private void startCallAtIndex(int index, CallChannelType type) {
    if (thread != null
        && (thread.getCallableIdentities() != null)
        && (thread.getCallableIdentities().size() > index)) {
      showCallEndpointChoices(index, type);
    }
  }

  /**
   * A missing primary entity counts as having no account. When the entity has an account, this
   * shows nothing.
   */
  private void showCantCallDialog(CallChannelType type) {
    final boolean hasAccount = thread.getPrimaryEntity() != null && thread.getPrimaryEntity().hasAccount;
    if (!hasAccount) {
      MessageDialogFragment.MessageDialogBuilder dialogBuilder = new MessageDialogFragment.MessageDialogBuilder();
      dialogBuilder.setTitle(getString(R.string.can_not_call_no_account));
      dialogBuilder.setPositiveText(getString(R.string.okay));
      dialogBuilder.show3(getChildFragmentManager(), "MessageDialogFragment_cant_call_audio");
    }
  }

  /**
   * Providers get a ConversationMenuPresenter on this fragment's own toolbar, whose menu button
   * opens ConversationMenuFragment in menuContainer. Other users need a host activity that
   * implements ToolbarHost; its toolbar gets a ToolbarPresenter whose chained listener tries
   * handleMenuItem first and then view_profile and videoCallPatient. In any other case this
   * returns null, and setThread tries again on the next update.
   */
  @Nullable
  private ConversationPresenter createToolbarPresenter() {
    if (thread == null) { return null; }

    final Toolbar.OnMenuItemClickListener menuListener = new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        return handleMenuItem(menuItem);
      }
    };

    if (Session.isProvider()) {
      return new ConversationMenuPresenter(binding.toolbar, menuListener,
          v -> {
            // The thread field is read when the button is pressed, so the menu receives the latest
            // thread rather than the one present when the presenter was built.
            ConversationMenuFragment.Companion.show(getChildFragmentManager(), R.id.menuContainer, thread);
            return Unit.INSTANCE;
          });
    }

    if (getActivity() instanceof ToolbarHost) {
      final Toolbar toolbar = ((ToolbarHost) getActivity()).getToolbar();

      return new ToolbarPresenter(toolbar, new ChainedMenuItemListener(new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
          switch (menuItem.getItemId()) {
            case R.id.view_profile:
              // view_profile builds a practice-profile web address from the current organization's
              // id and opens it in an in-app web view. With no organization it falls through and
              // returns false.
              Node org = Session.getOrganization();
              if (org != null) {
                String url = Uri.parse("https://app.clinic-portal.example")
                    .buildUpon()
                    .appendPath("org")
                    .appendPath(org.id)
                    .appendPath("practice-profile")
                    .build()
                    .toString();

                Intent intent = NavigationIntents.INSTANCE.createWebViewIntent(getActivity(), Uri.parse(url), false, false, null, null);
                startActivity(intent);
                return true;
              }
              // With no current organization, view_profile is left unhandled.
              break;
            case R.id.videoCallPatient:
              // videoCallPatient only shows a dialog built from video_call_patient_message and
              // got_it; it does not start any call.
              f.a.a.c dialog = new f.a.a.c(
                  new androidx.appcompat.view.ContextThemeWrapper(getContext(), R.style.AppTheme_WhiteWindow),
                  f.a.a.c.e());
              dialog.p(R.string.video_call_patient_message, null, null);
              dialog.w(R.string.got_it, null, (f.a.a.c d) -> null);
              dialog.show();
              return true;
          }
          return false;
        }
      }));
    }

    return null;
  }

  /**
   * Sends an invite for the thread's primary entity through threadPresenter, using the
   * organization and entity ids. Success shows invite_sent in a snackbar; errors go to the shared
   * handler. Without a thread or a primary entity nothing is sent.
   */
  public void inviteEntity() {
    if (thread == null) { return; }
    Node entity = thread.getPrimaryEntity();

    if (entity == null) { return; }

    progress.show(false);
    threadPresenter.execute(new ResultObserver<EntityQuery.Data>() {
      @Override
      public void onNext(EntityQuery.Data t) {
        super.onNext(t);
        progress.dismiss();
        String invite_sent = getString(R.string.invite_sent);
        Snackbar.a0(binding.getRoot(), invite_sent, BaseTransientBottomBar.LENGTH_SHORT).P();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        progress.dismiss();
        BaymaxUtils.handleError(ProviderPatientConversationFragment.this, e);
      }
    }, MutationInput.builder().organizationId(Session.getOrganizationId()).entityId(entity.id).build());
  }

  @Override
  public void showConversation(String threadId, String messageId) {
    final ConversationListFragment conversation = getConversationList();
    // The existing list is first asked to switch to the requested conversation itself. Only when
    // it refuses, or no list exists, is a new ConversationListFragment for these ids committed
    // into conversation_list.
    if (conversation != null && conversation.showConversation(threadId, messageId)) {
      return;
    }

    ConversationListFragment f = ConversationListFragment.newInstance(threadId, messageId);

    FragmentTransaction fragmentTransaction = getChildFragmentManager().i();
    fragmentTransaction.s(R.id.conversation_list, f);
    fragmentTransaction.j();
  }

  public void showLeaveDialog() {
    // LeaveFragment calls back into leaveThread on this fragment, its parent, when the user
    // confirms.
    new LeaveFragment().Z0(getChildFragmentManager(), "LeaveFragment");
  }

  @Override
  public ViewState getViewState() {
    return viewState;
  }

  /**
   * Runs for every live-data emission. The field is updated even without an activity so later
   * actions can see it, but binding, presenter and title updates wait until an activity exists.
   * bind runs once, on the first thread that has a presenter, and update runs every time.
   */
  public void setThread(Thread rthread) {
    this.thread = rthread;

    if (getActivity() == null) { return; }

    if (binding != null) {
      binding.setThread(rthread);
    }

    if (conversationPresenter == null) {
      conversationPresenter = createToolbarPresenter();
    }

    if (conversationPresenter != null) {
      if (!initialized) {
        conversationPresenter.bind(rthread);
        initialized = true;
      }
      conversationPresenter.update(rthread);
    }

    // The thread's title replaces any title set in onViewCreated, including when the toolbar is
    // hidden.
    setTitle(rthread.getTitle());
  }

  /**
   * Stores the state for getViewState and forwards the same values to the list child when it
   * exists.
   */
  public void setViewState(boolean expanded, int offset, int verticalOffset) {
    viewState = new ViewState(expanded, offset, verticalOffset);

    final ConversationListFragment conversation = getConversationList();
    if (conversation != null) {
      conversation.setViewState(expanded, offset, verticalOffset);
    }
  }

  @Override
  public void onItemSelected(DialogInterface dialog, int id, Bundle extras) {
    String ownerKey = extras.getString(BaseDialogFragment.OWNER_KEY);
    if (!TextUtils.equals(ownerKey,
        "com.zalrelin.messenger.ui.fragments.ProviderPatientConversationFragment")) {
      return;
    }

    switch (extras.getInt(BaseDialogFragment.REQUEST_CODE_KEY)) {
      case 501:
        // startCall stored the channel type as a Serializable under this key.
        CallChannelType type = (CallChannelType) extras.getSerializable("channelType");
        startCallAtIndex(id, type);
        break;
      case 502:
        ArrayList<CallEndpoint> endpoints = extras.getParcelableArrayList("callEndpoints");
        int callableIdentityIndex = extras.getInt("callableIdentityIndex");

        // The thread may have changed while the dialog was open, so the identity index is checked
        // again against the current thread.
        if (thread != null
            && (thread.getCallableIdentities() != null)
            && (thread.getCallableIdentities().size() > callableIdentityIndex)) {

          CallableIdentity identity = thread.getCallableIdentities().get(callableIdentityIndex);

          if (CollectionUtils.isNotEmpty(endpoints)) {
            // id indexes the same endpoint order that was used to build the choice rows.
            startCallOnEndpoint(endpoints.get(id), identity);
          }
        }
        break;
    }
  }

  /**
   * Builds a confirmation dialog with styled text: the title and both buttons use the medium face,
   * the message uses the regular face, and the delete and cancel texts are coloured. The listener
   * on the delete text asks conversationList to delete the thread, and does nothing if no list was
   * captured.
   */
  public void showDeleteDialog() {
    Typeface medium = FontUtils.getInstance().getTypeface("roboto-medium");
    Typeface regular = FontUtils.getInstance().getTypeface("roboto-regular");

    CharSequence titleText = getString(R.string.delete);
    titleText = TextUtils2.withTypefaceSpan(titleText, medium);
    titleText = TextUtils2.colorize(titleText, androidx.core.content.ContextCompat.getColor(getContext(), R.color.c_F76943));

    CharSequence cancelText = getString(R.string.cancel);
    cancelText = TextUtils2.withTypefaceSpan(cancelText, medium);
    cancelText = TextUtils2.colorize(cancelText, androidx.core.content.ContextCompat.getColor(getContext(), R.color.c_00B2D8));

    CharSequence messageText = getString(R.string.delete_conversation_message);
    messageText = TextUtils2.withTypefaceSpan(messageText, regular);

    CharSequence deletrTitleText = getString(R.string.delete_converstaion_title);
    deletrTitleText = TextUtils2.withTypefaceSpan(deletrTitleText, medium);

    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppAlertDialogTheme);
    builder.s(deletrTitleText);
    builder.j(messageText);
    builder.l(cancelText, null);
    builder.p(titleText, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (conversationList != null) {
          conversationList.deleteThread();
        }
      }
    });
    builder.u();
  }

  /**
   * Stars or unstars the current thread. The list child is refreshed after both failure and
   * response, so it shows the server's state either way. On success a refresh event for the
   * threads list is also posted.
   */
  public void setStarred(boolean starred) {
    progress.show(false);

    ArrayList<String> threadIDs = new ArrayList<>();
    threadIDs.add(thread.id);
    UpdateStarredForThreadsInput input = new UpdateStarredForThreadsInput(
        Session.getOrganizationId(),
        threadIDs,
        starred);

    trackRequest(Api.getService().updateStarredForThreads(input), new Callback<UpdateStarredForThreadsPayload>() {
      @Override
      public void onFailure(@NonNull Call<UpdateStarredForThreadsPayload> call, Throwable th) {
        progress.dismiss();
        BaymaxUtils.handleError(ProviderPatientConversationFragment.this, th);
        if (conversationList != null) {
          conversationList.onRefresh();
        }
      }

      @Override
      public void onResponse(@NonNull Call<UpdateStarredForThreadsPayload> call,
                             @NonNull Response<UpdateStarredForThreadsPayload> response) {
        progress.dismiss();
        if (conversationList != null) {
          conversationList.onRefresh();
        }
        if (ResponseUtils.isResponseSuccessful(response)) {
          EventBus.postNow(new RefreshEvent(ThreadsFragment.class.getName()));
        } else {
          BaymaxUtils.showError(ProviderPatientConversationFragment.this,
              ResponseUtils.getErrorMessage(response));
        }
      }
    });
  }

  public void unarchiveThread() {
    // The thread must be set; its last message timestamp becomes the watermark for unarchiving.
    setArchived(false, thread.getLastMessageTimestamp(), thread.id);
  }

  @Override
  public boolean isForTag(String tag) {
    return TextUtils.equals(tag,
        "com.zalrelin.messenger.ui.fragments.ProviderPatientConversationFragment");
  }

  public void archiveThread() {
    setArchived(true, thread.getLastMessageTimestamp(), thread.id);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // viewModel was created in onAttach, which runs first. The observer is registered with this
    // fragment as owner and hands each Thread to setThread.
    super.onActivityCreated(savedInstanceState);

    viewModel.getThreadLiveData().g(this, new Observer<Thread>() {
      @Override
      public void onChanged(Thread thread) {
        setThread(thread);
      }
    });
  }

  @Override
  public void onAttach(Context context) {
    // Both view models are obtained here. The thread model's factory takes the thread_id argument,
    // so arguments must already be set, as newInstance does.
    super.onAttach(context);
    progress = new ModalProgress.ModalProgressHelper(getActivity());

    viewModel = j0.c(getActivity())
        .b(ThreadViewModel.Companion.create(getArguments().getString("thread_id")),
            ThreadViewModel.class);
    composeViewModel = j0.c(getActivity()).a(ComposeViewModel.class);
  }

  @Override
  public void onAttachFragment(Fragment childFragment) {
    // Captures the conversation list child whenever one attaches, including one that is re-created
    // after a restore.
    super.onAttachFragment(childFragment);
    if (childFragment instanceof ConversationListFragment) {
      this.conversationList = (ConversationListFragment) childFragment;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // composeViewModel comes from onAttach, which has already run, so the keyboard delegate can
    // push input state and height on every change.
    super.onCreate(savedInstanceState);

    inputDelegate = new KeyboardDelegate(getContext()) {
      @Override
      public void onKeyboardChanged(int keyboardHeight, boolean isOpen) {
        super.onKeyboardChanged(keyboardHeight, isOpen);

        composeViewModel.setInputEnabled(isInputEnabled());
        composeViewModel.setKeyboardHeight(keyboardHeight);
      }
    };

    // threadPresenter is built once per fragment instance, from the application's dependency
    // component.
    AppComponent appComponent = Application.getInstance().getAppComponent();
    threadPresenter = new ThreadPresenter(appComponent.getApi(),
        appComponent.getSchedulers(),
        appComponent.getDataStore());
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    binding = ProviderPatientConversationBinding.inflate(inflater, container, false);

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Disposes threadPresenter work together with the view, before the superclass tears the view
    // down.
    threadPresenter.dispose();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    progress = null;
    super.onDetach();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The children are added only on first creation; after a restore the child fragment manager
    // brings back the existing ones. The list and the compose child share one transaction.
    super.onViewCreated(view, savedInstanceState);

    if (Build.VERSION.SDK_INT >= 16) {
      LayoutTransition transition = binding.container.getLayoutTransition();
      // The container's existing layout transition is adjusted only when the layout defines one.
      if (transition != null) {
        transition.setDuration(4, 150L);
        transition.enableTransitionType(4);
      }
    }

    Bundle args = getArguments();

    if (savedInstanceState == null) {
      Fragment composeFragment = new ComposeFragment();
      final Intent startingIntent = getActivity().getIntent();
      // The hosting activity's intent may carry a uri extra that controls initial focus.
      final Uri uri = startingIntent.getParcelableExtra("uri");

      // Focus the message input unless the uri explicitly sets focusMessage to false.
      boolean focusMessageInput = uri == null || uri.getBooleanQueryParameter("focusMessage", true);

      ConversationListFragment conversationListFragment =
          ConversationListFragment.newInstance(
          args.getString("thread_id"), args.getString("message_id"), focusMessageInput);

      // The compose child receives this fragment's own arguments bundle.
      composeFragment.setArguments(args);

      FragmentTransaction transaction = getChildFragmentManager().i();
      transaction.s(R.id.conversation_list, conversationListFragment);

      Organization organization = Session.getOrganization();
      // Provider organizations get the composer only when allowComposeBar is set; every other
      // organization type always gets it.
      if (organization instanceof ProviderOrganization) {
        if (((ProviderOrganization) organization).allowComposeBar) {
          transaction.s(R.id.composer, composeFragment);
        }
      } else {
        transaction.s(R.id.composer, composeFragment);
      }

      transaction.j();
    }

    // hide_toolbar hides the fragment's toolbar. Otherwise that toolbar becomes the active one
    // with up navigation, and its title comes from the title argument, falling back to the
    // messages string.
    if (getArguments().getBoolean("hide_toolbar", false)) {
      binding.toolbar.setVisibility(View.GONE);
    } else {
      setToolbar(binding.toolbar);
      setToolbarDisplayHomeAsUpEnabled(true);

      String title = args.getString("title");
      setTitle(TextUtils.isEmpty(title) ? getString(R.string.messages) : title);
    }

    // Looks up the platform's status bar height dimension and stores it in the shared WindowUtils
    // field. A resource id of 0 means the dimension was not found, and the field is left
    // unchanged.
    final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      WindowUtils.statusBarHeight = getResources().getDimensionPixelSize(resourceId);
    }

    // From here on, keyboard changes in the composer reach composeViewModel through inputDelegate.
    binding.composer.setDelegate(inputDelegate);
  }

  /**
   * First step of placing a call. A single identity goes straight to the endpoint step at index 0.
   * Several identities show a list of their entity names, and the pick returns through
   * onItemSelected with code 501 and the channel type in the extras.
   */
  public void startCall(CallChannelType channelType) {
    if (thread == null || thread.getCallableIdentities() == null ||
        thread.getCallableIdentities().size() == 0) {
      return;
    }

    final List<CallableIdentity> identities = thread.getCallableIdentities();
    if (identities.size() == 1) {
      showCallEndpointChoices(0, channelType);
    } else {
      ArrayList<CharSequence> choices = new ArrayList<>();

      //If there are multiple callableIdentites then always get a label (entity name) for the list.
      for (CallableIdentity identity : identities) {
        // Every identity's entity must be non-null here, because its display name becomes the row
        // label.
        choices.add(identity.entity.displayName);
      }

      final Bundle extras = new Bundle();
      extras.putSerializable("channelType", channelType);
      extras.putString(BaseDialogFragment.OWNER_KEY,
          "com.zalrelin.messenger.ui.fragments.ProviderPatientConversationFragment");
      extras.putInt(BaseDialogFragment.REQUEST_CODE_KEY, 501);

      ChoicesDialogFragment.newInstance(getString(R.string.call_dialog_title,
              thread.getPrimaryEntity().displayName),
          null,
          null,
          choices, extras).Z0(getChildFragmentManager(), "ChoicesDialogFragment_ChooseCallable");
    }
  }

  @Override
  public void onDialogButton(int dialogCode, Bundle extras) {
    // Code 200 belongs to the version dialog from startVideoCall, and 503 to the connectivity
    // dialog from createVideoCall.
    switch (dialogCode) {
      case 200:
        ActivityLauncher.openAppStore(getContext());
        break;
      case 503:
        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        break;
    }
  }

  public void showEditNameDialog() {
    // The dialog opens with the current thread title, so the thread must be set.
    EditNameFragment.newInstance(thread.getTitle()).Z0(getChildFragmentManager(), "EditNameFragment");
  }

  /**
   * No request is made when the new title equals the current one; EditNameFragment has already
   * trimmed the text. On success the shown title is taken from the thread the server returns, and
   * the threads list is told to refresh.
   */
  public void updateTitle(final String newTitle) {
    if (thread.getTitle().equals(newTitle)) {
      return;
    }

    progress.show();
    UpdateThreadInput input = new UpdateThreadInput.UpdateThreadInputBuilder().setThreadID(
        thread.id).setTitle(newTitle).createUpdateThreadInput();

    trackRequest(Api.getService().updateThread(input), new Callback<UpdateThreadPayload>() {
      @Override
      public void onFailure(@NonNull Call<UpdateThreadPayload> call, Throwable th) {
        progress.dismiss();
        BaymaxUtils.handleError(ProviderPatientConversationFragment.this, th);
      }

      @Override
      public void onResponse(@NonNull Call<UpdateThreadPayload> call,
                             Response<UpdateThreadPayload> response) {
        progress.dismiss();
        if (ResponseUtils.isResponseSuccessful(response)) {
          setTitle(response.body().data.updateThread.thread.getTitle());
          EventBus.post(new RefreshEvent(ThreadsFragment.class.getName()));
        } else {
          BaymaxUtils.showError(ProviderPatientConversationFragment.this,
              ResponseUtils.getErrorMessage(response));
        }
      }
    });
  }

  /**
   * Dialog with one text field prefilled with the current title. Save passes the trimmed text to
   * updateTitle, but only when the parent fragment is a ProviderPatientConversationFragment.
   */
  public static class EditNameFragment extends SpruceAnalyticsDialogFragment {
    public static String TITLE_ARG = "title";

    public static EditNameFragment newInstance(String title) {
      EditNameFragment f = new EditNameFragment();
      Bundle args = new Bundle();
      args.putString(TITLE_ARG, title);
      f.setArguments(args);
      return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      String title = getArguments().getString(TITLE_ARG);

      final EditNameBinding binding = EditNameBinding.inflate(LayoutInflater.from(getContext()));
      binding.setTitle(title);
      // Pending bindings run first, so the field already holds the title when the cursor is placed
      // after its last character.
      binding.executePendingBindings();
      binding.input.setSelection(binding.input.length());

      AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppAlertDialogTheme);
      builder.t(binding.getRoot());
      builder.r(R.string.action_edit_name);

      builder.o(R.string.save, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (getParentFragment() instanceof ProviderPatientConversationFragment) {
            ((ProviderPatientConversationFragment) getParentFragment()).
                updateTitle(binding.input.getText().toString().trim());
          }
        }
      });

      builder.k(R.string.cancel, null);

      Dialog dialog = builder.a();
      dialog.getWindow().setSoftInputMode(4);
      return dialog;
    }
  }

  /**
   * Confirmation dialog for leaving. The leave button calls leaveThread on the parent fragment
   * when it is this class, and cancel has no action.
   */
  public static class LeaveFragment extends SpruceAnalyticsDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppAlertDialogTheme);

      builder.r(R.string.leave_conversation_title);
      builder.i(R.string.leave_conversation_message);
      builder.o(R.string.leave, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (getParentFragment() instanceof ProviderPatientConversationFragment) {
            ((ProviderPatientConversationFragment) getParentFragment()).leaveThread();
          }
        }
      });

      builder.k(R.string.cancel, null);

      return builder.a();
    }
  }

  /**
   * Gives handleMenuItem the first chance at each item and passes only unhandled items to next. A
   * null next simply leaves those items unhandled.
   */
  private class ChainedMenuItemListener implements Toolbar.OnMenuItemClickListener {

    private final Toolbar.OnMenuItemClickListener next;

    private ChainedMenuItemListener(Toolbar.OnMenuItemClickListener next) {
      this.next = next;
    }

    @Override public boolean onMenuItemClick(MenuItem menuItem) {
      boolean menuItemHandled = handleMenuItem(menuItem);

      if (!menuItemHandled && next != null) {
        menuItemHandled = next.onMenuItemClick(menuItem);
      }

      return menuItemHandled;
    }
  }

  /**
   * Back is consumed only when closeMenuFragment actually closed the conversation menu.
   */
  @Override public boolean handleBackPress() {
    return closeMenuFragment();
  }

  /**
   * Dialog dismissals require no action from this fragment.
   */
  @Override public void onDialogDismissed(int requestCode, Bundle dialogData) {}
}
