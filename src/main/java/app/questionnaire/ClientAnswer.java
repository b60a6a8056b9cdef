package app.questionnaire;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings("serial")
public final class ClientAnswer extends
        GeneratedMessageLite<ClientAnswer,
        ClientAnswer.Builder> implements
        MessageLiteOrBuilder {
    private ClientAnswer() {
        clientAnswerJson_ = com.google.protobuf.ByteString.EMPTY;
        questionId_ = "";
    }
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public static final int CLIENT_ANSWER_JSON_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString clientAnswerJson_;
    public static final int QUESTION_ID_FIELD_NUMBER = 3;
    private String questionId_;
    public static ClientAnswer parseFrom(
            byte[] data) throws
            InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ClientAnswer, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientAnswer();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "type_",
                        "clientAnswerJson_",
                        "questionId_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\n\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ClientAnswer> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientAnswer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<ClientAnswer>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;}
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;}
            case SET_MEMOIZED_IS_INITIALIZED:
                break;}
        throw null;
    }
    @SuppressWarnings("all") private static final ClientAnswer DEFAULT_INSTANCE = new ClientAnswer();
    static {
        GeneratedMessageLite.registerDefaultInstance(ClientAnswer.class, DEFAULT_INSTANCE);
    }
    @SuppressWarnings("all") private static volatile Parser<ClientAnswer> PARSER;
    public QuestionData.QuestionDataType getType() {
        @SuppressWarnings("deprecation")
        QuestionData.QuestionDataType result = QuestionData.QuestionDataType.forNumber(type_);
        return result == null ? QuestionData.QuestionDataType.UNRECOGNIZED : result;
    }
    public com.google.protobuf.ByteString getClientAnswerJson() {
        return clientAnswerJson_;
    }
    public String getQuestionId() {
        return questionId_;
    }
}
