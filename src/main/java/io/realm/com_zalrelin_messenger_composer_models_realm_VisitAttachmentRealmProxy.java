/*
 * Stores VisitAttachment objects as rows of a Realm table with six string columns, keyed by uuid.
 * The nested column-info class resolves each column's index, and the instance getters and setters
 * read and write the bound row through proxyState. The static methods build objects from JSON,
 * copy or update plain objects into a Realm, bulk-insert them, and make detached copies. Each
 * instance's columnInfo and proxyState are set only in realm$injectObjectContext, which takes them
 * from the context object held in BaseRealm.x; newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject call g(...) on that context, construct a proxy, then call a().
 * Cache maps passed in by the caller stop one source object from being handled twice in a single
 * operation. equals and hashCode depend on where the row lives (Realm path, table name, row
 * index), not on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.VisitAttachment;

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

public class com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy extends VisitAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface {

    /**
     * Holds the resolved column index of every VisitAttachment field, so each getter, setter and
     * static writer can address a column by number instead of by name.
     */
    static final class VisitAttachmentColumnInfo extends ColumnInfo {
        /**
         * One index per field, assigned in the constructor from the field name; every row read or
         * write in this file passes one of these six values.
         */
        long uuidIndex;
        long draftUuidIndex;
        long titleIndex;
        long visitIdIndex;
        long urlIndex;
        long attachmentIdIndex;

        VisitAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 must equal the number of indexes assigned below and the count given to the
            // schema builder in createExpectedObjectSchemaInfo; adding a field means changing both
            // counts, this constructor and b.
            super(6);
            // Looks up the schema by the same name that getSimpleClassName returns and that
            // createExpectedObjectSchemaInfo registers; the three literals have to stay identical.
            OsObjectSchemaInfo info = schemaInfo.b("VisitAttachment");
            this.uuidIndex = a("uuid", "uuid", info);
            this.draftUuidIndex = a("draftUuid", "draftUuid", info);
            this.titleIndex = a("title", "title", info);
            this.visitIdIndex = a("visitId", "visitId", info);
            this.urlIndex = a("url", "url", info);
            this.attachmentIdIndex = a("attachmentId", "attachmentId", info);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VisitAttachmentColumnInfo src = (VisitAttachmentColumnInfo) rawSrc;
            final VisitAttachmentColumnInfo dst = (VisitAttachmentColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.draftUuidIndex = src.draftUuidIndex;
            dst.titleIndex = src.titleIndex;
            dst.visitIdIndex = src.visitIdIndex;
            dst.urlIndex = src.urlIndex;
            dst.attachmentIdIndex = src.attachmentIdIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialized, and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every getter, setter, equals and
     * hashCode dereferences proxyState, so none of them work on an instance that skipped that
     * step.
     */
    private VisitAttachmentColumnInfo columnInfo;
    private ProxyState<VisitAttachment> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run on this instance by the time this body executes, or the call throws
     * NullPointerException.
     */
    com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The column info arrives untyped from the context and is cast; a context prepared for
        // another model class would fail here with ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        this.columnInfo = (VisitAttachmentColumnInfo) context.c();
        // The new ProxyState gets four values from the same context object, so they all describe
        // the single row set up by whoever called g(...) on that context.
        this.proxyState = new ProxyState<VisitAttachment>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.uuidIndex);
    }

    /**
     * The uuid column is the key used for every row lookup in this class, so this setter never
     * writes. When proxyState.i() is true it returns silently; otherwise it runs
     * proxyState.f().f() and then always throws RealmException.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$draftUuid() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.draftUuidIndex);
    }

    /**
     * There are two write paths. When proxyState.i() is true, the value goes through the row's
     * table with the row index from row.V() and a trailing true, and nothing is written if
     * proxyState.d() is false. Otherwise the row is written directly. In both paths null is
     * accepted and stored as null.
     */
    public void realmSet$draftUuid(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Null gets its own call (D on the table path, q on the direct path) instead of being
            // passed into the string write.
            if (value == null) {
                row.g().D(columnInfo.draftUuidIndex, row.V(), true);
                return;
            }
            row.g().E(columnInfo.draftUuidIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.draftUuidIndex);
            return;
        }
        proxyState.g().c(columnInfo.draftUuidIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.titleIndex);
    }

    /**
     * Same two paths as realmSet$draftUuid, but null is rejected with IllegalArgumentException.
     * When proxyState.i() is true and proxyState.d() is false, the method returns before the null
     * check, so null is silently ignored there rather than rejected.
     */
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.g().E(columnInfo.titleIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.g().c(columnInfo.titleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$visitId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.visitIdIndex);
    }

    /**
     * Same rules as realmSet$title: visitId cannot be null, and null is rejected only once the d()
     * check has passed on the first path.
     */
    public void realmSet$visitId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visitId' to null.");
            }
            row.g().E(columnInfo.visitIdIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'visitId' to null.");
        }
        proxyState.g().c(columnInfo.visitIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.urlIndex);
    }

    /**
     * Same two paths as realmSet$draftUuid; url is nullable, so null is written as null rather
     * than rejected.
     */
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

    @SuppressWarnings("cast")
    public String realmGet$attachmentId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.attachmentIdIndex);
    }

    /**
     * Same pattern as realmSet$url; attachmentId accepts null on both paths.
     */
    public void realmSet$attachmentId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.attachmentIdIndex, row.V(), true);
                return;
            }
            row.g().E(columnInfo.attachmentIdIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.attachmentIdIndex);
            return;
        }
        proxyState.g().c(columnInfo.attachmentIdIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the six string columns for the VisitAttachment class. The first boolean is true
        // only for uuid, the column used as pkColumnIndex by every lookup below. The last boolean
        // is true for uuid, title and visitId and false for the other three, which matches the
        // setters: title and visitId reject null while draftUuid, url and attachmentId accept it.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "VisitAttachment", false, 6, 0);
        builder.b("", "uuid", RealmFieldType.STRING, true, false, true);
        builder.b("", "draftUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, true);
        builder.b("", "visitId", RealmFieldType.STRING, false, false, true);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "attachmentId", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column info on every call, resolving the indexes against whatever schema is
     * passed in.
     */
    public static VisitAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VisitAttachmentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "VisitAttachment";
    }

    /**
     * Resolves the target object in two stages and then applies each field that the JSON contains.
     * With update true it first looks for an existing row by uuid; if none is found, or update is
     * false, it creates a new object through realm.G0 using the JSON uuid. The field setters run
     * on the resulting proxy.
     */
    public static VisitAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        VisitAttachment obj = null;
        if (update) {
            Table table = realm.c1(VisitAttachment.class);
            VisitAttachmentColumnInfo columnInfo = (VisitAttachmentColumnInfo) realm.A().e(VisitAttachment.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = -1;
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either case skips the lookup and leaves rowIndex at -1.
            if (!json.isNull("uuid")) {
                rowIndex = table.d(pkColumnIndex, json.getString("uuid"));
            }
            // A found row is wrapped in a new proxy between g(...) and a() on the shared context;
            // the finally block makes sure a() still runs if construction throws.
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(VisitAttachment.class), false, excludeFields);
                    obj = new com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. Examples: {"uuid":"u1"} creates with key
        // "u1", {"uuid":null} creates with a null key, and {} throws IllegalArgumentException,
        // even when update is true, because the lookup above found nothing.
        if (obj == null) {
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy) realm.G0(VisitAttachment.class, null, true, excludeFields);
                } else {
                    obj = (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy) realm.G0(VisitAttachment.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        final com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface objProxy = (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface) obj;
        // Only keys present in the JSON are written, so on an update, absent keys keep the row's
        // current values. A key set to JSON null passes null to the setter, which throws
        // IllegalArgumentException for title and visitId. Keys not listed here are never read.
        if (json.has("draftUuid")) {
            if (json.isNull("draftUuid")) {
                objProxy.realmSet$draftUuid(null);
            } else {
                objProxy.realmSet$draftUuid((String) json.getString("draftUuid"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("visitId")) {
            if (json.isNull("visitId")) {
                objProxy.realmSet$visitId(null);
            } else {
                objProxy.realmSet$visitId((String) json.getString("visitId"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("attachmentId")) {
            if (json.isNull("attachmentId")) {
                objProxy.realmSet$attachmentId(null);
            } else {
                objProxy.realmSet$attachmentId((String) json.getString("attachmentId"));
            }
        }
        return (VisitAttachment) obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static VisitAttachment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VisitAttachment obj = new VisitAttachment();
        final com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface objProxy = (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // Android's JsonReader.nextString also accepts a number token and returns its
                // text; any other non-null token, such as an object or array, makes it throw
                // IllegalStateException.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    // A JSON null has to be consumed with skipValue before the next nextName call;
                    // otherwise the reader would still be positioned on the null value.
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                // The flag is set even when the value was null, so {"uuid":null} passes the check
                // after the loop and only a missing uuid key is rejected.
                jsonHasPrimaryKey = true;
            } else if (name.equals("draftUuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$draftUuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$draftUuid(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("visitId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$visitId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$visitId(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("attachmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachmentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachmentId(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the stream do no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the whole object is consumed before the exception is
        // thrown for a missing uuid.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        return realm.n0(obj);
    }

    /**
     * Returns a managed VisitAttachment for object. A live proxy that already belongs to a Realm
     * with the same path is returned unchanged; otherwise, when update is true and a row with the
     * same uuid exists, that row is overwritten through update; in every other case a new row is
     * made through copy.
     */
    public static VisitAttachment copyOrUpdate(Realm realm, VisitAttachmentColumnInfo columnInfo, VisitAttachment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // If the proxy's Realm has a different d value from the target Realm, the method
                // throws instead of copying.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // When the paths differ, the method does not return here; it falls through and the
                // object is copied into the target Realm like any other input. Frozen objects skip
                // this whole block and are always copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The cache holds sources already handled in this operation, so an object reached twice
        // yields the same managed result and is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VisitAttachment) cachedRealmObject;
        }

        VisitAttachment realmObject = null;
        boolean canUpdate = update;
        // Looks up the existing row by the source's uuid. When update is true and no row is found,
        // canUpdate becomes false and the path falls back to copy.
        if (canUpdate) {
            Table table = realm.c1(VisitAttachment.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            String value = ((com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface) object).realmGet$uuid();
            long rowIndex = table.d(pkColumnIndex, value);
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy();
                    // The wrapping proxy is cached before update runs, so the same source seen
                    // again during this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // copy still receives the caller's original update flag, not canUpdate.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all six field values of newObject, wraps it with newProxyInstance,
     * and caches the result keyed by the source object.
     */
    public static VisitAttachment copy(Realm realm, VisitAttachmentColumnInfo columnInfo, VisitAttachment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VisitAttachment) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.c1(VisitAttachment.class), flags);

        com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface realmObjectSource = (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface) newObject;

        // All six values are handed to the builder, nulls included; the builder call V0 then
        // produces the row that newProxyInstance wraps.
        builder.N0(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.N0(columnInfo.draftUuidIndex, realmObjectSource.realmGet$draftUuid());
        builder.N0(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.N0(columnInfo.visitIdIndex, realmObjectSource.realmGet$visitId());
        builder.N0(columnInfo.urlIndex, realmObjectSource.realmGet$url());
        builder.N0(columnInfo.attachmentIdIndex, realmObjectSource.realmGet$attachmentId());

        com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
        // The source object, not the copy, is the cache key, so later lookups for the same plain
        // object return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without building a proxy and returns its row
     * index. A live proxy already in a Realm with the same path returns its own row index and
     * nothing is written.
     */
    public static long insert(Realm realm, VisitAttachment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(VisitAttachment.class);
        long tableNativePtr = table.getNativePtr();
        VisitAttachmentColumnInfo columnInfo = (VisitAttachmentColumnInfo) realm.A().e(VisitAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = object.realmGet$uuid();
        long rowIndex = -1;
        // A null uuid skips the search, so rowIndex stays -1 and the row is created with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with this key already exists, Table.G is called with the key; if that
            // call returns, the code below writes the fields into the existing row.
            Table.G(primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // Only non-null values are written. For example, inserting an object whose url is null
        // leaves the url column of an existing row as it was, whereas insertOrUpdate would clear
        // it.
        String realmGet$draftUuid = object.realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
        }

        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }

        String realmGet$visitId = object.realmGet$visitId();
        if (realmGet$visitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
        }

        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }

        String realmGet$attachmentId = object.realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
        }
        return rowIndex;
    }

    /**
     * Does the same work as the single-object insert for each element of the iterator, but looks
     * up the table, its native pointer and the column info once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(VisitAttachment.class);
        long tableNativePtr = table.getNativePtr();
        VisitAttachmentColumnInfo columnInfo = (VisitAttachmentColumnInfo) realm.A().e(VisitAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        VisitAttachment object = null;
        while (objects.hasNext()) {
            object = (VisitAttachment) objects.next();
            // An object already in the cache is skipped, so duplicates in the iterator, or objects
            // handled earlier with the same cache, are written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // Proxies already in a Realm with the same path are cached with their
                        // existing row index and not written.
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$uuid();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.G(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$draftUuid = object.realmGet$draftUuid();
                if (realmGet$draftUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
                }
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$visitId = object.realmGet$visitId();
                if (realmGet$visitId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
                }
                String realmGet$url = object.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                String realmGet$attachmentId = object.realmGet$attachmentId();
                if (realmGet$attachmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
                }
            }
        }
    }

    /**
     * Like the single-object insert, but an existing row with the same uuid is reused without
     * calling Table.G, and every field is written, with nulls stored explicitly, so the row ends
     * up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, VisitAttachment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(VisitAttachment.class);
        long tableNativePtr = table.getNativePtr();
        VisitAttachmentColumnInfo columnInfo = (VisitAttachmentColumnInfo) realm.A().e(VisitAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = object.realmGet$uuid();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row causes a create; a found row is overwritten in place.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$draftUuid = object.realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
        } else {
            // Storing null here, unlike insert, clears a value left from an earlier write. For
            // example, a row with draftUuid "d1" updated from an object whose draftUuid is null
            // ends with null.
            Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
        }

        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }

        String realmGet$visitId = object.realmGet$visitId();
        if (realmGet$visitId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
        }

        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }

        String realmGet$attachmentId = object.realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same skip rules as the bulk insert (objects already
     * cached, same-path proxies) and the same overwrite-with-nulls rule for every other object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(VisitAttachment.class);
        long tableNativePtr = table.getNativePtr();
        VisitAttachmentColumnInfo columnInfo = (VisitAttachmentColumnInfo) realm.A().e(VisitAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        VisitAttachment object = null;
        while (objects.hasNext()) {
            object = (VisitAttachment) objects.next();
            // The containsKey check keeps the first row index recorded for an object; a repeat in
            // the iterator is not rewritten.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$uuid();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                String realmGet$draftUuid = object.realmGet$draftUuid();
                if (realmGet$draftUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
                }

                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }

                String realmGet$visitId = object.realmGet$visitId();
                if (realmGet$visitId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.visitIdIndex, rowIndex, realmGet$visitId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.visitIdIndex, rowIndex, false);
                }

                String realmGet$url = object.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }

                String realmGet$attachmentId = object.realmGet$attachmentId();
                if (realmGet$attachmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged VisitAttachment holding the current values of a managed one. Depth
     * limits how far the copy goes, and the cache maps each source to a single copy.
     */
    public static VisitAttachment createDetachedCopy(VisitAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null. For example, with maxDepth 1 a
        // call at currentDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VisitAttachment unmanagedObject;
        // On the first visit, a new plain object is created and cached together with the depth at
        // which it was found.
        if (cachedObject == null) {
            unmanagedObject = new VisitAttachment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or refill it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A source already seen at the same or a smaller depth reuses its cached copy
                // without reading the fields again.
                return (VisitAttachment) cachedObject.b;
            } else {
                // A source seen before only at a deeper level is refilled and its recorded depth
                // lowered. For example, if it was cached at depth 3 and is now reached at depth 1,
                // the fields are copied again and cachedObject.a becomes 1.
                unmanagedObject = (VisitAttachment) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface) unmanagedObject;
        com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface realmSource = (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface) realmObject;
        // unmanagedObject is a plain VisitAttachment, so these setter calls dispatch to
        // VisitAttachment's own methods; this proxy's realmSet$uuid, which throws, is not
        // involved.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$draftUuid(realmSource.realmGet$draftUuid());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$visitId(realmSource.realmGet$visitId());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$attachmentId(realmSource.realmGet$attachmentId());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject
     * itself, not a new proxy.
     */
    static VisitAttachment update(Realm realm, VisitAttachmentColumnInfo columnInfo, VisitAttachment realmObject, VisitAttachment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.c1(VisitAttachment.class), flags);

        com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface realmObjectSource = (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxyInterface) newObject;

        // uuid is passed as well, with the same value that copyOrUpdate used to find this row, and
        // nulls from newObject are passed through for every field.
        builder.N0(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
        builder.N0(columnInfo.draftUuidIndex, realmObjectSource.realmGet$draftUuid());
        builder.N0(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.N0(columnInfo.visitIdIndex, realmObjectSource.realmGet$visitId());
        builder.N0(columnInfo.urlIndex, realmObjectSource.realmGet$url());
        builder.N0(columnInfo.attachmentIdIndex, realmObjectSource.realmGet$attachmentId());

        // W0 finishes the write; V0 is not called, so no new row or proxy comes out of this
        // method.
        builder.W0();
        return realmObject;
    }

    /**
     * Wraps an existing row in a proxy by calling g(...) on the context with the row and this
     * class's column info, constructing the proxy, and then calling a(). Unlike the other two
     * callers of g(...), there is no finally block here.
     */
    static com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(VisitAttachment.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that fails RealmObject.isValid prints "Invalid object" instead of reading any
        // fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, VisitAttachment =
        // proxy[{uuid:u1},{draftUuid:null},{title:T},{visitId:v1},{url:null},{attachmentId:null}].
        // The nullable fields print the text null explicitly.
        StringBuilder stringBuilder = new StringBuilder("VisitAttachment = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftUuid:");
        stringBuilder.append(realmGet$draftUuid() != null ? realmGet$draftUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visitId:");
        stringBuilder.append(realmGet$visitId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachmentId:");
        stringBuilder.append(realmGet$attachmentId() != null ? realmGet$attachmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy aVisitAttachment = (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aVisitAttachment.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as equal, while null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aVisitAttachment.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the cheaper checks on Realm and table have passed.
        if (proxyState.g().V() != aVisitAttachment.proxyState.g().V()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For row 5 this gives 5; for row 4294967297
        // (2^32 + 1) it gives 4294967297 XOR 1 = 2^32, which becomes 0 when cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
