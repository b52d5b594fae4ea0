/*
 * Holds zoom and pan state for one image and draws it in tiles. setBitmap creates a BitmapTask and
 * posts work to a background HandlerThread. There prepare builds a thumbnail and a 512 px tile
 * grid, and onSetImageFinished moves the fit-to-view step back onto the UI thread. Each draw
 * paints the thumbnail, lays ready tiles over it, releases tiles that left the view and posts a
 * TileInvalidateRunnable for visible tiles that are missing or built at another sample size.
 * Fields that the background thread reads are volatile.
 */
package com.dordelio.teaworm.library.ximageview;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * XImageView 的图片管理: 显示比例与位置, 原图按 TILE_SIZE 分块, 可见的块在后台线程按当前采样率生成,
 * 还没生成的地方先画缩略图.
 */
class BitmapManager {

    /**
     * 原图中每块的边长(px)
     */
    static final int TILE_SIZE = 512;
    /**
     * 缩略图的最长边(px)
     */
    private static final int THUMBNAIL_SIZE = 1024;
    /**
     * Zoom ceiling as a multiple of the fit scale: with fit 0.25, pinching stops at 2.0.
     */
    private static final float MAX_SCALE_TIMES = 8f;

    final XImageView mXImageView;
    /**
     * 当前显示比例对应的采样率(2 的幂)
     */
    volatile int mSampleSize = 1;
    private volatile float mScale = 1f;
    private volatile float mOffsetX;
    private volatile float mOffsetY;
    private volatile int mViewWidth;
    private volatile int mViewHeight;
    private BitmapTask mTask;
    /**
     * The thread and handler are created by the first setBitmap after construction or after
     * recycle, which quits the thread.
     */
    private HandlerThread mThread;
    private Handler mHandler;
    private ValueAnimator mScaleAnimator;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    BitmapManager(XImageView view) {
        mXImageView = view;
    }

