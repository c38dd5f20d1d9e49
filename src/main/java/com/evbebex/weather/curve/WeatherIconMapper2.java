/*
 * Turns weather icon codes, strings of one or two digits, into an internal index and then into
 * drawable or color resources for several icon sets; it also derives Beaufort wind levels and moon
 * phase icons and texts. getIconIndex pads the code, adds an "n" suffix at night for the codes
 * that have night variants, and looks the result up in iconIndexMap, giving -1 when nothing
 * matches. Each icon-set method switches on that index. getThemedIconMax and getThemedIconMin pick
 * the set from AppSettings on every call. The map is filled once in the static initializer and
 * only read afterwards.
 */
package com.evbebex.weather.curve;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.collection.ArrayMap;

import com.evbebex.weather.setting.AppSettings;
import com.network.best.weather.forecast.R;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 天气图标代码到图标索引及各套图标资源的映射
 */
public final class WeatherIconMapper2 {

    /**
     * Key is the normalized code from normalizeIconId; value is an index from -1 to 21 that every
     * resource method switches on. Several codes share an index, e.g. "01", "02", "30" and "31"
     * all land on 0.
     */
    private static final ArrayMap<String, Integer> iconIndexMap =  new  ArrayMap<>();

    /**
     * The private constructor makes this the only instance; all state is static anyway.
     */
    public static final WeatherIconMapper2  instance = new WeatherIconMapper2();

    private WeatherIconMapper2(){

    }


    /**
     * The ten codes that have separate night keys: normalizeIconId appends "n" to exactly these
     * when isDay is false, and the map holds both forms of each.
     */
    private static final  String code07  = "07";
    private static final  String code08  = "08";
    private static final  String code11  = "11";
    private static final  String code18  = "18";
    private static final  String code19  = "19";
    private static final  String code22  = "22";
    private static final  String code24  = "24";
    private static final  String code30  = "30";
    private static final  String code31  = "31";
    private static final  String code32  = "32";

    static{
        // 图标代码 -> 图标索引
        iconIndexMap.put("-1", -1);
        // An empty code normalizes to "-1", which the entry above maps to -1, the same index an
        // unknown code gets.
        iconIndexMap.put("01", 0);
        iconIndexMap.put("02", 0);
        iconIndexMap.put("03", 2);
        iconIndexMap.put("04", 2);
        iconIndexMap.put("05", 10);
        iconIndexMap.put("06", 4);
        // Day/night pair: getIconIndex("7", false) pads to "07", appends "n" and returns 7, while
        // getIconIndex("7", true) returns 6.
        iconIndexMap.put(code07, 6);
        iconIndexMap.put(code07+"n", 7);
        iconIndexMap.put(code08, 6);
        iconIndexMap.put(code08+"n", 7);
        iconIndexMap.put(code11, 8);
        iconIndexMap.put(code11+"n", 9);
        iconIndexMap.put("12", 11);
        iconIndexMap.put("13", 14);
        iconIndexMap.put("14", 14);
        iconIndexMap.put("15", 13);
        iconIndexMap.put("16", 13);
        iconIndexMap.put("17", 13);
        // Codes 18, 19, 22 and 24 map their night keys to the same index as their day keys, so
        // isDay does not change their result.
        iconIndexMap.put(code18, 11);
        iconIndexMap.put(code18+"n", 11);

        iconIndexMap.put(code19, 17);
        iconIndexMap.put(code19 + "n", 17);

        iconIndexMap.put("20", 18);
        iconIndexMap.put("21", 18);

        iconIndexMap.put(code22, 12);
        iconIndexMap.put(code22 + "n", 12);
        iconIndexMap.put("23", 20);
        iconIndexMap.put(code24, 12);
        iconIndexMap.put(code24+"n", 12);

        iconIndexMap.put("25", 16);
        iconIndexMap.put("26", 16);
        iconIndexMap.put("27", 16);
        iconIndexMap.put("28", 16);
        iconIndexMap.put("29", 16);
        // For 30 to 32 the day key gives 0 and the night key gives 1; codes 33 and 34 get no
        // suffix and map to 1 whatever isDay is.
        iconIndexMap.put(code30, 0);
        iconIndexMap.put(code30+"n", 1);
        iconIndexMap.put(code31, 0);
        iconIndexMap.put(code31+"n", 1);
        iconIndexMap.put(code32, 0);
        iconIndexMap.put(code32+"n", 1);
        iconIndexMap.put("33", 1);
        iconIndexMap.put("34", 1);
        iconIndexMap.put("35", 3);
        iconIndexMap.put("36", 5);
        iconIndexMap.put("37", 7);
        iconIndexMap.put("38", 7);
        iconIndexMap.put("39", 15);
        iconIndexMap.put("40", 15);
        iconIndexMap.put("41", 13);
        iconIndexMap.put("42", 13);
        iconIndexMap.put("43", 19);
        iconIndexMap.put("44", 21);
    }


