/*
 * Detects whether an activity's window loses height to a bottom navigation bar, reports that bar's
 * height in pixels, and can hide the bar. hasNavigationBar compares the display's full height with
 * the height apps can use. getNavigationBarHeight calls it first and reads the platform's
 * navigation_bar_height dimension only when the two differ, so it returns 0 otherwise. Everything
 * is reached through the single instance, which keeps no state.
 */
package com.evbebex.weather.curve;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * 底部导航条相关
 */
public final class NavigationBarHelper {

    public static final NavigationBarHelper    instance = new NavigationBarHelper();


    private NavigationBarHelper(){

    }


    /*为了适配虚拟按键的手机*/
    public final int  getNavigationBarHeight(@NotNull Activity activity){
        Intrinsics.checkParameterIsNotNull(activity,"activity");
        int result = 0;
        // 如果存在底部导航栏
        if(hasNavigationBar(activity)){
            Resources resources = activity.getResources();
            int ident = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            result = resources.getDimensionPixelSize(ident);
        }
        return result;
    }

    /*隐藏底部导航栏*/
    public final void  applySystemUiFlags(@NotNull Activity activity, int uiFlags){
        Intrinsics.checkParameterIsNotNull(activity,"activity");
        Window window = activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window,"activity.window");
        View   decorView = window.getDecorView();
        // Only the value 8 hides the navigation bar; any other value returns without touching the
        // decor view. The set call replaces the view's current system UI flags rather than adding
        // to them.
        if(8 == uiFlags){
            Intrinsics.checkExpressionValueIsNotNull(decorView,"decorView");
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /*是否存在底部导航栏*/
    public final boolean  hasNavigationBar(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        WindowManager     windowManager = activity.getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager,"activity.windowManager");
        Display d = windowManager.getDefaultDisplay();
        Point realDisplaySize = new Point();
        Point displaySize = new Point();
        d.getSize(displaySize);
        d.getRealSize(realDisplaySize);
        // Only heights are compared: getSize leaves out system decorations while getRealSize
        // includes them, so a bar that takes width instead of height gives false.
        return realDisplaySize.y != displaySize.y;
    }

}
