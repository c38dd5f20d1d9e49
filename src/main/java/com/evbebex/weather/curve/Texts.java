/*
 * Holds fixed label strings, grouped into nested interfaces by app area: alerts, app entry,
 * briefing, in-app purchase, location, notifications, themes and widgets. There is no logic here,
 * and every field is implicitly public static final. Because these are compile-time constants,
 * their text is copied into each class that reads them, so changing a value requires rebuilding
 * those classes.
 */
package com.evbebex.weather.curve;

public interface Texts {
    interface AlertLogs {

        String alertLabel1 = "展示Alert";
        String alertLabel2 = "查看Alert详情";

    }

    /**
     * Labels for the ways the app is entered, such as from the splash screen, a widget, a
     * notification, the lock screen or the weather briefing.
     */
    interface AppEntryLogs {

        String appEntryLabel1 = "应用";
        String appEntryLabel2 = "进入app";
        String appEntryLabel3 = "开屏页进入app";
        String appEntryLabel4 = "widget进入app";
        String appEntryLabel5 = "通知栏进入app";
        String appEntryLabel6 = "推送通知栏进入app";
        String appEntryLabel7 = "锁屏进入app";
        String appEntryLabel8 = "alert通知栏进入app";
        String appEntryLabel9 = "天气简报进入app";

    }

    interface BriefingLogs {

        String briefingLabel1 = "展示简报";
        String briefingLabel2 = "请求简报数据";
        String briefingLabel3 = "高版本请求数据";
        String briefingLabel4 = "低版本请求数据";
        String briefingLabel5 = "简报与锁屏冲突";

    }

    interface InAppPurchaseLogs {

        String purchaseLabel1 = "内购相关";
        String purchaseLabel2 = "内购信息Dialog";
        String purchaseLabel3 = "显示";
        String purchaseLabel4 = "购买";
        String purchaseLabel5 = "关闭";

    }

    /**
     * Labels for location outcomes, including a failure label for each locating method and labels
     * for the location confirmation dialog.
     */
    interface LocationLogs {

        String locationLabel1 = "定位相关";
        String locationLabel2 = "定位type";
        String locationLabel3 = "定位成功";
        String locationLabel4 = "定位失败";
        String locationLabel5 = "无网络定位失败";
        String locationLabel6 = "百度定位失败";
        String locationLabel7 = "SDK定位失败";
        String locationLabel8 = "MYLINIK定位失败";
        String locationLabel9 = "IP定位失败";
        String locationLabel10 = "NEW IP定位失败";
        String locationLabel11 = "定位确认Dialog";
        String locationLabel12 = "定位确认Dialog显示";
        String locationLabel13 = "定位准确";
        String locationLabel14 = "定位不准确";
        String locationLabel15 = "添加城市";

    }

    interface NotificationLogs {

        String notificationLabel1 = "打开通知栏";
        String notificationLabel2 = "关闭通知栏";
        String notificationLabel3 = "NEW推送通知展示次数";

    }

    /**
     * Theme labels, with nested groups for icon choice, theme settings and widget previews.
     */
    interface ThemeLogs {

        String themeLabel1 = "打开主题界面";

        interface ThemeIconLogs {

            String themeIconLabel1 = "选择ICON";
            String themeIconLabel2 = "选择ICON";
            String themeIconLabel3 = "点击ICON预览";

        }

        interface ThemeSettingLogs {

            String themeSettingLabel1 = "主题";
            String themeSettingLabel2 = "选择主题";
            String themeSettingLabel3 = "打开主题设置dialog";

        }

        interface WidgetPreviewLogs {

            String widgetPreviewLabel1 = "应用内添加widget";
            String widgetPreviewLabel2 = "点击widget预览";

        }

    }

    /**
     * widgetLabel5 to widgetLabel13 are plain ASCII identifiers listed after the label for added
     * widget kinds, unlike the sentence labels before them.
     */
    interface WidgetLogs {

        String widgetLabel1 = "添加Widget";
        String widgetLabel2 = "移除Widget";
        String widgetLabel3 = "Widget相关";
        String widgetLabel4 = "添加widget种类";
        String widgetLabel5 = "classic_21";
        String widgetLabel6 = "classic_42";
        String widgetLabel7 = "classic_41";
        String widgetLabel8 = "normal_42";
        String widgetLabel9 = "clock_42";
        String widgetLabel10 = "appollo";
        String widgetLabel11 = "chart";
        String widgetLabel12 = "widget_daily";
        String widgetLabel13 = "widget_transparent_daily";

    }

}
