/*
 * Maps StickerAttachment objects onto rows of a "StickerAttachment" table keyed by the string
 * uuid, with six further string columns and one link to a State row. Column positions are resolved
 * once into StickerAttachmentColumnInfo, and every proxy getter and setter reaches its row through
 * proxyState using those positions. Static helpers build the expected schema, import from a
 * JSONObject or a JsonReader, copy unmanaged graphs in, write rows straight through the native
 * table pointer, and make detached copies. Each helper hands the State link to the State proxy's
 * matching method, passing along one shared cache so that no source object is written twice in a
 * pass.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.State;
import com.zalrelin.messenger.composer.models.realm.StickerAttachment;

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

/** Realm proxy for {@link StickerAttachment}. */
public class com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy extends StickerAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface {

  /**
   * Holds the column index of each of the eight persisted properties, resolved against one schema.
   * The 8 passed to super matches the eight addColumnDetails calls below. A new property needs a
   * field here, a registration in the constructor, a line in copy and a matching entry in
   * createExpectedObjectSchemaInfo.
   */
  static final class StickerAttachmentColumnInfo extends ColumnInfo {

    /**
     * Index of the key column; every lookup by key in this class (pkColumnIndex) reads this field.
     */
    long uuidColumnIndex;
    long draftUuidColumnIndex;
    long fileUriColumnIndex;
    long titleColumnIndex;
    long attachmentIdColumnIndex;
    long mimeTypeColumnIndex;
    /**
     * The only link column; the other seven indices all point at string columns, as declared in
     * createExpectedObjectSchemaInfo.
     */
    long stateColumnIndex;
    long urlColumnIndex;

    StickerAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
      super(8);
      // Every index below is resolved against this single object schema, so each property name
      // must match the one registered in createExpectedObjectSchemaInfo.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StickerAttachment");
      // Each property name is passed twice, once for each name parameter of addColumnDetails; for
      // all eight properties both names are identical.
      this.uuidColumnIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
      this.draftUuidColumnIndex = addColumnDetails("draftUuid", "draftUuid", objectSchemaInfo);
      this.fileUriColumnIndex = addColumnDetails("fileUri", "fileUri", objectSchemaInfo);
      this.titleColumnIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.attachmentIdColumnIndex = addColumnDetails("attachmentId", "attachmentId", objectSchemaInfo);
      this.mimeTypeColumnIndex = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
      this.stateColumnIndex = addColumnDetails("state", "state", objectSchemaInfo);
      this.urlColumnIndex = addColumnDetails("url", "url", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final StickerAttachmentColumnInfo src = (StickerAttachmentColumnInfo) rawSrc;
      final StickerAttachmentColumnInfo dst = (StickerAttachmentColumnInfo) rawDst;
      dst.uuidColumnIndex = src.uuidColumnIndex;
      dst.draftUuidColumnIndex = src.draftUuidColumnIndex;
      dst.fileUriColumnIndex = src.fileUriColumnIndex;
      dst.titleColumnIndex = src.titleColumnIndex;
      dst.attachmentIdColumnIndex = src.attachmentIdColumnIndex;
      dst.mimeTypeColumnIndex = src.mimeTypeColumnIndex;
      dst.stateColumnIndex = src.stateColumnIndex;
      dst.urlColumnIndex = src.urlColumnIndex;
    }
  }

  private static final String NO_ALIAS = "";

  /**
   * Built once while the class initializes. getExpectedObjectSchemaInfo returns this same instance
   * on every call and never rebuilds it.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields start null and are assigned only by realm$injectObjectContext. Every accessor,
   * toString, hashCode and equals dereferences them, so a proxy used before injection fails with
   * NullPointerException.
   */
  private StickerAttachmentColumnInfo columnInfo;
  private ProxyState<StickerAttachment> proxyState;

  com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy() {
    // Dereferences proxyState, so realm$injectObjectContext must already have run before this body
    // executes; this constructor assigns nothing itself.
    proxyState.p();
  }

