/*
 * Shows a list of AdObject images as a looping banner. A ViewPager with a fixed, large page count
 * maps each page to an item by modulo, and a row of disabled radio-button dots has one dot per
 * item. setAdList must run before anything reads arrayList, because it builds the dots, the
 * adapter and the starting page and then starts auto-scrolling. currentIndex is shared by
 * AutoScrollTask, the touch listener and onResume, and each of them advances or reads it before
 * sending an empty message to mHandler, an AutoScrollHandler built with this view. Touches on a
 * page pause scrolling, and a quick tap reports the current item through AdItemClick.
 */
package com.dordelio.teaworm.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;

import java.util.ArrayList;

public class BannerAdView extends RelativeLayout {
    /**
     * Page count the adapter reports, so the pager can be swiped far in either direction before
     * reaching an end.
     */
    private final int MAX_SIZE = 10000;
    /**
     * Middle of the page range, from which the first page is rounded down to a multiple of the
     * list size.
     */
    private final int START_INDEX = 5000;
    ViewPager viewPager;
    ArrayList<RadioButton> groupBtn = new ArrayList();
    private RadioGroup radioGroup;
    private ImagePagerAdapter adapter;
    private PointF downP = new PointF();
    private PointF curP = new PointF();
    private AutoScrollTask viewPagerTask;
    private long startTime = 0L;
    int currentIndex = 0;
    private int mBannerType = 0;
    private MyOnTouchListener onTouchListener;
    private AdItemClick onAdItemClick;
    private Handler mHandler = new AutoScrollHandler(this);
    private ArrayList<AdObject> arrayList;
    private long lastUpTime = 0;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the BannerAdView styleable gives the default image style, used by the
        // one-argument setAdList.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BannerAdView, 0, 0);
        mBannerType = ta.getInt(0, 0);
        ta.recycle();
        // Inflated without attaching so that the next addView is the one place the layout joins
        // this view.
        View ll = LayoutInflater.from(context).inflate(R.layout.layout_ad_view, this, false);
        viewPager = (ViewPager) ll.findViewById(R.id.ad_viewpager);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimen_5));
        radioGroup = (RadioGroup) ll.findViewById(R.id.dot_rGroup);
        addView(ll);

        viewPager.addOnPageChangeListener(new BannerPageListener(this));

        viewPagerTask = new AutoScrollTask();
        onTouchListener = new MyOnTouchListener();
    }

    // 图片样式取布局里的 bannerType 属性
    public void setAdList(ArrayList<AdObject> list) {
        setAdList(list, mBannerType);
    }

    /**
     * A null or empty list changes nothing here, so any earlier adapter, dots and scrolling stay
     * as they were.
     */
    public void setAdList(ArrayList<AdObject> list, int type) {
        arrayList = list;
        if (arrayList != null && !arrayList.isEmpty()) {
            initRadioGroup();
            // Starts on a multiple of the size so the first page shows item 0; with 3 items, 5000
            // % 3 = 2 gives 4998, and 4998 % 3 = 0.
            currentIndex = (START_INDEX - (START_INDEX % arrayList.size()));
            adapter = new ImagePagerAdapter(type);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentIndex, false);
            viewPager.setOffscreenPageLimit(2);
            startScroll();
        }

    }

    public void startScroll() {
        // Removing first keeps at most one pending AutoScrollTask, however often this is called.
        stopScroll();
        mHandler.postDelayed(viewPagerTask, 5000L);
    }

    public void stopScroll() {
        mHandler.removeCallbacks(viewPagerTask);
    }

    public void setOnAdItemClick(AdItemClick click) {
        onAdItemClick = click;
    }

    /**
     * Rebuilds one dot per list item, with the first dot checked.
     */
    private void initRadioGroup() {
        radioGroup.removeAllViews();
        groupBtn.clear();

        int widthPixels = this.getResources().getDimensionPixelOffset(R.dimen.size_20px);
        int heightPixels = this.getResources().getDimensionPixelOffset(R.dimen.size_8px);

        int margin = this.getResources().getDimensionPixelOffset(R.dimen.size_8px);
        for (int i = 0; i < arrayList.size(); i++) {
            final RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.view_radio_btn_dot, radioGroup, false);
            final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(widthPixels, heightPixels);
            params.setMargins(margin, 0, margin, 0);
            radioButton.setLayoutParams(params);
            radioGroup.addView(radioButton);
            groupBtn.add(radioButton);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            // Dots are disabled, so the user cannot pick a page by tapping them.
            radioButton.setEnabled(false);
        }
    }

    /**
     * Maps a pager index to a list index; with 3 items, index 5000 gives item 2.
     */
    final int getPosition(int currentIndex) {
        int position = currentIndex % arrayList.size();
        return position;
    }

    /**
     * Steps currentIndex forward by one before posting, the same way AutoScrollTask does.
     */
    public void onResume() {
        currentIndex += 1;
        mHandler.obtainMessage().sendToTarget();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // Any exception from the superclass restore is caught and dropped, so a failed restore
        // never propagates from this view.
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {

        }
    }


    public interface AdItemClick {
        public void onItemClick(AdObject adObject, int position);
    }

    /**
     * Attached to every page image; it pauses auto-scroll while a finger is down and turns quick
     * taps into item clicks.
     */
    public class MyOnTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            curP.x = arg1.getX();
            curP.y = arg1.getY();
            switch (arg1.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startTime = System.currentTimeMillis();
                    // Clears every pending callback and message on mHandler, not only the scroll
                    // task, so nothing advances the page during the touch.
                    mHandler.removeCallbacksAndMessages(null);
                    downP.x = arg1.getX();// 获取手指按下时的坐标
                    downP.y = arg1.getY();
                    // Keeps the parent from stealing the gesture at its start; a MOVE hands
                    // interception back so the parent can still scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mHandler.removeCallbacks(viewPagerTask);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_UP:

                    // downP is overwritten with the release point, and curP already holds the same
                    // event's coordinates from the top of the method.
                    downP.x = arg1.getX();
                    downP.y = arg1.getY();
                    long curUpTime = System.currentTimeMillis();
                    // Debounces releases: one arriving within 1000 ms of the last accepted one is
                    // ignored, and so is the scroll restart after it.
                    if (curUpTime - lastUpTime > 1000) {
                        lastUpTime = curUpTime;
                        // A release at most 500 ms after the down, with the x check passing,
                        // reports the item at currentIndex, not the page under the finger.
                        if (curUpTime - startTime <= 500 && downP.x == curP.x) {
                            if (onAdItemClick != null) {

                                AdObject adObject = arrayList.get(getPosition(currentIndex));
                                if (adObject != null) {
                                    onAdItemClick.onItemClick(adObject, getPosition(currentIndex));
                                }
                            }
                        }
                        startScroll();
                    }
                    break;
                // A cancelled gesture restarts scrolling without any click or debounce check.
                case MotionEvent.ACTION_CANCEL:
                    startScroll();
                    break;
            }
            return true;
        }
    }

    /**
     * Reports MAX_SIZE pages and builds each page's image on demand, reducing the pager position
     * to a list index.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private int realCount = 0;
        private int style;

        public ImagePagerAdapter(int style) {
            super();
            this.style = style;
            if (arrayList != null) {
                realCount = arrayList.size();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView itemView = (ImageView) object;
            if (itemView != null) {
                container.removeView(itemView);
            }
        }

        /**
         * Casts the object returned by instantiateItem back to an ImageView and removes it from
         * the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            position = toRealPosition(position);
            ImageView itemView = new ImageView(container.getContext());
            itemView.setLayoutParams(new LayoutParams(getWidth(), getHeight()));
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image is added before the item checks, so a null return below still leaves this
            // view in the container.
            container.addView(itemView, 0);
            itemView.setOnTouchListener(onTouchListener);
            // A position outside the list, or a null AdObject, makes the method return null.
            if (position < arrayList.size()) {
                AdObject advertisingBean = arrayList.get(position);
                if (advertisingBean == null) {
                    itemView = null;
                } else {
                    String photoUrl = advertisingBean.getImg();
                    // Style 1 loads the getTeawormList image with the def_chachong_banner
                    // placeholder; any other style uses getBannerImg with def_community_banner.
                    if (style == 1) {
                        com.bumptech.glide.Glide.with(container.getContext()).load(ImageParameterUtil.getTeawormList(photoUrl)).placeholder(
                                R.mipmap.def_chachong_banner).centerCrop()
                                .into(itemView);
                    } else {
                        com.bumptech.glide.Glide.with(container.getContext()).load(ImageParameterUtil.getBannerImg(photoUrl)).placeholder(
                                R.mipmap.def_community_banner).centerCrop()
                                .into(itemView);
                    }
                }
            } else {
                itemView = null;
            }
            return itemView;
        }

        private int toRealPosition(int position) {
            // Positions at or below 0, or at or above MAX_SIZE, are first replaced by START_INDEX;
            // with 3 items, position 0 becomes 5000 % 3 = 2.
            if (position >= MAX_SIZE || position <= 0) {
                position = START_INDEX;
            }
            // Divides by realCount, which is taken from arrayList when the adapter is built and is
            // never updated afterwards.
            return position % realCount;
        }

        @Override
        public int getCount() {
            return MAX_SIZE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Advances the shared index by one page and hands the move to mHandler through an empty
     * message.
     */
    class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            currentIndex++;
            // Near the top of the range, past 9900, the index jumps back to the same item-0 start
            // that setAdList uses, so it never reaches MAX_SIZE.
            if (currentIndex > MAX_SIZE - 100) {
                currentIndex = START_INDEX - START_INDEX % arrayList
                        .size();
            }
            mHandler.obtainMessage().sendToTarget();

        }
    }
}
