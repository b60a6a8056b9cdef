/*
 * Maps the DocumentAttachment model onto a database table of seven string columns keyed by uuid
 * plus one link to a State row, and moves objects into and out of that table. Each instance wraps
 * one row. realm$injectObjectContext fills proxyState and columnInfo from a thread-local context
 * that newProxyInstance, copyOrUpdate and the JSON lookup set just before construction; the
 * getters and setters then read or write the row through the cached column indices. copyOrUpdate
 * chooses between copy, which builds a new row, and update, which overwrites the row found by
 * uuid; insert and insertOrUpdate write straight to native table pointers and return row indices.
 * Every path that reaches a State calls the matching static method of the State proxy with the
 * same identity cache, so an object met twice maps to one row, and createDetachedCopy turns a row
 * back into a plain object up to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.DocumentAttachment;
import com.zalrelin.messenger.composer.models.realm.State;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so it can stand wherever a DocumentAttachment is expected, but once
 * proxyState is set its getters and setters go to the row rather than to inherited fields.
 */
public class com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy extends com.zalrelin.messenger.composer.models.realm.DocumentAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface {

    /**
     * Holds the column index of each of the eight persisted fields, resolved once by name, so
     * accessors and import paths never look a column up by name at run time.
     */
    static final class DocumentAttachmentColumnInfo extends ColumnInfo {
        long uuidColumnIndex;
        long draftUuidColumnIndex;
        long fileUriColumnIndex;
        long titleColumnIndex;
        long urlColumnIndex;
        long attachmentIdColumnIndex;
        long mimeTypeColumnIndex;
        long stateColumnIndex;

