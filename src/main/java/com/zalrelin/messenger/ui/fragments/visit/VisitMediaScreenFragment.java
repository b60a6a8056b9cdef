/*
 * Drives one questionnaire screen where a patient attaches photos and videos to the media slots of
 * one or more sections. The screen definition is parsed, and a flat RecyclerView list is built
 * from it: a title row, then for each section a header, its slot rows and an optional "add
 * another" row. Tapping a row records its adapter position in requestPosition, opens a chooser or
 * a media detail screen, and the result comes back through the activity-result event hooks. The
 * result is written into the list as a new local answer and queued for upload through WorkManager.
 * Answers are then saved through the parent visit fragment, which reads them back with getEntries,
 * and the list is rebuilt once item animations finish.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import app.events.ActivityResult;
import app.events.FragmentNavigation;
import app.events.IdReplacementEvent;
import app.events.RemoveAttachmentEvent;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.jobs.UploadUriMediaJob;
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType;
import com.zalrelin.messenger.ui.BackHandlingActivity;
import com.zalrelin.messenger.ui.MediaBrokerActivity;
import com.zalrelin.messenger.ui.fragments.ItemsBottomSheet;
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment;
import com.zalrelin.messenger.ui.fragments.ModalProgress;
import com.zalrelin.messenger.utils.CollectionUtils;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.DialogUtils;
import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.InfoDialogHelper;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.Screen;
import com.zalrelin.messenger.utils.UrlUtils;
import com.zalrelin.messenger.visits.models.MediaSectionQuestionModel;

import app.ui.MultiTypeAdapter;
import app.ui.MultiTypeAdapter.ListItem;
import app.visit.screens.EntryListProvider;
import app.visit.screens.ScreenCreator;
import app.visit.screens.VisitFragmentCreator;
import app.visit.screens.VisitQuestionModel;
import app.visit.session.VisitSession;
import app.questionnaire.EntryList;
import app.questionnaire.ItemId;
import app.questionnaire.MediaScreen;
import app.questionnaire.MediaSectionConfig;
import app.questionnaire.PatientAnswer;
import app.questionnaire.QuestionInfo;

import app.ui.DividerProvider;

import app.binding.AddAnotherSlotBinding;
import app.binding.VisitMediaHeaderBinding;
import app.binding.VisitMediaSectionTitleBinding;
import app.binding.VisitPhotoBinding;
import app.binding.VisitPhotoQuestionSlotBinding;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment for handling a media screen in a visit
 */
@SuppressWarnings("WeakerAccess")
public class VisitMediaScreenFragment extends VisitBaseFragment implements BackHandlingActivity.BackInterceptor, ItemsBottomSheet.OnItemSelectedListener {


  /**
   * Request codes passed to startActivityForResult and matched again in
   * onPostResumeActivityResult; camera capture uses one code for both photos and videos, and the
   * MIME type of the result decides which handler runs.
   */
  protected static final int TAKE_PHOTO_RECORD_VIDEO   = 202;
  protected static final int PICK_PHOTO                = 100;
  protected static final int PICK_VIDEO                = 200;
  protected static final int PICK_MEDIA                = 300;

  // bottom sheet item ids
  private static final int ITEM_TAKE_PHOTO    = 0;
  private static final int ITEM_TAKE_VIDEO    = 1;
  private static final int ITEM_SELECT_PHOTO  = 2;
  private static final int ITEM_SELECT_VIDEO  = 3;

  // list item view types
  private static final int TYPE_TITLE         = 0;
  private static final int TYPE_HEADER        = 1;
  private static final int TYPE_MEDIA_SECTION = 2;
  private static final int TYPE_ADD_ANOTHER   = 3;

  /**
   * True only while the upload-completion handler calls saveAnswers, so getEntries returns each
   * section with an empty entry list during that call.
   */
  private boolean       uploadInProgress;
  /**
   * Adapter position of the row whose media request is in flight, or -1 when none; it is kept in
   * the saved instance state so a result delivered after recreation still finds its row.
   */
  private int                     requestPosition = -1;
  /**
   * Id of the screen, set in initSections, passed to each section model and sent to the upload job
   * as "ownerId".
   */
  private String                  ownerId;
  private MultiTypeAdapter        adapter;
  /**
   * One model per media section of the screen, in screen order; null or empty means the screen was
   * never loaded.
   */
  private List<MediaSectionQuestionModel> sections;
  /**
   * View binding, present only between onCreateView and onDestroyView; checkAnimations checks it
   * for null before touching the list.
   */
  private VisitPhotoBinding       binding;
  private MediaScreen             screenModel;
  /**
   * Visit session taken from the parent visit fragment in onViewCreated; it receives queued
   * uploads and cancellations of removed attachments.
   */
  private VisitSession        visitSession;
  private ModalProgress.ProgressHandler progress;

  public VisitMediaScreenFragment() {
  }

  /**
   * Builds the factory that maps a screen id to a page descriptor; the descriptor id is the screen
   * id's hash code as text, and the parcelable key later recreates this fragment for that screen.
   */
  public static ScreenCreator createScreenFactory() {
    return new ScreenCreator() {
      @Override
      public Screen create(String screenId) {
        VisitMediaScreenKey key = new VisitMediaScreenKey(screenId);
        return new VisitFragment.VisitPageDescriptor(String.valueOf(screenId.hashCode()), key);
      }
    };
  }

  /**
   * Used to ignore activity results when no sections were loaded, so adapter positions are not
   * looked up in an empty list.
   */
  private boolean isLostFragment() {
    return sections == null || sections.size() == 0;
  }

