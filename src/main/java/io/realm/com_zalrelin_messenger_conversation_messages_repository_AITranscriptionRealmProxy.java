/*
 * Maps the AITranscription model onto a Realm table of sixteen columns: the string primary key
 * transcriptionJobID, three nullable strings, seven booleans and five links to
 * ConfirmableButtonMetadata, AISummarization and FeatureGateMetadata. Data enters in three ways:
 * copyOrUpdate, which either updates the row found by primary key or copies into a new row; two
 * JSON readers; and the insert family, which writes with native Table setters. createDetachedCopy
 * turns rows back into plain objects up to a depth limit. The copy, insert and detach paths hand
 * each linked object to that type's proxy class along with one shared cache, so an object reached
 * twice maps to one row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.conversation.messages.repository.AISummarization;
import com.zalrelin.messenger.conversation.messages.repository.AITranscription;
import com.zalrelin.messenger.conversation.messages.repository.ConfirmableButtonMetadata;
import com.zalrelin.messenger.conversation.messages.repository.FeatureGateMetadata;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of AITranscription: an instance reads and writes one table row through proxyState,
 * and finds each column by the key stored in columnInfo. Both fields are assigned in
 * realm$injectObjectContext and every accessor dereferences them, so an instance cannot be used
 * before that call. equals and hashCode compare realm path, table name and row index, never field
 * values. Two proxies of one row can therefore be equal, while an unmanaged AITranscription
 * holding the same values never equals a proxy.
 */
