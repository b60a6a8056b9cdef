// Stand-in for the intake library's gomobile binding (Manager.new_() is native, backed by the Go intake engine, which doesn't load here): a plain engine over the visit's layout, doing what the app's VisitSession and VisitApi call.
package com.zalneza.intakelib.proto.manager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout (FormSubmission's layout bytes) is JSON: {"screens": [{"id", "title", "questions": [{"id", "type":
 * "free_text", "title", "subtitle", "placeholder", "required"}]}], "overview": {"title", "text", "button"}}. The
 * screens are shown in order, then the overview, whose sections are the screens and whose button completes the
 * visit. Answers are kept and handed to the Client to persist (as JSON); required questions are checked.
 * Messages cross as the intake protos' bytes (app.questionnaire and the Wire VisitOverviewScreen), by field number.
 */
public abstract class Manager {
    private Manager() {} // uninstantiable

    public static void touch() {}

    // New returns a new visit manager.
    public static VisitManager new_() {
        return new Engine();
    }

    static final String OVERVIEW = "overview";
    // ScreenData.ScreenDataType, QuestionData.QuestionDataType, PatientAnswer.PatientAnswerType and
    // ValidationResult.ValidateStatus numbers
    static final int SCREEN_QUESTION = 0, SCREEN_OVERVIEW = 6, QUESTION_FREE_TEXT = 1, ANSWER_FREE_TEXT = 1,
            VALID = 1, INVALID = 2;

    private static final class Question {
        String id, title, subtitle, placeholder;
        boolean required;
        String answer;
    }

