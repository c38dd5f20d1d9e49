package com.evbebex.weather.service.brief

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.evbebex.weather.setting.AppSettings
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Job service that runs the daily weather brief and schedules its next run
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class DailyWeatherJobService : JobService() {

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        if (AppSettings.isDailyWeather) {
            DailyBriefWeatherService.showBriefing()
        } else {
            DailyBriefScheduler.cancelSchedule(this)
        }

        // Runs after either branch, so a new job with the same JOB_ID is always queued and
        // replaces any pending one.
        rescheduleJob(this)

        // The fetch runs in WorkManager, so this job has nothing left running.
        return false
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        // Returning false asks the system not to retry a stopped run.
        return false
    }

    companion object {

        private const val JOB_ID = 1

        /**
         * Time left to next schedule day
         */
        private fun computeMinimumLatency(): Long {
            // Targets the next 8:00 or 20:00. At 06:30, 8:00 - 6:30 gives 1.5h. At 14:00, -6h plus
            // 12h gives 6h, landing at 20:00 today; at 21:00, -13h plus 24h lands at 8:00 tomorrow.
            val nextTriggerTime = Calendar.getInstance()
            val currentTime = Calendar.getInstance()

            nextTriggerTime.set(Calendar.HOUR_OF_DAY, 8)
            nextTriggerTime.set(Calendar.MINUTE, 0)
            // Milliseconds keep their current value, so the target can be up to a second off.
            nextTriggerTime.set(Calendar.SECOND, 0)

            val timeLeft: Long
            if (currentTime.get(Calendar.HOUR_OF_DAY) < 8) {
                timeLeft = nextTriggerTime.timeInMillis - currentTime.timeInMillis
            } else if (currentTime.get(Calendar.HOUR_OF_DAY) < 20) {
                timeLeft = nextTriggerTime.timeInMillis - currentTime.timeInMillis + TimeUnit.HOURS.toMillis(12)
            } else {
                timeLeft = nextTriggerTime.timeInMillis - currentTime.timeInMillis + TimeUnit.HOURS.toMillis(24)
            }

            return timeLeft
        }

        /**
         * Cancel schedule job for daily weather
         */
        fun cancelJob(context: Context) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.cancel(JOB_ID)
        }

        /**
         * Schedule the first job that will request weather data; failures are ignored
         */
        fun scheduleJob(context: Context) {
            try {
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val builder = JobInfo.Builder(JOB_ID, ComponentName(context, DailyWeatherJobService::class.java))
                builder.setMinimumLatency(computeMinimumLatency())
                // Persisted so the job survives a device reboot.
                builder.setPersisted(true)
                jobScheduler.schedule(builder.build())
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }

        fun rescheduleJob(context: Context) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val builder = JobInfo.Builder(JOB_ID, ComponentName(context, DailyWeatherJobService::class.java))
            // Only the first run is tied to the clock. Later runs wait a fixed 12 hours from when
            // this run started, so any start delay shifts every run after it.
            builder.setMinimumLatency(DailyBriefScheduler.getIntervalMillis())
            builder.setPersisted(true)
            jobScheduler.schedule(builder.build())
        }
    }

}
