/*
 * Binds Thread model objects to rows of a Realm table named "Thread" and moves their data into and
 * out of that table. ThreadColumnInfo resolves each of the ten properties to a column index, and
 * each proxy instance uses those indexes in its realmGet$ and realmSet$ overrides to read and
 * write its bound row, including three single links and one Endpoint list. Static helpers bring
 * data in from a JSONObject or a JsonReader, from unmanaged objects through copyOrUpdate, copy and
 * update, or straight into the native table through insert and insertOrUpdate, and
 * createDetachedCopy takes it back out as unmanaged objects up to a depth limit. A proxy can only
 * be built while the shared object context holds its realm, row and column info, because
 * realm$injectObjectContext reads them from there. The copy, insert and detach helpers pass one
 * cache map through their nested calls, so an object reached again, including through a cycle,
 * maps to the result already produced.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.communication.network.responses.Endpoint;
import com.zalrelin.messenger.composer.ComposerMessage2;
import com.zalrelin.messenger.composer.PostOptions2;
import com.zalrelin.messenger.conversation.Avatar;
import com.zalrelin.messenger.conversation.messages.repository.Thread;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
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

/**
 * Each instance is bound to one row once realm$injectObjectContext has filled proxyState and
 * columnInfo, and every accessor depends on both being set. The static members need no instance;
 * they take the Realm, column info and caches as parameters.
 */
