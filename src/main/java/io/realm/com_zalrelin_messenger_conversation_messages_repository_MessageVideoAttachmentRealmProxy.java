/*
 * Maps the MessageVideoAttachment model onto a Realm table of five string columns, keyed by
 * attachmentId. The schema from createExpectedObjectSchemaInfo and the column keys in
 * MessageVideoAttachmentColumnInfo are what every static write path and every accessor uses to
 * address columns. Objects reach the table along three routes: copy, copyOrUpdate and update
 * through an OsObjectBuilder; insert and insertOrUpdate through direct native row writes that
 * return row indexes; and the JSON readers, which end in those same creation calls.
 * createDetachedCopy goes the other way and builds unmanaged copies. A proxy instance keeps its
 * columnInfo and proxyState from realm$injectObjectContext, so it must be constructed while the
 * object context from BaseRealm.x is primed.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row-backed subclass of MessageVideoAttachment whose realmGet$/realmSet$ accessors read and write
 * the bound row instead of plain fields, and whose static methods move MessageVideoAttachment data
 * into and out of a Realm.
 */
@SuppressWarnings("all")
public class com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy extends MessageVideoAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxyInterface {

    /**
     * Holds the column key of each of the five persisted fields, looked up by name in the
     * "MessageVideoAttachment" object schema; super(5) matches those five columns.
     */
    static final class MessageVideoAttachmentColumnInfo extends ColumnInfo {

        /**
         * Each index field is passed as the column argument to row reads, writes and builder
         * calls, so a wrong value here sends data to another column.
         */
        long attachmentIdIndex;
        long titleIndex;
        long urlIndex;
        long thumbnailIndex;
        long mimeTypeIndex;

        MessageVideoAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MessageVideoAttachment");
            this.attachmentIdIndex = this.a("attachmentId", "attachmentId", objectSchemaInfo);
            this.titleIndex = this.a("title", "title", objectSchemaInfo);
            this.urlIndex = this.a("url", "url", objectSchemaInfo);
            this.thumbnailIndex = this.a("thumbnail", "thumbnail", objectSchemaInfo);
            this.mimeTypeIndex = this.a("mimeType", "mimeType", objectSchemaInfo);
        }

        /**
         * Copies all five column keys from src to dst; both arguments must be this subtype, or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final MessageVideoAttachmentColumnInfo srcInfo = (MessageVideoAttachmentColumnInfo) src;
            final MessageVideoAttachmentColumnInfo dstInfo = (MessageVideoAttachmentColumnInfo) dst;
            dstInfo.attachmentIdIndex = srcInfo.attachmentIdIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.thumbnailIndex = srcInfo.thumbnailIndex;
            dstInfo.mimeTypeIndex = srcInfo.mimeTypeIndex;
        }
    }

    /**
     * Set once by realm$injectObjectContext from the object context and used by every accessor to
     * pick its column.
     */
    private com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every accessor, hashCode and equals dereference
     * it, so they only work on an injected proxy.
     */
    private ProxyState<MessageVideoAttachment> proxyState;

    private final static String NO_ALIAS = "";

    /**
     * Built once when the class is initialised and shared by all callers of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be non-null when this line runs, and realm$injectObjectContext is
     * the only shown code that assigns it, from the context primed by callers such as
     * newProxyInstance and copyOrUpdate.
     */
    com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy() {
        proxyState.p();
    }

    /**
     * Writes a new row holding all five fields of object and returns a proxy bound to that row;
     * the cache maps each source object to its copy, so an object met twice yields one row.
     */
    public static MessageVideoAttachment copy(Realm realm, com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo columnInfo, MessageVideoAttachment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier copy before any table work, so a repeated object does
        // not create a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageVideoAttachment) cachedRealmObject;
        }

        Table table = realm.c1(MessageVideoAttachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.attachmentIdIndex, object.realmGet$attachmentId());
        builder.N0(columnInfo.titleIndex, object.realmGet$title());
        builder.N0(columnInfo.urlIndex, object.realmGet$url());
        builder.N0(columnInfo.thumbnailIndex, object.realmGet$thumbnail());
        builder.N0(columnInfo.mimeTypeIndex, object.realmGet$mimeType());

        // The builder is filled with all five columns, the key included, before the row is
        // produced, so the row is created with its key already set.
        Row row = builder.V0();
        com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The new proxy is cached only after it exists; if the builder call throws, nothing is
        // recorded for object.
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns object itself when it is already a live proxy of a Realm at the same path; otherwise
     * it either rewrites the matching existing row through update or creates a fresh row through
     * copy.
     */
    public static MessageVideoAttachment copyOrUpdate(Realm realm, com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo columnInfo, MessageVideoAttachment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut even if they belong to this Realm, so they fall
        // through to the copy or update path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().f() != null) {
                io.realm.BaseRealm otherRealm = objectProxy.realmGet$proxyState().f();
                // A proxy whose Realm has a different d value is rejected with
                // IllegalArgumentException before any write; this check runs ahead of the path
                // comparison.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same d and same path means object is already stored here, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // Checked after the shortcut so that an unmanaged object seen earlier in the same call
        // chain maps to the proxy already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageVideoAttachment) cachedRealmObject;
        }

