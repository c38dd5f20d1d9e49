/*
 * Holds the four float coefficients of a cubic polynomial and evaluates it at a parameter t
 * through calculate. It behaves as a mutable value type: setters change coefficients in place.
 * equals, hashCode, toString, the componentN methods and copy all treat the four coefficients in
 * the same order as the constructor.
 */
package com.evbebex.weather.curve;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CubicBezier {


    /**
     * Constant term, printed as a in toString.
     */
    private float offset;


    /**
     * Coefficient of t, printed as b.
     */
    private float linear;


    /**
     * Coefficient of t squared, printed as c.
     */
    private float quadratic;


    /**
     * Coefficient of t cubed, printed as d.
     */
    private float cubic;

    // Evaluates offset + linear*t + quadratic*t^2 + cubic*t^3 using Horner's scheme.
    public final float calculate(float t) {
        // With coefficients (1, 2, 3, 4) and t = 2: ((4·2+3)·2+2)·2+1 = 49, the same as 1+4+12+32.
        return ((this.cubic * t + this.quadratic) * t + this.linear) * t + this.offset;
    }


    public final float getOffsetAlt() {
        return this.offset;
    }

    public final void setOffset(float offset) {
        this.offset = offset;
    }

    public final float getLinearAlt() {
        return this.linear;
    }

    public final void setLinear(float linear) {
        this.linear = linear;
    }

    public final float getQuadraticAlt() {
        return this.quadratic;
    }

    public final void setQuadratic(float quadratic) {
        this.quadratic = quadratic;
    }

    public final float getCubicAlt() {
        return this.cubic;
    }

    public final void setCubic(float cubic) {
        this.cubic = cubic;
    }

    /**
     * component1 to component4 return offset, linear, quadratic and cubic, matching constructor
     * order.
     */
    public final float component1() {
        return this.offset;
    }

    public final float component2() {
        return this.linear;
    }

    public final float component3() {
        return this.quadratic;
    }

    public final float component4() {
        return this.cubic;
    }

    @NotNull
    public final CubicBezier copy(float offset, float linear, float quadratic, float cubic) {
        return new CubicBezier(offset, linear, quadratic, cubic);
    }


    @Override
    @NotNull
    public String toString() {
        return "Cubic(a=" + this.offset + ", b=" + this.linear + ", c=" + this.quadratic + ", d=" + this.cubic + ")";
    }

    @Override
    public int hashCode() {
        // Combines the raw bit patterns with factor 31. This agrees with equals, which uses
        // Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. Because the setters change
        // these fields, an instance used as a hash key must not be mutated.
        return ((((Float.floatToIntBits(this.offset) * 31 + Float.floatToIntBits(this.linear)) * 31
                + Float.floatToIntBits(this.quadratic)) * 31
                + Float.floatToIntBits(this.cubic)));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof CubicBezier) {
            CubicBezier that = (CubicBezier) other;
            if (Float.compare(this.offset, that.offset) == 0) {
                if (Float.compare(this.linear, that.linear) == 0) {
                    if (Float.compare(this.quadratic, that.quadratic) == 0) {
                        if (Float.compare(this.cubic, that.cubic) == 0) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public CubicBezier(float offset, float linear, float quadratic, float cubic) {
        this.offset = offset;
        this.linear = linear;
        this.quadratic = quadratic;
        this.cubic = cubic;
    }

    /**
     * Each set mask bit keeps the source's coefficient instead of the passed one: 1 for offset, 2
     * for linear, 4 for quadratic, 8 for cubic. For example, mask 5 copies offset and quadratic
     * and uses the passed linear and cubic.
     */
    public static CubicBezier copy$default(CubicBezier bezier, float offset, float linear, float quadratic, float cubic, int mask, Object unused) {
        if ((mask & 1) != 0) {
            offset = bezier.offset;
        }

        if ((mask & 2) != 0) {
            linear = bezier.linear;
        }

        if ((mask & 4) != 0) {
            quadratic = bezier.quadratic;
        }

        if ((mask & 8) != 0) {
            cubic = bezier.cubic;
        }

        return bezier.copy(offset, linear, quadratic, cubic);
    }
}
