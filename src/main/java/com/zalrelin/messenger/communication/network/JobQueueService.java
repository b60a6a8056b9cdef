package com.zalrelin.messenger.communication.network;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.zalrelin.messenger.MessengerApplication;

/**
 * The job scheduler service that wakes the app's job queue when a job's network or delay
 * constraint is met.
 */
public class JobQueueService extends FrameworkJobSchedulerService {
    @Override
    protected JobManager getJobManager() {
        return MessengerApplication.getJobManager();
    }
}
