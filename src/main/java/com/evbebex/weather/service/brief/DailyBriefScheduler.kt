/*
 * Schedules a weather briefing for 8:00 and 20:00 local time. On Lollipop and later it uses
 * DailyWeatherJobService's JobScheduler job, and on older versions a repeating RTC_WAKEUP
 * AlarmManager alarm. reschedule always clears the old schedule through cancelSchedule before
 * registering the path for the running API level. The alarm path's intent targets
 * DailyBriefWeatherService with a fixed action and data URI, so cancelAlarm and scheduleAlarm must
 * build matching intents.
 */
package com.evbebex.weather.service.brief

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.evbebex.weather.setting.AppSettings
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Daily briefing scheduler for weather update
 */
object DailyBriefScheduler {

    /**
     * 12 hours, or 43,200,000 ms. It serves both as the slot offset and as the alarm repeat
     * interval.
     */
    private val HALF_DAY_MILLIS = TimeUnit.HOURS.toMillis(12)

    /**
     * The result comes only from AppSettings.isDailyWeather.
     */
    fun isBriefEnabled(context: Context): Boolean {
        return AppSettings.isDailyWeather
    }

    /**
     * DailyWeatherJobService.rescheduleJob uses this as the minimum latency of each follow-up job.
     */
    fun getIntervalMillis() = HALF_DAY_MILLIS

    /**
     * Base trigger time in epoch millis
     */
    private fun computeNextTriggerTime(): Long {
        val nextTriggerTime = Calendar.getInstance()
        val currentTime = Calendar.getInstance()

        nextTriggerTime.set(Calendar.HOUR_OF_DAY, 8)
        nextTriggerTime.set(Calendar.MINUTE, 0)
        nextTriggerTime.set(Calendar.SECOND, 0)

        val timeLeft: Long
        if (currentTime.get(Calendar.HOUR_OF_DAY) < 8) {
            // The next slot: today's 8:00 before 8:00, today's 20:00 before 20:00, else tomorrow's 8:00.
            timeLeft = nextTriggerTime.timeInMillis
        } else if (currentTime.get(Calendar.HOUR_OF_DAY) < 20) {
            timeLeft = nextTriggerTime.timeInMillis + HALF_DAY_MILLIS
        } else {
            // At 21:00 the hour is 20 or later, so today's 8:00 plus 24 hours gives 8:00 tomorrow.
            timeLeft = nextTriggerTime.timeInMillis + 2 * HALF_DAY_MILLIS
        }

        return timeLeft
    }

    fun cancelSchedule(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DailyWeatherJobService.cancelJob(context)
        } else {
            cancelAlarm(context)
        }
        // This action is sent after either cancel path, on every API level.
        DailyBriefWeatherService.sendAction(context,
            "com.evbebex.weather.service.brief.DailyBriefWeatherService.ACTION_CANCEL_SCHEDULE")
    }

    fun reschedule(context: Context) {
        // Cancelling first keeps an earlier job or alarm from staying registered alongside the new
        // one.
        cancelSchedule(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DailyWeatherJobService.scheduleJob(context)
        } else {
            scheduleAlarm(context)
        }
    }

    /**
     * Cancel schedule alarm for daily weather
     */
    private fun cancelAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm is matched by request code 0, component, action and data URI. Intent matching
        // ignores the order of the setters, so this finds the alarm set in scheduleAlarm.
        alarmManager.cancel(
            PendingIntent.getService(context.applicationContext, 0,
                Intent(context.applicationContext, DailyBriefWeatherService::class.java)
                    .setAction("com.evbebex.weather.service.brief.DailyBriefWeatherService.ACTION_SHOW_BRIEFING")
                    .setData(Uri.parse("myweather://daily")),
                PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Schedule a repeating alarm that shows the daily weather briefing every 12 hours
     */
    private fun scheduleAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val pendingIntent = PendingIntent.getService(context.applicationContext, 0,
            Intent(context.applicationContext, DailyBriefWeatherService::class.java)
                .setData(Uri.parse("myweather://daily"))
                .setAction("com.evbebex.weather.service.brief.DailyBriefWeatherService.ACTION_SHOW_BRIEFING"),
            PendingIntent.FLAG_UPDATE_CURRENT)

        alarmManager.cancel(pendingIntent)

        // The first alarm fires at the next slot (at 09:15, 20:00 today), then every 12 hours.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, computeNextTriggerTime(),
            HALF_DAY_MILLIS, pendingIntent)
    }

}
