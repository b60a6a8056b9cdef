/*
 * Maps PostOptions2 objects onto rows of the "PostOptions" table. Each row has a string primary
 * key "key", ten non-nullable booleans, a string list, and a list of links to ComposerEntity rows
 * declared as "SimpleAddressableEntity". Instance accessors read and write the bound Row through
 * the ProxyState Z, using column keys kept in the a_2 object Y; both are filled by
 * realm$injectObjectContext from the thread-local BaseRealm.objectContext. Each `new a4_2()` in
 * this class runs between objectContext.set and clear, so that context is in place when the
 * constructor runs. Static methods describe the schema (S), import JSON (T, V), copy objects in by
 * insert or update-by-key (P, O, d0), insert rows through native table calls (Z, a0) and build
 * detached copies up to a depth limit (R).
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.ComposerEntity;
import com.zalrelin.messenger.composer.PostOptions2;

import io.realm.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the PostOptions2 accessors so that reads and writes go to the bound Row rather than to
 * Java fields. The two RealmList fields cache the list wrappers for each proxy instance.
 */
@SuppressWarnings("all")
public class a4_2 extends PostOptions2
    implements RealmObjectProxy, b4_2 {

    /**
     * Holds the table's column keys for the thirteen persisted fields, each found by name in the
     * "PostOptions" object schema. The letter fields e through q follow the order of the
     * addColumnDetails calls, so e is the "key" column and q is the "addressableEntities" column.
     */
    static final class a_2 extends ColumnInfo {

        /**
         * Column key of the primary key "key". T, P, Z and a0 use it to look up an existing row by
         * key value.
         */
        long e;
        /**
         * f through o are the ten boolean columns, in the order the schema declares them: f is
         * allowCarePlanAttachments and o is allowProfileAttachment.
         */
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        /**
         * Column key of the "allowedAttachmentMIMETypes" string list, used by d(), m(), the
         * builders and the native inserts.
         */
        long p;
        /**
         * Column key of the "addressableEntities" link list, used by f(), s(), the builders and
         * the native inserts.
         */
        long q;

        /**
         * The count passed to super, 13, matches the thirteen addColumnDetails calls below.
         * "PostOptions" is the same table name that S gives the schema builder, and every field
         * name here must match one declared there.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PostOptions");
            this.e = addColumnDetails("key", "key", objectSchemaInfo);
            this.f = addColumnDetails("allowCarePlanAttachments", "allowCarePlanAttachments", objectSchemaInfo);
            this.g = addColumnDetails("allowInternalMessages", "allowInternalMessages", objectSchemaInfo);
            this.h = addColumnDetails("allowNonInternalMessages", "allowNonInternalMessages", objectSchemaInfo);
            this.i = addColumnDetails("allowPagingForNonInternalMessages", "allowPagingForNonInternalMessages", objectSchemaInfo);
            this.j = addColumnDetails("allowPatientInitiatedVisits", "allowPatientInitiatedVisits", objectSchemaInfo);
            this.k = addColumnDetails("allowPaymentRequestAttachments", "allowPaymentRequestAttachments", objectSchemaInfo);
            this.l = addColumnDetails("allowScheduledMessages", "allowScheduledMessages", objectSchemaInfo);
            this.m = addColumnDetails("allowVideoAttachments", "allowVideoAttachments", objectSchemaInfo);
            this.n = addColumnDetails("allowVisitAttachments", "allowVisitAttachments", objectSchemaInfo);
            this.o = addColumnDetails("allowProfileAttachment", "allowProfileAttachment", objectSchemaInfo);
            this.p = addColumnDetails("allowedAttachmentMIMETypes", "allowedAttachmentMIMETypes", objectSchemaInfo);
            this.q = addColumnDetails("addressableEntities", "addressableEntities", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst, field by field. Both arguments must be a_2, or
         * the casts throw ClassCastException. A column added to a_2 must also be copied here, or
         * dst keeps the key it had before.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
        }
    }

    /**
     * Schema description built once, at class initialisation, by S. Y() returns it, and all
     * instances share it.
     */
    private static final OsObjectSchemaInfo b2 = S();

    /**
     * Column keys for this object's table, taken from the object context in
     * realm$injectObjectContext. Every accessor reads or writes the row through them.
     */
    private a_2 Y;
    /**
     * Proxy state that holds the Realm, the Row and the construction flags. It is null until
     * realm$injectObjectContext runs, and that method uses the null check to tell a first call
     * from a repeat.
     */
    private ProxyState<PostOptions2> Z;
    /**
     * Wrapper for the "allowedAttachmentMIMETypes" list, built on the first d() call and kept so
     * that later calls return the same RealmList.
     */
    private RealmList<String> b1;
    /**
     * Wrapper for the "addressableEntities" link list, built on the first f() call and reused
     * after that.
     */
    private RealmList<ComposerEntity> v1;

    /**
     * Z is dereferenced here, so it must already be non-null or this throws NullPointerException.
     * Z is assigned only in realm$injectObjectContext. After setConstructionFinished, the setters
     * stop taking their under-construction branch.
     */
    a4_2() {
        Z.setConstructionFinished();
    }

    /**
     * Returns at once when Z is already set, so only the first call has any effect. It reads the
     * thread-local objectContext, which the factories in this class set just before construction
     * and clear just after. The column info is cast to a_2, so the context must have been set with
     * this class's column info.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.Z != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.Y = (a_2) context.getColumnInfo();
        this.Z = new ProxyState<PostOptions2>(this);
        Z.setExcludeFields$realm(context.getExcludeFields());
        Z.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        Z.setRow$realm(context.getRow());
        Z.setRealm$realm(context.getRealm());
    }

    @Override
    public String realmGet$key() {
        // The Realm is checked for validity before the row is read. Every accessor below uses the
        // same order: check first, then touch the row.
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getString(Y.e);
    }

    /**
     * While the object is under construction, the call is ignored, because the key was already
     * supplied when the row was created (createObjectInternal in T, N0 in the builders). After
     * that, any call, even one with the current value, throws RealmException once the validity
     * check passes.
     */
    @Override
    public void realmSet$key(String value) {
        if (Z.isUnderConstruction()) {
            // default value of the primary key field must be used at the object creation time.
            return;
        }
        // Primary key can only be set at the object creation time
        Z.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    // allowCarePlanAttachments
    @Override
    public boolean e() {
        // Reads the "allowCarePlanAttachments" boolean (column Y.f). The matching setter is r().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.f);
    }

    /**
     * Under construction, the value is written only if the context accepts default values: it is
     * passed to the table's z call together with the row's object key, and is otherwise dropped.
     * After construction, it is written through the Row. The other nine boolean setters below
     * follow the same pattern, each on its own column.
     */
    @Override
    public void r(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is fetched here so that its table and object key can be passed together to
            // z.
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.f, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.f, value);
    }

    // allowInternalMessages
    @Override
    public boolean v() {
        // Reads the "allowInternalMessages" boolean (column Y.g). The matching setter is o().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.g);
    }

    /**
     * Setter for column Y.g. It follows the same under-construction rule as r(): the value is
     * written only when defaults are accepted, and is otherwise ignored.
     */
    @Override
    public void o(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.g, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.g, value);
    }

    // allowNonInternalMessages
    @Override
    public boolean k() {
        // Reads the "allowNonInternalMessages" boolean (column Y.h). The matching setter is w().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.h);
    }

    /**
     * Setter for column Y.h, with the same default-value rule while the object is under
     * construction.
     */
    @Override
    public void w(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.h, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.h, value);
    }

    // allowPagingForNonInternalMessages
    @Override
    public boolean y() {
        // Reads the "allowPagingForNonInternalMessages" boolean (column Y.i). The matching setter
        // is u().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.i);
    }

    /**
     * Setter for column Y.i, with the same default-value rule while the object is under
     * construction.
     */
    @Override
    public void u(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.i, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.i, value);
    }

    // allowPatientInitiatedVisits
    @Override
    public boolean g() {
        // Reads the "allowPatientInitiatedVisits" boolean (column Y.j). The matching setter is
        // t().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.j);
    }

    /**
     * Setter for column Y.j, with the same default-value rule while the object is under
     * construction.
     */
    @Override
    public void t(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.j, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.j, value);
    }

    // allowPaymentRequestAttachments
    @Override
    public boolean a() {
        // Reads the "allowPaymentRequestAttachments" boolean (column Y.k). The matching setter is
        // c().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.k);
    }

    /**
     * Setter for column Y.k, with the same default-value rule while the object is under
     * construction.
     */
    @Override
    public void c(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.k, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.k, value);
    }

    // allowScheduledMessages
    @Override
    public boolean i() {
        // Reads the "allowScheduledMessages" boolean (column Y.l). The matching setter is h().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.l);
    }

    /**
     * Setter for column Y.l, with the same default-value rule while the object is under
     * construction.
     */
    @Override
    public void h(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.l, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.l, value);
    }

    // allowVideoAttachments
    @Override
    public boolean l() {
        // Reads the "allowVideoAttachments" boolean (column Y.m). The matching setter is j().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.m);
    }

    /**
     * Setter for column Y.m, with the same default-value rule while the object is under
     * construction.
     */
    @Override
    public void j(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.m, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.m, value);
    }

    // allowVisitAttachments
    @Override
    public boolean x() {
        // Reads the "allowVisitAttachments" boolean (column Y.n). The matching setter is p().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.n);
    }

    /**
     * Setter for column Y.n, with the same default-value rule while the object is under
     * construction.
     */
    @Override
    public void p(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.n, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.n, value);
    }

    // allowProfileAttachment
    @Override
    public boolean b() {
        // Reads the "allowProfileAttachment" boolean (column Y.o). The matching setter is q().
        Z.getRealm$realm().checkIfValid();
        return Z.getRow$realm().getBoolean(Y.o);
    }

    /**
     * Setter for column Y.o, with the same default-value rule while the object is under
     * construction.
     */
    @Override
    public void q(boolean value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = Z.getRow$realm();
            row.getTable().z(Y.o, row.getObjectKey(), value, true);
            return;
        }
        Z.getRealm$realm().checkIfValid();
        Z.getRow$realm().setBoolean(Y.o, value);
    }

    // allowedAttachmentMIMETypes
    @Override
    public RealmList<String> d() {
        // The validity check runs before the cache test, so even a cached wrapper is not returned
        // from an invalid Realm.
        Z.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (b1 != null) {
            return b1;
        } else {
            // Built once per proxy and stored in b1: a managed RealmList over the column's OsList,
            // tied to this proxy's Realm.
            OsList osList = Z.getRow$realm().getValueList(Y.p, RealmFieldType.STRING_LIST);
            b1 = new RealmList<String>(String.class, osList, Z.getRealm$realm());
            return b1;
        }
    }

    /**
     * Under construction, the method returns early if defaults are not accepted or if the field is
     * in the exclude list (T puts it there when the JSON supplies the list). Otherwise it falls
     * through and writes even during construction, unlike the boolean setters.
     */
    @Override
    public void m(RealmList<String> value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm() || Z.getExcludeFields$realm().contains("allowedAttachmentMIMETypes")) {
                return;
            }
        }
        Z.getRealm$realm().checkIfValid();
        OsList osList = Z.getRow$realm().getValueList(Y.p, RealmFieldType.STRING_LIST);
        // K() is called on the stored list before anything else. For a null value the method
        // returns right after that call.
        osList.K();
        if (value == null) {
            return;
        }
        // Walks value in iteration order, calling h() for each null element and l(item) for each
        // other element.
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.l(linkedObject);
            }
        }
    }

    // addressableEntities
    @Override
    public RealmList<ComposerEntity> f() {
        // Same caching scheme as d(): the validity check comes first, then the wrapper cached in
        // v1 is returned or built.
        Z.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (v1 != null) {
            return v1;
        } else {
            OsList osList = Z.getRow$realm().getModelList(Y.q);
            v1 = new RealmList<ComposerEntity>(ComposerEntity.class, osList, Z.getRealm$realm());
            return v1;
        }
    }

    /**
     * Under construction, the method returns if defaults are not accepted or the field is
     * excluded. An unmanaged list is then rebuilt: null items and already-managed items are kept,
     * and every other item is replaced by realm.n0(item). This matters because every element is
     * later cast to RealmObjectProxy.
     */
    @Override
    public void s(RealmList<ComposerEntity> value) {
        if (Z.isUnderConstruction()) {
            if (!Z.getAcceptDefaultValue$realm() || Z.getExcludeFields$realm().contains("addressableEntities")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast to Realm throws if the proxy's BaseRealm is of another subtype.
                final Realm realm = (Realm) Z.getRealm$realm();
                final RealmList<ComposerEntity> original = value;
                value = new RealmList<ComposerEntity>();
                for (ComposerEntity item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        Z.getRealm$realm().checkIfValid();
        OsList osList = Z.getRow$realm().getModelList(Y.q);
        // For lists of equal lengths we're able to just update the list.
        if (value == null || value.size() != osList.Y()) {
            // Otherwise we just clear the entire list
            osList.K();
            if (value == null) {
                return;
            }
            // Every element must be a RealmObjectProxy, because its object key is read through
            // realmGet$proxyState. checkValidObject is called on it before the key is appended
            // with k().
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ComposerEntity linkedObject = value.get(i);
                Z.checkValidObject(linkedObject);
                osList.k(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Example: with 3 stored links and 3 new items, V is called for i = 0, 1 and 2. With 2
            // new items instead, the branch above calls K() and then k() twice.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ComposerEntity linkedObject = value.get(i);
                Z.checkValidObject(linkedObject);
                osList.V(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Gives the static helpers and other code access to this object's Realm and Row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return Z;
    }

    /**
     * Builds the "PostOptions" table description. The 13 passed to the Builder matches the
     * thirteen properties added below, and each name must match the one a_2 looks up. The link
     * list targets "SimpleAddressableEntity", the same name toString prints for that list.
     */
    private static OsObjectSchemaInfo S() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PostOptions", false, 13, 0);
        builder.b("", "key", RealmFieldType.STRING, true, false, true);
        builder.b("", "allowCarePlanAttachments", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowInternalMessages", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowNonInternalMessages", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowPagingForNonInternalMessages", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowPatientInitiatedVisits", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowPaymentRequestAttachments", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowScheduledMessages", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowVideoAttachments", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowVisitAttachments", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowProfileAttachment", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "allowedAttachmentMIMETypes", RealmFieldType.STRING_LIST, false);
        builder.a("", "addressableEntities", RealmFieldType.LIST, "SimpleAddressableEntity");
        return builder.d();
    }

    /**
     * Returns the description that S built once at class initialisation, not a new one.
     */
    public static OsObjectSchemaInfo Y() {
        return b2;
    }

    /**
     * Imports one JSON object. With update set and a non-null "key" that is found in the table, it
     * binds a proxy to the existing row. Otherwise it creates a row with that key, where a JSON
     * null key is allowed but a missing key throws. Example:
     * {"key":"a","allowVideoAttachments":true} with update false creates row "a" and calls
     * j(true); the other booleans are left as createObjectInternal set them.
     */
    public static PostOptions2 T(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity 2 covers the two list fields that may be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        a4_2 obj = null;
        if (update) {
            Table table = realm.getTable(PostOptions2.class);
            // The primary key column comes from the schema's column info at call time, not from
            // state stored in this class.
            long pkColumnKey = ((a_2) realm.getSchema().getColumnInfo(PostOptions2.class)).e;
            long objKey = Table.NO_MATCH;
            // org.json's isNull is true for a null value and also for an absent name. Either way
            // the lookup is skipped, objKey stays NO_MATCH, and control reaches creation below.
            if (!json.isNull("key")) {
                objKey = table.d(pkColumnKey, json.getString("key"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The clear() call is in finally, so the context is reset even if the constructor
                // throws.
                try {
                    objectContext.set(realm, table.r(objKey), realm.getSchema().getColumnInfo(PostOptions2.class), false, Collections.EMPTY_LIST);
                    obj = new a4_2();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no row has the key. Both list names are added to
        // excludeFields only if the JSON has them, so the setters m and s skip them during
        // creation and the code below fills them.
        if (obj == null) {
            if (json.has("allowedAttachmentMIMETypes")) {
                excludeFields.add("allowedAttachmentMIMETypes");
            }
            if (json.has("addressableEntities")) {
                excludeFields.add("addressableEntities");
            }
            // This is where a missing key fails on both paths. On the update path, a missing key
            // made isNull true above, so no lookup happened and obj is still null.
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            if (json.isNull("key")) {
                obj = (a4_2) realm.createObjectInternal(PostOptions2.class, null, true, excludeFields);
            } else {
                obj = (a4_2) realm.createObjectInternal(PostOptions2.class, json.getString("key"), true, excludeFields);
            }
        }
        // Each boolean is applied only if its name is present. A present null throws
        // IllegalArgumentException naming the field, because every boolean column is non-nullable.
        if (json.has("allowCarePlanAttachments")) {
            if (json.isNull("allowCarePlanAttachments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowCarePlanAttachments' to null.");
            }
            obj.r(json.getBoolean("allowCarePlanAttachments"));
        }
        if (json.has("allowInternalMessages")) {
            if (json.isNull("allowInternalMessages")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowInternalMessages' to null.");
            }
            obj.o(json.getBoolean("allowInternalMessages"));
        }
        if (json.has("allowNonInternalMessages")) {
            if (json.isNull("allowNonInternalMessages")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowNonInternalMessages' to null.");
            }
            obj.w(json.getBoolean("allowNonInternalMessages"));
        }
        if (json.has("allowPagingForNonInternalMessages")) {
            if (json.isNull("allowPagingForNonInternalMessages")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowPagingForNonInternalMessages' to null.");
            }
            obj.u(json.getBoolean("allowPagingForNonInternalMessages"));
        }
        if (json.has("allowPatientInitiatedVisits")) {
            if (json.isNull("allowPatientInitiatedVisits")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowPatientInitiatedVisits' to null.");
            }
            obj.t(json.getBoolean("allowPatientInitiatedVisits"));
        }
        if (json.has("allowPaymentRequestAttachments")) {
            if (json.isNull("allowPaymentRequestAttachments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowPaymentRequestAttachments' to null.");
            }
            obj.c(json.getBoolean("allowPaymentRequestAttachments"));
        }
        if (json.has("allowScheduledMessages")) {
            if (json.isNull("allowScheduledMessages")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowScheduledMessages' to null.");
            }
            obj.h(json.getBoolean("allowScheduledMessages"));
        }
        if (json.has("allowVideoAttachments")) {
            if (json.isNull("allowVideoAttachments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowVideoAttachments' to null.");
            }
            obj.j(json.getBoolean("allowVideoAttachments"));
        }
        if (json.has("allowVisitAttachments")) {
            if (json.isNull("allowVisitAttachments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowVisitAttachments' to null.");
            }
            obj.p(json.getBoolean("allowVisitAttachments"));
        }
        if (json.has("allowProfileAttachment")) {
            if (json.isNull("allowProfileAttachment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowProfileAttachment' to null.");
            }
            obj.q(json.getBoolean("allowProfileAttachment"));
        }
        // Called whether or not the name is present; ProxyUtils decides what to do from the JSON
        // and the update flag.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.d(), json, "allowedAttachmentMIMETypes", update);
        // A JSON null passes null to s. An array first empties f() with clear(), then appends one
        // ComposerEntity per element in array order, each built by c4_2.l with the same update
        // flag.
        if (json.has("addressableEntities")) {
            if (json.isNull("addressableEntities")) {
                obj.s(null);
            } else {
                obj.f().clear();
                JSONArray array = json.getJSONArray("addressableEntities");
                for (int i = 0; i < array.length(); i++) {
                    ComposerEntity item = c4_2.l(realm, array.getJSONObject(i), update);
                    obj.f().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain PostOptions2 rather than a proxy, so these calls reach
     * PostOptions2's own methods, not the proxy overrides above. The finished object is passed to
     * realm.n0 and that result is returned. Unknown names are skipped, and for each field the last
     * occurrence wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.zalrelin.messenger.composer.PostOptions2 V(Realm realm, JsonReader reader) throws IOException {
        final com.zalrelin.messenger.composer.PostOptions2 obj = new com.zalrelin.messenger.composer.PostOptions2();
        // Set even when the key value is null, so {"key":null} passes the final check. Only a
        // missing name fails.
        boolean foundKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).realmSet$key((String) reader.nextString());
                } else {
                    // The null token must be consumed before the setter runs, so that the reader
                    // stays positioned on the next name.
                    reader.skipValue();
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).realmSet$key(null);
                }
                foundKey = true;
            } else if (name.equals("allowCarePlanAttachments")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).r((boolean) reader.nextBoolean());
                } else {
                    // skipValue consumes the null token, then the non-nullable boolean throws. The
                    // other nine boolean branches handle a null the same way.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowCarePlanAttachments' to null.");
                }
            } else if (name.equals("allowInternalMessages")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).o((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowInternalMessages' to null.");
                }
            } else if (name.equals("allowNonInternalMessages")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).w((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowNonInternalMessages' to null.");
                }
            } else if (name.equals("allowPagingForNonInternalMessages")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).u((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowPagingForNonInternalMessages' to null.");
                }
            } else if (name.equals("allowPatientInitiatedVisits")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).t((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowPatientInitiatedVisits' to null.");
                }
            } else if (name.equals("allowPaymentRequestAttachments")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).c((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowPaymentRequestAttachments' to null.");
                }
            } else if (name.equals("allowScheduledMessages")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).h((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowScheduledMessages' to null.");
                }
            } else if (name.equals("allowVideoAttachments")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).j((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowVideoAttachments' to null.");
                }
            } else if (name.equals("allowVisitAttachments")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).p((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowVisitAttachments' to null.");
                }
            } else if (name.equals("allowProfileAttachment")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).q((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowProfileAttachment' to null.");
                }
            } else if (name.equals("allowedAttachmentMIMETypes")) {
                ((com.zalrelin.messenger.composer.PostOptions2) obj).m(ProxyUtils.createRealmListForJsonReader(String.class, reader));
            } else if (name.equals("addressableEntities")) {
                // A JSON null is skipped and null is passed to s. Otherwise s receives a fresh
                // empty list, and each array element read by c4_2.m is appended through f() until
                // the array ends.
                if (reader.peek() != JsonToken.NULL) {
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).s(new RealmList<ComposerEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ComposerEntity item = c4_2.m(realm, reader);
                        ((com.zalrelin.messenger.composer.PostOptions2) obj).f().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    ((com.zalrelin.messenger.composer.PostOptions2) obj).s(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so any other fields have already been applied to obj
        // before a missing key throws.
        if (!foundKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.n0(obj);
    }

    /**
     * Builds fresh column info from the given schema, whereas the other static methods take the
     * column info from realm.getSchema().
     */
    public static a_2 Q(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns object unchanged when it is an unfrozen proxy of a Realm at the same path, and
     * throws when that Realm belongs to another thread. Otherwise an earlier copy found in cache
     * is returned, so an object reached twice maps to one row. With update set and a row holding
     * the same key, a proxy for that row is registered in cache and d0 overwrites it. In every
     * other case O creates a row.
     */
    public static PostOptions2 P(Realm realm, a_2 columnInfo, PostOptions2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so a proxy from another
                // thread throws even when its Realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to its managed proxy for the whole copy, covering nested
        // entities too.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PostOptions2) cachedRealmObject;
        }
        a4_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PostOptions2.class);
            // realmGet$key() may return null, and that value is passed to the table lookup
            // unchanged.
            long objKey = table.d(columnInfo.e, object.realmGet$key());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.r(objKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new a4_2();
                    // Registered before d0 runs, so that entities pointing back to this object
                    // during the copy find this proxy instead of copying it again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // canUpdate is still true only if a matching row was found. A miss resets it, which sends
        // the call to O.
        if (canUpdate) {
            return d0(realm, columnInfo, realmObject, object, cache, flags);
        }
        return O(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row in one builder pass, covering the key, the ten booleans and the string
     * list. The new proxy goes into cache before the links are handled, so an entity that refers
     * back here gets this copy. A null link list on newObject leaves the new row's list untouched.
     */
    public static PostOptions2 O(Realm realm, a_2 columnInfo, PostOptions2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostOptions2) cachedRealmObject;
        }
        Table table = realm.getTable(PostOptions2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder receives values in the column order of a_2. The Row that V0 returns is
        // wrapped by c0 in a new proxy.
        builder.N0(columnInfo.e, newObject.realmGet$key());
        builder.u0(columnInfo.f, newObject.e());
        builder.u0(columnInfo.g, newObject.v());
        builder.u0(columnInfo.h, newObject.k());
        builder.u0(columnInfo.i, newObject.y());
        builder.u0(columnInfo.j, newObject.g());
        builder.u0(columnInfo.k, newObject.a());
        builder.u0(columnInfo.l, newObject.i());
        builder.u0(columnInfo.m, newObject.l());
        builder.u0(columnInfo.n, newObject.x());
        builder.u0(columnInfo.o, newObject.b());
        builder.T0(columnInfo.p, newObject.d());
        a4_2 managedCopy = c0(realm, builder.V0());
        cache.put(newObject, managedCopy);
        RealmList<ComposerEntity> addressableEntitiesUnmanagedList = newObject.f();
        if (addressableEntitiesUnmanagedList != null) {
            RealmList<ComposerEntity> addressableEntitiesManagedList = managedCopy.f();
            // clear() runs before appending, so the managed list ends up holding exactly the
            // source items in their order.
            addressableEntitiesManagedList.clear();
            for (int i = 0; i < addressableEntitiesUnmanagedList.size(); i++) {
                ComposerEntity addressableEntitiesUnmanagedItem = addressableEntitiesUnmanagedList.get(i);
                // Entities already copied during this call come from cache; the rest are copied by
                // c4_2.h with the same update flag and the same cache.
                ComposerEntity cacheaddressableEntities = (ComposerEntity) cache.get(addressableEntitiesUnmanagedItem);
                if (cacheaddressableEntities != null) {
                    addressableEntitiesManagedList.add(cacheaddressableEntities);
                } else {
                    addressableEntitiesManagedList.add(c4_2.h(realm, (c4_2.a_2) realm.getSchema().getColumnInfo(ComposerEntity.class), addressableEntitiesUnmanagedItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    /**
     * Writes object straight into the table through native calls without creating a proxy, and
     * returns its object key. An unfrozen proxy of a Realm at this path returns its own key at
     * once. A null key skips the lookup, so a row is created with a null key. When the key is
     * found, Table.G(value_key) is called and the existing row is written. Neither list receives a
     * K() call before its items are added, unlike a0.
     */
    public static long Z(Realm realm, PostOptions2 object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PostOptions2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(PostOptions2.class);
        long primaryKey = columnInfo.e;
        String value_key = ((PostOptions2) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (value_key != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKey, value_key);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, value_key);
        } else {
            Table.G(value_key);
        }
        // Recorded before the lists are written, so any later lookup of this object in cache
        // returns this row key.
        cache.put(object, rowIndex);
        // The booleans are written in column order f through o, each passing false as the final
        // argument.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((PostOptions2)object).e(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((PostOptions2)object).v(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, ((PostOptions2)object).k(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((PostOptions2)object).y(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, ((PostOptions2)object).g(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((PostOptions2)object).a(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, ((PostOptions2)object).i(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, ((PostOptions2)object).l(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, ((PostOptions2)object).x(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, ((PostOptions2)object).b(), false);
        RealmList<String> allowedAttachmentMIMETypesList = ((PostOptions2) object).d();
        // A null string list leaves the column untouched. Otherwise each element goes to h() when
        // it is null and to l(item) when it is not.
        if (allowedAttachmentMIMETypesList != null) {
            OsList allowedAttachmentMIMETypesOsList = new OsList(table.r(rowIndex), columnInfo.p);
            for (String allowedAttachmentMIMETypesItem : allowedAttachmentMIMETypesList) {
                if (allowedAttachmentMIMETypesItem == null) {
                    allowedAttachmentMIMETypesOsList.h();
                } else {
                    allowedAttachmentMIMETypesOsList.l(allowedAttachmentMIMETypesItem);
                }
            }
        }
        RealmList<ComposerEntity> addressableEntitiesList = ((PostOptions2) object).f();
        if (addressableEntitiesList != null) {
            OsList addressableEntitiesOsList = new OsList(table.r(rowIndex), columnInfo.q);
            for (ComposerEntity addressableEntitiesItem : addressableEntitiesList) {
                // Entities already in cache reuse their row key; the others are inserted by c4_2.p
                // with the same cache, and the key it returns is added with k().
                Long cacheitem_addressableEntities = cache.get(addressableEntitiesItem);
                if (cacheitem_addressableEntities == null) {
                    cacheitem_addressableEntities = c4_2.p(realm, addressableEntitiesItem, cache);
                }
                addressableEntitiesOsList.k(cacheitem_addressableEntities);
            }
        }
        return rowIndex;
    }

    /**
     * Same lookup, row creation, cache entry and boolean writes as Z, but without the Table.G call
     * on an existing key. Both lists are reset here instead of being added to: the string list
     * gets K() before its items, and a missing entity goes through c4_2.q rather than c4_2.p.
     */
    public static long a0(Realm realm, PostOptions2 object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PostOptions2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(PostOptions2.class);
        long primaryKey = columnInfo.e;
        String value_key = ((PostOptions2) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (value_key != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKey, value_key);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, value_key);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((PostOptions2)object).e(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((PostOptions2)object).v(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, ((PostOptions2)object).k(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((PostOptions2)object).y(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, ((PostOptions2)object).g(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((PostOptions2)object).a(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, ((PostOptions2)object).i(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, ((PostOptions2)object).l(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, ((PostOptions2)object).x(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, ((PostOptions2)object).b(), false);
        OsList allowedAttachmentMIMETypesOsList = new OsList(table.r(rowIndex), columnInfo.p);
        // K() is called even when the model's list is null, in which case no items are added
        // afterwards.
        allowedAttachmentMIMETypesOsList.K();
        RealmList<String> allowedAttachmentMIMETypesList = ((PostOptions2) object).d();
        if (allowedAttachmentMIMETypesList != null) {
            for (String allowedAttachmentMIMETypesItem : allowedAttachmentMIMETypesList) {
                if (allowedAttachmentMIMETypesItem == null) {
                    allowedAttachmentMIMETypesOsList.h();
                } else {
                    allowedAttachmentMIMETypesOsList.l(allowedAttachmentMIMETypesItem);
                }
            }
        }
        OsList addressableEntitiesOsList = new OsList(table.r(rowIndex), columnInfo.q);
        RealmList<ComposerEntity> addressableEntitiesList = ((PostOptions2) object).f();
        // Example: 2 stored links and a new list of 2 give V(0, key) and V(1, key). A new list of
        // 3, or a null list, takes the branch that calls K(), and a null list stops there.
        if (addressableEntitiesList != null && addressableEntitiesList.size() == addressableEntitiesOsList.Y()) {
            int objects = addressableEntitiesList.size();
            for (int i = 0; i < objects; i++) {
                ComposerEntity addressableEntitiesItem = addressableEntitiesList.get(i);
                Long cacheItemIndexAddressableEntities = cache.get(addressableEntitiesItem);
                if (cacheItemIndexAddressableEntities == null) {
                    cacheItemIndexAddressableEntities = c4_2.q(realm, addressableEntitiesItem, cache);
                }
                addressableEntitiesOsList.V(i, cacheItemIndexAddressableEntities);
            }
        } else {
            addressableEntitiesOsList.K();
            if (addressableEntitiesList != null) {
                for (ComposerEntity addressableEntitiesItem : addressableEntitiesList) {
                    Long cacheItemIndexAddressableEntities = cache.get(addressableEntitiesItem);
                    if (cacheItemIndexAddressableEntities == null) {
                        cacheItemIndexAddressableEntities = c4_2.q(realm, addressableEntitiesItem, cache);
                    }
                    addressableEntitiesOsList.k(cacheItemIndexAddressableEntities);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Returns null when currentDepth is past maxDepth or when realmObject is null. cache holds
     * each managed object's copy and the shallowest depth at which it was reached. A repeat at the
     * same depth or deeper returns that copy unchanged. A shallower repeat refills the same copy,
     * so its links can be expanded further.
     */
    public static PostOptions2 R(PostOptions2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PostOptions2 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostOptions2();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PostOptions2)cachedObject.object;
            } else {
                unmanagedObject = (PostOptions2)cachedObject.object;
                // Lowering minDepth records the shallower visit, so any later visit at this depth
                // or deeper stops early.
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.r(realmObject.e());
        unmanagedObject.o(realmObject.v());
        unmanagedObject.w(realmObject.k());
        unmanagedObject.u(realmObject.y());
        unmanagedObject.t(realmObject.g());
        unmanagedObject.c(realmObject.a());
        unmanagedObject.h(realmObject.i());
        unmanagedObject.j(realmObject.l());
        unmanagedObject.p(realmObject.x());
        unmanagedObject.q(realmObject.b());
        // The copy receives a new list before addAll, so it does not share the managed list. The
        // strings are copied at every depth, including maxDepth.
        unmanagedObject.m(new RealmList<String>());
        unmanagedObject.d().addAll(realmObject.d());
        // Example: with maxDepth 1, an object reached at depth 1 keeps its scalars and strings but
        // gets s(null). At depth 0, its entities are copied by c4_2.j at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.s(null);
        } else {
            final RealmList<ComposerEntity> managedaddressableEntitiesList = realmObject.f();
            final RealmList<ComposerEntity> unmanagedaddressableEntitiesList = new RealmList<ComposerEntity>();
            unmanagedObject.s(unmanagedaddressableEntitiesList);
            int nextDepth = currentDepth + 1;
            int size = managedaddressableEntitiesList.size();
            for (int i = 0; i < size; i++) {
                ComposerEntity item = c4_2.j(managedaddressableEntitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedaddressableEntitiesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Wraps an existing Row in a new proxy by setting the thread-local context, with this class's
     * column info and an empty exclude list, around the constructor and clearing it afterwards.
     */
    static a4_2 c0(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PostOptions2.class), false, Collections.EMPTY_LIST);
        a4_2 obj = new a4_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every field of the row that P matched by key, using one builder, and returns the
     * realmObject proxy P bound. Entities come from cache, or else from c4_2.h with update forced
     * to true. A null link list on newObject passes an empty list to K0 rather than leaving the
     * column out.
     */
    static PostOptions2 d0(Realm realm, a_2 columnInfo, PostOptions2 realmObject, PostOptions2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(PostOptions2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.N0(columnInfo.e, newObject.realmGet$key());
        builder.u0(columnInfo.f, newObject.e());
        builder.u0(columnInfo.g, newObject.v());
        builder.u0(columnInfo.h, newObject.k());
        builder.u0(columnInfo.i, newObject.y());
        builder.u0(columnInfo.j, newObject.g());
        builder.u0(columnInfo.k, newObject.a());
        builder.u0(columnInfo.l, newObject.i());
        builder.u0(columnInfo.m, newObject.l());
        builder.u0(columnInfo.n, newObject.x());
        builder.u0(columnInfo.o, newObject.b());
        builder.T0(columnInfo.p, newObject.d());
        RealmList<ComposerEntity> addressableEntitiesList = newObject.f();
        if (addressableEntitiesList != null) {
            RealmList<ComposerEntity> addressableEntitiesManagedCopy = new RealmList<ComposerEntity>();
            for (int i = 0; i < addressableEntitiesList.size(); i++) {
                ComposerEntity addressableEntitiesItem = addressableEntitiesList.get(i);
                ComposerEntity cacheaddressableEntities = (ComposerEntity) cache.get(addressableEntitiesItem);
                if (cacheaddressableEntities != null) {
                    addressableEntitiesManagedCopy.add(cacheaddressableEntities);
                } else {
                    addressableEntitiesManagedCopy.add(c4_2.h(realm, (c4_2.a_2) realm.getSchema().getColumnInfo(ComposerEntity.class), addressableEntitiesItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.q, addressableEntitiesManagedCopy);
        } else {
            builder.K0(columnInfo.q, new RealmList<ComposerEntity>());
        }
        // W0 is the call that finishes the builder pass after all columns have been supplied to
        // it.
        builder.W0();
        return realmObject;
    }

    /**
     * Objects that fail RealmObject.isValid print a fixed marker, so no column is read for them.
     * The lists print only their size, for example RealmList<String>[3], not their contents.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PostOptions = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowCarePlanAttachments:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowInternalMessages:");
        stringBuilder.append(v());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowNonInternalMessages:");
        stringBuilder.append(k());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowPagingForNonInternalMessages:");
        stringBuilder.append(y());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowPatientInitiatedVisits:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowPaymentRequestAttachments:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowScheduledMessages:");
        stringBuilder.append(i());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowVideoAttachments:");
        stringBuilder.append(l());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowVisitAttachments:");
        stringBuilder.append(x());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowProfileAttachment:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowedAttachmentMIMETypes:");
        stringBuilder.append("RealmList<String>[").append(d().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressableEntities:");
        stringBuilder.append("RealmList<SimpleAddressableEntity>[").append(f().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the object key using the 17/31 scheme. The long
     * key is folded to an int by XORing its high and low 32 bits, so key 5 contributes 5. Column
     * values play no part, so two proxies on the same row hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = Z.getRealm$realm().getPath();
        String tableName = Z.getRow$realm().getTable().o();
        long rowIndex = Z.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both objects are this proxy class, their Realm paths match, K() returns the
     * same value for both Realms, their shared Realm version IDs match, and the table name and
     * object key match. Column values are never compared, so two rows with identical values but
     * different keys are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        a4_2 aPostOptions = (a4_2)o;

        final BaseRealm realm = Z.getRealm$realm();
        final BaseRealm otherRealm = aPostOptions.Z.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-aware comparison: two null paths count as equal, and one null path makes the
        // objects unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) {
            return false;
        }
        // Proxies on the same row but read at different Realm versions compare unequal here.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = Z.getRow$realm().getTable().o();
        String otherTableName = aPostOptions.Z.getRow$realm().getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (Z.getRow$realm().getObjectKey() != aPostOptions.Z.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
