/*
 * Maps the AudioAttachment model onto a Realm table: a proxy subclass whose getters and setters
 * read and write a database row instead of Java fields, plus static helpers that declare the
 * schema, import from JSON, copy plain objects in, bulk-insert, and make detached copies. Column
 * indexes are looked up once into AudioAttachmentColumnInfo and then used by every accessor and
 * helper. A proxy gets its realm, row and column info from the object context held by BaseRealm.x,
 * which callers fill before calling the constructor and clear afterwards. The string uuid is the
 * primary key, so the update and insert helpers first search for an existing row by uuid. The
 * single link, state, is handed to the State proxy's helper of the same name, and identity maps
 * passed in as cache let an object reached twice be reused instead of written twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.AudioAttachment;
import com.zalrelin.messenger.composer.models.realm.State;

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
 * The proxy stands in for an AudioAttachment bound to a row. All persisted fields are read and
 * written through proxyState and columnInfo, so an instance is only usable after
 * realm$injectObjectContext has run.
 */
public class com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy extends AudioAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxyInterface {

  /**
   * Holds one long column index per persisted field, nine in all, which matches the 9 passed to
   * super and the nine properties declared in createExpectedObjectSchemaInfo.
   */
  static final class AudioAttachmentColumnInfo extends ColumnInfo {
    /**
     * Each index below is set in the constructor from the column of the same name and is the value
     * every getter, setter and insert helper passes to the row or the native table calls.
     */
    long uuidIndex;
    long draftUuidIndex;
    long fileUriIndex;
    long titleIndex;
    long urlIndex;
    long attachmentIdIndex;
    long durationSecondsIndex;
    long mimeTypeIndex;
    long stateIndex;

    AudioAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
      // The count passed here must equal the number of addColumnDetails calls below, so adding or
      // removing a field means changing it too.
      super(9);
      // All lookups use the schema entry named "AudioAttachment", the same name that
      // getSimpleClassName returns and that the schema builder declares.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AudioAttachment");
      // The Java field name and the column name are passed as one identical string, so renaming a
      // field here without renaming the column would break the lookup.
      this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
      this.draftUuidIndex = addColumnDetails("draftUuid", "draftUuid", objectSchemaInfo);
      this.fileUriIndex = addColumnDetails("fileUri", "fileUri", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
      this.attachmentIdIndex = addColumnDetails("attachmentId", "attachmentId", objectSchemaInfo);
      this.durationSecondsIndex = addColumnDetails("durationSeconds", "durationSeconds", objectSchemaInfo);
      this.mimeTypeIndex = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
      this.stateIndex = addColumnDetails("state", "state", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
      final AudioAttachmentColumnInfo src = (AudioAttachmentColumnInfo) rawSrcColumnInfo;
      final AudioAttachmentColumnInfo dst = (AudioAttachmentColumnInfo) rawDstColumnInfo;
      dst.uuidIndex = src.uuidIndex;
      dst.draftUuidIndex = src.draftUuidIndex;
      dst.fileUriIndex = src.fileUriIndex;
      dst.titleIndex = src.titleIndex;
      dst.urlIndex = src.urlIndex;
      dst.attachmentIdIndex = src.attachmentIdIndex;
      dst.durationSecondsIndex = src.durationSecondsIndex;
      dst.mimeTypeIndex = src.mimeTypeIndex;
      dst.stateIndex = src.stateIndex;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class is loaded and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext assigns them, and every accessor
   * dereferences them without a check.
   */
  private AudioAttachmentColumnInfo columnInfo;
  private ProxyState<AudioAttachment> proxyState;

  /**
   * The body dereferences proxyState, so it must already be set when this runs.
   * realm$injectObjectContext is the only code here that assigns it, which is why newProxyInstance
   * fills the object context before calling new.
   */
  com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy() {
    proxyState.p();
  }

  @Override
  public void realm$injectObjectContext() {
    // The early return means a second call keeps the existing state instead of rebinding the proxy
    // to another row.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
    this.columnInfo = (AudioAttachmentColumnInfo) context.c();
    this.proxyState = new ProxyState<AudioAttachment>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$uuid() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.uuidIndex);
  }

  @Override
  public void realmSet$uuid(String value) {
    if (proxyState.i()) {
      // The primary key is only written while the object is being created.
      return;
    }
    // The realm call runs before the throw, so whatever it raises is reported before the
    // primary-key error.
    proxyState.f().f();
    throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$draftUuid() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.draftUuidIndex);
  }

