/*
 * Shows one article in a web view and the page's like, favorite and share controls around it. The
 * article id comes from the launch extras, or is cut out of the article url. Presenters are asked
 * for the article link, share state and view record, and report back through the view callbacks
 * this class implements. The page talks back through the "tea" JavaScript object, whose methods
 * post messages to the handler. Favorite and like state lives in articleInfo and is mirrored onto
 * both favorite buttons and the bottom bar. An ad pager shows one page per ad plus a trailing hint
 * page; swiping onto the hint page runs an action.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.entity.BuyStateObject;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.entity.JsBridgeObject;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.base.BaseWebX5Activity;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.webview.ProgressWebViewX5;
import com.dordelio.teaworm.library.widgets.BottomNavLayout;
import com.dordelio.teaworm.library.widgets.DrawableCenterTextView;
import com.dordelio.teaworm.library.widgets.SwipeableLayout;
import com.dordelio.teaworm.presenter.MessageView;
import com.dordelio.teaworm.presenter.ShareView;
import com.dordelio.teaworm.presenter2.ActionPresenter;
import com.dordelio.teaworm.presenter2.AdArticlePresenter;
import com.dordelio.teaworm.ui.activity.teahouse.MapActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.LoginThrottle;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IActionView;
import com.dordelio.teaworm.view.IAdView;
import com.dordelio.teaworm.view.IArticleInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter callback interfaces, so results from both presenters return here as
 * method calls.
 */
public class ArticleDetailActivity extends BaseWebX5Activity implements IEventReceiverListenter, IActionView, IAdView, IArticleInfoView {

    @Bind(R.id.txt_title)
    protected TextView titleTxt;
    @Bind(R.id.btn_fav)
    ImageView btnFav;

    @Bind(R.id.layout_swipable)
    SwipeableLayout swipeableLayout;
    @Bind(R.id.imgbtn_back_swipe)
    ImageButton swipeBack;
    @Bind(R.id.dot_rGroup_swipe)
    RadioGroup swipeGroup;
    @Bind(R.id.imgbtn_fav_swipe)
    ImageView swipeFav;
    @Bind(R.id.pager)
    ViewPager pager;

    @Bind(R.id.layout_home_nav)
    BottomNavLayout layoutHomeNav;
    @Bind(R.id.bottom_nav_share)
    DrawableCenterTextView bottomNavShareTxt;

    @Bind(R.id.webview)
    protected ProgressWebViewX5 webviewFrame;

    protected ImageButton cancelBtn;
    private String articleId;
    private String articleUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareDesc;
    /**
     * One dot per ad, in pager order, so a pager position can index straight into this list.
     */
    private ArrayList<RadioButton> dotButtons = new ArrayList<>();

    ShareView articlePresenter;

    MessageView actionPresenter;

    /**
     * Starts empty in getBundleExtras and is replaced by the object the page sends through
     * transmitBaseInfo. Its collection and zambia status are kept as "1" or "0" strings.
     */
    JsBridgeObject articleInfo;
    /**
     * Cached copies of articleInfo's status. toggleCollect reads collected to choose the state to
     * request.
     */
    boolean collected;
    boolean liked;
    boolean adsShown;
    AdPagerAdapter adAdapter;
    JsBridge jsBridge;

    boolean pendingRefresh = false;

    /**
     * Set by loadData(BuyStateObject). The value "1" switches the share label.
     */
    String buyState = "";
    String shareUrl = "";

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras, articleId and articleInfo stay null, so the screen shows the empty view
        // and recordView and toggleCollect do nothing.
        if (extras != null) {
            if (extras.containsKey("articleId")) {
                articleId = extras.getString("articleId");
            }
            String url = extras.getString("url");
            // Used only when no explicit id was given. For ".../find/fdDetail/123.html" the text
            // after the marker is "123.html", and splitting on dots leaves "123". With no dot, the
            // whole remainder is used.
            if (CommonUtils.isEmpty(articleId) && url != null && url.contains("/find/fdDetail/")) {
                // 由文章页地址(…/find/fdDetail/<id>.html)打开时, 文章id在地址中
                articleId = url.substring(url.indexOf("/find/fdDetail/") + "/find/fdDetail/".length()).split("\\.")[0];
            }
            articleInfo = new JsBridgeObject();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return webviewFrame;
    }