  /**
   * Writes the picked media into the row at requestPosition. A filled or empty slot row is
   * replaced by a new row with a fresh local answer, and the old attachment, if any, is cancelled
   * first. An "add another" row instead gets a new slot row inserted at its position, which pushes
   * it down one place. Both paths save the answers, scroll to the row and queue the upload, with
   * the upload typed as video only for video slots and as image otherwise.
   */
  private void attachMediaToSlot(Uri uri, String mimeType, StringBuilder builder) {
    ListItem listItem = adapter.getItem(requestPosition);
    if (listItem.getType() == TYPE_MEDIA_SECTION) {
      // Cancels the previous upload and announces its removal before the row is replaced; on an
      // empty row this does nothing.
      removeAttachment(listItem);
      MediaItem mediaItem = (MediaItem)listItem;
      // The new answer keeps the name of the answer it replaces, so a retaken photo keeps its
      // label.
      EntryList.Entry.MediaItem mediaAnswer = buildAnswerMedia(mediaItem.slot, mediaItem.answer, uri.toString());
      MediaItem replacement
          = new MediaItem(mediaItem.firstInGroup, mediaItem.slot, mediaAnswer, mediaItem.question);
      adapter.setItem(requestPosition, replacement);
      persistCurrentAnswers2();
      scrollToPosition(requestPosition);
      AttachmentInputType attachmentType = AttachmentInputType.IMAGE;
      if (mediaItem.slot.getType() != MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_IMAGE) {
        if (mediaItem.slot.getType() == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_VIDEO) {
          attachmentType = AttachmentInputType.VIDEO;
        }
      }
      // The local answer id is the attachment id, and the question id is the container the upload
      // is attached to.
      enqueueUpload(uri, mediaAnswer.getId().getId(), mediaItem.question.getId(), mimeType, attachmentType, builder);

    } else if (listItem.getType() == TYPE_ADD_ANOTHER) {
      AddSlotItem addSlotItem = (AddSlotItem) listItem;
      EntryList.Entry.MediaItem mediaAnswer
          = buildAnswerMedia(addSlotItem.slot, null, uri.toString());
      adapter.addItem(requestPosition,
          new MediaItem(false, addSlotItem.slot, mediaAnswer, addSlotItem.answer));
      persistCurrentAnswers2();
      scrollToPosition(requestPosition);
      AttachmentInputType attachmentType = AttachmentInputType.IMAGE;
      if (addSlotItem.slot.getType() != MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_IMAGE) {
        if (addSlotItem.slot.getType() == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_VIDEO) {
          attachmentType = AttachmentInputType.VIDEO;
        }
      }
      enqueueUpload(uri, mediaAnswer.getId().getId(), addSlotItem.answer.getId(), mimeType, attachmentType, builder);
    }
  }

  /**
   * Groups every saved media answer of a section by slot id, walking all entries in order, so
   * answers for one slot keep their saved order even when they come from different entries. Null
   * answers, empty entry lists and entries without media add nothing.
   */
  private void indexMediaAnswers(Map<String, List<EntryList.Entry.MediaItem>> entries, MediaSectionConfig question) {
    EntryList entryList = question.getPatientAnswer();
    if (entryList != null) {
      List<EntryList.Entry> entriesList = entryList.getEntriesList();
      if (CollectionUtils.isNotEmpty(entriesList)) {
        for (EntryList.Entry entry : entriesList) {
          List<EntryList.Entry.MediaItem> mediaItems = entry.getMediaList();
          if (CollectionUtils.isNotEmpty(mediaItems)) {
            for (EntryList.Entry.MediaItem mediaItem : mediaItems) {
              List<EntryList.Entry.MediaItem> items = entries.get(mediaItem.getSlotId());
              // First answer for this slot starts a new list; put stores it under the slot id
              // again, which is harmless for an existing list.
              if (items == null) {
                items = new ArrayList<>();
              }
              items.add(mediaItem);
              entries.put(mediaItem.getSlotId(), items);
            }
          }
        }
      }
    }
  }

  /**
   * Only slot rows that hold an answer have something to cancel: the session drops the pending
   * work for the attachment id and a RemoveAttachmentEvent is posted with the same id.
   */
  private void removeAttachment(ListItem selectedItem) {
    if (selectedItem.getType() == TYPE_MEDIA_SECTION) {
      MediaItem mediaItem = (MediaItem)selectedItem;
      if (mediaItem.answer != null) {
        String attachmentId = mediaItem.answer.getId().getId();
        visitSession.cancelAnswers(attachmentId);
        EventBus.post(new RemoveAttachmentEvent(attachmentId));
      }
    }
  }

  /**
   * Rebuilds the whole list from the section models and their saved answers. For each slot, every
   * saved answer becomes a row, and the first is marked firstInGroup. A slot with no answers gets
   * an empty row only when both the slot and its question are required. The "add another" row,
   * always for the last slot, is added only when no required slot is empty and the section does
   * not disable duplication. Example: a required question with required slot A empty and optional
   * slot B holding two answers gives header, A(empty), B(first), B, and no add row.
   */
  private void fillAdapter2() {
    adapter.clearItems();
    if (CollectionUtils.isEmpty(sections)) {
      // With no sections the list stays empty, including the title row.
      return;
    }

    List<ListItem> items = new ArrayList<>();

    items.add(new TitleItem(screenModel.getContentHeaderTitle(), screenModel.getContentHeaderSubtitle()));
    Map<String, List<EntryList.Entry.MediaItem>> answers = new HashMap<>();
    for (MediaSectionQuestionModel model : sections) {

      // The map is reused for each section, so it is cleared first to keep one section's answers
      // out of the next.
      answers.clear();
      MediaSectionConfig entries = model.question;
      if (entries != null) {
        items.add(new HeaderItem(entries.getQuestionInfo().getTitle()));
        indexMediaAnswers(answers, entries);

        List<MediaSectionConfig.MediaSlot> slots = entries.getMediaSlotsList();
        if (CollectionUtils.isNotEmpty(slots)) {
          MediaSectionConfig.MediaSlot lastSlot = slots.get(slots.size() - 1);
          // Set false by any required slot left empty, which hides the add row until that slot is
          // filled.
          boolean renderAddSlot = true;
          for (MediaSectionConfig.MediaSlot slot : slots) {
            List<EntryList.Entry.MediaItem> mediaAnswers = answers.get(slot.getId());
            if (CollectionUtils.isEmpty(mediaAnswers)) {
              if (slot.getIsRequired() && entries.getQuestionInfo().getIsRequired()) {
                renderAddSlot = false;
                items.add(new MediaItem(true, slot, null, entries.getQuestionInfo()));
              }
            } else {
              int idx = 0;
              for (EntryList.Entry.MediaItem answer : mediaAnswers) {
                Timber.d(">>>>> fillAdapter() " + answer);
                items.add(new MediaItem(idx == 0, slot, answer, entries.getQuestionInfo()));
                idx++;
              }
            }
          }

          if (renderAddSlot && !entries.getDisableLastSlotDuplication()) {
            items.add(new AddSlotItem(lastSlot, entries.getQuestionInfo()));
          }
        }
      }
    }
    adapter.setItems(items);
  }

