/*
 * Maps the CallEvent model onto a Realm table with fifteen columns. These hold four boolean flags,
 * a float duration, four strings, a long timestamp, two single Endpoint links, a list of Endpoint
 * links, a MessageAudioAttachment link and a list of strings. Objects come in through copy and
 * copyOrUpdate, which build a managed proxy from a plain object, through the insert and
 * insertOrUpdate variants, which write rows with native table calls, and through two JSON readers.
 * createDetachedCopy goes the other way and rebuilds a plain CallEvent down to a depth limit.
 * Every traversal shares an identity cache keyed by source object, so an object met twice maps to
 * one row or one copy. Instance getters and setters reach the proxy's own row through the column
 * keys in CallEventColumnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.communication.network.responses.Endpoint;
import com.zalrelin.messenger.conversation.messages.repository.CallEvent;
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of CallEvent whose instance state is a ProxyState plus the column keys. In this
 * class, instances are built in newProxyInstance, which fills the thread-local object context that
 * realm$injectObjectContext later reads.
 */
public class com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy extends CallEvent
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this object's table, assigned in realm$injectObjectContext from the
     * thread-local context. Every realmGet$ and realmSet$ method reads its column key from here,
     * so they depend on injection having happened first.
     */
    private CallEventColumnInfo columnInfo;
    /**
     * Assigned at most once, because realm$injectObjectContext returns early as soon as this is
     * non-null.
     */
    private ProxyState<CallEvent> proxyState;
    /**
     * Filled on the first realmGet$subtexts call and returned unchanged by later calls, so all
     * callers of one proxy share a single list instance.
     */
    private RealmList<String> subtextsRealmList;
    /**
     * Same lazy wrapper for the link list in column n, filled by realmGet$targetEntityEndpoints.
     */
    private RealmList<Endpoint> targetEntityEndpointsRealmList;

    /**
     * Package-private, so this class creates proxies through newProxyInstance. The body
     * dereferences proxyState, so that field has to be assigned by the time the body runs.
     */
    com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy() {
        proxyState.p();
    }

    /**
     * Creates a new managed row from an unmanaged CallEvent. Scalar columns and the string list
     * are gathered in one OsObjectBuilder, and the proxy is made from the resulting row. The four
     * link columns are assigned afterwards through the proxy's own setters. The source goes into
     * the cache before any link is followed, so a chain of links that leads back to newObject gets
     * this same proxy rather than a second row.
     */
    public static CallEvent copy(Realm realm, CallEventColumnInfo columnInfo, CallEvent newObject,
                                 boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this pass returns its earlier copy, so shared references stay
        // shared.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CallEvent) cachedRealmObject;
        }

        // Eleven of the fifteen columns go through the builder here: four flags, the duration,
        // four strings, the string list and the timestamp. Columns k, m, n and o are links and are
        // set only after the row exists.
        Table table = realm.c1(CallEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.u0(columnInfo.e, newObject.realmGet$answered());
        builder.N0(columnInfo.f, newObject.realmGet$description());
        builder.A0(columnInfo.g, newObject.realmGet$durationInSeconds());
        builder.u0(columnInfo.h, newObject.realmGet$failed());
        builder.u0(columnInfo.i, newObject.realmGet$inbound());
        builder.u0(columnInfo.j, newObject.realmGet$spam());
        builder.N0(columnInfo.l, newObject.realmGet$targetEntityName());
        builder.N0(columnInfo.p, newObject.realmGet$title());
        // The string list is handed to the builder whole, in the same batch as the scalar values.
        builder.T0(columnInfo.q, newObject.realmGet$subtexts());
        builder.N0(columnInfo.r, newObject.realmGet$phoneTreeNodeDescription());
        builder.E0(columnInfo.s, newObject.realmGet$createdTimestamp());

        // The row returned by the builder becomes the proxy. From here on, field writes go through
        // the proxy setters.
        com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
        // Registered before the link copies below, which recurse with this same cache.
        cache.put(newObject, realmObjectCopy);

        // A null link is written as null explicitly. A non-null Endpoint already seen in this pass
        // is reused. Any other Endpoint goes to the Endpoint proxy's b(...) with the same update
        // flag, cache and import flags.
        Endpoint internalEndpointObj = newObject.realmGet$internalEndpoint();
        if (internalEndpointObj == null) {
            realmObjectCopy.realmSet$internalEndpoint(null);
        } else {
            // Example: two CallEvents share one Endpoint object as internalEndpoint. The second
            // lookup hits the cache, so both new rows link to the same Endpoint copy.
            Endpoint cachedinternalEndpoint =
                (Endpoint) cache.get(internalEndpointObj);
            if (cachedinternalEndpoint != null) {
                realmObjectCopy.realmSet$internalEndpoint(cachedinternalEndpoint);
            } else {
                realmObjectCopy.realmSet$internalEndpoint(
                    com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.b(realm, (com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.EndpointColumnInfo) realm.A().e(Endpoint.class), internalEndpointObj, update, cache, flags));
            }
        }

        // Same three-way handling as internalEndpoint, applied to the targetEndpoint column.
        Endpoint targetEndpointObj = newObject.realmGet$targetEndpoint();
        if (targetEndpointObj == null) {
            realmObjectCopy.realmSet$targetEndpoint(null);
        } else {
            Endpoint cachedtargetEndpoint =
                (Endpoint) cache.get(targetEndpointObj);
            if (cachedtargetEndpoint != null) {
                realmObjectCopy.realmSet$targetEndpoint(cachedtargetEndpoint);
            } else {
                realmObjectCopy.realmSet$targetEndpoint(
                    com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.b(realm, (com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.EndpointColumnInfo) realm.A().e(Endpoint.class), targetEndpointObj, update, cache, flags));
            }
        }

        // A null source list leaves the copy's list untouched. A non-null list is cleared on the
        // copy first and then refilled in source order, with each element either resolved through
        // the cache or copied.
        RealmList<Endpoint> targetEntityEndpointsList = newObject.realmGet$targetEntityEndpoints();
        if (targetEntityEndpointsList != null) {
            // Read through the proxy getter, which also stores the wrapper in the copy's
            // targetEntityEndpointsRealmList field. The local variable shadows that field name but
            // refers to the copy's list.
            RealmList<Endpoint> targetEntityEndpointsRealmList = realmObjectCopy.realmGet$targetEntityEndpoints();
            targetEntityEndpointsRealmList.clear();
            for (int i = 0; i < targetEntityEndpointsList.size(); i++) {
                Endpoint targetEntityEndpointsItem = targetEntityEndpointsList.get(i);
                // Duplicate entries resolve to one copy: a source list [A, A] adds the copy of A
                // twice rather than creating two rows.
                Endpoint cachetargetEntityEndpoints = (Endpoint) cache.get(targetEntityEndpointsItem);
                if (cachetargetEntityEndpoints != null) {
                    targetEntityEndpointsRealmList.add(cachetargetEntityEndpoints);
                } else {
                    targetEntityEndpointsRealmList.add(com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.b(realm, (com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.EndpointColumnInfo) realm.A().e(Endpoint.class), targetEntityEndpointsItem, update, cache, flags));
                }
            }
        }

        // Voicemail follows the Endpoint pattern. An uncached value is passed to
        // MessageAudioAttachmentRealmProxy.copyOrUpdate rather than to a plain copy.
        MessageAudioAttachment voicemailObj = newObject.realmGet$voicemail();
        if (voicemailObj == null) {
            realmObjectCopy.realmSet$voicemail(null);
        } else {
            MessageAudioAttachment cachedvoicemail =
                (MessageAudioAttachment) cache.get(voicemailObj);
            if (cachedvoicemail != null) {
                realmObjectCopy.realmSet$voicemail(cachedvoicemail);
            } else {
                realmObjectCopy.realmSet$voicemail(
                    com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.MessageAudioAttachmentColumnInfo) realm.A().e(MessageAudioAttachment.class), voicemailObj, update, cache, flags));
            }
        }

        // The returned proxy is the one registered in the cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Entry point for bringing a CallEvent into this realm. A live proxy from another thread is
     * rejected. One already held by a realm at the same path is returned as is. Anything else goes
     * through the cache and then copy: plain objects, frozen objects and proxies of another realm
     * file. No existing CallEvent row is looked up here; update is only passed down to the link
     * copies.
     */
    public static CallEvent copyOrUpdate(Realm realm, CallEventColumnInfo columnInfo,
                                         CallEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                         Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects, and proxies whose state has no realm, skip both checks and fall
            // through to the cache and copy path.
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // The thread check comes first, so a proxy from another thread throws even when
                // its realm file has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives here, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cache hit returns the object already produced in this pass; otherwise copy builds a
        // new row.
        return (cachedRealmObject != null)
            ? (CallEvent) cachedRealmObject
            : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds new column info on every call. Its constructor reads the "CallEvent" entry from the
     * given schema.
     */
    public static CallEventColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new CallEventColumnInfo(osSchemaInfo);
    }

    /**
     * Builds an unmanaged CallEvent from a managed one, following links until maxDepth. Scalars,
     * strings and the string list are always copied. Links and list elements are copied at
     * currentDepth + 1, and a call past maxDepth returns null. Example with maxDepth 1 starting at
     * depth 0: the endpoints and voicemail are copied at depth 1. Their own links come back null
     * and their lists are set to null.
     */
    public static CallEvent createDetachedCopy(CallEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null in gives null out. Depth past the limit returns null the same way, which is how
        // links beyond maxDepth end up null on the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example of the depth rule: a copy first made at depth 2 and met again at depth 1 is
        // refilled at depth 1, so deeper links can now be included. Met again at depth 2 or
        // deeper, it is returned untouched.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CallEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CallEvent();
            // Registered before any field is filled, so a link cycle that leads back to this
            // object returns this same unmanaged instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (CallEvent) cachedObject.b;
            }
            unmanagedObject = (CallEvent) cachedObject.b;
            // The entry now records the shallower depth, so later visits at this depth or deeper
            // reuse the copy.
            cachedObject.a = currentDepth;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedObject.realmSet$answered(realmObject.realmGet$answered());

        unmanagedObject.realmSet$description(realmObject.realmGet$description());

        unmanagedObject.realmSet$durationInSeconds(realmObject.realmGet$durationInSeconds());

        unmanagedObject.realmSet$failed(realmObject.realmGet$failed());

        unmanagedObject.realmSet$inbound(realmObject.realmGet$inbound());

        unmanagedObject.realmSet$spam(realmObject.realmGet$spam());

        // The linked Endpoint is detached one level deeper through the Endpoint proxy's d(...)
        // with the same cache. A null link stays null.
        unmanagedObject.realmSet$internalEndpoint(
            com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.d(realmObject.realmGet$internalEndpoint(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$targetEntityName(realmObject.realmGet$targetEntityName());

        unmanagedObject.realmSet$targetEndpoint(
            com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.d(realmObject.realmGet$targetEndpoint(), currentDepth + 1, maxDepth, cache));

        // At the depth limit the list is set to null rather than to an empty list. Below the
        // limit, every element is detached one level deeper, keeping order and count.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$targetEntityEndpoints(null);
        } else {
            RealmList<Endpoint> managedtargetEntityEndpointsList = realmObject.realmGet$targetEntityEndpoints();
            RealmList<Endpoint> unmanagedtargetEntityEndpointsList = new RealmList<Endpoint>();
            // The new list is attached to the copy before it is filled, so the copy holds this
            // same instance.
            unmanagedObject.realmSet$targetEntityEndpoints(unmanagedtargetEntityEndpointsList);
            int nextDepth = currentDepth + 1;
            int size = managedtargetEntityEndpointsList.size();
            for (int i = 0; i < size; i++) {
                Endpoint item = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.d(managedtargetEntityEndpointsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtargetEntityEndpointsList.add(item);
            }
        }

        // Voicemail is detached one level deeper through
        // MessageAudioAttachmentRealmProxy.createDetachedCopy, sharing the cache.
        unmanagedObject.realmSet$voicemail(
            com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.createDetachedCopy(realmObject.realmGet$voicemail(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$title(realmObject.realmGet$title());

        // Strings need no depth handling. A new list is attached, and every element of the managed
        // list is then added to it in order.
        unmanagedObject.realmSet$subtexts(new RealmList<String>());
        unmanagedObject.realmGet$subtexts().addAll(realmObject.realmGet$subtexts());

        unmanagedObject.realmSet$phoneTreeNodeDescription(realmObject.realmGet$phoneTreeNodeDescription());

        unmanagedObject.realmSet$createdTimestamp(realmObject.realmGet$createdTimestamp());

        return unmanagedObject;
    }

    /**
     * Describes the expected CallEvent table as fifteen properties, each with its RealmFieldType.
     * OBJECT and LIST properties also name their target class. The 15 passed to the builder equals
     * the number of property calls below and the super(15) in CallEventColumnInfo, and the three
     * stay in step with the key fields e to s.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CallEvent", false, 15, 0);
        builder.b("", "answered", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "description", RealmFieldType.STRING, false, false, true);
        builder.b("", "durationInSeconds", RealmFieldType.FLOAT, false, false, true);
        builder.b("", "failed", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "inbound", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "spam", RealmFieldType.BOOLEAN, false, false, true);
        // A link names its target class by the string "Endpoint". The voicemail link names
        // "MessageAudioAttachment".
        builder.a("", "internalEndpoint", RealmFieldType.OBJECT, "Endpoint");
        builder.b("", "targetEntityName", RealmFieldType.STRING, false, false, false);
        builder.a("", "targetEndpoint", RealmFieldType.OBJECT, "Endpoint");
        // LIST with an "Endpoint" target makes targetEntityEndpoints a list of links. subtexts, by
        // contrast, is a STRING_LIST of plain values.
        builder.a("", "targetEntityEndpoints", RealmFieldType.LIST, "Endpoint");
        builder.a("", "voicemail", RealmFieldType.OBJECT, "MessageAudioAttachment");
        builder.b("", "title", RealmFieldType.STRING, false, false, true);
        builder.c("", "subtexts", RealmFieldType.STRING_LIST, false);
        builder.b("", "phoneTreeNodeDescription", RealmFieldType.STRING, false, false, true);
        // The timestamp is an INTEGER property, read and written as a Java long.
        builder.b("", "createdTimestamp", RealmFieldType.INTEGER, false, false, true);

        // The built schema is what expectedObjectSchemaInfo holds for the life of the class.
        return builder.d();
    }

    /**
     * Applies a JSONObject to a CallEvent obtained from realm.I0. A key absent from the JSON
     * leaves its field alone. JSON null on one of the six primitive fields throws
     * IllegalArgumentException. JSON null on a string or link field passes null to that field's
     * setter. Nested objects are parsed recursively with the same update flag.
     */
    public static CallEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 5 matches the five keys that can be collected: the three Endpoint relations,
        // voicemail and subtexts. Only keys actually present are added, so a JSON with just
        // "voicemail" and "subtexts" yields a list of two.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("internalEndpoint")) {
            excludeFields.add("internalEndpoint");
        }
        if (json.has("targetEndpoint")) {
            excludeFields.add("targetEndpoint");
        }
        if (json.has("targetEntityEndpoints")) {
            excludeFields.add("targetEntityEndpoints");
        }
        if (json.has("voicemail")) {
            excludeFields.add("voicemail");
        }
        if (json.has("subtexts")) {
            excludeFields.add("subtexts");
        }
        // The collected relation and list names go to realm.I0 together with the class and true.
        // The values for those keys are applied further down.
        CallEvent obj = realm.I0(CallEvent.class, true, excludeFields);

        if (json.has("answered")) {
            // has() is also true for a key whose value is JSON null, so isNull separates an absent
            // key from a null value.
            if (json.isNull("answered")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'answered' to null.");
            } else {
                // getBoolean follows org.json rules: a real boolean or the strings "true" and
                // "false" are accepted, and any other value throws JSONException.
                obj.realmSet$answered((boolean) json.getBoolean("answered"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                // A JSON null reaches the setter as null, so what happens next is decided by that
                // setter.
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("durationInSeconds")) {
            if (json.isNull("durationInSeconds")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'durationInSeconds' to null.");
            } else {
                // JSON numbers arrive as double and are narrowed to float. For example, 12.3456789
                // is stored as about 12.345679, and values beyond Float.MAX_VALUE become infinity.
                obj.realmSet$durationInSeconds((float) json.getDouble("durationInSeconds"));
            }
        }
        if (json.has("failed")) {
            if (json.isNull("failed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'failed' to null.");
            } else {
                obj.realmSet$failed((boolean) json.getBoolean("failed"));
            }
        }
        if (json.has("inbound")) {
            if (json.isNull("inbound")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inbound' to null.");
            } else {
                obj.realmSet$inbound((boolean) json.getBoolean("inbound"));
            }
        }
        if (json.has("spam")) {
            if (json.isNull("spam")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'spam' to null.");
            } else {
                obj.realmSet$spam((boolean) json.getBoolean("spam"));
            }
        }
        if (json.has("internalEndpoint")) {
            // JSON null clears the link. A nested object is parsed by the Endpoint proxy's f(...)
            // with the same update flag, and the result is linked.
            if (json.isNull("internalEndpoint")) {
                obj.realmSet$internalEndpoint(null);
            } else {
                Endpoint internalEndpointObj = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.f(realm, json.getJSONObject("internalEndpoint"), update);
                obj.realmSet$internalEndpoint(internalEndpointObj);
            }
        }
        if (json.has("targetEntityName")) {
            if (json.isNull("targetEntityName")) {
                obj.realmSet$targetEntityName(null);
            } else {
                obj.realmSet$targetEntityName((String) json.getString("targetEntityName"));
            }
        }
        if (json.has("targetEndpoint")) {
            if (json.isNull("targetEndpoint")) {
                obj.realmSet$targetEndpoint(null);
            } else {
                Endpoint targetEndpointObj = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.f(realm, json.getJSONObject("targetEndpoint"), update);
                obj.realmSet$targetEndpoint(targetEndpointObj);
            }
        }
        if (json.has("targetEntityEndpoints")) {
            if (json.isNull("targetEntityEndpoints")) {
                // JSON null is passed to the list setter as null rather than clearing the list
                // here.
                obj.realmSet$targetEntityEndpoints(null);
            } else {
                // Existing entries are cleared before the array is applied, so the list ends up
                // with the array's elements in order. An empty array [] leaves it empty.
                obj.realmGet$targetEntityEndpoints().clear();
                JSONArray array = json.getJSONArray("targetEntityEndpoints");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element has to be a JSON object; getJSONObject throws
                    // JSONException for anything else.
                    Endpoint item = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.f(realm, array.getJSONObject(i), update);
                    obj.realmGet$targetEntityEndpoints().add(item);
                }
            }
        }
        if (json.has("voicemail")) {
            if (json.isNull("voicemail")) {
                obj.realmSet$voicemail(null);
            } else {
                // A nested voicemail object goes to the attachment proxy's own
                // createOrUpdateUsingJsonObject with the same realm and update flag.
                MessageAudioAttachment voicemailObj = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("voicemail"), update);
                obj.realmSet$voicemail(voicemailObj);
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        // subtexts is handled by ProxyUtils.c, which receives the managed list, the JSON, the key
        // name and the update flag. No has() check comes before this call.
        ProxyUtils.c(realm, obj.realmGet$subtexts(), json, "subtexts", update);
        if (json.has("phoneTreeNodeDescription")) {
            if (json.isNull("phoneTreeNodeDescription")) {
                obj.realmSet$phoneTreeNodeDescription(null);
            } else {
                obj.realmSet$phoneTreeNodeDescription((String) json.getString("phoneTreeNodeDescription"));
            }
        }
        if (json.has("createdTimestamp")) {
            if (json.isNull("createdTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdTimestamp' to null.");
            } else {
                // getLong truncates a fractional number: 1700000000.9 becomes 1700000000.
                obj.realmSet$createdTimestamp((long) json.getLong("createdTimestamp"));
            }
        }
        // The object returned is the one obtained from realm.I0, with every present key applied.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged CallEvent, passes it to realm.m0 and returns
     * that result. Unknown keys are skipped, so extra fields do not stop parsing. Keys may come in
     * any order, and a key given twice keeps its last value. A null on a primitive field throws
     * after its token has been consumed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CallEvent createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        CallEvent obj = new CallEvent();
        // beginObject throws IOException if the stream is not positioned at an object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Every field branch below consumes exactly one value, so the loop stays aligned on
            // the next name.
            String name = reader.nextName();
            if (name.equals("answered")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is already past
                    // the value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'answered' to null.");
                } else {
                    // nextBoolean throws if the token is not a boolean, for example the string
                    // "true".
                    obj.realmSet$answered((boolean) reader.nextBoolean());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$description(null);
                } else {
                    obj.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("durationInSeconds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'durationInSeconds' to null.");
                } else {
                    // nextDouble accepts numbers and numeric strings; the result is narrowed to
                    // float as in the JSONObject path.
                    obj.realmSet$durationInSeconds((float) reader.nextDouble());
                }
            } else if (name.equals("failed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'failed' to null.");
                } else {
                    obj.realmSet$failed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inbound")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inbound' to null.");
                } else {
                    obj.realmSet$inbound((boolean) reader.nextBoolean());
                }
            } else if (name.equals("spam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'spam' to null.");
                } else {
                    obj.realmSet$spam((boolean) reader.nextBoolean());
                }
            } else if (name.equals("internalEndpoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$internalEndpoint(null);
                } else {
                    // A nested Endpoint is read from the same reader by the Endpoint proxy's
                    // g(...), which has to consume the whole nested object.
                    Endpoint internalEndpointObj = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.g(realm, reader);
                    obj.realmSet$internalEndpoint(internalEndpointObj);
                }
            } else if (name.equals("targetEntityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$targetEntityName(null);
                } else {
                    obj.realmSet$targetEntityName((String) reader.nextString());
                }
            } else if (name.equals("targetEndpoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$targetEndpoint(null);
                } else {
                    Endpoint targetEndpointObj = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.g(realm, reader);
                    obj.realmSet$targetEndpoint(targetEndpointObj);
                }
            } else if (name.equals("targetEntityEndpoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$targetEntityEndpoints(null);
                } else {
                    // A new list replaces any earlier one, so a repeated key does not append to
                    // the first list. Each array element is then read as a nested Endpoint.
                    obj.realmSet$targetEntityEndpoints(new RealmList<Endpoint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Endpoint item = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.g(realm, reader);
                        obj.realmGet$targetEntityEndpoints().add(item);
                    }
                    // Closes the array opened above; a non-array value fails earlier at
                    // beginArray.
                    reader.endArray();
                }
            } else if (name.equals("voicemail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$voicemail(null);
                } else {
                    // A nested voicemail is streamed by the attachment proxy's
                    // createUsingJsonStream on the same reader.
                    MessageAudioAttachment voicemailObj = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$voicemail(voicemailObj);
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$title(null);
                } else {
                    obj.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("subtexts")) {
                // The whole subtexts value, including a JSON null, is left to ProxyUtils.b with
                // String as the element type.
                obj.realmSet$subtexts(ProxyUtils.b(String.class, reader));
            } else if (name.equals("phoneTreeNodeDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$phoneTreeNodeDescription(null);
                } else {
                    obj.realmSet$phoneTreeNodeDescription((String) reader.nextString());
                }
            } else if (name.equals("createdTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdTimestamp' to null.");
                } else {
                    // nextLong throws NumberFormatException for a number with a fraction or one
                    // outside the long range.
                    obj.realmSet$createdTimestamp((long) reader.nextLong());
                }
            } else {
                // For an unrecognized key, its value of any shape is skipped, so the next nextName
                // call lands on the following key.
                reader.skipValue();
            }
        }
        // Matches beginObject and leaves the stream after this object for the caller.
        reader.endObject();
        // Parsing fills only the unmanaged object; the realm.m0 call at the end receives it fully
        // populated.
        return realm.m0(obj);
    }

    /**
     * Returns the schema built once at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The same name the schema builder and the column info use for the table.
     */
    public static String getSimpleClassName() {
        return "CallEvent";
    }

    /**
     * Writes one CallEvent as a new row through native table calls and returns the row key. A
     * non-frozen proxy already in a realm at the same path is not rewritten; its existing key is
     * returned. Null strings and null links are not written, so those columns keep what the new
     * row starts with. Linked objects are either taken from the cache or written through their own
     * proxy's insert.
     */
    public static long insert(Realm realm, CallEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            // The existing row key is returned without being added to the cache, unlike in the
            // batch form.
            return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
        }
        Table table = realm.c1(CallEvent.class);
        long tableNativePtr = table.getNativePtr();
        CallEventColumnInfo columnInfo = (CallEventColumnInfo) realm.A().e(CallEvent.class);
        // The key is registered right away, so links followed below that lead back to this object
        // get this key rather than a second row.
        long key = OsObject.createRow(table);
        cache.put(object, key);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, key, object.realmGet$answered(), false);
        String realmGet$description = object.realmGet$description();
        // Only non-null strings are written; a null skips the call entirely.
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, key, realmGet$description, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.g, key, object.realmGet$durationInSeconds(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, key, object.realmGet$failed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, key, object.realmGet$inbound(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, key, object.realmGet$spam(), false);

        // A linked Endpoint uses its cached key if this pass already wrote it. Otherwise it is
        // written through the Endpoint proxy's i(...), which receives the same cache.
        Endpoint internalEndpointObj = object.realmGet$internalEndpoint();
        if (internalEndpointObj != null) {
            Long cacheinternalEndpoint = cache.get(internalEndpointObj);
            if (cacheinternalEndpoint == null) {
                cacheinternalEndpoint = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.i(realm, internalEndpointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.k, key, cacheinternalEndpoint, false);
        }
        String realmGet$targetEntityName = object.realmGet$targetEntityName();
        if (realmGet$targetEntityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, key, realmGet$targetEntityName, false);
        }

        Endpoint targetEndpointObj = object.realmGet$targetEndpoint();
        if (targetEndpointObj != null) {
            Long cachetargetEndpoint = cache.get(targetEndpointObj);
            if (cachetargetEndpoint == null) {
                cachetargetEndpoint = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.i(realm, targetEndpointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, key, cachetargetEndpoint, false);
        }

        RealmList<Endpoint> targetEntityEndpointsList = object.realmGet$targetEntityEndpoints();
        if (targetEntityEndpointsList != null) {
            // The list column of the new row is opened as an OsList, and each element's key is
            // passed to k() in source order. A duplicate element passes the same key twice.
            OsList targetEntityEndpointsOsList = new OsList(table.r(key), columnInfo.n);
            for (Endpoint targetEntityEndpointsItem : targetEntityEndpointsList) {
                Long cachetargetEntityEndpoints = cache.get(targetEntityEndpointsItem);
                if (cachetargetEntityEndpoints == null) {
                    cachetargetEntityEndpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.i(realm, targetEntityEndpointsItem, cache);
                }
                targetEntityEndpointsOsList.k(cachetargetEntityEndpoints);
            }
        }

        // Voicemail uses MessageAudioAttachmentRealmProxy.insert for an uncached value and then
        // links the returned key in column o.
        MessageAudioAttachment voicemailObj = object.realmGet$voicemail();
        if (voicemailObj != null) {
            Long cachevoicemail = cache.get(voicemailObj);
            if (cachevoicemail == null) {
                cachevoicemail = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insert(realm, voicemailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.o, key, cachevoicemail, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, key, realmGet$title, false);
        }

        // Null elements are not dropped: they go through h(), while strings go through l(), in
        // list order.
        RealmList<String> subtextsList = object.realmGet$subtexts();
        if (subtextsList != null) {
            OsList subtextsOsList = new OsList(table.r(key), columnInfo.q);
            for (String subtextsItem : subtextsList) {
                if (subtextsItem == null) {
                    subtextsOsList.h();
                } else {
                    subtextsOsList.l((String) subtextsItem);
                }
            }
        }
        String realmGet$phoneTreeNodeDescription = object.realmGet$phoneTreeNodeDescription();
        if (realmGet$phoneTreeNodeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, key, realmGet$phoneTreeNodeDescription, false);
        }
        // The timestamp is always written, since a primitive long has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.s, key, object.realmGet$createdTimestamp(), false);
        return key;
    }

    /**
     * Same as insert, except that null strings and null links are written as explicit nulls and
     * both lists are reconciled. No existing CallEvent row is searched for. Unless the object is a
     * live proxy at this realm path, every call creates a new row.
     */
    public static long insertOrUpdate(Realm realm, CallEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().V();
        }
        Table table = realm.c1(CallEvent.class);
        long tableNativePtr = table.getNativePtr();
        CallEventColumnInfo columnInfo = (CallEventColumnInfo) realm.A().e(CallEvent.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, key, object.realmGet$answered(), false);
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, key, realmGet$description, false);
        } else {
            // An explicit null here, where insert would leave the column as the new row has it.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, key, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.g, key, object.realmGet$durationInSeconds(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, key, object.realmGet$failed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, key, object.realmGet$inbound(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, key, object.realmGet$spam(), false);

        Endpoint internalEndpointObj = object.realmGet$internalEndpoint();
        if (internalEndpointObj != null) {
            Long cacheinternalEndpoint = cache.get(internalEndpointObj);
            if (cacheinternalEndpoint == null) {
                cacheinternalEndpoint = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.j(realm, internalEndpointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.k, key, cacheinternalEndpoint, false);
        } else {
            // When the source has no link, nativeNullifyLink runs on the link column instead of
            // leaving it alone.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.k, key);
        }
        String realmGet$targetEntityName = object.realmGet$targetEntityName();
        if (realmGet$targetEntityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, key, realmGet$targetEntityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, key, false);
        }

        Endpoint targetEndpointObj = object.realmGet$targetEndpoint();
        if (targetEndpointObj != null) {
            Long cachetargetEndpoint = cache.get(targetEndpointObj);
            if (cachetargetEndpoint == null) {
                cachetargetEndpoint = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.j(realm, targetEndpointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, key, cachetargetEndpoint, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, key);
        }

        // The list on the new row is opened before branching. If the incoming list's size equals
        // the count Y() reports, elements are written by index i through V(). Otherwise K() is
        // called and elements go one by one through k(). Example: an incoming list of 3 against a
        // count of 0 takes the second path.
        OsList targetEntityEndpointsOsList = new OsList(table.r(key), columnInfo.n);
        RealmList<Endpoint> targetEntityEndpointsList = object.realmGet$targetEntityEndpoints();
        if (targetEntityEndpointsList != null && targetEntityEndpointsList.size() == targetEntityEndpointsOsList.Y()) {
            int objectCount = targetEntityEndpointsList.size();
            for (int i = 0; i < objectCount; i++) {
                Endpoint targetEntityEndpointsItem = targetEntityEndpointsList.get(i);
                Long cachetargetEntityEndpoints = cache.get(targetEntityEndpointsItem);
                if (cachetargetEntityEndpoints == null) {
                    // Uncached Endpoints take the Endpoint proxy's j(...) here, the counterpart of
                    // i(...) used by insert.
                    cachetargetEntityEndpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.j(realm, targetEntityEndpointsItem, cache);
                }
                targetEntityEndpointsOsList.V(i, cachetargetEntityEndpoints);
            }
        } else {
            // K() is called even for a null incoming list, before the null check.
            targetEntityEndpointsOsList.K();
            if (targetEntityEndpointsList != null) {
                for (Endpoint targetEntityEndpointsItem : targetEntityEndpointsList) {
                    Long cachetargetEntityEndpoints = cache.get(targetEntityEndpointsItem);
                    if (cachetargetEntityEndpoints == null) {
                        cachetargetEntityEndpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.j(realm, targetEntityEndpointsItem, cache);
                    }
                    targetEntityEndpointsOsList.k(cachetargetEntityEndpoints);
                }
            }
        }

        MessageAudioAttachment voicemailObj = object.realmGet$voicemail();
        if (voicemailObj != null) {
            Long cachevoicemail = cache.get(voicemailObj);
            if (cachevoicemail == null) {
                // An uncached voicemail goes through
                // MessageAudioAttachmentRealmProxy.insertOrUpdate, keeping the update form for the
                // whole graph.
                cachevoicemail = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insertOrUpdate(realm, voicemailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.o, key, cachevoicemail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.o, key);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, key, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, key, false);
        }

        OsList subtextsOsList = new OsList(table.r(key), columnInfo.q);
        // Strings always take the K()-then-add path, whatever the sizes. A null list stops right
        // after K().
        subtextsOsList.K();
        RealmList<String> subtextsList = object.realmGet$subtexts();
        if (subtextsList != null) {
            for (String subtextsItem : subtextsList) {
                if (subtextsItem == null) {
                    subtextsOsList.h();
                } else {
                    subtextsOsList.l((String) subtextsItem);
                }
            }
        }
        String realmGet$phoneTreeNodeDescription = object.realmGet$phoneTreeNodeDescription();
        if (realmGet$phoneTreeNodeDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, key, realmGet$phoneTreeNodeDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, key, false);
        }
        // Written last, but the order of column writes does not matter because each call names its
        // own column key.
        Table.nativeSetLong(tableNativePtr, columnInfo.s, key, object.realmGet$createdTimestamp(), false);
        return key;
    }

    /**
     * Creates the proxy for an existing row. g(...) on the thread-local object context receives
     * the realm, the row and the CallEvent column info, then the proxy is constructed, then a() is
     * called on the same context. realm$injectObjectContext reads that context, so construction
     * sits between the two calls.
     */
    static com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy newProxyInstance(BaseRealm realm, Row row) {

        BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(CallEvent.class), false, Collections.<String>emptyList());
        com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy obj = new com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Two proxies are equal when realm path, the K() result, the shared realm version ID, table
     * name and row key all match. Any object not of this exact proxy class is unequal, including a
     * plain CallEvent holding the same values.
     */
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy aCallEvent = (com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aCallEvent.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Path comparison is null-safe: two null paths count as a match, while one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        // Version IDs must match, so proxies of the same row read at different realm versions
        // compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = this.proxyState.g().g().o();
        String otherTableName = aCallEvent.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, after the cheaper realm and table checks.
        if (this.proxyState.g().V() != aCallEvent.proxyState.g().V()) return false;

        return true;
    }

    /**
     * Combines path, table name and row key with the 17/31 scheme. The version is left out, which
     * still keeps equal objects hashing alike. The row key is folded to int by XOR with its high
     * half: key 5 gives 5, and key 4294967297 (2^32 + 1) gives 0.
     */
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().g().o();
        long rowIndex = this.proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The column info is cast to CallEventColumnInfo, so the context must have been prepared
        // with CallEvent's info, as newProxyInstance does.
        this.columnInfo = (CallEventColumnInfo) objectContext.c();

        // The new ProxyState is filled from four values of the same context in one go.
        this.proxyState = new ProxyState<CallEvent>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    @Override
    public boolean realmGet$answered() {
        // The getter pattern used throughout: proxyState.f().f() is called first, then the column
        // is read from the row with this proxy's column key.
        proxyState.f().f();
        // Column e is the one the column info constructor assigns from "answered".
        return (boolean) proxyState.g().E(columnInfo.e);
    }

    @Override
    public long realmGet$createdTimestamp() {
        proxyState.f().f();
        // createdTimestamp lives in column s and is read as a long.
        return (long) proxyState.g().F(columnInfo.s);
    }

    @Override
    public String realmGet$description() {
        proxyState.f().f();
        return (String) proxyState.g().Q(columnInfo.f);
    }

    @Override
    public float realmGet$durationInSeconds() {
        proxyState.f().f();
        // durationInSeconds is read from column g through v().
        return (float) proxyState.g().v(columnInfo.g);
    }

    @Override
    public boolean realmGet$failed() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.h);
    }

    @Override
    public boolean realmGet$inbound() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.i);
    }

    @Override
    @SuppressWarnings("cast")
    public Endpoint realmGet$internalEndpoint() {
        proxyState.f().f();
        // Returns null when O() reports true for the link column. Otherwise the key from u() is
        // passed with Endpoint.class to the realm's p(...), and the result is cast to Endpoint.
        if (proxyState.g().O(columnInfo.k)) {
            return null;
        }
        return (Endpoint) proxyState.f().p(Endpoint.class, proxyState.g().u(columnInfo.k), false, Collections.<String>emptyList());
    }

    @Override
    public String realmGet$phoneTreeNodeDescription() {
        proxyState.f().f();
        return (String) proxyState.g().Q(columnInfo.r);
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean realmGet$spam() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.j);
    }

    @Override
    public RealmList<String> realmGet$subtexts() {
        proxyState.f().f();
        if (subtextsRealmList != null) {
            return subtextsRealmList;
        } else {
            // On first use the row's STRING_LIST column is wrapped in a RealmList bound to this
            // proxy's realm, and the wrapper is kept for later calls.
            OsList osList = proxyState.g().w(columnInfo.q, RealmFieldType.STRING_LIST);
            subtextsRealmList = new RealmList<String>(String.class, osList, proxyState.f());
            return subtextsRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Endpoint realmGet$targetEndpoint() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.m)) {
            return null;
        }
        return (Endpoint) proxyState.f().p(Endpoint.class, proxyState.g().u(columnInfo.m), false, Collections.<String>emptyList());
    }

    @Override
    public RealmList<Endpoint> realmGet$targetEntityEndpoints() {
        proxyState.f().f();
        if (targetEntityEndpointsRealmList != null) {
            return targetEntityEndpointsRealmList;
        } else {
            // The link list in column n is read through G() rather than through the typed w(...)
            // call the string list uses.
            OsList osList = proxyState.g().G(columnInfo.n);
            targetEntityEndpointsRealmList = new RealmList<Endpoint>(Endpoint.class, osList, proxyState.f());
            return targetEntityEndpointsRealmList;
        }
    }

    @Override
    public String realmGet$targetEntityName() {
        proxyState.f().f();
        return (String) proxyState.g().Q(columnInfo.l);
    }

    @Override
    public String realmGet$title() {
        proxyState.f().f();
        return (String) proxyState.g().Q(columnInfo.p);
    }

    @Override
    @SuppressWarnings("cast")
    public MessageAudioAttachment realmGet$voicemail() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.o)) {
            return null;
        }
        // Same null test and lookup as the Endpoint links, with MessageAudioAttachment.class and
        // column o.
        return (MessageAudioAttachment) proxyState.f().p(MessageAudioAttachment.class, proxyState.g().u(columnInfo.o), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$answered(boolean value) {
        // Setter pattern with two write paths. When proxyState.i() is true, nothing is written
        // unless d() is also true, and the value goes through the table with the row key and a
        // trailing true. Otherwise it goes straight to the row after proxyState.f().f().
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.g().z(columnInfo.e, row.V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.e, (boolean) value);
        }
    }

    @Override
    public void realmSet$createdTimestamp(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.g().C(columnInfo.s, row.V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().k(columnInfo.s, (long) value);
        }
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.i()) {
            // On this path the null check follows d(), so when d() is false a null value returns
            // silently instead of throwing.
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) {
                // description rejects null on both paths with IllegalArgumentException.
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.g().E(columnInfo.f, row.V(), value, true);
        } else {
            proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            proxyState.g().c(columnInfo.f, value);
        }
    }

    @Override
    public void realmSet$durationInSeconds(float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.g().A(columnInfo.g, row.V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().f(columnInfo.g, (float) value);
        }
    }

    @Override
    public void realmSet$failed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.g().z(columnInfo.h, row.V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.h, (boolean) value);
        }
    }

    @Override
    public void realmSet$inbound(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.g().z(columnInfo.i, row.V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.i, (boolean) value);
        }
    }

    /**
     * Link setter. On the i() path it returns early if d() is false or "internalEndpoint" appears
     * in proxyState.e(). An unmanaged value is first replaced by the result of realm.n0. A null
     * value goes to L() on the link column. Otherwise proxyState.c(value) runs and the value's row
     * key is written into the link.
     */
    @Override
    public void realmSet$internalEndpoint(Endpoint value) {
        // The cast to Realm happens before branching, but the result is used only on the i() path.
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("internalEndpoint")) return;
            if (value != null && !RealmObject.isManaged((RealmModel) value)) {
                value = realm.n0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.k);
            } else {
                // proxyState.c(value) is called before the value's row key is read, on both paths.
                proxyState.c(value);
                row.g().B(columnInfo.k, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().L(columnInfo.k);
            } else {
                proxyState.c(value);
                proxyState.g().j(columnInfo.k, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public void realmSet$phoneTreeNodeDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) {
                // phoneTreeNodeDescription rejects null the same way title and description do.
                throw new IllegalArgumentException("Trying to set non-nullable field 'phoneTreeNodeDescription' to null.");
            }
            row.g().E(columnInfo.r, row.V(), value, true);
        } else {
            proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phoneTreeNodeDescription' to null.");
            }
            proxyState.g().c(columnInfo.r, value);
        }
    }

    @Override
    public void realmSet$spam(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            row.g().z(columnInfo.j, row.V(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().A(columnInfo.j, (boolean) value);
        }
    }

    /**
     * On the i() path this can return early on d() or on an e() entry for "subtexts". Past that,
     * both paths share the same steps: K() on the row's string list, then a null value stops
     * there. Otherwise each element goes to h() if null or to l() if a string.
     */
    @Override
    public void realmSet$subtexts(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("subtexts")) return;
        }
        proxyState.f().f();
        OsList osList = proxyState.g().w(columnInfo.q, RealmFieldType.STRING_LIST);
        osList.K();

        // Because K() ran first, a null value leaves the stored list as K() left it.
        if (value == null) return;

        for (String item : value) {
            if (item == null) {
                osList.h();
            } else {
                osList.l((String) item);
            }
        }
    }

    @Override
    public void realmSet$targetEndpoint(Endpoint value) {
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("targetEndpoint")) return;
            if (value != null && !RealmObject.isManaged((RealmModel) value)) {
                value = realm.n0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.m);
            } else {
                proxyState.c(value);
                row.g().B(columnInfo.m, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().L(columnInfo.m);
            } else {
                proxyState.c(value);
                proxyState.g().j(columnInfo.m, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
            }
        }
    }

    /**
     * On the i() path, an unmanaged incoming list is rebuilt into a new RealmList: nulls and
     * managed items are kept, and other items pass through realm.n0. The caller's list itself is
     * not modified. After that, as in insertOrUpdate, equal sizes are written by index and
     * different sizes take K() and then k() one by one.
     */
    @Override
    public void realmSet$targetEntityEndpoints(RealmList<Endpoint> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("targetEntityEndpoints")) return;
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<Endpoint> original = value;
                value = new RealmList<Endpoint>();
                for (Endpoint item : original) {
                    if (item == null || RealmObject.isManaged((RealmModel) item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }
        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.n);
        // Example: the stored list has 2 entries and a list of 2 arrives, so positions 0 and 1 are
        // written through V(). A list of 3 would take the other branch.
        if (value != null && value.size() == osList.Y()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Endpoint linkedObject = value.get(i);
                // proxyState.c runs on each element before that element's row key is read.
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            osList.K();
            // A null value ends after K(); it is not stored as a null list.
            if (value == null) {
                return;
            }
            for (Endpoint linkedObject : value) {
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    /**
     * targetEntityName is the string field here that accepts null: D() handles it on the table
     * path and q() on the direct path.
     */
    @Override
    public void realmSet$targetEntityName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) {
                row.g().D(columnInfo.l, row.V(), true);
            } else {
                row.g().E(columnInfo.l, row.V(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().q(columnInfo.l);
            } else {
                proxyState.g().c(columnInfo.l, value);
            }
        }
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            Row row = proxyState.g();
            if (value == null) {
                // title rejects null with IllegalArgumentException on both paths, like
                // description.
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.g().E(columnInfo.p, row.V(), value, true);
        } else {
            proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            proxyState.g().c(columnInfo.p, value);
        }
    }

    /**
     * voicemail follows the same steps as the Endpoint link setters, with MessageAudioAttachment
     * values, the "voicemail" entry in e() and column o.
     */
    @Override
    public void realmSet$voicemail(MessageAudioAttachment value) {
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("voicemail")) return;
            if (value != null && !RealmObject.isManaged((RealmModel) value)) {
                value = realm.n0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.o);
            } else {
                proxyState.c(value);
                row.g().B(columnInfo.o, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().L(columnInfo.o);
            } else {
                proxyState.c(value);
                proxyState.g().j(columnInfo.o, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
            }
        }
    }

    /**
     * Renders each field in schema order inside "CallEvent = proxy[...]". Links show only their
     * class name or "null", and lists show only their size, for example
     * "{targetEntityEndpoints:RealmList<Endpoint>[2]}".
     */
    @Override
    public String toString() {
        // An object failing RealmObject.isValid prints "Invalid object" without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CallEvent = proxy[");
        stringBuilder.append("{answered:");
        stringBuilder.append(realmGet$answered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durationInSeconds:");
        stringBuilder.append(realmGet$durationInSeconds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failed:");
        stringBuilder.append(realmGet$failed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inbound:");
        stringBuilder.append(realmGet$inbound());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spam:");
        stringBuilder.append(realmGet$spam());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internalEndpoint:");
        stringBuilder.append(realmGet$internalEndpoint() != null ? "Endpoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetEntityName:");
        // targetEntityName is read twice, once for the null test and once for the text. Other
        // strings are appended directly, and StringBuilder prints a null as "null".
        stringBuilder.append(realmGet$targetEntityName() != null ? realmGet$targetEntityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetEndpoint:");
        stringBuilder.append(realmGet$targetEndpoint() == null ? "null" : "Endpoint");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetEntityEndpoints:");
        stringBuilder.append("RealmList<Endpoint>[").append(realmGet$targetEntityEndpoints().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voicemail:");
        stringBuilder.append(realmGet$voicemail() != null ? "MessageAudioAttachment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtexts:");
        stringBuilder.append("RealmList<String>[").append(realmGet$subtexts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneTreeNodeDescription:");
        stringBuilder.append(realmGet$phoneTreeNodeDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdTimestamp:");
        stringBuilder.append(realmGet$createdTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for the
     * whole iterator. Objects already in the cache are skipped. A non-frozen proxy at the same
     * path only records its existing key in the cache, so later links to it resolve without a
     * write. Every other object gets a new row, filled as in the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(CallEvent.class);
        long tableNativePtr = table.getNativePtr();
        CallEventColumnInfo columnInfo = (CallEventColumnInfo) realm.A().e(CallEvent.class);
        CallEvent object = null;
        while (objects.hasNext()) {
            object = (CallEvent) objects.next();
            // A CallEvent repeated in the iterator, or already written earlier through a link,
            // gets no second row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Unlike the single insert, the existing key is stored in the cache here before moving
            // on.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                continue;
            }
            // A new row is created and registered before its links are followed, with the same
            // ordering reason as the single insert.
            long key = OsObject.createRow(table);
            cache.put(object, key);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, key, object.realmGet$answered(), false);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, key, realmGet$description, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.g, key, object.realmGet$durationInSeconds(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, key, object.realmGet$failed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, key, object.realmGet$inbound(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, key, object.realmGet$spam(), false);

            Endpoint internalEndpointObj = object.realmGet$internalEndpoint();
            if (internalEndpointObj != null) {
                Long cacheInternalEndpoint = cache.get(internalEndpointObj);
                if (cacheInternalEndpoint == null) {
                    cacheInternalEndpoint = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.i(realm, internalEndpointObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.k, key, cacheInternalEndpoint, false);
            }
            String realmGet$targetEntityName = object.realmGet$targetEntityName();
            if (realmGet$targetEntityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, key, realmGet$targetEntityName, false);
            }

            Endpoint targetEndpointObj = object.realmGet$targetEndpoint();
            if (targetEndpointObj != null) {
                Long cacheTargetEndpoint = cache.get(targetEndpointObj);
                if (cacheTargetEndpoint == null) {
                    cacheTargetEndpoint = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.i(realm, targetEndpointObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.m, key, cacheTargetEndpoint, false);
            }

            RealmList<Endpoint> targetEntityEndpointsList = object.realmGet$targetEntityEndpoints();
            if (targetEntityEndpointsList != null) {
                // Each object's list column is opened on its own new row, so one object's list
                // never receives another's keys.
                OsList targetEntityEndpointsOsList = new OsList(table.r(key), columnInfo.n);
                for (Endpoint targetEntityEndpointsItem : targetEntityEndpointsList) {
                    Long cacheTargetEntityEndpoints = cache.get(targetEntityEndpointsItem);
                    if (cacheTargetEntityEndpoints == null) {
                        cacheTargetEntityEndpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.i(realm, targetEntityEndpointsItem, cache);
                    }
                    targetEntityEndpointsOsList.k(cacheTargetEntityEndpoints);
                }
            }

            MessageAudioAttachment voicemailObj = object.realmGet$voicemail();
            if (voicemailObj != null) {
                Long cacheVoicemail = cache.get(voicemailObj);
                if (cacheVoicemail == null) {
                    cacheVoicemail = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insert(realm, voicemailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.o, key, cacheVoicemail, false);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, key, realmGet$title, false);
            }

            RealmList<String> subtextsList = object.realmGet$subtexts();
            if (subtextsList != null) {
                OsList subtextsOsList = new OsList(table.r(key), columnInfo.q);
                for (String subtextsItem : subtextsList) {
                    if (subtextsItem == null) {
                        subtextsOsList.h();
                    } else {
                        subtextsOsList.l((String) subtextsItem);
                    }
                }
            }
            String realmGet$phoneTreeNodeDescription = object.realmGet$phoneTreeNodeDescription();
            if (realmGet$phoneTreeNodeDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, key, realmGet$phoneTreeNodeDescription, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.s, key, object.realmGet$createdTimestamp(), false);
        }
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping and caching rules as the batch insert.
     * Each remaining object gets a new row, explicit nulls and the same list reconciliation as the
     * single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(CallEvent.class);
        long tableNativePtr = table.getNativePtr();
        CallEventColumnInfo columnInfo = (CallEventColumnInfo) realm.A().e(CallEvent.class);
        CallEvent object = null;
        while (objects.hasNext()) {
            object = (CallEvent) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().V());
                continue;
            }
            long key = OsObject.createRow(table);
            cache.put(object, key);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, key, object.realmGet$answered(), false);
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, key, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, key, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.g, key, object.realmGet$durationInSeconds(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, key, object.realmGet$failed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, key, object.realmGet$inbound(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, key, object.realmGet$spam(), false);

            Endpoint internalEndpointObj = object.realmGet$internalEndpoint();
            if (internalEndpointObj != null) {
                Long cacheInternalEndpoint = cache.get(internalEndpointObj);
                if (cacheInternalEndpoint == null) {
                    cacheInternalEndpoint = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.j(realm, internalEndpointObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.k, key, cacheInternalEndpoint, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.k, key);
            }
            String realmGet$targetEntityName = object.realmGet$targetEntityName();
            if (realmGet$targetEntityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, key, realmGet$targetEntityName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, key, false);
            }

            Endpoint targetEndpointObj = object.realmGet$targetEndpoint();
            if (targetEndpointObj != null) {
                Long cacheTargetEndpoint = cache.get(targetEndpointObj);
                if (cacheTargetEndpoint == null) {
                    cacheTargetEndpoint = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.j(realm, targetEndpointObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.m, key, cacheTargetEndpoint, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.m, key);
            }

            OsList targetEntityEndpointsOsList = new OsList(table.r(key), columnInfo.n);
            RealmList<Endpoint> targetEntityEndpointsList = object.realmGet$targetEntityEndpoints();
            // A freshly created row's list is compared against the incoming size exactly as in the
            // single form.
            if (targetEntityEndpointsList != null && targetEntityEndpointsList.size() == targetEntityEndpointsOsList.Y()) {
                int objectCount = targetEntityEndpointsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Endpoint targetEntityEndpointsItem = targetEntityEndpointsList.get(i);
                    Long cacheTargetEntityEndpoints = cache.get(targetEntityEndpointsItem);
                    if (cacheTargetEntityEndpoints == null) {
                        cacheTargetEntityEndpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.j(realm, targetEntityEndpointsItem, cache);
                    }
                    targetEntityEndpointsOsList.V(i, cacheTargetEntityEndpoints);
                }
            } else {
                targetEntityEndpointsOsList.K();
                if (targetEntityEndpointsList != null) {
                    for (Endpoint targetEntityEndpointsItem : targetEntityEndpointsList) {
                        Long cacheTargetEntityEndpoints = cache.get(targetEntityEndpointsItem);
                        if (cacheTargetEntityEndpoints == null) {
                            cacheTargetEntityEndpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.j(realm, targetEntityEndpointsItem, cache);
                        }
                        targetEntityEndpointsOsList.k(cacheTargetEntityEndpoints);
                    }
                }
            }

            MessageAudioAttachment voicemailObj = object.realmGet$voicemail();
            if (voicemailObj != null) {
                Long cacheVoicemail = cache.get(voicemailObj);
                if (cacheVoicemail == null) {
                    cacheVoicemail = com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.insertOrUpdate(realm, voicemailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.o, key, cacheVoicemail, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.o, key);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, key, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, key, false);
            }

            // The string list is always passed through K() before the incoming strings are added.
            OsList subtextsOsList = new OsList(table.r(key), columnInfo.q);
            subtextsOsList.K();
            RealmList<String> subtextsList = object.realmGet$subtexts();
            if (subtextsList != null) {
                for (String subtextsItem : subtextsList) {
                    if (subtextsItem == null) {
                        subtextsOsList.h();
                    } else {
                        subtextsOsList.l((String) subtextsItem);
                    }
                }
            }
            String realmGet$phoneTreeNodeDescription = object.realmGet$phoneTreeNodeDescription();
            if (realmGet$phoneTreeNodeDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, key, realmGet$phoneTreeNodeDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, key, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.s, key, object.realmGet$createdTimestamp(), false);
        }
    }

    /**
     * Holds one column key per CallEvent property. Each field is assigned from a(...) with one
     * property name, which gives this mapping: e answered, f description, g durationInSeconds, h
     * failed, i inbound, j spam, k internalEndpoint, l targetEntityName, m targetEndpoint, n
     * targetEntityEndpoints, o voicemail, p title, q subtexts, r phoneTreeNodeDescription, s
     * createdTimestamp.
     */
    static final class CallEventColumnInfo extends ColumnInfo {

        long e;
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
        long p;
        long q;
        long r;
        long s;

        CallEventColumnInfo(OsSchemaInfo schemaInfo) {
            // 15 equals the number of key fields assigned below and the property count in the
            // expected schema.
            super(15);
            // The lookup uses the same "CallEvent" name returned by getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CallEvent");
            this.e = a("answered", "answered", objectSchemaInfo);
            this.f = a("description", "description", objectSchemaInfo);
            this.g = a("durationInSeconds", "durationInSeconds", objectSchemaInfo);
            this.h = a("failed", "failed", objectSchemaInfo);
            this.i = a("inbound", "inbound", objectSchemaInfo);
            this.j = a("spam", "spam", objectSchemaInfo);
            this.k = a("internalEndpoint", "internalEndpoint", objectSchemaInfo);
            this.l = a("targetEntityName", "targetEntityName", objectSchemaInfo);
            this.m = a("targetEndpoint", "targetEndpoint", objectSchemaInfo);
            this.n = a("targetEntityEndpoints", "targetEntityEndpoints", objectSchemaInfo);
            this.o = a("voicemail", "voicemail", objectSchemaInfo);
            this.p = a("title", "title", objectSchemaInfo);
            this.q = a("subtexts", "subtexts", objectSchemaInfo);
            this.r = a("phoneTreeNodeDescription", "phoneTreeNodeDescription", objectSchemaInfo);
            this.s = a("createdTimestamp", "createdTimestamp", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst. Both are cast to CallEventColumnInfo, so any
         * other ColumnInfo type fails with ClassCastException. A key field left out of this list
         * would keep its old value in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final CallEventColumnInfo src1 = (CallEventColumnInfo) src;
            final CallEventColumnInfo dst1 = (CallEventColumnInfo) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
            dst1.l = src1.l;
            dst1.m = src1.m;
            dst1.n = src1.n;
            dst1.o = src1.o;
            dst1.p = src1.p;
            dst1.q = src1.q;
            dst1.r = src1.r;
            dst1.s = src1.s;
        }
    }
}
