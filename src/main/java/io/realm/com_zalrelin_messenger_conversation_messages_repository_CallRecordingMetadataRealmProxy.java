/*
 * Maps a record with a nullable string title and a nullable long timestamp onto rows of the Realm
 * table "CallRecordingMetadata", reading and writing each field through a ProxyState and two
 * column keys held in the nested column-info type. newProxyInstance hands the realm, row and
 * column info to the thread-local context BaseRealm.x before building a proxy, and
 * realm$injectObjectContext reads them back from there, so a proxy only works when created through
 * that path. Static helpers build the expected schema, fill objects from JSON objects or streams,
 * copy unmanaged instances into a Realm, insert rows directly through native table calls, and make
 * depth-limited detached copies. Equality and hashing use the Realm path, table name and row key
 * rather than field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata;

import io.realm.ColumnInfo;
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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for the model object {@link com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata}
 * to add Realm characteristics to the object.
 */
@SuppressWarnings("all")
public class com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy extends com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface {

    /**
     * Holds the column keys for the two persisted fields, resolved by name from the
     * "CallRecordingMetadata" entry of the schema passed to the constructor.
     */
    static final class CallRecordingMetadataColumnInfo extends ColumnInfo {
        long titleIndex;
        long recordingStartedTimestampIndex;

        CallRecordingMetadataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 passed here must match the number of addColumnDetails calls below and the
            // field count given to the schema builder in createExpectedObjectSchemaInfo; adding a
            // field means changing all three.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CallRecordingMetadata");
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.recordingStartedTimestampIndex = addColumnDetails("recordingStartedTimestamp", "recordingStartedTimestamp", objectSchemaInfo);
        }

        /**
         * Copies both column keys from src to dst; both arguments are cast to this type, so
         * passing any other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final CallRecordingMetadataColumnInfo src1 = (CallRecordingMetadataColumnInfo) src;
            final CallRecordingMetadataColumnInfo dst1 = (CallRecordingMetadataColumnInfo) dst;
            dst1.titleIndex = src1.titleIndex;
            dst1.recordingStartedTimestampIndex = src1.recordingStartedTimestampIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by every getExpectedObjectSchemaInfo
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor below
     * dereferences them.
     */
    private CallRecordingMetadataColumnInfo columnInfo;
    private ProxyState<com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata> proxyState;

    /**
     * proxyState must already be non-null when this body runs, because it is dereferenced here;
     * realm$injectObjectContext is the shown method that assigns it, so a proxy built without
     * going through newProxyInstance fails with NullPointerException.
     */
    com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes repeated calls harmless: the first injected state is kept and
        // later contents of the thread-local context are ignored.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever newProxyInstance stored in the thread-local context just before
        // construction; the result of c() is cast to this class's column info, so a context
        // prepared for another model type would throw ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        this.columnInfo = (CallRecordingMetadataColumnInfo) context.c();

