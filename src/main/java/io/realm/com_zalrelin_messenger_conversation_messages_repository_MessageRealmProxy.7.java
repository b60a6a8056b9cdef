/*
 * Stands in for a Message and reads and writes its fields through a Realm database row instead of
 * Java fields. Every setter branches on whether the object is still under construction. Once the
 * object is built, the setter checks that the Realm is valid and writes straight to the row.
 * During construction it writes only when default values are accepted, and then flags the write as
 * a default. Link and list setters also skip fields named in the exclusion set, and they replace
 * unmanaged targets with managed ones before storing each target's object key, which they read
 * from that target's own proxy state.
 */
package io.realm;

import com.zalrelin.messenger.conversation.messages.repository.ActivityEvent;
import com.zalrelin.messenger.conversation.messages.repository.BannerAttachment;
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem;
import com.zalrelin.messenger.conversation.messages.repository.CallEvent;
import com.zalrelin.messenger.conversation.messages.repository.Message;
import com.zalrelin.messenger.conversation.messages.repository.MessageActor;
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment;
import com.zalrelin.messenger.conversation.messages.repository.MessageImageAttachment;
import com.zalrelin.messenger.conversation.messages.repository.MessageProfileAttachment;
import com.zalrelin.messenger.conversation.messages.repository.Page;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Subclasses Message so it can be used wherever a Message is expected. It implements
 * RealmObjectProxy so that code holding any managed object can reach its row through
 * realmGet$proxyState, which the link and list setters here do with their targets.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy extends Message
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface {

  /**
   * Supplies the column index for each field; every getter and setter below addresses the row only
   * through these indexes.
   */
  private MessageColumnInfo columnInfo;
  /**
   * Holds the Realm, the backing Row and the construction flags (under construction, accept
   * default values, excluded fields) that each setter checks before writing.
   */
  private ProxyState<Message> proxyState;

  @Override
  public boolean realmGet$visible() {
    // Runs before the row read, so a closed Realm or access from the wrong thread fails here
    // rather than inside the native read.
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.visibleIndex);
  }

  @Override
  public void realmSet$activityEvent(ActivityEvent value) {
    // The Realm is fetched up front but is only needed on the construction path, to pass an
    // unmanaged value through realm.m0.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      // A null value clears the link column only; the object that was linked stays in the Realm.
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.activityEventIndex);
        return;
      }
      // The target must pass checkValidObject before its proxy state is read, because the link
      // column stores the target row's object key, not the Java object.
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.activityEventIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      return;
    }
    // When default values are not accepted, a value given during construction is dropped and the
    // column keeps what the row already holds.
    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    // The exclusion set is matched by field name, so the string here must equal the field name
    // exactly.
    if (proxyState.getExcludeFields$realm().contains("activityEvent")) {
      return;
    }
    // An unmanaged target is replaced by the result of realm.m0 so that the key read below has a
    // managed proxy to read from; managed targets and null pass through unchanged.
    if (value != null) {
      boolean isManaged = RealmObject.isManaged(value);
      if (!isManaged) {
        value = realm.m0(value);
      }
    }

    Row row = proxyState.getRow$realm();
    if (value == null) {
      row.nullifyLink(columnInfo.activityEventIndex);
    } else {
      proxyState.checkValidObject(value);
      // This Table-level write addresses the row by its object key and passes true as the default
      // flag. The Row.setLink call used for built objects takes no such flag.
      row.getTable().setLink(columnInfo.activityEventIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
    }
  }

  /**
   * Follows the same path as realmSet$activityEvent for the actor column, except that unmanaged
   * actors go through realm.n0 rather than realm.m0.
   */
  @Override
  public void realmSet$actor(MessageActor value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.actorIndex);
        return;
      }
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.actorIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      return;
    }
    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    if (proxyState.getExcludeFields$realm().contains("actor")) {
      return;
    }
    if (value != null) {
      boolean isManaged = RealmObject.isManaged(value);
      if (!isManaged) {
        value = realm.n0(value);
      }
    }

    Row row = proxyState.getRow$realm();
    if (value == null) {
      row.nullifyLink(columnInfo.actorIndex);
    } else {
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.actorIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
    }
  }

  /**
   * A primitive boolean has no null case and no exclusion check, so during construction only the
   * accept-default flag decides whether the write happens.
   */
  @Override
  public void realmSet$allowShowDelete(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.allowShowDeleteIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    // The trailing true marks the write as a default value; the direct Row.setBoolean call above
    // writes without that flag.
    row.getTable().setBoolean(columnInfo.allowShowDeleteIndex, row.getObjectKey(), value, true);
  }

  @Override
  public void realmSet$allowShowRestore(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.allowShowRestoreIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setBoolean(columnInfo.allowShowRestoreIndex, row.getObjectKey(), value, true);
  }

  @Override
  public void realmSet$audios(RealmList<MessageAudioAttachment> value) {
    // During construction, a null or already-managed list passes through untouched and an
    // unmanaged list is rebuilt. The method then falls through to the same list write used for
    // built objects, so list writes carry no default flag.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("audios")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // A new list is built rather than editing the caller's list in place, so the caller's
        // RealmList keeps its original unmanaged items.
        RealmList<MessageAudioAttachment> original = value;
        value = new RealmList<>();
        for (MessageAudioAttachment item : original) {
          // Null items and managed items are copied as they are; only unmanaged items are replaced
          // by what realm.n0 returns.
          if (item != null && !RealmObject.isManaged(item)) {
            value.add(realm.n0(item));
          } else {
            value.add(item);
          }
        }
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    // Fetches the native list stored in the audios column of this row. Its current size decides
    // below whether slots are overwritten or the list is rebuilt.
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.audiosIndex);
    int objects = 0;
    // With equal sizes, each slot is overwritten in place with setRow; three stored items and
    // three new items give three setRow calls. Otherwise the list is cleared and refilled; three
    // stored and two new give removeAll followed by two addRow calls. Either way the stored order
    // follows the order of value.
    if (value != null && value.size() == osList.size()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        // Each item is checked just before its key is read. If a later item fails the check, the
        // slots already written stay written.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // The list is cleared before the null test, so a null value and an empty list both leave the
      // column holding an empty list.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = objects; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Writes the banners list column the same way realmSet$audios writes audios: rebuild during
   * construction, then overwrite in place on equal size, otherwise clear and append.
   */
  @Override
  public void realmSet$banners(RealmList<BannerAttachment> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("banners")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<BannerAttachment> original = value;
        value = new RealmList<>();
        for (BannerAttachment item : original) {
          if (item != null && !RealmObject.isManaged(item)) {
            value.add(realm.n0(item));
          } else {
            value.add(item);
          }
        }
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bannersIndex);
    int objects = 0;
    // Sizes match, so keys are written slot by slot. For example, two stored banners and two new
    // ones give setRow(0, key) and setRow(1, key).
    if (value != null && value.size() == osList.size()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = objects; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Same boolean pattern as the other flag setters, writing the breaksChain column.
   */
  @Override
  public void realmSet$breaksChain(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.breaksChainIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setBoolean(columnInfo.breaksChainIndex, row.getObjectKey(), value, true);
  }

  /**
   * Writes the buttonItems list column. Unmanaged buttons go through realm.n0 during construction,
   * then the slot-or-rebuild write runs.
   */
  @Override
  public void realmSet$buttonItems(RealmList<ButtonItem> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("buttonItems")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<ButtonItem> original = value;
        value = new RealmList<>();
        for (ButtonItem item : original) {
          if (item != null && !RealmObject.isManaged(item)) {
            value.add(realm.n0(item));
          } else {
            value.add(item);
          }
        }
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.buttonItemsIndex);
    int objects = 0;
    // Sizes differ here, so the branch below clears the list first; one stored item and three new
    // ones give removeAll and then three addRow calls.
    if (value != null && value.size() == osList.size()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = objects; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Same link path as realmSet$activityEvent for the callEvent column, including realm.m0 for
   * unmanaged values during construction.
   */
  @Override
  public void realmSet$callEvent(CallEvent value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().nullifyLink(columnInfo.callEventIndex);
        return;
      }
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.callEventIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
      return;
    }
    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    if (proxyState.getExcludeFields$realm().contains("callEvent")) {
      return;
    }
    if (value != null) {
      boolean isManaged = RealmObject.isManaged(value);
      if (!isManaged) {
        value = realm.m0(value);
      }
    }

    Row row = proxyState.getRow$realm();
    if (value == null) {
      row.nullifyLink(columnInfo.callEventIndex);
    } else {
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.callEventIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
    }
  }

  /**
   * The long goes to the row unchanged; there is no range check on the value.
   */
  @Override
  public void realmSet$createdAt(long value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.createdAtIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setLong(columnInfo.createdAtIndex, row.getObjectKey(), value, true);
  }

  /**
   * A nullable string: null becomes a column null via setNull in both branches, not an empty
   * string.
   */
  @Override
  public void realmSet$deleteButtonTitle(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.deleteButtonTitleIndex);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.deleteButtonTitleIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    if (value == null) {
      // During construction the null is written with the default flag set, matching the string
      // write below it.
      row.getTable().setNull(columnInfo.deleteButtonTitleIndex, row.getObjectKey(), true);
      return;
    }
    row.getTable().setString(columnInfo.deleteButtonTitleIndex, row.getObjectKey(), value, true);
  }

  /**
   * Same boolean pattern, writing the event column.
   */
  @Override
  public void realmSet$event(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.eventIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setBoolean(columnInfo.eventIndex, row.getObjectKey(), value, true);
  }

  /**
   * Same boolean pattern, writing the failed column.
   */
  @Override
  public void realmSet$failed(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.failedIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setBoolean(columnInfo.failedIndex, row.getObjectKey(), value, true);
  }

  /**
   * Writes the images list column with the same rebuild, overwrite and append steps as the other
   * list setters.
   */
  @Override
  public void realmSet$images(RealmList<MessageImageAttachment> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("images")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<MessageImageAttachment> original = value;
        value = new RealmList<>();
        for (MessageImageAttachment item : original) {
          if (item != null && !RealmObject.isManaged(item)) {
            value.add(realm.n0(item));
          } else {
            value.add(item);
          }
        }
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
    int objects = 0;
    // Equal size lets existing slots be reused instead of removing and re-adding every entry.
    if (value != null && value.size() == osList.size()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = objects; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * The int widens to long for setLong, so every int value fits the column; for example -1 is
   * stored as -1L.
   */
  @Override
  public void realmSet$index(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setLong(columnInfo.indexIndex, row.getObjectKey(), value, true);
  }

  /**
   * Same boolean pattern, writing the internalNote column.
   */
  @Override
  public void realmSet$internalNote(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.internalNoteIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setBoolean(columnInfo.internalNoteIndex, row.getObjectKey(), value, true);
  }

  /**
   * Same boolean pattern, writing the isVoiceCallOrVoicemail column.
   */
  @Override
  public void realmSet$isVoiceCallOrVoicemail(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.isVoiceCallOrVoicemailIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setBoolean(columnInfo.isVoiceCallOrVoicemailIndex, row.getObjectKey(), value, true);
  }

  @Override
  public void realmSet$key(String value) {
    if (proxyState.isUnderConstruction()) {
      // Writes to the primary key are ignored while the object is being built;
      // afterwards the primary key cannot be changed.
      return;
    }

    // The validity check comes before the throw, so on a closed Realm that error is raised instead
    // of the RealmException.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
  }

  /**
   * Same boolean pattern, writing the local column.
   */
  @Override
  public void realmSet$local(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.localIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setBoolean(columnInfo.localIndex, row.getObjectKey(), value, true);
  }

  /**
   * A non-nullable string. On a built object, null throws IllegalArgumentException before the row
   * is touched.
   */
  @Override
  public void realmSet$messageDirection(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'messageDirection' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.messageDirectionIndex, value);
      return;
    }

    // This return comes before the null check, so during construction with defaults rejected a
    // null is silently ignored instead of throwing.
    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'messageDirection' to null.");
    }
    row.getTable().setString(columnInfo.messageDirectionIndex, row.getObjectKey(), value, true);
  }

  /**
   * Non-nullable like messageDirection, with the same rule: null throws, except during
   * construction when defaults are rejected.
   */
  @Override
  public void realmSet$messageStyle(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'messageStyle' to null.");
      }
      proxyState.getRow$realm().setString(columnInfo.messageStyleIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'messageStyle' to null.");
    }
    row.getTable().setString(columnInfo.messageStyleIndex, row.getObjectKey(), value, true);
  }

  /**
   * Writes the pages list column. Unmanaged pages go through realm.n0 during construction, then
   * the slot-or-rebuild write runs.
   */
  @Override
  public void realmSet$pages(RealmList<Page> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("pages")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<Page> original = value;
        value = new RealmList<>();
        for (Page item : original) {
          if (item != null && !RealmObject.isManaged(item)) {
            value.add(realm.n0(item));
          } else {
            value.add(item);
          }
        }
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pagesIndex);
    int objects = 0;
    if (value != null && value.size() == osList.size()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clears the stored pages before the null test, so a null argument empties the list rather
      // than leaving it as it was.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = objects; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Writes the profiles list column with the same steps as the other list setters.
   */
  @Override
  public void realmSet$profiles(RealmList<MessageProfileAttachment> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("profiles")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        RealmList<MessageProfileAttachment> original = value;
        value = new RealmList<>();
        for (MessageProfileAttachment item : original) {
          if (item != null && !RealmObject.isManaged(item)) {
            value.add(realm.n0(item));
          } else {
            value.add(item);
          }
        }
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.profilesIndex);
    int objects = 0;
    // When sizes match, keys are written in place by index; for example, slot 0 receives the key
    // of value.get(0).
    if (value != null && value.size() == osList.size()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = objects; i < objectCount; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  /**
   * Same boolean pattern, writing the redacted column.
   */
  @Override
  public void realmSet$redacted(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.redactedIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setBoolean(columnInfo.redactedIndex, row.getObjectKey(), value, true);
  }

  /**
   * A nullable string handled like deleteButtonTitle: null becomes a column null in both branches.
   */
  @Override
  public void realmSet$restoreButtonTitle(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.restoreButtonTitleIndex);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.restoreButtonTitleIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    if (value == null) {
      row.getTable().setNull(columnInfo.restoreButtonTitleIndex, row.getObjectKey(), true);
      return;
    }
    row.getTable().setString(columnInfo.restoreButtonTitleIndex, row.getObjectKey(), value, true);
  }

  /**
   * Same boolean pattern, writing the secureThread column.
   */
  @Override
  public void realmSet$secureThread(boolean value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.secureThreadIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setBoolean(columnInfo.secureThreadIndex, row.getObjectKey(), value, true);
  }

  /**
   * The int widens to long for storage, as in realmSet$index; there is no range check.
   */
  @Override
  public void realmSet$sequenceNumber(int value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.sequenceNumberIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    row.getTable().setLong(columnInfo.sequenceNumberIndex, row.getObjectKey(), value, true);
  }

  /**
   * A nullable string: null is stored as a column null, and during construction it is written with
   * the default flag set.
   */
  @Override
  public void realmSet$summaryMarkup(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.summaryMarkupIndex);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.summaryMarkupIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    if (value == null) {
      row.getTable().setNull(columnInfo.summaryMarkupIndex, row.getObjectKey(), true);
      return;
    }
    row.getTable().setString(columnInfo.summaryMarkupIndex, row.getObjectKey(), value, true);
  }

  /**
   * A nullable string handled like the other nullable setters: once built it writes directly,
   * during construction it writes with the default flag only when defaults are accepted.
   */
  @Override
  public void realmSet$text(String value) {
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.textIndex);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.textIndex, value);
      return;
    }

    if (!proxyState.getAcceptDefaultValue$realm()) {
      return;
    }
    Row row = proxyState.getRow$realm();
    if (value == null) {
      row.getTable().setNull(columnInfo.textIndex, row.getObjectKey(), true);
      return;
    }
    row.getTable().setString(columnInfo.textIndex, row.getObjectKey(), value, true);
  }

}
