/*
 * Backs the FeatureGateMetadata model with a Realm table of six string columns keyed by
 * metadataId. A proxy instance reads and writes its row through a ProxyState filled by
 * realm$injectObjectContext from the thread-local BaseRealm.x context, using column keys that
 * FeatureGateMetadataColumnInfo resolves by name. Static helpers describe the expected schema,
 * build objects from a JSONObject or a JsonReader stream, copy unmanaged objects in through
 * copyOrUpdate, copy and update, bulk-write rows with insert or insertOrUpdate, and make detached
 * copies. Wherever this class constructs a proxy, it first calls g(...) on that context with the
 * realm, row and column info, and calls a() afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.conversation.messages.repository.FeatureGateMetadata;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Proxy class that substitutes the model class {@link FeatureGateMetadata}.
 */
@SuppressWarnings("all")
public class com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy
    extends FeatureGateMetadata
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface {

    /**
     * Holds one long column key per persisted field. The constructor looks each key up by name in
     * the object schema given by schemaInfo.b("FeatureGateMetadata"), so that name must match the
     * one used in createExpectedObjectSchemaInfo and getSimpleClassName.
     */
    static final class FeatureGateMetadataColumnInfo extends ColumnInfo {
        long metadataIdIndex;
        long titleIndex;
        long messageIndex;
        long messageMarkupIndex;
        long buttonTitleIndex;
        long buttonURLIndex;

        FeatureGateMetadataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 matches the six addColumnDetails calls below and the six properties declared
            // in createExpectedObjectSchemaInfo; adding a field means changing all three places.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FeatureGateMetadata");
            // The first and second arguments are the Java field name and the column name; they are
            // the same string for every column here, so renaming a column means changing both.
            this.metadataIdIndex = addColumnDetails("metadataId", "metadataId", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
            this.messageMarkupIndex = addColumnDetails("messageMarkup", "messageMarkup", objectSchemaInfo);
            this.buttonTitleIndex = addColumnDetails("buttonTitle", "buttonTitle", objectSchemaInfo);
            this.buttonURLIndex = addColumnDetails("buttonURL", "buttonURL", objectSchemaInfo);
        }

        /**
         * Every key field has to be copied here; a key added to the class but left out of this
         * method would stay 0 in the clone.
         */
        @Override
        protected final void copy(ColumnInfo other, ColumnInfo clone) {
            // Both arguments must be FeatureGateMetadataColumnInfo instances, or these casts throw
            // ClassCastException.
            final FeatureGateMetadataColumnInfo src = (FeatureGateMetadataColumnInfo) other;
            final FeatureGateMetadataColumnInfo dst = (FeatureGateMetadataColumnInfo) clone;
            dst.metadataIdIndex = src.metadataIdIndex;
            dst.titleIndex = src.titleIndex;
            dst.messageIndex = src.messageIndex;
            dst.messageMarkupIndex = src.messageMarkupIndex;
            dst.buttonTitleIndex = src.buttonTitleIndex;
            dst.buttonURLIndex = src.buttonURLIndex;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs. Every getter, setter and hashCode
     * dereferences proxyState, so calling them earlier throws NullPointerException.
     */
    private FeatureGateMetadataColumnInfo columnInfo;
    private ProxyState<FeatureGateMetadata> proxyState;
    /**
     * Passed as the first argument of every schema builder call below. As a compile-time constant
     * it is already set when the static initializer of expectedObjectSchemaInfo runs.
     */
    private static final String NO_ALIAS = "";

    /**
     * The body calls proxyState.p(), so proxyState must already be set for this instance when the
     * constructor body runs; otherwise this line throws NullPointerException.
     */
    com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy() {
        proxyState.p();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Makes injection run once: a second call keeps the existing ProxyState and column info
        // instead of replacing them with whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so this reads what the latest g(...) call on this thread
        // supplied. The cast needs the column info set on the context to be a
        // FeatureGateMetadataColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        this.columnInfo = (FeatureGateMetadataColumnInfo) context.c();
        this.proxyState = new ProxyState<FeatureGateMetadata>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Getters run proxyState.f().f() on the owning BaseRealm first, then read the column at the
     * given key from the Row returned by proxyState.g(), so the result comes from the stored row
     * rather than a Java field.
     */
    @Override
    public String realmGet$metadataId() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.metadataIdIndex);
    }

    /**
     * The value argument is never stored: when proxyState.i() is true the call does nothing, and
     * otherwise it throws RealmException, so the key of an existing row can't be changed through a
     * proxy. Keys are supplied when rows are created, through realm.G0, OsObjectBuilder or
     * createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$metadataId(String value) {
        if (proxyState.i()) {
            // The primary key may only be set while the object is under construction
        } else {
            proxyState.f().f();
            throw new RealmException("Primary key field 'metadataId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads titleIndex the same way realmGet$metadataId reads its key column.
     */
    @Override
    public String realmGet$title() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.titleIndex);
    }

    /**
     * Two write paths are chosen by proxyState.i(). In the first, the call is dropped when
     * proxyState.d() is false; otherwise it writes through the row's table g() with the row's V()
     * value and true, using D for null and E for a string. In the second, it runs
     * proxyState.f().f() and writes on the row itself, using q for null and c for a string. Null
     * and non-null always take different calls, so a null argument never reaches c or E.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            // Returning here drops the value silently, with no exception, whenever d() is false.
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row$realm = proxyState.g();
            if (value == null) {
                row$realm.g().D(columnInfo.titleIndex, row$realm.V(), true);
            } else {
                row$realm.g().E(columnInfo.titleIndex, row$realm.V(), value, true);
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
    public String realmGet$message() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.messageIndex);
    }

    /**
     * Same two-path write as realmSet$title, aimed at messageIndex.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row$realm = proxyState.g();
            if (value == null) {
                row$realm.g().D(columnInfo.messageIndex, row$realm.V(), true);
            } else {
                row$realm.g().E(columnInfo.messageIndex, row$realm.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.messageIndex);
            } else {
                proxyState.g().c(columnInfo.messageIndex, value);
            }
        }
    }

    @Override
    public String realmGet$messageMarkup() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.messageMarkupIndex);
    }

    /**
     * Same two-path write as realmSet$title, aimed at messageMarkupIndex; D or q take a null and E
     * or c take text.
     */
    @Override
    public void realmSet$messageMarkup(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row$realm = proxyState.g();
            if (value == null) {
                row$realm.g().D(columnInfo.messageMarkupIndex, row$realm.V(), true);
            } else {
                row$realm.g().E(columnInfo.messageMarkupIndex, row$realm.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.messageMarkupIndex);
            } else {
                proxyState.g().c(columnInfo.messageMarkupIndex, value);
            }
        }
    }

    @Override
    public String realmGet$buttonTitle() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.buttonTitleIndex);
    }

    /**
     * Same two-path write as realmSet$title, aimed at buttonTitleIndex.
     */
    @Override
    public void realmSet$buttonTitle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row$realm = proxyState.g();
            if (value == null) {
                row$realm.g().D(columnInfo.buttonTitleIndex, row$realm.V(), true);
            } else {
                row$realm.g().E(columnInfo.buttonTitleIndex, row$realm.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.buttonTitleIndex);
            } else {
                proxyState.g().c(columnInfo.buttonTitleIndex, value);
            }
        }
    }

    @Override
    public String realmGet$buttonURL() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.buttonURLIndex);
    }

    /**
     * Same two-path write as realmSet$title, aimed at buttonURLIndex.
     */
    @Override
    public void realmSet$buttonURL(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row$realm = proxyState.g();
            if (value == null) {
                row$realm.g().D(columnInfo.buttonURLIndex, row$realm.V(), true);
            } else {
                row$realm.g().E(columnInfo.buttonURLIndex, row$realm.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.buttonURLIndex);
            } else {
                proxyState.g().c(columnInfo.buttonURLIndex, value);
            }
        }
    }

    /**
     * Describes the table Realm should hold for this class: name "FeatureGateMetadata", with 6 and
     * 0 passed as counts, and six STRING properties. Only metadataId gets true as the fourth
     * argument of b, and it is the same column used as the key by every lookup and by
     * realmSet$metadataId. The order of the b calls matches the order of addColumnDetails in
     * FeatureGateMetadataColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder objectSchemaBuilder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "FeatureGateMetadata", false, 6, 0);
        objectSchemaBuilder.b(NO_ALIAS, "metadataId", RealmFieldType.STRING, true, false, false);
        objectSchemaBuilder.b(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        objectSchemaBuilder.b(NO_ALIAS, "message", RealmFieldType.STRING, false, false, false);
        objectSchemaBuilder.b(NO_ALIAS, "messageMarkup", RealmFieldType.STRING, false, false, false);
        objectSchemaBuilder.b(NO_ALIAS, "buttonTitle", RealmFieldType.STRING, false, false, false);
        objectSchemaBuilder.b(NO_ALIAS, "buttonURL", RealmFieldType.STRING, false, false, false);
        return objectSchemaBuilder.d();
    }

    /**
     * Built once during static initialization; getExpectedObjectSchemaInfo hands this same
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh set of column keys for the given schema on each call; nothing here caches
     * it.
     */
    public static FeatureGateMetadataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeatureGateMetadataColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the name used in the FeatureGateMetadataColumnInfo constructor and in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "FeatureGateMetadata";
    }

    /**
     * With update true, it first looks for a stored row whose metadataId equals the JSON key and,
     * if found, wraps that row in a new proxy; otherwise it creates an object through realm.G0
     * with the key. Each other field is then written only if its key is present, and JSON null is
     * written as null. Example: update true, {"metadataId":"m1","title":null}, m1 stored: title
     * becomes null, and message, messageMarkup, buttonTitle and buttonURL keep their stored
     * values.
     */
    @SuppressWarnings("cast")
    public static FeatureGateMetadata createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        FeatureGateMetadata obj = null;
        if (update) {
            Table table = realm.c1(FeatureGateMetadata.class);
            long pkColumnIndex = ((FeatureGateMetadataColumnInfo) realm.A().e(FeatureGateMetadata.class)).metadataIdIndex;
            long rowIndex = io.realm.internal.Table.NO_MATCH;
            // org.json isNull is also true when the key is missing, so with update true and no
            // metadataId key the lookup goes through table.c(pkColumnIndex) instead of table.d;
            // the missing key is only reported below if that lookup returns NO_MATCH.
            if (json.isNull("metadataId")) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("metadataId"));
            }
            if (rowIndex != io.realm.internal.Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
                // The finally makes context.a() follow context.g(...) even when constructing the
                // proxy throws, so the g(...)/a() pair stays balanced on this thread.
                try {
                    context.g(realm, table.r(rowIndex), realm.A().e(FeatureGateMetadata.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy();
                } finally {
                    context.a();
                }
            }
        }
        // Reached when update is false or no stored row matched; the key must then be present,
        // though it may be JSON null.
        if (obj == null) {
            if (json.has("metadataId")) {
                if (json.isNull("metadataId")) {
                    obj = (io.realm.com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy) realm.G0(FeatureGateMetadata.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy) realm.G0(FeatureGateMetadata.class, json.getString("metadataId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'metadataId'.");
            }
        }
        // Keys absent from the JSON leave the field untouched, which on a freshly created object
        // means whatever G0 produced.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$message(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$message((String) json.getString("message"));
            }
        }
        if (json.has("messageMarkup")) {
            if (json.isNull("messageMarkup")) {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$messageMarkup(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$messageMarkup((String) json.getString("messageMarkup"));
            }
        }
        if (json.has("buttonTitle")) {
            if (json.isNull("buttonTitle")) {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$buttonTitle(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$buttonTitle((String) json.getString("buttonTitle"));
            }
        }
        if (json.has("buttonURL")) {
            if (json.isNull("buttonURL")) {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$buttonURL(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj).realmSet$buttonURL((String) json.getString("buttonURL"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged FeatureGateMetadata, then passes it to realm.n0
     * and returns that call's result. Unknown keys are skipped, and metadataId must appear, though
     * a JSON null value counts as present. Example: {"title":"T","metadataId":"m1"} sets both
     * fields whatever their order; {"title":"T"} is read through endObject and then throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FeatureGateMetadata createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FeatureGateMetadata obj = new FeatureGateMetadata();
        final com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface objProxy = (com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) obj;
        reader.beginObject();
        boolean metadataId_found = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("metadataId")) {
                // nextString throws on a NULL token, so a null is consumed with skipValue before
                // the field is set to null; every field branch below follows this pattern.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$metadataId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$metadataId(null);
                }
                metadataId_found = true;
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$message(null);
                }
            } else if (name.equals("messageMarkup")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageMarkup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageMarkup(null);
                }
            } else if (name.equals("buttonTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$buttonTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$buttonTitle(null);
                }
            } else if (name.equals("buttonURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$buttonURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$buttonURL(null);
                }
            } else {
                // Unknown names still need their value consumed, or the next nextName call would
                // land on a value instead of a name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported after the whole object has
        // been read.
        if (!metadataId_found) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'metadataId'.");
        }
        // The filled unmanaged object goes to realm.n0, and that call's result, not obj, is
        // returned.
        return realm.n0(obj);
    }

    /**
     * Wraps an existing row in a proxy: the context receives the realm, the row and this class's
     * column info through g(...) before the constructor runs, and a() is called after it.
     */
    static com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy newProxyInstance(BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(FeatureGateMetadata.class), false, Collections.<String> emptyList());
        io.realm.com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy proxyObject = new io.realm.com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns the object itself when it is a non-frozen proxy already in a realm with this path,
     * and throws when that realm's d differs from this one's. Otherwise it reuses a cached result,
     * then with update true looks the key up: a match is wrapped, cached and overwritten by
     * update, and no match falls back to copy. Example: update true with metadataId "m1" not
     * stored gives NO_MATCH, so canUpdate turns false and copy creates a new row.
     */
    public static FeatureGateMetadata copyOrUpdate(Realm realm, FeatureGateMetadataColumnInfo columnInfo, FeatureGateMetadata object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unmanaged objects, and proxies whose state gives no BaseRealm, skip both checks
            // below.
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The d check comes first, so a proxy from a realm with the same path but a
                // different d still throws.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // Keys are the source objects, so one source handed in twice within a call maps to one
        // managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeatureGateMetadata) cachedRealmObject;
        }

        io.realm.com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c1(FeatureGateMetadata.class);
            long pkColumnIndex = columnInfo.metadataIdIndex;
            String value = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$metadataId();
            long rowIndex = Table.NO_MATCH;
            // A null key is searched with table.c and a string key with table.d, the same split
            // used in createOrUpdateUsingJsonObject.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy();
                    // Cached before update runs, so the cache already holds the managed proxy for
                    // this source while its fields are written.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all six values of newObject, null ones included, and returns a
     * proxy over it. The builder gets one N0 call per column, V0 yields the Row that
     * newProxyInstance wraps, and the source is cached against that proxy.
     */
    public static FeatureGateMetadata copy(Realm realm, FeatureGateMetadataColumnInfo columnInfo, FeatureGateMetadata newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check from copyOrUpdate because copy can also be called directly.
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (FeatureGateMetadata) cachedProxy;
        }

        Table table = realm.c1(FeatureGateMetadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.metadataIdIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$metadataId());
        builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$title());
        builder.N0(columnInfo.messageIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$message());
        builder.N0(columnInfo.messageMarkupIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$messageMarkup());
        builder.N0(columnInfo.buttonTitleIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$buttonTitle());
        builder.N0(columnInfo.buttonURLIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$buttonURL());

        // Create the underlying object and cache its proxy
        io.realm.com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes an object into the table and returns the row position it used, without creating a
     * proxy. A non-frozen proxy already in a realm with this path just returns the V() of its row.
     * Otherwise the key is searched, a new row is created when none matches, and
     * Table.G(primaryKeyValue) is called when one does. Only non-null fields are written, so a
     * null leaves the stored column as it is. Example: {m1, title null, message "hi"} writes only
     * message.
     */
    public static long insert(Realm realm, FeatureGateMetadata object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A frozen proxy, or one from a realm with another path, falls through and is written
            // by key like an unmanaged object.
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(FeatureGateMetadata.class);
        // The raw table pointer feeds the static native calls below, each of which takes it
        // together with a column key and a row index.
        long tableNativePtr = table.getNativePtr();
        FeatureGateMetadataColumnInfo columnInfo = (FeatureGateMetadataColumnInfo) realm.A().e(FeatureGateMetadata.class);
        long pkColumnIndex = columnInfo.metadataIdIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$metadataId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row already holds the key, so only the other five columns are written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // Recorded before the fields are written; the iterator overloads skip any object already
        // in this map.
        cache.put(object, rowIndex);
        String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$message = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        }
        String realmGet$messageMarkup = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$messageMarkup();
        if (realmGet$messageMarkup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageMarkupIndex, rowIndex, realmGet$messageMarkup, false);
        }
        String realmGet$buttonTitle = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$buttonTitle();
        if (realmGet$buttonTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTitleIndex, rowIndex, realmGet$buttonTitle, false);
        }
        String realmGet$buttonURL = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$buttonURL();
        if (realmGet$buttonURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonURLIndex, rowIndex, realmGet$buttonURL, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single-object insert, but the table, native pointer and column
     * info are fetched once for the whole iterator. Objects already in the cache are skipped, and
     * non-frozen proxies from a realm with this path are recorded with their own row without
     * writing. Each element is cast to FeatureGateMetadata, so any other RealmModel in the
     * iterator throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(FeatureGateMetadata.class);
        long tableNativePtr = table.getNativePtr();
        FeatureGateMetadataColumnInfo columnInfo = (FeatureGateMetadataColumnInfo) realm.A().e(FeatureGateMetadata.class);
        long pkColumnIndex = columnInfo.metadataIdIndex;
        FeatureGateMetadata object = null;
        while (objects.hasNext()) {
            object = (FeatureGateMetadata) objects.next();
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
            String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$metadataId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.G(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$message = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
            }
            String realmGet$messageMarkup = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$messageMarkup();
            if (realmGet$messageMarkup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageMarkupIndex, rowIndex, realmGet$messageMarkup, false);
            }
            String realmGet$buttonTitle = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$buttonTitle();
            if (realmGet$buttonTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonTitleIndex, rowIndex, realmGet$buttonTitle, false);
            }
            String realmGet$buttonURL = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$buttonURL();
            if (realmGet$buttonURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonURLIndex, rowIndex, realmGet$buttonURL, false);
            }
        }
    }

    /**
     * Like insert, but an existing row is reused without calling Table.G, and each null field is
     * written with nativeSetNull, so the row ends up holding exactly the object's values. Example:
     * stored m1 has title "old"; an object {m1, title null} leaves title null here, while insert
     * would keep "old".
     */
    public static long insertOrUpdate(Realm realm, FeatureGateMetadata object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(FeatureGateMetadata.class);
        long tableNativePtr = table.getNativePtr();
        FeatureGateMetadataColumnInfo columnInfo = (FeatureGateMetadataColumnInfo) realm.A().e(FeatureGateMetadata.class);
        long pkColumnIndex = columnInfo.metadataIdIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$metadataId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No else branch: a matching key is the normal update case here.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$message = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }
        String realmGet$messageMarkup = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$messageMarkup();
        if (realmGet$messageMarkup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageMarkupIndex, rowIndex, realmGet$messageMarkup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageMarkupIndex, rowIndex, false);
        }
        String realmGet$buttonTitle = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$buttonTitle();
        if (realmGet$buttonTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTitleIndex, rowIndex, realmGet$buttonTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonTitleIndex, rowIndex, false);
        }
        String realmGet$buttonURL = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$buttonURL();
        if (realmGet$buttonURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonURLIndex, rowIndex, realmGet$buttonURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonURLIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-path skips as the batch insert;
     * nulls are written as nulls on every row it touches.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(FeatureGateMetadata.class);
        long tableNativePtr = table.getNativePtr();
        FeatureGateMetadataColumnInfo columnInfo = (FeatureGateMetadataColumnInfo) realm.A().e(FeatureGateMetadata.class);
        long pkColumnIndex = columnInfo.metadataIdIndex;
        FeatureGateMetadata object = null;
        while (objects.hasNext()) {
            object = (FeatureGateMetadata) objects.next();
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
            String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$metadataId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$message = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
            }
            String realmGet$messageMarkup = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$messageMarkup();
            if (realmGet$messageMarkup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageMarkupIndex, rowIndex, realmGet$messageMarkup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageMarkupIndex, rowIndex, false);
            }
            String realmGet$buttonTitle = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$buttonTitle();
            if (realmGet$buttonTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonTitleIndex, rowIndex, realmGet$buttonTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buttonTitleIndex, rowIndex, false);
            }
            String realmGet$buttonURL = ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) object).realmGet$buttonURL();
            if (realmGet$buttonURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonURLIndex, rowIndex, realmGet$buttonURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buttonURLIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into an unmanaged FeatureGateMetadata, returning null when the
     * object is null or currentDepth exceeds maxDepth. The cache, keyed by the managed object,
     * makes one source yield one copy: a repeat at the same or a deeper level returns the cached
     * copy untouched, while a repeat at a shallower level refills that same copy and stores the
     * smaller depth in a. Example: maxDepth 0 with currentDepth 1 gives null.
     */
    public static FeatureGateMetadata createDetachedCopy(FeatureGateMetadata realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FeatureGateMetadata unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FeatureGateMetadata();
            // Cached before the fields are copied, so a later visit to the same source finds this
            // entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (FeatureGateMetadata) cachedObject.b;
            } else {
                unmanagedObject = (FeatureGateMetadata) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) unmanagedObject;
        com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface realmSource = (com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) realmObject;
        // All six fields are copied, metadataId included; every column is a string, so depth only
        // matters for the checks above.
        unmanagedCopy.realmSet$metadataId(realmSource.realmGet$metadataId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$message(realmSource.realmGet$message());
        unmanagedCopy.realmSet$messageMarkup(realmSource.realmGet$messageMarkup());
        unmanagedCopy.realmSet$buttonTitle(realmSource.realmGet$buttonTitle());
        unmanagedCopy.realmSet$buttonURL(realmSource.realmGet$buttonURL());

        return unmanagedObject;
    }

    /**
     * Writes every value of newObject, metadataId included, onto the row behind realmObject
     * through the builder, calls W0, and returns realmObject itself rather than a new proxy. In
     * copyOrUpdate that row was found by the same metadataId, so the key written back equals the
     * one it already holds.
     */
    static FeatureGateMetadata update(Realm realm, FeatureGateMetadataColumnInfo columnInfo, FeatureGateMetadata realmObject, FeatureGateMetadata newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(FeatureGateMetadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.metadataIdIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$metadataId());
        builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$title());
        builder.N0(columnInfo.messageIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$message());
        builder.N0(columnInfo.messageMarkupIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$messageMarkup());
        builder.N0(columnInfo.buttonTitleIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$buttonTitle());
        builder.N0(columnInfo.buttonURLIndex, ((com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxyInterface) newObject).realmGet$buttonURL());

        builder.W0();
        return realmObject;
    }

    /**
     * Checks RealmObject.isValid first, because the getters below read the row. Null fields print
     * as the word null, for example FeatureGateMetadata = proxy[{metadataId:m1},{title:null},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FeatureGateMetadata = proxy[");
        stringBuilder.append("{metadataId:");
        stringBuilder.append(realmGet$metadataId() != null ? realmGet$metadataId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageMarkup:");
        stringBuilder.append(realmGet$messageMarkup() != null ? realmGet$messageMarkup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonTitle:");
        stringBuilder.append(realmGet$buttonTitle() != null ? realmGet$buttonTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonURL:");
        stringBuilder.append(realmGet$buttonURL() != null ? realmGet$buttonURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its field values: realm path, the table name from the row's
     * table o(), and the row's V() value folded into an int. Proxies that equals accepts share all
     * three inputs, so they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the long into an int, the same mix as Long.hashCode; a
        // V() of 5 adds 5 after the last multiply by 31.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of the same class and share realm path, K() result,
     * the version ID read through n, table name and row V(); field values are never compared.
     * Proxies of one row at different versions are therefore unequal, though hashCode gives them
     * the same value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain FeatureGateMetadata is never equal to a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy aFeatureGateMetadata = (com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aFeatureGateMetadata.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        // Same path and same K() still differ here when the two realms report different version
        // IDs.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aFeatureGateMetadata.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().V() != aFeatureGateMetadata.proxyState.g().V()) return false;

        return true;
    }
}
