/*
 * Maps the MessageDraft model onto a stored table of 26 columns: a string key uuid, nullable and
 * required strings, booleans, longs, and ten lists that link to attachment objects. An instance is
 * wired up once by realm$injectObjectContext, which fills proxyState and columnInfo. From then on
 * every realmGet$ and realmSet$ call reaches the row through proxyState and the column indexes
 * held in columnInfo. The static helpers bring drafts in from outside.
 * createOrUpdateUsingJsonObject and createUsingJsonStream parse JSON; copyOrUpdate with copy and
 * update moves an object graph in through OsObjectBuilder; insert and insertOrUpdate write rows
 * through the native table pointer; createDetachedCopy builds a plain copy down to a chosen depth.
 * Every graph walk carries one cache map keyed by source object, passed on to the attachment
 * proxies, so an object reached twice, or in a cycle, ends up as a single row or a single copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.AudioAttachment;
import com.zalrelin.messenger.composer.models.realm.CarePlanAttachment;
import com.zalrelin.messenger.composer.models.realm.DocumentAttachment;
import com.zalrelin.messenger.composer.models.realm.GifAttachment;
import com.zalrelin.messenger.composer.models.realm.ImageAttachment;
import com.zalrelin.messenger.composer.models.realm.MessageDraft;
import com.zalrelin.messenger.composer.models.realm.PaymentRequestAttachment;
import com.zalrelin.messenger.composer.models.realm.ProfileAttachment;
import com.zalrelin.messenger.composer.models.realm.StickerAttachment;
import com.zalrelin.messenger.composer.models.realm.VideoAttachment;
import com.zalrelin.messenger.composer.models.realm.VisitAttachment;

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
 * Subclass of MessageDraft whose accessors go through proxyState instead of plain fields. The
 * interface gives the realmGet$/realmSet$ pairs that the static helpers call. Those helpers also
 * cast a plain new MessageDraft() to the same interface, as createDetachedCopy does, so the model
 * class and this proxy share one accessor set.
 */
