/*
 * Fetches weather data for a location from a weather API and an AQI service, keeps copies in a
 * DAO-backed database or key-value stores, and returns RxJava Observables, most of them wrapping
 * results in Resource. Most network calls retry once in the device language and then fall back to
 * a request in English. For current conditions and hourly and daily forecasts, a stored copy is
 * read first. A per-type TimeoutGate is then asked with a key built from the stored row; on true
 * the network chain runs after the stored copy is emitted, and otherwise only the stored copy is
 * emitted. The network chains call tryAcquire on the same gate after a fetch, and the AQI path
 * keeps its JSON in LocalStore instead of the DAO.
 */
package com.evbebex.weather.config

import com.google.gson.Gson
import com.evbebex.commonutil.LocalStore
import com.evbebex.weather.AppConfig
import com.evbebex.weather.curve.SaveUtils
import com.evbebex.weather.curve.TimeoutGate
import com.evbebex.weather.dao.WeatherQueryDao
import com.evbebex.weather.model.AqiModel
import com.evbebex.weather.model.Resource
import com.evbebex.weather.network.AqiService
import com.evbebex.weather.rx.CollectionNotEmptyPredicate
import com.evbebex.weatherapi.WeatherApiService
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one instance, and so one set of the gates below, is shared by everything that
 * injects this repository.
 */
@Singleton
class WeatherApiRepository @Inject constructor(private val apiService: WeatherApiService, private val aqiApi: AqiService,private val dao: WeatherQueryDao) {
    /**
     * Gates built with 30-minute and 10-minute windows; on the cached paths the network is used
     * only when tryAcquire answers true. The AQI gate is keyed by the caller's key, which also
     * names the LocalStore entry.
     */
    private val aqiKeyCache = TimeoutGate<String>(30L, TimeUnit.MINUTES)
    private val currentKeyCache = TimeoutGate<String>(10L, TimeUnit.MINUTES)
    private val hourlyKeyCache = TimeoutGate<String>(10L, TimeUnit.MINUTES)
    private val dailyKeyCache = TimeoutGate<String>(10L, TimeUnit.MINUTES)

    /**
     * Read from the default Locale on every access, so a locale change affects the next request
     * and the values tagged in later doOnNext callbacks.
     */
    private val language : String
    get(){
        return Locale.getDefault().language
    }
    /**
     * Geo position search in the device language, falling back to English; the result is stored in the database.
     */
    fun requestLocationInfoByGeo(latitude: Float, longitude: Float, details: Boolean = false, topLevel: Boolean = false): Observable<LocationBean> {
        // Example: 25.03 and 121.56 give "25.03,121.56", using Kotlin's Float toString.
        val geoLocation = "$latitude,$longitude"
        // retry(1) resubscribes once; if that also fails, the English request takes over, which is
        // built here but subscribed only on error.
        return apiService.requestGeoPositionSearch(geoLocation, language, details, topLevel)
                .retry(1L)
                .onErrorResumeNext(apiService.requestGeoPositionSearch(geoLocation, "en", details, topLevel))
                .doOnNext({
                    // The row is tagged with the device language even when the English fallback
                    // answered.
                    it.setLanguage(language)
                    dao.insertLocations(it)
                })
    }

    /**
     * Top cities of the group, cached per language.
     */
    fun requestTopCities(group: Int): Observable<Resource<List<LocationBean>>> {
        // Example: group 3 under German gives "topCity_3de", so each group and language pair has
        // its own stored list.
        val key = "topCity_${group}${language}"
        // A non-empty stored list is returned as is with no request. Otherwise an empty response
        // is filtered out before saving, so putList never stores an empty list and the chain ends
        // in Resource.error(null, null) instead.
        return SaveUtils.instance.getList<LocationBean>(key, Array<LocationBean>::class.java).let { cities ->
            if (cities != null && cities.isNotEmpty())
                Observable.just(Resource.success(cities))
            else apiService.requestTopCityList(group, language, true)
                    .retry(1L)
                    .onErrorResumeNext(apiService.requestTopCityList(group, "en", true))
                    .filter(CollectionNotEmptyPredicate.INSTANCE)
                    .doOnNext { SaveUtils.instance.putList(key, it) }
                    .map({ Resource.success(it) })
                    .defaultIfEmpty(Resource.error(null, null))
        }
    }

