/*
 * Receives the brief actions as service intents and turns them into WorkManager calls on one
 * unique work name, so running and cancelling always address the same job. The service does no
 * weather work itself and asks to stop after each command.
 */
package com.evbebex.weather.service.brief;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.work.DailyWeatherWork;
import com.evbebex.weather.work.WeatherWorkScheduler;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Target of the daily-brief alarm (before API 21) and of DailyBriefScheduler's actions.
 * ACTION_SHOW_BRIEFING runs the brief (DailyWeatherWork fetches the weather and opens the brief),
 * ACTION_CANCEL_SCHEDULE drops a brief still waiting to run.
 */
public final class DailyBriefWeatherService extends Service {
    public static final String ACTION_SHOW_BRIEFING = "com.evbebex.weather.service.brief.DailyBriefWeatherService.ACTION_SHOW_BRIEFING";
    public static final String ACTION_CANCEL_SCHEDULE = "com.evbebex.weather.service.brief.DailyBriefWeatherService.ACTION_CANCEL_SCHEDULE";

    @Inject
    public WeatherApiRepository weatherRepository;

    /**
     * If startService throws IllegalStateException, the exception is swallowed and the action is
     * dropped with no retry.
     */
    public static void sendAction(Context context, String action) {
        try {
            context.startService(new Intent(context, DailyBriefWeatherService.class).setAction(action));
        } catch (IllegalStateException e) {
            // a background app may not start services on API 26+
        }
    }

    /** Runs the brief once: DailyWeatherWork fetches the weather and opens the brief screen. */
    public static void showBriefing() {
        // REPLACE cancels a brief already queued or running under the same name, so repeated
        // triggers leave only the newest request.
        WorkManager.getInstance().enqueueUniqueWork(WeatherWorkScheduler.INSTANCE.getBriefUniqueName(),
                ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(DailyWeatherWork.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields before any onStartCommand runs.
        AndroidInjection.inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent may be null; the action is then null and neither branch runs.
        String action = intent != null ? intent.getAction() : null;
        // The show action is ignored while AppSettings reports daily weather off, so a pending
        // trigger cannot show a brief that has been switched off.
        if (ACTION_SHOW_BRIEFING.equals(action) && AppSettings.INSTANCE.isDailyWeather()) {
            showBriefing();
        } else if (ACTION_CANCEL_SCHEDULE.equals(action)) {
            // Cancels only work queued or running under the brief name; other unique work is
            // untouched.
            WorkManager.getInstance().cancelUniqueWork(WeatherWorkScheduler.INSTANCE.getBriefUniqueName());
        }
        // stopSelf(startId) stops the service only if no newer start has arrived, so a command
        // delivered in the meantime is not cut off.
        stopSelf(startId);
        // NOT_STICKY: if the process dies, the system does not restart the service to redeliver,
        // since each command is a one-off.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
