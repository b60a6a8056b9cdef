/*
 * Keeps an unsent message as a Realm object. Send-state flags sit in plain fields, and the
 * composed content sits in bytes as the JSON of a ThreadItemEdge whose node holds a LocalMessage
 * with text, attachments, buttons and destinations. Each content getter decodes a fresh copy
 * through getEdge. Each content setter decodes, edits that copy, and writes it back through
 * notifyThreadItemEdgeChange, so an edit to a decoded object that skips this step is not stored.
 * Sending goes through sendLater, which marks send pressed and queues a SendMessageJobRealm once
 * every attachment reports ready. Uploads are queued as UploadUriMediaJobRealm jobs, and their
 * results come back through attachmentUploaded.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.text.TextUtils;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.jobs.SendMessageJobRealm;
import com.zalrelin.messenger.communication.network.jobs.UploadUriMediaJobRealm;
import com.zalrelin.messenger.communication.network.requests.AttachmentInput;
import com.zalrelin.messenger.communication.network.requests.EndpointInput;
import com.zalrelin.messenger.communication.network.requests.MessageInput;
import com.zalrelin.messenger.composer.ComposerTabType;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.CollectionUtils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

import retrofit2.Response;

public class Draft extends RealmObject {
  /**
   * Values for failedReason. NOT_FAILED is what the constructor sets and equals the -1 that
   * resetState writes.
   */
  public static final int NOT_FAILED = -1;
  public static final int SENDING_FAILED = 501;
  public static final int UPLOAD_FAILED = 500;
  private String id;
  private String threadId;
  private boolean sendPressed;
  private boolean sending;
  private boolean uploading;
  private boolean retrying;
  private boolean failed;
  private int failedReason;
  /**
   * JSON of the whole ThreadItemEdge, encoded with the platform default charset and decoded the
   * same way in getEdge. It is the only store for text, attachments, buttons, destinations and the
   * internal flag.
   */
  private byte[] bytes;
  private long schedule;
  private String entityId;
  /**
   * Holds ComposerTabType.name(), so getTabType can turn it back with valueOf.
   */
  private String tabType;

  /**
   * A new draft has no edge bytes, so every content accessor sees no message until
   * setThreadItemEdge stores one.
   */
  public Draft() {
    setFailedReason(NOT_FAILED);
    setSchedule(-1);
  }

  /**
   * Builds the edge for the given id, stores it in bytes, and persists the draft in its own write
   * transaction. The realm must not already be in a write transaction when this is called.
   */
  public static Draft createDraft(Realm realm, String id, String threadId) {
    ThreadItemEdge edge = ThreadItemEdge.createNewThreadItemEdge(id);
    Draft draft = new Draft();
    draft.setId(id);
    draft.setThreadId(threadId);
    draft.setThreadItemEdge(edge);
    realm.beginTransaction();
    // Only the managed copy returned by copyToRealm is handed back. The unmanaged draft built
    // above is dropped.
    draft = realm.copyToRealm(draft);
    realm.commitTransaction();
    return draft;
  }

  /**
   * Yields the message only when the edge, its node and the node's data are all present and the
   * data is a LocalMessage. Any other data type counts as no content, which makes most setters
   * return without a change.
   */
  private LocalMessage getInternalLocalMessage(ThreadItemEdge edge) {
    if (edge == null) {
      return null;
    }
    ThreadItem item = edge.node;
    if (item == null) {
      return null;
    }
    ThreadItemData data = item.data;
    if (data == null) {
      return null;
    }
    if (data instanceof LocalMessage) {
      return (LocalMessage) data;
    }
    return null;
  }

  /**
   * Returns the first attachment whose local id matches, using TextUtils.equals, so a null id
   * matches an attachment whose local id is also null.
   */
  private LocalAttachment getLocalAttachmentFromEdge(
      ThreadItemEdge edge, String attachmentLocalId) {
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return null;
    if (CollectionUtils.isEmpty(message.attachments)) {
      return null;
    }
    int index;
    for (index = 0; index < message.attachments.size(); index++) {
      LocalAttachment attachment = message.attachments.get(index);
      if (TextUtils.equals(attachment.data.attachmentLocalId, attachmentLocalId)) {
        return attachment;
      }
    }
    return null;
  }

  private ThreadItem getThreadItem(ThreadItemEdge edge) {
    if (edge == null) {
      return null;
    }

    ThreadItem item = edge.node;
    if (item == null) {
      return null;
    }

    return item;
  }

  /**
   * Replaces the stored bytes with the whole edge serialized again. Every content setter must call
   * this after its edit, or the edit lives only in the decoded copy.
   */
  private void notifyThreadItemEdgeChange(ThreadItemEdge edge) {
    realmSet$bytes(JsonUtils.toJson(edge).getBytes());
  }

  /**
   * The job is given only the draft id and thread id, not the message content.
   */
  private void sendNow(int priority) {
    MessengerApplication.getJobManager().addJobInBackground(new SendMessageJobRealm(priority, realmGet$id(), realmGet$threadId()));
  }

  /**
   * The copyString builder is handed straight to the upload job along with the draft id and the
   * attachment's local id.
   */
  private void upload(LocalAttachment attachment, StringBuilder copyString) {
    UploadUriMediaJobRealm job =
        new UploadUriMediaJobRealm(realmGet$id(), attachment.data.attachmentLocalId, copyString);
    MessengerApplication.getJobManager().addJobInBackground(job);
  }

  public void addAttachment(LocalAttachment attachment) {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;
    // Duplicates are not checked, so adding the same attachment twice stores it twice.
    message.attachments.add(attachment);
    notifyThreadItemEdgeChange(edge);
  }

  // Use this for new attachments
  public void addAttachmentAndUpload(LocalAttachment attachment, StringBuilder copyString) {
    // The attachment is stored before its upload job is queued. attachmentUploaded finds it by
    // local id in the stored edge, so the order lets that lookup succeed.
    addAttachment(attachment);
    upload(attachment, copyString);
  }

  public void addAttachments(List<LocalAttachment> attachments) {
    // A null or empty list returns before the bytes are decoded, so nothing is written back.
    if (CollectionUtils.isEmpty(attachments)) {
      return;
    }
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;
    message.attachments.addAll(attachments);
    notifyThreadItemEdgeChange(edge);
  }

  public void addButtons(List<ButtonItem> buttons) {
    if (CollectionUtils.isEmpty(buttons)) {
      return;
    }
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;
    message.addButtons(buttons);
    notifyThreadItemEdgeChange(edge);
  }

  /**
   * Records the server media id on an uploadable attachment. An unknown local id, or data that is
   * not an UploadableLocalAttachmentData, leaves the draft unchanged.
   */
  public void attachmentUploaded(
      String attachmentLocalId, Response<MediaUploadResponse> response) {
    ThreadItemEdge edge = getEdge();
    LocalAttachment attachment = getLocalAttachmentFromEdge(edge, attachmentLocalId);
    if (attachment == null) return;
    if (attachment.data instanceof UploadableLocalAttachmentData) {
      UploadableLocalAttachmentData data = (UploadableLocalAttachmentData) attachment.data;
      data.setAttachmentId(response.body().mediaId);
      notifyThreadItemEdgeChange(edge);
    }
  }

  /**
   * The argument types are ignored, and every call returns true.
   */
  public boolean canAttachType(AttachmentInputType... optTypes) {
    // Every type is currently allowed
    return true;
  }

  /**
   * The returned attachment belongs to a decoded copy, so changing it does not change the draft
   * unless it is written back, for example through replaceAttachments.
   */
  public LocalAttachment getAttachment(String attachmentLocalId) {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);

    if (message == null) return null;
    if (CollectionUtils.isEmpty(message.attachments)) {
      return null;
    }
    int index;
    for (index = 0; index < message.attachments.size(); index++) {
      LocalAttachment attachment = message.attachments.get(index);
      if (TextUtils.equals(attachment.data.attachmentLocalId, attachmentLocalId)) {
        return attachment;
      }
    }
    return null;
  }

  /**
   * Returns null, not an empty list, when the edge holds no LocalMessage.
   */
  public List<LocalAttachment> getAttachments() {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return null;
    return message.attachments;
  }

  public List<ButtonItem> getButtons() {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return null;
    return message.getButtons();
  }

  /**
   * A null bytes field makes new String throw. The catch logs the error and returns null, just as
   * it does for malformed JSON.
   */
  public ThreadItemEdge getEdge() {
    try {
      String json = new String(realmGet$bytes());
      if (!TextUtils.isEmpty(json)) {
        return JsonUtils.fromJson(json, ThreadItemEdge.class);
      }
    } catch (Exception e) {
      Timber.e(e, ">>>>");
    }
    return null;
  }

  public String getEntityId() {
    return realmGet$entityId();
  }

  public boolean getFailed() {
    return realmGet$failed();
  }

  public int getFailedReason() {
    return realmGet$failedReason();
  }

  public String getId() {
    return realmGet$id();
  }

  public List<EndpointInput> getOutboundEndpoints() {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return null;
    return message.getOutboundEndpoints();
  }

  public long getSchedule() {
    return realmGet$schedule();
  }

  /**
   * Puts images and videos ahead of every other type and treats an image and a video as equal.
   * Collections.sort is stable, so [X, VIDEO, Y, IMAGE], with X and Y other types, becomes [VIDEO,
   * IMAGE, X, Y]. The sort runs on a decoded copy, so the stored order does not change. An empty
   * draft returns null.
   */
  public List<LocalAttachment> getSortedAttachments() {
    List<LocalAttachment> attachments = getAttachments();
    if (CollectionUtils.isEmpty(attachments)) return null;
    Collections.sort(
        attachments,
        new Comparator<LocalAttachment>() {
          @Override
          public int compare(LocalAttachment a, LocalAttachment b) {
            AttachmentInputType aType = a.type;
            AttachmentInputType bType = b.type;

            if (aType == bType) return 0;
            if (aType == AttachmentInputType.IMAGE && bType == AttachmentInputType.VIDEO) return 0;
            if (aType == AttachmentInputType.VIDEO && bType == AttachmentInputType.IMAGE) return 0;
            if (aType == AttachmentInputType.IMAGE || aType == AttachmentInputType.VIDEO)
              return -1;
            if (bType == AttachmentInputType.IMAGE || bType == AttachmentInputType.VIDEO) return 1;
            return 0;
          }
        });

    return new ArrayList<>(attachments);
  }

  /**
   * Orders buttons by text, ignoring case, so "beta", "Alpha" becomes "Alpha", "beta". Like the
   * attachment sort, it leaves the stored order as it was.
   */
  public List<ButtonItem> getSortedButtons() {
    List<ButtonItem> buttons = getButtons();
    if (CollectionUtils.isEmpty(buttons)) return null;
    Collections.sort(
      buttons, new Comparator<ButtonItem>() {
        @Override
        public int compare(ButtonItem a, ButtonItem b) {
          return a.getText().compareToIgnoreCase(b.getText());
        }
      });

    return new ArrayList<>(buttons);
  }

  /**
   * An unset value gives null. A stored name that matches no ComposerTabType makes valueOf throw
   * IllegalArgumentException.
   */
  public ComposerTabType getTabType() {
    if (TextUtils.isEmpty(realmGet$tabType())) {
      return null;
    }
    return ComposerTabType.valueOf(realmGet$tabType());
  }

  /**
   * Never returns null. A missing message and null markup both give "".
   */
  public String getText() {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return "";

    return message.textMarkup != null ? message.textMarkup : "";
  }

  public String getThreadId() {
    return realmGet$threadId();
  }

  /**
   * Gives false when the bytes cannot be decoded, since getEdge then returns null.
   */
  public boolean hasAttachments() {
    ThreadItemEdge edge = getEdge();
    return edge != null && edge.hasAttachments();
  }

  public boolean hasButtons() {
    ThreadItemEdge edge = getEdge();
    return edge != null && edge.hasButtons();
  }

  public boolean isFailed() {
    return realmGet$failed();
  }

  /**
   * Reads the internal flag from the thread item itself, not from the message. A missing item
   * gives false.
   */
  public boolean isInternal() {
    ThreadItem item = getThreadItem(getEdge());

    return item != null && item.internalNote;
  }

  public boolean isRetrying() {
    return realmGet$retrying();
  }

  public boolean isSendPressed() {
    return realmGet$sendPressed();
  }

  public boolean isSending() {
    return realmGet$sending();
  }

  public boolean isUploading() {
    return realmGet$uploading();
  }

  public void removeAttachmentById(LocalAttachment attachment) {
    // An attachment without data is ignored instead of being matched by a null id.
    if (attachment.data == null) return;

    removeAttachmentById(attachment.data.attachmentLocalId);
  }

  /**
   * Removes only the first attachment whose local id matches. When none matches, nothing is
   * written back.
   */
  public void removeAttachmentById(String attachmentUUID) {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;
    if (CollectionUtils.isEmpty(message.attachments)) return;

    int toRemoveIndex = -1;
    List<LocalAttachment> attachments = message.attachments;
    int index;
    for (index = 0; index < attachments.size(); index++) {
      LocalAttachment attachment = attachments.get(index);
      if (TextUtils.equals(attachment.data.attachmentLocalId, attachmentUUID)) {
        toRemoveIndex = index;
        break;
      }
    }

    if (toRemoveIndex != -1) {
      message.attachments.remove(toRemoveIndex);
      notifyThreadItemEdgeChange(edge);
    }
  }

  /**
   * Matches buttons on getId() and removes only the first match. The edge is written back only
   * when a button was removed.
   */
  public void removeButtonById(String buttonId) {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;
    if (CollectionUtils.isEmpty(message.getButtons())) return;

    int toRemoveIndex = -1;
    List<ButtonItem> buttons = message.getButtons();
    int index;
    for (index = 0; index < buttons.size(); index++) {
      ButtonItem button = buttons.get(index);
      if (TextUtils.equals(button.getId(), buttonId)) {
        toRemoveIndex = index;
        break;
      }
    }

    if (toRemoveIndex != -1) {
      message.getButtons().remove(toRemoveIndex);
      notifyThreadItemEdgeChange(edge);
    }
  }

  /**
   * The list is cleared even when the new list is null or empty, so passing null removes all
   * attachments.
   */
  public void replaceAttachments(List<LocalAttachment> attachments) {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;

    message.attachments.clear();

    if (!CollectionUtils.isEmpty(attachments)) message.attachments.addAll(attachments);

    notifyThreadItemEdgeChange(edge);
  }

  /**
   * setFailed, setRetrying and setDestinations each decode and write back the edge on their own.
   * setFailed and setRetrying read edge.node.data directly, so this needs stored bytes with a
   * node. Passing null to setDestinations leaves an empty destination list.
   */
  public void resetState() {
    realmSet$sendPressed(false);
    realmSet$sending(false);
    realmSet$uploading(false);
    realmSet$failedReason(-1);
    setFailed(false);
    setRetrying(false);
    setDestinations(null);
  }

  /**
   * Queues a new upload, with an empty copy builder, for each uploadable attachment that does not
   * report a successful upload. Attachments of other data types are skipped.
   */
  public void retryFailedAttachments() {
    List<LocalAttachment> attachments = getAttachments();
    if (!CollectionUtils.isNotEmpty(attachments)) return;
    for (LocalAttachment attachment : attachments) {
      if (!(attachment.data instanceof UploadableLocalAttachmentData)) {
        continue;
      }
      UploadableLocalAttachmentData data = (UploadableLocalAttachmentData) attachment.data;
      if (!data.uploadedSuccessfully()) {
        upload(attachment, new StringBuilder());
      }
    }
  }

  /**
   * Uses priority 1.
   */
  public void sendLater() {
    sendLater(1);
  }

  /**
   * Copies the set into a new list, in the set's iteration order. A null set stores an empty list,
   * not null.
   */
  public void setDestinations(Set<Endpoint> destinations) {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;
    List<Endpoint> localDestination = new ArrayList<>();
    if (destinations != null) localDestination.addAll(destinations);
    message.setDestinations(localDestination);
    notifyThreadItemEdgeChange(edge);
  }

  public void setEntityId(String entityId) {
    realmSet$entityId(entityId);
  }

  /**
   * The stored flag is written first. Then the message is marked undeliverable when failed is
   * true, or its error state is reset when it is false. The edge is written back either way.
   */
  public void setFailed(boolean failed) {
    realmSet$failed(failed);
    ThreadItemEdge edge = getEdge();
    ThreadItemData data = edge.node.data;
    if (data instanceof LocalMessage) {
      if (failed) {
        ((LocalMessage) data).markUndeliverable();
      } else {
        ((LocalMessage) data).resetErrorState();
      }
    }
    notifyThreadItemEdgeChange(edge);
  }

  public void setFailedReason(int reason) {
    realmSet$failedReason(reason);
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  /**
   * Only the item's internal flag changes. The message subtitle keeps its old text until
   * updateSubtitle runs.
   */
  public void setInternal(boolean internal) {
    ThreadItemEdge edge = getEdge();
    ThreadItem item = getThreadItem(edge);
    if (item == null) {
      return;
    }

    item.internalNote = internal;
    notifyThreadItemEdgeChange(edge);
  }

  /**
   * Stores a copy of the given list. Null stores an empty list.
   */
  public void setOutboundEndpoints(List<EndpointInput> endpints) {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;
    List<EndpointInput> localOutboundEndpoints = new ArrayList<>();
    if (endpints != null) localOutboundEndpoints.addAll(endpints);
    message.setOutboundEndpoints(localOutboundEndpoints);
    notifyThreadItemEdgeChange(edge);
  }

  /**
   * markRetrying runs only when retryState is true; the stored flag always follows retryState.
   */
  public void setRetrying(boolean retryState) {
    realmSet$retrying(retryState);
    ThreadItemEdge edge = getEdge();
    ThreadItemData data = edge.node.data;
    if (retryState && data instanceof LocalMessage) {
      ((LocalMessage) data).markRetrying();
    }
    notifyThreadItemEdgeChange(edge);
  }

  public void setSchedule(long schedule) {
    realmSet$schedule(schedule);
  }

  public void setSendPressed(boolean sendPressed) {
    realmSet$sendPressed(sendPressed);
  }

  public void setSending(boolean sending) {
    realmSet$sending(sending);
  }

  /**
   * Stores name() so valueOf can read it back. A null argument throws NullPointerException.
   */
  public void setTabType(ComposerTabType tabType) {
    realmSet$tabType(tabType.name());
  }

  public void setText(String text) {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;
    // Null is stored as is, and getText reports it as "".
    message.textMarkup = text;
    notifyThreadItemEdgeChange(edge);
  }

  public void setThreadId(String threadId) {
    realmSet$threadId(threadId);
  }

  /**
   * Replaces all stored content with the given edge.
   */
  public void setThreadItemEdge(ThreadItemEdge edge) {
    notifyThreadItemEdgeChange(edge);
  }

  public void setUploading(boolean uploading) {
    realmSet$uploading(uploading);
  }

  /**
   * Builds the network request from one decoded copy. Attachments are converted in stored order,
   * not sorted order, and buttons are converted by button id. isInternal and getText decode the
   * bytes again, and the draft id becomes the uuid. Returns null when there is no LocalMessage.
   */
  public MessageInput toMessageInput() {
    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return null;

    List<AttachmentInput> attachmentInputs = new ArrayList<>();
    for (LocalAttachment localAttachment : message.attachments) {
      attachmentInputs.add(localAttachment.toAttachmentInput());
    }

    List<ButtonInput> buttonInputs = new ArrayList<>();
    List<ButtonItem> localButtons = message.getButtons();
    if (CollectionUtils.isNotEmpty(localButtons)) {
      for (ButtonItem localButton : localButtons) {
        buttonInputs.add(new ButtonInput(localButton.getButtonID()));
      }
    }

    return new MessageInput.MessageInputBuilder()
        .setAttachments(attachmentInputs)
        .setDestinations(message.getDestinations())
        .setInternal(isInternal())
        .setText(getText())
        .setButtons(buttonInputs)
        .setUuid(realmGet$id())
        .createMessageInput();
  }

  @Override
  public String toString() {
    return "Draft{"
        + "id='"
        + realmGet$id()
        + '\''
        + ", threadId='"
        + realmGet$threadId()
        + '\''
        + ", sendPressed="
        + realmGet$sendPressed()
        + ", sending="
        + realmGet$sending()
        + ", uploading="
        + realmGet$uploading()
        + ", retrying="
        + realmGet$retrying()
        + ", failed="
        + realmGet$failed()
        + ", failedReason="
        + realmGet$failedReason()
        + ", schedule="
        + realmGet$schedule()
        + ", entityId='"
        + realmGet$entityId()
        + '\''
        + '}';
  }

  /**
   * An internal note always gets the internal label and returns early. Otherwise the subtitle
   * names the destination kinds in the order email, fax, sms. For example, email plus sms gives
   * "<email> <amp> <sms>", and all three give "<email>, <fax> <amp> <sms>".
   */
  public void updateSubtitle() {
    ThreadItemEdge edge = getEdge();
    ThreadItem item = getThreadItem(edge);
    if (item == null) return;
    LocalMessage message = getInternalLocalMessage(edge);
    if (message == null) return;
    if (item.internalNote) {
      message.setSubtitle(MessengerApplication.getInstance().getString(R.string.internal));
      notifyThreadItemEdgeChange(edge);
      return;
    }

    List<Endpoint> destinations = message.getDestinations();
    // With no destinations, the subtitle keeps its previous value.
    if (CollectionUtils.isEmpty(destinations)) return;
    StringBuilder builder = new StringBuilder();
    boolean email = BaymaxUtils.containsEmail(destinations);
    boolean sms = BaymaxUtils.containsSms(destinations);
    boolean fax = BaymaxUtils.containsFax(destinations);

    List<String> list = new ArrayList<>();
    if (email) {
      list.add(MessengerApplication.getStringById(R.string.email));
    }
    if (fax) {
      list.add(MessengerApplication.getStringById(R.string.fax));
    }
    if (sms) {
      list.add(MessengerApplication.getStringById(R.string.sms));
    }
    // When destinations exist but match none of the three kinds, size is 0 and an empty subtitle
    // is stored.
    int size = list.size();
    if (size == 3) {
      builder.append(list.get(0));
      builder.append(", ");
      builder.append(list.get(1));
      builder.append(" ");
      builder.append(MessengerApplication.getStringById(R.string.amp));
      builder.append(" ");
      builder.append(list.get(2));
    } else if (size == 2) {
      builder.append(list.get(0));
      builder.append(" ");
      builder.append(MessengerApplication.getStringById(R.string.amp));
      builder.append(" ");
      builder.append(list.get(1));
    } else if (size == 1) {
      builder.append(list.get(0));
    }

    message.setSubtitle(builder.toString());
    notifyThreadItemEdgeChange(edge);
  }

  /**
   * Needs a LocalMessage in the stored edge, since message.attachments is read without a null
   * check. Send pressed is set even when the send is held back.
   */
  public void sendLater(int priority) {

    ThreadItemEdge edge = getEdge();
    LocalMessage message = getInternalLocalMessage(edge);

    setSendPressed(true);
    // Writes back the edge as it was just decoded, without changes.
    notifyThreadItemEdgeChange(edge);

    List<LocalAttachment> attachments = message.attachments;

    if (CollectionUtils.isEmpty(attachments)) {
      sendNow(priority);
      return;
    }
    boolean allReady = true;

    for (LocalAttachment attachment : attachments) {
      if (!attachment.isReady()) {
        allReady = false;
        break;
      }
    }

    // If any attachment is not ready, nothing is queued here.
    if (!allReady) return;

    sendNow(priority);
  }

  /**
   * Plain field accessors. Every getter and setter above reads or writes the fields only through
   * these.
   */
  public byte[] realmGet$bytes() {
    return this.bytes;
  }

  public String realmGet$entityId() {
    return this.entityId;
  }

  public boolean realmGet$failed() {
    return this.failed;
  }

  public int realmGet$failedReason() {
    return this.failedReason;
  }

  public String realmGet$id() {
    return this.id;
  }

  public boolean realmGet$retrying() {
    return this.retrying;
  }

  public long realmGet$schedule() {
    return this.schedule;
  }

  public boolean realmGet$sendPressed() {
    return this.sendPressed;
  }

  public boolean realmGet$sending() {
    return this.sending;
  }

  public String realmGet$tabType() {
    return this.tabType;
  }

  public String realmGet$threadId() {
    return this.threadId;
  }

  public boolean realmGet$uploading() {
    return this.uploading;
  }

  public void realmSet$bytes(byte[] value) {
    this.bytes = value;
  }

  public void realmSet$entityId(String value) {
    this.entityId = value;
  }

  public void realmSet$failed(boolean value) {
    this.failed = value;
  }

  public void realmSet$failedReason(int value) {
    this.failedReason = value;
  }

  public void realmSet$id(String value) {
    this.id = value;
  }

  public void realmSet$retrying(boolean value) {
    this.retrying = value;
  }

  public void realmSet$schedule(long value) {
    this.schedule = value;
  }

  public void realmSet$sendPressed(boolean value) {
    this.sendPressed = value;
  }

  public void realmSet$sending(boolean value) {
    this.sending = value;
  }

  public void realmSet$tabType(String value) {
    this.tabType = value;
  }

  public void realmSet$threadId(String value) {
    this.threadId = value;
  }

  public void realmSet$uploading(boolean value) {
    this.uploading = value;
  }

  /**
   * Source-only retention, so the annotation is gone after compilation. Nothing in this file
   * applies it.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface FailedReason {}
}
