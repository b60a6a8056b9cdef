package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * An item id together with the kind of id it is.
 *
 */
public final  class ItemId extends
    com.google.protobuf.GeneratedMessageLite<
        ItemId, ItemId.ItemIdBuilder> implements
    MessageLiteOrBuilder {
  private ItemId() {
    id_ = "";
  }
  /**
   * The type of id
   *
   */
  public enum ItemIdType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ID_LOCAL = 0;</code>
     */
    ID_LOCAL(0),
    /**
     * <code>ID_SERVER = 1;</code>
     */
    ID_SERVER(1),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static ItemIdType forNumber(int value) {
      switch (value) {
        case 0: return ID_LOCAL;
        case 1: return ID_SERVER;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        ItemIdType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ItemIdType>() {
            @Override
            public ItemIdType findValueByNumber(int number) {
              return ItemIdType.forNumber(number);
            }
          };

    private final int value;

    private ItemIdType(int value) {
      this.value = value;
    }
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  public String getId() {
    return id_;
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  private int type_;

  public static ItemId getDefault() {
    return DEFAULT_INSTANCE;
  }
  public static ItemIdBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  private void setId(String value) {
    value.getClass();
  
    id_ = value;
  }

  private void setType(ItemIdType value) {
    type_ = value.getNumber();
    
  }
  
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ItemId();
      }
      case NEW_BUILDER: {
        return new ItemIdBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "type_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ItemId> parser = PARSER;
        if (parser == null) {
          synchronized (ItemId.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ItemId>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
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


  public static final class ItemIdBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          ItemId, ItemIdBuilder> implements
      MessageLiteOrBuilder {
    private ItemIdBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public ItemIdBuilder setId(String s) {
      copyOnWrite();
      ((ItemId) instance).setId(s);
      return this;
    }

    public ItemIdBuilder setType(ItemIdType k) {
      copyOnWrite();
      ((ItemId) instance).setType(k);
      return this;
    }
  }
  private static volatile Parser<ItemId> PARSER;
  private static final ItemId DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ItemId();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ItemId.class, DEFAULT_INSTANCE);
  }
}