    @Override
    protected void initViewsAndEvents() {
        cancelBtn = (ImageButton) findViewById(R.id.imgbtn_back);
        // Points the base class's webView at the same view that ButterKnife binds to webviewFrame.
        webView = (ProgressWebViewX5) findViewById(R.id.webview);
        titleTxt.setText("详情");

        // Both favorite buttons start disabled.
        setFavEnabled(false);

        // The declared types differ from the objects built. articlePresenter holds an
        // ActionPresenter and actionPresenter holds an AdArticlePresenter. Both take this activity
        // as their callback view.
        articlePresenter = new ActionPresenter(this);
        actionPresenter = new AdArticlePresenter(this, this);
        // Without an id no link is requested. showQrCode below is still called, with the empty id.
        if (!CommonUtils.isEmpty(articleId)) {
            articlePresenter.showLink(articleId);
        } else {
            showEmptyView();
        }
        articlePresenter.showQrCode(articleId);
        recordView();
        jsBridge = new JsBridge(this);
        // "tea" is the name page scripts use to reach JsBridge. onDestroy removes it again.
        webView.addJavascriptInterface(jsBridge, "tea");
        webView.setWebViewClient(new ArticleDetailWebViewClient(this));
        layoutHomeNav.setOnBottomClickListener(new ArticleDetailBottomNavListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once instead of stepping back through web history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        // The two event checks are independent. Code 47 tells the page the video was bought and
        // refreshes showQrCode. Code 36 requests both the link and showQrCode again.
        if (eventCenter.getEventCode() == 47) {
            webView.loadUrl("javascript:buyVideoState(1)");
            articlePresenter.showQrCode(articleId);
        }
        if (eventCenter.getEventCode() == 36) {
            articlePresenter.showLink(articleId);
            articlePresenter.showQrCode(articleId);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Does nothing once the activity is finishing. Any Error raised while updating the buttons is
     * swallowed.
     */
    void setFavEnabled(boolean enable) {
        if (isFinishing()) {
            return;
        }
        try {
            if (btnFav != null) {
                btnFav.setEnabled(enable);
            }
            if (swipeFav != null) {
                swipeFav.setEnabled(enable);
            }
        } catch (Error ignore) {
        }
    }

    /**
     * A null or empty state leaves the current label alone. "1" gives "请朋友看", and any other value
     * gives "分享".
     */
    void setShareText(String buyState) {
        if (!CommonUtils.isEmpty(buyState)) {
            layoutHomeNav.setShare(buyState.equals("1") ? "请朋友看" : "分享");
        }
    }


    public void showEmptyView() {
        toggleShowEmpty(true, "暂无内容", true, R.mipmap.currency_img_blank_normal, null);
    }

    final void updateTime() {
        // Shows "刚刚" when there is no articleInfo or its time is empty.
        layoutHomeNav.setTime(articleInfo != null && !TextUtils.isEmpty(articleInfo.getTime()) ? articleInfo.getTime() : "刚刚");
    }

    /**
     * Keeps the field, articleInfo's status string and the selected state of both favorite buttons
     * in step.
     */
    final void setCollected(boolean fav) {
        collected = fav;
        if (articleInfo != null) {
            articleInfo.setCollectionStatus(fav ? "1" : "0");
        }
        if (btnFav != null) {
            btnFav.setSelected(fav);
        }
        if (swipeFav != null) {
            swipeFav.setSelected(fav);
        }
    }

    /**
     * Reads the stored like count, applies the increment and stores the result clamped at zero.
     * For "5" and -1 it stores "4" and shows "4". If articleInfo is null, or the count fails to
     * parse, count stays 0 and the label reads "点赞".
     */
    final void updateLikeState(boolean liked, int increment) {
        int count = 0;
        try {
            if (articleInfo != null) {
                count = Integer.valueOf(articleInfo.getZambiaCount());
                articleInfo.setZambiaStatus(liked ? "1" : "0");
                count = count + increment;
                articleInfo.setZambiaCount(String.valueOf(count >= 0 ? count : 0));
            }
        } catch (Exception ignore) {
        }
        this.liked = liked;
        layoutHomeNav.setLiked(liked);
        layoutHomeNav.setLike(count == 0 ? "点赞" : String.valueOf(count));
    }

    @OnClick({R.id.btn_fav, R.id.imgbtn_fav_swipe, R.id.imgbtn_back, R.id.imgbtn_back_swipe})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_back:
            case  R.id.imgbtn_back_swipe:
                this.finish();
                break;
            case R.id.btn_fav:
            case R.id.imgbtn_fav_swipe:
                toggleCollect();
                break;
        }
    }

    /**
     * Records a view of type "7" through actionPresenter, and only when articleInfo exists and the
     * id is non-empty.
     */
    private void recordView() {
        if (articleInfo != null) {
            String id = articleId;
            if (!TextUtils.isEmpty(id)) {
                actionPresenter.showMessageDetail("7", id);
            }
        }
    }

    /**
     * The request runs only after the login check. It sends type "3" with the opposite of the
     * current state: "1" to add, "0" to remove.
     */
    private void toggleCollect() {
        if (articleInfo == null) {
            return;
        }
        LoginThrottle.getInstance().checkLogin(this, new LoginThrottle.ActionAfterLogin() {

            @Override
            public void doResponse(String token, String userKey) {
                articlePresenter.collect(articleInfo.getId(), "3", collected ? "0" : "1");
            }
        });
    }

    /**
     * Sends type "2" with "0" when the article is already liked and "1" when it is not. No login
     * check is made here.
     */
    final void toggleLike() {
        if (articleInfo == null) {
            return;
        }
        articlePresenter.shareImage(articleInfo.getId(), "2", articleInfo.getZambiaStatus() ? "0" : "1");
    }

    /**
     * code echoes the requested state, so "1" means the add succeeded and "0" means the removal
     * did.
     */
    @Override
    public void showCollect(String code) {
        if (code.equals("1")) {
            setCollected(true);
            ToastUtils.show("收藏成功");
        } else if (code.equals("0")) {
            setCollected(false);
            ToastUtils.show("取消收藏成功");
        }
    }

    /**
     * On failure the state before the request is restored. Only a failed add shows a toast.
     */
    @Override
    public void showCollectFail(String code, ApiClient.ErrorType errorType, String message) {
        if (code.equals("1")) {
            ToastUtils.show("收藏失败");
            setCollected(false);
        } else if (code.equals("0")) {
            setCollected(true);
        }
    }

    /**
     * A confirmed like adds one to the count and a confirmed unlike subtracts one.
     */
    @Override
    public void showLike(String code) {
        if (code.equals("1")) {
            updateLikeState(true, 1);
        } else if (code.equals("0")) {
            updateLikeState(false, -1);
        }
    }

    /**
     * On failure the previous like state is restored with an increment of 0, so the count is
     * unchanged.
     */
    @Override
    public void showLikeFail(String code, ApiClient.ErrorType errorType, String message) {
        if (code.equals("1")) {
            updateLikeState(false, 0);
        } else if (code.equals("0")) {
            updateLikeState(true, 0);
        }
    }

    /**
     * Keeps the buy state and share url for later use and relabels the share button.
     */
    @Override
    public void loadData(BuyStateObject data) {
        buyState = data.getIsBuy();
        shareUrl = data.getShareUrl();
        Logger.i("share 1 c                   " + shareUrl);
        setShareText(buyState);
    }

    /**
     * A null result shows the empty view; otherwise the returned url is loaded into the web view.
     */
    @Override
    public void loadData(HomePageObject data) {
        if (data == null) {
            showEmptyView();
        } else {
            String url = data.getUrl();
            webView.loadUrl(url);
        }
    }

    /**
     * With ads, the strip is shown and the adapter is reused if one exists. The trigger position
     * is getCount() - 2, the last ad. For example, 3 ads give 4 pages, trigger 2 and the hint page
     * at 3. An empty or null list hides the strip.
     */
    @Override
    public void showAdData(ArrayList<AdObject> list) {
        if (list != null && !list.isEmpty()) {
            if (swipeableLayout != null) swipeableLayout.setVisibility(View.VISIBLE);
            if (adAdapter == null) {
                adAdapter = new AdPagerAdapter(this, list);
            } else {
                adAdapter.updateAds(list);
            }
            pager.setAdapter(adAdapter);
            setupDots(list.size());
            pager.addOnPageChangeListener(new AdPageChangeListener(adAdapter.getCount() - 2, new SlideAnimationRunnable(this)));
        } else {
            if (swipeableLayout != null) {
                swipeableLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onShowAdFail(ApiClient.ErrorType errorType, String message) {
        swipeableLayout.setVisibility(View.GONE);
    }
    @Override
    public void showTeaData(HouseDetailObject data) {
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            TeahouseItemObject teahouse = new TeahouseItemObject();
            teahouse.setLon(data.getLon());
            teahouse.setLat(data.getLat());
            teahouse.setIconUrl(data.getHeadImg());
            teahouse.setName(data.getThName());
            teahouse.setLevel(data.getStarNum());
            teahouse.setLocation(data.getAddress());
            bundle.putParcelable("teahouse", teahouse);
            readyGo(MapActivity.class, bundle);
        }
    }

    /**
     * A failure here leaves the screen unchanged.
     */
    @Override
    public void onShowTeaFail(ApiClient.ErrorType errorType, String message) {

    }

    @Override
    public void showAttentionData(String hint) {
        ToastUtils.show(hint);
    }

    @Override
    public void onShowAttentionFail(ApiClient.ErrorType errorType, String message) {
        ToastUtils.show(message);
    }
    /**
     * Rebuilds the dots from scratch, one per ad and none for the hint page. The first dot starts
     * checked. The dots are disabled, so only page changes move them.
     */
    private void setupDots(int count) {
        swipeGroup.removeAllViews();
        dotButtons.clear();
        boolean first = true;

        // Each dot is size_20px wide and size_8px high, with size_8px margins on both sides.
        int size = getResources().getDimensionPixelOffset(R.dimen.size_20px);
        int height = getResources().getDimensionPixelOffset(R.dimen.size_8px);
        int margin = getResources().getDimensionPixelOffset(R.dimen.size_8px);

        for (int i = 0; i < count; i++) {
            RadioButton dot = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_radio_btn_dot, swipeGroup, false);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(size, height);
            params.setMargins(margin, 0, margin, 0);
            if (first) {
                dot.setChecked(true);
                first = false;
            }
            dot.setLayoutParams(params);
            swipeGroup.addView(dot);
            dotButtons.add(dot);
            dot.setEnabled(false);
        }
    }

    /**
     * Each bridge method parses its JSON or runs a login check. View work is handed to the handler
     * as messages, not done directly.
     */
    public class JsBridge {

        final ArticleDetailActivity activity;

        public JsBridge(ArticleDetailActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void jumpToMap(String json) {
            // Repeated fast taps are dropped. Message 1 carries the parsed teahouse id.
            if (!CommonUtils.isFastDoubleClick()) {
                JsBridgeObject object = GsonTools.changeGsonToBean(json, JsBridgeObject.class);
                String oid = object.getTeaId();
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = oid;
                handler.sendMessage(msg);
            }
        }

        @JavascriptInterface
        public void callPhone(String json) {
            // Message 2 carries the mobile number from the JSON.
            JsBridgeObject object = GsonTools.changeGsonToBean(json, JsBridgeObject.class);
            String mobile = object.getMobile();
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.obj = mobile;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void focusUser(String json) {
            // After login, an AttentionTask gets the bridge and the raw JSON.
            LoginThrottle.getInstance().checkLogin(ArticleDetailActivity.this, new AttentionTask(this, json));
        }

        /**
         * The no-argument overload only posts message -1; the one-argument overload below posts
         * message 0.
         */
        @JavascriptInterface
        public void transmitBaseInfo() {
            handler.sendEmptyMessage(-1);
        }

        @JavascriptInterface
        public void transmitBaseInfo(String json) {
            JsBridgeObject res = GsonTools.changeGsonToBean(json, JsBridgeObject.class);
            // When parsing succeeds, the page's object replaces articleInfo and the cached
            // collected and liked flags are refreshed from it. Message 0 is posted either way.
            if (res != null) {
                articleInfo.setContent(shareContent);
                articleInfo.setUrl(articleUrl);
                articleInfo = res;
                collected = articleInfo.getCollectionStatus();
                liked = articleInfo.getZambiaStatus();
            }
            handler.sendEmptyMessage(0);
        }

        @JavascriptInterface
        public void payVideo(String json) {
            // The JSON argument is not used; a BuyVideoTask runs once login is confirmed.
            LoginThrottle.getInstance().checkLogin(ArticleDetailActivity.this, new BuyVideoTask(this));
        }
    }

    /**
     * Created with the activity instance, so it already exists when the bridge posts to it.
     */
    Handler handler = new ArticleDetailHandler(this);

    /**
     * Watches the swipe from the last ad onto the hint page, turning the hint arrow and running
     * onEdgeAction when the user crosses over.
     */
    class AdPageChangeListener implements ViewPager.OnPageChangeListener {
        final ArticleDetailActivity activity = ArticleDetailActivity.this;

        private int currentPosition;
        private boolean endDragAtEdge;
        private int triggerPosition;
        private Runnable onEdgeAction;

        public AdPageChangeListener(int triggerPosition, Runnable onEdgeAction) {
            this.triggerPosition = triggerPosition;
            this.onEdgeAction = onEdgeAction;
        }

        /**
         * Each animation starts only while its flag is set and clears the flag first, so repeated
         * scroll callbacks do not restart it.
         */
        boolean arrowRotated = false;
        boolean arrowReset = true;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only scrolling away from the last ad matters. An offset above 0.3 means the hint
            // page is more than 30% in view.
            if (position == triggerPosition) {
                if (positionOffset > 0.3) {
                    // If the pager was settling while on the last ad, crossing 30% runs the action
                    // once and clears the flag.
                    if (endDragAtEdge) {
                        onEdgeAction.run();
                        endDragAtEdge = false;
                    }
                    if (arrowRotated) {
                        arrowRotated = false;
                        // Turns the hint arrow from 0 to 180 degrees over 800 ms.
                        ObjectAnimator rotate = ObjectAnimator.ofFloat(adAdapter.hintImage, "rotation", 0.0F, 180F);
                        rotate.addListener(new ReleaseHintAnimatorListener(this));
                        rotate.setDuration(800).start();
                    }
                } else if (positionOffset <= 0.3 && positionOffset > 0) {
                    if (arrowReset) {
                        arrowReset = false;
                        // Turns the arrow on from 180 to 360 degrees when the drag is still within
                        // the first 30%.
                        ObjectAnimator rotate = ObjectAnimator.ofFloat(adAdapter.hintImage, "rotation", 180.0F, 360F);
                        rotate.addListener(new ContinueHintAnimatorListener(this));
                        rotate.setDuration(800).start();
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // The hint page's position equals dotButtons.size(), so no dot changes on it.
            if (position < dotButtons.size()) {
                RadioButton dot = dotButtons.get(position);
                if (dotButtons != null) {
                    dot.setChecked(true);
                }
            }
            // Landing on the hint page, the one after the trigger, runs the action directly.
            if (position == triggerPosition + 1) {
                onEdgeAction.run();
                endDragAtEdge = false;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 2 is ViewPager.SCROLL_STATE_SETTLING. The flag is true only while settling on
            // the last ad.
            this.endDragAtEdge = state == 2 && currentPosition == this.triggerPosition;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Detaches the bridge added in initViewsAndEvents.
            webView.removeJavascriptInterface("tea");
        }
    }

    /**
     * One page per ad plus one trailing hint page. hintImage and hintText are null until the hint
     * page is instantiated, and the page listener animates hintImage.
     */
    class AdPagerAdapter extends PagerAdapter {

        Context context;
        LayoutInflater inflater;
        List<AdObject> ads = new ArrayList<>();
        TextView hintText;
        ImageView hintImage;

        public AdPagerAdapter(Context context, List<AdObject> ads) {
            this.context = context;
            this.ads = ads;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Replaces the contents of the held list, then tells the pager to refresh.
         */
        public void updateAds(List<AdObject> ads) {
            this.ads.clear();
            this.ads.addAll(ads);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // An empty list gives no pages at all, not even the hint page.
            return ads.isEmpty() ? 0 : ads.size() + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Positions below the ad count show an ad image, loaded through Glide with a
            // placeholder; the last position builds the hint page.
            if (position < ads.size()) {
                AdObject adItem = ads.get(position);
                view = inflater.inflate(R.layout.item_full_img, container, false);
                ImageView img = (ImageView) view.findViewById(R.id.img_full);
                Glide.with(context).load(ImageParameterUtil.getChachongFrontpage(adItem.getImg())).placeholder(R.mipmap.default_img_chachong_frontpage).into(img);

                container.addView(view);
            } else {
                // trailing page with the swipe hint
                view = inflater.inflate(R.layout.item_swap_hint_view, container, false);
                hintImage = (ImageView) view.findViewById(R.id.iv_hint);
                hintText = (TextView) view.findViewById(R.id.tv_hint);
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the page view itself, so that same view is removed here and
            // isViewFromObject can compare by identity.
            container.removeView((View) object);
        }
    }


}
