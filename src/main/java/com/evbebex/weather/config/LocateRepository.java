/*
 * Gives callers one place for saved cities, the current location and city lookups. Reads of saved
 * cities come straight from the DAO as observables, and writes are sent to the RxJava io scheduler
 * so callers return at once. Location requests go through RxLocate with the application context.
 * Autocomplete and key search skip null or blank queries and ask the weather API in the device
 * language. For other languages they fall back to English when the first request gives nothing,
 * and autocomplete finally falls back to the key search.
 */
package com.evbebex.weather.config;

import android.content.Context;
import android.location.Location;

import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.dao.WeatherQueryDao;
import com.evbebex.weather.location.RxLocate;
import com.evbebex.weather.rx.CollectionNotEmptyPredicate;
import com.evbebex.weatherapi.WeatherApiService;
import com.evbebex.weatherapi.locations.CityBean;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the API service for remote lookups, the DAO for saved cities and the database handle used
 * only to group the bulk update into one transaction.
 */
@Singleton
public final class LocateRepository {

    private final WeatherApiService apiService;
    private final WeatherQueryDao dao;
    private final WeatherDb db;

    @Inject
    public LocateRepository(@NotNull WeatherApiService apiService, @NotNull WeatherQueryDao dao, @NotNull WeatherDb db) {
        this.apiService = apiService;
        this.dao = dao;
        this.db = db;
    }

    @NotNull
    public final Observable<List<CityBean>> requestCityList() {
        Observable<List<CityBean>> observable = dao.observeCities();
        return observable;
    }

    @NotNull
    public final Observable<Location> requestLocation(@Nullable Context context) {
        // A null context gives an observable that completes at once with no location, instead of
        // throwing.
        if (context == null) {
            return Observable.empty();
        }
        // The application context goes to RxLocate, so the location stream keeps no reference to
        // the caller's own context.
        Context context2 = context.getApplicationContext();
        Observable<Location> observable = RxLocate.INSTANCE.location(context2, apiService);
        return observable;
    }

    @NotNull
    public final Observable<CityBean> queryCityByLocationKey(@NotNull String key) {
        return dao.observeCityByLocationKey(key);
    }

    public final void addCity(final @NotNull CityBean cityModel) {
        // Runs the write on an io thread and returns at once; the caller gets no completion signal
        // and no error back.
        Schedulers.io().scheduleDirect(new Runnable() {
            public final void run() {
                dao.replaceCityArray(cityModel);
            }
        });
    }

    public final void deleteCity(final @NotNull CityBean cityModel) {
        Schedulers.io().scheduleDirect(new Runnable() {
            public final void run() {
                dao.deleteCityArray(cityModel);
            }
        });
    }

    /**
     * A null list still clears all saved cities and then inserts nothing.
     */
    public final void updateCitys(@Nullable final List<CityBean> cityModels) {
        Schedulers.io().scheduleDirect(new Runnable() {
            public final void run() {
                // The clear and the refill run in one transaction, so they are committed together.
                db.runInTransaction(new Runnable() {
                    public final void run() {
                        dao.deleteAllCities();
                        if (cityModels != null) {
                            dao.replaceCities(cityModels);
                        }
                    }
                });
            }
        });
    }

    @NotNull
    public final Observable<List<CityBean>> requestAutocompleteCitys(@Nullable String key) {
        Observable<List<CityBean>> observable;
        String cityName = key;
        if (cityName != null) {
            // same as Kotlin's trim(): find the first and last non-blank characters
            int start = 0;
            // Example: for "  Paris " start moves to 2 and end back to 6, leaving "Paris"; for "
            // " start passes end and the substring is empty.
            int end = cityName.length() - 1;
            boolean startFound = false;
            while (start <= end) {
                boolean match = cityName.charAt(startFound ? end : start) <= ' ';
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!match) {
                        break;
                    }
                    end--;
                }
            }
            // The trimmed text only decides whether to query; the API still receives the key as
            // given, spaces included.
            if (!"".equals(cityName.subSequence(start, end + 1).toString())) {
                Locale locale = Locale.getDefault();
                String lang = locale.getLanguage();
                if (Locale.ENGLISH.getLanguage().equals(lang)) {
                    // Empty suggestion lists are dropped by the predicate, so switchIfEmpty can
                    // hand over to the key search when the API finds nothing.
                    observable = apiService.requestAutocompleteCitys(cityName, lang).filter(CollectionNotEmptyPredicate.INSTANCE).
                            switchIfEmpty(searchCityByKey(cityName));
                } else {
                    // retry once in the user's language, then fall back to English and finally to a key search
                    observable = apiService.requestAutocompleteCitys(cityName, lang).
                            retry(1L).
                            onErrorResumeNext(Observable.empty()).
                            filter(CollectionNotEmptyPredicate.INSTANCE).
                            switchIfEmpty(apiService.requestAutocompleteCitys(cityName, Locale.ENGLISH.getLanguage())).
                            switchIfEmpty(searchCityByKey(cityName));
                }
                return observable;
            }
        }
        // Reached for a null key or one made only of characters up to the space character.
        observable = Observable.empty();
        return observable;
    }

    @NotNull
    public final Observable<List<CityBean>> searchCityByKey(@Nullable String key) {
        Observable<List<CityBean>> observable;
        String cityName = key;
        if (cityName != null) {
            // same as Kotlin's trim(): find the first and last non-blank characters
            int start = 0;
            int end = cityName.length() - 1;
            boolean startFound = false;
            while (start <= end) {
                boolean match = cityName.charAt(startFound ? end : start) <= ' ';
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!match) {
                        break;
                    }
                    end--;
                }
            }
            if (!"".equals(cityName.subSequence(start, end + 1).toString())) {
                Locale locale = Locale.getDefault();
                String lang = locale.getLanguage();
                if (Locale.ENGLISH.getLanguage().equals(lang)) {
                    // In English there is no second language to try, so the result is mapped
                    // directly.
                    return apiService.requestSearchByKey(cityName, lang, false).map(LocationToCityMapper.INSTANCE);
                }

                // Errors in the device language become an empty completion, and an empty list is
                // filtered out, so either case moves on to the English request; the mapping
                // applies to whichever list arrives.
                observable = apiService.requestSearchByKey(cityName, lang, false).
                        onErrorResumeNext(Observable.empty()).
                        filter(CollectionNotEmptyPredicate.INSTANCE).
                        switchIfEmpty(apiService.requestSearchByKey(cityName, Locale.ENGLISH.getLanguage(), false)).
                        map(LocationToCityMapper.INSTANCE);
                return observable;
            }
        }

        // A null or blank key gives an empty observable without calling the API.
        observable = Observable.empty();
        return observable;
    }
}
