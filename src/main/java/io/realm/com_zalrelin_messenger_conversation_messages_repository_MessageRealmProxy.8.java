/*
 * Maps a Message onto a Realm table row, and bulk-inserts Message object graphs into a Realm. The
 * realmSet$ setters branch on proxyState.i(). One path writes through the row's g() with the row
 * index from V(); the other calls f().f() and then writes directly on the row. Both paths use the
 * column indices held in columnInfo. toString prints scalar fields, type names for links and sizes
 * for lists. The static insert walks an iterator of models, finds or creates each row by its
 * string key, and copies every field. It threads one object-to-row cache through the nested
 * inserts of linked objects, so each object is written at most once per call.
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
import java.util.Iterator;
import java.util.Map;

/**
 * Subclass of Message whose setters send each value to a column of the proxy's row rather than to
 * a Java field; the column is chosen by an index read from columnInfo.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy extends Message
        implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface {

    /**
     * Supplies every column index the setters, toString getters and insert rely on; it is never
     * assigned in the code shown, so it must be set before any setter runs or the index reads
     * throw NullPointerException.
     */
    private MessageColumnInfo columnInfo;
    /**
     * Every setter branches on proxyState.i(), reads the row through g() and calls f() on both
     * paths, so this must be non-null before any setter is used.
     */
    private ProxyState<Message> proxyState;

    /**
     * Non-nullable string setter: null is rejected with IllegalArgumentException on both paths,
     * but only after the guards, so with i() true and d() false a null is ignored silently instead
     * of throwing.
     */
    @Override
    public void realmSet$threadId(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            // The check comes before the write, so a rejected null leaves the column unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'threadId' to null.");
            }
            row.g().E(this.columnInfo.threadIdIndex, row.V(), value, true);
        } else {
            // f().f() runs before the null check, so it still runs when the call then throws for
            // null.
            this.proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'threadId' to null.");
            }
            this.proxyState.g().c(this.columnInfo.threadIdIndex, value);
        }
    }

    /**
     * Same shape as realmSet$threadId: a null is rejected only after the d() guard, and it is
     * rejected before anything is written, so the threadItemId column keeps its old value.
     */
    @Override
    public void realmSet$threadItemId(String value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'threadItemId' to null.");
            }
            row.g().E(this.columnInfo.threadItemIdIndex, row.V(), value, true);
        } else {
            this.proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'threadItemId' to null.");
            }
            this.proxyState.g().c(this.columnInfo.threadItemIdIndex, value);
        }
    }

    /**
     * The cast to Realm happens before any guard, so f() must return a Realm even on calls that
     * return early.
     */
    @Override
    public void realmSet$videoCallEvent(VideoCallEvent value) {
        Realm realm = (Realm) this.proxyState.f();
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            // A name in e() makes this path skip the field entirely, the same as d() being false.
            if (this.proxyState.e().contains("videoCallEvent")) {
                return;
            }
            // Only this path passes an unmanaged value through realm.m0; the result replaces
            // value, so the link below reads the row index from the returned object's proxy state.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.m0(value);
            }
            Row row = this.proxyState.g();
            // A null value calls L on the column instead of linking, and c is not called in that
            // case.
            if (value == null) {
                row.L(this.columnInfo.videoCallEventIndex);
            } else {
                this.proxyState.c(value);
                row.g().B(this.columnInfo.videoCallEventIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
        } else {
            // This path does not convert an unmanaged value, so a non-null value must already be a
            // RealmObjectProxy or the cast below throws ClassCastException.
            this.proxyState.f().f();
            if (value == null) {
                this.proxyState.g().L(this.columnInfo.videoCallEventIndex);
            } else {
                this.proxyState.c(value);
                this.proxyState.g().j(this.columnInfo.videoCallEventIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
            }
        }
    }

    /**
     * List setter; after the i() guards both paths share the rewrite from the f().f() call onward.
     * Every element that reaches that rewrite must be non-null and a RealmObjectProxy, because its
     * proxy state is read for the row index.
     */
    @Override
    public void realmSet$videos(RealmList<MessageVideoAttachment> value) {
        if (this.proxyState.i()) {
            // Either condition returns before anything is touched, even for a null list.
            if (!this.proxyState.d() || this.proxyState.e().contains("videos")) {
                return;
            }
            // The caller's list is not modified; a new RealmList is built. Null and managed items
            // are copied as they are, and each other item is replaced by realm.n0(item) in its
            // original position.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.f();
                RealmList<MessageVideoAttachment> original = value;
                value = new RealmList<MessageVideoAttachment>();
                for (MessageVideoAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }
        // Reached directly when i() is false, with no conversion of unmanaged items.
        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.videosIndex);
        // Example: value with 3 items and osList.Y() returning 3 takes this loop, calling V(0..2)
        // with each item's row index; with Y() returning 5, the else branch runs instead.
        if (value != null && value.size() == osList.Y()) {
            // Same size: overwrite rows in place; otherwise clear and re-add.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MessageVideoAttachment linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // A null value also lands here, so K() still runs before the early return and nothing
            // is added.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MessageVideoAttachment linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    /**
     * Primitive boolean, so there is no null check; otherwise the same two paths as the string
     * setters, using z on the row's g() or A on the row.
     */
    @Override
    public void realmSet$visible(boolean value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.g().z(this.columnInfo.visibleIndex, row.V(), value, true);
        } else {
            this.proxyState.f().f();
            this.proxyState.g().A(this.columnInfo.visibleIndex, value);
        }
    }

    /**
     * Returns "Invalid object" before calling any getter when RealmObject.isValid is false.
     * Otherwise it emits "{name:value}" groups separated by commas inside "Message = proxy[...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Message = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{threadItemId:");
        stringBuilder.append(realmGet$threadItemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{threadId:");
        stringBuilder.append(realmGet$threadId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{breaksChain:");
        stringBuilder.append(realmGet$breaksChain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visible:");
        stringBuilder.append(realmGet$visible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secureThread:");
        stringBuilder.append(realmGet$secureThread());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        // StringBuilder would already print "null" for a null String; the explicit ternary gives
        // the same text.
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internalNote:");
        stringBuilder.append(realmGet$internalNote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event:");
        stringBuilder.append(realmGet$event());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callEvent:");
        // Linked objects are shown only by their type name or "null", so their fields are never
        // read here.
        stringBuilder.append(realmGet$callEvent() != null ? "CallEvent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoCallEvent:");
        stringBuilder.append(realmGet$videoCallEvent() != null ? "VideoCallEvent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityEvent:");
        stringBuilder.append(realmGet$activityEvent() != null ? "ActivityEvent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actor:");
        stringBuilder.append(realmGet$actor() != null ? "MessageActor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageDirection:");
        stringBuilder.append(realmGet$messageDirection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageStyle:");
        stringBuilder.append(realmGet$messageStyle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        // Lists are shown by size only; for example, three images print
        // "{images:RealmList<MessageImageAttachment>[3]}". Each list getter is dereferenced with
        // size(), so it must not return null.
        stringBuilder.append("RealmList<MessageImageAttachment>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videos:");
        stringBuilder.append("RealmList<MessageVideoAttachment>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banners:");
        stringBuilder.append("RealmList<BannerAttachment>[").append(realmGet$banners().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profiles:");
        stringBuilder.append("RealmList<MessageProfileAttachment>[").append(realmGet$profiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audios:");
        stringBuilder.append("RealmList<MessageAudioAttachment>[").append(realmGet$audios().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonItems:");
        stringBuilder.append("RealmList<ButtonItem>[").append(realmGet$buttonItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pages:");
        stringBuilder.append("RealmList<Page>[").append(realmGet$pages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summaryMarkup:");
        stringBuilder.append(realmGet$summaryMarkup() != null ? realmGet$summaryMarkup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{local:");
        stringBuilder.append(realmGet$local());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failed:");
        stringBuilder.append(realmGet$failed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redacted:");
        stringBuilder.append(realmGet$redacted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVoiceCallOrVoicemail:");
        stringBuilder.append(realmGet$isVoiceCallOrVoicemail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowShowDelete:");
        stringBuilder.append(realmGet$allowShowDelete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteButtonTitle:");
        stringBuilder.append(realmGet$deleteButtonTitle() != null ? realmGet$deleteButtonTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowShowRestore:");
        stringBuilder.append(realmGet$allowShowRestore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restoreButtonTitle:");
        stringBuilder.append(realmGet$restoreButtonTitle() != null ? realmGet$restoreButtonTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequenceNumber:");
        stringBuilder.append(realmGet$sequenceNumber());
        stringBuilder.append("}");
        // Closes the bracket opened by "proxy[" with no trailing comma, because the last field
        // omits the separator.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Writes each Message from the iterator into the Message table. The cache maps every written
     * object to its row index; it lets repeated objects and shared linked objects be written once
     * and lets callers see which rows were used.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(Message.class);
        long tableNativePtr = table.getNativePtr();
        // The primary-key column is the key column, so the string from realmGet$key() decides
        // which row each object lands in.
        MessageColumnInfo columnInfo = (MessageColumnInfo) realm.A().e(Message.class);
        long pkColumnIndex = columnInfo.keyIndex;
        while (objects.hasNext()) {
            Message object = (Message) objects.next();
            // An object already in the cache is skipped entirely, either because it came earlier
            // in the iterator or because a nested insert reached it; none of its fields are
            // written again.
            if (!cache.containsKey(object)) {
                // Frozen proxies are not reused and fall through to the key lookup, just like
                // unmanaged objects.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // Already managed by this Realm: reuse its row.
                    if (objProxy.realmGet$proxyState().f() != null &&
                            objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // A live proxy from a Realm with the same path only records its existing
                        // row index; none of its fields are copied.
                        cache.put(object, objProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                // A null key skips the lookup and is passed as null to createRowWithPrimaryKey.
                String primaryKeyValue = object.realmGet$key();
                long rowIndex;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                } else {
                    rowIndex = -1L;
                }
                // nativeFindFirstString gives -1 when no row matches, which is the only case that
                // creates a new row.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // When a row with this key exists, Table.G is called with the key, and if it
                    // returns, the found row index is used for the writes below.
                    Table.G(primaryKeyValue);
                }
                // The row is recorded before any linked object is followed, so the nested inserts
                // below receive a cache that already contains this message.
                cache.put(object, rowIndex);
                // Null strings are skipped rather than written, so those columns keep the value
                // the row already holds.
                String realmGet$threadItemId = object.realmGet$threadItemId();
                if (realmGet$threadItemId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.threadItemIdIndex, rowIndex, realmGet$threadItemId, false);
                }
                String realmGet$threadId = object.realmGet$threadId();
                if (realmGet$threadId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.threadIdIndex, rowIndex, realmGet$threadId, false);
                }
                // Primitive fields are written unconditionally, with zero or false included.
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, object.realmGet$index(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.breaksChainIndex, rowIndex, object.realmGet$breaksChain(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.visibleIndex, rowIndex, object.realmGet$visible(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.secureThreadIndex, rowIndex, object.realmGet$secureThread(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, object.realmGet$createdAt(), false);
                String realmGet$text = object.realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.internalNoteIndex, rowIndex, object.realmGet$internalNote(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.eventIndex, rowIndex, object.realmGet$event(), false);
                // Each single link uses the same pattern: look up the row in the cache, otherwise
                // insert the linked object with its own proxy's insert and the shared cache, then
                // store the row index as a link. A null link leaves the column untouched.
                CallEvent callEvent = object.realmGet$callEvent();
                if (callEvent != null) {
                    Long cacheItemIndexcallEvent = cache.get(callEvent);
                    if (cacheItemIndexcallEvent == null) {
                        cacheItemIndexcallEvent = com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.insert(realm, callEvent, cache);
                    }
                    // cacheItemIndexcallEvent is a Long here and is unboxed for nativeSetLink, so
                    // a nested insert must return a non-null index.
                    Table.nativeSetLink(tableNativePtr, columnInfo.callEventIndex, rowIndex, cacheItemIndexcallEvent, false);
                }
                VideoCallEvent videoCallEvent = object.realmGet$videoCallEvent();
                if (videoCallEvent != null) {
                    Long cacheItemIndexvideoCallEvent = cache.get(videoCallEvent);
                    if (cacheItemIndexvideoCallEvent == null) {
                        cacheItemIndexvideoCallEvent = com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.insert(realm, videoCallEvent, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.videoCallEventIndex, rowIndex, cacheItemIndexvideoCallEvent, false);
                }
                ActivityEvent activityEvent = object.realmGet$activityEvent();
                if (activityEvent != null) {
                    Long cacheItemIndexactivityEvent = cache.get(activityEvent);
                    if (cacheItemIndexactivityEvent == null) {
                        cacheItemIndexactivityEvent = com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.insert(realm, activityEvent, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.activityEventIndex, rowIndex, cacheItemIndexactivityEvent, false);
                }
                MessageActor actor = object.realmGet$actor();
                if (actor != null) {
                    Long cacheItemIndexactor = cache.get(actor);
                    if (cacheItemIndexactor == null) {
                        cacheItemIndexactor = com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.insert(realm, actor, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.actorIndex, rowIndex, cacheItemIndexactor, false);
                }
                String realmGet$messageDirection = object.realmGet$messageDirection();
                if (realmGet$messageDirection != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageDirectionIndex, rowIndex, realmGet$messageDirection, false);
                }
                String realmGet$messageStyle = object.realmGet$messageStyle();
                if (realmGet$messageStyle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageStyleIndex, rowIndex, realmGet$messageStyle, false);
                }
                // Each list uses the same pattern: a new OsList is built over the row from
                // table.r(rowIndex) and the list column, and each item's row index, from the cache
                // or a nested insert, is passed to k() in list order. A null list is skipped.
                RealmList<MessageImageAttachment> imagesList = object.realmGet$images();
                if (imagesList != null) {
                    OsList imagesOsList = new OsList(table.r(rowIndex), columnInfo.imagesIndex);
                    for (MessageImageAttachment imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.insert(realm, imagesItem, cache);
                        }
                        // An item repeated in the list hits the cache the second time, so the same
                        // row index is passed to k() again instead of a second row being inserted.
                        imagesOsList.k(cacheItemIndeximages);
                    }
                }
                // Same cache-or-insert pattern as images, using the video attachment proxy's
                // insert and the videos column.
                RealmList<MessageVideoAttachment> videosList = object.realmGet$videos();
                if (videosList != null) {
                    OsList videosOsList = new OsList(table.r(rowIndex), columnInfo.videosIndex);
                    for (MessageVideoAttachment videosItem : videosList) {
                        Long cacheItemIndexvideos = cache.get(videosItem);
                        if (cacheItemIndexvideos == null) {
                            cacheItemIndexvideos = com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.insert(realm, videosItem, cache);
                        }
                        videosOsList.k(cacheItemIndexvideos);
                    }
                }
                // Same pattern for banners, using the banner proxy's insert and the banners
                // column.
                RealmList<BannerAttachment> bannersList = object.realmGet$banners();
                if (bannersList != null) {
                    OsList bannersOsList = new OsList(table.r(rowIndex), columnInfo.bannersIndex);
                    for (BannerAttachment bannersItem : bannersList) {
                        Long cacheItemIndexbanners = cache.get(bannersItem);
                        if (cacheItemIndexbanners == null) {
                            cacheItemIndexbanners = com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.insert(realm, bannersItem, cache);
                        }
                        bannersOsList.k(cacheItemIndexbanners);
                    }
                }
                RealmList<MessageProfileAttachment> profilesList = object.realmGet$profiles();
                if (profilesList != null) {
                    OsList profilesOsList = new OsList(table.r(rowIndex), columnInfo.profilesIndex);
                    for (MessageProfileAttachment profilesItem : profilesList) {
                        Long cacheItemIndexprofiles = cache.get(profilesItem);
                        if (cacheItemIndexprofiles == null) {
                            cacheItemIndexprofiles = com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.insert(realm, profilesItem, cache);
                        }
                        profilesOsList.k(cacheItemIndexprofiles);
                    }
                }
                RealmList<MessageAudioAttachment> audiosList = object.realmGet$audios();
                if (audiosList != null) {
                    OsList audiosOsList = new OsList(table.r(rowIndex), columnInfo.audiosIndex);
                    for (MessageAudioAttachment audiosItem : audiosList) {
                        Long cacheItemIndexaudios = cache.get(audiosItem);
                        if (cacheItemIndexaudios == null) {
                            cacheItemIndexaudios = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insert(realm, audiosItem, cache);
                        }
                        audiosOsList.k(cacheItemIndexaudios);
                    }
                }
                RealmList<ButtonItem> buttonItemsList = object.realmGet$buttonItems();
                if (buttonItemsList != null) {
                    OsList buttonItemsOsList = new OsList(table.r(rowIndex), columnInfo.buttonItemsIndex);
                    for (ButtonItem buttonItemsItem : buttonItemsList) {
                        Long cacheItemIndexbuttonItems = cache.get(buttonItemsItem);
                        if (cacheItemIndexbuttonItems == null) {
                            cacheItemIndexbuttonItems = com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.insert(realm, buttonItemsItem, cache);
                        }
                        buttonItemsOsList.k(cacheItemIndexbuttonItems);
                    }
                }
                RealmList<Page> pagesList = object.realmGet$pages();
                if (pagesList != null) {
                    OsList pagesOsList = new OsList(table.r(rowIndex), columnInfo.pagesIndex);
                    for (Page pagesItem : pagesList) {
                        Long cacheItemIndexpages = cache.get(pagesItem);
                        if (cacheItemIndexpages == null) {
                            cacheItemIndexpages = com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.insert(realm, pagesItem, cache);
                        }
                        pagesOsList.k(cacheItemIndexpages);
                    }
                }
                // The trailing scalars follow the same rules as above: null strings are skipped
                // and booleans and longs are always written.
                String realmGet$summaryMarkup = object.realmGet$summaryMarkup();
                if (realmGet$summaryMarkup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.summaryMarkupIndex, rowIndex, realmGet$summaryMarkup, false);
                }
                // Flags such as local and failed are copied as they are, so an object with failed
                // false overwrites a true value already stored in an existing row.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.localIndex, rowIndex, object.realmGet$local(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.failedIndex, rowIndex, object.realmGet$failed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.redactedIndex, rowIndex, object.realmGet$redacted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isVoiceCallOrVoicemailIndex, rowIndex, object.realmGet$isVoiceCallOrVoicemail(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowShowDeleteIndex, rowIndex, object.realmGet$allowShowDelete(), false);
                String realmGet$deleteButtonTitle = object.realmGet$deleteButtonTitle();
                if (realmGet$deleteButtonTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteButtonTitleIndex, rowIndex, realmGet$deleteButtonTitle, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowShowRestoreIndex, rowIndex, object.realmGet$allowShowRestore(), false);
                String realmGet$restoreButtonTitle = object.realmGet$restoreButtonTitle();
                if (realmGet$restoreButtonTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.restoreButtonTitleIndex, rowIndex, realmGet$restoreButtonTitle, false);
                }
                // sequenceNumber is the last column written; the same call then moves on to the
                // next object from the iterator.
                Table.nativeSetLong(tableNativePtr, columnInfo.sequenceNumberIndex, rowIndex, object.realmGet$sequenceNumber(), false);
            }
        }
    }
}