public class com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy extends MessageDraft
        implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface {

    /**
     * Holds one column index per stored field, each looked up by name in the MessageDraft schema.
     * Accessors and helpers read positions from here and never hard-code them, so the mapping
     * follows whatever order the schema gives the columns.
     */
    static final class MessageDraftColumnInfo extends ColumnInfo {
        /**
         * Index of the uuid key column; copyOrUpdate, insert, insertOrUpdate and the JSON import
         * all search on this column to find an existing row.
         */
        long uuidIndex;
        long threadIdIndex;
        long secureThreadIndex;
        long singleUseIndex;
        long createdAtIndex;
        long textIndex;
        long internalIndex;
        long messageStyleIndex;
        /**
         * First of the ten list columns, one per attachment type; unlike the scalar indexes, these
         * are opened as OsList by the Row's G call or by new OsList(...) in the insert helpers.
         */
        long imagesIndex;
        long videosIndex;
        long stickersIndex;
        long gifsIndex;
        long paymentsIndex;
        long visitsIndex;
        long profilesIndex;
        long documentsIndex;
        long carePlansIndex;
        long audiosIndex;
        /**
         * Scalar indexes resume here. The ten list indexes sit between messageStyle and
         * summaryMarkup, the same order the schema builder in createExpectedObjectSchemaInfo uses.
         */
        long summaryMarkupIndex;
        long scheduleIndex;
        long scheduledIndex;
        long entityIdIndex;
        long sendPressedIndex;
        long sendFailedIndex;
        long buttonItemIDIndex;
        long sentIndex;

        MessageDraftColumnInfo(OsSchemaInfo schemaInfo) {
            // 26 matches the number of indexes filled below: 16 scalar fields plus 10 list fields.
            super(26);
            // The name looked up here must be the same literal used by
            // createExpectedObjectSchemaInfo and getSimpleClassName, or the lookups refer to
            // different classes.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MessageDraft");
            // Each call passes the Java field name and the stored column name. Every pair in this
            // constructor uses the same string twice, so no field is stored under a different
            // name.
            this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.threadIdIndex = addColumnDetails("threadId", "threadId", objectSchemaInfo);
            this.secureThreadIndex = addColumnDetails("secureThread", "secureThread", objectSchemaInfo);
            this.singleUseIndex = addColumnDetails("singleUse", "singleUse", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.internalIndex = addColumnDetails("internal", "internal", objectSchemaInfo);
            this.messageStyleIndex = addColumnDetails("messageStyle", "messageStyle", objectSchemaInfo);
            // From here to audios, each addColumnDetails call names a list column; the column info
            // doesn't distinguish lists from scalars, it only stores the index.
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.videosIndex = addColumnDetails("videos", "videos", objectSchemaInfo);
            this.stickersIndex = addColumnDetails("stickers", "stickers", objectSchemaInfo);
            this.gifsIndex = addColumnDetails("gifs", "gifs", objectSchemaInfo);
            this.paymentsIndex = addColumnDetails("payments", "payments", objectSchemaInfo);
            this.visitsIndex = addColumnDetails("visits", "visits", objectSchemaInfo);
            this.profilesIndex = addColumnDetails("profiles", "profiles", objectSchemaInfo);
            this.documentsIndex = addColumnDetails("documents", "documents", objectSchemaInfo);
            this.carePlansIndex = addColumnDetails("carePlans", "carePlans", objectSchemaInfo);
            this.audiosIndex = addColumnDetails("audios", "audios", objectSchemaInfo);
            this.summaryMarkupIndex = addColumnDetails("summaryMarkup", "summaryMarkup", objectSchemaInfo);
            this.scheduleIndex = addColumnDetails("schedule", "schedule", objectSchemaInfo);
            this.scheduledIndex = addColumnDetails("scheduled", "scheduled", objectSchemaInfo);
            this.entityIdIndex = addColumnDetails("entityId", "entityId", objectSchemaInfo);
            this.sendPressedIndex = addColumnDetails("sendPressed", "sendPressed", objectSchemaInfo);
            this.sendFailedIndex = addColumnDetails("sendFailed", "sendFailed", objectSchemaInfo);
            this.buttonItemIDIndex = addColumnDetails("buttonItemID", "buttonItemID", objectSchemaInfo);
            this.sentIndex = addColumnDetails("sent", "sent", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is the column info of another
            // model.
            final MessageDraftColumnInfo src2 = (MessageDraftColumnInfo) src;
            final MessageDraftColumnInfo dst2 = (MessageDraftColumnInfo) dst;
            dst2.uuidIndex = src2.uuidIndex;
            dst2.threadIdIndex = src2.threadIdIndex;
            dst2.secureThreadIndex = src2.secureThreadIndex;
            dst2.singleUseIndex = src2.singleUseIndex;
            dst2.createdAtIndex = src2.createdAtIndex;
            dst2.textIndex = src2.textIndex;
            dst2.internalIndex = src2.internalIndex;
            dst2.messageStyleIndex = src2.messageStyleIndex;
            dst2.imagesIndex = src2.imagesIndex;
            dst2.videosIndex = src2.videosIndex;
            dst2.stickersIndex = src2.stickersIndex;
            dst2.gifsIndex = src2.gifsIndex;
            dst2.paymentsIndex = src2.paymentsIndex;
            dst2.visitsIndex = src2.visitsIndex;
            dst2.profilesIndex = src2.profilesIndex;
            dst2.documentsIndex = src2.documentsIndex;
            dst2.carePlansIndex = src2.carePlansIndex;
            dst2.audiosIndex = src2.audiosIndex;
            dst2.summaryMarkupIndex = src2.summaryMarkupIndex;
            dst2.scheduleIndex = src2.scheduleIndex;
            dst2.scheduledIndex = src2.scheduledIndex;
            dst2.entityIdIndex = src2.entityIdIndex;
            dst2.sendPressedIndex = src2.sendPressedIndex;
            dst2.sendFailedIndex = src2.sendFailedIndex;
            dst2.buttonItemIDIndex = src2.buttonItemIDIndex;
            dst2.sentIndex = src2.sentIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialization; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Every accessor reads its indexes from here, so
     * no accessor may run before injection has happened.
     */
    private MessageDraftColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext. Its null check there is what makes a second
     * injection call a no-op.
     */
    private ProxyState<MessageDraft> proxyState;
    /**
     * Wrapper for the images list column. It is built on the first realmGet$images call and
     * returned unchanged afterwards; the nine fields below play the same role for their own
     * attachment types.
     */
    private RealmList<ImageAttachment> imagesRealmList;
    private RealmList<VideoAttachment> videosRealmList;
    private RealmList<StickerAttachment> stickersRealmList;
    private RealmList<GifAttachment> gifsRealmList;
    private RealmList<PaymentRequestAttachment> paymentsRealmList;
    private RealmList<VisitAttachment> visitsRealmList;
    private RealmList<ProfileAttachment> profilesRealmList;
    private RealmList<DocumentAttachment> documentsRealmList;
    private RealmList<CarePlanAttachment> carePlansRealmList;
    private RealmList<AudioAttachment> audiosRealmList;

    /**
     * Package-private, so only code in io.realm can construct a proxy. The static helpers here do
     * so right after objectContext.g and before objectContext.a.
     */
    com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy() {
        // proxyState has no initializer and this call has no null check. It therefore needs
        // proxyState to be set before the body runs, and realm$injectObjectContext is the only
        // method in this class that sets it.
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // Once proxyState is set, later calls return here, so the first context stays in place and
        // columnInfo is never swapped out.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
        // The cast holds only while the context carries MessageDraft's column info, which every
        // objectContext.g call in this class passes. A context prepared for another model would
        // throw ClassCastException here.
        this.columnInfo = (MessageDraftColumnInfo) context.c();
        // proxyState is created first and then given four values read from the same context. Each
        // setter call takes the value of one context getter, in the order shown.
        this.proxyState = new ProxyState<MessageDraft>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$uuid() {
        // Every getter and setter calls f() on the BaseRealm before it touches the Row. New
        // accessors should keep that call first so every read and write follows the same sequence.
        proxyState.f().f();
        // String columns are read with Q using the index taken from columnInfo at injection time.
        return proxyState.g().Q(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // createUsingJsonStream and createDetachedCopy call realmSet$uuid on a plain MessageDraft,
        // not on a proxy, so their calls go to the model's own setter and never reach this method.
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().f();
        // Thrown before any write, so the stored uuid is left as it was.
        throw new RealmException(
                "Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$threadId() {
        // Returns whatever the column holds, including null: threadId is one of the four nullable
        // strings, together with text, summaryMarkup and entityId.
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.threadIdIndex);
    }

    @Override
    public void realmSet$threadId(String value) {
        if (proxyState.i()) {
            // With proxyState.d() false on this branch the value is dropped without error.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // null goes to D, which takes no string argument. threadId accepts null, unlike
            // messageStyle and buttonItemID, whose setters throw at this same point.
            if (value == null) {
                row.g().D(columnInfo.threadIdIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.threadIdIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        // On the Row path null goes to q and returns before c, so c only ever receives a non-null
        // string.
        if (value == null) {
            proxyState.g().q(columnInfo.threadIdIndex);
            return;
        }
        proxyState.g().c(columnInfo.threadIdIndex, value);
    }

    @Override
    public boolean realmGet$secureThread() {
        // Same opening call as every accessor; the boolean itself is read with E.
        proxyState.f().f();
        // Booleans are read with E and are Java primitives, so there is no null case to handle
        // when reading.
        return proxyState.g().E(columnInfo.secureThreadIndex);
    }

    @Override
    public void realmSet$secureThread(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // The trailing true is passed on every table write in this class's setters, for every
            // column type.
            row.g().z(columnInfo.secureThreadIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().A(columnInfo.secureThreadIndex, value);
    }

    @Override
    public boolean realmGet$singleUse() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.singleUseIndex);
    }

    @Override
    public void realmSet$singleUse(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().z(columnInfo.singleUseIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().A(columnInfo.singleUseIndex, value);
    }

    @Override
    public long realmGet$createdAt() {
        proxyState.f().f();
        return proxyState.g().F(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Same table write shape as the booleans, with C in place of z.
            row.g().C(columnInfo.createdAtIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        // k is also the method OsList uses to append in the list setters; here it is called on the
        // Row with a column index and a long.
        proxyState.g().k(columnInfo.createdAtIndex, value);
    }

    @Override
    public String realmGet$text() {
        // May return null, because text uses the same nullable-string write paths as threadId.
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // The table branch writes null through D, the same call used for the other
                // nullable strings.
                row.g().D(columnInfo.textIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.textIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            // On the Row branch null goes through q and then returns.
            proxyState.g().q(columnInfo.textIndex);
            return;
        }
        proxyState.g().c(columnInfo.textIndex, value);
    }

    @Override
    public boolean realmGet$internal() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.internalIndex);
    }

    @Override
    public void realmSet$internal(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().z(columnInfo.internalIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().A(columnInfo.internalIndex, value);
    }

    @Override
    public String realmGet$messageStyle() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.messageStyleIndex);
    }

    @Override
    public void realmSet$messageStyle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // Reached only when proxyState.i() and proxyState.d() are both true.
                throw new IllegalArgumentException("Trying to set non-nullable field 'messageStyle' to null.");
            } else {
                row.g().E(columnInfo.messageStyleIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        // A JSON object with "messageStyle": null reaches this throw through
        // createOrUpdateUsingJsonObject, which passes the null on rather than rejecting it itself.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'messageStyle' to null.");
        } else {
            proxyState.g().c(columnInfo.messageStyleIndex, value);
        }
    }

    @Override
    public RealmList<ImageAttachment> realmGet$images() {
        proxyState.f().f();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            // Nothing in this class clears imagesRealmList, so the wrapper built here lasts as
            // long as the proxy.
            OsList osList = proxyState.g().G(columnInfo.imagesIndex);
            imagesRealmList = new RealmList<ImageAttachment>(ImageAttachment.class, osList, proxyState.f());
            return imagesRealmList;
        }
    }

    @Override
    public void realmSet$images(RealmList<ImageAttachment> value) {
        if (proxyState.i()) {
            // Returns unchanged when proxyState.d() is false or when proxyState.e() contains
            // "images". That literal also goes into the excludeFields list of
            // createOrUpdateUsingJsonObject, so renaming the field means changing both strings.
            if (!proxyState.d() || proxyState.e().contains("images")) {
                return;
            }
            // A list that is already managed is used as given; only an unmanaged list is rebuilt.
            if (value != null && !value.isManaged()) {
                // The cast assumes the BaseRealm is a Realm; any other subclass would throw
                // ClassCastException here.
                final Realm realm = (Realm) proxyState.f();
                final RealmList<ImageAttachment> original = value;
                value = new RealmList<ImageAttachment>();
                for (ImageAttachment item : original) {
                    // null entries and managed items are kept as they are; every other item
                    // becomes realm.n0(item). The rebuilt list keeps the original order: [managed
                    // A, plain B] becomes [A, n0(B)].
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        // Both paths meet here. When proxyState.i() is false, the list is used exactly as passed,
        // with no replacement of unmanaged items.
        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.imagesIndex);
        // Equal sizes reuse the stored slots: with 3 stored and 3 new, slots 0, 1 and 2 each get
        // the new element's row index through V(i, …) and K is never called. A null value or any
        // size difference takes the other branch.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImageAttachment linkedObject = value.get(i);
                // proxyState.c is called on each element before its row index is read. The index
                // comes from the element's own proxy state, so an element that isn't a
                // RealmObjectProxy throws ClassCastException on the cast.
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // K runs before the null check. Passing null, which the JSON importer does for a JSON
            // null, ends with only the K call made and no elements added.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImageAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                // Elements are passed to k in list order. Example: 2 stored and 4 new gives one K
                // call and then four k calls.
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public RealmList<VideoAttachment> realmGet$videos() {
        proxyState.f().f();
        // use the cached value if available
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.videosIndex);
            videosRealmList = new RealmList<VideoAttachment>(VideoAttachment.class, osList, proxyState.f());
            return videosRealmList;
        }
    }

    @Override
    public void realmSet$videos(RealmList<VideoAttachment> value) {
        if (proxyState.i()) {
            // The literal "videos" here, the schema entry, the JSON key and the column info name
            // must all change together if the field is renamed.
            if (!proxyState.d() || proxyState.e().contains("videos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<VideoAttachment> original = value;
                value = new RealmList<VideoAttachment>();
                for (VideoAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged videos are passed to realm.n0 and the result takes their
                        // place, in order.
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.videosIndex);
        // With 0 stored and 0 new the sizes match and the loop runs zero times, so an empty list
        // over an empty column makes no calls on the OsList.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VideoAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // Any mismatch, including 0 stored and 1 new, goes through K first and then one k per
            // element.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VideoAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public RealmList<StickerAttachment> realmGet$stickers() {
        proxyState.f().f();
        // use the cached value if available
        if (stickersRealmList != null) {
            return stickersRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.stickersIndex);
            stickersRealmList = new RealmList<StickerAttachment>(StickerAttachment.class, osList, proxyState.f());
            return stickersRealmList;
        }
    }

    @Override
    public void realmSet$stickers(RealmList<StickerAttachment> value) {
        if (proxyState.i()) {
            // The presence of "stickers" in proxyState.e() makes this setter return before any
            // element is touched.
            if (!proxyState.d() || proxyState.e().contains("stickers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<StickerAttachment> original = value;
                value = new RealmList<StickerAttachment>();
                for (StickerAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.stickersIndex);
        // Slot-by-slot overwrite when counts agree. With 2 stored and 2 new, element 0 goes to
        // slot 0 and element 1 to slot 1, replacing what was there.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StickerAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // Reached for null or unequal sizes; for null, nothing follows the K call.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StickerAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public RealmList<GifAttachment> realmGet$gifs() {
        proxyState.f().f();
        // use the cached value if available
        if (gifsRealmList != null) {
            return gifsRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.gifsIndex);
            gifsRealmList = new RealmList<GifAttachment>(GifAttachment.class, osList, proxyState.f());
            return gifsRealmList;
        }
    }

    @Override
    public void realmSet$gifs(RealmList<GifAttachment> value) {
        if (proxyState.i()) {
            // A no-op when proxyState.d() is false or "gifs" is in proxyState.e().
            if (!proxyState.d() || proxyState.e().contains("gifs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<GifAttachment> original = value;
                value = new RealmList<GifAttachment>();
                for (GifAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.gifsIndex);
        // The size test compares value.size() with osList.Y() before either loop runs, so the
        // branch is fixed before any element is linked.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GifAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // For a new list of 5 over 1 stored, this gives one K call followed by five k calls.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GifAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public RealmList<PaymentRequestAttachment> realmGet$payments() {
        proxyState.f().f();
        // use the cached value if available
        if (paymentsRealmList != null) {
            return paymentsRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.paymentsIndex);
            paymentsRealmList = new RealmList<PaymentRequestAttachment>(PaymentRequestAttachment.class, osList, proxyState.f());
            return paymentsRealmList;
        }
    }

    @Override
    public void realmSet$payments(RealmList<PaymentRequestAttachment> value) {
        if (proxyState.i()) {
            // "payments" is also one of the keys createOrUpdateUsingJsonObject adds to
            // excludeFields.
            if (!proxyState.d() || proxyState.e().contains("payments")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<PaymentRequestAttachment> original = value;
                value = new RealmList<PaymentRequestAttachment>();
                for (PaymentRequestAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Items already managed, or null, are kept; others are replaced by
                        // realm.n0(item).
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.paymentsIndex);
        // Equal lengths reuse the stored slots; on this path no element is removed or added.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PaymentRequestAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // Unequal lengths or null: K first, then appends through k.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PaymentRequestAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public RealmList<VisitAttachment> realmGet$visits() {
        proxyState.f().f();
        // use the cached value if available
        if (visitsRealmList != null) {
            return visitsRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.visitsIndex);
            visitsRealmList = new RealmList<VisitAttachment>(VisitAttachment.class, osList, proxyState.f());
            return visitsRealmList;
        }
    }

    @Override
    public void realmSet$visits(RealmList<VisitAttachment> value) {
        if (proxyState.i()) {
            // Guarded by the same two checks as every list setter: proxyState.d() and the field
            // name "visits" in proxyState.e().
            if (!proxyState.d() || proxyState.e().contains("visits")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<VisitAttachment> original = value;
                value = new RealmList<VisitAttachment>();
                for (VisitAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.visitsIndex);
        // Example: stored [x, y], new [y, x] has equal sizes, so slot 0 is set to y and slot 1 to
        // x in place.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VisitAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // The replacement loop that follows links each element after proxyState.c has been
            // called on it, as in the equal-size loop.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                VisitAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public RealmList<ProfileAttachment> realmGet$profiles() {
        proxyState.f().f();
        // use the cached value if available
        if (profilesRealmList != null) {
            return profilesRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.profilesIndex);
            profilesRealmList = new RealmList<ProfileAttachment>(ProfileAttachment.class, osList, proxyState.f());
            return profilesRealmList;
        }
    }

    @Override
    public void realmSet$profiles(RealmList<ProfileAttachment> value) {
        if (proxyState.i()) {
            // The string "profiles" must match the name used in the schema builder and in the JSON
            // importer's excludeFields.
            if (!proxyState.d() || proxyState.e().contains("profiles")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<ProfileAttachment> original = value;
                value = new RealmList<ProfileAttachment>();
                for (ProfileAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.profilesIndex);
        // Equal sizes take V(i, …) for each index from 0 to size − 1.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProfileAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // null or a different size: K, then k for each element in turn.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProfileAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public RealmList<DocumentAttachment> realmGet$documents() {
        proxyState.f().f();
        // use the cached value if available
        if (documentsRealmList != null) {
            return documentsRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.documentsIndex);
            documentsRealmList = new RealmList<DocumentAttachment>(DocumentAttachment.class, osList, proxyState.f());
            return documentsRealmList;
        }
    }

    @Override
    public void realmSet$documents(RealmList<DocumentAttachment> value) {
        if (proxyState.i()) {
            // Returns before any element is touched when the checks on proxyState.d() or
            // "documents" apply.
            if (!proxyState.d() || proxyState.e().contains("documents")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<DocumentAttachment> original = value;
                value = new RealmList<DocumentAttachment>();
                for (DocumentAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.documentsIndex);
        // Example: 3 stored and 1 new differ in size, so this test fails and the K path runs with
        // one k call.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DocumentAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // K comes before the null check, as in every list setter.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DocumentAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public RealmList<CarePlanAttachment> realmGet$carePlans() {
        proxyState.f().f();
        // use the cached value if available
        if (carePlansRealmList != null) {
            return carePlansRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.carePlansIndex);
            carePlansRealmList = new RealmList<CarePlanAttachment>(CarePlanAttachment.class, osList, proxyState.f());
            return carePlansRealmList;
        }
    }

    @Override
    public void realmSet$carePlans(RealmList<CarePlanAttachment> value) {
        if (proxyState.i()) {
            // The excluded-name check uses the exact string "carePlans", including its case.
            if (!proxyState.d() || proxyState.e().contains("carePlans")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<CarePlanAttachment> original = value;
                value = new RealmList<CarePlanAttachment>();
                for (CarePlanAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.carePlansIndex);
        // Equal lengths overwrite in place through V; no K call is made.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CarePlanAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // Any other case calls K and then appends with k.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CarePlanAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public RealmList<AudioAttachment> realmGet$audios() {
        proxyState.f().f();
        // use the cached value if available
        if (audiosRealmList != null) {
            return audiosRealmList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.audiosIndex);
            audiosRealmList = new RealmList<AudioAttachment>(AudioAttachment.class, osList, proxyState.f());
            return audiosRealmList;
        }
    }

    @Override
    public void realmSet$audios(RealmList<AudioAttachment> value) {
        if (proxyState.i()) {
            // Checks proxyState.d() and "audios" in proxyState.e(), as the other list setters do
            // for their own names.
            if (!proxyState.d() || proxyState.e().contains("audios")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<AudioAttachment> original = value;
                value = new RealmList<AudioAttachment>();
                for (AudioAttachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.n0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.audiosIndex);
        // Example: 1 stored and 1 new means slot 0 is simply repointed to the new element's row.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AudioAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        } else {
            // A null value ends right after the K call.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AudioAttachment linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().V());
            }
        }
    }

    @Override
    public String realmGet$summaryMarkup() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.summaryMarkupIndex);
    }

    @Override
    public void realmSet$summaryMarkup(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // Null on the table branch uses D with the row index from V().
                row.g().D(columnInfo.summaryMarkupIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.summaryMarkupIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            // On the Row branch null uses q and returns before c.
            proxyState.g().q(columnInfo.summaryMarkupIndex);
            return;
        }
        proxyState.g().c(columnInfo.summaryMarkupIndex, value);
    }

    @Override
    public long realmGet$schedule() {
        proxyState.f().f();
        return proxyState.g().F(columnInfo.scheduleIndex);
    }

    @Override
    public void realmSet$schedule(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().C(columnInfo.scheduleIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().k(columnInfo.scheduleIndex, value);
    }

    @Override
    public boolean realmGet$scheduled() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.scheduledIndex);
    }

    @Override
    public void realmSet$scheduled(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().z(columnInfo.scheduledIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().A(columnInfo.scheduledIndex, value);
    }

    @Override
    public String realmGet$entityId() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.entityIdIndex);
    }

    @Override
    public void realmSet$entityId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // null is written through D on the table branch.
                row.g().D(columnInfo.entityIdIndex, row.V(), true);
            } else {
                row.g().E(columnInfo.entityIdIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        if (value == null) {
            proxyState.g().q(columnInfo.entityIdIndex);
            return;
        }
        proxyState.g().c(columnInfo.entityIdIndex, value);
    }

    @Override
    public boolean realmGet$sendPressed() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.sendPressedIndex);
    }

    @Override
    public void realmSet$sendPressed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().z(columnInfo.sendPressedIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().A(columnInfo.sendPressedIndex, value);
    }

    @Override
    public boolean realmGet$sendFailed() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.sendFailedIndex);
    }

    @Override
    public void realmSet$sendFailed(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().z(columnInfo.sendFailedIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().A(columnInfo.sendFailedIndex, value);
    }

    @Override
    public String realmGet$buttonItemID() {
        proxyState.f().f();
        return proxyState.g().Q(columnInfo.buttonItemIDIndex);
    }

    @Override
    public void realmSet$buttonItemID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                // With proxyState.i() and proxyState.d() both true, null throws here before any
                // write.
                throw new IllegalArgumentException("Trying to set non-nullable field 'buttonItemID' to null.");
            } else {
                row.g().E(columnInfo.buttonItemIDIndex, row.V(), value, true);
            }
            return;
        }
        proxyState.f().f();
        // On the Row branch null always throws, with no earlier return.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'buttonItemID' to null.");
        } else {
            proxyState.g().c(columnInfo.buttonItemIDIndex, value);
        }
    }

    @Override
    public boolean realmGet$sent() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.sentIndex);
    }

    @Override
    public void realmSet$sent(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.g().z(columnInfo.sentIndex, row.V(), value, true);
            return;
        }
        proxyState.f().f();
        proxyState.g().A(columnInfo.sentIndex, value);
    }

    /**
     * Builds the expected description of the MessageDraft table. b adds a scalar property with
     * three boolean flags; a adds a list property and names the linked class. Only uuid has the
     * first flag set, and it is the one field whose setter refuses changes. Only threadId has the
     * second flag set. The third flag is set on every primitive field and on messageStyle and
     * buttonItemID, the two strings whose setters reject null. It is clear on the four strings
     * whose setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 26 matches the property calls below, 16 b calls plus 10 a calls; the trailing 0 is the
        // builder's second count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MessageDraft", false, 26, 0);
        // uuid is the only property with the first flag set, and also the only one with all three
        // flags differing from the nullable strings.
        builder.b("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.b("", "threadId", RealmFieldType.STRING, false, true, false);
        builder.b("", "secureThread", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "singleUse", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "createdAt", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "internal", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "messageStyle", RealmFieldType.STRING, false, false, true);
        // The class name passed to each list property must equal that attachment's schema name, or
        // the link names a class the schema doesn't have.
        builder.a("", "images", RealmFieldType.LIST, "ImageAttachment");
        builder.a("", "videos", RealmFieldType.LIST, "VideoAttachment");
        builder.a("", "stickers", RealmFieldType.LIST, "StickerAttachment");
        builder.a("", "gifs", RealmFieldType.LIST, "GifAttachment");
        builder.a("", "payments", RealmFieldType.LIST, "PaymentRequestAttachment");
        builder.a("", "visits", RealmFieldType.LIST, "VisitAttachment");
        builder.a("", "profiles", RealmFieldType.LIST, "ProfileAttachment");
        builder.a("", "documents", RealmFieldType.LIST, "DocumentAttachment");
        builder.a("", "carePlans", RealmFieldType.LIST, "CarePlanAttachment");
        builder.a("", "audios", RealmFieldType.LIST, "AudioAttachment");
        // Scalars resume after the lists, in the same order as the column info fields, so the two
        // places can be checked side by side.
        builder.b("", "summaryMarkup", RealmFieldType.STRING, false, false, false);
        builder.b("", "schedule", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "scheduled", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "entityId", RealmFieldType.STRING, false, false, false);
        builder.b("", "sendPressed", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "sendFailed", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "buttonItemID", RealmFieldType.STRING, false, false, true);
        builder.b("", "sent", RealmFieldType.BOOLEAN, false, false, true);
        // The result of d() is what expectedObjectSchemaInfo stores.
        return builder.d();
    }

    /**
     * Returns the shared instance built during class initialization; no new object is built per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column info on each call, reading every index from the schema that is passed
     * in.
     */
    public static MessageDraftColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageDraftColumnInfo(schemaInfo);
    }

    /**
     * The same literal as in the column info lookup and the schema builder; all three must agree.
     */
    public static String getSimpleClassName() {
        return "MessageDraft";
    }

    /**
     * Turns a JSONObject into a managed MessageDraft. With update true it first looks for a row
     * whose uuid matches the JSON, and wraps it if found. Otherwise it creates an object through
     * realm.G0, passing the JSON uuid and the list keys present as excluded fields. It then
     * applies every key the JSON contains through the setters, so on update, keys missing from the
     * JSON leave stored values alone.
     */
    public static MessageDraft createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Filled only on the creation path and passed to realm.G0 there; its initial capacity of
        // 10 equals the number of list fields, the most it can hold.
        final List<String> excludeFields = new ArrayList<String>(10);
        com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy obj = null;
        // With update false the lookup is skipped, obj stays null, and a new object is always
        // created.
        if (update) {
            Table table = realm.c1(MessageDraft.class);
            long pkColumnIndex = ((MessageDraftColumnInfo) realm.A().e(MessageDraft.class)).uuidIndex;
            long rowIndex;
            // isNull is true both for a JSON null and for a missing key, so either one searches
            // for the null key through table.c. Any other value goes through getString; a numeric
            // uuid such as 42 is searched as the string "42".
            if (json.isNull("uuid")) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("uuid"));
            }
            // -1 means no match. obj then stays null and the creation branch runs, so update true
            // acts as a plain insert for a new uuid.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
                try {
                    // objectContext.g receives the matched row, MessageDraft's column info, false
                    // and an empty list just before construction. objectContext.a sits in finally,
                    // so it runs even if the constructor throws.
                    objectContext.g(realm, table.r(rowIndex), realm.A().e(MessageDraft.class), false, Collections.<String> emptyList());
                    obj = new com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Creation path, reached when update is false or when no row matched the uuid.
        if (obj == null) {
            // A list key is recorded whenever it is present, whether its value is an array or
            // null.
            if (json.has("images")) {
                excludeFields.add("images");
            }
            if (json.has("videos")) {
                excludeFields.add("videos");
            }
            if (json.has("stickers")) {
                excludeFields.add("stickers");
            }
            if (json.has("gifs")) {
                excludeFields.add("gifs");
            }
            if (json.has("payments")) {
                excludeFields.add("payments");
            }
            if (json.has("visits")) {
                excludeFields.add("visits");
            }
            if (json.has("profiles")) {
                excludeFields.add("profiles");
            }
            if (json.has("documents")) {
                excludeFields.add("documents");
            }
            if (json.has("carePlans")) {
                excludeFields.add("carePlans");
            }
            if (json.has("audios")) {
                excludeFields.add("audios");
            }
            // Uses has, so {"uuid": null} passes this check and creates an object with a null key;
            // only a missing key throws. On the update path a matched row skips this check
            // entirely.
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            if (json.isNull("uuid")) {
                // The cast assumes realm.G0 returns this proxy class when given
                // MessageDraft.class.
                obj = (com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy) realm.G0(MessageDraft.class, null, true, excludeFields);
            } else {
                obj = (com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy) realm.G0(MessageDraft.class, json.getString("uuid"), true, excludeFields);
            }
        }

        // From here on both the found and the new object go through the same setters. Each block
        // acts only when its key is present, so an update with {"uuid":"a","text":"hi"} changes
        // text and leaves every other stored column unchanged.
        if (json.has("threadId")) {
            if (json.isNull("threadId")) {
                obj.realmSet$threadId(null);
            } else {
                obj.realmSet$threadId(json.getString("threadId"));
            }
        }
        // Required scalars reject a JSON null with IllegalArgumentException before the setter is
        // called. Keys are applied in this fixed order, so by the time this throws, threadId has
        // already been passed to its setter.
        if (json.has("secureThread")) {
            if (json.isNull("secureThread")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'secureThread' to null.");
            }
            // Android's getBoolean accepts JSON true and false, and also the strings "true" or
            // "false" in any case; any other value throws JSONException.
            obj.realmSet$secureThread(json.getBoolean("secureThread"));
        }
        if (json.has("singleUse")) {
            if (json.isNull("singleUse")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'singleUse' to null.");
            }
            obj.realmSet$singleUse(json.getBoolean("singleUse"));
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            }
            // getLong coerces numbers and numeric strings; 1.9 becomes 1, because the fraction is
            // dropped.
            obj.realmSet$createdAt(json.getLong("createdAt"));
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.realmSet$text(null);
            } else {
                obj.realmSet$text(json.getString("text"));
            }
        }
        if (json.has("internal")) {
            if (json.isNull("internal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'internal' to null.");
            }
            obj.realmSet$internal(json.getBoolean("internal"));
        }
        // A JSON null is passed on to realmSet$messageStyle, which throws IllegalArgumentException
        // for a required field.
        if (json.has("messageStyle")) {
            if (json.isNull("messageStyle")) {
                obj.realmSet$messageStyle(null);
            } else {
                obj.realmSet$messageStyle(json.getString("messageStyle"));
            }
        }
        // A JSON null clears the list through realmSet$images(null). An array first clears the
        // current list, then appends one converted attachment per element, in array order.
        if (json.has("images")) {
            if (json.isNull("images")) {
                obj.realmSet$images(null);
            } else {
                // realmGet$images() returns the same cached wrapper each time, so the clear here
                // and the appends below all act on one list.
                obj.realmGet$images().clear();
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    // Elements are converted with the same update flag. getJSONObject throws
                    // JSONException for a non-object element, after any earlier elements have
                    // already been added.
                    ImageAttachment item = com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$images().add(item);
                }
            }
        }
        // Same handling as images: null clears the list, an array clears it and then appends
        // converted VideoAttachment items.
        if (json.has("videos")) {
            if (json.isNull("videos")) {
                obj.realmSet$videos(null);
            } else {
                obj.realmGet$videos().clear();
                JSONArray array = json.getJSONArray("videos");
                for (int i = 0; i < array.length(); i++) {
                    VideoAttachment item = com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$videos().add(item);
                }
            }
        }
        // Same handling as images, for StickerAttachment items.
        if (json.has("stickers")) {
            if (json.isNull("stickers")) {
                obj.realmSet$stickers(null);
            } else {
                obj.realmGet$stickers().clear();
                JSONArray array = json.getJSONArray("stickers");
                for (int i = 0; i < array.length(); i++) {
                    StickerAttachment item = com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$stickers().add(item);
                }
            }
        }
        // Same handling as images, for GifAttachment items.
        if (json.has("gifs")) {
            if (json.isNull("gifs")) {
                obj.realmSet$gifs(null);
            } else {
                obj.realmGet$gifs().clear();
                JSONArray array = json.getJSONArray("gifs");
                for (int i = 0; i < array.length(); i++) {
                    GifAttachment item = com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$gifs().add(item);
                }
            }
        }
        // Same handling as images, for PaymentRequestAttachment items.
        if (json.has("payments")) {
            if (json.isNull("payments")) {
                obj.realmSet$payments(null);
            } else {
                obj.realmGet$payments().clear();
                JSONArray array = json.getJSONArray("payments");
                for (int i = 0; i < array.length(); i++) {
                    PaymentRequestAttachment item = com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$payments().add(item);
                }
            }
        }
        // Same handling as images, for VisitAttachment items.
        if (json.has("visits")) {
            if (json.isNull("visits")) {
                obj.realmSet$visits(null);
            } else {
                obj.realmGet$visits().clear();
                JSONArray array = json.getJSONArray("visits");
                for (int i = 0; i < array.length(); i++) {
                    VisitAttachment item = com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$visits().add(item);
                }
            }
        }
        // Same handling as images, for ProfileAttachment items.
        if (json.has("profiles")) {
            if (json.isNull("profiles")) {
                obj.realmSet$profiles(null);
            } else {
                obj.realmGet$profiles().clear();
                JSONArray array = json.getJSONArray("profiles");
                for (int i = 0; i < array.length(); i++) {
                    ProfileAttachment item = com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$profiles().add(item);
                }
            }
        }
        // Same handling as images, for DocumentAttachment items.
        if (json.has("documents")) {
            if (json.isNull("documents")) {
                obj.realmSet$documents(null);
            } else {
                obj.realmGet$documents().clear();
                JSONArray array = json.getJSONArray("documents");
                for (int i = 0; i < array.length(); i++) {
                    DocumentAttachment item = com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$documents().add(item);
                }
            }
        }
        // Same handling as images, for CarePlanAttachment items.
        if (json.has("carePlans")) {
            if (json.isNull("carePlans")) {
                obj.realmSet$carePlans(null);
            } else {
                obj.realmGet$carePlans().clear();
                JSONArray array = json.getJSONArray("carePlans");
                for (int i = 0; i < array.length(); i++) {
                    CarePlanAttachment item = com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$carePlans().add(item);
                }
            }
        }
        // The last list key; same handling as images, for AudioAttachment items.
        if (json.has("audios")) {
            if (json.isNull("audios")) {
                obj.realmSet$audios(null);
            } else {
                obj.realmGet$audios().clear();
                JSONArray array = json.getJSONArray("audios");
                for (int i = 0; i < array.length(); i++) {
                    AudioAttachment item = com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$audios().add(item);
                }
            }
        }
        // Nullable string: a JSON null is passed on and stored as null.
        if (json.has("summaryMarkup")) {
            if (json.isNull("summaryMarkup")) {
                obj.realmSet$summaryMarkup(null);
            } else {
                obj.realmSet$summaryMarkup(json.getString("summaryMarkup"));
            }
        }
        // Required long: a JSON null throws before the setter; otherwise getLong's coercion
        // applies, as for createdAt.
        if (json.has("schedule")) {
            if (json.isNull("schedule")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule' to null.");
            }
            obj.realmSet$schedule(json.getLong("schedule"));
        }
        if (json.has("scheduled")) {
            if (json.isNull("scheduled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduled' to null.");
            }
            obj.realmSet$scheduled(json.getBoolean("scheduled"));
        }
        // Nullable string, like summaryMarkup.
        if (json.has("entityId")) {
            if (json.isNull("entityId")) {
                obj.realmSet$entityId(null);
            } else {
                obj.realmSet$entityId(json.getString("entityId"));
            }
        }
        if (json.has("sendPressed")) {
            if (json.isNull("sendPressed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sendPressed' to null.");
            }
            obj.realmSet$sendPressed(json.getBoolean("sendPressed"));
        }
        if (json.has("sendFailed")) {
            if (json.isNull("sendFailed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sendFailed' to null.");
            }
            obj.realmSet$sendFailed(json.getBoolean("sendFailed"));
        }
        // A JSON null is passed on to realmSet$buttonItemID, which throws IllegalArgumentException
        // because the field is required.
        if (json.has("buttonItemID")) {
            if (json.isNull("buttonItemID")) {
                obj.realmSet$buttonItemID(null);
            } else {
                obj.realmSet$buttonItemID(json.getString("buttonItemID"));
            }
        }
        if (json.has("sent")) {
            if (json.isNull("sent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sent' to null.");
            }
            obj.realmSet$sent(json.getBoolean("sent"));
        }
        // The result is this proxy class, not a plain MessageDraft.
        return obj;
    }

    @TargetApi(11)
    public static MessageDraft createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The setters below run on a plain MessageDraft, so they dispatch to the model's own
        // implementations rather than to this proxy's. That is why realmSet$uuid works here.
        final MessageDraft obj = new MessageDraft();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are compared exactly, with case; a key "UUID" falls through to skipValue at
            // the end.
            if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uuid(reader.nextString());
                } else {
                    // skipValue consumes the null token before the setter runs, so the reader sits
                    // at the next name.
                    reader.skipValue();
                    obj.realmSet$uuid(null);
                }
                // Set for a null value too, so {"uuid": null} counts as having the key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("threadId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$threadId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$threadId(null);
                }
            } else if (name.equals("secureThread")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$secureThread(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // The null token is consumed first, but the exception ends the read with the
                    // object only partly filled.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'secureThread' to null.");
                }
            } else if (name.equals("singleUse")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$singleUse(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'singleUse' to null.");
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong reads the next token as a long; a value that doesn't fit a long
                    // makes the reader throw.
                    obj.realmSet$createdAt(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$text(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$text(null);
                }
            } else if (name.equals("internal")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$internal(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'internal' to null.");
                }
            } else if (name.equals("messageStyle")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$messageStyle(reader.nextString());
                } else {
                    // A null is accepted here because the plain model's setter is used, and it
                    // reaches realm.n0 as is.
                    reader.skipValue();
                    obj.realmSet$messageStyle(null);
                }
            } else if (name.equals("images")) {
                // A null array sets the list to null. Otherwise a fresh unmanaged RealmList is put
                // in place and each element is read by the attachment's createUsingJsonStream; the
                // loop needs each call to consume exactly one element for hasNext to turn false.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$images(null);
                } else {
                    // The list is put in place before the loop, and realmGet$images() then returns
                    // it, so the appends land in it.
                    obj.realmSet$images(new RealmList<ImageAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ImageAttachment item = com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$images().add(item);
                    }
                    // endArray requires every element to have been consumed; it pairs with the
                    // beginArray above.
                    reader.endArray();
                }
            } else if (name.equals("videos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$videos(null);
                } else {
                    // Same array handling as images, for VideoAttachment.
                    obj.realmSet$videos(new RealmList<VideoAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VideoAttachment item = com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$videos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("stickers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$stickers(null);
                } else {
                    // Same array handling as images, for StickerAttachment.
                    obj.realmSet$stickers(new RealmList<StickerAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StickerAttachment item = com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$stickers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("gifs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$gifs(null);
                } else {
                    // Same array handling as images, for GifAttachment.
                    obj.realmSet$gifs(new RealmList<GifAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GifAttachment item = com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$gifs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("payments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$payments(null);
                } else {
                    // Same array handling as images, for PaymentRequestAttachment.
                    obj.realmSet$payments(new RealmList<PaymentRequestAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PaymentRequestAttachment item = com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$payments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("visits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$visits(null);
                } else {
                    // Same array handling as images, for VisitAttachment.
                    obj.realmSet$visits(new RealmList<VisitAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VisitAttachment item = com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$visits().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("profiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$profiles(null);
                } else {
                    // Same array handling as images, for ProfileAttachment.
                    obj.realmSet$profiles(new RealmList<ProfileAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProfileAttachment item = com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$profiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("documents")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$documents(null);
                } else {
                    // Same array handling as images, for DocumentAttachment.
                    obj.realmSet$documents(new RealmList<DocumentAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DocumentAttachment item = com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$documents().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("carePlans")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$carePlans(null);
                } else {
                    // Same array handling as images, for CarePlanAttachment.
                    obj.realmSet$carePlans(new RealmList<CarePlanAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CarePlanAttachment item = com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$carePlans().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("audios")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$audios(null);
                } else {
                    // Same array handling as images, for AudioAttachment.
                    obj.realmSet$audios(new RealmList<AudioAttachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AudioAttachment item = com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$audios().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("summaryMarkup")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$summaryMarkup(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$summaryMarkup(null);
                }
            } else if (name.equals("schedule")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Required long: a null token throws just below, after being skipped.
                    obj.realmSet$schedule(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'schedule' to null.");
                }
            } else if (name.equals("scheduled")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scheduled(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scheduled' to null.");
                }
            } else if (name.equals("entityId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$entityId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$entityId(null);
                }
            } else if (name.equals("sendPressed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sendPressed(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sendPressed' to null.");
                }
            } else if (name.equals("sendFailed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sendFailed(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sendFailed' to null.");
                }
            } else if (name.equals("buttonItemID")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$buttonItemID(reader.nextString());
                } else {
                    reader.skipValue();
                    // As with messageStyle, the plain model accepts null here; no check is made
                    // before realm.n0.
                    obj.realmSet$buttonItemID(null);
                }
            } else if (name.equals("sent")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sent(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sent' to null.");
                }
            } else {
                // skipValue skips the whole value of an unknown key, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        // Needs the reader at the closing brace; each branch above consumes exactly one value so
        // that it is.
        reader.endObject();
        // Checked only after the full object has been read, so a missing key still costs a
        // complete parse before failing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // The attachment items in the lists are the results of their own createUsingJsonStream
        // calls and are passed to realm.n0 along with the draft.
        return realm.n0(obj);
    }

    /**
     * Wraps an existing row in a proxy. objectContext.g receives the realm, row and MessageDraft's
     * column info right before the constructor, and objectContext.a right after it.
     */
    static com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        objectContext.g(realm, row, realm.A().e(MessageDraft.class), false, Collections.<String> emptyList());
        com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Brings a MessageDraft into realm. A non-frozen proxy whose BaseRealm has a different d value
     * throws. One with the same path is returned unchanged. Otherwise the cache is checked first.
     * Then, if update is true, a row with the same uuid is sought: a match goes to update, while
     * no match, or update false, goes to copy.
     */
    public static MessageDraft copyOrUpdate(Realm realm, MessageDraftColumnInfo columnInfo, MessageDraft object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go down the copy path like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose BaseRealm is null also skips the shortcut.
            if (cachedRealmObject.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().f();
                // Compares the d field of the two BaseRealms; if they differ, the object is
                // rejected before any lookup.
                if (otherRealm.d != realm.d) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same path returns the very object passed in, with nothing written. The same
                // d but a different path falls through and is copied into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The cache maps each source object to the proxy made for it during this walk, so a source
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageDraft) cachedRealmObject;
        }

        MessageDraft realmObject = null;
        // Turns false when no row matches, sending the call to copy even though update was
        // requested.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.c1(MessageDraft.class);
            final long pkColumnIndex = columnInfo.uuidIndex;
            final String value = object.realmGet$uuid();
            final long rowIndex;
            // A null uuid is searched with table.c and any other value with table.d; -1 means no
            // row.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The matched row is wrapped and cached before update runs, so nested items
                    // that point back to this source object find this proxy. objectContext.a in
                    // finally runs even if construction throws.
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            // update writes every column of the matched row from object, lists included.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy gets the original update flag, which it passes on to the nested copyOrUpdate
            // calls.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. Every scalar goes into an OsObjectBuilder, V0 produces the
     * row, and the proxy is made and cached. Each list is then filled element by element, reusing
     * a cached proxy or calling the attachment's copyOrUpdate with the same update flag and cache.
     */
    public static MessageDraft copy(Realm realm, MessageDraftColumnInfo columnInfo, MessageDraft newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessageDraft) cachedRealmObject;
        }

        Table table = realm.c1(MessageDraft.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Strings go through N0, booleans through u0 and longs through E0. Lists are not handed to
        // the builder here, unlike in update.
        builder.N0(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.N0(columnInfo.threadIdIndex, newObject.realmGet$threadId());
        builder.u0(columnInfo.secureThreadIndex, newObject.realmGet$secureThread());
        builder.u0(columnInfo.singleUseIndex, newObject.realmGet$singleUse());
        builder.E0(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.N0(columnInfo.textIndex, newObject.realmGet$text());
        builder.u0(columnInfo.internalIndex, newObject.realmGet$internal());
        builder.N0(columnInfo.messageStyleIndex, newObject.realmGet$messageStyle());
        builder.N0(columnInfo.summaryMarkupIndex, newObject.realmGet$summaryMarkup());
        builder.E0(columnInfo.scheduleIndex, newObject.realmGet$schedule());
        builder.u0(columnInfo.scheduledIndex, newObject.realmGet$scheduled());
        builder.N0(columnInfo.entityIdIndex, newObject.realmGet$entityId());
        builder.u0(columnInfo.sendPressedIndex, newObject.realmGet$sendPressed());
        builder.u0(columnInfo.sendFailedIndex, newObject.realmGet$sendFailed());
        builder.N0(columnInfo.buttonItemIDIndex, newObject.realmGet$buttonItemID());
        builder.u0(columnInfo.sentIndex, newObject.realmGet$sent());

        // Create the underlying object and cache it before copying the lists,
        // so that circular references resolve through the cache.
        com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy realmObject = newProxyInstance(realm, builder.V0());
        // Keyed by newObject, so any later lookup of the same source returns realmObject.
        cache.put(newObject, realmObject);

        // Finally add all fields that reference other Realm Objects through a list
        RealmList<ImageAttachment> imagesList = newObject.realmGet$images();
        // A null source list leaves the new row's images list as V0 made it. A non-null one is
        // cleared and then filled in order.
        if (imagesList != null) {
            RealmList<ImageAttachment> imagesManagedCopy = realmObject.realmGet$images();
            imagesManagedCopy.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                ImageAttachment imagesItem = imagesList.get(i);
                // A cache hit adds the proxy already made. If an earlier step cached an image, the
                // same image appearing in two drafts ends up as one row linked twice.
                ImageAttachment cacheimages = (ImageAttachment) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add(cacheimages);
                } else {
                    // The cast names ImageAttachment's column info class; realm.A().e is asked for
                    // the column info of each attachment class in turn.
                    imagesManagedCopy.add(com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.ImageAttachmentColumnInfo) realm.A().e(ImageAttachment.class), imagesItem, update, cache, flags));
                }
            }
        }
        // Same copy loop as images, for VideoAttachment.
        RealmList<VideoAttachment> videosList = newObject.realmGet$videos();
        if (videosList != null) {
            RealmList<VideoAttachment> videosManagedCopy = realmObject.realmGet$videos();
            videosManagedCopy.clear();
            for (int i = 0; i < videosList.size(); i++) {
                VideoAttachment videosItem = videosList.get(i);
                VideoAttachment cachevideos = (VideoAttachment) cache.get(videosItem);
                if (cachevideos != null) {
                    videosManagedCopy.add(cachevideos);
                } else {
                    videosManagedCopy.add(com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.copyOrUpdate(realm, (io.realm.VideoAttachmentColumnInfo) realm.A().e(VideoAttachment.class), videosItem, update, cache, flags));
                }
            }
        }
        // Same copy loop as images, for StickerAttachment.
        RealmList<StickerAttachment> stickersList = newObject.realmGet$stickers();
        if (stickersList != null) {
            RealmList<StickerAttachment> stickersManagedCopy = realmObject.realmGet$stickers();
            stickersManagedCopy.clear();
            for (int i = 0; i < stickersList.size(); i++) {
                StickerAttachment stickersItem = stickersList.get(i);
                StickerAttachment cachestickers = (StickerAttachment) cache.get(stickersItem);
                if (cachestickers != null) {
                    stickersManagedCopy.add(cachestickers);
                } else {
                    stickersManagedCopy.add(com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.copyOrUpdate(realm, (io.realm.StickerAttachmentColumnInfo) realm.A().e(StickerAttachment.class), stickersItem, update, cache, flags));
                }
            }
        }
        // Same copy loop as images, for GifAttachment.
        RealmList<GifAttachment> gifsList = newObject.realmGet$gifs();
        if (gifsList != null) {
            RealmList<GifAttachment> gifsManagedCopy = realmObject.realmGet$gifs();
            gifsManagedCopy.clear();
            for (int i = 0; i < gifsList.size(); i++) {
                GifAttachment gifsItem = gifsList.get(i);
                GifAttachment cachegifs = (GifAttachment) cache.get(gifsItem);
                if (cachegifs != null) {
                    gifsManagedCopy.add(cachegifs);
                } else {
                    gifsManagedCopy.add(com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.GifAttachmentColumnInfo) realm.A().e(GifAttachment.class), gifsItem, update, cache, flags));
                }
            }
        }
        // Same copy loop as images, for PaymentRequestAttachment.
        RealmList<PaymentRequestAttachment> paymentsList = newObject.realmGet$payments();
        if (paymentsList != null) {
            RealmList<PaymentRequestAttachment> paymentsManagedCopy = realmObject.realmGet$payments();
            paymentsManagedCopy.clear();
            for (int i = 0; i < paymentsList.size(); i++) {
                PaymentRequestAttachment paymentsItem = paymentsList.get(i);
                PaymentRequestAttachment cachepayments = (PaymentRequestAttachment) cache.get(paymentsItem);
                if (cachepayments != null) {
                    paymentsManagedCopy.add(cachepayments);
                } else {
                    paymentsManagedCopy.add(com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.PaymentRequestAttachmentColumnInfo) realm.A().e(PaymentRequestAttachment.class), paymentsItem, update, cache, flags));
                }
            }
        }
        // Same copy loop as images, for VisitAttachment.
        RealmList<VisitAttachment> visitsList = newObject.realmGet$visits();
        if (visitsList != null) {
            RealmList<VisitAttachment> visitsManagedCopy = realmObject.realmGet$visits();
            visitsManagedCopy.clear();
            for (int i = 0; i < visitsList.size(); i++) {
                VisitAttachment visitsItem = visitsList.get(i);
                VisitAttachment cachevisits = (VisitAttachment) cache.get(visitsItem);
                if (cachevisits != null) {
                    visitsManagedCopy.add(cachevisits);
                } else {
                    visitsManagedCopy.add(com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.VisitAttachmentColumnInfo) realm.A().e(VisitAttachment.class), visitsItem, update, cache, flags));
                }
            }
        }
        // Same copy loop as images, for ProfileAttachment.
        RealmList<ProfileAttachment> profilesList = newObject.realmGet$profiles();
        if (profilesList != null) {
            RealmList<ProfileAttachment> profilesManagedCopy = realmObject.realmGet$profiles();
            profilesManagedCopy.clear();
            for (int i = 0; i < profilesList.size(); i++) {
                ProfileAttachment profilesItem = profilesList.get(i);
                ProfileAttachment cacheprofiles = (ProfileAttachment) cache.get(profilesItem);
                if (cacheprofiles != null) {
                    profilesManagedCopy.add(cacheprofiles);
                } else {
                    profilesManagedCopy.add(com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.ProfileAttachmentColumnInfo) realm.A().e(ProfileAttachment.class), profilesItem, update, cache, flags));
                }
            }
        }
        // Same copy loop as images, for DocumentAttachment.
        RealmList<DocumentAttachment> documentsList = newObject.realmGet$documents();
        if (documentsList != null) {
            RealmList<DocumentAttachment> documentsManagedCopy = realmObject.realmGet$documents();
            documentsManagedCopy.clear();
            for (int i = 0; i < documentsList.size(); i++) {
                DocumentAttachment documentsItem = documentsList.get(i);
                DocumentAttachment cachedocuments = (DocumentAttachment) cache.get(documentsItem);
                if (cachedocuments != null) {
                    documentsManagedCopy.add(cachedocuments);
                } else {
                    documentsManagedCopy.add(com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.DocumentAttachmentColumnInfo) realm.A().e(DocumentAttachment.class), documentsItem, update, cache, flags));
                }
            }
        }
        // Same copy loop as images, for CarePlanAttachment.
        RealmList<CarePlanAttachment> carePlansList = newObject.realmGet$carePlans();
        if (carePlansList != null) {
            RealmList<CarePlanAttachment> carePlansManagedCopy = realmObject.realmGet$carePlans();
            carePlansManagedCopy.clear();
            for (int i = 0; i < carePlansList.size(); i++) {
                CarePlanAttachment carePlansItem = carePlansList.get(i);
                CarePlanAttachment cachecarePlans = (CarePlanAttachment) cache.get(carePlansItem);
                if (cachecarePlans != null) {
                    carePlansManagedCopy.add(cachecarePlans);
                } else {
                    carePlansManagedCopy.add(com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.CarePlanAttachmentColumnInfo) realm.A().e(CarePlanAttachment.class), carePlansItem, update, cache, flags));
                }
            }
        }
        // Same copy loop as images, for AudioAttachment; the last list copied.
        RealmList<AudioAttachment> audiosList = newObject.realmGet$audios();
        if (audiosList != null) {
            RealmList<AudioAttachment> audiosManagedCopy = realmObject.realmGet$audios();
            audiosManagedCopy.clear();
            for (int i = 0; i < audiosList.size(); i++) {
                AudioAttachment audiosItem = audiosList.get(i);
                AudioAttachment cacheaudios = (AudioAttachment) cache.get(audiosItem);
                if (cacheaudios != null) {
                    audiosManagedCopy.add(cacheaudios);
                } else {
                    audiosManagedCopy.add(com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.AudioAttachmentColumnInfo) realm.A().e(AudioAttachment.class), audiosItem, update, cache, flags));
                }
            }
        }

        // The proxy is returned, not newObject.
        return realmObject;
    }

    /**
     * Rewrites a matched row from newObject. All 26 columns go into a new OsObjectBuilder, each
     * list rebuilt as a RealmList of managed elements, and W0 follows. realmObject is the proxy
     * made in copyOrUpdate and is returned as is.
     */
    static MessageDraft update(Realm realm, MessageDraftColumnInfo columnInfo, MessageDraft realmObject, MessageDraft newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c1(MessageDraft.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // uuid is written too, with the same value copyOrUpdate used to find this row.
        builder.N0(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.N0(columnInfo.threadIdIndex, newObject.realmGet$threadId());
        builder.u0(columnInfo.secureThreadIndex, newObject.realmGet$secureThread());
        builder.u0(columnInfo.singleUseIndex, newObject.realmGet$singleUse());
        builder.E0(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.N0(columnInfo.textIndex, newObject.realmGet$text());
        builder.u0(columnInfo.internalIndex, newObject.realmGet$internal());
        builder.N0(columnInfo.messageStyleIndex, newObject.realmGet$messageStyle());

        // Each list is rebuilt into a new RealmList of cached or copied elements and passed to the
        // builder with K0.
        RealmList<ImageAttachment> imagesList = newObject.realmGet$images();
        if (imagesList != null) {
            RealmList<ImageAttachment> imagesManagedCopy = new RealmList<ImageAttachment>();
            for (int i = 0; i < imagesList.size(); i++) {
                ImageAttachment imagesItem = imagesList.get(i);
                ImageAttachment cacheimages = (ImageAttachment) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add(cacheimages);
                } else {
                    // Nested elements are always copied with update true here, whatever flag the
                    // outer call had.
                    imagesManagedCopy.add(com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.ImageAttachmentColumnInfo) realm.A().e(ImageAttachment.class), imagesItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.imagesIndex, imagesManagedCopy);
        } else {
            // A null source list is written as an empty RealmList, so update empties that list;
            // copy would instead leave it untouched.
            builder.K0(columnInfo.imagesIndex, new RealmList<ImageAttachment>());
        }

        // Same rebuild as images, for VideoAttachment.
        RealmList<VideoAttachment> videosList = newObject.realmGet$videos();
        if (videosList != null) {
            RealmList<VideoAttachment> videosManagedCopy = new RealmList<VideoAttachment>();
            for (int i = 0; i < videosList.size(); i++) {
                VideoAttachment videosItem = videosList.get(i);
                VideoAttachment cachevideos = (VideoAttachment) cache.get(videosItem);
                if (cachevideos != null) {
                    videosManagedCopy.add(cachevideos);
                } else {
                    videosManagedCopy.add(com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.copyOrUpdate(realm, (io.realm.VideoAttachmentColumnInfo) realm.A().e(VideoAttachment.class), videosItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.videosIndex, videosManagedCopy);
        } else {
            builder.K0(columnInfo.videosIndex, new RealmList<VideoAttachment>());
        }

        // Same rebuild as images, for StickerAttachment.
        RealmList<StickerAttachment> stickersList = newObject.realmGet$stickers();
        if (stickersList != null) {
            RealmList<StickerAttachment> stickersManagedCopy = new RealmList<StickerAttachment>();
            for (int i = 0; i < stickersList.size(); i++) {
                StickerAttachment stickersItem = stickersList.get(i);
                StickerAttachment cachestickers = (StickerAttachment) cache.get(stickersItem);
                if (cachestickers != null) {
                    stickersManagedCopy.add(cachestickers);
                } else {
                    stickersManagedCopy.add(com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.copyOrUpdate(realm, (io.realm.StickerAttachmentColumnInfo) realm.A().e(StickerAttachment.class), stickersItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.stickersIndex, stickersManagedCopy);
        } else {
            builder.K0(columnInfo.stickersIndex, new RealmList<StickerAttachment>());
        }

        // Same rebuild as images, for GifAttachment.
        RealmList<GifAttachment> gifsList = newObject.realmGet$gifs();
        if (gifsList != null) {
            RealmList<GifAttachment> gifsManagedCopy = new RealmList<GifAttachment>();
            for (int i = 0; i < gifsList.size(); i++) {
                GifAttachment gifsItem = gifsList.get(i);
                GifAttachment cachegifs = (GifAttachment) cache.get(gifsItem);
                if (cachegifs != null) {
                    gifsManagedCopy.add(cachegifs);
                } else {
                    gifsManagedCopy.add(com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.GifAttachmentColumnInfo) realm.A().e(GifAttachment.class), gifsItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.gifsIndex, gifsManagedCopy);
        } else {
            builder.K0(columnInfo.gifsIndex, new RealmList<GifAttachment>());
        }

        // Same rebuild as images, for PaymentRequestAttachment.
        RealmList<PaymentRequestAttachment> paymentsList = newObject.realmGet$payments();
        if (paymentsList != null) {
            RealmList<PaymentRequestAttachment> paymentsManagedCopy = new RealmList<PaymentRequestAttachment>();
            for (int i = 0; i < paymentsList.size(); i++) {
                PaymentRequestAttachment paymentsItem = paymentsList.get(i);
                PaymentRequestAttachment cachepayments = (PaymentRequestAttachment) cache.get(paymentsItem);
                if (cachepayments != null) {
                    paymentsManagedCopy.add(cachepayments);
                } else {
                    paymentsManagedCopy.add(com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.PaymentRequestAttachmentColumnInfo) realm.A().e(PaymentRequestAttachment.class), paymentsItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.paymentsIndex, paymentsManagedCopy);
        } else {
            builder.K0(columnInfo.paymentsIndex, new RealmList<PaymentRequestAttachment>());
        }

        // Same rebuild as images, for VisitAttachment.
        RealmList<VisitAttachment> visitsList = newObject.realmGet$visits();
        if (visitsList != null) {
            RealmList<VisitAttachment> visitsManagedCopy = new RealmList<VisitAttachment>();
            for (int i = 0; i < visitsList.size(); i++) {
                VisitAttachment visitsItem = visitsList.get(i);
                VisitAttachment cachevisits = (VisitAttachment) cache.get(visitsItem);
                if (cachevisits != null) {
                    visitsManagedCopy.add(cachevisits);
                } else {
                    visitsManagedCopy.add(com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.VisitAttachmentColumnInfo) realm.A().e(VisitAttachment.class), visitsItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.visitsIndex, visitsManagedCopy);
        } else {
            builder.K0(columnInfo.visitsIndex, new RealmList<VisitAttachment>());
        }

        // Same rebuild as images, for ProfileAttachment.
        RealmList<ProfileAttachment> profilesList = newObject.realmGet$profiles();
        if (profilesList != null) {
            RealmList<ProfileAttachment> profilesManagedCopy = new RealmList<ProfileAttachment>();
            for (int i = 0; i < profilesList.size(); i++) {
                ProfileAttachment profilesItem = profilesList.get(i);
                ProfileAttachment cacheprofiles = (ProfileAttachment) cache.get(profilesItem);
                if (cacheprofiles != null) {
                    profilesManagedCopy.add(cacheprofiles);
                } else {
                    profilesManagedCopy.add(com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.ProfileAttachmentColumnInfo) realm.A().e(ProfileAttachment.class), profilesItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.profilesIndex, profilesManagedCopy);
        } else {
            builder.K0(columnInfo.profilesIndex, new RealmList<ProfileAttachment>());
        }

        // Same rebuild as images, for DocumentAttachment.
        RealmList<DocumentAttachment> documentsList = newObject.realmGet$documents();
        if (documentsList != null) {
            RealmList<DocumentAttachment> documentsManagedCopy = new RealmList<DocumentAttachment>();
            for (int i = 0; i < documentsList.size(); i++) {
                DocumentAttachment documentsItem = documentsList.get(i);
                DocumentAttachment cachedocuments = (DocumentAttachment) cache.get(documentsItem);
                if (cachedocuments != null) {
                    documentsManagedCopy.add(cachedocuments);
                } else {
                    documentsManagedCopy.add(com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.DocumentAttachmentColumnInfo) realm.A().e(DocumentAttachment.class), documentsItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.documentsIndex, documentsManagedCopy);
        } else {
            builder.K0(columnInfo.documentsIndex, new RealmList<DocumentAttachment>());
        }

        // Same rebuild as images, for CarePlanAttachment.
        RealmList<CarePlanAttachment> carePlansList = newObject.realmGet$carePlans();
        if (carePlansList != null) {
            RealmList<CarePlanAttachment> carePlansManagedCopy = new RealmList<CarePlanAttachment>();
            for (int i = 0; i < carePlansList.size(); i++) {
                CarePlanAttachment carePlansItem = carePlansList.get(i);
                CarePlanAttachment cachecarePlans = (CarePlanAttachment) cache.get(carePlansItem);
                if (cachecarePlans != null) {
                    carePlansManagedCopy.add(cachecarePlans);
                } else {
                    carePlansManagedCopy.add(com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.CarePlanAttachmentColumnInfo) realm.A().e(CarePlanAttachment.class), carePlansItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.carePlansIndex, carePlansManagedCopy);
        } else {
            builder.K0(columnInfo.carePlansIndex, new RealmList<CarePlanAttachment>());
        }

        // Same rebuild as images, for AudioAttachment.
        RealmList<AudioAttachment> audiosList = newObject.realmGet$audios();
        if (audiosList != null) {
            RealmList<AudioAttachment> audiosManagedCopy = new RealmList<AudioAttachment>();
            for (int i = 0; i < audiosList.size(); i++) {
                AudioAttachment audiosItem = audiosList.get(i);
                AudioAttachment cacheaudios = (AudioAttachment) cache.get(audiosItem);
                if (cacheaudios != null) {
                    audiosManagedCopy.add(cacheaudios);
                } else {
                    audiosManagedCopy.add(com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.AudioAttachmentColumnInfo) realm.A().e(AudioAttachment.class), audiosItem, true, cache, flags));
                }
            }
            builder.K0(columnInfo.audiosIndex, audiosManagedCopy);
        } else {
            builder.K0(columnInfo.audiosIndex, new RealmList<AudioAttachment>());
        }

        // The remaining scalars are added after the lists; the builder takes columns by index, so
        // this order doesn't change which column gets which value.
        builder.N0(columnInfo.summaryMarkupIndex, newObject.realmGet$summaryMarkup());
        builder.E0(columnInfo.scheduleIndex, newObject.realmGet$schedule());
        builder.u0(columnInfo.scheduledIndex, newObject.realmGet$scheduled());
        builder.N0(columnInfo.entityIdIndex, newObject.realmGet$entityId());
        builder.u0(columnInfo.sendPressedIndex, newObject.realmGet$sendPressed());
        builder.u0(columnInfo.sendFailedIndex, newObject.realmGet$sendFailed());
        builder.N0(columnInfo.buttonItemIDIndex, newObject.realmGet$buttonItemID());
        builder.u0(columnInfo.sentIndex, newObject.realmGet$sent());

        // W0 is the only call after the builder has been filled; nothing else in this method
        // writes to the table.
        builder.W0();
        return realmObject;
    }

    /**
     * Writes one object through the table's native pointer and returns its row index. A proxy in a
     * realm with the same path just returns its own row index. Otherwise the row is found by uuid
     * or made with createRowWithPrimaryKey; when found, Table.G(uuid) is called. Null strings are
     * skipped, lists get no K call before new links are added, and each element's row index comes
     * from the cache or from the attachment's insert.
     */
    public static long insert(Realm realm, MessageDraft object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only the path is compared here; the d check done by copyOrUpdate doesn't appear in
            // this method.
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(MessageDraft.class);
        // All writes below use this pointer with indexes from the realm's MessageDraft column
        // info.
        long tableNativePtr = table.getNativePtr();
        MessageDraftColumnInfo columnInfo = (MessageDraftColumnInfo) realm.A().e(MessageDraft.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String uuid = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = -1L;
        // A null uuid is looked up with nativeFindFirstNull, any other with nativeFindFirstString.
        if (uuid == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, uuid);
        }
        // -1 means no row has this key, so a new row is created with the key given at creation.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, uuid);
        } else {
            // This branch runs only when the key already exists; if G returns, the row found above
            // is used for the writes that follow.
            Table.G(uuid);
        }
        // Cached before the lists are written, so an attachment that refers back to this draft
        // gets its row index rather than a second insert.
        cache.put(object, rowIndex);
        String realmGet$threadId = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$threadId();
        // A null threadId is skipped, not written; insertOrUpdate writes null explicitly.
        if (realmGet$threadId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.threadIdIndex, rowIndex, realmGet$threadId, false);
        }
        // Primitive fields are always written; each native set here passes false as its last
        // argument.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.secureThreadIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$secureThread(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.singleUseIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$singleUse(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$createdAt(), false);
        String realmGet$text = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.internalIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$internal(), false);
        String realmGet$messageStyle = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$messageStyle();
        // A null messageStyle is skipped like the nullable strings, so this call writes nothing to
        // that column.
        if (realmGet$messageStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageStyleIndex, rowIndex, realmGet$messageStyle, false);
        }

        RealmList<ImageAttachment> imagesList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$images();
        // A null list leaves the column alone. A non-null one gets no K call first, unlike
        // insertOrUpdate, so a row found by key keeps its existing links ahead of the new ones.
        if (imagesList != null) {
            OsList imagesOsList = new OsList(table.r(rowIndex), columnInfo.imagesIndex);
            for (ImageAttachment imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    // On a cache miss the attachment is inserted and its returned row index is
                    // used.
                    cacheItemIndeximages = com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.insert(realm, imagesItem, cache);
                }
                // The Long from the cache is unboxed for k; a miss is always filled above first,
                // so k never receives null.
                imagesOsList.k(cacheItemIndeximages);
            }
        }

        // Same append loop as images, for VideoAttachment.
        RealmList<VideoAttachment> videosList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.r(rowIndex), columnInfo.videosIndex);
            for (VideoAttachment videosItem : videosList) {
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.k(cacheItemIndexvideos);
            }
        }

        // Same append loop as images, for StickerAttachment.
        RealmList<StickerAttachment> stickersList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$stickers();
        if (stickersList != null) {
            OsList stickersOsList = new OsList(table.r(rowIndex), columnInfo.stickersIndex);
            for (StickerAttachment stickersItem : stickersList) {
                Long cacheItemIndexstickers = cache.get(stickersItem);
                if (cacheItemIndexstickers == null) {
                    cacheItemIndexstickers = com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.insert(realm, stickersItem, cache);
                }
                stickersOsList.k(cacheItemIndexstickers);
            }
        }

        // Same append loop as images, for GifAttachment.
        RealmList<GifAttachment> gifsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$gifs();
        if (gifsList != null) {
            OsList gifsOsList = new OsList(table.r(rowIndex), columnInfo.gifsIndex);
            for (GifAttachment gifsItem : gifsList) {
                Long cacheItemIndexgifs = cache.get(gifsItem);
                if (cacheItemIndexgifs == null) {
                    cacheItemIndexgifs = com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.insert(realm, gifsItem, cache);
                }
                gifsOsList.k(cacheItemIndexgifs);
            }
        }

        // Same append loop as images, for PaymentRequestAttachment.
        RealmList<PaymentRequestAttachment> paymentsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$payments();
        if (paymentsList != null) {
            OsList paymentsOsList = new OsList(table.r(rowIndex), columnInfo.paymentsIndex);
            for (PaymentRequestAttachment paymentsItem : paymentsList) {
                Long cacheItemIndexpayments = cache.get(paymentsItem);
                if (cacheItemIndexpayments == null) {
                    cacheItemIndexpayments = com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.insert(realm, paymentsItem, cache);
                }
                paymentsOsList.k(cacheItemIndexpayments);
            }
        }

        // Same append loop as images, for VisitAttachment.
        RealmList<VisitAttachment> visitsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$visits();
        if (visitsList != null) {
            OsList visitsOsList = new OsList(table.r(rowIndex), columnInfo.visitsIndex);
            for (VisitAttachment visitsItem : visitsList) {
                Long cacheItemIndexvisits = cache.get(visitsItem);
                if (cacheItemIndexvisits == null) {
                    cacheItemIndexvisits = com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.insert(realm, visitsItem, cache);
                }
                visitsOsList.k(cacheItemIndexvisits);
            }
        }

        // Same append loop as images, for ProfileAttachment.
        RealmList<ProfileAttachment> profilesList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$profiles();
        if (profilesList != null) {
            OsList profilesOsList = new OsList(table.r(rowIndex), columnInfo.profilesIndex);
            for (ProfileAttachment profilesItem : profilesList) {
                Long cacheItemIndexprofiles = cache.get(profilesItem);
                if (cacheItemIndexprofiles == null) {
                    cacheItemIndexprofiles = com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.insert(realm, profilesItem, cache);
                }
                profilesOsList.k(cacheItemIndexprofiles);
            }
        }

        // Same append loop as images, for DocumentAttachment.
        RealmList<DocumentAttachment> documentsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$documents();
        if (documentsList != null) {
            OsList documentsOsList = new OsList(table.r(rowIndex), columnInfo.documentsIndex);
            for (DocumentAttachment documentsItem : documentsList) {
                Long cacheItemIndexdocuments = cache.get(documentsItem);
                if (cacheItemIndexdocuments == null) {
                    cacheItemIndexdocuments = com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.insert(realm, documentsItem, cache);
                }
                documentsOsList.k(cacheItemIndexdocuments);
            }
        }

        // Same append loop as images, for CarePlanAttachment.
        RealmList<CarePlanAttachment> carePlansList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$carePlans();
        if (carePlansList != null) {
            OsList carePlansOsList = new OsList(table.r(rowIndex), columnInfo.carePlansIndex);
            for (CarePlanAttachment carePlansItem : carePlansList) {
                Long cacheItemIndexcarePlans = cache.get(carePlansItem);
                if (cacheItemIndexcarePlans == null) {
                    cacheItemIndexcarePlans = com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.insert(realm, carePlansItem, cache);
                }
                carePlansOsList.k(cacheItemIndexcarePlans);
            }
        }

        // Same append loop as images, for AudioAttachment.
        RealmList<AudioAttachment> audiosList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$audios();
        if (audiosList != null) {
            OsList audiosOsList = new OsList(table.r(rowIndex), columnInfo.audiosIndex);
            for (AudioAttachment audiosItem : audiosList) {
                Long cacheItemIndexaudios = cache.get(audiosItem);
                if (cacheItemIndexaudios == null) {
                    cacheItemIndexaudios = com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.insert(realm, audiosItem, cache);
                }
                audiosOsList.k(cacheItemIndexaudios);
            }
        }

        // The scalars after the lists follow the same rule: nullable strings are skipped when
        // null, primitives are always written.
        String realmGet$summaryMarkup = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$summaryMarkup();
        if (realmGet$summaryMarkup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryMarkupIndex, rowIndex, realmGet$summaryMarkup, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$schedule(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.scheduledIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$scheduled(), false);
        String realmGet$entityId = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$entityId();
        if (realmGet$entityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityIdIndex, rowIndex, realmGet$entityId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendPressedIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sendPressed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendFailedIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sendFailed(), false);
        String realmGet$buttonItemID = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$buttonItemID();
        // buttonItemID, though required, is skipped when null, as messageStyle is.
        if (realmGet$buttonItemID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonItemIDIndex, rowIndex, realmGet$buttonItemID, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sentIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sent(), false);
        // The row index, whether found or created, is what callers store in their cache.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are fetched once for all objects.
     * Objects already in the cache are skipped, and proxies at the same path are cached with their
     * row index instead of being written. Otherwise each object goes through the same steps as the
     * single insert, and nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(MessageDraft.class);
        long tableNativePtr = table.getNativePtr();
        MessageDraftColumnInfo columnInfo = (MessageDraftColumnInfo) realm.A().e(MessageDraft.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        MessageDraft object = null;
        while (objects.hasNext()) {
            object = (MessageDraft) objects.next();
            // containsKey, so an object already cached by an earlier element's nested insert isn't
            // written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // Records the proxy's existing row index so that later references to it
                        // resolve without a write.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().V());
                        // continue skips every column write for this object.
                        continue;
                    }
                }
                String uuid = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = -1L;
                if (uuid == null) {
                    // A null key is searched with nativeFindFirstNull, as in the single-object
                    // form.
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, uuid);
                }
                if (rowIndex == -1L) {
                    // A new row is created only when the search returned -1.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, uuid);
                } else {
                    // Two distinct objects with the same uuid in one batch reach this branch on
                    // the second one.
                    Table.G(uuid);
                }
                // Cached before the list loops, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$threadId = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$threadId();
                // Null strings are skipped here too.
                if (realmGet$threadId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.threadIdIndex, rowIndex, realmGet$threadId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.secureThreadIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$secureThread(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.singleUseIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$singleUse(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$createdAt(), false);
                String realmGet$text = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.internalIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$internal(), false);
                String realmGet$messageStyle = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$messageStyle();
                if (realmGet$messageStyle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageStyleIndex, rowIndex, realmGet$messageStyle, false);
                }

                RealmList<ImageAttachment> imagesList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$images();
                // List handling matches the single-object insert: no K call, and cached or newly
                // inserted row indexes go to k.
                if (imagesList != null) {
                    OsList imagesOsList = new OsList(table.r(rowIndex), columnInfo.imagesIndex);
                    for (ImageAttachment imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.insert(realm, imagesItem, cache);
                        }
                        imagesOsList.k(cacheItemIndeximages);
                    }
                }

                RealmList<VideoAttachment> videosList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$videos();
                // Same append loop, for VideoAttachment.
                if (videosList != null) {
                    OsList videosOsList = new OsList(table.r(rowIndex), columnInfo.videosIndex);
                    for (VideoAttachment videosItem : videosList) {
                        Long cacheItemIndexvideos = cache.get(videosItem);
                        if (cacheItemIndexvideos == null) {
                            cacheItemIndexvideos = com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.insert(realm, videosItem, cache);
                        }
                        videosOsList.k(cacheItemIndexvideos);
                    }
                }

                RealmList<StickerAttachment> stickersList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$stickers();
                // Same append loop, for StickerAttachment.
                if (stickersList != null) {
                    OsList stickersOsList = new OsList(table.r(rowIndex), columnInfo.stickersIndex);
                    for (StickerAttachment stickersItem : stickersList) {
                        Long cacheItemIndexstickers = cache.get(stickersItem);
                        if (cacheItemIndexstickers == null) {
                            cacheItemIndexstickers = com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.insert(realm, stickersItem, cache);
                        }
                        stickersOsList.k(cacheItemIndexstickers);
                    }
                }

                RealmList<GifAttachment> gifsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$gifs();
                // Same append loop, for GifAttachment.
                if (gifsList != null) {
                    OsList gifsOsList = new OsList(table.r(rowIndex), columnInfo.gifsIndex);
                    for (GifAttachment gifsItem : gifsList) {
                        Long cacheItemIndexgifs = cache.get(gifsItem);
                        if (cacheItemIndexgifs == null) {
                            cacheItemIndexgifs = com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.insert(realm, gifsItem, cache);
                        }
                        gifsOsList.k(cacheItemIndexgifs);
                    }
                }

                RealmList<PaymentRequestAttachment> paymentsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$payments();
                // Same append loop, for PaymentRequestAttachment.
                if (paymentsList != null) {
                    OsList paymentsOsList = new OsList(table.r(rowIndex), columnInfo.paymentsIndex);
                    for (PaymentRequestAttachment paymentsItem : paymentsList) {
                        Long cacheItemIndexpayments = cache.get(paymentsItem);
                        if (cacheItemIndexpayments == null) {
                            cacheItemIndexpayments = com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.insert(realm, paymentsItem, cache);
                        }
                        paymentsOsList.k(cacheItemIndexpayments);
                    }
                }

                RealmList<VisitAttachment> visitsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$visits();
                // Same append loop, for VisitAttachment.
                if (visitsList != null) {
                    OsList visitsOsList = new OsList(table.r(rowIndex), columnInfo.visitsIndex);
                    for (VisitAttachment visitsItem : visitsList) {
                        Long cacheItemIndexvisits = cache.get(visitsItem);
                        if (cacheItemIndexvisits == null) {
                            cacheItemIndexvisits = com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.insert(realm, visitsItem, cache);
                        }
                        visitsOsList.k(cacheItemIndexvisits);
                    }
                }

                RealmList<ProfileAttachment> profilesList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$profiles();
                // Same append loop, for ProfileAttachment.
                if (profilesList != null) {
                    OsList profilesOsList = new OsList(table.r(rowIndex), columnInfo.profilesIndex);
                    for (ProfileAttachment profilesItem : profilesList) {
                        Long cacheItemIndexprofiles = cache.get(profilesItem);
                        if (cacheItemIndexprofiles == null) {
                            cacheItemIndexprofiles = com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.insert(realm, profilesItem, cache);
                        }
                        profilesOsList.k(cacheItemIndexprofiles);
                    }
                }

                RealmList<DocumentAttachment> documentsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$documents();
                // Same append loop, for DocumentAttachment.
                if (documentsList != null) {
                    OsList documentsOsList = new OsList(table.r(rowIndex), columnInfo.documentsIndex);
                    for (DocumentAttachment documentsItem : documentsList) {
                        Long cacheItemIndexdocuments = cache.get(documentsItem);
                        if (cacheItemIndexdocuments == null) {
                            cacheItemIndexdocuments = com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.insert(realm, documentsItem, cache);
                        }
                        documentsOsList.k(cacheItemIndexdocuments);
                    }
                }

                RealmList<CarePlanAttachment> carePlansList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$carePlans();
                // Same append loop, for CarePlanAttachment.
                if (carePlansList != null) {
                    OsList carePlansOsList = new OsList(table.r(rowIndex), columnInfo.carePlansIndex);
                    for (CarePlanAttachment carePlansItem : carePlansList) {
                        Long cacheItemIndexcarePlans = cache.get(carePlansItem);
                        if (cacheItemIndexcarePlans == null) {
                            cacheItemIndexcarePlans = com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.insert(realm, carePlansItem, cache);
                        }
                        carePlansOsList.k(cacheItemIndexcarePlans);
                    }
                }

                RealmList<AudioAttachment> audiosList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$audios();
                // Same append loop, for AudioAttachment.
                if (audiosList != null) {
                    OsList audiosOsList = new OsList(table.r(rowIndex), columnInfo.audiosIndex);
                    for (AudioAttachment audiosItem : audiosList) {
                        Long cacheItemIndexaudios = cache.get(audiosItem);
                        if (cacheItemIndexaudios == null) {
                            cacheItemIndexaudios = com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.insert(realm, audiosItem, cache);
                        }
                        audiosOsList.k(cacheItemIndexaudios);
                    }
                }

                String realmGet$summaryMarkup = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$summaryMarkup();
                // The scalars written last follow the same null-skipping rule as the single
                // insert.
                if (realmGet$summaryMarkup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.summaryMarkupIndex, rowIndex, realmGet$summaryMarkup, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$schedule(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.scheduledIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$scheduled(), false);
                String realmGet$entityId = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$entityId();
                if (realmGet$entityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityIdIndex, rowIndex, realmGet$entityId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sendPressedIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sendPressed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sendFailedIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sendFailed(), false);
                String realmGet$buttonItemID = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$buttonItemID();
                if (realmGet$buttonItemID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonItemIDIndex, rowIndex, realmGet$buttonItemID, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sentIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sent(), false);
            }
        }
    }

    /**
     * Upsert into the table through the native pointer. A found uuid is reused directly, null
     * strings are written as null with nativeSetNull, and each list is made to match the source:
     * equal sizes are overwritten in place with V, other sizes get K and then k. Nested
     * attachments go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, MessageDraft object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy at the same path returns its row index with no writes and no cache entry.
            if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().g().V();
            }
        }
        Table table = realm.c1(MessageDraft.class);
        long tableNativePtr = table.getNativePtr();
        MessageDraftColumnInfo columnInfo = (MessageDraftColumnInfo) realm.A().e(MessageDraft.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String uuid = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = -1L;
        if (uuid == null) {
            // Same key search as insert; null and non-null use different native finds.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, uuid);
        }
        // No else branch: an existing row is reused as it is, so calling insertOrUpdate twice with
        // uuid "a" writes both times to the same row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, uuid);
        }
        // Cached before the lists, so a back-reference from an attachment gets this row index.
        cache.put(object, rowIndex);
        String realmGet$threadId = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$threadId();
        if (realmGet$threadId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.threadIdIndex, rowIndex, realmGet$threadId, false);
        } else {
            // Unlike insert, a null string is written as null, so an update can clear a stored
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.threadIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.secureThreadIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$secureThread(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.singleUseIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$singleUse(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$createdAt(), false);
        String realmGet$text = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.internalIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$internal(), false);
        String realmGet$messageStyle = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$messageStyle();
        if (realmGet$messageStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageStyleIndex, rowIndex, realmGet$messageStyle, false);
        } else {
            // The required strings take the same null write as the nullable ones when the source
            // holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.messageStyleIndex, rowIndex, false);
        }

        // The OsList is opened first because its current size picks which branch runs.
        OsList imagesOsList = new OsList(table.r(rowIndex), columnInfo.imagesIndex);
        RealmList<ImageAttachment> imagesList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$images();
        // Example: 2 stored and 2 in the source gives V(0, …) and V(1, …); 2 stored and 3 in the
        // source gives K and then three k calls; a null source gives K alone.
        if (imagesList != null && imagesList.size() == imagesOsList.Y()) {
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                ImageAttachment imagesItem = imagesList.get(i);
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    // Nested items use insertOrUpdate, so an attachment that already has a row is
                    // updated rather than added again.
                    cacheItemIndeximages = com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                imagesOsList.V(i, cacheItemIndeximages);
            }
        } else {
            // K runs even for a null source list, so a null list ends with only K having been
            // called on the column.
            imagesOsList.K();
            if (imagesList != null) {
                for (ImageAttachment imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.k(cacheItemIndeximages);
                }
            }
        }

        // Same size-matched replacement as images, for VideoAttachment.
        OsList videosOsList = new OsList(table.r(rowIndex), columnInfo.videosIndex);
        RealmList<VideoAttachment> videosList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.Y()) {
            int objects = videosList.size();
            for (int i = 0; i < objects; i++) {
                VideoAttachment videosItem = videosList.get(i);
                Long cacheItemIndexvideos = cache.get(videosItem);
                if (cacheItemIndexvideos == null) {
                    cacheItemIndexvideos = com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.V(i, cacheItemIndexvideos);
            }
        } else {
            videosOsList.K();
            if (videosList != null) {
                for (VideoAttachment videosItem : videosList) {
                    Long cacheItemIndexvideos = cache.get(videosItem);
                    if (cacheItemIndexvideos == null) {
                        cacheItemIndexvideos = com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.k(cacheItemIndexvideos);
                }
            }
        }

        // Same size-matched replacement as images, for StickerAttachment.
        OsList stickersOsList = new OsList(table.r(rowIndex), columnInfo.stickersIndex);
        RealmList<StickerAttachment> stickersList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$stickers();
        if (stickersList != null && stickersList.size() == stickersOsList.Y()) {
            int objects = stickersList.size();
            for (int i = 0; i < objects; i++) {
                StickerAttachment stickersItem = stickersList.get(i);
                Long cacheItemIndexstickers = cache.get(stickersItem);
                if (cacheItemIndexstickers == null) {
                    cacheItemIndexstickers = com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.insertOrUpdate(realm, stickersItem, cache);
                }
                stickersOsList.V(i, cacheItemIndexstickers);
            }
        } else {
            stickersOsList.K();
            if (stickersList != null) {
                for (StickerAttachment stickersItem : stickersList) {
                    Long cacheItemIndexstickers = cache.get(stickersItem);
                    if (cacheItemIndexstickers == null) {
                        cacheItemIndexstickers = com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.insertOrUpdate(realm, stickersItem, cache);
                    }
                    stickersOsList.k(cacheItemIndexstickers);
                }
            }
        }

        // Same size-matched replacement as images, for GifAttachment.
        OsList gifsOsList = new OsList(table.r(rowIndex), columnInfo.gifsIndex);
        RealmList<GifAttachment> gifsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$gifs();
        if (gifsList != null && gifsList.size() == gifsOsList.Y()) {
            int objects = gifsList.size();
            for (int i = 0; i < objects; i++) {
                GifAttachment gifsItem = gifsList.get(i);
                Long cacheItemIndexgifs = cache.get(gifsItem);
                if (cacheItemIndexgifs == null) {
                    cacheItemIndexgifs = com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.insertOrUpdate(realm, gifsItem, cache);
                }
                gifsOsList.V(i, cacheItemIndexgifs);
            }
        } else {
            gifsOsList.K();
            if (gifsList != null) {
                for (GifAttachment gifsItem : gifsList) {
                    Long cacheItemIndexgifs = cache.get(gifsItem);
                    if (cacheItemIndexgifs == null) {
                        cacheItemIndexgifs = com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.insertOrUpdate(realm, gifsItem, cache);
                    }
                    gifsOsList.k(cacheItemIndexgifs);
                }
            }
        }

        // Same size-matched replacement as images, for PaymentRequestAttachment.
        OsList paymentsOsList = new OsList(table.r(rowIndex), columnInfo.paymentsIndex);
        RealmList<PaymentRequestAttachment> paymentsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$payments();
        if (paymentsList != null && paymentsList.size() == paymentsOsList.Y()) {
            int objects = paymentsList.size();
            for (int i = 0; i < objects; i++) {
                PaymentRequestAttachment paymentsItem = paymentsList.get(i);
                Long cacheItemIndexpayments = cache.get(paymentsItem);
                if (cacheItemIndexpayments == null) {
                    cacheItemIndexpayments = com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.insertOrUpdate(realm, paymentsItem, cache);
                }
                paymentsOsList.V(i, cacheItemIndexpayments);
            }
        } else {
            paymentsOsList.K();
            if (paymentsList != null) {
                for (PaymentRequestAttachment paymentsItem : paymentsList) {
                    Long cacheItemIndexpayments = cache.get(paymentsItem);
                    if (cacheItemIndexpayments == null) {
                        cacheItemIndexpayments = com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.insertOrUpdate(realm, paymentsItem, cache);
                    }
                    paymentsOsList.k(cacheItemIndexpayments);
                }
            }
        }

        // Same size-matched replacement as images, for VisitAttachment.
        OsList visitsOsList = new OsList(table.r(rowIndex), columnInfo.visitsIndex);
        RealmList<VisitAttachment> visitsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$visits();
        if (visitsList != null && visitsList.size() == visitsOsList.Y()) {
            int objects = visitsList.size();
            for (int i = 0; i < objects; i++) {
                VisitAttachment visitsItem = visitsList.get(i);
                Long cacheItemIndexvisits = cache.get(visitsItem);
                if (cacheItemIndexvisits == null) {
                    cacheItemIndexvisits = com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.insertOrUpdate(realm, visitsItem, cache);
                }
                visitsOsList.V(i, cacheItemIndexvisits);
            }
        } else {
            visitsOsList.K();
            if (visitsList != null) {
                for (VisitAttachment visitsItem : visitsList) {
                    Long cacheItemIndexvisits = cache.get(visitsItem);
                    if (cacheItemIndexvisits == null) {
                        cacheItemIndexvisits = com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.insertOrUpdate(realm, visitsItem, cache);
                    }
                    visitsOsList.k(cacheItemIndexvisits);
                }
            }
        }

        // Same size-matched replacement as images, for ProfileAttachment.
        OsList profilesOsList = new OsList(table.r(rowIndex), columnInfo.profilesIndex);
        RealmList<ProfileAttachment> profilesList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$profiles();
        if (profilesList != null && profilesList.size() == profilesOsList.Y()) {
            int objects = profilesList.size();
            for (int i = 0; i < objects; i++) {
                ProfileAttachment profilesItem = profilesList.get(i);
                Long cacheItemIndexprofiles = cache.get(profilesItem);
                if (cacheItemIndexprofiles == null) {
                    cacheItemIndexprofiles = com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                }
                profilesOsList.V(i, cacheItemIndexprofiles);
            }
        } else {
            profilesOsList.K();
            if (profilesList != null) {
                for (ProfileAttachment profilesItem : profilesList) {
                    Long cacheItemIndexprofiles = cache.get(profilesItem);
                    if (cacheItemIndexprofiles == null) {
                        cacheItemIndexprofiles = com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                    }
                    profilesOsList.k(cacheItemIndexprofiles);
                }
            }
        }

        // Same size-matched replacement as images, for DocumentAttachment.
        OsList documentsOsList = new OsList(table.r(rowIndex), columnInfo.documentsIndex);
        RealmList<DocumentAttachment> documentsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$documents();
        if (documentsList != null && documentsList.size() == documentsOsList.Y()) {
            int objects = documentsList.size();
            for (int i = 0; i < objects; i++) {
                DocumentAttachment documentsItem = documentsList.get(i);
                Long cacheItemIndexdocuments = cache.get(documentsItem);
                if (cacheItemIndexdocuments == null) {
                    cacheItemIndexdocuments = com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.insertOrUpdate(realm, documentsItem, cache);
                }
                documentsOsList.V(i, cacheItemIndexdocuments);
            }
        } else {
            documentsOsList.K();
            if (documentsList != null) {
                for (DocumentAttachment documentsItem : documentsList) {
                    Long cacheItemIndexdocuments = cache.get(documentsItem);
                    if (cacheItemIndexdocuments == null) {
                        cacheItemIndexdocuments = com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.insertOrUpdate(realm, documentsItem, cache);
                    }
                    documentsOsList.k(cacheItemIndexdocuments);
                }
            }
        }

        // Same size-matched replacement as images, for CarePlanAttachment.
        OsList carePlansOsList = new OsList(table.r(rowIndex), columnInfo.carePlansIndex);
        RealmList<CarePlanAttachment> carePlansList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$carePlans();
        if (carePlansList != null && carePlansList.size() == carePlansOsList.Y()) {
            int objects = carePlansList.size();
            for (int i = 0; i < objects; i++) {
                CarePlanAttachment carePlansItem = carePlansList.get(i);
                Long cacheItemIndexcarePlans = cache.get(carePlansItem);
                if (cacheItemIndexcarePlans == null) {
                    cacheItemIndexcarePlans = com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.insertOrUpdate(realm, carePlansItem, cache);
                }
                carePlansOsList.V(i, cacheItemIndexcarePlans);
            }
        } else {
            carePlansOsList.K();
            if (carePlansList != null) {
                for (CarePlanAttachment carePlansItem : carePlansList) {
                    Long cacheItemIndexcarePlans = cache.get(carePlansItem);
                    if (cacheItemIndexcarePlans == null) {
                        cacheItemIndexcarePlans = com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.insertOrUpdate(realm, carePlansItem, cache);
                    }
                    carePlansOsList.k(cacheItemIndexcarePlans);
                }
            }
        }

        // Same size-matched replacement as images, for AudioAttachment.
        OsList audiosOsList = new OsList(table.r(rowIndex), columnInfo.audiosIndex);
        RealmList<AudioAttachment> audiosList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$audios();
        if (audiosList != null && audiosList.size() == audiosOsList.Y()) {
            int objects = audiosList.size();
            for (int i = 0; i < objects; i++) {
                AudioAttachment audiosItem = audiosList.get(i);
                Long cacheItemIndexaudios = cache.get(audiosItem);
                if (cacheItemIndexaudios == null) {
                    cacheItemIndexaudios = com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.insertOrUpdate(realm, audiosItem, cache);
                }
                audiosOsList.V(i, cacheItemIndexaudios);
            }
        } else {
            audiosOsList.K();
            if (audiosList != null) {
                for (AudioAttachment audiosItem : audiosList) {
                    Long cacheItemIndexaudios = cache.get(audiosItem);
                    if (cacheItemIndexaudios == null) {
                        cacheItemIndexaudios = com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.insertOrUpdate(realm, audiosItem, cache);
                    }
                    audiosOsList.k(cacheItemIndexaudios);
                }
            }
        }

        String realmGet$summaryMarkup = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$summaryMarkup();
        if (realmGet$summaryMarkup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryMarkupIndex, rowIndex, realmGet$summaryMarkup, false);
        } else {
            // A null summaryMarkup is written as null, clearing any stored text.
            Table.nativeSetNull(tableNativePtr, columnInfo.summaryMarkupIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scheduleIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$schedule(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.scheduledIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$scheduled(), false);
        String realmGet$entityId = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$entityId();
        if (realmGet$entityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityIdIndex, rowIndex, realmGet$entityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entityIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendPressedIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sendPressed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sendFailedIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sendFailed(), false);
        String realmGet$buttonItemID = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$buttonItemID();
        if (realmGet$buttonItemID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonItemIDIndex, rowIndex, realmGet$buttonItemID, false);
        } else {
            // A null buttonItemID is written as null too, the same as the nullable columns.
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonItemIDIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sentIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sent(), false);
        // The reused or newly created row index is returned.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Setup is fetched once, cached objects are skipped, proxies at
     * the same path only get their row index cached, and everything else goes through the
     * single-object steps with no return value.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c1(MessageDraft.class);
        long tableNativePtr = table.getNativePtr();
        MessageDraftColumnInfo columnInfo = (MessageDraftColumnInfo) realm.A().e(MessageDraft.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        MessageDraft object = null;
        while (objects.hasNext()) {
            object = (MessageDraft) objects.next();
            // containsKey, so an object already reached through another draft's lists isn't
            // written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().f() != null && realmObjectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // Only the row index is cached; the proxy's columns are left as they are.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().g().V());
                        continue;
                    }
                }
                String uuid = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = -1L;
                if (uuid == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, uuid);
                }
                if (rowIndex == -1L) {
                    // As in the single form, an existing key is reused with no extra call.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, uuid);
                }
                cache.put(object, rowIndex);
                String realmGet$threadId = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$threadId();
                if (realmGet$threadId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.threadIdIndex, rowIndex, realmGet$threadId, false);
                } else {
                    // Null strings are written as null in the batch form as well.
                    Table.nativeSetNull(tableNativePtr, columnInfo.threadIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.secureThreadIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$secureThread(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.singleUseIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$singleUse(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$createdAt(), false);
                String realmGet$text = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.internalIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$internal(), false);
                String realmGet$messageStyle = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$messageStyle();
                if (realmGet$messageStyle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageStyleIndex, rowIndex, realmGet$messageStyle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageStyleIndex, rowIndex, false);
                }

                OsList imagesOsList = new OsList(table.r(rowIndex), columnInfo.imagesIndex);
                RealmList<ImageAttachment> imagesList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$images();
                if (imagesList != null && imagesList.size() == imagesOsList.Y()) {
                    // Named objectsSize because objects is already the iterator parameter of this
                    // method.
                    int objectsSize = imagesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ImageAttachment imagesItem = imagesList.get(i);
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                        }
                        imagesOsList.V(i, cacheItemIndeximages);
                    }
                } else {
                    // Unequal sizes or a null list: K, then k for each source element.
                    imagesOsList.K();
                    if (imagesList != null) {
                        for (ImageAttachment imagesItem : imagesList) {
                            Long cacheItemIndeximages = cache.get(imagesItem);
                            if (cacheItemIndeximages == null) {
                                cacheItemIndeximages = com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                            }
                            imagesOsList.k(cacheItemIndeximages);
                        }
                    }
                }

                // Same size-matched replacement as images, for VideoAttachment.
                OsList videosOsList = new OsList(table.r(rowIndex), columnInfo.videosIndex);
                RealmList<VideoAttachment> videosList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$videos();
                if (videosList != null && videosList.size() == videosOsList.Y()) {
                    int objectsSize = videosList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        VideoAttachment videosItem = videosList.get(i);
                        Long cacheItemIndexvideos = cache.get(videosItem);
                        if (cacheItemIndexvideos == null) {
                            cacheItemIndexvideos = com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.insertOrUpdate(realm, videosItem, cache);
                        }
                        videosOsList.V(i, cacheItemIndexvideos);
                    }
                } else {
                    videosOsList.K();
                    if (videosList != null) {
                        for (VideoAttachment videosItem : videosList) {
                            Long cacheItemIndexvideos = cache.get(videosItem);
                            if (cacheItemIndexvideos == null) {
                                cacheItemIndexvideos = com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.insertOrUpdate(realm, videosItem, cache);
                            }
                            videosOsList.k(cacheItemIndexvideos);
                        }
                    }
                }

                // Same size-matched replacement as images, for StickerAttachment.
                OsList stickersOsList = new OsList(table.r(rowIndex), columnInfo.stickersIndex);
                RealmList<StickerAttachment> stickersList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$stickers();
                if (stickersList != null && stickersList.size() == stickersOsList.Y()) {
                    int objectsSize = stickersList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        StickerAttachment stickersItem = stickersList.get(i);
                        Long cacheItemIndexstickers = cache.get(stickersItem);
                        if (cacheItemIndexstickers == null) {
                            cacheItemIndexstickers = com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.insertOrUpdate(realm, stickersItem, cache);
                        }
                        stickersOsList.V(i, cacheItemIndexstickers);
                    }
                } else {
                    stickersOsList.K();
                    if (stickersList != null) {
                        for (StickerAttachment stickersItem : stickersList) {
                            Long cacheItemIndexstickers = cache.get(stickersItem);
                            if (cacheItemIndexstickers == null) {
                                cacheItemIndexstickers = com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.insertOrUpdate(realm, stickersItem, cache);
                            }
                            stickersOsList.k(cacheItemIndexstickers);
                        }
                    }
                }

                // Same size-matched replacement as images, for GifAttachment.
                OsList gifsOsList = new OsList(table.r(rowIndex), columnInfo.gifsIndex);
                RealmList<GifAttachment> gifsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$gifs();
                if (gifsList != null && gifsList.size() == gifsOsList.Y()) {
                    int objectsSize = gifsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        GifAttachment gifsItem = gifsList.get(i);
                        Long cacheItemIndexgifs = cache.get(gifsItem);
                        if (cacheItemIndexgifs == null) {
                            cacheItemIndexgifs = com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.insertOrUpdate(realm, gifsItem, cache);
                        }
                        gifsOsList.V(i, cacheItemIndexgifs);
                    }
                } else {
                    gifsOsList.K();
                    if (gifsList != null) {
                        for (GifAttachment gifsItem : gifsList) {
                            Long cacheItemIndexgifs = cache.get(gifsItem);
                            if (cacheItemIndexgifs == null) {
                                cacheItemIndexgifs = com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.insertOrUpdate(realm, gifsItem, cache);
                            }
                            gifsOsList.k(cacheItemIndexgifs);
                        }
                    }
                }

                // Same size-matched replacement as images, for PaymentRequestAttachment.
                OsList paymentsOsList = new OsList(table.r(rowIndex), columnInfo.paymentsIndex);
                RealmList<PaymentRequestAttachment> paymentsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$payments();
                if (paymentsList != null && paymentsList.size() == paymentsOsList.Y()) {
                    int objectsSize = paymentsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        PaymentRequestAttachment paymentsItem = paymentsList.get(i);
                        Long cacheItemIndexpayments = cache.get(paymentsItem);
                        if (cacheItemIndexpayments == null) {
                            cacheItemIndexpayments = com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.insertOrUpdate(realm, paymentsItem, cache);
                        }
                        paymentsOsList.V(i, cacheItemIndexpayments);
                    }
                } else {
                    paymentsOsList.K();
                    if (paymentsList != null) {
                        for (PaymentRequestAttachment paymentsItem : paymentsList) {
                            Long cacheItemIndexpayments = cache.get(paymentsItem);
                            if (cacheItemIndexpayments == null) {
                                cacheItemIndexpayments = com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.insertOrUpdate(realm, paymentsItem, cache);
                            }
                            paymentsOsList.k(cacheItemIndexpayments);
                        }
                    }
                }

                // Same size-matched replacement as images, for VisitAttachment.
                OsList visitsOsList = new OsList(table.r(rowIndex), columnInfo.visitsIndex);
                RealmList<VisitAttachment> visitsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$visits();
                if (visitsList != null && visitsList.size() == visitsOsList.Y()) {
                    int objectsSize = visitsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        VisitAttachment visitsItem = visitsList.get(i);
                        Long cacheItemIndexvisits = cache.get(visitsItem);
                        if (cacheItemIndexvisits == null) {
                            cacheItemIndexvisits = com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.insertOrUpdate(realm, visitsItem, cache);
                        }
                        visitsOsList.V(i, cacheItemIndexvisits);
                    }
                } else {
                    visitsOsList.K();
                    if (visitsList != null) {
                        for (VisitAttachment visitsItem : visitsList) {
                            Long cacheItemIndexvisits = cache.get(visitsItem);
                            if (cacheItemIndexvisits == null) {
                                cacheItemIndexvisits = com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.insertOrUpdate(realm, visitsItem, cache);
                            }
                            visitsOsList.k(cacheItemIndexvisits);
                        }
                    }
                }

                // Same size-matched replacement as images, for ProfileAttachment.
                OsList profilesOsList = new OsList(table.r(rowIndex), columnInfo.profilesIndex);
                RealmList<ProfileAttachment> profilesList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$profiles();
                if (profilesList != null && profilesList.size() == profilesOsList.Y()) {
                    int objectsSize = profilesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ProfileAttachment profilesItem = profilesList.get(i);
                        Long cacheItemIndexprofiles = cache.get(profilesItem);
                        if (cacheItemIndexprofiles == null) {
                            cacheItemIndexprofiles = com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                        }
                        profilesOsList.V(i, cacheItemIndexprofiles);
                    }
                } else {
                    profilesOsList.K();
                    if (profilesList != null) {
                        for (ProfileAttachment profilesItem : profilesList) {
                            Long cacheItemIndexprofiles = cache.get(profilesItem);
                            if (cacheItemIndexprofiles == null) {
                                cacheItemIndexprofiles = com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.insertOrUpdate(realm, profilesItem, cache);
                            }
                            profilesOsList.k(cacheItemIndexprofiles);
                        }
                    }
                }

                // Same size-matched replacement as images, for DocumentAttachment.
                OsList documentsOsList = new OsList(table.r(rowIndex), columnInfo.documentsIndex);
                RealmList<DocumentAttachment> documentsList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$documents();
                if (documentsList != null && documentsList.size() == documentsOsList.Y()) {
                    int objectsSize = documentsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        DocumentAttachment documentsItem = documentsList.get(i);
                        Long cacheItemIndexdocuments = cache.get(documentsItem);
                        if (cacheItemIndexdocuments == null) {
                            cacheItemIndexdocuments = com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.insertOrUpdate(realm, documentsItem, cache);
                        }
                        documentsOsList.V(i, cacheItemIndexdocuments);
                    }
                } else {
                    documentsOsList.K();
                    if (documentsList != null) {
                        for (DocumentAttachment documentsItem : documentsList) {
                            Long cacheItemIndexdocuments = cache.get(documentsItem);
                            if (cacheItemIndexdocuments == null) {
                                cacheItemIndexdocuments = com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.insertOrUpdate(realm, documentsItem, cache);
                            }
                            documentsOsList.k(cacheItemIndexdocuments);
                        }
                    }
                }

                // Same size-matched replacement as images, for CarePlanAttachment.
                OsList carePlansOsList = new OsList(table.r(rowIndex), columnInfo.carePlansIndex);
                RealmList<CarePlanAttachment> carePlansList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$carePlans();
                if (carePlansList != null && carePlansList.size() == carePlansOsList.Y()) {
                    int objectsSize = carePlansList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        CarePlanAttachment carePlansItem = carePlansList.get(i);
                        Long cacheItemIndexcarePlans = cache.get(carePlansItem);
                        if (cacheItemIndexcarePlans == null) {
                            cacheItemIndexcarePlans = com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.insertOrUpdate(realm, carePlansItem, cache);
                        }
                        carePlansOsList.V(i, cacheItemIndexcarePlans);
                    }
                } else {
                    carePlansOsList.K();
                    if (carePlansList != null) {
                        for (CarePlanAttachment carePlansItem : carePlansList) {
                            Long cacheItemIndexcarePlans = cache.get(carePlansItem);
                            if (cacheItemIndexcarePlans == null) {
                                cacheItemIndexcarePlans = com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.insertOrUpdate(realm, carePlansItem, cache);
                            }
                            carePlansOsList.k(cacheItemIndexcarePlans);
                        }
                    }
                }

                // Same size-matched replacement as images, for AudioAttachment.
                OsList audiosOsList = new OsList(table.r(rowIndex), columnInfo.audiosIndex);
                RealmList<AudioAttachment> audiosList = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$audios();
                if (audiosList != null && audiosList.size() == audiosOsList.Y()) {
                    int objectsSize = audiosList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        AudioAttachment audiosItem = audiosList.get(i);
                        Long cacheItemIndexaudios = cache.get(audiosItem);
                        if (cacheItemIndexaudios == null) {
                            cacheItemIndexaudios = com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.insertOrUpdate(realm, audiosItem, cache);
                        }
                        audiosOsList.V(i, cacheItemIndexaudios);
                    }
                } else {
                    audiosOsList.K();
                    if (audiosList != null) {
                        for (AudioAttachment audiosItem : audiosList) {
                            Long cacheItemIndexaudios = cache.get(audiosItem);
                            if (cacheItemIndexaudios == null) {
                                cacheItemIndexaudios = com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.insertOrUpdate(realm, audiosItem, cache);
                            }
                            audiosOsList.k(cacheItemIndexaudios);
                        }
                    }
                }

                // The trailing scalars mirror the single-object upsert: strings null or not,
                // primitives always.
                String realmGet$summaryMarkup = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$summaryMarkup();
                if (realmGet$summaryMarkup != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.summaryMarkupIndex, rowIndex, realmGet$summaryMarkup, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.summaryMarkupIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.scheduleIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$schedule(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.scheduledIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$scheduled(), false);
                String realmGet$entityId = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$entityId();
                if (realmGet$entityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entityIdIndex, rowIndex, realmGet$entityId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.entityIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sendPressedIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sendPressed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sendFailedIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sendFailed(), false);
                String realmGet$buttonItemID = ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$buttonItemID();
                if (realmGet$buttonItemID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.buttonItemIDIndex, rowIndex, realmGet$buttonItemID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.buttonItemIDIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sentIndex, rowIndex, ((com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) object).realmGet$sent(), false);
            }
        }
    }

    /**
     * Builds an unmanaged MessageDraft from a managed one, copying scalars directly and lists
     * recursively up to maxDepth. The cache maps each source to its copy and the depth where it
     * was made: a source met again at the same or a greater depth reuses the copy, and one met at
     * a smaller depth has its fields refilled. At currentDepth == maxDepth every list is set to
     * null, not to an empty list.
     */
    public static MessageDraft createDetachedCopy(MessageDraft realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null source or once past maxDepth. With maxDepth 0, a call at depth 0
        // copies only the scalars, because every list check sees currentDepth equal to maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MessageDraft unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MessageDraft();
            // The new copy is cached before its fields are filled, so a cycle back to this source
            // returns this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: a draft first copied at depth 1 and met again at depth 3 returns the
                // depth-1 copy unchanged.
                return (MessageDraft) cachedObject.b;
            } else {
                // Example: first copied at depth 2 and met again at depth 1, the cached depth
                // becomes 1 and the fields below are written again, so lists cut off at depth 2
                // can now go one level deeper.
                unmanagedObject = (MessageDraft) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The cast to RealmObjectProxy means an unmanaged MessageDraft passed as realmObject
        // throws ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) unmanagedObject;
        com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface realmSource = (com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxyInterface) realmObject;
        // These setters act on the unmanaged copy, so they use the model's own fields;
        // realmSet$uuid works here, though the proxy version refuses a change.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$threadId(realmSource.realmGet$threadId());
        unmanagedCopy.realmSet$secureThread(realmSource.realmGet$secureThread());
        unmanagedCopy.realmSet$singleUse(realmSource.realmGet$singleUse());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        unmanagedCopy.realmSet$internal(realmSource.realmGet$internal());
        unmanagedCopy.realmSet$messageStyle(realmSource.realmGet$messageStyle());

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // At the depth limit the list becomes null, so callers of a shallow copy must allow
            // for null lists.
            unmanagedCopy.realmSet$images(null);
        } else {
            // A new RealmList is put in place before the loop, and each item is copied at
            // currentDepth + 1. From depth 0 with maxDepth 1, images are copied at depth 1, where
            // their own links stop.
            RealmList<ImageAttachment> managedimagesList = realmSource.realmGet$images();
            RealmList<ImageAttachment> unmanagedimagesList = new RealmList<ImageAttachment>();
            unmanagedCopy.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                ImageAttachment item = managedimagesList.get(i);
                ImageAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedimagesList.add(unmanagedItem);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            // Same depth rule and item copy as images, for videos.
            unmanagedCopy.realmSet$videos(null);
        } else {
            RealmList<VideoAttachment> managedvideosList = realmSource.realmGet$videos();
            RealmList<VideoAttachment> unmanagedvideosList = new RealmList<VideoAttachment>();
            unmanagedCopy.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                VideoAttachment item = managedvideosList.get(i);
                VideoAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedvideosList.add(unmanagedItem);
            }
        }

        // Deep copy of stickers
        if (currentDepth == maxDepth) {
            // Same depth rule and item copy as images, for stickers.
            unmanagedCopy.realmSet$stickers(null);
        } else {
            RealmList<StickerAttachment> managedstickersList = realmSource.realmGet$stickers();
            RealmList<StickerAttachment> unmanagedstickersList = new RealmList<StickerAttachment>();
            unmanagedCopy.realmSet$stickers(unmanagedstickersList);
            int nextDepth = currentDepth + 1;
            int size = managedstickersList.size();
            for (int i = 0; i < size; i++) {
                StickerAttachment item = managedstickersList.get(i);
                StickerAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedstickersList.add(unmanagedItem);
            }
        }

        // Deep copy of gifs
        if (currentDepth == maxDepth) {
            // Same depth rule and item copy as images, for gifs.
            unmanagedCopy.realmSet$gifs(null);
        } else {
            RealmList<GifAttachment> managedgifsList = realmSource.realmGet$gifs();
            RealmList<GifAttachment> unmanagedgifsList = new RealmList<GifAttachment>();
            unmanagedCopy.realmSet$gifs(unmanagedgifsList);
            int nextDepth = currentDepth + 1;
            int size = managedgifsList.size();
            for (int i = 0; i < size; i++) {
                GifAttachment item = managedgifsList.get(i);
                GifAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_GifAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedgifsList.add(unmanagedItem);
            }
        }

        // Deep copy of payments
        if (currentDepth == maxDepth) {
            // Same depth rule and item copy as images, for payments.
            unmanagedCopy.realmSet$payments(null);
        } else {
            RealmList<PaymentRequestAttachment> managedpaymentsList = realmSource.realmGet$payments();
            RealmList<PaymentRequestAttachment> unmanagedpaymentsList = new RealmList<PaymentRequestAttachment>();
            unmanagedCopy.realmSet$payments(unmanagedpaymentsList);
            int nextDepth = currentDepth + 1;
            int size = managedpaymentsList.size();
            for (int i = 0; i < size; i++) {
                PaymentRequestAttachment item = managedpaymentsList.get(i);
                PaymentRequestAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_PaymentRequestAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedpaymentsList.add(unmanagedItem);
            }
        }

        // Deep copy of visits
        if (currentDepth == maxDepth) {
            // Same depth rule and item copy as images, for visits.
            unmanagedCopy.realmSet$visits(null);
        } else {
            RealmList<VisitAttachment> managedvisitsList = realmSource.realmGet$visits();
            RealmList<VisitAttachment> unmanagedvisitsList = new RealmList<VisitAttachment>();
            unmanagedCopy.realmSet$visits(unmanagedvisitsList);
            int nextDepth = currentDepth + 1;
            int size = managedvisitsList.size();
            for (int i = 0; i < size; i++) {
                VisitAttachment item = managedvisitsList.get(i);
                VisitAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_VisitAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedvisitsList.add(unmanagedItem);
            }
        }

        // Deep copy of profiles
        if (currentDepth == maxDepth) {
            // Same depth rule and item copy as images, for profiles.
            unmanagedCopy.realmSet$profiles(null);
        } else {
            RealmList<ProfileAttachment> managedprofilesList = realmSource.realmGet$profiles();
            RealmList<ProfileAttachment> unmanagedprofilesList = new RealmList<ProfileAttachment>();
            unmanagedCopy.realmSet$profiles(unmanagedprofilesList);
            int nextDepth = currentDepth + 1;
            int size = managedprofilesList.size();
            for (int i = 0; i < size; i++) {
                ProfileAttachment item = managedprofilesList.get(i);
                ProfileAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_ProfileAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedprofilesList.add(unmanagedItem);
            }
        }

        // Deep copy of documents
        if (currentDepth == maxDepth) {
            // Same depth rule and item copy as images, for documents.
            unmanagedCopy.realmSet$documents(null);
        } else {
            RealmList<DocumentAttachment> manageddocumentsList = realmSource.realmGet$documents();
            RealmList<DocumentAttachment> unmanageddocumentsList = new RealmList<DocumentAttachment>();
            unmanagedCopy.realmSet$documents(unmanageddocumentsList);
            int nextDepth = currentDepth + 1;
            int size = manageddocumentsList.size();
            for (int i = 0; i < size; i++) {
                DocumentAttachment item = manageddocumentsList.get(i);
                DocumentAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_DocumentAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanageddocumentsList.add(unmanagedItem);
            }
        }

        // Deep copy of carePlans
        if (currentDepth == maxDepth) {
            // Same depth rule and item copy as images, for carePlans.
            unmanagedCopy.realmSet$carePlans(null);
        } else {
            RealmList<CarePlanAttachment> managedcarePlansList = realmSource.realmGet$carePlans();
            RealmList<CarePlanAttachment> unmanagedcarePlansList = new RealmList<CarePlanAttachment>();
            unmanagedCopy.realmSet$carePlans(unmanagedcarePlansList);
            int nextDepth = currentDepth + 1;
            int size = managedcarePlansList.size();
            for (int i = 0; i < size; i++) {
                CarePlanAttachment item = managedcarePlansList.get(i);
                CarePlanAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_CarePlanAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedcarePlansList.add(unmanagedItem);
            }
        }

        // Deep copy of audios
        if (currentDepth == maxDepth) {
            // Same depth rule and item copy as images, for audios; the last list copied.
            unmanagedCopy.realmSet$audios(null);
        } else {
            RealmList<AudioAttachment> managedaudiosList = realmSource.realmGet$audios();
            RealmList<AudioAttachment> unmanagedaudiosList = new RealmList<AudioAttachment>();
            unmanagedCopy.realmSet$audios(unmanagedaudiosList);
            int nextDepth = currentDepth + 1;
            int size = managedaudiosList.size();
            for (int i = 0; i < size; i++) {
                AudioAttachment item = managedaudiosList.get(i);
                AudioAttachment unmanagedItem = com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedaudiosList.add(unmanagedItem);
            }
        }

        // The scalars after the lists are copied whatever the depth.
        unmanagedCopy.realmSet$summaryMarkup(realmSource.realmGet$summaryMarkup());
        unmanagedCopy.realmSet$schedule(realmSource.realmGet$schedule());
        unmanagedCopy.realmSet$scheduled(realmSource.realmGet$scheduled());
        unmanagedCopy.realmSet$entityId(realmSource.realmGet$entityId());
        unmanagedCopy.realmSet$sendPressed(realmSource.realmGet$sendPressed());
        unmanagedCopy.realmSet$sendFailed(realmSource.realmGet$sendFailed());
        unmanagedCopy.realmSet$buttonItemID(realmSource.realmGet$buttonItemID());
        unmanagedCopy.realmSet$sent(realmSource.realmGet$sent());

        // The copy is returned whether it was just created or refilled from the cache.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageDraft = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{threadId:");
        stringBuilder.append(realmGet$threadId() != null ? realmGet$threadId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secureThread:");
        stringBuilder.append(realmGet$secureThread());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{singleUse:");
        stringBuilder.append(realmGet$singleUse());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{internal:");
        stringBuilder.append(realmGet$internal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageStyle:");
        // No null check here; StringBuilder.append(String) prints a null as "null" anyway.
        stringBuilder.append(realmGet$messageStyle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        // Calling size() through realmGet$images builds and caches the list wrapper if no call has
        // done so yet.
        stringBuilder.append("RealmList<ImageAttachment>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videos:");
        stringBuilder.append("RealmList<VideoAttachment>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stickers:");
        stringBuilder.append("RealmList<StickerAttachment>[").append(realmGet$stickers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gifs:");
        stringBuilder.append("RealmList<GifAttachment>[").append(realmGet$gifs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payments:");
        stringBuilder.append("RealmList<PaymentRequestAttachment>[").append(realmGet$payments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visits:");
        stringBuilder.append("RealmList<VisitAttachment>[").append(realmGet$visits().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profiles:");
        stringBuilder.append("RealmList<ProfileAttachment>[").append(realmGet$profiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documents:");
        stringBuilder.append("RealmList<DocumentAttachment>[").append(realmGet$documents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carePlans:");
        stringBuilder.append("RealmList<CarePlanAttachment>[").append(realmGet$carePlans().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audios:");
        stringBuilder.append("RealmList<AudioAttachment>[").append(realmGet$audios().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summaryMarkup:");
        stringBuilder.append(realmGet$summaryMarkup() != null ? realmGet$summaryMarkup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule:");
        stringBuilder.append(realmGet$schedule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduled:");
        stringBuilder.append(realmGet$scheduled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityId:");
        stringBuilder.append(realmGet$entityId() != null ? realmGet$entityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendPressed:");
        stringBuilder.append(realmGet$sendPressed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendFailed:");
        stringBuilder.append(realmGet$sendFailed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonItemID:");
        // Like messageStyle, appended without a check; a null would print as "null".
        stringBuilder.append(realmGet$buttonItemID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sent:");
        stringBuilder.append(realmGet$sent());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().g().o();
        long rowIndex = proxyState.g().V();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half; a row
        // index of 5 adds 5, since 5 >>> 32 is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass(), so a plain MessageDraft is never equal to a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy aMessageDraft = (com_zalrelin_messenger_composer_models_realm_MessageDraftRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aMessageDraft.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as equal here.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.K() != otherRealm.K()) return false;
        // Proxies read at different version IDs of the same realm are unequal, even on the same
        // row.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().g().o();
        String otherTableName = aMessageDraft.proxyState.g().g().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last test; it runs only after realm, version and table have all
        // matched.
        if (proxyState.g().V() != aMessageDraft.proxyState.g().V()) return false;

        return true;
    }
}
