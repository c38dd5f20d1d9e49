/*
 * Lookup tables that turn a ScalableTextureView.ScaleType constant's ordinal into a fixed case
 * number from 1 to 4, so code can switch on an int. Tables 0 and 2 number FILL, BOTTOM,
 * CENTER_CROP and TOP in that order, while table 1 numbers TOP, BOTTOM, CENTER_CROP and FILL.
 */
package com.evbebex.weather.views;

public final class ScaleTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] mapping;
        // Sized by values().length so every constant's ordinal is a valid index; any constant not
        // listed keeps the value 0.
        $EnumSwitchMapping$0 = mapping = new int[ScalableTextureView.ScaleType.values().length];
        mapping[ScalableTextureView.ScaleType.FILL.ordinal()] = 1;
        mapping[ScalableTextureView.ScaleType.BOTTOM.ordinal()] = 2;
        mapping[ScalableTextureView.ScaleType.CENTER_CROP.ordinal()] = 3;
        mapping[ScalableTextureView.ScaleType.TOP.ordinal()] = 4;
        $EnumSwitchMapping$1 = mapping = new int[ScalableTextureView.ScaleType.values().length];
        mapping[ScalableTextureView.ScaleType.TOP.ordinal()] = 1;
        mapping[ScalableTextureView.ScaleType.BOTTOM.ordinal()] = 2;
        mapping[ScalableTextureView.ScaleType.CENTER_CROP.ordinal()] = 3;
        mapping[ScalableTextureView.ScaleType.FILL.ordinal()] = 4;
        $EnumSwitchMapping$2 = mapping = new int[ScalableTextureView.ScaleType.values().length];
        mapping[ScalableTextureView.ScaleType.FILL.ordinal()] = 1;
        mapping[ScalableTextureView.ScaleType.BOTTOM.ordinal()] = 2;
        mapping[ScalableTextureView.ScaleType.CENTER_CROP.ordinal()] = 3;
        mapping[ScalableTextureView.ScaleType.TOP.ordinal()] = 4;
    }
}
