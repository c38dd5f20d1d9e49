/*
 * Holds the city search state for SearchCityFragment. search runs LocateRepository's autocomplete
 * through RxSchedulers.ioToMain and writes the loading flag and the resulting list into LiveData.
 * At most one search is alive, held in searchDisposable, and onCleared disposes it when the view
 * model ends. addCity passes the chosen city straight to the repository.
 */
package com.evbebex.weather.ui.city;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weatherapi.locations.CityBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.List;

import base.common.rx.RxSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Searches cities by name and adds the chosen one to the saved cities. The weather repository is
 * part of the injected signature; the search itself goes through LocateRepository.
 */
public final class SearchCityViewModel extends AndroidViewModel {
    private final LocateRepository locateRepository;
    private final MutableLiveData<List<CityBean>> citiesLiveData = new MutableLiveData<>();
    /**
     * Set to true only when a search starts and to false when a list arrives. Before the first
     * search it holds no value, so observers receive nothing.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    @Nullable
    private Disposable searchDisposable;

    @Inject
    public SearchCityViewModel(@NotNull Application application, @NotNull WeatherApiRepository weatherApiRepository, @NotNull LocateRepository locateRepository) {
        super(application);
        this.locateRepository = locateRepository;
    }

    @NotNull
    public final LiveData<List<CityBean>> getCitiesLiveData() {
        return citiesLiveData;
    }

    @NotNull
    public final LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /**
     * A new search cancels the one in flight. A blank text, no match or a failure gives an empty
     * list.
     */
    public final void search(@Nullable String text) {
        // Disposing the old subscription means an older, slower query can never overwrite a newer
        // one's results.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // LiveData.setValue must run on the main thread, so search must be called from it.
        loadingLiveData.setValue(true);
        // An empty source becomes one empty list, and an error is turned into an empty list. The
        // consumer therefore runs at least once when the source ends, so loading returns to false,
        // and subscribe needs no error callback.
        searchDisposable = locateRepository.requestAutocompleteCitys(text)
                .defaultIfEmpty(Collections.<CityBean>emptyList())
                .onErrorReturnItem(Collections.<CityBean>emptyList())
                .compose(RxSchedulers.INSTANCE.<List<CityBean>>ioToMain())
                .subscribe(new Consumer<List<CityBean>>() {
                    @Override
                    public void accept(List<CityBean> cities) {
                        // Loading clears before the list is set, so the fragment hides the loading
                        // view and then shows results or the empty label.
                        loadingLiveData.setValue(false);
                        citiesLiveData.setValue(cities);
                    }
                });
    }

    public final void addCity(@NotNull CityBean city) {
        locateRepository.addCity(city);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Keeps a pending search from writing into LiveData after the view model is cleared.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }
}