    private static final class Screen {
        String id, title;
        final List<Question> questions = new ArrayList<>();
    }

    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] message(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static final class Engine implements VisitManager {
        private final List<Screen> screens = new ArrayList<>();
        private final Map<String, Question> questions = new HashMap<>();
        private JsonObject overview = new JsonObject();
        private Client client;

        @Override
        public void init(byte[] bytes, Client clientRef) throws Exception {
            client = clientRef;
            // FormSubmission: 2 = layout
            ByteString layout = ByteString.EMPTY;
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            for (int tag; (tag = in.readTag()) != 0; ) {
                if (tag >>> 3 == 2) layout = in.readBytes(); else in.skipField(tag);
            }
            JsonObject root = JsonParser.parseString(layout.toStringUtf8()).getAsJsonObject();
            if (root.has("overview")) overview = root.getAsJsonObject("overview");
            for (JsonElement s : root.getAsJsonArray("screens")) {
                Screen screen = new Screen();
                screen.id = string(s.getAsJsonObject(), "id");
                screen.title = string(s.getAsJsonObject(), "title");
                JsonArray list = s.getAsJsonObject().getAsJsonArray("questions");
                for (JsonElement q : list == null ? new JsonArray() : list) {
                    JsonObject o = q.getAsJsonObject();
                    if (!"free_text".equals(string(o, "type"))) {
                        throw new Exception("question type '" + string(o, "type") + "' is not supported");
                    }
                    Question question = new Question();
                    question.id = string(o, "id");
                    question.title = string(o, "title");
                    question.subtitle = string(o, "subtitle");
                    question.placeholder = string(o, "placeholder");
                    question.required = o.has("required") && o.get("required").getAsBoolean();
                    screen.questions.add(question);
                    questions.put(question.id, question);
                }
                screens.add(screen);
            }
        }

        private int indexOf(String screenId) throws Exception {
            for (int i = 0; i < screens.size(); i++) {
                if (screens.get(i).id.equals(screenId)) return i;
            }
            if (OVERVIEW.equals(screenId)) return screens.size();
            throw new Exception("no screen '" + screenId + "' in the layout");
        }

        @Override
        public byte[] screen(String s) throws Exception {
            final int index = indexOf(s);
            final byte[] data = index == screens.size() ? overview() : questionScreen(screens.get(index));
            final float progress = screens.isEmpty() ? 1f : (float) index / screens.size();
            // ScreenData: 1 = type, 2 = data, 3 = progress
            return message(out -> {
                out.writeEnum(1, index == screens.size() ? SCREEN_OVERVIEW : SCREEN_QUESTION);
                out.writeByteArray(2, data);
                out.writeFloat(3, progress);
            });
        }

        private static byte[] questionScreen(final Screen screen) throws IOException {
            // QuestionScreen: 1 = questions (QuestionData: 1 = type, 2 = data), 2 = screen info (1 = id, 2 = title)
            return message(out -> {
                for (Question question : screen.questions) {
                    final byte[] data = freeTextQuestion(question);
                    out.writeByteArray(1, message(q -> {
                        q.writeEnum(1, QUESTION_FREE_TEXT);
                        q.writeByteArray(2, data);
                    }));
                }
                out.writeByteArray(2, message(info -> {
                    info.writeString(1, screen.id);
                    info.writeString(2, screen.title);
                }));
            });
        }

        private static byte[] freeTextQuestion(final Question question) throws IOException {
            // FreeTextQuestion: 1 = placeholder, 2 = question info (1 = title, 2 = subtitle, 3 = id, 5 = required),
            // 3 = answer (FreeTextAnswer: 1 = text)
            return message(out -> {
                out.writeString(1, question.placeholder);
                out.writeByteArray(2, message(info -> {
                    info.writeString(1, question.title);
                    info.writeString(2, question.subtitle);
                    info.writeString(3, question.id);
                    info.writeBool(5, question.required);
                }));
                if (question.answer != null) {
                    out.writeByteArray(3, message(answer -> answer.writeString(1, question.answer)));
                }
            });
        }

        private byte[] overview() throws IOException {
            // VisitOverviewScreen: 1 = id, 2 = header (1 = title), 3 = text, 4 = bottom button (1 = text, 2 = tap link),
            // 5 = sections (1 = tap link, 2 = name, 3 = filled state: 1 filled, 2 unfilled; 5 = enabled state: 1 enabled)
            return message(out -> {
                out.writeString(1, OVERVIEW);
                out.writeByteArray(2, message(header -> header.writeString(1, string(overview, "title"))));
                out.writeString(3, string(overview, "text"));
                out.writeByteArray(4, message(button -> {
                    button.writeString(1, string(overview, "button"));
                    button.writeString(2, "intake:///action/complete_visit/");
                }));
                for (final Screen screen : screens) {
                    out.writeByteArray(5, message(section -> {
                        section.writeString(1, "intake:///action/view_visit_screen/?screen_id=" + screen.id);
                        section.writeString(2, screen.title);
                        section.writeEnum(3, missing(screen) == null && answered(screen) ? 1 : 2);
                        section.writeEnum(5, 1);
                    }));
                }
            });
        }

        private static boolean answered(Screen screen) {
            for (Question question : screen.questions) {
                if (question.answer != null) return true;
            }
            return screen.questions.isEmpty();
        }

        /** The first required question of the screen left without an answer. */
        private static Question missing(Screen screen) {
            for (Question question : screen.questions) {
                if (question.required && (question.answer == null || question.answer.trim().isEmpty())) return question;
            }
            return null;
        }

        private static byte[] validation(final Question missing) throws IOException {
            // ValidationResult: 1 = status, 2 = message
            return message(out -> {
                out.writeEnum(1, missing == null ? VALID : INVALID);
                if (missing != null) out.writeString(2, "Please answer: " + missing.title);
            });
        }

        @Override
        public byte[] computeNextScreen(String currentScreenID) throws Exception {
            final int next = currentScreenID.isEmpty() ? 0 : Math.min(indexOf(currentScreenID) + 1, screens.size());
            // ScreenRef: 1 = type, 2 = id
            return message(out -> {
                out.writeEnum(1, next == screens.size() ? SCREEN_OVERVIEW : SCREEN_QUESTION);
                out.writeString(2, next == screens.size() ? OVERVIEW : screens.get(next).id);
            });
        }

        @Override
        public byte[] computeLayoutStatus() throws Exception {
            throw new Exception("computeLayoutStatus is not served by this stand-in");
        }

        @Override
        public byte[] validateScreen(String s) throws Exception {
            int index = indexOf(s);
            return index == screens.size() ? validateRequirementsInLayout() : validation(missing(screens.get(index)));
        }

        @Override
        public byte[] validateRequirementsInLayout() throws Exception {
            for (Screen screen : screens) {
                Question missing = missing(screen);
                if (missing != null) return validation(missing);
            }
            return validation(null);
        }

        @Override
        public void setAnswerForQuestion(String s, byte[] bytes) throws Exception {
            final Question question = questions.get(s);
            if (question == null) throw new Exception("no question '" + s + "' in the layout");
            // PatientAnswer: 1 = type, 2 = data (FreeTextAnswer: 1 = text)
            int type = 0;
            ByteString data = ByteString.EMPTY;
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            for (int tag; (tag = in.readTag()) != 0; ) {
                if (tag >>> 3 == 1) type = in.readEnum(); else if (tag >>> 3 == 2) data = in.readBytes(); else in.skipField(tag);
            }
            if (type != ANSWER_FREE_TEXT) throw new Exception("answer type " + type + " is not supported");
            String text = "";
            in = data.newCodedInput();
            for (int tag; (tag = in.readTag()) != 0; ) {
                if (tag >>> 3 == 1) text = in.readString(); else in.skipField(tag);
            }
            question.answer = text;
            JsonObject json = new JsonObject();
            json.addProperty("question_id", question.id);
            json.addProperty("type", "free_text");
            json.addProperty("text", text);
            final byte[] answer = json.toString().getBytes(StandardCharsets.UTF_8);
            // ClientAnswer: 1 = type, 2 = answer JSON, 3 = question id
            client.persistAnswerForQuestion(message(out -> {
                out.writeEnum(1, QUESTION_FREE_TEXT);
                out.writeByteArray(2, answer);
                out.writeString(3, question.id);
            }));
        }

        @Override
        public void set(byte[] bytes) throws Exception {
            throw new Exception("set is not served by this stand-in");
        }

        @Override
        public void replaceID(String s, byte[] bytes) throws Exception {
            throw new Exception("no media questions in this stand-in's layouts");
        }

        @Override
        public void endEditMode(long numWeeksAgo) throws Exception {
            throw new Exception("edit mode is not served by this stand-in");
        }

        @Override
        public byte[] startEditModeWithQuestion(String s) throws Exception {
            throw new Exception("edit mode is not served by this stand-in");
        }
    }
}