        this.proxyState = new ProxyState<com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$title() {
        // The same proxyState.f().f() call runs before every read or write on the non-i() path
        // below, so getters and setters share whatever precondition it enforces.
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Two write paths exist: when proxyState.i() is true the value goes through the row's
        // table with the row key V(), and the write is dropped entirely if d() is false; otherwise
        // it goes straight to the row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Null and non-null titles take separate calls in both branches, so a null argument
            // reaches storage as null rather than being passed to the string setter.
            if (value == null) {
                row.g().D(columnInfo.titleIndex, row.V(), true);
                return;
            }
            row.g().E(columnInfo.titleIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.titleIndex);
            return;
        }
        proxyState.g().c(columnInfo.titleIndex, value);
    }

    @Override
    public Long realmGet$recordingStartedTimestamp() {
        proxyState.f().f();
        // The null check runs before the numeric read so that an unset timestamp comes back as
        // null instead of being boxed from a primitive.
        if (proxyState.g().l(columnInfo.recordingStartedTimestampIndex)) {
            return null;
        }
        return (long) proxyState.g().F(columnInfo.recordingStartedTimestampIndex);
    }

    @Override
    public void realmSet$recordingStartedTimestamp(Long value) {
        // Mirrors realmSet$title: the i()/d() gate first, then separate null and value writes,
        // using the integer setter C or k for a non-null Long.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.recordingStartedTimestampIndex, row.V(), true);
                return;
            }
            row.g().C(columnInfo.recordingStartedTimestampIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.recordingStartedTimestampIndex);
            return;
        }
        proxyState.g().k(columnInfo.recordingStartedTimestampIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class name and two fields, title as STRING and recordingStartedTimestamp as
        // INTEGER; the field count 2 here must agree with the two builder.b calls that follow.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CallRecordingMetadata", false, 2, 0);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "recordingStartedTimestamp", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CallRecordingMetadataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CallRecordingMetadataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CallRecordingMetadata";
    }

    @SuppressWarnings("cast")
    public static com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created in the realm first and its fields are set afterwards, so a
        // JSONException thrown partway leaves an object with only the earlier fields filled.
        final com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata obj = realm.I0(CallRecordingMetadata.class, true, Collections.<String>emptyList());
        // A key that is absent leaves the field as created, a key holding JSON null sets null, and
        // any other value goes through getString or getLong; for example {"title":null} clears the
        // title and leaves the timestamp untouched, while a non-numeric timestamp makes getLong
        // throw JSONException.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) obj).realmSet$title((java.lang.String) json.getString("title"));
            }
        }
        if (json.has("recordingStartedTimestamp")) {
            if (json.isNull("recordingStartedTimestamp")) {
                ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) obj).realmSet$recordingStartedTimestamp(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) obj).realmSet$recordingStartedTimestamp((long) json.getLong("recordingStartedTimestamp"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject variant, fields are collected on a plain unmanaged instance and
        // only handed to realm.m0 once the whole object has been read.
        final com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata obj = new com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                // A JSON null still has to be consumed with skipValue, otherwise the next nextName
                // call would hit the pending null token instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) obj).realmSet$title((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) obj).realmSet$title(null);
                }
            } else if (name.equals("recordingStartedTimestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) obj).realmSet$recordingStartedTimestamp((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) obj).realmSet$recordingStartedTimestamp(null);
                }
            } else {
                // Unknown names are skipped together with their values, so
                // {"title":"Call","extra":5,"recordingStartedTimestamp":null} yields title "Call"
                // and a null timestamp.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.m0(obj);
    }

    static com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The context must be loaded before the constructor runs, because construction is what
        // triggers realm$injectObjectContext to read realm, row and column info from it; a() is
        // called only after the proxy exists.
        objectContext.g(realm, row, realm.A().e(com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata.class), false, Collections.<String>emptyList());
        com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy obj = new com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy();
        objectContext.a();
        return obj;
    }

    public static com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata copyOrUpdate(Realm realm, CallRecordingMetadataColumnInfo columnInfo, com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones; an unfrozen proxy
        // attached to a Realm is compared on the field d and on path before any copy happens.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // A proxy whose Realm has a different d is rejected outright rather than copied.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned as is, with no
                // new row created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The cache maps source objects to their managed copies within one copy operation, so an
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata copy(Realm realm, CallRecordingMetadataColumnInfo columnInfo, com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy is public and may be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata) cachedRealmObject;
        }

        Table table = realm.c1(com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) newObject).realmGet$title());
        // Only plain fields are added because this model has no object or list references; both
        // values, including nulls, are staged in the builder before the row is created.
        builder.E0(columnInfo.recordingStartedTimestampIndex, ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) newObject).realmGet$recordingStartedTimestamp());

        // Create the underlying object and cache it.
        com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unfrozen proxy already managed by a Realm at this path is not written again; its
            // existing row key V() is returned instead.
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(CallRecordingMetadata.class);
        long tableNativePtr = table.getNativePtr();
        CallRecordingMetadataColumnInfo columnInfo = (CallRecordingMetadataColumnInfo) realm.A().e(CallRecordingMetadata.class);
        // A new row is created for every object that reaches this point, and the row key is cached
        // before the fields are written so other inserts in the same pass can resolve this object.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) object).realmGet$title();
        // Null fields are not written at all, so the new row keeps whatever the column holds for a
        // freshly created row.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        Number realmGet$recordingStartedTimestamp = ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) object).realmGet$recordingStartedTimestamp();
        if (realmGet$recordingStartedTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingStartedTimestampIndex, rowIndex, realmGet$recordingStartedTimestamp.longValue(), false);
        }
        // The returned value is the key of the new row, the same value that was stored in the
        // cache.
        return rowIndex;
    }

    /**
     * Works like insert except that null fields are written explicitly with nativeSetNull; no
     * lookup of an existing row happens here, so an unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(CallRecordingMetadata.class);
        long tableNativePtr = table.getNativePtr();
        CallRecordingMetadataColumnInfo columnInfo = (CallRecordingMetadataColumnInfo) realm.A().e(CallRecordingMetadata.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            // The else branch writes null explicitly, which is the only difference in how fields
            // are written compared with insert.
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        Number realmGet$recordingStartedTimestamp = ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) object).realmGet$recordingStartedTimestamp();
        if (realmGet$recordingStartedTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingStartedTimestampIndex, rowIndex, realmGet$recordingStartedTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recordingStartedTimestampIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, its native pointer and the column info are resolved once and reused for every
        // object in the iterator.
        Table table = realm.c1(CallRecordingMetadata.class);
        long tableNativePtr = table.getNativePtr();
        CallRecordingMetadataColumnInfo columnInfo = (CallRecordingMetadataColumnInfo) realm.A().e(CallRecordingMetadata.class);
        com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata object = null;
        while (objects.hasNext()) {
            object = (com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata) objects.next();
            // Objects already in the cache are skipped, so an iterator that yields the same
            // instance twice produces one row; for three items A, B, A only two rows are created.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // An already managed object is recorded with its existing row key so later
                        // lookups in the cache resolve to it, and no row is written for it.
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) object).realmGet$title();
                // As in the single-object insert, null fields are left unwritten on the new row.
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                Number realmGet$recordingStartedTimestamp = ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) object).realmGet$recordingStartedTimestamp();
                if (realmGet$recordingStartedTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.recordingStartedTimestampIndex, rowIndex, realmGet$recordingStartedTimestamp.longValue(), false);
                }
            }
        }
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Same loop as the bulk insert, including the cache-based duplicate skip, but nulls are
        // written explicitly as in the single-object insertOrUpdate.
        Table table = realm.c1(CallRecordingMetadata.class);
        long tableNativePtr = table.getNativePtr();
        CallRecordingMetadataColumnInfo columnInfo = (CallRecordingMetadataColumnInfo) realm.A().e(CallRecordingMetadata.class);
        com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata object = null;
        while (objects.hasNext()) {
            object = (com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                // Each uncached, unmanaged object gets a fresh row whose key is cached before its
                // fields are written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                Number realmGet$recordingStartedTimestamp = ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) object).realmGet$recordingStartedTimestamp();
                if (realmGet$recordingStartedTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.recordingStartedTimestampIndex, rowIndex, realmGet$recordingStartedTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recordingStartedTimestampIndex, rowIndex, false);
                }
            }
        }
    }

    public static com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata createDetachedCopy(com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when the depth limit is passed or the input is null; for example
        // currentDepth 3 with maxDepth 2 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache lets one managed object map to a single detached copy across a whole
        // traversal.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata();
            // A first visit stores the new copy together with currentDepth before its fields are
            // filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // When currentDepth is at least the cached entry's a, the cached copy b is
                // returned without refilling its fields.
                return (com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata) cachedObject.b;
            } else {
                unmanagedObject = (com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata) cachedObject.b;
                // When the object is met again at a smaller depth, a is lowered to currentDepth
                // and the same copy's fields are filled again; for example an entry cached with
                // a=2 and now reached at depth 1 gets a=1.
                cachedObject.a = currentDepth;
            }
        }
        // realmObject is cast to RealmObjectProxy here, so passing an unmanaged instance throws
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) unmanagedObject).realmSet$title(((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) realmObject).realmGet$title());
        ((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) unmanagedObject).realmSet$recordingStartedTimestamp(((com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxyInterface) realmObject).realmGet$recordingStartedTimestamp());
        // The returned copy is a plain instance that holds the two values read at the time of the
        // call.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that RealmObject.isValid rejects is not read at all, which avoids calling the
        // getters on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as CallRecordingMetadata =
        // proxy[{title:Call},{recordingStartedTimestamp:null}], where a null field prints as the
        // word null.
        StringBuilder stringBuilder = new StringBuilder("CallRecordingMetadata = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordingStartedTimestamp:");
        stringBuilder.append(realmGet$recordingStartedTimestamp() != null ? realmGet$recordingStartedTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        // If both point to the same address, they are the same object.
        if (this == o) return true;

        // checks if the other object is of the same type.
        if (o == null || getClass() != o.getClass()) return false;

        // Checks if the other object is backed by the same Realm.
        com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy aCallRecordingMetadata = (com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy)o;

        // Two proxies are equal only when Realm path, K() result, version ID, table name and row
        // key all match; field values are not compared, so two rows with the same title and
        // timestamp are still unequal.
        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aCallRecordingMetadata.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as a match and one null path as a
        // mismatch.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        // Objects of the same row read at different versions of the Realm compare unequal.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aCallRecordingMetadata.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path, version and table agree, the row keys decide equality.
        return proxyState.g().V() == aCallRecordingMetadata.proxyState.g().V();
    }

    @Override
    public int hashCode() {
        // Hashes only path, table name and row key, a subset of what equals compares, so objects
        // that equals accepts always hash the same.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        // Standard 17/31 combination; a null path or table name contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XOR-ing its high and low halves; a row key of 5
        // contributes 5, and a key of 1L << 32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
