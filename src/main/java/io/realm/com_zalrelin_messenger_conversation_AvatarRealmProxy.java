/*
 * Maps the Avatar model onto a Realm table with six properties, keyed by the primary-key property
 * key. The nested column-info type holds one column value per property, and every read and write
 * in this class passes that value along. The static methods move Avatar data into the table from
 * unmanaged objects, JSON objects, JSON streams or iterators of models; copy, update and
 * newProxyInstance share one OsObjectBuilder-then-proxy path. Each instance is a managed view of
 * one row: realm$injectObjectContext takes columnInfo and proxyState from the context that
 * BaseRealm.x.get() returns, so callers call g on that context before constructing a proxy and a
 * afterwards. Getters and setters then go straight to the bound row, and the key setter never
 * changes a stored key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.conversation.Avatar;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnIndices;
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
 * Extends Avatar so a proxy can be handed out wherever an Avatar is expected, with every
 * realmGet$/realmSet$ accessor overridden to work on the bound row through proxyState and
 * columnInfo.
 */
public class com_zalrelin_messenger_conversation_AvatarRealmProxy extends Avatar implements RealmObjectProxy, com_zalrelin_messenger_conversation_AvatarRealmProxyInterface {

    /**
     * Passed as the alias argument for the class and for each of the six properties when the
     * expected schema is built.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialization; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor dereferences it without a null
     * check, so an instance must be injected before any getter or setter runs.
     */
    private com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext; it is null until then, and that method uses
     * the null value to recognise that it has not run yet.
     */
    private ProxyState<Avatar> proxyState;

    /**
     * Holds one column value per Avatar property, looked up once from the schema and then passed
     * as the column argument in every table, row and builder call below.
     */
    static final class AvatarColumnInfo extends ColumnIndices {

        /**
         * Each of e through j is assigned in the constructor from a() for one property name and is
         * used everywhere in this class for that property: e for imageURL, f for initials, g for
         * lightModeHexColor, h for darkModeHexColor, i for isSecure and j for key, the primary-key
         * column.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        /**
         * super(6) matches the six properties assigned below; a new property needs both a new
         * field and a higher count here.
         */
        AvatarColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // The object schema handed to each a() call comes from schemaInfo.b with the class
            // name Avatar, the same name the expected schema is built under.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Avatar");
            this.e = a("imageURL", "imageURL", objectSchemaInfo);
            this.f = a("initials", "initials", objectSchemaInfo);
            this.g = a("lightModeHexColor", "lightModeHexColor", objectSchemaInfo);
            this.h = a("darkModeHexColor", "darkModeHexColor", objectSchemaInfo);
            this.i = a("isSecure", "isSecure", objectSchemaInfo);
            this.j = a("key", "key", objectSchemaInfo);
        }

        /**
         * Copies all six column values from src into dst; both arguments are cast, so passing any
         * other ColumnIndices subtype throws ClassCastException before anything is copied.
         */
        @Override
        protected final void b(ColumnIndices src, ColumnIndices dst) {
            final com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo src1 = (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) src;
            final com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo dst1 = (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
        }
    }

    /**
     * Dereferences proxyState at once, so the field must already be set when this body runs; only
     * realm$injectObjectContext sets it, from the object context that callers prepare with g
     * before they construct a proxy.
     */
    com_zalrelin_messenger_conversation_AvatarRealmProxy() {
        proxyState.p();
    }

    /**
     * Always creates a new row: all six values, key included, go into one OsObjectBuilder and the
     * resulting row is wrapped in a fresh proxy; the update argument is not read here.
     */
    public static Avatar copy(Realm realm, com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo columnInfo, Avatar newValue, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached proxy means an unmanaged object reached twice during one copy maps
        // to one row instead of two.
        RealmObjectProxy cachedRealmObject = cache.get(newValue);
        if (cachedRealmObject != null) {
            return (Avatar) cachedRealmObject;
        }

        Table table = realm.c1(Avatar.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.e, newValue.realmGet$imageURL());
        builder.N0(columnInfo.f, newValue.realmGet$initials());
        builder.N0(columnInfo.g, newValue.realmGet$lightModeHexColor());
        builder.N0(columnInfo.h, newValue.realmGet$darkModeHexColor());
        // isSecure is the only boolean property, so it goes through u0 while the five String
        // properties go through N0.
        builder.u0(columnInfo.i, newValue.realmGet$isSecure());
        builder.N0(columnInfo.j, newValue.realmGet$key());

        // The row that V0 returns is wrapped by newProxyInstance, and the proxy is cached only
        // afterwards, keyed by the unmanaged source object.
        com_zalrelin_messenger_conversation_AvatarRealmProxy realmObject = newProxyInstance(realm, builder.V0());
        cache.put(newValue, realmObject);
        return realmObject;
    }