    /**
     * Emits the AQI stored locally under the key, if there is one.
     */
    fun loadAqiCache(key: String): Observable<Resource<AqiModel>> {
       // Built with create so the read runs on subscription; with no stored string it completes
       // without items, which lets requestAqiByGeo switch to the network.
       return Observable.create<Resource<AqiModel>> {
            val data= LocalStore.instance().getString(key)
            if(data!=null){
                val model = Gson().fromJson(data,AqiModel::class.java)
                it.onNext(Resource.success(model))
            }
            it.onComplete()
        }
    }
    fun requestAqiByGeo(key: String, latitude: Float, longitude: Float, useCache: Boolean = true): Observable<Resource<AqiModel>> {
        val gson = Gson()
        // A lambda, so each use builds a fresh request chain only when the cache path needs it or
        // caching is off.
        val network =
        {
            aqiApi.requestAqiBy(latitude, longitude, AppConfig.getLocale())
                    .retry(1)
                    .map<Resource<AqiModel>> {
                        if (it.isSuccess)
                            // A success without data throws in data!!, and that error, like a
                            // failed request, is turned into Resource.error() below, so this chain
                            // never ends in onError.
                            Resource.success(it.data!!)
                        else
                            Resource.error()
                    }.doOnNext {
                        // Only a success is stored and marks the key as just fetched.
                        if (it.status == Resource.Status.SUCCESS) {
                            aqiKeyCache.tryAcquire(key)
                            LocalStore.instance().putString(key, gson.toJson(it.data))
                        }
                    }.onErrorReturnItem(Resource.error())
        }
        // With useCache, a false answer from the gate emits the stored JSON, or uses the network
        // if none is stored; a true answer, or useCache false, goes to the network directly.
        if (useCache && !aqiKeyCache.tryAcquire(key))
            return loadAqiCache(key).switchIfEmpty(network())
        else return network()
    }

    /**
     * Daily forecast for the location key; with the cache the stored copy comes first.
     */
    fun requestDailyForecast(key: String, num: Int = 10, detail: Boolean = true, useCache: Boolean = false,onlyLoadCache: Boolean=false): Observable<Resource<DailyForecastsBean>> {
        if (onlyLoadCache){
            // Emits stored forecasts as Resource.loading without touching the network or the gate.
            return dao.observeDailyForecast(key,detail,num,language).map { Resource.loading(it) }.onErrorReturnItem(Resource.error())
        }else{
            val network = {
                apiService.requestDailyForecast(num, key, language, detail, true)
                        .retry(1)
                        .onErrorResumeNext(apiService.requestDailyForecast(num, key, "en", detail, true))
                        .map { model: DailyForecastsBean ->
                            val list = model.getDailyForecasts().toMutableList()
                            // dateTimeForZore is compared with currentTimeMillis, so it is in
                            // epoch milliseconds. A first day that started 36 hours ago is past
                            // its 24 hours and removed; one that started 10 hours ago is kept.
                            val forecast = list.firstOrNull()
                            //檢查是否是當前日期 否->刪除第一筆
                            if (forecast != null && forecast.dateTimeForZore + TimeUnit.DAYS.toMillis(1L) < System.currentTimeMillis()) {
                                list.removeAt(0)
                                model.setDailyForecasts(list)
                            }
                            model
                        }.doOnNext {
                    // The fetched model is tagged with the same values observeDailyForecast is
                    // queried with.
                    it.setLocationKey(key)
                    it.setDetails(detail)
                    it.setNum(num)
                    it.setLanguage(language)
                    // Built in the same language:key:isDetails:num order as the one read back from
                    // the stored forecast below, after setDetails so the two match.
                    dailyKeyCache.tryAcquire("${language}:${key}:${it.isDetails}:${num}")
                    dao.insertDailyForecasts(it)
                }
            }
            // Without the cache every call goes to the network, and errors are not caught here, so
            // they reach the subscriber.
            if (!useCache) {
                return network().map { Resource.success(it) }
            } else {
                // Example: with gate key "de:12345:true:10", a true answer emits the stored
                // forecast and then the fresh one, and a false answer emits only the stored one.
                // If the DAO emits nothing, switchIfEmpty falls back to the network.
                return dao.observeDailyForecast(key, detail, num, language)
                        .flatMap { forecast->
                            if(dailyKeyCache.tryAcquire("${forecast.language}:${forecast.locationKey}:${forecast.isDetails}:${forecast.num}"))
                                network().startWith(forecast).map { Resource.success(it) }
                            else
                                Observable.just(Resource.success(forecast))
                        }.switchIfEmpty(network().map { Resource.success(it) })
            }
        }
    }

