/*
 * Builds the app's two shared Gson instances and offers helpers that read and write JSON through
 * the polymorphic one. Both skip fields annotated with FieldTarget; plainGson also writes null
 * fields, while polymorphicGson omits them but decodes abstract response types by a discriminator
 * field, "__typename" or "type", and wraps Optional values in one-element arrays.
 * PolymorphicTypeAdapterFactory sits in front of the BindingProvider adapter so that missing or
 * unmapped "type" labels fall back to MissingViewDataBindingProvider instead of failing.
 */
package com.zalrelin.messenger.utils;

import com.apollographql.apollo3.api.Optional;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.zalrelin.messenger.communication.network.JsonMapping;
import com.zalrelin.messenger.communication.network.MissingViewDataBindingProvider;
import com.zalrelin.messenger.communication.network.responses.Account;
import com.zalrelin.messenger.communication.network.responses.BooleanSetting;
import com.zalrelin.messenger.communication.network.responses.BooleanSettingValue;
import com.zalrelin.messenger.communication.network.responses.ListElement;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.communication.network.responses.PatientAccount;
import com.zalrelin.messenger.communication.network.responses.PatientOrganization;
import com.zalrelin.messenger.communication.network.responses.PaymentCard;
import com.zalrelin.messenger.communication.network.responses.PaymentMethod;
import com.zalrelin.messenger.communication.network.responses.ProviderAccount;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.SelectSetting;
import com.zalrelin.messenger.communication.network.responses.SelectableSettingValue;
import com.zalrelin.messenger.communication.network.responses.Setting;
import com.zalrelin.messenger.communication.network.responses.SettingValue;
import com.zalrelin.messenger.communication.network.responses.StringListSetting;
import com.zalrelin.messenger.communication.network.responses.StringListSettingValue;
import com.zalrelin.messenger.communication.network.responses.Text;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

public class JsonUtils {
  /**
   * Every helper from here through toJsonTree goes through getGson(), so all share the polymorphic
   * and Optional handling; getPlainGson() gives output without those adapters and with null fields
   * written.
   */
  public static <T> T fromJsonElement(JsonElement jsonElement, Type type) {
    return JsonUtils.getGson().fromJson(jsonElement, type);
  }

  public static <T> T fromReader(Reader reader, Class<T> type) {
    return JsonUtils.getGson().fromJson(reader, type);
  }

  public static <T> T fromJson(String json, Class<T> type) {
    return JsonUtils.getGson().fromJson(json, type);
  }

  public static <T> T fromJsonType(String json, Type type) {
    return JsonUtils.getGson().fromJson(json, type);
  }

  public static Gson getGson() {
    return polymorphicGson;
  }

  public static Gson getPlainGson() {
    return plainGson;
  }

  public static String toJson(Object object) {
    return JsonUtils.getGson().toJson(object);
  }

  public static JsonElement toJsonTree(Object object) {
    return JsonUtils.getGson().toJsonTree(object);
  }


  /**
   * Shared by both Gson instances: any field carrying FieldTarget is neither written nor read, and
   * no class is skipped.
   */
  private static final ExclusionStrategy annotationExclusion = new ExclusionStrategy() {
    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
      return fieldAttributes.getAnnotation(FieldTarget.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
      return false;
    }
  };

  /**
   * serializeNulls makes null fields appear as JSON null; polymorphicGson lacks this setting, so
   * its output leaves them out.
   */
  private static Gson plainGson = new GsonBuilder()
          .setExclusionStrategies(annotationExclusion)
          .serializeNulls()
          .create();

