/*
 * Shows a visit's overview page, decoded from the screen's bytes with the Wire adapter, as a list
 * of sections with enabled and filled states plus a bottom button. Tapping a section opens the
 * screen named by the screen_id query parameter of its link. The bottom button's link does one of
 * two things. It either opens a screen the same way, or, for the submit route, it validates the
 * visit session, waits for background uploads tagged with the visit id to finish, and then submits
 * through the Api. The session is looked up in onResume using the parent's title, and the progress
 * handler lives from onAttach to onDetach. Back navigation may open a save-draft dialog whose
 * buttons either close the activity or delete the visit on the server.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.protobuf.ByteString;
import java.io.IOException;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.requests.DeleteVisitInput;
import com.zalrelin.messenger.communication.network.requests.SubmitVisitInput;
import com.zalrelin.messenger.communication.network.responses.DeleteVisitPayload;
import com.zalrelin.messenger.communication.network.responses.Node;
import com.zalrelin.messenger.communication.network.responses.SubmitVisitPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.ui.BackHandlingActivity;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.utils.DisposableUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.InfoDialogHelper;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.ResponseUtils;
import com.zalrelin.messenger.utils.Screen;
import com.zalrelin.messenger.utils.UriActionHandler;

import app.visit.session.VisitSession;
import app.visit.session.VisitSessionRegistry;

import app.visit.screens.ScreenCreator;
import app.visit.screens.VisitFragmentCreator;

import com.zalrelin.messenger.communication.local.wire.VisitOverviewScreen;
import app.questionnaire.ValidationResult;

import app.binding.VisitOverviewBinding;

import org.greenrobot.eventbus.Subscribe;
import kotlin.Unit;
import app.events.EmptyEventMarker;
import timber.log.Timber;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitOverviewScreenFragment extends VisitBaseFragment
        implements BackHandlingActivity.BackInterceptor {

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
   */
  private VisitOverviewBinding binding;

  /**
   * Disposed together with the view and renewed each time a new view is created.
   */
  private CompositeDisposable subscriptions = new CompositeDisposable();

  /**
   * Null until onResume looks it up. handleUri needs it for validation, and waitForUploads needs
   * its visit id as the upload tag.
   */
  VisitSession visitManager;
  /**
   * Created in onAttach and set to null in onDetach. The two progress wrappers check for null
   * because network callbacks can arrive after detach.
   */
  private ModalProgress.ProgressHandler progress;

  /**
   * Decoded in onViewCreated; the bottom button's tap link is read from it on each click.
   */
  private VisitOverviewScreen overview;

  public static ScreenCreator screenFactory() {
    return new ScreenCreator() {
      @Override
      public Screen create(String id) {
        // The current time is appended so each created overview page gets its own descriptor id,
        // while the state keeps the bare id used to look up screen data. For example, id "ov" at
        // time 12345 gives descriptor "ov12345".
        return new VisitFragment.VisitPageDescriptor(id + System.currentTimeMillis(),
            new OverviewScreenState(id));
      }
    };
  }

  /**
   * Carries only the screen id, through the base class; createFragment builds a fresh fragment
   * from it after a restore.
   */
  private static class OverviewScreenState extends VisitFragmentCreator {

    public static final Parcelable.Creator<OverviewScreenState> CREATOR =
        new Parcelable.Creator<OverviewScreenState>() {
          @Override
          public OverviewScreenState createFromParcel(Parcel source) {
            return new OverviewScreenState(source);
          }

          @Override
          public OverviewScreenState[] newArray(int size) {
            return new OverviewScreenState[size];
          }
        };

    private OverviewScreenState(Parcel source) {
      super(source);
    }

    public OverviewScreenState(String id) {
      super(id);
    }

    @Override
    public VisitBaseFragment createFragment() {
      return newInstance(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
    }
  }

  public static VisitBaseFragment newInstance(String screenId) {
    VisitOverviewScreenFragment fragment = new VisitOverviewScreenFragment();
    fragment.setArguments(InfoDialogHelper.createScreenBundle(screenId));
    return fragment;
  }

  @Override
  protected void advanceParentVisit() {
    if (progress != null) {
      progress.scheduleDismiss();
    }
  }

  @Override
  protected void refreshParentVisit() {
    if (progress != null) {
      progress.scheduleShow(false);
    }
  }

  @Override
  public boolean consumesBackPress() {
    // Returns true once the dialog is up and owns the decision. Otherwise the activity is finished
    // right here and false is returned.
    if (getVisitFragment().shouldShowSaveDraft()) {
      new MaterialDialog(requireContext(),
          MaterialDialog.Companion.getDEFAULT_BEHAVIOR()).cancelOnTouchOutside(false)
          .title(R.string.title_save_visit_draft,
              null)
          .message(R.string.title_save_visit_draft,
              null,
              null)
          .positiveButton(R.string.save_draft,
              null,
              this::onSaveDraftClicked)
          .negativeButton(R.string.cancel,
              null,
              this::onCancelDialogClicked)
          .show();

      return true;
    } else {
      finishActivity();
      return false;
    }
  }

  /**
   * The save-draft button only closes the activity; nothing is sent to the server.
   */
  private Unit onSaveDraftClicked(MaterialDialog dialog) {
    finishActivity();
    return null;
  }

  /**
   * The cancel button deletes the visit on the server. The activity closes only if that request
   * succeeds.
   */
  private Unit onCancelDialogClicked(MaterialDialog dialog) {
    deleteVisit();
    return null;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    progress = new ModalProgress.ProgressHandler(getActivity());
  }

  /**
   * Guards against registering twice with the event bus; onStop resets it.
   */
  private boolean registered;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = VisitOverviewBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    DisposableUtils.dispose(subscriptions);
    binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A disposed composite disposes anything added to it afterwards, so a fresh container is
    // needed for each new view.
    subscriptions = DisposableUtils.renew(subscriptions);

    ByteString data = getVisitFragment().getScreen(getScreenId()).getData();
    // With no data, or with bytes that cannot be decoded, there is nothing to show, so the error
    // is logged and the whole activity closes.
    if (data == null) {
      Timber.e(new NullPointerException("data is null for VisitOverViewScreen=" + getScreenId()),
          "data is null");
      getActivity().finish();
      return;
    }

    try {
      this.overview = VisitOverviewScreen.ADAPTER.decode(data.toByteArray());
    } catch (IOException e) {
      Timber.e(e, "couldn't parse VisitOverViewScreen from data for screenId=%s", getScreenId());
      getActivity().finish();
      return;
    }

    setToolbar(binding.toolbar);
    binding.setTitle(overview.header.title);
    // The close icon runs the same back-press logic, so it can also open the save-draft dialog.
    toolbar.setNavigationIcon(R.drawable.abc_ic_clear_material);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        consumesBackPress();
      }
    });
    setToolbarTitle(getParentSubtitle());
    // The header shows the bottom button's text, and tapping its title view follows the bottom
    // button's link.
    binding.headerInclude.setText(overview.bottom_button.text);
    binding.headerInclude.titleView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onVisitManagerClicked();
          }
        });
    binding.nameText.setText(overview.text);

    List<VisitOverviewScreen.Section> sections = sections(overview.sections);
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    for (final VisitOverviewScreen.Section s : sections) {
      View itemView = inflater.inflate(R.layout.item_visit_overview, binding.detailsSection, false);
      // Activation reflects only the ENABLED state. The click listener below is attached whatever
      // the state is.
      itemView.setActivated(
          s.current_enabled_state == VisitOverviewScreen.Section.EnabledState.ENABLED);

      // A row is checked only when its state is FILLED; every other filled state leaves it
      // unchecked.
      boolean filled = s.current_filled_state == VisitOverviewScreen.Section.FilledState.FILLED;

      CheckedTextView text = itemView.findViewById(R.id.radio);
      text.setChecked(filled);
      text.setText(s.name);

      binding.detailsSection.addView(itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Only the screen_id query parameter of the section's link is used. For example, a link
          // ending in "?screen_id=s2" opens screen "s2" and adds it to the back stack.
          getVisitFragment().addScreen(android.net.Uri.parse(s.tap_link)
              .getQueryParameter("screen_id"), true);
        }
      });
    }
    // Together with setUserVisibleHint, this calls collectOtherPages once the page is both visible
    // and has a view, whichever of the two happens last.
    if (getUserVisibleHint()) {
      getVisitFragment().collectOtherPages(this);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && getView() != null) {
      getVisitFragment().collectOtherPages(this);
    }
  }

  /**
   * Returns the list unchanged, so rows appear in the order they were decoded.
   */
  private List<VisitOverviewScreen.Section> sections(List<VisitOverviewScreen.Section> sections) {
    return sections;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Sticky events are delivered again on every register. Removing this one on receipt means it is
   * handled only once.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onEventMainThread(EmptyEventMarker event) {
    EventBus.removeStickyEvent(event);
  }

  private void finishActivity() {
    getActivity().finish();
  }

  private void handleUri(String urlString, boolean addToBackStack) {
    Uri uri = Uri.parse(urlString);
    // Any action value other than the submit case falls through and opens the link's screen_id,
    // just like a section tap.
    switch (UriActionHandler.matchAction(uri)) {
      // Submit route: validate requirements, then submit once uploads are done
      case 124: {
        try {
          ValidationResult result = visitManager.validateRequirements();
          // A validation error shows its message and stops here; any other status goes on to the
          // upload wait.
          if (result.getStatus() == ValidationResult.ValidateStatus.VALIDATE_REQUIREMENTS_STATUS_ERROR) {
            showValidationError(getView(), result);
            return;
          }
          Timber.d(">>>> handleUri: " + result.getStatus());
          waitForUploads();
        } catch (Exception e) {
          Timber.e(e);
          EventBus.post(new app.events.ErrorEvent(e));
        }
        return;
      }
    }
    VisitFragment visitFragment = getVisitFragment();
    String screenId = uri.getQueryParameter("screen_id");
    visitFragment.addScreen(screenId, addToBackStack);
  }

  private void leaveToHome() {
    // Starts the visit screen with the parent's status text and submission key, then closes this
    // activity.
    startActivity(IntentFactory.visitIntent(getContext(), getParentStatusText(), getParentSubmissionKey()));
    getActivity().finish();
  }

  private void waitForUploads() {
    final Context context = getContext();
    // If the fragment has no context, nothing is shown or submitted.
    if (context == null) {
      return;
    }
    refreshParentVisit();
    final LiveData<List<WorkInfo>> uploads =
        WorkManager.getInstance(context)
            .getWorkInfosByTagLiveData(visitManager.getVisitId());
    // A one-element array lets the anonymous observer and the timeout runnable share a flag they
    // can both change.
    final boolean[] submitted = {false};
    uploads.observe(getViewLifecycleOwner(),
        new androidx.lifecycle.Observer<List<WorkInfo>>() {
          @Override
          public void onChanged(List<WorkInfo> infos) {
            // Submission waits until every job tagged with the visit id has finished. isFinished
            // is true for succeeded, failed and cancelled work, and an empty list submits at once.
            // For example, [SUCCEEDED, RUNNING] keeps waiting, while a later [SUCCEEDED, FAILED]
            // submits.
            for (WorkInfo info : infos) {
              if (!info.getState()
                  .isFinished()) {
                return;
              }
            }
            submitted[0] = true;
            // The observer is removed before submitting so that a later emission cannot submit a
            // second time.
            uploads.removeObserver(this);
            callSubmitVisit(VisitOverviewScreenFragment.this);
          }
        });
    View view = getView();
    if (view != null) {
      // Uploads still pending after the delay: stop waiting and let the user retry or leave
      view.postDelayed(new Runnable() {
        @Override
        public void run() {
          View view = getView();
          // If the view is gone or submission has already started, the timeout does nothing.
          if (view == null || submitted[0]) {
            return;
          }
          // Observing stops before the dialog appears, so a late completion cannot submit behind
          // it. Retry starts a fresh observer and a new ten-second timer.
          uploads.removeObservers(getViewLifecycleOwner());
          AlertDialog.Builder dialog =
              new AlertDialog.Builder(view.getContext(), 0);
          dialog.setTitle(R.string.uploading)
              .setMessage(R.string.cant_submit_visit_answer_uploading)
              .setPositiveButton(R.string.retry,
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      callWaitForUploads(VisitOverviewScreenFragment.this);
                      dialog.dismiss();
                    }
                  })
              .setNegativeButton(R.string.cancel,
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                      callLeaveToHome(VisitOverviewScreenFragment.this);
                    }
                  })
              .show();
        }
      }, 10000L);
    }
  }

  private void submitVisit() {
    VisitFragment visitFragment = getVisitFragment();
    refreshParentVisit();
    Node visit = visitFragment.getVisit();
    // Sends the visit id together with the parent's submission key. Both callbacks dismiss the
    // progress before doing anything else.
    trackRequest(Api.getService()
        .submitVisit(new SubmitVisitInput(visit.id, getParentSubmissionKey())),
        new Callback<SubmitVisitPayload>() {
          @Override
          public void onFailure(Call<SubmitVisitPayload> call, Throwable t) {
            advanceParentVisit();
            LegacyError.INSTANCE.showThrowable(t, VisitOverviewScreenFragment.this);
          }

          @Override
          public void onResponse(Call<SubmitVisitPayload> call,
              Response<SubmitVisitPayload> response) {
            advanceParentVisit();
            if (ResponseUtils.isResponseSuccessful(response)) {
              // On success, the confirmation screen opens and this activity closes. An
              // unsuccessful response shows its error message on this fragment instead.
              startActivity(IntentFactory.submissionConfirmationIntent(getContext(),
                  getParentSubmissionConfirmation()));
              getActivity().finish();
            } else {
              LegacyError.INSTANCE.showFragmentError(VisitOverviewScreenFragment.this,
                  ResponseUtils.errorMessageOf(response));
            }
          }
        });
  }

  private void deleteVisit() {
    refreshParentVisit();
    // Deletion uses the parent's status text and submission key, not the visit id.
    trackRequest(Api.getService()
        .deleteVisit(new DeleteVisitInput(getParentStatusText(), getParentSubmissionKey())),
        new Callback<DeleteVisitPayload>() {
          @Override
          public void onFailure(Call<DeleteVisitPayload> call, Throwable t) {
            advanceParentVisit();
            LegacyError.INSTANCE.showThrowable(t, VisitOverviewScreenFragment.this);
          }

          @Override
          public void onResponse(Call<DeleteVisitPayload> call,
              Response<DeleteVisitPayload> response) {
            advanceParentVisit();
            if (ResponseUtils.isResponseSuccessful(response)) {
              // Only a successful deletion closes the activity. On failure the user stays on this
              // page and the error is shown.
              callFinishActivity(VisitOverviewScreenFragment.this);
            } else {
              LegacyError.INSTANCE.showFragmentError(VisitOverviewScreenFragment.this,
                  ResponseUtils.errorMessageOf(response));
            }
          }
        });
  }

  public void onVisitManagerClicked() {
    handleUri(overview.bottom_button.tap_link, true);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!registered) {
      registered = true;
      EventBus.register(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    String visitManagerId = getParentTitle();
    // The parent's title is the session registry key. If it is empty, the activity closes and an
    // error is logged.
    if (TextUtils.isEmpty(visitManagerId)) {
      getActivity().finish();
      Timber.e(new IllegalStateException("visitManagerId is null, parent=" + getParentFragment()),
          ">>>");
      return;
    }
    // Looked up on every resume, so the fragment uses whatever session the registry holds at that
    // time.
    this.visitManager = VisitSessionRegistry.get(visitManagerId);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Unregistering on every stop pairs with the guarded register in onStart.
    EventBus.unregister(this);
    registered = false;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    progress = null;
  }

  /**
   * These static forwarders let the anonymous classes above call the private methods on a given
   * instance.
   */
  static void callLeaveToHome(VisitOverviewScreenFragment visitOverviewScreenFragment) {
    visitOverviewScreenFragment.leaveToHome();
  }

  static void callFinishActivity(VisitOverviewScreenFragment visitOverviewScreenFragment) {
    visitOverviewScreenFragment.finishActivity();
  }

  static void callWaitForUploads(VisitOverviewScreenFragment visitOverviewScreenFragment) {
    visitOverviewScreenFragment.waitForUploads();
  }

  static void callSubmitVisit(VisitOverviewScreenFragment visitOverviewScreenFragment) {
    visitOverviewScreenFragment.submitVisit();
  }
}