    /**
     * location key Current observable
     */
    fun requestCurrentCondition(key: String, detail: Boolean = true, useCache: Boolean = false, onlyLoadCache: Boolean = false): Observable<Resource<CurrentConditionBean>> {
        if(onlyLoadCache){
            // Stored condition only, as Resource.loading; a DAO error becomes Resource.error().
            return dao.observeCurrentCondition(key,language,detail).map { Resource.loading(it) }.onErrorReturnItem(Resource.error())
        }else{
            // first() runs before retry, so an empty response list throws and counts as a failure
            // that is retried and then sent to the English request.
            val network = {
                //detail to  detail or basicInfo
                apiService.requestCurrentCondition(key, language, detail).map { it.first() }.retry(1)
                        .onErrorResumeNext(apiService.requestCurrentCondition(key, "en", detail).map { it.first() }).doOnNext {
                            it.setLocationKey(key)
                            it.setDetails(detail)
                            it.setLanguage(language)
                            // The gate key is language:key:isDetails, the same order the cached
                            // path below reads back from the stored condition.
                            currentKeyCache.tryAcquire("${language}:${key}:${it.isDetails}")
                            dao.insertCurrentConditions(it)
                        }
            }
            if(!useCache){
                // Unlike the cached path below, this path turns a failure into Resource.error()
                // instead of onError.
                return network(). map { Resource.success(it) }.doOnError {  }.onErrorReturnItem(Resource.error())
            }else{
                return dao.observeCurrentCondition(key,language,detail)
                        .flatMap { condition->
                            if(currentKeyCache.tryAcquire("${condition.language}:${condition.locationKey}:${condition.isDetails}"))
                                network().startWith(condition).map { Resource.success(it) }
                            else
                                Observable.just(Resource.success(condition))
                        }.switchIfEmpty(network().map { Resource.success(it) })
            }
        }
    }

    /**
     * location key   to  Alert
     */
    fun requestAlert(key: String): Observable<Resource<AlertBean>> {
        // The try covers only building the chain. Errors emitted later become an empty stream, and
        // both that case and an empty alert list end as Resource.error(null, null). Only the first
        // alert is emitted.
        return try {
            apiService.requestAlert(key, language, true)
                    .onErrorResumeNext(Observable.empty())
                    .filter(CollectionNotEmptyPredicate.INSTANCE)
                    .map { Resource.success(it[0]) }
                    .defaultIfEmpty(Resource.error<AlertBean>(null, null))
        } catch (e: Exception) {
            Observable.empty<Resource<AlertBean>>()
        }
    }


    /**
     * location key  to hourly  List
     */
    fun requestHourlyForecast(key: String, num: Int = 24, detail: Boolean = true, useCache: Boolean = false, onlyLoadCache: Boolean = false): Observable<Resource<List<HourlyForecastBean>>> {
        if(onlyLoadCache){
            return dao.observeHourlyForecasts(key, num, language, detail).map { Resource.loading(it) }.onErrorReturnItem(Resource.error())
        }else{
            val request = { apiService.requestHourlyForecast(num, key, language, detail, true)
                    .retry(1)
                    .onErrorResumeNext(apiService.requestHourlyForecast(num, key, "en", detail, true))
                    .doOnNext {
                        // Each item records its index in the response list along with the query
                        // values.
                        it.forEachIndexed { index, hourlyForecastBean ->
                            hourlyForecastBean.setLocationKey(key)
                            hourlyForecastBean.setGroupNum(num)
                            hourlyForecastBean.setLanguage(language)
                            hourlyForecastBean.setDetail(detail)
                            hourlyForecastBean.setHourlyPosition(index)
                        }
                        // This gate key is the location key followed by the language, e.g.
                        // "12345de", with no num or detail, so requests with different counts
                        // share one gate entry.
                        hourlyKeyCache.tryAcquire("${key}${language}")
                        dao.insertHourlyForecasts(it)
                    }}
            if(!useCache){
                return request().map { Resource.success(it) }
            }else{
                return dao.observeHourlyForecasts(key, num, language, detail).flatMap { hourlyList->
                    val hourlyModel=hourlyList.first()
                    if (hourlyKeyCache.tryAcquire("${hourlyModel.locationKey}${hourlyModel.language}"))
                        request().startWith(hourlyList).map { Resource.success(it) }
                    else
                        Observable.just(Resource.success(hourlyList))
                }.switchIfEmpty(request().map { Resource.success(it) })
            }
        }
    }

    /**
     * location key to LocationBean, from the database first, else from the network
     */
     fun requestLocationKey(key: String): Observable<LocationBean> {
         // firstOrError takes one stored row. If the DAO completes without one or fails, the error
         // sends the call to the network, whose result is tagged with the device language and
         // stored before being emitted.
         return dao.observeLocationByKey(key,language).firstOrError().toObservable()
                 .onErrorResumeNext(apiService.requestLocationByLocationKey(key,language,false).retry(1).onErrorResumeNext(apiService.requestLocationByLocationKey(key,"en",false)).doOnNext { locationBean->
                     locationBean.language=language
                     dao.insertLocations(locationBean) })
     }
}
