/*
 * Writes a Message into its Realm table and builds proxies for existing Message rows.
 * insertOrUpdate finds the row whose primary key equals the object's key, or creates one. It then
 * writes every string, primitive, link and list column. Linked and listed objects are written
 * through their own proxy classes' insertOrUpdate, all sharing one object-to-row-key map. An
 * object already managed by a realm at the same path is not written again; its stored key is
 * returned. newProxyInstance builds a proxy while the context from BaseRealm.x holds the realm and
 * row.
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
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment;
import com.zalrelin.messenger.conversation.messages.repository.Page;
import com.zalrelin.messenger.conversation.messages.repository.VideoCallEvent;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import java.util.Collections;
import java.util.Map;

/**
 * Subclasses Message so a proxy can stand where a Message is expected, and adds the
 * RealmObjectProxy contract and the generated accessor interface.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy extends Message
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface {

  /**
   * Returns the row key the object was written to and records it in cache. The same cache must be
   * passed through one whole insert so shared or repeated objects map to a single row. Fields are
   * written in column order: strings, primitives, four links, seven lists, then the remaining
   * strings, booleans and sequenceNumber.
   */
  public static long insertOrUpdate(Realm realm, Message object, Map<RealmModel, Long> cache) {
    // Short-circuit for an unfrozen proxy whose proxy state's f() is non-null with a path equal to
    // this realm's path. Its key comes from the proxy state and no field is written, so such a
    // call does not copy changes from another object. A frozen proxy, or one from a realm at
    // another path, goes through the full write below.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
    }
    // The table and its native pointer are taken once and reused by every native setter below, so
    // all writes target the same Message table.
    Table table = realm.c1(Message.class);
    long tableNativePtr = table.getNativePtr();
    // Column positions come from the Message column info; every index*Index field used below is
    // read from this one object.
    MessageColumnInfo columnInfo = (MessageColumnInfo) realm.A().e(Message.class);
    long primaryKeyColumnIndex = columnInfo.keyIndex;
    // The key may be null; both branches below handle it, and it also becomes the primary key of a
    // newly created row.
    String primaryKeyValue = object.realmGet$key();
    long objKey = Table.NO_MATCH;
    // A null key is looked up as a null primary key, so an existing row with a null key is
    // updated rather than created again.
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
    } else {
      objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
    }
    // Upsert step: when no row matches, a row is created with the key already set, so the key
    // column is never rewritten afterwards. For example, key "a" with no row creates one, while a
    // second call with "a" reuses that row and overwrites its fields.
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
    }
    // Recorded before any link or list is written, so a lookup of this same object in the shared
    // map during the nested inserts below returns objKey instead of inserting it again.
    cache.put(object, objKey);
    // Each nullable string follows one pattern: a non-null value is stored as a string and a null
    // clears the cell. An update therefore never leaves an old value behind when the new field is
    // null.
    String realmGet$threadItemId = object.realmGet$threadItemId();
    if (realmGet$threadItemId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.threadItemIdIndex, objKey, realmGet$threadItemId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.threadItemIdIndex, objKey, false);
    }
    String realmGet$threadId = object.realmGet$threadId();
    if (realmGet$threadId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.threadIdIndex, objKey, realmGet$threadId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.threadIdIndex, objKey, false);
    }
    // Primitive fields have no null case, so they are written on every call and always replace
    // whatever the row held before.
    Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, objKey, object.realmGet$index(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.breaksChainIndex, objKey, object.realmGet$breaksChain(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, objKey, object.realmGet$visible(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.secureThreadIndex, objKey, object.realmGet$secureThread(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, objKey, object.realmGet$createdAt(), false);
    String realmGet$text = object.realmGet$text();
    if (realmGet$text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textIndex, objKey, realmGet$text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.internalNoteIndex, objKey, object.realmGet$internalNote(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.eventIndex, objKey, object.realmGet$event(), false);
    // A linked object is written only when the cache has no key for it. Two messages sharing one
    // CallEvent instance within one insert then link to the same row.
    CallEvent callEventObj = object.realmGet$callEvent();
    if (callEventObj != null) {
      Long cachecallEvent = cache.get(callEventObj);
      if (cachecallEvent == null) {
        cachecallEvent = com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.insertOrUpdate(realm, callEventObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.callEventIndex, objKey, cachecallEvent, false);
    } else {
      // A null link is actively cleared rather than skipped, so updating a row that had a call
      // event with an object that has none removes the link.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.callEventIndex, objKey);
    }
    // Same cache-then-insert pattern as callEvent, using the VideoCallEvent proxy class.
    VideoCallEvent videoCallEventObj = object.realmGet$videoCallEvent();
    if (videoCallEventObj != null) {
      Long cachevideoCallEvent = cache.get(videoCallEventObj);
      if (cachevideoCallEvent == null) {
        cachevideoCallEvent = com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.insertOrUpdate(realm, videoCallEventObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.videoCallEventIndex, objKey, cachevideoCallEvent, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.videoCallEventIndex, objKey);
    }
    // Same pattern for activityEvent, through the ActivityEvent proxy class.
    ActivityEvent activityEventObj = object.realmGet$activityEvent();
    if (activityEventObj != null) {
      Long cacheactivityEvent = cache.get(activityEventObj);
      if (cacheactivityEvent == null) {
        cacheactivityEvent = com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.insertOrUpdate(realm, activityEventObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.activityEventIndex, objKey, cacheactivityEvent, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.activityEventIndex, objKey);
    }
    // Same pattern for actor; a null actor clears the stored link.
    MessageActor actorObj = object.realmGet$actor();
    if (actorObj != null) {
      Long cacheactor = cache.get(actorObj);
      if (cacheactor == null) {
        cacheactor = com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.insertOrUpdate(realm, actorObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.actorIndex, objKey, cacheactor, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.actorIndex, objKey);
    }
    // messageDirection and messageStyle follow the nullable-string pattern, set when present and
    // cleared when null.
    String realmGet$messageDirection = object.realmGet$messageDirection();
    if (realmGet$messageDirection != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageDirectionIndex, objKey, realmGet$messageDirection, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.messageDirectionIndex, objKey, false);
    }
    String realmGet$messageStyle = object.realmGet$messageStyle();
    if (realmGet$messageStyle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.messageStyleIndex, objKey, realmGet$messageStyle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.messageStyleIndex, objKey, false);
    }
    // Each of the seven lists is handled the same way: an OsList is opened on this row's list
    // column, and the Java list is written from it.
    OsList imagesOsList = new OsList(table.r(objKey), columnInfo.imagesIndex);
    RealmList<MessageImageAttachment> imagesList = object.realmGet$images();
    // The first branch runs only when the Java list is non-null and its size equals the stored
    // list's Y(). A null list short-circuits here, so it never reaches size(). For example, three
    // images against a stored size of 3 take the indexed path; two images, or null, take the else
    // branch.
    if (imagesList != null && imagesList.size() == imagesOsList.Y()) {
      // For lists of equal lengths, set each element directly
      int objects = imagesList.size();
      for (int i = 0; i < objects; i++) {
        MessageImageAttachment imagesItem = imagesList.get(i);
        Long cacheItemIndeximages = cache.get(imagesItem);
        if (cacheItemIndeximages == null) {
          cacheItemIndeximages = com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.insertOrUpdate(realm, imagesItem, cache);
        }
        // Position i in the stored list receives the row key of element i, so order follows the
        // Java list exactly.
        imagesOsList.V(i, cacheItemIndeximages);
      }
    } else {
      // In the else branch K() is called before any element is handled, including when the Java
      // list is null.
      imagesOsList.K();
      // With a null Java list no element is passed to k, so only the K() call affects the stored
      // list.
      if (imagesList != null) {
        for (MessageImageAttachment imagesItem : imagesList) {
          Long cacheItemIndeximages = cache.get(imagesItem);
          if (cacheItemIndeximages == null) {
            cacheItemIndeximages = com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.insertOrUpdate(realm, imagesItem, cache);
          }
          // Row keys are passed to k in iteration order. A repeated element reuses its cached key
          // instead of being inserted twice.
          imagesOsList.k(cacheItemIndeximages);
        }
      }
    }
    // videos uses the same size check and both branches, with the MessageVideoAttachment proxy
    // class writing new items.
    OsList videosOsList = new OsList(table.r(objKey), columnInfo.videosIndex);
    RealmList<MessageVideoAttachment> videosList = object.realmGet$videos();
    if (videosList != null && videosList.size() == videosOsList.Y()) {
      // For lists of equal lengths, set each element directly
      int objects = videosList.size();
      for (int i = 0; i < objects; i++) {
        MessageVideoAttachment videosItem = videosList.get(i);
        Long cacheItemIndexvideos = cache.get(videosItem);
        if (cacheItemIndexvideos == null) {
          cacheItemIndexvideos = com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.insertOrUpdate(realm, videosItem, cache);
        }
        videosOsList.V(i, cacheItemIndexvideos);
      }
    } else {
      videosOsList.K();
      if (videosList != null) {
        for (MessageVideoAttachment videosItem : videosList) {
          Long cacheItemIndexvideos = cache.get(videosItem);
          if (cacheItemIndexvideos == null) {
            cacheItemIndexvideos = com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.insertOrUpdate(realm, videosItem, cache);
          }
          videosOsList.k(cacheItemIndexvideos);
        }
      }
    }
    // banners follows the same two-branch list write, through the BannerAttachment proxy class.
    OsList bannersOsList = new OsList(table.r(objKey), columnInfo.bannersIndex);
    RealmList<BannerAttachment> bannersList = object.realmGet$banners();
    if (bannersList != null && bannersList.size() == bannersOsList.Y()) {
      // For lists of equal lengths, set each element directly
      int objects = bannersList.size();
      for (int i = 0; i < objects; i++) {
        BannerAttachment bannersItem = bannersList.get(i);
        Long cacheItemIndexbanners = cache.get(bannersItem);
        if (cacheItemIndexbanners == null) {
          cacheItemIndexbanners = com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.insertOrUpdate(realm, bannersItem, cache);
        }
        bannersOsList.V(i, cacheItemIndexbanners);
      }
    } else {
      bannersOsList.K();
      if (bannersList != null) {
        for (BannerAttachment bannersItem : bannersList) {
          Long cacheItemIndexbanners = cache.get(bannersItem);
          if (cacheItemIndexbanners == null) {
            cacheItemIndexbanners = com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.insertOrUpdate(realm, bannersItem, cache);
          }
          bannersOsList.k(cacheItemIndexbanners);
        }
      }
    }
    // profiles follows the same list write, through the MessageProfileAttachment proxy class.
    OsList profilesOsList = new OsList(table.r(objKey), columnInfo.profilesIndex);
    RealmList<MessageProfileAttachment> profilesList = object.realmGet$profiles();
    if (profilesList != null && profilesList.size() == profilesOsList.Y()) {
      // For lists of equal lengths, set each element directly
      int objects = profilesList.size();
      for (int i = 0; i < objects; i++) {
        MessageProfileAttachment profilesItem = profilesList.get(i);
        Long cacheItemIndexprofiles = cache.get(profilesItem);
        if (cacheItemIndexprofiles == null) {
          cacheItemIndexprofiles = com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.insertOrUpdate(realm, profilesItem, cache);
        }
        profilesOsList.V(i, cacheItemIndexprofiles);
      }
    } else {
      profilesOsList.K();
      if (profilesList != null) {
        for (MessageProfileAttachment profilesItem : profilesList) {
          Long cacheItemIndexprofiles = cache.get(profilesItem);
          if (cacheItemIndexprofiles == null) {
            cacheItemIndexprofiles = com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.insertOrUpdate(realm, profilesItem, cache);
          }
          profilesOsList.k(cacheItemIndexprofiles);
        }
      }
    }
    // audios follows the same list write, through the MessageAudioAttachment proxy class.
    OsList audiosOsList = new OsList(table.r(objKey), columnInfo.audiosIndex);
    RealmList<MessageAudioAttachment> audiosList = object.realmGet$audios();
    if (audiosList != null && audiosList.size() == audiosOsList.Y()) {
      // For lists of equal lengths, set each element directly
      int objects = audiosList.size();
      for (int i = 0; i < objects; i++) {
        MessageAudioAttachment audiosItem = audiosList.get(i);
        Long cacheItemIndexaudios = cache.get(audiosItem);
        if (cacheItemIndexaudios == null) {
          cacheItemIndexaudios = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insertOrUpdate(realm, audiosItem, cache);
        }
        audiosOsList.V(i, cacheItemIndexaudios);
      }
    } else {
      audiosOsList.K();
      if (audiosList != null) {
        for (MessageAudioAttachment audiosItem : audiosList) {
          Long cacheItemIndexaudios = cache.get(audiosItem);
          if (cacheItemIndexaudios == null) {
            cacheItemIndexaudios = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insertOrUpdate(realm, audiosItem, cache);
          }
          audiosOsList.k(cacheItemIndexaudios);
        }
      }
    }
    // buttonItems follows the same list write, through the ButtonItem proxy class.
    OsList buttonItemsOsList = new OsList(table.r(objKey), columnInfo.buttonItemsIndex);
    RealmList<ButtonItem> buttonItemsList = object.realmGet$buttonItems();
    if (buttonItemsList != null && buttonItemsList.size() == buttonItemsOsList.Y()) {
      // For lists of equal lengths, set each element directly
      int objects = buttonItemsList.size();
      for (int i = 0; i < objects; i++) {
        ButtonItem buttonItemsItem = buttonItemsList.get(i);
        Long cacheItemIndexbuttonItems = cache.get(buttonItemsItem);
        if (cacheItemIndexbuttonItems == null) {
          cacheItemIndexbuttonItems = com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.insertOrUpdate(realm, buttonItemsItem, cache);
        }
        buttonItemsOsList.V(i, cacheItemIndexbuttonItems);
      }
    } else {
      buttonItemsOsList.K();
      if (buttonItemsList != null) {
        for (ButtonItem buttonItemsItem : buttonItemsList) {
          Long cacheItemIndexbuttonItems = cache.get(buttonItemsItem);
          if (cacheItemIndexbuttonItems == null) {
            cacheItemIndexbuttonItems = com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.insertOrUpdate(realm, buttonItemsItem, cache);
          }
          buttonItemsOsList.k(cacheItemIndexbuttonItems);
        }
      }
    }
    // pages is the last list; it follows the same pattern with the Page proxy class.
    OsList pagesOsList = new OsList(table.r(objKey), columnInfo.pagesIndex);
    RealmList<Page> pagesList = object.realmGet$pages();
    if (pagesList != null && pagesList.size() == pagesOsList.Y()) {
      // For lists of equal lengths, set each element directly
      int objects = pagesList.size();
      for (int i = 0; i < objects; i++) {
        Page pagesItem = pagesList.get(i);
        Long cacheItemIndexpages = cache.get(pagesItem);
        if (cacheItemIndexpages == null) {
          cacheItemIndexpages = com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.insertOrUpdate(realm, pagesItem, cache);
        }
        pagesOsList.V(i, cacheItemIndexpages);
      }
    } else {
      pagesOsList.K();
      if (pagesList != null) {
        for (Page pagesItem : pagesList) {
          Long cacheItemIndexpages = cache.get(pagesItem);
          if (cacheItemIndexpages == null) {
            cacheItemIndexpages = com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.insertOrUpdate(realm, pagesItem, cache);
          }
          pagesOsList.k(cacheItemIndexpages);
        }
      }
    }
    // summaryMarkup is stored or cleared like the earlier nullable strings.
    String realmGet$summaryMarkup = object.realmGet$summaryMarkup();
    if (realmGet$summaryMarkup != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.summaryMarkupIndex, objKey, realmGet$summaryMarkup, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.summaryMarkupIndex, objKey, false);
    }
    // These status flags are primitives and are written unconditionally, like the earlier
    // booleans.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.localIndex, objKey, object.realmGet$local(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.failedIndex, objKey, object.realmGet$failed(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.redactedIndex, objKey, object.realmGet$redacted(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isVoiceCallOrVoicemailIndex, objKey, object.realmGet$isVoiceCallOrVoicemail(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.allowShowDeleteIndex, objKey, object.realmGet$allowShowDelete(), false);
    // deleteButtonTitle and restoreButtonTitle follow the nullable-string pattern.
    String realmGet$deleteButtonTitle = object.realmGet$deleteButtonTitle();
    if (realmGet$deleteButtonTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deleteButtonTitleIndex, objKey, realmGet$deleteButtonTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.deleteButtonTitleIndex, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.allowShowRestoreIndex, objKey, object.realmGet$allowShowRestore(), false);
    String realmGet$restoreButtonTitle = object.realmGet$restoreButtonTitle();
    if (realmGet$restoreButtonTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.restoreButtonTitleIndex, objKey, realmGet$restoreButtonTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.restoreButtonTitleIndex, objKey, false);
    }
    // sequenceNumber is the final column written; it is unconditional like the other primitives.
    Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNumberIndex, objKey, object.realmGet$sequenceNumber(), false);
    // The same key was placed in cache earlier, so callers may read it from either place.
    return objKey;
  }

  /**
   * Builds a proxy for an existing Message row without writing anything to it.
   */
  static com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    // Bind the row to the thread's object context while the proxy is constructed
    BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
    // g receives the realm, the row, the column info for Message.class, false and an empty list,
    // all before the constructor runs.
    objectContext.g(realm, row, realm.A().e(Message.class), false, Collections.<String>emptyList());
    com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy obj = new com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy();
    // a() is called on the same context only after construction, so the proxy is created strictly
    // between the g and a calls.
    objectContext.a();
    return obj;
  }
}
