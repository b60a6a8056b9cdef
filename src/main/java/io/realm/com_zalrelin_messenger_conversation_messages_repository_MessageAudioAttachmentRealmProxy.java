/*
 * Maps the MessageAudioAttachment model onto a Realm table with seven columns: a string key
 * attachmentId, three nullable strings (title, url, mimeType), a non-null float durationSeconds,
 * and links to one AITranscription row and one CallRecordingMetadata row. Each proxy instance
 * reads and writes its bound row through proxyState and the indices in
 * MessageAudioAttachmentColumnInfo, both taken from the BaseRealm.x context in
 * realm$injectObjectContext. Static entry points bring data in from org.json objects, Android
 * JsonReader streams, unmanaged objects (copyOrUpdate, copy, update) and bulk writes (insert,
 * insertOrUpdate), while createDetachedCopy turns rows back into plain objects. Link targets are
 * always handed to the matching proxy class's method of the same kind, and the copy and insert
 * paths pass one cache map through those nested calls so a source object reached twice is written
 * once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.conversation.messages.repository.AITranscription;
import com.zalrelin.messenger.conversation.messages.repository.CallRecordingMetadata;
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of MessageAudioAttachment whose accessors work on a bound table row instead of plain
 * fields; the static methods are the schema, import and export helpers for that table and are
 * called with a Realm that is passed in, not with an instance.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy extends com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface {

    /**
     * Holds one column index for each of the seven properties, each looked up by name in the
     * MessageAudioAttachment entry of the given OsSchemaInfo. The 7 passed to super matches the
     * seven lookups below, so a new property needs a new field, a new lookup, a higher count and a
     * new line in b.
     */
    static final class MessageAudioAttachmentColumnInfo extends ColumnInfo {
        /**
         * Every getter, setter, copy and native insert call below reads these indices, so each
         * must name the same property as the matching entry in createExpectedObjectSchemaInfo.
         */
        long attachmentIdIndex;
        long titleIndex;
        long urlIndex;
        long durationSecondsIndex;
        long mimeTypeIndex;
        long transcriptionIndex;
        long callRecordingMetadataIndex;

        MessageAudioAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MessageAudioAttachment");
            this.attachmentIdIndex = a("attachmentId", "attachmentId", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.urlIndex = a("url", "url", objectSchemaInfo);
            this.durationSecondsIndex = a("durationSeconds", "durationSeconds", objectSchemaInfo);
            this.mimeTypeIndex = a("mimeType", "mimeType", objectSchemaInfo);
            this.transcriptionIndex = a("transcription", "transcription", objectSchemaInfo);
            this.callRecordingMetadataIndex = a("callRecordingMetadata", "callRecordingMetadata", objectSchemaInfo);
        }

        /**
         * Copies each of the seven indices from src to dest field by field; a property added to
         * the class but left out here would keep its old index in dest.
         */
        @Override
        protected final void b(ColumnInfo other, ColumnInfo dest) {
            final MessageAudioAttachmentColumnInfo src = (MessageAudioAttachmentColumnInfo) other;
            final MessageAudioAttachmentColumnInfo dst = (MessageAudioAttachmentColumnInfo) dest;
            dst.attachmentIdIndex = src.attachmentIdIndex;
            dst.titleIndex = src.titleIndex;
            dst.urlIndex = src.urlIndex;
            dst.durationSecondsIndex = src.durationSecondsIndex;
            dst.mimeTypeIndex = src.mimeTypeIndex;
            dst.transcriptionIndex = src.transcriptionIndex;
            dst.callRecordingMetadataIndex = src.callRecordingMetadataIndex;
        }
    }

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it together
     * with proxyState.
     */
    private MessageAudioAttachmentColumnInfo columnInfo;
    /**
     * Row binding for this proxy; realm$injectObjectContext only fills it while it is still null.
     */
    private ProxyState<com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment> proxyState;

    com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy() {
        proxyState.p();
    }

    /**
     * Sets up the proxy once: the early return means a second call never replaces the state that
     * is already there. The values come from the BaseRealm.x context, which is why
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill that context right
     * before they call the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        // The context's column info is cast to this class's own type, so a context prepared for
        // another model fails here with ClassCastException.
        this.columnInfo = (MessageAudioAttachmentColumnInfo) context.c();
        this.proxyState = new ProxyState<com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment>(this);
        // The four values copied from the context all go into the new ProxyState before any getter
        // or setter can use it.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public String realmGet$attachmentId() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.attachmentIdIndex);
    }

    /**
     * Only the proxyState.i() branch returns without effect; every other call ends in
     * RealmException, so once a row exists its attachmentId cannot be changed through this setter.
     */
    @Override
    public void realmSet$attachmentId(String value) {
        if (proxyState.i()) {
            // Don't change primary key
            return;
        }
        proxyState.f().f();
        throw new RealmException("Primary key field 'attachmentId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$title() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.titleIndex);
    }

    /**
     * The string setters share one shape with two write paths: when proxyState.i() is true the
     * write goes through the row's table with the row index and a trailing true, and nothing is
     * written when proxyState.d() is false; otherwise proxyState.f().f() runs first and the row is
     * written directly.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null title picks the separate null-writing call on both paths, because the schema
            // declares this STRING column as nullable.
            if (value == null) {
                row.g().D(columnInfo.titleIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.titleIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        // Same null split as above, on the direct path: null goes to q and any other value to c.
        if (value == null) {
            proxyState.g().q(columnInfo.titleIndex);
        } else {
            proxyState.g().c(columnInfo.titleIndex, value);
        }
    }

    @Override
    public String realmGet$url() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.urlIndex);
    }

    /**
     * Same two-path shape as realmSet$title, with urlIndex as the target column.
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
        } else {
            proxyState.g().c(columnInfo.urlIndex, value);
        }
    }

    @Override
    public float realmGet$durationSeconds() {
        proxyState.f().f();
        return proxyState.g().v(columnInfo.durationSecondsIndex);
    }

    /**
     * There is no null branch, because a primitive float can't be null; the JSON importers reject
     * a null durationSeconds before they ever reach this setter.
     */
    @Override
    public void realmSet$durationSeconds(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().A(columnInfo.durationSecondsIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().f(columnInfo.durationSecondsIndex, value);
    }

    @Override
    public String realmGet$mimeType() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.mimeTypeIndex);
    }

    /**
     * Same two-path shape as realmSet$title, with mimeTypeIndex as the target column.
     */
    @Override
    public void realmSet$mimeType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.mimeTypeIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.mimeTypeIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.mimeTypeIndex);
        } else {
            proxyState.g().c(columnInfo.mimeTypeIndex, value);
        }
    }

    @Override
    public AITranscription realmGet$transcription() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.transcriptionIndex)) {
            return null;
        }
        return proxyState.f().p(AITranscription.class, proxyState.g().u(columnInfo.transcriptionIndex), false, Collections.<String> emptyList());
    }

    /**
     * Link setters follow the same two paths as the string setters, with two extra steps on the
     * proxyState.i() path: a field named in proxyState.e() is skipped, and an unmanaged value is
     * replaced before linking.
     */
    @Override
    public void realmSet$transcription(AITranscription value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // The check is by property name, and it is the same name that
            // createOrUpdateUsingJsonObject adds to excludeFields when the JSON carries a
            // transcription key.
            if (proxyState.e().contains("transcription")) {
                return;
            }

            // An unmanaged value has no row of its own, so it is passed through realm.n0 first,
            // and the row index of the object that comes back is what gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.n0(value);
            }

            Row row = proxyState.g();
            // null clears the link with L instead of writing a row index.
            if (value == null) {
                row.L(columnInfo.transcriptionIndex);
            } else {
                proxyState.c(value);
                // The stored link value is the target's row index, taken from the target proxy's
                // own state, so the target must already be a proxy bound to a row at this point.
                row.g().B(columnInfo.transcriptionIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
            return;
        }
        proxyState.f().f();
        // On the direct path the value is not converted, so the cast to RealmObjectProxy two lines
        // down needs an object that is already a proxy.
        if (value == null) {
            proxyState.g().L(columnInfo.transcriptionIndex);
        } else {
            proxyState.c(value);
            proxyState.g().j(columnInfo.transcriptionIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
        }
    }

    @Override
    public CallRecordingMetadata realmGet$callRecordingMetadata() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.callRecordingMetadataIndex)) {
            return null;
        }
        return proxyState.f().p(CallRecordingMetadata.class, proxyState.g().u(columnInfo.callRecordingMetadataIndex), false, Collections.<String> emptyList());
    }

    /**
     * Same shape as realmSet$transcription, except that an unmanaged value goes through realm.m0
     * instead of realm.n0.
     */
    @Override
    public void realmSet$callRecordingMetadata(CallRecordingMetadata value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("callRecordingMetadata")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.m0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.callRecordingMetadataIndex);
            } else {
                proxyState.c(value);
                row.g().B(columnInfo.callRecordingMetadataIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().L(columnInfo.callRecordingMetadataIndex);
        } else {
            proxyState.c(value);
            proxyState.g().j(columnInfo.callRecordingMetadataIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
        }
    }

    /**
     * Other code reaches this object's realm and row through this accessor; copyOrUpdate and
     * insert use it to tell whether an object already belongs to the target realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they are of the same class, belong to realms with the same
     * path, the same K() result and the same version ID, and point to the same table name and the
     * same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The exact getClass check above makes this cast safe from ClassCastException; subclasses
        // or plain MessageAudioAttachment objects never reach it.
        com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy a = (com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = a.proxyState.f();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        // Two null paths count as equal, while a null and a non-null path do not; the table name
        // check below uses the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) {
            return false;
        }
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().g().o();
        String otherTableName = a.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the cheaper realm and table checks have ruled out
        // matches in other realms or tables.
        if (proxyState.g().V() != a.proxyState.g().V()) return false;

        return true;
    }

    /**
     * Combines the realm path, the table name and the row index, which are three of the values
     * equals compares, so proxies that are equal always get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        // Uses the usual 17 and 31 scheme: each step multiplies the running result by 31 and adds
        // the next part, and a null string adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half. For
        // example, rowIndex 2^32 + 7 gives (2^32 + 7) ^ 1 = 2^32 + 6, and the int cast keeps 6.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Passed as the first argument to the schema builder and to each property definition below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the seven properties in the same order as the column-info lookups. attachmentId is
     * the only column with the first flag set, and the file treats it as the primary key.
     * durationSeconds is the only column with the last flag set, and it is the one value the JSON
     * importers refuse as null. The two OBJECT properties name their target classes,
     * AITranscription and CallRecordingMetadata.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "MessageAudioAttachment", false, 7, 0);
        builder.b(NO_ALIAS, "attachmentId", RealmFieldType.STRING, true, false, false);
        builder.b(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "url", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "durationSeconds", RealmFieldType.FLOAT, false, false, true);
        builder.b(NO_ALIAS, "mimeType", RealmFieldType.STRING, false, false, false);
        builder.a(NO_ALIAS, "transcription", RealmFieldType.OBJECT, "AITranscription");
        builder.a(NO_ALIAS, "callRecordingMetadata", RealmFieldType.OBJECT, "CallRecordingMetadata");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MessageAudioAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageAudioAttachmentColumnInfo(schemaInfo);
    }

    /**
     * Table-facing name of the model, the same string used for the schema entry and for the
     * column-info lookup.
     */
    public static String getSimpleClassName() {
        return "MessageAudioAttachment";
    }

    /**
     * Writes one JSON object into the table and returns the proxy. With update true, the row whose
     * key matches attachmentId is reused; otherwise a new row is created by realm.G0. After that,
     * only keys that appear in the JSON are applied, so a missing key leaves the column as it is,
     * while an explicit null clears it. For example, {"attachmentId":"a1","title":null} with
     * update false makes row "a1" with a null title.
     */
    public static com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity two because only the two link properties can ever be added to this list.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy obj = null;
        // org.json's isNull is also true when the key is missing, so update with no attachmentId
        // in the JSON searches for a row whose key is null.
        if (update) {
            Table table = realm.c1(MessageAudioAttachment.class);
            long pkColumnIndex = ((MessageAudioAttachmentColumnInfo) realm.A().e(MessageAudioAttachment.class)).attachmentIdIndex;
            long rowIndex = -1L;
            if (json.isNull("attachmentId")) {
                // A null key is looked up with c, and a string key with d; both report -1 when no
                // row matches.
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("attachmentId"));
            }
            // A found row is bound by filling the BaseRealm.x context before the constructor runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                // The finally makes sure a() is called on the context even if binding or
                // construction throws.
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(MessageAudioAttachment.class), false, Collections.<String> emptyList());
                    obj = new com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched, and a new row must be created.
        if (obj == null) {
            // Link keys present in the JSON go into excludeFields, the list that realm.G0 receives
            // alongside the new row's key.
            if (json.has("transcription")) {
                excludeFields.add("transcription");
            }
            if (json.has("callRecordingMetadata")) {
                excludeFields.add("callRecordingMetadata");
            }
            // Creating a row needs the key. A missing key throws IllegalArgumentException, while
            // an explicit null key is accepted and passed on as null.
            if (json.has("attachmentId")) {
                if (json.isNull("attachmentId")) {
                    obj = (com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy) realm.G0(MessageAudioAttachment.class, null, true, excludeFields);
                } else {
                    obj = (com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy) realm.G0(MessageAudioAttachment.class, json.getString("attachmentId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'attachmentId'.");
            }
        }
        // Each scalar block runs only when its key is present: JSON null writes null, and any
        // other value is read with getString.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        // durationSeconds can't hold null, so an explicit null throws IllegalArgumentException; by
        // then, title and url may already have been written.
        if (json.has("durationSeconds")) {
            // A non-null value is read as a double and narrowed to float, so precision beyond
            // float is lost; 0.1 is stored as the nearest float.
            if (json.isNull("durationSeconds")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'durationSeconds' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$durationSeconds((float) json.getDouble("durationSeconds"));
            }
        }
        if (json.has("mimeType")) {
            if (json.isNull("mimeType")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$mimeType(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$mimeType((String) json.getString("mimeType"));
            }
        }
        // A nested transcription object is written by the AITranscription proxy with the same
        // update flag and then linked, so with update true an existing transcription row can be
        // reused.
        if (json.has("transcription")) {
            if (json.isNull("transcription")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$transcription(null);
            } else {
                AITranscription transcriptionObj = com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("transcription"), update);
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$transcription(transcriptionObj);
            }
        }
        // Same handling as transcription, carried out by the CallRecordingMetadata proxy.
        if (json.has("callRecordingMetadata")) {
            if (json.isNull("callRecordingMetadata")) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$callRecordingMetadata(null);
            } else {
                CallRecordingMetadata callRecordingMetadataObj = com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("callRecordingMetadata"), update);
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj).realmSet$callRecordingMetadata(callRecordingMetadataObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged MessageAudioAttachment, and only
     * at the end passes it to realm.n0, whose result is returned. Properties may come in any
     * order, and names this class does not know are skipped.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment obj = new com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment();
        final com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface objProxy = (com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        // Consumes name/value pairs until the closing brace; each branch must consume exactly one
        // value, or the next nextName call would read the wrong token.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The key counts as present even when its value is JSON null; the flag is only about
            // whether the name appeared.
            if (name.equals("attachmentId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachmentId((String) reader.nextString());
                } else {
                    // skipValue consumes the null token before the setter runs, which keeps the
                    // reader in step with the object.
                    reader.skipValue();
                    objProxy.realmSet$attachmentId(null);
                }
                jsonHasPrimaryKey = true;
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
            } else if (name.equals("durationSeconds")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$durationSeconds((float) reader.nextDouble());
                } else {
                    // The null token is consumed first, so the IllegalArgumentException leaves the
                    // reader just past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'durationSeconds' to null.");
                }
            } else if (name.equals("mimeType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mimeType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mimeType(null);
                }
            } else if (name.equals("transcription")) {
                // A nested object is read by the AITranscription proxy from this same reader,
                // which consumes the whole nested object before the loop goes on.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transcription(null);
                } else {
                    AITranscription transcriptionObj = com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$transcription(transcriptionObj);
                }
            } else if (name.equals("callRecordingMetadata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$callRecordingMetadata(null);
                } else {
                    CallRecordingMetadata callRecordingMetadataObj = com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$callRecordingMetadata(callRecordingMetadataObj);
                }
            } else {
                // Unknown names have their values skipped, including nested objects and arrays, so
                // extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after endObject, so a missing key is only reported once the whole
        // object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'attachmentId'.");
        }
        return realm.n0(obj);
    }

    /**
     * Binds a new proxy to an existing row: the BaseRealm.x context is filled with the realm, the
     * row and this model's column info from otherRealm, the proxy is built, and then a() is called
     * on the context. Unlike the other callers, there is no finally, so a throwing constructor
     * would skip a().
     */
    static com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(otherRealm, row, otherRealm.A().e(MessageAudioAttachment.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy obj = new com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a proxy for object in realm. A live proxy from another realm instance on the same
     * thread that has the same path is returned as it is, a cached mapping is reused, and
     * otherwise update decides between writing over the row with the same key and making a new
     * row.
     */
    public static com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment copyOrUpdate(Realm realm, MessageAudioAttachmentColumnInfo columnInfo, com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block even if they are proxies, so they are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
            if (otherRealm != null) {
                // Realm instances whose d differs are rejected with IllegalArgumentException, and
                // the message ties this to objects from other threads.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already stored in this realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The cache maps source objects to the proxies already made in this call, so an object
        // reached twice through links gets the same row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment) cachedRealmObject;
        } else {
            com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment realmObject = null;
            // canUpdate starts as update and drops to false when no row has the key, which sends
            // the object to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c1(MessageAudioAttachment.class);
                long pkColumnIndex = columnInfo.attachmentIdIndex;
                long rowIndex = -1L;
                String value = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$attachmentId();
                if (value == null) {
                    rowIndex = table.c(pkColumnIndex);
                } else {
                    rowIndex = table.d(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy();
                        // The proxy for the existing row is cached before update runs, so links
                        // that lead back to this object find it in the cache instead of looping.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // For example, with update true and a key "a1" that already exists, update overwrites
            // that row; with update false, copy makes a new row even if "a1" exists.
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Makes a new row from newObject's values and returns its proxy. The five scalar columns are
     * set through an OsObjectBuilder before the row exists, and the two links are set afterward
     * through the managed setters.
     */
    public static com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment copy(Realm realm, MessageAudioAttachmentColumnInfo columnInfo, com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached proxy here keeps an object from being copied twice when
        // copyOrUpdate is bypassed or reached again through a cycle.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment) cachedRealmObject;
        }

        Table table = realm.c1(MessageAudioAttachment.class);
        // The caller's ImportFlag set goes into the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written in the same builder as the other scalars, so the row is made with its
        // key already set.
        builder.N0(columnInfo.attachmentIdIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$attachmentId());
        builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$title());
        builder.N0(columnInfo.urlIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$url());
        builder.A0(columnInfo.durationSecondsIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$durationSeconds());
        builder.N0(columnInfo.mimeTypeIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$mimeType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
        cache.put(newObject, realmObjectCopy);

        // A null link on the source clears the link on the copy, and the managed setter is what
        // does the clearing.
        AITranscription transcriptionObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$transcription();
        if (transcriptionObj == null) {
            ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) realmObjectCopy).realmSet$transcription(null);
        } else {
            // A target already copied in this call is reused, so two attachments that share one
            // transcription object end up linking to one row.
            AITranscription cachetranscription = (AITranscription) cache.get(transcriptionObj);
            if (cachetranscription != null) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) realmObjectCopy).realmSet$transcription(cachetranscription);
            } else {
                // Otherwise the target is copied or updated by its own proxy class with the same
                // update flag, cache and flags, and the returned proxy is linked.
                io.realm.AITranscriptionColumnInfo transcriptionColumnInfo = (io.realm.AITranscriptionColumnInfo) realm.A().e(AITranscription.class);
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) realmObjectCopy).realmSet$transcription(com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy.copyOrUpdate(realm, transcriptionColumnInfo, transcriptionObj, update, cache, flags));
            }
        }

        // Same three cases as transcription, with the CallRecordingMetadata proxy doing the nested
        // work.
        CallRecordingMetadata callRecordingMetadataObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$callRecordingMetadata();
        if (callRecordingMetadataObj == null) {
            ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) realmObjectCopy).realmSet$callRecordingMetadata(null);
        } else {
            CallRecordingMetadata cachecallRecordingMetadata = (CallRecordingMetadata) cache.get(callRecordingMetadataObj);
            if (cachecallRecordingMetadata != null) {
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) realmObjectCopy).realmSet$callRecordingMetadata(cachecallRecordingMetadata);
            } else {
                com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.CallRecordingMetadataColumnInfo callRecordingMetadataColumnInfo = (com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.CallRecordingMetadataColumnInfo) realm.A().e(CallRecordingMetadata.class);
                ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) realmObjectCopy).realmSet$callRecordingMetadata(com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.copyOrUpdate(realm, callRecordingMetadataColumnInfo, callRecordingMetadataObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls, without building a proxy,
     * and returns its row index. A non-frozen proxy already in this realm's path gives back its
     * own row index and nothing is written.
     */
    public static long insert(Realm realm, com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
            }
        }
        // The table pointer and the column info are looked up once and reused for every native
        // write below.
        Table table = realm.c1(MessageAudioAttachment.class);
        long tableNativePtr = table.getNativePtr();
        MessageAudioAttachmentColumnInfo columnInfo = (MessageAudioAttachmentColumnInfo) realm.A().e(MessageAudioAttachment.class);
        long pkColumnIndex = columnInfo.attachmentIdIndex;
        long rowIndex = -1L;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        // A null key is searched with nativeFindFirstNull and a string key with
        // nativeFindFirstString; -1 means no row has that key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key gets a new row made with it. Otherwise Table.G is called with the key;
        // insertOrUpdate has no such call and simply reuses the found row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // The object is placed in the cache before its links are followed, so a later lookup of
        // the same object in this shared cache returns this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$title();
        // A null string is not written at all, so the column keeps whatever the row had, which for
        // a new row is its starting value.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$url = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        // durationSeconds is always written, since a primitive float is never null.
        Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecondsIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$durationSeconds(), false);
        String realmGet$mimeType = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
        }

        // A link is written only when the target is non-null; the target's row index comes from
        // the cache or from inserting it through its own proxy, which also records it in the same
        // cache.
        AITranscription transcriptionObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$transcription();
        if (transcriptionObj != null) {
            Long cacheTranscription = cache.get(transcriptionObj);
            if (cacheTranscription == null) {
                cacheTranscription = com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy.insert(realm, transcriptionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.transcriptionIndex, rowIndex, cacheTranscription, false);
        }

        // Same steps as transcription, with the CallRecordingMetadata proxy doing the insert.
        CallRecordingMetadata callRecordingMetadataObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$callRecordingMetadata();
        if (callRecordingMetadataObj != null) {
            Long cacheCallRecordingMetadata = cache.get(callRecordingMetadataObj);
            if (cacheCallRecordingMetadata == null) {
                cacheCallRecordingMetadata = com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.insert(realm, callRecordingMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.callRecordingMetadataIndex, rowIndex, cacheCallRecordingMetadata, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert: the table, pointer, column info and key index are fetched once, and
     * each object then gets the single-insert steps. Nothing is returned, because callers read the
     * row indices from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(MessageAudioAttachment.class);
        long tableNativePtr = table.getNativePtr();
        MessageAudioAttachmentColumnInfo columnInfo = (MessageAudioAttachmentColumnInfo) realm.A().e(MessageAudioAttachment.class);
        long pkColumnIndex = columnInfo.attachmentIdIndex;
        com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment object = null;
        while (objects.hasNext()) {
            object = (com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator, or an
            // object already inserted as someone's link, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy already in this realm is not rewritten; its row index is only recorded, so
            // later links to it resolve through the cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                    continue;
                }
            }
            // From here on each object goes through the same key lookup, row creation,
            // null-skipping writes and link handling as the single-object insert.
            long rowIndex = -1L;
            String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$attachmentId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.G(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$url = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecondsIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$durationSeconds(), false);
            String realmGet$mimeType = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$mimeType();
            if (realmGet$mimeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
            }

            AITranscription transcriptionObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$transcription();
            if (transcriptionObj != null) {
                Long cacheTranscription = cache.get(transcriptionObj);
                if (cacheTranscription == null) {
                    cacheTranscription = com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy.insert(realm, transcriptionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.transcriptionIndex, rowIndex, cacheTranscription, false);
            }

            CallRecordingMetadata callRecordingMetadataObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$callRecordingMetadata();
            if (callRecordingMetadataObj != null) {
                Long cacheCallRecordingMetadata = cache.get(callRecordingMetadataObj);
                if (cacheCallRecordingMetadata == null) {
                    cacheCallRecordingMetadata = com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.insert(realm, callRecordingMetadataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.callRecordingMetadataIndex, rowIndex, cacheCallRecordingMetadata, false);
            }
        }
    }

    /**
     * Same shape as insert, with three differences: a row that is found is reused without any
     * other call, a null string or link clears the column instead of leaving it alone, and link
     * targets go through insertOrUpdate. For example, when an object with title null meets a
     * stored row titled "Intro", the title becomes null.
     */
    public static long insertOrUpdate(Realm realm, com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(MessageAudioAttachment.class);
        long tableNativePtr = table.getNativePtr();
        MessageAudioAttachmentColumnInfo columnInfo = (MessageAudioAttachmentColumnInfo) realm.A().e(MessageAudioAttachment.class);
        long pkColumnIndex = columnInfo.attachmentIdIndex;
        long rowIndex = -1L;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one is overwritten field by field below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Writing null explicitly means stale values from the row that was found can't survive
            // an update.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$url = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecondsIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$durationSeconds(), false);
        String realmGet$mimeType = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$mimeType();
        if (realmGet$mimeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
        }

        AITranscription transcriptionObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$transcription();
        if (transcriptionObj != null) {
            Long cacheTranscription = cache.get(transcriptionObj);
            if (cacheTranscription == null) {
                // Nested targets not yet in the cache are written with insertOrUpdate, so their
                // existing rows are overwritten too.
                cacheTranscription = com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy.insertOrUpdate(realm, transcriptionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.transcriptionIndex, rowIndex, cacheTranscription, false);
        } else {
            // A null source link removes the existing link instead of leaving the old target in
            // place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.transcriptionIndex, rowIndex);
        }

        CallRecordingMetadata callRecordingMetadataObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$callRecordingMetadata();
        if (callRecordingMetadataObj != null) {
            Long cacheCallRecordingMetadata = cache.get(callRecordingMetadataObj);
            if (cacheCallRecordingMetadata == null) {
                cacheCallRecordingMetadata = com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.insertOrUpdate(realm, callRecordingMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.callRecordingMetadataIndex, rowIndex, cacheCallRecordingMetadata, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.callRecordingMetadataIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate, with the same cache skip and same-realm shortcut as the bulk
     * insert and the overwrite rules of the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(MessageAudioAttachment.class);
        long tableNativePtr = table.getNativePtr();
        MessageAudioAttachmentColumnInfo columnInfo = (MessageAudioAttachmentColumnInfo) realm.A().e(MessageAudioAttachment.class);
        long pkColumnIndex = columnInfo.attachmentIdIndex;
        com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment object = null;
        while (objects.hasNext()) {
            object = (com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                    continue;
                }
            }
            long rowIndex = -1L;
            String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$attachmentId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$title = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$url = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecondsIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$durationSeconds(), false);
            String realmGet$mimeType = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$mimeType();
            if (realmGet$mimeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
            }

            AITranscription transcriptionObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$transcription();
            if (transcriptionObj != null) {
                Long cacheTranscription = cache.get(transcriptionObj);
                if (cacheTranscription == null) {
                    cacheTranscription = com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy.insertOrUpdate(realm, transcriptionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.transcriptionIndex, rowIndex, cacheTranscription, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.transcriptionIndex, rowIndex);
            }

            CallRecordingMetadata callRecordingMetadataObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) object).realmGet$callRecordingMetadata();
            if (callRecordingMetadataObj != null) {
                Long cacheCallRecordingMetadata = cache.get(callRecordingMetadataObj);
                if (cacheCallRecordingMetadata == null) {
                    cacheCallRecordingMetadata = com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.insertOrUpdate(realm, callRecordingMetadataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.callRecordingMetadataIndex, rowIndex, cacheCallRecordingMetadata, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.callRecordingMetadataIndex, rowIndex);
            }
        }
    }

    /**
     * Turns a managed object into a plain MessageAudioAttachment, following links down to
     * maxDepth. The cache maps each source to its copy and the shallowest depth it was copied at,
     * which is what lets shared and cyclic links resolve to one copy. With maxDepth 1, the root at
     * depth 0 gets its scalars, its transcription is copied at depth 1, and links below that come
     * back null.
     */
    public static com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment createDetachedCopy(com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or with no source, null is returned, and that null becomes the parent's
        // link value.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment unmanagedObject;
        // A first visit makes a new copy and caches it before any field is filled, so a cycle back
        // to this source returns the copy still being filled instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same depth or shallower is already at least as deep as this visit
            // could make it, so it is returned unchanged.
            if (currentDepth >= cachedObject.a) {
                return (com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment) cachedObject.b;
            }
            // A copy first reached at a greater depth is reused and filled again from this
            // shallower depth, so links that were cut off before are now followed further. For
            // example, a copy made at depth 2 and reached again at depth 1 gets one more level of
            // links.
            unmanagedObject = (com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) unmanagedObject;
        com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface realmSource = (com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) realmObject;
        // Scalars are copied through the setters of the unmanaged instance, which include the key;
        // the RealmException in the proxy's attachmentId setter belongs to this proxy class, not
        // to the plain copy.
        unmanagedCopy.realmSet$attachmentId(realmSource.realmGet$attachmentId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$durationSeconds(realmSource.realmGet$durationSeconds());
        unmanagedCopy.realmSet$mimeType(realmSource.realmGet$mimeType());

        // Deep copy of transcription
        unmanagedCopy.realmSet$transcription(com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy.createDetachedCopy(realmSource.realmGet$transcription(), currentDepth + 1, maxDepth, cache));
        // Deep copy of callRecordingMetadata
        unmanagedCopy.realmSet$callRecordingMetadata(com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.createDetachedCopy(realmSource.realmGet$callRecordingMetadata(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with all of newObject's values and returns
     * realmObject. Every column is written, including the key, and a null link is passed to I0
     * rather than left alone, so nothing from the old row is kept.
     */
    static com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment update(Realm realm, MessageAudioAttachmentColumnInfo columnInfo, com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment realmObject, com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(MessageAudioAttachment.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written with the same value that was used to find the row, so it does not
        // change.
        builder.N0(columnInfo.attachmentIdIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$attachmentId());
        builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$title());
        builder.N0(columnInfo.urlIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$url());
        builder.A0(columnInfo.durationSecondsIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$durationSeconds());
        builder.N0(columnInfo.mimeTypeIndex, ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$mimeType());

        AITranscription transcriptionObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$transcription();
        if (transcriptionObj == null) {
            builder.I0(columnInfo.transcriptionIndex);
        } else {
            // A target already handled in this call is linked as its cached proxy, so it is not
            // copied again.
            AITranscription cachetranscription = (AITranscription) cache.get(transcriptionObj);
            if (cachetranscription != null) {
                builder.J0(columnInfo.transcriptionIndex, cachetranscription);
            } else {
                io.realm.AITranscriptionColumnInfo transcriptionColumnInfo = (io.realm.AITranscriptionColumnInfo) realm.A().e(AITranscription.class);
                // Nested targets always go through copyOrUpdate with update true here, while copy
                // passes on the caller's update flag.
                builder.J0(columnInfo.transcriptionIndex, com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy.copyOrUpdate(realm, transcriptionColumnInfo, transcriptionObj, true, cache, flags));
            }
        }

        CallRecordingMetadata callRecordingMetadataObj = ((com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxyInterface) newObject).realmGet$callRecordingMetadata();
        if (callRecordingMetadataObj == null) {
            builder.I0(columnInfo.callRecordingMetadataIndex);
        } else {
            CallRecordingMetadata cachecallRecordingMetadata = (CallRecordingMetadata) cache.get(callRecordingMetadataObj);
            if (cachecallRecordingMetadata != null) {
                builder.J0(columnInfo.callRecordingMetadataIndex, cachecallRecordingMetadata);
            } else {
                com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.CallRecordingMetadataColumnInfo callRecordingMetadataColumnInfo = (com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.CallRecordingMetadataColumnInfo) realm.A().e(CallRecordingMetadata.class);
                builder.J0(columnInfo.callRecordingMetadataIndex, com_zalrelin_messenger_conversation_messages_repository_CallRecordingMetadataRealmProxy.copyOrUpdate(realm, callRecordingMetadataColumnInfo, callRecordingMetadataObj, true, cache, flags));
            }
        }

        // The builder is only finished after both links are resolved, so the nested rows exist
        // before this row is written.
        builder.W0();
        return realmObject;
    }

    /**
     * Gives "Invalid object" for a proxy that RealmObject.isValid rejects; otherwise each property
     * goes in its own brace pair. For example: MessageAudioAttachment =
     * proxy[{attachmentId:a1},{title:null},{url:null},{durationSeconds:3.5},{mimeType:null},{transcription:null},{callRecordingMetadata:null}].
     */
    @Override
    public String toString() {
        // The validity check comes first, so the getters below run only on a proxy that isValid
        // accepts.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageAudioAttachment = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("attachmentId:");
        // Each non-null string getter runs twice, once for the null test and once for the value
        // that is appended.
        stringBuilder.append(realmGet$attachmentId() != null ? realmGet$attachmentId() : "null");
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
        stringBuilder.append("{durationSeconds:");
        stringBuilder.append(realmGet$durationSeconds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mimeType:");
        stringBuilder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transcription:");
        // A link shows only its type name when it is set, so the output never walks into the
        // linked objects.
        stringBuilder.append(realmGet$transcription() != null ? "AITranscription" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callRecordingMetadata:");
        stringBuilder.append(realmGet$callRecordingMetadata() != null ? "CallRecordingMetadata" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
