/*
 * Maps a ProfileAttachment with five string fields onto a database table row keyed by uuid. The
 * field accessors read and write a Row held in proxyState, using column indices resolved once into
 * a ProfileAttachmentColumnInfo. Static helpers cover several paths: building objects from a
 * JSONObject or a streaming JsonReader, copying plain objects in through copyOrUpdate, copy and
 * update, writing straight to the native table through insert and insertOrUpdate, and making
 * detached copies. Several of these paths share the thread-local context from BaseRealm.x. They
 * fill it with g(...) before constructing a proxy, so realm$injectObjectContext can read it, and
 * then call a() on it. equals and hashCode identify an object by its realm path, table name and
 * row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.ProfileAttachment;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that every realmGet$/realmSet$ call is served from the stored row
 * instead of plain Java fields.
 */
@SuppressWarnings("all")
public class com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy extends ProfileAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface {

    /**
     * Holds one long column index per field. Each index is looked up by field name in the
     * "ProfileAttachment" object schema and then passed to the Row and Table calls below.
     */
    static final class ProfileAttachmentColumnInfo extends ColumnInfo {
        long uuidIndex;
        long draftUuidIndex;
        long titleIndex;
        long urlIndex;
        long attachmentIdIndex;

        ProfileAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 5 matches the five fields registered here and the 5 passed to the
            // schema builder in createExpectedObjectSchemaInfo.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ProfileAttachment");
            // Each a(...) call receives the field name twice plus the object schema, and its
            // result is kept as the index every accessor uses for that field.
            this.uuidIndex = this.a("uuid", "uuid", objectSchemaInfo);
            this.draftUuidIndex = this.a("draftUuid", "draftUuid", objectSchemaInfo);
            this.titleIndex = this.a("title", "title", objectSchemaInfo);
            this.urlIndex = this.a("url", "url", objectSchemaInfo);
            this.attachmentIdIndex = this.a("attachmentId", "attachmentId", objectSchemaInfo);
        }

        /**
         * Copies all five indices across. Both arguments must really be
         * ProfileAttachmentColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final ProfileAttachmentColumnInfo srcInfo = (ProfileAttachmentColumnInfo) src;
            final ProfileAttachmentColumnInfo dstInfo = (ProfileAttachmentColumnInfo) dst;
            dstInfo.uuidIndex = srcInfo.uuidIndex;
            dstInfo.draftUuidIndex = srcInfo.draftUuidIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.attachmentIdIndex = srcInfo.attachmentIdIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs. Every getter and setter
     * dereferences proxyState and reads indices from columnInfo, so they depend on that step.
     */
    private ProfileAttachmentColumnInfo columnInfo;
    private ProxyState<ProfileAttachment> proxyState;