    void setBitmap(Bitmap bitmap) {
        if (mThread == null) {
            mThread = new HandlerThread("XImageView");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
        // Pending jobs for the previous image are dropped before the new image's setup is queued.
        mHandler.removeCallbacksAndMessages(null);
        mTask = new BitmapTask(this, bitmap);
        mHandler.post(new SetImageFinishedRunnable(mTask));
    }

    /**
     * 分块准备好后(后台线程)回到主线程: 整图适应控件显示
     */
    void onSetImageFinished(final boolean success) {
        // Posted to the view because fitView changes the offsets and calls invalidate, which must
        // happen on the UI thread.
        mXImageView.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    fitView();
                }
            }
        });
    }

    void onViewSizeChanged(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
        fitView();
    }

    void recycle() {
        if (mScaleAnimator != null) {
            mScaleAnimator.cancel();
        }
        if (mThread != null) {
            mThread.quit();
            mThread = null;
        }
        mTask = null;
    }

    /**
     * Fitting, gestures and drawing all wait for tiles and a nonzero view size, which keeps the
     * fit scale positive for setScale.
     */
    private boolean isReady() {
        return mTask != null && mTask.tiles != null && mViewWidth > 0 && mViewHeight > 0;
    }

    /**
     * Largest scale that shows the whole image: a 1080x1920 view and a 2160x8640 image give
     * min(0.5, 0.222) = 0.222.
     */
    private float fitViewScale() {
        return Math.min((float) mViewWidth / mTask.width, (float) mViewHeight / mTask.height);
    }

    private float fitWidthScale() {
        return (float) mViewWidth / mTask.width;
    }

    private void fitView() {
        if (isReady()) {
            setScale(fitViewScale());
            mOffsetX = 0;
            mOffsetY = 0;
            clamp();
            mXImageView.invalidate();
        }
    }

    /**
     * Picks the largest power of two not above 1/scale: scale 0.3 gives 1/0.3 ≈ 3.33, so sample 2;
     * a scale of 1 or more keeps 1.
     */
    private void setScale(float scale) {
        mScale = scale;
        int sample = 1;
        while (sample * 2 <= 1 / scale) {
            sample *= 2;
        }
        mSampleSize = sample;
    }

    /**
     * 比控件小时居中, 比控件大时不留空白
     */
    private void clamp() {
        // Offsets are the view position of the image's top-left corner. An image larger than the
        // view is kept between view-minus-image and 0: a 1500 px wide image in a 1000 px view
        // allows offsetX from -500 to 0.
        float width = mTask.width * mScale;
        float height = mTask.height * mScale;
        mOffsetX = width <= mViewWidth ? (mViewWidth - width) / 2 : Math.max(mViewWidth - width, Math.min(0, mOffsetX));
        mOffsetY = height <= mViewHeight ? (mViewHeight - height) / 2 : Math.max(mViewHeight - height, Math.min(0, mOffsetY));
    }

    void move(int dx, int dy) {
        if (!isReady()) {
            return;
        }
        mOffsetX += dx;
        mOffsetY += dy;
        clamp();
        mXImageView.invalidate();
    }

    /**
     * 以 (focusX, focusY) 为中心缩放到 scale, 该点下的图片内容不动
     */
    private void scaleTo(float scale, float focusX, float focusY) {
        // Turns the focus point into image coordinates at the old scale, then solves for the
        // offset that puts that point back under the focus at the new scale; clamp can still shift
        // it at the edges.
        float imageX = (focusX - mOffsetX) / mScale;
        float imageY = (focusY - mOffsetY) / mScale;
        setScale(scale);
        mOffsetX = focusX - imageX * scale;
        mOffsetY = focusY - imageY * scale;
        clamp();
        mXImageView.invalidate();
    }

    void scale(float factor, float focusX, float focusY) {
        if (isReady()) {
            float min = fitViewScale();
            scaleTo(Math.max(min, Math.min(min * MAX_SCALE_TIMES, mScale * factor)), focusX, focusY);
        }
    }

    /**
     * 双击缩放: 整图显示时放大到铺满宽度(至少两倍), 否则回到整图显示
     */
    void doubleTapScale(final int x, final int y, boolean anim, int duration) {
        if (!isReady()) {
            return;
        }
        float fit = fitViewScale();
        // The 1% tolerance treats rounding drift near the fit scale as fitted. From fit, the
        // target is the width-fill scale but at least twice fit: fit 0.222 and width-fill 0.5 give
        // 0.5. Any other zoom returns to fit.
        float target = mScale <= fit * 1.01f ? Math.max(fitWidthScale(), fit * 2) : fit;
        if (mScaleAnimator != null) {
            mScaleAnimator.cancel();
        }
        if (!anim) {
            scaleTo(target, x, y);
            return;
        }
        mScaleAnimator = ValueAnimator.ofFloat(mScale, target);
        mScaleAnimator.setDuration(duration);
        mScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The image can be replaced or recycled during the animation, so each frame checks
                // readiness again.
                if (isReady()) {
                    scaleTo((Float) animation.getAnimatedValue(), x, y);
                }
            }
        });
        mScaleAnimator.start();
    }

    /**
     * 原图中的区域在控件中的位置
     */
    RectF toViewRect(Rect rect) {
        return new RectF(mOffsetX + rect.left * mScale, mOffsetY + rect.top * mScale,
                mOffsetX + rect.right * mScale, mOffsetY + rect.bottom * mScale);
    }

    void draw(Canvas canvas) {
        if (!isReady()) {
            return;
        }
        BitmapTask task = mTask;
        // The thumbnail is first stretched over the whole image rect, so regions whose tiles are
        // not ready still show a low-resolution picture.
        canvas.drawBitmap(task.thumbnail, null, toViewRect(new Rect(0, 0, task.width, task.height)), mPaint);
        for (int row = 0; row < task.tiles.length; row++) {
            for (int column = 0; column < task.tiles[row].length; column++) {
                Tile tile = task.tiles[row][column];
                if (!task.isTileVisible(row, column)) {
                    // 不可见的块释放掉, 再次可见时重新生成
                    tile.bitmap = null;
                    tile.loading = false;
                    continue;
                }
                Bitmap bitmap = tile.bitmap;
                if (bitmap != null) {
                    // A tile built at an old sample size is still drawn until a newer bitmap
                    // replaces it.
                    canvas.drawBitmap(bitmap, null, toViewRect(tile.rect), mPaint);
                }
                // A visible tile is queued when its bitmap is missing or was built at another
                // sample size; while loading is set, the tile is not posted again.
                if ((bitmap == null || tile.sampleSize != mSampleSize) && !tile.loading && mHandler != null) {
                    tile.loading = true;
                    mHandler.post(new TileInvalidateRunnable(task, row, column));
                }
            }
        }
    }

    /**
     * 原图中的一块
     */
    static class Tile {
        /**
         * rect is in source pixels; bitmap, sampleSize and loading are written from both threads,
         * so they are volatile.
         */
        final Rect rect;
        volatile Bitmap bitmap;
        volatile int sampleSize;
        volatile boolean loading;

        Tile(Rect rect) {
            this.rect = rect;
        }
    }

    /**
     * 一张图片的分块与缩略图
     */
    static class BitmapTask {
        final BitmapManager bitmapManager;
        final Bitmap source;
        final int width;
        final int height;
        /**
         * Published by a single assignment at the end of prepare, so readers see either null or
         * the whole grid.
         */
        volatile Tile[][] tiles;
        Bitmap thumbnail;

        BitmapTask(BitmapManager bitmapManager, Bitmap source) {
            this.bitmapManager = bitmapManager;
            this.source = source;
            this.width = source.getWidth();
            this.height = source.getHeight();
        }

        /**
         * 分块并生成缩略图(后台线程)
         */
        void prepare() {
            // Caps the thumbnail's longest side at 1024: a 2160x8640 image scales by 1024/8640, to
            // about 256x1024, and smaller images keep their full size.
            float thumbScale = Math.min(1f, (float) THUMBNAIL_SIZE / Math.max(width, height));
            thumbnail = Bitmap.createScaledBitmap(source, Math.max(1, (int) (width * thumbScale)),
                    Math.max(1, (int) (height * thumbScale)), true);
            // Ceiling division: a height of 8640 gives (8640+511)/512 = 17 rows, and the min below
            // cuts the last row at the image edge.
            int rows = (height + TILE_SIZE - 1) / TILE_SIZE;
            int columns = (width + TILE_SIZE - 1) / TILE_SIZE;
            Tile[][] grid = new Tile[rows][columns];
            for (int row = 0; row < rows; row++) {
                for (int column = 0; column < columns; column++) {
                    grid[row][column] = new Tile(new Rect(column * TILE_SIZE, row * TILE_SIZE,
                            Math.min(width, (column + 1) * TILE_SIZE), Math.min(height, (row + 1) * TILE_SIZE)));
                }
            }
            tiles = grid;
        }

        boolean isTileVisible(int row, int column) {
            // A tile counts as visible if its view rect overlaps the view at all; merely touching
            // an edge does not count.
            RectF rect = bitmapManager.toViewRect(tiles[row][column].rect);
            return rect.right > 0 && rect.bottom > 0 && rect.left < bitmapManager.mViewWidth
                    && rect.top < bitmapManager.mViewHeight;
        }

        /**
         * 按当前采样率生成一块(后台线程)
         */
        void loadTile(int row, int column) {
            Tile tile = tiles[row][column];
            // The sample size is read once, so the scaled bitmap and the recorded sampleSize come
            // from the same value.
            int sample = bitmapManager.mSampleSize;
            Rect rect = tile.rect;
            Bitmap bitmap = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
            if (sample > 1) {
                // Crops first, then shrinks: a 512 px tile at sample 4 becomes 128 px, and edge
                // tiles stay at least 1 px.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, rect.width() / sample),
                        Math.max(1, rect.height() / sample), true);
            }
            tile.bitmap = bitmap;
            tile.sampleSize = sample;
        }
    }
}
