/*
 * Realm proxy for ComposerEntity, stored in the table named "SimpleAddressableEntity", whose Java
 * accessors map onto differently named columns: isSelected to isMemberOfThread, getEntity to the
 * SimpleEntity link entityArg, and realmGet$key to the string primary key key. The static methods
 * turn unmanaged objects or JSON into rows, locate existing rows by key, and recurse into
 * com_zalrelin_messenger_conversation_SimpleEntityRealmProxy for the linked entity. A
 * caller-supplied map is shared across that recursion so each source object is converted once.
 * Instances read and write their row through proxyState and columnInfo, which
 * realm$injectObjectContext fills from the thread-local BaseRealm.x context, so proxies are
 * constructed only between objectContext.g(...) and objectContext.a().
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.ComposerEntity;
import com.zalrelin.messenger.conversation.SimpleEntity;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class c4_2 extends ComposerEntity
    implements RealmObjectProxy, d4_2 {

    /**
     * Holds the column indices of the three SimpleAddressableEntity properties, resolved by name
     * from the given schema; instance accessors and the static writers address columns only
     * through these values.
     */
    static final class a_2 extends ColumnInfo {
        long isMemberOfThreadColIndex;
        long entityArgColIndex;
        long keyColIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SimpleAddressableEntity");
            this.isMemberOfThreadColIndex = a("isMemberOfThread", "isMemberOfThread", objectSchemaInfo);
            this.entityArgColIndex = a("entityArg", "entityArg", objectSchemaInfo);
            this.keyColIndex = a("key", "key", objectSchemaInfo);
        }

        /**
         * Copies all three indices from the first argument into the second; both arguments must be
         * a_2 or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo columnIndices, ColumnInfo columnIndices2) {
            a_2 simpleAddressableEntityColumnInfo = (a_2) columnIndices;
            a_2 simpleAddressableEntityColumnInfo2 = (a_2) columnIndices2;
            simpleAddressableEntityColumnInfo2.isMemberOfThreadColIndex = simpleAddressableEntityColumnInfo.isMemberOfThreadColIndex;
            simpleAddressableEntityColumnInfo2.entityArgColIndex = simpleAddressableEntityColumnInfo.entityArgColIndex;
            simpleAddressableEntityColumnInfo2.keyColIndex = simpleAddressableEntityColumnInfo.keyColIndex;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public static a_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    /**
     * Declares three properties in order: isMemberOfThread as a boolean, entityArg as an object
     * link to SimpleEntity, and key as a string; the 3 passed to the builder matches that count.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SimpleAddressableEntity", false, 3, 0);
        builder.b("", "isMemberOfThread", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("", "entityArg", RealmFieldType.OBJECT, "SimpleEntity");
        builder.b("", "key", RealmFieldType.STRING, true, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Filled only in realm$injectObjectContext from the thread's object context; every accessor
     * dereferences both, so neither may be null once construction has finished.
     */
    private a_2 columnInfo;
    private ProxyState<ComposerEntity> proxyState;

    /**
     * proxyState must already be non-null here or p() throws NullPointerException, so construction
     * depends on injection from a filled object context.
     */
    c4_2() {
        this.proxyState.p();
    }

    /**
     * Creates a new row from an unmanaged source: the boolean and the key go through the builder,
     * the row is wrapped in a proxy, and only then is the link set. The proxy enters map before
     * the linked SimpleEntity is handled, so any later lookup of this source during that recursive
     * copy finds the proxy instead of copying again. A SimpleEntity already in map is linked
     * directly; otherwise it is copied or updated with the same update flag.
     */
    public static ComposerEntity copy(Realm realm, a_2 simpleAddressableEntityColumnInfo, ComposerEntity simpleAddressableEntity, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // A source already converted in this operation returns its existing copy, so one source
        // never yields two rows.
        RealmObjectProxy realmObjectProxy = map.get(simpleAddressableEntity);
        if (realmObjectProxy != null) {
            return (ComposerEntity) realmObjectProxy;
        }
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.c1(ComposerEntity.class), set);
        osObjectBuilder.u0(simpleAddressableEntityColumnInfo.isMemberOfThreadColIndex, Boolean.valueOf(simpleAddressableEntity.isSelected()));
        osObjectBuilder.N0(simpleAddressableEntityColumnInfo.keyColIndex, simpleAddressableEntity.realmGet$key());
        c4_2 newProxyInstance = newProxyInstance(realm, osObjectBuilder.V0());
        map.put(simpleAddressableEntity, newProxyInstance);
        SimpleEntity entity = simpleAddressableEntity.getEntity();
        if (entity == null) {
            newProxyInstance.setEntity(null);
            return newProxyInstance;
        }
        SimpleEntity simpleEntity = (SimpleEntity) map.get(entity);
        if (simpleEntity != null) {
            newProxyInstance.setEntity(simpleEntity);
            return newProxyInstance;
        }
        newProxyInstance.setEntity(com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.a_2) realm.A().e(SimpleEntity.class), entity, update, map, set));
        return newProxyInstance;
    }

    public static ComposerEntity copyOrUpdate(Realm realm, a_2 simpleAddressableEntityColumnInfo, ComposerEntity simpleAddressableEntity, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Non-frozen proxy input whose realm has the same path as the target is returned
        // unchanged; a realm whose d field differs from the target's raises the cross-thread
        // exception. A proxy from a realm with another path falls through and is copied like an
        // unmanaged object.
        if (simpleAddressableEntity instanceof RealmObjectProxy
            && !RealmObject.isFrozen(simpleAddressableEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) simpleAddressableEntity;
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                BaseRealm realm2 = realmObjectProxy.realmGet$proxyState().f();
                if (realm2.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (realm2.getPath().equals(realm.getPath())) {
                    return simpleAddressableEntity;
                }
            }
        }
        BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        RealmObjectProxy realmObjectProxy2 = map.get(simpleAddressableEntity);
        if (realmObjectProxy2 != null) {
            return (ComposerEntity) realmObjectProxy2;
        }
        ComposerEntity composerEntity = null;
        // z2 stays true only when z is set and a row with the source's key already exists; then
        // the row is wrapped and overwritten by update, otherwise copy creates a new row.
        boolean z2 = true;
        if (z) {
            Table table = realm.c1(ComposerEntity.class);
            long d = table.d(simpleAddressableEntityColumnInfo.keyColIndex, simpleAddressableEntity.realmGet$key());
            // A lookup result of -1 sends the source to copy, which creates a fresh row.
            if (d != -1) {
                try {
                    // The proxy constructed next takes realm, row and column info from this
                    // context; a() sits in finally so it runs even if construction throws.
                    objectContext.g(realm, table.r(d), simpleAddressableEntityColumnInfo, false, Collections.emptyList());
                    composerEntity = new c4_2();
                    // Registered before update runs, so the recursive SimpleEntity handling inside
                    // update sees this source as already mapped.
                    map.put(simpleAddressableEntity, composerEntity);
                } finally {
                    objectContext.a();
                }
            } else {
                z2 = false;
            }
        } else {
            z2 = false;
        }
        if (z2) {
            return update(realm, simpleAddressableEntityColumnInfo, composerEntity, simpleAddressableEntity, map, set);
        }
        return copy(realm, simpleAddressableEntityColumnInfo, simpleAddressableEntity, z, map, set);
    }

    /**
     * Builds an unmanaged copy down to depth i2, with i as the current depth; map keeps, per
     * source, the copy and the shallowest depth it was reached at. Example: a source first reached
     * at depth 3 and later at depth 1 reuses the same copy, its recorded depth drops to 1, and its
     * fields are refilled with the link re-copied at depth 2. Reaching it again at depth 1 or
     * deeper returns the cached copy unchanged.
     */
    public static ComposerEntity createDetachedCopy(ComposerEntity simpleAddressableEntity, int i, int i2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        ComposerEntity simpleAddressableEntityRealmProxy;
        // Beyond the depth limit, or for a null source, the result is null.
        if (i > i2 || simpleAddressableEntity == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = map.get(simpleAddressableEntity);
        if (cacheData == null) {
            simpleAddressableEntityRealmProxy = new ComposerEntity();
            map.put(simpleAddressableEntity, new RealmObjectProxy.CacheData<>(i, simpleAddressableEntityRealmProxy));
        } else if (i < cacheData.a) {
            simpleAddressableEntityRealmProxy = (ComposerEntity) cacheData.b;
            cacheData.a = i;
        } else {
            return (ComposerEntity) cacheData.b;
        }
        Realm realm = (Realm) ((RealmObjectProxy) simpleAddressableEntity).realmGet$proxyState().f();
        simpleAddressableEntityRealmProxy.setSelected(simpleAddressableEntity.isSelected());
        simpleAddressableEntityRealmProxy.setEntity(com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.createDetachedCopy(simpleAddressableEntity.getEntity(), i + 1, i2, map));
        simpleAddressableEntityRealmProxy.realmSet$key(simpleAddressableEntity.realmGet$key());
        return simpleAddressableEntityRealmProxy;
    }

    /**
     * Looks up an existing row only when update is true and the JSON key is non-null; otherwise a
     * new object is created through realm.G0 with the key value, and a missing key field throws.
     * On the create path, arrayList names entityArg when the JSON has it and is passed to G0.
     * Fields are then applied only when present: a null isMemberOfThread throws, a null entityArg
     * clears the link, and a non-null entityArg is built or updated recursively with the same
     * update flag.
     */
    public static ComposerEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        c4_2 simpleAddressableEntityRealmProxy;
        ArrayList arrayList = new ArrayList(1);
        if (update) {
            Table table = realm.c1(ComposerEntity.class);
            long j = ((a_2) realm.A().e(ComposerEntity.class)).keyColIndex;
            // JSONObject.isNull is also true for an absent name, so a missing key and a null key
            // both skip the lookup.
            long d = !jSONObject.isNull("key") ? table.d(j, jSONObject.getString("key")) : -1;
            if (d != -1) {
                BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(d), realm.A().e(ComposerEntity.class), false, Collections.emptyList());
                    simpleAddressableEntityRealmProxy = new c4_2();
                } finally {
                    objectContext.a();
                }
            } else {
                simpleAddressableEntityRealmProxy = null;
            }
        } else {
            simpleAddressableEntityRealmProxy = null;
        }
        if (simpleAddressableEntityRealmProxy == null) {
            if (jSONObject.has("entityArg")) {
                arrayList.add("entityArg");
            }
            if (jSONObject.has("key")) {
                if (jSONObject.isNull("key")) {
                    simpleAddressableEntityRealmProxy = (c4_2) realm.G0(ComposerEntity.class, null, true, arrayList);
                } else {
                    simpleAddressableEntityRealmProxy = (c4_2) realm.G0(ComposerEntity.class, jSONObject.getString("key"), true, arrayList);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        if (jSONObject.has("isMemberOfThread")) {
            if (jSONObject.isNull("isMemberOfThread")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMemberOfThread' to null.");
            }
            simpleAddressableEntityRealmProxy.setSelected(jSONObject.getBoolean("isMemberOfThread"));
        }
        if (jSONObject.has("entityArg")) {
            if (jSONObject.isNull("entityArg")) {
                simpleAddressableEntityRealmProxy.setEntity(null);
            } else {
                simpleAddressableEntityRealmProxy.setEntity(com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, jSONObject.getJSONObject("entityArg"), update));
            }
        }
        return simpleAddressableEntityRealmProxy;
    }

    @TargetApi(11)
    public static ComposerEntity createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        ComposerEntity simpleAddressableEntity = new ComposerEntity();
        jsonReader.beginObject();
        boolean z = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("isMemberOfThread")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left past this
                    // value.
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMemberOfThread' to null.");
                }
                simpleAddressableEntity.setSelected(jsonReader.nextBoolean());
            } else if (nextName.equals("entityArg")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    simpleAddressableEntity.setEntity(null);
                } else {
                    simpleAddressableEntity.setEntity(com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.createUsingJsonStream(realm, jsonReader));
                }
            } else if (!nextName.equals("key")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                simpleAddressableEntity.realmSet$key(jsonReader.nextString());
                z = true;
            } else {
                jsonReader.skipValue();
                simpleAddressableEntity.realmSet$key(null);
                z = true;
            }
        }
        jsonReader.endObject();
        if (z) {
            return realm.n0(simpleAddressableEntity);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
    }

    /**
     * Writes the source directly to the native table and returns its row key, recording it in map
     * so later links to the same source reuse that row. A non-null key is searched first; a null
     * key skips the search and always goes to createRowWithPrimaryKey. When a row with the key
     * already exists, the key goes to Table.G instead of the row being reused. The link is written
     * only when the source has an entity; an entity already in map is linked by its recorded row,
     * otherwise it is inserted first.
     */
    public static long insert(Realm realm, ComposerEntity simpleAddressableEntity, Map<RealmModel, Long> map) {
        long j;
        // A non-frozen proxy whose realm has the target's path is not written again; the V() of
        // its own row is returned.
        if ((simpleAddressableEntity instanceof RealmObjectProxy)
            && !RealmObject.isFrozen(simpleAddressableEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) simpleAddressableEntity;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(ComposerEntity.class);
        long nativePtr = table.getNativePtr();
        a_2 simpleAddressableEntityColumnInfo = (a_2) realm.A().e(ComposerEntity.class);
        long j3 = simpleAddressableEntityColumnInfo.keyColIndex;
        String realmGet$key = simpleAddressableEntity.realmGet$key();
        if (realmGet$key != null) {
            j = Table.nativeFindFirstString(nativePtr, j3, realmGet$key);
        } else {
            j = -1;
        }
        if (j == -1) {
            j = OsObject.createRowWithPrimaryKey(table, j3, realmGet$key);
        } else {
            Table.G(realmGet$key);
        }
        // Recorded before the link is followed, so a recursive insert that meets this source again
        // finds its row.
        map.put(simpleAddressableEntity, Long.valueOf(j));
        Table.nativeSetBoolean(nativePtr, simpleAddressableEntityColumnInfo.isMemberOfThreadColIndex, j, simpleAddressableEntity.isSelected(), false);
        SimpleEntity entity = simpleAddressableEntity.getEntity();
        if (entity != null) {
            Long l = map.get(entity);
            if (l == null) {
                l = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insert(realm, entity, map);
            }
            Table.nativeSetLink(nativePtr, simpleAddressableEntityColumnInfo.entityArgColIndex, j, l.longValue(), false);
        }
        return j;
    }

    /**
     * Follows the same steps as insert, except that an existing row with the key is reused and
     * overwritten, and a null entity clears entityArg with nativeNullifyLink instead of leaving
     * any earlier link in place.
     */
    public static long insertOrUpdate(Realm realm, ComposerEntity simpleAddressableEntity, Map<RealmModel, Long> map) {
        long j;
        if ((simpleAddressableEntity instanceof RealmObjectProxy)
            && !RealmObject.isFrozen(simpleAddressableEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) simpleAddressableEntity;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(ComposerEntity.class);
        long nativePtr = table.getNativePtr();
        a_2 simpleAddressableEntityColumnInfo = (a_2) realm.A().e(ComposerEntity.class);
        long j3 = simpleAddressableEntityColumnInfo.keyColIndex;
        String realmGet$key = simpleAddressableEntity.realmGet$key();
        if (realmGet$key != null) {
            j = Table.nativeFindFirstString(nativePtr, j3, realmGet$key);
        } else {
            j = -1;
        }
        if (j == -1) {
            j = OsObject.createRowWithPrimaryKey(table, j3, realmGet$key);
        }
        map.put(simpleAddressableEntity, Long.valueOf(j));
        Table.nativeSetBoolean(nativePtr, simpleAddressableEntityColumnInfo.isMemberOfThreadColIndex, j, simpleAddressableEntity.isSelected(), false);
        SimpleEntity entity = simpleAddressableEntity.getEntity();
        if (entity != null) {
            Long l = map.get(entity);
            if (l == null) {
                l = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insertOrUpdate(realm, entity, map);
            }
            Table.nativeSetLink(nativePtr, simpleAddressableEntityColumnInfo.entityArgColIndex, j, l.longValue(), false);
        } else {
            Table.nativeNullifyLink(nativePtr, simpleAddressableEntityColumnInfo.entityArgColIndex, j);
        }
        return j;
    }

    /**
     * Wraps an existing row in a new proxy, passing the realm's ComposerEntity column info through
     * the thread's object context around the constructor.
     */
    static c4_2 newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(baseRealm, row, baseRealm.A().e(ComposerEntity.class), false, Collections.emptyList());
        c4_2 simpleAddressableEntityRealmProxy = new c4_2();
        objectContext.a();
        return simpleAddressableEntityRealmProxy;
    }

    /**
     * Overwrites the columns of the existing managed first object with values from the second and
     * returns the first. A null entity goes to I0 for entityArg; a SimpleEntity already in map is
     * linked as is, otherwise copyOrUpdate runs with update forced to true. The key is written
     * along with the other values before W0 is called on the builder.
     */
    static ComposerEntity update(Realm realm, a_2 simpleAddressableEntityColumnInfo, ComposerEntity simpleAddressableEntity, ComposerEntity simpleAddressableEntity2, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.c1(ComposerEntity.class), set);
        osObjectBuilder.u0(simpleAddressableEntityColumnInfo.isMemberOfThreadColIndex, Boolean.valueOf(simpleAddressableEntity2.isSelected()));
        SimpleEntity entity = simpleAddressableEntity2.getEntity();
        if (entity == null) {
            osObjectBuilder.I0(simpleAddressableEntityColumnInfo.entityArgColIndex);
        } else {
            SimpleEntity simpleEntity = (SimpleEntity) map.get(entity);
            if (simpleEntity != null) {
                osObjectBuilder.J0(simpleAddressableEntityColumnInfo.entityArgColIndex, simpleEntity);
            } else {
                osObjectBuilder.J0(simpleAddressableEntityColumnInfo.entityArgColIndex, com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.a_2) realm.A().e(SimpleEntity.class), entity, true, map, set));
            }
        }
        osObjectBuilder.N0(simpleAddressableEntityColumnInfo.keyColIndex, simpleAddressableEntity2.realmGet$key());
        osObjectBuilder.W0();
        return simpleAddressableEntity;
    }

    /**
     * Returns null when the row's O check on entityArg is true; otherwise the value u reads from
     * that column is turned into a SimpleEntity through the realm's p.
     */
    @Override
    public SimpleEntity getEntity() {
        this.proxyState.f().f();
        if (this.proxyState.g().O(this.columnInfo.entityArgColIndex)) {
            return null;
        }
        return this.proxyState.f().p(SimpleEntity.class, this.proxyState.g().u(this.columnInfo.entityArgColIndex), false, Collections.emptyList());
    }

    @Override
    public void setSelected(boolean z) {
        if (this.proxyState.i()) {
            if (this.proxyState.d()) {
                Row row = this.proxyState.g();
                row.g().z(this.columnInfo.isMemberOfThreadColIndex, row.V(), z, true);
                return;
            }
            return;
        }
        this.proxyState.f().f();
        this.proxyState.g().A(this.columnInfo.isMemberOfThreadColIndex, z);
    }

    @Override
    public boolean isSelected() {
        this.proxyState.f().f();
        return this.proxyState.g().E(this.columnInfo.isMemberOfThreadColIndex);
    }

    /**
     * When i() is false, a null argument clears entityArg with L, and a non-null one is passed to
     * c and linked by its row's V(). When i() is true, nothing happens unless d() is true and e()
     * does not contain entityArg; then the value is linked through the row's table.
     */
    @Override
    public void setEntity(SimpleEntity simpleEntity) {
        Realm realm = (Realm) this.proxyState.f();
        if (!this.proxyState.i()) {
            this.proxyState.f().f();
            if (simpleEntity == null) {
                this.proxyState.g().L(this.columnInfo.entityArgColIndex);
            } else {
                this.proxyState.c(simpleEntity);
                this.proxyState.g().j(this.columnInfo.entityArgColIndex, ((RealmObjectProxy) simpleEntity).realmGet$proxyState().g().V());
            }
        } else if (!this.proxyState.d() || this.proxyState.e().contains("entityArg")) {
        } else {
            // Unmanaged objects are copied into the Realm before they are linked
            if (simpleEntity != null && !RealmObject.isManaged(simpleEntity)) {
                simpleEntity = realm.n0(simpleEntity);
            }
            Row row = this.proxyState.g();
            if (simpleEntity == null) {
                row.L(this.columnInfo.entityArgColIndex);
                return;
            }
            this.proxyState.c(simpleEntity);
            row.g().B(this.columnInfo.entityArgColIndex, row.V(), ((RealmObjectProxy) simpleEntity).realmGet$proxyState().g().V(), true);
        }
    }

    @Override
    public String toString() {
        // An invalid proxy prints only "Invalid object" without reading any column; entityArg
        // prints the type name or null, never the linked object's fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("SimpleAddressableEntity = proxy[");
        sb.append("{isMemberOfThread:");
        sb.append(isSelected());
        sb.append("}");
        sb.append(",");
        sb.append("{entityArg:");
        sb.append(getEntity() != null ? "SimpleEntity" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{key:");
        sb.append(realmGet$key());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public void realm$injectObjectContext() {
        // The body runs at most once per instance; the context's column info is cast to a_2, so it
        // must belong to this class.
        if (this.proxyState == null) {
            BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
            this.columnInfo = (a_2) objectContext.c();
            this.proxyState = new ProxyState<ComposerEntity>(this);
            this.proxyState.r(objectContext.e());
            this.proxyState.s(objectContext.f());
            this.proxyState.o(objectContext.b());
            this.proxyState.q(objectContext.d());
        }
    }

    @Override
    public int hashCode() {
        String path = this.proxyState.f().getPath();
        String o = this.proxyState.g().g().o();
        long index = this.proxyState.g().V();
        // The long V() value is folded to an int by XORing its high and low halves.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (o != null ? o.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        c4_2 simpleAddressableEntityRealmProxy = (c4_2) obj;
        BaseRealm realm = this.proxyState.f();
        BaseRealm realm2 = simpleAddressableEntityRealmProxy.proxyState.f();
        String path = realm.getPath();
        String path2 = realm2.getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        if (realm.K() != realm2.K()) {
            return false;
        }
        if (!realm.n.getVersionID().equals(realm2.n.getVersionID())) {
            return false;
        }
        String o = this.proxyState.g().g().o();
        String o2 = simpleAddressableEntityRealmProxy.proxyState.g().g().o();
        if (o == null ? o2 != null : !o.equals(o2)) {
            return false;
        }
        if (this.proxyState.g().V() != simpleAddressableEntityRealmProxy.proxyState.g().V()) {
            return false;
        }
        return true;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public String realmGet$key() {
        this.proxyState.f().f();
        return this.proxyState.g().Q(this.columnInfo.keyColIndex);
    }

    @Override
    public void realmSet$key(String str) {
        if (this.proxyState.i()) {
            return;
        }
        this.proxyState.f().f();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }
}
