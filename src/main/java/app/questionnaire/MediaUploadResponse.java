package app.questionnaire;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MediaUploadResponse extends
    GeneratedMessageLite<MediaUploadResponse,
        MediaUploadResponse.MediaItemBuilder> implements MessageLiteOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;
  public static final int URL_FIELD_NUMBER = 2;
  public static final int THUMBNAIL_URL_FIELD_NUMBER = 3;
  private String id_ = "";
  private String url_ = "";
  private String thumbnailUrl_ = "";

  private MediaUploadResponse() {}

  public static MediaUploadResponse.MediaItemBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  private void setId(String value) {
    value.getClass();
    id_ = value;
  }
  private void setUrl(String value) {
    value.getClass();
    url_ = value;
  }
  private void setThumbnailUrl(String value) {
    value.getClass();
    thumbnailUrl_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
      Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MediaUploadResponse();
      }
      case NEW_BUILDER: {
        return new MediaItemBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
          "id_",
          "url_",
          "thumbnailUrl_",
        };
        java.lang.String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MediaUploadResponse> parser = PARSER;
        if (parser == null) {
          synchronized (MediaUploadResponse.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MediaUploadResponse>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
    }
    throw null;
  }
  private static final MediaUploadResponse DEFAULT_INSTANCE;
  static {
    MediaUploadResponse defaultInstance = new MediaUploadResponse();
    GeneratedMessageLite.registerDefaultInstance(
      MediaUploadResponse.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<MediaUploadResponse> PARSER;

  public static final class MediaItemBuilder extends
      GeneratedMessageLite.Builder<
    MediaUploadResponse, MediaItemBuilder> implements MessageLiteOrBuilder {
    private MediaItemBuilder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string id = 1;</code>
     */
    public MediaItemBuilder setId(String value) {
      copyOnWrite();
      ((MediaUploadResponse) instance).setId(value);
      return this;
    }
    /**
     * <code>string url = 2;</code>
     */
    public MediaItemBuilder setUrl(String value) {
      copyOnWrite();
      ((MediaUploadResponse) instance).setUrl(value);
      return this;
    }
    /**
     * <code>string thumbnail_url = 3;</code>
     */
    public MediaItemBuilder setThumbnailUrl(String value) {
      copyOnWrite();
      ((MediaUploadResponse) instance).setThumbnailUrl(value);
      return this;
    }
  }
}
