/*
 * Runs a background job that downloads the pending cross script of a site and stores it in that
 * site's database record. scheduleDownload queues the job with the system JobScheduler. onStartJob
 * starts a DownloadThread only if DataBaseHelper reports a pending site. The thread waits until no
 * other PlanRequest is running, then runs one request for the site's cross-script link. Its
 * listener saves the result and calls jobFinished. The downloading flag and downloadTask are
 * shared between the thread, the listener and onStopJob, which uses them to cancel the work and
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

import java.sql.SQLException;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JobDownloadCrossScript extends JobService {

    private boolean downloading = false;
    private DownloadThread downloadThread = null;
    private PlanRequest downloadTask;

    public static void scheduleDownload(Context context) {
        ComponentName component = new ComponentName(context, JobDownloadCrossScript.class);
        // The job id is fixed at 18, so scheduling again replaces any pending job with that id
        // instead of adding a second one. The job needs some network and waits at least 30 000 ms.
        JobInfo.Builder builder = new JobInfo.Builder(18, component);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setMinimumLatency(30 * 1000); // Wait at least 30 seconds
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Check whether there is a site or not
        if (DataBaseHelper.getPendingCrossScriptSite(getBaseContext()) == null)
            return false;
        this.downloading = true;
        this.downloadThread = new DownloadThread(params);
        this.downloadThread.start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // A reschedule is requested only while a download is marked in progress. A job stopped
        // after it has completed is not retried.
        boolean needsReschedule = this.downloading;
        if (this.downloading && downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
        if (this.downloadThread != null && !downloadThread.isInterrupted()) {
            this.downloadThread.interrupt();
        }
        jobFinished(params, needsReschedule);
        return needsReschedule;
    }

    public class DownloadThread extends Thread {

        final JobParameters parameters;

        public DownloadThread(JobParameters params) {
            this.parameters = params;
        }

        @Override
        public void run() {
            // The pending site is checked again on the worker thread, because it may have been
            // handled since onStartJob ran.
            if (DataBaseHelper.getPendingCrossScriptSite(getBaseContext()) == null) {
                jobFinished(parameters, false);
                downloading = false;
                return;
            }
            downloading = true;
            boolean forceStop = false;
            // Wait while another plan request is running
            while (PlanRequest.isRunning().get()) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    forceStop = true;
                }
            }
            // After an interrupt the thread exits without calling jobFinished. The outcome is left
            // to onStopJob.
            if (forceStop)
                return;
            final DatabaseSite pending = DataBaseHelper.getPendingCrossScriptSite(getBaseContext());
            if (pending == null) {
                jobFinished(parameters, false);
                downloading = false;
                return;
            }
            // The download is only attempted for a site that has not loaded its script yet and has
            // a link. Otherwise the job is reported finished with no retry.
            if (!pending.getHasLoadedCrossScript() && pending.getCrossScriptLink() != null) {
                downloadTask = new PlanRequest(pending, pending.getCrossScriptLink());
                downloadTask.setListener(new PlanRequest.PlanListener() {
                    @Override
                    public void onPlanReceived(byte[] response) {
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(getBaseContext());
                        try {
                            // The site is looked up again by remote id, because it may have been
                            // removed while the download ran. In that case nothing is saved.
                            DatabaseSite site = dataBaseHelper.findActiveSiteByRemoteId(pending.getRemoteId()); // For site consistency check whether it has been removed
                            if (site != null && site.getCrossScriptLink() != null) {
                                if (response.length > 0)
                                    site.setCrossScript(response);
                                site.setHasLoadedCrossScript(true);
                                site.setCrossScriptLink(null);
                                dataBaseHelper.saveSite(site);
                            }
                            // Even if site is not found return job success
                            jobFinished(parameters, false);
                        } catch (SQLException e) {
                            e.printStackTrace();
                            // A database failure asks the system to retry the job.
                            jobFinished(parameters, true);
                        } finally {
                            dataBaseHelper.close();
                        }
                        downloading = false;
                    }

                    @Override
                    public void onPlanFailed() {
                        jobFinished(parameters, true); // We can retry
                        downloading = false;
                    }
                });
                downloadTask.execute();
            } else {
                jobFinished(parameters, false);
                downloading = false;
            }
        }

    }

}
