/*
 * Parses one streamed JSON object into a new Message, then passes it to realm.n0 and returns that
 * call's result. It also exposes the Message schema description and simple class name.
 * createUsingJsonStream walks the object's names in whatever order they arrive. It sets string,
 * number and boolean fields directly through the realmSet$ accessors. For a nested object, and for
 * each element of an array, it hands the same reader to the matching proxy's
 * createUsingJsonStream. Names it does not recognise are skipped. Primitive fields reject JSON
 * null, while string, nested-object and list fields store null. The object must contain a "key"
 * name, or the method throws once the whole object has been read.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;
import com.zalrelin.messenger.conversation.messages.repository.BannerAttachment;
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem;
import com.zalrelin.messenger.conversation.messages.repository.Message;
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment;
import com.zalrelin.messenger.conversation.messages.repository.MessageImageAttachment;
import com.zalrelin.messenger.conversation.messages.repository.MessageProfileAttachment;
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment;
import com.zalrelin.messenger.conversation.messages.repository.Page;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;

/**
 * Extends Message and implements RealmObjectProxy; the static members shown here need no instance
 * of this class, and the parser builds a plain Message rather than a proxy.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy extends Message
    implements RealmObjectProxy, g5_2 {
    /**
     * Built once by createExpectedObjectSchemaInfo when the class is initialised; every call to
     * getExpectedObjectSchemaInfo returns this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * android.util.JsonReader was added in API level 11, so the annotation marks this method as
     * needing at least that level.
     */
    @TargetApi(11)
    public static Message createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain Message, so each realmSet$ call below writes to this in-memory object; nothing
        // reaches the realm until the final call to realm.n0.
        Message obj = new Message();
        // Consumes the opening brace; if the next token is not BEGIN_OBJECT the reader throws
        // before any field is touched.
        reader.beginObject();
        // Records only whether the name "key" appeared, not whether its value was non-null.
        boolean hasKey = false;
        // One pass per name/value pair, so field order in the JSON does not matter. A repeated
        // name is read again and its later value overwrites the earlier one; for a list this means
        // a fresh list replaces the old one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // Peeking first is required because nextString on a NULL token throws. In the null
                // branch, skipValue consumes the null so the reader moves to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$key(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$key(null);
                }
                // Set for both branches, so {"key": null} still passes the presence check after
                // the loop.
                hasKey = true;
            } else if (name.equals("threadItemId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$threadItemId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$threadItemId(null);
                }
            } else if (name.equals("threadId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$threadId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$threadId(null);
                }
            } else if (name.equals("index")) {
                // index is a primitive int and cannot hold null, so a JSON null is consumed and
                // then rejected. The throw leaves the reader inside the unfinished object and
                // discards the partly filled Message.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a value that is not
                    // exactly an int, such as 1.5 or 3000000000.
                    obj.realmSet$index(reader.nextInt());
                }
            } else if (name.equals("breaksChain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'breaksChain' to null.");
                } else {
                    obj.realmSet$breaksChain(reader.nextBoolean());
                }
            } else if (name.equals("visible")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
                } else {
                    obj.realmSet$visible(reader.nextBoolean());
                }
            } else if (name.equals("secureThread")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'secureThread' to null.");
                } else {
                    obj.realmSet$secureThread(reader.nextBoolean());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
                } else {
                    // createdAt is read as a long, so values beyond the int range such as
                    // 1700000000000 are accepted here, unlike index and sequenceNumber.
                    obj.realmSet$createdAt(reader.nextLong());
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$text(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$text(null);
                }
            } else if (name.equals("internalNote")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'internalNote' to null.");
                } else {
                    obj.realmSet$internalNote(reader.nextBoolean());
                }
            } else if (name.equals("event")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'event' to null.");
                } else {
                    obj.realmSet$event(reader.nextBoolean());
                }
            } else if (name.equals("callEvent")) {
                // Nested objects, unlike primitives, accept null and store it as null on the
                // Message.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$callEvent(null);
                } else {
                    // The call event proxy reads the entire nested object from the same reader, so
                    // when it returns the loop continues at the next name of this object. Its
                    // return value, not a new instance, is what gets stored.
                    obj.realmSet$callEvent(com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("videoCallEvent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$videoCallEvent(null);
                } else {
                    obj.realmSet$videoCallEvent(com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("activityEvent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$activityEvent(null);
                } else {
                    obj.realmSet$activityEvent(com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("actor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$actor(null);
                } else {
                    obj.realmSet$actor(com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("messageDirection")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$messageDirection(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$messageDirection(null);
                }
            } else if (name.equals("messageStyle")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$messageStyle(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$messageStyle(null);
                }
            } else if (name.equals("images")) {
                // List fields follow one pattern: null stores a null list, [] stores an empty
                // list, and an array of n objects stores n elements in array order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$images(null);
                } else {
                    // The empty RealmList is installed before the array is read, and items are
                    // appended through realmGet$images. For example, "images": [{...},{...}]
                    // yields two parser calls and a list of size 2.
                    obj.realmSet$images(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the image attachment proxy, which consumes
                        // exactly one array element; hasNext then decides whether another element
                        // follows.
                        MessageImageAttachment item = com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$images().add(item);
                    }
                    // Consumes the closing bracket so the outer loop resumes with the next name;
                    // without it the next nextName call would fail.
                    reader.endArray();
                }
            } else if (name.equals("videos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$videos(null);
                } else {
                    obj.realmSet$videos(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MessageVideoAttachment item = com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$videos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("banners")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$banners(null);
                } else {
                    obj.realmSet$banners(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BannerAttachment item = com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$banners().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("profiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$profiles(null);
                } else {
                    obj.realmSet$profiles(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MessageProfileAttachment item = com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$profiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("audios")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$audios(null);
                } else {
                    obj.realmSet$audios(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MessageAudioAttachment item = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$audios().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("buttonItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$buttonItems(null);
                } else {
                    // Button items use the same list pattern; the button item proxy parses each
                    // element in turn.
                    obj.realmSet$buttonItems(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ButtonItem item = com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$buttonItems().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("pages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$pages(null);
                } else {
                    // Pages use the same list pattern; each page object is parsed by the page
                    // proxy and appended in order.
                    obj.realmSet$pages(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Page item = com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$pages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("summaryMarkup")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$summaryMarkup(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$summaryMarkup(null);
                }
            } else if (name.equals("local")) {
                // The flags from here down are primitives like the earlier ones, so null is
                // consumed and then rejected rather than stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'local' to null.");
                } else {
                    obj.realmSet$local(reader.nextBoolean());
                }
            } else if (name.equals("failed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'failed' to null.");
                } else {
                    obj.realmSet$failed(reader.nextBoolean());
                }
            } else if (name.equals("redacted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'redacted' to null.");
                } else {
                    obj.realmSet$redacted(reader.nextBoolean());
                }
            } else if (name.equals("isVoiceCallOrVoicemail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isVoiceCallOrVoicemail' to null.");
                } else {
                    obj.realmSet$isVoiceCallOrVoicemail(reader.nextBoolean());
                }
            } else if (name.equals("allowShowDelete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowShowDelete' to null.");
                } else {
                    obj.realmSet$allowShowDelete(reader.nextBoolean());
                }
            } else if (name.equals("deleteButtonTitle")) {
                // Delete and restore button titles are nullable strings, while their allowShow
                // flags are primitives that reject null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$deleteButtonTitle(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$deleteButtonTitle(null);
                }
            } else if (name.equals("allowShowRestore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowShowRestore' to null.");
                } else {
                    obj.realmSet$allowShowRestore(reader.nextBoolean());
                }
            } else if (name.equals("restoreButtonTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$restoreButtonTitle(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$restoreButtonTitle(null);
                }
            } else if (name.equals("sequenceNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sequenceNumber' to null.");
                } else {
                    // sequenceNumber is read with nextInt, so the same whole-int limit as index
                    // applies.
                    obj.realmSet$sequenceNumber(reader.nextInt());
                }
            } else {
                // Unrecognised names are skipped along with their whole value, including nested
                // objects and arrays, so extra JSON fields do not stop the parse.
                reader.skipValue();
            }
        }
        // Reads the closing brace before the key check, so even when the check throws the reader
        // is already past this object.
        reader.endObject();
        // For example, {"index": 1, "text": "hi"} is read in full, hasKey stays false, and the
        // exception below is thrown instead of a Message being returned.
        if (!hasKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // The value returned is whatever realm.n0 yields for obj, not obj itself.
        return realm.n0(obj);
    }

    /**
     * Returns the single instance created during class initialisation; callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the fixed string "Message": the model's simple name without the package, independent
     * of this proxy class's long name.
     */
    public static String getSimpleClassName() {
        return "Message";
    }

}