    // 补齐为两位代码；部分代码在夜间追加 "n" 后缀
    private final  String normalizeIconId(String iconId, boolean isDay){
        // iconId must be non-null because length() is called on it directly; the public callers
        // check this before calling.
        String result;
        boolean  isEmpty  = iconId.length() == 0;
        if(isEmpty){
            // Returning early skips the suffix step, so an empty code gives "-1" for day and night
            // alike.
            return "-1";
        }else if( iconId.length() == 1){
            // A single digit is padded, e.g. "7" becomes "07". Longer codes are kept as given, so
            // a caller passing "07n" gets "07n" back and index 7 whatever isDay says.
            result ="0"+iconId;
        }else{
           result = iconId;
        }
        // Each case label is paired with an equals check against one of the ten night-capable
        // codes. On a match, break leaves the switch to reach the suffix step; a failed check or
        // the default returns the code unchanged, so every other code ignores isDay.
        switch (result.hashCode()){
            case 1544: {
                if(result.equals(code08)){
                    break;
                }
                return  result;
            }
            case 1543:{
                if(result.equals(code07)){
                    break;
                }
                return result;
            }
            case 1568: {
                if(result.equals(code11)){
                    break;
                }
                return result;
            }
            case 1600:{
                if(result.equals(code22)){
                    break;
                }
                return result;
            }
            case 1602:{
                if(result.equals(code24)){
                    break;
                }
                return result;
            }
            case 1575:{
                if(result.equals(code18)){
                    break;
                }
                return result;
            }
            case 1576:{
                if(result.equals(code19)){
                    break;
                }
                return result;
            }
            case 1629:{
                if(result.equals(code30)){
                    break;
                }
                return result;
            }
            case 1630:{
                if(result.equals(code31)){
                    break;
                }
                return result;
            }
            case 1631:{
                if(result.equals(code32)){
                    break;
                }
                return result;
            }
            default:
                return result;
        }
        // Reached only for the ten codes above, e.g. "11" at night becomes "11n" (index 9) and by
        // day stays "11" (index 8).
        if(!isDay){
            result =result+"n";
        }
       return result;
    }

    /*  蒲福风级 beaufort wind scale
     0	<0.3	0	Calm	无风	Calm, smoke rises vertically
     1	0.3-1.5	1-3	Light Air	软风	Wind motion visible in smoke
     2	1.6-3.3	4-7	Light Breeze	轻风	Wind felt on face, tree leaves rustle
     3	3.4-5.4	8-12	Gentle Breeze	微风	Leaves and smaller twigs in constant motion;
     wind extends a light flag
     4	5.5-7.9	13-18	Moderate Breeze	和风	Raises dust, leaves, and loose paper;
     small branches are moved.
     5	8.0-10.7	19-24	Fresh Breeze	清风	Small trees in leaf begin to sway;
     wavelets form on lakes
     6	10.8-13.8	25-31	Strong Breeze	强风	1. Large branches in motion;
     whish of wind heard;
     umbrella use becomes difficult.
     2. Whitecaps everywhere.
     7	13.9-17.1	32-38	Near Gale	疾风	Since trees are swaying and there is a resistance felt when walking against the wind.
     8	17.2-20.7	39-46	Gale	大风	Twigs broken from trees; cars veer on road.
     9	20.8-24.4	47-54	Strong/Severe Gale	烈风	Minor structural damage to structures (chimney caps, roofing tiles removed).
     10	24.5-28.4	55-63	Storm/Whole Gale	暴风	Trees broken or uprooted;
     "considerable structural damage".
     11	28.5-32.6	64-73	Violent Storm	狂风	Widespread vegetation/structural damage
     12	>32.7	>73	Hurricane	飓风	 */