public class com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy extends AITranscription
        implements RealmObjectProxy, u4_2 {

    /**
     * Holds one column key per persisted field of the AITranscription schema. Fields e to t follow
     * the order of the properties registered in createExpectedObjectSchemaInfo. Every static
     * writer in the outer class reaches columns only through these fields, so a new model field
     * needs a key here, an assignment in the constructor and a line in b.
     */
    static final class a_2 extends ColumnInfo {

        /**
         * Key of the transcriptionJobID column; every primary-key lookup and every
         * createRowWithPrimaryKey call in this class passes it as pkColumnIndex.
         */
        long e;
        /**
         * Keys f, i and k belong to the deleted, pendingCompletion and previewTrimmed booleans; g,
         * h and j belong to the nullable strings detectedLanguage, error and previewMarkup.
         */
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        /**
         * Keys l and m are the two ConfirmableButtonMetadata links and n is the AISummarization
         * link; a null link is never stored as a row index but goes through nativeNullifyLink, L
         * or I0.
         */
        long l;
        long m;
        long n;
        /**
         * Keys o, p, r and s are the four allow booleans, and q and t are the links to
         * FeatureGateMetadata for the delete and restore gates.
         */
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;

        /**
         * Resolves each key from the schema of the "AITranscription" class. Every call passes the
         * same string twice, so the schema name and the Java field name are identical for all
         * sixteen fields. The 16 given to super equals the number of a(...) calls that follow.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(16);
            // Uses the same class name as the schema builder and getSimpleClassName; the three
            // strings have to stay in step for the keys to come from this class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AITranscription");
            this.e = a("transcriptionJobID", "transcriptionJobID", objectSchemaInfo);
            this.f = a("deleted", "deleted", objectSchemaInfo);
            this.g = a("detectedLanguage", "detectedLanguage", objectSchemaInfo);
            this.h = a("error", "error", objectSchemaInfo);
            this.i = a("pendingCompletion", "pendingCompletion", objectSchemaInfo);
            this.j = a("previewMarkup", "previewMarkup", objectSchemaInfo);
            this.k = a("previewTrimmed", "previewTrimmed", objectSchemaInfo);
            this.l = a("deleteButtonMetadata", "deleteButtonMetadata", objectSchemaInfo);
            this.m = a("restoreButtonMetadata", "restoreButtonMetadata", objectSchemaInfo);
            this.n = a("summarization", "summarization", objectSchemaInfo);
            this.o = a("allowDelete", "allowDelete", objectSchemaInfo);
            this.p = a("allowShowDelete", "allowShowDelete", objectSchemaInfo);
            this.q = a("allowDeleteFeatureGate", "allowDeleteFeatureGate", objectSchemaInfo);
            this.r = a("allowRestore", "allowRestore", objectSchemaInfo);
            this.s = a("allowShowRestore", "allowShowRestore", objectSchemaInfo);
            this.t = a("allowRestoreFeatureGate", "allowRestoreFeatureGate", objectSchemaInfo);
        }

        /**
         * Copies all sixteen keys from src to dst. Both arguments are cast to a_2, so column info
         * of another model type throws ClassCastException, and a key left out of this list would
         * keep its old value in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialization and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned together with proxyState in realm$injectObjectContext. Instance getters and setters
     * read their column keys from it, while the static methods take a columnInfo argument instead.
     */
    private a_2 columnInfo;
    /**
     * Links this instance to its realm and row. It stays null until realm$injectObjectContext
     * runs, and being non-null is also what turns a second call of that method into an immediate
     * return.
     */
    private ProxyState<AITranscription> proxyState;

    /**
     * proxyState has no field initializer, so Java keeps any value stored into it before this body
     * runs. realm$injectObjectContext is the method in this class that stores it, and p() is then
     * called on that state.
     */
    com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy() {
        proxyState.p();
    }

    /**
     * Creates a new row for unmanagedObject and returns its proxy. Scalar columns go into an
     * OsObjectBuilder, and V0 makes the row in one step. Link columns are filled only afterwards
     * through the new proxy's setters, once the proxy exists. The update flag is not used for this
     * row; it is only passed on unchanged to each linked type's copyOrUpdate.
     */
    public static AITranscription copy(Realm realm, a_2 columnInfo, AITranscription unmanagedObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps source objects to proxies already made in this call tree. A hit returns
        // that proxy, so an object reachable along two paths gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(unmanagedObject);
        if (cachedRealmObject != null) {
            return (AITranscription) cachedRealmObject;
        }

        Table table = realm.c1(AITranscription.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is written like any other string column, so a null transcriptionJobID
        // reaches the builder as null.
        builder.N0(columnInfo.e, unmanagedObject.realmGet$transcriptionJobID());
        builder.u0(columnInfo.f, unmanagedObject.realmGet$deleted());
        builder.N0(columnInfo.g, unmanagedObject.realmGet$detectedLanguage());
        builder.N0(columnInfo.h, unmanagedObject.realmGet$error());
        builder.u0(columnInfo.i, unmanagedObject.realmGet$pendingCompletion());
        builder.N0(columnInfo.j, unmanagedObject.realmGet$previewMarkup());
        builder.u0(columnInfo.k, unmanagedObject.realmGet$previewTrimmed());
        // The link columns l, m, n, q and t are not given to the builder; they are set after the
        // row and its proxy exist.
        builder.u0(columnInfo.o, unmanagedObject.realmGet$allowDelete());
        builder.u0(columnInfo.p, unmanagedObject.realmGet$allowShowDelete());
        builder.u0(columnInfo.r, unmanagedObject.realmGet$allowRestore());
        builder.u0(columnInfo.s, unmanagedObject.realmGet$allowShowRestore());

        // V0 yields the Row of the new object, and newProxyInstance binds a fresh proxy to it.
        com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
        // Cached before any link is followed. If a linked object refers back to unmanagedObject,
        // the recursive copy finds this proxy instead of creating a second row and recursing
        // without end.
        cache.put(unmanagedObject, realmObjectCopy);

        // Each of the five links has the same three cases: a null source clears the link, a source
        // already in the cache reuses that proxy, and anything else goes to the linked type's
        // copyOrUpdate with the same update, cache and flags.
        ConfirmableButtonMetadata deleteButtonMetadataObj = unmanagedObject.realmGet$deleteButtonMetadata();
        if (deleteButtonMetadataObj == null) {
            realmObjectCopy.realmSet$deleteButtonMetadata(null);
        } else {
            ConfirmableButtonMetadata cacheconfirmableButtonMetadata = (ConfirmableButtonMetadata) cache.get(deleteButtonMetadataObj);
            if (cacheconfirmableButtonMetadata != null) {
                realmObjectCopy.realmSet$deleteButtonMetadata(cacheconfirmableButtonMetadata);
            } else {
                // The value from realm.A().e(...) is cast to the linked proxy's own a_2 class, not
                // to this class's a_2, before it is passed on.
                realmObjectCopy.realmSet$deleteButtonMetadata(com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.a_2) realm.A().e(ConfirmableButtonMetadata.class), deleteButtonMetadataObj, update, cache, flags));
            }
        }

        // Handled apart from deleteButtonMetadata but through the same cache, so when both button
        // links hold one object, the second lookup hits the proxy made for the first and both
        // links point at one row.
        ConfirmableButtonMetadata restoreButtonMetadataObj = unmanagedObject.realmGet$restoreButtonMetadata();
        if (restoreButtonMetadataObj == null) {
            realmObjectCopy.realmSet$restoreButtonMetadata(null);
        } else {
            ConfirmableButtonMetadata cacheconfirmableButtonMetadata = (ConfirmableButtonMetadata) cache.get(restoreButtonMetadataObj);
            if (cacheconfirmableButtonMetadata != null) {
                realmObjectCopy.realmSet$restoreButtonMetadata(cacheconfirmableButtonMetadata);
            } else {
                realmObjectCopy.realmSet$restoreButtonMetadata(com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.a_2) realm.A().e(ConfirmableButtonMetadata.class), restoreButtonMetadataObj, update, cache, flags));
            }
        }

        // The summarization link goes through the AISummarization proxy class with the same cache,
        // so a summarization shared by two transcriptions copied in one call tree is stored once.
        AISummarization summarizationObj = unmanagedObject.realmGet$summarization();
        if (summarizationObj == null) {
            realmObjectCopy.realmSet$summarization(null);
        } else {
            AISummarization cacheaISummarization = (AISummarization) cache.get(summarizationObj);
            if (cacheaISummarization != null) {
                realmObjectCopy.realmSet$summarization(cacheaISummarization);
            } else {
                realmObjectCopy.realmSet$summarization(com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.a_2) realm.A().e(AISummarization.class), summarizationObj, update, cache, flags));
            }
        }

        // The two gate links are looked up separately. When allowDeleteFeatureGate and
        // allowRestoreFeatureGate hold the same object, the second lookup finds the proxy made for
        // the first.
        FeatureGateMetadata allowDeleteFeatureGateObj = unmanagedObject.realmGet$allowDeleteFeatureGate();
        if (allowDeleteFeatureGateObj == null) {
            realmObjectCopy.realmSet$allowDeleteFeatureGate(null);
        } else {
            FeatureGateMetadata cachefeatureGateMetadata = (FeatureGateMetadata) cache.get(allowDeleteFeatureGateObj);
            if (cachefeatureGateMetadata != null) {
                realmObjectCopy.realmSet$allowDeleteFeatureGate(cachefeatureGateMetadata);
            } else {
                realmObjectCopy.realmSet$allowDeleteFeatureGate(com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.a_2) realm.A().e(FeatureGateMetadata.class), allowDeleteFeatureGateObj, update, cache, flags));
            }
        }

        FeatureGateMetadata allowRestoreFeatureGateObj = unmanagedObject.realmGet$allowRestoreFeatureGate();
        if (allowRestoreFeatureGateObj == null) {
            realmObjectCopy.realmSet$allowRestoreFeatureGate(null);
        } else {
            FeatureGateMetadata cachefeatureGateMetadata = (FeatureGateMetadata) cache.get(allowRestoreFeatureGateObj);
            if (cachefeatureGateMetadata != null) {
                realmObjectCopy.realmSet$allowRestoreFeatureGate(cachefeatureGateMetadata);
            } else {
                realmObjectCopy.realmSet$allowRestoreFeatureGate(com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.a_2) realm.A().e(FeatureGateMetadata.class), allowRestoreFeatureGateObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Entry point for putting an AITranscription into realm. A non-frozen proxy already in a realm
     * at the same path is returned as is. Otherwise the result comes from update when update is
     * true and a row with the same primary key exists, and from copy in every other case. Example:
     * with update true and a key that no row holds, canUpdate turns false and copy creates the
     * row.
     */
    public static AITranscription copyOrUpdate(Realm realm, a_2 columnInfo, AITranscription object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and continue like unmanaged objects, so their values are
        // copied into realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // When field d differs between the source realm and realm, the copy is refused
                // with IllegalArgumentException, whose message names other threads.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An equal path means the object already lives in this realm. A proxy from a realm
                // at another path with equal d falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // objectContext is taken before the cache check but used only in the update branch below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AITranscription) cachedRealmObject;
        }

        com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy realmObject = null;
        // canUpdate starts as update and is cleared when no row matches, so it alone decides
        // between update and copy at the end.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c1(AITranscription.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$transcriptionJobID();
            long rowIndex;
            // A null key is looked up with c and a non-null key with d; in both cases -1 stands
            // for no matching row.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // realm$injectObjectContext takes its columnInfo and proxy-state values from
                    // this same context object. So g is called with the found row and the column
                    // info before the proxy is constructed, and a() runs in finally even when
                    // construction throws.
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy();
                    // Caching the proxy of the found row lets links inside update that lead back
                    // to object resolve to it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // update hands back realmObject itself after rewriting its row, so the caller receives
            // the proxy of the existing row, not a new one.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Returns a new a_2 whose keys are resolved from schemaInfo.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Copies a managed AITranscription into a plain object and follows links up to maxDepth, each
     * link one level deeper. cache is keyed by the managed object, so shared or cyclic links yield
     * one plain instance. Example: with maxDepth 0 the scalar fields are copied here, and each
     * linked copy is asked for depth 1, a depth this method itself would reject for being above 0.
     */
    public static AITranscription createDetachedCopy(AITranscription realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The test is currentDepth > maxDepth, not >=, so an object at exactly maxDepth is still
        // copied; a null realmObject also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AITranscription unmanagedObject;
        if (cachedObject == null) {
            // If the cache is not populated, this is the first time we encounter this object. Create it, and all its references, from scratch.
            unmanagedObject = new AITranscription();
            // The entry is stored before any field is filled, so a cycle back to realmObject
            // returns this instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse the instance from the cache if we have it.
            if (currentDepth >= cachedObject.a) {
                return (AITranscription) cachedObject.b;
            }
            // This object is now reached at a smaller depth than before, so the same instance is
            // refilled and links that were cut on the earlier, deeper visit are copied this time.
            // Example: first met at depth 3 with maxDepth 3, its links at depth 4 were cut; met
            // again at depth 1, it is refilled and its links at depth 2 are copied.
            unmanagedObject = (AITranscription) cachedObject.b;
            cachedObject.a = currentDepth; // Update cache with latest state
        }

        Realm realm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().f();

        // Scalar fields are read through the managed getters and written into the plain object.
        unmanagedObject.realmSet$transcriptionJobID(realmObject.realmGet$transcriptionJobID());
        unmanagedObject.realmSet$deleted(realmObject.realmGet$deleted());
        unmanagedObject.realmSet$detectedLanguage(realmObject.realmGet$detectedLanguage());
        unmanagedObject.realmSet$error(realmObject.realmGet$error());
        unmanagedObject. realmSet$pendingCompletion(realmObject.realmGet$pendingCompletion());
        unmanagedObject.realmSet$previewMarkup(realmObject.realmGet$previewMarkup());
        unmanagedObject. realmSet$previewTrimmed(realmObject.realmGet$previewTrimmed());

        // Links recurse with currentDepth + 1 and the same cache, so depth counts link hops from
        // the starting object.
        unmanagedObject.realmSet$deleteButtonMetadata(com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.createDetachedCopy(realmObject.realmGet$deleteButtonMetadata(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$restoreButtonMetadata(com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.createDetachedCopy(realmObject.realmGet$restoreButtonMetadata(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$summarization(com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.createDetachedCopy(realmObject.realmGet$summarization(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$allowDelete(realmObject.realmGet$allowDelete());
        unmanagedObject.realmSet$allowShowDelete(realmObject.realmGet$allowShowDelete());
        unmanagedObject.realmSet$allowDeleteFeatureGate(com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.createDetachedCopy(realmObject.realmGet$allowDeleteFeatureGate(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$allowRestore(realmObject.realmGet$allowRestore());
        unmanagedObject.realmSet$allowShowRestore(realmObject.realmGet$allowShowRestore());
        unmanagedObject.realmSet$allowRestoreFeatureGate(com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.createDetachedCopy(realmObject.realmGet$allowRestoreFeatureGate(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Describes the table this class expects: class "AITranscription" with the 16 properties added
     * below, each with an empty first argument. Scalars use b with three flags, and links use a
     * with the target class name. Only transcriptionJobID has the first flag set, which matches
     * its use as primary key throughout this file. The last flag is true for exactly the seven
     * booleans, the fields whose JSON readers reject null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AITranscription", false, 16, 0);
        builder.b("", "transcriptionJobID", RealmFieldType.STRING, true, false, false);
        builder.b("", "deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "detectedLanguage", RealmFieldType.STRING, false, false, false);
        builder.b("", "error", RealmFieldType.STRING, false, false, false);
        builder.b("", "pendingCompletion", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "previewMarkup", RealmFieldType.STRING, false, false, false);
        builder.b("", "previewTrimmed", RealmFieldType.BOOLEAN, false, false, true);
        // Link targets are named by string, so each name must equal the class name the linked type
        // registers in its own schema.
        builder.a( "", "deleteButtonMetadata", RealmFieldType.OBJECT, "ConfirmableButtonMetadata");
        builder.a( "", "restoreButtonMetadata", RealmFieldType.OBJECT, "ConfirmableButtonMetadata");
        builder.a( "", "summarization", RealmFieldType.OBJECT, "AISummarization");
        builder.b("", "allowDelete", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowShowDelete", RealmFieldType.BOOLEAN, false, false, true);
        builder.a( "", "allowDeleteFeatureGate", RealmFieldType.OBJECT, "FeatureGateMetadata");
        builder.b("", "allowRestore", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "allowShowRestore", RealmFieldType.BOOLEAN, false, false, true);
        builder.a( "", "allowRestoreFeatureGate", RealmFieldType.OBJECT, "FeatureGateMetadata");
        // d() completes the builder and yields the OsObjectSchemaInfo that is stored in
        // expectedObjectSchemaInfo.
        return builder.d();
    }

    /**
     * Returns the instance built during class initialization instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the class name also used by a_2's schema lookup and by the schema builder.
     */
    public static String getSimpleClassName() {
        return "AITranscription";
    }

    /**
     * Fills an AITranscription from a JSONObject. With update true, the row holding the JSON
     * primary key is reused; otherwise, or when no row matches, a new object with that key comes
     * from realm.G0. After that, each key present in the JSON overwrites its field and absent keys
     * leave the field untouched. Example: {"transcriptionJobID":"t1","error":null} with update
     * true on an existing row t1 clears error and keeps every other column.
     */
    @SuppressWarnings("cast")
    public static AITranscription createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 5 fits the five link fields, the only names ever added to excludeFields.
        final List<String> excludeFields = new ArrayList<String>(5);
        com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy obj = null;
        if (update) {
            Table table = realm.c1(AITranscription.class);
            long pkColumnIndex = ((a_2) realm.A().e(AITranscription.class)).e;
            long rowIndex;
            // org.json's isNull is also true for a missing key, so a JSON without
            // transcriptionJobID is looked up here as a null key. Only if no row matches does it
            // reach the has check below and throw.
            if (json.isNull("transcriptionJobID")) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("transcriptionJobID"));
            }
            if (rowIndex != -1) {
                // Same context order as in copyOrUpdate: g with the found row and this class's
                // column info before construction, and a() in finally.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(AITranscription.class), false, Collections.<String> emptyList());
                    obj = new com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            // excludeFields names each link key present in this JSON and is given to G0. These are
            // exactly the links that the code further down sets from the JSON.
            if (json.has("deleteButtonMetadata")) {
                excludeFields.add("deleteButtonMetadata");
            }
            if (json.has("restoreButtonMetadata")) {
                excludeFields.add("restoreButtonMetadata");
            }
            if (json.has("summarization")) {
                excludeFields.add("summarization");
            }
            if (json.has("allowDeleteFeatureGate")) {
                excludeFields.add("allowDeleteFeatureGate");
            }
            if (json.has("allowRestoreFeatureGate")) {
                excludeFields.add("allowRestoreFeatureGate");
            }
            // The primary key must be present but may be JSON null; only its complete absence
            // throws.
            if (json.has("transcriptionJobID")) {
                if (json.isNull("transcriptionJobID")) {
                    obj = (com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy) realm.G0(AITranscription.class, null, true, excludeFields);
                } else {
                    obj = (com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy) realm.G0(AITranscription.class, json.getString("transcriptionJobID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transcriptionJobID'.");
            }
        }
        // For the seven booleans, a missing key leaves the value as it is, JSON null throws
        // IllegalArgumentException, and getBoolean throws JSONException for a value it cannot read
        // as a boolean.
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            } else {
                obj.realmSet$deleted((boolean) json.getBoolean("deleted"));
            }
        }
        // For the three nullable strings, JSON null clears the column and any other value is read
        // with getString.
        if (json.has("detectedLanguage")) {
            if (json.isNull("detectedLanguage")) {
                obj.realmSet$detectedLanguage(null);
            } else {
                obj.realmSet$detectedLanguage((String) json.getString("detectedLanguage"));
            }
        }
        if (json.has("error")) {
            if (json.isNull("error")) {
                obj.realmSet$error(null);
            } else {
                obj.realmSet$error((String) json.getString("error"));
            }
        }
        if (json.has("pendingCompletion")) {
            if (json.isNull("pendingCompletion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCompletion' to null.");
            } else {
                obj.realmSet$pendingCompletion((boolean) json.getBoolean("pendingCompletion"));
            }
        }
        if (json.has("previewMarkup")) {
            if (json.isNull("previewMarkup")) {
                obj.realmSet$previewMarkup(null);
            } else {
                obj.realmSet$previewMarkup((String) json.getString("previewMarkup"));
            }
        }
        if (json.has("previewTrimmed")) {
            if (json.isNull("previewTrimmed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previewTrimmed' to null.");
            } else {
                obj.realmSet$previewTrimmed((boolean) json.getBoolean("previewTrimmed"));
            }
        }
        // A nested object goes to the linked type's createOrUpdateUsingJsonObject with the same
        // update flag. getJSONObject throws JSONException when the value is not an object.
        if (json.has("deleteButtonMetadata")) {
            if (json.isNull("deleteButtonMetadata")) {
                obj.realmSet$deleteButtonMetadata(null);
            } else {
                ConfirmableButtonMetadata deleteButtonMetadataObj = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deleteButtonMetadata"), update);
                obj.realmSet$deleteButtonMetadata(deleteButtonMetadataObj);
            }
        }
        if (json.has("restoreButtonMetadata")) {
            if (json.isNull("restoreButtonMetadata")) {
                obj.realmSet$restoreButtonMetadata(null);
            } else {
                ConfirmableButtonMetadata restoreButtonMetadataObj = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("restoreButtonMetadata"), update);
                obj.realmSet$restoreButtonMetadata(restoreButtonMetadataObj);
            }
        }
        // A summarization is handled like the button links, by the AISummarization proxy with the
        // caller's update flag.
        if (json.has("summarization")) {
            if (json.isNull("summarization")) {
                obj.realmSet$summarization(null);
            } else {
                AISummarization summarizationObj = com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("summarization"), update);
                obj.realmSet$summarization(summarizationObj);
            }
        }
        if (json.has("allowDelete")) {
            if (json.isNull("allowDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowDelete' to null.");
            } else {
                obj.realmSet$allowDelete((boolean) json.getBoolean("allowDelete"));
            }
        }
        if (json.has("allowShowDelete")) {
            if (json.isNull("allowShowDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowShowDelete' to null.");
            } else {
                obj.realmSet$allowShowDelete((boolean) json.getBoolean("allowShowDelete"));
            }
        }
        // The two gate links are read independently, so the same nested JSON under both keys is
        // processed twice.
        if (json.has("allowDeleteFeatureGate")) {
            if (json.isNull("allowDeleteFeatureGate")) {
                obj.realmSet$allowDeleteFeatureGate(null);
            } else {
                FeatureGateMetadata allowDeleteFeatureGateObj = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("allowDeleteFeatureGate"), update);
                obj.realmSet$allowDeleteFeatureGate(allowDeleteFeatureGateObj);
            }
        }
        if (json.has("allowRestore")) {
            if (json.isNull("allowRestore")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowRestore' to null.");
            } else {
                obj.realmSet$allowRestore((boolean) json.getBoolean("allowRestore"));
            }
        }
        if (json.has("allowShowRestore")) {
            if (json.isNull("allowShowRestore")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowShowRestore' to null.");
            } else {
                obj.realmSet$allowShowRestore((boolean) json.getBoolean("allowShowRestore"));
            }
        }
        if (json.has("allowRestoreFeatureGate")) {
            if (json.isNull("allowRestoreFeatureGate")) {
                obj.realmSet$allowRestoreFeatureGate(null);
            } else {
                FeatureGateMetadata allowRestoreFeatureGateObj = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("allowRestoreFeatureGate"), update);
                obj.realmSet$allowRestoreFeatureGate(allowRestoreFeatureGateObj);
            }
        }
        // obj is a proxy in both branches, either of the found row or of the object made by G0.
        return obj;
    }

    /**
     * Streams one JSON object into a plain AITranscription, then passes it to realm.n0 and returns
     * the result. Keys may come in any order. Nested link objects are read from the same reader by
     * the linked proxy's createUsingJsonStream, which must consume exactly the nested value.
     * android.util.JsonReader was added in API level 11, the level named by HONEYCOMB.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AITranscription createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AITranscription obj = new AITranscription();
        // Set whenever the key appears, even with a null value, so {"transcriptionJobID":null}
        // passes the check after endObject.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "transcriptionJobID":
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$transcriptionJobID((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$transcriptionJobID(null);
                    }
                    jsonHasPrimaryKey = true;
                    break;
                case "deleted":
                    // For each non-nullable boolean, the null token is consumed and
                    // IllegalArgumentException is thrown, abandoning the partly filled object.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
                    } else {
                        obj.realmSet$deleted((boolean) reader.nextBoolean());
                    }
                    break;
                case "detectedLanguage":
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$detectedLanguage((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$detectedLanguage(null);
                    }
                    break;
                case "error":
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$error((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$error(null);
                    }
                    break;
                case "pendingCompletion":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'pendingCompletion' to null.");
                    } else {
                        obj.realmSet$pendingCompletion((boolean) reader.nextBoolean());
                    }
                    break;
                case "previewMarkup":
                    if (reader.peek() != JsonToken.NULL) {
                        obj.realmSet$previewMarkup((String) reader.nextString());
                    } else {
                        reader.skipValue();
                        obj.realmSet$previewMarkup(null);
                    }
                    break;
                case "previewTrimmed":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'previewTrimmed' to null.");
                    } else {
                        obj.realmSet$previewTrimmed((boolean) reader.nextBoolean());
                    }
                    break;
                // A null link is consumed with skipValue and stored as null. Any other token is
                // left for the linked proxy, which reads the whole nested object.
                case "deleteButtonMetadata":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$deleteButtonMetadata(null);
                    } else {
                        ConfirmableButtonMetadata deleteButtonMetadataObj = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmSet$deleteButtonMetadata(deleteButtonMetadataObj);
                    }
                    break;
                case "restoreButtonMetadata":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$restoreButtonMetadata(null);
                    } else {
                        ConfirmableButtonMetadata restoreButtonMetadataObj = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmSet$restoreButtonMetadata(restoreButtonMetadataObj);
                    }
                    break;
                case "summarization":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$summarization(null);
                    } else {
                        AISummarization summarizationObj = com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmSet$summarization(summarizationObj);
                    }
                    break;
                case "allowDelete":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'allowDelete' to null.");
                    } else {
                        obj.realmSet$allowDelete((boolean) reader.nextBoolean());
                    }
                    break;
                case "allowShowDelete":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'allowShowDelete' to null.");
                    } else {
                        obj.realmSet$allowShowDelete((boolean) reader.nextBoolean());
                    }
                    break;
                case "allowDeleteFeatureGate":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$allowDeleteFeatureGate(null);
                    } else {
                        FeatureGateMetadata allowDeleteFeatureGateObj = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmSet$allowDeleteFeatureGate(allowDeleteFeatureGateObj);
                    }
                    break;
                case "allowRestore":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'allowRestore' to null.");
                    } else {
                        obj.realmSet$allowRestore((boolean) reader.nextBoolean());
                    }
                    break;
                case "allowShowRestore":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'allowShowRestore' to null.");
                    } else {
                        obj.realmSet$allowShowRestore((boolean) reader.nextBoolean());
                    }
                    break;
                case "allowRestoreFeatureGate":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        obj.realmSet$allowRestoreFeatureGate(null);
                    } else {
                        FeatureGateMetadata allowRestoreFeatureGateObj = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmSet$allowRestoreFeatureGate(allowRestoreFeatureGateObj);
                    }
                    break;
                // Unknown keys are skipped whole, including nested objects or arrays, which keeps
                // the reader positioned at the next name.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear anywhere in it, but
        // nested links have already been built by the time it throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'transcriptionJobID'.");
        }
        // The plain object, links included, is handed to realm.n0 in one call; this method takes
        // no update flag.
        return realm.n0(obj);
    }

    /**
     * Writes object directly into the table with native setters, records its row index in cache
     * and returns that index. A non-frozen proxy already in a realm at this path is not rewritten:
     * its own row index is returned and nothing is cached. Null strings and null links are not
     * written, so on a new row those columns keep their initial values.
     */
    public static long insert(Realm realm, AITranscription object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(AITranscription.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.A().e(AITranscription.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = ((u4_2) object).realmGet$transcriptionJobID();
        long rowIndex;
        // Looks up the primary key: null and non-null keys use separate native finds, and -1 means
        // no row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row that holds that key. An existing key goes to Table.G; this
        // is where insert differs from insertOrUpdate in choosing the row, since insertOrUpdate
        // simply reuses the found row.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // Recorded before the links are written, so a link path that leads back to object takes
        // rowIndex from the cache instead of inserting again.
        cache.put(object, rowIndex);
        // Booleans are written unconditionally because their getters return primitives that cannot
        // be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((u4_2) object).realmGet$deleted(), false);
        String realmGet$detectedLanguage = ((u4_2) object).realmGet$detectedLanguage();
        // Strings are written only when non-null; insertOrUpdate writes null explicitly instead.
        if (realmGet$detectedLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$detectedLanguage, false);
        }
        String realmGet$error = ((u4_2) object).realmGet$error();
        if (realmGet$error != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$error, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((u4_2) object).realmGet$pendingCompletion(), false);
        String realmGet$previewMarkup = ((u4_2) object).realmGet$previewMarkup();
        if (realmGet$previewMarkup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$previewMarkup, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((u4_2) object).realmGet$previewTrimmed(), false);

        ConfirmableButtonMetadata deleteButtonMetadataObj = ((u4_2) object).realmGet$deleteButtonMetadata();
        if (deleteButtonMetadataObj != null) {
            // A link resolves to a row index. A cached index is reused; otherwise the linked
            // type's insert writes that object, adds it to cache and returns its index, which
            // nativeSetLink stores in the link column.
            Long cacheDeleteButtonMetadata = cache.get(deleteButtonMetadataObj);
            if (cacheDeleteButtonMetadata == null) {
                cacheDeleteButtonMetadata = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.insert(realm, deleteButtonMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheDeleteButtonMetadata, false);
        }

        ConfirmableButtonMetadata restoreButtonMetadataObj = ((u4_2) object).realmGet$restoreButtonMetadata();
        if (restoreButtonMetadataObj != null) {
            Long cacheRestoreButtonMetadata = cache.get(restoreButtonMetadataObj);
            if (cacheRestoreButtonMetadata == null) {
                cacheRestoreButtonMetadata = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.insert(realm, restoreButtonMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheRestoreButtonMetadata, false);
        }

        // Summarization follows the same rule, using the AISummarization proxy's insert for
        // objects not yet in cache.
        AISummarization summarizationObj = ((u4_2) object).realmGet$summarization();
        if (summarizationObj != null) {
            Long cacheSummarization = cache.get(summarizationObj);
            if (cacheSummarization == null) {
                cacheSummarization = com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.insert(realm, summarizationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheSummarization, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, ((u4_2) object).realmGet$allowDelete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, ((u4_2) object).realmGet$allowShowDelete(), false);

        FeatureGateMetadata allowDeleteFeatureGateObj = ((u4_2) object).realmGet$allowDeleteFeatureGate();
        if (allowDeleteFeatureGateObj != null) {
            Long cacheAllowDeleteFeatureGate = cache.get(allowDeleteFeatureGateObj);
            if (cacheAllowDeleteFeatureGate == null) {
                cacheAllowDeleteFeatureGate = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.insert(realm, allowDeleteFeatureGateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.q, rowIndex, cacheAllowDeleteFeatureGate, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, ((u4_2) object).realmGet$allowRestore(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((u4_2) object).realmGet$allowShowRestore(), false);

        FeatureGateMetadata allowRestoreFeatureGateObj = ((u4_2) object).realmGet$allowRestoreFeatureGate();
        if (allowRestoreFeatureGateObj != null) {
            Long cacheAllowRestoreFeatureGate = cache.get(allowRestoreFeatureGateObj);
            if (cacheAllowRestoreFeatureGate == null) {
                cacheAllowRestoreFeatureGate = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.insert(realm, allowRestoreFeatureGateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.t, rowIndex, cacheAllowRestoreFeatureGate, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for the
     * whole iterator. An object already in cache is skipped, so an instance that appears twice is
     * written only at its first occurrence. Each other object goes through the same steps as
     * single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(AITranscription.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.A().e(AITranscription.class);
        long pkColumnIndex = columnInfo.e;
        AITranscription object = null;
        while (objects.hasNext()) {
            object = (AITranscription) objects.next();
            // This containsKey check has no counterpart in single insert. There the caller
            // decides, as the link code does by consulting cache before calling insert.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // Storing the proxy's own row index means a repeat of the same instance
                        // later in the iterator is skipped, and links to it from other objects
                        // reuse the index.
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = ((u4_2) object).realmGet$transcriptionJobID();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // An existing key is handled exactly as in single insert, through Table.G.
                    Table.G(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((u4_2) object).realmGet$deleted(), false);
                String realmGet$detectedLanguage = ((u4_2) object).realmGet$detectedLanguage();
                if (realmGet$detectedLanguage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$detectedLanguage, false);
                }
                String realmGet$error = ((u4_2) object).realmGet$error();
                if (realmGet$error != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$error, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((u4_2) object).realmGet$pendingCompletion(), false);
                String realmGet$previewMarkup = ((u4_2) object).realmGet$previewMarkup();
                if (realmGet$previewMarkup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$previewMarkup, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((u4_2) object).realmGet$previewTrimmed(), false);

                // Links follow the single-insert rules: a cached index, else the linked type's
                // insert; null links are left unwritten.
                ConfirmableButtonMetadata deleteButtonMetadataObj = ((u4_2) object).realmGet$deleteButtonMetadata();
                if (deleteButtonMetadataObj != null) {
                    Long cacheDeleteButtonMetadata = cache.get(deleteButtonMetadataObj);
                    if (cacheDeleteButtonMetadata == null) {
                        cacheDeleteButtonMetadata = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.insert(realm, deleteButtonMetadataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheDeleteButtonMetadata, false);
                }

                ConfirmableButtonMetadata restoreButtonMetadataObj = ((u4_2) object).realmGet$restoreButtonMetadata();
                if (restoreButtonMetadataObj != null) {
                    Long cacheRestoreButtonMetadata = cache.get(restoreButtonMetadataObj);
                    if (cacheRestoreButtonMetadata == null) {
                        cacheRestoreButtonMetadata = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.insert(realm, restoreButtonMetadataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheRestoreButtonMetadata, false);
                }

                AISummarization summarizationObj = ((u4_2) object).realmGet$summarization();
                if (summarizationObj != null) {
                    Long cacheSummarization = cache.get(summarizationObj);
                    if (cacheSummarization == null) {
                        cacheSummarization = com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.insert(realm, summarizationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheSummarization, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, ((u4_2) object).realmGet$allowDelete(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, ((u4_2) object).realmGet$allowShowDelete(), false);

                FeatureGateMetadata allowDeleteFeatureGateObj = ((u4_2) object).realmGet$allowDeleteFeatureGate();
                if (allowDeleteFeatureGateObj != null) {
                    Long cacheAllowDeleteFeatureGate = cache.get(allowDeleteFeatureGateObj);
                    if (cacheAllowDeleteFeatureGate == null) {
                        cacheAllowDeleteFeatureGate = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.insert(realm, allowDeleteFeatureGateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.q, rowIndex, cacheAllowDeleteFeatureGate, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, ((u4_2) object).realmGet$allowRestore(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((u4_2) object).realmGet$allowShowRestore(), false);

                FeatureGateMetadata allowRestoreFeatureGateObj = ((u4_2) object).realmGet$allowRestoreFeatureGate();
                if (allowRestoreFeatureGateObj != null) {
                    Long cacheAllowRestoreFeatureGate = cache.get(allowRestoreFeatureGateObj);
                    if (cacheAllowRestoreFeatureGate == null) {
                        cacheAllowRestoreFeatureGate = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.insert(realm, allowRestoreFeatureGateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.t, rowIndex, cacheAllowRestoreFeatureGate, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a found row is reused and every column is written, nulls included:
     * null strings go to nativeSetNull and null links to nativeNullifyLink. Example: if the row
     * for key t1 holds error "timeout" and the object has error null, this method clears it,
     * whereas insert skips the string setter for null. Linked objects go to their own type's
     * insertOrUpdate rather than insert.
     */
    public static long insertOrUpdate(Realm realm, AITranscription object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(AITranscription.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.A().e(AITranscription.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = ((u4_2) object).realmGet$transcriptionJobID();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no else branch: an existing row is reused and overwritten without going to
        // Table.G.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the links for the same cycle reason as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((u4_2) object).realmGet$deleted(), false);
        String realmGet$detectedLanguage = ((u4_2) object).realmGet$detectedLanguage();
        if (realmGet$detectedLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$detectedLanguage, false);
        } else {
            // Writing null explicitly clears a value left in a reused row by an earlier write of
            // the same key.
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$error = ((u4_2) object).realmGet$error();
        if (realmGet$error != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$error, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((u4_2) object).realmGet$pendingCompletion(), false);
        String realmGet$previewMarkup = ((u4_2) object).realmGet$previewMarkup();
        if (realmGet$previewMarkup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$previewMarkup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((u4_2) object).realmGet$previewTrimmed(), false);

        ConfirmableButtonMetadata deleteButtonMetadataObj = ((u4_2) object).realmGet$deleteButtonMetadata();
        if (deleteButtonMetadataObj != null) {
            Long cacheDeleteButtonMetadata = cache.get(deleteButtonMetadataObj);
            if (cacheDeleteButtonMetadata == null) {
                // Linked objects not yet in cache go to their own proxy's insertOrUpdate, so the
                // whole graph is written in this mode.
                cacheDeleteButtonMetadata = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.insertOrUpdate(realm, deleteButtonMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheDeleteButtonMetadata, false);
        } else {
            // nativeNullifyLink drops any link the reused row still holds when the object's link
            // is null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.l, rowIndex);
        }

        ConfirmableButtonMetadata restoreButtonMetadataObj = ((u4_2) object).realmGet$restoreButtonMetadata();
        if (restoreButtonMetadataObj != null) {
            Long cacheRestoreButtonMetadata = cache.get(restoreButtonMetadataObj);
            if (cacheRestoreButtonMetadata == null) {
                cacheRestoreButtonMetadata = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.insertOrUpdate(realm, restoreButtonMetadataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheRestoreButtonMetadata, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
        }

        AISummarization summarizationObj = ((u4_2) object).realmGet$summarization();
        if (summarizationObj != null) {
            Long cacheSummarization = cache.get(summarizationObj);
            if (cacheSummarization == null) {
                cacheSummarization = com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.insertOrUpdate(realm, summarizationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheSummarization, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.n, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, ((u4_2) object).realmGet$allowDelete(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, ((u4_2) object).realmGet$allowShowDelete(), false);

        FeatureGateMetadata allowDeleteFeatureGateObj = ((u4_2) object).realmGet$allowDeleteFeatureGate();
        if (allowDeleteFeatureGateObj != null) {
            Long cacheAllowDeleteFeatureGate = cache.get(allowDeleteFeatureGateObj);
            if (cacheAllowDeleteFeatureGate == null) {
                cacheAllowDeleteFeatureGate = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.insertOrUpdate(realm, allowDeleteFeatureGateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.q, rowIndex, cacheAllowDeleteFeatureGate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.q, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, ((u4_2) object).realmGet$allowRestore(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((u4_2) object).realmGet$allowShowRestore(), false);

        FeatureGateMetadata allowRestoreFeatureGateObj = ((u4_2) object).realmGet$allowRestoreFeatureGate();
        if (allowRestoreFeatureGateObj != null) {
            Long cacheAllowRestoreFeatureGate = cache.get(allowRestoreFeatureGateObj);
            if (cacheAllowRestoreFeatureGate == null) {
                cacheAllowRestoreFeatureGate = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.insertOrUpdate(realm, allowRestoreFeatureGateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.t, rowIndex, cacheAllowRestoreFeatureGate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.t, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skipping rules as batch insert: cached objects
     * are skipped, same-path proxies only record their row index, and every other object has every
     * column written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(AITranscription.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.A().e(AITranscription.class);
        long pkColumnIndex = columnInfo.e;
        AITranscription object = null;
        while (objects.hasNext()) {
            object = (AITranscription) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String primaryKeyValue = ((u4_2) object).realmGet$transcriptionJobID();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A found row is reused as is; only a missing key creates a row.
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((u4_2) object).realmGet$deleted(), false);
                String realmGet$detectedLanguage = ((u4_2) object).realmGet$detectedLanguage();
                if (realmGet$detectedLanguage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$detectedLanguage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$error = ((u4_2) object).realmGet$error();
                if (realmGet$error != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$error, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, ((u4_2) object).realmGet$pendingCompletion(), false);
                String realmGet$previewMarkup = ((u4_2) object).realmGet$previewMarkup();
                if (realmGet$previewMarkup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$previewMarkup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, ((u4_2) object).realmGet$previewTrimmed(), false);

                // Each link is set, or nullified when null, just as in single insertOrUpdate,
                // using the same cache across the whole iterator.
                ConfirmableButtonMetadata deleteButtonMetadataObj = ((u4_2) object).realmGet$deleteButtonMetadata();
                if (deleteButtonMetadataObj != null) {
                    Long cacheDeleteButtonMetadata = cache.get(deleteButtonMetadataObj);
                    if (cacheDeleteButtonMetadata == null) {
                        cacheDeleteButtonMetadata = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.insertOrUpdate(realm, deleteButtonMetadataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheDeleteButtonMetadata, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.l, rowIndex);
                }

                ConfirmableButtonMetadata restoreButtonMetadataObj = ((u4_2) object).realmGet$restoreButtonMetadata();
                if (restoreButtonMetadataObj != null) {
                    Long cacheRestoreButtonMetadata = cache.get(restoreButtonMetadataObj);
                    if (cacheRestoreButtonMetadata == null) {
                        cacheRestoreButtonMetadata = com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.insertOrUpdate(realm, restoreButtonMetadataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheRestoreButtonMetadata, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
                }

                AISummarization summarizationObj = ((u4_2) object).realmGet$summarization();
                if (summarizationObj != null) {
                    Long cacheSummarization = cache.get(summarizationObj);
                    if (cacheSummarization == null) {
                        cacheSummarization = com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.insertOrUpdate(realm, summarizationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheSummarization, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.n, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, ((u4_2) object).realmGet$allowDelete(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, ((u4_2) object).realmGet$allowShowDelete(), false);

                FeatureGateMetadata allowDeleteFeatureGateObj = ((u4_2) object).realmGet$allowDeleteFeatureGate();
                if (allowDeleteFeatureGateObj != null) {
                    Long cacheAllowDeleteFeatureGate = cache.get(allowDeleteFeatureGateObj);
                    if (cacheAllowDeleteFeatureGate == null) {
                        cacheAllowDeleteFeatureGate = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.insertOrUpdate(realm, allowDeleteFeatureGateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.q, rowIndex, cacheAllowDeleteFeatureGate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.q, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r, rowIndex, ((u4_2) object).realmGet$allowRestore(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, rowIndex, ((u4_2) object).realmGet$allowShowRestore(), false);

                FeatureGateMetadata allowRestoreFeatureGateObj = ((u4_2) object).realmGet$allowRestoreFeatureGate();
                if (allowRestoreFeatureGateObj != null) {
                    Long cacheAllowRestoreFeatureGate = cache.get(allowRestoreFeatureGateObj);
                    if (cacheAllowRestoreFeatureGate == null) {
                        cacheAllowRestoreFeatureGate = com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.insertOrUpdate(realm, allowRestoreFeatureGateObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.t, rowIndex, cacheAllowRestoreFeatureGate, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.t, rowIndex);
                }
            }
        }
    }

    /**
     * Rewrites every column of the row behind realmObject from newObject, primary key included,
     * and returns realmObject. Scalars and links are collected in one OsObjectBuilder and handed
     * over together by W0 at the end, unlike copy, which sets links through the proxy after the
     * row exists. A null link is recorded with I0, a cached one with J0 and the cached proxy. Any
     * other linked object first goes through its type's copyOrUpdate with update fixed to true.
     */
    static AITranscription update(Realm realm, a_2 columnInfo, AITranscription realmObject, AITranscription newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(AITranscription.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The key written back is the one that found this row in copyOrUpdate, since that lookup
        // read the same getter on the same object.
        builder.N0(columnInfo.e, newObject.realmGet$transcriptionJobID());
        builder.u0(columnInfo.f, newObject.realmGet$deleted());
        builder.N0(columnInfo.g, newObject.realmGet$detectedLanguage());
        builder.N0(columnInfo.h, newObject.realmGet$error());
        builder.u0(columnInfo.i, newObject.realmGet$pendingCompletion());
        builder.N0(columnInfo.j, newObject.realmGet$previewMarkup());
        builder.u0(columnInfo.k, newObject.realmGet$previewTrimmed());

        ConfirmableButtonMetadata deleteButtonMetadataObj = newObject.realmGet$deleteButtonMetadata();
        if (deleteButtonMetadataObj == null) {
            // I0 records the link column with no target, so a link the row held before is not
            // carried over.
            builder.I0(columnInfo.l);
        } else {
            ConfirmableButtonMetadata cachedeleteButtonMetadata = (ConfirmableButtonMetadata) cache.get(deleteButtonMetadataObj);
            if (cachedeleteButtonMetadata != null) {
                builder.J0(columnInfo.l, cachedeleteButtonMetadata);
            } else {
                // update is fixed to true here, which matches the update path of copyOrUpdate that
                // calls this method.
                builder.J0(columnInfo.l, com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.a_2) realm.A().e(ConfirmableButtonMetadata.class), deleteButtonMetadataObj, true, cache, flags));
            }
        }

        ConfirmableButtonMetadata restoreButtonMetadataObj = newObject.realmGet$restoreButtonMetadata();
        if (restoreButtonMetadataObj == null) {
            builder.I0(columnInfo.m);
        } else {
            ConfirmableButtonMetadata cacherestoreButtonMetadata = (ConfirmableButtonMetadata) cache.get(restoreButtonMetadataObj);
            if (cacherestoreButtonMetadata != null) {
                builder.J0(columnInfo.m, cacherestoreButtonMetadata);
            } else {
                builder.J0(columnInfo.m, com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_ConfirmableButtonMetadataRealmProxy.a_2) realm.A().e(ConfirmableButtonMetadata.class), restoreButtonMetadataObj, true, cache, flags));
            }
        }

        AISummarization summarizationObj = newObject.realmGet$summarization();
        if (summarizationObj == null) {
            builder.I0(columnInfo.n);
        } else {
            AISummarization cachesummarization = (AISummarization) cache.get(summarizationObj);
            if (cachesummarization != null) {
                builder.J0(columnInfo.n, cachesummarization);
            } else {
                builder.J0(columnInfo.n, com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_AISummarizationRealmProxy.a_2) realm.A().e(AISummarization.class), summarizationObj, true, cache, flags));
            }
        }
        builder.u0(columnInfo.o, newObject.realmGet$allowDelete());
        builder.u0(columnInfo.p, newObject.realmGet$allowShowDelete());

        FeatureGateMetadata allowDeleteFeatureGateObj = newObject.realmGet$allowDeleteFeatureGate();
        if (allowDeleteFeatureGateObj == null) {
            builder.I0(columnInfo.q);
        } else {
            FeatureGateMetadata cacheallowDeleteFeatureGate = (FeatureGateMetadata) cache.get(allowDeleteFeatureGateObj);
            if (cacheallowDeleteFeatureGate != null) {
                builder.J0(columnInfo.q, cacheallowDeleteFeatureGate);
            } else {
                builder.J0(columnInfo.q, com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.a_2) realm.A().e(FeatureGateMetadata.class), allowDeleteFeatureGateObj, true, cache, flags));
            }
        }
        builder.u0(columnInfo.r, newObject.realmGet$allowRestore());
        builder.u0(columnInfo.s, newObject.realmGet$allowShowRestore());

        FeatureGateMetadata allowRestoreFeatureGateObj = newObject.realmGet$allowRestoreFeatureGate();
        if (allowRestoreFeatureGateObj == null) {
            builder.I0(columnInfo.t);
        } else {
            FeatureGateMetadata cacheallowRestoreFeatureGate = (FeatureGateMetadata) cache.get(allowRestoreFeatureGateObj);
            if (cacheallowRestoreFeatureGate != null) {
                builder.J0(columnInfo.t, cacheallowRestoreFeatureGate);
            } else {
                builder.J0(columnInfo.t, com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_FeatureGateMetadataRealmProxy.a_2) realm.A().e(FeatureGateMetadata.class), allowRestoreFeatureGateObj, true, cache, flags));
            }
        }

        // Every value gathered above is passed on by this single W0 call, and realmObject, already
        // bound to the found row, is returned.
        builder.W0();
        return realmObject;
    }

    /**
     * Binds a new proxy to row. The shared context gets g with realm, row and the AITranscription
     * column info, the constructor runs, and a() follows. copy calls this right after V0 creates
     * the row.
     */
    static com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(AITranscription.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy obj = new com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Takes the values from the current context into this instance. c() must yield an a_2, which
     * holds when g was given AITranscription column info, as in copyOrUpdate,
     * createOrUpdateUsingJsonObject and newProxyInstance.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A proxy that already has a state keeps it, so values from the first call are never
        // replaced.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // columnInfo is taken from the same context as the four values handed to the new
        // ProxyState right after.
        this.columnInfo = (a_2) objectContext.c();

        this.proxyState = new ProxyState<AITranscription>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * Two proxies are equal when they have the same class and share realm path (two null paths
     * count as equal), K(), version ID, table name and row index. Example: proxies of row 7 read
     * from the same file at two different versions are not equal, even if the row's values match.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy aTranscription = (com_zalrelin_messenger_conversation_messages_repository_AITranscriptionRealmProxy)o;

        // Neither proxyState is checked for null, so both proxies must be bound before comparison.
        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aTranscription.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        // The version check makes equality depend on the realm's version, not only on which row is
        // meant.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.g().g().o();
        String otherTableName = aTranscription.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().V() != aTranscription.proxyState.g().V()) return false;

        return true;
    }

    /**
     * Combines realm path, table name and row index with the common 17/31 scheme. The K() and
     * version that equals also checks are left out, which keeps equal proxies hashing alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the row index by XOR of its high and low halves: 5 gives 5, and 4294967296 (2^32)
        // gives 1 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Static methods here and in linked classes call this on objects to compare realm paths and
     * read row indexes.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Each getter calls proxyState.f().f() before reading. The value then comes from the Row by
     * column key e, cast to String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$transcriptionJobID() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.e);
    }

    /**
     * On the i() path the value is ignored and the method returns. Otherwise it throws
     * RealmException, so a managed object's primary key cannot be replaced through this setter.
     */
    @Override
    public void realmSet$transcriptionJobID(String value) {
        if (proxyState.i()) {
            // The primary key is only written while the object is under construction
            return;
        }

        proxyState.f().f();
        throw new RealmException("Primary key field 'transcriptionJobID' cannot be changed after object was created.");
    }

    /**
     * Booleans are read with E on the Row and cast; the column is one of the seven whose JSON
     * readers refuse null.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$deleted() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.f);
    }

    /**
     * Shared pattern of the boolean setters. When i() is true, the method returns without writing
     * if d() is false, and otherwise writes through the row's Table with the row index and a final
     * true. When i() is false, it calls proxyState.f().f() and writes on the Row itself with A.
     */
    @Override
    public void realmSet$deleted(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().g().z(columnInfo.f, proxyState.g().V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$detectedLanguage() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.g);
    }

    /**
     * Nullable string setter: on the Table path null goes to D and text to E, and on the Row path
     * null goes to q and text to c.
     */
    @Override
    public void realmSet$detectedLanguage(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (value == null) {
                proxyState.g().g().D(columnInfo.g, proxyState.g().V(), true);
            } else {
                proxyState.g().g().E(columnInfo.g, proxyState.g().V(), value, true);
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$error() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.h);
    }

    /**
     * Same two-path, null-aware pattern as realmSet$detectedLanguage, applied to column h.
     */
    @Override
    public void realmSet$error(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (value == null) {
                proxyState.g().g().D(columnInfo.h, proxyState.g().V(), true);
            } else {
                proxyState.g().g().E(columnInfo.h, proxyState.g().V(), value, true);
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
    @SuppressWarnings("cast")
    public boolean realmGet$pendingCompletion() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.i);
    }

    /**
     * Same boolean pattern as realmSet$deleted, applied to column i.
     */
    @Override
    public void realmSet$pendingCompletion(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().g().z(columnInfo.i, proxyState.g().V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.i, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$previewMarkup() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.j);
    }

    /**
     * Same nullable-string pattern as realmSet$detectedLanguage, applied to column j.
     */
    @Override
    public void realmSet$previewMarkup(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (value == null) {
                proxyState.g().g().D(columnInfo.j, proxyState.g().V(), true);
            } else {
                proxyState.g().g().E(columnInfo.j, proxyState.g().V(), value, true);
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
    public boolean realmGet$previewTrimmed() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.k);
    }

    /**
     * Same boolean pattern as realmSet$deleted, applied to column k.
     */
    @Override
    public void realmSet$previewTrimmed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().g().z(columnInfo.k, proxyState.g().V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.k, value);
        }
    }

    /**
     * O on the link column decides between null and a linked object. Otherwise u gives the
     * target's row key, which p turns into a ConfirmableButtonMetadata through this proxy's realm.
     */
    @Override
    @SuppressWarnings("cast")
    public ConfirmableButtonMetadata realmGet$deleteButtonMetadata() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.l)) {
            return null;
        }
        return (ConfirmableButtonMetadata) proxyState.f().p(ConfirmableButtonMetadata.class, proxyState.g().u(columnInfo.l), false, Collections.<String>emptyList());
    }

    /**
     * Link setter, whose realm is cast to Realm, so the proxy must belong to a Realm. On the i()
     * path nothing happens when d() is false or when "deleteButtonMetadata" is in proxyState.e();
     * an unmanaged value first goes through realm.n0, then the link is cleared with L or set with
     * B using the target's row index. On the other path the value is used directly and must be a
     * RealmObjectProxy, since its row index is read through realmGet$proxyState.
     */
    @Override
    public void realmSet$deleteButtonMetadata(ConfirmableButtonMetadata value) {
        BaseRealm realm = proxyState.f();
        final Realm realm$realm = (Realm) realm;
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("deleteButtonMetadata")) {
                return;
            }
            // The conversion comes before c(value) and the row-index read below, since both need a
            // value that has a proxy state.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.n0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.l);
            } else {
                proxyState.c(value);
                row.g().B(columnInfo.l, row.V(), ((RealmObjectProxy)value).realmGet$proxyState().g().V(), true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().L(columnInfo.l);
            } else {
                // c(value) is called on both paths before the link is written.
                proxyState.c(value);
                proxyState.g().j(columnInfo.l, ((RealmObjectProxy)value).realmGet$proxyState().g().V());
            }
        }
    }

    /**
     * Same null test and lookup as realmGet$deleteButtonMetadata, applied to column m.
     */
    @Override
    @SuppressWarnings("cast")
    public ConfirmableButtonMetadata realmGet$restoreButtonMetadata() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.m)) {
            return null;
        }
        return (ConfirmableButtonMetadata) proxyState.f().p(ConfirmableButtonMetadata.class, proxyState.g().u(columnInfo.m), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$deleteButtonMetadata, with the exclusion name "restoreButtonMetadata"
     * and column m.
     */
    @Override
    public void realmSet$restoreButtonMetadata(ConfirmableButtonMetadata value) {
        BaseRealm realm = proxyState.f();
        final Realm realm$realm = (Realm) realm;
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("restoreButtonMetadata")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.n0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.m);
            } else {
                proxyState.c(value);
                row.g().B(columnInfo.m, row.V(), ((RealmObjectProxy)value).realmGet$proxyState().g().V(), true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().L(columnInfo.m);
            } else {
                proxyState.c(value);
                proxyState.g().j(columnInfo.m, ((RealmObjectProxy)value).realmGet$proxyState().g().V());
            }
        }
    }

    /**
     * Same null test and lookup as the button getters, with AISummarization as the target class
     * and column n.
     */
    @Override
    @SuppressWarnings("cast")
    public AISummarization realmGet$summarization() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.n)) {
            return null;
        }
        return (AISummarization) proxyState.f().p(AISummarization.class, proxyState.g().u(columnInfo.n), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$deleteButtonMetadata, with the exclusion name "summarization" and
     * column n.
     */
    @Override
    public void realmSet$summarization(AISummarization value) {
        BaseRealm realm = proxyState.f();
        final Realm realm$realm = (Realm) realm;
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("summarization")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.n0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.n);
            } else {
                proxyState.c(value);
                row.g().B(columnInfo.n, row.V(), ((RealmObjectProxy)value).realmGet$proxyState().g().V(), true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().L(columnInfo.n);
            } else {
                proxyState.c(value);
                proxyState.g().j(columnInfo.n, ((RealmObjectProxy)value).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$allowDelete() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.o);
    }

    /**
     * Same boolean pattern as realmSet$deleted, applied to column o; allowShowDelete, allowRestore
     * and allowShowRestore below repeat it for p, r and s.
     */
    @Override
    public void realmSet$allowDelete(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().g().z(columnInfo.o, proxyState.g().V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.o, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$allowShowDelete() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.p);
    }

    @Override
    public void realmSet$allowShowDelete(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().g().z(columnInfo.p, proxyState.g().V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.p, value);
        }
    }

    /**
     * Same null test and lookup as the button getters, with FeatureGateMetadata as the target
     * class and column q.
     */
    @Override
    @SuppressWarnings("cast")
    public FeatureGateMetadata realmGet$allowDeleteFeatureGate() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.q)) {
            return null;
        }
        return (FeatureGateMetadata) proxyState.f().p(FeatureGateMetadata.class, proxyState.g().u(columnInfo.q), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$deleteButtonMetadata, with the exclusion name
     * "allowDeleteFeatureGate" and column q.
     */
    @Override
    public void realmSet$allowDeleteFeatureGate(FeatureGateMetadata value) {
        BaseRealm realm = proxyState.f();
        final Realm realm$realm = (Realm) realm;
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("allowDeleteFeatureGate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.n0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.q);
            } else {
                proxyState.c(value);
                row.g().B(columnInfo.q, row.V(), ((RealmObjectProxy)value).realmGet$proxyState().g().V(), true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().L(columnInfo.q);
            } else {
                proxyState.c(value);
                proxyState.g().j(columnInfo.q, ((RealmObjectProxy)value).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$allowRestore() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.r);
    }

    @Override
    public void realmSet$allowRestore(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().g().z(columnInfo.r, proxyState.g().V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.r, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$allowShowRestore() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.s);
    }

    @Override
    public void realmSet$allowShowRestore(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            proxyState.g().g().z(columnInfo.s, proxyState.g().V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.s, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public FeatureGateMetadata realmGet$allowRestoreFeatureGate() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.t)) {
            return null;
        }
        return (FeatureGateMetadata) proxyState.f().p(FeatureGateMetadata.class, proxyState.g().u(columnInfo.t), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$deleteButtonMetadata, with the exclusion name
     * "allowRestoreFeatureGate" and column t.
     */
    @Override
    public void realmSet$allowRestoreFeatureGate(FeatureGateMetadata value) {
        BaseRealm realm = proxyState.f();
        final Realm realm$realm = (Realm) realm;
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("allowRestoreFeatureGate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.n0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.t);
            } else {
                proxyState.c(value);
                row.g().B(columnInfo.t, row.V(), ((RealmObjectProxy)value).realmGet$proxyState().g().V(), true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().L(columnInfo.t);
            } else {
                proxyState.c(value);
                proxyState.g().j(columnInfo.t, ((RealmObjectProxy)value).realmGet$proxyState().g().V());
            }
        }
    }

    /**
     * Lists every field in schema order, or returns "Invalid object" when RealmObject.isValid
     * fails, before any getter runs. Links print only their type name or "null", so linked objects
     * are not read further and a cycle cannot loop. Example: a row with key t1 and no
     * summarization contains {transcriptionJobID:t1} and {summarization:null} among its parts.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AITranscription = proxy[");
        stringBuilder.append("{transcriptionJobID:");
        // Each string getter runs twice, once for the null test and once for the value that is
        // appended.
        stringBuilder.append(realmGet$transcriptionJobID() != null ? realmGet$transcriptionJobID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detectedLanguage:");
        stringBuilder.append(realmGet$detectedLanguage() != null ? realmGet$detectedLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{error:");
        stringBuilder.append(realmGet$error() != null ? realmGet$error() : "null");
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
        stringBuilder.append("{deleteButtonMetadata:");
        stringBuilder.append(realmGet$deleteButtonMetadata() != null ? "ConfirmableButtonMetadata" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restoreButtonMetadata:");
        stringBuilder.append(realmGet$restoreButtonMetadata() != null ? "ConfirmableButtonMetadata" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summarization:");
        stringBuilder.append(realmGet$summarization() != null ? "AISummarization" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowDelete:");
        stringBuilder.append(realmGet$allowDelete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowShowDelete:");
        stringBuilder.append(realmGet$allowShowDelete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowDeleteFeatureGate:");
        stringBuilder.append(realmGet$allowDeleteFeatureGate() != null ? "FeatureGateMetadata" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowRestore:");
        stringBuilder.append(realmGet$allowRestore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowShowRestore:");
        stringBuilder.append(realmGet$allowShowRestore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowRestoreFeatureGate:");
        stringBuilder.append(realmGet$allowRestoreFeatureGate() != null ? "FeatureGateMetadata" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
