package com.dordelio.teaworm.library.widgets.clip;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** PhotoTailorActivity's crop: clip() returns the part of the picture inside the square frame. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipImageLayoutTest {

    @Test
    public void clipReturnsTheFramedSquare() throws Exception {
        // 400x200: left half red, right half blue
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        // Clipping to the right half makes the blue fill cover only x 200..400.
        canvas.clipRect(200, 0, 400, 200);
        canvas.drawColor(Color.BLUE);
        // The layout loads the picture from a path, so the picture is written to a temp PNG first.
        File file = File.createTempFile("clip", ".png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        FileOutputStream out = new FileOutputStream(file);
        out.write(png.toByteArray());
        out.close();

        ClipImageLayout layout = new ClipImageLayout(RuntimeEnvironment.getApplication());
        // Padding of 50 on each side of a 300-wide layout leaves a 200x200 frame: 300 - 2×50 =
        // 200.
        layout.setHorizontalPadding(50);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // Measured and laid out by hand at 300x500, so the frame has its size before the image
        // loads.
        layout.layout(0, 0, 300, 500);
        // The 400x200 picture sits centred at scale 1, from x -50 to 350 in the layout; the frame
        // at x 50..250 covers picture x 100..300.
        layout.setImageUrl(file.getAbsolutePath());

        // frame 200x200 over the middle of the picture: x 100..300
        Bitmap clip = layout.clip();
        assertEquals(200, clip.getWidth());
        assertEquals(200, clip.getHeight());
        // Clip column 90 is picture x 190, still red; column 110 is x 210, blue.
        assertEquals(Color.RED, clip.getPixel(90, 100));
        assertEquals(Color.BLUE, clip.getPixel(110, 100));

        // drag the picture 50px to the left: the frame now covers x 150..350
        drag(layout, 150, 100);
        clip = layout.clip();
        // The clip now starts at picture x 150: column 40 is x 190, red, and column 60 is x 210,
        // blue.
        assertEquals(Color.RED, clip.getPixel(40, 100));
        assertEquals(Color.BLUE, clip.getPixel(60, 100));
    }

    private static void drag(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // y 250 is the middle of the 500-high layout and lies inside the picture, which spans y
        // 150..350.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 250, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 250, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 250, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(move);
        view.dispatchTouchEvent(up);
    }
}
