/*
 * Shows a list of daily forecasts in a RecyclerView, using one of two row layouts for the whole
 * list. The int type picks the layout: getItemViewType returns it for every row,
 * onCreateViewHolder inflates by it, and onBindViewHolder fills the matching views. Each row shows
 * dates in the stored time zone and temperatures in Celsius or Fahrenheit according to
 * AppSettings. The day-and-night layout also shows sunrise and sunset times. Clicking a row passes
 * its position and item to the optional listener. setType triggers no refresh, so call it before
 * setData so the first rows get the intended layout.
 */
package com.evbebex.weather.ui.daily;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.curve.DiffCallback;
import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.network.best.weather.forecast.R;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class DailyItemAdapter extends ListAdapter<DailyForecastItemBean, DailyItemAdapter.DailItemHolder> {
    /**
     * Called with the bound row's position and item when a row is clicked. It may stay null; the
     * click handlers check for null at click time.
     */
    private Function2<? super Integer, ? super DailyForecastItemBean, Unit> listener;
    /**
     * Used for every week, date and sunrise/sunset format in onBindViewHolder. It stays null until
     * setTimeZone is called.
     */
    private TimeZone timeZone;
    /**
     * 0 selects the simple layout and any other value selects the day-and-night layout. The value
     * is shared by all rows.
     */
    private int type;
    /**
     * Starts as an empty list, so getData returns a non-null value until setData is called with
     * null.
     */
    private List<DailyForecastItemBean> data = CollectionsKt.emptyList();

    public static final class DailItemHolder extends RecyclerView.ViewHolder {
        public DailItemHolder(View view) {
            super(view);
        }
    }

    public DailyItemAdapter() {
        // ListAdapter uses DiffCallback to compare the old and new lists on each submitList, so
        // only the rows that changed are rebound.
        super(new DiffCallback());
    }

    public final void setListener(Function2<? super Integer, ? super DailyForecastItemBean, Unit> listener) {
        this.listener = listener;
    }

    public final void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        // Rows are rebound only for a non-null zone, because the shown dates depend on it. Storing
        // null redraws nothing.
        if (timeZone != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * The list as given is kept for getData, while the adapter receives a mutable copy (CollectionsKt.toMutableList). A null
     * list clears the rows, and getData then returns null.
     */
    public final void setData(List<DailyForecastItemBean> list) {
        this.data = list;
        submitList(list != null ? CollectionsKt.toMutableList(list) : null);
    }

    public final List<DailyForecastItemBean> getData() {
        return this.data;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final Function2<Integer, DailyForecastItemBean, Unit> getListener() {
        // Casts the stored wildcard-typed function to the concrete type that the click handlers
        // invoke.
        return (Function2) this.listener;
    }

    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows are created and recycled with one
        // layout.
        return this.type;
    }

    @Override
    public DailItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // This check must agree with the type == 0 test in onBindViewHolder. The bind code looks
        // up view ids that exist only in the layout inflated here.
        if (viewType == 0) {
            return new DailItemHolder(AndroidExtensionsKt.inflate(viewGroup, R.layout.item_daily_forecast, false));
        }
        return new DailItemHolder(AndroidExtensionsKt.inflate(viewGroup, R.layout.item_daily_forecast_day_and_night, false));
    }

    @Override
    public void onBindViewHolder(DailItemHolder dailItemHolder, int position) {
        // Reads from the list last passed to submitList, not from the data field.
        DailyForecastItemBean dailyForecastItemBean = (DailyForecastItemBean) getItem(position);
        View view = dailItemHolder.itemView;
        // Type 0 binds the simple layout, any other type the day-and-night layout.
        if (this.type == 0) {
            TextView weekView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_simple_week);
            TimeUtils weekUtils = TimeUtils.INSTANCE;
            long weekMillis = dailyForecastItemBean.getEpochDateMillis();
            // formatWeek and formatDayMonth both use the same epoch millis and timeZone, so the
            // weekday and date describe the same local day.
            weekView.setText(weekUtils.formatWeek(weekMillis, this.timeZone));
            TextView dateView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_simple_date);
            TimeUtils dateUtils = TimeUtils.INSTANCE;
            long dateMillis = dailyForecastItemBean.getEpochDateMillis();
            dateView.setText(dateUtils.formatDayMonth(dateMillis, this.timeZone));
            TextView descView = (AppCompatTextView) view.findViewById(com.evbebex.weather.R.id.tv_simple_desc);
            descView.setText(dailyForecastItemBean.getDayDesc());
            ((ImageView) view.findViewById(com.evbebex.weather.R.id.img_simple_icon)).setImageResource(WeatherIconMapper2.instance.getThemedIconMax(dailyForecastItemBean.getDayIcon(), true));
            // Unit type 0 reads the Celsius fields and any other value reads the Fahrenheit
            // fields. For example, a max of 24 and a min of 15 show as "24°/15°". The %d
            // conversion needs integral values.
            if (AppSettings.INSTANCE.getTempUnitType() == 0) {
                TextView tempView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_simple_temp_max_min);
                String pattern = "%d°/%d°";
                Locale locale = Locale.getDefault();
                Object[] args = {dailyForecastItemBean.getTempMaxC(), dailyForecastItemBean.getTempMinC()};
                // Arrays.copyOf hands format a copy of args, so the output is the same as passing
                // args directly.
                String text = String.format(locale, pattern, Arrays.copyOf(args, args.length));
                tempView.setText(text);
            } else {
                TextView tempView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_simple_temp_max_min);
                String pattern = "%d°/%d°";
                Locale locale = Locale.getDefault();
                Object[] args = {dailyForecastItemBean.getTempMaxF(), dailyForecastItemBean.getTempMinF()};
                String text = String.format(locale, pattern, Arrays.copyOf(args, args.length));
                tempView.setText(text);
            }
            TextView precipView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_simple_precip_value);
            // A probability of 40 is shown as "40%".
            precipView.setText(String.valueOf(dailyForecastItemBean.getPrecipitationProbability()) + "%");
            // The handler is replaced on each bind. It captures the position and item from this
            // bind, so a click reports the position the row had when it was last bound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Function2<Integer, DailyForecastItemBean, Unit> clickListener = DailyItemAdapter.this.getListener();
                    if (clickListener != null) {
                        clickListener.invoke(position, dailyForecastItemBean);
                    }
                }
            });
            // Returning here stops the simple row from falling through into the day-and-night
            // binding below, whose view ids its layout lacks.
            return;
        }
        TextView weekView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_week);
        TimeUtils weekUtils = TimeUtils.INSTANCE;
        long weekMillis = dailyForecastItemBean.getEpochDateMillis();
        weekView.setText(weekUtils.formatWeek(weekMillis, this.timeZone));
        TextView dateView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_date);
        TimeUtils dateUtils = TimeUtils.INSTANCE;
        long dateMillis = dailyForecastItemBean.getEpochDateMillis();
        dateView.setText(dateUtils.formatDayMonth(dateMillis, this.timeZone));
        // The up arrow shows the max temperature and the down arrow the min, for example "↑24°"
        // and "↓15°". Celsius or Fahrenheit is chosen by the same unit setting as in the simple
        // layout.
        if (AppSettings.INSTANCE.getTempUnitType() == 0) {
            TextView dayTempView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_day_temp);
            String dayPattern = "↑%d°";
            Locale dayLocale = Locale.getDefault();
            Object[] dayArgs = {dailyForecastItemBean.getTempMaxC()};
            String dayText = String.format(dayLocale, dayPattern, Arrays.copyOf(dayArgs, dayArgs.length));
            dayTempView.setText(dayText);
            TextView nightTempView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_night_temp);
            String nightPattern = "↓%d°";
            Locale nightLocale = Locale.getDefault();
            Object[] nightArgs = {dailyForecastItemBean.getTempMinC()};
            String nightText = String.format(nightLocale, nightPattern, Arrays.copyOf(nightArgs, nightArgs.length));
            nightTempView.setText(nightText);
        } else {
            TextView dayTempView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_day_temp);
            String dayPattern = "↑%d°";
            Locale dayLocale = Locale.getDefault();
            Object[] dayArgs = {dailyForecastItemBean.getTempMaxF()};
            String dayText = String.format(dayLocale, dayPattern, Arrays.copyOf(dayArgs, dayArgs.length));
            dayTempView.setText(dayText);
            TextView nightTempView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_night_temp);
            String nightPattern = "↓%d°";
            Locale nightLocale = Locale.getDefault();
            Object[] nightArgs = {dailyForecastItemBean.getTempMinF()};
            String nightText = String.format(nightLocale, nightPattern, Arrays.copyOf(nightArgs, nightArgs.length));
            nightTempView.setText(nightText);
        }
        ((ImageView) view.findViewById(com.evbebex.weather.R.id.img_day_icon)).setImageResource(WeatherIconMapper2.instance.getThemedIconMax(dailyForecastItemBean.getDayIcon(), true));
        ((ImageView) view.findViewById(com.evbebex.weather.R.id.img_night_icon)).setImageResource(WeatherIconMapper2.instance.getThemedIconMax(dailyForecastItemBean.getNightIcon(), false));
        TextView dayDescView = (AppCompatTextView) view.findViewById(com.evbebex.weather.R.id.tv_day_desc);
        // getDay() and getNight() must be non-null here, or binding throws a NullPointerException.
        dayDescView.setText(dailyForecastItemBean.getDay().getShortPhrase());
        TextView nightDescView = (AppCompatTextView) view.findViewById(com.evbebex.weather.R.id.tv_night_desc);
        nightDescView.setText(dailyForecastItemBean.getNight().getShortPhrase());
        // sun must be non-null; both the rise and set times are read from it.
        DailyForecastItemBean.RiseSetBean sun = dailyForecastItemBean.getSun();
        // The clock format follows the time format setting: type 0 gives a 12-hour time such
        // as "6:05 AM", and any other value gives a 24-hour time such as "06:05".
        String timePattern = AppSettings.INSTANCE.getTimeFormatType() == 0 ? "h:mm a" : "HH:mm";
        // Sunrise and sunset use the same pattern and timeZone, so both times follow the clock
        // setting and the location's zone.
        String sunriseTime = TimeUtils.INSTANCE.formatDate(sun.getEpochRiseMillies(), timePattern, this.timeZone);
        String sunsetTime = TimeUtils.INSTANCE.formatDate(sun.getEpochSetMillies(), timePattern, this.timeZone);
        TextView sunriseView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_sunrise);
        String sunrisePattern = "%s %s";
        Locale sunriseLocale = Locale.getDefault();
        // The label comes from a string resource, and "%s %s" joins it to the time with one space.
        // For example, a 12-hour sunrise reads as the label followed by "6:05 AM".
        Object[] sunriseArgs = {view.getContext().getText(R.string.sunrise), sunriseTime};
        String sunriseText = String.format(sunriseLocale, sunrisePattern, Arrays.copyOf(sunriseArgs, sunriseArgs.length));
        sunriseView.setText(sunriseText);
        TextView sunsetView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_sunset);
        String sunsetPattern = "%s %s";
        Locale sunsetLocale = Locale.getDefault();
        Object[] sunsetArgs = {view.getContext().getText(R.string.sunset), sunsetTime};
        String sunsetText = String.format(sunsetLocale, sunsetPattern, Arrays.copyOf(sunsetArgs, sunsetArgs.length));
        sunsetView.setText(sunsetText);
        // Click behavior matches the simple layout: the listener, if set, gets the bind-time
        // position and item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                Function2<Integer, DailyForecastItemBean, Unit> clickListener = DailyItemAdapter.this.getListener();
                if (clickListener != null) {
                    clickListener.invoke(position, dailyForecastItemBean);
                }
            }
        });
    }
}