  /**
   * Creates a local answer for a picked file with a new client-side id of type ID_LOCAL; link and
   * thumbnail both point at the local URI until the upload replaces them.
   */
  private EntryList.Entry.MediaItem buildAnswerMedia(MediaSectionConfig.MediaSlot slot, EntryList.Entry.MediaItem previousAnswer, String uri) {
    return EntryList.Entry.MediaItem.newBuilder()
        .setSlotId(slot.getId())
        .setId(ItemId.newBuilder().setType(ItemId.ItemIdType.ID_LOCAL).setId(ContactUtils.newClientId()).build())
        .setName(previousAnswer == null ? slot.getName() : previousAnswer.getName())
        .setLink(uri)
        .setThumbnailLink(uri)
        .build();
  }

  /**
   * Gathers the answers of one section by scanning every slot row in the adapter and keeping those
   * whose question id matches the section's question type. Adapter order is kept, so inserted rows
   * appear where they sit on screen. Returns null when the section has no slots or no row holds an
   * answer, and callers treat both as empty.
   */
  private List<EntryList.Entry.MediaItem> collectAnswerMedia(MediaSectionQuestionModel entries) {
    List<EntryList.Entry.MediaItem> mediaItems = null;
    int itemCount = adapter.getItemCount();
    if (CollectionUtils.isEmpty(entries.question.getMediaSlotsList())) {
      return null;
    }
    for (int i = 0; i < itemCount; i++) {
      ListItem item = adapter.getItem(i);
      if (item.getType() == TYPE_MEDIA_SECTION) {
        MediaItem orderBy = (MediaItem) item;
        if (TextUtils.equals(orderBy.question.getId(), entries.getQuestionType())) {
          if (orderBy.answer != null) {
            if (mediaItems == null) {
              mediaItems = new ArrayList<>();
            }
            Timber.d(">>>>>>>produceAnswer() called:" + orderBy.answer);
            mediaItems.add(orderBy.answer);
          }
        }
      }
    }
    return mediaItems;
  }

  private Intent createMediaIntent(Context context, MediaSectionConfig.MediaSlot.MediaSlotType mediaSlotType, String slotName, boolean withRetake, Uri uri, Uri pendingUri) {
    return IntentFactory.mediaDetailIntent(context, slotName, withRetake, uri, pendingUri, mediaSlotType);
  }

  private Intent createVideoIntent(Context context, MediaSectionConfig.MediaSlot.MediaSlotType mediaSlotType, String slotName, boolean withRetake, Uri uri) {
    return IntentFactory.videoMediaDetailIntent(context, slotName, withRetake, uri, mediaSlotType);
  }

  /**
   * Only the first picked item is attached, because each request targets a single row; an empty or
   * missing result changes nothing.
   */
  private void handleSingleResult(Intent data, StringBuilder debug) {
    MediaBrokerActivity.PickedMedia[] pickedMedia = MediaBrokerActivity.getPickedMedia(data);
    if (pickedMedia != null && pickedMedia.length > 0) {
      if (pickedMedia.length > 0) {
        MediaBrokerActivity.PickedMedia mediaToAttach = pickedMedia[0];
        attachMediaToSlot(mediaToAttach.uri, mediaToAttach.mimeType, debug);
      }
    }
  }

  /**
   * Keeps picked videos that pass the size check of 104857600 bytes, which is 100 × 1024 × 1024
   * and matches limitMb, and counts the rest as too large. Only the first accepted video is
   * attached to the requested row. If any were rejected, one message dialog reports the limit,
   * even when another video was attached.
   */
  private void handleVideoResults(Intent data, StringBuilder debug) {
    MediaBrokerActivity.PickedMedia[] pickedMedia = MediaBrokerActivity.getPickedMedia(data);
    List<MediaBrokerActivity.PickedMedia> videos = new ArrayList<>();
    if (pickedMedia != null && pickedMedia.length != 0) {
      int tooLargeCount = 0;
      int limitMb = 100;
      for (MediaBrokerActivity.PickedMedia picked : pickedMedia) {
        if(picked != null) {
          if (ContactUtils.isFileSmallerThan(getContext(), picked.uri, 104857600L)) {
            videos.add(picked);
          } else {
            tooLargeCount++;
          }
        }
      }
      if (videos.size() > 0) {
        // only the first video is attached to the selected slot
        for (MediaBrokerActivity.PickedMedia media : videos) {
          if(media != null) {
            attachMediaToSlot(media.uri, "video/*", debug);
            break;
          }
        }
      }
      if(tooLargeCount > 0){
        MessageDialogFragment.create(getString(R.string.videos_too_large, limitMb, 15), getString(R.string.okay), null)
            .show(getChildFragmentManager(), "MessageDialogFragment");
      }
    }
  }

  /**
   * Wraps each media section of the parsed screen in a model that knows the screen id; it runs on
   * every reload, so the models always match the latest parsed screen.
   */
  private void initSections() {
    sections = new ArrayList<>(screenModel.getMediaSectionConfigsList().size());
    ownerId = screenModel.getScreenInfo().getId();
    for (MediaSectionConfig mediaSection : screenModel.getMediaSectionConfigsList()) {
      MediaSectionQuestionModel model = new MediaSectionQuestionModel(mediaSection, ownerId);
      sections.add(model);
    }
  }

  /**
   * The result comes back through onItemSelected with the photo ids; requestPosition must already
   * point at the target row.
   */
  private void showPhotoChooser() {
    ArrayList<ItemsBottomSheet.Item> items = new ArrayList<>();
    items.add(new ItemsBottomSheet.Item(ITEM_TAKE_PHOTO, getString(R.string.take_photo), R.drawable.ic_attach_camera));
    items.add(new ItemsBottomSheet.Item(ITEM_SELECT_PHOTO, getString(R.string.select_photo), R.drawable.ic_attach_photo));

    new ItemsBottomSheet.Builder()
        .setTitle(getString(R.string.add_photo))
        .setColumnCount(3)
        .setDimBehind(true)
        .setItems(items)
        .show(getChildFragmentManager(), "chooseAttachments");
  }

