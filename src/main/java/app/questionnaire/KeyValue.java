package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Key-value pair.
 */
public final class KeyValue extends
        com.google.protobuf.GeneratedMessageLite<
                KeyValue, KeyValue.Builder> implements
        MessageLiteOrBuilder {
    private KeyValue() {
    }

    public static KeyValue.Builder newBuilder() {
        return (KeyValue.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * <code>string key = 1;</code>
     *
     * @param value The key to set.
     */
    private void setKey(
            String value) {
        value.getClass();

        key_ = value;
    }

    /**
     * <code>string value = 2;</code>
     *
     * @param value The value to set.
     */
    private void setValue(
            String value) {
        value.getClass();

        value_ = value;
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyValue();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "key_",
                        "value_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<KeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
        }
        throw new NullPointerException();
    }

    private static final KeyValue DEFAULT_INSTANCE;

    static {
        KeyValue defaultInstance = new KeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                KeyValue.class, defaultInstance);
    }

    private static volatile Parser<KeyValue> PARSER;
    public static final int KEY_FIELD_NUMBER = 1;
    private String key_ = "";
    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_ = "";

    /**
     * Builder for {@link KeyValue}.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    KeyValue, Builder> implements
            MessageLiteOrBuilder {
        // Construct using KeyValue.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string key = 1;</code>
         *
         * @param value The key to set.
         * @return This builder for chaining.
         */
        public KeyValue.Builder setKey(
                String value) {
            copyOnWrite();
            ((KeyValue) instance).setKey(value);
            return this;
        }

        /**
         * <code>string value = 2;</code>
         *
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public KeyValue.Builder setValue(
                String value) {
            copyOnWrite();
            ((KeyValue) instance).setValue(value);
            return this;
        }
    }
}
