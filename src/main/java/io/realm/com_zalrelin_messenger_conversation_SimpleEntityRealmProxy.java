/*
 * Binds the SimpleEntity model to a Realm table: field accessors read and write columns of the Row
 * held in proxyState, using column indexes resolved once into SimpleEntityColumnInfo. Static
 * helpers bring data in from JSON objects and streams, from unmanaged objects through
 * copyOrUpdate, copy and update, and in bulk through insert and insertOrUpdate, which write by row
 * value with native Table calls. Linked Avatar and Endpoint values are passed to their own proxy
 * classes. The copy, insert and detach paths share a cache map, so an object met twice maps to one
 * result. createDetachedCopy runs the other way, building an unmanaged copy down to a given depth.
 * Field accessors read proxyState and columnInfo, which are only assigned in
 * realm$injectObjectContext.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.communication.network.responses.Endpoint;
import com.zalrelin.messenger.conversation.Avatar;
import com.zalrelin.messenger.conversation.SimpleEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
 * Managed proxy for SimpleEntity. It extends the model so it can be returned wherever a
 * SimpleEntity is expected, and it implements the generated accessor interface through which the
 * copy, insert and detach code reads any SimpleEntity.
 */
public class com_zalrelin_messenger_conversation_SimpleEntityRealmProxy extends SimpleEntity
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface {

    /**
     * Holds one long column index per persisted field, so accessors never look a column up by
     * name. Adding a field means adding it here, in the constructor, in b, and in the counts
     * passed to super and to the schema builder.
     */
    static final class SimpleEntityColumnInfo extends ColumnInfo {
        /**
         * Primary key column; copyOrUpdate, insert, insertOrUpdate and
         * createOrUpdateUsingJsonObject search rows by it.
         */
        long idIndex;
        long nameIndex;
        long initialsIndex;
        long subtitleIndex;
        long isPhoneIndex;
        long isGroupIndex;
        long isInternalIndex;
        /**
         * Link column whose value points at an Avatar row.
         */
        long avatarIndex;
        long savedIndex;
        long hasAccountIndex;
        long descriptionIndex;
        /**
         * Column of the list of strings, read and written through OsList rather than the Row's
         * scalar calls.
         */
        long supportedCommunicationActionsStringsIndex;
        /**
         * Column of the list of Endpoint links, reached through the Row's G.
         */
        long endpointsIndex;
        long categoryStringIndex;

        /**
         * Resolves each index from the SimpleEntity entry of schemaInfo. The 14 passed to super
         * equals the number of index fields assigned below.
         */
        SimpleEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SimpleEntity");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.initialsIndex = a("initials", "initials", objectSchemaInfo);
            this.subtitleIndex = a("subtitle", "subtitle", objectSchemaInfo);
            this.isPhoneIndex = a("isPhone", "isPhone", objectSchemaInfo);
            this.isGroupIndex = a("isGroup", "isGroup", objectSchemaInfo);
            this.isInternalIndex = a("isInternal", "isInternal", objectSchemaInfo);
            this.avatarIndex = a("avatar", "avatar", objectSchemaInfo);
            this.savedIndex = a("saved", "saved", objectSchemaInfo);
            this.hasAccountIndex = a("hasAccount", "hasAccount", objectSchemaInfo);
            this.descriptionIndex = a("description", "description", objectSchemaInfo);
            this.supportedCommunicationActionsStringsIndex = a("supportedCommunicationActionsStrings", "supportedCommunicationActionsStrings", objectSchemaInfo);
            this.endpointsIndex = a("endpoints", "endpoints", objectSchemaInfo);
            this.categoryStringIndex = a("categoryString", "categoryString", objectSchemaInfo);
        }

        /**
         * Copies each of the 14 indexes from rawSrc into rawDst. Both arguments must be
         * SimpleEntityColumnInfo, or the casts throw ClassCastException. An index left out here
         * would keep its old value in dst.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SimpleEntityColumnInfo src = (SimpleEntityColumnInfo) rawSrc;
            final SimpleEntityColumnInfo dst = (SimpleEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.initialsIndex = src.initialsIndex;
            dst.subtitleIndex = src.subtitleIndex;
            dst.isPhoneIndex = src.isPhoneIndex;
            dst.isGroupIndex = src.isGroupIndex;
            dst.isInternalIndex = src.isInternalIndex;
            dst.avatarIndex = src.avatarIndex;
            dst.savedIndex = src.savedIndex;
            dst.hasAccountIndex = src.hasAccountIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.supportedCommunicationActionsStringsIndex = src.supportedCommunicationActionsStringsIndex;
            dst.endpointsIndex = src.endpointsIndex;
            dst.categoryStringIndex = src.categoryStringIndex;
        }
    }

    /**
     * First argument of every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo returns this same
     * object each time instead of building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the context's c(); each field accessor
     * takes its column index from here.
     */
    private SimpleEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. The field accessors, hashCode and equals all
     * dereference it.
     */
    private ProxyState<SimpleEntity> proxyState;
    /**
     * Lazily created by the string-list getter. Once set, later calls return this same wrapper
     * instead of building a new one.
     */
    private RealmList<String> supportedCommunicationActionsStringsRealmList;
    /**
     * Lazily created by the endpoints getter and reused on later calls, like the string-list
     * wrapper.
     */
    private RealmList<Endpoint> endpointsRealmList;

    /**
     * Package-private; the factories in this class construct it only between the context's g and a
     * calls. The body dereferences proxyState, so proxyState must already be non-null when it
     * runs.
     */
    com_zalrelin_messenger_conversation_SimpleEntityRealmProxy() {
        proxyState.p();
    }

    /**
     * The null check makes every call after the first a no-op, so the state is set at most once
     * per instance. It reads the RealmObjectContext from BaseRealm.x, casts c() to this class's
     * column info, and passes four more context values into a fresh ProxyState. That relies on the
     * context having been filled for this object before the call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        columnInfo = (SimpleEntityColumnInfo) context.c();

        proxyState = new ProxyState<SimpleEntity>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter first calls f() on the BaseRealm given by proxyState.f(), and only then
        // reads the Row from proxyState.g() at the index cached in columnInfo.
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.idIndex);
    }

    /**
     * The primary key can't change through a proxy. When proxyState.i() is true the call returns
     * without writing. Otherwise it throws for every value, even one equal to the stored key.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.f().f();
        // Primary key field 'id' cannot be changed after object was created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.nameIndex);
    }

    /**
     * Both paths share one null rule. When proxyState.i() is true, nothing happens if
     * proxyState.d() is false; otherwise the value goes to the Row's table through E, with row.V()
     * and a true flag. The other path checks the realm and stores through the Row's c. A null
     * value throws IllegalArgumentException on either path, in line with name's schema entry.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // The table's E receives the column, the row value from V(), the string and true,
            // instead of the Row's c used on the other path.
            row.g().E(columnInfo.nameIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        // Reached only after the realm check and the null check, so a rejected value never touches
        // the Row.
        proxyState.g().c(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$initials() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.initialsIndex);
    }

    /**
     * Same shape as realmSet$name. initials is non-nullable, so null throws on both paths before
     * anything is written.
     */
    @Override
    public void realmSet$initials(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'initials' to null.");
            }
            row.g().E(columnInfo.initialsIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'initials' to null.");
        }
        proxyState.g().c(columnInfo.initialsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitle() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.subtitleIndex);
    }

    /**
     * Unlike the other string setters, this one accepts null. On the i() path a null goes to the
     * table's D with the row value; on the direct path it goes to the Row's q. subtitle's schema
     * entry is the only string entry whose last flag is false.
     */
    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                // D takes no value argument, only the column, the row value and the flag.
                row.g().D(columnInfo.subtitleIndex, row.V(), true);
                return;
            }

            row.g().E(columnInfo.subtitleIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.subtitleIndex);
            return;
        }
        proxyState.g().c(columnInfo.subtitleIndex, value);
    }

    /**
     * Boolean columns are read with the Row's E and returned directly; the field is a primitive,
     * so there is no null case.
     */
    @Override
    public boolean realmGet$isPhone() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.isPhoneIndex);
    }

    /**
     * Primitive boolean, so there is no null check. The i() path writes through the table's z with
     * row.V(), and the direct path through the Row's A.
     */
    @Override
    public void realmSet$isPhone(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.g().z(columnInfo.isPhoneIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        proxyState.g().A(columnInfo.isPhoneIndex, value);
    }

    /**
     * Reads isGroupIndex the same way as realmGet$isPhone.
     */
    @Override
    public boolean realmGet$isGroup() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.isGroupIndex);
    }

    /**
     * Same pattern as realmSet$isPhone, applied to isGroupIndex.
     */
    @Override
    public void realmSet$isGroup(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.g().z(columnInfo.isGroupIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        proxyState.g().A(columnInfo.isGroupIndex, value);
    }

    @Override
    public boolean realmGet$isInternal() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.isInternalIndex);
    }

    /**
     * Same pattern as realmSet$isPhone, applied to isInternalIndex.
     */
    @Override
    public void realmSet$isInternal(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.g().z(columnInfo.isInternalIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        proxyState.g().A(columnInfo.isInternalIndex, value);
    }

    /**
     * Returns null when the Row's O holds for the link column. Otherwise the realm's p builds an
     * Avatar from the row value that u gives for that column. The result is not stored in a field,
     * so each call goes back to p.
     */
    @Override
    @SuppressWarnings("cast")
    public Avatar realmGet$avatar() {
        proxyState.f().f();
        if (proxyState.g().O(columnInfo.avatarIndex)) {
            return null;
        }
        return (Avatar) proxyState.f().p(Avatar.class, proxyState.g().u(columnInfo.avatarIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the avatar link. On the i() path it returns early when d() is false or when
     * proxyState.e() contains the name avatar. An Avatar that RealmObject.isManaged rejects is
     * first replaced by realm.n0(value). On both paths a null value clears the link through the
     * Row's L. Any other value is passed to proxyState.c before its own row's V() is written into
     * the link column.
     */
    @Override
    public void realmSet$avatar(Avatar value) {
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("avatar")) {
                return;
            }
            // A managed Avatar is linked as given; only an unmanaged one is passed to n0.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.n0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.L(columnInfo.avatarIndex);
                return;
            }
            proxyState.c(value);
            // The cast to RealmObjectProxy requires the value, after any n0 step, to be a proxy;
            // its Row's V() is what gets stored.
            row.g().B(columnInfo.avatarIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            // On the direct path, null also clears through L, after the realm check.
            proxyState.g().L(columnInfo.avatarIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().j(columnInfo.avatarIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
    }

    @Override
    public boolean realmGet$saved() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.savedIndex);
    }

    /**
     * Same boolean pattern, applied to savedIndex.
     */
    @Override
    public void realmSet$saved(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.g().z(columnInfo.savedIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        proxyState.g().A(columnInfo.savedIndex, value);
    }

    @Override
    public boolean realmGet$hasAccount() {
        proxyState.f().f();
        return (boolean) proxyState.g().E(columnInfo.hasAccountIndex);
    }

    /**
     * Same boolean pattern, applied to hasAccountIndex.
     */
    @Override
    public void realmSet$hasAccount(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            row.g().z(columnInfo.hasAccountIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        proxyState.g().A(columnInfo.hasAccountIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.descriptionIndex);
    }

    /**
     * Non-nullable like name: null throws on both paths, and d() false still skips the i() path
     * silently.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.g().E(columnInfo.descriptionIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        proxyState.g().c(columnInfo.descriptionIndex, value);
    }

    /**
     * Creates the RealmList only on the first call, wrapping the OsList that the Row's w returns
     * for STRING_LIST. Later calls skip the Row lookup and the allocation, but they still run the
     * realm check first.
     */
    @Override
    public RealmList<String> realmGet$supportedCommunicationActionsStrings() {
        proxyState.f().f();
        // use the cached value if available
        if (supportedCommunicationActionsStringsRealmList != null) {
            return supportedCommunicationActionsStringsRealmList;
        } else {
            OsList osList = proxyState.g().w(columnInfo.supportedCommunicationActionsStringsIndex, RealmFieldType.STRING_LIST);
            supportedCommunicationActionsStringsRealmList = new RealmList<String>(String.class, osList, proxyState.f());
            return supportedCommunicationActionsStringsRealmList;
        }
    }

    /**
     * On the i() path it does nothing when d() is false or when e() names this field; otherwise it
     * falls through to the same code as the direct path. K is called on the stored OsList before
     * the null check, so a null value still reaches K and then passes no items. Items go over in
     * order, nulls to h and others to l; [a, null, b] gives l(a), h(), l(b).
     */
    @Override
    public void realmSet$supportedCommunicationActionsStrings(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("supportedCommunicationActionsStrings")) {
                return;
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().w(columnInfo.supportedCommunicationActionsStringsIndex, RealmFieldType.STRING_LIST);
        osList.K();

        if (value == null) {
            return;
        }

        for (String item : value) {
            if (item == null) {
                osList.h();
            } else {
                osList.l(item);
            }
        }

    }

    /**
     * Same lazy caching as the string-list getter, except that the OsList comes from the Row's G
     * instead of w.
     */
    @Override
    public RealmList<Endpoint> realmGet$endpoints() {
        proxyState.f().f();
        // use the cached value if available
        if (endpointsRealmList != null) {
            return endpointsRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.endpointsIndex);
            endpointsRealmList = new RealmList<Endpoint>(Endpoint.class, osList, proxyState.f());
            return endpointsRealmList;
        }
    }

    /**
     * On the i() path, nothing happens when d() is false or e() names endpoints. An unmanaged
     * value is first rebuilt into a new RealmList: nulls and managed items are kept as they are,
     * and every other item is replaced by realm.n0(item), in the same order. The caller's list
     * object is then no longer used.
     */
    @Override
    public void realmSet$endpoints(RealmList<Endpoint> value) {
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("endpoints")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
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

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.endpointsIndex);
        // When value has exactly as many items as osList.Y() reports, each position i is
        // overwritten through V(i, row) and K is never called. Otherwise K runs and the items are
        // added one by one with k. For example, 3 stored and 3 new gives V(0), V(1), V(2); 3
        // stored and 2 new gives K and then two k calls; a null value gives K and returns.
        if (value != null && value.size() == osList.Y()) {
            // Lists of equal length are updated in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // proxyState.c is given each linked object before that object's own proxyState is
                // read for its row value.
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$categoryString() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().Q(columnInfo.categoryStringIndex);
    }

    /**
     * Non-nullable like name; null throws on both paths before any write.
     */
    @Override
    public void realmSet$categoryString(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryString' to null.");
            }
            row.g().E(columnInfo.categoryStringIndex, row.V(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'categoryString' to null.");
        }
        proxyState.g().c(columnInfo.categoryStringIndex, value);
    }

    /**
     * The same literal is used by SimpleEntityColumnInfo's schema lookup and by
     * createExpectedObjectSchemaInfo, so all three must change together.
     */
    public static String getSimpleClassName() {
        return "SimpleEntity";
    }

    /**
     * Returns the object built at class initialization, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves all 14 indexes again from schemaInfo.
     */
    public static SimpleEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SimpleEntityColumnInfo(schemaInfo);
    }

    /**
     * Describes the 14 columns in the same order as SimpleEntityColumnInfo. Scalars go through b,
     * links through a with the target class name, and the string list through c. Among the b
     * calls, only id has its first flag true, and the last flag is false only for subtitle, the
     * one string field whose setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 14 here must equal the number of builder calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SimpleEntity", false, 14, 0);
        builder.b(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        builder.b(NO_ALIAS, "name", RealmFieldType.STRING, false, false, true);
        builder.b(NO_ALIAS, "initials", RealmFieldType.STRING, false, false, true);
        builder.b(NO_ALIAS, "subtitle", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "isPhone", RealmFieldType.BOOLEAN, false, false, true);
        builder.b(NO_ALIAS, "isGroup", RealmFieldType.BOOLEAN, false, false, true);
        builder.b(NO_ALIAS, "isInternal", RealmFieldType.BOOLEAN, false, false, true);
        builder.a(NO_ALIAS, "avatar", RealmFieldType.OBJECT, "Avatar");
        builder.b(NO_ALIAS, "saved", RealmFieldType.BOOLEAN, false, false, true);
        builder.b(NO_ALIAS, "hasAccount", RealmFieldType.BOOLEAN, false, false, true);
        builder.b(NO_ALIAS, "description", RealmFieldType.STRING, false, false, true);
        builder.c(NO_ALIAS, "supportedCommunicationActionsStrings", RealmFieldType.STRING_LIST, false);
        builder.a(NO_ALIAS, "endpoints", RealmFieldType.LIST, "Endpoint");
        builder.b(NO_ALIAS, "categoryString", RealmFieldType.STRING, false, false, true);
        return builder.d();
    }

    /**
     * Writes one JSON object into the realm and returns a managed SimpleEntity. With update true,
     * it first looks for a row whose id equals json's id and wraps it. If none is found, or update
     * is false, it creates a new object through realm.G0, keyed by json's id. Each field present
     * in json is then applied through the setters: absent keys leave values untouched, and JSON
     * nulls meet each setter's null rule.
     */
    @SuppressWarnings("cast")
    public static SimpleEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // A capacity of 3 matches the three keys that can be added below: avatar, the string list
        // and endpoints. Only keys present in json are listed and passed to realm.G0.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_zalrelin_messenger_conversation_SimpleEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.c1(SimpleEntity.class);
            long pkColumnIndex = ((SimpleEntityColumnInfo) realm.A().e(SimpleEntity.class)).idIndex;
            // -1 means no match. It stays -1 when json's id is null or absent, because
            // JSONObject.isNull is true in both cases, so such input never updates an existing row
            // here.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.d(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                // The context is filled before the proxy is constructed. a() runs on both the
                // success path and the failure path, and the catch rethrows the original
                // Throwable.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(SimpleEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_zalrelin_messenger_conversation_SimpleEntityRealmProxy();
                    objectContext.a();
                } catch (Throwable e) {
                    objectContext.a();
                    throw e;
                }
            }
        }
        // obj is still null when update is false or no row matched the id.
        if (obj == null) {
            if (json.has("avatar")) {
                excludeFields.add("avatar");
            }
            if (json.has("supportedCommunicationActionsStrings")) {
                excludeFields.add("supportedCommunicationActionsStrings");
            }
            if (json.has("endpoints")) {
                excludeFields.add("endpoints");
            }
            // A missing id throws IllegalArgumentException before any field is written. A JSON
            // null id reaches realm.G0 as a null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_zalrelin_messenger_conversation_SimpleEntityRealmProxy) realm.G0(SimpleEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_zalrelin_messenger_conversation_SimpleEntityRealmProxy) realm.G0(SimpleEntity.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // name, initials, description and categoryString reject null, so a JSON null for any of
        // them throws from its setter; subtitle accepts null.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("initials")) {
            if (json.isNull("initials")) {
                obj.realmSet$initials(null);
            } else {
                obj.realmSet$initials((String) json.getString("initials"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                obj.realmSet$subtitle(null);
            } else {
                obj.realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        // A JSON null for a boolean field throws here without reaching the setter. getBoolean
        // throws JSONException when the value can't be read as a boolean.
        if (json.has("isPhone")) {
            if (json.isNull("isPhone")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPhone' to null.");
            } else {
                obj.realmSet$isPhone((boolean) json.getBoolean("isPhone"));
            }
        }
        if (json.has("isGroup")) {
            if (json.isNull("isGroup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGroup' to null.");
            } else {
                obj.realmSet$isGroup((boolean) json.getBoolean("isGroup"));
            }
        }
        if (json.has("isInternal")) {
            if (json.isNull("isInternal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInternal' to null.");
            } else {
                obj.realmSet$isInternal((boolean) json.getBoolean("isInternal"));
            }
        }
        // A nested avatar object goes through AvatarRealmProxy with the same update flag, and the
        // result is linked; a JSON null clears the link.
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                obj.realmSet$avatar(null);
            } else {
                Avatar avatarObj = com_zalrelin_messenger_conversation_AvatarRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("avatar"), update);
                obj.realmSet$avatar(avatarObj);
            }
        }
        if (json.has("saved")) {
            if (json.isNull("saved")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saved' to null.");
            } else {
                obj.realmSet$saved((boolean) json.getBoolean("saved"));
            }
        }
        if (json.has("hasAccount")) {
            if (json.isNull("hasAccount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasAccount' to null.");
            } else {
                obj.realmSet$hasAccount((boolean) json.getBoolean("hasAccount"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description((String) json.getString("description"));
            }
        }
        // The managed string list and the update flag go to ProxyUtils.c whether or not json
        // contains the key.
        ProxyUtils.c(realm, obj.realmGet$supportedCommunicationActionsStrings(), json, "supportedCommunicationActionsStrings", update);
        // A JSON array replaces the endpoints: the managed list is cleared, then each element is
        // converted by EndpointRealmProxy and added in array order. getJSONObject throws
        // JSONException for an element that isn't an object. A JSON null goes to
        // realmSet$endpoints, which runs K and stops.
        if (json.has("endpoints")) {
            if (json.isNull("endpoints")) {
                obj.realmSet$endpoints(null);
            } else {
                obj.realmGet$endpoints().clear();
                JSONArray array = json.getJSONArray("endpoints");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Endpoint endpointObj = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$endpoints().add(endpointObj
);
                }
            }
        }
        if (json.has("categoryString")) {
            if (json.isNull("categoryString")) {
                obj.realmSet$categoryString(null);
            } else {
                obj.realmSet$categoryString((String) json.getString("categoryString"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged SimpleEntity and returns realm.n0 of
     * it. Keys are handled in whatever order they appear, and unknown keys are skipped with
     * skipValue. The id check happens only after endObject, so a missing id is reported once the
     * whole object has been consumed. An id given as JSON null still counts as present.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SimpleEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        SimpleEntity obj = new SimpleEntity();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A NULL token must be consumed with skipValue before moving on; otherwise the
                // next nextName call would find the unread value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$id(null);
                } else {
                    obj.realmSet$id((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("initials")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$initials(null);
                } else {
                    obj.realmSet$initials((String) reader.nextString());
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$subtitle(null);
                } else {
                    obj.realmSet$subtitle((String) reader.nextString());
                }
            } else if (name.equals("isPhone")) {
                // For the non-nullable booleans, the null is consumed first and then
                // IllegalArgumentException is thrown, leaving reader just past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPhone' to null.");
                } else {
                    obj.realmSet$isPhone((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isGroup' to null.");
                } else {
                    obj.realmSet$isGroup((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isInternal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInternal' to null.");
                } else {
                    obj.realmSet$isInternal((boolean) reader.nextBoolean());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$avatar(null);
                } else {
                    // AvatarRealmProxy reads the nested object from this same reader, so reader is
                    // past that object when the call returns.
                    Avatar avatarObj = com_zalrelin_messenger_conversation_AvatarRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$avatar(avatarObj);
                }
            } else if (name.equals("saved")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saved' to null.");
                } else {
                    obj.realmSet$saved((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasAccount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasAccount' to null.");
                } else {
                    obj.realmSet$hasAccount((boolean) reader.nextBoolean());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$description(null);
                } else {
                    obj.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("supportedCommunicationActionsStrings")) {
                // ProxyUtils.b reads the list from reader, and its result is set directly, with no
                // NULL check here.
                obj.realmSet$supportedCommunicationActionsStrings(ProxyUtils.b(String.class, reader));
            } else if (name.equals("endpoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$endpoints(null);
                } else {
                    // A fresh list is set first, and then each array element read by
                    // EndpointRealmProxy.createUsingJsonStream is added through the getter.
                    obj.realmSet$endpoints(new RealmList<Endpoint>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Endpoint item = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$endpoints().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("categoryString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$categoryString(null);
                } else {
                    obj.realmSet$categoryString((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after every key was read, so a late id key still counts.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.n0(obj);
    }

    /**
     * Wraps row in a new proxy. The context receives realm, row and the SimpleEntity column info
     * before the constructor runs, and a() is called afterwards.
     */
    static com_zalrelin_messenger_conversation_SimpleEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(SimpleEntity.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_conversation_SimpleEntityRealmProxy obj = new com_zalrelin_messenger_conversation_SimpleEntityRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the managed SimpleEntity for object in realm. A non-frozen proxy whose realm has the
     * same path is returned as it is, and one whose realm's d differs from this realm's throws.
     * Otherwise cache is consulted. Then, when update is true, a row with the same id is looked
     * up: a match is wrapped, cached and overwritten by update, while no match, or update false,
     * falls back to copy.
     */
    public static SimpleEntity copyOrUpdate(Realm realm, SimpleEntityColumnInfo columnInfo, SimpleEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            ProxyState<?> realmObjectProxyInternal = objectProxy.realmGet$proxyState();
            final BaseRealm otherRealm = realmObjectProxyInternal.f();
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
        // Checked before any lookup, so an object met earlier in the same recursive copy maps to
        // the same managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SimpleEntity) cachedRealmObject;
        }

        SimpleEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c1(SimpleEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$id();
            long rowIndex = table.d(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_zalrelin_messenger_conversation_SimpleEntityRealmProxy();
                    // Cached before update runs, so any link back to object found during update
                    // resolves to realmObject.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // finally calls a() whether or not construction succeeded.
                    objectContext.a();
                }
            } else {
                // No row has this id, so control falls back to copy.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row from newObject's values with an OsObjectBuilder, wraps it in a proxy, and
     * then fills the avatar link and the endpoints list through the proxy's setters. A linked
     * object is taken from cache when present; otherwise it goes to its proxy's copyOrUpdate with
     * the same update flag, cache and flags.
     */
    public static SimpleEntity copy(Realm realm, SimpleEntityColumnInfo columnInfo, SimpleEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SimpleEntity) cachedRealmObject;
        }

        Table table = realm.c1(SimpleEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.N0(columnInfo.idIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$id());
        builder.N0(columnInfo.nameIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$name());
        builder.N0(columnInfo.initialsIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$initials());
        builder.N0(columnInfo.subtitleIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$subtitle());
        builder.u0(columnInfo.isPhoneIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$isPhone());
        builder.u0(columnInfo.isGroupIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$isGroup());
        builder.u0(columnInfo.isInternalIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$isInternal());
        builder.u0(columnInfo.savedIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$saved());
        builder.u0(columnInfo.hasAccountIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$hasAccount());
        builder.N0(columnInfo.descriptionIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$description());
        builder.T0(columnInfo.supportedCommunicationActionsStringsIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$supportedCommunicationActionsStrings());
        builder.N0(columnInfo.categoryStringIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$categoryString());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.V0();
        com_zalrelin_messenger_conversation_SimpleEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // If a recursive copy reaches newObject again, the cache check at the top of copy or
        // copyOrUpdate returns realmObjectCopy instead of building another row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Avatar avatarObj = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$avatar();
        if (avatarObj == null) {
            // A null avatar clears the link through realmSet$avatar.
            realmObjectCopy.realmSet$avatar(null);
        } else {
            Avatar cacheavatar = (Avatar) cache.get(avatarObj);
            if (cacheavatar != null) {
                realmObjectCopy.realmSet$avatar(cacheavatar);
            } else {
                realmObjectCopy.realmSet$avatar(com_zalrelin_messenger_conversation_AvatarRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) realm.A().e(Avatar.class), avatarObj, update, cache, flags));
            }
        }

        RealmList<Endpoint> endpointsList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$endpoints();
        // A null endpoints list leaves the new row's list alone. A non-null list is cleared and
        // refilled in order, so an endpoint listed twice is added twice.
        if (endpointsList != null) {
            RealmList<Endpoint> endpointsRealmList = realmObjectCopy.realmGet$endpoints();
            endpointsRealmList.clear();
            for (int i = 0; i < endpointsList.size(); i++) {
                Endpoint endpointsItem = endpointsList.get(i);
                Endpoint cacheendpoints = (Endpoint) cache.get(endpointsItem);
                if (cacheendpoints != null) {
                    endpointsRealmList.add(cacheendpoints);
                } else {
                    endpointsRealmList.add(com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.EndpointColumnInfo) realm.A().e(Endpoint.class), endpointsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a row without building a proxy, and returns the row value. A non-frozen
     * proxy already in a realm with the same path returns its own row's V() at once. Otherwise the
     * row is found by id or created, mapped in cache, and each field is written with native Table
     * calls. Null strings are skipped rather than written, and links go through the linked
     * proxies' insert.
     */
    public static long insert(Realm realm, SimpleEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            ProxyState<?> realmObjectProxyInternal = objectProxy.realmGet$proxyState();
            final BaseRealm otherRealm = realmObjectProxyInternal.f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(SimpleEntity.class);
        long tableNativePtr = table.getNativePtr();
        SimpleEntityColumnInfo columnInfo = (SimpleEntityColumnInfo) realm.A().e(SimpleEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        // A null id skips the search, so rowIndex stays -1 and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Only insert passes an already used key to Table.G; insertOrUpdate reuses the found
            // row without this call. The writes below still target rowIndex.
            Table.G(primaryKeyValue);
        }
        // Cached before links are followed, so a cycle that leads back to object resolves to
        // rowIndex through cache.get.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$name();
        // insert writes a string column only when the value is non-null; otherwise that column is
        // not touched.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$initials = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$initials();
        if (realmGet$initials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initialsIndex, rowIndex, realmGet$initials, false);
        }
        String realmGet$subtitle = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
        }
        // Booleans are written on every call, since the primitive getters can't yield null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPhoneIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isPhone(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGroupIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isGroup(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInternalIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isInternal(), false);

        Avatar avatarObj = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$avatar();
        if (avatarObj != null) {
            // cache maps objects to row values. A hit reuses a row already written in this batch;
            // a miss inserts the Avatar first and uses the row value it returns.
            Long cacheavatar = cache.get(avatarObj);
            if (cacheavatar == null) {
                cacheavatar = com_zalrelin_messenger_conversation_AvatarRealmProxy.insert(realm, avatarObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.avatarIndex, rowIndex, cacheavatar, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.savedIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$saved(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAccountIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$hasAccount(), false);
        String realmGet$description = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        {
            // Items are passed in order, nulls to h and others to l; a null list writes nothing.
            // Unlike insertOrUpdate, no K call comes before them.
            RealmList<String> realmList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$supportedCommunicationActionsStrings();
            if (realmList != null) {
                OsList osList = new OsList(table.r(rowIndex), columnInfo.supportedCommunicationActionsStringsIndex);
                for (String realmListItem : realmList) {
                    if (realmListItem == null) {
                        osList.h();
                    } else {
                        osList.l(realmListItem);
                    }
                }
            }
        }

        RealmList<Endpoint> endpointsList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$endpoints();
        if (endpointsList != null) {
            // Each endpoint's row value comes from cache or from EndpointRealmProxy.insert, and is
            // handed to k in list order.
            OsList endpointsOsList = new OsList(table.r(rowIndex), columnInfo.endpointsIndex);
            for (Endpoint endpointsItem : endpointsList) {
                Long cacheItemIndexendpoints = cache.get(endpointsItem);
                if (cacheItemIndexendpoints == null) {
                    cacheItemIndexendpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.insert(realm, endpointsItem, cache);
                }
                endpointsOsList.k(cacheItemIndexendpoints);
            }
        }

        String realmGet$categoryString = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$categoryString();
        if (realmGet$categoryString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryStringIndex, rowIndex, realmGet$categoryString, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for all
     * objects. An object already in cache is skipped entirely, and a managed one from a same-path
     * realm only records its row. The rest follows the single-object insert field by field, but
     * nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(SimpleEntity.class);
        long tableNativePtr = table.getNativePtr();
        SimpleEntityColumnInfo columnInfo = (SimpleEntityColumnInfo) realm.A().e(SimpleEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        SimpleEntity object = null;
        while (objects.hasNext()) {
            object = (SimpleEntity) objects.next();
            // An object repeated in the iterator, or already mapped in cache, is written at most
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    ProxyState<?> realmObjectProxyInternal = objectProxy.realmGet$proxyState();
                    final BaseRealm otherRealm = realmObjectProxyInternal.f();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().g().V());
                        // Moves to the next object without writing any of this one's fields.
                        continue;
                    }
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.G(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$initials = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$initials();
                if (realmGet$initials != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.initialsIndex, rowIndex, realmGet$initials, false);
                }
                String realmGet$subtitle = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPhoneIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isPhone(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGroupIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isGroup(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInternalIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isInternal(), false);

                Avatar avatarObj = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$avatar();
                if (avatarObj != null) {
                    Long cacheavatar = cache.get(avatarObj);
                    if (cacheavatar == null) {
                        cacheavatar = com_zalrelin_messenger_conversation_AvatarRealmProxy.insert(realm, avatarObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.avatarIndex, rowIndex, cacheavatar, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.savedIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$saved(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAccountIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$hasAccount(), false);
                String realmGet$description = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                {
                    RealmList<String> realmList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$supportedCommunicationActionsStrings();
                    if (realmList != null) {
                        OsList osList = new OsList(table.r(rowIndex), columnInfo.supportedCommunicationActionsStringsIndex);
                        for (String realmListItem : realmList) {
                            if (realmListItem == null) {
                                osList.h();
                            } else {
                                osList.l(realmListItem);
                            }
                        }
                    }
                }

                RealmList<Endpoint> endpointsList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$endpoints();
                if (endpointsList != null) {
                    OsList endpointsOsList = new OsList(table.r(rowIndex), columnInfo.endpointsIndex);
                    for (Endpoint endpointsItem : endpointsList) {
                        Long cacheItemIndexendpoints = cache.get(endpointsItem);
                        if (cacheItemIndexendpoints == null) {
                            cacheItemIndexendpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.insert(realm, endpointsItem, cache);
                        }
                        endpointsOsList.k(cacheItemIndexendpoints);
                    }
                }

                String realmGet$categoryString = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$categoryString();
                if (realmGet$categoryString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryStringIndex, rowIndex, realmGet$categoryString, false);
                }
            }
        }
    }

    /**
     * Like insert, but every column is written: null strings become nativeSetNull, a null avatar
     * becomes nativeNullifyLink, and the string list goes through K before items are passed. The
     * endpoints list is overwritten by position when the sizes match. An existing row with the
     * same id is reused without calling Table.G.
     */
    public static long insertOrUpdate(Realm realm, SimpleEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            ProxyState<?> realmObjectProxyInternal = objectProxy.realmGet$proxyState();
            final BaseRealm otherRealm = realmObjectProxyInternal.f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(SimpleEntity.class);
        long tableNativePtr = table.getNativePtr();
        SimpleEntityColumnInfo columnInfo = (SimpleEntityColumnInfo) realm.A().e(SimpleEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing or null id creates a row; a found row is overwritten in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$name();
        // Each string column is written either way: the value when non-null, nativeSetNull
        // otherwise, so no earlier value survives.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$initials = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$initials();
        if (realmGet$initials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initialsIndex, rowIndex, realmGet$initials, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initialsIndex, rowIndex, false);
        }
        String realmGet$subtitle = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPhoneIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isPhone(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGroupIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isGroup(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInternalIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isInternal(), false);

        Avatar avatarObj = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$avatar();
        if (avatarObj != null) {
            Long cacheavatar = cache.get(avatarObj);
            if (cacheavatar == null) {
                cacheavatar = com_zalrelin_messenger_conversation_AvatarRealmProxy.insertOrUpdate(realm, avatarObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.avatarIndex, rowIndex, cacheavatar, false);
        } else {
            // Clears any earlier link when object has no avatar.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.savedIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$saved(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAccountIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$hasAccount(), false);
        String realmGet$description = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        OsList supportedCommunicationActionsStringsOsList = new OsList(table.r(rowIndex), columnInfo.supportedCommunicationActionsStringsIndex);
        // K runs before the null check, so a null source list still reaches K and then passes no
        // items.
        supportedCommunicationActionsStringsOsList.K();
        RealmList<String> supportedCommunicationActionsStringsList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$supportedCommunicationActionsStrings();
        if (supportedCommunicationActionsStringsList != null) {
            for (String realmListItem : supportedCommunicationActionsStringsList) {
                if (realmListItem == null) {
                    supportedCommunicationActionsStringsOsList.h();
                } else {
                    supportedCommunicationActionsStringsOsList.l(realmListItem);
                }
            }
        }

        OsList endpointsOsList = new OsList(table.r(rowIndex), columnInfo.endpointsIndex);
        RealmList<Endpoint> endpointsList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$endpoints();
        // For example, with 2 stored endpoints and 2 in object, it calls V(0, …) and V(1, …); with
        // 3 in object, K and then three k calls; with null, K only.
        if (endpointsList != null && endpointsList.size() == endpointsOsList.Y()) {
            // Lists of equal length are updated in place.
            int objects = endpointsList.size();
            for (int i = 0; i < objects; i++) {
                Endpoint endpointsItem = endpointsList.get(i);
                Long cacheItemIndexendpoints = cache.get(endpointsItem);
                if (cacheItemIndexendpoints == null) {
                    // An endpoint missing from cache goes through
                    // EndpointRealmProxy.insertOrUpdate with the same cache, and the row value it
                    // returns is stored.
                    cacheItemIndexendpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.insertOrUpdate(realm, endpointsItem, cache);
                }
                endpointsOsList.V(i, cacheItemIndexendpoints);
            }
        } else {
            endpointsOsList.K();
            if (endpointsList != null) {
                for (Endpoint endpointsItem : endpointsList) {
                    Long cacheItemIndexendpoints = cache.get(endpointsItem);
                    if (cacheItemIndexendpoints == null) {
                        cacheItemIndexendpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.insertOrUpdate(realm, endpointsItem, cache);
                    }
                    endpointsOsList.k(cacheItemIndexendpoints);
                }
            }
        }

        String realmGet$categoryString = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$categoryString();
        if (realmGet$categoryString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryStringIndex, rowIndex, realmGet$categoryString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryStringIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert. The inner count
     * is called objectsCount because Java won't let a local reuse the name of the objects
     * parameter.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.c1(SimpleEntity.class);
        long tableNativePtr = table.getNativePtr();
        SimpleEntityColumnInfo columnInfo = (SimpleEntityColumnInfo) realm.A().e(SimpleEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        SimpleEntity object = null;
        while (objects.hasNext()) {
            object = (SimpleEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    ProxyState<?> realmObjectProxyInternal = objectProxy.realmGet$proxyState();
                    final BaseRealm otherRealm = realmObjectProxyInternal.f();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // No Table.G call here either; a found row is simply reused and overwritten.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$initials = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$initials();
                if (realmGet$initials != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.initialsIndex, rowIndex, realmGet$initials, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.initialsIndex, rowIndex, false);
                }
                String realmGet$subtitle = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPhoneIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isPhone(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isGroupIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isGroup(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInternalIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$isInternal(), false);

                Avatar avatarObj = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$avatar();
                if (avatarObj != null) {
                    Long cacheavatar = cache.get(avatarObj);
                    if (cacheavatar == null) {
                        cacheavatar = com_zalrelin_messenger_conversation_AvatarRealmProxy.insertOrUpdate(realm, avatarObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.avatarIndex, rowIndex, cacheavatar, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.avatarIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.savedIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$saved(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAccountIndex, rowIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$hasAccount(), false);
                String realmGet$description = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                OsList supportedCommunicationActionsStringsOsList = new OsList(table.r(rowIndex), columnInfo.supportedCommunicationActionsStringsIndex);
                // As in the single form, K runs before the source list is checked for null.
                supportedCommunicationActionsStringsOsList.K();
                RealmList<String> supportedCommunicationActionsStringsList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$supportedCommunicationActionsStrings();
                if (supportedCommunicationActionsStringsList != null) {
                    for (String realmListItem : supportedCommunicationActionsStringsList) {
                        if (realmListItem == null) {
                            supportedCommunicationActionsStringsOsList.h();
                        } else {
                            supportedCommunicationActionsStringsOsList.l(realmListItem);
                        }
                    }
                }

                OsList endpointsOsList = new OsList(table.r(rowIndex), columnInfo.endpointsIndex);
                RealmList<Endpoint> endpointsList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$endpoints();
                // Same equal-size rule as the single form: positions are overwritten through V,
                // otherwise K and then k calls.
                if (endpointsList != null && endpointsList.size() == endpointsOsList.Y()) {
                    // Lists of equal length are updated in place.
                    int objectsCount = endpointsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Endpoint endpointsItem = endpointsList.get(i);
                        Long cacheItemIndexendpoints = cache.get(endpointsItem);
                        if (cacheItemIndexendpoints == null) {
                            cacheItemIndexendpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.insertOrUpdate(realm, endpointsItem, cache);
                        }
                        endpointsOsList.V(i, cacheItemIndexendpoints);
                    }
                } else {
                    endpointsOsList.K();
                    if (endpointsList != null) {
                        for (Endpoint endpointsItem : endpointsList) {
                            Long cacheItemIndexendpoints = cache.get(endpointsItem);
                            if (cacheItemIndexendpoints == null) {
                                cacheItemIndexendpoints = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.insertOrUpdate(realm, endpointsItem, cache);
                            }
                            endpointsOsList.k(cacheItemIndexendpoints);
                        }
                    }
                }

                String realmGet$categoryString = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) object).realmGet$categoryString();
                if (realmGet$categoryString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryStringIndex, rowIndex, realmGet$categoryString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryStringIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged SimpleEntity holding realmObject's values, following links down to
     * maxDepth. Depth grows by one for the avatar and for each endpoint. At maxDepth the endpoints
     * list is set to null instead of being copied, and a call past maxDepth or with a null source
     * returns null. cache maps each source to a CacheData built from currentDepth and the copy, so
     * shared or cyclic links yield the same unmanaged object.
     */
    public static SimpleEntity createDetachedCopy(SimpleEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SimpleEntity unmanagedObject;
        // Take an object first copied at depth 3 and met again at depth 1: 1 >= 3 fails, so its
        // copy is refilled from here and a becomes 1, which lets its links go deeper before
        // maxDepth. Met again at depth 4, the stored b is returned unchanged.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (SimpleEntity) cachedObject.b;
            } else {
                unmanagedObject = (SimpleEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new SimpleEntity();
            // Cached before its fields are filled, so a cycle back to realmObject returns this
            // same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) unmanagedObject;
        com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface realmSource = (com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().f();

        // Primitive `String` field.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Primitive `String` field.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Primitive `String` field.
        unmanagedCopy.realmSet$initials(realmSource.realmGet$initials());

        // Primitive `String` field.
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());

        // Primitive `boolean` field.
        unmanagedCopy.realmSet$isPhone(realmSource.realmGet$isPhone());

        // Primitive `boolean` field.
        unmanagedCopy.realmSet$isGroup(realmSource.realmGet$isGroup());

        // Primitive `boolean` field.
        unmanagedCopy.realmSet$isInternal(realmSource.realmGet$isInternal());

        // Object `Avatar`
        unmanagedCopy.realmSet$avatar(com_zalrelin_messenger_conversation_AvatarRealmProxy.createDetachedCopy(realmSource.realmGet$avatar(), currentDepth + 1, maxDepth, cache));

        // Primitive `boolean` field.
        unmanagedCopy.realmSet$saved(realmSource.realmGet$saved());

        // Primitive `boolean` field.
        unmanagedCopy.realmSet$hasAccount(realmSource.realmGet$hasAccount());

        // Primitive `String` field.
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Primitive list `supportedCommunicationActionsStrings`.
        unmanagedCopy.realmSet$supportedCommunicationActionsStrings(new RealmList<String>());
        // The copy gets a new list, read back through its getter and filled with every source
        // string, rather than the source's managed list.
        unmanagedCopy.realmGet$supportedCommunicationActionsStrings().addAll(realmSource.realmGet$supportedCommunicationActionsStrings());

        // RealmList<Endpoint> endpoints
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$endpoints(null);
        } else {
            final RealmList<Endpoint> managedendpointsList = realmSource.realmGet$endpoints();
            final RealmList<Endpoint> unmanagedendpointsList = new RealmList<Endpoint>();
            unmanagedCopy.realmSet$endpoints(unmanagedendpointsList);
            int nextDepth = currentDepth + 1;
            int size = managedendpointsList.size();
            for (int i = 0; i < size; i++) {
                // Items are added as returned, in source order, all at nextDepth.
                Endpoint item = com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.createDetachedCopy(managedendpointsList.get(i), nextDepth, maxDepth, cache);
                unmanagedendpointsList.add(item);
            }
        }

        // Primitive `String` field.
        unmanagedCopy.realmSet$categoryString(realmSource.realmGet$categoryString());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with newObject's values through an OsObjectBuilder,
     * and returns realmObject, not newObject. Links are resolved before W0: a null avatar goes to
     * I0, a cached one goes to J0 as it is, and any other goes to AvatarRealmProxy.copyOrUpdate
     * with update forced to true. Endpoints are gathered into a fresh list the same way, and a
     * null list is replaced by an empty one, so K0 receives a list in both cases.
     */
    static SimpleEntity update(Realm realm, SimpleEntityColumnInfo columnInfo, SimpleEntity realmObject, SimpleEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(SimpleEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.N0(columnInfo.idIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$id());
        builder.N0(columnInfo.nameIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$name());
        builder.N0(columnInfo.initialsIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$initials());
        builder.N0(columnInfo.subtitleIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$subtitle());
        builder.u0(columnInfo.isPhoneIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$isPhone());
        builder.u0(columnInfo.isGroupIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$isGroup());
        builder.u0(columnInfo.isInternalIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$isInternal());

        Avatar avatarObj = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$avatar();
        if (avatarObj == null) {
            builder.I0(columnInfo.avatarIndex);
        } else {
            Avatar cacheavatar = (Avatar) cache.get(avatarObj);
            if (cacheavatar != null) {
                builder.J0(columnInfo.avatarIndex, cacheavatar);
            } else {
                builder.J0(columnInfo.avatarIndex, com_zalrelin_messenger_conversation_AvatarRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_AvatarRealmProxy.AvatarColumnInfo) realm.A().e(Avatar.class), avatarObj, true, cache, flags));
            }
        }
        builder.u0(columnInfo.savedIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$saved());
        builder.u0(columnInfo.hasAccountIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$hasAccount());
        builder.N0(columnInfo.descriptionIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$description());
        builder.T0(columnInfo.supportedCommunicationActionsStringsIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$supportedCommunicationActionsStrings());

        RealmList<Endpoint> endpointsList = ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$endpoints();
        if (endpointsList != null) {
            RealmList<Endpoint> endpointsRealmList = new RealmList<Endpoint>();
            for (int i = 0; i < endpointsList.size(); i++) {
                Endpoint endpointsItem = endpointsList.get(i);
                Endpoint cacheendpoints = (Endpoint) cache.get(endpointsItem);
                if (cacheendpoints != null) {
                    endpointsRealmList.add(cacheendpoints);
                } else {
                    // update is passed as true here whatever flag the outer call had, so existing
                    // Endpoint rows take part in the update.
                    endpointsRealmList.add(com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_communication_network_responses_EndpointRealmProxy.EndpointColumnInfo) realm.A().e(Endpoint.class), endpointsItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.endpointsIndex, endpointsRealmList);
        } else {
            builder.K0(columnInfo.endpointsIndex, new RealmList<Endpoint>());
        }
        builder.N0(columnInfo.categoryStringIndex, ((com_zalrelin_messenger_conversation_SimpleEntityRealmProxyInterface) newObject).realmGet$categoryString());

        // W0 is called once, after every column value has been given to the builder.
        builder.W0();
        return realmObject;
    }

    /**
     * Returns a fixed text, before any getter runs, for an object that RealmObject.isValid
     * rejects. Linked values are summarized: avatar prints only the word Avatar or null, and each
     * list prints its size, for example RealmList<Endpoint>[2].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SimpleEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initials:");
        stringBuilder.append(realmGet$initials());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        // StringBuilder.append writes null for a null String as well, so both branches print the
        // same text.
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPhone:");
        stringBuilder.append(realmGet$isPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGroup:");
        stringBuilder.append(realmGet$isGroup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInternal:");
        stringBuilder.append(realmGet$isInternal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? "Avatar" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saved:");
        stringBuilder.append(realmGet$saved());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAccount:");
        stringBuilder.append(realmGet$hasAccount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportedCommunicationActionsStrings:");
        stringBuilder.append("RealmList<String>[").append(realmGet$supportedCommunicationActionsStrings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endpoints:");
        stringBuilder.append("RealmList<Endpoint>[").append(realmGet$endpoints().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryString:");
        stringBuilder.append(realmGet$categoryString());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field as it is, which is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row value with the 31 multiplier, counting null parts as
     * 0; the long row value is folded into an int by XOR with its high half. With a null path and
     * table name and a row value of 5: 17 → 527 → 16337 → 31·16337 + 5 = 506452. equals checks all
     * three inputs, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another instance of this exact proxy class whose realm has the same path, the
     * same K() result and the same version ID, and whose row has the same table name and the same
     * V(). Because version IDs are compared, two proxies for one row are unequal while their
     * realms are at different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects subclasses and plain SimpleEntity objects, so an
        // unmanaged SimpleEntity never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_conversation_SimpleEntityRealmProxy aSimpleEntity = (com_zalrelin_messenger_conversation_SimpleEntityRealmProxy)o;

        final BaseRealm otherRealm = aSimpleEntity.proxyState.f();
        final BaseRealm thisRealm = proxyState.f();
        final String path1 = thisRealm.getPath();
        final String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.K() != otherRealm.K()) return false;
        if (!thisRealm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().g().o();
        String otherTableName = aSimpleEntity.proxyState.g().g().o();
        // Same null-safe comparison, applied to the table names taken from each Row's table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().V() != aSimpleEntity.proxyState.g().V()) return false;

        return true;
    }

}
