/*
 * Maps the AISummarization model onto a stored table of six columns, with the string
 * summarizationJobID as the primary key, and lets an instance of this class stand in for a model
 * object whose fields live in a row. AISummarizationColumnInfo resolves each column's key once by
 * name, and every accessor reads or writes the row held by proxyState through those keys. The
 * static methods bring data in from a JSONObject, a JsonReader, an unmanaged object (copyOrUpdate,
 * copy, update) or raw inserts (insert, insertOrUpdate), and createDetachedCopy copies a row back
 * out into a plain object. Each of them finds rows by searching the primary-key column first. A
 * proxy is only built after objectContext.g(...) has loaded the context that
 * realm$injectObjectContext reads through BaseRealm.x.get(), and objectContext.a() is called
 * afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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

/**
 * Subclasses the model and implements the proxy interface, so code typed against AISummarization
 * gets these row-backed realmGet$ and realmSet$ accessors in place of plain fields.
 */
public class com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy extends com.zalrelin.messenger.conversation.messages.repository.AISummarization
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface {

    /**
     * Caches the six column keys of the AISummarization table so that accessors and the static
     * writers pass stored longs rather than column names on each call.
     */
    static final class AISummarizationColumnInfo extends ColumnInfo {

        /**
         * Keys by column, as assigned in the constructor: e summarizationJobID, f deleted, g
         * pendingCompletion, h previewMarkup, i previewTrimmed, j error; every primary-key lookup
         * below reads e as pkColumnKey.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;

        AISummarizationColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 given to the superclass matches the six addColumnDetails calls below, so
            // adding a column means raising this count as well.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AISummarization");
            this.e = addColumnDetails("summarizationJobID", "summarizationJobID", objectSchemaInfo);
            this.f = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.g = addColumnDetails("pendingCompletion", "pendingCompletion", objectSchemaInfo);
            this.h = addColumnDetails("previewMarkup", "previewMarkup", objectSchemaInfo);
            this.i = addColumnDetails("previewTrimmed", "previewTrimmed", objectSchemaInfo);
            this.j = addColumnDetails("error", "error", objectSchemaInfo);
        }

        /**
         * Copies every key from one column info into another. Both arguments are cast to this
         * subclass, so passing another ColumnInfo type fails with ClassCastException, and a new
         * key field must be added here too or the destination would keep its old value for it.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AISummarizationColumnInfo src = (AISummarizationColumnInfo) rawSrc;
            final AISummarizationColumnInfo dst = (AISummarizationColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned as that same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * proxyState, so an instance is usable only after injection.
     */
    private AISummarizationColumnInfo columnInfo;
    private ProxyState<com.zalrelin.messenger.conversation.messages.repository.AISummarization> proxyState;

    /**
     * Each construction of this proxy in this class (in createOrUpdateUsingJsonObject,
     * copyOrUpdate and newProxyInstance) happens after objectContext.g(...) has loaded the context
     * and before objectContext.a() is called.
     */
    com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState is already set means a second call keeps the first
        // context instead of rebinding the proxy to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        // The context must carry this class's column info, because the cast fails with
        // ClassCastException for any other ColumnInfo type.
        this.columnInfo = (AISummarizationColumnInfo) context.c();
        this.proxyState = new ProxyState<com.zalrelin.messenger.conversation.messages.repository.AISummarization>(this);
        // All four values taken from the context go into the new ProxyState here, before any
        // accessor can reach it.
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$summarizationJobID() {
        // Each getter calls proxyState.f().f() before reading, then reads from the row object
        // returned by proxyState.g() at this class's column key, so the key and the row must come
        // from the same table.
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.e);
    }

    @Override
    public void realmSet$summarizationJobID(String value) {
        // When proxyState.i() is true the call returns silently and leaves the key as it was
        // created; otherwise it always throws after f().f(), even when the value equals the
        // current key.
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().f();
        throw new io.realm.exceptions.RealmException("Primary key field 'summarizationJobID' cannot be changed after object was created.");
    }

    @Override
    public boolean realmGet$deleted() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.f);
    }

    @Override
    public void realmSet$deleted(boolean value) {
        // Boolean setters take one of two paths: when proxyState.i() is true, the value is dropped
        // with no error if proxyState.d() is false, and is otherwise written through the row's
        // table with the row's V() and a trailing true; when i() is false, it is written straight
        // to the row at the column key.
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            ((Row) proxyState.g()).g().z(columnInfo.f, ((Row) proxyState.g()).V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.f, value);
        }
    }

    @Override
    public boolean realmGet$pendingCompletion() {
        // Reads the boolean at key g; the rules are the same as for deleted.
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.g);
    }

    @Override
    public void realmSet$pendingCompletion(boolean value) {
        // Same two-path write as deleted, here at key g.
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            ((Row) proxyState.g()).g().z(columnInfo.g, ((Row) proxyState.g()).V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$previewMarkup() {
        proxyState.f().f();
        // previewMarkup is a nullable string column, so this may return null.
        return (java.lang.String) proxyState.g().Q(columnInfo.h);
    }

    @Override
    public void realmSet$previewMarkup(String value) {
        // String setters split on null: null goes to a separate call (D on the table path, q on
        // the row path) and only non-null text reaches the value call (E or c), so no write hands
        // over a null string as a value.
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = (Row) proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.h, row.V(), true);
            } else {
                row.g().E(columnInfo.h, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.h);
            } else {
                proxyState.g().c(columnInfo.h, value);
            }
        }
    }

    @Override
    public boolean realmGet$previewTrimmed() {
        // Reads the boolean at key i; the rules are the same as for deleted.
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.i);
    }

    @Override
    public void realmSet$previewTrimmed(boolean value) {
        // Same two-path write as deleted, here at key i.
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            ((Row) proxyState.g()).g().z(columnInfo.i, ((Row) proxyState.g()).V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$error() {
        proxyState.f().f();
        // error, like previewMarkup, is nullable and may come back as null.
        return (java.lang.String) proxyState.g().Q(columnInfo.j);
    }

    @Override
    public void realmSet$error(String value) {
        // Same null split as previewMarkup, at key j.
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = (Row) proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.j, row.V(), true);
            } else {
                row.g().E(columnInfo.j, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.j);
            } else {
                proxyState.g().c(columnInfo.j, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the per-instance state; copyOrUpdate, insert, insertOrUpdate, createDetachedCopy
        // and equals reach other proxies' realms and rows through this.
        return proxyState;
    }

    @SuppressWarnings("all")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AISummarizationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new column info on each call; nothing is cached here.
        return new AISummarizationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The same name is used for the schema lookup in the column info constructor and in the
        // schema builder; the three must stay equal.
        return "AISummarization";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 matches the six properties added below, in the same order as the column info keys.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AISummarization", false, 6, 0);
        // Of the three trailing flags, only summarizationJobID sets the first, and only the three
        // BOOLEAN columns set the last; the JSON readers below reject null for exactly those three
        // boolean columns.
        builder.b("", "summarizationJobID", RealmFieldType.STRING, true, false, false);
        builder.b("", "deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "pendingCompletion", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "previewMarkup", RealmFieldType.STRING, false, false, false);
        builder.b("", "previewTrimmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "error", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    @SuppressWarnings("cast")
    public static com.zalrelin.messenger.conversation.messages.repository.AISummarization createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.zalrelin.messenger.conversation.messages.repository.AISummarization obj = null;
        if (update) {
            Table table = realm.c1(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
            AISummarizationColumnInfo columnInfo = (AISummarizationColumnInfo) realm.A().e(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
            long pkColumnKey = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so a JSON
            // object with no summarizationJobID still searches for a row whose key is null when
            // update is set.
            if (json.isNull("summarizationJobID")) {
                rowIndex = table.c(pkColumnKey);
            } else {
                rowIndex = table.d(pkColumnKey, json.getString("summarizationJobID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                // The finally makes sure objectContext.a() runs even if building the proxy throws,
                // so a failed call does not leave the loaded context behind.
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. A missing key is rejected here, so an
        // object without summarizationJobID is accepted only when update found a null-key row:
        // with update true and {"deleted":true}, an existing null-key row is updated; otherwise
        // IllegalArgumentException is thrown.
        if (obj == null) {
            if (json.has("summarizationJobID")) {
                if (json.isNull("summarizationJobID")) {
                    obj = (io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy) realm.G0(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy) realm.G0(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class, json.getString("summarizationJobID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'summarizationJobID'.");
            }
        }

        // Fields are applied in this fixed order whatever the JSON order, and absent keys leave
        // the stored value unchanged. A null boolean throws only after the earlier fields are
        // written: {"summarizationJobID":"a","deleted":true,"pendingCompletion":null} sets deleted
        // and then throws.
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            } else {
                obj.realmSet$deleted((boolean) json.getBoolean("deleted"));
            }
        }
        if (json.has("pendingCompletion")) {
            if (json.isNull("pendingCompletion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCompletion' to null.");
            } else {
                obj.realmSet$pendingCompletion((boolean) json.getBoolean("pendingCompletion"));
            }
        }
        // For the two string columns a JSON null is accepted and passed to the setter's null
        // branch instead of being rejected.
        if (json.has("previewMarkup")) {
            if (json.isNull("previewMarkup")) {
                obj.realmSet$previewMarkup(null);
            } else {
                obj.realmSet$previewMarkup((java.lang.String) json.getString("previewMarkup"));
            }
        }
        if (json.has("previewTrimmed")) {
            if (json.isNull("previewTrimmed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previewTrimmed' to null.");
            } else {
                obj.realmSet$previewTrimmed((boolean) json.getBoolean("previewTrimmed"));
            }
        }
        if (json.has("error")) {
            if (json.isNull("error")) {
                obj.realmSet$error(null);
            } else {
                obj.realmSet$error((java.lang.String) json.getString("error"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain AISummarization from a JSON stream and passes it to realm.n0, returning that
     * call's result rather than obj.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.zalrelin.messenger.conversation.messages.repository.AISummarization createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.zalrelin.messenger.conversation.messages.repository.AISummarization obj = new com.zalrelin.messenger.conversation.messages.repository.AISummarization();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Keys are handled in the order they appear in the stream, and any name that is not a
        // column is consumed with skipValue so the reader stays aligned on the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("summarizationJobID")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$summarizationJobID((java.lang.String) reader.nextString());
                } else {
                    // The null token has to be consumed before nextName can be called again; for
                    // the boolean fields it is consumed first and then the exception is thrown.
                    reader.skipValue();
                    obj.realmSet$summarizationJobID(null);
                }
                // The flag is set even for a null key, so {"summarizationJobID":null} passes the
                // check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("deleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$deleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
                }
            } else if (name.equals("pendingCompletion")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pendingCompletion((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCompletion' to null.");
                }
            } else if (name.equals("previewMarkup")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$previewMarkup((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$previewMarkup(null);
                }
            } else if (name.equals("previewTrimmed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$previewTrimmed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'previewTrimmed' to null.");
                }
            } else if (name.equals("error")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$error((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$error(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing key is reported once
        // every other field has been parsed, and the partly filled object never reaches realm.n0.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'summarizationJobID'.");
        }
        return realm.n0(obj);
    }

    /**
     * Returns a managed object for the given one. With update set it rewrites the row that already
     * has the same key; otherwise, or when none matches, it copies the object into a new row.
     */
    public static com.zalrelin.messenger.conversation.messages.repository.AISummarization copyOrUpdate(Realm realm, AISummarizationColumnInfo columnInfo, com.zalrelin.messenger.conversation.messages.repository.AISummarization object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Live proxies take a shortcut: a realm whose d differs from this realm's d causes an
        // exception, and the same path returns the object itself with no copy. Frozen objects, and
        // proxies whose realm is null, fall through and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = ((RealmObjectProxy)proxy).realmGet$proxyState().f();
            if (otherRealm != null) {
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The cache is keyed by the source object, so an object reached more than once during one
        // import maps to one result instead of being written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zalrelin.messenger.conversation.messages.repository.AISummarization) cachedRealmObject;
        }

        com.zalrelin.messenger.conversation.messages.repository.AISummarization realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c1(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
            long pkColumnKey = columnInfo.e;
            String value = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$summarizationJobID();
            long rowIndex = Table.NO_MATCH;
            // A null key is searched with table.c and any other key with table.d, both on the
            // primary-key column.
            if (value == null) {
                rowIndex = table.c(pkColumnKey);
            } else {
                rowIndex = table.d(pkColumnKey, value);
            }
            // With no matching row the request falls back to copy even though update was asked
            // for: update true with a key of "job-7" that is not stored ends in copy making a new
            // row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy();
                    // The new proxy is cached under the source before update runs, so a later
                    // lookup of the same source during this import returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update receives the proxy for the found row; copy still receives the original update
        // flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Sets all six values from newObject on a builder in column order, turns the builder's V0()
     * result into a proxy with newProxyInstance, and caches it under newObject before returning.
     */
    public static com.zalrelin.messenger.conversation.messages.repository.AISummarization copy(Realm realm, AISummarizationColumnInfo columnInfo, com.zalrelin.messenger.conversation.messages.repository.AISummarization newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zalrelin.messenger.conversation.messages.repository.AISummarization) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.c1(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class), flags);
        builder.N0(columnInfo.e, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$summarizationJobID());
        builder.u0(columnInfo.f, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$deleted());
        builder.u0(columnInfo.g, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$pendingCompletion());
        builder.N0(columnInfo.h, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$previewMarkup());
        builder.u0(columnInfo.i, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$previewTrimmed());
        builder.N0(columnInfo.j, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$error());

        io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy realmObject = newProxyInstance(realm, builder.V0());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Loads the context with the realm, the row and this class's column info from
     * realm.A().e(...), builds the proxy that reads them, then calls objectContext.a(). Unlike the
     * other two construction sites, a() here is not inside a finally.
     */
    static io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class), false, Collections.<String> emptyList());
        io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy obj = new io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Sends all six values from newObject, including the key, to a builder ending in W0(). The key
     * equals the found row's key because copyOrUpdate located that row by it. The returned object
     * is realmObject, the proxy for the existing row, not newObject.
     */
    static com.zalrelin.messenger.conversation.messages.repository.AISummarization update(Realm realm, AISummarizationColumnInfo columnInfo, com.zalrelin.messenger.conversation.messages.repository.AISummarization realmObject, com.zalrelin.messenger.conversation.messages.repository.AISummarization newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.c1(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class), flags);
        builder.N0(columnInfo.e, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$summarizationJobID());
        builder.u0(columnInfo.f, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$deleted());
        builder.u0(columnInfo.g, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$pendingCompletion());
        builder.N0(columnInfo.h, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$previewMarkup());
        builder.u0(columnInfo.i, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$previewTrimmed());
        builder.N0(columnInfo.j, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) newObject).realmGet$error());
        builder.W0();
        return realmObject;
    }

    public static com.zalrelin.messenger.conversation.messages.repository.AISummarization createDetachedCopy(com.zalrelin.messenger.conversation.messages.repository.AISummarization realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth or a null object gives null: with maxDepth 0, depth 0 copies and
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zalrelin.messenger.conversation.messages.repository.AISummarization unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zalrelin.messenger.conversation.messages.repository.AISummarization();
            // On a first visit a new plain object is stored together with the depth at which it
            // was made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a deeper level than the current one
            if (currentDepth >= cachedObject.a) {
                return (com.zalrelin.messenger.conversation.messages.repository.AISummarization) cachedObject.b;
            }
            // A visit shallower than the stored one refills the same cached instance and lowers
            // its stored depth. With a copy cached at depth 2, a visit at depth 1 reuses that
            // object, sets a to 1 and copies the fields again; later visits at depth 1 or 2 return
            // it unchanged.
            unmanagedObject = (com.zalrelin.messenger.conversation.messages.repository.AISummarization) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) unmanagedObject;
        com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface realmSource = (com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        // All six fields are plain values, so the copy is flat and no nested call needs
        // currentDepth plus one.
        unmanagedCopy.realmSet$summarizationJobID(realmSource.realmGet$summarizationJobID());
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
        unmanagedCopy.realmSet$pendingCompletion(realmSource.realmGet$pendingCompletion());
        unmanagedCopy.realmSet$previewMarkup(realmSource.realmGet$previewMarkup());
        unmanagedCopy.realmSet$previewTrimmed(realmSource.realmGet$previewTrimmed());
        unmanagedCopy.realmSet$error(realmSource.realmGet$error());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid is not read at all, which keeps the getters
        // from touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like AISummarization =
        // proxy[{summarizationJobID:a},{deleted:false},{pendingCompletion:true},{previewMarkup:null},{previewTrimmed:false},{error:null}],
        // with null strings shown as null.
        StringBuilder stringBuilder = new StringBuilder("AISummarization = proxy[");
        stringBuilder.append("{summarizationJobID:");
        stringBuilder.append(realmGet$summarizationJobID() != null ? realmGet$summarizationJobID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingCompletion:");
        stringBuilder.append(realmGet$pendingCompletion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previewMarkup:");
        stringBuilder.append(realmGet$previewMarkup() != null ? realmGet$previewMarkup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previewTrimmed:");
        stringBuilder.append(realmGet$previewTrimmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{error:");
        stringBuilder.append(realmGet$error() != null ? realmGet$error() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    @SuppressWarnings("unused")
    public static long insert(Realm realm, com.zalrelin.messenger.conversation.messages.repository.AISummarization object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A non-frozen proxy already stored under the same path is not written; the method
            // returns the value from its row's V().
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.AISummarizationColumnInfo columnInfo = (com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.AISummarizationColumnInfo) realm.A().e(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$summarizationJobID();
        long rowIndex = Table.NO_MATCH;
        // The key column is searched for null or for the exact string, depending on the object's
        // key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // With no match a new row is created carrying the key. When a row already has that key,
        // Table.G(primaryKeyValue) is called, and the fields below are written only if it returns
        // normally.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // The object is mapped to its row before the fields are written; the iterator versions use
        // this map to skip objects they have already handled.
        cache.put(object, rowIndex);
        long nativeFirstAISDeletedColumnIndex = columnInfo.f;
        // The three boolean columns are always written, whatever the row held before.
        Table.nativeSetBoolean(tableNativePtr, nativeFirstAISDeletedColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$deleted(), false);
        long nativePendingCompletionColumnIndex = columnInfo.g;
        Table.nativeSetBoolean(tableNativePtr, nativePendingCompletionColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$pendingCompletion(), false);
        String realmGet$previewMarkup = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$previewMarkup();
        // The string columns are written only when non-null, so a null leaves the column as it
        // already stands in the row; insertOrUpdate writes an explicit null instead.
        if (realmGet$previewMarkup != null) {
            long nativePreviewMarkupColumnIndex = columnInfo.h;
            Table.nativeSetString(tableNativePtr, nativePreviewMarkupColumnIndex, rowIndex, realmGet$previewMarkup, false);
        }
        long nativeFirstAISPreviewTrimmedColumnIndex = columnInfo.i;
        Table.nativeSetBoolean(tableNativePtr, nativeFirstAISPreviewTrimmedColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$previewTrimmed(), false);
        String realmGet$error = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$error();
        if (realmGet$error != null) {
            long nativespallErrorColumnIndex = columnInfo.j;
            Table.nativeSetString(tableNativePtr, nativespallErrorColumnIndex, rowIndex, realmGet$error, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, but the table, its pointer, the column info and
     * the key column are looked up once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
        long tableNativePtr = table.getNativePtr();
        AISummarizationColumnInfo columnInfo = (AISummarizationColumnInfo) realm.A().e(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
        long pkColumnKey = columnInfo.e;
        com.zalrelin.messenger.conversation.messages.repository.AISummarization object = null;
        while (objects.hasNext()) {
            object = (com.zalrelin.messenger.conversation.messages.repository.AISummarization) objects.next();
            // Objects already in the cache are skipped entirely, so one instance that appears
            // twice in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A non-frozen proxy already stored under the same path is recorded with its
                    // own row key and skipped, with no write.
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$summarizationJobID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.G(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                long nativeFirstAISDeletedColumnIndex = columnInfo.f;
                Table.nativeSetBoolean(tableNativePtr, nativeFirstAISDeletedColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$deleted(), false);
                long nativePendingCompletionColumnIndex = columnInfo.g;
                Table.nativeSetBoolean(tableNativePtr, nativePendingCompletionColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$pendingCompletion(), false);
                String realmGet$previewMarkup = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$previewMarkup();
                if (realmGet$previewMarkup != null) {
                    long nativePreviewMarkupColumnIndex = columnInfo.h;
                    Table.nativeSetString(tableNativePtr, nativePreviewMarkupColumnIndex, rowIndex, realmGet$previewMarkup, false);
                }
                long nativeFirstAISPreviewTrimmedColumnIndex = columnInfo.i;
                Table.nativeSetBoolean(tableNativePtr, nativeFirstAISPreviewTrimmedColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$previewTrimmed(), false);
                String realmGet$error = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$error();
                if (realmGet$error != null) {
                    long nativespallErrorColumnIndex = columnInfo.j;
                    Table.nativeSetString(tableNativePtr, nativespallErrorColumnIndex, rowIndex, realmGet$error, false);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public static long insertOrUpdate(Realm realm, com.zalrelin.messenger.conversation.messages.repository.AISummarization object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
        long tableNativePtr = table.getNativePtr();
        com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.AISummarizationColumnInfo columnInfo = (com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.AISummarizationColumnInfo) realm.A().e(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$summarizationJobID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a matching row is reused as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long nativeFirstAISDeletedColumnIndex = columnInfo.f;
        Table.nativeSetBoolean(tableNativePtr, nativeFirstAISDeletedColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$deleted(), false);
        long nativePendingCompletionColumnIndex = columnInfo.g;
        Table.nativeSetBoolean(tableNativePtr, nativePendingCompletionColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$pendingCompletion(), false);
        String realmGet$previewMarkup = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$previewMarkup();
        if (realmGet$previewMarkup != null) {
            long nativePreviewMarkupColumnIndex = columnInfo.h;
            Table.nativeSetString(tableNativePtr, nativePreviewMarkupColumnIndex, rowIndex, realmGet$previewMarkup, false);
        } else {
            long nativePreviewMarkupColumnIndex = columnInfo.h;
            Table.nativeSetNull(tableNativePtr, nativePreviewMarkupColumnIndex, rowIndex, false);
        }
        long nativeFirstAISPreviewTrimmedColumnIndex = columnInfo.i;
        Table.nativeSetBoolean(tableNativePtr, nativeFirstAISPreviewTrimmedColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$previewTrimmed(), false);
        String realmGet$error = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$error();
        if (realmGet$error != null) {
            long nativespallErrorColumnIndex = columnInfo.j;
            Table.nativeSetString(tableNativePtr, nativespallErrorColumnIndex, rowIndex, realmGet$error, false);
        } else {
            long nativespallErrorColumnIndex = columnInfo.j;
            Table.nativeSetNull(tableNativePtr, nativespallErrorColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same one-time lookups and cache skipping as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
        long tableNativePtr = table.getNativePtr();
        AISummarizationColumnInfo columnInfo = (AISummarizationColumnInfo) realm.A().e(com.zalrelin.messenger.conversation.messages.repository.AISummarization.class);
        long pkColumnKey = columnInfo.e;
        com.zalrelin.messenger.conversation.messages.repository.AISummarization object = null;
        while (objects.hasNext()) {
            object = (com.zalrelin.messenger.conversation.messages.repository.AISummarization) objects.next();
            // Objects already in the cache are skipped, so an instance repeated in the iterator is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // Managed objects under the same path only have their row key recorded.
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$summarizationJobID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Only a missing key creates a row; an existing one has its columns overwritten
                // below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                long nativeFirstAISDeletedColumnIndex = columnInfo.f;
                Table.nativeSetBoolean(tableNativePtr, nativeFirstAISDeletedColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$deleted(), false);
                long nativePendingCompletionColumnIndex = columnInfo.g;
                Table.nativeSetBoolean(tableNativePtr, nativePendingCompletionColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$pendingCompletion(), false);
                String realmGet$previewMarkup = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$previewMarkup();
                if (realmGet$previewMarkup != null) {
                    long nativePreviewMarkupColumnIndex = columnInfo.h;
                    Table.nativeSetString(tableNativePtr, nativePreviewMarkupColumnIndex, rowIndex, realmGet$previewMarkup, false);
                } else {
                    long nativePreviewMarkupColumnIndex = columnInfo.h;
                    Table.nativeSetNull(tableNativePtr, nativePreviewMarkupColumnIndex, rowIndex, false);
                }
                long nativeFirstAISPreviewTrimmedColumnIndex = columnInfo.i;
                Table.nativeSetBoolean(tableNativePtr, nativeFirstAISPreviewTrimmedColumnIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$previewTrimmed(), false);
                String realmGet$error = ((com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxyInterface) object).realmGet$error();
                if (realmGet$error != null) {
                    long nativespallErrorColumnIndex = columnInfo.j;
                    Table.nativeSetString(tableNativePtr, nativespallErrorColumnIndex, rowIndex, realmGet$error, false);
                } else {
                    long nativespallErrorColumnIndex = columnInfo.j;
                    Table.nativeSetNull(tableNativePtr, nativespallErrorColumnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Combines the realm path, the table name and the row key with the usual 17 and 31
     * multipliers.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        // With a null path, a null table name and row key 5: 31*17 = 527, 527*31 = 16337, 16337*31
        // = 506447, plus 5 gives 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones: row key 2^32 + 3 gives 1 XOR 3 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only for the same class, realm path, K() result, version ID read
     * through n, table name and row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy aAISummarization = (io.realm.com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy)o;

        BaseRealm otherRealm = aAISummarization.proxyState.f();
        BaseRealm realm = proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // hashCode ignores K() and the version, but equal proxies share path, table and row, so
        // they still give the same hash.
        if (realm.K() != otherRealm.K()) return false;
        // Two proxies for one row read at different version IDs are not equal.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aAISummarization.proxyState.g().g().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The row keys are compared last, once the realm and the table are known to match.
        return proxyState.g().V() == aAISummarization.proxyState.g().V();
    }
}
