package app.visit.session;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.questionnaire.FormSubmission;
import timber.log.Timber;

/**
 * Process-wide map of live sessions; a plain HashMap, so it is not safe for concurrent access.
 */
public class VisitSessionRegistry {
  private static Map<String, VisitSession> sessions = new HashMap<>();

  /**
   * Destroys the session before removing it, so it is unregistered from the bus even if removal is
   * skipped.
   */
  public static void destroy(VisitSession session) {
    if (session != null) {
      session.destroy();
      sessions.remove(session.getId());
      Timber.d("VisitManager destroyed with managerId:"
          + session.getId()
          + " activeVisitManagers size:"
          + sessions.size());
    }
  }

  public static void destroyIfFinished(String visitManagerId) {
    VisitSession session = sessions.get(visitManagerId);
    // Unfinished sessions are kept; only a missing id is logged.
    if (session != null && session.isFinished()) {
      destroy(session);
    } else if (session == null) {
      Timber.w("VisitManager couldn't be found:" + visitManagerId);
    }
  }

  private static String generateId() {
    return String.format("visit_%s", UUID.randomUUID().toString());
  }

  /**
   * Forgets the session under this id (a session already destroyed by its owner).
   */
  public static void remove(String id) {
    sessions.remove(id);
  }

  public static VisitSession get(String id) {
    return sessions.get(id);
  }

  /**
   * The session is stored only after init succeeds, so a failed init leaves nothing registered,
   * and the failed session is destroyed before the error is rethrown.
   */
  public static VisitSession create(FormSubmission formSubmission, String threadId) throws Exception {
    String id = generateId();
    VisitSession session = new VisitSession(id);
    try {
      session.init(formSubmission, threadId);
    } catch (Exception e) {
      session.destroy();
      throw e;
    }
    sessions.put(id, session);
    return session;
  }
}