        /**
         * super(8) sizes the parent for exactly the eight addColumnDetails calls below; adding a
         * persisted field needs one more call here, a new index field, a line in b and a larger
         * count.
         */
        DocumentAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            // Looks up the schema entry by the same class name that createExpectedObjectSchemaInfo
            // declares; the field names passed below must also match the names declared there, so
            // a rename has to change both places.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DocumentAttachment");
            this.uuidColumnIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.draftUuidColumnIndex = addColumnDetails("draftUuid", "draftUuid", objectSchemaInfo);
            this.fileUriColumnIndex = addColumnDetails("fileUri", "fileUri", objectSchemaInfo);
            this.titleColumnIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.urlColumnIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.attachmentIdColumnIndex = addColumnDetails("attachmentId", "attachmentId", objectSchemaInfo);
            this.mimeTypeColumnIndex = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
            this.stateColumnIndex = addColumnDetails("state", "state", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst one field at a time; both arguments are cast without
         * a check, so they must be instances of this column info class, and a field left out here
         * would keep dst's old index.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final DocumentAttachmentColumnInfo srcInfo = (DocumentAttachmentColumnInfo) src;
            final DocumentAttachmentColumnInfo dstInfo = (DocumentAttachmentColumnInfo) dst;
            dstInfo.uuidColumnIndex = srcInfo.uuidColumnIndex;
            dstInfo.draftUuidColumnIndex = srcInfo.draftUuidColumnIndex;
            dstInfo.fileUriColumnIndex = srcInfo.fileUriColumnIndex;
            dstInfo.titleColumnIndex = srcInfo.titleColumnIndex;
            dstInfo.urlColumnIndex = srcInfo.urlColumnIndex;
            dstInfo.attachmentIdColumnIndex = srcInfo.attachmentIdColumnIndex;
            dstInfo.mimeTypeColumnIndex = srcInfo.mimeTypeColumnIndex;
            dstInfo.stateColumnIndex = srcInfo.stateColumnIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then handed unchanged to every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this proxy's table, taken from the thread-local context in
     * realm$injectObjectContext; every accessor reads its column through them.
     */
    private DocumentAttachmentColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the constructor, accessors, hashCode and equals
     * all dereference it.
     */
    private ProxyState<com.zalrelin.messenger.composer.models.realm.DocumentAttachment> proxyState;

    /**
     * Package-private, so only code in this package constructs it; the static methods here do so
     * only while the thread-local object context holds the target row.
     */
    com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy() {
        // Dereferences proxyState, so realm$injectObjectContext must already have assigned it
        // before this body runs.
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call so the ProxyState already built for this row is never
        // replaced.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the creating code filled with g(...) just before
        // constructing this proxy; columnInfo comes from it as well.
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        this.columnInfo = (DocumentAttachmentColumnInfo) context.c();

        // The four context values are copied into the new ProxyState here, so the context must
        // still hold them at this point, which is why callers call a() on it only after
        // construction.
        this.proxyState = new ProxyState<com.zalrelin.messenger.composer.models.realm.DocumentAttachment>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$uuid() {
        // Like every accessor here, calls f() on the realm held by proxyState before touching the
        // row, then reads the uuid column by its cached index.
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.uuidColumnIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // uuid is the key column: when i() is true the call returns without effect, otherwise it
        // always throws, so a stored key can never be changed through this setter.
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$draftUuid() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.draftUuidColumnIndex);
    }

    @Override
    public void realmSet$draftUuid(String value) {
        // When i() is true the write goes to the row's table with the final flag true, and is
        // dropped entirely if d() is false; this branch never calls f() first.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            // Null clears the column through D and any other value is stored through E; draftUuid
            // is declared nullable, so both outcomes are valid.
            if (value == null) {
                row.g().D(columnInfo.draftUuidColumnIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.draftUuidColumnIndex, row.V(), value, true);
            }
            return;
        }
        // Normal path: f() first, then q clears the column or c stores the string on the row
        // itself.
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.draftUuidColumnIndex);
        } else {
            proxyState.g().c(columnInfo.draftUuidColumnIndex, value);
        }
    }

    @Override
    public String realmGet$fileUri() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.fileUriColumnIndex);
    }

    @Override
    public void realmSet$fileUri(String value) {
        // Same two-branch pattern as realmSet$draftUuid, writing the nullable fileUri column; null
        // and non-null values are routed to different calls on both branches.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.fileUriColumnIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.fileUriColumnIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.fileUriColumnIndex);
        } else {
            proxyState.g().c(columnInfo.fileUriColumnIndex, value);
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.titleColumnIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Same two-branch pattern, aimed at the title column; a null title is stored as null, not
        // as an empty string.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.titleColumnIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.titleColumnIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.titleColumnIndex);
        } else {
            proxyState.g().c(columnInfo.titleColumnIndex, value);
        }
    }

    @Override
    public String realmGet$url() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.urlColumnIndex);
    }

    @Override
    public void realmSet$url(String value) {
        // Same two-branch pattern for the url column, with the same silent drop when i() is true
        // and d() is false.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.urlColumnIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.urlColumnIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.urlColumnIndex);
        } else {
            proxyState.g().c(columnInfo.urlColumnIndex, value);
        }
    }

    @Override
    public String realmGet$attachmentId() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.attachmentIdColumnIndex);
    }

    @Override
    public void realmSet$attachmentId(String value) {
        // Same two-branch pattern for attachmentId; unlike uuid, this string can be changed freely
        // after creation.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.attachmentIdColumnIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.attachmentIdColumnIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.attachmentIdColumnIndex);
        } else {
            proxyState.g().c(columnInfo.attachmentIdColumnIndex, value);
        }
    }

    @Override
    public String realmGet$mimeType() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.mimeTypeColumnIndex);
    }

    @Override
    public void realmSet$mimeType(String value) {
        // Same two-branch pattern for mimeType, the last of the seven string columns.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.mimeTypeColumnIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.mimeTypeColumnIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.mimeTypeColumnIndex);
        } else {
            proxyState.g().c(columnInfo.mimeTypeColumnIndex, value);
        }
    }

    @Override
    public com.zalrelin.messenger.composer.models.realm.State realmGet$state() {
        proxyState.f().f();
        // A link column with no target makes this getter return null instead of building a State
        // object.
        if (proxyState.g().O(columnInfo.stateColumnIndex)) {
            return null;
        }
        // Builds a State object from the row key that u returns for the link column, passing the
        // same false flag and empty list that this class uses when it builds its own proxies.
        return proxyState.f().p(com.zalrelin.messenger.composer.models.realm.State.class, proxyState.g().u(columnInfo.stateColumnIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$state(com.zalrelin.messenger.composer.models.realm.State value) {
        // The cast requires the owning realm to be a Realm, because this setter may need n0 to
        // bring an unmanaged State in first.
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Returns without writing when the list from e() names "state", leaving the link as
            // the row already holds it.
            if (proxyState.e().contains("state")) {
                return;
            }
            // An unmanaged State is first passed to realm.n0 and the result used, because a link
            // can only be stored as the row key of a value that has proxy state.
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = (com.zalrelin.messenger.composer.models.realm.State) realm.n0(value);
                }
            }

            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.stateColumnIndex);
            } else {
                // c(value) receives the State before its row key is read through V(); the cast to
                // RealmObjectProxy relies on value being managed by now.
                proxyState.c(value);
                row.g().B(columnInfo.stateColumnIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
            return;
        }
        // Normal path: null clears the link with L and returns; otherwise the value is cast
        // directly, so it must already be a proxy, and j stores its row key.
        proxyState.f().f();
        if (value == null) {
            proxyState.g().L(columnInfo.stateColumnIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().j(columnInfo.stateColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
    }

    /**
     * Describes the expected table: seven string properties added with b and one link to the
     * "State" class added with a, eight in all, matching the 8 passed to the Builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DocumentAttachment", false, 8, 0);
        // uuid is the only property whose three flags differ from the false, false, false given to
        // the others; it is also the column every lookup in this class searches.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, true);
        builder.b("", "draftUuid", RealmFieldType.STRING, false, false, false);
        builder.b("", "fileUri", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "attachmentId", RealmFieldType.STRING, false, false, false);
        builder.b("", "mimeType", RealmFieldType.STRING, false, false, false);
        builder.a("", "state", RealmFieldType.OBJECT, "State");
        return builder.d();
    }

    /**
     * Returns the shared instance built at class load; no new schema object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the live schema; the result is what copyOrUpdate, copy and
     * update take as their columnInfo argument.
     */
    public static DocumentAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DocumentAttachmentColumnInfo(schemaInfo);
    }

    /**
     * The same table name appears in the schema, in the column info lookup and as the prefix of
     * toString.
     */
    public static String getSimpleClassName() {
        return "DocumentAttachment";
    }

    /**
     * With update true, an existing row whose uuid matches json's "uuid" is reused and only the
     * keys present in json are written; otherwise, or when no row matches, a new object is made
     * with G0. Keys absent from json are left untouched on either path.
     */
    public static com.zalrelin.messenger.composer.models.realm.DocumentAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // "state" is listed when json has that key, so G0 receives the name while the link itself
        // is set later through realmSet$state once the nested State exists.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("state")) {
            excludeFields.add("state");
        }
        com.zalrelin.messenger.composer.models.realm.DocumentAttachment obj = null;
        if (update) {
            Table table = realm.c1(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
            // Column info is looked up from the realm's schema here, because this entry point is
            // not given one by the caller.
            DocumentAttachmentColumnInfo columnInfo = (DocumentAttachmentColumnInfo) realm.A().e(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
            long pkColumnIndex = columnInfo.uuidColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null uuid skips the search, so rowIndex stays NO_MATCH and the code falls
            // through to creating an object with a null key.
            if (!json.isNull("uuid")) {
                rowIndex = table.d(pkColumnIndex, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // a() sits in a finally block, so it runs even if the constructor throws after g
                // bound the found row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or when no row with this uuid was found.
        if (obj == null) {
            // A missing "uuid" key throws, but an explicit JSON null is accepted and handed to G0
            // as a null key.
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            if (json.isNull("uuid")) {
                obj = (io.realm.com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy) realm.G0(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy) realm.G0(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class, json.getString("uuid"), true, excludeFields);
            }
        }
        // Each block below follows one rule: a present key with JSON null stores null, a present
        // string stores it, an absent key changes nothing. For {"uuid":"a1","title":null} with
        // update true and row a1 existing, only title is cleared and the other columns keep their
        // values.
        if (json.has("draftUuid")) {
            if (json.isNull("draftUuid")) {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$draftUuid(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$draftUuid((String) json.getString("draftUuid"));
            }
        }
        if (json.has("fileUri")) {
            if (json.isNull("fileUri")) {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$fileUri(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$fileUri((String) json.getString("fileUri"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("attachmentId")) {
            if (json.isNull("attachmentId")) {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$attachmentId(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$attachmentId((String) json.getString("attachmentId"));
            }
        }
        if (json.has("mimeType")) {
            if (json.isNull("mimeType")) {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$mimeType(null);
            } else {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$mimeType((String) json.getString("mimeType"));
            }
        }
        // A nested object goes through the State proxy's own JSON import with the same update
        // flag, and the returned State is then linked.
        if (json.has("state")) {
            if (json.isNull("state")) {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$state(null);
            } else {
                com.zalrelin.messenger.composer.models.realm.State stateObj = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("state"), update);
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj).realmSet$state(stateObj);
            }
        }
        // Both branches produce an instance of this proxy class, typed here as the model class.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain DocumentAttachment, then hands it to
     * realm.n0 and returns that result; unlike createOrUpdateUsingJsonObject it never looks up an
     * existing row.
     */
    @TargetApi(11)
    public static com.zalrelin.messenger.composer.models.realm.DocumentAttachment createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final com.zalrelin.messenger.composer.models.realm.DocumentAttachment obj = new com.zalrelin.messenger.composer.models.realm.DocumentAttachment();
        final com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface objProxy = (com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) obj;
        reader.beginObject();
        // Set as soon as the "uuid" name appears, even with a null value, so {"uuid":null} passes
        // the check below while {} does not.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // peek tells a JSON null, which must be consumed with skipValue before null is
                // stored, apart from a value read with nextString; without the skip the reader
                // would stay on the null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("draftUuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$draftUuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$draftUuid(null);
                }
            } else if (name.equals("fileUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileUri(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("attachmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachmentId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachmentId(null);
                }
            } else if (name.equals("mimeType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mimeType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mimeType(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                } else {
                    // The nested object is consumed from the same reader by the State proxy, which
                    // leaves the reader at the next name of this object.
                    com.zalrelin.messenger.composer.models.realm.State stateObj = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$state(stateObj);
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON keys are
                // ignored.
                reader.skipValue();
            }
        }
        // The key check runs only after the whole object is consumed, so the reader is past the
        // closing brace even when it throws.
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // The returned object is whatever n0 gives back, not the plain instance filled above.
        return realm.n0(obj);
    }

    static com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Bind the row to the thread-local object context while the proxy is constructed
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // Registers realm, row and this class's column info for the constructor to read through
        // realm$injectObjectContext.
        objectContext.g(realm, row, realm.A().e(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy();
        // Pairs with g above; the lookup paths in copyOrUpdate and createOrUpdateUsingJsonObject
        // make the same pair inside try/finally.
        objectContext.a();
        return obj;
    }

    /**
     * Example: an unmanaged attachment with uuid "a1" and update true, where row a1 exists, is
     * wrapped in a proxy for that row, cached, and passed to update; with no such row, canUpdate
     * turns false and copy builds a new row instead.
     */
    public static com.zalrelin.messenger.composer.models.realm.DocumentAttachment copyOrUpdate(Realm realm, DocumentAttachmentColumnInfo columnInfo, com.zalrelin.messenger.composer.models.realm.DocumentAttachment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().f();
                // Realms whose d fields differ cause an exception before anything is written, with
                // the message about other threads.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The cache maps source objects to proxies already made during this import, so an object
        // reached twice, or through a cycle, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zalrelin.messenger.composer.models.realm.DocumentAttachment) cachedRealmObject;
        }

        com.zalrelin.messenger.composer.models.realm.DocumentAttachment realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c1(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
            long pkColumnIndex = columnInfo.uuidColumnIndex;
            // The source's uuid is passed to table.d with the key column; a NO_MATCH result turns
            // canUpdate false and sends the object to copy.
            long rowIndex = table.d(pkColumnIndex, ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$uuid());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy();
                    // Cached before update runs, so a State that leads back to this attachment
                    // finds this proxy instead of recursing into it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update receives the proxy found above; copy receives the original update flag so the
        // State proxy can follow the same rule.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.zalrelin.messenger.composer.models.realm.DocumentAttachment copy(Realm realm, DocumentAttachmentColumnInfo columnInfo, com.zalrelin.messenger.composer.models.realm.DocumentAttachment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this import returns its proxy, so it is never written
        // twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zalrelin.messenger.composer.models.realm.DocumentAttachment) cachedRealmObject;
        }

        com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface realmObjectSource = (com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) newObject;

        // The builder carries the caller's import flags into the row it creates.
        OsObjectBuilder builder = new OsObjectBuilder(realm.c1(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class), flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.uuidColumnIndex, realmObjectSource.realmGet$uuid());
        builder.N0(columnInfo.draftUuidColumnIndex, realmObjectSource.realmGet$draftUuid());
        builder.N0(columnInfo.fileUriColumnIndex, realmObjectSource.realmGet$fileUri());
        builder.N0(columnInfo.titleColumnIndex, realmObjectSource.realmGet$title());
        builder.N0(columnInfo.urlColumnIndex, realmObjectSource.realmGet$url());
        builder.N0(columnInfo.attachmentIdColumnIndex, realmObjectSource.realmGet$attachmentId());
        builder.N0(columnInfo.mimeTypeColumnIndex, realmObjectSource.realmGet$mimeType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.V0();
        com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy proxy = newProxyInstance(realm, row);
        // Keyed by the source object, so any later reference to it in this import resolves to this
        // proxy.
        cache.put(newObject, proxy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.zalrelin.messenger.composer.models.realm.State stateObj = realmObjectSource.realmGet$state();
        // A null State is written as a cleared link on the new row rather than left unset.
        if (stateObj == null) {
            ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) proxy).realmSet$state(null);
        } else {
            // A State already copied in this import is linked directly; otherwise the State
            // proxy's copyOrUpdate copies or updates it with the same update flag, cache and
            // flags.
            com.zalrelin.messenger.composer.models.realm.State cachestate = (com.zalrelin.messenger.composer.models.realm.State) cache.get(stateObj);
            if (cachestate != null) {
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) proxy).realmSet$state(cachestate);
            } else {
                com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo stateColumnInfo = (com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo) realm.A().e(com.zalrelin.messenger.composer.models.realm.State.class);
                com.zalrelin.messenger.composer.models.realm.State stateCopy = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.copyOrUpdate(realm, stateColumnInfo, stateObj, update, cache, flags);
                ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) proxy).realmSet$state(stateCopy);
            }
        }

        return proxy;
    }

    /**
     * Writes one object straight to the native table and returns its row index without building a
     * proxy; null strings are not written, so a new row keeps whatever the table gives it by
     * default.
     */
    public static long insert(Realm realm, com.zalrelin.messenger.composer.models.realm.DocumentAttachment object, Map<RealmModel,Long> cache) {
        // An object already managed in a realm at this path returns its own row index and writes
        // nothing.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
        long tableNativePtr = table.getNativePtr();
        DocumentAttachmentColumnInfo columnInfo = (DocumentAttachmentColumnInfo) realm.A().e(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
        long pkColumnIndex = columnInfo.uuidColumnIndex;
        java.lang.String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null uuid skips the search and goes straight to creating a row with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with this uuid already exists, no row is created; the key is passed to
            // Table.G instead.
            Table.G(primaryKeyValue);
        }
        // The row index is cached before the State is written, so any later reference to this
        // object during the same insert finds the index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, realmGet$draftUuid, false);
        }
        String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$fileUri();
        if (realmGet$fileUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, realmGet$fileUri, false);
        }
        String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, realmGet$attachmentId, false);
        }
        String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, realmGet$mimeType, false);
        }

        com.zalrelin.messenger.composer.models.realm.State state = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$state();
        // A null State leaves the link untouched; a non-null one is inserted first unless the
        // cache already holds its row index, then linked by that index.
        if (state != null) {
            Long cachestate = cache.get(state);
            if (cachestate == null) {
                cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, state, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, cachestate, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer, column info and key column are fetched once and reused
     * for every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
        long tableNativePtr = table.getNativePtr();
        DocumentAttachmentColumnInfo columnInfo = (DocumentAttachmentColumnInfo) realm.A().e(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
        long pkColumnIndex = columnInfo.uuidColumnIndex;
        com.zalrelin.messenger.composer.models.realm.DocumentAttachment object = null;
        while (objects.hasNext()) {
            object = (com.zalrelin.messenger.composer.models.realm.DocumentAttachment) objects.next();
            // Objects already in the cache are skipped entirely, so a repeat in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    // Managed objects of this realm only record their existing row index; their
                    // columns are not rewritten.
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                java.lang.String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, an existing uuid is passed to Table.G and no new
                    // row is made.
                    Table.G(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$draftUuid();
                if (realmGet$draftUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, realmGet$draftUuid, false);
                }
                String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$fileUri();
                if (realmGet$fileUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, realmGet$fileUri, false);
                }
                String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
                }
                String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$attachmentId();
                if (realmGet$attachmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, realmGet$attachmentId, false);
                }
                String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$mimeType();
                if (realmGet$mimeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, realmGet$mimeType, false);
                }

                com.zalrelin.messenger.composer.models.realm.State state = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$state();
                if (state != null) {
                    Long cachestate = cache.get(state);
                    if (cachestate == null) {
                        // The State insert receives the same cache, so a State shared by several
                        // attachments is inserted once and linked from each.
                        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, state, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, cachestate, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same uuid is reused and overwritten, and every column is
     * written: null strings become null and a null State clears the link. Example: for a stored
     * row a1 with title "A", an object with uuid "a1" and title null leaves the row's title null,
     * which insert would never write.
     */
    public static long insertOrUpdate(Realm realm, com.zalrelin.messenger.composer.models.realm.DocumentAttachment object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
        long tableNativePtr = table.getNativePtr();
        DocumentAttachmentColumnInfo columnInfo = (DocumentAttachmentColumnInfo) realm.A().e(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
        long pkColumnIndex = columnInfo.uuidColumnIndex;
        java.lang.String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created; unlike insert, a found row is reused without calling
        // Table.G.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, realmGet$draftUuid, false);
        } else {
            // Storing null explicitly is what lets this path erase a value the row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, false);
        }
        String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$fileUri();
        if (realmGet$fileUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, realmGet$fileUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, false);
        }
        String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
        }
        String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, false);
        }
        String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, realmGet$attachmentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, false);
        }
        String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, realmGet$mimeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, false);
        }

        com.zalrelin.messenger.composer.models.realm.State state = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$state();
        if (state != null) {
            Long cachestate = cache.get(state);
            if (cachestate == null) {
                // The State goes through insertOrUpdate too, so its own row is overwritten rather
                // than only created.
                cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, state, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, cachestate, false);
        } else {
            // Clears any previous link when the object has no State, keeping the row in step with
            // the object.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules and the same cache skip for
     * repeats.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
        long tableNativePtr = table.getNativePtr();
        DocumentAttachmentColumnInfo columnInfo = (DocumentAttachmentColumnInfo) realm.A().e(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
        long pkColumnIndex = columnInfo.uuidColumnIndex;
        com.zalrelin.messenger.composer.models.realm.DocumentAttachment object = null;
        while (objects.hasNext()) {
            object = (com.zalrelin.messenger.composer.models.realm.DocumentAttachment) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects of this realm are recorded by row index and skipped, so their
                // columns are not rewritten even in this overwriting mode.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                java.lang.String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A found row is reused here as well, so the batch never calls Table.G.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$draftUuid();
                if (realmGet$draftUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, realmGet$draftUuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, false);
                }
                String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$fileUri();
                if (realmGet$fileUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, realmGet$fileUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, false);
                }
                String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
                }
                String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, false);
                }
                String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$attachmentId();
                if (realmGet$attachmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, realmGet$attachmentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, false);
                }
                String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$mimeType();
                if (realmGet$mimeType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, realmGet$mimeType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, false);
                }

                com.zalrelin.messenger.composer.models.realm.State state = ((com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) object).realmGet$state();
                if (state != null) {
                    Long cachestate = cache.get(state);
                    if (cachestate == null) {
                        // Shares the batch cache, so a State linked from several elements is
                        // written once and each later element reuses its row index.
                        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, state, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, cachestate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged DocumentAttachment, following the State link
     * one level deeper, and returns null past maxDepth or for a null input.
     */
    public static com.zalrelin.messenger.composer.models.realm.DocumentAttachment createDetachedCopy(com.zalrelin.messenger.composer.models.realm.DocumentAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the strings are copied and state ends up null, since the State
        // call sees depth 1, which is greater than 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the depth at which each source was copied, so shared or cyclic
        // references map to a single unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zalrelin.messenger.composer.models.realm.DocumentAttachment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zalrelin.messenger.composer.models.realm.DocumentAttachment();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. A shallower visit
            // refills the same instance and stores the smaller depth, so the link can go further:
            // first met at depth 2 with maxDepth 2, state stays null; met again at depth 1, it is
            // refilled and state is copied at depth 2.
            if (currentDepth >= cachedObject.a) {
                return (com.zalrelin.messenger.composer.models.realm.DocumentAttachment) cachedObject.b;
            }
            unmanagedObject = (com.zalrelin.messenger.composer.models.realm.DocumentAttachment) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) unmanagedObject;
        com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface realmSource = (com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) realmObject;
        // The cast requires realmObject to be a managed proxy; an unmanaged input would fail here.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();

        // Deep copy of uuid
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());

        // Deep copy of draftUuid
        unmanagedCopy.realmSet$draftUuid(realmSource.realmGet$draftUuid());

        // Deep copy of fileUri
        unmanagedCopy.realmSet$fileUri(realmSource.realmGet$fileUri());

        // Deep copy of title
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of url
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());

        // Deep copy of attachmentId
        unmanagedCopy.realmSet$attachmentId(realmSource.realmGet$attachmentId());

        // Deep copy of mimeType
        unmanagedCopy.realmSet$mimeType(realmSource.realmGet$mimeType());

        // Deep copy of state
        unmanagedCopy.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createDetachedCopy(realmSource.realmGet$state(), currentDepth + 1, maxDepth, cache));

        // The same instance is returned on every visit, so references elsewhere in the copied
        // graph stay shared.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, nulls
     * included, in one builder pass, and returns realmObject itself.
     */
    static com.zalrelin.messenger.composer.models.realm.DocumentAttachment update(Realm realm, DocumentAttachmentColumnInfo columnInfo, com.zalrelin.messenger.composer.models.realm.DocumentAttachment realmObject, com.zalrelin.messenger.composer.models.realm.DocumentAttachment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface realmObjectSource = (com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxyInterface) newObject;
        Table table = realm.c1(com.zalrelin.messenger.composer.models.realm.DocumentAttachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uuid is passed too, with the same value that copyOrUpdate used to find this row.
        builder.N0(columnInfo.uuidColumnIndex, realmObjectSource.realmGet$uuid());
        builder.N0(columnInfo.draftUuidColumnIndex, realmObjectSource.realmGet$draftUuid());
        builder.N0(columnInfo.fileUriColumnIndex, realmObjectSource.realmGet$fileUri());
        builder.N0(columnInfo.titleColumnIndex, realmObjectSource.realmGet$title());
        builder.N0(columnInfo.urlColumnIndex, realmObjectSource.realmGet$url());
        builder.N0(columnInfo.attachmentIdColumnIndex, realmObjectSource.realmGet$attachmentId());
        builder.N0(columnInfo.mimeTypeColumnIndex, realmObjectSource.realmGet$mimeType());

        com.zalrelin.messenger.composer.models.realm.State stateObj = realmObjectSource.realmGet$state();
        // A null State clears the link with I0; otherwise the cached copy or a fresh copyOrUpdate
        // result is linked with J0.
        if (stateObj == null) {
            builder.I0(columnInfo.stateColumnIndex);
        } else {
            com.zalrelin.messenger.composer.models.realm.State cachestate = (com.zalrelin.messenger.composer.models.realm.State) cache.get(stateObj);
            if (cachestate != null) {
                builder.J0(columnInfo.stateColumnIndex, cachestate);
            } else {
                // Passes true for update whatever the caller's flag, because this method only runs
                // on the update path.
                builder.J0(columnInfo.stateColumnIndex, com_zalrelin_messenger_composer_models_realm_StateRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo) realm.A().e(com.zalrelin.messenger.composer.models.realm.State.class), stateObj, true, cache, flags));
            }
        }

        // Runs once, after every field and the link have been given to the builder.
        builder.W0();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported with fixed text before any getter reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: DocumentAttachment = proxy[{uuid:a1},{draftUuid:null},...,{state:State}]
        // when a State is linked.
        StringBuilder stringBuilder = new StringBuilder("DocumentAttachment = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{draftUuid:");
        stringBuilder.append(realmGet$draftUuid() != null ? realmGet$draftUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileUri:");
        stringBuilder.append(realmGet$fileUri() != null ? realmGet$fileUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachmentId:");
        stringBuilder.append(realmGet$attachmentId() != null ? realmGet$attachmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mimeType:");
        stringBuilder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        // Prints only the word State, not the linked object's contents, so the output never
        // recurses into it.
        stringBuilder.append(realmGet$state() != null ? "State" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state that other proxies read in copyOrUpdate, insert and setters to get
        // this object's realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses realm path, table name and row index, all of which equals also compares, so equal
        // proxies always get equal hashes even as field values change.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        // Standard 31-multiplier fold; the row index's high and low 32 bits are XORed first, so
        // index 5 contributes 5 and index 2^32 contributes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, so a proxy of another model never equals this one even
        // for the same row index.
        if (getClass() != o.getClass()) return false;

        com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy aDocumentAttachment = (com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aDocumentAttachment.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Beyond the path, both realms must agree on K() and on the version ID read from their n
        // field.
        if (realm.K() != otherRealm.K()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aDocumentAttachment.proxyState.g().g().o();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Finally the row index; two different Java proxies for the same row in matching realms
        // compare equal.
        if (proxyState.g().V() != aDocumentAttachment.proxyState.g().V()) return false;

        return true;
    }

}
