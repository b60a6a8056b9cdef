/*
 * Maps the CarePlanAttachment model onto a Realm table of five string columns, with uuid as the
 * primary key. A proxy instance reads and writes its row through the proxyState and columnInfo
 * fields, and both stay null until realm$injectObjectContext fills them from the context returned
 * by BaseRealm.x.get(). The static helpers move plain objects into the table: copyOrUpdate, copy
 * and update go through an OsObjectBuilder, while insert and insertOrUpdate call the native Table
 * methods directly. Each helper fills a caller-supplied cache so that a source object seen twice
 * in one call yields the same proxy or row. createDetachedCopy goes the other way, the JSON
 * factories build rows from a JSONObject or a JsonReader, and the schema methods describe the
 * table layout this class expects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.CarePlanAttachment;

import io.realm.exceptions.RealmException;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that code holding a CarePlanAttachment can be handed a proxy whose
 * accessors are backed by a table row instead of Java fields.
 */
public class com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy extends CarePlanAttachment
        implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxyInterface {

    /**
     * Reads the value at the uuid column index from the proxy's row and casts it to String; the
     * other getters follow the same two steps with their own index.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.uuidIndex);
    }

    /**
     * The uuid can never be reassigned through this setter: it either returns without writing,
     * when proxyState.i() is true, or throws.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.i()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This call runs before the throw, so a failure inside it is raised in place of the
        // RealmException below.
        proxyState.f().f();

        // Primary Key
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$draftUuid() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.draftUuidIndex);
    }

    /**
     * Has two write paths chosen by proxyState.i(). In the first, nothing is written unless
     * proxyState.d() also holds, and the value goes through the row's table (D for null, E for a
     * string) with the row's V() value as the row argument. In the second, the row is written
     * directly, with q for null and c for a string.
     */
    @Override
    public void realmSet$draftUuid(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            // Null needs its own call on each path because the string-writing calls take the value
            // as a separate argument; draftUuid is declared nullable in
            // createExpectedObjectSchemaInfo.
            if (value == null) {
                row.g().D(columnInfo.draftUuidIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.draftUuidIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.draftUuidIndex);
            } else {
                proxyState.g().c(columnInfo.draftUuidIndex, value);
            }
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.titleIndex);
    }

    /**
     * Same two-path write as realmSet$draftUuid, applied to the title column.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.titleIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.titleIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.titleIndex);
            } else {
                proxyState.g().c(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public String realmGet$url() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.urlIndex);
    }

    /**
     * Same two-path write as realmSet$draftUuid, applied to the url column.
     */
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
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.urlIndex);
            } else {
                proxyState.g().c(columnInfo.urlIndex, value);
            }
        }
    }

    @Override
    public String realmGet$attachmentId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.attachmentIdIndex);
    }

    /**
     * Same two-path write as realmSet$draftUuid, applied to the attachmentId column.
     */
    @Override
    public void realmSet$attachmentId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.attachmentIdIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.attachmentIdIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.attachmentIdIndex);
            } else {
                proxyState.g().c(columnInfo.attachmentIdIndex, value);
            }
        }
    }

    /**
     * Holds the column index of each of the five properties, as resolved against the schema passed
     * in, so accessors never look columns up by name.
     */
    static final class CarePlanAttachmentColumnInfo extends ColumnInfo {

        /**
         * These five fields must stay in step with the super(5) count, the a(...) calls in the
         * constructor and the copy method below; a new property has to be added in all of them.
         */
        long uuidIndex;
        long draftUuidIndex;
        long titleIndex;
        long urlIndex;
        long attachmentIdIndex;

        CarePlanAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            // Every index is resolved from this one object schema, which is looked up by the name
            // "CarePlanAttachment", matching getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CarePlanAttachment");
            this.uuidIndex = a("uuid", "uuid", objectSchemaInfo);
            this.draftUuidIndex = a("draftUuid", "draftUuid", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.urlIndex = a("url", "url", objectSchemaInfo);
            this.attachmentIdIndex = a("attachmentId", "attachmentId", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo other, ColumnInfo newIndices) {
            final CarePlanAttachmentColumnInfo src = (CarePlanAttachmentColumnInfo) other;
            final CarePlanAttachmentColumnInfo dst = (CarePlanAttachmentColumnInfo) newIndices;
            dst.uuidIndex = src.uuidIndex;
            dst.draftUuidIndex = src.draftUuidIndex;
            dst.titleIndex = src.titleIndex;
            dst.urlIndex = src.urlIndex;
            dst.attachmentIdIndex = src.attachmentIdIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are null on a freshly built proxy and are set only by realm$injectObjectContext.
     */
    private CarePlanAttachmentColumnInfo columnInfo;
    private ProxyState<CarePlanAttachment> proxyState;

    com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must already hold this object's data, which is why copyOrUpdate,
        // newProxyInstance and the JSON path call objectContext.g(...) before constructing a
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        this.columnInfo = (CarePlanAttachmentColumnInfo) context.c();
        this.proxyState = new ProxyState<CarePlanAttachment>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    public static CarePlanAttachment copyOrUpdate(Realm realm, CarePlanAttachmentColumnInfo columnInfo, CarePlanAttachment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unmanaged model, or a proxy whose state has no realm, skips these checks and is
            // copied.
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object is already stored in this realm, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // A hit in the cache returns the proxy made earlier in this call, so one source object
        // never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CarePlanAttachment) cachedRealmObject;
        }

        com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy realmObject = null;
        if (update) {
            Table table = realm.c1(CarePlanAttachment.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            String value = object.realmGet$uuid();
            // A row index of -1 means no row holds this uuid; update is then switched off, so the
            // ternary below falls through to copy and inserts instead.
            long rowIndex = table.d(pkColumnIndex, value);
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // The context set here is what the proxy constructed next reads, and the
                    // finally block runs a() even if construction throws.
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy();
                    // The cache entry is added before update runs, so a repeat of the same source
                    // object returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from all five values of newObject, uuid included, wraps it with
     * newProxyInstance, and records the result in the cache so repeated source objects share one
     * copy.
     */
    public static CarePlanAttachment copy(Realm realm, CarePlanAttachmentColumnInfo columnInfo, CarePlanAttachment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CarePlanAttachment) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.c1(CarePlanAttachment.class), flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.N0(columnInfo.draftUuidIndex, newObject.realmGet$draftUuid());
        builder.N0(columnInfo.titleIndex, newObject.realmGet$title());
        builder.N0(columnInfo.urlIndex, newObject.realmGet$url());
        builder.N0(columnInfo.attachmentIdIndex, newObject.realmGet$attachmentId());

        // Create the underlying object and cache it
        com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a row without creating a proxy and returns the row index. An object already
     * managed by this realm's path returns its own index, and nothing is written.
     */
    public static long insert(Realm realm, CarePlanAttachment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(CarePlanAttachment.class);
        long tableNativePtr = table.getNativePtr();
        CarePlanAttachmentColumnInfo columnInfo = (CarePlanAttachmentColumnInfo) realm.A().e(CarePlanAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = object.realmGet$uuid();
        long rowIndex = -1L;
        // A null uuid skips the lookup, so rowIndex stays -1 and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // When no row matches, a new row is created carrying the key; when one matches,
            // Table.G is called with the key in its place.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // The index is cached before the fields are written, so the bulk overload can skip this
        // object if it appears again.
        cache.put(object, rowIndex);
        String realmGet$draftUuid = object.realmGet$draftUuid();
        // Null values are skipped rather than written, so the row keeps whatever it held before
        // for those columns.
        if (realmGet$draftUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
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
     * Bulk form of insert. The table, native pointer and column indices are looked up once for the
     * whole iterator, and objects already present in the cache are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(CarePlanAttachment.class);
        long tableNativePtr = table.getNativePtr();
        CarePlanAttachmentColumnInfo columnInfo = (CarePlanAttachmentColumnInfo) realm.A().e(CarePlanAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        CarePlanAttachment object = null;
        while (objects.hasNext()) {
            object = (CarePlanAttachment) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // Managed objects from this realm add their existing row index to the
                        // cache without any write.
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$uuid();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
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
     * Like insert, but when a row with the same uuid already exists it is reused and overwritten
     * rather than passed to Table.G.
     */
    public static long insertOrUpdate(Realm realm, CarePlanAttachment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(CarePlanAttachment.class);
        long tableNativePtr = table.getNativePtr();
        CarePlanAttachmentColumnInfo columnInfo = (CarePlanAttachmentColumnInfo) realm.A().e(CarePlanAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = object.realmGet$uuid();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, there is no else branch here: a found row is simply reused.
        if (rowIndex == -1L) {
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
     * Bulk form of insertOrUpdate, with the same per-object steps and the same cache-based
     * skipping as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(CarePlanAttachment.class);
        long tableNativePtr = table.getNativePtr();
        CarePlanAttachmentColumnInfo columnInfo = (CarePlanAttachmentColumnInfo) realm.A().e(CarePlanAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        CarePlanAttachment object = null;
        while (objects.hasNext()) {
            object = (CarePlanAttachment) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$uuid();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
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
     * Returns an unmanaged copy of realmObject. The result is null when realmObject is null or
     * currentDepth exceeds maxDepth; for example, depth 3 with maxDepth 2 gives null. The cache
     * maps each managed object to its copy and the shallowest depth at which it was seen.
     */
    public static CarePlanAttachment createDetachedCopy(CarePlanAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CarePlanAttachment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CarePlanAttachment();
            // Reference the Unmanaged Object in cached with the current depth
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a){
                return (CarePlanAttachment)cachedObject.b;
            }
            unmanagedObject = (CarePlanAttachment) cachedObject.b;
            // Reset the minimum depth
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().f();
        // Only plain string values are copied, so maxDepth limits nothing below this object.
        unmanagedObject.realmSet$uuid(realmObject.realmGet$uuid());
        unmanagedObject.realmSet$draftUuid(realmObject.realmGet$draftUuid());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$attachmentId(realmObject.realmGet$attachmentId());
        return unmanagedObject;
    }

    /**
     * Writes all five values of newObject, uuid included, into the row behind realmObject. The
     * builder is finished with W0 rather than the V0 used by copy, and the existing proxy is
     * returned instead of a new one.
     */
    static CarePlanAttachment update(Realm realm, CarePlanAttachmentColumnInfo columnInfo, CarePlanAttachment realmObject, CarePlanAttachment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.c1(CarePlanAttachment.class), flags);
        builder.N0(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.N0(columnInfo.draftUuidIndex, newObject.realmGet$draftUuid());
        builder.N0(columnInfo.titleIndex, newObject.realmGet$title());
        builder.N0(columnInfo.urlIndex, newObject.realmGet$url());
        builder.N0(columnInfo.attachmentIdIndex, newObject.realmGet$attachmentId());
        builder.W0();
        return realmObject;
    }

    /**
     * Wraps row in a new proxy. The context is filled with the column info registered for
     * CarePlanAttachment, the proxy is constructed, and then a() is called on the context.
     */
    static com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(CarePlanAttachment.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public String toString() {
        // An invalid object returns the fixed text at once, so none of the getters below are
        // called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as CarePlanAttachment =
        // proxy[{uuid:abc},{draftUuid:null},{title:Plan},{url:null},{attachmentId:null}].
        StringBuilder stringBuilder = new StringBuilder("CarePlanAttachment = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftUuid:");
        stringBuilder.append(realmGet$draftUuid() != null ? realmGet$draftUuid() : "null");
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
        stringBuilder.append("{attachmentId:");
        stringBuilder.append(realmGet$attachmentId() != null ? realmGet$attachmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy aCarePlanAttachment = (com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aCarePlanAttachment.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, and a null on only one side
        // means not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) {
            return false;
        }
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }
        String tableName = proxyState.g().g().o();
        String otherTableName = aCarePlanAttachment.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.g().V() != aCarePlanAttachment.proxyState.g().V()) return false;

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
        // XOR of the high and low 32 bits folds the long into an int; for rowIndex 5, the high
        // half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column indices depend on the schemaInfo passed in, so each schema gets its own
     * CarePlanAttachmentColumnInfo instance.
     */
    public static CarePlanAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CarePlanAttachmentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CarePlanAttachment";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 5 matches the five builder.b calls below and the super(5) in
        // CarePlanAttachmentColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CarePlanAttachment", false, 5, 0);
        // The uuid is the only property given the flags true, false, true; the other four all pass
        // false, false, false.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, true);
        builder.b("", "draftUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "attachmentId", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    @SuppressWarnings("cast")
    public static CarePlanAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy obj = null;
        if (update) {
            Table table = realm.c1(CarePlanAttachment.class);
            CarePlanAttachmentColumnInfo columnInfo = (CarePlanAttachmentColumnInfo) realm.A().e(CarePlanAttachment.class);
            long colIndex = columnInfo.uuidIndex;
            // JSONObject.isNull is also true for a missing key, so an absent uuid skips the lookup
            // as well, and the has check below then rejects it.
            long rowIndex = !json.isNull("uuid")
                ? table.d(colIndex, json.getString("uuid"))
                : -1L;
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(CarePlanAttachment.class), false, excludeFields);
                    obj = new com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // An explicit JSON null uuid is passed on as a null primary key instead of
                    // being rejected.
                    obj = (com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy) realm.G0(CarePlanAttachment.class, null, true, excludeFields);
                } else {
                    obj = (com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy) realm.G0(CarePlanAttachment.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        if (json.has("draftUuid")) {
            // A key present with a JSON null value clears the field, while an absent key leaves it
            // unchanged; this matters for rows found by uuid on the update path.
            if (json.isNull("draftUuid")) {
                obj.realmSet$draftUuid(null);
            } else {
                obj.realmSet$draftUuid((String) json.getString("draftUuid"));
            }
        }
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
        if (json.has("attachmentId")) {
            if (json.isNull("attachmentId")) {
                obj.realmSet$attachmentId(null);
            } else {
                obj.realmSet$attachmentId((String) json.getString("attachmentId"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static CarePlanAttachment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CarePlanAttachment obj = new CarePlanAttachment();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // A null token must be consumed with skipValue before moving on; otherwise the
                // next nextName call would find a value where a name is expected.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uuid(null);
                }
                // The flag is set even when the value was null, so {"uuid": null} passes the check
                // below while {} does not.
                jsonHasPrimaryKey = true;
            } else if (name.equals("draftUuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$draftUuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$draftUuid(null);
                }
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
            } else if (name.equals("attachmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$attachmentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$attachmentId(null);
                }
            } else {
                // Unrecognised names have their values skipped, including whole nested objects or
                // arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // endObject requires that every member has been consumed, which the loop ensures by
        // reading or skipping each value.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        return realm.n0(obj);
    }
}
