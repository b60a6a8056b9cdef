/*
 * Maps the RealmContactList model onto a Realm table, with each proxy instance standing for one
 * row. Getters and setters read and write that row through column keys held in the nested
 * column-info class, and the linked SimpleEntity list is wrapped once and cached. Static helpers
 * declare the eight-property schema, build managed objects from a JSONObject or a streaming
 * JsonReader, copy plain objects in (copyOrUpdate, copy, update), write rows straight through
 * native table calls (insert, insertOrUpdate), and produce detached plain copies. Proxies are
 * built only after the per-thread BaseRealm.x context has been filled through g, and a() is called
 * afterwards; realm$injectObjectContext reads that context. Identity of a proxy is its realm path,
 * table name and row key, not its field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.contacts.list.realm.RealmContactList;
import com.zalrelin.messenger.conversation.SimpleEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy extends RealmContactList
    implements RealmObjectProxy, com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxyInterface {

    /**
     * Holds one column key per persisted property, each looked up by property name in the
     * "RealmContactList" object schema; every row or table access in the outer class goes through
     * these keys, so a new model field needs a new key here, in copy, and in the schema builder.
     */
    static final class RealmContactListColumnInfo extends ColumnInfo {
        long idColKey;
        long nameColKey;
        long urlColKey;
        long spqlQueryFilterColKey;
        long ordinalColKey;
        long allowEditColKey;
        long nextTokenColKey;
        long entitiesColKey;

        RealmContactListColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight addColumnDetails calls below and the eight properties
            // declared in createExpectedObjectSchemaInfo; the three must change together.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RealmContactList");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.spqlQueryFilterColKey = addColumnDetails("spqlQueryFilter", "spqlQueryFilter", objectSchemaInfo);
            this.ordinalColKey = addColumnDetails("ordinal", "ordinal", objectSchemaInfo);
            this.allowEditColKey = addColumnDetails("allowEdit", "allowEdit", objectSchemaInfo);
            this.nextTokenColKey = addColumnDetails("nextToken", "nextToken", objectSchemaInfo);
            this.entitiesColKey = addColumnDetails("entities", "entities", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmContactListColumnInfo src = (RealmContactListColumnInfo) rawSrc;
            final RealmContactListColumnInfo dst = (RealmContactListColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.urlColKey = src.urlColKey;
            dst.spqlQueryFilterColKey = src.spqlQueryFilterColKey;
            dst.ordinalColKey = src.ordinalColKey;
            dst.allowEditColKey = src.allowEditColKey;
            dst.nextTokenColKey = src.nextTokenColKey;
            dst.entitiesColKey = src.entitiesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the per-thread context; all getters and setters
     * read their column keys from it.
     */
    private RealmContactListColumnInfo columnInfo;
    /**
     * Also set only in realm$injectObjectContext; every accessor dereferences it, so a proxy used
     * before injection fails with a NullPointerException.
     */
    private ProxyState<RealmContactList> proxyState;
    /**
     * Lazily filled by realmGet$entities and then reused, so repeated calls hand back the same
     * list object bound to the same row column.
     */
    private RealmList<SimpleEntity> entitiesRealmList;

    com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once when state already exists, so a second call keeps the first context's
        // column info and row rather than switching to whatever the thread context now holds.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // fill through g just before they construct a proxy; the cast to the nested column-info
        // type means that context must have been filled for RealmContactList, not for another
        // model.
        final BaseRealm.ObjectContext context = BaseRealm.x.get();
        this.columnInfo = (RealmContactListColumnInfo) context.c();
        this.proxyState = new ProxyState<RealmContactList>(this);
        // The four values from the context are copied into the new proxy state in this order;
        // after this method returns the context itself is no longer read by the proxy.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$id() {
        // Every getter calls f() on the realm held by proxyState before touching the row, and then
        // reads through the row from proxyState.g() with a key from columnInfo; keep that call
        // first when adding a field.
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // When proxyState.i() is true the call is ignored and returns quietly; in every other case
        // the method throws, so a managed object's id can never be changed through this setter.
        if (proxyState.i()) {
            // Primary keys are only set on object creation, later on they are immutable
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // Two paths: when proxyState.i() is true the value is written through the row's table with
        // row.V() as the row key and a trailing true flag, and the write is dropped entirely when
        // proxyState.d() is false; otherwise the value goes straight onto the row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // The null check comes after fetching the row but before any write, so a rejected null
            // leaves the stored name untouched; name is declared required in the schema.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.g().E(columnInfo.nameColKey, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.g().c(columnInfo.nameColKey, value);
    }

    @Override
    public String realmGet$url() {
        proxyState.f().f();
        // Same read pattern as name; url is also a required string column, so this returns
        // whatever was last stored by a setter or by the builder in copy or update.
        return proxyState.g().Q(columnInfo.urlColKey);
    }

    @Override
    public void realmSet$url(String value) {
        // Mirrors realmSet$name step for step, including the drop when proxyState.d() is false and
        // the IllegalArgumentException on null in both branches.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.g().E(columnInfo.urlColKey, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        proxyState.g().c(columnInfo.urlColKey, value);
    }

    @Override
    public String realmGet$spqlQueryFilter() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.spqlQueryFilterColKey);
    }

    @Override
    public void realmSet$spqlQueryFilter(String value) {
        // Mirrors realmSet$name; spqlQueryFilter is a required string, so null is refused on both
        // paths before anything is written.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'spqlQueryFilter' to null.");
            }
            row.g().E(columnInfo.spqlQueryFilterColKey, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'spqlQueryFilter' to null.");
        }
        proxyState.g().c(columnInfo.spqlQueryFilterColKey, value);
    }

    @Override
    public int realmGet$ordinal() {
        proxyState.f().f();
        // The column is read as a long and narrowed with an int cast; values written through this
        // class all start as int, so they come back unchanged.
        return (int) proxyState.g().F(columnInfo.ordinalColKey);
    }

    @Override
    public void realmSet$ordinal(int value) {
        // Integers have no null case, so unlike the string setters both branches write without any
        // check; the first branch is still skipped when proxyState.d() is false.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().C(columnInfo.ordinalColKey, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().k(columnInfo.ordinalColKey, value);
    }

    @Override
    public boolean realmGet$allowEdit() {
        proxyState.f().f();
        // Read as a boolean column; there is no null state for this field, matching its required
        // flag in the schema.
        return proxyState.g().E(columnInfo.allowEditColKey);
    }

    @Override
    public void realmSet$allowEdit(boolean value) {
        // Same two-path shape as realmSet$ordinal, writing through row.g().z in the first branch
        // and A on the row in the second.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().z(columnInfo.allowEditColKey, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().A(columnInfo.allowEditColKey, value);
    }

    @Override
    public String realmGet$nextToken() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.nextTokenColKey);
    }

    @Override
    public void realmSet$nextToken(String value) {
        // nextToken is the only property here the setters let be null; in the schema it alone
        // among the scalar columns carries false in the last flag.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // A null value is routed to D on the table, or q on the row in the second branch,
                // instead of a string write, so clearing the field does not throw.
                row.g().D(columnInfo.nextTokenColKey, row.V(), true);
            } else {
                row.g().E(columnInfo.nextTokenColKey, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.nextTokenColKey);
        } else {
            proxyState.g().c(columnInfo.nextTokenColKey, value);
        }
    }

    @Override
    public RealmList<SimpleEntity> realmGet$entities() {
        // The f() call runs on every access, even when the cached list is returned, so the same
        // precondition as the scalar getters applies.
        proxyState.f().f();
        // use the cached value if available
        if (entitiesRealmList != null) {
            return entitiesRealmList;
        } else {
            // The wrapper is built from the row's list column once and then cached in
            // entitiesRealmList, so later changes made through it land on the same row list.
            OsList osList = proxyState.g().G(columnInfo.entitiesColKey);
            entitiesRealmList = new RealmList<SimpleEntity>(SimpleEntity.class, osList, proxyState.f());
            return entitiesRealmList;
        }
    }

    @Override
    public void realmSet$entities(RealmList<SimpleEntity> value) {
        if (proxyState.i()) {
            // In the first path the method also returns early when proxyState.e() contains
            // "entities", leaving the stored list as it is.
            if (!proxyState.d() || proxyState.e().contains("entities")) {
                return;
            }
            // A plain incoming list is rebuilt into a new RealmList: null entries and entries
            // already managed are kept as they are, and every other entry is replaced by the
            // result of realm.n0(item); the caller's own list is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<SimpleEntity> original = value;
                value = new RealmList<SimpleEntity>();
                for (SimpleEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.entitiesColKey);
        // When the new list has the same length as the stored one, each slot is overwritten in
        // place with V; otherwise the stored list is emptied with K and refilled with k. Example:
        // stored 3, new 3 gives three in-place writes; stored 3, new 2 empties and appends 2; null
        // just empties it.
        if (value != null && value.size() == osList.Y()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SimpleEntity linkedObject = value.get(i);
                // proxyState.c is called with each item before its row key is read through the
                // cast to RealmObjectProxy, so every item must be a proxy by this point.
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            osList.K();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    SimpleEntity linkedObject = value.get(i);
                    proxyState.c(linkedObject);
                    osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
                }
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 is the count of properties added below and must match the column-info constructor;
        // the trailing 0 is a second count passed alongside it.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmContactList", false, 8, 0);
        // Only id carries true in the first flag, and the exception messages elsewhere treat it as
        // the primary key; only nextToken carries false in the last flag.
        builder.b("", "id", RealmFieldType.STRING, true, false, true);
        builder.b("", "name", RealmFieldType.STRING, false, false, true);
        builder.b("", "url", RealmFieldType.STRING, false, false, true);
        builder.b("", "spqlQueryFilter", RealmFieldType.STRING, false, false, true);
        builder.b("", "ordinal", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "allowEdit", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "nextToken", RealmFieldType.STRING, false, false, false);
        // entities is added with a separate call as a LIST column linked to the "SimpleEntity"
        // class, not as a scalar property.
        builder.a("", "entities", RealmFieldType.LIST, "SimpleEntity");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmContactListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmContactListColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmContactList";
    }

    /**
     * With update true, reuses the row whose id equals the JSON id; otherwise, or when no such row
     * exists, creates a new one. Every key present in the JSON is then applied through the
     * setters, and keys missing from the JSON leave those fields untouched.
     */
    public static RealmContactList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // When the JSON carries "entities", that name is put into excludeFields and handed to G0
        // when a new object is created; the list itself is filled further down from the JSON
        // array.
        if (json.has("entities")) {
            excludeFields.add("entities");
        }
        com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy obj = null;
        if (update) {
            Table table = realm.c1(RealmContactList.class);
            long pkColumnKey = ((RealmContactListColumnInfo) realm.A().e(RealmContactList.class)).idColKey;
            long rowIndex = -1L;
            // A JSON null id skips the lookup, so rowIndex stays -1 and the code below goes on to
            // create a new object.
            if (!json.isNull("id")) {
                rowIndex = table.d(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != -1L) {
                // The per-thread context is filled with the found row before the proxy is built,
                // because realm$injectObjectContext reads it during construction; a() runs in
                // finally so it is called even if construction throws.
                final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(RealmContactList.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A missing "id" key is refused even when update is false; an explicit JSON null is
            // passed on to G0 as a null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            } else {
                if (json.isNull("id")) {
                    obj = (io.realm.com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy) realm.G0(RealmContactList.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy) realm.G0(RealmContactList.class, json.getString("id"), true, excludeFields);
                }
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // A JSON null for name reaches realmSet$name, which throws
                // IllegalArgumentException; url and spqlQueryFilter below behave the same way.
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.realmSet$url(null);
            } else {
                obj.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("spqlQueryFilter")) {
            if (json.isNull("spqlQueryFilter")) {
                obj.realmSet$spqlQueryFilter(null);
            } else {
                obj.realmSet$spqlQueryFilter((String) json.getString("spqlQueryFilter"));
            }
        }
        if (json.has("ordinal")) {
            if (json.isNull("ordinal")) {
                // An int setter cannot take null, so the JSON null is refused here before any
                // setter is called; allowEdit below follows the same rule.
                throw new IllegalArgumentException("Trying to set non-nullable field 'ordinal' to null.");
            } else {
                obj.realmSet$ordinal((int) json.getInt("ordinal"));
            }
        }
        if (json.has("allowEdit")) {
            if (json.isNull("allowEdit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowEdit' to null.");
            } else {
                obj.realmSet$allowEdit((boolean) json.getBoolean("allowEdit"));
            }
        }
        if (json.has("nextToken")) {
            if (json.isNull("nextToken")) {
                obj.realmSet$nextToken(null);
            } else {
                obj.realmSet$nextToken((String) json.getString("nextToken"));
            }
        }
        if (json.has("entities")) {
            if (json.isNull("entities")) {
                obj.realmSet$entities(null);
            } else {
                // The stored list is emptied and refilled from the array, each element created or
                // updated by SimpleEntityRealmProxy with the same update flag, so an update
                // replaces the whole list rather than merging; an empty array leaves it empty.
                obj.realmGet$entities().clear();
                JSONArray array = json.getJSONArray("entities");
                for (int i = 0; i < array.length(); i++) {
                    SimpleEntity item = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$entities().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static RealmContactList createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final RealmContactList obj = new RealmContactList();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Any value for "id", even JSON null, counts as present, so the check after the loop
            // only fails when the key is absent altogether.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token before the setter runs, keeping the reader
                    // positioned on the next name; every null branch below does the same.
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$name(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$url(null);
                }
            } else if (name.equals("spqlQueryFilter")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$spqlQueryFilter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$spqlQueryFilter(null);
                }
            } else if (name.equals("ordinal")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ordinal((int) reader.nextInt());
                } else {
                    // The null token is consumed before throwing; the exception still abandons the
                    // read, and the object built so far is never passed to realm.n0.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ordinal' to null.");
                }
            } else if (name.equals("allowEdit")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$allowEdit((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowEdit' to null.");
                }
            } else if (name.equals("nextToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$nextToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$nextToken(null);
                }
            } else if (name.equals("entities")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh list is set first and then filled; each element is parsed by
                    // SimpleEntityRealmProxy from the same reader, so that call must consume
                    // exactly one object before the loop checks hasNext again.
                    obj.realmSet$entities(new RealmList<SimpleEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SimpleEntity item = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$entities().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    obj.realmSet$entities(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the entire object has been read before a missing key
        // is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.n0(obj);
    }

    /**
     * Returns the object itself when it is an unfrozen proxy already held by a realm with the same
     * path; otherwise resolves it through the cache, or, with update true, through an existing row
     * with the same id, and falls back to copy when none is found.
     */
    public static RealmContactList copyOrUpdate(Realm realm, RealmContactListColumnInfo columnInfo, RealmContactList object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().f();
                // The d field of the two realms is compared first; a mismatch is reported, per the
                // message, as an object from a realm on another thread.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        // The cache is keyed by source object, so a graph that reaches the same object twice gets
        // the same managed result both times.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmContactList) cachedRealmObject;
        }

        RealmContactList realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c1(RealmContactList.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.d(pkColumnKey, object.realmGet$id());
            // No row has this id, so the method falls back to copy, still passing the caller's
            // original update flag down for the linked entities.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy();
                    // The new proxy is put into the cache before update runs, so any nested
                    // reference back to this object is resolved from the cache instead of being
                    // copied again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every scalar column into an OsObjectBuilder, builds the row with V0, wraps it in a
     * proxy, and only then links the entities list item by item through the cache or
     * SimpleEntityRealmProxy.copyOrUpdate.
     */
    public static RealmContactList copy(Realm realm, RealmContactListColumnInfo columnInfo, RealmContactList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second call for an object already copied in this pass returns the earlier proxy
        // instead of building another row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmContactList) cachedRealmObject;
        }

        Table table = realm.c1(RealmContactList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.N0(columnInfo.idColKey, newObject.realmGet$id());
        builder.N0(columnInfo.nameColKey, newObject.realmGet$name());
        builder.N0(columnInfo.urlColKey, newObject.realmGet$url());
        builder.N0(columnInfo.spqlQueryFilterColKey, newObject.realmGet$spqlQueryFilter());
        builder.C0(columnInfo.ordinalColKey, newObject.realmGet$ordinal());
        builder.u0(columnInfo.allowEditColKey, newObject.realmGet$allowEdit());
        builder.N0(columnInfo.nextTokenColKey, newObject.realmGet$nextToken());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
        cache.put(newObject, realmObjectCopy);

        // Finally add any object fields that should be setup by default to the real object instead of the builder object
        RealmList<SimpleEntity> entitiesList = newObject.realmGet$entities();
        // A null source list leaves the new row's list as V0 created it; otherwise the target list
        // is emptied and then refilled in the source order.
        if (entitiesList != null) {
            RealmList<SimpleEntity> entitiesRealmList = realmObjectCopy.realmGet$entities();
            entitiesRealmList.clear();
            for (int i = 0; i < entitiesList.size(); i++) {
                SimpleEntity entitiesItem = entitiesList.get(i);
                // Items met earlier in the same pass come from the cache, which lets a list refer
                // back to objects already being copied without endless recursion.
                SimpleEntity cacheentities = (SimpleEntity) cache.get(entitiesItem);
                if (cacheentities != null) {
                    entitiesRealmList.add(cacheentities);
                } else {
                    entitiesRealmList.add(com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.SimpleEntityColumnInfo) realm.A().e(SimpleEntity.class), entitiesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its row key; an unfrozen proxy from a
     * realm with the same path returns its existing key and writes nothing.
     */
    public static long insert(Realm realm, RealmContactList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().f();

            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(RealmContactList.class);
        long tableNativePtr = table.getNativePtr();
        RealmContactListColumnInfo columnInfo = (RealmContactListColumnInfo) realm.A().e(RealmContactList.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            // The lookup only runs for a non-null id, so a null id always takes the branch below
            // that calls createRowWithPrimaryKey.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // When a row with this id already exists, Table.G is called with the key instead of
            // creating a row.
            Table.G(primaryKeyValue);
        }
        // The row key is cached before the list is written, so a nested object that points back to
        // this one gets this key rather than a second insert.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        // Null strings are skipped here, leaving the column as it was; insertOrUpdate instead
        // writes an explicit null for them.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        }
        String realmGet$spqlQueryFilter = object.realmGet$spqlQueryFilter();
        if (realmGet$spqlQueryFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spqlQueryFilterColKey, rowIndex, realmGet$spqlQueryFilter, false);
        }
        // ordinal and allowEdit have no null case and are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.ordinalColKey, rowIndex, object.realmGet$ordinal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowEditColKey, rowIndex, object.realmGet$allowEdit(), false);
        String realmGet$nextToken = object.realmGet$nextToken();
        if (realmGet$nextToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nextTokenColKey, rowIndex, realmGet$nextToken, false);
        }
        RealmList<SimpleEntity> entitiesList = object.realmGet$entities();
        // Items are appended with k without clearing the list first; each item's row key comes
        // from the cache or from SimpleEntityRealmProxy.insert, so an entity reached twice is
        // inserted only once.
        if (entitiesList != null) {
            OsList entitiesOsList = new OsList(table.r(rowIndex), columnInfo.entitiesColKey);
            for (SimpleEntity entitiesItem : entitiesList) {
                Long cacheItemIndexentities = cache.get(entitiesItem);
                if (cacheItemIndexentities == null) {
                    cacheItemIndexentities = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insert(realm, entitiesItem, cache);
                }
                entitiesOsList.k(cacheItemIndexentities);
            }
        }
        return rowIndex;
    }

    /**
     * Same steps as the single-object insert, with the table, its native pointer and the column
     * info fetched once for the whole batch; the method returns nothing, and row keys are
     * available to the caller through the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(RealmContactList.class);
        long tableNativePtr = table.getNativePtr();
        RealmContactListColumnInfo columnInfo = (RealmContactListColumnInfo) realm.A().e(RealmContactList.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmContactList object = null;
        while (objects.hasNext()) {
            object = (RealmContactList) objects.next();
            // Objects already in the cache, such as duplicates in the iterator or ones inserted
            // earlier as nested entities, are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    // A same-path proxy is recorded with its existing row key so later references
                    // resolve to it, and nothing is written for it.
                    cache.put(object, objProxy.realmGet$proxyState().g().V());
                    continue;
                }
            }
            Object primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.G(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
            }
            String realmGet$spqlQueryFilter = object.realmGet$spqlQueryFilter();
            if (realmGet$spqlQueryFilter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.spqlQueryFilterColKey, rowIndex, realmGet$spqlQueryFilter, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ordinalColKey, rowIndex, object.realmGet$ordinal(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowEditColKey, rowIndex, object.realmGet$allowEdit(), false);
            String realmGet$nextToken = object.realmGet$nextToken();
            if (realmGet$nextToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nextTokenColKey, rowIndex, realmGet$nextToken, false);
            }
            RealmList<SimpleEntity> entitiesList = object.realmGet$entities();
            if (entitiesList != null) {
                OsList entitiesOsList = new OsList(table.r(rowIndex), columnInfo.entitiesColKey);
                for (SimpleEntity entitiesItem : entitiesList) {
                    Long cacheItemIndexentities = cache.get(entitiesItem);
                    if (cacheItemIndexentities == null) {
                        cacheItemIndexentities = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insert(realm, entitiesItem, cache);
                    }
                    entitiesOsList.k(cacheItemIndexentities);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused without calling Table.G, null
     * strings are written as null with nativeSetNull, and the entities list is replaced rather
     * than appended to.
     */
    public static long insertOrUpdate(Realm realm, RealmContactList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(RealmContactList.class);
        long tableNativePtr = table.getNativePtr();
        RealmContactListColumnInfo columnInfo = (RealmContactListColumnInfo) realm.A().e(RealmContactList.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // The null branch writes nativeSetNull so a null in the source clears the stored
            // column instead of leaving the previous value.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
        }
        String realmGet$spqlQueryFilter = object.realmGet$spqlQueryFilter();
        if (realmGet$spqlQueryFilter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spqlQueryFilterColKey, rowIndex, realmGet$spqlQueryFilter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spqlQueryFilterColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ordinalColKey, rowIndex, object.realmGet$ordinal(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowEditColKey, rowIndex, object.realmGet$allowEdit(), false);
        String realmGet$nextToken = object.realmGet$nextToken();
        if (realmGet$nextToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nextTokenColKey, rowIndex, realmGet$nextToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nextTokenColKey, rowIndex, false);
        }
        // Example of the two list paths: stored 2, source 2 gives V(0, key) and V(1, key); stored
        // 2, source 5 empties the list and appends 5; a null source list empties it and leaves it
        // empty.
        OsList entitiesOsList = new OsList(table.r(rowIndex), columnInfo.entitiesColKey);
        RealmList<SimpleEntity> entitiesList = object.realmGet$entities();
        if (entitiesList != null && entitiesList.size() == entitiesOsList.Y()) {
            // For lists of equal lengths, each element is set directly.
            int objectCount = entitiesList.size();
            for (int i = 0; i < objectCount; i++) {
                SimpleEntity entitiesItem = entitiesList.get(i);
                Long cacheItemIndexentities = cache.get(entitiesItem);
                if (cacheItemIndexentities == null) {
                    cacheItemIndexentities = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insertOrUpdate(realm, entitiesItem, cache);
                }
                entitiesOsList.V(i, cacheItemIndexentities);
            }
        } else {
            // In other cases, we can just clear the list and add it again.
            entitiesOsList.K();
            if (entitiesList != null) {
                for (SimpleEntity entitiesItem : entitiesList) {
                    Long cacheItemIndexentities = cache.get(entitiesItem);
                    if (cacheItemIndexentities == null) {
                        cacheItemIndexentities = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insertOrUpdate(realm, entitiesItem, cache);
                    }
                    entitiesOsList.k(cacheItemIndexentities);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skipping and same-path shortcut as the
     * batch insert; each object otherwise gets the full overwrite, null strings and list
     * replacement included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(RealmContactList.class);
        long tableNativePtr = table.getNativePtr();
        RealmContactListColumnInfo columnInfo = (RealmContactListColumnInfo) realm.A().e(RealmContactList.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmContactList object = null;
        while (objects.hasNext()) {
            object = (RealmContactList) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().f() != null && objProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().g().V());
                    continue;
                }
            }
            Object primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Caching the key before the list is written lets entities that point back at this
            // object reuse it.
            cache.put(object, rowIndex);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
            }
            String realmGet$spqlQueryFilter = object.realmGet$spqlQueryFilter();
            if (realmGet$spqlQueryFilter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.spqlQueryFilterColKey, rowIndex, realmGet$spqlQueryFilter, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.spqlQueryFilterColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ordinalColKey, rowIndex, object.realmGet$ordinal(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allowEditColKey, rowIndex, object.realmGet$allowEdit(), false);
            String realmGet$nextToken = object.realmGet$nextToken();
            if (realmGet$nextToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nextTokenColKey, rowIndex, realmGet$nextToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nextTokenColKey, rowIndex, false);
            }
            OsList entitiesOsList = new OsList(table.r(rowIndex), columnInfo.entitiesColKey);
            RealmList<SimpleEntity> entitiesList = object.realmGet$entities();
            if (entitiesList != null && entitiesList.size() == entitiesOsList.Y()) {
                // For lists of equal lengths, each element is set directly.
                int objectCount = entitiesList.size();
                for (int i = 0; i < objectCount; i++) {
                    SimpleEntity entitiesItem = entitiesList.get(i);
                    Long cacheItemIndexentities = cache.get(entitiesItem);
                    if (cacheItemIndexentities == null) {
                        cacheItemIndexentities = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insertOrUpdate(realm, entitiesItem, cache);
                    }
                    entitiesOsList.V(i, cacheItemIndexentities);
                }
            } else {
                // In other cases, we can just clear the list and add it again.
                entitiesOsList.K();
                if (entitiesList != null) {
                    for (SimpleEntity entitiesItem : entitiesList) {
                        Long cacheItemIndexentities = cache.get(entitiesItem);
                        if (cacheItemIndexentities == null) {
                            cacheItemIndexentities = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.insertOrUpdate(realm, entitiesItem, cache);
                        }
                        entitiesOsList.k(cacheItemIndexentities);
                    }
                }
            }
        }
    }

    /**
     * Fills the per-thread context with this realm, the row and RealmContactList's column info,
     * builds the proxy, which reads that context during injection, and calls a() afterwards.
     */
    static com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(RealmContactList.class), false, Collections.<String>emptyList());
        io.realm.com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy obj = new io.realm.com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites every column of the already found row with newObject's values, the id included,
     * which equals the key used for the lookup; builder.W0() applies the writes, and realmObject,
     * the proxy built in copyOrUpdate, is returned.
     */
    static RealmContactList update(Realm realm, RealmContactListColumnInfo columnInfo, RealmContactList realmObject, RealmContactList newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(RealmContactList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.N0(columnInfo.idColKey, newObject.realmGet$id());
        builder.N0(columnInfo.nameColKey, newObject.realmGet$name());
        builder.N0(columnInfo.urlColKey, newObject.realmGet$url());
        builder.N0(columnInfo.spqlQueryFilterColKey, newObject.realmGet$spqlQueryFilter());
        builder.C0(columnInfo.ordinalColKey, newObject.realmGet$ordinal());
        builder.u0(columnInfo.allowEditColKey, newObject.realmGet$allowEdit());
        builder.N0(columnInfo.nextTokenColKey, newObject.realmGet$nextToken());

        RealmList<SimpleEntity> entitiesList = newObject.realmGet$entities();
        // Linked items come from the cache or from SimpleEntityRealmProxy.copyOrUpdate with update
        // forced to true, so nested entities with existing ids are updated as well.
        if (entitiesList != null) {
            RealmList<SimpleEntity> entitiesManagedCopy = new RealmList<SimpleEntity>();
            for (int i = 0; i < entitiesList.size(); i++) {
                SimpleEntity entitiesItem = entitiesList.get(i);
                SimpleEntity cacheentities = (SimpleEntity) cache.get(entitiesItem);
                if (cacheentities != null) {
                    entitiesManagedCopy.add(cacheentities);
                } else {
                    entitiesManagedCopy.add(com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.SimpleEntityColumnInfo) realm.A().e(SimpleEntity.class), entitiesItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.entitiesColKey, entitiesManagedCopy);
        } else {
            // A null source list is turned into an empty list, so an update always replaces the
            // stored entities and a null clears them.
            builder.K0(columnInfo.entitiesColKey, new RealmList<SimpleEntity>());
        }

        builder.W0();
        return realmObject;
    }

    /**
     * Builds a plain copy that is detached from the realm, following links up to maxDepth; past
     * maxDepth, or for a null input, it returns null. The cache maps each source object to its
     * copy and the depth at which it was filled.
     */
    public static RealmContactList createDetachedCopy(RealmContactList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmContactList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmContactList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RealmContactList) cachedObject.b;
            }
            unmanagedObject = (RealmContactList) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        RealmContactList unmanagedCopy = unmanagedObject;
        RealmContactList realmSource = realmObject;
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // Scalar fields are copied through the plain object's setters one by one.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$spqlQueryFilter(realmSource.realmGet$spqlQueryFilter());
        unmanagedCopy.realmSet$ordinal(realmSource.realmGet$ordinal());
        unmanagedCopy.realmSet$allowEdit(realmSource.realmGet$allowEdit());
        unmanagedCopy.realmSet$nextToken(realmSource.realmGet$nextToken());

        // Deep copy of entities
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$entities(null);
        } else {
            RealmList<SimpleEntity> managedentitiesList = realmSource.realmGet$entities();
            RealmList<SimpleEntity> unmanagedentitiesList = new RealmList<SimpleEntity>();
            unmanagedCopy.realmSet$entities(unmanagedentitiesList);
            // Each linked entity is copied one level deeper with the shared cache, so an entity
            // reached twice in the graph yields one plain copy.
            int nextDepth = currentDepth + 1;
            int size = managedentitiesList.size();
            for (int i = 0; i < size; i++) {
                SimpleEntity item = com_zalrelin_messenger_conversation_SimpleEntityRealmProxy.createDetachedCopy(managedentitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedentitiesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns "Invalid object" before any getter runs, since the getters
        // below read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmContactList = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spqlQueryFilter:");
        stringBuilder.append(realmGet$spqlQueryFilter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordinal:");
        stringBuilder.append(realmGet$ordinal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowEdit:");
        stringBuilder.append(realmGet$allowEdit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextToken:");
        stringBuilder.append(realmGet$nextToken() != null ? realmGet$nextToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entities:");
        // The list is printed as its size only, not its contents, so the text stays short for long
        // lists.
        stringBuilder.append("RealmList<SimpleEntity>[").append(realmGet$entities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key with the usual 31-multiplier scheme; field
     * values are left out, so the hash survives edits. The last step folds the 64-bit row key into
     * an int: key 5 gives 5, and key 2^32+1 gives (2^32+1) ^ 1 = 2^32, which casts to 0.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; a plain RealmContactList
        // with the same fields is not.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy aRealmContactList = (io.realm.com_zalrelin_messenger_contacts_list_realm_RealmContactListRealmProxy)o;

        BaseRealm otherRealm = aRealmContactList.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Besides the path, the two realms must agree on K() and on the version ID held in their n
        // field, so the same row seen through realms at different versions compares unequal.
        if (thisRealm.K() != otherRealm.K()) return false;
        if (!thisRealm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().g().o();
        String otherTableName = aRealmContactList.proxyState.g().g().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Equality ends with table name and row key; field values are never compared, which keeps
        // equals consistent with hashCode, since everything hashCode uses is checked here.
        if (proxyState.g().V() != aRealmContactList.proxyState.g().V()) return false;

        return true;
    }
}
