// Stand-in for BlurDialogFragment's fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment: a framework
// DialogFragment that, while shown, lays over its activity a picture of the activity's window scaled down
// by getDownScaleFactor(), blurred with getBlurRadius() and dimmed.
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BlurDialogFragment extends DialogFragment {
    private static final int DIM_COLOR = 0x66000000;

    private ImageView blurredBackground;

    /** How many times smaller than the window the blurred picture is made. */
    protected float getDownScaleFactor() {
        return 4f;
    }

    /** The blur radius, in pixels of the scaled-down picture. */
    protected int getBlurRadius() {
        return 8;
    }

    @Override
    public void onStart() {
        super.onStart();
        showBlurredBackground();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeBlurredBackground();
    }

    @Override
    public void onDestroyView() {
        removeBlurredBackground();
        super.onDestroyView();
    }

    private void showBlurredBackground() {
        Activity activity = getActivity();
        if (activity == null || blurredBackground != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        blurredBackground = new ImageView(activity);
        blurredBackground.setScaleType(ImageView.ScaleType.FIT_XY);
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            float scale = Math.max(1f, getDownScaleFactor());
            Bitmap picture = Bitmap.createBitmap(Math.max(1, (int) (decor.getWidth() / scale)),
                    Math.max(1, (int) (decor.getHeight() / scale)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            canvas.scale(1f / scale, 1f / scale);
            decor.draw(canvas);
            blur(picture, getBlurRadius());
            new Canvas(picture).drawColor(DIM_COLOR);
            blurredBackground.setImageBitmap(picture);
        } else {
            blurredBackground.setBackgroundColor(DIM_COLOR);
        }
        decor.addView(blurredBackground,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeBlurredBackground() {
        if (blurredBackground != null) {
            ViewGroup parent = (ViewGroup) blurredBackground.getParent();
            if (parent != null) {
                parent.removeView(blurredBackground);
            }
            blurredBackground = null;
        }
    }

    /** A box blur of {@code radius} pixels, across then down. */
    private static void blur(Bitmap bitmap, int radius) {
        if (radius < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, 1, w);
        boxBlur(tmp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each line of {@code in} over a window of 2r+1 pixels (step: along a line; lineStep: between lines). */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
    }
}