  /**
   * Same as the photo chooser, with the two video choices.
   */
  private void showVideoChooser() {
    ArrayList<ItemsBottomSheet.Item> items = new ArrayList<>();
    items.add(new ItemsBottomSheet.Item(ITEM_TAKE_VIDEO, getString(R.string.take_video), R.drawable.ic_attach_camera));
    items.add(new ItemsBottomSheet.Item(ITEM_SELECT_VIDEO, getString(R.string.select_video), R.drawable.ic_video));

    new ItemsBottomSheet.Builder()
        .setTitle(getString(R.string.add_video))
        .setColumnCount(3)
        .setDimBehind(true)
        .setItems(items)
        .show(getChildFragmentManager(), "chooseAttachments");
  }

  /**
   * The screen id travels in the argument bundle, so the system can recreate the fragment for the
   * same screen.
   */
  public static VisitBaseFragment newInstance(String screenId) {
    VisitMediaScreenFragment visitMediaFragment = new com.zalrelin.messenger.ui.fragments.visit.VisitMediaScreenFragment();
    visitMediaFragment.setArguments(InfoDialogHelper.createScreenBundle(screenId));
    return visitMediaFragment;
  }

  /**
   * Saves the answers through the parent visit fragment, which collects them with getEntries. It
   * then posts checkAnimations, so the list is rebuilt from the screen data only after the current
   * change has been laid out and animated.
   */
  private void persistCurrentAnswers2() {
    Timber.d(">>>>>>> persistCurrentAnswers()");
    getVisitFragment().saveAnswers(this);
    binding.recyclerView.post(checkAnimations);
  }

  /**
   * Parses the screen from the visit's stored bytes, then builds the sections, sets the toolbar
   * title and refills the list, in that order because the list reads the sections. A parse failure
   * leaves a breadcrumb with visit and screen ids, logs, shows an error dialog and leaves the
   * previous state in place.
   */
  private void loadScreen() {
    try {
      screenModel = MediaScreen.parseFrom(getVisitFragment().getScreen(getScreenId()).getData());
    } catch (Exception e) {
      Map<String, Object> metaData = new HashMap<>();
      metaData.put("visitId", getParentStatusText());
      metaData.put("screenId", getScreenId());
      metaData.put("screenName", getScreenName());
      Bugsnag.leaveBreadcrumb("Parsing failed", metaData, BreadcrumbType.ERROR);
      Timber.e(e, "Parsing failed");
      DialogUtils.showErrorDialog(this, e, true);
      return;
    }

    initSections();
    setToolbarTitle(screenModel.getScreenInfo().getTitle());
    fillAdapter2();
  }

  /**
   * Smooth scrolling lets the user see the row that was just changed or that failed validation.
   */
  private void scrollToPosition(int position) {
    binding.recyclerView.smoothScrollToPosition(position);
  }

