/*
 * Uploads locally stored opening reports as a scheduled background job. scheduleReport queues it
 * with JobScheduler. onStartJob loads every report from DataBaseHelper and, if there are any,
 * starts an OpeningsUploadTask. Its listener deletes those same reports on success or asks for a
 * retry on failure. The running flag and reportTask let onStopJob cancel an upload in progress and
 * ask for a reschedule.
 */
package com.solravex.tesalocklibrary;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class JobReportLockData extends JobService {

    private OpeningsUploadTask reportTask;
    private boolean running = false;

    public static void scheduleReport(Context context) {
        ComponentName component = new ComponentName(context, JobReportLockData.class);
        // The job id is fixed at 12, so a repeat call replaces any pending report job. The job
        // needs some network and waits at least 30 000 ms.
        JobInfo.Builder builder = new JobInfo.Builder(12, component);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setMinimumLatency(30 * 1000); // Wait at least 30 seconds
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        boolean hasOpenings = true;
        this.running = true;
        final ArrayList reports = DataBaseHelper.getOpeningReports(getBaseContext());
        if (reports.size() > 0) {
            this.reportTask = new OpeningsUploadTask(reports);
            this.reportTask.setListener(new OpeningsUploadTask.UploadListener() {
                @Override
                public void onSuccess() {
                    // Only the reports captured when the job started are deleted, so reports
                    // stored during the upload stay for a later run.
                    DataBaseHelper.deleteOpeningReports(getBaseContext(), reports);
                    jobFinished(params, false);
                    running = false;
                }

                @Override
                public void onFailure() {
                    running = false;
                    jobFinished(params, true);
                }
            });
            this.reportTask.execute();
        } else {
            hasOpenings = false;
        }
        // False when there were no reports, telling the system the job is already done.
        return hasOpenings;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        boolean reschedule = this.running;
        if (this.running && this.reportTask != null && !this.reportTask.isCancelled())
            this.reportTask.cancel(true);
        jobFinished(params, reschedule);
        return reschedule;
    }

}
