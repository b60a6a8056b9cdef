/*
 * Writes a batch of Message objects into the Realm table for Message, keyed by the string column
 * "key": a matching row is updated and a missing one is created. Each linked object and each list
 * element is handed to the insertOrUpdate method of its own proxy class. The same cache map is
 * passed along on every call, so each object is written once per batch and its row key is reused
 * wherever it is linked. MessageColumnInfo resolves every column key of the "Message" schema once,
 * by name, and insertOrUpdate writes each field through those keys. Objects that are already
 * managed, not frozen and in the same Realm file are not rewritten; only their row key is
 * recorded.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.Iterator;
import java.util.Map;

/**
 * Subclass of Message that also carries Realm's proxy interfaces; the members shown here are the
 * bulk writer and the holder of its column keys.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy
        extends Message
        implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface {

    /**
     * Returns nothing; its result is the rows it writes and the cache it fills, which maps each
     * handled model object to its row key in its table. The caller passes in the cache, and may
     * pass one that already has entries, which are then treated as written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are fetched once, before the loop, and
        // shared by every object in the batch.
        Table table = realm.getTable(Message.class);
        long tableNativePtr = table.getNativePtr();
        io.realm.MessageColumnInfo columnInfo = (io.realm.MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
        // Column key of the primary key, used by both lookups below and by row creation.
        long colKey = columnInfo.keyIndex;
        Message object;
        while (objects.hasNext()) {
            object = (Message) objects.next();
            // An object already in the cache is skipped, whether it appeared earlier in this
            // iterator or was written through a link by an earlier nested call. For example, the
            // same message given twice is written only the first time.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy that is not frozen, has a Realm and whose Realm path equals this Realm's
            // path already lives in this file, so only its existing object key is recorded. Frozen
            // objects, objects from another file and plain unmanaged objects fall through and have
            // every field copied in.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // The primary key read from the object picks which row is updated; two different
            // objects with the same key end up writing the same row, and the later one's values
            // win.
            String primaryKeyValue = object.realmGet$key();
            long objKey;
            // A null primary key is looked up as a null value in the key column. A
            // key that is not found gives -1, which leads to a new row. So the
            // method updates an existing message when the key matches and inserts one otherwise.
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, colKey, primaryKeyValue);
            } else {
                objKey = Table.nativeFindFirstNull(tableNativePtr, colKey);
            }
            // No row has this key, so a row is created with the key already set; a null key
            // creates a row whose key column is null.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, colKey, primaryKeyValue);
            }
            // The row key is stored before any link or list is written, so the message is already
            // in the shared cache that each nested call receives while its links are still being
            // filled in.
            cache.put(object, objKey);
            String realmGet$threadItemId = object.realmGet$threadItemId();
            // Nullable strings: a null value writes null, so updating an existing row also clears
            // a text it held before instead of keeping it.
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
            // Numbers and booleans are written with no check, so an object whose index is 0 or
            // whose flag is false overwrites whatever the existing row held.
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
            // Single links: the cache is checked first so a call event shared by several messages
            // is written once and every message links to the same row.
            CallEvent callEventObj = object.realmGet$callEvent();
            if (callEventObj != null) {
                Long cacheCallEvent = cache.get(callEventObj);
                if (cacheCallEvent == null) {
                    // The nested call writes the call event and returns its row key, which is then
                    // set as the link.
                    cacheCallEvent = com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.insertOrUpdate(realm, callEventObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.callEventIndex, objKey, cacheCallEvent, false);
            } else {
                // With no call event, only this row's link column is cleared; the row it pointed
                // to is left in the table.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.callEventIndex, objKey);
            }
            // Same link handling as the call event, for the video call event.
            VideoCallEvent videoCallEventObj = object.realmGet$videoCallEvent();
            if (videoCallEventObj != null) {
                Long cacheVideoCallEvent = cache.get(videoCallEventObj);
                if (cacheVideoCallEvent == null) {
                    cacheVideoCallEvent = com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.insertOrUpdate(realm, videoCallEventObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.videoCallEventIndex, objKey, cacheVideoCallEvent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.videoCallEventIndex, objKey);
            }
            // Same link handling, for the activity event.
            ActivityEvent activityEventObj = object.realmGet$activityEvent();
            if (activityEventObj != null) {
                Long cacheActivityEvent = cache.get(activityEventObj);
                if (cacheActivityEvent == null) {
                    cacheActivityEvent = com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.insertOrUpdate(realm, activityEventObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.activityEventIndex, objKey, cacheActivityEvent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.activityEventIndex, objKey);
            }
            // Same link handling, for the actor; an actor in the cache is linked without being
            // written again.
            MessageActor actorObj = object.realmGet$actor();
            if (actorObj != null) {
                Long cacheActor = cache.get(actorObj);
                if (cacheActor == null) {
                    cacheActor = com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.insertOrUpdate(realm, actorObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.actorIndex, objKey, cacheActor, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.actorIndex, objKey);
            }
            // Direction and style are stored as plain strings, with null cleared like the other
            // strings.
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
            // Lists of equal size are overwritten row by row; otherwise they are cleared and rebuilt.
            OsList imagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.imagesIndex);
            RealmList<MessageImageAttachment> imagesList = object.realmGet$images();
            // For example, a stored list of 3 images and an incoming list of 2 take this branch:
            // the 3 entries are removed and 2 are appended in order. A null incoming list also
            // takes it and leaves the stored list empty.
            if (imagesList == null || imagesList.size() != imagesOsList.size()) {
                imagesOsList.removeAll();
                if (imagesList != null) {
                    // Each element is written, or taken from the cache, before its row key is
                    // appended, so the list order matches the object's list order.
                    for (MessageImageAttachment item : imagesList) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                        }
                        imagesOsList.addRow(cacheItemIndex);
                    }
                }
            } else {
                // Sizes match here, e.g. 3 stored and 3 incoming: positions 0, 1 and 2 are
                // replaced in place, and nothing is removed or appended.
                int objectsSize = imagesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    MessageImageAttachment item = imagesList.get(i);
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    imagesOsList.setRow(i, cacheItemIndex);
                }
            }
            // Videos follow the same size rule as images, with video attachments written by their
            // own proxy.
            OsList videosOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.videosIndex);
            RealmList<MessageVideoAttachment> videosList = object.realmGet$videos();
            if (videosList == null || videosList.size() != videosOsList.size()) {
                videosOsList.removeAll();
                if (videosList != null) {
                    for (MessageVideoAttachment item : videosList) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                        }
                        videosOsList.addRow(cacheItemIndex);
                    }
                }
            } else {
                int objectsSize = videosList.size();
                for (int i = 0; i < objectsSize; i++) {
                    MessageVideoAttachment item = videosList.get(i);
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    videosOsList.setRow(i, cacheItemIndex);
                }
            }
            // Banners follow the same size rule; an empty incoming list against an empty stored
            // list takes the in-place branch and its loop runs zero times.
            OsList bannersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.bannersIndex);
            RealmList<BannerAttachment> bannersList = object.realmGet$banners();
            if (bannersList == null || bannersList.size() != bannersOsList.size()) {
                bannersOsList.removeAll();
                if (bannersList != null) {
                    for (BannerAttachment item : bannersList) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                        }
                        bannersOsList.addRow(cacheItemIndex);
                    }
                }
            } else {
                int objectsSize = bannersList.size();
                for (int i = 0; i < objectsSize; i++) {
                    BannerAttachment item = bannersList.get(i);
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    bannersOsList.setRow(i, cacheItemIndex);
                }
            }
            // Profiles follow the same size rule, with profile attachments written by their own
            // proxy.
            OsList profilesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.profilesIndex);
            RealmList<MessageProfileAttachment> profilesList = object.realmGet$profiles();
            if (profilesList == null || profilesList.size() != profilesOsList.size()) {
                profilesOsList.removeAll();
                if (profilesList != null) {
                    for (MessageProfileAttachment item : profilesList) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                        }
                        profilesOsList.addRow(cacheItemIndex);
                    }
                }
            } else {
                int objectsSize = profilesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    MessageProfileAttachment item = profilesList.get(i);
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    profilesOsList.setRow(i, cacheItemIndex);
                }
            }
            // Audios follow the same size rule, with audio attachments written by their own proxy.
            OsList audiosOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.audiosIndex);
            RealmList<MessageAudioAttachment> audiosList = object.realmGet$audios();
            if (audiosList == null || audiosList.size() != audiosOsList.size()) {
                audiosOsList.removeAll();
                if (audiosList != null) {
                    for (MessageAudioAttachment item : audiosList) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                        }
                        audiosOsList.addRow(cacheItemIndex);
                    }
                }
            } else {
                int objectsSize = audiosList.size();
                for (int i = 0; i < objectsSize; i++) {
                    MessageAudioAttachment item = audiosList.get(i);
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    audiosOsList.setRow(i, cacheItemIndex);
                }
            }
            // Button items follow the same size rule; a button item already in the cache is linked
            // by its key without being written again.
            OsList buttonItemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.buttonItemsIndex);
            RealmList<ButtonItem> buttonItemsList = object.realmGet$buttonItems();
            if (buttonItemsList == null || buttonItemsList.size() != buttonItemsOsList.size()) {
                buttonItemsOsList.removeAll();
                if (buttonItemsList != null) {
                    for (ButtonItem item : buttonItemsList) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.insertOrUpdate(realm, item, cache);
                        }
                        buttonItemsOsList.addRow(cacheItemIndex);
                    }
                }
            } else {
                int objectsSize = buttonItemsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    ButtonItem item = buttonItemsList.get(i);
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    buttonItemsOsList.setRow(i, cacheItemIndex);
                }
            }
            // Pages follow the same size rule, with each page written by its own proxy.
            OsList pagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.pagesIndex);
            RealmList<Page> pagesList = object.realmGet$pages();
            if (pagesList == null || pagesList.size() != pagesOsList.size()) {
                pagesOsList.removeAll();
                if (pagesList != null) {
                    for (Page item : pagesList) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.insertOrUpdate(realm, item, cache);
                        }
                        pagesOsList.addRow(cacheItemIndex);
                    }
                }
            } else {
                int objectsSize = pagesList.size();
                for (int i = 0; i < objectsSize; i++) {
                    Page item = pagesList.get(i);
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    pagesOsList.setRow(i, cacheItemIndex);
                }
            }
            // The remaining scalar fields are written after the lists; strings keep the same null
            // handling as above.
            String realmGet$summaryMarkup = object.realmGet$summaryMarkup();
            if (realmGet$summaryMarkup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.summaryMarkupIndex, objKey, realmGet$summaryMarkup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.summaryMarkupIndex, objKey, false);
            }
            // Status flags are copied as they stand, false included.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.localIndex, objKey, object.realmGet$local(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.failedIndex, objKey, object.realmGet$failed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.redactedIndex, objKey, object.realmGet$redacted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVoiceCallOrVoicemailIndex, objKey, object.realmGet$isVoiceCallOrVoicemail(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowShowDeleteIndex, objKey, object.realmGet$allowShowDelete(), false);
            // The delete button title is only a string column; nothing here ties it to
            // allowShowDelete.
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
            // The sequence number is the last column written for each message, after which the
            // loop moves to the next object.
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNumberIndex, objKey, object.realmGet$sequenceNumber(), false);
        }
    }

    /**
     * Holds the column key of each Message field, resolved by name from the schema, so the writer
     * never looks columns up by name while writing rows.
     */
    static final class MessageColumnInfo extends ColumnInfo {

        /**
         * Column key of the primary key, used by the find-first lookups and by row creation.
         */
        long keyIndex;
        long threadItemIdIndex;
        long threadIdIndex;
        long indexIndex;
        long breaksChainIndex;
        long visibleIndex;
        long secureThreadIndex;
        long createdAtIndex;
        long textIndex;
        long internalNoteIndex;
        long eventIndex;
        /**
         * Four link columns, each holding the row key of a single object in another table, or
         * nothing.
         */
        long callEventIndex;
        long videoCallEventIndex;
        long activityEventIndex;
        long actorIndex;
        long messageDirectionIndex;
        long messageStyleIndex;
        /**
         * Seven list columns; insertOrUpdate opens each of them as an OsList on the message row.
         */
        long imagesIndex;
        long videosIndex;
        long bannersIndex;
        long profilesIndex;
        long audiosIndex;
        long buttonItemsIndex;
        long pagesIndex;
        long summaryMarkupIndex;
        long localIndex;
        long failedIndex;
        long redactedIndex;
        long isVoiceCallOrVoicemailIndex;
        long allowShowDeleteIndex;
        long deleteButtonTitleIndex;
        long allowShowRestoreIndex;
        long restoreButtonTitleIndex;
        long sequenceNumberIndex;

        /**
         * Resolves every column key from the "Message" entry of the given schema info; a field
         * that is missing from that schema is not handled here and depends on addColumnDetails.
         */
        MessageColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity given to the base class is 34, the same as the number of key fields set
            // below.
            super(34);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Message");
            // addColumnDetails returns the column key and is called with the Java field name and
            // the stored column name; the two are the same for every field here.
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.threadItemIdIndex = addColumnDetails("threadItemId", "threadItemId", objectSchemaInfo);
            this.threadIdIndex = addColumnDetails("threadId", "threadId", objectSchemaInfo);
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.breaksChainIndex = addColumnDetails("breaksChain", "breaksChain", objectSchemaInfo);
            this.visibleIndex = addColumnDetails("visible", "visible", objectSchemaInfo);
            this.secureThreadIndex = addColumnDetails("secureThread", "secureThread", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.internalNoteIndex = addColumnDetails("internalNote", "internalNote", objectSchemaInfo);
            this.eventIndex = addColumnDetails("event", "event", objectSchemaInfo);
            this.callEventIndex = addColumnDetails("callEvent", "callEvent", objectSchemaInfo);
            this.videoCallEventIndex = addColumnDetails("videoCallEvent", "videoCallEvent", objectSchemaInfo);
            this.activityEventIndex = addColumnDetails("activityEvent", "activityEvent", objectSchemaInfo);
            this.actorIndex = addColumnDetails("actor", "actor", objectSchemaInfo);
            this.messageDirectionIndex = addColumnDetails("messageDirection", "messageDirection", objectSchemaInfo);
            this.messageStyleIndex = addColumnDetails("messageStyle", "messageStyle", objectSchemaInfo);
            // List columns are resolved the same way as scalar columns; only how insertOrUpdate
            // uses the key differs.
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.videosIndex = addColumnDetails("videos", "videos", objectSchemaInfo);
            this.bannersIndex = addColumnDetails("banners", "banners", objectSchemaInfo);
            this.profilesIndex = addColumnDetails("profiles", "profiles", objectSchemaInfo);
            this.audiosIndex = addColumnDetails("audios", "audios", objectSchemaInfo);
            this.buttonItemsIndex = addColumnDetails("buttonItems", "buttonItems", objectSchemaInfo);
            this.pagesIndex = addColumnDetails("pages", "pages", objectSchemaInfo);
            this.summaryMarkupIndex = addColumnDetails("summaryMarkup", "summaryMarkup", objectSchemaInfo);
            this.localIndex = addColumnDetails("local", "local", objectSchemaInfo);
            this.failedIndex = addColumnDetails("failed", "failed", objectSchemaInfo);
            this.redactedIndex = addColumnDetails("redacted", "redacted", objectSchemaInfo);
            this.isVoiceCallOrVoicemailIndex = addColumnDetails("isVoiceCallOrVoicemail", "isVoiceCallOrVoicemail", objectSchemaInfo);
            this.allowShowDeleteIndex = addColumnDetails("allowShowDelete", "allowShowDelete", objectSchemaInfo);
            this.deleteButtonTitleIndex = addColumnDetails("deleteButtonTitle", "deleteButtonTitle", objectSchemaInfo);
            this.allowShowRestoreIndex = addColumnDetails("allowShowRestore", "allowShowRestore", objectSchemaInfo);
            this.restoreButtonTitleIndex = addColumnDetails("restoreButtonTitle", "restoreButtonTitle", objectSchemaInfo);
            this.sequenceNumberIndex = addColumnDetails("sequenceNumber", "sequenceNumber", objectSchemaInfo);
        }

        /**
         * Overwrites each key field of dst with the value from src, so one column info can be
         * brought in line with another without reading the schema again; both arguments are cast
         * first, so a column info of another type fails before any field is copied.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final io.realm.MessageColumnInfo srcInfo = (io.realm.MessageColumnInfo) src;
            final io.realm.MessageColumnInfo dstInfo = (io.realm.MessageColumnInfo) dst;
            // Fields are copied one by one; a field added to the class but not to this list would
            // keep its old value in dst.
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.threadItemIdIndex = srcInfo.threadItemIdIndex;
            dstInfo.threadIdIndex = srcInfo.threadIdIndex;
            dstInfo.indexIndex = srcInfo.indexIndex;
            dstInfo.breaksChainIndex = srcInfo.breaksChainIndex;
            dstInfo.visibleIndex = srcInfo.visibleIndex;
            dstInfo.secureThreadIndex = srcInfo.secureThreadIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.textIndex = srcInfo.textIndex;
            dstInfo.internalNoteIndex = srcInfo.internalNoteIndex;
            dstInfo.eventIndex = srcInfo.eventIndex;
            dstInfo.callEventIndex = srcInfo.callEventIndex;
            dstInfo.videoCallEventIndex = srcInfo.videoCallEventIndex;
            dstInfo.activityEventIndex = srcInfo.activityEventIndex;
            dstInfo.actorIndex = srcInfo.actorIndex;
            dstInfo.messageDirectionIndex = srcInfo.messageDirectionIndex;
            dstInfo.messageStyleIndex = srcInfo.messageStyleIndex;
            dstInfo.imagesIndex = srcInfo.imagesIndex;
            dstInfo.videosIndex = srcInfo.videosIndex;
            dstInfo.bannersIndex = srcInfo.bannersIndex;
            dstInfo.profilesIndex = srcInfo.profilesIndex;
            dstInfo.audiosIndex = srcInfo.audiosIndex;
            dstInfo.buttonItemsIndex = srcInfo.buttonItemsIndex;
            dstInfo.pagesIndex = srcInfo.pagesIndex;
            dstInfo.summaryMarkupIndex = srcInfo.summaryMarkupIndex;
            dstInfo.localIndex = srcInfo.localIndex;
            dstInfo.failedIndex = srcInfo.failedIndex;
            dstInfo.redactedIndex = srcInfo.redactedIndex;
            dstInfo.isVoiceCallOrVoicemailIndex = srcInfo.isVoiceCallOrVoicemailIndex;
            dstInfo.allowShowDeleteIndex = srcInfo.allowShowDeleteIndex;
            dstInfo.deleteButtonTitleIndex = srcInfo.deleteButtonTitleIndex;
            dstInfo.allowShowRestoreIndex = srcInfo.allowShowRestoreIndex;
            dstInfo.restoreButtonTitleIndex = srcInfo.restoreButtonTitleIndex;
            dstInfo.sequenceNumberIndex = srcInfo.sequenceNumberIndex;
        }
    }
}
