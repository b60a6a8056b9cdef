/*
 * Maps the VideoAttachment model onto a Realm table: the proxy subclass reads and writes its nine
 * columns through a Row, and static helpers copy, insert or rebuild objects from JSON.
 * VideoAttachmentColumnInfo resolves each field's column index by name once, and every accessor,
 * copy and insert path addresses columns only through those indexes. A proxy gets its state from
 * the context in BaseRealm.x, which callers fill with g(...) before constructing a proxy and clear
 * with a() afterwards. Copy and insert paths share a cache map so that an object, or the State it
 * links to, met twice is written once and reused.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.State;
import com.zalrelin.messenger.composer.models.realm.VideoAttachment;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
 * Every proxy instance is bound to one row after realm$injectObjectContext runs. Getters and
 * setters ignore the inherited fields and go through proxyState, so the superclass's own field
 * values play no part once an instance is built this way.
 */
public class com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy extends VideoAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface {

  /**
   * Keeps one column index per persisted field of the "VideoAttachment" schema, nine in all. The
   * number passed to super matches that count, and each field also needs a matching line in the
   * copy method below.
   */
  static final class VideoAttachmentColumnInfo extends ColumnInfo {
    long uuidIndex;
    long draftUuidIndex;
    long fileUriIndex;
    long titleIndex;
    long urlIndex;
    long thumbnailIndex;
    long attachmentIdIndex;
    long mimeTypeIndex;
    long stateIndex;

    /**
     * Each index is looked up by field name in the object schema, so the order of the assignments
     * does not matter. Only the names must match those registered in
     * createExpectedObjectSchemaInfo.
     */
    VideoAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("VideoAttachment");
      this.uuidIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
      this.draftUuidIndex = addColumnDetails("draftUuid", "draftUuid", objectSchemaInfo);
      this.fileUriIndex = addColumnDetails("fileUri", "fileUri", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
      this.thumbnailIndex = addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
      this.attachmentIdIndex = addColumnDetails("attachmentId", "attachmentId", objectSchemaInfo);
      this.mimeTypeIndex = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
      this.stateIndex = addColumnDetails("state", "state", objectSchemaInfo);
    }

    /**
     * Copies all nine indexes from src into dst. Both arguments are cast to
     * VideoAttachmentColumnInfo, so passing column info of another model class throws
     * ClassCastException. A newly added field that is left out here keeps a stale index in dst.
     */
    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final VideoAttachmentColumnInfo srcInfo = (VideoAttachmentColumnInfo) src;
      final VideoAttachmentColumnInfo dstInfo = (VideoAttachmentColumnInfo) dst;
      dstInfo.uuidIndex = srcInfo.uuidIndex;
      dstInfo.draftUuidIndex = srcInfo.draftUuidIndex;
      dstInfo.fileUriIndex = srcInfo.fileUriIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.urlIndex = srcInfo.urlIndex;
      dstInfo.thumbnailIndex = srcInfo.thumbnailIndex;
      dstInfo.attachmentIdIndex = srcInfo.attachmentIdIndex;
      dstInfo.mimeTypeIndex = srcInfo.mimeTypeIndex;
      dstInfo.stateIndex = srcInfo.stateIndex;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext assigns them. Every getter and setter
   * dereferences them without a check.
   */
  private VideoAttachmentColumnInfo columnInfo;
  private ProxyState<VideoAttachment> proxyState;

  /**
   * The body dereferences proxyState, so the field must already be set when it runs.
   * realm$injectObjectContext is the only shown method that assigns it.
   */
  com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy() {
    proxyState.p();
  }

