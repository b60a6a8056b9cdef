/*
 * Holds the state of one visit questionnaire: a native VisitManager reached through VisitApi, the
 * visit and thread ids, a finished flag, and media ids still waiting to be swapped in. init must
 * run before any screen, answer or validation call, because until then visitApi is null. destroy
 * sets visitApi back to null and stops event delivery. The native manager calls back into
 * WorkManagerClient to persist answers as network-bound background jobs. Uploaded media ids arrive
 * as sticky IdReplacementEvents and are either applied to the manager or parked for
 * replacePendingIds.
 */
package app.visit.session;

import android.os.Bundle;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.events.FragmentNavigation;
import app.events.IdReplacementEvent;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.communication.network.jobs.SubmitAnswerJob;
import com.zalrelin.messenger.communication.network.responses.MediaUploadResponse;
import com.zalrelin.messenger.ui.fragments.visit.VisitMediaScreenFragment;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.Screen;
import com.zalneza.intakelib.proto.manager.Client;
import com.zalneza.intakelib.proto.manager.Manager;
import com.zalneza.intakelib.proto.manager.VisitManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;
import app.events.ErrorEvent;

import app.questionnaire.FormSubmission;
import app.questionnaire.ClientAnswer;
import app.questionnaire.ReplaceIdRequest;
import app.questionnaire.ScreenData;
import app.questionnaire.ValidationResult;

public class VisitSession {
  private String id;
  private boolean finished;
  private VisitApi visitApi;
  private final WorkManagerClient client;
  /**
   * Keyed by replaceable id. It holds uploads whose replacement failed, is null when nothing is
   * pending, and is cleared by replacePendingIds.
   */
  private Map<String, MediaUploadResponse> pendingReplaceableIds;
  private String visitId;
  private String threadId;

  /**
   * Package-private, so sessions are made through VisitSessionRegistry. Registering with the event
   * bus here means sticky id replacement events that were already posted are delivered straight
   * away.
   */
  VisitSession(String id) {
    if (id == null) {
      throw new NullPointerException("id can't be null");
    }
    this.id = id;
    client = new WorkManagerClient();
    EventBus.register(this);
  }

  static String threadIdOf(VisitSession session) {
    return session.threadId;
  }

  static String visitIdOf(VisitSession session) {
    return session.visitId;
  }

  /**
   * Copies the upload's media id, thumbnail URL and URL into the questionnaire proto of the same
   * name, then wraps its bytes in a media id replacement request. Protobuf setters reject null, so
   * an upload missing any of these fields throws NullPointerException.
   */
  private ReplaceIdRequest buildIdReplacement(MediaUploadResponse mediaUploadResponse) {
    com.google.protobuf.MessageLite data =
        app.questionnaire.MediaUploadResponse.newBuilder().setId(mediaUploadResponse.mediaId)
            .setThumbnailUrl(mediaUploadResponse.thumbUrl)
            .setUrl(mediaUploadResponse.url)
            .build();
    Timber.d(">>>>>:" + data);

    return ReplaceIdRequest.newBuilder().setType(
        ReplaceIdRequest.MediaReplacementType.ID_REPLACEMENT_MEDIA_ID).setData(data.toByteString()).build();
  }

  public void addAnswer(WorkRequest request) {
    client.enqueueAnswer(request);
  }

  /**
   * Each value is used as a WorkManager tag. Passing a visit id cancels every answer job of that
   * visit, and passing a question id cancels that question's jobs.
   */
  public void cancelAnswers(String... workIds) {
    client.cancelPending(workIds);
  }

  public Screen getNextScreen(String screenId) throws Exception {
    return visitApi.getNextScreen(screenId);
  }

  public String getId() {
    return id;
  }

  public ScreenData getScreen(String screenId) throws Exception {
    return visitApi.getScreen(screenId);
  }

  public String getVisitId() {
    return visitId;
  }

  /**
   * The visit id comes from the submission and becomes a tag and an input for answer jobs. The
   * native manager receives the serialized submission and this session's WorkManagerClient for
   * persisting answers.
   */
  public void init(FormSubmission formSubmission, String threadId) throws Exception {
    visitId = formSubmission.getPatientVisitId();
    this.threadId = threadId;
    VisitManager nativeManager = Manager.new_();
    nativeManager.init(formSubmission.toByteArray(), client);
    visitApi = new VisitApi(nativeManager);
  }

  public boolean isFinished() {
    return finished;
  }

  public void markFinished() {
    this.finished = true;
  }

  public void destroy() {
    visitApi = null;
    EventBus.unregister(this);
  }

