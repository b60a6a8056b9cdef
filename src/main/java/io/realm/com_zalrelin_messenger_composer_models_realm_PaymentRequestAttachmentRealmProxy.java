/*
 * Maps the PaymentRequestAttachment model onto a Realm table of seven columns keyed by the string
 * uuid, and moves its values in and out of that table. PaymentRequestAttachmentColumnInfo resolves
 * each column's index once from the schema, and every getter, setter and bulk writer reads those
 * indices. Proxies are built by filling the shared BaseRealm.ObjectContext with g(...),
 * constructing the proxy, which picks up realm, row and column info in realm$injectObjectContext,
 * then releasing the context with a(). Data arrives from JSON objects, JSON streams, unmanaged
 * model instances (copy, copyOrUpdate, insert, insertOrUpdate), and leaves through
 * createDetachedCopy and toString.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.PaymentRequestAttachment;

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

public class com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy extends PaymentRequestAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface {

    /**
     * Holds the table's column indices, looked up by field name in the schema, so that accessors
     * and bulk writers never search columns by name while running.
     */
    static final class PaymentRequestAttachmentColumnInfo extends ColumnInfo {

        /**
         * Column of the uuid primary key; every row lookup in this class searches this column.
         */
        long uuidIndex;
        long draftUuidIndex;
        long titleIndex;
        long paymentIdIndex;
        long amountInDollarsIndex;
        long urlIndex;
        long attachmentIdIndex;

        /**
         * The seven addColumnDetails calls must match the seven properties declared in
         * createExpectedObjectSchemaInfo and the count passed to super; a missing call leaves that
         * index at 0, so reads and writes land on the wrong column.
         */
        PaymentRequestAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PaymentRequestAttachment");
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.draftUuidIndex = addColumnDetails("draftUuid", "draftUuid", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.paymentIdIndex = addColumnDetails("paymentId", "paymentId", objectSchemaInfo);
            this.amountInDollarsIndex = addColumnDetails("amountInDollars", "amountInDollars", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.attachmentIdIndex = addColumnDetails("attachmentId", "attachmentId", objectSchemaInfo);
        }

        /**
         * Copies every index from one column info to another; both arguments must be
         * PaymentRequestAttachmentColumnInfo instances or the casts throw ClassCastException, and
         * a new column needs its own line here or copies keep a stale index.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final PaymentRequestAttachmentColumnInfo src1 = (PaymentRequestAttachmentColumnInfo) src;
            final PaymentRequestAttachmentColumnInfo dst1 = (PaymentRequestAttachmentColumnInfo) dst;
            dst1.uuidIndex = src1.uuidIndex;
            dst1.draftUuidIndex = src1.draftUuidIndex;
            dst1.titleIndex = src1.titleIndex;
            dst1.paymentIdIndex = src1.paymentIdIndex;
            dst1.amountInDollarsIndex = src1.amountInDollarsIndex;
            dst1.urlIndex = src1.urlIndex;
            dst1.attachmentIdIndex = src1.attachmentIdIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it to find its
     * column.
     */
    private PaymentRequestAttachmentColumnInfo columnInfo;
    /**
     * Links the proxy to its realm and row; a null value marks that injection has not yet
     * happened.
     */
    private ProxyState<PaymentRequestAttachment> proxyState;

    com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy() {
        proxyState.p();
    }

    /**
     * Copies the realm, row and column info that newProxyInstance or the lookups in copyOrUpdate
     * and createOrUpdateUsingJsonObject placed in the shared ObjectContext just before
     * constructing this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection run at most once, so a second call cannot replace the row this proxy is
        // bound to.
        if (this.proxyState != null) {
            return;
        }
        // The context holds whatever the last g(...) call stored; reading it outside the
        // g(...)/a() window would bind the proxy to unrelated state.
        final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        this.columnInfo = (PaymentRequestAttachmentColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<PaymentRequestAttachment>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * Each getter calls f() on the proxy's realm before reading the column, then casts the Row
     * result to the field's Java type.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.uuidIndex);
    }

    /**
     * uuid is the row's key: in the branch that does not return early the call always throws,
     * whatever the value, so a uuid can only be given when a row is created.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$draftUuid() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.draftUuidIndex);
    }

    /**
     * Both branches pick a null-clearing call for a null value and a string write otherwise,
     * because draftUuid is a nullable column.
     */
    @Override
    public void realmSet$draftUuid(String value) {
        // When proxyState.i() holds, the write goes through the row's table with a trailing true
        // argument, and is silently dropped if proxyState.d() is false.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.draftUuidIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.draftUuidIndex, row.V(), value, true);
            }
            return;
        }
        // The direct path calls f() on the realm before touching the row, the same call every
        // getter makes before a read.
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.draftUuidIndex);
            return;
        }
        proxyState.g().c(columnInfo.draftUuidIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.titleIndex);
    }

    /**
     * title is declared required in the schema, so both write paths reject null with
     * IllegalArgumentException before anything reaches the row.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.g().E(columnInfo.titleIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.g().c(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$paymentId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.paymentIdIndex);
    }

    /**
     * Same rule as title: paymentId is required and null is refused on both paths.
     */
    @Override
    public void realmSet$paymentId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'paymentId' to null.");
            }
            row.g().E(columnInfo.paymentIdIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'paymentId' to null.");
        }
        proxyState.g().c(columnInfo.paymentIdIndex, value);
    }

    /**
     * The column value from Row.v is narrowed to float; the schema declares amountInDollars as
     * FLOAT.
     */
    @Override
    public float realmGet$amountInDollars() {
        proxyState.f().f();
        return (float) proxyState.g().v(columnInfo.amountInDollarsIndex);
    }

    /**
     * A primitive float cannot be null, so unlike the string setters there is no null branch; null
     * input is rejected earlier, in the JSON importers.
     */
    @Override
    public void realmSet$amountInDollars(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().A(columnInfo.amountInDollarsIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().f(columnInfo.amountInDollarsIndex, value);
    }

    @Override
    public String realmGet$url() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.urlIndex);
    }

    /**
     * Nullable column: a null value clears the cell rather than throwing.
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
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.urlIndex);
            return;
        }
        proxyState.g().c(columnInfo.urlIndex, value);
    }

    @Override
    public String realmGet$attachmentId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.attachmentIdIndex);
    }

    /**
     * attachmentId follows the same nullable pattern as draftUuid and url.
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
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.attachmentIdIndex);
            return;
        }
        proxyState.g().c(columnInfo.attachmentIdIndex, value);
    }

    /**
     * Exposes the link to realm and row; copyOrUpdate, insert and insertOrUpdate read it to tell
     * whether an object is already stored in the target realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table the code expects: seven persisted properties and no computed ones, in
     * the same order as PaymentRequestAttachmentColumnInfo resolves them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PaymentRequestAttachment", false, 7, 0);
        // Only uuid has the first flag set, matching its role as the key every lookup searches;
        // its last flag is true as well.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, true);
        // The last flag is false for draftUuid, url and attachmentId, the three columns whose
        // setters accept null, and true for uuid, title, paymentId and amountInDollars.
        builder.b("", "draftUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, true);
        builder.b("", "paymentId", RealmFieldType.STRING, false, false, true);
        builder.b("", "amountInDollars", RealmFieldType.FLOAT, false, false, true);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "attachmentId", RealmFieldType.STRING, false, false, false);

        return builder.d();
    }

    /**
     * Returns the instance built at class load rather than a fresh one, so callers share a single
     * description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against a live schema; the result is what accessors and bulk writers
     * later cast from realm.A().e(...).
     */
    public static PaymentRequestAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PaymentRequestAttachmentColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name used in the schema builder and in
     * PaymentRequestAttachmentColumnInfo, or those lookups would find no table.
     */
    public static String getSimpleClassName() {
        return "PaymentRequestAttachment";
    }

    /**
     * With update set, first tries to reuse the row whose uuid matches the JSON; otherwise it
     * creates a row keyed by that uuid, then applies each field that appears in the JSON and
     * leaves absent fields untouched.
     */
    public static PaymentRequestAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Passed to realm.G0 so that no field is skipped when the row is created.
        final List<String> excludeFields = Collections.emptyList();
        PaymentRequestAttachment obj = null;
        if (update) {
            Table table = realm.c1(PaymentRequestAttachment.class);
            PaymentRequestAttachmentColumnInfo columnInfo = (PaymentRequestAttachmentColumnInfo) realm.A().e(PaymentRequestAttachment.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or missing JSON uuid leaves rowIndex at NO_MATCH, so the code falls through
            // to creating a new row.
            if (!json.isNull("uuid")) {
                rowIndex = table.d(pkColumnIndex, json.getString("uuid"));
            }
            // When a row matches, the proxy is constructed inside the g(...)/a() window, and the
            // finally block releases the context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(PaymentRequestAttachment.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; the key goes straight into G0, and the
        // uuid setter is never called because the branch of it that does not return early throws.
        if (obj == null) {
            // has() rather than isNull() separates a missing key, which is an error here, from an
            // explicit null key, which is passed on as null.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy) realm.G0(PaymentRequestAttachment.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy) realm.G0(PaymentRequestAttachment.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // Fields are applied only when present; on an existing row, a key left out of the JSON
        // keeps its stored value.
        if (json.has("draftUuid")) {
            if (json.isNull("draftUuid")) {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$draftUuid(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$draftUuid((String) json.getString("draftUuid"));
            }
        }
        // An explicit JSON null for title or paymentId still reaches the setter, which throws
        // IllegalArgumentException for these required columns.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("paymentId")) {
            if (json.isNull("paymentId")) {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$paymentId(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$paymentId((String) json.getString("paymentId"));
            }
        }
        // amountInDollars has no null branch in its setter, so an explicit null is rejected here;
        // a number is read as double and narrowed, so 123456.789 is stored as 123456.79.
        if (json.has("amountInDollars")) {
            if (json.isNull("amountInDollars")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amountInDollars' to null.");
            } else {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$amountInDollars((float) json.getDouble("amountInDollars"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("attachmentId")) {
            if (json.isNull("attachmentId")) {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$attachmentId(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$attachmentId((String) json.getString("attachmentId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged instance, requires that a uuid key
     * was seen, then passes the instance to realm.n0 and returns its result.
     */
    @TargetApi(11)
    public static PaymentRequestAttachment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The values land on a plain model object rather than a proxy, so nothing touches the
        // database until the final call.
        PaymentRequestAttachment obj = new PaymentRequestAttachment();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each known name reads its value; for a JSON null the token is consumed with
            // skipValue before the setter gets null, so the reader stays on the next name.
            if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$uuid(null);
                }
                // Set even when uuid is null: the check after the loop only demands that the key
                // exists, not that it has a value.
                jsonHasPrimaryKey = true;
            } else if (name.equals("draftUuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$draftUuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$draftUuid(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$title(null);
                }
            } else if (name.equals("paymentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$paymentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$paymentId(null);
                }
            } else if (name.equals("amountInDollars")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$amountInDollars((float) reader.nextDouble());
                } else {
                    // The null token is consumed first, then the import aborts because a float
                    // field cannot hold null.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amountInDollars' to null.");
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$url(null);
                }
            } else if (name.equals("attachmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$attachmentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) obj).realmSet$attachmentId(null);
                }
            } else {
                // Unknown names are skipped with their whole value, including nested objects or
                // arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The uuid check runs only after the whole object has been read, so a missing key is
        // reported even when it would have been the last field.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        return realm.n0(obj);
    }

    /**
     * Returns an object stored in this realm for the given source: the source itself if it is
     * already stored at this path, a cached result, the updated existing row when update is set
     * and the uuid matches, or a fresh copy otherwise.
     */
    public static PaymentRequestAttachment copyOrUpdate(Realm realm, PaymentRequestAttachmentColumnInfo columnInfo, PaymentRequestAttachment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies that are not frozen can be reused as they are; frozen proxies and plain
        // instances go through the copy or update paths.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().f();
                // A source whose realm's d differs from this realm's d is refused with
                // IllegalArgumentException rather than copied.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so it is returned
                // with no write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        // The cache maps each source object to its stored proxy, so a source referenced twice in
        // one call yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PaymentRequestAttachment) cachedRealmObject;
        }

        com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy realmObject = null;
        if (update) {
            Table table = realm.c1(PaymentRequestAttachment.class);
            long pkColumnIndex = columnInfo.uuidIndex;
            long rowIndex = table.d(pkColumnIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$uuid());
            // No row with this uuid: update is flipped to false so the final line takes the copy
            // path and creates the row.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy();
                    // Cached before update runs, so a later reference to the same source within
                    // this call finds the existing proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update returns the proxy built above for the matched row; copy builds a new row and
        // proxy.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all seven fields of an unmanaged object and returns a proxy bound to
     * it; the cache is checked first so the same source is never stored twice in one call.
     */
    public static PaymentRequestAttachment copy(Realm realm, PaymentRequestAttachmentColumnInfo columnInfo, PaymentRequestAttachment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PaymentRequestAttachment) cachedRealmObject;
        }

        Table table = realm.c1(PaymentRequestAttachment.class);
        // The builder gathers every column value before any row exists, and V0 then creates the
        // row from them, key included.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.uuidIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$uuid());
        builder.N0(columnInfo.draftUuidIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$draftUuid());
        builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$title());
        builder.N0(columnInfo.paymentIdIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$paymentId());
        builder.A0(columnInfo.amountInDollarsIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$amountInDollars());
        builder.N0(columnInfo.urlIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$url());
        builder.N0(columnInfo.attachmentIdIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$attachmentId());

        // Create the underlying object and cache it
        Row row = builder.V0();
        // newProxyInstance performs the g(...)/construct/a() sequence that binds the proxy to the
        // new row.
        com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded after the row exists, keyed by the source object, so copyOrUpdate and copy
        // short-circuit on later references.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged copy of a stored object, depth-limited by maxDepth; a depth past the
     * limit or a null input yields null.
     */
    public static PaymentRequestAttachment createDetachedCopy(PaymentRequestAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PaymentRequestAttachment unmanagedObject;
        // The first visit creates the unmanaged instance and stores it with the current depth.
        if (cachedObject == null) {
            unmanagedObject = new PaymentRequestAttachment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this copy is made at a shallower depth
            if (currentDepth >= cachedObject.a) {
                // A later visit at the same or a deeper level than cachedObject.a returns the
                // earlier copy without refilling it.
                return (PaymentRequestAttachment) cachedObject.b;
            }
            // A visit at a shallower level reuses the same instance but lowers cachedObject.a; for
            // example an entry stored at depth 2 and reached again at depth 1 is refilled and now
            // records 1.
            unmanagedObject = (PaymentRequestAttachment) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // Plain field copies: every value is read through the managed getters and written into the
        // unmanaged instance.
        unmanagedObject.realmSet$uuid(realmObject.realmGet$uuid());
        unmanagedObject.realmSet$draftUuid(realmObject.realmGet$draftUuid());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$paymentId(realmObject.realmGet$paymentId());
        unmanagedObject.realmSet$amountInDollars(realmObject.realmGet$amountInDollars());
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$attachmentId(realmObject.realmGet$attachmentId());
        return unmanagedObject;
    }

    /**
     * Writes one object's values by raw native calls and returns its row index; a proxy already
     * stored at this realm's path is not written and its row index is returned.
     */
    public static long insert(Realm realm, PaymentRequestAttachment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(PaymentRequestAttachment.class);
        long tableNativePtr = table.getNativePtr();
        PaymentRequestAttachmentColumnInfo columnInfo = (PaymentRequestAttachmentColumnInfo) realm.A().e(PaymentRequestAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null uuid skips the search, so a new row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match creates a row keyed by the uuid; a match is handed to Table.G before the code
        // continues to write into rowIndex.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // Recorded before field writes so that batch callers can skip this object if the iterator
        // yields it again.
        cache.put(object, rowIndex);
        // In insert, null strings are simply not written, leaving whatever the row holds for that
        // column; insertOrUpdate writes an explicit null instead.
        String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
        }
        String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$paymentId = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$paymentId();
        if (realmGet$paymentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentIdIndex, rowIndex, realmGet$paymentId, false);
        }
        // The float column is written unconditionally, since a primitive cannot be null.
        float realmGet$amountInDollars = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$amountInDollars();
        Table.nativeSetFloat(tableNativePtr, columnInfo.amountInDollarsIndex, rowIndex, realmGet$amountInDollars, false);
        String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table pointer and column info are fetched once, then each object
     * is handled as in the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(PaymentRequestAttachment.class);
        long tableNativePtr = table.getNativePtr();
        PaymentRequestAttachmentColumnInfo columnInfo = (PaymentRequestAttachmentColumnInfo) realm.A().e(PaymentRequestAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        PaymentRequestAttachment object = null;
        while (objects.hasNext()) {
            object = (PaymentRequestAttachment) objects.next();
            // Objects already in the cache, whether seen earlier in this iterator or by the
            // caller, are skipped, so duplicates are written once.
            if(!cache.containsKey(object)) {
                // Stored proxies at this path only record their existing row index and move on to
                // the next object.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$uuid();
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
                String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$draftUuid();
                if (realmGet$draftUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
                }
                String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$paymentId = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$paymentId();
                if (realmGet$paymentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentIdIndex, rowIndex, realmGet$paymentId, false);
                }
                float realmGet$amountInDollars = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$amountInDollars();
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountInDollarsIndex, rowIndex, realmGet$amountInDollars, false);
                String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$attachmentId();
                if (realmGet$attachmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matched uuid row is overwritten instead of being sent to Table.G, and
     * every nullable column is set explicitly.
     */
    public static long insertOrUpdate(Realm realm, PaymentRequestAttachment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(PaymentRequestAttachment.class);
        long tableNativePtr = table.getNativePtr();
        PaymentRequestAttachmentColumnInfo columnInfo = (PaymentRequestAttachmentColumnInfo) realm.A().e(PaymentRequestAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only the no-match case creates a row; a match falls through and its existing row is
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
        } else {
            // Writing null, not skipping, clears any value left in a reused row; for example an
            // object with url null overwriting a row whose url was set leaves that cell null.
            Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
        }
        String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // title and paymentId get nativeSetNull here too, even though their setters refuse
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$paymentId = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$paymentId();
        if (realmGet$paymentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentIdIndex, rowIndex, realmGet$paymentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentIdIndex, rowIndex, false);
        }
        float realmGet$amountInDollars = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$amountInDollars();
        Table.nativeSetFloat(tableNativePtr, columnInfo.amountInDollarsIndex, rowIndex, realmGet$amountInDollars, false);
        String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object logic, table pointer and column info
     * shared across the loop, and duplicates skipped through the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(PaymentRequestAttachment.class);
        long tableNativePtr = table.getNativePtr();
        PaymentRequestAttachmentColumnInfo columnInfo = (PaymentRequestAttachmentColumnInfo) realm.A().e(PaymentRequestAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        PaymentRequestAttachment object = null;
        while (objects.hasNext()) {
            object = (PaymentRequestAttachment) objects.next();
            // The cache check prevents a source object that appears twice in the iterator from
            // being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$draftUuid();
                if (realmGet$draftUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
                }
                String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$paymentId = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$paymentId();
                if (realmGet$paymentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentIdIndex, rowIndex, realmGet$paymentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentIdIndex, rowIndex, false);
                }
                float realmGet$amountInDollars = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$amountInDollars();
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountInDollarsIndex, rowIndex, realmGet$amountInDollars, false);
                String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) object).realmGet$attachmentId();
                if (realmGet$attachmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Creates a proxy bound to the given row: the row, realm and column info go into the shared
     * ObjectContext, realm$injectObjectContext reads them back, and a() then releases the context.
     */
    static com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.ObjectContext objectContext = BaseRealm.x.get();
        // Column info comes from realm.A().e(...), the same source the static insert helpers cast
        // from.
        objectContext.g(realm, row, realm.A().e(PaymentRequestAttachment.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy obj = new io.realm.com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the matched row with all seven values of newObject via W0 and returns the proxy
     * that copyOrUpdate already bound to that row.
     */
    static PaymentRequestAttachment update(Realm realm, PaymentRequestAttachmentColumnInfo columnInfo, PaymentRequestAttachment realmObject, PaymentRequestAttachment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(PaymentRequestAttachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uuid is passed along with the other columns; it equals the row's key because
        // copyOrUpdate found this row by that same uuid.
        builder.N0(columnInfo.uuidIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$uuid());
        builder.N0(columnInfo.draftUuidIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$draftUuid());
        builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$title());
        builder.N0(columnInfo.paymentIdIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$paymentId());
        builder.A0(columnInfo.amountInDollarsIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$amountInDollars());
        builder.N0(columnInfo.urlIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$url());
        builder.N0(columnInfo.attachmentIdIndex, ((com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxyInterface) newObject).realmGet$attachmentId());
        builder.W0();
        // The returned proxy is the cached one, so callers see the same instance that later cache
        // hits return.
        return realmObject;
    }

    /**
     * Two proxies are equal only if they share realm path, K() value, version ID, table name and
     * row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() comparison means a plain PaymentRequestAttachment is never equal to a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy aPaymentRequestAttachment = (com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aPaymentRequestAttachment.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        // Proxies of the same row read at different versions are not equal.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aPaymentRequestAttachment.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the cheaper realm and table checks.
        if (proxyState.g().V() != aPaymentRequestAttachment.proxyState.g().V()) return false;

        return true;
    }

    /**
     * Combines path, table name and row index; equal proxies always share all three, so their
     * hashes agree even though equals also checks K() and version.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        // Classic 17/31 mixing; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; row 5 gives
        // 5, and row 4294967297 (2^32+1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Prints every field in the form PaymentRequestAttachment =
     * proxy[{uuid:...},{draftUuid:...},...], reading each value through the managed getters.
     */
    @Override
    public String toString() {
        // Checked first because the getters read the row; an invalid object prints a fixed string
        // instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PaymentRequestAttachment = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftUuid:");
        // Nullable columns are printed as the literal text null when empty, for example
        // {url:null}.
        stringBuilder.append(realmGet$draftUuid() != null ? realmGet$draftUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentId:");
        stringBuilder.append(realmGet$paymentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amountInDollars:");
        stringBuilder.append(realmGet$amountInDollars());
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
}
