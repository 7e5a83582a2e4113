/*
 * Eighteen fixed colours, each built once as a java.awt.Color: sixteen levels from dark blue to
 * dark red, then pink and white.
 */
package com.evlerel.contour;

import java.awt.Color;

public enum MyColor {
    /**
     * Frames pick levels by ordinal, so these sixteen must stay first and in order.
     */
    LEVEL_0(0,0,143),
    LEVEL_1(0,0,207),
    LEVEL_2(0,16,255),
    LEVEL_3(0,80,255),
    LEVEL_4(0,143,255),
    LEVEL_5(0,207,255),
    LEVEL_6(16,255,239),
    LEVEL_7(80,255,175),
    LEVEL_8(143,255,111),
    LEVEL_9(207,255,48),
    LEVEL_10(255,239,0),
    LEVEL_11(255,175,0),
    LEVEL_12(255,111,0),
    LEVEL_13(255,48,0),
    LEVEL_14(239,0,0),
    LEVEL_15(191,0,0),
    PINK(255,192,203),
    WHITE(255,255,255);

    Color rgb;
    MyColor(int red, int green, int blue) {
        rgb = new Color(red,green,blue);
    }

    public Color getRgb() {
        return rgb;
    }
}
