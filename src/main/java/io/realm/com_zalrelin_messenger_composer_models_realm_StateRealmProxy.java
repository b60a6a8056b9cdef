/*
 * Maps the State model onto a Realm table with four columns (a string key that the error messages
 * call the primary key, two ints and a boolean) and moves values between plain State objects,
 * managed proxies, JSON and native rows. StateColumnInfo holds each column's index, and the
 * accessors read and write the proxy's row through those indices. Each site that constructs a
 * proxy first calls g on the context from BaseRealm.x.get() and calls a on it afterwards;
 * realm$injectObjectContext reads columnInfo and proxyState from that same context. The import
 * paths look up a row by key, then either reuse it or create one, and record each source object in
 * a cache map so it is written once per call. createDetachedCopy goes the other way and builds
 * plain State objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.State;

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
 * Proxy subclass of State that is backed by a table row rather than by its own fields. Its
 * equality and hash depend on the realm path, the table name and the row index.
 */
public class com_zalrelin_messenger_composer_models_realm_StateRealmProxy extends State
        implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_StateRealmProxyInterface {

    /**
     * Caches the column index of each of the four State properties so that accessors don't look
     * columns up by name on every call.
     */
    static final class StateColumnInfo extends ColumnInfo {
        long keyIndex;
        long uploadProgressIndex;
        long retryingIndex;
        long failedReasonIndex;

        /**
         * The 4 passed to super matches the four index fields below, and each index is resolved by
         * property name within the "State" object schema.
         */
        StateColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("State");
            this.keyIndex = a("key", "key", objectSchemaInfo);
            this.uploadProgressIndex = a("uploadProgress", "uploadProgress", objectSchemaInfo);
            this.retryingIndex = a("retrying", "retrying", objectSchemaInfo);
            this.failedReasonIndex = a("failedReason", "failedReason", objectSchemaInfo);
        }

        /**
         * Copies every index from one StateColumnInfo to another. Both arguments are cast to
         * StateColumnInfo, so passing any other ColumnInfo subclass fails with ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StateColumnInfo src = (StateColumnInfo) rawSrc;
            final StateColumnInfo dst = (StateColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.uploadProgressIndex = src.uploadProgressIndex;
            dst.retryingIndex = src.retryingIndex;
            dst.failedReasonIndex = src.failedReasonIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Neither field is set by the constructor; both are filled by realm$injectObjectContext and
     * are shared by every accessor below.
     */
    private StateColumnInfo columnInfo;
    private ProxyState<State> proxyState;

    com_zalrelin_messenger_composer_models_realm_StateRealmProxy() {
        proxyState.p();
    }

    /**
     * Binds this proxy to the context taken from BaseRealm.x.get(): the column info and four
     * values are copied from it into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the first binding in place, because proxyState is already non-null.
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        columnInfo = (StateColumnInfo) context.c();
        proxyState = new ProxyState<State>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every getter calls proxyState.f().f() first and then reads the row at the column index
     * cached in columnInfo.
     */
    @Override
    public String realmGet$key() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        if (proxyState.i()) {
            // the primary key value is ignored while the object is under construction
            return;
        } else {
            proxyState.f().f();
            // the primary key field can't be changed once the object exists
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    /**
     * The column value comes back as a long and is narrowed with (int), so a stored value outside
     * int range would wrap to a different number.
     */
    @Override
    public int realmGet$uploadProgress() {
        proxyState.f().f();
        return (int) proxyState.g().F(columnInfo.uploadProgressIndex);
    }

    /**
     * Each non-key setter has three paths: when proxyState.i() is true and proxyState.d() is
     * false, the value is dropped; when both are true, it goes through the row's table call with
     * the row index from V() and a final true; otherwise the row is written directly after
     * proxyState.f().f().
     */
    @Override
    public void realmSet$uploadProgress(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.g().C(columnInfo.uploadProgressIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().k(columnInfo.uploadProgressIndex, value);
    }

    @Override
    public boolean realmGet$retrying() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.retryingIndex);
    }

    /**
     * Uses the same three-path structure as realmSet$uploadProgress, with the boolean write calls
     * z and A in place of C and k.
     */
    @Override
    public void realmSet$retrying(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.g().z(columnInfo.retryingIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().A(columnInfo.retryingIndex, value);
    }

    @Override
    public int realmGet$failedReason() {
        proxyState.f().f();
        return (int) proxyState.g().F(columnInfo.failedReasonIndex);
    }

    /**
     * Identical to realmSet$uploadProgress except that the column is failedReasonIndex.
     */
    @Override
    public void realmSet$failedReason(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.g().C(columnInfo.failedReasonIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().k(columnInfo.failedReasonIndex, value);
    }

    /**
     * Builds the schema this class expects for the "State" table. It runs once, during class
     * initialisation, through the expectedObjectSchemaInfo field.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 here equals the number of properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "State", false, 4, 0);
        // key is the only property whose first flag is true and the only one of type STRING; the
        // other three share the flag pattern false, false, true.
        builder.b(NO_ALIAS, "key", RealmFieldType.STRING, true, false, true);
        builder.b(NO_ALIAS, "uploadProgress", RealmFieldType.INTEGER, false, false, true);
        builder.b(NO_ALIAS, "retrying", RealmFieldType.BOOLEAN, false, false, true);
        builder.b(NO_ALIAS, "failedReason", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new StateColumnInfo on each call; nothing is cached here.
     */
    public static StateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StateColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "State";
    }

    /**
     * Builds or updates a managed State from a JSONObject. The key is mandatory, while each of the
     * other three fields is optional but may not be null; a field that is absent keeps the row's
     * current value.
     */
    public static State createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_zalrelin_messenger_composer_models_realm_StateRealmProxy obj = null;
        // In update mode the row is searched by key only when the JSON key is not null; a result
        // of -1 means no row matched, and the code then creates a new object below.
        if (update) {
            Table table = realm.c1(State.class);
            long pkColumnIndex = ((StateColumnInfo) realm.A().e(State.class)).keyIndex;
            long rowIndex = -1L;
            if (!json.isNull("key")) {
                rowIndex = table.d(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    // The context is prepared before the proxy constructor runs, and a() sits in
                    // finally so that it is reached even if construction throws.
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(State.class), false, excludeFields);
                    obj = new com_zalrelin_messenger_composer_models_realm_StateRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached both when update is false and when no row matched. For example, with
        // {"key":"a","retrying":true} and update false, a new object keyed "a" is created and only
        // retrying is then set.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    // An explicit JSON null key is passed on to G0 as a null primary key instead
                    // of being rejected here.
                    obj = (com_zalrelin_messenger_composer_models_realm_StateRealmProxy) realm.G0(State.class, null, true, excludeFields);
                } else {
                    obj = (com_zalrelin_messenger_composer_models_realm_StateRealmProxy) realm.G0(State.class, json.getString("key"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // Each field is set through the proxy setter, so the write follows the setter's own
        // branching.
        if (json.has("uploadProgress")) {
            if (json.isNull("uploadProgress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uploadProgress' to null.");
            } else {
                obj.realmSet$uploadProgress((int) json.getInt("uploadProgress"));
            }
        }
        if (json.has("retrying")) {
            if (json.isNull("retrying")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'retrying' to null.");
            } else {
                obj.realmSet$retrying((boolean) json.getBoolean("retrying"));
            }
        }
        if (json.has("failedReason")) {
            if (json.isNull("failedReason")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'failedReason' to null.");
            } else {
                obj.realmSet$failedReason((int) json.getInt("failedReason"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain State and hands it to realm.n0 only after
     * the whole object has been read. Properties may come in any order, and unknown names are
     * skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static State createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain State, not a proxy, so the realmSet$key calls below go to State's own setter.
        final State obj = new State();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // A null key is consumed and stored as null rather than rejected;
                // jsonHasPrimaryKey records only that the name appeared.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$key((String) null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("uploadProgress")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is left past the
                    // offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uploadProgress' to null.");
                } else {
                    obj.realmSet$uploadProgress((int) reader.nextInt());
                }
            } else if (name.equals("retrying")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'retrying' to null.");
                } else {
                    obj.realmSet$retrying((boolean) reader.nextBoolean());
                }
            } else if (name.equals("failedReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'failedReason' to null.");
                } else {
                    obj.realmSet$failedReason((int) reader.nextInt());
                }
            } else {
                // Unknown properties, nested objects included, are skipped as a single value.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs after endObject, so a missing key is reported only once the whole object
        // has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.n0(obj);
    }

    /**
     * Returns a managed State for object. A live proxy from the same realm path comes back
     * unchanged, and an object already in cache returns its cached proxy. Otherwise, if update is
     * true and the key matches a row, the row's values are overwritten; in every other case a new
     * row is copied in.
     */
    public static State copyOrUpdate(Realm realm, StateColumnInfo columnInfo, State object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are handled like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().f();
                // Two realms whose d fields differ are rejected before the path comparison is
                // made.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The cache maps source objects to proxies already created during this import, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (State) cachedRealmObject;
        }
        com_zalrelin_messenger_composer_models_realm_StateRealmProxy realmObject = null;
        if (update) {
            Table table = realm.c1(State.class);
            long pkColumnIndex = columnInfo.keyIndex;
            long rowIndex = table.d(pkColumnIndex, object.realmGet$key());
            if (rowIndex != -1L) {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zalrelin_messenger_composer_models_realm_StateRealmProxy();
                    // The proxy is cached before update runs, so any later lookup of the same
                    // source object finds it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // No row has this key, so the call falls through to copy even though update was
                // requested.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Makes an unmanaged State holding the same four values. It returns null past maxDepth or for
     * a null input; for example, currentDepth 2 with maxDepth 1 gives null.
     */
    public static State createDetachedCopy(State realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        State unmanagedObject;
        // The first visit records the new copy together with the depth at which it was made.
        if (cachedObject == null) {
            unmanagedObject = new State();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (State)cachedObject.b;
            }
            unmanagedObject = (State)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // Values are copied with the plain State setters onto the new unmanaged object, and each
        // getter on realmObject reads its row.
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$uploadProgress(realmObject.realmGet$uploadProgress());
        unmanagedObject.realmSet$retrying(realmObject.realmGet$retrying());
        unmanagedObject.realmSet$failedReason(realmObject.realmGet$failedReason());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with newObject's four values. Each value is passed to
     * the builder with its column index, key first, and builder.W0() is then called once.
     */
    static State update(Realm realm, StateColumnInfo columnInfo, State realmObject, State newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(State.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.N0(columnInfo.keyIndex, newObject.realmGet$key());
        builder.C0(columnInfo.uploadProgressIndex, newObject.realmGet$uploadProgress());
        builder.u0(columnInfo.retryingIndex, newObject.realmGet$retrying());
        builder.C0(columnInfo.failedReasonIndex, newObject.realmGet$failedReason());

        builder.W0();
        // Returns the existing proxy; no new proxy is built in this path.
        return realmObject;
    }

    /**
     * An invalid object prints only "Invalid object". Otherwise the output looks like State =
     * proxy[{key:a},{uploadProgress:40},{retrying:false},{failedReason:0}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("State = proxy[");
        stringBuilder.append("{key:");
        // realmGet$key() is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadProgress:");
        stringBuilder.append(realmGet$uploadProgress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retrying:");
        stringBuilder.append(realmGet$retrying());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failedReason:");
        stringBuilder.append(realmGet$failedReason());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same identity that equals checks apart
     * from K() and the version id.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        // The result is 31*(31*(31*17 + pathHash) + tableHash) + rowPart, where 31*17 is 527 and a
        // null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half; for
        // row 5 the high half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and share the realm path, the K()
     * result, the version id from each realm's n field, the table name and the row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_composer_models_realm_StateRealmProxy aState = (com_zalrelin_messenger_composer_models_realm_StateRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aState.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.K() != otherRealm.K()) return false;
        // Proxies on the same row but at different version ids compare unequal.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aState.proxyState.g().g().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().V() != aState.proxyState.g().V()) return false;

        return true;
    }

    /**
     * Declared after the methods but initialised with the other statics when the class loads;
     * NO_ALIAS is a compile-time constant, so it is already set when this runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Writes object into the table through the native calls and returns its row index. A live
     * proxy already on this realm path returns its own row index and nothing is written.
     */
    public static long insert(Realm realm, State object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(State.class);
        long tableNativePtr = table.getNativePtr();
        StateColumnInfo columnInfo = (StateColumnInfo) realm.A().e(State.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = object.realmGet$key();
        long rowIndex = -1;
        // A null key is never searched for and always goes to createRowWithPrimaryKey.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with this key already exists, Table.G is called with the key and no row
            // is created here; insertOrUpdate instead writes into the existing row.
            Table.G(primaryKeyValue);
        }
        // The row index is cached before the field writes, so it is recorded even if a later
        // native call fails.
        cache.put(object, rowIndex);
        // The int fields are widened to long for nativeSetLong, so no value is lost on the way in.
        Table.nativeSetLong(tableNativePtr, columnInfo.uploadProgressIndex, rowIndex, object.realmGet$uploadProgress(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.retryingIndex, rowIndex, object.realmGet$retrying(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.failedReasonIndex, rowIndex, object.realmGet$failedReason(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: column info and the native table pointer are fetched once, and the
     * same per-object steps then run for each element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(State.class);
        long tableNativePtr = table.getNativePtr();
        StateColumnInfo columnInfo = (StateColumnInfo) realm.A().e(State.class);
        long pkColumnIndex = columnInfo.keyIndex;
        State object = null;
        while (objects.hasNext()) {
            object = (State) objects.next();
            // An object already in cache is skipped, so duplicates in the iterator are written
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // A live proxy already on this realm path only records its existing row
                        // index and writes nothing.
                        cache.put(object, objectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$key();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.uploadProgressIndex, rowIndex, object.realmGet$uploadProgress(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.retryingIndex, rowIndex, object.realmGet$retrying(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.failedReasonIndex, rowIndex, object.realmGet$failedReason(), false);
            }
        }
    }

    /**
     * Same as the single-object insert, except that a row found by key is reused and its three
     * non-key columns are overwritten.
     */
    public static long insertOrUpdate(Realm realm, State object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(State.class);
        long tableNativePtr = table.getNativePtr();
        StateColumnInfo columnInfo = (StateColumnInfo) realm.A().e(State.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = object.realmGet$key();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created; an existing row keeps its key and receives the new values
        // below.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.uploadProgressIndex, rowIndex, object.realmGet$uploadProgress(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.retryingIndex, rowIndex, object.realmGet$retrying(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.failedReasonIndex, rowIndex, object.realmGet$failedReason(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skip of objects already seen as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(State.class);
        long tableNativePtr = table.getNativePtr();
        StateColumnInfo columnInfo = (StateColumnInfo) realm.A().e(State.class);
        long pkColumnIndex = columnInfo.keyIndex;
        State object = null;
        while (objects.hasNext()) {
            object = (State) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$key();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.uploadProgressIndex, rowIndex, object.realmGet$uploadProgress(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.retryingIndex, rowIndex, object.realmGet$retrying(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.failedReasonIndex, rowIndex, object.realmGet$failedReason(), false);
            }
        }
    }

    /**
     * Wraps an existing row in a proxy by preparing the context with this realm's column info for
     * State, constructing, then calling a().
     */
    static com_zalrelin_messenger_composer_models_realm_StateRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(State.class), false,
                Collections.<String> emptyList());
        com_zalrelin_messenger_composer_models_realm_StateRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_StateRealmProxy();
        // Unlike the import paths, a() is not in a finally block here, so it is skipped if the
        // constructor throws.
        objectContext.a();
        return obj;
    }

    /**
     * Creates a new row from newObject's values and returns a proxy for it, or returns the cached
     * proxy if newObject was already imported in this call.
     */
    public static State copy(Realm realm, StateColumnInfo columnInfo, State newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (State) cachedRealmObject;
        }

        Table table = realm.c1(State.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.N0(columnInfo.keyIndex, newObject.realmGet$key());
        builder.C0(columnInfo.uploadProgressIndex, newObject.realmGet$uploadProgress());
        builder.u0(columnInfo.retryingIndex, newObject.realmGet$retrying());
        builder.C0(columnInfo.failedReasonIndex, newObject.realmGet$failedReason());

        // The builder's V0() result is wrapped by newProxyInstance, and the proxy is cached after
        // it is built.
        com_zalrelin_messenger_composer_models_realm_StateRealmProxy realmObject = newProxyInstance(realm, builder.V0());
        cache.put(newObject, realmObject);
        return realmObject;
    }
}
