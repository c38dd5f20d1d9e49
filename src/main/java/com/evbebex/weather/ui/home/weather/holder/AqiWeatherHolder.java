/*
 * Shows the air-quality card: an overall AQI number with its category, and a list of five
 * pollutant readings. Two LiveData streams feed the same data field: the request result always
 * replaces it, while the cached model is used only until some data exists. Each update shows the
 * card if it is hidden and rebuilds both the list and the text. onStart schedules a fresh request
 * through the view model when data is missing or stale, and the requesting flag keeps a second
 * request from starting before the result arrives.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.model.AqiModel;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.ui.base.LifecycleViewHolder;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.network.best.weather.forecast.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class AqiWeatherHolder extends LifecycleViewHolder {

    private final WeatherPagerViewModel viewModel;
    /**
     * Wall-clock millis of the last request that requestAqi accepted; 0 until then.
     */
    private long lastRequestTime;
    private AqiModel data;
    private AqiAdapter adapter;
    /**
     * Set when a request is accepted in onStart and cleared by any result on the resource stream,
     * with or without data.
     */
    private boolean requesting;


    public AqiWeatherHolder(View view, WeatherPagerViewModel viewModel) {
        super(view);
        this.viewModel = viewModel;
        this.adapter = new AqiAdapter();

        // The card stays hidden until the first non-null model arrives from either stream.
        hideViews();

        LifecycleOwner lifecycleOwner = this.viewModel.getLifecycleOwner();
        if (lifecycleOwner != null) {
            this.viewModel.getAqiResourceLiveData().observe(lifecycleOwner, new Observer<Resource<AqiModel>>() {
                @Override
                public final void onChanged(Resource<AqiModel> resource) {
                    // Cleared before the data check so a result carrying no data still lets the
                    // next onStart request again.
                    requesting = false;
                    if (resource.getData() != null) {
                        if (!isVisible()) {
                            AqiWeatherHolder.prepareRefresh(AqiWeatherHolder.this);
                        }
                        data = resource.getData();
                        AqiWeatherHolder.refreshUI(AqiWeatherHolder.this);
                    }
                }
            });

            this.viewModel.getAqiModelLiveData().observe(lifecycleOwner, new Observer<AqiModel>() {
                @Override
                public final void onChanged(AqiModel it) {
                    // Only the first model is taken from this stream; once data is set, only the
                    // resource stream updates it.
                    if (data == null) {
                        if (!isVisible()) {
                            AqiWeatherHolder.prepareRefresh(AqiWeatherHolder.this);
                        }
                        data = it;
                        AqiWeatherHolder.refreshUI(AqiWeatherHolder.this);
                    }
                }
            });
        }
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(com.network.best.weather.forecast.R.id.recycler_view);
        recyclerView.setAdapter(this.adapter);
    }

    public static final void prepareRefresh(AqiWeatherHolder aqiWeatherHolder) {
        aqiWeatherHolder.showViews();
    }

    public static final void refreshUI(AqiWeatherHolder aqiWeatherHolder) {
        aqiWeatherHolder.updateUI();
    }

    /**
     * Needs data to be non-null; both stream observers call it only after storing a non-null
     * model.
     */
    private final void updateUI() {
        AqiModel model = data;
        View bindTo = itemView;

        AqiAdapter aqiAdapter = adapter;
        // Rows are listed in a fixed order, PM10, PM2.5, CO, NO2, SO2, and the adapter replaces
        // its whole list.
        List<Pair<String, Float>> arrayList = new ArrayList();
        arrayList.add(new Pair(bindTo.getContext().getString(R.string.AirQualityPM10), Float.valueOf(model.getPm10())));
        arrayList.add(new Pair(bindTo.getContext().getString(R.string.AirQualityPM25), Float.valueOf(model.getPm25())));
        arrayList.add(new Pair(bindTo.getContext().getString(R.string.AirQualityCO), Float.valueOf(model.getCo())));
        arrayList.add(new Pair(bindTo.getContext().getString(R.string.AirQualityNO2), Float.valueOf(model.getNo2())));
        arrayList.add(new Pair(bindTo.getContext().getString(R.string.AirQualitySO2), Float.valueOf(model.getSo2())));
        aqiAdapter.setData(arrayList);

        int aqi = model.getAqi();
        // The bands 0–50, 51–100, 101–150, 151–200 and 201–300 map to Good through very unhealthy;
        // anything else, including negative values and values above 300, falls through to
        // hazardous. For example, 120 fails the first two bands and lands on unhealthy_sensitive.
        TextView appCompatTextView = (AppCompatTextView) bindTo.findViewById(com.network.best.weather.forecast.R.id.tv_des);
        // Map the AQI value to its category label
        appCompatTextView.setText(0 > aqi || aqi > 50 ? 51 > aqi || aqi > 100 ? 101 > aqi || aqi > 150 ? 151 > aqi || aqi > 200 ? 201 > aqi || aqi > 300 ? bindTo.getContext().getString(R.string.hazardous) : bindTo.getContext().getString(R.string.very_unhealthy) : bindTo.getContext().getString(R.string.unhealthy) : bindTo.getContext().getString(R.string.unhealthy_sensitive) : bindTo.getContext().getString(R.string.Moderate) : bindTo.getContext().getString(R.string.Good));


        TextView appCompatTextView2 = (AppCompatTextView) bindTo.findViewById(com.network.best.weather.forecast.R.id.tv_aqi);
        // The raw integer is shown without range checks, so the number and the label always come
        // from the same value.
        appCompatTextView2.setText(String.valueOf(model.getAqi()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped while a request is outstanding; the flag clears only when the resource stream
        // emits.
        if (this.requesting) {
            return;
        }
        RunnableExtensionsKt.delayRun$default(new Runnable() {
            @Override
            public final void run() {
                // This runs 100 ms later and only if the holder is still attached, since it may
                // have been detached by then.
                if (isAttached()) {
                    // 25 minutes is 1,500,000 ms. Because of the && order, requestAqi(false) is
                    // only called when data is missing or stale, and a false result leaves the
                    // time and flag unchanged, so the next onStart may try again.
                    long currentTime = System.currentTimeMillis();
                    // Request when there is no data yet or the last request is older than 25 minutes
                    if (((getData() == null || currentTime - getLastRequestTime() > TimeUnit.MINUTES.toMillis((long) 25)) && getViewModel().requestAqi(false))) {
                        setLastRequestTime(currentTime);
                        setRequesting(true);
                    }
                }
            }
        }, 100L, null, 2, null);
    }

    public final void setLastRequestTime(long time) {
        lastRequestTime = time;
    }

    public final long getLastRequestTime() {
        return lastRequestTime;
    }

    public final void setData(AqiModel aqiModel) {
        data = aqiModel;
    }

    public final AqiModel getData() {
        return data;
    }

    public final void setAdapter(AqiAdapter aqiAdapter) {
        adapter = aqiAdapter;
    }

    public final AqiAdapter getAdapter() {
        return adapter;
    }

    public final void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public final boolean getRequesting() {
        return requesting;
    }

    public final WeatherPagerViewModel getViewModel() {
        return viewModel;
    }

    public static final class AqiAdapter extends RecyclerView.Adapter<AqiAdapter.AqiHolder> {
        private List<Pair<String, Float>> data = CollectionsKt.emptyList();

        /**
         * Replacing the list and calling notifyDataSetChanged rebinds every row; the list
         * reference is kept as given.
         */
        public final void setData(List<Pair<String, Float>> value) {
            this.data = value;
            notifyDataSetChanged();
        }

        public final List<Pair<String, Float>> getData() {
            return this.data;
        }

        @Override
        public int getItemCount() {
            return this.data.size();
        }

        @Override
        public AqiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AqiHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_aqi, false, 2, null));
        }

        @Override
        public void onBindViewHolder(AqiHolder holder, int position) {
            Pair<String, Float> pair = data.get(position);
            View bindTo = holder.itemView;
            TextView appCompatTextView = (TextView) bindTo.findViewById(com.network.best.weather.forecast.R.id.tv_title);
            appCompatTextView.setText(pair.getFirst());
            appCompatTextView = (TextView) bindTo.findViewById(com.network.best.weather.forecast.R.id.tv_value);
            // Values are rounded to the nearest integer, so 12.6 shows as 13, while 0.4 rounds to
            // 0 and shows as N.
            int valueNumber = MathKt.roundToInt(((Number) pair.getSecond()).floatValue());
            // A value that rounds to zero is shown as "N"
            appCompatTextView.setText(valueNumber == 0 ? "N" : String.valueOf(valueNumber));
        }

        public static final class AqiHolder extends RecyclerView.ViewHolder {
            public AqiHolder(View view) {
                super(view);
            }
        }
    }
}