    /**
     * Package-private. The creators shown here (createOrUpdateUsingJsonObject, newProxyInstance,
     * copyOrUpdate) construct it only after objectContext.g(...) has filled the thread-local
     * context.
     */
    com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run once per proxy; a later call keeps the first
        // context rather than picking up whatever the thread holds then.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context the caller filled before construction. The column info is cast to this
        // class's type, and four more values are moved into a fresh ProxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        this.columnInfo = (ProfileAttachmentColumnInfo) context.c();
        this.proxyState = new ProxyState<ProfileAttachment>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$attachmentId() {
        // Each getter calls f() on the owning BaseRealm before reading, the same call the setters
        // make on their plain path. Row.Q's result is then cast to String.
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.attachmentIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$draftUuid() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.draftUuidIndex);
    }

    /**
     * copyOrUpdate, the insert methods and createDetachedCopy call this through RealmObjectProxy
     * to find an object's owning BaseRealm (f()) and its Row (g()).
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.titleIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$url() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.urlIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uuid() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.uuidIndex);
    }

    /**
     * Every nullable setter has two paths. When proxyState.i() is true, it does nothing if d() is
     * false; otherwise it writes through the row's table with D (for null) or E (for a value),
     * passing row.V() and a trailing true. When i() is false, it calls f() on the realm and writes
     * with Row.q for null or Row.c for a value.
     */
    @Override
    public void realmSet$attachmentId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                // On this path null is written through the table call D with the row's V() value,
                // not through Row.q as on the plain path below.
                row.g().D(columnInfo.attachmentIdIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.attachmentIdIndex, row.V(), value, true);
            }

            return;
        }

        proxyState.f().f();
        if (value == null) {
            // A null value returns right after q(...), so c(...) is only reached with a non-null
            // string.
            proxyState.g().q(columnInfo.attachmentIdIndex);
            return;
        }

        proxyState.g().c(columnInfo.attachmentIdIndex, value);
    }

    @Override
    public void realmSet$draftUuid(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.draftUuidIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.draftUuidIndex, row.V(), value, true);
            }

            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.draftUuidIndex);
            return;
        }

        proxyState.g().c(columnInfo.draftUuidIndex, value);
    }

    /**
     * title is the one non-key field whose schema entry ends in true, like uuid's, while the
     * nullable fields end in false. So both paths here reject null before touching the row.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                // On this path the check comes after the d() test, so when d() is false a null
                // title is ignored rather than rejected.
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            } else {
                row.g().E(columnInfo.titleIndex, row.V(), value, true);
            }

            return;
        }

        proxyState.f().f();
        if (value == null) {
            // Null is rejected after f() runs on the realm and before any write, so a failed call
            // leaves the row unchanged.
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }

        proxyState.g().c(columnInfo.titleIndex, value);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.urlIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.urlIndex, row.V(), value, true);
            }

            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.urlIndex);
            return;
        }

        proxyState.g().c(columnInfo.urlIndex, value);
    }

    /**
     * The key can never be changed through a proxy. On the i() path the call is ignored; otherwise
     * it always ends in a RealmException after f() runs, whatever the value.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.i()) {
            return;
        }

        proxyState.f().f();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * Declares the five string properties in the same order as ProfileAttachmentColumnInfo. uuid
     * is the only one whose first flag is true, and every lookup below treats it as the primary
     * key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ProfileAttachment",
            false, 5, 0);
        builder.b(NO_ALIAS, "uuid", io.realm.RealmFieldType.STRING, true, false, true);
        builder.b(NO_ALIAS, "draftUuid", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "title", io.realm.RealmFieldType.STRING, false, false, true);
        builder.b(NO_ALIAS, "url", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "attachmentId", io.realm.RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column indices from the schema actually present. They can differ from the order in
     * the expected schema, which is why fields are always accessed through these indices.
     */
    public static ProfileAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileAttachmentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ProfileAttachment";
    }

    /**
     * With update true, the method looks up the JSON uuid in the table and, on a match, wraps that
     * row in a proxy. Otherwise it creates a new object through realm.G0 with the uuid as key.
     * Only the keys present in the JSON are then applied. For example, {"uuid":"a","title":"T"}
     * with update true and row "a" existing changes only the title to "T" and leaves draftUuid,
     * url and attachmentId untouched.
     */
    public static ProfileAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                  boolean update) throws JSONException {
        ProfileAttachment obj = null;
        if (update) {
            Table table = realm.c1(ProfileAttachment.class);
            // Column info comes from the realm's schema through A().e(...), not from a caller, so
            // the key index matches this realm's table.
            long pkColumnIndex = ((ProfileAttachmentColumnInfo) realm.A().e(ProfileAttachment.class)).uuidIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or absent uuid skips the search. rowIndex then stays NO_MATCH, and the create
            // path below handles the key.
            if (!json.isNull("uuid")) {
                rowIndex = table.d(pkColumnIndex, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                // a() runs in finally, so it pairs with the g(...) fill even when constructing the
                // proxy throws.
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(ProfileAttachment.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // When no existing row was reused, the uuid key must appear. A missing key throws
            // IllegalArgumentException, while an explicit JSON null is passed through as a null
            // key.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // The object that G0 returns is cast to this proxy class, so the field setters
                    // below write straight into the new row.
                    obj = (io.realm.com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy) realm.G0(ProfileAttachment.class, null, true, Collections.<String>emptyList());
                } else {
                    obj = (io.realm.com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy) realm.G0(ProfileAttachment.class, json.getString("uuid"), true, Collections.<String>emptyList());
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // Absent keys are skipped, so on the update path the stored value survives. An explicit
        // null clears the field.
        if (json.has("draftUuid")) {
            if (json.isNull("draftUuid")) {
                obj.realmSet$draftUuid(null);
            } else {
                obj.realmSet$draftUuid((String) json.getString("draftUuid"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                // title goes through the proxy's setter, so a JSON null for title throws
                // IllegalArgumentException here, after the earlier fields have already been
                // written.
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
        if (json.has("attachmentId")) {
            if (json.isNull("attachmentId")) {
                obj.realmSet$attachmentId(null);
            } else {
                obj.realmSet$attachmentId((String) json.getString("attachmentId"));
            }
        }
        return obj;
    }

    /**
     * Reads the fields into a new plain ProfileAttachment, which is not a proxy, so the model's
     * own setters run, including realmSet$uuid. The filled object is then handed to realm.n0, and
     * its result is returned. For example, {"uuid":null,"x":1} skips x, marks the key as seen, and
     * does not throw here.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ProfileAttachment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ProfileAttachment obj = new ProfileAttachment();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // A NULL token must be consumed with skipValue before the next nextName, or the
                // reader would be left positioned on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$uuid(null);
                } else {
                    obj.realmSet$uuid((String) reader.nextString());
                }
                // The flag records only that the name appeared; a null value still counts as
                // having the key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("draftUuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$draftUuid(null);
                } else {
                    obj.realmSet$draftUuid((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$title(null);
                } else {
                    obj.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$url(null);
                } else {
                    obj.realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("attachmentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$attachmentId(null);
                } else {
                    obj.realmSet$attachmentId((String) reader.nextString());
                }
            } else {
                // Values of unrecognised names are skipped whole, including nested objects or
                // arrays, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the whole object is consumed from the stream before
        // the error is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        return realm.n0(obj);
    }

    /**
     * Fills the thread-local context with otherRealm, the row and this realm's column info,
     * constructs the proxy so it can inject that context, then calls a(). copy uses this to wrap
     * the row built by OsObjectBuilder.
     */
    static com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(otherRealm, row, otherRealm.A().e(ProfileAttachment.class), false, Collections.<String>emptyList());
        com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy();
        objectContext.a();
        return obj;
    }

    public static ProfileAttachment copyOrUpdate(Realm realm,
                                                 ProfileAttachmentColumnInfo columnInfo,
                                                 ProfileAttachment object, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // A proxy that is not frozen and already belongs to a realm with the same path is returned
        // as is, with no copy. If the two realms' d fields differ, it throws instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The cache maps each source object to its managed counterpart, so an object reached twice
        // in one operation yields a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileAttachment) cachedRealmObject;
        }

        ProfileAttachment realmObject = null;
        boolean canUpdate = update;
        // A key match wraps the existing row, caches it and then overwrites it through update. No
        // match turns canUpdate off and falls through to copy. For example, update true with uuid
        // "a" not in the table creates a new row through copy.
        if (canUpdate) {
            final Table table = realm.c1(ProfileAttachment.class);
            final long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = table.d(pkColumnIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$uuid());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache again because copy can be called directly, not only through copyOrUpdate.
     */
    public static ProfileAttachment copy(Realm realm, ProfileAttachmentColumnInfo columnInfo,
                                         ProfileAttachment newObject, boolean update,
                                         Map<RealmModel, RealmObjectProxy> cache,
                                         Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileAttachment) cachedRealmObject;
        }

        Table table = realm.c1(ProfileAttachment.class);
        // All five values are collected into one builder from the source's getters. The row then
        // comes from V0() and is wrapped in a proxy that is cached under the source object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.N0(columnInfo.uuidIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$uuid());
        builder.N0(columnInfo.draftUuidIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$draftUuid());
        builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$title());
        builder.N0(columnInfo.urlIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$url());
        builder.N0(columnInfo.attachmentIdIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$attachmentId());

        com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes directly to the native table. An object that is already managed in a realm at the
     * same path returns its own row index. Otherwise the row is found by uuid or created, and only
     * non-null fields are written, so a null field never overwrites the row.
     */
    public static long insert(Realm realm, ProfileAttachment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(ProfileAttachment.class);
        long tableNativePtr = table.getNativePtr();
        ProfileAttachmentColumnInfo columnInfo = (ProfileAttachmentColumnInfo) realm.A().e(ProfileAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search, so createRowWithPrimaryKey receives null as the key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When the key already exists, Table.G is called with the key instead of creating a
            // row. The field writes below run only if that call returns.
            Table.G(primaryKeyValue);
        }
        // The row index is cached before the fields are written, so a repeated reference to the
        // same object resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
        }
        String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
        }
        return rowIndex;
    }

    /**
     * The table pointer and column info are resolved once outside the loop. Objects already in the
     * cache are skipped, and proxies already in this realm just record their existing row index
     * without any writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(ProfileAttachment.class);
        long tableNativePtr = table.getNativePtr();
        ProfileAttachmentColumnInfo columnInfo = (ProfileAttachmentColumnInfo) realm.A().e(ProfileAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        ProfileAttachment object = null;
        while (objects.hasNext()) {
            object = (ProfileAttachment) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().g().V());
                    continue;
                }
            }
            String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // Same handling as the single-object insert: when the key exists, Table.G is
                // called on it rather than a second row being created.
                Table.G(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$draftUuid();
            if (realmGet$draftUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
            }
            String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            }
            String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$attachmentId();
            if (realmGet$attachmentId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
            }
        }
    }

    /**
     * Unlike insert, an existing key row is reused without calling Table.G, and null fields are
     * written as null. The row therefore ends up matching the object exactly. For example, an
     * object with url null over a row whose url is "x" leaves url null.
     */
    public static long insertOrUpdate(Realm realm, ProfileAttachment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(ProfileAttachment.class);
        long tableNativePtr = table.getNativePtr();
        ProfileAttachmentColumnInfo columnInfo = (ProfileAttachmentColumnInfo) realm.A().e(ProfileAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
        } else {
            // nativeSetNull is used for title as well, even though the title setter rejects null;
            // this write path never goes through that setter.
            Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
        }
        String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate. Lookups and writes are the same per object, with cached
     * and same-realm objects skipped as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(ProfileAttachment.class);
        long tableNativePtr = table.getNativePtr();
        ProfileAttachmentColumnInfo columnInfo = (ProfileAttachmentColumnInfo) realm.A().e(ProfileAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        ProfileAttachment object = null;
        while (objects.hasNext()) {
            object = (ProfileAttachment) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().g().V());
                    continue;
                }
            }
            String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$draftUuid();
            if (realmGet$draftUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
            }
            String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) object).realmGet$attachmentId();
            if (realmGet$attachmentId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. The cache keys managed objects to a
     * CacheData holding a depth and the plain copy. For example, the first visit at depth 2
     * creates and caches a copy at 2, a later visit at depth 1 refills it and sets the depth to 1,
     * and a visit at depth 3 returns it untouched.
     */
    public static ProfileAttachment createDetachedCopy(ProfileAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProfileAttachment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProfileAttachment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ProfileAttachment) cachedObject.b;
            } else {
                unmanagedObject = (ProfileAttachment) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) unmanagedObject;
        com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface realmSource = (com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // unmanagedObject is a plain ProfileAttachment, so these setters are the model's own, and
        // copying uuid does not hit the proxy setter that throws.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$draftUuid(realmSource.realmGet$draftUuid());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$attachmentId(realmSource.realmGet$attachmentId());
        return unmanagedObject;
    }

    /**
     * Writes all five values from newObject into the existing row through the builder, calling
     * W0() after the values are added. It returns the proxy it was given, not a new object. uuid
     * is written too, with the same value that located the row.
     */
    static ProfileAttachment update(Realm realm,
                                    ProfileAttachmentColumnInfo columnInfo,
                                    ProfileAttachment realmObject,
                                    ProfileAttachment newObject,
                                    Map<RealmModel, RealmObjectProxy> cache,
                                    Set<ImportFlag> flags) {
        Table table = realm.c1(ProfileAttachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.N0(columnInfo.uuidIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$uuid());
        builder.N0(columnInfo.draftUuidIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$draftUuid());
        builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$title());
        builder.N0(columnInfo.urlIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$url());
        builder.N0(columnInfo.attachmentIdIndex, ((com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxyInterface) newObject).realmGet$attachmentId());
        builder.W0();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed marker instead of reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, ProfileAttachment =
        // proxy[{uuid:a},{draftUuid:null},{title:T},{url:null},{attachmentId:null}]. Nullable
        // fields print "null" explicitly when they are empty.
        StringBuilder stringBuilder = new StringBuilder("ProfileAttachment = proxy[");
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

    /**
     * Combines the realm path, the table name and the row index with the usual 17/31 scheme, using
     * the same three values equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves. For example, row
        // 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain ProfileAttachment never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy aProfileAttachment = (com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aProfileAttachment.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Beyond the path, the two realms must agree on K() and on the version ID from n. So
        // proxies of the same row taken from realms at different versions compare unequal.
        if (realm.K() != otherRealm.K()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().g().o();
        String otherTableName = aProfileAttachment.proxyState.g().g().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test is the row index, so two proxies of one row in the same realm and version
        // are equal.
        if (proxyState.g().V() != aProfileAttachment.proxyState.g().V()) return false;

        return true;
    }
}