  @Override
  public void realmSet$draftUuid(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      io.realm.internal.Row row = proxyState.g();
      // Null is written through its own call (D here, q below) instead of being passed as a value,
      // which is how the six nullable string columns hold null.
      if (value == null) {
        row.g().D(columnInfo.draftUuidIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.draftUuidIndex, row.V(), value, true);
      }
      return;
    }
    proxyState.f().f();
    if (value == null) {
      // Returning here keeps c from ever being called with null.
      proxyState.g().q(columnInfo.draftUuidIndex);
      return;
    }
    proxyState.g().c(columnInfo.draftUuidIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$fileUri() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.fileUriIndex);
  }

  @Override
  public void realmSet$fileUri(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      io.realm.internal.Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.fileUriIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.fileUriIndex, row.V(), value, true);
      }
      return;
    }
    proxyState.f().f();
    if (value == null) {
      proxyState.g().q(columnInfo.fileUriIndex);
      return;
    }
    proxyState.g().c(columnInfo.fileUriIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$title() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.titleIndex);
  }

  @Override
  public void realmSet$title(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      io.realm.internal.Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.titleIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.titleIndex, row.V(), value, true);
      }
      return;
    }
    proxyState.f().f();
    if (value == null) {
      proxyState.g().q(columnInfo.titleIndex);
      return;
    }
    proxyState.g().c(columnInfo.titleIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$url() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.urlIndex);
  }

  @Override
  public void realmSet$url(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      io.realm.internal.Row row = proxyState.g();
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
      return;
    }
    proxyState.g().c(columnInfo.urlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$attachmentId() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.attachmentIdIndex);
  }

  @Override
  public void realmSet$attachmentId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      io.realm.internal.Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.attachmentIdIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.attachmentIdIndex, row.V(), value, true);
      }
      return;
    }
    proxyState.f().f();
    if (value == null) {
      proxyState.g().q(columnInfo.attachmentIdIndex);
      return;
    }
    proxyState.g().c(columnInfo.attachmentIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public float realmGet$durationSeconds() {
    proxyState.f().f();
    return (float) proxyState.g().v(columnInfo.durationSecondsIndex);
  }

  @Override
  public void realmSet$durationSeconds(float value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      io.realm.internal.Row row = proxyState.g();
      row.g().A(columnInfo.durationSecondsIndex, row.V(), value, true);
      return;
    }
    proxyState.f().f();
    proxyState.g().f(columnInfo.durationSecondsIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$mimeType() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.mimeTypeIndex);
  }

  @Override
  public void realmSet$mimeType(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      io.realm.internal.Row row = proxyState.g();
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
      return;
    }
    proxyState.g().c(columnInfo.mimeTypeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public State realmGet$state() {
    proxyState.f().f();
    if (proxyState.g().O(columnInfo.stateIndex)) {
      return null;
    }
    return proxyState.f().p(State.class, proxyState.g().u(columnInfo.stateIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$state(State value) {
    Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      // The write is also skipped when "state" is in proxyState.e(), the same field name that
      // createOrUpdateUsingJsonObject adds to excludeFields before creating the row.
      if (!proxyState.d() || proxyState.e().contains("state")) {
        return;
      }
      // An unmanaged value is copied into the Realm first.
      if (value != null && !RealmObject.isManaged(value)) {
        // The result of n0 replaces value, so the link below points at the copied row and not at
        // the plain object.
        value = realm.n0(value);
      }
      io.realm.internal.Row row = proxyState.g();
      if (value == null) {
        row.L(columnInfo.stateIndex);
      } else {
        proxyState.c(value);
        // The link stores the target's row index, read from the State's own proxy state.
        row.g().B(columnInfo.stateIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
      }
      return;
    }
    proxyState.f().f();
    if (value == null) {
      // On this path no copy step runs, so a non-null value must already be a RealmObjectProxy; it
      // is cast directly below.
      proxyState.g().L(columnInfo.stateIndex);
      return;
    }
    proxyState.c(value);
    proxyState.g().j(columnInfo.stateIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
  }

  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AudioAttachment", false, 9, 0);
    builder.b(NO_ALIAS, "uuid", RealmFieldType.STRING, true, false, true);
    builder.b(NO_ALIAS, "draftUuid", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "fileUri", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "url", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "attachmentId", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "durationSeconds", RealmFieldType.FLOAT, false, false, true);
    builder.b(NO_ALIAS, "mimeType", RealmFieldType.STRING, false, false, false);
    // The link column points at the class named "State", so that schema entry must exist alongside
    // this one.
    builder.a(NO_ALIAS, "state", RealmFieldType.OBJECT, "State");
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Each call builds a new column-info object by looking up every column in schemaInfo.
   */
  public static AudioAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AudioAttachmentColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "AudioAttachment";
  }

  /**
   * Imports one JSON object. With update true and a non-null uuid that matches a row, a proxy is
   * bound to that row. Otherwise a new row is created with the JSON uuid as its key. After that,
   * only keys present in the JSON are written. For example, {"uuid":"a1","title":null} that
   * matches an existing row clears title and leaves the other columns as they were.
   */
  public static AudioAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Capacity 1 is enough because "state" is the only name ever added.
    final List<String> excludeFields = new ArrayList<String>(1);
    com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy obj = null;
    if (update) {
      Table table = realm.c1(AudioAttachment.class);
      AudioAttachmentColumnInfo columnInfo = (AudioAttachmentColumnInfo) realm.A().e(AudioAttachment.class);
      long pkColumnIndex = columnInfo.uuidIndex;
      long rowIndex = Table.NO_MATCH;
      // org.json's isNull is true both for a JSON null and for a missing key. In either case no
      // lookup is made and rowIndex stays NO_MATCH, which leads to the creation branch.
      if (!json.isNull("uuid")) {
        rowIndex = table.d(pkColumnIndex, json.getString("uuid"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        try {
          // The context is filled just before the constructor, which reads it, and the finally
          // block clears it even if construction throws.
          objectContext.g(realm, table.r(rowIndex), realm.A().e(AudioAttachment.class), false, Collections.<String>emptyList());
          obj = new com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    // obj is still null when update is false, when uuid is null or missing, or when no row has
    // that uuid.
    if (obj == null) {
      if (json.has("state")) {
        // "state" is excluded from creation because it is set below through realmSet$state once
        // the nested object has been imported.
        excludeFields.add("state");
      }
      // A missing uuid key fails here, but an explicit JSON null does not: the next branch creates
      // a row whose key is null.
      if (!json.has("uuid")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
      }
      if (json.isNull("uuid")) {
        obj = (com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy) realm.G0(AudioAttachment.class, null, true, excludeFields);
      } else {
        obj = (com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy) realm.G0(AudioAttachment.class, json.getString("uuid"), true, excludeFields);
      }
    }

    if (json.has("draftUuid")) {
      if (json.isNull("draftUuid")) {
        obj.realmSet$draftUuid(null);
      } else {
        obj.realmSet$draftUuid(json.getString("draftUuid"));
      }
    }
    if (json.has("fileUri")) {
      if (json.isNull("fileUri")) {
        obj.realmSet$fileUri(null);
      } else {
        obj.realmSet$fileUri(json.getString("fileUri"));
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        obj.realmSet$title(null);
      } else {
        obj.realmSet$title(json.getString("title"));
      }
    }
    if (json.has("url")) {
      if (json.isNull("url")) {
        obj.realmSet$url(null);
      } else {
        obj.realmSet$url(json.getString("url"));
      }
    }
    if (json.has("attachmentId")) {
      if (json.isNull("attachmentId")) {
        obj.realmSet$attachmentId(null);
      } else {
        obj.realmSet$attachmentId(json.getString("attachmentId"));
      }
    }
    // A missing key leaves the column as created, while an explicit null is refused. getDouble is
    // narrowed to float, so 2.5 stays 2.5 but 0.1 becomes the nearest float value.
    if (json.has("durationSeconds")) {
      if (json.isNull("durationSeconds")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'durationSeconds' to null.");
      }
      obj.realmSet$durationSeconds((float) json.getDouble("durationSeconds"));
    }
    if (json.has("mimeType")) {
      if (json.isNull("mimeType")) {
        obj.realmSet$mimeType(null);
      } else {
        obj.realmSet$mimeType(json.getString("mimeType"));
      }
    }
    if (json.has("state")) {
      if (json.isNull("state")) {
        obj.realmSet$state(null);
      } else {
        // The nested object is imported recursively with the same update flag, so it too may
        // update an existing State row.
        obj.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("state"), update));
      }
    }
    return obj;
  }

  @TargetApi(11)
  public static AudioAttachment createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    boolean jsonHasPrimaryKey = false;
    final AudioAttachment obj = new AudioAttachment();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("uuid")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$uuid(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$uuid(null);
        }
        // The flag is set for a null value too, so {"uuid":null} passes the primary-key check at
        // the end.
        jsonHasPrimaryKey = true;
      } else if (name.equals("draftUuid")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$draftUuid(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$draftUuid(null);
        }
      } else if (name.equals("fileUri")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$fileUri(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$fileUri(null);
        }
      } else if (name.equals("title")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$title(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$title(null);
        }
      } else if (name.equals("url")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$url(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$url(null);
        }
      } else if (name.equals("attachmentId")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$attachmentId(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$attachmentId(null);
        }
      } else if (name.equals("durationSeconds")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$durationSeconds((float) reader.nextDouble());
        } else {
          // The null token is consumed before the throw, but the rest of the object is left
          // unread.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'durationSeconds' to null.");
        }
      } else if (name.equals("mimeType")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$mimeType(reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$mimeType(null);
        }
      } else if (name.equals("state")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$state(null);
        } else {
          // The nested State reads its whole object from the same reader, so the loop resumes at
          // the next key of this object.
          obj.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createUsingJsonStream(realm, reader));
        }
      } else {
        // Unknown keys have their values skipped, nested objects included, which keeps the reader
        // in step with the next name.
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
    }
    // The result of n0 is returned, not obj, which is only the plain object the values were
    // collected in.
    return realm.n0(obj);
  }

  static com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Column info and row are handed to the new proxy through the thread-local object context.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
    // The order is required: the constructor reads the context, so it is filled first and cleared
    // right after. Unlike createOrUpdateUsingJsonObject, there is no finally block here, so a
    // throwing constructor would leave the context filled.
    objectContext.g(realm, row, realm.A().e(AudioAttachment.class), false, Collections.<String>emptyList());
    com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy();
    objectContext.a();
    return obj;
  }

  public static AudioAttachment copyOrUpdate(Realm realm, AudioAttachmentColumnInfo columnInfo,
      AudioAttachment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().f() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
        // The check compares the d fields of the two realms. The exception text links a mismatch
        // to Realm instances on other threads.
        if (otherRealm.d != realm.d) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this realm. A different path falls through
        // and is copied like a plain object.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
    // A hit means this object was already copied in the same operation, perhaps through another
    // link, so the earlier copy is returned.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AudioAttachment) cachedRealmObject;
    }

    com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c1(AudioAttachment.class);
      long rowIndex = table.d(columnInfo.uuidIndex, object.realmGet$uuid());
      if (rowIndex == Table.NO_MATCH) {
        // No row has this uuid, so the object is created through copy even though an update was
        // asked for.
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String>emptyList());
          realmObject = new com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy();
          // The proxy is cached before update runs, so a link that leads back to this object
          // resolves to the same row.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static AudioAttachment copy(Realm realm, AudioAttachmentColumnInfo columnInfo,
      AudioAttachment newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AudioAttachment) cachedRealmObject;
    }

    Table table = realm.c1(AudioAttachment.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.N0(columnInfo.uuidIndex, newObject.realmGet$uuid());
    builder.N0(columnInfo.draftUuidIndex, newObject.realmGet$draftUuid());
    builder.N0(columnInfo.fileUriIndex, newObject.realmGet$fileUri());
    builder.N0(columnInfo.titleIndex, newObject.realmGet$title());
    builder.N0(columnInfo.urlIndex, newObject.realmGet$url());
    builder.N0(columnInfo.attachmentIdIndex, newObject.realmGet$attachmentId());
    builder.A0(columnInfo.durationSecondsIndex, newObject.realmGet$durationSeconds());
    builder.N0(columnInfo.mimeTypeIndex, newObject.realmGet$mimeType());

    // Create the underlying object and cache it before setting any object/objectlist references
    com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy managedCopy = newProxyInstance(realm, builder.V0());
    cache.put(newObject, managedCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    State stateObj = newObject.realmGet$state();
    if (stateObj == null) {
      managedCopy.realmSet$state(null);
    } else {
      // If the State was already copied in this operation, its managed copy is linked; otherwise
      // it is copied now with the same update flag and cache.
      State cachestate = (State) cache.get(stateObj);
      if (cachestate != null) {
        managedCopy.realmSet$state(cachestate);
      } else {
        managedCopy.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo) realm.A().e(State.class), stateObj, update, cache, flags));
      }
    }

    return managedCopy;
  }

  /**
   * Writes one object and returns its row index. A proxy bound to a realm with the same path
   * returns its own row index without writing. Otherwise the row is found by uuid or created. Then
   * non-null strings, the float and the link are written, so a null field leaves the new row's
   * column as it was created.
   */
  public static long insert(Realm realm, AudioAttachment object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().g().V();
      }
    }
    Table table = realm.c1(AudioAttachment.class);
    long tableNativePtr = table.getNativePtr();
    AudioAttachmentColumnInfo columnInfo = (AudioAttachmentColumnInfo) realm.A().e(AudioAttachment.class);
    long primaryKeyValue = Table.NO_MATCH;
    Object primaryKeyValue0 = object.realmGet$uuid();
    // A null uuid skips the search, so createRowWithPrimaryKey is called with a null key.
    if (primaryKeyValue0 != null) {
      primaryKeyValue = Table.nativeFindFirstString(tableNativePtr, columnInfo.uuidIndex, (String)primaryKeyValue0);
    }
    if (primaryKeyValue == Table.NO_MATCH) {
      primaryKeyValue = OsObject.createRowWithPrimaryKey(table, columnInfo.uuidIndex, primaryKeyValue0);
    } else {
      // When a row with this uuid already exists, Table.G is called with the key instead of
      // creating a row.
      Table.G(primaryKeyValue0);
    }
    // The row index is cached before the link is written, so a State that leads back to this
    // object finds it in the map.
    cache.put(object, primaryKeyValue);
    String realmGet$draftUuid = object.realmGet$draftUuid();
    if (realmGet$draftUuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, primaryKeyValue, realmGet$draftUuid, false);
    }
    String realmGet$fileUri = object.realmGet$fileUri();
    if (realmGet$fileUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, primaryKeyValue, realmGet$fileUri, false);
    }
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, primaryKeyValue, realmGet$title, false);
    }
    String realmGet$url = object.realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, primaryKeyValue, realmGet$url, false);
    }
    String realmGet$attachmentId = object.realmGet$attachmentId();
    if (realmGet$attachmentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, primaryKeyValue, realmGet$attachmentId, false);
    }
    // The float is always written because a primitive has no null to skip.
    Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecondsIndex, primaryKeyValue, object.realmGet$durationSeconds(), false);
    String realmGet$mimeType = object.realmGet$mimeType();
    if (realmGet$mimeType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, primaryKeyValue, realmGet$mimeType, false);
    }

    State stateObj = object.realmGet$state();
    if (stateObj != null) {
      // A cached row index means this State was already inserted in the same call, so it is linked
      // without inserting it again.
      Long cachestate = cache.get(stateObj);
      if (cachestate == null) {
        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, stateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, primaryKeyValue, cachestate, false);
    }
    return primaryKeyValue;
  }

  public static long insertOrUpdate(Realm realm, AudioAttachment object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().g().V();
      }
    }
    Table table = realm.c1(AudioAttachment.class);
    long tableNativePtr = table.getNativePtr();
    AudioAttachmentColumnInfo columnInfo = (AudioAttachmentColumnInfo) realm.A().e(AudioAttachment.class);
    long primaryKeyValue = Table.NO_MATCH;
    Object primaryKeyValue0 = object.realmGet$uuid();
    if (primaryKeyValue0 != null) {
      primaryKeyValue = Table.nativeFindFirstString(tableNativePtr, columnInfo.uuidIndex, (String)primaryKeyValue0);
    }
    if (primaryKeyValue == Table.NO_MATCH) {
      primaryKeyValue = OsObject.createRowWithPrimaryKey(table, columnInfo.uuidIndex, primaryKeyValue0);
    }
    cache.put(object, primaryKeyValue);
    String realmGet$draftUuid = object.realmGet$draftUuid();
    if (realmGet$draftUuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, primaryKeyValue, realmGet$draftUuid, false);
    } else {
      // Writing null explicitly clears any old value in a reused row; insert skips this because
      // its rows are new.
      Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, primaryKeyValue, false);
    }
    String realmGet$fileUri = object.realmGet$fileUri();
    if (realmGet$fileUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, primaryKeyValue, realmGet$fileUri, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fileUriIndex, primaryKeyValue, false);
    }
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, primaryKeyValue, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, primaryKeyValue, false);
    }
    String realmGet$url = object.realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, primaryKeyValue, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, primaryKeyValue, false);
    }
    String realmGet$attachmentId = object.realmGet$attachmentId();
    if (realmGet$attachmentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, primaryKeyValue, realmGet$attachmentId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, primaryKeyValue, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecondsIndex, primaryKeyValue, object.realmGet$durationSeconds(), false);
    String realmGet$mimeType = object.realmGet$mimeType();
    if (realmGet$mimeType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, primaryKeyValue, realmGet$mimeType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, primaryKeyValue, false);
    }

    State stateObj = object.realmGet$state();
    if (stateObj != null) {
      Long cachestate = cache.get(stateObj);
      if (cachestate == null) {
        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, stateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, primaryKeyValue, cachestate, false);
    } else {
      // Clears a link that the existing row may already hold.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.stateIndex, primaryKeyValue);
    }
    return primaryKeyValue;
  }

  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.c1(AudioAttachment.class);
    long tableNativePtr = table.getNativePtr();
    AudioAttachmentColumnInfo columnInfo = (AudioAttachmentColumnInfo) realm.A().e(AudioAttachment.class);
    AudioAttachment object = null;
    while (objects.hasNext()) {
      object = (AudioAttachment) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            // A bound proxy in the same realm only records its row index, which later links can
            // use.
            cache.put(object, proxy.realmGet$proxyState().g().V());
            continue;
          }
        }
        long primaryKeyValue = Table.NO_MATCH;
        Object primaryKeyValue0 = object.realmGet$uuid();
        if (primaryKeyValue0 != null) {
          primaryKeyValue = Table.nativeFindFirstString(tableNativePtr, columnInfo.uuidIndex, (String)primaryKeyValue0);
        }
        if (primaryKeyValue == Table.NO_MATCH) {
          primaryKeyValue = OsObject.createRowWithPrimaryKey(table, columnInfo.uuidIndex, primaryKeyValue0);
        } else {
          Table.G(primaryKeyValue0);
        }
        cache.put(object, primaryKeyValue);
        String realmGet$draftUuid = object.realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, primaryKeyValue, realmGet$draftUuid, false);
        }
        String realmGet$fileUri = object.realmGet$fileUri();
        if (realmGet$fileUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, primaryKeyValue, realmGet$fileUri, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, primaryKeyValue, realmGet$title, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, primaryKeyValue, realmGet$url, false);
        }
        String realmGet$attachmentId = object.realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, primaryKeyValue, realmGet$attachmentId, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecondsIndex, primaryKeyValue, object.realmGet$durationSeconds(), false);
        String realmGet$mimeType = object.realmGet$mimeType();
        if (realmGet$mimeType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, primaryKeyValue, realmGet$mimeType, false);
        }

        State stateObj = object.realmGet$state();
        if (stateObj != null) {
          Long cachestate = cache.get(stateObj);
          if (cachestate == null) {
            cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, stateObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, primaryKeyValue, cachestate, false);
        }
      }
    }
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.c1(AudioAttachment.class);
    long tableNativePtr = table.getNativePtr();
    AudioAttachmentColumnInfo columnInfo = (AudioAttachmentColumnInfo) realm.A().e(AudioAttachment.class);
    AudioAttachment object = null;
    while (objects.hasNext()) {
      object = (AudioAttachment) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().g().V());
            continue;
          }
        }
        long primaryKeyValue = Table.NO_MATCH;
        Object primaryKeyValue0 = object.realmGet$uuid();
        if (primaryKeyValue0 != null) {
          primaryKeyValue = Table.nativeFindFirstString(tableNativePtr, columnInfo.uuidIndex, (String)primaryKeyValue0);
        }
        if (primaryKeyValue == Table.NO_MATCH) {
          primaryKeyValue = OsObject.createRowWithPrimaryKey(table, columnInfo.uuidIndex, primaryKeyValue0);
        }
        cache.put(object, primaryKeyValue);
        String realmGet$draftUuid = object.realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, primaryKeyValue, realmGet$draftUuid, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, primaryKeyValue, false);
        }
        String realmGet$fileUri = object.realmGet$fileUri();
        if (realmGet$fileUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, primaryKeyValue, realmGet$fileUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fileUriIndex, primaryKeyValue, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, primaryKeyValue, realmGet$title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, primaryKeyValue, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, primaryKeyValue, realmGet$url, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, primaryKeyValue, false);
        }
        String realmGet$attachmentId = object.realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, primaryKeyValue, realmGet$attachmentId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, primaryKeyValue, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.durationSecondsIndex, primaryKeyValue, object.realmGet$durationSeconds(), false);
        String realmGet$mimeType = object.realmGet$mimeType();
        if (realmGet$mimeType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, primaryKeyValue, realmGet$mimeType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, primaryKeyValue, false);
        }

        State stateObj = object.realmGet$state();
        if (stateObj != null) {
          Long cachestate = cache.get(stateObj);
          if (cachestate == null) {
            cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, stateObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, primaryKeyValue, cachestate, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.stateIndex, primaryKeyValue);
        }
      }
    }
  }

  public static AudioAttachment createDetachedCopy(AudioAttachment realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AudioAttachment unmanagedObject;
    // The map entry is stored before the fields are copied, so a link that leads back here returns
    // this same plain object.
    if (cachedObject == null) {
      unmanagedObject = new AudioAttachment();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Reached before at the same or a shallower depth, so that copy already went at least as
        // deep.
        return (AudioAttachment) cachedObject.b;
      } else {
        unmanagedObject = (AudioAttachment) cachedObject.b;
        // Reached before at a deeper depth, so links were cut off sooner. The entry's depth is
        // lowered, and the fields and state are copied again from here. For example, first met at
        // depth 2 with maxDepth 2, the state was null; met again at depth 1, it is recopied and
        // state is copied at depth 2.
        cachedObject.a = currentDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
    unmanagedObject.realmSet$uuid(realmObject.realmGet$uuid());
    unmanagedObject.realmSet$draftUuid(realmObject.realmGet$draftUuid());
    unmanagedObject.realmSet$fileUri(realmObject.realmGet$fileUri());
    unmanagedObject.realmSet$title(realmObject.realmGet$title());
    unmanagedObject.realmSet$url(realmObject.realmGet$url());
    unmanagedObject.realmSet$attachmentId(realmObject.realmGet$attachmentId());
    unmanagedObject.realmSet$durationSeconds(realmObject.realmGet$durationSeconds());
    unmanagedObject.realmSet$mimeType(realmObject.realmGet$mimeType());

    // Deep copy of state
    unmanagedObject.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createDetachedCopy(realmObject.realmGet$state(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  static AudioAttachment update(Realm realm, AudioAttachmentColumnInfo columnInfo,
      AudioAttachment realmObject, AudioAttachment newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.c1(AudioAttachment.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.N0(columnInfo.uuidIndex, newObject.realmGet$uuid());
    builder.N0(columnInfo.draftUuidIndex, newObject.realmGet$draftUuid());
    builder.N0(columnInfo.fileUriIndex, newObject.realmGet$fileUri());
    builder.N0(columnInfo.titleIndex, newObject.realmGet$title());
    builder.N0(columnInfo.urlIndex, newObject.realmGet$url());
    builder.N0(columnInfo.attachmentIdIndex, newObject.realmGet$attachmentId());
    builder.A0(columnInfo.durationSecondsIndex, newObject.realmGet$durationSeconds());
    builder.N0(columnInfo.mimeTypeIndex, newObject.realmGet$mimeType());

    // Add "object reference" fields
    State stateObj = newObject.realmGet$state();
    if (stateObj == null) {
      builder.I0(columnInfo.stateIndex);
    } else {
      State cachestate = (State) cache.get(stateObj);
      if (cachestate != null) {
        builder.J0(columnInfo.stateIndex, cachestate);
      } else {
        // Unlike copy, a State that is not yet cached is always passed on with update true.
        builder.J0(columnInfo.stateIndex, com_zalrelin_messenger_composer_models_realm_StateRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo) realm.A().e(State.class), stateObj, true, cache, flags));
      }
    }

    // The builder's values reach the row only in this call, after the link has been resolved.
    builder.W0();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("AudioAttachment = proxy[");
    {
      stringBuilder.append("{");
      stringBuilder.append("uuid");
      stringBuilder.append(":");
      stringBuilder.append(realmGet$uuid());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{");
      stringBuilder.append("draftUuid");
      stringBuilder.append(":");
      stringBuilder.append(realmGet$draftUuid() != null ? realmGet$draftUuid() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{");
      stringBuilder.append("fileUri");
      stringBuilder.append(":");
      stringBuilder.append(realmGet$fileUri() != null ? realmGet$fileUri() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{");
      stringBuilder.append("title");
      stringBuilder.append(":");
      stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{");
      stringBuilder.append("url");
      stringBuilder.append(":");
      stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{");
      stringBuilder.append("attachmentId");
      stringBuilder.append(":");
      stringBuilder.append(realmGet$attachmentId() != null ? realmGet$attachmentId() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{");
      stringBuilder.append("durationSeconds");
      stringBuilder.append(":");
      stringBuilder.append(realmGet$durationSeconds());
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{");
      stringBuilder.append("mimeType");
      stringBuilder.append(":");
      stringBuilder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append(",");
    {
      stringBuilder.append("{");
      stringBuilder.append("state");
      stringBuilder.append(":");
      stringBuilder.append(realmGet$state() != null ? "State" : "null");
      stringBuilder.append("}");
    }
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means a plain AudioAttachment is never equal to a proxy, even with the
    // same field values.
    if (o == null || getClass() != o.getClass()) return false;
    com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy aAudioAttachment = (com_zalrelin_messenger_composer_models_realm_AudioAttachmentRealmProxy)o;

    BaseRealm otherRealm = aAudioAttachment.proxyState.f();
    BaseRealm thisRealm = proxyState.f();
    String otherRealmPath = otherRealm.getPath();
    String realmPath = thisRealm.getPath();
    if (otherRealmPath == null ? realmPath != null : !otherRealmPath.equals(realmPath)) return false;
    if (otherRealm.K() != thisRealm.K()) return false;
    if (!otherRealm.n.getVersionID().equals(thisRealm.n.getVersionID())) return false;

    String tableName = proxyState.g().g().o();
    String otherTableName = aAudioAttachment.proxyState.g().g().o();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.g().V() != aAudioAttachment.proxyState.g().V()) return false;

    return true;
  }
}