  /**
   * Each pending id is retried once. A failure posts an ErrorEvent and is logged, and the map is
   * cleared afterwards whether or not every replacement succeeded.
   */
  public void replacePendingIds() {
    if (pendingReplaceableIds != null && pendingReplaceableIds.size() > 0) {
      for (Map.Entry<String, MediaUploadResponse> entry : pendingReplaceableIds.entrySet()) {
        try {
          Timber.d("VisitManager, replacePendingIds() called");
          visitApi.replaceId(entry.getKey(), buildIdReplacement(entry.getValue()));
        } catch (Exception e) {
          EventBus.post(new ErrorEvent(e));
          Timber.e(e);
        }
      }
      pendingReplaceableIds = null;
    }
  }

  public void setAnswerForQuestion(String questionId, byte[] data) throws Exception {
    visitApi.setAnswerForQuestion(questionId, data);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEventMainThread(IdReplacementEvent event) {
    // Events for other sessions are skipped and stay sticky, so their own session can still
    // receive them.
    if (!event.managerId.equals(id)) {
      return;
    }

    // Removing the sticky event before processing stops it from being delivered again on a later
    // registration.
    EventBus.removeStickyEvent(event);
    MediaUploadResponse response = (MediaUploadResponse) event.getResponse().body();

    try {
      ReplaceIdRequest replaceIdRequest = buildIdReplacement(response);
      Timber.d(">>>>>IDReplacementData:" + event.replaceableId + ":" + response);
      Timber.d(">>>>>IDReplacementData:" + replaceIdRequest);
      visitApi.replaceId(event.replaceableId, replaceIdRequest);
      // notify the media screen about the replaced id
      FragmentNavigation navigation = new FragmentNavigation(VisitMediaScreenFragment.class.getName());
      Bundle args = new Bundle();
      args.putString("screen_id", event.screenId);
      args.putString("question", event.questionId);
      navigation.setArguments(args);
      EventBus.post(navigation);
    } catch (Exception e) {
      EventBus.post(new ErrorEvent(e));
      Timber.e(e,
          "can't replace id now adding it in pending list, this should never happen unless user left the visit");
      // Any failure in the try, including a call made before init while visitApi is null, parks
      // the upload so replacePendingIds can retry it.
      if (pendingReplaceableIds == null) {
        pendingReplaceableIds = new HashMap<>();
      }
      pendingReplaceableIds.put(event.replaceableId, response);
    }
  }

  public ValidationResult validateRequirements() throws Exception {
    return visitApi.validateRequirements();
  }

  public ValidationResult validateScreen(String screenId) throws Exception {
    return visitApi.validateScreen(screenId);
  }

  @Override
  public String toString() {
    return "VisitManager{"
        + "id='"
        + id
        + '\''
        + ", finished="
        + finished
        + ", pendingReplaceableIds="
        + pendingReplaceableIds
        + '}';
  }

  public class WorkManagerClient implements Client {
    private WorkManager workManager;

    private WorkManager getWorkManager() {
      if (workManager == null) {
        workManager = WorkManager.getInstance(MessengerApplication.getInstance());
      }

      return workManager;
    }

    /**
     * Enqueue failures are logged and swallowed, so callers get no signal that an answer was not
     * queued.
     */
    public void enqueueAnswer(WorkRequest request) {
      try {
        getWorkManager().enqueue(request);
      } catch (Exception e) {
        Timber.e(e, "<<<");
      }
    }

    public void cancelPending(String... workId) {
      for (String id : workId) {
        getWorkManager().cancelAllWorkByTag(id);
      }
    }

    /**
     * Called by the native manager with a serialized ClientAnswer, and a parse failure throws
     * before anything is queued. The job is tagged with both the visit id and the question id, so
     * cancelPending can drop it by either, and it waits for a network connection.
     */
    @Override
    public void persistAnswerForQuestion(byte[] protoClientAnswerData) throws Exception {
      // create work request and queue it
      ClientAnswer answerData = ClientAnswer.parseFrom(protoClientAnswerData);
      Constraints constraint = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

      // Backoff is exponential starting at 10 seconds, so a failing job is retried after roughly
      // 10, 20, then 40 seconds, and so on.
      WorkManager.getInstance(MessengerApplication.getInstance()).enqueue(new OneTimeWorkRequest.Builder(SubmitAnswerJob.class).setConstraints(constraint).addTag(
          visitIdOf(VisitSession.this)) // tag will be patientVisitId
          .addTag(answerData.getQuestionId())
          .setInputData(new androidx.work.Data.Builder().putString("visitId",
              visitIdOf(VisitSession.this)).putString(
              "threadId", threadIdOf(VisitSession.this)).putByteArray(
              "clientAnswerData", answerData.toByteArray()).build())
          .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
          .build());
    }
  }
}