  /**
   * Each RuntimeTypeAdapters factory is given a base class, the discriminator field name and, per
   * subtype, the label JsonMapping.from returns for it. GsonBuilder gives later-registered
   * factories precedence, so the PolymorphicTypeAdapterFactory at the end is asked about
   * BindingProvider before the "type" factory above, which becomes its delegate.
   */
  private static final Gson polymorphicGson = new GsonBuilder()
          .setExclusionStrategies(annotationExclusion)
          .registerTypeAdapterFactory(RuntimeTypeAdapters.of(Setting.class, "__typename")
                  .registerSubtype(BooleanSetting.class, JsonMapping.from(BooleanSetting.class))
                  .registerSubtype(SelectSetting.class, JsonMapping.from(SelectSetting.class))
                  .registerSubtype(StringListSetting.class, JsonMapping.from(StringListSetting.class)))
          .registerTypeAdapterFactory(RuntimeTypeAdapters.of(SettingValue.class, "__typename")
                  .registerSubtype(BooleanSettingValue.class, JsonMapping.from(BooleanSettingValue.class))
                  .registerSubtype(SelectableSettingValue.class, JsonMapping.from(SelectableSettingValue.class))
                  .registerSubtype(StringListSettingValue.class, JsonMapping.from(StringListSettingValue.class)))
          .registerTypeAdapterFactory(RuntimeTypeAdapters.of(Account.class, "__typename")
                  .registerSubtype(ProviderAccount.class, JsonMapping.from(ProviderAccount.class))
                  .registerSubtype(PatientAccount.class, JsonMapping.from(PatientAccount.class)))
          .registerTypeAdapterFactory(RuntimeTypeAdapters.of(Organization.class, "__typename")
                  .registerSubtype(ProviderOrganization.class, JsonMapping.from(ProviderOrganization.class))
                  .registerSubtype(PatientOrganization.class, JsonMapping.from(PatientOrganization.class)))
          .registerTypeAdapterFactory(RuntimeTypeAdapters.of(PaymentMethod.class, "__typename")
                  .registerSubtype(PaymentCard.class, JsonMapping.from(PaymentCard.class)))
          .registerTypeAdapterFactory(RuntimeTypeAdapters.of(BindingProvider.class, "type")
                  .registerSubtype(ListElement.class, JsonMapping.from(ListElement.class))
                  .registerSubtype(Text.class, JsonMapping.from(Text.class)))
          .registerTypeAdapter(Optional.class, new GraphQlResponseGsonAdapter<>())
          .registerTypeAdapter(MissingViewDataBindingProvider.class, new MissingViewDataBindingProvider.Deserializer())
          .registerTypeAdapterFactory(new PolymorphicTypeAdapterFactory<>(BindingProvider.class, MissingViewDataBindingProvider.class, "type"))
          .create();

  /**
   * Wraps the delegate adapter for one exact base type: a JSON object whose discriminator is
   * missing or has no JsonMapping entry is read as subtypeClass, and a value whose class has no
   * mapping is written as null, with both unmapped cases logged through Timber.
   */
  public static class PolymorphicTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> subtypeClass;
    private final Class<?> baseType;
    private final String typeFieldName;

    public PolymorphicTypeAdapterFactory(Class<T> baseType, Class<? extends T> subtypeClass, String typeFieldName) {
      this.baseType = baseType;
      this.subtypeClass = subtypeClass;
      this.typeFieldName = typeFieldName;
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, final com.google.gson.reflect.TypeToken<R> type) {
      // Raw types are compared exactly, so subclasses of baseType and all other types get null and
      // Gson moves on to the next factory.
      if (type.getRawType() != baseType) {
        return null;
      }

      // nullSafe() below passes JSON null and Java null straight through, so read and write never
      // receive null.
      return new TypeAdapter<R>() {
        @Override
        public R read(com.google.gson.stream.JsonReader in) throws IOException {
          // The value is parsed into a tree first so the discriminator can be read before an
          // adapter is chosen; a non-object value throws from getAsJsonObject.
          JsonElement jsonElement = Streams.parse(in);
          JsonElement labelJsonElement = jsonElement.getAsJsonObject().get(typeFieldName);
          if (labelJsonElement == null) {
            // With no discriminator field, the tree is read by the next adapter Gson has for
            // subtypeClass, here the Deserializer registered for MissingViewDataBindingProvider.
            return (R) gson.getDelegateAdapter(PolymorphicTypeAdapterFactory.this, com.google.gson.reflect.TypeToken.get(subtypeClass)).fromJsonTree(jsonElement);
          }
          // A label JsonMapping does not know, e.g. {"type":"Y"} with no entry for "Y", is logged
          // and then read as subtypeClass in the same way.
          if (JsonMapping.from(labelJsonElement.getAsString()) == null) {
            String message = "MissingType found:" + jsonElement;
            timber.log.Timber.e(new IllegalStateException(message), message);
            return (R) gson.getDelegateAdapter(PolymorphicTypeAdapterFactory.this, com.google.gson.reflect.TypeToken.get(subtypeClass)).fromJsonTree(jsonElement);
          }
          // Known label: the delegate for the requested type, found by skipping this factory, does
          // the subtype dispatch.
          return gson.getDelegateAdapter(PolymorphicTypeAdapterFactory.this, type).fromJsonTree(jsonElement);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter out, R value) throws IOException {
          // This local shadows the field and holds the runtime class of value, which is what gets
          // checked against JsonMapping.
          Class subtypeClass = value.getClass();
          if (JsonMapping.from(subtypeClass) == null) {
            String message = "MissingType found:" + subtypeClass;
            timber.log.Timber.e(new IllegalStateException(message), message);
            // An unmapped class is written as JSON null, which reads back as null.
            Streams.write(JsonNull.INSTANCE, out);
            return;
          }
          TypeAdapter<R> delegate = gson.getDelegateAdapter(PolymorphicTypeAdapterFactory.this, type);
          Streams.write(delegate.toJsonTree(value), out);
        }
      }.nullSafe();
    }
  }
}