    /**
     * Returns the object itself if it already belongs to a Realm at this path, otherwise either
     * refreshes the existing row with the same key (update true and key found) or inserts a new
     * one through copy.
     */
    public static Avatar copyOrUpdate(Realm realm, com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo columnInfo, Avatar object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or updated like unmanaged
        // objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().f();
                // When the d values of the two Realm instances differ, the object is rejected with
                // the thread message instead of being copied.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so it is returned
                // unchanged and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache check but is only used in the update branch
        // below.
        final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Avatar) cachedRealmObject;
        }

        Avatar realmObject = null;
        // Example: with update true and a key of "k1", a row already holding "k1" is rewritten by
        // update; if no row holds "k1", the -1 result turns update off and the object is inserted
        // through copy.
        if (update) {
            Table table = realm.c1(Avatar.class);
            long pkColumnIndex = columnInfo.j;
            String value = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$key();
            long rowIndex = table.d(pkColumnIndex, value);
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // The proxy is constructed between g and a so it binds to the found row; the
                    // finally block makes a run even when g or the constructor throws.
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zalrelin_messenger_conversation_AvatarRealmProxy();
                    // Caching before update means any later reference to the same object in this
                    // call gets the same proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Both branches receive the same cache and flags, so objects visited once are not written
        // twice.
        return update ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged Avatar holding the current values of a managed one; returns null when
     * realmObject is null or currentDepth exceeds maxDepth.
     */
    public static Avatar createDetachedCopy(Avatar realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 a call at depth 0 proceeds, while a call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Avatar unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Avatar();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (Avatar) cachedObject.object;
            }
            // Example: an object cached at minDepth 3 and met again at depth 1 is refilled and its
            // minDepth becomes 1, so a later visit at depth 2 returns it as it is.
            unmanagedObject = (Avatar) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();

        // All six values, key included, are copied, so the detached copy can later be written back
        // under the same primary key.
        unmanagedObject.realmSet$imageURL(realmObject.realmGet$imageURL());
        unmanagedObject.realmSet$initials(realmObject.realmGet$initials());
        unmanagedObject.realmSet$lightModeHexColor(realmObject.realmGet$lightModeHexColor());
        unmanagedObject.realmSet$darkModeHexColor(realmObject.realmGet$darkModeHexColor());
        unmanagedObject.realmSet$isSecure(realmObject.realmGet$isSecure());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());

        return unmanagedObject;
    }

    /**
     * Describes the table this class expects: one class named Avatar with six properties in the
     * same order as the column-info fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 here must equal the number of b calls below and the count passed to ColumnIndices.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Avatar", false, 6, 0);
        builder.b(NO_ALIAS, "imageURL", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "initials", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "lightModeHexColor", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "darkModeHexColor", RealmFieldType.STRING, false, false, false);
        // isSecure and key are the two properties whose last flag is true; the JSON readers reject
        // a null isSecure to match.
        builder.b(NO_ALIAS, "isSecure", RealmFieldType.BOOLEAN, false, false, true);
        // key is the only property whose first flag is true, matching its role as the primary key
        // used by every lookup in this class.
        builder.b(NO_ALIAS, "key", RealmFieldType.STRING, true, false, true);
        return builder.d();
    }

    /**
     * Applies one JSONObject to the Realm: with update true an existing row with the same key is
     * reused, otherwise a new row is made with the key from the JSON; other properties are then
     * set only where the JSON has them.
     */
    public static Avatar createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        Avatar obj = null;
        if (update) {
            Table table = realm.c1(Avatar.class);
            com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo columnInfo = (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) realm.A().e(Avatar.class);
            long pkColumnIndex = columnInfo.j;
            long rowIndex = -1L;
            // A JSON key that is null or missing skips the lookup, so rowIndex stays -1 and a new
            // object is created below.
            if (!json.isNull("key")) {
                rowIndex = table.d(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
                try {
                    // Same g, construct, a sequence as copyOrUpdate, here with the column info
                    // read from the Realm schema and an empty exclude list.
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(Avatar.class), false, excludeFields);
                    obj = new com_zalrelin_messenger_conversation_AvatarRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; the key must be present as a name, but
        // may be null.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    // A null JSON key is passed to G0 as a null primary key rather than being
                    // refused.
                    obj = (com_zalrelin_messenger_conversation_AvatarRealmProxy) realm.G0(Avatar.class, null, true, excludeFields);
                } else {
                    obj = (com_zalrelin_messenger_conversation_AvatarRealmProxy) realm.G0(Avatar.class, json.getString("key"), true, excludeFields);
                }
            } else {
                // Thrown only when no object was found through update and the JSON has no key name
                // at all.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // Properties missing from the JSON are left untouched. Example:
        // {"key":"k1","initials":"AB"} with update true and an existing k1 row changes only
        // initials and keeps the stored imageURL.
        if (json.has("imageURL")) {
            if (json.isNull("imageURL")) {
                ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) obj).realmSet$imageURL(null);
            } else {
                ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) obj).realmSet$imageURL((String) json.getString("imageURL"));
            }
        }
        if (json.has("initials")) {
            if (json.isNull("initials")) {
                ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) obj).realmSet$initials(null);
            } else {
                ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) obj).realmSet$initials((String) json.getString("initials"));
            }
        }
        if (json.has("lightModeHexColor")) {
            if (json.isNull("lightModeHexColor")) {
                ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) obj).realmSet$lightModeHexColor(null);
            } else {
                ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) obj).realmSet$lightModeHexColor((String) json.getString("lightModeHexColor"));
            }
        }
        if (json.has("darkModeHexColor")) {
            if (json.isNull("darkModeHexColor")) {
                ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) obj).realmSet$darkModeHexColor(null);
            } else {
                ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) obj).realmSet$darkModeHexColor((String) json.getString("darkModeHexColor"));
            }
        }
        // A missing isSecure keeps the current value, but an explicit null throws, because the
        // column is the non-nullable boolean.
        if (json.has("isSecure")) {
            if (json.isNull("isSecure")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSecure' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) obj).realmSet$isSecure((boolean) json.getBoolean("isSecure"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Avatar and then hands it to
     * realm.n0; no existing row is looked up here.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Avatar createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Built as a plain Avatar, so the setters below fill its own fields and nothing reaches
        // the Realm until the last line.
        final Avatar obj = new Avatar();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("imageURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$imageURL(null);
                } else {
                    obj.realmSet$imageURL((String) reader.nextString());
                }
            } else if (name.equals("initials")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$initials(null);
                } else {
                    obj.realmSet$initials((String) reader.nextString());
                }
            } else if (name.equals("lightModeHexColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$lightModeHexColor(null);
                } else {
                    obj.realmSet$lightModeHexColor((String) reader.nextString());
                }
            } else if (name.equals("darkModeHexColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$darkModeHexColor(null);
                } else {
                    obj.realmSet$darkModeHexColor((String) reader.nextString());
                }
            } else if (name.equals("isSecure")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue runs before the throw, so the null token is consumed before the
                    // exception leaves the method.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSecure' to null.");
                } else {
                    obj.realmSet$isSecure((boolean) reader.nextBoolean());
                }
            } else if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$key(null);
                } else {
                    obj.realmSet$key((String) reader.nextString());
                }
                // Set even for a null key; only a JSON object without the key name fails.
                jsonHasPrimaryKey = true;
            } else {
                // Names that match no property are skipped with their values, so extra JSON
                // members do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object is consumed before the missing-key
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.n0(obj);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static String getSimpleClassName() {
        return "Avatar";
    }

    /**
     * Writes one Avatar straight into the table and returns its row index; a row that already has
     * the same key leads to Table.G instead of a new row.
     */
    public static long insert(Realm realm, Avatar object, Map<RealmModel,Long> cache) {
        // An unfrozen object already managed by a Realm at this path is not written again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(Avatar.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo columnInfo = (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) realm.A().e(Avatar.class);
        long pkColumnIndex = columnInfo.j;
        String value = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$key();
        long rowIndex = -1L;
        // A null key skips the lookup, so a row with a null primary key is created directly.
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            // Unlike insertOrUpdate, an existing key here calls Table.G with the key instead of
            // reusing the row.
            Table.G(value);
        }
        // The row index is cached before the fields are written, under the object as key, so
        // callers can map each written object to its row.
        cache.put(object, rowIndex);
        String realmGet$imageURL = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$imageURL();
        // Null strings are skipped rather than written, so a new row keeps whatever its columns
        // start with for those properties.
        if (realmGet$imageURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$imageURL, false);
        }
        String realmGet$initials = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$initials();
        if (realmGet$initials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$initials, false);
        }
        String realmGet$lightModeHexColor = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$lightModeHexColor();
        if (realmGet$lightModeHexColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lightModeHexColor, false);
        }
        String realmGet$darkModeHexColor = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$darkModeHexColor();
        if (realmGet$darkModeHexColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$darkModeHexColor, false);
        }
        // isSecure is a primitive, so it is written on every call with no null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$isSecure(), false);
        return rowIndex;
    }

    /**
     * Same as the single insert, except that a row with a matching key is reused and its values
     * are overwritten.
     */
    public static long insertOrUpdate(Realm realm, Avatar object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(Avatar.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo columnInfo = (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) realm.A().e(Avatar.class);
        long pkColumnIndex = columnInfo.j;
        String value = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$key();
        long rowIndex = -1L;
        if (value != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // Only a missing key creates a row; an existing row is overwritten in place with no
        // Table.G call.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        String realmGet$imageURL = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$imageURL();
        if (realmGet$imageURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$imageURL, false);
        } else {
            // Null strings are written as explicit nulls here, so a null in the object clears a
            // value the existing row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$initials = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$initials();
        if (realmGet$initials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$initials, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$lightModeHexColor = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$lightModeHexColor();
        if (realmGet$lightModeHexColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lightModeHexColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$darkModeHexColor = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$darkModeHexColor();
        if (realmGet$darkModeHexColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$darkModeHexColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$isSecure(), false);
        return rowIndex;
    }

    /**
     * Writes every Avatar from the iterator the way the single insert does, with the table,
     * pointer and column info fetched once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(Avatar.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo columnInfo = (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) realm.A().e(Avatar.class);
        long pkColumnIndex = columnInfo.j;
        while (objects.hasNext()) {
            Avatar object = (Avatar) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // A managed object from this Realm only records its existing row index and
                        // moves to the next object without writing.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String value = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface)object).realmGet$key();
                long rowIndex = -1L;
                if (value != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    // An existing key leads to Table.G, as in the single insert, rather than an
                    // update of that row.
                    Table.G(value);
                }
                cache.put(object, rowIndex);
                String realmGet$imageURL = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$imageURL();
                if (realmGet$imageURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$imageURL, false);
                }
                String realmGet$initials = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$initials();
                if (realmGet$initials != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$initials, false);
                }
                String realmGet$lightModeHexColor = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$lightModeHexColor();
                if (realmGet$lightModeHexColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lightModeHexColor, false);
                }
                String realmGet$darkModeHexColor = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$darkModeHexColor();
                if (realmGet$darkModeHexColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$darkModeHexColor, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$isSecure(), false);
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate: rows with matching keys are overwritten, nulls are written
     * explicitly, and objects already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(Avatar.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo columnInfo = (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) realm.A().e(Avatar.class);
        long pkColumnIndex = columnInfo.j;
        while (objects.hasNext()) {
            Avatar object = (Avatar) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String value = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface)object).realmGet$key();
                long rowIndex = -1L;
                if (value != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    // An existing row is kept and overwritten; only an unknown or null key creates
                    // a new one.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                String realmGet$imageURL = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$imageURL();
                if (realmGet$imageURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$imageURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String realmGet$initials = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$initials();
                if (realmGet$initials != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$initials, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$lightModeHexColor = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$lightModeHexColor();
                if (realmGet$lightModeHexColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lightModeHexColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$darkModeHexColor = ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$darkModeHexColor();
                if (realmGet$darkModeHexColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$darkModeHexColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) object).realmGet$isSecure(), false);
            }
        }
    }

    /**
     * Binds a new proxy to the given row by calling g on the shared context before construction
     * and a after it; unlike copyOrUpdate there is no finally, so a throwing constructor skips a.
     */
    static com_zalrelin_messenger_conversation_AvatarRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(Avatar.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_conversation_AvatarRealmProxy obj = new com_zalrelin_messenger_conversation_AvatarRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes newValue's six values into the table through the builder and returns the realmObject
     * proxy that copyOrUpdate already bound to the matching row.
     */
    static Avatar update(Realm realm, com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo columnInfo, Avatar realmObject, Avatar newValue, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(Avatar.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.e, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) newValue).realmGet$imageURL());
        builder.N0(columnInfo.f, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) newValue).realmGet$initials());
        builder.N0(columnInfo.g, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) newValue).realmGet$lightModeHexColor());
        builder.N0(columnInfo.h, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) newValue).realmGet$darkModeHexColor());
        builder.u0(columnInfo.i, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) newValue).realmGet$isSecure());
        // The key is written too; it equals the key copyOrUpdate used to find this row.
        builder.N0(columnInfo.j, ((com_zalrelin_messenger_conversation_AvatarRealmProxyInterface) newValue).realmGet$key());

        // W0 finishes the write; realmObject is returned without being re-read, and it sees the
        // new values through its row.
        builder.W0();
        return realmObject;
    }

    /**
     * Called for each new proxy; copies the column info and the four other values of the prepared
     * object context into this instance.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A proxy that already has a proxyState keeps its first binding, so a second call does
        // nothing.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        // The cast needs c() to return this class's column info, which holds because callers pass
        // the Avatar column info into g.
        this.columnInfo = (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<Avatar>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }


    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Each getter calls proxyState.f().f() before it reads, then reads its own column from the
     * bound row.
     */
    @Override
    public String realmGet$darkModeHexColor() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.h);
    }

    @Override
    public String realmGet$imageURL() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.e);
    }

    @Override
    public String realmGet$initials() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.f);
    }

    @Override
    public boolean realmGet$isSecure() {
        proxyState.f().f();
        // isSecure is read with E, the row's boolean read, while the five String getters use Q.
        return (boolean) proxyState.g().E(columnInfo.i);
    }

    @Override
    public String realmGet$key() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.j);
    }

    @Override
    public String realmGet$lightModeHexColor() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.g);
    }

    /**
     * Each String setter has two paths: when proxyState.i() is true it writes through the row's
     * table only if proxyState.d() is also true; otherwise it calls proxyState.f().f() and writes
     * through the row.
     */
    @Override
    public void realmSet$darkModeHexColor(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                // Returning here means the value is silently dropped rather than written while i()
                // is true and d() false.
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // A null value goes through D and a non-null one through E, each with the column,
                // the row index from V() and a final true.
                row.g().D(columnInfo.h, row.V(), true);
            } else {
                row.g().E(columnInfo.h, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                // A null value clears the column with q instead of going through c.
                proxyState.g().q(columnInfo.h);
            } else {
                proxyState.g().c(columnInfo.h, value);
            }
        }
    }

    @Override
    public void realmSet$imageURL(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.e, row.V(), true);
            } else {
                row.g().E(columnInfo.e, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.e);
            } else {
                proxyState.g().c(columnInfo.e, value);
            }
        }
    }

    @Override
    public void realmSet$initials(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.f, row.V(), true);
            } else {
                row.g().E(columnInfo.f, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.f);
            } else {
                proxyState.g().c(columnInfo.f, value);
            }
        }
    }

    /**
     * Same two-path layout as the String setters, with no null case because the value is a
     * primitive boolean.
     */
    @Override
    public void realmSet$isSecure(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().z(columnInfo.i, row.V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.i, value);
        }
    }

    /**
     * The primary key never changes through this setter: it silently returns when proxyState.i()
     * is true and throws RealmException on every other call.
     */
    @Override
    public void realmSet$key(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        } else {
            proxyState.f().f();
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$lightModeHexColor(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.g, row.V(), true);
            } else {
                row.g().E(columnInfo.g, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.g);
            } else {
                proxyState.g().c(columnInfo.g, value);
            }
        }
    }

    /**
     * Lists all six properties in schema order. Example: "Avatar =
     * proxy[{imageURL:null},{initials:AB},{lightModeHexColor:null},{darkModeHexColor:null},{isSecure:false},{key:k1}]".
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid object is not read at all, so toString never touches a row that
        // RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Avatar = proxy[");
        stringBuilder.append("{imageURL:");
        stringBuilder.append(realmGet$imageURL() != null ? realmGet$imageURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initials:");
        stringBuilder.append(realmGet$initials() != null ? realmGet$initials() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lightModeHexColor:");
        stringBuilder.append(realmGet$lightModeHexColor() != null ? realmGet$lightModeHexColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{darkModeHexColor:");
        stringBuilder.append(realmGet$darkModeHexColor() != null ? realmGet$darkModeHexColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSecure:");
        stringBuilder.append(realmGet$isSecure());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        // key is appended without the null test the other strings get; StringBuilder prints a null
        // String as "null", so the output has the same form.
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index, the three values equals compares besides
     * K and the version, so equal proxies always get equal hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Example: row 5 gives 5, while row 4294967297
        // (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share Realm path, K value, version ID, table name and
     * row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, so a plain Avatar or any other subclass is never equal to
        // a proxy.
        if (getClass() != o.getClass()) return false;

        com_zalrelin_messenger_conversation_AvatarRealmProxy aAvatar = (com_zalrelin_messenger_conversation_AvatarRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aAvatar.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, and a null against a non-null
        // path does not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        // Proxies of the same row read at different version IDs are not equal, although their hash
        // codes still match.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aAvatar.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: with everything above equal, the row indices from V() decide.
        if (proxyState.g().V() != aAvatar.proxyState.g().V()) return false;

        return true;
    }
}
