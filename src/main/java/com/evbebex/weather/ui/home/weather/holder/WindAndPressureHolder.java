/*
 * Renders the current wind (direction, Beaufort level, speed) and the air pressure in the units
 * chosen in settings, and spins two wind-path views while the page is visible. Three LiveData
 * observers feed shared fields. The unit observers update windUnitType or pressureUnitType when
 * the value changes, and the current-condition observer stores the latest bean and re-reads both
 * units from AppSettings. Each of them calls notifyUpdate, after which updateUI rebuilds the texts
 * from those fields. onResume and onPause start and cancel a lazily built AnimatorSet that is
 * reused across resumes.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evbebex.weather.model.Resource;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.setting.MigrationV4;
import com.evbebex.weather.setting.WindUnitType;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.WindBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Locale;

public final class WindAndPressureHolder extends BaseWeatherHolder {

    // Holds the annotation of the windUnitType property
    @WindUnitType
    private static void windUnitTypeAnnotations() {
    }

    // Holds the annotation of the pressureUnitType property
    @MigrationV4
    private static void pressureUnitTypeAnnotations() {
    }

    /**
     * -1 matches no selectable unit, so the first emission from either unit stream always counts
     * as a change. The current-condition observer overwrites both with the saved settings before
     * data is ever stored, so no refresh with data sees -1 unless a later emission sets it.
     */
    private int windUnitType = -1;
    private int pressureUnitType = -1;
    /**
     * Latest current-condition bean. A null payload on SUCCESS or LOADING does not clear it, so
     * updateUI keeps showing the previous values.
     */
    private CurrentConditionBean data;
    /**
     * Created on the first resume and kept afterwards; pause only cancels it, so every later
     * resume restarts the same set.
     */
    private AnimatorSet animator;

    /**
     * Observers are registered right away, so the view model's lifecycle owner has to be available
     * at construction; otherwise bindLiveData attaches nothing and the card never fills.
     */
    public WindAndPressureHolder(@NotNull View view, @NotNull WeatherPagerViewModel viewModel) {
        super(view, viewModel);

        this.bindLiveData();
    }

    private final void bindLiveData() {
        LifecycleOwner lifecycleOwner = getViewModel().getLifecycleOwner();
        if (lifecycleOwner != null) {
            // Raw Observer: LiveData calls onChanged(Object), which unboxes through Number into
            // the int overload, so the emitted value must be a non-null number.
            getViewModel().getWindUnitLiveData().observe(lifecycleOwner, new Observer() {
                public final void onChanged(int it) {
                    // Same-value emissions are dropped so an unchanged unit causes no redraw; a
                    // changed unit triggers notifyUpdate.
                    if (windUnitType != it) {
                        windUnitType = it;
                        notifyUpdate();

                    }

                }

                @Override
                public void onChanged(Object value) {
                    this.onChanged(((Number) value).intValue());
                }
            });
            // Mirrors the wind observer for the pressure unit, with the same unboxing requirement.
            getViewModel().getPressureUnitLiveData().observe(lifecycleOwner, new Observer() {
                public final void onChanged(int it) {
                    if (pressureUnitType != it) {
                        pressureUnitType = it;
                        notifyUpdate();
                    }

                }

                @Override
                public void onChanged(Object value) {
                    this.onChanged(((Number) value).intValue());
                }
            });
            getViewModel().getCurrentConditionLiveData().observe(lifecycleOwner, new Observer<Resource<CurrentConditionBean>>() {
                @Override
                public final void onChanged(Resource<CurrentConditionBean> it) {
                    if (it != null) {
                        // LOADING is handled like SUCCESS, so data delivered with a loading status
                        // is shown immediately. Any other status is ignored, and the card keeps
                        // its last content.
                        switch (it.getStatus()) {
                            case SUCCESS:
                            case LOADING:
                                // Units are re-read from settings on every data delivery and
                                // override whatever the unit streams last set. For example, a
                                // saved wind setting of 1 makes the speed show in mph even if
                                // windUnitType held 0 a moment before.
                                windUnitType = AppSettings.INSTANCE.getWindUnitType();
                                pressureUnitType = AppSettings.INSTANCE.getPressureType();
                                if (it.getData() != null) {
                                    data = it.getData();
                                }

                                notifyUpdate();
                                break;
                            default:
                                break;
                        }

                    }

                }

            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        this.stopWindAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.startWindAnim();
    }

    /**
     * Builds the set only once. Each wind-path view rotates from 0 to 360 degrees over 2500 ms and
     * repeats without end (repeat count -1). A linear interpolator keeps the spin speed constant
     * through each turn, and playTogether runs both views in step.
     */
    private final void startWindAnim() {
        if (this.animator == null) {
            this.animator = new AnimatorSet();
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ObjectAnimator animator = ObjectAnimator.ofFloat(itemView.findViewById(com.network.best.weather.forecast.R.id.view_wind_path1), "rotation", 0.0F, 360.0F);
            Intrinsics.checkExpressionValueIsNotNull(animator, "animator");
            animator.setDuration(2500L);
            animator.setRepeatCount(-1);
            animator.setInterpolator(new LinearInterpolator());
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(itemView.findViewById(com.network.best.weather.forecast.R.id.view_wind_path2), "rotation", 0.0F, 360.0F);
            Intrinsics.checkExpressionValueIsNotNull(animator1, "animator1");
            animator1.setDuration(2500L);
            animator1.setRepeatCount(-1);
            animator1.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet = this.animator;
            if (animatorSet == null) {
                Intrinsics.throwNpe();
            }

            animatorSet.playTogether(animator, animator1);
        }

        // start() failures, including OutOfMemoryError, are swallowed so resuming the page does
        // not crash; the wind paths then stay still.
        try {
            if (this.animator != null) {
                AnimatorSet animatorSet = this.animator;

                animatorSet.start();
            }
        } catch (Exception | OutOfMemoryError e) {
        }

    }

    /**
     * cancel() leaves the views at whatever rotation they reached; the set is kept for the next
     * startWindAnim.
     */
    private final void stopWindAnim() {
        if (this.animator != null) {
            AnimatorSet animatorSet = this.animator;
            animatorSet.cancel();
        }

    }

    /**
     * Nothing is drawn until a bean exists. The direction text comes straight from WindBean. The
     * level line passes the m/s speed to the Beaufort mapping; for example, a scale of 4 gives "4
     * " followed by the localized beaufort string.
     */
    @Override
    protected void updateUI() {
        CurrentConditionBean it = this.data;
        if (it != null) {
            WindBean wind = it.getWind();
            View itemView = this.itemView;
            TextView textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_wind_direction);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_wind_direction");
            textView.setText(wind.getDirectionName());
            textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_wind_level);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_wind_level");
            Object[] args = new Object[]{WeatherIconMapper2.instance.getBeaufortScale(wind.getSpeedByMs()), this.getString(com.network.best.weather.forecast.R.string.beaufort)};
            String text = String.format("%d %s", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            textView.setText(text);
            // 0 selects km/h, 1 mph and 2 m/s. Any other value, including the -1 start value,
            // falls through to knots. Speeds are formatted with %s, so they print in their own
            // string form, not rounded or localized by the format.
            switch (this.windUnitType) {
                case 0:
                    textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_wind);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_wind");
                    args = new Object[]{wind.getSpeedByKmh(), this.getString(com.network.best.weather.forecast.R.string.kmh)};
                    text = String.format("%s %s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
                    textView.setText(text);
                    break;
                case 1:
                    textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_wind);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_wind");
                    args = new Object[]{wind.getSpeedByMph(), this.getString(com.network.best.weather.forecast.R.string.mph)};
                    text = String.format("%s %s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
                    textView.setText(text);
                    break;
                case 2:
                    textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_wind);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_wind");
                    args = new Object[]{wind.getSpeedByMs(), this.getString(com.network.best.weather.forecast.R.string.ms)};
                    text = String.format("%s %s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
                    textView.setText(text);
                    break;
                default:
                    textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_wind);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_wind");
                    args = new Object[]{wind.getSpeedByKt(), this.getString(com.network.best.weather.forecast.R.string.kt)};
                    text = String.format("%s %s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
                    textView.setText(text);
            }

            // 0 is millibar shown as a rounded integer; 1 bar, 2 psi, 3 inHg and 4 mmHg are shown
            // with two decimals. A value with no matching case leaves the previous pressure text.
            // The device locale sets the decimal separator, so 29.921 inHg prints as 29.92 or
            // 29,92, with no space before the unit.
            switch (this.pressureUnitType) {
                case 0:
                    textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_pressure);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_pressure");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    String unit = this.getString(com.network.best.weather.forecast.R.string.mbar);
                    CurrentConditionBean current = this.data;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }

                    // Math.round drops the fraction to suit %d; for example, 1013.6 mbar becomes
                    // "1014" followed by the unit.
                    Object[] pressureArgs = new Object[]{Math.round(current.getPressureMbar()), unit};
                    String pressureText = String.format(locale, "%d%s", Arrays.copyOf(pressureArgs, pressureArgs.length));
                    Intrinsics.checkExpressionValueIsNotNull(pressureText, "java.lang.String.format(locale, format, *args)");
                    textView.setText(pressureText);
                    break;
                case 1:
                    textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_pressure);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_pressure");
                    locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    // it and this.data refer to the same bean inside this method, so reading the
                    // value from either one gives the same result.
                    args = new Object[]{it.getPressureBar(), this.getString(com.network.best.weather.forecast.R.string.bar)};
                    text = String.format(locale, "%.2f%s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
                    textView.setText(text);
                    break;
                case 3:
                    textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_pressure);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_pressure");
                    locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    args = new Object[]{it.getPressureInHg(), this.getString(com.network.best.weather.forecast.R.string.inHg)};
                    text = String.format(locale, "%.2f%s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
                    textView.setText(text);
                    break;
                case 2:
                    textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_pressure);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_pressure");
                    locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    args = new Object[]{it.getPressurePsi(), this.getString(com.network.best.weather.forecast.R.string.psi)};
                    text = String.format(locale, "%.2f%s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
                    textView.setText(text);
                    break;
                case 4:
                    textView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_pressure);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_pressure");
                    locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    current = this.data;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }

                    args = new Object[]{current.getPressureMmHg(), this.getString(com.network.best.weather.forecast.R.string.mmHg)};
                    text = String.format(locale, "%.2f%s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(locale, format, *args)");
                    textView.setText(text);
            }
        }

    }
}
