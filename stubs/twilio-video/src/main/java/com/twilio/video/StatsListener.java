// Stand-in for the Twilio Video SDK: receives the reports of Room.getStats.
package com.twilio.video;

import java.util.List;

public interface StatsListener {
    void onStats(List<StatsReport> statsReports);
}
