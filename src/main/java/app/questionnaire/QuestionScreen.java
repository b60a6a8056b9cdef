package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Screen with questions and answers.
 */
public final class QuestionScreen extends
        com.google.protobuf.GeneratedMessageLite<
                QuestionScreen, QuestionScreen.Builder> implements
        MessageLiteOrBuilder {
    private QuestionScreen() {
    }

    public static QuestionScreen parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getContentHeaderTitle() {
        return contentHeaderTitle_;
    }

    public List<QuestionData> getQuestionsList() {
        return questions_;
    }

    public ScreenInfo getScreenInfo() {
        ScreenInfo screenInfo = screenInfo_;
        return screenInfo == null ? ScreenInfo.getDefaultInstance() : screenInfo;
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new QuestionScreen();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "questions_",
                        QuestionData.class,
                        "screenInfo_",
                        "contentHeaderTitle_",
                        "contentHeaderSubtitle_",
                        "contentHeaderInfoPopup_",
                };
                String info = "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002\t\u0003\u0208\u0004\u0208\u0005\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<QuestionScreen> parser = PARSER;
                if (parser == null) {
                    synchronized (QuestionScreen.class) {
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

    private static final QuestionScreen DEFAULT_INSTANCE;

    static {
        QuestionScreen defaultInstance = new QuestionScreen();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                QuestionScreen.class, defaultInstance);
    }

    private static volatile Parser<QuestionScreen> PARSER;
    public static final int QUESTIONS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<QuestionData> questions_ =
            com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    public static final int SCREEN_INFO_FIELD_NUMBER = 2;
    private ScreenInfo screenInfo_;
    public static final int CONTENT_HEADER_TITLE_FIELD_NUMBER = 3;
    private String contentHeaderTitle_ = "";
    public static final int CONTENT_HEADER_SUBTITLE_FIELD_NUMBER = 4;
    private String contentHeaderSubtitle_ = "";
    public static final int CONTENT_HEADER_INFO_POPUP_FIELD_NUMBER = 5;
    private InfoPopup contentHeaderInfoPopup_;
    private int bitField0_;

    /**
     * Builder for {@link QuestionScreen}.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    QuestionScreen, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
