/*
 * Maps the Page model onto a five-column table (id, resolved, resolvedByEntityId,
 * resolvedByEntityDisplayName, resolvedAt) and moves Page data between plain objects, JSON and
 * stored rows. Each proxy instance reads and writes one row through proxyState. That state comes
 * from the shared object context at BaseRealm.x.get(), which callers fill just before constructing
 * a proxy and realm$injectObjectContext reads. The static entry points cover JSON objects and
 * streams, copyOrUpdate with copy and update, the insert and insertOrUpdate pairs that write
 * through native table pointers, and createDetachedCopy back to plain objects. Column positions
 * are resolved per schema into PageColumnInfo, id is the key every lookup searches by, and the
 * cache maps passed in tie each source object to one result within a call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.conversation.messages.repository.Page;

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
 * Each instance stands for one stored Page row: its getters and setters replace Page's so that
 * values go to and from that row, and equals and hashCode compare row identity rather than field
 * values.
 */
@SuppressWarnings("all")
public class com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy extends Page
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_PageRealmProxyInterface {

    /**
     * Holds the column index of each of the five Page properties as resolved against a schema; the
     * proxy accessors and every static import path address row cells through these fields.
     */
    static final class PageColumnInfo extends ColumnInfo {

        long idIndex;
        long resolvedIndex;
        long resolvedByEntityIdIndex;
        long resolvedByEntityDisplayNameIndex;
        long resolvedAtIndex;

        /**
         * Looks up the Page entry in the given schema and records one index per property; the 5
         * passed to super matches the five addColumnDetails calls that follow, so adding a
         * property means changing both.
         */
        PageColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Page");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.resolvedIndex = addColumnDetails("resolved", "resolved", objectSchemaInfo);
            this.resolvedByEntityIdIndex = addColumnDetails("resolvedByEntityId", "resolvedByEntityId", objectSchemaInfo);
            this.resolvedByEntityDisplayNameIndex = addColumnDetails("resolvedByEntityDisplayName", "resolvedByEntityDisplayName", objectSchemaInfo);
            this.resolvedAtIndex = addColumnDetails("resolvedAt", "resolvedAt", objectSchemaInfo);
        }

        /**
         * Copies all five indices from rawSrc into rawDst; both arguments must be PageColumnInfo
         * or the casts throw ClassCastException, and a new index field has to be copied here too
         * or it keeps its old value after a copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PageColumnInfo src = (PageColumnInfo) rawSrc;
            final PageColumnInfo dst = (PageColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.resolvedIndex = src.resolvedIndex;
            dst.resolvedByEntityIdIndex = src.resolvedByEntityIdIndex;
            dst.resolvedByEntityDisplayNameIndex = src.resolvedByEntityDisplayNameIndex;
            dst.resolvedAtIndex = src.resolvedAtIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState by realm$injectObjectContext; every getter and setter indexes
     * the row through it.
     */
    private PageColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses this null check as its guard, so
     * the context is taken only once per proxy.
     */
    private ProxyState<Page> proxyState;

    com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy() {
        proxyState.p();
    }

    /**
     * Pulls the column info and the proxy's row state from the shared context at
     * BaseRealm.x.get(), which copyOrUpdate, newProxyInstance and createOrUpdateUsingJsonObject
     * fill with g(...) right before constructing a proxy and end with a() afterwards. It returns
     * at once if proxyState already exists, so a later call cannot rebind the proxy to whatever
     * context is current then.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The cast assumes the context holds Page column info; every caller in this class passes
        // either realm.A().e(Page.class) or a PageColumnInfo to g(...).
        final BaseRealm.ObjectContext context = BaseRealm.x.get();
        this.columnInfo = (PageColumnInfo) context.c();

        // All four values from the context are copied into the new ProxyState before any getter or
        // setter can use it.
        this.proxyState = new ProxyState<Page>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Like every getter here, runs proxyState.f().f() before reading, then reads the id string
     * from the row at idIndex; the value comes from storage on each call and is not kept on the
     * proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.idIndex);
    }

    /**
     * Only in the proxyState.i() state does this return without effect; in any other state it
     * throws RealmException, so a row's id cannot be changed through its proxy. The value argument
     * is never stored on either path.
     */
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the boolean column fresh from the row after the same pre-read call as realmGet$id.
     */
    public boolean realmGet$resolved() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.resolvedIndex);
    }

    /**
     * Two write paths: in the proxyState.i() state the value is written through the row's table,
     * addressed by row.V(), and only when proxyState.d() also holds, otherwise it is dropped
     * without error. Outside that state proxyState.f().f() runs first and the value is written on
     * the row directly.
     */
    public void realmSet$resolved(boolean value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                row.g().z(columnInfo.resolvedIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.resolvedIndex, value);
        }
    }

    /**
     * Reads the string column at resolvedByEntityIdIndex from the row on every call.
     */
    @SuppressWarnings("cast")
    public String realmGet$resolvedByEntityId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.resolvedByEntityIdIndex);
    }

    /**
     * Follows the two paths of realmSet$resolved but rejects null with IllegalArgumentException
     * before writing on either one; in the i() state the check is only reached when d() holds, so
     * a value dropped there raises nothing. Example: realmSet$resolvedByEntityId(null) outside the
     * i() state throws before the row is touched.
     */
    public void realmSet$resolvedByEntityId(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'resolvedByEntityId' to null.");
                }
                row.g().E(columnInfo.resolvedByEntityIdIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'resolvedByEntityId' to null.");
            }
            proxyState.g().c(columnInfo.resolvedByEntityIdIndex, value);
        }
    }

    /**
     * Reads the display-name string column fresh from the row, after the same pre-read call as the
     * other getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$resolvedByEntityDisplayName() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.resolvedByEntityDisplayNameIndex);
    }

    /**
     * Same paths and null rule as realmSet$resolvedByEntityId, applied to the display-name column;
     * each guard throws before any write, so a rejected call leaves the stored value unchanged.
     */
    public void realmSet$resolvedByEntityDisplayName(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'resolvedByEntityDisplayName' to null.");
                }
                row.g().E(columnInfo.resolvedByEntityDisplayNameIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'resolvedByEntityDisplayName' to null.");
            }
            proxyState.g().c(columnInfo.resolvedByEntityDisplayNameIndex, value);
        }
    }

    /**
     * Reads resolvedAt as a long from the row's integer column.
     */
    public long realmGet$resolvedAt() {
        proxyState.f().f();
        return (long) proxyState.g().F(columnInfo.resolvedAtIndex);
    }

    /**
     * Same two write paths as realmSet$resolved; a primitive long cannot be null, so no null guard
     * is needed.
     */
    public void realmSet$resolvedAt(long value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                row.g().C(columnInfo.resolvedAtIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            proxyState.g().k(columnInfo.resolvedAtIndex, value);
        }
    }

    /**
     * Declares the Page schema this proxy expects; the 5 given to the builder matches the five
     * property calls. id is the only property declared with its first flag set, and it is also the
     * column every lookup in this class searches by; the property order matches the order
     * PageColumnInfo resolves them in.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Page", false, 5, 0);
        builder.b(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        builder.b(NO_ALIAS, "resolved", RealmFieldType.BOOLEAN, false, false, true);
        builder.b(NO_ALIAS, "resolvedByEntityId", RealmFieldType.STRING, false, false, true);
        builder.b(NO_ALIAS, "resolvedByEntityDisplayName", RealmFieldType.STRING, false, false, true);
        builder.b(NO_ALIAS, "resolvedAt", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    /**
     * Returns the single instance built once when the class initialises, so every caller shares
     * the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new PageColumnInfo from the given schema on each call; nothing is cached here.
     */
    public static PageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PageColumnInfo(schemaInfo);
    }

    /**
     * The same name is used for the schema lookup in PageColumnInfo and by the schema builder.
     */
    public static String getSimpleClassName() {
        return "Page";
    }

    /**
     * With update set, first looks for a row whose id equals the JSON id and wraps it in a proxy
     * if found; otherwise, or without update, creates a new object through realm.G0 keyed by the
     * JSON id. Afterwards only keys present in the JSON are written, so absent keys keep the row's
     * current values. Example: update true, row p1 exists, JSON {"id":"p1","resolved":true}
     * changes only resolved; the same JSON with update false goes to G0 with p1.
     */
    public static Page createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy obj = null;
        if (update) {
            Table table = realm.c1(Page.class);
            final PageColumnInfo columnInfo = (PageColumnInfo) realm.A().e(Page.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Stays NO_MATCH when the JSON id is null, so a null id always falls through to the
            // creation branch below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.d(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // g(...) fills the context before the proxy is constructed, and a() sits in
                // finally so it runs even if construction throws.
                final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(Page.class), false, Collections.<String> emptyList());
                    obj = new com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A missing id key throws, while an explicit JSON null is passed on to G0 as a null
            // key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            } else if (json.isNull("id")) {
                    obj = (com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy) realm.G0(Page.class, null, true, excludeFields);
            } else {
                obj = (com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy) realm.G0(Page.class, json.getString("id"), true, excludeFields);
            }
        }

        // resolved and resolvedAt are primitives, so an explicit JSON null throws here instead of
        // being written.
        if (json.has("resolved")) {
            if (json.isNull("resolved")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'resolved' to null.");
            } else {
                obj.realmSet$resolved((boolean) json.getBoolean("resolved"));
            }
        }
        // An explicit null is handed to the setter, which rejects null on its writing paths with
        // IllegalArgumentException.
        if (json.has("resolvedByEntityId")) {
            if (json.isNull("resolvedByEntityId")) {
                obj.realmSet$resolvedByEntityId(null);
            } else {
                obj.realmSet$resolvedByEntityId((String) json.getString("resolvedByEntityId"));
            }
        }
        if (json.has("resolvedByEntityDisplayName")) {
            if (json.isNull("resolvedByEntityDisplayName")) {
                obj.realmSet$resolvedByEntityDisplayName(null);
            } else {
                obj.realmSet$resolvedByEntityDisplayName((String) json.getString("resolvedByEntityDisplayName"));
            }
        }
        // json.getLong throws JSONException when the value cannot be read as a number, before any
        // write to resolvedAt.
        if (json.has("resolvedAt")) {
            if (json.isNull("resolvedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'resolvedAt' to null.");
            } else {
                obj.realmSet$resolvedAt((long) json.getLong("resolvedAt"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged Page, accepting keys in any
     * order, then passes it to realm.n0 and returns that result. Because the object is filled
     * before any row exists, a missing id is only detected after endObject, and an id given as
     * JSON null still counts as present. Example: {"resolvedAt":5,"x":1,"id":"p"} sets resolvedAt
     * and id, skips x and succeeds.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static Page createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Page obj = new Page();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is checked first because nextString on a NULL token throws; a null is
                // consumed with skipValue so the reader stays positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("resolved")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$resolved((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before throwing, but the exception ends the
                    // method, so the partly filled object is never handed to realm.n0.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'resolved' to null.");
                }
            } else if (name.equals("resolvedByEntityId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$resolvedByEntityId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$resolvedByEntityId(null);
                }
            } else if (name.equals("resolvedByEntityDisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$resolvedByEntityDisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$resolvedByEntityDisplayName(null);
                }
            } else if (name.equals("resolvedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$resolvedAt((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'resolvedAt' to null.");
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // jsonHasPrimaryKey is set only by the id branch above.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.n0(obj);
    }

    /**
     * Resolves object to a proxy in realm: a live proxy from the same path is returned as is, a
     * source already in cache yields its earlier result, and otherwise the source is applied to an
     * existing row with the same id (update) or copied into a new row (copy). A live proxy whose
     * realm has a d field different from realm.d throws IllegalArgumentException instead. Frozen
     * proxies skip this shortcut and go through the cache and copy paths like plain objects.
     */
    public static Page copyOrUpdate(Realm realm, PageColumnInfo columnInfo, Page object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache check but is only filled when an existing row is
        // found below.
        final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Page) cachedRealmObject;
        }

        com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy realmObject = null;
        // canUpdate drops to false when no row has this id, so update true with an unknown id
        // still creates a new row through copy, which receives the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c1(Page.class);
            long rowIndex = table.d(columnInfo.idIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy();
                    // The source is cached as soon as its proxy exists, before update writes the
                    // fields.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all five values of newObject, read through its own getters, and
     * returns a proxy for it. The cache check returns an earlier copy of the same source, and the
     * new proxy is cached under newObject before returning, so each source maps to one result.
     */
    public static Page copy(Realm realm, PageColumnInfo columnInfo, Page newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Page) cachedRealmObject;
        }

        Table table = realm.c1(Page.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.idIndex, newObject.realmGet$id());
        builder.u0(columnInfo.resolvedIndex, newObject.realmGet$resolved());
        builder.N0(columnInfo.resolvedByEntityIdIndex, newObject.realmGet$resolvedByEntityId());
        builder.N0(columnInfo.resolvedByEntityDisplayNameIndex, newObject.realmGet$resolvedByEntityDisplayName());
        builder.E0(columnInfo.resolvedAtIndex, newObject.realmGet$resolvedAt());

        // Create the underlying object and cache it
        Row row = builder.V0();
        com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

        /**
         * Writes object straight into the table through its native pointer and returns the long
         * for its row, without building a proxy. A live, unfrozen proxy of the same path is not
         * rewritten; its row's V() is returned. Otherwise the row is found by id, or created with
         * that id when none matches or the id is null; when a row already has that id the key is
         * passed to Table.G. Null strings are skipped here rather than written.
         */
        public static long insert(Realm realm, Page object, Map<RealmModel,Long> cache) {
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
            }
            Table table = realm.c1(Page.class);
            long tableNativePtr = table.getNativePtr();
            PageColumnInfo columnInfo = (PageColumnInfo) realm.A().e(Page.class);
            long pkColumnIndex = columnInfo.idIndex;
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.G(primaryKeyValue);
            }
            // The row is recorded in cache before its fields are written; the batch form relies on
            // this map to skip objects it has already handled.
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.resolvedIndex, rowIndex, object.realmGet$resolved(), false);
            String realmGet$resolvedByEntityId = object.realmGet$resolvedByEntityId();
            if (realmGet$resolvedByEntityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resolvedByEntityIdIndex, rowIndex, realmGet$resolvedByEntityId, false);
            }
            String realmGet$resolvedByEntityDisplayName = object.realmGet$resolvedByEntityDisplayName();
            if (realmGet$resolvedByEntityDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resolvedByEntityDisplayNameIndex, rowIndex, realmGet$resolvedByEntityDisplayName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resolvedAtIndex, rowIndex, object.realmGet$resolvedAt(), false);
            return rowIndex;
        }

        /**
         * Applies the single-object insert steps to each object from the iterator, resolving the
         * table pointer and column info once for the whole batch. Objects already in cache are
         * skipped entirely, so a Page appearing twice is written once; a live proxy of the same
         * path is only recorded in cache with its row's V().
         */
        public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
         Table table = realm.c1(Page.class);
         long tableNativePtr = table.getNativePtr();
         PageColumnInfo columnInfo = (PageColumnInfo) realm.A().e(Page.class);
         long pkColumnIndex = columnInfo.idIndex;
         Page object = null;
               while (objects.hasNext()) {
               object = (Page) objects.next();
               if(!cache.containsKey(object)){
                   if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                   cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                   continue;
               }
                 String primaryKeyValue = object.realmGet$id();
                 long rowIndex = Table.NO_MATCH;
                 if (primaryKeyValue != null) {
                     rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                 }
                 if (rowIndex == Table.NO_MATCH) {
                     rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                 } else {
                     Table.G(primaryKeyValue);
                 }
                 cache.put(object, rowIndex);
                         Table.nativeSetBoolean(tableNativePtr, columnInfo.resolvedIndex, rowIndex, object.realmGet$resolved(), false);
                         String realmGet$resolvedByEntityId = object.realmGet$resolvedByEntityId();
                         if (realmGet$resolvedByEntityId != null) {
                             Table.nativeSetString(tableNativePtr, columnInfo.resolvedByEntityIdIndex, rowIndex, realmGet$resolvedByEntityId, false);
                         }
                         String realmGet$resolvedByEntityDisplayName = object.realmGet$resolvedByEntityDisplayName();
                         if (realmGet$resolvedByEntityDisplayName != null) {
                             Table.nativeSetString(tableNativePtr, columnInfo.resolvedByEntityDisplayNameIndex, rowIndex, realmGet$resolvedByEntityDisplayName, false);
                         }
                         Table.nativeSetLong(tableNativePtr, columnInfo.resolvedAtIndex, rowIndex, object.realmGet$resolvedAt(), false);
                     }
                }
         }

        /**
         * Like insert, but a row already holding the id is simply overwritten with no call to
         * Table.G, and null strings are written with nativeSetNull instead of being skipped.
         * Example: for a stored row p1 and an object with id p1 whose resolvedByEntityId is null,
         * the row is found by id and that column is set to null.
         */
        public static long insertOrUpdate(Realm realm, Page object, Map<RealmModel,Long> cache) {
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
               return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
            }
            Table table = realm.c1(Page.class);
            long tableNativePtr = table.getNativePtr();
            PageColumnInfo columnInfo = (PageColumnInfo) realm.A().e(Page.class);
            long pkColumnIndex = columnInfo.idIndex;
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.resolvedIndex, rowIndex, object.realmGet$resolved(), false);
            String realmGet$resolvedByEntityId = object.realmGet$resolvedByEntityId();
            if (realmGet$resolvedByEntityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resolvedByEntityIdIndex, rowIndex, realmGet$resolvedByEntityId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.resolvedByEntityIdIndex, rowIndex, false);
            }
            String realmGet$resolvedByEntityDisplayName = object.realmGet$resolvedByEntityDisplayName();
            if (realmGet$resolvedByEntityDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resolvedByEntityDisplayNameIndex, rowIndex, realmGet$resolvedByEntityDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.resolvedByEntityDisplayNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resolvedAtIndex, rowIndex, object.realmGet$resolvedAt(), false);
            return rowIndex;
        }

        /**
         * Batch form of insertOrUpdate with the same cache rule as the batch insert: objects
         * already in cache are skipped, and each new one is recorded in cache before its columns
         * are written.
         */
        public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
            Table table = realm.c1(Page.class);
            long tableNativePtr = table.getNativePtr();
            PageColumnInfo columnInfo = (PageColumnInfo) realm.A().e(Page.class);
            long pkColumnIndex = columnInfo.idIndex;
            Page object = null;
            while (objects.hasNext()) {
                object = (Page) objects.next();
                if(!cache.containsKey(object)){
                    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.resolvedIndex, rowIndex, object.realmGet$resolved(), false);
                        String realmGet$resolvedByEntityId = object.realmGet$resolvedByEntityId();
                        if (realmGet$resolvedByEntityId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.resolvedByEntityIdIndex, rowIndex, realmGet$resolvedByEntityId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.resolvedByEntityIdIndex, rowIndex, false);
                        }
                        String realmGet$resolvedByEntityDisplayName = object.realmGet$resolvedByEntityDisplayName();
                        if (realmGet$resolvedByEntityDisplayName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.resolvedByEntityDisplayNameIndex, rowIndex, realmGet$resolvedByEntityDisplayName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.resolvedByEntityDisplayNameIndex, rowIndex, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.resolvedAtIndex, rowIndex, object.realmGet$resolvedAt(), false);
                    }
                }
        }

    /**
     * Builds an unmanaged Page holding realmObject's current values. Returns null when realmObject
     * is null or currentDepth exceeds maxDepth; with maxDepth 0 a call at depth 0 copies and one
     * at depth 1 gets null. The cache maps each source to one copy, stored with the depth it was
     * made at, so repeated sources share it.
     */
    public static Page createDetachedCopy(Page realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Page unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Page();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Page) cachedObject.b;
            }
            unmanagedObject = (Page) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The cast requires realmObject to be a RealmObjectProxy; an unmanaged Page passed here
        // fails with ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // All five values are read through realmObject's getters and set on the copy in schema
        // order.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$resolved(realmObject.realmGet$resolved());
        unmanagedObject.realmSet$resolvedByEntityId(realmObject.realmGet$resolvedByEntityId());
        unmanagedObject.realmSet$resolvedByEntityDisplayName(realmObject.realmGet$resolvedByEntityDisplayName());
        unmanagedObject.realmSet$resolvedAt(realmObject.realmGet$resolvedAt());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy by filling the shared context with realm, row and
     * Page's column info just before construction and calling a() right after, the same order
     * copyOrUpdate uses.
     */
    static com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(Page.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy obj = new com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the existing row behind realmObject with all five values from newObject, id
     * included, collected in a builder on which W0 is then called. Values are taken only from
     * newObject, and the returned object is the realmObject proxy passed in, not a new one.
     */
    static Page update(Realm realm, PageColumnInfo columnInfo, Page realmObject, Page newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(Page.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.idIndex, newObject.realmGet$id());
        builder.u0(columnInfo.resolvedIndex, newObject.realmGet$resolved());
        builder.N0(columnInfo.resolvedByEntityIdIndex, newObject.realmGet$resolvedByEntityId());
        builder.N0(columnInfo.resolvedByEntityDisplayNameIndex, newObject.realmGet$resolvedByEntityDisplayName());
        builder.E0(columnInfo.resolvedAtIndex, newObject.realmGet$resolvedAt());

        builder.W0();
        return realmObject;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same K() result,
     * same version id from each realm's n, same table name from the row's table, and same V() of
     * their rows. Field values are never compared, so two distinct rows holding the same values
     * are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy aPage = (com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aPage.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-tolerant comparison: two null paths count as equal, one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aPage.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().V() != aPage.proxyState.g().V()) return false;

        return true;
    }

    /**
     * Combines path, table name and the row's V() with the usual 31 multiplier; equals checks
     * these three and more, so equal proxies always hash alike. Example with null path and table
     * name and V() of 5: 17*31 = 527, 527*31 = 16337, 16337*31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the whole long into the int; for a value below 2^31 the
        // high part is zero and the value itself remains.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, before any getter reads the row;
     * otherwise lists the five fields in schema order, e.g. Page =
     * proxy[{id:p1},{resolved:true},{resolvedByEntityId:e1},{resolvedByEntityDisplayName:x},{resolvedAt:0}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Page = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolved:");
        stringBuilder.append(realmGet$resolved());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolvedByEntityId:");
        stringBuilder.append(realmGet$resolvedByEntityId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolvedByEntityDisplayName:");
        stringBuilder.append(realmGet$resolvedByEntityDisplayName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolvedAt:");
        stringBuilder.append(realmGet$resolvedAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row state; the static paths call it to check whether a Page already lives in the
     * target realm's path.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
