/*
 * Moves Message objects between plain Java instances and rows of the Message table in a Realm.
 * copyOrUpdate is the storing entry point: it returns objects already managed by the same Realm
 * file, reuses any instance already present in the shared cache map, and looks up an existing row
 * by key when update is true. Otherwise it falls to copy, which writes the scalar columns, creates
 * the row and recurses into the proxy class of each referenced type. createDetachedCopy goes the
 * other way and builds an unmanaged Message tree down to a depth limit. Both directions pass one
 * identity cache through every recursive call, so shared and cyclic references end up as a single
 * copy.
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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of Message that also implements the proxy interfaces. The static helpers can hand
 * instances back typed as Message, and callers test for RealmObjectProxy to recognise managed
 * objects, as copyOrUpdate does.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy
   extends Message
   implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every instance and static call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private MessageColumnInfo columnInfo;
    private ProxyState<Message> proxyState;
    private RealmList<MessageImageAttachment> imagesRealmList;
    private RealmList<MessageVideoAttachment> videosRealmList;
    private RealmList<BannerAttachment> bannersRealmList;
    private RealmList<MessageProfileAttachment> profilesRealmList;
    private RealmList<MessageAudioAttachment> audiosRealmList;
    private RealmList<ButtonItem> buttonItemsRealmList;
    private RealmList<Page> pagesRealmList;

    com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row for newObject with no key lookup, because copyOrUpdate has already decided
     * no matching row should be reused. The update flag is not used for this row itself. It is
     * only passed on to the copyOrUpdate calls for referenced objects and list items, so those may
     * still be matched to existing rows.
     */
    public static Message copy(Realm realm, MessageColumnInfo columnInfo, Message newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied during this same call tree, for example one reached again
        // through a cycle, returns its earlier copy instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Message) cachedRealmObject;
        }

        Table table = realm.getTable(Message.class);
        // The flags passed by the caller travel with the builder, and the same set is handed to
        // every nested copyOrUpdate below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.keyIndex, newObject.realmGet$key());
        // Each scalar column is written into the builder by its column index from columnInfo.
        // Nothing reaches the table until createNewObject is called.
        builder.addString(columnInfo.threadItemIdIndex, newObject.realmGet$threadItemId());
        builder.addString(columnInfo.threadIdIndex, newObject.realmGet$threadId());
        builder.addInteger(columnInfo.indexIndex, newObject.realmGet$index());
        builder.addBoolean(columnInfo.breaksChainIndex, newObject.realmGet$breaksChain());
        builder.addBoolean(columnInfo.visibleIndex, newObject.realmGet$visible());
        builder.addBoolean(columnInfo.secureThreadIndex, newObject.realmGet$secureThread());
        builder.addInteger(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.addString(columnInfo.textIndex, newObject.realmGet$text());
        builder.addBoolean(columnInfo.internalNoteIndex, newObject.realmGet$internalNote());
        builder.addBoolean(columnInfo.eventIndex, newObject.realmGet$event());
        builder.addString(columnInfo.messageDirectionIndex, newObject.realmGet$messageDirection());
        builder.addString(columnInfo.messageStyleIndex, newObject.realmGet$messageStyle());
        builder.addString(columnInfo.summaryMarkupIndex, newObject.realmGet$summaryMarkup());
        builder.addBoolean(columnInfo.localIndex, newObject.realmGet$local());
        builder.addBoolean(columnInfo.failedIndex, newObject.realmGet$failed());
        builder.addBoolean(columnInfo.redactedIndex, newObject.realmGet$redacted());
        builder.addBoolean(columnInfo.isVoiceCallOrVoicemailIndex, newObject.realmGet$isVoiceCallOrVoicemail());
        builder.addBoolean(columnInfo.allowShowDeleteIndex, newObject.realmGet$allowShowDelete());
        builder.addString(columnInfo.deleteButtonTitleIndex, newObject.realmGet$deleteButtonTitle());
        builder.addBoolean(columnInfo.allowShowRestoreIndex, newObject.realmGet$allowShowRestore());
        builder.addString(columnInfo.restoreButtonTitleIndex, newObject.realmGet$restoreButtonTitle());
        builder.addInteger(columnInfo.sequenceNumberIndex, newObject.realmGet$sequenceNumber());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is necessary for cyclic references to work.
        com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        CallEvent callEventObj = newObject.realmGet$callEvent();
        // A null reference on the source is written as an explicit null, so the new row never
        // keeps a non-empty link for callEvent.
        if (callEventObj == null) {
            realmObjectCopy.realmSet$callEvent(null);
        } else {
            // A referenced object already in the cache is linked directly. This keeps two messages
            // that share one CallEvent pointing at one row instead of two.
            CallEvent cachecallEvent = (CallEvent) cache.get(callEventObj);
            if (cachecallEvent != null) {
                realmObjectCopy.realmSet$callEvent(cachecallEvent);
            } else {
                // An uncached reference is stored through its own proxy's copyOrUpdate with the
                // same update flag, cache and flags. That call adds the result to the cache, so
                // later messages that share the object reuse it.
                realmObjectCopy.realmSet$callEvent(com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.CallEventColumnInfo) realm.getSchema().getColumnInfo(CallEvent.class), callEventObj, update, cache, flags));
            }
        }

        // Same null, cache-hit and recursive-store steps as callEvent, applied to videoCallEvent.
        VideoCallEvent videoCallEventObj = newObject.realmGet$videoCallEvent();
        if (videoCallEventObj == null) {
            realmObjectCopy.realmSet$videoCallEvent(null);
        } else {
            VideoCallEvent cachevideoCallEvent = (VideoCallEvent) cache.get(videoCallEventObj);
            if (cachevideoCallEvent != null) {
                realmObjectCopy.realmSet$videoCallEvent(cachevideoCallEvent);
            } else {
                realmObjectCopy.realmSet$videoCallEvent(com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.VideoCallEventColumnInfo) realm.getSchema().getColumnInfo(VideoCallEvent.class), videoCallEventObj, update, cache, flags));
            }
        }

        // Same three-way handling, applied to activityEvent.
        ActivityEvent activityEventObj = newObject.realmGet$activityEvent();
        if (activityEventObj == null) {
            realmObjectCopy.realmSet$activityEvent(null);
        } else {
            ActivityEvent cacheactivityEvent = (ActivityEvent) cache.get(activityEventObj);
            if (cacheactivityEvent != null) {
                realmObjectCopy.realmSet$activityEvent(cacheactivityEvent);
            } else {
                realmObjectCopy.realmSet$activityEvent(com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.ActivityEventColumnInfo) realm.getSchema().getColumnInfo(ActivityEvent.class), activityEventObj, update, cache, flags));
            }
        }

        // Same three-way handling, applied to actor.
        MessageActor actorObj = newObject.realmGet$actor();
        if (actorObj == null) {
            realmObjectCopy.realmSet$actor(null);
        } else {
            MessageActor cacheactor = (MessageActor) cache.get(actorObj);
            if (cacheactor != null) {
                realmObjectCopy.realmSet$actor(cacheactor);
            } else {
                realmObjectCopy.realmSet$actor(com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.MessageActorColumnInfo) realm.getSchema().getColumnInfo(MessageActor.class), actorObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as it is. A non-null list, even an empty
        // one, replaces its contents.
        RealmList<MessageImageAttachment> imagesList = newObject.realmGet$images();
        if (imagesList != null) {
            RealmList<MessageImageAttachment> imagesRealmList = realmObjectCopy.realmGet$images();
            // The target list is cleared before items are appended, so the result holds exactly
            // the source items in source order. For an empty source list, only the clear runs.
            imagesRealmList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                MessageImageAttachment imagesItem = imagesList.get(i);
                // If the same attachment appears twice in the source list, the first pass stores
                // it and caches it. The second pass finds it in the cache, so the managed list
                // holds the same object twice rather than two separate copies.
                MessageImageAttachment cacheimages = (MessageImageAttachment) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.add(cacheimages);
                } else {
                    imagesRealmList.add(com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.MessageImageAttachmentColumnInfo) realm.getSchema().getColumnInfo(MessageImageAttachment.class), imagesItem, update, cache, flags));
                }
            }
        }

        // Videos follow the same clear-then-append steps as images, item by item in source order.
        RealmList<MessageVideoAttachment> videosList = newObject.realmGet$videos();
        if (videosList != null) {
            RealmList<MessageVideoAttachment> videosRealmList = realmObjectCopy.realmGet$videos();
            videosRealmList.clear();
            for (int i = 0; i < videosList.size(); i++) {
                MessageVideoAttachment videosItem = videosList.get(i);
                MessageVideoAttachment cachevideos = (MessageVideoAttachment) cache.get(videosItem);
                if (cachevideos != null) {
                    videosRealmList.add(cachevideos);
                } else {
                    videosRealmList.add(com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo) realm.getSchema().getColumnInfo(MessageVideoAttachment.class), videosItem, update, cache, flags));
                }
            }
        }

        // Banners follow the same clear-then-append steps, with each uncached item stored through
        // the BannerAttachment proxy.
        RealmList<BannerAttachment> bannersList = newObject.realmGet$banners();
        if (bannersList != null) {
            RealmList<BannerAttachment> bannersRealmList = realmObjectCopy.realmGet$banners();
            bannersRealmList.clear();
            for (int i = 0; i < bannersList.size(); i++) {
                BannerAttachment bannersItem = bannersList.get(i);
                BannerAttachment cachebanners = (BannerAttachment) cache.get(bannersItem);
                if (cachebanners != null) {
                    bannersRealmList.add(cachebanners);
                } else {
                    bannersRealmList.add(com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.BannerAttachmentColumnInfo) realm.getSchema().getColumnInfo(BannerAttachment.class), bannersItem, update, cache, flags));
                }
            }
        }

        // Profiles follow the same clear-then-append steps.
        RealmList<MessageProfileAttachment> profilesList = newObject.realmGet$profiles();
        if (profilesList != null) {
            RealmList<MessageProfileAttachment> profilesRealmList = realmObjectCopy.realmGet$profiles();
            profilesRealmList.clear();
            for (int i = 0; i < profilesList.size(); i++) {
                MessageProfileAttachment profilesItem = profilesList.get(i);
                MessageProfileAttachment cacheprofiles = (MessageProfileAttachment) cache.get(profilesItem);
                if (cacheprofiles != null) {
                    profilesRealmList.add(cacheprofiles);
                } else {
                    profilesRealmList.add(com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.MessageProfileAttachmentColumnInfo) realm.getSchema().getColumnInfo(MessageProfileAttachment.class), profilesItem, update, cache, flags));
                }
            }
        }

        // Audios follow the same clear-then-append steps.
        RealmList<MessageAudioAttachment> audiosList = newObject.realmGet$audios();
        if (audiosList != null) {
            RealmList<MessageAudioAttachment> audiosRealmList = realmObjectCopy.realmGet$audios();
            audiosRealmList.clear();
            for (int i = 0; i < audiosList.size(); i++) {
                MessageAudioAttachment audiosItem = audiosList.get(i);
                MessageAudioAttachment cacheaudios = (MessageAudioAttachment) cache.get(audiosItem);
                if (cacheaudios != null) {
                    audiosRealmList.add(cacheaudios);
                } else {
                    audiosRealmList.add(com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.MessageAudioAttachmentColumnInfo) realm.getSchema().getColumnInfo(MessageAudioAttachment.class), audiosItem, update, cache, flags));
                }
            }
        }

        // Button items follow the same clear-then-append steps.
        RealmList<ButtonItem> buttonItemsList = newObject.realmGet$buttonItems();
        if (buttonItemsList != null) {
            RealmList<ButtonItem> buttonItemsRealmList = realmObjectCopy.realmGet$buttonItems();
            buttonItemsRealmList.clear();
            for (int i = 0; i < buttonItemsList.size(); i++) {
                ButtonItem buttonItemsItem = buttonItemsList.get(i);
                ButtonItem cachebuttonItems = (ButtonItem) cache.get(buttonItemsItem);
                if (cachebuttonItems != null) {
                    buttonItemsRealmList.add(cachebuttonItems);
                } else {
                    buttonItemsRealmList.add(com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.ButtonItemColumnInfo) realm.getSchema().getColumnInfo(ButtonItem.class), buttonItemsItem, update, cache, flags));
                }
            }
        }

        // Pages follow the same clear-then-append steps. The column info cast here is
        // io.realm.PageColumnInfo rather than a class nested in the page proxy.
        RealmList<Page> pagesList = newObject.realmGet$pages();
        if (pagesList != null) {
            RealmList<Page> pagesRealmList = realmObjectCopy.realmGet$pages();
            pagesRealmList.clear();
            for (int i = 0; i < pagesList.size(); i++) {
                Page pagesItem = pagesList.get(i);
                Page cachepages = (Page) cache.get(pagesItem);
                if (cachepages != null) {
                    pagesRealmList.add(cachepages);
                } else {
                    pagesRealmList.add(com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.copyOrUpdate(realm, (io.realm.PageColumnInfo) realm.getSchema().getColumnInfo(Page.class), pagesItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the one placed in the cache before any references were set.
        // Callers that later hit the cache get this same instance.
        return realmObjectCopy;
    }

    /**
     * Decides whether object can be returned as it is, reused from the cache, merged into an
     * existing row, or copied into a new row. Frozen objects skip the managed-object checks
     * entirely and are always treated as data to copy.
     */
    public static Message copyOrUpdate(Realm realm, MessageColumnInfo columnInfo, Message object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm existingRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // A managed object owned by a Realm instance on another thread is rejected with
                // IllegalArgumentException, not copied.
                if (existingRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object already in the same Realm file is returned unchanged. A managed
                // object from a different file on the same thread falls through and is copied like
                // an unmanaged one.
                if (existingRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Thread-local context used to hand the found row to the proxy constructor below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache check comes after the managed checks, so an object already in this Realm
        // returns before the cache is consulted.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Message) cachedRealmObject;
        }

        com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy realmObject = null;
        // The key lookup only runs when update is true. With update false, the method always ends
        // in copy, even if a row with the same key exists.
        boolean objectAlreadyExistsInRealm = update;

        if (objectAlreadyExistsInRealm) {
            // Determine if the object is already in the Realm
            Table table = realm.getTable(Message.class);
            long pkColumnIndex = columnInfo.keyIndex;
            String value = object.realmGet$key();
            // Searches the key column for the source key. For example, with update true and key k1
            // stored at row 7, rowIndex is 7 and that row is wrapped. If no row holds the key, the
            // result is -1 and the object is copied instead.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1) {
                objectAlreadyExistsInRealm = false;
            } else {
                try {
                    // The context is filled with the found row just before the proxy is
                    // constructed, and cleared in finally. If construction fails, the thread-local
                    // does not keep pointing at this row for the next object built on the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy();
                    // The wrapper for the existing row is cached before update runs, so references
                    // inside object that lead back to it resolve to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Either hands the wrapped existing row and the source object to update, or creates a
        // fresh row through copy.
        return (objectAlreadyExistsInRealm) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * One MessageColumnInfo is built per schema, resolving column indices such as keyIndex and
     * sequenceNumberIndex that copy and copyOrUpdate read.
     */
    public static MessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged Message holding the managed object's values. Depth counts reference hops
     * from the root: single references and list items are copied at currentDepth + 1. Past
     * maxDepth the result is null.
     */
    public static Message createDetachedCopy(Message realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input or a depth beyond the limit yields null. Because single references recurse at
        // currentDepth + 1, a message copied at maxDepth gets null for callEvent, videoCallEvent,
        // activityEvent and actor.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        Message unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Message();
            // The new instance is cached with its depth before any fields are filled. A cycle that
            // leads back to this message therefore finds the cache entry and stops, instead of
            // recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object met again at the same or a greater depth already has at least as many
                // levels filled in, so the earlier copy is returned as it is.
                return (Message) cachedObject.object;
            }
            // An object met again closer to the root reuses the same instance but is refilled with
            // more levels. For example, with maxDepth 2, a message first reached at depth 2 had
            // its lists set to null. Reached again at depth 1, minDepth 2 is greater than 1, so
            // its lists are rebuilt with items at depth 2.
            unmanagedObject = (Message) cachedObject.object;
            // minDepth is lowered first, so nested visits at this depth or deeper reuse the
            // instance during the refill.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$threadItemId(realmObject.realmGet$threadItemId());
        unmanagedObject.realmSet$threadId(realmObject.realmGet$threadId());
        unmanagedObject.realmSet$index(realmObject.realmGet$index());
        unmanagedObject.realmSet$breaksChain(realmObject.realmGet$breaksChain());
        unmanagedObject.realmSet$visible(realmObject.realmGet$visible());
        unmanagedObject.realmSet$secureThread(realmObject.realmGet$secureThread());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.realmSet$internalNote(realmObject.realmGet$internalNote());
        unmanagedObject.realmSet$event(realmObject.realmGet$event());

        // Deep copy of callEvent
        unmanagedObject.realmSet$callEvent(com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.createDetachedCopy(realmObject.realmGet$callEvent(), currentDepth + 1, maxDepth, cache));

        // Deep copy of videoCallEvent
        unmanagedObject.realmSet$videoCallEvent(com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.createDetachedCopy(realmObject.realmGet$videoCallEvent(), currentDepth + 1, maxDepth, cache));

        // Deep copy of activityEvent
        unmanagedObject.realmSet$activityEvent(com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.createDetachedCopy(realmObject.realmGet$activityEvent(), currentDepth + 1, maxDepth, cache));

        // Deep copy of actor
        unmanagedObject.realmSet$actor(com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.createDetachedCopy(realmObject.realmGet$actor(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$messageDirection(realmObject.realmGet$messageDirection());
        unmanagedObject.realmSet$messageStyle(realmObject.realmGet$messageStyle());
        // Deep copy of images
        if (currentDepth == maxDepth) {
            // At the depth limit a list becomes null rather than empty, so callers can tell a list
            // that was not copied from one that has no items.
            unmanagedObject.realmSet$images(null);
        } else {
            RealmList<MessageImageAttachment> managedimagesList = realmObject.realmGet$images();
            RealmList<MessageImageAttachment> unmanagedimagesList = new RealmList<MessageImageAttachment>();
            // The new list is attached before it is filled, so a cycle that reaches this message
            // during the loop sees the list it is being built into.
            unmanagedObject.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            // Size is read once before the loop. Items that come back null because of the depth
            // limit are still added, so the copy keeps the source's positions.
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                MessageImageAttachment item = com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            // Videos use the same limit rule: null at maxDepth, otherwise a new list with each
            // item copied at the next depth.
            unmanagedObject.realmSet$videos(null);
        } else {
            RealmList<MessageVideoAttachment> managedvideosList = realmObject.realmGet$videos();
            RealmList<MessageVideoAttachment> unmanagedvideosList = new RealmList<MessageVideoAttachment>();
            unmanagedObject.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                MessageVideoAttachment item = com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }

        // Deep copy of banners
        if (currentDepth == maxDepth) {
            // Banners use the same limit and per-item rule.
            unmanagedObject.realmSet$banners(null);
        } else {
            RealmList<BannerAttachment> managedbannersList = realmObject.realmGet$banners();
            RealmList<BannerAttachment> unmanagedbannersList = new RealmList<BannerAttachment>();
            unmanagedObject.realmSet$banners(unmanagedbannersList);
            int nextDepth = currentDepth + 1;
            int size = managedbannersList.size();
            for (int i = 0; i < size; i++) {
                BannerAttachment item = com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.createDetachedCopy(managedbannersList.get(i), nextDepth, maxDepth, cache);
                unmanagedbannersList.add(item);
            }
        }

        // Deep copy of profiles
        if (currentDepth == maxDepth) {
            // Profiles use the same limit and per-item rule.
            unmanagedObject.realmSet$profiles(null);
        } else {
            RealmList<MessageProfileAttachment> managedprofilesList = realmObject.realmGet$profiles();
            RealmList<MessageProfileAttachment> unmanagedprofilesList = new RealmList<MessageProfileAttachment>();
            unmanagedObject.realmSet$profiles(unmanagedprofilesList);
            int nextDepth = currentDepth + 1;
            int size = managedprofilesList.size();
            for (int i = 0; i < size; i++) {
                MessageProfileAttachment item = com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.createDetachedCopy(managedprofilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedprofilesList.add(item);
            }
        }

        // Deep copy of audios
        if (currentDepth == maxDepth) {
            // Audios use the same limit and per-item rule.
            unmanagedObject.realmSet$audios(null);
        } else {
            RealmList<MessageAudioAttachment> managedaudiosList = realmObject.realmGet$audios();
            RealmList<MessageAudioAttachment> unmanagedaudiosList = new RealmList<MessageAudioAttachment>();
            unmanagedObject.realmSet$audios(unmanagedaudiosList);
            int nextDepth = currentDepth + 1;
            int size = managedaudiosList.size();
            for (int i = 0; i < size; i++) {
                MessageAudioAttachment item = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.createDetachedCopy(managedaudiosList.get(i), nextDepth, maxDepth, cache);
                unmanagedaudiosList.add(item);
            }
        }

        // Deep copy of buttonItems
        if (currentDepth == maxDepth) {
            // Button items use the same limit and per-item rule.
            unmanagedObject.realmSet$buttonItems(null);
        } else {
            RealmList<ButtonItem> managedbuttonItemsList = realmObject.realmGet$buttonItems();
            RealmList<ButtonItem> unmanagedbuttonItemsList = new RealmList<ButtonItem>();
            unmanagedObject.realmSet$buttonItems(unmanagedbuttonItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedbuttonItemsList.size();
            for (int i = 0; i < size; i++) {
                ButtonItem item = com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.createDetachedCopy(managedbuttonItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedbuttonItemsList.add(item);
            }
        }

        // Deep copy of pages
        if (currentDepth == maxDepth) {
            // Pages use the same limit and per-item rule, copied through the page proxy.
            unmanagedObject.realmSet$pages(null);
        } else {
            RealmList<Page> managedpagesList = realmObject.realmGet$pages();
            RealmList<Page> unmanagedpagesList = new RealmList<Page>();
            unmanagedObject.realmSet$pages(unmanagedpagesList);
            int nextDepth = currentDepth + 1;
            int size = managedpagesList.size();
            for (int i = 0; i < size; i++) {
                Page item = com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.createDetachedCopy(managedpagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpagesList.add(item);
            }
        }

        // The remaining scalar columns are copied after the lists. They are also copied at
        // maxDepth, so the depth limit cuts off only references and lists.
        unmanagedObject.realmSet$summaryMarkup(realmObject.realmGet$summaryMarkup());
        unmanagedObject.realmSet$local(realmObject.realmGet$local());
        unmanagedObject.realmSet$failed(realmObject.realmGet$failed());
        unmanagedObject.realmSet$redacted(realmObject.realmGet$redacted());
        unmanagedObject.realmSet$isVoiceCallOrVoicemail(realmObject.realmGet$isVoiceCallOrVoicemail());
        unmanagedObject.realmSet$allowShowDelete(realmObject.realmGet$allowShowDelete());
        unmanagedObject.realmSet$deleteButtonTitle(realmObject.realmGet$deleteButtonTitle());
        unmanagedObject.realmSet$allowShowRestore(realmObject.realmGet$allowShowRestore());
        unmanagedObject.realmSet$restoreButtonTitle(realmObject.realmGet$restoreButtonTitle());
        unmanagedObject.realmSet$sequenceNumber(realmObject.realmGet$sequenceNumber());

        // The same instance is returned to every caller that reaches this message, and it is
        // already in the cache.
        return unmanagedObject;
    }
}
