/*
 * Writes an unmanaged Message, together with the objects it links to, into the Realm's Message
 * table and returns the new row's object key. The insert method creates the row from the primary
 * key, then writes the scalar columns through native setters. For each single link or list of
 * linked objects it calls the matching proxy class's insert. One cache map, from object to row
 * key, is passed through every nested call, so an object reached more than once during one insert
 * is written only once and its existing row is reused.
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
import io.realm.internal.Table;
import java.util.Map;

/**
 * Realm proxy subclass of Message; its static insert copies a plain Message object into a table
 * row without keeping a managed proxy for it.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy extends Message
        implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface {

    /**
     * Returns the row key of the Message row; the caller's cache map is mutated, gaining an entry
     * for this message and for every linked object inserted beneath it.
     */
    public static long insert(Realm realm, Message object, Map<RealmModel, Long> cache) {

        // Only an unfrozen proxy whose Realm has the same file path as the target already lives in
        // this table, so its existing row key is returned and nothing is written; frozen objects
        // and objects from another Realm fall through and are copied as a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Message.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the schema's column info for Message, so every native setter below
        // addresses columns by key rather than by name.
        io.realm.MessageColumnInfo columnInfo = (io.realm.MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class);
        long pkColumnIndex = columnInfo.keyColKey;
        // NO_MATCH stays in place when the key is null, so a null primary key skips the lookup and
        // goes straight to creating a row with a null key.
        long rowIndex = Table.NO_MATCH;
        java.lang.String primaryKeyValue = object.realmGet$key();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Insert never updates: a missing key creates a fresh row, while an existing key throws a
        // duplicate primary key exception, so nothing after this point runs for a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the row before any links are written means a cache lookup for this message
        // made during the nested inserts below finds this row instead of inserting it again.
        cache.put(object, rowIndex);
        // Null string fields are skipped entirely, leaving the new row's column at its default
        // rather than writing an explicit value.
        java.lang.String realmGet$threadItemId = object.realmGet$threadItemId();
        if (realmGet$threadItemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.threadItemIdColKey, rowIndex, realmGet$threadItemId, false);
        }
        java.lang.String realmGet$threadId = object.realmGet$threadId();
        if (realmGet$threadId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.threadIdColKey, rowIndex, realmGet$threadId, false);
        }
        // Primitive fields cannot be null, so index, the flags and createdAt are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.indexColKey, rowIndex, object.realmGet$index(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.breaksChainColKey, rowIndex, object.realmGet$breaksChain(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleColKey, rowIndex, object.realmGet$visible(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.secureThreadColKey, rowIndex, object.realmGet$secureThread(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtColKey, rowIndex, object.realmGet$createdAt(), false);
        java.lang.String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$text, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.internalNoteColKey, rowIndex, object.realmGet$internalNote(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.eventColKey, rowIndex, object.realmGet$event(), false);
        // A single link is resolved through the cache first; for example, if the same CallEvent
        // instance was already inserted earlier with this cache, its stored row key is linked and
        // no second CallEvent row is created.
        CallEvent callEventObj = object.realmGet$callEvent();
        if (callEventObj != null) {
            Long cacheCallEvent = cache.get(callEventObj);
            if (cacheCallEvent == null) {
                cacheCallEvent = com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.insert(realm, callEventObj, cache);
            }
            // The link column stores the target row's key, which is why the linked object must
            // exist in its table before this call.
            Table.nativeSetLink(tableNativePtr, columnInfo.callEventColKey, rowIndex, cacheCallEvent, false);
        }
        // Same cache-then-insert pattern as the call event, for the video call link.
        VideoCallEvent videoCallEventObj = object.realmGet$videoCallEvent();
        if (videoCallEventObj != null) {
            Long cacheVideoCallEvent = cache.get(videoCallEventObj);
            if (cacheVideoCallEvent == null) {
                cacheVideoCallEvent = com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.insert(realm, videoCallEventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.videoCallEventColKey, rowIndex, cacheVideoCallEvent, false);
        }
        // Same pattern again for the activity event link.
        ActivityEvent activityEventObj = object.realmGet$activityEvent();
        if (activityEventObj != null) {
            Long cacheActivityEvent = cache.get(activityEventObj);
            if (cacheActivityEvent == null) {
                cacheActivityEvent = com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.insert(realm, activityEventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.activityEventColKey, rowIndex, cacheActivityEvent, false);
        }
        // Actor link; when several messages share one actor instance and are inserted with the
        // same cache, all of them link to a single actor row.
        MessageActor actorObj = object.realmGet$actor();
        if (actorObj != null) {
            Long cacheActor = cache.get(actorObj);
            if (cacheActor == null) {
                cacheActor = com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.insert(realm, actorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.actorColKey, rowIndex, cacheActor, false);
        }
        java.lang.String realmGet$messageDirection = object.realmGet$messageDirection();
        if (realmGet$messageDirection != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageDirectionColKey, rowIndex, realmGet$messageDirection, false);
        }
        java.lang.String realmGet$messageStyle = object.realmGet$messageStyle();
        if (realmGet$messageStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageStyleColKey, rowIndex, realmGet$messageStyle, false);
        }
        // For each list an OsList is bound to the new row's list column; because the row was just
        // created the list starts empty, so appending keeps the RealmList's order.
        RealmList<MessageImageAttachment> imagesList = object.realmGet$images();
        // A null list writes nothing, leaving the list column empty.
        if (imagesList != null) {
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColKey);
            for (MessageImageAttachment imagesItem : imagesList) {
                // List items use the same cache lookup as single links; an item that appears twice
                // in the list resolves to the same row key and is appended twice, giving two
                // entries that point to one row.
                Long cacheItemIndex = cache.get(imagesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.insert(realm, imagesItem, cache);
                }
                imagesOsList.addRow(cacheItemIndex);
            }
        }
        // Videos list, filled the same way as images.
        RealmList<MessageVideoAttachment> videosList = object.realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosColKey);
            for (MessageVideoAttachment videosItem : videosList) {
                Long cacheItemIndex = cache.get(videosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndex);
            }
        }
        // Banners list, filled the same way.
        RealmList<BannerAttachment> bannersList = object.realmGet$banners();
        if (bannersList != null) {
            OsList bannersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.bannersColKey);
            for (BannerAttachment bannersItem : bannersList) {
                Long cacheItemIndex = cache.get(bannersItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.insert(realm, bannersItem, cache);
                }
                bannersOsList.addRow(cacheItemIndex);
            }
        }
        // Profiles list, filled the same way.
        RealmList<MessageProfileAttachment> profilesList = object.realmGet$profiles();
        if (profilesList != null) {
            OsList profilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.profilesColKey);
            for (MessageProfileAttachment profilesItem : profilesList) {
                Long cacheItemIndex = cache.get(profilesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.insert(realm, profilesItem, cache);
                }
                profilesOsList.addRow(cacheItemIndex);
            }
        }
        // Audios list, filled the same way.
        RealmList<MessageAudioAttachment> audiosList = object.realmGet$audios();
        if (audiosList != null) {
            OsList audiosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.audiosColKey);
            for (MessageAudioAttachment audiosItem : audiosList) {
                Long cacheItemIndex = cache.get(audiosItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insert(realm, audiosItem, cache);
                }
                audiosOsList.addRow(cacheItemIndex);
            }
        }
        // Button items list, filled the same way.
        RealmList<ButtonItem> buttonItemsList = object.realmGet$buttonItems();
        if (buttonItemsList != null) {
            OsList buttonItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.buttonItemsColKey);
            for (ButtonItem buttonItemsItem : buttonItemsList) {
                Long cacheItemIndex = cache.get(buttonItemsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.insert(realm, buttonItemsItem, cache);
                }
                buttonItemsOsList.addRow(cacheItemIndex);
            }
        }
        // Pages list, filled the same way; it is the last list column written.
        RealmList<Page> pagesList = object.realmGet$pages();
        if (pagesList != null) {
            OsList pagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pagesColKey);
            for (Page pagesItem : pagesList) {
                Long cacheItemIndex = cache.get(pagesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.insert(realm, pagesItem, cache);
                }
                pagesOsList.addRow(cacheItemIndex);
            }
        }
        // Remaining scalar fields follow the same rules as before: nullable strings are written
        // only when present, and booleans and longs are written unconditionally.
        java.lang.String realmGet$summaryMarkup = object.realmGet$summaryMarkup();
        if (realmGet$summaryMarkup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryMarkupColKey, rowIndex, realmGet$summaryMarkup, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.localColKey, rowIndex, object.realmGet$local(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.failedColKey, rowIndex, object.realmGet$failed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.redactedColKey, rowIndex, object.realmGet$redacted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVoiceCallOrVoicemailColKey, rowIndex, object.realmGet$isVoiceCallOrVoicemail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowShowDeleteColKey, rowIndex, object.realmGet$allowShowDelete(), false);
        // The delete button title is written only when non-null, independently of the
        // allowShowDelete flag written just above.
        java.lang.String realmGet$deleteButtonTitle = object.realmGet$deleteButtonTitle();
        if (realmGet$deleteButtonTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteButtonTitleColKey, rowIndex, realmGet$deleteButtonTitle, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowShowRestoreColKey, rowIndex, object.realmGet$allowShowRestore(), false);
        // Likewise, the restore button title is stored regardless of allowShowRestore and skipped
        // only when null.
        java.lang.String realmGet$restoreButtonTitle = object.realmGet$restoreButtonTitle();
        if (realmGet$restoreButtonTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.restoreButtonTitleColKey, rowIndex, realmGet$restoreButtonTitle, false);
        }
        // The row key returned here is the same value stored in the cache and used by callers that
        // set a link or add a list entry pointing to this message.
        Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNumberColKey, rowIndex, object.realmGet$sequenceNumber(), false);
        return rowIndex;
    }

}
