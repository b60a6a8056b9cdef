/*
 * Turns a JSON object into a stored Message row and describes the schema of the Message table.
 * createOrUpdateUsingJsonObject first decides which row to write. In update mode it looks up an
 * existing row by the string primary key "key" and binds a proxy to it; otherwise it creates a new
 * object under that key. It then walks the JSON field by field and writes only the fields that are
 * present. Each nested object or array element goes to the matching proxy type's own
 * createOrUpdateUsingJsonObject with the same update flag. createExpectedObjectSchemaInfo lists
 * the 34 persisted properties of Message, with "key" as primary key.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy type for Message objects held in a Realm. Every field write below goes through the
 * realmSet$ accessors of the proxy interface, and list fields are fetched through realmGet$ so
 * they can be cleared and refilled in place.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy extends Message
        implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface {

    /**
     * Returns a proxy bound to the row for json's "key", after writing every field present in
     * json. A field absent from json is left alone, so on an existing row its stored value
     * survives. A field set to JSON null is passed to the setter as null for strings, links and
     * lists, but raises IllegalArgumentException for int, long and boolean fields. Example: with
     * update true and a stored row "m1", {"key":"m1","text":"hi"} changes only text. JSONException
     * comes from org.json when a value has the wrong shape, such as a string where an object is
     * expected.
     */
    public static Message createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json,
            boolean update)
            throws JSONException {
        // The capacity of 11 matches the eleven link and list fields that may be added below. The
        // list is filled and used only when a new object is created.
        final List<String> excludeFields = new ArrayList<String>(11);
        // Stays null until an existing row is found or a new object is created. Every later write
        // assumes one of the two happened, because otherwise the method throws before reaching
        // them.
        com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy obj = null;
        // Only update mode looks for an existing row; with update false the method always goes on
        // to create a new object.
        if (update) {
            // The Message table is needed only for the primary-key lookup in this update path.
            Table table = realm.getTable(Message.class);
            // Column key of the "key" primary key, taken from the Message column info so the
            // search below runs on the right column.
            long pkColumnIndex = ((io.realm.MessageColumnInfo) realm.A().getColumnInfo(Message.class)).keyColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when "key" is missing, so a missing or null key skips the
            // search. rowIndex then stays NO_MATCH and the call falls through to the creation
            // branch.
            if (!json.isNull("key")) {
                // Finds the row whose key equals the JSON string; because "key" is the primary
                // key, at most one row can match.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            // A match means the existing row is reused and overwritten field by field instead of a
            // new object being created.
            if (rowIndex != Table.NO_MATCH) {
                // The row, column info and flags are put into the object context before the proxy
                // constructor runs, and the finally block runs whether or not construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    // An existing row is bound with the false flag and an empty exclude list,
                    // unlike the creation path below, which passes true and the collected field
                    // names.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.A().getColumnInfo(Message.class), false, Collections.<String> emptyList());
                    obj = new com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false, when the key was missing or null, or when no row matched.
        if (obj == null) {
            // Each link or list field the JSON carries, even as null, is recorded.
            // createObjectInternal thus receives the names of fields that the steps below will set
            // themselves.
            if (json.has("callEvent")) {
                excludeFields.add("callEvent");
            }
            if (json.has("videoCallEvent")) {
                excludeFields.add("videoCallEvent");
            }
            if (json.has("activityEvent")) {
                excludeFields.add("activityEvent");
            }
            if (json.has("actor")) {
                excludeFields.add("actor");
            }
            if (json.has("images")) {
                excludeFields.add("images");
            }
            if (json.has("videos")) {
                excludeFields.add("videos");
            }
            if (json.has("banners")) {
                excludeFields.add("banners");
            }
            if (json.has("profiles")) {
                excludeFields.add("profiles");
            }
            if (json.has("audios")) {
                excludeFields.add("audios");
            }
            if (json.has("buttonItems")) {
                excludeFields.add("buttonItems");
            }
            if (json.has("pages")) {
                excludeFields.add("pages");
            }
            // The primary key must be present as a field. JSON null is accepted and passed on as a
            // null key, while a missing field throws.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    // Creates the object with a null primary key value; the true flag and
                    // excludeFields go with it, as in the non-null case.
                    obj = (io.realm.com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy) realm.createObjectInternal(Message.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy) realm.createObjectInternal(Message.class, json.getString("key"), true, excludeFields);
                }
            } else {
                // Thrown before anything is written, so a JSON object without "key" writes nothing
                // through this call.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // String fields follow one pattern: absent means untouched, JSON null writes null,
        // otherwise the text from getString is written. getString coerces non-string values, so a
        // JSON number 42 is stored as "42".
        if (json.has("threadItemId")) {
            if (json.isNull("threadItemId")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$threadItemId(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$threadItemId((String) json.getString("threadItemId"));
            }
        }
        if (json.has("threadId")) {
            if (json.isNull("threadId")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$threadId(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$threadId((String) json.getString("threadId"));
            }
        }
        // index is a primitive int, so it cannot hold null. This exception is thrown after the
        // object was already found or created, so fields handled before this point in a failing
        // JSON are already written.
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$index((int) json.getInt("index"));
            }
        }
        // getBoolean also accepts the strings "true" and "false". Like every primitive field here,
        // JSON null throws instead of clearing the value.
        if (json.has("breaksChain")) {
            if (json.isNull("breaksChain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'breaksChain' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$breaksChain((boolean) json.getBoolean("breaksChain"));
            }
        }
        if (json.has("visible")) {
            if (json.isNull("visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$visible((boolean) json.getBoolean("visible"));
            }
        }
        // A JSON number such as 1 is not coerced to a boolean by getBoolean and raises
        // JSONException.
        if (json.has("secureThread")) {
            if (json.isNull("secureThread")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'secureThread' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$secureThread((boolean) json.getBoolean("secureThread"));
            }
        }
        // createdAt is read with getLong, so a JSON number such as 1.5E3 is stored as 1500 and a
        // fractional value is truncated toward zero.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$createdAt((long) json.getLong("createdAt"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$text(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("internalNote")) {
            if (json.isNull("internalNote")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'internalNote' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$internalNote((boolean) json.getBoolean("internalNote"));
            }
        }
        if (json.has("event")) {
            if (json.isNull("event")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'event' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$event((boolean) json.getBoolean("event"));
            }
        }
        // The nested object is built or updated by CallEvent's proxy with the same update flag and
        // then linked; JSON null passes null to the setter instead.
        if (json.has("callEvent")) {
            if (json.isNull("callEvent")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$callEvent(null);
            } else {
                // getJSONObject throws JSONException if callEvent is a string, number or array
                // rather than an object.
                CallEvent callEventObj = io.realm.com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("callEvent"), update);
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$callEvent(callEventObj);
            }
        }
        // Same pattern as callEvent, delegated to VideoCallEvent's proxy. Whether an existing
        // VideoCallEvent row is reused depends on that type's own method, not on this one.
        if (json.has("videoCallEvent")) {
            if (json.isNull("videoCallEvent")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$videoCallEvent(null);
            } else {
                VideoCallEvent videoCallEventObj = io.realm.com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("videoCallEvent"), update);
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$videoCallEvent(videoCallEventObj);
            }
        }
        if (json.has("activityEvent")) {
            if (json.isNull("activityEvent")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$activityEvent(null);
            } else {
                ActivityEvent activityEventObj = io.realm.com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("activityEvent"), update);
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$activityEvent(activityEventObj);
            }
        }
        // The actor link points to whatever MessageActor's proxy returns for the nested JSON, so
        // whether the old actor row is reused is decided there.
        if (json.has("actor")) {
            if (json.isNull("actor")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$actor(null);
            } else {
                MessageActor actorObj = io.realm.com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("actor"), update);
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$actor(actorObj);
            }
        }
        // messageDirection and messageStyle are plain strings here; their values are not checked,
        // so any text is stored as given.
        if (json.has("messageDirection")) {
            if (json.isNull("messageDirection")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$messageDirection(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$messageDirection((String) json.getString("messageDirection"));
            }
        }
        if (json.has("messageStyle")) {
            if (json.isNull("messageStyle")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$messageStyle(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$messageStyle((String) json.getString("messageStyle"));
            }
        }
        // Lists are replaced, not merged. The current list is cleared, then each array element is
        // built and appended in array order. Example: stored images [A, B] and a JSON images array
        // holding one element C leave [C], and an empty array leaves the list empty. This code
        // only clears the list's links; it does not delete A and B.
        if (json.has("images")) {
            // The isNull check comes first because getJSONArray would throw JSONException on a
            // JSON null.
            if (json.isNull("images")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$images(null);
            } else {
                ((RealmList<MessageImageAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$images()).clear();
                JSONArray array = json.getJSONArray("images");
                // Each element goes through getJSONObject, so a null or non-object element throws
                // JSONException after the list was already cleared and earlier elements appended.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    MessageImageAttachment imagesItem = io.realm.com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RealmList<MessageImageAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$images()).add(imagesItem);
                }
            }
        }
        // Videos follow the images pattern with MessageVideoAttachment's proxy; the list is read
        // again through realmGet$videos on each add rather than held in a local variable.
        if (json.has("videos")) {
            if (json.isNull("videos")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$videos(null);
            } else {
                ((RealmList<MessageVideoAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$videos()).clear();
                JSONArray array = json.getJSONArray("videos");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    MessageVideoAttachment videosItem = io.realm.com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RealmList<MessageVideoAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$videos()).add(videosItem);
                }
            }
        }
        if (json.has("banners")) {
            if (json.isNull("banners")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$banners(null);
            } else {
                ((RealmList<BannerAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$banners()).clear();
                JSONArray array = json.getJSONArray("banners");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    BannerAttachment bannersItem = io.realm.com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RealmList<BannerAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$banners()).add(bannersItem);
                }
            }
        }
        // Profiles follow the same clear-and-refill rule, and a missing "profiles" field leaves
        // the stored list exactly as it was.
        if (json.has("profiles")) {
            if (json.isNull("profiles")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$profiles(null);
            } else {
                ((RealmList<MessageProfileAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$profiles()).clear();
                JSONArray array = json.getJSONArray("profiles");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    MessageProfileAttachment profilesItem = io.realm.com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RealmList<MessageProfileAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$profiles()).add(profilesItem);
                }
            }
        }
        // Audio items are passed to their own proxy with the same update flag, so in update mode a
        // nested row can be reused if that type's method finds one.
        if (json.has("audios")) {
            if (json.isNull("audios")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$audios(null);
            } else {
                ((RealmList<MessageAudioAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$audios()).clear();
                JSONArray array = json.getJSONArray("audios");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    MessageAudioAttachment audiosItem = io.realm.com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RealmList<MessageAudioAttachment>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$audios()).add(audiosItem);
                }
            }
        }
        // Button items end up in the order of the JSON array, since they are appended one by one
        // after the clear.
        if (json.has("buttonItems")) {
            if (json.isNull("buttonItems")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$buttonItems(null);
            } else {
                ((RealmList<ButtonItem>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$buttonItems()).clear();
                JSONArray array = json.getJSONArray("buttonItems");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ButtonItem buttonItemsItem = io.realm.com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RealmList<ButtonItem>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$buttonItems()).add(buttonItemsItem);
                }
            }
        }
        if (json.has("pages")) {
            if (json.isNull("pages")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$pages(null);
            } else {
                ((RealmList<Page>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$pages()).clear();
                JSONArray array = json.getJSONArray("pages");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Page elements are created through Page's proxy and appended in array order,
                    // so page i in the JSON ends up at position i of the list.
                    Page pagesItem = io.realm.com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RealmList<Page>) ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmGet$pages()).add(pagesItem);
                }
            }
        }
        // summaryMarkup is one of the string fields whose column is nullable in the schema below.
        if (json.has("summaryMarkup")) {
            if (json.isNull("summaryMarkup")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$summaryMarkup(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$summaryMarkup((String) json.getString("summaryMarkup"));
            }
        }
        // The remaining booleans local, failed, redacted, isVoiceCallOrVoicemail, allowShowDelete
        // and allowShowRestore all reject JSON null with IllegalArgumentException. The two button
        // title strings between them accept null.
        if (json.has("local")) {
            if (json.isNull("local")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'local' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$local((boolean) json.getBoolean("local"));
            }
        }
        if (json.has("failed")) {
            if (json.isNull("failed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'failed' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$failed((boolean) json.getBoolean("failed"));
            }
        }
        if (json.has("redacted")) {
            if (json.isNull("redacted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'redacted' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$redacted((boolean) json.getBoolean("redacted"));
            }
        }
        if (json.has("isVoiceCallOrVoicemail")) {
            if (json.isNull("isVoiceCallOrVoicemail")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isVoiceCallOrVoicemail' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$isVoiceCallOrVoicemail((boolean) json.getBoolean("isVoiceCallOrVoicemail"));
            }
        }
        if (json.has("allowShowDelete")) {
            if (json.isNull("allowShowDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowShowDelete' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$allowShowDelete((boolean) json.getBoolean("allowShowDelete"));
            }
        }
        if (json.has("deleteButtonTitle")) {
            if (json.isNull("deleteButtonTitle")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$deleteButtonTitle(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$deleteButtonTitle((String) json.getString("deleteButtonTitle"));
            }
        }
        if (json.has("allowShowRestore")) {
            if (json.isNull("allowShowRestore")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowShowRestore' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$allowShowRestore((boolean) json.getBoolean("allowShowRestore"));
            }
        }
        if (json.has("restoreButtonTitle")) {
            if (json.isNull("restoreButtonTitle")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$restoreButtonTitle(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$restoreButtonTitle((String) json.getString("restoreButtonTitle"));
            }
        }
        // sequenceNumber is the last field written, so an exception on any earlier field leaves it
        // untouched.
        if (json.has("sequenceNumber")) {
            if (json.isNull("sequenceNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sequenceNumber' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface) obj).realmSet$sequenceNumber((int) json.getInt("sequenceNumber"));
            }
        }
        // Returns the proxy from whichever branch set it: the row reused by the lookup, or the
        // object from createObjectInternal.
        return obj;
    }

    /**
     * Describes the Message table as the store should expect it: each persisted property with its
     * type and flags, in the order added. In Realm's builder the three booleans after the type are
     * primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // "Message" is the public class name and false marks the class as not embedded. 34 and 0
        // are the persisted and computed property capacities, and 34 matches the number of
        // properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Message", false, 34, 0);
        // "key" is the only property flagged as primary key, which is why
        // createOrUpdateUsingJsonObject looks rows up and creates objects by it.
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "threadItemId", RealmFieldType.STRING, false, false, true);
        // threadId, index, breaksChain and visible are the four properties flagged as indexed,
        // which speeds up equality queries on those columns.
        builder.addPersistedProperty("", "threadId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "index", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "breaksChain", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("", "visible", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("", "secureThread", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, true);
        // text, summaryMarkup, deleteButtonTitle and restoreButtonTitle are the four plain
        // properties whose required flag is false, so their columns can hold null; every other
        // plain property is required.
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "internalNote", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "event", RealmFieldType.BOOLEAN, false, false, true);
        // Object links refer to their target class by its schema name. These four are the
        // single-object links that the JSON path fills from nested objects.
        builder.addPersistedLinkProperty("", "callEvent", RealmFieldType.OBJECT, "CallEvent");
        builder.addPersistedLinkProperty("", "videoCallEvent", RealmFieldType.OBJECT, "VideoCallEvent");
        builder.addPersistedLinkProperty("", "activityEvent", RealmFieldType.OBJECT, "ActivityEvent");
        builder.addPersistedLinkProperty("", "actor", RealmFieldType.OBJECT, "MessageActor");
        builder.addPersistedProperty("", "messageDirection", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "messageStyle", RealmFieldType.STRING, false, false, true);
        // List links name their element class. These seven lists are the arrays that the JSON path
        // clears and refills, making eleven link fields in all, matching the exclude list's
        // capacity.
        builder.addPersistedLinkProperty("", "images", RealmFieldType.LIST, "MessageImageAttachment");
        builder.addPersistedLinkProperty("", "videos", RealmFieldType.LIST, "MessageVideoAttachment");
        builder.addPersistedLinkProperty("", "banners", RealmFieldType.LIST, "BannerAttachment");
        builder.addPersistedLinkProperty("", "profiles", RealmFieldType.LIST, "MessageProfileAttachment");
        builder.addPersistedLinkProperty("", "audios", RealmFieldType.LIST, "MessageAudioAttachment");
        builder.addPersistedLinkProperty("", "buttonItems", RealmFieldType.LIST, "ButtonItem");
        builder.addPersistedLinkProperty("", "pages", RealmFieldType.LIST, "Page");
        builder.addPersistedProperty("", "summaryMarkup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "local", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "failed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "redacted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isVoiceCallOrVoicemail", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "allowShowDelete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "deleteButtonTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "allowShowRestore", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "restoreButtonTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sequenceNumber", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

}