        com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c1(MessageVideoAttachment.class);
            long pkColumnIndex = columnInfo.attachmentIdIndex;
            String value = object.realmGet$attachmentId();
            // A null key cannot be matched by value, so it takes the separate lookup; either
            // lookup yields -1 when no row holds the key.
            long rowIndex = value == null ? table.c(pkColumnIndex) : table.d(pkColumnIndex, value);
            // With no matching row there is nothing to update, so control falls through to copy
            // and a new row is created even though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be primed before the proxy constructor runs, and the
                    // finally block resets it even if construction throws.
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: update true and key "a1" present in the table leads to update on the existing
        // row; key "a1" absent, or update false, leads to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds an unmanaged MessageVideoAttachment holding the five field values of a managed
     * object, limited by maxDepth and sharing copies through cache.
     */
    public static MessageVideoAttachment createDetachedCopy(MessageVideoAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies the top object at depth 0, while a call at depth 1 returns
        // null; a null input also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MessageVideoAttachment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MessageVideoAttachment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as is.
            if (currentDepth >= cachedObject.a) {
                return (MessageVideoAttachment) cachedObject.b;
            }
            unmanagedObject = (MessageVideoAttachment) cachedObject.b;
            // The cached copy was made deeper than now, so it is reused but its recorded depth
            // drops to the current one and its fields are written again below.
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedObject.realmSet$attachmentId(realmObject.realmGet$attachmentId());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$thumbnail(realmObject.realmGet$thumbnail());
        unmanagedObject.realmSet$mimeType(realmObject.realmGet$mimeType());
        return unmanagedObject;
    }