    public final  int getBeaufortScale(float windSpeed){
        // Bands are half-open with the lower bound included: 5.5 gives 4 and 5.49 gives 3. The
        // bounds up to 32.7 follow the second column of the table above; further bands go on up to
        // 17 for 56.1 and above.
        int score =0;
        // 风速与风级对应的范围：
        double  speed =(double)windSpeed;
        // Negative speeds and NaN fail every comparison and leave the score at 0, the same result
        // as calm air.
        if(speed>=0 && speed<0.3 ){
            // 无风，等级为0
        }else if(speed>=0.3 && speed<1.6){
            score =1;
        }else if(speed>=1.6 && speed<3.4){
            score =2;
        }else if(speed>=3.4 && speed<5.5){
            score =3;
        }else if(speed>=5.5 && speed<8){
            score =4;
        }else if(speed>=8 && speed<10.8){
            score =5;
        }else if(speed>=10.8 && speed<13.9){
            score =6;
        }else if(speed>=13.9 && speed<17.2){
            score =7;
        }else if(speed>=17.2 && speed<20.8){
            score =8;
        }else if(speed>=20.8 && speed<24.5){
            score =9;
        }else if(speed>=24.5 && speed<28.5){
            score =10;
        }else if(speed>=28.5 && speed<32.7){
            score =11;
        }else if(speed>=32.7 && speed<37){
            score =12;
        }else if(speed>=37 && speed<41.5){
            score =13;
        }else if(speed>=41.5 && speed<46.2){
            score =14;
        }else if(speed>=46.2 && speed<51){
            score =15;
        }else if(speed>=51 && speed<56.1){
            score =16;
        } else if (speed >= 56.1) {
            score = 17;
        }

        return score;
    }