  @Override
  public void realm$injectObjectContext() {
    // Injection happens at most once per instance: a second call returns here and leaves the
    // existing state and column info as they are.
    if (this.proxyState != null) {
      return;
    }
    // The context read here is the one that newProxyInstance, createOrUpdateUsingJsonObject and
    // copyOrUpdate fill with objectContext.g(...) just before constructing a proxy and pass to
    // objectContext.a() right after.
    final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
    // The cast assumes the context was filled with this class's column info. Every caller in this
    // file passes either a StickerAttachmentColumnInfo or the result of
    // A().e(StickerAttachment.class).
    this.columnInfo = (StickerAttachmentColumnInfo) context.c();
    this.proxyState = new ProxyState<StickerAttachment>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$uuid() {
    // Each getter calls proxyState.f().f() before touching the row, and so do the setter branches
    // that write through the row directly. Keep that call first when adding a property, so that
    // all accessors behave alike.
    proxyState.f().f();
    // The cast to String relies on this column being declared as STRING in
    // createExpectedObjectSchemaInfo.
    return (java.lang.String) proxyState.g().Q(columnInfo.uuidColumnIndex);
  }

  @Override
  public void realmSet$uuid(String value) {
    // uuid is the key every import path uses to find rows, so it cannot change once the row
    // exists. When proxyState.i() holds, the call is ignored without error. Otherwise
    // RealmException is thrown after the proxyState.f().f() call.
    if (proxyState.i()) {
      // Primary Key
      return;
    } else {
      proxyState.f().f();
      throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$draftUuid() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.draftUuidColumnIndex);
  }

  @Override
  public void realmSet$draftUuid(String value) {
    // There are two write paths. When proxyState.i() holds, the write goes through the row's
    // table, addressed by the row's V() index. When it does not, the row itself is written after
    // the proxyState.f().f() call.
    if (proxyState.i()) {
      // In this branch proxyState.d() gates the write. When it is false the value is dropped
      // silently and no exception is raised, so the caller cannot tell the write was skipped.
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // Null and non-null values take different calls on the table, D for null and E for a string.
      // Clearing the field therefore means passing null.
      if (value == null) {
        row.g().D(columnInfo.draftUuidColumnIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.draftUuidColumnIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      // Outside that branch null is also split from real values, going to q on the row instead of
      // c.
      if (value == null) {
        proxyState.g().q(columnInfo.draftUuidColumnIndex);
      } else {
        proxyState.g().c(columnInfo.draftUuidColumnIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$fileUri() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.fileUriColumnIndex);
  }

  @Override
  public void realmSet$fileUri(String value) {
    // Same two-path pattern as realmSet$draftUuid, applied to the fileUri column.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.fileUriColumnIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.fileUriColumnIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.fileUriColumnIndex);
      } else {
        proxyState.g().c(columnInfo.fileUriColumnIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$title() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.titleColumnIndex);
  }

  @Override
  public void realmSet$title(String value) {
    // Same two-path pattern as realmSet$draftUuid, applied to the title column.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.titleColumnIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.titleColumnIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.titleColumnIndex);
      } else {
        proxyState.g().c(columnInfo.titleColumnIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$attachmentId() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.attachmentIdColumnIndex);
  }

  @Override
  public void realmSet$attachmentId(String value) {
    // Same two-path pattern as realmSet$draftUuid, applied to the attachmentId column.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.attachmentIdColumnIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.attachmentIdColumnIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.attachmentIdColumnIndex);
      } else {
        proxyState.g().c(columnInfo.attachmentIdColumnIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mimeType() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.mimeTypeColumnIndex);
  }

  @Override
  public void realmSet$mimeType(String value) {
    // Same two-path pattern as realmSet$draftUuid, applied to the mimeType column.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.mimeTypeColumnIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.mimeTypeColumnIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.mimeTypeColumnIndex);
      } else {
        proxyState.g().c(columnInfo.mimeTypeColumnIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public State realmGet$state() {
    proxyState.f().f();
    // When proxyState.g().O(...) is true for the link column, the getter reports no State.
    // Otherwise it asks the owning realm for a State bound to the linked row, passing false and an
    // empty exclusion list.
    if (proxyState.g().O(columnInfo.stateColumnIndex)) {
      return null;
    }
    return (State) proxyState.f().p(State.class, proxyState.g().u(columnInfo.stateColumnIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$state(State value) {
    // The cast to Realm is done up front. It is only used to pass an unmanaged value through n0 in
    // the first branch.
    Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // Also skipped when proxyState.e() contains "state". That is the same name
      // createOrUpdateUsingJsonObject puts on its exclusion list when the JSON carries a state
      // key.
      if (proxyState.e().contains("state")) {
        return;
      }

      // An unmanaged State is first replaced by realm.n0(value), because the link target below is
      // read by casting value to RealmObjectProxy and taking its row index.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.n0(value);
      }

      Row row = proxyState.g();
      // In this branch a null value goes to L on the row; a non-null value is linked through the
      // row's table by both row indices, with a final true.
      if (value == null) {
        row.L(columnInfo.stateColumnIndex);
      } else {
        proxyState.c(value);
        row.g().B(columnInfo.stateColumnIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
      }
    } else {
      proxyState.f().f();
      // Outside that branch the link is set directly on the row: L for null, j with the target's
      // row index otherwise.
      if (value == null) {
        proxyState.g().L(columnInfo.stateColumnIndex);
      } else {
        proxyState.c(value);
        proxyState.g().j(columnInfo.stateColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$url() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.urlColumnIndex);
  }

  @Override
  public void realmSet$url(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.urlColumnIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.urlColumnIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.urlColumnIndex);
      } else {
        proxyState.g().c(columnInfo.urlColumnIndex, value);
      }
    }
  }

  /**
   * Other proxies and the static helpers read this to get a row index when linking, and to compare
   * realm paths in copyOrUpdate, insert and insertOrUpdate.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the table layout this class expects: eight properties, seven strings and one link
    // to State, in the same order as StickerAttachmentColumnInfo registers them. The 8 passed to
    // the builder equals the number of properties added below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StickerAttachment", false, 8, 0);
    // uuid is the only property declared with its first and third flags true. The six optional
    // strings after it pass false for all three.
    builder.b("", "uuid", RealmFieldType.STRING, true, false, true);
    builder.b("", "draftUuid", RealmFieldType.STRING, false, false, false);
    builder.b("", "fileUri", RealmFieldType.STRING, false, false, false);
    builder.b("", "title", RealmFieldType.STRING, false, false, false);
    builder.b("", "attachmentId", RealmFieldType.STRING, false, false, false);
    builder.b("", "mimeType", RealmFieldType.STRING, false, false, false);
    // The link is added through a different builder call that takes the target class name instead
    // of flags.
    builder.a("", "state", RealmFieldType.OBJECT, "State");
    builder.b("", "url", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a new StickerAttachmentColumnInfo on each call; nothing here caches the result per
   * schema.
   */
  public static StickerAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new StickerAttachmentColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "StickerAttachment";
  }

  /**
   * With update set, an existing row whose uuid equals the JSON value is reused, and only keys
   * present in the JSON are written; absent keys keep their stored values. If no row matches, or
   * update is false, a new object is created with the JSON uuid as key. IllegalArgumentException
   * is thrown when the uuid key is missing entirely.
   */
  public static StickerAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 1 because state is the only field this method ever adds to the exclusion list.
    final List<String> excludeFields = new ArrayList<String>(1);
    com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy obj = null;
    if (update) {
      Table table = realm.c1(StickerAttachment.class);
      long pkColumnIndex = ((StickerAttachmentColumnInfo) realm.A().e(StickerAttachment.class)).uuidColumnIndex;
      long rowIndex = Table.NO_MATCH;
      // A JSON null uuid skips the lookup, so rowIndex stays NO_MATCH and the code below creates a
      // new object with a null key instead of matching a row.
      if (!json.isNull("uuid")) {
        rowIndex = table.d(pkColumnIndex, json.getString("uuid"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // objectContext.a() runs in finally, so it follows the g(...) call even if the proxy
        // constructor throws.
        try {
          objectContext.g(realm, table.r(rowIndex), realm.A().e(StickerAttachment.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // The exclusion list goes to realm.G0 together with the key. realmSet$state returns early
      // when proxyState.e() contains "state", the same name added here.
      if (json.has("state")) {
        excludeFields.add("state");
      }
      if (json.has("uuid")) {
        if (json.isNull("uuid")) {
          obj = (io.realm.com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy) realm.G0(StickerAttachment.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy) realm.G0(StickerAttachment.class, json.getString("uuid"), true, excludeFields);
        }
      } else {
        // A missing uuid key is an error, while a present key with a null value is accepted and
        // used as the key, as in the branch above.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
      }
    }
    // Each remaining key follows one rule. An absent key leaves the field unchanged, JSON null
    // writes null, and any other value is read with getString and stored.
    if (json.has("draftUuid")) {
      if (json.isNull("draftUuid")) {
        obj.realmSet$draftUuid(null);
      } else {
        obj.realmSet$draftUuid((String) json.getString("draftUuid"));
      }
    }
    if (json.has("fileUri")) {
      if (json.isNull("fileUri")) {
        obj.realmSet$fileUri(null);
      } else {
        obj.realmSet$fileUri((String) json.getString("fileUri"));
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        obj.realmSet$title(null);
      } else {
        obj.realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("attachmentId")) {
      if (json.isNull("attachmentId")) {
        obj.realmSet$attachmentId(null);
      } else {
        obj.realmSet$attachmentId((String) json.getString("attachmentId"));
      }
    }
    if (json.has("mimeType")) {
      if (json.isNull("mimeType")) {
        obj.realmSet$mimeType(null);
      } else {
        obj.realmSet$mimeType((String) json.getString("mimeType"));
      }
    }
    if (json.has("state")) {
      if (json.isNull("state")) {
        obj.realmSet$state(null);
      } else {
        // The nested object is imported by the State proxy with the same update flag, and only the
        // object it returns is linked here.
        State stateObj = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("state"), update);
        obj.realmSet$state(stateObj);
      }
    }
    if (json.has("url")) {
      if (json.isNull("url")) {
        obj.realmSet$url(null);
      } else {
        obj.realmSet$url((String) json.getString("url"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged StickerAttachment, then passes it to
   * realm.n0 and returns that result. The uuid check runs only after endObject, so even when the
   * method throws, the reader has already consumed the whole object.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @SuppressWarnings("cast")
  public static StickerAttachment createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // obj's runtime class is StickerAttachment, not this proxy, so the setters below are the
    // model's own. The key restriction in this proxy's realmSet$uuid therefore does not apply to
    // it.
    final StickerAttachment obj = new StickerAttachment();
    reader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("uuid")) {
        // A JSON null must be consumed with skipValue; otherwise the next nextName call would meet
        // the pending null token instead of a name.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$uuid(null);
        } else {
          obj.realmSet$uuid((String) reader.nextString());
        }
        // Set even when uuid is null, because the check after the loop needs the key to be
        // present, not a non-null value. For example {"uuid":null} passes, while {"title":"x"}
        // throws.
        jsonHasPrimaryKey = true;
      } else if (name.equals("draftUuid")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$draftUuid(null);
        } else {
          obj.realmSet$draftUuid((String) reader.nextString());
        }
      } else if (name.equals("fileUri")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$fileUri(null);
        } else {
          obj.realmSet$fileUri((String) reader.nextString());
        }
      } else if (name.equals("title")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$title(null);
        } else {
          obj.realmSet$title((String) reader.nextString());
        }
      } else if (name.equals("attachmentId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$attachmentId(null);
        } else {
          obj.realmSet$attachmentId((String) reader.nextString());
        }
      } else if (name.equals("mimeType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mimeType(null);
        } else {
          obj.realmSet$mimeType((String) reader.nextString());
        }
      } else if (name.equals("state")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$state(null);
        } else {
          // There is no update flag on this path. The nested State is read from the same reader by
          // the State proxy and stored on the unmanaged obj before anything is written.
          State stateObj = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createUsingJsonStream(realm, reader);
          obj.realmSet$state(stateObj);
        }
      } else if (name.equals("url")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$url(null);
        } else {
          obj.realmSet$url((String) reader.nextString());
        }
      } else {
        // skipValue skips the whole value, including nested arrays or objects, so unknown keys of
        // any shape are passed over and parsing continues with the next name.
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
    }
    return realm.n0(obj);
  }

  /**
   * Builds a proxy bound to the given row. The context is filled with the realm, the row and this
   * class's column info taken from that realm's A(). realm$injectObjectContext reads that context,
   * and objectContext.a() is called once construction returns.
   */
  static com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
    objectContext.g(otherRealm, row, otherRealm.A().e(StickerAttachment.class), false, Collections.<String>emptyList());
    com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Decides how a StickerAttachment enters this realm. A non-frozen proxy already owned by a realm
   * at the same path is returned unchanged, and one whose realm has a different d throws.
   * Otherwise a cached result is reused; with update set, an existing row with the same uuid is
   * wrapped and passed to update. Every other case goes to copy.
   */
  public static StickerAttachment copyOrUpdate(Realm realm, StickerAttachmentColumnInfo columnInfo, StickerAttachment object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if (realmObjectProxy.realmGet$proxyState().f() != null) {
        final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().f();
        // The d comparison runs before the path comparison, so a realm at the same path but with a
        // different d still throws. A frozen proxy skips both checks and is copied like an
        // unmanaged object.
        if (otherRealm.d != realm.d) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
    // The cache maps each source object to the proxy already produced for it in this pass, so
    // repeated references to one source resolve to one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (StickerAttachment) cachedRealmObject;
    }

    StickerAttachment realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c1(StickerAttachment.class);
      // Despite its name, pkColumnIndex holds the row found for the object's uuid, or
      // Table.NO_MATCH when there is none. In that case canUpdate drops to false and copy runs.
      long pkColumnIndex = table.d(columnInfo.uuidColumnIndex, object.realmGet$uuid());
      if (pkColumnIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.r(pkColumnIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy();
          // Cached before update runs, so that any later request for the same source object in
          // this pass, including one from nested State copying, returns this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row from newObject in two phases. All seven string columns, key included, go
   * through one OsObjectBuilder call, and the State link is set afterwards on the new proxy. If
   * newObject is already in the cache, that earlier result is returned and nothing is written.
   */
  public static StickerAttachment copy(Realm realm, StickerAttachmentColumnInfo columnInfo, StickerAttachment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (StickerAttachment) cachedRealmObject;
    }

    Table table = realm.c1(StickerAttachment.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.N0(columnInfo.uuidColumnIndex, newObject.realmGet$uuid());
    builder.N0(columnInfo.draftUuidColumnIndex, newObject.realmGet$draftUuid());
    builder.N0(columnInfo.fileUriColumnIndex, newObject.realmGet$fileUri());
    builder.N0(columnInfo.titleColumnIndex, newObject.realmGet$title());
    builder.N0(columnInfo.attachmentIdColumnIndex, newObject.realmGet$attachmentId());
    builder.N0(columnInfo.mimeTypeColumnIndex, newObject.realmGet$mimeType());
    builder.N0(columnInfo.urlColumnIndex, newObject.realmGet$url());

    // Create the underlying object and cache it before setting any object references. This will
    // allow us to break any circular dependencies by using the object cache.
    Row row = builder.V0();
    com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally set the field that references another Realm object
    State stateObj = newObject.realmGet$state();
    // A null state clears the link through the proxy setter, and a State already in the cache is
    // linked as is. Any other State goes through the State proxy's copyOrUpdate with the caller's
    // update flag and the same cache.
    if (stateObj == null) {
      realmObjectCopy.realmSet$state(null);
    } else {
      State cachedstate = (State) cache.get(stateObj);
      if (cachedstate != null) {
        realmObjectCopy.realmSet$state(cachedstate);
      } else {
        realmObjectCopy.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo) realm.A().e(State.class), stateObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes one object straight into the table through the native pointer and returns its row
   * index, without building proxies. A non-frozen proxy already in a realm at the same path is not
   * rewritten; its own row index is returned. Null string fields and a null state are skipped
   * rather than written.
   */
  public static long insert(Realm realm, StickerAttachment object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().g().V();
      }
    }
    Table table = realm.c1(StickerAttachment.class);
    long tableNativePtr = table.getNativePtr();
    StickerAttachmentColumnInfo columnInfo = (StickerAttachmentColumnInfo) realm.A().e(StickerAttachment.class);
    long pkColumnIndex = columnInfo.uuidColumnIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$uuid();
    // A null uuid skips the lookup, so rowIndex stays NO_MATCH and a new row is created with a
    // null key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // When a row with this key already exists, the key is passed to Table.G. insertOrUpdate, by
      // contrast, reuses the row without that call.
      Table.G(primaryKeyValue);
    }
    // Recorded before the nested State insert below, which receives the same cache, so later
    // lookups of this object in the pass find its row.
    cache.put(object, rowIndex);
    String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$draftUuid();
    if (realmGet$draftUuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, realmGet$draftUuid, false);
    }
    String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$fileUri();
    if (realmGet$fileUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, realmGet$fileUri, false);
    }
    String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
    }
    String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$attachmentId();
    if (realmGet$attachmentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, realmGet$attachmentId, false);
    }
    String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$mimeType();
    if (realmGet$mimeType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, realmGet$mimeType, false);
    }

    State stateObj = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$state();
    // A null state leaves the link column untouched here, whereas insertOrUpdate nullifies it. A
    // State already in the cache reuses its row index; otherwise the State proxy inserts it and
    // returns the index to link.
    if (stateObj != null) {
      Long cachestate = cache.get(stateObj);
      if (cachestate == null) {
        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, stateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, cachestate, false);
    }
    String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert. The table, native pointer and column info are resolved once for the
   * whole iterator, then each object follows the single-object steps. Unlike the single form,
   * nothing is returned; row indices are only recorded in the cache.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.c1(StickerAttachment.class);
    long tableNativePtr = table.getNativePtr();
    StickerAttachmentColumnInfo columnInfo = (StickerAttachmentColumnInfo) realm.A().e(StickerAttachment.class);
    long pkColumnIndex = columnInfo.uuidColumnIndex;
    StickerAttachment object = null;
    while (objects.hasNext()) {
      object = (StickerAttachment) objects.next();
      // Skips any object already recorded in this pass, whether by an earlier iteration or by a
      // nested call that shares the cache, so it is not written twice.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
          // A same-path managed proxy is recorded with its existing row index and not rewritten,
          // so links from other objects in the batch can still find it.
          cache.put(object, proxy.realmGet$proxyState().g().V());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$uuid();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      } else {
        // Same handling of an existing key as in the single-object insert.
        Table.G(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$draftUuid();
      if (realmGet$draftUuid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, realmGet$draftUuid, false);
      }
      String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$fileUri();
      if (realmGet$fileUri != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, realmGet$fileUri, false);
      }
      String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
      }
      String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$attachmentId();
      if (realmGet$attachmentId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, realmGet$attachmentId, false);
      }
      String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$mimeType();
      if (realmGet$mimeType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, realmGet$mimeType, false);
      }

      State stateObj = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$state();
      // Same link handling as the single-object insert: cached row index if present, otherwise the
      // State proxy's insert.
      if (stateObj != null) {
        Long cachestate = cache.get(stateObj);
        if (cachestate == null) {
          cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, stateObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, cachestate, false);
      }
      String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$url();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
      }
    }
  }

  /**
   * Like insert, but every column is written: a null string field becomes NULL in the row and a
   * null state nullifies the link, so the row ends up matching the object field for field. An
   * existing row with the same uuid is overwritten without the Table.G call that insert makes.
   */
  public static long insertOrUpdate(Realm realm, StickerAttachment object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().g().V();
      }
    }
    Table table = realm.c1(StickerAttachment.class);
    long tableNativePtr = table.getNativePtr();
    StickerAttachmentColumnInfo columnInfo = (StickerAttachmentColumnInfo) realm.A().e(StickerAttachment.class);
    long pkColumnIndex = columnInfo.uuidColumnIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$uuid();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    // Example: if a row with uuid "a" exists, rowIndex is that row and all six value columns plus
    // the link are overwritten. If no such row exists, one is created first with "a" as key.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$draftUuid();
    if (realmGet$draftUuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, realmGet$draftUuid, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, false);
    }
    String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$fileUri();
    if (realmGet$fileUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, realmGet$fileUri, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, false);
    }
    String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
    }
    String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$attachmentId();
    if (realmGet$attachmentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, realmGet$attachmentId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, false);
    }
    String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$mimeType();
    if (realmGet$mimeType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, realmGet$mimeType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, false);
    }

    State stateObj = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$state();
    if (stateObj != null) {
      Long cachestate = cache.get(stateObj);
      if (cachestate == null) {
        // A nested State goes through the State proxy's insertOrUpdate rather than insert, so
        // update behaviour carries through the linked object too.
        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, stateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, cachestate, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex);
    }
    String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. It uses the same cache and same-path skipping as the batch
   * insert, but writes nulls explicitly and nullifies the link when state is null.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.c1(StickerAttachment.class);
    long tableNativePtr = table.getNativePtr();
    StickerAttachmentColumnInfo columnInfo = (StickerAttachmentColumnInfo) realm.A().e(StickerAttachment.class);
    long pkColumnIndex = columnInfo.uuidColumnIndex;
    StickerAttachment object = null;
    while (objects.hasNext()) {
      object = (StickerAttachment) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().g().V());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$uuid();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
      }
      // An existing row with the same key is reused as is, with no Table.G call, unlike the batch
      // insert.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$draftUuid();
      if (realmGet$draftUuid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, realmGet$draftUuid, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidColumnIndex, rowIndex, false);
      }
      String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$fileUri();
      if (realmGet$fileUri != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, realmGet$fileUri, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.fileUriColumnIndex, rowIndex, false);
      }
      String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
      }
      String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$attachmentId();
      if (realmGet$attachmentId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, realmGet$attachmentId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdColumnIndex, rowIndex, false);
      }
      String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$mimeType();
      if (realmGet$mimeType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, realmGet$mimeType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeColumnIndex, rowIndex, false);
      }

      State stateObj = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$state();
      if (stateObj != null) {
        Long cachestate = cache.get(stateObj);
        if (cachestate == null) {
          cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, stateObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, cachestate, false);
      } else {
        // Explicitly clears the link so that a row reused by key does not keep a State from an
        // earlier write.
        Table.nativeNullifyLink(tableNativePtr, columnInfo.stateColumnIndex, rowIndex);
      }
      String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxyInterface) object).realmGet$url();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged copy down to maxDepth link levels. The object is copied at currentDepth
   * and its State at currentDepth + 1, so with 0 and 0 the copy gets every string field but a null
   * state. A null realmObject returns null. The cache keeps, for each source, the shallowest depth
   * at which it was copied.
   */
  public static StickerAttachment createDetachedCopy(StickerAttachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    StickerAttachment unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new StickerAttachment();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (StickerAttachment) cachedObject.object;
      }
      unmanagedObject = (StickerAttachment) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
    unmanagedObject.realmSet$uuid(realmObject.realmGet$uuid());
    unmanagedObject.realmSet$draftUuid(realmObject.realmGet$draftUuid());
    unmanagedObject.realmSet$fileUri(realmObject.realmGet$fileUri());
    unmanagedObject.realmSet$title(realmObject.realmGet$title());
    unmanagedObject.realmSet$attachmentId(realmObject.realmGet$attachmentId());
    unmanagedObject.realmSet$mimeType(realmObject.realmGet$mimeType());

    // Deep copy of state
    unmanagedObject.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createDetachedCopy(realmObject.realmGet$state(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$url(realmObject.realmGet$url());
    return unmanagedObject;
  }

  /**
   * Overwrites an existing row with every field of newObject in one builder pass and returns
   * realmObject, the proxy it was given, not a new one. Unlike copy, the state link goes into the
   * same builder instead of being set afterwards, and a nested State is always copied with update
   * true whatever flag the caller used. builder.W0() is the last call on the builder.
   */
  static StickerAttachment update(Realm realm, StickerAttachmentColumnInfo columnInfo, StickerAttachment realmObject, StickerAttachment newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.c1(StickerAttachment.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.N0(columnInfo.uuidColumnIndex, newObject.realmGet$uuid());
    builder.N0(columnInfo.draftUuidColumnIndex, newObject.realmGet$draftUuid());
    builder.N0(columnInfo.fileUriColumnIndex, newObject.realmGet$fileUri());
    builder.N0(columnInfo.titleColumnIndex, newObject.realmGet$title());
    builder.N0(columnInfo.attachmentIdColumnIndex, newObject.realmGet$attachmentId());
    builder.N0(columnInfo.mimeTypeColumnIndex, newObject.realmGet$mimeType());

    State stateObj = newObject.realmGet$state();
    if (stateObj == null) {
      // A null state is handed to the builder through I0 rather than skipped, so clearing the link
      // is part of this pass like every other field.
      builder.I0(columnInfo.stateColumnIndex);
    } else {
      State cachedstateObj = (State) cache.get(stateObj);
      if (cachedstateObj != null) {
        // Object was already copied, so just assign reference to it
        builder.J0(columnInfo.stateColumnIndex, cachedstateObj);
      } else {
        // Object is not yet in Realm, so it needs to be copied or updated
        builder.J0(columnInfo.stateColumnIndex, com_zalrelin_messenger_composer_models_realm_StateRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo) realm.A().e(State.class), stateObj, true, cache, flags));
      }
    }
    // url is added after the link, unlike copy where it joins the other strings. The builder
    // addresses values by column index, so this order does not change which column is written.
    builder.N0(columnInfo.urlColumnIndex, newObject.realmGet$url());
    builder.W0();
    return realmObject;
  }

  @Override
  public String toString() {
    // Returns "Invalid object" when RealmObject.isValid rejects this proxy, so no column is read
    // from a deleted row or a closed realm.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output is one {name:value} group per property in schema order, for example StickerAttachment
    // = proxy[{uuid:a},{draftUuid:null},...]. Non-null fields are read twice, once for the test
    // and once to append.
    StringBuilder stringBuilder = new StringBuilder("StickerAttachment = proxy[");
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
    stringBuilder.append("{attachmentId:");
    stringBuilder.append(realmGet$attachmentId() != null ? realmGet$attachmentId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mimeType:");
    stringBuilder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{state:");
    // Only the literal State or null is printed for the link; the linked object's own fields never
    // appear.
    stringBuilder.append(realmGet$state() != null ? "State" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{url:");
    stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the identity of the stored row rather than field values: realm path, table name and
    // row index, folded with the usual 31 multiplier from a seed of 17.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().g().o();
    long rowIndex = proxyState.g().V();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XORing its halves. Index 5 contributes 5; index
    // 4294967299 (2^32 + 3) contributes 3 XOR 1 = 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public boolean equals(Object o) {
    // Two proxies are equal only when they are the same class and point at the same row index of
    // the same table, in realms with the same path, the same K() result and equal n.getVersionID()
    // values. Field contents are never compared, so two rows with identical values but different
    // indices are unequal.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy aStickerAttachment = (com_zalrelin_messenger_composer_models_realm_StickerAttachmentRealmProxy)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aStickerAttachment.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Null-aware comparison: two null paths count as equal, while a null path against a non-null
    // one does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.K() != otherRealm.K()) return false;
    if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

    String tableName = proxyState.g().g().o();
    String otherTableName = aStickerAttachment.proxyState.g().g().o();
    // Same null-aware rule for table names: both null is a match, exactly one null is not.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Compared last, after the realm and table checks, because a row index alone only identifies a
    // row within one table of one realm.
    if (proxyState.g().V() != aStickerAttachment.proxyState.g().V()) return false;

    return true;
  }
}
