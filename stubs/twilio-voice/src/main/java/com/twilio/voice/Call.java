// Stand-in for the Twilio Voice SDK: a call whose media is not real. Its listener is told the
// call's progress on the main thread as the SDK does: an outgoing call rings (and gets its SID)
// and then connects; an accepted invite connects under the invite's SID; disconnect ends it.
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Call {
    public enum State { CONNECTING, RINGING, CONNECTED, RECONNECTING, DISCONNECTED }

    public enum CallQualityWarning {
        WARN_HIGH_RTT, WARN_HIGH_JITTER, WARN_HIGH_PACKET_LOSS, WARN_LOW_MOS,
        WARN_CONSTANT_AUDIO_IN_LEVEL, WARN_CONSTANT_AUDIO_OUTPUT_LEVEL
    }

    public enum Issue { NOT_REPORTED, DROPPED_CALL, AUDIO_LATENCY, ONE_WAY_AUDIO, CHOPPY_AUDIO, NOISY_CALL, ECHO }

    public enum Score {
        NOT_REPORTED(0), ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int value;

        Score(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException callException);

        void onReconnected(Call call);

        void onDisconnected(Call call, CallException callException);

        default void onCallQualityWarningsChanged(Call call, Set<CallQualityWarning> currentWarnings,
                                                  Set<CallQualityWarning> previousWarnings) {
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Listener listener;
    private final String from;
    private final String to;
    private String sid;
    private State state = State.CONNECTING;
    private boolean muted;
    private boolean onHold;
    private long connectedAt;
    private final StringBuilder sentDigits = new StringBuilder();

    Call(String sid, String from, String to, Listener listener) {
        this.sid = sid;
        this.from = from;
        this.to = to;
        this.listener = listener;
    }

    /**
     * Outgoing: rings under a new SID, then connects. Twilio first tells the voice webhook (the system property
     * "twilio.voice.webhook", a URL, if set) of the call: a form POST of its CallSid and the custom parameters.
     */
    void dial(Map<String, String> params) {
        MAIN.post(() -> {
            if (state != State.CONNECTING) return;
            sid = "CA" + UUID.randomUUID().toString().replace("-", "");
            String webhook = System.getProperty("twilio.voice.webhook");
            if (webhook != null) tell(webhook, params);
            state = State.RINGING;
            listener.onRinging(this);
            MAIN.post(this::connected);
        });
    }

    /** Posts the call's SID and [params] to [webhook] (off the main thread, as a request from Twilio), waiting for the answer. */
    private void tell(String webhook, Map<String, String> params) {
        StringBuilder form = new StringBuilder("CallSid=").append(sid);
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
            Thread request = new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(webhook).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    // Twilio goes on with the call when its webhook can't be reached.
                }
            });
            request.start();
            request.join();
        } catch (UnsupportedEncodingException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Accepted invite: connects under the invite's SID. */
    void answer() {
        MAIN.post(this::connected);
    }

    private void connected() {
        if (state == State.DISCONNECTED) return;
        state = State.CONNECTED;
        connectedAt = System.currentTimeMillis();
        listener.onConnected(this);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getSid() {
        return sid;
    }

    public State getState() {
        return state;
    }

    public Set<CallQualityWarning> getCallQualityWarnings() {
        return Collections.unmodifiableSet(EnumSet.noneOf(CallQualityWarning.class));
    }

    /** One report of the call's single audio track pair, counting 50 packets a second since it connected. */
    public synchronized void getStats(StatsListener statsListener) {
        final long seconds = connectedAt == 0 ? 0 : (System.currentTimeMillis() - connectedAt) / 1000;
        final int packets = (int) (seconds * 50);
        final double now = System.currentTimeMillis();
        MAIN.post(() -> {
            List<StatsReport> reports = new ArrayList<>();
            if (state == State.CONNECTED) {
                StatsReport report = new StatsReport("PC" + sid);
                report.getLocalAudioTrackStats().add(new LocalAudioTrackStats("local-audio", 0, "opus", "1", now,
                        packets * 160L, packets, 20, 0, 0));
                report.getRemoteAudioTrackStats().add(new RemoteAudioTrackStats("remote-audio", 0, "opus", "2", now,
                        packets * 160L, packets, 0, 0, 4.4f));
                IceCandidateStats local = new IceCandidateStats("T01", false, "127.0.0.1", 50000, "udp", "host", 2122260223, null, false);
                IceCandidateStats remote = new IceCandidateStats("T01", true, "127.0.0.1", 10000, "udp", "host", 2122260223, null, false);
                report.getIceCandidateStats().add(local);
                report.getIceCandidateStats().add(remote);
                report.getIceCandidatePairStats().add(new IceCandidatePairStats("T01", local, remote, packets * 160L, packets * 160L, 0.02));
                reports.add(report);
            }
            statsListener.onStats(reports);
        });
    }

    public void postFeedback(Score score, Issue issue) {
    }

    public synchronized void mute(boolean mute) {
        muted = mute;
    }

    public synchronized void hold(boolean hold) {
        onHold = hold;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isOnHold() {
        return onHold;
    }

    /** Only digits, '*', '#' and 'w' (a half-second wait) can be sent; no tones are played here, they are kept in order. */
    public synchronized void sendDigits(String digits) {
        if (digits == null || !digits.matches("[0-9*#wW]+")) {
            throw new IllegalArgumentException("Invalid digits: " + digits);
        }
        sentDigits.append(digits);
    }

    /** The digits sent on the call so far (the far end's view of its tones). */
    public synchronized String getSentDigits() {
        return sentDigits.toString();
    }

    public synchronized void disconnect() {
        if (state == State.DISCONNECTED) return;
        state = State.DISCONNECTED;
        Voice.calls.remove(this);
        MAIN.post(() -> listener.onDisconnected(this, null));
    }

    public synchronized void release() {
    }

    @Override
    public String toString() {
        return "Call(sid=" + sid + ", state=" + state + ")";
    }
}
