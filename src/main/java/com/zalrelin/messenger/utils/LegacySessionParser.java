package com.zalrelin.messenger.utils;

import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.responses.Account;

/**
 * Reads the "session" preference as older versions wrote it: the account object itself rather
 * than a SessionData wrapping it. Text with no account gives a SessionData without one.
 */
public class LegacySessionParser {
    public static Session.SessionData parse(String session) {
        Account account = JsonUtils.fromJson(session, Account.class);
        return new Session.SessionData(account);
    }
}