public class com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy extends Thread
        implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation and returned unchanged by
     * getExpectedObjectSchemaInfo. It describes the same ten property names that ThreadColumnInfo
     * looks up, so a property added to one list has to be added to the other as well.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column index of each Thread property, resolved against a concrete schema. Proxies
     * read these longs on every get and set instead of looking columns up by name each time.
     */
    static final class ThreadColumnInfo extends ColumnInfo {
        long threadIdIndex;
        long createdAtIndex;
        long isSecureIndex;
        long isTeamThreadIndex;
        long readOnlyIndex;
        long alwaysAllowOutboundCommunicationIndex;
        long postOptionsIndex;
        long availableEndpointsIndex;
        long avatarIndex;
        long externalMessageBlockingOverlayIndex;

        /**
         * super(10) sizes the info for exactly the ten addColumnDetails calls below. Each call
         * passes the property name twice together with the "Thread" object schema taken from
         * schemaInfo.b, and stores the returned index in the matching field.
         */
        ThreadColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Thread");
            this.threadIdIndex = addColumnDetails("threadId", "threadId", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.isSecureIndex = addColumnDetails("isSecure", "isSecure", objectSchemaInfo);
            this.isTeamThreadIndex = addColumnDetails("isTeamThread", "isTeamThread", objectSchemaInfo);
            this.readOnlyIndex = addColumnDetails("readOnly", "readOnly", objectSchemaInfo);
            this.alwaysAllowOutboundCommunicationIndex = addColumnDetails("alwaysAllowOutboundCommunication", "alwaysAllowOutboundCommunication", objectSchemaInfo);
            this.postOptionsIndex = addColumnDetails("postOptions", "postOptions", objectSchemaInfo);
            this.availableEndpointsIndex = addColumnDetails("availableEndpoints", "availableEndpoints", objectSchemaInfo);
            this.avatarIndex = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.externalMessageBlockingOverlayIndex = addColumnDetails("externalMessageBlockingOverlay", "externalMessageBlockingOverlay", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both arguments must be ThreadColumnInfo, or the
         * casts throw ClassCastException. Any index field added to the class also has to be copied
         * here, or dst keeps its old value for that column.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final ThreadColumnInfo srcInfo = (ThreadColumnInfo) src;
            final ThreadColumnInfo dstInfo = (ThreadColumnInfo) dst;
            dstInfo.threadIdIndex = srcInfo.threadIdIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.isSecureIndex = srcInfo.isSecureIndex;
            dstInfo.isTeamThreadIndex = srcInfo.isTeamThreadIndex;
            dstInfo.readOnlyIndex = srcInfo.readOnlyIndex;
            dstInfo.alwaysAllowOutboundCommunicationIndex = srcInfo.alwaysAllowOutboundCommunicationIndex;
            dstInfo.postOptionsIndex = srcInfo.postOptionsIndex;
            dstInfo.availableEndpointsIndex = srcInfo.availableEndpointsIndex;
            dstInfo.avatarIndex = srcInfo.avatarIndex;
            dstInfo.externalMessageBlockingOverlayIndex = srcInfo.externalMessageBlockingOverlayIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext, from the shared object context. Every accessor
     * reads it to find its column in the bound row.
     */
    private ThreadColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that, proxyState.f() yields the BaseRealm
     * and proxyState.g() the Row that every accessor works with, as the assignments in
     * realmSet$createdAt and equals show.
     */
    private ProxyState<Thread> proxyState;
    /**
     * Built lazily on the first call to realmGet$availableEndpoints and returned by every later
     * call on this proxy.
     */
    private RealmList<Endpoint> availableEndpointsRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run, with the object context set, before this body executes. Otherwise proxyState is still
     * null here and the call throws NullPointerException. newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject all set the context before they call this constructor.
     */
    com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes any call after the first a no-op, so the state taken from the context
     * is never replaced. The caller must set BaseRealm.objectContext before this runs and clear it
     * afterwards, as the try/finally blocks in copyOrUpdate and createOrUpdateUsingJsonObject do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context's c() result is cast to ThreadColumnInfo, so the context must hold Thread
        // column info. The next four values are handed to the new ProxyState unchanged and in this
        // order.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ThreadColumnInfo) context.c();
        this.proxyState = new ProxyState<Thread>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Every getter follows this pattern: checkIfValid on the realm first, then a typed read from
     * the bound row at the cached column index.
     */
    @Override
    public String realmGet$threadId() {
        proxyState.f().checkIfValid();
        return proxyState.g().getString(columnInfo.threadIdIndex);
    }

    /**
     * threadId is the primary key, so this setter never writes. When proxyState.i() is true it
     * returns silently; otherwise it validates the realm and always throws RealmException. The key
     * can only be given when a row is created: through createObjectInternal, the OsObjectBuilder
     * in copy and update, or createRowWithPrimaryKey in insert.
     */
    @Override
    public void realmSet$threadId(String value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().checkIfValid();
        throw new RealmException("Primary key field 'threadId' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$createdAt() {
        proxyState.f().checkIfValid();
        return (long) proxyState.g().getLong(columnInfo.createdAtIndex);
    }

    /**
     * Primitive setters share two paths. When proxyState.i() is true, the value is dropped if
     * proxyState.d() is false; otherwise it is written at table level through row.getTable().C,
     * using the row's V() value and true as the last argument. In all other cases the realm is
     * validated first and the value is written through the row's setLong.
     */
    @Override
    public void realmSet$createdAt(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().C(columnInfo.createdAtIndex, row.V(), value, true);
            return;
        }
        proxyState.f().checkIfValid();
        proxyState.g().setLong(columnInfo.createdAtIndex, value);
    }

    @Override
    public boolean realmGet$isSecure() {
        proxyState.f().checkIfValid();
        return (boolean) proxyState.g().getBoolean(columnInfo.isSecureIndex);
    }

    /**
     * Same two-path shape as realmSet$createdAt, but through the table's z call for booleans. The
     * setters for isTeamThread, readOnly and alwaysAllowOutboundCommunication below repeat it,
     * each for its own column.
     */
    @Override
    public void realmSet$isSecure(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().z(columnInfo.isSecureIndex, row.V(), value, true);
            return;
        }
        proxyState.f().checkIfValid();
        proxyState.g().setBoolean(columnInfo.isSecureIndex, value);
    }

    @Override
    public boolean realmGet$isTeamThread() {
        proxyState.f().checkIfValid();
        return (boolean) proxyState.g().getBoolean(columnInfo.isTeamThreadIndex);
    }

    @Override
    public void realmSet$isTeamThread(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().z(columnInfo.isTeamThreadIndex, row.V(), value, true);
            return;
        }
        proxyState.f().checkIfValid();
        proxyState.g().setBoolean(columnInfo.isTeamThreadIndex, value);
    }

    @Override
    public boolean realmGet$readOnly() {
        proxyState.f().checkIfValid();
        return (boolean) proxyState.g().getBoolean(columnInfo.readOnlyIndex);
    }

    @Override
    public void realmSet$readOnly(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().z(columnInfo.readOnlyIndex, row.V(), value, true);
            return;
        }
        proxyState.f().checkIfValid();
        proxyState.g().setBoolean(columnInfo.readOnlyIndex, value);
    }

    @Override
    public boolean realmGet$alwaysAllowOutboundCommunication() {
        proxyState.f().checkIfValid();
        return (boolean) proxyState.g().getBoolean(columnInfo.alwaysAllowOutboundCommunicationIndex);
    }

    @Override
    public void realmSet$alwaysAllowOutboundCommunication(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.getTable().z(columnInfo.alwaysAllowOutboundCommunicationIndex, row.V(), value, true);
            return;
        }
        proxyState.f().checkIfValid();
        proxyState.g().setBoolean(columnInfo.alwaysAllowOutboundCommunicationIndex, value);
    }

    /**
     * Returns null when the row's O check on the link column is true. Otherwise the realm's get
     * builds a PostOptions2 for the linked row key, passing false and an empty list as its last
     * two arguments. The avatar and overlay getters below do the same for their own types.
     */
    @Override
    public PostOptions2 realmGet$postOptions() {
        proxyState.f().checkIfValid();
        if (proxyState.g().O(columnInfo.postOptionsIndex)) {
            return null;
        }
        return proxyState.f().get(com.zalrelin.messenger.composer.PostOptions2.class, proxyState.g().getLink(columnInfo.postOptionsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setters share one scheme. Under proxyState.i(), the call is ignored when proxyState.d()
     * is false or when proxyState.e() contains this field's name. An unmanaged value is first
     * replaced by realm.n0(value), because the link step casts value to RealmObjectProxy to read
     * its row. Null then clears the link with row.L; any other value is linked at table level to
     * the target row's V() value. Outside that branch the realm is validated and the same
     * clear-or-link runs through the row, and proxyState.c(value) always runs before a non-null
     * link is written.
     */
    @Override
    public void realmSet$postOptions(PostOptions2 value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("postOptions")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.n0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.postOptionsIndex);
            } else {
                proxyState.c(value);
                row.getTable().B(columnInfo.postOptionsIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
            return;
        }
        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().L(columnInfo.postOptionsIndex);
        } else {
            proxyState.c(value);
            proxyState.g().setLink(columnInfo.postOptionsIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
        }
    }

    /**
     * The first call wraps the row's list, obtained from row.G at the column index, in a RealmList
     * and keeps it in availableEndpointsRealmList. Later calls return that same RealmList instance
     * without reading the row again.
     */
    @Override
    public RealmList<Endpoint> realmGet$availableEndpoints() {
        proxyState.f().checkIfValid();
        // use the cached value if available
        if (availableEndpointsRealmList != null) {
            return availableEndpointsRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.availableEndpointsIndex);
            availableEndpointsRealmList = new RealmList<Endpoint>(Endpoint.class, osList, proxyState.f());
            return availableEndpointsRealmList;
        }
    }

    /**
     * Unlike the single-link setters, the proxyState.i() branch does not return once value is
     * prepared. It can return early when proxyState.d() is false or the field is named in
     * proxyState.e(). Otherwise it replaces an unmanaged list with a new RealmList in which every
     * unmanaged, non-null Endpoint has been passed through realm.n0, keeping null and managed
     * items as they are, and then falls through to the shared write below.
     */
    @Override
    public void realmSet$availableEndpoints(RealmList<Endpoint> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("availableEndpoints")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.f();
                final RealmList<Endpoint> original = value;
                value = new RealmList<Endpoint>();
                for (Endpoint item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        // The write compares value.size() with osList.Y(). When they match, slot i is overwritten
        // with item i's row value through osList.V. In every other case, including a null value,
        // osList.K() runs and each item is appended with osList.k. Example: if osList.Y() is 3, a
        // value of 3 items overwrites slots 0 to 2, a value of 2 items takes the second path, and
        // null leaves only the K() call.
        proxyState.f().checkIfValid();
        OsList osList = proxyState.g().G(columnInfo.availableEndpointsIndex);
        if (value != null && value.size() == osList.Y()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            osList.K();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = (RealmModel) value.get(i);
                    this.proxyState.c(linkedObject);
                    osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
                }
            }
        }
    }

    /**
     * Same null test and lookup as realmGet$postOptions, at the avatar column and typed as Avatar.
     */
    @Override
    public Avatar realmGet$avatar() {
        proxyState.f().checkIfValid();
        if (proxyState.g().O(columnInfo.avatarIndex)) {
            return null;
        }
        return proxyState.f().get(Avatar.class, proxyState.g().getLink(columnInfo.avatarIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same scheme as realmSet$postOptions, applied to the avatar column.
     */
    @Override
    public void realmSet$avatar(Avatar value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("avatar")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.n0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.avatarIndex);
            } else {
                proxyState.c(value);
                row.getTable().B(columnInfo.avatarIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
            return;
        }
        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().L(columnInfo.avatarIndex);
        } else {
            proxyState.c(value);
            proxyState.g().setLink(columnInfo.avatarIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
        }
    }

    /**
     * Same null test and lookup as realmGet$postOptions, returning a ComposerMessage2 for the
     * overlay column.
     */
    @Override
    public ComposerMessage2 realmGet$externalMessageBlockingOverlay() {
        proxyState.f().checkIfValid();
        if (proxyState.g().O(columnInfo.externalMessageBlockingOverlayIndex)) {
            return null;
        }
        return proxyState.f().get(ComposerMessage2.class, proxyState.g().getLink(columnInfo.externalMessageBlockingOverlayIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same scheme as realmSet$postOptions for the overlay column, except that an unmanaged value
     * goes through realm.m0 rather than realm.n0.
     */
    @Override
    public void realmSet$externalMessageBlockingOverlay(ComposerMessage2 value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("externalMessageBlockingOverlay")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.m0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.externalMessageBlockingOverlayIndex);
            } else {
                proxyState.c(value);
                row.getTable().B(columnInfo.externalMessageBlockingOverlayIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
            return;
        }
        proxyState.f().checkIfValid();
        if (value == null) {
            proxyState.g().L(columnInfo.externalMessageBlockingOverlayIndex);
        } else {
            proxyState.c(value);
            proxyState.g().setLink(columnInfo.externalMessageBlockingOverlayIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
        }
    }

    /**
     * Declares the "Thread" object schema with ten properties, the count handed to the Builder.
     * builder.b adds six primitive columns: threadId as STRING, createdAt as INTEGER and four
     * BOOLEANs. builder.a then adds four columns that each name a target class: three OBJECT links
     * and one LIST. The names must match the lookups in ThreadColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Thread", false, 10, 0);
        // threadId is the only column whose first boolean flag is true, and it is the column that
        // every other part of this class treats as the primary key.
        builder.b("", "threadId", RealmFieldType.STRING, true, false, true);
        builder.b("", "createdAt", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "isSecure", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "isTeamThread", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "readOnly", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "alwaysAllowOutboundCommunication", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("", "postOptions", RealmFieldType.OBJECT, "PostOptions");
        builder.a("", "availableEndpoints", RealmFieldType.LIST, "Endpoint");
        builder.a("", "avatar", RealmFieldType.OBJECT, "Avatar");
        builder.a("", "externalMessageBlockingOverlay", RealmFieldType.OBJECT, "ExternalMessageBlockingOverlay");
        return builder.d();
    }

    /**
     * Returns the shared instance built at class load; every call returns the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ThreadColumnInfo resolved against the given schemaInfo.
     */
    public static ThreadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ThreadColumnInfo(schemaInfo);
    }

    /**
     * The same "Thread" name that the schema builder and the ThreadColumnInfo lookup use.
     */
    public static String getSimpleClassName() {
        return "Thread";
    }

    /**
     * Creates or updates a managed Thread from a JSONObject. Only keys present in json are
     * applied, so on the update path any absent field keeps its stored value. A key present with
     * JSON null clears a link or list, but for a primitive column it throws
     * IllegalArgumentException, and by then the object has already been created or found.
     */
    public static Thread createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The capacity of 4 matches the four link fields. Each link field present in json is
        // recorded here and passed to createObjectInternal, and each one is then set explicitly
        // further down.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("postOptions")) {
            excludeFields.add("postOptions");
        }
        if (json.has("availableEndpoints")) {
            excludeFields.add("availableEndpoints");
        }
        if (json.has("avatar")) {
            excludeFields.add("avatar");
        }
        if (json.has("externalMessageBlockingOverlay")) {
            excludeFields.add("externalMessageBlockingOverlay");
        }
        com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy obj = null;
        // With update set, a row whose threadId matches is reused. table.d looks up the key, and
        // the lookup is skipped for a JSON-null key, which leaves NO_MATCH. A proxy for the found
        // row is built while the object context holds it, and the finally block clears the context
        // even if construction throws.
        if (update) {
            Table table = realm.getTable(Thread.class);
            ThreadColumnInfo columnInfo = (ThreadColumnInfo) realm.getSchema().getColumnInfo(Thread.class);
            long pkColumnIndex = columnInfo.threadIdIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("threadId")) {
                rowIndex = table.d(pkColumnIndex, json.getString("threadId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.r(rowIndex), realm.getSchema().getColumnInfo(Thread.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A missing threadId key is rejected, but
        // a key present as JSON null creates the object with a null key. Example: with update true
        // and json {"threadId":"t1","readOnly":true}, if no row t1 exists a new row t1 with
        // readOnly true is created; if row t1 exists, only its readOnly column changes.
        if (obj == null) {
            if (!json.has("threadId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'threadId'.");
            }
            if (json.isNull("threadId")) {
                obj = (io.realm.com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy) realm.createObjectInternal(Thread.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy) realm.createObjectInternal(Thread.class, json.getString("threadId"), true, excludeFields);
            }
        }

        // Primitive keys are applied one at a time through the proxy's setters. An explicit null
        // for any of them throws, and nothing in this method undoes the setters that have already
        // run.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$createdAt((long) json.getLong("createdAt"));
            }
        }
        if (json.has("isSecure")) {
            if (json.isNull("isSecure")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSecure' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$isSecure((boolean) json.getBoolean("isSecure"));
            }
        }
        if (json.has("isTeamThread")) {
            if (json.isNull("isTeamThread")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTeamThread' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$isTeamThread((boolean) json.getBoolean("isTeamThread"));
            }
        }
        if (json.has("readOnly")) {
            if (json.isNull("readOnly")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'readOnly' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$readOnly((boolean) json.getBoolean("readOnly"));
            }
        }
        if (json.has("alwaysAllowOutboundCommunication")) {
            if (json.isNull("alwaysAllowOutboundCommunication")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alwaysAllowOutboundCommunication' to null.");
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$alwaysAllowOutboundCommunication((boolean) json.getBoolean("alwaysAllowOutboundCommunication"));
            }
        }
        // A non-null postOptions object is built from the nested JSON by a4_2.T with the same
        // update flag and then linked. JSON null clears the link.
        if (json.has("postOptions")) {
            if (json.isNull("postOptions")) {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$postOptions(null);
            } else {
                PostOptions2 postOptionsObj = a4_2.T(realm, json.getJSONObject("postOptions"), update);
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$postOptions(postOptionsObj);
            }
        }
        // The stored list is cleared first, so the JSON array replaces the whole list rather than
        // merging with it. Each element goes through w3_2.f with the same update flag and is
        // appended in array order, so an empty array leaves the list empty.
        if (json.has("availableEndpoints")) {
            if (json.isNull("availableEndpoints")) {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$availableEndpoints(null);
            } else {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmGet$availableEndpoints().clear();
                JSONArray array = json.getJSONArray("availableEndpoints");
                for (int i = 0; i < array.length(); i++) {
                    Endpoint item = w3_2.f(realm, array.getJSONObject(i), update);
                    ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmGet$availableEndpoints().add(item);
                }
            }
        }
        // Avatar follows the postOptions pattern, with AvatarRealmProxy's own JSON helper building
        // the nested object.
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$avatar(null);
            } else {
                Avatar avatarObj = com_zalrelin_messenger_conversation_AvatarRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("avatar"), update);
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$avatar(avatarObj);
            }
        }
        // The overlay follows the same pattern, with y3_2.g building the nested ComposerMessage2.
        if (json.has("externalMessageBlockingOverlay")) {
            if (json.isNull("externalMessageBlockingOverlay")) {
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$externalMessageBlockingOverlay(null);
            } else {
                ComposerMessage2 externalMessageBlockingOverlayObj = y3_2.g(realm, json.getJSONObject("externalMessageBlockingOverlay"), update);
                ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj).realmSet$externalMessageBlockingOverlay(externalMessageBlockingOverlayObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged Thread and returns the result of passing it to
     * realm.n0. obj is a plain Thread, so the setters called here are Thread's own, not this
     * proxy's. Keys may arrive in any order.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Thread createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Thread obj = new Thread();
        final com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface objProxy = (com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the threadId key appeared at all. A JSON null counts as present, the
        // same as in createOrUpdateUsingJsonObject, which also accepts a null key.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("threadId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$threadId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$threadId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("createdAt")) {
                // skipValue consumes the null token before the exception is thrown, so the reader
                // is already past that value when the caller catches the error. The other
                // primitive branches do the same.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
                } else {
                    objProxy.realmSet$createdAt((long) reader.nextLong());
                }
            } else if (name.equals("isSecure")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSecure' to null.");
                } else {
                    objProxy.realmSet$isSecure((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isTeamThread")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTeamThread' to null.");
                } else {
                    objProxy.realmSet$isTeamThread((boolean) reader.nextBoolean());
                }
            } else if (name.equals("readOnly")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'readOnly' to null.");
                } else {
                    objProxy.realmSet$readOnly((boolean) reader.nextBoolean());
                }
            } else if (name.equals("alwaysAllowOutboundCommunication")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alwaysAllowOutboundCommunication' to null.");
                } else {
                    objProxy.realmSet$alwaysAllowOutboundCommunication((boolean) reader.nextBoolean());
                }
            } else if (name.equals("postOptions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$postOptions(null);
                } else {
                    // Nested objects are read from the same reader, so the helper has to consume
                    // the whole sub-object before the loop asks for the next name.
                    PostOptions2 postOptionsObj = a4_2.V(realm, reader);
                    objProxy.realmSet$postOptions(postOptionsObj);
                }
            } else if (name.equals("availableEndpoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$availableEndpoints(null);
                } else {
                    // A fresh RealmList is installed before the array is read, so each Endpoint
                    // from w3_2.g can be appended through the getter. An empty array leaves it
                    // empty rather than null.
                    objProxy.realmSet$availableEndpoints(new RealmList<Endpoint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Endpoint item = w3_2.g(realm, reader);
                        objProxy.realmGet$availableEndpoints().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                } else {
                    Avatar avatarObj = com_zalrelin_messenger_conversation_AvatarRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$avatar(avatarObj);
                }
            } else if (name.equals("externalMessageBlockingOverlay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$externalMessageBlockingOverlay(null);
                } else {
                    ComposerMessage2 externalMessageBlockingOverlayObj = y3_2.h(realm, reader);
                    objProxy.realmSet$externalMessageBlockingOverlay(externalMessageBlockingOverlayObj);
                }
            } else {
                // Unrecognised keys are skipped together with any nested value, not rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been consumed, so a missing threadId
        // fails at the end, with the reader already past endObject.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'threadId'.");
        }
        return realm.n0(obj);
    }

    /**
     * The object context is set before the constructor runs, because realm$injectObjectContext
     * reads the row and column info from it. It is cleared right after, so no later construction
     * picks up this row.
     */
    static com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Thread.class), false, Collections.<String>emptyList());
        com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy obj = new io.realm.com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Thread for object. A live proxy whose realm belongs to another thread is
     * rejected, and one whose realm has this realm's path is returned unchanged. Otherwise the
     * cache is checked; then, when update is set, the primary key decides between update for an
     * existing row and copy for a new one. Example: with update true and an unmanaged Thread "t1"
     * that is already stored, update overwrites that row; with no such row, canUpdate turns false
     * and copy creates it.
     */
    public static Thread copyOrUpdate(Realm realm, ThreadColumnInfo columnInfo, Thread object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip both checks, so they go through the cache and the copy or update
        // path even when they come from this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().f();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in the same operation returns its earlier result,
        // which stops repeated copying of shared or cyclic references.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Thread) cachedRealmObject;
        }

        com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Thread.class);
            long pkColumnIndex = columnInfo.threadIdIndex;
            long rowIndex = table.d(pkColumnIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$threadId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy();
                    // The proxy is cached under object before update runs, so links inside object
                    // that point back to this Thread resolve to this same proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Thread. Primitives, including the threadId key, are
     * staged in an OsObjectBuilder, and builder.V0() yields the row that newProxyInstance binds.
     * Only after that are the links set through the new proxy's setters, each taken from the cache
     * or made by the linked type's own copy helper with the same update flag.
     */
    public static Thread copy(Realm realm, ThreadColumnInfo columnInfo, Thread newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Thread) cachedRealmObject;
        }

        com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface unmanagedSource = (com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) newObject;

        Table table = realm.getTable(Thread.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.threadIdIndex, unmanagedSource.realmGet$threadId());
        builder.E0(columnInfo.createdAtIndex, unmanagedSource.realmGet$createdAt());
        builder.u0(columnInfo.isSecureIndex, unmanagedSource.realmGet$isSecure());
        builder.u0(columnInfo.isTeamThreadIndex, unmanagedSource.realmGet$isTeamThread());
        builder.u0(columnInfo.readOnlyIndex, unmanagedSource.realmGet$readOnly());
        builder.u0(columnInfo.alwaysAllowOutboundCommunicationIndex, unmanagedSource.realmGet$alwaysAllowOutboundCommunication());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy managedCopy = newProxyInstance(realm, builder.V0());
        // The nested copies find managedCopy in this cache, so a linked object that refers back to
        // this Thread does not start another copy of it.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PostOptions2 postOptionsObj = unmanagedSource.realmGet$postOptions();
        // Null clears the link, and a cached managed object is reused. Otherwise a4_2.P copies the
        // object, using this realm's PostOptions2 column info.
        if (postOptionsObj == null) {
            managedCopy.realmSet$postOptions(null);
        } else {
            PostOptions2 cachepostOptions = (PostOptions2) cache.get(postOptionsObj);
            if (cachepostOptions != null) {
                managedCopy.realmSet$postOptions(cachepostOptions);
            } else {
                managedCopy.realmSet$postOptions(a4_2.P(realm, (a4_2.a_2) realm.getSchema().getColumnInfo(PostOptions2.class), postOptionsObj, update, cache, flags));
            }
        }

        // A null source list leaves the managed list untouched. Otherwise the managed list is
        // cleared and refilled in source order, with each Endpoint taken from the cache or copied
        // by w3_2.b.
        RealmList<Endpoint> availableEndpointsList = unmanagedSource.realmGet$availableEndpoints();
        if (availableEndpointsList != null) {
            RealmList<Endpoint> availableEndpointsRealmList = managedCopy.realmGet$availableEndpoints();
            availableEndpointsRealmList.clear();
            for (int i = 0; i < availableEndpointsList.size(); i++) {
                Endpoint availableEndpointsItem = availableEndpointsList.get(i);
                Endpoint cacheavailableEndpoints = (Endpoint) cache.get(availableEndpointsItem);
                if (cacheavailableEndpoints != null) {
                    availableEndpointsRealmList.add(cacheavailableEndpoints);
                } else {
                    availableEndpointsRealmList.add(w3_2.b(realm, (w3_2.a_2) realm.getSchema().getColumnInfo(Endpoint.class), availableEndpointsItem, update, cache, flags));
                }
            }
        }

        // Avatar and the overlay below repeat the postOptions handling, using
        // AvatarRealmProxy.copyOrUpdate and y3_2.c as their copy helpers.
        Avatar avatarObj = unmanagedSource.realmGet$avatar();
        if (avatarObj == null) {
            managedCopy.realmSet$avatar(null);
        } else {
            Avatar cacheavatar = (Avatar) cache.get(avatarObj);
            if (cacheavatar != null) {
                managedCopy.realmSet$avatar(cacheavatar);
            } else {
                managedCopy.realmSet$avatar(com_zalrelin_messenger_conversation_AvatarRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) realm.getSchema().getColumnInfo(Avatar.class), avatarObj, update, cache, flags));
            }
        }

        ComposerMessage2 externalMessageBlockingOverlayObj = unmanagedSource.realmGet$externalMessageBlockingOverlay();
        if (externalMessageBlockingOverlayObj == null) {
            managedCopy.realmSet$externalMessageBlockingOverlay(null);
        } else {
            ComposerMessage2 cachexternalMessageBlockingOverlay = (ComposerMessage2) cache.get(externalMessageBlockingOverlayObj);
            if (cachexternalMessageBlockingOverlay != null) {
                managedCopy.realmSet$externalMessageBlockingOverlay(cachexternalMessageBlockingOverlay);
            } else {
                managedCopy.realmSet$externalMessageBlockingOverlay(y3_2.c(realm, (y3_2.a_2) realm.getSchema().getColumnInfo(ComposerMessage2.class), externalMessageBlockingOverlayObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    /**
     * Writes object straight to the native table without creating proxies and returns its row
     * value. A live, non-frozen object whose realm has this realm's path is not written; its row's
     * V() value is returned instead.
     */
    public static long insert(Realm realm, Thread object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
        }
        Table table = realm.getTable(Thread.class);
        long tableNativePtr = table.getNativePtr();
        ThreadColumnInfo columnInfo = (ThreadColumnInfo) realm.getSchema().getColumnInfo(Thread.class);
        long pkColumnIndex = columnInfo.threadIdIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$threadId();
        // The lookup runs only for a non-null key, so a null key always goes to
        // createRowWithPrimaryKey. A row that already has the key is not reused as insertOrUpdate
        // reuses it; the key is passed to Table.G instead.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // The row is cached before the links are written, so a linked object that points back here
        // gets this row instead of triggering a second insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$createdAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSecureIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$isSecure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTeamThreadIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$isTeamThread(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readOnlyIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$readOnly(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.alwaysAllowOutboundCommunicationIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$alwaysAllowOutboundCommunication(), false);

        // Null links are skipped rather than nullified, so the column is left as it is. A non-null
        // target is taken from the cache or inserted with a4_2.Z.
        PostOptions2 postOptionsObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$postOptions();
        if (postOptionsObj != null) {
            Long cachePostOptions = cache.get(postOptionsObj);
            if (cachePostOptions == null) {
                cachePostOptions = a4_2.Z(realm, postOptionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.postOptionsIndex, rowIndex, cachePostOptions, false);
        }

        // Endpoints are appended with osList.k to the list of the row at rowIndex, with no
        // clearing first. Each row value comes from the cache or from w3_2.i.
        RealmList<Endpoint> availableEndpointsList = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$availableEndpoints();
        if (availableEndpointsList != null) {
            OsList osList = new OsList(table.r(rowIndex), columnInfo.availableEndpointsIndex);
            for (Endpoint availableEndpointsItem : availableEndpointsList) {
                Long cacheItemIndexavailableEndpoints = cache.get(availableEndpointsItem);
                if (cacheItemIndexavailableEndpoints == null) {
                    cacheItemIndexavailableEndpoints = w3_2.i(realm, availableEndpointsItem, cache);
                }
                osList.k(cacheItemIndexavailableEndpoints);
            }
        }

        // Avatar and the overlay follow the postOptions pattern, using AvatarRealmProxy.insert and
        // y3_2.j for targets not yet in the cache.
        Avatar avatarObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$avatar();
        if (avatarObj != null) {
            Long cacheAvatar = cache.get(avatarObj);
            if (cacheAvatar == null) {
                cacheAvatar = com_zalrelin_messenger_conversation_AvatarRealmProxy.insert(realm, avatarObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.avatarIndex, rowIndex, cacheAvatar, false);
        }

        ComposerMessage2 externalMessageBlockingOverlayObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$externalMessageBlockingOverlay();
        if (externalMessageBlockingOverlayObj != null) {
            Long cacheExternalMessageBlockingOverlay = cache.get(externalMessageBlockingOverlayObj);
            if (cacheExternalMessageBlockingOverlay == null) {
                cacheExternalMessageBlockingOverlay = y3_2.j(realm, externalMessageBlockingOverlayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.externalMessageBlockingOverlayIndex, rowIndex, cacheExternalMessageBlockingOverlay, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its native pointer and the column info are fetched once, and
     * each object is then handled as in the single-object version. An object already in cache is
     * skipped, so a duplicate in the iterator is written once, and a live object of this realm
     * only records its row value.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Thread.class);
        long tableNativePtr = table.getNativePtr();
        ThreadColumnInfo columnInfo = (ThreadColumnInfo) realm.getSchema().getColumnInfo(Thread.class);
        long pkColumnIndex = columnInfo.threadIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                continue;
            }
            String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$threadId();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$createdAt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSecureIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$isSecure(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTeamThreadIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$isTeamThread(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.readOnlyIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$readOnly(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.alwaysAllowOutboundCommunicationIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$alwaysAllowOutboundCommunication(), false);

            PostOptions2 postOptionsObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$postOptions();
            if (postOptionsObj != null) {
                Long cachePostOptions = cache.get(postOptionsObj);
                if (cachePostOptions == null) {
                    cachePostOptions = a4_2.Z(realm, postOptionsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.postOptionsIndex, rowIndex, cachePostOptions, false);
            }

            RealmList<Endpoint> availableEndpointsList = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$availableEndpoints();
            if (availableEndpointsList != null) {
                OsList osList = new OsList(table.r(rowIndex), columnInfo.availableEndpointsIndex);
                for (Endpoint availableEndpointsItem : availableEndpointsList) {
                    Long cacheItemIndexavailableEndpoints = cache.get(availableEndpointsItem);
                    if (cacheItemIndexavailableEndpoints == null) {
                        cacheItemIndexavailableEndpoints = w3_2.i(realm, availableEndpointsItem, cache);
                    }
                    osList.k(cacheItemIndexavailableEndpoints);
                }
            }

            Avatar avatarObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$avatar();
            if (avatarObj != null) {
                Long cacheAvatar = cache.get(avatarObj);
                if (cacheAvatar == null) {
                    cacheAvatar = com_zalrelin_messenger_conversation_AvatarRealmProxy.insert(realm, avatarObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.avatarIndex, rowIndex, cacheAvatar, false);
            }

            ComposerMessage2 externalMessageBlockingOverlayObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$externalMessageBlockingOverlay();
            if (externalMessageBlockingOverlayObj != null) {
                Long cacheExternalMessageBlockingOverlay = cache.get(externalMessageBlockingOverlayObj);
                if (cacheExternalMessageBlockingOverlay == null) {
                    cacheExternalMessageBlockingOverlay = y3_2.j(realm, externalMessageBlockingOverlayObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.externalMessageBlockingOverlayIndex, rowIndex, cacheExternalMessageBlockingOverlay, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten, and every link
     * column is written. A null link is nullified with Table.nativeNullifyLink, and the endpoint
     * list is reconciled with the stored one. Example: a stored t1 that has an avatar, upserted
     * from a Thread t1 whose avatar is null, ends up with no avatar link.
     */
    public static long insertOrUpdate(Realm realm, Thread object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
        }
        Table table = realm.getTable(Thread.class);
        long tableNativePtr = table.getNativePtr();
        ThreadColumnInfo columnInfo = (ThreadColumnInfo) realm.getSchema().getColumnInfo(Thread.class);
        long pkColumnIndex = columnInfo.threadIdIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$threadId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no matching row a new one is created; a match is simply reused, with no call to
        // Table.G as in insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$createdAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSecureIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$isSecure(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTeamThreadIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$isTeamThread(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readOnlyIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$readOnly(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.alwaysAllowOutboundCommunicationIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$alwaysAllowOutboundCommunication(), false);

        // Nested objects not yet in the cache go through a4_2.a0, w3_2.j,
        // AvatarRealmProxy.insertOrUpdate and y3_2.k. These differ from the helpers insert uses
        // (a4_2.Z, w3_2.i, y3_2.j).
        PostOptions2 postOptionsObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$postOptions();
        if (postOptionsObj != null) {
            Long cachePostOptions = cache.get(postOptionsObj);
            if (cachePostOptions == null) {
                cachePostOptions = a4_2.a0(realm, postOptionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.postOptionsIndex, rowIndex, cachePostOptions, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.postOptionsIndex, rowIndex);
        }

        // The equal-length test compares the source size with availableEndpointsOsList.Y().
        // Example: if Y() is 2 and the source holds endpoints A and B, slots 0 and 1 are
        // overwritten with their row values. With three endpoints, the list is cleared and A, B
        // and C are appended. With a null source list, it is only cleared.
        OsList availableEndpointsOsList = new OsList(table.r(rowIndex), columnInfo.availableEndpointsIndex);
        RealmList<Endpoint> availableEndpointsList = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$availableEndpoints();
        if (availableEndpointsList != null && availableEndpointsList.size() == availableEndpointsOsList.Y()) {
            // For lists of equal lengths we are able to set each element directly in the list instead of clearing and recreating the entire list.
            int objectCount = availableEndpointsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = availableEndpointsList.get(i);
                Long cacheItemIndexavailableEndpoints = cache.get(linkedObject);
                if (cacheItemIndexavailableEndpoints == null) {
                    cacheItemIndexavailableEndpoints = w3_2.j(realm, (Endpoint) linkedObject, cache);
                }
                availableEndpointsOsList.V(i, cacheItemIndexavailableEndpoints);
            }
        } else {
            // Otherwise we should remove all items and then re add them again.
            availableEndpointsOsList.K();
            if (availableEndpointsList != null) {
                for (Endpoint availableEndpointsItem : availableEndpointsList) {
                    Long cacheItemIndexavailableEndpoints = cache.get(availableEndpointsItem);
                    if (cacheItemIndexavailableEndpoints == null) {
                        cacheItemIndexavailableEndpoints = w3_2.j(realm, availableEndpointsItem, cache);
                    }
                    availableEndpointsOsList.k(cacheItemIndexavailableEndpoints);
                }
            }
        }

        Avatar avatarObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$avatar();
        if (avatarObj != null) {
            Long cacheAvatar = cache.get(avatarObj);
            if (cacheAvatar == null) {
                cacheAvatar = com_zalrelin_messenger_conversation_AvatarRealmProxy.insertOrUpdate(realm, avatarObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.avatarIndex, rowIndex, cacheAvatar, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarIndex, rowIndex);
        }

        ComposerMessage2 externalMessageBlockingOverlayObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$externalMessageBlockingOverlay();
        if (externalMessageBlockingOverlayObj != null) {
            Long cacheExternalMessageBlockingOverlay = cache.get(externalMessageBlockingOverlayObj);
            if (cacheExternalMessageBlockingOverlay == null) {
                cacheExternalMessageBlockingOverlay = y3_2.k(realm, externalMessageBlockingOverlayObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.externalMessageBlockingOverlayIndex, rowIndex, cacheExternalMessageBlockingOverlay, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.externalMessageBlockingOverlayIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as bulk insert. An object already in
     * cache is skipped, and a live object of this realm only records its row value before the loop
     * moves on.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Thread.class);
        long tableNativePtr = table.getNativePtr();
        ThreadColumnInfo columnInfo = (ThreadColumnInfo) realm.getSchema().getColumnInfo(Thread.class);
        long pkColumnIndex = columnInfo.threadIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                continue;
            }
            String primaryKeyValue = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$threadId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$createdAt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSecureIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$isSecure(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTeamThreadIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$isTeamThread(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.readOnlyIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$readOnly(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.alwaysAllowOutboundCommunicationIndex, rowIndex, ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$alwaysAllowOutboundCommunication(), false);

            PostOptions2 postOptionsObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$postOptions();
            if (postOptionsObj != null) {
                Long cachePostOptions = cache.get(postOptionsObj);
                if (cachePostOptions == null) {
                    cachePostOptions = a4_2.a0(realm, postOptionsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.postOptionsIndex, rowIndex, cachePostOptions, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.postOptionsIndex, rowIndex);
            }

            OsList availableEndpointsOsList = new OsList(table.r(rowIndex), columnInfo.availableEndpointsIndex);
            RealmList<Endpoint> availableEndpointsList = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$availableEndpoints();
            if (availableEndpointsList != null && availableEndpointsList.size() == availableEndpointsOsList.Y()) {
                // For lists of equal lengths we are able to set each element directly in the list instead of clearing and recreating the entire list.
                int objectCount = availableEndpointsList.size();
                for (int i = 0; i < objectCount; i++) {
                    RealmModel linkedObject = availableEndpointsList.get(i);
                    Long cacheItemIndexavailableEndpoints = cache.get(linkedObject);
                    if (cacheItemIndexavailableEndpoints == null) {
                        cacheItemIndexavailableEndpoints = w3_2.j(realm, (Endpoint) linkedObject, cache);
                    }
                    availableEndpointsOsList.V(i, cacheItemIndexavailableEndpoints);
                }
            } else {
                // Otherwise we should remove all items and then re add them again.
                availableEndpointsOsList.K();
                if (availableEndpointsList != null) {
                    for (Endpoint availableEndpointsItem : availableEndpointsList) {
                        Long cacheItemIndexavailableEndpoints = cache.get(availableEndpointsItem);
                        if (cacheItemIndexavailableEndpoints == null) {
                            cacheItemIndexavailableEndpoints = w3_2.j(realm, availableEndpointsItem, cache);
                        }
                        availableEndpointsOsList.k(cacheItemIndexavailableEndpoints);
                    }
                }
            }

            Avatar avatarObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$avatar();
            if (avatarObj != null) {
                Long cacheAvatar = cache.get(avatarObj);
                if (cacheAvatar == null) {
                    cacheAvatar = com_zalrelin_messenger_conversation_AvatarRealmProxy.insertOrUpdate(realm, avatarObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.avatarIndex, rowIndex, cacheAvatar, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarIndex, rowIndex);
            }

            ComposerMessage2 externalMessageBlockingOverlayObj = ((com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) object).realmGet$externalMessageBlockingOverlay();
            if (externalMessageBlockingOverlayObj != null) {
                Long cacheExternalMessageBlockingOverlay = cache.get(externalMessageBlockingOverlayObj);
                if (cacheExternalMessageBlockingOverlay == null) {
                    cacheExternalMessageBlockingOverlay = y3_2.k(realm, externalMessageBlockingOverlayObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.externalMessageBlockingOverlayIndex, rowIndex, cacheExternalMessageBlockingOverlay, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.externalMessageBlockingOverlayIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Thread and follows its links up to maxDepth. This
     * method returns null when realmObject is null or currentDepth exceeds maxDepth. Scalars are
     * always copied, each single link is requested at currentDepth + 1, and the endpoint list is
     * null at exactly maxDepth. Example: with maxDepth 0, the copy holds all primitives and a null
     * availableEndpoints, and its single links are requested at depth 1.
     */
    public static Thread createDetachedCopy(Thread realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the smallest depth at which each object was copied. An entry at a
        // depth no greater than currentDepth is returned as it is. An entry first reached deeper
        // is refilled here, because a shallower depth lets more of its links be copied. Example:
        // an object first copied at depth 3 and met again at depth 1 gets minDepth 1 and has its
        // fields rewritten.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Thread unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Thread();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (Thread) cachedObject.object;
            }
            unmanagedObject = (Thread) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) unmanagedObject;
        com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface realmSource = (com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$threadId(realmSource.realmGet$threadId());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$isSecure(realmSource.realmGet$isSecure());
        unmanagedCopy.realmSet$isTeamThread(realmSource.realmGet$isTeamThread());
        unmanagedCopy.realmSet$readOnly(realmSource.realmGet$readOnly());
        unmanagedCopy.realmSet$alwaysAllowOutboundCommunication(realmSource.realmGet$alwaysAllowOutboundCommunication());

        // Deep copy of postOptions
        unmanagedCopy.realmSet$postOptions(a4_2.R(realmSource.realmGet$postOptions(), currentDepth + 1, maxDepth, cache));

        // Deep copy of availableEndpoints
        if (currentDepth == maxDepth) {
            // Reached only when currentDepth equals maxDepth: the list is set to null, not to an
            // empty list.
            unmanagedCopy.realmSet$availableEndpoints(null);
        } else {
            RealmList<Endpoint> managedavailableEndpointsList = realmSource.realmGet$availableEndpoints();
            RealmList<Endpoint> unmanagedavailableEndpointsList = new RealmList<Endpoint>();
            // The new list is attached before it is filled, so a path through the Endpoint copies
            // that leads back to this Thread's cached copy already finds the list in place.
            unmanagedCopy.realmSet$availableEndpoints(unmanagedavailableEndpointsList);
            int nextDepth = currentDepth + 1;
            int size = managedavailableEndpointsList.size();
            for (int i = 0; i < size; i++) {
                Endpoint item = w3_2.d(managedavailableEndpointsList.get(i), nextDepth, maxDepth, cache);
                unmanagedavailableEndpointsList.add(item);
            }
        }

        // Deep copy of avatar
        unmanagedCopy.realmSet$avatar(com_zalrelin_messenger_conversation_AvatarRealmProxy.createDetachedCopy(realmSource.realmGet$avatar(), currentDepth + 1, maxDepth, cache));

        // Deep copy of externalMessageBlockingOverlay
        unmanagedCopy.realmSet$externalMessageBlockingOverlay(y3_2.e(realmSource.realmGet$externalMessageBlockingOverlay(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the row bound to realmObject with every field of newObject and returns
     * realmObject unchanged. Values are staged in an OsObjectBuilder, and builder.W0() is the last
     * call. Linked objects come from the cache or from the linked types' copy helpers, which are
     * always called with update set to true.
     */
    static Thread update(Realm realm, ThreadColumnInfo columnInfo, Thread realmObject, Thread newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface realmObjectSource = (com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxyInterface) newObject;
        Table table = realm.getTable(Thread.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // threadId is staged as well, and it equals the key that copyOrUpdate used to find this
        // row.
        builder.N0(columnInfo.threadIdIndex, realmObjectSource.realmGet$threadId());
        builder.E0(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        builder.u0(columnInfo.isSecureIndex, realmObjectSource.realmGet$isSecure());
        builder.u0(columnInfo.isTeamThreadIndex, realmObjectSource.realmGet$isTeamThread());
        builder.u0(columnInfo.readOnlyIndex, realmObjectSource.realmGet$readOnly());
        builder.u0(columnInfo.alwaysAllowOutboundCommunicationIndex, realmObjectSource.realmGet$alwaysAllowOutboundCommunication());

        // A null link is staged with builder.I0 and a present one with builder.J0, so every link
        // column gets a value. The avatar and overlay blocks below do the same.
        PostOptions2 postOptionsObj = realmObjectSource.realmGet$postOptions();
        if (postOptionsObj == null) {
            builder.I0(columnInfo.postOptionsIndex);
        } else {
            PostOptions2 cachepostOptions = (PostOptions2) cache.get(postOptionsObj);
            if (cachepostOptions != null) {
                builder.J0(columnInfo.postOptionsIndex, cachepostOptions);
            } else {
                builder.J0(columnInfo.postOptionsIndex, a4_2.P(realm, (a4_2.a_2) realm.getSchema().getColumnInfo(PostOptions2.class), postOptionsObj, true, cache, flags));
            }
        }

        // A non-null source list is rebuilt as a list of managed endpoints in source order. A null
        // source list is staged as an empty RealmList, whereas copy leaves the list alone when the
        // source is null.
        RealmList<Endpoint> availableEndpointsList = realmObjectSource.realmGet$availableEndpoints();
        if (availableEndpointsList != null) {
            RealmList<Endpoint> availableEndpointsManagedCopy = new RealmList<Endpoint>();
            for (int i = 0; i < availableEndpointsList.size(); i++) {
                Endpoint availableEndpointsItem = availableEndpointsList.get(i);
                Endpoint cacheavailableEndpoints = (Endpoint) cache.get(availableEndpointsItem);
                if (cacheavailableEndpoints != null) {
                    availableEndpointsManagedCopy.add(cacheavailableEndpoints);
                } else {
                    availableEndpointsManagedCopy.add(w3_2.b(realm, (w3_2.a_2) realm.getSchema().getColumnInfo(Endpoint.class), availableEndpointsItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.availableEndpointsIndex, availableEndpointsManagedCopy);
        } else {
            builder.K0(columnInfo.availableEndpointsIndex, new RealmList<Endpoint>());
        }

        Avatar avatarObj = realmObjectSource.realmGet$avatar();
        if (avatarObj == null) {
            builder.I0(columnInfo.avatarIndex);
        } else {
            Avatar cacheavatar = (Avatar) cache.get(avatarObj);
            if (cacheavatar != null) {
                builder.J0(columnInfo.avatarIndex, cacheavatar);
            } else {
                builder.J0(columnInfo.avatarIndex, com_zalrelin_messenger_conversation_AvatarRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) realm.getSchema().getColumnInfo(Avatar.class), avatarObj, true, cache, flags));
            }
        }

        ComposerMessage2 externalMessageBlockingOverlayObj = realmObjectSource.realmGet$externalMessageBlockingOverlay();
        if (externalMessageBlockingOverlayObj == null) {
            builder.I0(columnInfo.externalMessageBlockingOverlayIndex);
        } else {
            ComposerMessage2 cachexternalMessageBlockingOverlay = (ComposerMessage2) cache.get(externalMessageBlockingOverlayObj);
            if (cachexternalMessageBlockingOverlay != null) {
                builder.J0(columnInfo.externalMessageBlockingOverlayIndex, cachexternalMessageBlockingOverlay);
            } else {
                builder.J0(columnInfo.externalMessageBlockingOverlayIndex, y3_2.c(realm, (y3_2.a_2) realm.getSchema().getColumnInfo(ComposerMessage2.class), externalMessageBlockingOverlayObj, true, cache, flags));
            }
        }

        builder.W0();

        return realmObject;
    }

    /**
     * Gives a compact summary. Scalars are printed, each single link shows only a type label or
     * null, and the list shows only its size, for example "Thread =
     * proxy[{threadId:t1},{createdAt:5},...,{availableEndpoints:RealmList<Endpoint>[2]},...]".
     */
    @Override
    public String toString() {
        // The validity check comes first, so an invalid object prints "Invalid object" without any
        // getter running.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Thread = proxy[");
        stringBuilder.append("{threadId:");
        stringBuilder.append(realmGet$threadId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSecure:");
        stringBuilder.append(realmGet$isSecure());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTeamThread:");
        stringBuilder.append(realmGet$isTeamThread());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{readOnly:");
        stringBuilder.append(realmGet$readOnly());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alwaysAllowOutboundCommunication:");
        stringBuilder.append(realmGet$alwaysAllowOutboundCommunication());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postOptions:");
        stringBuilder.append(realmGet$postOptions() != null ? "PostOptions" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableEndpoints:");
        stringBuilder.append("RealmList<Endpoint>[").append(realmGet$availableEndpoints().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? "Avatar" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalMessageBlockingOverlay:");
        stringBuilder.append(realmGet$externalMessageBlockingOverlay() != null ? "ExternalMessageBlockingOverlay" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they have the same concrete class and share the realm path,
     * realm version, shared-realm version ID, table name and row value. Example: the same row read
     * through Realms at different versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy that = (com_zalrelin_messenger_conversation_messages_repository_ThreadRealmProxy) o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = that.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Path and table-name comparisons treat two nulls as equal and one null as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.getVersion() != otherRealm.getVersion()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.g().getTable().o();
        String otherTableName = that.proxyState.g().getTable().o();
        if (tableName != null ?
                !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // The row values are compared last, once realm, version and table are known to match.
        return this.proxyState.g().V() == that.proxyState.g().V();
    }

    /**
     * Mixes realm path, table name and row value with the 17 and 31 scheme. The version is left
     * out, which still agrees with equals, because proxies that are equal share all three inputs.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().getTable().o();
        long rowIndex = this.proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row value is folded into an int as rowIndex ^ (rowIndex >>> 32). For row 5 the
        // shift gives 0, so the row contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