  /**
   * Builds a one-time WorkManager request for UploadUriMediaJob that runs only with a connected
   * network and retries with exponential backoff from 10 seconds. The input data holds the local
   * URI, the ids that tie the upload to its answer and screen, the MIME type, the attachment type
   * name and the debug trail gathered while handling the result. The tags let the work be found by
   * visit id or by attachment id. The request is handed to the visit session rather than enqueued
   * here.
   */
  private void enqueueUpload(Uri uri, String attachmentLocalId, String containerId, String mimeType, AttachmentInputType attachmentInputType, StringBuilder debug) {
    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build();

    Data.Builder dataBuilder = new Data.Builder()
        .putString("uri", uri.toString())
        .putString("ownerId", ownerId)
        .putString("attachmentLocalId", attachmentLocalId)
        .putString("containerId", containerId)
        .putString("owner", visitSession.getId())
        .putString("mimeType", mimeType)
        .putString("type", attachmentInputType.name())
        .putString("debug", debug.toString());

    Data data = dataBuilder.build();

    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadUriMediaJob.class)
        .setConstraints(constraints)
        .addTag(visitSession.getVisitId())
        .addTag(attachmentLocalId)
        .setInputData(data)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
        .build();
    visitSession.addAnswer(uploadWorkRequest);
  }


  /**
   * OnItemSelectedListener callback dispatched when a dialog_bottom_sheet item is selected.
   */
  @Override
  public void onItemSelected(ItemsBottomSheet.Item item, Bundle arguments) {
    // Camera choices share one request code, and the picked MIME type sorts the result later.
    // Picking allows only PNG and JPEG for photos and only 3GPP and MP4 for videos; both video
    // paths pass the same size limit of 104857600 bytes used in handleVideoResults.
    switch (item.getId()) {
      case ITEM_TAKE_PHOTO:
        startActivityForResult(MediaBrokerActivity.createCameraIntent(getContext(), 15, 104857600L,true, false), TAKE_PHOTO_RECORD_VIDEO);
        break;
      case ITEM_SELECT_PHOTO:
        startActivityForResult(MediaBrokerActivity.createImagePickerIntent(getContext(), false, new String[]{"image/png", "image/jpeg"}), PICK_PHOTO);
        break;
      case ITEM_TAKE_VIDEO:
        startActivityForResult(MediaBrokerActivity.createCameraIntent(getContext(), 15, 104857600L,false, true), TAKE_PHOTO_RECORD_VIDEO);
        break;
      case ITEM_SELECT_VIDEO:
        startActivityForResult(MediaBrokerActivity.createVideoPickerIntent(getContext(), 15, 104857600L, false, new String[]{"video/3gpp", "video/mp4"}), PICK_VIDEO);
        break;
    }
  }

  @Override
  public boolean consumesBackPress() {
    persistCurrentAnswers2();
    return false;
  }

  @Override
  public List<EntryListProvider.Entry> getEntries() {
    List<EntryListProvider.Entry> mediaSectionAnswers = new ArrayList<>();
    List<EntryList.Entry> groups = new ArrayList<>();
    for (MediaSectionQuestionModel question : sections) {
      // The group list is reused across sections, so it is cleared before each one.
      groups.clear();
      List<EntryList.Entry.MediaItem> entries = collectAnswerMedia(question);
      if (CollectionUtils.isNotEmpty(entries)) {
        if(!uploadInProgress) {
          groups.add(EntryList.Entry.newBuilder()
              .setName(question.question.getQuestionInfo().getTitle())
              .addAllMedia(entries).build());
        }
      }

      EntryList entryList = EntryList.newBuilder()
          .addAllEntries(groups)
          .build();

      PatientAnswer patientAnswer = VisitQuestionModel.buildQuestion(PatientAnswer.PatientAnswerType.PATIENT_ANSWER_MEDIA_SECTION, entryList.toByteString());
      // Sections whose answer could not be built are left out of the result.
      if (patientAnswer != null) {
        mediaSectionAnswers.add(new EntryListProvider.Entry(question.getQuestionType(), patientAnswer));
      }
    }
    return mediaSectionAnswers;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The progress handler needs the host activity, so it is created on attach and dropped on
    // detach.
    progress = new ModalProgress.ProgressHandler(getActivity());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the pending row position saved in onSaveInstanceState, so a result that arrives
    // after recreation can still target its row.
    if (savedInstanceState != null) {
      requestPosition = savedInstanceState.getInt("REQUEST_RESULT_POSITION");
    }

    // The adapter is created once per fragment instance, not per view, so it lives across view
    // recreation; loadScreen refills it each time a view is built.
    adapter = new MultiTypeAdapter();
    adapter.registerViewCreator(new TitleAdapter(getContext(), TYPE_TITLE));
    adapter.registerViewCreator(new HeaderAdapter(getContext(), TYPE_HEADER));
    adapter.registerViewCreator(new AddSlotAdapter(getContext(), TYPE_ADD_ANOTHER));
    adapter.registerViewCreator(new MediaItemAdapter(getContext(), TYPE_MEDIA_SECTION));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = VisitPhotoBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The binding is cleared and the event bus subscription ends together, so no handler that
    // touches the list runs without a view.
    binding = null;
    EventBus.unregister(this);
  }

  @Override
  public void onDetach() {
    progress = null;
    super.onDetach();
  }

  /**
   * Runs first among subscribers when an uploaded attachment's id is replaced. A null screen id
   * applies to every screen. The first save runs with uploadInProgress set, so sections are stored
   * with empty groups, then the flag is cleared and a normal save stores the full answers and
   * schedules a rebuild.
   */
  @Subscribe(priority = Integer.MAX_VALUE, threadMode = ThreadMode.MAIN)
  public void onEventMainThread(IdReplacementEvent event) {
    if (event.screenId == null || TextUtils.equals(event.screenId, screenModel.getScreenInfo().getId())) {
      Timber.d(">>>>>>MediaUploaded requesting persistCurrentAnswers()");
      uploadInProgress = true;
      getVisitFragment().saveAnswers(this);
      uploadInProgress = false;
      persistCurrentAnswers2();
    }
  }

  @Override
  protected void onPostResumeActivityResult(ActivityResult event) {
    super.onPostResumeActivityResult(event);
    if (isLostFragment()) {
      return;
    }

    String string = event.data.getExtras().getString("screen_id");
    if (TextUtils.equals(string, screenModel.getScreenInfo().getId())) {
      EventBus.removeStickyEvent(event);
      if (event.resultCode == Activity.RESULT_CANCELED) {
        requestPosition = -1;
        return;
      }
      int requestCode = event.requestCode;
      Intent data = event.data;

      StringBuilder debug = new StringBuilder();
      switch (requestCode) {
        case PICK_PHOTO: {
          debug.append("PICK_IMAGE:").append("\n");
          handleSingleResult(data, debug);
          break;
        }
        case PICK_VIDEO: {
          debug.append("PICK_VIDEO:").append("\n");
          handleVideoResults(data, debug);
          break;
        }
        case TAKE_PHOTO_RECORD_VIDEO: {
          debug.append("TAKE_PHOTO_RECORD_VIDEO:").append("\n");
          // Camera results can be photo or video, so the first item's MIME type decides: video
          // results go through the size filter and everything else attaches directly.
          MediaBrokerActivity.PickedMedia[] pickedMedia = MediaBrokerActivity.getPickedMedia(data);
          if (pickedMedia != null && pickedMedia.length > 0) {
            if (pickedMedia[0].mimeType.startsWith("video")) {
              handleVideoResults(data, debug);
            } else {
              handleSingleResult(data, debug);
            }
          }
          requestPosition = -1;
          break;
        }
        case PICK_MEDIA: {
          // The media detail screen reports what the user chose through the result's action.
          // "retake" reopens the chooser for the row's slot type and leaves requestPosition set,
          // so the next pick replaces that row. "remove" deletes the row, cancels its upload and
          // saves.
          String action = event.data.getAction();
          if ("retake".equals(action)) {
            ListItem listItem = adapter.getItem(requestPosition);
            if (listItem.getType() == TYPE_MEDIA_SECTION) {
              MediaItem mediaItem = (MediaItem)listItem;
              MediaSectionConfig.MediaSlot.MediaSlotType slotType = mediaItem.slot.getType();
              if (slotType == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_IMAGE) {
                showPhotoChooser();
              } else if (slotType == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_VIDEO) {
                showVideoChooser();
              }
            }
          } else if ("remove".equals(action)) {
            ListItem selectedItem = adapter.removeItem(requestPosition);
            removeAttachment(selectedItem);
            persistCurrentAnswers2();
            requestPosition = -1;
          }
          return;
        }
      }
    }
  }

  @Override
  protected void onPreResumeActivityResult(ActivityResult event) {
    super.onPreResumeActivityResult(event);
    if (requestPosition != -1) {
      //append screen id
      if (event.data == null) {
        event.data = new Intent();
      }
      event.data.putExtra("screen_id", this.screenModel.getScreenInfo().getId());
    }
  }

  /**
   * Event bus subscriber event receiver waiting on {@link FragmentNavigation} events.
   *
   * @param event
   *     Event holding the data requested by subscribers.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(FragmentNavigation event) {
    if (event.isFor(VisitMediaScreenFragment.class.getName())) {
      BaseBundle arguments = event.arguments;

      if (arguments != null) {
        //does this message belong to me?
        String targetScreenId = arguments.getString("screen_id");
        //this message is for us
        if (TextUtils.equals(targetScreenId, screenModel.getScreenInfo().getId())) {
          EventBus.removeStickyEvent(event);
          Timber.d("VisitMediaScreenFragment, utilizing onRefreshEvent() called with: event = [" + event + "]");
          loadScreen();
        }
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("REQUEST_RESULT_POSITION", requestPosition);
    if (CollectionUtils.isNotEmpty(sections)) {
      for (VisitQuestionModel question : sections) {
        question.restoreState(outState);
      }
    }
    Timber.d(">>>>onSaveInstanceState() called with: outState = [" + outState + "]");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbar((Toolbar) binding.footer.getRoot());
    setToolbarDisplayHomeAsUpEnabled(true);

    binding.header.setText(getString(R.string.next));
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.addItemDecoration(new ItemDividerDecoration());
    visitSession = getVisitFragment().getVisitManager();
    loadScreen();
    binding.header.titleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getVisitFragment().validateAndAdvance(VisitMediaScreenFragment.this);
      }
    });
    EventBus.register(this);
  }

  @Override
  public boolean isComplete() {
    int itemCount = adapter.getItemCount();
    boolean required = true;
    int firstError = -1;
    for (int i = 0; i < itemCount; i++) {
      ListItem item = adapter.getItem(i);
      if (item.getType() == TYPE_MEDIA_SECTION) {
        MediaItem mediaItem = (MediaItem)item;
        if (mediaItem.question.getIsRequired()) {
          if (mediaItem.slot.getIsRequired() && mediaItem.answer == null) {
            mediaItem.setError(true);
            adapter.notifyItemChanged(i);
            if (firstError == -1) {
              firstError = i;
            }
            Timber.w("validation failed for media question at:" + mediaItem.question.getTitle() + " index:" + i);
            required = false;
          }
        }
      }
    }
    if (firstError != -1) {
      scrollToPosition(firstError);
    }
    return required;
  }


  /**
   * Parcelable key that recreates this fragment for a screen id; all state lives in the base
   * class, so it only forwards to the parent constructors and writer.
   */
  private static class VisitMediaScreenKey extends VisitFragmentCreator {

    public static final Parcelable.Creator<VisitMediaScreenKey> CREATOR
        = new Parcelable.Creator<VisitMediaScreenKey>() {
      @Override
      public VisitMediaScreenKey createFromParcel(Parcel source) {
        return new VisitMediaScreenKey(source);
      }

      @Override
      public VisitMediaScreenKey[] newArray(int size) {
        return new VisitMediaScreenKey[size];
      }
    };

    @Override
    public VisitBaseFragment createFragment() {
      return VisitMediaScreenFragment.newInstance(id);
    }

    public VisitMediaScreenKey(String id) {
      super(id);
    }

    private VisitMediaScreenKey(Parcel source) {
      super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
    }

  }

  /**
   * Creates slot rows from the slot layout and lets each MediaItem bind its own views;
   * executePendingBindings applies the values at once so recycled rows do not show old data.
   */
  private class MediaItemAdapter extends MultiTypeAdapter.ViewCreator<MediaItem, MediaItemViewHolder> {

    public MediaItemAdapter(Context context, int viewType) {
      super(context, viewType);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
      VisitPhotoQuestionSlotBinding binding = VisitPhotoQuestionSlotBinding.inflate(LayoutInflater.from(
          getContext()), parent, false);
      return new MediaItemViewHolder(binding);
    }

    @Override
    public void bindViewHolder(MediaItem item, MediaItemViewHolder holder) {
      item.bind(getContext(), holder);
      holder.binding.executePendingBindings();
    }
  }

  /**
   * One slot row: a slot of a section, the answer in it or null for an empty slot, and the
   * question it belongs to. firstInGroup marks the first row shown for a slot, which decides
   * labels and retake. The error flag is set by isComplete.
   */
  private static class MediaItem implements ListItem {

    /**
     * Target size for the thumbnail URI built from the answer link.
     */
    private final int photoSize
        = MessengerApplication.getDimensionPx(R.dimen.visit_photo_size);
    private final boolean              firstInGroup;
    private final MediaSectionConfig.MediaSlot    slot;
    private final EntryList.Entry.MediaItem answer;
    private final QuestionInfo       question;
    /**
     * Thumbnail URI derived from the answer link; stays null for empty slots.
     */
    private       Uri                  pendingUri;
    private       boolean              isError;

    @Override
    public int getType() {
      return TYPE_MEDIA_SECTION;
    }

    private MediaItem(boolean firstInGroup, MediaSectionConfig.MediaSlot slot, EntryList.Entry.MediaItem answer, QuestionInfo question) {
      this.firstInGroup = firstInGroup;
      this.slot = slot;
      this.answer = answer;
      this.question = question;
      if (answer != null) {
        pendingUri = UrlUtils.buildImageUri(answer.getLink(), 0, photoSize);
      }
    }

    /**
     * Loads the image centre-cropped over a gray placeholder. A recycled view remembers its last
     * URI in a tag, and when one exists that URI is loaded as the thumbnail of the new request, so
     * the old picture stays until the new one arrives instead of a blank placeholder. The tag is
     * updated to the new URI afterwards.
     */
    private void loadImage(ImageView photoView, Uri uri) {
      Uri existingUri = (Uri)photoView.getTag(R.id.id);
      RequestBuilder<Drawable> drawableRequestBuilder = Glide
          .with(photoView.getContext())
          .load(uri)
          .apply(RequestOptions.placeholderOf(R.color.gray_six))
          .apply(RequestOptions.placeholderOf(R.color.gray_six))
          .apply(RequestOptions.centerCropTransform());
      if (existingUri != null) {
        RequestBuilder<Drawable> dummy = Glide
            .with(photoView.getContext())
            .load(existingUri);
        drawableRequestBuilder = drawableRequestBuilder.thumbnail(dummy);
      }
      drawableRequestBuilder.into(photoView);
      photoView.setTag(R.id.id, uri);
    }

    /**
     * Chooses labels and visibility. Example: a required slot shown first in its group, whatever
     * it holds, shows the slot name and tip. Later answers and answers in optional slots show the
     * answer name with no tip. Filled rows show the media frame and hide the add-photo frame; the
     * play icon shows only for video slots. An empty row is drawn activated. The error flag
     * switches the labels and frame to the orange error style, and the else branch restores the
     * normal style, since rows are recycled.
     */
    public void bind(Context context, MediaItemViewHolder holder) {
      boolean hasMedia = this.answer != null;
      boolean showAnswer = this.slot.getIsRequired() && this.firstInGroup;
      if (hasMedia && !showAnswer) {
        holder.binding.setQuestion(answer.getName());
        holder.binding.setAnswer(null);
      } else {
        holder.binding.setQuestion(slot.getName());
        holder.binding.setAnswer(this.slot.getTip());
      }

      holder.binding.getRoot().setActivated(!hasMedia);
      if (hasMedia) {
        holder.binding.container.setVisibility(View.VISIBLE);
        holder.binding.answerIcon.setVisibility(this.slot.getType() == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_VIDEO ? View.VISIBLE : View.GONE);
        holder.binding.photoFrame.setVisibility(View.GONE);
        loadImage(holder.binding.icon, pendingUri);
      } else {
        holder.binding.container.setVisibility(View.GONE);
        holder.binding.photoFrame.setVisibility(View.VISIBLE);
      }

      if (isError) {
        int errorColor = MessengerApplication.getColorCompat(R.color.orange);
        holder.binding.photo.setColorFilter(errorColor);
        holder.binding.answerLabel.setTextColor(errorColor);
        holder.binding.photoFrame.setBackgroundResource(R.drawable.bg_add_photo_error);
        holder.binding.questionLabel.setTextColor(errorColor);
      } else {
        holder.binding.photo.clearColorFilter();
        holder.binding.answerLabel.setTextColor(ContextCompat.getColor(context, R.color.visit_photo_title_color));
        holder.binding.photoFrame.setBackgroundResource(R.drawable.bg_add_photo);
        holder.binding.questionLabel.setTextColor(ContextCompat.getColorStateList(context, R.color._0BA5C5));
      }
    }

    public void setError(boolean error) {
      this.isError = error;
    }

  }

  /**
   * Holder for slot rows; it provides the divider drawn under each slot row.
   */
  private class MediaItemViewHolder extends RecyclerView.ViewHolder implements DividerProvider {

    private Drawable                      divider;
    private final VisitPhotoQuestionSlotBinding binding;

    public MediaItemViewHolder(VisitPhotoQuestionSlotBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      this.binding.getRoot().setOnClickListener(clickListener);
      divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_visit_media);
    }

    /**
     * A tap on a slot row stores its position as the pending request. An empty slot opens the
     * chooser for its media kind, and a filled one opens the detail screen with PICK_MEDIA, whose
     * retake or remove action returns to onPostResumeActivityResult. NO_POSITION, for a row being
     * removed or not yet laid out, is ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          MediaItem listItem = (MediaItem)adapter.getItem(position);
          boolean required = listItem.question.getIsRequired();
          MediaSectionConfig.MediaSlot mediaSlot = listItem.slot;
          EntryList.Entry.MediaItem mediaItem = listItem.answer;
          MediaSectionConfig.MediaSlot.MediaSlotType slotType = listItem.slot.getType();
          requestPosition = position;
          if (mediaItem == null) {
            if (slotType == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_IMAGE) {
              showPhotoChooser();
            } else if (slotType == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_VIDEO) {
              showVideoChooser();
            }
          } else {
            Uri mediaUri = Uri.parse(mediaItem.getLink());
            Intent launchIntent = null;
            // Retake is offered unless the row is the first answer of a required slot in a
            // required question. Example: required question, required slot, firstInGroup true
            // gives false; any of them false gives true.
            boolean withRetake = !required || !mediaSlot.getIsRequired() || !listItem.firstInGroup;

            if(mediaSlot.getType() == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_IMAGE) {
              launchIntent = createMediaIntent(view.getContext(), mediaSlot.getType(), mediaSlot.getName(), withRetake, mediaUri, listItem.pendingUri);
            } else if (mediaSlot.getType() == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_VIDEO){
              launchIntent = createVideoIntent(view.getContext(), mediaSlot.getType(), mediaSlot.getName(), withRetake, mediaUri);
            }
            if (launchIntent != null) {
              startActivityForResult(launchIntent, PICK_MEDIA);
            }
          }
        }
      }

    };


    /**
     * The space reserved under the row equals the divider's own height, so the divider fits
     * without overlapping the next row.
     */
    @Override
    public int getDividerSpacing() {
      return divider.getIntrinsicHeight();
    }

    @Override
    public Drawable getDividerDrawable(RecyclerView parent, View forView, Rect r) {
      parent.getDecoratedBoundsWithMargins(forView, r);
      int top = r.bottom - divider.getIntrinsicHeight();
      divider.setBounds(0, top, parent.getWidth(), r.bottom);
      return divider;
    }
  }

  /**
   * Section header row showing the question title.
   */
  private static class HeaderItem implements ListItem {

    private final String text;

    private HeaderItem(String text) {this.text = text;}

    @Override
    public int getType() {
      return TYPE_HEADER;
    }
  }

  /**
   * Binds section headers; the label is the title captured when the list was built.
   */
  private class HeaderAdapter extends MultiTypeAdapter.ViewCreator<HeaderItem, HeaderViewHolder> {

    public HeaderAdapter(Context context, int viewType) {
      super(context, viewType);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
      VisitMediaSectionTitleBinding binding = VisitMediaSectionTitleBinding.inflate(
          LayoutInflater.from(getContext()), parent, false);
      return new HeaderViewHolder(binding);
    }

    @Override
    public void bindViewHolder(HeaderItem item, HeaderViewHolder holder) {
      holder.binding.setLabel(item.text);
      holder.binding.executePendingBindings();
    }
  }

  /**
   * Header holder with its own divider drawable, placed like the slot row divider.
   */
  private class HeaderViewHolder extends RecyclerView.ViewHolder implements DividerProvider {
    private final VisitMediaSectionTitleBinding binding;
    private final Drawable                divider;

    public HeaderViewHolder(VisitMediaSectionTitleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_header_visit_media);
    }

    @Override
    public int getDividerSpacing() {
      return divider.getIntrinsicHeight();
    }

    @Override
    public Drawable getDividerDrawable(RecyclerView parent, View forView, Rect r) {
      parent.getDecoratedBoundsWithMargins(forView, r);
      int top = r.bottom - divider.getIntrinsicHeight();
      divider.setBounds(0, top, parent.getWidth(), r.bottom);
      return divider;
    }
  }

  /**
   * Binds the "add another" row with text matching the slot's media kind. A new click listener is
   * set on each bind so the row's current item is used. The tap records the row's current
   * position, so the insert in attachMediaToSlot lands where this row stands.
   */
  private class AddSlotAdapter extends MultiTypeAdapter.ViewCreator<AddSlotItem, AddSlotViewHolder> {
    public AddSlotAdapter(Context context, int viewType) {
      super(context, viewType);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
      AddAnotherSlotBinding binding = AddAnotherSlotBinding.inflate(LayoutInflater.from(
          getContext()), parent, false);
      return new AddSlotViewHolder(binding);
    }


    @Override
    public void bindViewHolder(AddSlotItem item, AddSlotViewHolder holder) {
      if (item.slot.getType() == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_IMAGE) {
        holder.binding.setText(getString(R.string.add_another_photo));
      } else if (item.slot.getType() == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_VIDEO) {
        holder.binding.setText(getString(R.string.add_another_video));
      }

      holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            requestPosition = position;
            if (item.slot.getType() == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_IMAGE) {
              showPhotoChooser();
            } else if (item.slot.getType() == MediaSectionConfig.MediaSlot.MediaSlotType.MEDIA_SLOT_VIDEO) {
              showVideoChooser();
            }
          }
        }
      });
      holder.binding.executePendingBindings();
    }
  }

  /**
   * "Add another" row for a section: the slot that new media will fill, which is the section's
   * last slot, and the question that the inserted row belongs to.
   */
  private static class AddSlotItem implements ListItem {

    private final MediaSectionConfig.MediaSlot slot;
    private final QuestionInfo     answer;

    private AddSlotItem(MediaSectionConfig.MediaSlot slot, QuestionInfo answer) {
      this.slot = slot;
      this.answer = answer;
    }

    @Override
    public int getType() {
      return TYPE_ADD_ANOTHER;
    }
  }

  /**
   * Holder for "add another" rows with the plain list divider.
   */
  private class AddSlotViewHolder extends RecyclerView.ViewHolder implements DividerProvider {

    private final AddAnotherSlotBinding binding;
    private       Drawable              divider;

    public AddSlotViewHolder(AddAnotherSlotBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      divider = ContextCompat.getDrawable(getContext(), R.drawable.simple_list_divider);
    }

    @Override
    public int getDividerSpacing() {
      return divider.getIntrinsicHeight();
    }

    @Override
    public Drawable getDividerDrawable(RecyclerView parent, View forView, Rect r) {
      parent.getDecoratedBoundsWithMargins(forView, r);
      int top = r.bottom - divider.getIntrinsicHeight();
      divider.setBounds(0, top, parent.getWidth(), r.bottom);
      return divider;
    }
  }

  /**
   * Binds the screen's title and subtitle at the top of the list.
   */
  private class TitleAdapter extends MultiTypeAdapter.ViewCreator<TitleItem, TitleViewHolder> {

    public TitleAdapter(Context context, int viewType) {
      super(context, viewType);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
      VisitMediaHeaderBinding binding = VisitMediaHeaderBinding.inflate(LayoutInflater.from(
          getContext()), parent, false);
      return new TitleViewHolder(binding);
    }

    @Override
    public void bindViewHolder(TitleItem item, TitleViewHolder holder) {
      holder.binding.setTitle(item.title);
      holder.binding.setSubtitle(item.subtitle);
      holder.binding.executePendingBindings();
    }
  }

  /**
   * Top row holding the content header title and subtitle; it has no divider because its holder is
   * not a DividerProvider.
   */
  private static class TitleItem implements ListItem {

    private final String title;
    private final String subtitle;

    private TitleItem(String title, String subtitle) {
      this.title = title;
      this.subtitle = subtitle;
    }

    @Override
    public int getType() {
      return TYPE_TITLE;
    }
  }

  private class TitleViewHolder extends RecyclerView.ViewHolder {
    private final VisitMediaHeaderBinding binding;

    public TitleViewHolder(VisitMediaHeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  /**
   * Reserves and draws dividers only for holders that provide one. getItemOffsets adds the divider
   * height below such rows, and onDraw draws each divider in that gap.
   */
  public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    private final Rect bounds = new Rect();

    /**
     * Each divider takes the child's alpha and translation, so it fades and slides with its row
     * during item animations. Example: a row at alpha 0.5 moving 20 px down gives alpha 127 and
     * bounds shifted by 20. The canvas is saved and restored around the loop.
     */
    private void drawDividers(Canvas c, RecyclerView parent) {
      c.save();
      for (int i = 0, count = parent.getChildCount(); i < count; i++) {
        View child = parent.getChildAt(i);
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        if (holder instanceof DividerProvider) {
          DividerProvider divider = (DividerProvider)holder;
          Drawable drawable = divider.getDividerDrawable(parent, child, bounds);
          drawable.setAlpha((int)(child.getAlpha() * 255));
          Rect drawBounds = drawable.getBounds();
          float translateX = child.getTranslationX();
          float translateY = child.getTranslationY();
          drawable.setBounds((int)(drawBounds.left + translateX), (int)(drawBounds.top + translateY), (int)(drawBounds.right + translateX), (int)(drawBounds.bottom + translateY));
          drawable.draw(c);
        }
      }
      c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
      if (viewHolder instanceof DividerProvider) {
        DividerProvider provider = (DividerProvider)viewHolder;
        outRect.set(0, 0, 0, provider.getDividerSpacing());
      }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      // Without a layout manager no rows are laid out, so there is nothing to draw.
      if (parent.getLayoutManager() == null) {
        return;
      }
      drawDividers(c, parent);
    }
  }

  /**
   * Rebuilds the list once the item animator reports that all running animations have ended.
   */
  private RecyclerView.ItemAnimator.ItemAnimatorFinishedListener itemAnimatorListener
      = new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
    @Override
    public void onAnimationsFinished() {
      loadScreen();
    }
  };

  // reloads the screen once the list animations are done
  private Runnable checkAnimations = new Runnable() {
    @Override
    public void run() {
      // Skips the rebuild if the view was destroyed between posting and running. Calling isRunning
      // with the listener makes the animator call it when its animations end, or at once if none
      // run, so loadScreen runs in both cases. A list without an animator reloads directly.
      if(binding != null) {
        RecyclerView.ItemAnimator itemAnimator
            = binding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
          Timber.d(">>>>> running:" + itemAnimator.isRunning(itemAnimatorListener));
        } else {
          loadScreen();
        }
      }
    }
  };
}