    /**
     * Wraps row in a new proxy: the context is filled with realm, row and this class's column
     * info, the proxy is constructed, then the context is reset.
     */
    static com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // Must come before the constructor, because realm$injectObjectContext reads columnInfo and
        // the proxy state from this context.
        objectContext.g(realm, row, realm.A().e(MessageVideoAttachment.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy obj = new com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy();
        // Resets the context after construction so that a later proxy does not pick up this row.
        objectContext.a();
        return obj;
    }

    /**
     * Writes all five fields of newObject into the row behind realmObject and returns realmObject
     * itself, not a new proxy.
     */
    static MessageVideoAttachment update(Realm realm, com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo columnInfo, MessageVideoAttachment realmObject, MessageVideoAttachment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(MessageVideoAttachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.attachmentIdIndex, newObject.realmGet$attachmentId());
        builder.N0(columnInfo.titleIndex, newObject.realmGet$title());
        builder.N0(columnInfo.urlIndex, newObject.realmGet$url());
        builder.N0(columnInfo.thumbnailIndex, newObject.realmGet$thumbnail());
        builder.N0(columnInfo.mimeTypeIndex, newObject.realmGet$mimeType());
        // The key column is among the values given to the builder, so newObject must carry the
        // same attachmentId that located realmObject in copyOrUpdate.
        builder.W0();
        return realmObject;
    }

    public static com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo(osSchemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static String getSimpleClassName() {
        return "MessageVideoAttachment";
    }

    /**
     * Turns a JSONObject into a managed object: with update true it first tries to reuse the row
     * keyed by "attachmentId", otherwise it creates one, then applies whichever of the other four
     * keys are present.
     */
    public static MessageVideoAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy obj = null;
        // Fields missing from json are left unchanged on a reused row, while keys present with
        // JSON null clear the column.
        if (update) {
            Table table = realm.c1(MessageVideoAttachment.class);
            long pkColumnIndex = ((MessageVideoAttachmentColumnInfo) realm.A().e(MessageVideoAttachment.class)).attachmentIdIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so with update true a missing
            // "attachmentId" looks up the null-key row; if one exists it is reused and no
            // missing-key error is thrown.
            if (json.isNull("attachmentId")) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("attachmentId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(MessageVideoAttachment.class), false, Collections.<String> emptyList());
                    obj = new com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; from here a new row is created and the
        // key must be present.
        if (obj == null) {
            // An explicit JSON null still counts as present here and leads to a row with a null
            // key.
            if (!json.has("attachmentId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'attachmentId'.");
            }
            // The key is passed at creation time because realmSet$attachmentId refuses to change
            // it afterwards.
            obj = json.isNull("attachmentId") ? (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy) realm.G0(MessageVideoAttachment.class, null, true, excludeFields) : (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy) realm.G0(MessageVideoAttachment.class, json.getString("attachmentId"), true, excludeFields);
        }
        // Each optional field is touched only if its key exists: a JSON null stores null, any
        // other value is read with getString.
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.realmSet$url(null);
            } else {
                obj.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                obj.realmSet$thumbnail(null);
            } else {
                obj.realmSet$thumbnail((String) json.getString("thumbnail"));
            }
        }
        if (json.has("mimeType")) {
            if (json.isNull("mimeType")) {
                obj.realmSet$mimeType(null);
            } else {
                obj.realmSet$mimeType((String) json.getString("mimeType"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged MessageVideoAttachment, then hands it to realm.n0;
     * the whole object is read before the key check.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MessageVideoAttachment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MessageVideoAttachment obj = new MessageVideoAttachment();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("attachmentId")) {
                // A JSON null token must still be consumed with skipValue, or the reader would
                // stay on it and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$attachmentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$attachmentId(null);
                }
                // Set for null as well as string values, so {"attachmentId": null} passes the key
                // check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$title(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$url(null);
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$thumbnail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$thumbnail(null);
                }
            } else if (name.equals("mimeType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mimeType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mimeType(null);
                }
            } else {
                // Unknown names are skipped along with their values, nested objects included, so
                // extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Thrown only after endObject, so the reader has already moved past this object when the
        // error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'attachmentId'.");
        }
        return realm.n0(obj);
    }

    /**
     * Writes object into the table through native calls and returns its row index; fields that are
     * null on object leave the row's existing values untouched.
     */
    public static long insert(Realm realm, MessageVideoAttachment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A live, non-frozen proxy from a Realm at the same path is not rewritten; its own row
            // index is returned and nothing is added to cache.
            if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(MessageVideoAttachment.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo columnInfo = (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo) realm.A().e(MessageVideoAttachment.class);
        long pkColumnIndex = columnInfo.attachmentIdIndex;
        String primaryKeyValue = object.realmGet$attachmentId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row holds this key yet, so a row is created with the key set; an existing
        // row is instead passed to Table.G with the key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // Recorded before the field writes, mapping object to its row index for callers that
        // resolve references through cache.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        // Only non-null values are written; a null title keeps whatever the row already held.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$thumbnail = object.realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
        }
        String realmGet$mimeType = object.realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
        }
        return rowIndex;
    }

    /**
     * Same lookup as insert, but an existing row is simply reused and every field is written, null
     * values included, so the row ends up mirroring object exactly.
     */
    public static long insertOrUpdate(Realm realm, MessageVideoAttachment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(MessageVideoAttachment.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo columnInfo = (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo) realm.A().e(MessageVideoAttachment.class);
        long pkColumnIndex = columnInfo.attachmentIdIndex;
        String primaryKeyValue = object.realmGet$attachmentId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, a matching row goes straight to the field writes with no further call on
        // the key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$thumbnail = object.realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
        }
        String realmGet$mimeType = object.realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table pointer and column info are read once, then each object gets
     * the same find-or-create and non-null field writes; an empty iterator writes nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(MessageVideoAttachment.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo columnInfo = (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo) realm.A().e(MessageVideoAttachment.class);
        long pkColumnIndex = columnInfo.attachmentIdIndex;
        MessageVideoAttachment object = null;
        while (objects.hasNext()) {
            // Every element must be a MessageVideoAttachment, or this cast throws
            // ClassCastException partway through the batch, after earlier rows are written.
            object = (MessageVideoAttachment) objects.next();
            // Objects already in cache, such as duplicates earlier in the same iterator, are
            // skipped, so each object is written at most once per cache.
            if (cache.containsKey(object)) {
                continue;
            }
            // A live proxy of the same Realm path is only recorded with its row index and not
            // written again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().g().V());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$attachmentId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.G(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            }
            String realmGet$thumbnail = object.realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
            }
            String realmGet$mimeType = object.realmGet$mimeType();
            if (realmGet$mimeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate: same skipping rules as the batch insert, but each row reuses a
     * matching key and takes every field, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(MessageVideoAttachment.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo columnInfo = (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo) realm.A().e(MessageVideoAttachment.class);
        long pkColumnIndex = columnInfo.attachmentIdIndex;
        MessageVideoAttachment object = null;
        while (objects.hasNext()) {
            object = (MessageVideoAttachment) objects.next();
            // The cache check comes before the proxy check, so an object already mapped keeps its
            // first row index.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().g().V());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$attachmentId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            String realmGet$thumbnail = object.realmGet$thumbnail();
            if (realmGet$thumbnail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
            }
            String realmGet$mimeType = object.realmGet$mimeType();
            if (realmGet$mimeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Binds this proxy to the row and column info held in the object context; it runs its body
     * only once per instance.
     */
    @Override
    public void realm$injectObjectContext() {
        // Once proxyState exists, later calls return at once, so a proxy never switches rows.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // Read from the context, so the context must have been filled with this class's column
        // info before the call.
        this.columnInfo = (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<MessageVideoAttachment>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }
    /**
     * Every getter calls proxyState.f().f() before reading the row, so the state behind f() is
     * consulted before any column is touched.
     */
    @Override
    public String realmGet$attachmentId() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.attachmentIdIndex);
    }
    /**
     * The key cannot be rewritten: when proxyState.i() is true the call does nothing, and
     * otherwise it always throws, even for null or for the current value.
     */
    @Override
    public void realmSet$attachmentId(String value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field \'attachmentId\' cannot be changed after object was created.");
    }
    @Override
    public String realmGet$title() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.titleIndex);
    }
    /**
     * Two write routes: when proxyState.i() is true the value goes through the row's table, and
     * only if proxyState.d() also holds; otherwise it is written straight to the row after the f()
     * check.
     */
    @Override
    public void realmSet$title(String value) {
        // With i() true and d() false the new value is dropped without error.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.titleIndex, row.V(), true);
                return;
            }
            row.g().E(columnInfo.titleIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        // A null value clears the column through q instead of storing a string; the other branch
        // stores value.
        if (value == null) {
            proxyState.g().q(columnInfo.titleIndex);
            return;
        }
        proxyState.g().c(columnInfo.titleIndex, value);
    }
    @Override
    public String realmGet$url() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.urlIndex);
    }
    /**
     * Same routes and null handling as realmSet$title, applied to the url column.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.urlIndex, row.V(), true);
                return;
            }
            row.g().E(columnInfo.urlIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.urlIndex);
            return;
        }
        proxyState.g().c(columnInfo.urlIndex, value);
    }
    @Override
    public String realmGet$thumbnail() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.thumbnailIndex);
    }
    /**
     * Same routes and null handling as realmSet$title, applied to the thumbnail column.
     */
    @Override
    public void realmSet$thumbnail(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.thumbnailIndex, row.V(), true);
                return;
            }
            row.g().E(columnInfo.thumbnailIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.thumbnailIndex);
            return;
        }
        proxyState.g().c(columnInfo.thumbnailIndex, value);
    }
    @Override
    public String realmGet$mimeType() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.mimeTypeIndex);
    }
    /**
     * Same routes and null handling as realmSet$title, applied to the mimeType column.
     */
    @Override
    public void realmSet$mimeType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.mimeTypeIndex, row.V(), true);
                return;
            }
            row.g().E(columnInfo.mimeTypeIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.mimeTypeIndex);
            return;
        }
        proxyState.g().c(columnInfo.mimeTypeIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
    /**
     * Builds the expected schema with five STRING properties; the 5 passed to the builder matches
     * the five b calls that follow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MessageVideoAttachment", false, 5, 0);
        // attachmentId is the only property whose first boolean flag is true; the other four pass
        // false for all three flags.
        builder.b("", "attachmentId", RealmFieldType.STRING, true, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "thumbnail", RealmFieldType.STRING, false, false, false);
        builder.b("", "mimeType", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid, so the row is never read in
     * that case.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: MessageVideoAttachment =
        // proxy[{attachmentId:a1},{title:null},{url:u},{thumbnail:null},{mimeType:video/mp4}],
        // with null fields printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("MessageVideoAttachment = proxy[");
        stringBuilder.append("{attachmentId:");
        stringBuilder.append(realmGet$attachmentId() != null ? realmGet$attachmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        stringBuilder.append(realmGet$thumbnail() != null ? realmGet$thumbnail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mimeType:");
        stringBuilder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the row index, the same three things equals
     * compares, so equal proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        // Example: each step multiplies by 31, so with path hash P, table hash T and row 7 the
        // result is (527 + P) * 961 + T * 31 + 7, computed with int overflow.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int: for row index 4294967299 (2^32 + 3), XOR with the high word
        // 1 gives 2^32 + 2, and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class, have the same Realm path, match on
     * K(), share a version ID and point at the same table and row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy aMessageVideoAttachment = (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aMessageVideoAttachment.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        // Equal paths are not enough: proxies whose Realms hold different version IDs compare
        // unequal even for the same row.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aMessageVideoAttachment.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after every Realm and table check has passed.
        if (proxyState.g().V() != aMessageVideoAttachment.proxyState.g().V()) return false;

        return true;
    }
}
