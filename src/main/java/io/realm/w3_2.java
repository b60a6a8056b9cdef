/*
 * Maps the Endpoint model onto a Realm table: a nested column-info type holds one column index per
 * stored field, and the proxy's getters and setters read and write the current row through those
 * indexes and its ProxyState. Static helpers move Endpoint data into a Realm. copyOrUpdate either
 * rewrites an existing row found by the "key" primary key (update) or creates a new row (copy).
 * insert and insertOrUpdate write fields straight through native table calls, and the JSON helpers
 * build objects from a JSONObject or a JsonReader. Each write path threads a cache map keyed by
 * the source object, so a shared SimpleEntity owner or a cycle is written only once. Every
 * accessor reads columnInfo and proxyState, which are assigned only in realm$injectObjectContext,
 * so that method must run before any accessor.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.communication.network.responses.Endpoint;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class w3_2 extends Endpoint
        implements RealmObjectProxy, x3_2 {

    /**
     * Holds one column index for each of the eight Endpoint properties that buildSchemaInfo
     * declares; the 8 passed to super matches that count.
     */
    static final class a_2 extends ColumnInfo {

        long idIndex;
        long channelIndex;
        long displayValueIndex;
        long labelIndex;
        long addressableValueIndex;
        long isInternalIndex;
        long ownerIndex;
        long keyIndex;

        /**
         * Each index is taken from the "Endpoint" object schema, with the same string given as
         * both arguments for every field. A property added to the schema needs a new field, a line
         * here, and a line in b.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Endpoint");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.channelIndex = a("channel", "channel", objectSchemaInfo);
            this.displayValueIndex = a("displayValue", "displayValue", objectSchemaInfo);
            this.labelIndex = a("label", "label", objectSchemaInfo);
            this.addressableValueIndex = a("addressableValue", "addressableValue", objectSchemaInfo);
            this.isInternalIndex = a("isInternal", "isInternal", objectSchemaInfo);
            this.ownerIndex = a("owner", "owner", objectSchemaInfo);
            this.keyIndex = a("key", "key", objectSchemaInfo);
        }

        /**
         * Copies all eight indexes from src to dst. Both arguments must be a_2 instances, or the
         * casts throw ClassCastException. Any index field left out here would keep its old value
         * in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final w3_2.a_2 srcInfo = (w3_2.a_2) src;
            final w3_2.a_2 dstInfo = (w3_2.a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.channelIndex = srcInfo.channelIndex;
            dstInfo.displayValueIndex = srcInfo.displayValueIndex;
            dstInfo.labelIndex = srcInfo.labelIndex;
            dstInfo.addressableValueIndex = srcInfo.addressableValueIndex;
            dstInfo.isInternalIndex = srcInfo.isInternalIndex;
            dstInfo.ownerIndex = srcInfo.ownerIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext. Every getter and setter reads its indexes, so it
     * is null until injection runs.
     */
    private w3_2.a_2 columnInfo;
    /**
     * Also null until realm$injectObjectContext. That method returns early once this field is set,
     * so injection happens at most once per proxy.
     */
    private ProxyState<Endpoint> proxyState;
    /**
     * Built once when the class loads and handed out unchanged by getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * proxyState is not assigned here but is used at once, so this constructor relies on injection
     * having already happened. Every shown `new w3_2()` is preceded by context.g(...) on the
     * thread-local context and followed by context.a().
     */
    w3_2() {
        this.proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context read from BaseRealm.x supplies the column info and the four
        // values handed to the new ProxyState. Callers fill this context just before constructing
        // the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        this.columnInfo = (w3_2.a_2) context.c();
        this.proxyState = new ProxyState<Endpoint>(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Each getter calls f().f() before reading and then returns the value stored at the field's
     * column index in the current row.
     */
    @Override
    public String realmGet$id() {
        this.proxyState.f().f();
        return this.proxyState.g().Q(this.columnInfo.idIndex);
    }

    /**
     * Two paths, chosen by proxyState.i(). When i() is false, the string is written directly to
     * the row. When i() is true, the write happens only if d() is true, and otherwise the call
     * returns silently. In that case the write goes through the row's table, with row.V() naming
     * the row. Null is rejected on both paths because buildSchemaInfo declares the column
     * non-nullable.
     */
    @Override
    public void realmSet$id(String value) {
        if(!this.proxyState.i()){
            this.proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            this.proxyState.g().c(this.columnInfo.idIndex, value);
            return;
        }
        if (!this.proxyState.d()) {
            return;
        }
        // The null check is repeated here because the first path's check is never reached on this
        // branch.
        Row row = this.proxyState.g();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        row.g().E(this.columnInfo.idIndex, row.V(), value, true);
    }

    @Override
    public String realmGet$channel() {
        this.proxyState.f().f();
        return this.proxyState.g().Q(this.columnInfo.channelIndex);
    }

    /**
     * Same two-path write as realmSet$id, with null rejected on both paths.
     */
    @Override
    public void realmSet$channel(String value) {
        if(!this.proxyState.i()){
            this.proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channel' to null.");
            }
            this.proxyState.g().c(this.columnInfo.channelIndex, value);
            return;
        }
        if (!this.proxyState.d()) {
            return;
        }
        Row row = this.proxyState.g();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'channel' to null.");
        }
        row.g().E(this.columnInfo.channelIndex, row.V(), value, true);
    }

    @Override
    public String realmGet$displayValue() {
        this.proxyState.f().f();
        return this.proxyState.g().Q(this.columnInfo.displayValueIndex);
    }

    /**
     * Same two-path write as realmSet$id; a null displayValue throws IllegalArgumentException
     * before anything is written.
     */
    @Override
    public void realmSet$displayValue(String value) {
        if(!this.proxyState.i()){
            this.proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayValue' to null.");
            }
            this.proxyState.g().c(this.columnInfo.displayValueIndex, value);
            return;
        }
        if (!this.proxyState.d()) {
            return;
        }
        Row row = this.proxyState.g();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayValue' to null.");
        }
        row.g().E(this.columnInfo.displayValueIndex, row.V(), value, true);
    }

    @Override
    public String realmGet$label() {
        this.proxyState.f().f();
        return this.proxyState.g().Q(this.columnInfo.labelIndex);
    }

    /**
     * Same two-path write as realmSet$id, applied to the label column.
     */
    @Override
    public void realmSet$label(String value) {
        if(!this.proxyState.i()){
            this.proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'label' to null.");
            }
            this.proxyState.g().c(this.columnInfo.labelIndex, value);
            return;
        }
        if (!this.proxyState.d()) {
            return;
        }
        Row row = this.proxyState.g();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'label' to null.");
        }
        row.g().E(this.columnInfo.labelIndex, row.V(), value, true);
    }

    @Override
    public String realmGet$addressableValue() {
        this.proxyState.f().f();
        return this.proxyState.g().Q(this.columnInfo.addressableValueIndex);
    }

    /**
     * Same two-path write as realmSet$id, applied to the addressableValue column.
     */
    @Override
    public void realmSet$addressableValue(String value) {
        if(!this.proxyState.i()){
            this.proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'addressableValue' to null.");
            }
            this.proxyState.g().c(this.columnInfo.addressableValueIndex, value);
            return;
        }
        if (!this.proxyState.d()) {
            return;
        }
        Row row = this.proxyState.g();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'addressableValue' to null.");
        }
        row.g().E(this.columnInfo.addressableValueIndex, row.V(), value, true);
    }

    /**
     * A primitive boolean, so neither the getter nor the setter needs a null check.
     */
    @Override
    public boolean realmGet$isInternal() {
        this.proxyState.f().f();
        return this.proxyState.g().E(this.columnInfo.isInternalIndex);
    }

    /**
     * Follows the same two paths as the string setters, using the boolean writers A and z instead
     * of the string writers.
     */
    @Override
    public void realmSet$isInternal(boolean value) {
        if(!this.proxyState.i()){
            this.proxyState.f().f();
            this.proxyState.g().A(this.columnInfo.isInternalIndex, value);
            return;
        }
        if (!this.proxyState.d()) {
            return;
        }
        Row row = this.proxyState.g();
        row.g().z(this.columnInfo.isInternalIndex, row.V(), value, true);
    }

    /**
     * Returns null when O(ownerIndex) is true for the row. Otherwise the linked SimpleEntity comes
     * from f().p, given the value u(ownerIndex) of this row, false, and an empty field list.
     */
    @Override
    public SimpleEntity realmGet$owner() {
        this.proxyState.f().f();
        if (this.proxyState.g().O(this.columnInfo.ownerIndex)) {
            return null;
        }
        return this.proxyState.f().p(SimpleEntity.class,
                this.proxyState.g().u(this.columnInfo.ownerIndex),false,Collections.<String>emptyList());
    }

    /**
     * The realm is cast to Realm before either branch, so this cast also runs on the direct path.
     * On both paths a null value clears the link through L(ownerIndex). A non-null value is passed
     * to proxyState.c before its row key is written as the link target. The value must be a
     * RealmObjectProxy by then, or the cast throws.
     */
    @Override
    public void realmSet$owner(SimpleEntity value) {
        Realm realm = (Realm) this.proxyState.f();
        if(!this.proxyState.i()){
            this.proxyState.f().f();
            if (value == null) {
                this.proxyState.g().L(this.columnInfo.ownerIndex);
                return;
            }
            this.proxyState.c(value);
            this.proxyState.g().j(this.columnInfo.ownerIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
            return;
        }
        if (!this.proxyState.d()) {
            return;
        }
        // When "owner" is in e(), the call returns without touching the link.
        // createOrUpdateUsingJsonObject puts "owner" into the excluded list it passes to G0.
        if (this.proxyState.e().contains("owner")) {
            return;
        }
        // An unmanaged SimpleEntity is first replaced by realm.n0(value), because the link below
        // needs the row key read through the proxy cast.
        if (value != null && !RealmObject.isManaged(value)) {
            value = realm.n0(value);
        }

        Row row = this.proxyState.g();
        if (value == null) {
            row.L(this.columnInfo.ownerIndex);
        } else {
            this.proxyState.c(value);
            row.g().B(this.columnInfo.ownerIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
        }
    }

    @Override
    public String realmGet$key() {
        this.proxyState.f().f();
        return this.proxyState.g().Q(this.columnInfo.keyIndex);
    }

    /**
     * "key" is the primary key. On the direct path the setter always throws after f().f(). On the
     * other path it does nothing, so the key cannot be changed through a proxy.
     */
    @Override
    public void realmSet$key(String value) {
        if(!this.proxyState.i()){
            this.proxyState.f().f();
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    /**
     * Declares the eight properties in the same order as a_2; the count of 8 given to the Builder
     * must match. "key" is the only property with its first flag set, which matches its use as the
     * primary key throughout this class. "owner" is added through a different call that names
     * "SimpleEntity" as the link target.
     */
    private static OsObjectSchemaInfo buildSchemaInfo(){
        OsObjectSchemaInfo.Builder ownerBuilder =
                new OsObjectSchemaInfo.Builder("", "Endpoint", false, 8, 0);
        ownerBuilder.b("", "id", RealmFieldType.STRING, false, false, true);
        ownerBuilder.b("", "channel", RealmFieldType.STRING, false, false, true);
        ownerBuilder.b("", "displayValue", RealmFieldType.STRING, false, false, true);
        ownerBuilder.b("", "label", RealmFieldType.STRING, false, false, true);
        ownerBuilder.b("", "addressableValue", RealmFieldType.STRING, false, false, true);
        ownerBuilder.b("", "isInternal", RealmFieldType.BOOLEAN, false, false, true);
        ownerBuilder.a("", "owner", RealmFieldType.OBJECT, "SimpleEntity");
        ownerBuilder.b("", "key", RealmFieldType.STRING, true, false, true);
        return ownerBuilder.d();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static w3_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new w3_2.a_2(schemaInfo);
    }

    /**
     * Fills the thread-local context with this realm, the row, and the Endpoint column info before
     * construction, so the new proxy's injection picks them up. Afterward the context is cleared
     * with a().
     */
    static w3_2 newInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        context.g(realm, row, realm.A().e(Endpoint.class), false,
                Collections.<String>emptyList());
        final w3_2 obj = new w3_2();
        context.a();
        return obj;
    }

    /**
     * Three exits come before any copying. An unfrozen managed object from the same path is
     * returned unchanged. One whose realm has a different d throws. A source already in the cache
     * returns its earlier result. With update set, the row is looked up by key. If found, a proxy
     * over it is rewritten by update; if not, canUpdate drops to false and copy creates the row.
     * For example, update=true with an absent key "a1" ends in copy.
     */
    public static Endpoint copyOrUpdate(Realm realm, w3_2.a_2 columnInfo, Endpoint object,
                                           boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
            if (otherRealm.d != realm.d) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Endpoint) cachedRealmObject;
        }

        Endpoint realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c1(Endpoint.class);
            long pkColumnIndex = table.d(columnInfo.keyIndex, object.realmGet$key());
            if (pkColumnIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The finally block runs context.a() even if r() or the constructor throws, so the
                // thread-local context is cleared.
                try {
                    context.g(realm, table.r(pkColumnIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new w3_2();
                    // The proxy is cached before update runs, so a link that leads back to this
                    // source through owner finds it instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        // update always passes true for the owner's copyOrUpdate, while copy passes the caller's
        // update flag on.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes a row directly with native calls and returns its row key, without building a proxy. A
     * managed, unfrozen object already on this realm's path returns its own row key. A null key
     * skips the lookup, so a row is created with a null key. An existing key goes to Table.G(key)
     * instead of creating a row.
     */
    public static long insert(Realm realm, Endpoint object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
        }
        Table table = realm.c1(Endpoint.class);
        long tableNativePtr = table.getNativePtr();
        w3_2.a_2 columnInfo = (w3_2.a_2) realm.A().e(Endpoint.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String key = object.realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (key != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, key);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, key);
        } else {
            Table.G(key);
        }
        // The row key is cached before the fields and owner are written, so a later reference to
        // the same source reuses this row.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written, so that column keeps whatever the row
        // already holds.
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$channel = object.realmGet$channel();
        if (realmGet$channel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelIndex, rowIndex, realmGet$channel, false);
        }
        String realmGet$displayValue = object.realmGet$displayValue();
        if (realmGet$displayValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayValueIndex, rowIndex, realmGet$displayValue, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$addressableValue = object.realmGet$addressableValue();
        if (realmGet$addressableValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressableValueIndex, rowIndex, realmGet$addressableValue, false);
        }
        // isInternal is written unconditionally because a primitive boolean cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInternalIndex, rowIndex, object.realmGet$isInternal(), false);
        // The cache is checked before recursing, so a SimpleEntity shared by several endpoints in
        // one batch is inserted only once. A null owner leaves the link untouched.
        SimpleEntity realmGet$owner = object.realmGet$owner();
        if (realmGet$owner != null) {
            Long cacheSimpleEntity = cache.get(realmGet$owner);
            if (cacheSimpleEntity == null) {
                cacheSimpleEntity = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insert(realm, realmGet$owner, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerIndex, rowIndex, cacheSimpleEntity, false);
        }
        return rowIndex;
    }

    /**
     * Differs from insert in three ways. An existing key reuses that row instead of going to
     * Table.G. Null strings are written as null. A null owner nullifies the link. The row
     * therefore ends up mirroring the source in every column.
     */
    public static long insertOrUpdate(Realm realm, Endpoint object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
        }
        Table table = realm.c1(Endpoint.class);
        long tableNativePtr = table.getNativePtr();
        w3_2.a_2 columnInfo = (w3_2.a_2) realm.A().e(Endpoint.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String key = object.realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (key != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, key);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, key);
        }
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$channel = object.realmGet$channel();
        if (realmGet$channel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelIndex, rowIndex, realmGet$channel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelIndex, rowIndex, false);
        }
        String realmGet$displayValue = object.realmGet$displayValue();
        if (realmGet$displayValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayValueIndex, rowIndex, realmGet$displayValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayValueIndex, rowIndex, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
        }
        String realmGet$addressableValue = object.realmGet$addressableValue();
        if (realmGet$addressableValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressableValueIndex, rowIndex, realmGet$addressableValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressableValueIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInternalIndex, rowIndex, object.realmGet$isInternal(), false);
        SimpleEntity realmGet$owner = object.realmGet$owner();
        if (realmGet$owner != null) {
            Long cacheSimpleEntity = cache.get(realmGet$owner);
            if (cacheSimpleEntity == null) {
                cacheSimpleEntity = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insertOrUpdate(realm, realmGet$owner, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerIndex, rowIndex, cacheSimpleEntity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ownerIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged Endpoint and stops when currentDepth exceeds maxDepth. With maxDepth 1,
     * the endpoint at depth 0 and its owner at depth 1 are copied, but the owner's own links at
     * depth 2 come back as null.
     */
    public static Endpoint createDetachedCopy(Endpoint realmObject, int currentDepth, int maxDepth,
                                                 Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // See if the object is already in cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Endpoint unmanagedObject;
        if (cachedObject == null) {
            // If not create a new object.
            unmanagedObject = new Endpoint();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object, or refill it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Endpoint) cachedObject.b;
            } else {
                unmanagedObject = (Endpoint) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$channel(realmObject.realmGet$channel());
        unmanagedObject.realmSet$displayValue(realmObject.realmGet$displayValue());
        unmanagedObject.realmSet$label(realmObject.realmGet$label());
        unmanagedObject.realmSet$addressableValue(realmObject.realmGet$addressableValue());
        unmanagedObject.realmSet$isInternal(realmObject.realmGet$isInternal());
        // The owner is copied one level deeper and shares the same cache, so a shared or cyclic
        // owner resolves to a single copy.
        unmanagedObject.realmSet$owner(com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.createDetachedCopy(realmObject.realmGet$owner(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        return unmanagedObject;
    }

    /**
     * Loads every field of newObject, the key included, into an OsObjectBuilder. W0() then applies
     * them to the table, and the already-built realmObject proxy is returned. A null owner clears
     * the link. A cached owner is reused. Otherwise the owner is recursively copied or updated,
     * with update forced to true.
     */
    static Endpoint update(Realm realm, w3_2.a_2 columnInfo, Endpoint realmObject, Endpoint newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(Endpoint.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.N0(columnInfo.idIndex, newObject.realmGet$id());
        builder.N0(columnInfo.channelIndex, newObject.realmGet$channel());
        builder.N0(columnInfo.displayValueIndex, newObject.realmGet$displayValue());
        builder.N0(columnInfo.labelIndex, newObject.realmGet$label());
        builder.N0(columnInfo.addressableValueIndex, newObject.realmGet$addressableValue());
        builder.u0(columnInfo.isInternalIndex, newObject.realmGet$isInternal());
        SimpleEntity channelOwner = newObject.realmGet$owner();
        if (channelOwner == null) {
            builder.I0(columnInfo.ownerIndex);
        } else {
            SimpleEntity cachechannelOwner = (SimpleEntity) cache.get(channelOwner);
            if (cachechannelOwner != null) {
                builder.J0(columnInfo.ownerIndex, cachechannelOwner);
            }
            else {
                builder.J0(columnInfo.ownerIndex, com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.a_2) realm.A().e(SimpleEntity.class), channelOwner, true, cache, flags));
            }
        }
        builder.N0(columnInfo.keyIndex, newObject.realmGet$key());
        builder.W0();
        return realmObject;
    }

    /**
     * A cache hit returns the earlier result. Otherwise the scalar fields and key go into the
     * builder, and V0() yields the row wrapped by newInstance. The owner is left out of the
     * builder and set afterward on the managed proxy.
     */
    static Endpoint copy(Realm realm, w3_2.a_2 columnInfo, Endpoint newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Endpoint) cachedRealmObject;
        }

        Table table = realm.c1(Endpoint.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.N0(columnInfo.idIndex, newObject.realmGet$id());
        builder.N0(columnInfo.channelIndex, newObject.realmGet$channel());
        builder.N0(columnInfo.displayValueIndex, newObject.realmGet$displayValue());
        builder.N0(columnInfo.labelIndex, newObject.realmGet$label());
        builder.N0(columnInfo.addressableValueIndex, newObject.realmGet$addressableValue());
        builder.u0(columnInfo.isInternalIndex, newObject.realmGet$isInternal());
        builder.N0(columnInfo.keyIndex, newObject.realmGet$key());

        w3_2 realmObject = newInstance(realm, builder.V0());
        // The new proxy is cached before the owner is resolved, so a cycle through the owner that
        // returns to newObject finds this proxy.
        cache.put(newObject, realmObject);

        SimpleEntity channelOwner = newObject.realmGet$owner();
        if (channelOwner == null) {
            realmObject.realmSet$owner(null);
        } else {
            SimpleEntity cachechannelOwner = (SimpleEntity) cache.get(channelOwner);
            if (cachechannelOwner != null) {
                realmObject.realmSet$owner(cachechannelOwner);
            } else {
                realmObject.realmSet$owner(com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.a_2) realm.A().e(SimpleEntity.class), channelOwner, update, cache, flags));
            }
        }

        return realmObject;
    }

    /**
     * With update set and a non-null "key" in the JSON that matches a row, a proxy over that row
     * is edited in place. Otherwise G0 creates the object from the key, which may be null, and a
     * JSON without "key" throws. Fields absent from the JSON are left unchanged. For example,
     * {"key":"k1","label":"x"} matching an existing k1 changes only label.
     */
    public static Endpoint createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        Endpoint obj = null;
        if (update) {
            Table table = realm.c1(Endpoint.class);
            w3_2.a_2 columnInfo = (w3_2.a_2) realm.A().e(Endpoint.class);
            long pkColumnIndex = columnInfo.keyIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("key")) {
                rowIndex = table.d(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(Endpoint.class), false, Collections.<String> emptyList());
                    obj = new w3_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // When the JSON has "owner", that name goes into the excluded list passed to G0; the
            // owner is then set from the nested JSON near the end.
            if (json.has("owner")) {
                excludeFields.add("owner");
            }
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (w3_2) realm.G0(Endpoint.class, null, true, excludeFields);
                } else {
                    obj = (w3_2) realm.G0(Endpoint.class, json.getString("key"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // A JSON null for any string field reaches its setter, which throws
        // IllegalArgumentException because the column is non-nullable.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((w3_2) obj).realmSet$id(null);
            } else {
                ((w3_2) obj).realmSet$id(json.getString("id"));
            }
        }
        if (json.has("channel")) {
            if (json.isNull("channel")) {
                ((w3_2) obj).realmSet$channel(null);
            } else {
                ((w3_2) obj).realmSet$channel(json.getString("channel"));
            }
        }
        if (json.has("displayValue")) {
            if (json.isNull("displayValue")) {
                ((w3_2) obj).realmSet$displayValue(null);
            } else {
                ((w3_2) obj).realmSet$displayValue(json.getString("displayValue"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                ((w3_2) obj).realmSet$label(null);
            } else {
                ((w3_2) obj).realmSet$label(json.getString("label"));
            }
        }
        if (json.has("addressableValue")) {
            if (json.isNull("addressableValue")) {
                ((w3_2) obj).realmSet$addressableValue(null);
            } else {
                ((w3_2) obj).realmSet$addressableValue(json.getString("addressableValue"));
            }
        }
        // A null isInternal throws here explicitly, because a primitive setter cannot receive
        // null.
        if (json.has("isInternal")) {
            if (json.isNull("isInternal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInternal' to null.");
            } else {
                ((w3_2) obj).realmSet$isInternal((boolean) json.getBoolean("isInternal"));
            }
        }
        // The nested owner is created or updated with the same update flag before it is linked.
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                ((w3_2) obj).realmSet$owner(null);
            } else {
                SimpleEntity ownerObj = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("owner"), update);
                ((w3_2) obj).realmSet$owner(ownerObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged Endpoint and then passes it to realm.n0. Unknown
     * names are skipped with skipValue, so extra properties do not stop parsing.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Endpoint createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final Endpoint obj = new Endpoint();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null has to be consumed with skipValue before the setter runs, or the
                // reader would still be positioned on the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$id(null);
                } else {
                    obj.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("channel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$channel(null);
                } else {
                    obj.realmSet$channel((String) reader.nextString());
                }
            } else if (name.equals("displayValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$displayValue(null);
                } else {
                    obj.realmSet$displayValue((String) reader.nextString());
                }
            } else if (name.equals("label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$label(null);
                } else {
                    obj.realmSet$label((String) reader.nextString());
                }
            } else if (name.equals("addressableValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$addressableValue(null);
                } else {
                    obj.realmSet$addressableValue((String) reader.nextString());
                }
            } else if (name.equals("isInternal")) {
                // The null token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInternal' to null.");
                } else {
                    obj.realmSet$isInternal((boolean) reader.nextBoolean());
                }
            } else if (name.equals("owner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$owner(null);
                } else {
                    // The nested owner is parsed from the same reader, which must consume the
                    // whole nested object so this loop resumes at the next name.
                    SimpleEntity ownerObj = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$owner(ownerObj);
                }
            } else if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$key(null);
                } else {
                    obj.realmSet$key((String) reader.nextString());
                }
                // Set whenever a "key" name is present, even with a null value. Only a missing key
                // fails the check after endObject.
                jsonHasPrimaryKey = true;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.n0(obj);
    }

    /**
     * Combines the realm path, the table name, and the row key with the usual 17/31 scheme. The
     * long row key is folded by XOR-ing its high half into its low half; for example, row key 5
     * contributes 5. The values hashed are a subset of those equals compares, so equal proxies
     * always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().g().o();
        long rowIndex = this.proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the realm path, K(), the version id, the table
     * name, and the row key. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        w3_2 otherProxy = (w3_2)o;

        String path = this.proxyState.f().getPath();
        String otherPath = otherProxy.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (this.proxyState.f().K() != otherProxy.proxyState.f().K()) return false;
        if (!this.proxyState.f().n.getVersionID().equals(otherProxy.proxyState.f().n.getVersionID())) return false;

        String tableName = this.proxyState.g().g().o();
        String otherTableName = otherProxy.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.g().V() != otherProxy.proxyState.g().V()) return false;

        return true;
    }

    /**
     * An invalid object prints "Invalid object". Otherwise each field is printed as {name:value},
     * with null shown as "null". The owner shows only "SimpleEntity" or "null", not its fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Endpoint = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channel:");
        stringBuilder.append(realmGet$channel() != null ? realmGet$channel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayValue:");
        stringBuilder.append(realmGet$displayValue() != null ? realmGet$displayValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressableValue:");
        stringBuilder.append(realmGet$addressableValue() != null ? realmGet$addressableValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInternal:");
        stringBuilder.append(realmGet$isInternal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner:");
        stringBuilder.append(realmGet$owner() != null ? "SimpleEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
