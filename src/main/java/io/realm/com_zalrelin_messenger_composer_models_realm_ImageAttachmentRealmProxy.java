/*
 * Maps the ImageAttachment model onto a Realm table row. Each getter and setter reads or writes
 * one column of the backing row, using column indexes looked up by field name in
 * ImageAttachmentColumnInfo. Static methods bring data in from a JSONObject, a streaming
 * JsonReader or another object (copy, copyOrUpdate, update, insert, insertOrUpdate), and
 * createDetachedCopy turns a row back into a plain object. The uuid string is the primary key used
 * to find existing rows. The one state link is passed on to the matching StateRealmProxy method. A
 * proxy takes its setup values from a shared object context, which the factory code fills just
 * before constructing a proxy and clears right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zalrelin.messenger.composer.models.realm.ImageAttachment;
import com.zalrelin.messenger.composer.models.realm.State;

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

public class com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy extends ImageAttachment
    implements RealmObjectProxy, com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface {

  /**
   * Holds the column index of each of the nine persisted fields. The count passed to the base, the
   * constructor's lookups and the copy in b must all change together when a field is added or
   * removed.
   */
  static final class ImageAttachmentColumnInfo extends ColumnInfo {
    long uuidIndex;
    long draftUuidIndex;
    long fileUriIndex;
    long titleIndex;
    long urlIndex;
    long thumbnailIndex;
    long attachmentIdIndex;
    long mimeTypeIndex;
    long stateIndex;

    ImageAttachmentColumnInfo(OsSchemaInfo schemaInfo) {
      super(9);
      // Each index is resolved by field name against the "ImageAttachment" object schema, so the
      // stored numbers follow that schema rather than the order of the fields in this class.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ImageAttachment");
      this.uuidIndex = a("uuid", "uuid", objectSchemaInfo);
      this.draftUuidIndex = a("draftUuid", "draftUuid", objectSchemaInfo);
      this.fileUriIndex = a("fileUri", "fileUri", objectSchemaInfo);
      this.titleIndex = a("title", "title", objectSchemaInfo);
      this.urlIndex = a("url", "url", objectSchemaInfo);
      this.thumbnailIndex = a("thumbnail", "thumbnail", objectSchemaInfo);
      this.attachmentIdIndex = a("attachmentId", "attachmentId", objectSchemaInfo);
      this.mimeTypeIndex = a("mimeType", "mimeType", objectSchemaInfo);
      this.stateIndex = a("state", "state", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ImageAttachmentColumnInfo src = (ImageAttachmentColumnInfo) rawSrc;
      final ImageAttachmentColumnInfo dst = (ImageAttachmentColumnInfo) rawDst;
      dst.uuidIndex = src.uuidIndex;
      dst.draftUuidIndex = src.draftUuidIndex;
      dst.fileUriIndex = src.fileUriIndex;
      dst.titleIndex = src.titleIndex;
      dst.urlIndex = src.urlIndex;
      dst.thumbnailIndex = src.thumbnailIndex;
      dst.attachmentIdIndex = src.attachmentIdIndex;
      dst.mimeTypeIndex = src.mimeTypeIndex;
      dst.stateIndex = src.stateIndex;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once during class initialisation. createExpectedObjectSchemaInfo reads only the
   * compile-time constant above, so the order of these two static fields causes no uninitialised
   * read.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both this field and proxyState stay null until realm$injectObjectContext fills them, and every
   * accessor below dereferences them without a null check.
   */
  private ImageAttachmentColumnInfo columnInfo;
  private ProxyState<ImageAttachment> proxyState;

  com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy() {
    proxyState.p();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
    this.columnInfo = (ImageAttachmentColumnInfo) context.c();
    this.proxyState = new ProxyState<ImageAttachment>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$uuid() {
    // Each accessor calls f() on the proxy state's realm before touching the row. New accessors
    // should keep that call first, ahead of any row access.
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.uuidIndex);
  }

  @Override
  public void realmSet$uuid(String value) {
    if (proxyState.i()) {
      // default value of the field is used.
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
    return (java.lang.String) proxyState.g().Q(columnInfo.draftUuidIndex);
  }

  @Override
  public void realmSet$draftUuid(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.g().D(columnInfo.draftUuidIndex, row.V(), true);
      } else {
        row.g().E(columnInfo.draftUuidIndex, row.V(), value, true);
      }
      return;
    }

    proxyState.f().f();
    if (value == null) {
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
      Row row = proxyState.g();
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
      Row row = proxyState.g();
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
      return;
    }
    proxyState.g().c(columnInfo.urlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$thumbnail() {
    proxyState.f().f();
    return (java.lang.String) proxyState.g().Q(columnInfo.thumbnailIndex);
  }

  @Override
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
      return;
    }

    proxyState.f().f();
    if (value == null) {
      proxyState.g().q(columnInfo.thumbnailIndex);
      return;
    }
    proxyState.g().c(columnInfo.thumbnailIndex, value);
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
      Row row = proxyState.g();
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
      return;
    }
    proxyState.g().c(columnInfo.mimeTypeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public State realmGet$state() {
    proxyState.f().f();
    // An empty link returns null before the lookup. Otherwise the State is built from the row
    // index the link holds (read with u), with an empty exclusion list, so the result is a State
    // bound to the linked row.
    if (proxyState.g().O(columnInfo.stateIndex)) {
      return null;
    }
    return proxyState.f().p(State.class, proxyState.g().u(columnInfo.stateIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$state(State value) {
    // The realm is cast to Realm before either branch runs. A proxy whose realm is another
    // BaseRealm subtype fails here with ClassCastException, even when the first branch would have
    // returned early.
    Realm realm = (Realm) this.proxyState.f();
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // Nothing is written when "state" is in the list e() returns. createOrUpdateUsingJsonObject
      // puts "state" into the exclusion list it passes when creating the row whenever its JSON has
      // that key, then sets the link itself further down.
      if (proxyState.e().contains("state")) {
        return;
      }
      // A State that isn't managed has no row to link to, so it is first passed to realm.n0, and
      // the object returned from that call becomes the link target.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.n0(value);
      }

      Row row = proxyState.g();
      // Null clears the link with L. A non-null value links to the target's row by the index V()
      // of the target's own row.
      if (value == null) {
        row.L(columnInfo.stateIndex);
      } else {
        proxyState.c(value);
        row.g().B(columnInfo.stateIndex, row.V(), ((RealmObjectProxy) value).realmGet$proxyState().g().V(), true);
      }
      return;
    }

    // Second branch: the same realm call as the getters, then null clears the link and anything
    // else is passed to proxyState.c. Only after that is the target's row index stored with j.
    proxyState.f().f();
    if (value == null) {
      proxyState.g().L(columnInfo.stateIndex);
      return;
    }
    // The value must be a RealmObjectProxy here, because the cast on the next line reads its row.
    // Unlike the first branch, this branch does not convert an unmanaged State, so such a value
    // fails that cast.
    proxyState.c(value);
    proxyState.g().j(columnInfo.stateIndex, ((RealmObjectProxy) value).realmGet$proxyState().g().V());
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares nine properties, matching the count given to the Builder. uuid is the only string
    // property whose flags differ from the rest (true, false, true against false, false, false),
    // and state is declared with a separate call as an OBJECT link to the "State" class.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ImageAttachment", false, 9, 0);
    builder.b(NO_ALIAS, "uuid", RealmFieldType.STRING, true, false, true);
    builder.b(NO_ALIAS, "draftUuid", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "fileUri", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "url", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "thumbnail", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "attachmentId", RealmFieldType.STRING, false, false, false);
    builder.b(NO_ALIAS, "mimeType", RealmFieldType.STRING, false, false, false);
    builder.a(NO_ALIAS, "state", RealmFieldType.OBJECT, "State");
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the schema built once at class load, so every caller shares the same instance.
    return expectedObjectSchemaInfo;
  }

  public static ImageAttachmentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Builds a new column-index holder on each call, resolving the indexes against whatever schema
    // it is given.
    return new ImageAttachmentColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    // The table's class name. It matches the name used in the schema lookup and in the schema
    // builder.
    return "ImageAttachment";
  }

  public static ImageAttachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Holds field names the row creation must not fill. Only "state" is ever added, since that
    // link is set separately below.
    final List<String> excludeFields = new ArrayList<String>(1);
    com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy obj = null;
    if (update) {
      Table table = realm.c1(ImageAttachment.class);
      long pkColumnIndex = ((ImageAttachmentColumnInfo) realm.A().e(ImageAttachment.class)).uuidIndex;
      long rowIndex = -1L;
      // A null or missing uuid skips the lookup, so rowIndex stays -1 and the code falls through
      // to creating a new object.
      if (!json.isNull("uuid")) {
        rowIndex = table.d(pkColumnIndex, json.getString("uuid"));
      }
      // -1 means no row holds that key. In that case obj stays null and the create path below runs
      // even though update was asked for.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
        try {
          // The context must be filled before the proxy is constructed and cleared in finally, so
          // a failed construction still leaves the context empty for the next caller.
          objectContext.g(realm, table.r(rowIndex), realm.A().e(ImageAttachment.class), false, Collections.<String> emptyList());
          obj = new com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      if (json.has("state")) {
        excludeFields.add("state");
      }
      // Creation needs the uuid key. A JSON null is passed on as a null key, but a missing key
      // throws IllegalArgumentException with nothing created.
      if (json.has("uuid")) {
        if (json.isNull("uuid")) {
          obj = (com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy) realm.G0(ImageAttachment.class, null, true, excludeFields);
        } else {
          obj = (com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy) realm.G0(ImageAttachment.class, json.getString("uuid"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
      }
    }
    // The setters below run on both paths, writing into the existing row when update found one or
    // into the newly created row otherwise.
    if (json.has("draftUuid")) {
      if (json.isNull("draftUuid")) {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$draftUuid(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$draftUuid((String) json.getString("draftUuid"));
      }
    }
    if (json.has("fileUri")) {
      if (json.isNull("fileUri")) {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$fileUri(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$fileUri((String) json.getString("fileUri"));
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$title(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("url")) {
      if (json.isNull("url")) {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$url(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
      }
    }
    if (json.has("thumbnail")) {
      if (json.isNull("thumbnail")) {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$thumbnail(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$thumbnail((String) json.getString("thumbnail"));
      }
    }
    if (json.has("attachmentId")) {
      if (json.isNull("attachmentId")) {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$attachmentId(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$attachmentId((String) json.getString("attachmentId"));
      }
    }
    if (json.has("mimeType")) {
      if (json.isNull("mimeType")) {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$mimeType(null);
      } else {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$mimeType((String) json.getString("mimeType"));
      }
    }
    if (json.has("state")) {
      if (json.isNull("state")) {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$state(null);
      } else {
        // A nested state object goes through StateRealmProxy with the same update flag, so it may
        // itself update an existing State row. The returned object is then linked.
        State stateObj = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("state"), update);
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$state(stateObj);
      }
    }
    // On the create path, "state" was excluded at creation, so the link is set only by the block
    // above.
    return obj;
  }

  @TargetApi(11)
  @SuppressWarnings("cast")
  public static ImageAttachment createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    ImageAttachment obj = new ImageAttachment();
    boolean jsonHasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("uuid")) {
        // A JSON null has to be consumed with skipValue before the field is set to null, or the
        // reader would stay on that token and the next nextName would fail.
        if (reader.peek() != JsonToken.NULL) {
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$uuid((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$uuid(null);
        }
        // Marked even when uuid was null. The check after the loop only needs the key to be
        // present, so {"uuid":null} passes it.
        jsonHasPrimaryKey = true;
      } else if (name.equals("draftUuid")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$draftUuid((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$draftUuid(null);
        }
      } else if (name.equals("fileUri")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$fileUri((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$fileUri(null);
        }
      } else if (name.equals("title")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$title(null);
        }
      } else if (name.equals("url")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$url(null);
        }
      } else if (name.equals("thumbnail")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$thumbnail((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$thumbnail(null);
        }
      } else if (name.equals("attachmentId")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$attachmentId((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$attachmentId(null);
        }
      } else if (name.equals("mimeType")) {
        if (reader.peek() != JsonToken.NULL) {
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$mimeType((String) reader.nextString());
        } else {
          reader.skipValue();
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$mimeType(null);
        }
      } else if (name.equals("state")) {
        // A nested state is read from the same reader by StateRealmProxy, which must consume the
        // whole nested object so that this loop resumes at the next key.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$state(null);
        } else {
          State stateObj = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createUsingJsonStream(realm, reader);
          ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) obj).realmSet$state(stateObj);
        }
      } else {
        // Unknown keys are skipped together with their whole value, nested objects and arrays
        // included, so extra fields in the input are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after endObject, so a missing primary key is reported after the whole object
    // has been read but before anything is handed to the realm.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
    }
    // Fields are gathered on a plain object first, and only the object returned by realm.n0 is
    // given back to the caller.
    obj = realm.n0(obj);
    return obj;
  }

  static com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
    // Wraps an existing row in a new proxy by filling the shared context, constructing, and
    // clearing it. Unlike the update paths there is no try/finally, so the context is cleared only
    // if construction returns normally.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
    objectContext.g(otherRealm, row, otherRealm.A().e(ImageAttachment.class), false, Collections.<String>emptyList());
    com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy obj = new com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy();
    objectContext.a();
    return obj;
  }

  public static ImageAttachment copyOrUpdate(Realm realm, ImageAttachmentColumnInfo columnInfo,
      ImageAttachment object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A frozen proxy is never returned as is; it takes the copy path like an unmanaged object.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      if (((RealmObjectProxy)object).realmGet$proxyState().f() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().f();
        // When the d fields of the two realms differ, the call throws the other-thread exception
        // and copies nothing.
        if (otherRealm.d != realm.d) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same path is returned unchanged, with no
        // copy and no cache entry.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.x.get();
    // A source already handled during this call tree returns the earlier result. This is how a
    // State that points back to this object avoids endless recursion.
    RealmModel realmObject = cache.get(object);
    if (realmObject != null) {
      return (ImageAttachment) realmObject;
    }

    com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy realmObjectCopy = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.c1(ImageAttachment.class);
      long pkColumnIndex = columnInfo.uuidIndex;
      String value = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$uuid();
      // Looks up the source's uuid in the primary-key column. -1 turns update off for this object,
      // so copy creates a fresh row instead.
      long rowIndex = table.d(pkColumnIndex, value);
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The found row is wrapped in a proxy and cached before update runs, so nested
          // references back to this object resolve to that proxy rather than being copied again.
          objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObjectCopy = new com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObjectCopy);
        } finally {
          objectContext.a();
        }
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static ImageAttachment copy(Realm realm, ImageAttachmentColumnInfo columnInfo,
      ImageAttachment newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ImageAttachment) cachedRealmObject;
    }

    // The builder receives the caller's ImportFlag set, the same set that is passed on to any
    // State copied below.
    Table table = realm.c1(ImageAttachment.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.N0(columnInfo.uuidIndex, ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject).realmGet$uuid());
    builder.N0(columnInfo.draftUuidIndex, ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject).realmGet$draftUuid());
    builder.N0(columnInfo.fileUriIndex, ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject).realmGet$fileUri());
    builder.N0(columnInfo.titleIndex, ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject).realmGet$title());
    builder.N0(columnInfo.urlIndex, ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject).realmGet$url());
    builder.N0(columnInfo.thumbnailIndex, ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject).realmGet$thumbnail());
    builder.N0(columnInfo.attachmentIdIndex, ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject).realmGet$attachmentId());
    builder.N0(columnInfo.mimeTypeIndex, ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject).realmGet$mimeType());

    // The new row is wrapped in a proxy and cached before state is processed, so a State that
    // refers back to newObject finds this copy instead of starting another.
    com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy realmObjectCopy = newProxyInstance(realm, builder.V0());
    cache.put(newObject, realmObjectCopy);

    // State: null clears the link, a State already copied in this call tree is reused, and any
    // other State is copied or updated by StateRealmProxy with the same update flag and cache.
    State stateObj = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject).realmGet$state();
    if (stateObj == null) {
      ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) realmObjectCopy).realmSet$state(null);
    } else {
      State cachestate = (State) cache.get(stateObj);
      if (cachestate != null) {
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) realmObjectCopy).realmSet$state(cachestate);
      } else {
        State stateCopy = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_composer_models_realm_StateRealmProxy.StateColumnInfo) realm.A().e(State.class), stateObj, update, cache, flags);
        ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) realmObjectCopy).realmSet$state(stateCopy);
      }
    }

    return realmObjectCopy;
  }

  public static long insert(Realm realm, ImageAttachment object, Map<RealmModel,Long> cache) {
    // Writes one object straight into the table with native calls and returns its row index,
    // without building a proxy. Null string fields are not written at all, so a new row keeps the
    // column defaults. The cache maps objects to row indexes for reuse across linked objects.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      // A non-frozen object already managed by a realm with this path is not written again; its
      // current row index is returned.
      if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().g().V();
      }
    }
    Table table = realm.c1(ImageAttachment.class);
    long tableNativePtr = table.getNativePtr();
    ImageAttachmentColumnInfo columnInfo = (ImageAttachmentColumnInfo) realm.A().e(ImageAttachment.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$uuid();
    long rowIndex = -1L;
    // A null uuid skips the lookup, so a row is created with a null key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // No match creates a row keyed by the uuid. When a row with this key already exists, control
    // goes to Table.G with the key, and the writes below run only if that call returns.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.G(primaryKeyValue);
    }
    // The object is recorded before its state is inserted, so a State that leads back to this
    // object resolves to this row from the cache.
    cache.put(object, rowIndex);
    String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$draftUuid();
    // The trailing false is passed to every native write in this method. Only non-null strings are
    // written.
    if (realmGet$draftUuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
    }
    String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$fileUri();
    if (realmGet$fileUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, rowIndex, realmGet$fileUri, false);
    }
    String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    }
    String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    }
    String realmGet$thumbnail = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$thumbnail();
    if (realmGet$thumbnail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
    }
    String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$attachmentId();
    if (realmGet$attachmentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
    }
    String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$mimeType();
    if (realmGet$mimeType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
    }

    State stateObj = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$state();
    // A State already inserted during this call (found in the cache) is linked by its row index;
    // otherwise it is inserted first. A null state leaves the link untouched.
    if (stateObj != null) {
      Long cachestate = cache.get(stateObj);
      if (cachestate == null) {
        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, stateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, rowIndex, cachestate, false);
    }
    return rowIndex;
  }

  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.c1(ImageAttachment.class);
    long tableNativePtr = table.getNativePtr();
    ImageAttachmentColumnInfo columnInfo = (ImageAttachmentColumnInfo) realm.A().e(ImageAttachment.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    ImageAttachment object = null;
    while (objects.hasNext()) {
      object = (ImageAttachment) objects.next();
      // Objects already in the cache are skipped, so an object that appears twice in the iterator,
      // or was reached earlier through a link, is written only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          // Managed objects from this realm are only recorded with their current row index, and
          // the loop moves on to the next object.
          if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            cache.put(object, objectProxy.realmGet$proxyState().g().V());
            continue;
          }
        }
        String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          // As in the single-object insert, an existing key goes to Table.G, and the field writes
          // follow only if that call returns.
          Table.G(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
        }
        String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$fileUri();
        if (realmGet$fileUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, rowIndex, realmGet$fileUri, false);
        }
        String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$thumbnail = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
        }
        String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
        }
        String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$mimeType();
        if (realmGet$mimeType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
        }

        State stateObj = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$state();
        if (stateObj != null) {
          Long cachestate = cache.get(stateObj);
          if (cachestate == null) {
            cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insert(realm, stateObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, rowIndex, cachestate, false);
        }
      }
    }
  }

  public static long insertOrUpdate(Realm realm, ImageAttachment object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().g().V();
      }
    }
    Table table = realm.c1(ImageAttachment.class);
    long tableNativePtr = table.getNativePtr();
    ImageAttachmentColumnInfo columnInfo = (ImageAttachmentColumnInfo) realm.A().e(ImageAttachment.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$uuid();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Only a missing row is created. A found row is overwritten below with no special handling for
    // the existing key.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$draftUuid();
    if (realmGet$draftUuid != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
    } else {
      // Writing null explicitly is what makes this an overwrite: a stale value from the earlier
      // version of the row cannot survive.
      Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
    }
    String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$fileUri();
    if (realmGet$fileUri != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, rowIndex, realmGet$fileUri, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fileUriIndex, rowIndex, false);
    }
    String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
    }
    String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
    }
    String realmGet$thumbnail = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$thumbnail();
    if (realmGet$thumbnail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
    }
    String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$attachmentId();
    if (realmGet$attachmentId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
    }
    String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$mimeType();
    if (realmGet$mimeType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
    }

    State stateObj = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$state();
    if (stateObj != null) {
      Long cachestate = cache.get(stateObj);
      if (cachestate == null) {
        // The nested State is also inserted or updated rather than only inserted, so its existing
        // row is overwritten in the same way.
        cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, stateObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, rowIndex, cachestate, false);
    } else {
      // A null state removes any link the existing row had to a State.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.stateIndex, rowIndex);
    }
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.c1(ImageAttachment.class);
    long tableNativePtr = table.getNativePtr();
    ImageAttachmentColumnInfo columnInfo = (ImageAttachmentColumnInfo) realm.A().e(ImageAttachment.class);
    long pkColumnIndex = columnInfo.uuidIndex;
    ImageAttachment object = null;
    while (objects.hasNext()) {
      object = (ImageAttachment) objects.next();
      // The cache check means each object is written at most once per call, even if it appears
      // again in the iterator.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          if (objectProxy.realmGet$proxyState().f() != null && objectProxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            cache.put(object, objectProxy.realmGet$proxyState().g().V());
            continue;
          }
        }
        String primaryKeyValue = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$draftUuid = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$draftUuid();
        if (realmGet$draftUuid != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, realmGet$draftUuid, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.draftUuidIndex, rowIndex, false);
        }
        String realmGet$fileUri = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$fileUri();
        if (realmGet$fileUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fileUriIndex, rowIndex, realmGet$fileUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fileUriIndex, rowIndex, false);
        }
        String realmGet$title = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$url = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$thumbnail = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
        }
        String realmGet$attachmentId = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$attachmentId();
        if (realmGet$attachmentId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, realmGet$attachmentId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
        }
        String realmGet$mimeType = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$mimeType();
        if (realmGet$mimeType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, realmGet$mimeType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.mimeTypeIndex, rowIndex, false);
        }

        State stateObj = ((com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) object).realmGet$state();
        if (stateObj != null) {
          Long cachestate = cache.get(stateObj);
          if (cachestate == null) {
            cachestate = com_zalrelin_messenger_composer_models_realm_StateRealmProxy.insertOrUpdate(realm, stateObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.stateIndex, rowIndex, cachestate, false);
        } else {
          // As in the single-object form, a null state clears any link left on a reused row.
          Table.nativeNullifyLink(tableNativePtr, columnInfo.stateIndex, rowIndex);
        }
      }
    }
  }

  public static ImageAttachment createDetachedCopy(ImageAttachment realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache remembers, for each source, the plain copy and the smallest depth at which it was
    // filled, so shared objects map to one copy.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ImageAttachment unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ImageAttachment();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy filled at the same or a smaller depth already has at least as much of its graph, so
      // it is returned as is. Example: filled at depth 2, then reached at depth 1: 1 >= 2 is
      // false, so it is refilled and its depth set to 1; reached later at depth 3: 3 >= 1, so the
      // cached copy is returned.
      if (currentDepth >= cachedObject.a){
        return (ImageAttachment) cachedObject.b;
      }
      unmanagedObject = (ImageAttachment) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
    com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface unmanagedCopy = (com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) unmanagedObject;
    com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface realmSource = (com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) realmObject;
    // Each value is copied through the getters and setters, uuid included. The state link is
    // copied last with the depth raised by one, so it stops at the same maxDepth limit as the rest
    // of the graph.
    unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
    unmanagedCopy.realmSet$draftUuid(realmSource.realmGet$draftUuid());
    unmanagedCopy.realmSet$fileUri(realmSource.realmGet$fileUri());
    unmanagedCopy.realmSet$title(realmSource.realmGet$title());
    unmanagedCopy.realmSet$url(realmSource.realmGet$url());
    unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());
    unmanagedCopy.realmSet$attachmentId(realmSource.realmGet$attachmentId());
    unmanagedCopy.realmSet$mimeType(realmSource.realmGet$mimeType());

    // Deep copy of state
    unmanagedCopy.realmSet$state(com_zalrelin_messenger_composer_models_realm_StateRealmProxy.createDetachedCopy(realmSource.realmGet$state(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  static ImageAttachment update(Realm realm, ImageAttachmentColumnInfo columnInfo,
      ImageAttachment realmObject, ImageAttachment newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface realmObjectSource = (com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxyInterface) newObject;
    Table table = realm.c1(ImageAttachment.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.N0(columnInfo.uuidIndex, realmObjectSource.realmGet$uuid());
    builder.N0(columnInfo.draftUuidIndex, realmObjectSource.realmGet$draftUuid());
    builder.N0(columnInfo.fileUriIndex, realmObjectSource.realmGet$fileUri());
    builder.N0(columnInfo.titleIndex, realmObjectSource.realmGet$title());
    builder.N0(columnInfo.urlIndex, realmObjectSource.realmGet$url());
    builder.N0(columnInfo.thumbnailIndex, realmObjectSource.realmGet$thumbnail());
    builder.N0(columnInfo.attachmentIdIndex, realmObjectSource.realmGet$attachmentId());
    builder.N0(columnInfo.mimeTypeIndex, realmObjectSource.realmGet$mimeType());

    // Null clears the link in the builder, a State already handled in this call tree is reused,
    // and any other State goes through StateRealmProxy.copyOrUpdate with update fixed to true.
    State stateObj = realmObjectSource.realmGet$state();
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

    // The builder holds every column value gathered above. W0 runs once, after all values
    // including the link are set, and this method then returns the proxy it was given.
    builder.W0();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted or closed object would fail on the getters, so it is reported as "Invalid object"
    // before any of them is called.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ImageAttachment = proxy[");
    stringBuilder.append("{uuid:");
    // uuid is appended without a null check. StringBuilder.append already prints "null" for a null
    // String, so the output matches the checked fields.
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

  @Override
  public int hashCode() {
    String realmName = this.proxyState.f().getPath();
    String tableName = this.proxyState.g().g().o();
    long rowIndex = this.proxyState.g().V();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XOR with the upper 32 bits keeps high bits from being lost when the long index is cast to
    // int.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy aImageAttachment = (com_zalrelin_messenger_composer_models_realm_ImageAttachmentRealmProxy)o;

    String path = this.proxyState.f().getPath();
    String otherPath = aImageAttachment.proxyState.f().getPath();
    // Paths are compared null-safely: two null paths count as equal, and one null path counts as
    // unequal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    long threadId = this.proxyState.f().K();
    long otherPathThreadId = aImageAttachment.proxyState.f().K();
    if (threadId != otherPathThreadId) return false;

    // Compares the version IDs of the two realms' n fields, so equality also depends on both
    // proxies being at the same version.
    if (!this.proxyState.f().n.getVersionID().equals(aImageAttachment.proxyState.f().n.getVersionID())) return false;

    String tableName = this.proxyState.g().g().o();
    String otherRowTableName = aImageAttachment.proxyState.g().g().o();
    if (tableName != null ? !tableName.equals(otherRowTableName) : otherRowTableName != null) return false;

    // The row index is compared last, after every check that tells the two sources apart.
    if (this.proxyState.g().V() != aImageAttachment.proxyState.g().V()) return false;

    return true;
  }

}
