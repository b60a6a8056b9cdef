package app.questionnaire;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

@SuppressWarnings("serial")
public final class QuestionForm extends
        GeneratedMessageLite<QuestionForm,
        QuestionForm.Builder> implements
        MessageLiteOrBuilder {
    private QuestionForm() {
        params_ = com.google.protobuf.MapFieldLite.emptyMapField();
        addText_ = "";
        removeButtonText_ = "";
        addButtonText_ = "";
        saveButtonText_ = "";
        placeholderText_ = "";
    }
    private int bitField0_;
    public static final int QUESTION_INFO_FIELD_NUMBER = 1;
    private QuestionInfo questionInfo_;
    public static final int ADD_TEXT_FIELD_NUMBER = 2;
    private String addText_;
    public static final int REMOVE_BUTTON_TEXT_FIELD_NUMBER = 3;
    private String removeButtonText_;
    public static final int ADD_BUTTON_TEXT_FIELD_NUMBER = 4;
    private String addButtonText_;
    public static final int SAVE_BUTTON_TEXT_FIELD_NUMBER = 5;
    private String saveButtonText_;
    public static final int PLACEHOLDER_TEXT_FIELD_NUMBER = 6;
    private String placeholderText_;
    public static final int PATIENT_ANSWER_FIELD_NUMBER = 7;
    private Answers patientAnswer_;
    public static final int PARAMS_FIELD_NUMBER = 8;
    // Default entry describing the string-to-string params map.
    private static final class ParamsDefaultHolder {
        static final com.google.protobuf.MapEntryLite<String, String> paramsDefaultEntry =
                com.google.protobuf.MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.STRING,
                        "");
    }
    private com.google.protobuf.MapFieldLite<String, String> params_;
    private com.google.protobuf.MapFieldLite<String, String> internalGetParams() {
        return params_;
    }
    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(internalGetParams());
    }
    public static QuestionForm parseFrom(
            byte[] data) throws
            InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<QuestionForm, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new QuestionForm();
            }
            case NEW_BUILDER: {
                return new Builder();
            }case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "questionInfo_",
                            "addText_",
                            "removeButtonText_",
                            "addButtonText_",
                            "saveButtonText_",
                            "placeholderText_",
                            "patientAnswer_",
                            "params_",
                            ParamsDefaultHolder.paramsDefaultEntry,
                    };
                    String info =
                            "\u0000\u0008\u0000\u0001\u0001\u0008\u0008\u0001\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\t\u00082";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<QuestionForm> parser = PARSER;
                if (parser == null) {
                    synchronized (QuestionForm.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<QuestionForm>(DEFAULT_INSTANCE);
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
    @SuppressWarnings("all") private static final QuestionForm DEFAULT_INSTANCE = new QuestionForm();
    static {
        GeneratedMessageLite.registerDefaultInstance(QuestionForm.class, DEFAULT_INSTANCE);
    }
    @SuppressWarnings("all") private static volatile Parser<QuestionForm> PARSER;
    public String getAddText() {
        return addText_;
    }
    public String getAddButtonText() {
        return addButtonText_;
    }
    public Answers getPatientAnswer() {
        return patientAnswer_ == null
                ? Answers.getDefaultInstance() : patientAnswer_;
    }
    public String getPlaceholderText() {
        return placeholderText_;
    }
    public QuestionInfo getQuestionInfo() {
        return questionInfo_ == null ? QuestionInfo.getDefaultInstance() : questionInfo_;
    }
}
