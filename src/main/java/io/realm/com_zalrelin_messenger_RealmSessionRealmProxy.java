/*
 * Maps the single-string-column "RealmSession" table onto RealmSession objects for the Realm
 * database. The column key for "json" is resolved once from the schema and kept in
 * RealmSessionColumnInfo. A proxy instance reads and writes that column through the row held by
 * its ProxyState. The static helpers cover JSON import, bulk insert, copying unmanaged objects
 * into a realm, and detached copies. newProxyInstance fills the thread-local BaseRealm.x context
 * before constructing a proxy, because realm$injectObjectContext reads its column info and state
 * from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.RealmSession;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

public class com_zalrelin_messenger_RealmSessionRealmProxy extends RealmSession
    implements RealmObjectProxy, com_zalrelin_messenger_RealmSessionRealmProxyInterface {

    /**
     * Holds the resolved column key for the "json" column; super(1) sizes the base ColumnInfo for
     * exactly one column.
     */
    static final class RealmSessionColumnInfo extends ColumnInfo {
        long jsonIndex;

        RealmSessionColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmSession");
            // Looks up the "json" column in the "RealmSession" object schema and keeps its key for
            // every later read and write.
            this.jsonIndex = addColumnDetails("json", "json", objectSchemaInfo);
        }

        /**
         * Copies the column key from one info object into another; both casts assume the two
         * arguments are RealmSessionColumnInfo.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmSessionColumnInfo src = (RealmSessionColumnInfo) rawSrc;
            final RealmSessionColumnInfo dst = (RealmSessionColumnInfo) rawDst;
            dst.jsonIndex = src.jsonIndex;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private RealmSessionColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; every getter, setter, hashCode and equals
     * call goes through it.
     */
    private ProxyState<RealmSession> proxyState;

    com_zalrelin_messenger_RealmSessionRealmProxy() {
        proxyState.p();
    }

    /**
     * Runs at most once per proxy, since the null check returns early on any later call. It takes
     * column info and state from the thread-local context that newProxyInstance fills just before
     * construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.ObjectContext context = BaseRealm.x.get();
        this.columnInfo = (RealmSessionColumnInfo) context.c();

        this.proxyState = new ProxyState<RealmSession>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$json() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.jsonIndex);
    }

    /**
     * Has two write paths, and each rejects null before touching the row. The non-nullable message
     * matches the required flag given to the column in createExpectedObjectSchemaInfo.
     */
    @Override
    public void realmSet$json(String value) {
        if (proxyState.i()) {

            // On this branch the call returns silently without writing when d() is false.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + "json" + "' to null.");
            }
            // Writes through the row's table by row index rather than through the row accessor
            // used on the other path.
            row.g().E(columnInfo.jsonIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + "json" + "' to null.");
        }
        proxyState.g().c(columnInfo.jsonIndex, value);
    }

    /**
     * Declares the expected schema: a "RealmSession" class with one property, "json", of type
     * STRING.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmSession", false, 1, 0);

        builder.b("", "json", RealmFieldType.STRING, false, false, true);

        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmSessionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmSessionColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmSession";
    }

    /**
     * Only a "json" key is read; any other key in the object is ignored. When the key is absent,
     * the object returned by I0 keeps whatever value it was given. An explicit JSON null is passed
     * to the setter as null.
     */
    public static RealmSession createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmSession obj = realm.I0(RealmSession.class, true, excludeFields);
        if (json.has("json")) {
            if (json.isNull("json")) {
                ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) obj).realmSet$json(null);
            } else {
                ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) obj)
                    .realmSet$json((String) json.getString("json"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged RealmSession from a streamed JSON object and hands it to m0. Any name
     * other than "json" has its value skipped, so unknown keys do not break parsing.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmSession createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RealmSession obj = new RealmSession();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("json")) {
                // The null token must be consumed with skipValue before the next name is read, or
                // the reader would stay on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) obj).realmSet$json(null);
                } else {
                    ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) obj)
                        .realmSet$json((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.m0(obj);
    }

    /**
     * Returns the existing row index, with no write, when the object is an unfrozen proxy whose
     * state realm has the same path as this realm. Otherwise it always creates a new row, since
     * nothing here looks up an existing row. It records the new index in cache before writing. A
     * null json leaves the new row's column untouched.
     */
    public static long insert(Realm realm, RealmSession object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
        }
        Table table = realm.c1(RealmSession.class);
        long tableNativePtr = table.getNativePtr();
        RealmSessionColumnInfo columnInfo = (RealmSessionColumnInfo) realm.A().e(RealmSession.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$json = ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) object).realmGet$json();
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
        }
        return rowIndex;
    }

    /**
     * Processes the iterator like the single-object insert, but resolves the table and column info
     * once for the whole batch. An object already in cache is skipped, so the same instance
     * appearing twice yields one row. Every element is cast to RealmSession, so a different model
     * type makes the cast throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(RealmSession.class);
        long tableNativePtr = table.getNativePtr();
        RealmSessionColumnInfo columnInfo = (RealmSessionColumnInfo) realm.A().e(RealmSession.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmSession) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath()
                    .equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$json = ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) object).realmGet$json();
            if (realmGet$json != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
            }
        }
    }

    /**
     * Matches insert except for a null json, which is written to the column as an explicit null
     * instead of being left unset. A new row is still created for every uncached, non-local
     * object.
     */
    public static long insertOrUpdate(Realm realm, RealmSession object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
        }
        Table table = realm.c1(RealmSession.class);
        long tableNativePtr = table.getNativePtr();
        RealmSessionColumnInfo columnInfo = (RealmSessionColumnInfo) realm.A().e(RealmSession.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$json = ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) object).realmGet$json();
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares the cache-skip and same-path shortcut of the batch
     * insert, and writes null explicitly when json is null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(RealmSession.class);
        long tableNativePtr = table.getNativePtr();
        RealmSessionColumnInfo columnInfo = (RealmSessionColumnInfo) realm.A().e(RealmSession.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmSession) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath()
                    .equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$json = ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) object).realmGet$json();
            if (realmGet$json != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null. The cache keeps one
     * unmanaged copy per source object together with the shallowest depth it was reached at.
     * Example: first reached at depth 2, then at depth 1, the second call reuses the same copy,
     * lowers minDepth to 1 and copies the field again. Reached later at depth 3, the cached copy
     * is returned as is.
     */
    public static RealmSession createDetachedCopy(RealmSession realmObject, int currentDepth, int maxDepth,
        Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmSession unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmSession();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmSession) cachedObject.object;
            }
            unmanagedObject = (RealmSession) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // This local is assigned but never read in the rest of the method.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) unmanagedObject)
            .realmSet$json(((com_zalrelin_messenger_RealmSessionRealmProxyInterface) realmObject).realmGet$json());
        return unmanagedObject;
    }

    /**
     * The context has to be filled before the constructor runs, because realm$injectObjectContext
     * reads it from BaseRealm.x. The call to a() follows only after the proxy has taken what it
     * needs.
     */
    static com_zalrelin_messenger_RealmSessionRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(RealmSession.class), false,
            Collections.<String> emptyList());
        com_zalrelin_messenger_RealmSessionRealmProxy obj = new com_zalrelin_messenger_RealmSessionRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the object unchanged when it is an unfrozen proxy whose state realm has the same
     * path as this realm. It throws first if the two realms' d fields differ, which the message
     * ties to another thread. Otherwise it returns a proxy already in cache for this object, or
     * falls through to copy.
     */
    public static RealmSession copyOrUpdate(Realm realm, RealmSessionColumnInfo columnInfo,
        RealmSession object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
            if (otherRealm.d != realm.d) {
                throw new IllegalArgumentException(
                    "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // objectContext is fetched here but not used afterwards.
        BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmSession) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes json through an OsObjectBuilder, turns the built row into a proxy, and caches it
     * under the source object. A second copy of the same instance in one operation then returns
     * that proxy instead of a new row.
     */
    public static RealmSession copy(Realm realm, RealmSessionColumnInfo columnInfo,
        RealmSession newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmSession) cachedRealmObject;
        }
        Table table = realm.c1(RealmSession.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.N0(columnInfo.jsonIndex,
            ((com_zalrelin_messenger_RealmSessionRealmProxyInterface) newObject).realmGet$json());
        com_zalrelin_messenger_RealmSessionRealmProxy realmObject = newProxyInstance(realm, builder.V0());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Checks validity first so that a deleted or closed object prints "Invalid object" instead of
     * reading its column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "RealmSession = proxy["
            + "{json:"
            + realmGet$json()
            + "}"
            + "]";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme, so it agrees with
     * equals for the same row. The long index is folded into an int by XOR of its halves. Example:
     * 5 stays 5, while 4294967297 (0x100000001) gives 1 ^ 0x100000001 = 0x100000000, and the int
     * cast leaves 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if every check passes: same realm path, equal K() results, equal
     * version IDs from each realm's n, same table name, and same row index. The class check means
     * a plain RealmSession never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        com_zalrelin_messenger_RealmSessionRealmProxy aRealmSession = (com_zalrelin_messenger_RealmSessionRealmProxy) o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aRealmSession.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        if (realm.K() != otherRealm.K()) {
            return false;
        }
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().g().o();
        String otherTableName = aRealmSession.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.g().V() != aRealmSession.proxyState.g().V())
            return false;

        return true;
    }
}
