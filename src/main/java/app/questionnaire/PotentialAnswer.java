/*
 * Stores one questionnaire answer option as a protobuf lite message with two string fields, an id
 * and a text, and no public setters. Callers either build one through newBuilder, whose setters
 * write to a private instance, or decode bytes with fromByteString. The protobuf runtime calls
 * dynamicMethod to create instances, builders and the parser. The default instance, made in the
 * static block, is the starting point for both the builders and the parser.
 */
package app.questionnaire;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PotentialAnswer extends com.google.protobuf.GeneratedMessageLite<PotentialAnswer, PotentialAnswer.PotentialAnswerBuilder> implements MessageLiteOrBuilder {
    /**
     * This shared empty message is registered with the runtime in the static block and serves as
     * the prototype for builders and parsing.
     */
    private static final PotentialAnswer DEFAULT_INSTANCE;
    /**
     * Declared volatile so that a parser published inside the synchronized block is fully visible
     * to threads that read it without the lock.
     */
    private static volatile Parser<PotentialAnswer> PARSER;
    public static final int POTENTIAL_ANSWER_ID_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    private String potentialAnswerId_ = "";
    private String text_ = "";

    public static final class PotentialAnswerBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<PotentialAnswer, PotentialAnswerBuilder> implements MessageLiteOrBuilder {
        private PotentialAnswerBuilder() {
            super(PotentialAnswer.DEFAULT_INSTANCE);
        }

        public PotentialAnswerBuilder setPotentialAnswerId(String value) {
            // copyOnWrite gives the builder its own instance before the first change, so the
            // default instance and messages already built are not altered by later setter calls.
            copyOnWrite();
            this.instance.setPotentialAnswerId(value);
            return this;
        }

        public PotentialAnswerBuilder setText(String value) {
            copyOnWrite();
            this.instance.setText(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PotentialAnswer();
            case NEW_BUILDER:
                return new PotentialAnswerBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"potentialAnswerId_", "text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Parser is created lazily with double-checked locking.
                Parser<PotentialAnswer> parser = PARSER;
                if (parser == null) {
                    synchronized (PotentialAnswer.class) {
                        // Reread under the lock so that two threads that both saw null still
                        // create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PotentialAnswer>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, so the runtime treats every instance as initialized without checking
                // any fields.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static PotentialAnswerBuilder newBuilder() {
        return (PotentialAnswerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        PotentialAnswer potentialAnswer = new PotentialAnswer();
        DEFAULT_INSTANCE = potentialAnswer;
        GeneratedMessageLite.registerDefaultInstance(PotentialAnswer.class, potentialAnswer);
    }

    private PotentialAnswer() {
    }

    public String getPotentialAnswerId() {
        return this.potentialAnswerId_;
    }

    private void setPotentialAnswerId(String value) {
        // getClass() throws NullPointerException on a null argument, so a null id is rejected
        // before the field is assigned.
        value.getClass();
        this.potentialAnswerId_ = value;
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    public static PotentialAnswer fromByteString(ByteString data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
        // message.
        return (PotentialAnswer) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
