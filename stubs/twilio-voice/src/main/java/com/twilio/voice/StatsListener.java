// Stand-in for the Twilio Voice SDK: receives the reports of Call.getStats.
package com.twilio.voice;

import java.util.List;

public interface StatsListener {
    void onStats(List<StatsReport> statsReports);
}
