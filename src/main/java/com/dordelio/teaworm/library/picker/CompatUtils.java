/*
 * Converts density-independent pixels to whole screen pixels.
 */
package com.dordelio.teaworm.library.picker;

import android.content.Context;

/**
 * 尺寸换算
 */
final class CompatUtils {

    private CompatUtils() {
    }

    /**
     * dp 转 px
     */
    static int toPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.625 is
        // 7.875, plus 0.5 gives 8.375, which becomes 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