  /**
   * Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill
   * just before construction. It copies the column info and four values from it into a new
   * ProxyState. The early return keeps the first binding if this is called again.
   */
  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
    // The context must carry VideoAttachment column info, which callers pass as
    // realm.A().e(VideoAttachment.class) or as the columnInfo they were given. Anything else fails
    // this cast.
    columnInfo = (VideoAttachmentColumnInfo) context.c();
    proxyState = new ProxyState<VideoAttachment>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Each string getter calls f() on the realm from proxyState first and then reads the column at
   * its cached index from the Row. Because of this, getters work only on a bound proxy.
   */
  @SuppressWarnings("cast")
  public String realmGet$uuid() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.uuidIndex);
  }

  /**
   * The key cannot be rewritten through a proxy. When i() is true the call returns silently.
   * Otherwise it calls f() on the realm and then always throws RealmException, whatever the value.
   */
  public void realmSet$uuid(String value) {
    if (proxyState.i()) {
      // Primary Key (PK) is defined as RealmFieldType.STRING, so we can prevent the setter to be executed
      return;
    } else {
      proxyState.f().f();
    }
    throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$draftUuid() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.draftUuidIndex);
  }

  /**
   * Two write paths. When i() is true, the write goes through the row's table, using row.V() as
   * the row key and true as the last argument, and it is skipped entirely if d() is false.
   * Otherwise the row is written directly: q clears the column for null and c stores the string.
   * The other string setters below follow the same pattern with their own index.
   */
  public void realmSet$draftUuid(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // Null is not passed to E; it takes the separate D call, so a null value clears the column
      // instead of storing a string.
      if (value == null) {
        row.g().D(columnInfo.draftUuidIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.draftUuidIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.draftUuidIndex);
      } else {
        proxyState.g().c(columnInfo.draftUuidIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$fileUri() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.fileUriIndex);
  }

  /**
   * Same pattern as realmSet$draftUuid, applied to fileUriIndex.
   */
  public void realmSet$fileUri(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.fileUriIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.fileUriIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.fileUriIndex);
      } else {
        proxyState.g().c(columnInfo.fileUriIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$title() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.titleIndex);
  }

  /**
   * Same pattern, applied to titleIndex.
   */
  public void realmSet$title(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.titleIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.titleIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.titleIndex);
      } else {
        proxyState.g().c(columnInfo.titleIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$url() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.urlIndex);
  }

  /**
   * Same pattern, applied to urlIndex.
   */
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
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.urlIndex);
      } else {
        proxyState.g().c(columnInfo.urlIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$thumbnail() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.thumbnailIndex);
  }

  /**
   * Same pattern, applied to thumbnailIndex.
   */
  public void realmSet$thumbnail(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.thumbnailIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.thumbnailIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.thumbnailIndex);
      } else {
        proxyState.g().c(columnInfo.thumbnailIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$attachmentId() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.attachmentIdIndex);
  }

  /**
   * Same pattern, applied to attachmentIdIndex.
   */
  public void realmSet$attachmentId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.attachmentIdIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.attachmentIdIndex, row.V(), value, true);
      }
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.attachmentIdIndex);
      } else {
        proxyState.g().c(columnInfo.attachmentIdIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$mimeType() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.mimeTypeIndex);
  }

  /**
   * Same pattern, applied to mimeTypeIndex.
   */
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
    } else {
      proxyState.f().f();
      if (value == null) {
        proxyState.g().q(columnInfo.mimeTypeIndex);
      } else {
        proxyState.g().c(columnInfo.mimeTypeIndex, value);
      }
    }
  }

  /**
   * Returns null when O reports that the link column at stateIndex is set that way. Otherwise it
   * passes the long that u reads from the link column to p, together with State.class, false and
   * an empty list, and returns the State it yields.
   */
  @SuppressWarnings("cast")
  public State realmGet$state() {
    proxyState.f().f();
    if (proxyState.g().O(columnInfo.stateIndex)) {
      return null;
    }
    return proxyState.f().p(State.class, proxyState.g().u(columnInfo.stateIndex), false, Collections.<String>emptyList());
  }

  /**
   * Links this row to a State row. The value must end up as a RealmObjectProxy, because its row
   * key V() is what gets stored in the link column.
   */
  public void realmSet$state(State value) {
    final Realm realm = (Realm) proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // "state" here is the same name that createOrUpdateUsingJsonObject puts into excludeFields
      // when the JSON carries that key. A matching entry from e() makes this setter do nothing in
      // this branch.
      if (proxyState.e().contains("state")) {
        return;
      }
      // An unmanaged State is first passed through realm.n0, and the result replaces value.
      // Without that step the cast to RealmObjectProxy below would fail on a plain State.
      if (value != null) {
        final boolean isManaged = RealmObject.isManaged(value);
        if (!isManaged) {
          value = realm.n0(value);
        }
      }

      final Row row = proxyState.g();
      // A null value calls L on the link column instead of storing a row key.
      if (value == null) {
        row.L(columnInfo.stateIndex);
      } else {
        // proxyState.c(value) runs before the link is written, in both branches. It receives the
        // State itself, not its row key.
        proxyState.c(value);
        row.g().B(columnInfo.stateIndex, row.V(), ((RealmObjectProxy)value).realmGet$proxyState().g().V(), true);
      }
    } else {
      // In this branch an unmanaged State is not passed through n0 first, so the value must
      // already be a proxy or the cast in the link write throws.
      proxyState.f().f();
      if (value == null) {
        proxyState.g().L(columnInfo.stateIndex);
      } else {
        proxyState.c(value);
        proxyState.g().j(columnInfo.stateIndex, ((RealmObjectProxy)value).realmGet$proxyState().g().V());
      }
    }
  }

  /**
   * Declares the nine persisted properties: eight string columns and one object link named "state"
   * that targets the "State" class. uuid is the only property with its first and last boolean
   * flags set to true; every other string property passes false for all three flags.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "VideoAttachment", false, 9, 0);
    builder.b("", "uuid", RealmFieldType.STRING, true, false, true);
    builder.b("", "draftUuid", RealmFieldType.STRING, false, false, false);
    builder.b("", "fileUri", RealmFieldType.STRING, false, false, false);
    builder.b("", "title", RealmFieldType.STRING, false, false, false);
    builder.b("", "url", RealmFieldType.STRING, false, false, false);
    builder.b("", "thumbnail", RealmFieldType.STRING, false, false, false);
    builder.b("", "attachmentId", RealmFieldType.STRING, false, false, false);
    builder.b("", "mimeType", RealmFieldType.STRING, false, false, false);
    builder.a("", "state", RealmFieldType.OBJECT, "State");
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static VideoAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new VideoAttachmentColumnInfo(schemaInfo);
  }

  /**
   * This name must match the one used for the schema lookup in VideoAttachmentColumnInfo and for
   * the builder in createExpectedObjectSchemaInfo.
   */
  public static String getSimpleClassName() {
    return "VideoAttachment";
  }

  /**
   * Builds or updates one managed object from a JSONObject. With update true and an existing row
   * for the uuid, that row is wrapped and only the keys present in the JSON are written. Example:
   * {"uuid":"a1","title":null} on an existing row sets title to null and leaves the other six
   * string columns untouched. A missing "uuid" key throws only when no existing row was reused.
   */
  public static VideoAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Only "state" can ever be excluded, so the list needs room for one entry.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("state")) {
      excludeFields.add("state");
    }
    com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy obj = null;
    // The index comes from the column info the realm holds for VideoAttachment, not from a cached
    // field, because this method is static.
    if (update) {
      Table table = realm.c1(VideoAttachment.class);
      long pkColumnIndex = ((VideoAttachmentColumnInfo) realm.A().e(VideoAttachment.class)).uuidIndex;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is true both for a JSON null and for a missing key. In either case the
      // lookup is skipped and rowIndex stays NO_MATCH, so a new object is created further down.
      if (!json.isNull("uuid")) {
        rowIndex = table.d(pkColumnIndex, json.getString("uuid"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        // The finally block runs a() even if constructing the proxy throws, so the context filled
        // by g(...) never carries over to a later construction.
        try {
          objectContext.g(realm, table.r(rowIndex), realm.A().e(VideoAttachment.class), false, Collections.<String> emptyList());
          obj = new com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // Reached whenever no existing row was reused, including update false. Example:
      // {"title":"x"} with no uuid key always ends in this exception.
      if (!json.has("uuid")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
      } else {
        // A JSON null uuid is passed to G0 as a null key rather than rejected.
        if (json.isNull("uuid")) {
          obj = (com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy) realm.G0(VideoAttachment.class, null, true, excludeFields);
        } else {
          obj = (com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy) realm.G0(VideoAttachment.class, json.getString("uuid"), true, excludeFields);
        }
      }
    }

    // Each optional field is written only when its key is present. A JSON null writes null, and an
    // absent key leaves the column as G0 or the existing row left it.
    if (json.has("draftUuid")) {
      if (json.isNull("draftUuid")) {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$draftUuid(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$draftUuid((String) json.getString("draftUuid"));
      }
    }
    if (json.has("fileUri")) {
      if (json.isNull("fileUri")) {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$fileUri(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$fileUri((String) json.getString("fileUri"));
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$title(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("url")) {
      if (json.isNull("url")) {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$url(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
      }
    }
    if (json.has("thumbnail")) {
      if (json.isNull("thumbnail")) {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$thumbnail(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$thumbnail((String) json.getString("thumbnail"));
      }
    }
    if (json.has("attachmentId")) {
      if (json.isNull("attachmentId")) {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$attachmentId(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$attachmentId((String) json.getString("attachmentId"));
      }
    }
    if (json.has("mimeType")) {
      if (json.isNull("mimeType")) {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$mimeType(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$mimeType((String) json.getString("mimeType"));
      }
    }
    if (json.has("state")) {
      if (json.isNull("state")) {
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$state(null);
      } else {
        // The nested State is built or updated first, with the same update flag, and the resulting
        // State is then linked through realmSet$state.
        State stateObj = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("state"), update);
        ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj).realmSet$state(stateObj);
      }
    }
    // The returned object is the proxy bound to the created or reused row, not a copy.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged VideoAttachment and only at the end
   * passes it to realm.n0. Unknown names are skipped, so extra keys do not fail. The primary key
   * check happens after the whole object has been consumed, so a missing "uuid" throws only at
   * endObject time.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static VideoAttachment createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    VideoAttachment obj = new VideoAttachment();
    final com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface objProxy = (com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) obj;
    reader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("uuid")) {
        // For a JSON null, skipValue consumes the null token before the setter runs. Without it
        // the reader would stay on the value and nextName on the next pass would fail. The same
        // rule holds for every field below.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$uuid((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$uuid(null);
        }
        // Set even when the uuid value was null, so only an absent key, not a null one, triggers
        // the exception below.
        jsonHasPrimaryKey = true;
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
      } else if (name.equals("thumbnail")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$thumbnail((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$thumbnail(null);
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
          // The nested State reads its own object from the same reader, so the stream is
          // positioned after that object when this loop continues.
          State stateObj = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$state(stateObj);
        }
      } else {
        // Skips the whole value of an unknown key, including any nested object or array.
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
    }
    // Until this call obj is unmanaged. The method returns whatever n0 yields, which is what the
    // caller receives.
    return realm.n0(obj);
  }

  // Wraps an existing row of the given realm in a new proxy instance
  static com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The context is filled with this realm, the row and the VideoAttachment column info, so the
    // constructor's injection binds the new proxy to that row. It is cleared with a() right after
    // construction.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
    objectContext.g(realm, row, realm.A().e(VideoAttachment.class), false, Collections.<String>emptyList());
    com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Returns a managed VideoAttachment for object in this realm. A non-frozen proxy from another
   * thread of the same realm throws. One already in a realm with the same path is returned as is.
   * Otherwise the cache is consulted, then an existing row with the same uuid is reused when
   * update is true. Example: update true, uuid "a1" found, so update overwrites that row; uuid
   * "a1" absent, so copy inserts a new one.
   */
  public static VideoAttachment copyOrUpdate(Realm realm, VideoAttachmentColumnInfo columnInfo,
      VideoAttachment object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().f() != null && cachedRealmObject.realmGet$proxyState().f() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().f();
        // The d fields of the two realms are compared before the path check. A mismatch throws
        // even when both paths are the same.
        if (otherRealm.d != realm.d) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
    // A hit returns the object already produced earlier in this copy session. This is what keeps
    // shared or cyclic references from creating duplicate rows.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (VideoAttachment) cachedRealmObject;
    } else {
      com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.c1(VideoAttachment.class);
        long pkColumnIndex = columnInfo.uuidIndex;
        String value = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = table.d(pkColumnIndex, value);
        if (rowIndex == Table.NO_MATCH) {
          // No row has this uuid, so the object falls back to copy even though update was
          // requested.
          canUpdate = false;
        } else {
          try {
            objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
            realmObject = new com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy();
            // The existing row's proxy is cached before update runs, so a State that leads back to
            // this object resolves to this proxy.
            cache.put(object, realmObject);
          } finally {
            objectContext.a();
          }
        }
      }
      if (canUpdate) {
        return update(realm, columnInfo, realmObject, object, cache, flags);
      } else {
        // copy still receives the caller's original update flag, which it forwards to the nested
        // State copy.
        return copy(realm, columnInfo, object, update, cache, flags);
      }
    }
  }

  /**
   * Creates a new row from an unmanaged VideoAttachment. The eight string columns, uuid included,
   * are staged in an OsObjectBuilder, V0 yields the new Row, and that Row is wrapped by
   * newProxyInstance. A cached result for newObject is returned unchanged, so calling copy twice
   * on the same object inside one session creates only one row.
   */
  public static VideoAttachment copy(Realm realm, VideoAttachmentColumnInfo columnInfo,
      VideoAttachment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (VideoAttachment) cachedRealmObject;
    } else {
      com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface realmObjectSource = (com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) newObject;

      Table table = realm.c1(VideoAttachment.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      builder.N0(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
      builder.N0(columnInfo.draftUuidIndex, realmObjectSource.realmGet$draftUuid());
      builder.N0(columnInfo.fileUriIndex, realmObjectSource.realmGet$fileUri());
      builder.N0(columnInfo.titleIndex, realmObjectSource.realmGet$title());
      builder.N0(columnInfo.urlIndex, realmObjectSource.realmGet$url());
      builder.N0(columnInfo.thumbnailIndex, realmObjectSource.realmGet$thumbnail());
      builder.N0(columnInfo.attachmentIdIndex, realmObjectSource.realmGet$attachmentId());
      builder.N0(columnInfo.mimeTypeIndex, realmObjectSource.realmGet$mimeType());

      // The new object is cached before its links are copied
      com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
      cache.put(newObject, realmObjectCopy);

      // A State already copied in this session is linked as it is. Otherwise it goes through
      // StateRealmProxy.copyOrUpdate with the same update flag, cache and flags.
      State stateObj = realmObjectSource.realmGet$state();
      if (stateObj == null) {
        realmObjectCopy.realmSet$state(null);
      } else {
        State cachestate = (State) cache.get(stateObj);
        if (cachestate != null) {
          realmObjectCopy.realmSet$state(cachestate);
        } else {
          realmObjectCopy.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo) realm.A().e(State.class), stateObj, update, cache, flags));
        }
      }
      return realmObjectCopy;
    }
  }

  /**
   * Writes one object straight through native table calls and returns its row key. A non-frozen
   * proxy from a realm with the same path returns its existing row key and writes nothing. Only
   * non-null strings are written, so null fields leave the column as the row already has it. A
   * null uuid skips the lookup and creates a row with a null key.
   */
  public static long insert(Realm realm, VideoAttachment object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().f() != null  && cachedRealmObject.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return cachedRealmObject.realmGet$proxyState().g().V();
      }
    }
    Table table = realm.c1(VideoAttachment.class);
    long tableNativePtr = table.getNativePtr();
    VideoAttachmentColumnInfo columnInfo = (VideoAttachmentColumnInfo) realm.A().e(VideoAttachment.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$uuid();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // Reached when a row with this uuid already exists. Unlike insertOrUpdate, G is called with
      // the key here, and rowIndex keeps the found row.
      Table.G(primaryKeyValue);
    }
    // The row key is cached before the State link is written, so a later lookup of this same
    // object in the cache finds the row instead of inserting it again.
    cache.put(object, rowIndex);
    String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$draftUuid();
    if (realmGet$draftUuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
    }
    String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$fileUri();
    if (realmGet$fileUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, rowIndex, realmGet$fileUri, false);
    }
    String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    }
    String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    }
    String realmGet$thumbnail = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$thumbnail();
    if (realmGet$thumbnail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
    }
    String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$attachmentId();
    if (realmGet$attachmentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
    }
    String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$mimeType();
    if (realmGet$mimeType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
    }

    State stateObj = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$state();
    // A State already inserted in this session reuses its cached row key. Otherwise
    // StateRealmProxy.insert adds it and returns the key that is then linked. A null state writes
    // no link.
    if (stateObj != null) {
      Long cachestate = cache.get(stateObj);
      if (cachestate == null) {
        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, stateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, rowIndex, cachestate, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert, sharing one table, pointer and column info lookup across all objects. It
   * returns nothing; each object's row key is left in the cache.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.c1(VideoAttachment.class);
    long tableNativePtr = table.getNativePtr();
    VideoAttachmentColumnInfo columnInfo = (VideoAttachmentColumnInfo) realm.A().e(VideoAttachment.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    VideoAttachment object = null;
    while (objects.hasNext()) {
      object = (VideoAttachment) objects.next();
      // An object already present in the cache, as a repeat in the iterator or as a State reached
      // earlier, is skipped, so each object is written once per call.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
        if (cachedRealmObject.realmGet$proxyState().f() != null  && cachedRealmObject.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
          // A managed object from a realm with the same path is recorded with its existing row key
          // and not rewritten.
          cache.put(object, cachedRealmObject.realmGet$proxyState().g().V());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$uuid();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      } else {
        Table.G(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$draftUuid();
      if (realmGet$draftUuid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
      }
      String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$fileUri();
      if (realmGet$fileUri != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, rowIndex, realmGet$fileUri, false);
      }
      String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
      }
      String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$url();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
      }
      String realmGet$thumbnail = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$thumbnail();
      if (realmGet$thumbnail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
      }
      String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$attachmentId();
      if (realmGet$attachmentId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
      }
      String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$mimeType();
      if (realmGet$mimeType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
      }

      State stateObj = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$state();
      if (stateObj != null) {
        Long cachestate = cache.get(stateObj);
        if (cachestate == null) {
          cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, stateObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, rowIndex, cachestate, false);
      }
    }
  }

  /**
   * Like insert, but it leaves no field as it was. A found row is reused without the G call, every
   * null string is written as null, and a null state nullifies the link. Example: an existing row
   * with title "x" and an object whose title is null ends with a null title.
   */
  public static long insertOrUpdate(Realm realm, VideoAttachment object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().f() != null  && cachedRealmObject.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return cachedRealmObject.realmGet$proxyState().g().V();
      }
    }
    Table table = realm.c1(VideoAttachment.class);
    long tableNativePtr = table.getNativePtr();
    VideoAttachmentColumnInfo columnInfo = (VideoAttachmentColumnInfo) realm.A().e(VideoAttachment.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$uuid();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$draftUuid();
    if (realmGet$draftUuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
    }
    String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$fileUri();
    if (realmGet$fileUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, rowIndex, realmGet$fileUri, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fileUriIndex, rowIndex, false);
    }
    String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
    }
    String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
    }
    String realmGet$thumbnail = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$thumbnail();
    if (realmGet$thumbnail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
    }
    String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$attachmentId();
    if (realmGet$attachmentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
    }
    String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$mimeType();
    if (realmGet$mimeType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
    }

    State stateObj = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$state();
    if (stateObj != null) {
      Long cachestate = cache.get(stateObj);
      if (cachestate == null) {
        // The nested State goes through insertOrUpdate too, so its existing row is overwritten
        // rather than passed to insert.
        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, stateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, rowIndex, cachestate, false);
    } else {
      // Clears any link the existing row had, so the row matches the object's null state.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.stateIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same cache skipping and same-path short cut as the
   * batch insert, and the same rule that every field is overwritten.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.c1(VideoAttachment.class);
    long tableNativePtr = table.getNativePtr();
    VideoAttachmentColumnInfo columnInfo = (VideoAttachmentColumnInfo) realm.A().e(VideoAttachment.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    VideoAttachment object = null;
    while (objects.hasNext()) {
      object = (VideoAttachment) objects.next();
      // Objects already in the cache, including ones added while handling earlier objects' State
      // links, are not written a second time.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
        if (cachedRealmObject.realmGet$proxyState().f() != null  && cachedRealmObject.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
          cache.put(object, cachedRealmObject.realmGet$proxyState().g().V());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$uuid();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$draftUuid();
      if (realmGet$draftUuid != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
      }
      String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$fileUri();
      if (realmGet$fileUri != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, rowIndex, realmGet$fileUri, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.fileUriIndex, rowIndex, false);
      }
      String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
      }
      String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$url();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
      }
      String realmGet$thumbnail = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$thumbnail();
      if (realmGet$thumbnail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
      }
      String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$attachmentId();
      if (realmGet$attachmentId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
      }
      String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$mimeType();
      if (realmGet$mimeType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
      }

      State stateObj = ((com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) object).realmGet$state();
      if (stateObj != null) {
        Long cachestate = cache.get(stateObj);
        if (cachestate == null) {
          cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, stateObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, rowIndex, cachestate, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.stateIndex, rowIndex);
      }
    }
  }

  /**
   * Builds an unmanaged copy of realmObject down to maxDepth levels of links. Example: with
   * maxDepth 0 this object is copied at depth 0, the State call runs at depth 1, which is greater
   * than 0, so it returns null and the copy's state stays null. A null realmObject or a depth past
   * maxDepth also returns null.
   */
  public static VideoAttachment createDetachedCopy(VideoAttachment realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    VideoAttachment unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new VideoAttachment();
      // The new copy is cached before its fields are filled, so a State that links back to this
      // object receives this same instance instead of recursing without end.
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (VideoAttachment) cachedObject.b;
      } else {
        unmanagedObject = (VideoAttachment) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) unmanagedObject;
    com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface realmSource = (com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) realmObject;
    Realm objectContextRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();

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

    // Deep copy of thumbnail
    unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());

    // Deep copy of attachmentId
    unmanagedCopy.realmSet$attachmentId(realmSource.realmGet$attachmentId());

    // Deep copy of mimeType
    unmanagedCopy.realmSet$mimeType(realmSource.realmGet$mimeType());

    // Deep copy of state
    unmanagedCopy.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createDetachedCopy(realmSource.realmGet$state(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  /**
   * Overwrites the existing row of realmObject with every column of newObject, uuid included,
   * through one OsObjectBuilder that W0 applies at the end. It returns realmObject, the proxy of
   * the existing row, not newObject.
   */
  static VideoAttachment update(Realm realm, VideoAttachmentColumnInfo columnInfo,
      VideoAttachment realmObject, VideoAttachment newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface realmObjectSource = (com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxyInterface) newObject;
    Table table = realm.c1(VideoAttachment.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.N0(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
    builder.N0(columnInfo.draftUuidIndex, realmObjectSource.realmGet$draftUuid());
    builder.N0(columnInfo.fileUriIndex, realmObjectSource.realmGet$fileUri());
    builder.N0(columnInfo.titleIndex, realmObjectSource.realmGet$title());
    builder.N0(columnInfo.urlIndex, realmObjectSource.realmGet$url());
    builder.N0(columnInfo.thumbnailIndex, realmObjectSource.realmGet$thumbnail());
    builder.N0(columnInfo.attachmentIdIndex, realmObjectSource.realmGet$attachmentId());
    builder.N0(columnInfo.mimeTypeIndex, realmObjectSource.realmGet$mimeType());

    State stateObj = realmObjectSource.realmGet$state();
    // A null state is staged with I0 so the link is cleared. A cached State is linked as it is.
    // Otherwise the State goes through copyOrUpdate with update fixed to true, whatever the
    // caller's original flag was.
    if (stateObj == null) {
      builder.I0(columnInfo.stateIndex);
    } else {
      State cachestate = (State) cache.get(stateObj);
      if (cachestate != null) {
        builder.J0(columnInfo.stateIndex, cachestate);
      } else {
        builder.J0(columnInfo.stateIndex, com_zalrelin_messenger_composer_models_realm_StateRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo) realm.A().e(State.class), stateObj, true, cache, flags));
      }
    }

    builder.W0();
    return realmObject;
  }

  /**
   * An invalid object prints "Invalid object" without reading any column. The state link prints
   * only as "State" or "null", never its contents, so this call never reads the linked row's
   * fields.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("VideoAttachment = proxy[");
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
    stringBuilder.append("{thumbnail:");
    stringBuilder.append(realmGet$thumbnail() != null ? realmGet$thumbnail() : "null");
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
    stringBuilder.append(realmGet$state() != null ? "State" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines realm path, table name and row key with the usual 31 multiplier, folding the 64 bit
   * key into an int by XOR of its halves. Example: row key 5 gives 5 ^ 0 = 5. Equal objects share
   * all three inputs, so their hashes match.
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
   * Two proxies are equal only if they are the same class and have the same realm path, the same
   * K() result, equal getVersionID() values from each realm's n, the same table name and the same
   * row key. Path, table and row key alone are not enough.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() is compared instead of instanceof, so an unmanaged VideoAttachment is never equal
    // to a proxy, even with identical field values.
    if (o == null || getClass() != o.getClass()) return false;

    com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy aVideoAttachment = (com_zalrelin_messenger_composer_models_realm_VideoAttachmentRealmProxy)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aVideoAttachment.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.K() != otherRealm.K()) return false;
    if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

    String tableName = proxyState.g().g().o();
    String otherTableName = aVideoAttachment.proxyState.g().g().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().V() != aVideoAttachment.proxyState.g().V()) return false;

    return true;
  }
}