    @DrawableRes
    public final  int getMoonPhaseIcon(@NotNull Context context, @Nullable String moonPhase){
        // moonPhase is compared with localized string resources, so it must use the current
        // locale's wording; null and any unmatched text both give moon_new.
        Intrinsics.checkParameterIsNotNull(context,"context");
        int     drawable =  R.drawable.moon_new;
        if(moonPhase == null){
            drawable = R.drawable.moon_new;
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_new))){
            drawable = R.drawable.moon_new;
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_full))){
            drawable = R.drawable.moon_full;
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_last))){
            drawable = R.drawable.moon_lastquarter;
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_first))){
            drawable = R.drawable.moon_firstquarter;
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_waning_crescent))){
            drawable = R.drawable.moon_wanningcrescent;
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_waning_gibbous))){
            drawable = R.drawable.moon_wanningbibbous;
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_waxing_crescent))){
            drawable = R.drawable.moon_waxingcrescent;
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_waxing_gibbous))){
            drawable = R.drawable.moon_waxinggibbous;
        }

        return  drawable;
    }


    @DrawableRes
    public final int getApolloIcon(@NotNull String  iconId, boolean isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        // An empty or unknown code gives index -1, which hits no case and keeps appollo_clear.
        int iconValue = getIconIndex(iconId,isDay);
        int  drawable = R.drawable.appollo_clear;

        switch (iconValue){
            case 0 : {
                drawable = R.drawable.appollo_clear;
                break;
            } case 1 : {
               drawable = R.drawable.appollo_clear_n;
               break;
            } case 2 :
            case 4 : {
               drawable = R.drawable.appollo_few_clouds;
               break;
            } case 3:
            case 5:{
               drawable = R.drawable.appollo_few_clouds_n;
               break;
            } case 6:
            case 7: {
               drawable = R.drawable.appollo_clouds;
               break;
            } case 8:

            case 9:

            case 10: {
               drawable = R.drawable.appollo_fog;
               break;
            } case 11: {
               drawable = R.drawable.appollo_rain;
               break;
            } case 12:

            case 16:

            case 17:

            case 18:

            case 19:

            case 20:

            case 21: {
               drawable = R.drawable.appollo_snow;
               break;
            } case 13: {
               drawable = R.drawable.appollo_thunderstorm;
               break;
            } case 14: {
               drawable = R.drawable.appollo_shower;
               break;
            } case 15: {
               drawable = R.drawable.appollo_shower_n;
               break;
            }
        }
        return  drawable;
    }




    @DrawableRes
    public final int getMinIcon(@NotNull String  iconId, boolean isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        // Index -1 keeps ic_sun_min. Unlike the Apollo set, index 16 gets its own sleet icon here
        // instead of the snow one.
        int iconValue = getIconIndex(iconId,isDay);
        int  drawable = R.drawable.ic_sun_min;
        switch (iconValue){
            case 0 : {
                drawable = R.drawable.ic_sun_min;
              break;
            } case 1 : {
                drawable = R.drawable.ic_sleep_min;
               break;
            } case 2 :
            case 4 : {
               drawable = R.drawable.ic_partly_day_min;
               break;
            } case 3:
            case 5:{
               drawable = R.drawable.ic_partly_night_min;
               break;
            } case 6:
            case 7: {
               drawable = R.drawable.ic_cloudy_min;
               break;
            } case 8:

            case 9:

            case 10: {
               drawable = R.drawable.ic_fog_min;
               break;
            } case 11: {
               drawable = R.drawable.ic_rain_min;
               break;
            } case 12:

            case 17:

            case 18:

            case 19:

            case 20:

            case 21: {
               drawable = R.drawable.ic_snow_min;
               break;
            } case 13: {
               drawable = R.drawable.ic_thunderstorm;
               break;
            } case 14: {
               drawable = R.drawable.ic_day_shadower;
               break;
            } case 15: {
               drawable = R.drawable.ic_night_shadower;
               break;
            }case 16: {
                drawable = R.drawable.ic_sleet_min;
                break;
            }
        }
        return  drawable;
    }



    @NotNull
    public final String getMoonPhaseDescription(@NotNull Context context, @Nullable String moonPhase){
        // Same matching as getMoonPhaseIcon: null and unmatched text both fall back to the
        // new-moon description, so the result is never null, and each branch throws if getString
        // returns null.
        Intrinsics.checkParameterIsNotNull(context,"context");
        String    descZh;
        if(moonPhase==null){
            String mtest = context.getString(R.string.moon_phase_desc_new);
            Intrinsics.checkExpressionValueIsNotNull(mtest,"context.getString(R.string.moon_phase_desc_new)");
            return  mtest;
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_new))){
            descZh = context.getString(R.string.moon_phase_desc_new);
            Intrinsics.checkExpressionValueIsNotNull(descZh,"context.getString(R.string.moon_phase_desc_new)");
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_full))){
            descZh = context.getString(R.string.moon_phase_desc_full);
            Intrinsics.checkExpressionValueIsNotNull(descZh,"context.getString(R.string.moon_phase_desc_full)");
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_last))){
            descZh = context.getString(R.string.moon_phase_desc_last);
            Intrinsics.checkExpressionValueIsNotNull(descZh,"context.getString(R.string.moon_phase_desc_last)");
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_first))){
            descZh = context.getString(R.string.moon_phase_desc_first);
            Intrinsics.checkExpressionValueIsNotNull(descZh,"context.getString(R.string.moon_phase_desc_first)");
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_waning_crescent))){
            descZh = context.getString(R.string.moon_phase_desc_waning_crescent);
            Intrinsics.checkExpressionValueIsNotNull(descZh,"context.getString(R.stri\u2026ase_desc_waning_crescent)");
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_waning_gibbous))){
            descZh = context.getString(R.string.moon_phase_desc_waning_gibbous);
            Intrinsics.checkExpressionValueIsNotNull(descZh,"context.getString(R.stri\u2026hase_desc_waning_gibbous)");
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_waxing_crescent))){
            descZh = context.getString(R.string.moon_phase_desc_waxing_crescent);
            Intrinsics.checkExpressionValueIsNotNull(descZh,"context.getString(R.stri\u2026ase_desc_waxing_crescent)");
        }else if(moonPhase.equals(context.getString(R.string.moon_phase_waxing_gibbous))){
            descZh = context.getString(R.string.moon_phase_desc_waxing_gibbous);
            Intrinsics.checkExpressionValueIsNotNull(descZh,"context.getString(R.stri\u2026hase_desc_waxing_gibbous)");
        }else{
            descZh = context.getString(R.string.moon_phase_desc_new);
            Intrinsics.checkExpressionValueIsNotNull(descZh,"context.getString(R.string.moon_phase_desc_new)");
        }

        return   descZh;
    }

    @DrawableRes
    public final int getFlatIcon(@NotNull String  iconId, boolean isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        int iconValue = getIconIndex(iconId,isDay);
        // Starts at 0 with no default, so an unknown code (index -1) returns 0, which is not a
        // valid resource id; callers must allow for that.
        int  drawable = 0;
        switch (iconValue){
            case 2 : {
                drawable = R.drawable.ic_fl_few_clouds_day;
                break;
            }case 3 : {
                drawable = R.drawable.ic_fl_few_clouds_night;
                break;
            }case 4 : {
                drawable = R.drawable.ic_fl_scattered_clouds_day;
                break;
            }case 5 : {
                drawable = R.drawable.ic_fl_scattered_clouds_night;
                break;
            }case 6 : {
                drawable = R.drawable.ic_fl_broken_clouds;
                break;
            }case 7:{
                drawable = R.drawable.ic_fl_broken_clouds;
                break;
            } case 8:

            case 9:{
                drawable = R.drawable.ic_fl_fog;
                break;
            } case 10:{
                drawable = R.drawable.ic_fl_hazy;
                break;
            } case 11:{
                drawable = R.drawable.ic_fl_rain;
                break;
            } case 12:

            case 16:

            case 17:

            case 18:

            case 19:

            case 20:

            case 21:{
                drawable = R.drawable.ic_fl_snow;
                break;
            } case 13:{
                drawable = R.drawable.ic_fl_thunderstorm;
                break;
            } case 14:{
                drawable = R.drawable.ic_fl_shower;
                break;
            } case 15:{
                drawable = R.drawable.ic_fl_shower_night;
                break;
            }case 0 : {
                drawable = R.drawable.ic_fl_clear_day;
                break;
            }
            case 1 : {
                drawable = R.drawable.ic_fl_clear_night;
                break;
            }
        }
        return  drawable;
    }




    @DrawableRes
    public final int  getWiIcon(@NotNull String iconId, boolean isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        int value = getIconIndex(iconId, isDay);
        // As in getFlatIcon, index -1 matches no case and returns 0 rather than a drawable.
        int iconRes = 0;
        switch (value){
            case 0: {
                iconRes = R.drawable.wi_clear;
                break;
            }
            case 1:{
                iconRes = R.drawable.wi_clear_n;
                break;
            }
            case 2:
            case 4:{
                iconRes = R.drawable.wi_few_clouds;
                break;
            }
            case 3:
            case 5:{
                iconRes = R.drawable.wi_few_clouds_n;
                break;
            }
            case 6:
            case 7:{
                iconRes = R.drawable.wi_clouds;
                break;
            }
            case 8:
            case 9:{
                iconRes = R.drawable.wi_fog;
                break;
            }
            case 10:{
                iconRes = R.drawable.wi_hazy;
                break;
            }
            case 11:{
                iconRes = R.drawable.wi_rain;
                break;
            }
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:{
                iconRes = R.drawable.wi_snow;
                break;
            }
            case 13:{
                iconRes = R.drawable.wi_thunderstorm;
                break;
            }
            case 14:{
                iconRes = R.drawable.wi_shower;
                break;
            }
            case 15:{
                iconRes = R.drawable.wi_shower_n;
                break;
            }
        }
        return  iconRes;
    }


    @DrawableRes
    public final int  getThemedIconMax(@NotNull String   iconId, boolean  isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        // The setting is read on every call, so a change applies to the next lookup. 3 picks
        // Apollo, 2 flat and 0 simple; any other value, including 1 and negatives, picks the max
        // set. For types 2 and 0, an unknown code yields 0.
        int  type  = AppSettings.INSTANCE.getIconType();
        int iconRes = 0;
        switch (type){
            case 3:  {
                iconRes = getApolloIcon(iconId,isDay);
                break;
            }case 2:  {
                iconRes = getFlatIcon(iconId,isDay);
                break;
            }case 0:{
                iconRes = getSimpleIcon(iconId, isDay);
                break;
            }default:
                iconRes = getMaxIcon(iconId, isDay);
                break;
        }
        return  iconRes;
    }


    @DrawableRes
    public final int  getThemedIconMin(@NotNull String   iconId, boolean  isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        // Same dispatch as getThemedIconMax, except that the fallback set is getMinIcon, so only
        // that branch differs between the two methods.
        int  type  = AppSettings.INSTANCE.getIconType();
        int iconRes = 0;
        switch (type){
            case 3:  {
                iconRes = getApolloIcon(iconId, isDay);
                break;
            }case 2:  {
                iconRes = getFlatIcon(iconId,isDay);
                break;
            }case 0:  {
                iconRes = getSimpleIcon(iconId, isDay);
                break;
            }default:
                iconRes = getMinIcon(iconId, isDay);
                break;
        }
         return  iconRes;
    }


    @DrawableRes
    public final  int  getSimpleIcon(@NotNull String  iconId, boolean isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        int iconValue = getIconIndex(iconId,isDay);
        // This is the only set with a separate drawable for each index from 12 to 21; index -1
        // again returns 0.
        int drawable  = 0;
        switch (iconValue){
            case 0: {
                drawable = R.drawable.ic_simple_clear;
                break;
            } case 1:{
                drawable = R.drawable.ic_simple_nt_clear;
                break;
            } case 2:  case 4: {
                drawable = R.drawable.ic_simple_mostlycloudy;
                break;
            } case  3: case 5: {
                drawable = R.drawable.ic_simple_nt_mostlycloudy;
                break;
            } case 6: case 7: {
                drawable = R.drawable.ic_simple_cloudy;
                break;
            } case  8:

            case 9: {
                drawable = R.drawable.ic_simple_fog;
                break;
            } case 10: {
                drawable = R.drawable.ic_simple_hazy;
                break;
            } case  11: {
                drawable = R.drawable.ic_simple_rain_heavy;
                break;
            } case  12: {
                drawable = R.drawable.ic_simple_snow;
                break;
            } case  13: {
                drawable = R.drawable.ic_simple_tstorms;
                break;
            } case  14: {
                drawable = R.drawable.ic_simple_sunnyshowers;
                break;
            } case  15: {
                drawable = R.drawable.ic_simple_nt_sunnyshowers;
                break;
            } case  16: {
                drawable = R.drawable.ic_simple_sleet;
                break;
            } case  17: {
                drawable = R.drawable.ic_simple_flurries;
                break;
            } case  18: {
                drawable = R.drawable.ic_simple_cloud_flurries_day;
                break;
            } case  19: {
                drawable = R.drawable.ic_simple_nt_cloud_flurries;
                break;
            } case  20: {
                drawable = R.drawable.ic_simple_cloud_snow;
                break;
            } case  21: {
                drawable = R.drawable.ic_simple_nt_cloud_snow;
                break;
            }
        }
        return  drawable;
    }


    @DrawableRes
    public final int  getBackgroundDrawable(@NotNull String iconId, boolean isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        int iconValue = getIconIndex(iconId,isDay);
        // The initial cloudy_bg is always replaced because a default branch exists, so in practice
        // it comes only from indexes 6 and 7; -1 gets clear_day_bg.
        int drawable =  R.drawable.cloudy_bg;
        switch (iconValue){
            case 0: {
                drawable = R.drawable.clear_day_bg;
                break;
            } case 1:{
                drawable = R.drawable.clear_night_bg;
                break;
            }case 2:  case 4:{
                drawable = R.drawable.partly_cloudy_day_bg;
                break;
            } case 3: case 5: {
                drawable = R.drawable.partly_cloudy_night_bg;
                break;
            }case 6: case 7: {
                drawable = R.drawable.cloudy_bg;
                break;
            }case 8: case 9:case 10:  {
                drawable = R.drawable.fog_bg;
                break;
            }case 16:{
                drawable = R.drawable.sleet_bg;
                break;
            }case 11: case 13: case 14: case 15: {
                drawable = R.drawable.rain_bg;
                break;
            }case 12:  case 17:  case 18: case 19: case 20:  case 21:{
                drawable = R.drawable.snow_bg;
                break;
            }default:{
                drawable = R.drawable.clear_day_bg;
                break;
            }
        }
        return  drawable;
    }



    @ColorRes
    public final  int  getBackgroundColor(@NotNull String iconId, boolean isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        int iconValue = getIconIndex(iconId,isDay);
        //默认晴朗
        int  color = R.color.effect_bg_clear;
        // Index -1 and any value without a case keep the clear color set above.
        switch (iconValue){
            case 0:{
                color = R.color.effect_bg_clear;
                break;
            }
            // Odd indexes up to 9 are night variants and share one night color, so night fog (9)
            // differs from day fog (8); odd indexes above 9, such as 15, stay with their weather
            // group.
            case 1: case 3: case 5: case 7: case 9: {
                color = R.color.effect_bg_night;
                break;
            }
            case 2:{
                color = R.color.effect_bg_few_chouds;
                break;
            }case 4:{
                color = R.color.effect_bg_scattered_clouds;
                break;
            }case 6:{
                color = R.color.effect_bg_brocken_clouds;
                break;
            }case 8:{
                color = R.color.effect_bg_fog;
                break;
            }case 10: {
                color = R.color.effect_bg_hazy;
                break;
            } case 11: case 14:  case 15: {
                color = R.color.effect_bg_rain;
                break;
            }case 12: case 16: case 17: case 18: case 19: case 20: case 21: {
                color = R.color.effect_bg_snow;
                break;
            }case 13:{
                color = R.color.effect_bg_thunderstorm;
                break;
            }
        }
        return  color;
    }

    @DrawableRes
    public final  int  getMaxIcon(@NotNull String  iconId, boolean isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        int iconValue = getIconIndex(iconId,isDay);
        // The initial ic_fog_max is always replaced because a default exists; index -1 gets
        // ic_sun_min from the min set, not a max drawable.
        int  drawable =  R.drawable.ic_fog_max;
        switch (iconValue){
            case 0 : {
                drawable = R.drawable.ic_sun_max;
                break;
            } case 1 : {
                drawable = R.drawable.ic_sleep_max;
                break;
            } case 2 :
            case 4 : {
                drawable = R.drawable.ic_partly_cloudy_day_max;
                break;
            } case 3:
            case 5:{
                drawable = R.drawable.ic_partly_cloudy_night_max;
                break;
            } case 6:
            case 7: {
                drawable = R.drawable.ic_cloudy_max;
                break;
            } case 8:

            case 9:

            case 10: {
                drawable = R.drawable.ic_fog_max;
                break;
            } case 11: {
                drawable = R.drawable.ic_rain_max;
                break;
            } case 12:

            case 17:

            case 18:

            case 19:

            case 20:

            case 21: {
                drawable = R.drawable.ic_snow_max;
                break;
            } case 13: {
                drawable = R.drawable.ic_thunderstorm;
                break;
            } case 14: {
                drawable = R.drawable.ic_day_shadower;
                break;
            } case 15: {
                drawable = R.drawable.ic_night_shadower;
                break;
            }case 16: {
                drawable = R.drawable.ic_sleet_max;
                break;
            }default: {
                drawable = R.drawable.ic_sun_min;
                break;
            }
        }
        return  drawable;
    }



    /**
     * An empty code and a code absent from the map both end at -1, so callers cannot tell them
     * apart. Example: ("5", true) pads to "05" and returns 10, and ("33", true) returns 1 because
     * 33 is not a suffixed code.
     */
    public final int  getIconIndex(@NotNull String iconId, boolean isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        int index;
        String mNormalizeId = normalizeIconId(iconId,isDay);
        Integer value = iconIndexMap.get(mNormalizeId);
        // ArrayMap.get returns null for a missing key, and unboxing that null would throw, hence
        // the explicit check.
        if(value != null){
            index =  value;
        }else{
            index = -1;
        }
        return  index;
    }


    @DrawableRes
    public final int  getWidgetIcon(@NotNull  String  iconId, boolean  isDay){
        Intrinsics.checkParameterIsNotNull(iconId,"iconId");
        int value =  getIconIndex(iconId, isDay);
        // The initial widget_fog_hazy is always replaced because a default exists; index -1 gets
        // widget_clear.
        int iconRes = R.drawable.widget_fog_hazy;
        switch (value){
            case 0:{
                 iconRes = R.drawable.widget_clear;
                 break;
            }case 1:
               iconRes = R.drawable.widget_clear_night;
               break;
            case 2: case 4: case 6:{
                iconRes = R.drawable.widget_clouds;
                break;
            }case 3: case 5: case 7: case 15:{
                 iconRes = R.drawable.widget_clouds_night;
                 break;
            }case 8: case 9: case 10: {
                  iconRes = R.drawable.widget_fog_hazy;
                  break;
            }case 11: {
                  iconRes = R.drawable.widget_rain;
                  break;
            }case 12: {
                  iconRes = R.drawable.widget_snow;
                  break;
            }case 18: {
                  iconRes = R.drawable.widget_snow;
                  break;
            }case 16: case 17: case 19: case 20: case 21: {
                  iconRes = R.drawable.widget_snow;
                  break;
            }case 13:{
                  iconRes = R.drawable.widget_thunderstorm;
                 break;
            }case 14:{
                  iconRes = R.drawable.widget_shower;
                  break;
            }default:{
                  iconRes = R.drawable.widget_clear;
                  break;
            }
        }
        return  iconRes;
    }
}
