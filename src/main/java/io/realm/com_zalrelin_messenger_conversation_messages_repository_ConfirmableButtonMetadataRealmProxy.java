/*
 * Maps the ConfirmableButtonMetadata model onto a Realm table of five string columns keyed by
 * metadataId. A nested ColumnInfo resolves each column's index from the live schema, and each
 * proxy instance reads and writes its fields through that index on its own row. Static helpers
 * move objects between plain Java instances, JSON and the table: copyOrUpdate chooses between copy
 * (new row) and update (existing row found by metadataId), createDetachedCopy goes the other way,
 * and the insert/insertOrUpdate families write rows directly by native pointer. A proxy must be
 * constructed while the shared object context is populated, because its setup reads column info
 * and state from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.conversation.messages.repository.ConfirmableButtonMetadata;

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
 * Managed view of one ConfirmableButtonMetadata row; every accessor below goes through proxyState
 * and columnInfo instead of the superclass fields, so both must be set before any getter or setter
 * runs.
 */
public class com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy extends ConfirmableButtonMetadata
 implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface {

    /**
     * Holds the runtime column index of each of the five properties; the values come from the
     * schema at open time, so they must never be treated as fixed constants.
     */
    static final class ConfirmableButtonMetadataColumnInfo extends ColumnInfo {
        long buttonTextIndex;
        long confirmationButtonTextIndex;
        long confirmationMessageIndex;
        long confirmationTitleIndex;
        long metadataIdIndex;

        /**
         * The super(5) capacity matches the five addColumnDetails calls below; adding a property
         * means raising this number and adding a matching call.
         */
        ConfirmableButtonMetadataColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            // The class name passed here must equal the one used by getSimpleClassName and
            // createExpectedObjectSchemaInfo, or the lookup finds a different or missing table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ConfirmableButtonMetadata");
            this.metadataIdIndex = addColumnDetails("metadataId", "metadataId", objectSchemaInfo);
            this.buttonTextIndex = addColumnDetails("buttonText", "buttonText", objectSchemaInfo);
            this.confirmationButtonTextIndex = addColumnDetails("confirmationButtonText", "confirmationButtonText", objectSchemaInfo);
            this.confirmationMessageIndex = addColumnDetails("confirmationMessage", "confirmationMessage", objectSchemaInfo);
            this.confirmationTitleIndex = addColumnDetails("confirmationTitle", "confirmationTitle", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final ConfirmableButtonMetadataColumnInfo srcInfo = (ConfirmableButtonMetadataColumnInfo) src;
            final ConfirmableButtonMetadataColumnInfo dstInfo = (ConfirmableButtonMetadataColumnInfo) dst;
            dstInfo.metadataIdIndex = srcInfo.metadataIdIndex;
            dstInfo.buttonTextIndex = srcInfo.buttonTextIndex;
            dstInfo.confirmationButtonTextIndex = srcInfo.confirmationButtonTextIndex;
            dstInfo.confirmationMessageIndex = srcInfo.confirmationMessageIndex;
            dstInfo.confirmationTitleIndex = srcInfo.confirmationTitleIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; the accessors dereference them
     * without null checks.
     */
    private ConfirmableButtonMetadataColumnInfo columnInfo;
    private ProxyState<ConfirmableButtonMetadata> proxyState;

    com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState is set, so a second call never replaces the context
        // captured by the first.
        if (this.proxyState != null) {
            return;
        }

        // Reads values from the same context object that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill with objectContext.g before they construct a proxy;
        // constructing a proxy outside that window would capture whatever the context holds at
        // that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        this.columnInfo = (ConfirmableButtonMetadataColumnInfo) context.c();
        this.proxyState = new ProxyState<ConfirmableButtonMetadata>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$buttonText() {
        // The call on the owning realm comes before every read and every write outside the
        // proxyState.i() branch, so it can reject the access before the row is touched.
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.buttonTextIndex);
    }

    @Override
    public void realmSet$buttonText(String value) {
        // Two write paths: while proxyState.i() is true the value goes through the row's table
        // addressed by row.V(), and is dropped entirely unless proxyState.d() also holds;
        // otherwise it is written straight to the row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Null and non-null values use different calls (D versus E on the table, q versus c on
            // the row), so a null is stored as an explicit null cell, not as an empty string.
            if (value == null) {
                row.g().D(columnInfo.buttonTextIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.buttonTextIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.buttonTextIndex);
            } else {
                proxyState.g().c(columnInfo.buttonTextIndex, value);
            }
        }
    }

    @Override
    public String realmGet$confirmationButtonText() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.confirmationButtonTextIndex);
    }

    @Override
    public void realmSet$confirmationButtonText(String value) {
        // Same two-path scheme as the buttonText setter; only the column index differs.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.confirmationButtonTextIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.confirmationButtonTextIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.confirmationButtonTextIndex);
            } else {
                proxyState.g().c(columnInfo.confirmationButtonTextIndex, value);
            }
        }
    }

    @Override
    public String realmGet$confirmationMessage() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.confirmationMessageIndex);
    }

    @Override
    public void realmSet$confirmationMessage(String value) {
        // Follows the buttonText setter pattern for the confirmationMessage column, including the
        // silent drop when proxyState.d() is false.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.confirmationMessageIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.confirmationMessageIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.confirmationMessageIndex);
            } else {
                proxyState.g().c(columnInfo.confirmationMessageIndex, value);
            }
        }
    }

    @Override
    public String realmGet$confirmationTitle() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.confirmationTitleIndex);
    }

    @Override
    public void realmSet$confirmationTitle(String value) {
        // Follows the buttonText setter pattern for confirmationTitle; a null value clears the
        // cell, not skipped.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.confirmationTitleIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.confirmationTitleIndex, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.confirmationTitleIndex);
            } else {
                proxyState.g().c(columnInfo.confirmationTitleIndex, value);
            }
        }
    }

    @Override
    public String realmGet$metadataId() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.metadataIdIndex);
    }

    @Override
    public void realmSet$metadataId(String value) {
        // The key column is never written by this setter: in the first branch the value is
        // ignored, and otherwise the call throws, so metadataId is fixed from the moment the row
        // is created.
        if (proxyState.i()) {
            // Primary key
            return;
        } else {
            proxyState.f().f();
            throw new RealmException("Primary key field 'metadataId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the shared instance, not a fresh one, so callers must not modify it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ConfirmableButtonMetadataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConfirmableButtonMetadataColumnInfo(schemaInfo);
    }

    /**
     * Must stay in step with the table name used in the schema lookups above.
     */
    public static String getSimpleClassName() {
        return "ConfirmableButtonMetadata";
    }

    public static ConfirmableButtonMetadata createDetachedCopy(
            ConfirmableButtonMetadata realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        // Stops recursion: with maxDepth 0 a call at depth 0 is copied, but one at depth 1 returns
        // null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to one unmanaged copy, so an object reached twice in
        // one detach yields the same instance both times.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ConfirmableButtonMetadata unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ConfirmableButtonMetadata();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ConfirmableButtonMetadata) cachedObject.b;
            } else {
                unmanagedObject = (ConfirmableButtonMetadata) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ConfirmableButtonMetadata realmObjectSource = realmObject;
        ConfirmableButtonMetadata unmanagedCopy = unmanagedObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // All five fields are copied from the managed source into the plain instance, so the
        // result no longer depends on the realm.
        unmanagedCopy.realmSet$metadataId(realmObjectSource.realmGet$metadataId());
        unmanagedCopy.realmSet$buttonText(realmObjectSource.realmGet$buttonText());
        unmanagedCopy.realmSet$confirmationButtonText(realmObjectSource.realmGet$confirmationButtonText());
        unmanagedCopy.realmSet$confirmationMessage(realmObjectSource.realmGet$confirmationMessage());
        unmanagedCopy.realmSet$confirmationTitle(realmObjectSource.realmGet$confirmationTitle());
        return unmanagedObject;
    }

    public static ConfirmableButtonMetadata copyOrUpdate(Realm realm, ConfirmableButtonMetadataColumnInfo columnInfo, ConfirmableButtonMetadata object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only unfrozen proxies can be returned as is; frozen and plain objects always go on to
        // copy or update.
        boolean realmObjectContainedInNewSchema = object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) ? true : false;
        if (realmObjectContainedInNewSchema) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realmGet$proxyState().f() != null) {
                final BaseRealm realm$realm = realmProxy.realmGet$proxyState().f();
                // An object owned by a realm whose d value differs from the target's is refused
                // with an exception, not copied.
                if (realm$realm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned unchanged,
                // with no copy and no write.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // Reusing a proxy already produced during this call chain keeps one source object from
        // becoming two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ConfirmableButtonMetadata) cachedRealmObject;
        } else {
            ConfirmableButtonMetadata realmObject = null;
            boolean canUpdate = update;
            // Update mode first looks up an existing row by metadataId; a null key uses the null
            // lookup (table.c), any other value the string lookup (table.d).
            if (canUpdate) {
                Table table = realm.c1(ConfirmableButtonMetadata.class);
                long pkColumnIndex = columnInfo.metadataIdIndex;
                String value = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) object).realmGet$metadataId();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.c(pkColumnIndex);
                } else {
                    rowIndex = table.d(pkColumnIndex, value);
                }
                // Example: update is true but no row has metadataId "m1", so canUpdate turns false
                // and the object is copied into a new row instead.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    // The proxy must be constructed between objectContext.g and objectContext.a;
                    // the finally block runs objectContext.a even if construction throws.
                    try {
                        objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // By this point canUpdate is true only when a matching row was found and wrapped, so
            // update always receives a non-null realmObject.
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    public static ConfirmableButtonMetadata copy(Realm realm, ConfirmableButtonMetadataColumnInfo columnInfo, ConfirmableButtonMetadata newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache check stops the same unmanaged object from being written into two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ConfirmableButtonMetadata) cachedRealmObject;
        } else {
            Table table = realm.c1(ConfirmableButtonMetadata.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Every column, including the key, is staged on the builder; builder.V0 then yields
            // the Row that newProxyInstance wraps.
            builder.N0(columnInfo.metadataIdIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$metadataId());
            builder.N0(columnInfo.buttonTextIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$buttonText());
            builder.N0(columnInfo.confirmationButtonTextIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$confirmationButtonText());
            builder.N0(columnInfo.confirmationMessageIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$confirmationMessage());
            builder.N0(columnInfo.confirmationTitleIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$confirmationTitle());

            com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
            // The new proxy is cached under the source object so later references to it in the
            // same operation resolve to this row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    static com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the shared context with the realm, row and column info for this class, constructs
        // the proxy so realm$injectObjectContext picks them up, then calls objectContext.a.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(ConfirmableButtonMetadata.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy obj = new com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy();
        objectContext.a();
        return obj;
    }

    static ConfirmableButtonMetadata update(Realm realm, ConfirmableButtonMetadataColumnInfo columnInfo, ConfirmableButtonMetadata realmObject, ConfirmableButtonMetadata newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites all five columns of the existing row with values from newObject, nulls
        // included; realmObject only supplies the proxy that is returned.
        Table table = realm.c1(ConfirmableButtonMetadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.N0(columnInfo.metadataIdIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$metadataId());
        builder.N0(columnInfo.buttonTextIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$buttonText());
        builder.N0(columnInfo.confirmationButtonTextIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$confirmationButtonText());
        builder.N0(columnInfo.confirmationMessageIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$confirmationMessage());
        builder.N0(columnInfo.confirmationTitleIndex, ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) newObject).realmGet$confirmationTitle());
        // builder.W0 applies the staged values; the key column is staged too, with the same value
        // that was used to find the row.
        builder.W0();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed marker, not its fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: metadataId "a" with all else null gives ConfirmableButtonMetadata =
        // proxy[{metadataId:a},{buttonText:null},{confirmationButtonText:null},{confirmationMessage:null},{confirmationTitle:null}].
        StringBuilder stringBuilder = new StringBuilder("ConfirmableButtonMetadata = proxy[");
        stringBuilder.append("{metadataId:");
        stringBuilder.append(realmGet$metadataId() != null ? realmGet$metadataId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonText:");
        stringBuilder.append(realmGet$buttonText() != null ? realmGet$buttonText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmationButtonText:");
        stringBuilder.append(realmGet$confirmationButtonText() != null ? realmGet$confirmationButtonText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmationMessage:");
        stringBuilder.append(realmGet$confirmationMessage() != null ? realmGet$confirmationMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmationTitle:");
        stringBuilder.append(realmGet$confirmationTitle() != null ? realmGet$confirmationTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is realm path, table name and row index, not field values, so two proxies over
        // the same row hash alike even if fetched separately.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int; example: index 2^32+3 XOR 1 gives 2^32+2, which the
        // cast cuts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain ConfirmableButtonMetadata never equals a
        // proxy even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy aConfirmableButtonMetadata = (com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aConfirmableButtonMetadata.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Every part that hashCode uses (path, table name, row index) is compared here too, so
        // equal proxies always have equal hash codes; K() and the version ID make equals stricter
        // still.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.K() != otherRealm.K()) return false;
        // Proxies over the same row but from realms with different version IDs are not equal.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = this.proxyState.g().g().o();
        String otherTableName = aConfirmableButtonMetadata.proxyState.g().g().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (this.proxyState.g().V() != aConfirmableButtonMetadata.proxyState.g().V()) return false;

        return true;
    }

    private static final String NO_ALIAS = "";
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 5 matches the five properties added below; changing properties means changing
        // this count and ColumnInfo's capacity together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ConfirmableButtonMetadata", false, 5, 0);
        // metadataId is the only property given true in the first boolean flag; the other four
        // share identical flags.
        builder.b(NO_ALIAS, "metadataId", RealmFieldType.STRING, true, false, false);
        builder.b(NO_ALIAS, "buttonText", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "confirmationButtonText", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "confirmationMessage", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "confirmationTitle", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static ConfirmableButtonMetadata createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ConfirmableButtonMetadata obj = null;
        // When update is set, an existing row is located by the JSON key. Because
        // JSONObject.isNull is also true for an absent key, JSON without metadataId looks up the
        // null-key row and, if one exists, updates it without raising the exception below.
        if (update) {
            Table table = realm.c1(ConfirmableButtonMetadata.class);
            long pkColumnIndex = ((ConfirmableButtonMetadataColumnInfo)realm.A().e(ConfirmableButtonMetadata.class)).metadataIdIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("metadataId")) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("metadataId"));
            }
            // A found row is wrapped in a proxy built inside the objectContext window, with
            // excludeFields empty.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(ConfirmableButtonMetadata.class), false, excludeFields);
                    obj = new com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // obj is still null when update is false or no row matched; a new object then needs the
        // key, and an explicit JSON null is accepted as a null key.
        if (obj == null) {
            if (json.has("metadataId")) {
                if (json.isNull("metadataId")) {
                    obj = (com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy) realm.G0(ConfirmableButtonMetadata.class, null, true, excludeFields);
                } else {
                    obj = (com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy) realm.G0(ConfirmableButtonMetadata.class, json.getString("metadataId"), true, excludeFields);
                }
            } else {
                // Reached only when JSON has no metadataId at all and no existing row was used.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'metadataId'.");
            }
        }
        // Only keys present in the JSON are written; example: {"metadataId":"x","buttonText":null}
        // on an existing row x clears buttonText and leaves the other three fields untouched.
        if (json.has("buttonText")) {
            if (json.isNull("buttonText")) {
                ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$buttonText(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$buttonText((String) json.getString("buttonText"));
            }
        }
        if (json.has("confirmationButtonText")) {
            if (json.isNull("confirmationButtonText")) {
                ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationButtonText(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationButtonText((String) json.getString("confirmationButtonText"));
            }
        }
        if (json.has("confirmationMessage")) {
            if (json.isNull("confirmationMessage")) {
                ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationMessage(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationMessage((String) json.getString("confirmationMessage"));
            }
        }
        if (json.has("confirmationTitle")) {
            if (json.isNull("confirmationTitle")) {
                ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationTitle(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationTitle((String) json.getString("confirmationTitle"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static ConfirmableButtonMetadata createUsingJsonStream(Realm realm,
            JsonReader reader) throws IOException {
        // Fields are collected on a plain instance first and handed to the realm only after the
        // whole JSON object is read.
        ConfirmableButtonMetadata obj = new ConfirmableButtonMetadata();
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A JSON null for metadataId still counts as finding the key, and the null is consumed
            // with skipValue before it is stored.
            if (name.equals("metadataId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$metadataId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$metadataId((String) null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("buttonText")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$buttonText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$buttonText((String) null);
                }
            } else if (name.equals("confirmationButtonText")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationButtonText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationButtonText((String) null);
                }
            } else if (name.equals("confirmationMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationMessage((String) null);
                }
            } else if (name.equals("confirmationTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface) obj).realmSet$confirmationTitle((String) null);
                }
            } else {
                // Unknown names have their values skipped so the reader stays aligned on the next
                // name; a repeated known name overwrites the earlier value.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a keyless object is fully consumed from the stream
        // before the exception is thrown.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'metadataId'.");
        }
        // The realm receives the filled plain instance through realm.n0, and its result is
        // returned as the managed object.
        return realm.n0(obj);
    }

    public static long insert(Realm realm, ConfirmableButtonMetadata object, Map<RealmModel, Long> cache) {
        // A live proxy already in this realm (same path) returns its own row index, and none of
        // its fields are written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(ConfirmableButtonMetadata.class);
        long tableNativePtr = table.getNativePtr();
        ConfirmableButtonMetadataColumnInfo columnInfo = (ConfirmableButtonMetadataColumnInfo) realm.A().e(ConfirmableButtonMetadata.class);
        long pkColumnIndex = columnInfo.metadataIdIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$metadataId();
        long rowIndex = Table.NO_MATCH;
        // Looks up the key with the native null or string search depending on primaryKeyValue,
        // then creates a row only when no match exists.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row already holding this key is not reused for writing; the key value goes to
            // Table.G instead.
            Table.G(primaryKeyValue);
        }
        // The row index is cached under the object so callers in the same pass can resolve
        // references to it.
        cache.put(object, rowIndex);
        String realmGet$buttonText = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$buttonText();
        // Null fields are skipped, not written, so insert never stores an explicit null;
        // insertOrUpdate below differs here.
        if (realmGet$buttonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, realmGet$buttonText, false);
        }
        String realmGet$confirmationButtonText = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationButtonText();
        if (realmGet$confirmationButtonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationButtonTextIndex, rowIndex, realmGet$confirmationButtonText, false);
        }
        String realmGet$confirmationMessage = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationMessage();
        if (realmGet$confirmationMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationMessageIndex, rowIndex, realmGet$confirmationMessage, false);
        }
        String realmGet$confirmationTitle = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationTitle();
        if (realmGet$confirmationTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationTitleIndex, rowIndex, realmGet$confirmationTitle, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, column info and key index are resolved once before the loop and reused for every
        // element.
        Table table = realm.c1(ConfirmableButtonMetadata.class);
        long tableNativePtr = table.getNativePtr();
        ConfirmableButtonMetadataColumnInfo columnInfo = (ConfirmableButtonMetadataColumnInfo) realm.A().e(ConfirmableButtonMetadata.class);
        long pkColumnIndex = columnInfo.metadataIdIndex;
        ConfirmableButtonMetadata object = null;
        while (objects.hasNext()) {
            // Each element is cast to ConfirmableButtonMetadata; an element of any other model
            // type would fail the cast.
            object = (ConfirmableButtonMetadata) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // Same-realm proxies only record their existing row index and move on to
                        // the next element.
                        cache.put(object, objectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$metadataId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, an existing key routes to Table.G, not to a second
                    // row.
                    Table.G(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$buttonText = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$buttonText();
                // Nulls are skipped here too, matching the single-object insert.
                if (realmGet$buttonText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, realmGet$buttonText, false);
                }
                String realmGet$confirmationButtonText = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationButtonText();
                if (realmGet$confirmationButtonText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmationButtonTextIndex, rowIndex, realmGet$confirmationButtonText, false);
                }
                String realmGet$confirmationMessage = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationMessage();
                if (realmGet$confirmationMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmationMessageIndex, rowIndex, realmGet$confirmationMessage, false);
                }
                String realmGet$confirmationTitle = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationTitle();
                if (realmGet$confirmationTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmationTitleIndex, rowIndex, realmGet$confirmationTitle, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, ConfirmableButtonMetadata object, Map<RealmModel, Long> cache) {
        // Shares the early return and key lookup with insert, but an existing row is reused and
        // overwritten, not rejected.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(ConfirmableButtonMetadata.class);
        long tableNativePtr = table.getNativePtr();
        ConfirmableButtonMetadataColumnInfo columnInfo = (ConfirmableButtonMetadataColumnInfo) realm.A().e(ConfirmableButtonMetadata.class);
        long pkColumnIndex = columnInfo.metadataIdIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$metadataId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when the key is absent; otherwise the found row is updated in
        // place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$buttonText = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$buttonText();
        // Unlike insert, a null field writes an explicit null; example: an existing row with
        // buttonText "OK" and an object whose buttonText is null ends with buttonText null.
        if (realmGet$buttonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, realmGet$buttonText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, false);
        }
        String realmGet$confirmationButtonText = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationButtonText();
        if (realmGet$confirmationButtonText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationButtonTextIndex, rowIndex, realmGet$confirmationButtonText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.confirmationButtonTextIndex, rowIndex, false);
        }
        String realmGet$confirmationMessage = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationMessage();
        if (realmGet$confirmationMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationMessageIndex, rowIndex, realmGet$confirmationMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.confirmationMessageIndex, rowIndex, false);
        }
        String realmGet$confirmationTitle = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationTitle();
        if (realmGet$confirmationTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.confirmationTitleIndex, rowIndex, realmGet$confirmationTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.confirmationTitleIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of insertOrUpdate; lookups are resolved once, then each uncached element gets
        // the same find-or-create and overwrite as the single version.
        Table table = realm.c1(ConfirmableButtonMetadata.class);
        long tableNativePtr = table.getNativePtr();
        ConfirmableButtonMetadataColumnInfo columnInfo = (ConfirmableButtonMetadataColumnInfo) realm.A().e(ConfirmableButtonMetadata.class);
        long pkColumnIndex = columnInfo.metadataIdIndex;
        ConfirmableButtonMetadata object = null;
        while (objects.hasNext()) {
            object = (ConfirmableButtonMetadata) objects.next();
            // The cache guard makes repeated elements cost one write, and cache entries placed by
            // earlier calls also cause their objects to be skipped.
            if(!cache.containsKey(object)){
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$metadataId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Existing rows are kept and overwritten; only missing keys create rows.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$buttonText = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$buttonText();
                // Every column is overwritten, with nulls becoming explicit nulls, so the row ends
                // up matching the object field for field.
                if (realmGet$buttonText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, realmGet$buttonText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.buttonTextIndex, rowIndex, false);
                }
                String realmGet$confirmationButtonText = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationButtonText();
                if (realmGet$confirmationButtonText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmationButtonTextIndex, rowIndex, realmGet$confirmationButtonText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.confirmationButtonTextIndex, rowIndex, false);
                }
                String realmGet$confirmationMessage = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationMessage();
                if (realmGet$confirmationMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmationMessageIndex, rowIndex, realmGet$confirmationMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.confirmationMessageIndex, rowIndex, false);
                }
                String realmGet$confirmationTitle = ((com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxyInterface)object).realmGet$confirmationTitle();
                if (realmGet$confirmationTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.confirmationTitleIndex, rowIndex, realmGet$confirmationTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.confirmationTitleIndex, rowIndex, false);
                }
            }
        }
    }
}
