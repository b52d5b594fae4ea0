package com.dordelio.teaworm.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;
import com.dordelio.teaworm.ui.activity.settled.FreeAgreementActivity;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Jobs F1 to F7: the Me tab and the personal features its grid and counts open. */
@RunWith(AppTestRunner.class)
public class PersonalCentreTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        server.stop();
        TeawormApplication.getInstance().logout();
    }

    private void follow(String uid, String focusUid) throws Exception {
        server.store.table("follows").add(new JSONObject().put("uid", uid).put("focusUid", focusUid).put("date", "2016-05-01"));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Whether a view under root shows the text. */
    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** The view showing the text, or the nearest of its parents that takes a tap. */
    static View shown(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    /** Taps a grid item as a user would, apart from the tap before. */
    private static void tap(AdapterView<?> grid, int position) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Taps the button of the dialog last shown that says label. */
    static void answerDialog(String label) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.hasOnClickListeners()) {
                AppTestSupport.click(view);
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** F1: the Me tab shows me with my counts; its grid opens my features and the settle-in gate. */
    @Test
    public void meTabShowsMeAndOpensFeatures() throws Exception {
        follow("1", "2");
        follow("3", "1");
        follow("2", "1");
        MainActivity main = open(MainActivity.class, null);
        AppTestSupport.click(main.findViewById(R.id.btn_personal));
        AppTestSupport.waitFor(() -> main.findViewById(R.id.txt_home_user_nikName) != null
                && "茶小蠕".equals(((TextView) main.findViewById(R.id.txt_home_user_nikName)).getText().toString()));
        assertEquals("Lv.3", ((TextView) main.findViewById(R.id.txt_home_user_level)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.txt_home_other_focus)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.txt_home_other_fans)).getText().toString());

        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.list_home_other);
        assertEquals(7, grid.getAdapter().getCount());
        Class<?>[] opened = {PersonalCenterActivity.class, CollectActivity.class, TeaCardListActivity.class,
                ShopRecordActivity.class, ApplyCertificationActivity.class, PersonalLevelActivity.class};
        for (int i = 0; i < opened.length; i++) {
            tap(grid, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
        }
        tap(grid, 6);
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.bindMobileStatePath));
        AppTestSupport.click(main.findViewById(R.id.layout_focus));
        assertEquals(FocusListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.click(main.findViewById(R.id.layout_fans));
        assertEquals(FansListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** F2: the users I follow, with users to follow on top; a row opens that user's homepage. */
    @Test
    public void focusListOpensUser() throws Exception {
        follow("1", "2");
        FocusListActivity focus = open(FocusListActivity.class, intent(FocusListActivity.class));
        AppTestSupport.waitFor(() -> shows(focus.focusList, "龙井客"));
        assertFalse(shows(focus.focusList, "普洱姐"));
        AppTestSupport.click(shown(focus, "龙井客"));
        Intent next = shadowOf(focus).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("uid"));
    }

    /** F3: my fans; following one back is stored and the row says so. */
    @Test
    public void fansListFollowsBack() throws Exception {
        follow("3", "1");
        FansListActivity fans = open(FansListActivity.class, intent(FansListActivity.class));
        AppTestSupport.waitFor(() -> shows(fans.focusList, "普洱姐"));
        AppTestSupport.click(shown(fans, "+关注"));
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("添加关注成功"));
        assertTrue(shows(fans.focusList, "已关注"));
        assertEquals(1, server.store.where("follows", "uid", "1").size());
        assertEquals("3", server.store.where("follows", "uid", "1").get(0).getString("focusUid"));
    }

    /** F4: my collections by type; a talk opens its page, a long press deletes a tea-house. */
    @Test
    public void collectionsOpenAndDelete() throws Exception {
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), PreferenceKeys.firstCollectKey, false);
        server.store.table("talks").add(new JSONObject().put("talkId", "t7").put("uid", "2").put("content", "明前龙井到了"));
        server.store.table("teahouses").add(new JSONObject().put("thId", "h3").put("thName", "湖畔居").put("address", "西湖边"));
        server.store.table("collects").add(new JSONObject().put("cid", "c1").put("uid", "1").put("type", "1").put("contentId", "t7").put("time", "2016-05-01 10:00"));
        server.store.table("collects").add(new JSONObject().put("cid", "c2").put("uid", "1").put("type", "2").put("contentId", "h3").put("time", "2016-05-02 10:00"));
        CollectActivity collect = open(CollectActivity.class, intent(CollectActivity.class));
        AppTestSupport.waitFor(() -> shows(collect.collectList, "湖畔居") && shows(collect.collectList, "明前龙井到了"));

        AppTestSupport.click(shown(collect, "明前龙井到了"));
        Intent next = shadowOf(collect).getNextStartedActivity();
        assertEquals(TalkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t7", next.getStringExtra("talkId"));

        shown(collect, "湖畔居").performLongClick();
        AppTestSupport.click(collect.popupWindow.getContentView().findViewById(R.id.img_delete));
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("收藏删除成功"));
        assertNull(server.store.find("collects", "cid", "c2"));
        assertFalse(shows(collect.collectList, "湖畔居"));
    }

    /** F5: my valid tea tickets; the footer opens the expired ones, the top right the rules. */
    @Test
    public void teaTicketsPastAndRules() throws Exception {
        TeaCardListActivity cards = open(TeaCardListActivity.class, intent(TeaCardListActivity.class));
        AppTestSupport.waitFor(() -> shows(cards.teacardList, "票号:TP20160001"));
        assertFalse(shows(cards.teacardList, "TP20150007"));
        AppTestSupport.click(cards.teacardList.findViewById(R.id.txt_pastcard));
        Intent past = shadowOf(cards).getNextStartedActivity();
        assertEquals(PastTeaCardActivity.class.getName(), past.getComponent().getClassName());
        AppTestSupport.click(cards.findViewById(R.id.txt_top_text));
        Intent rule = shadowOf(cards).getNextStartedActivity();
        assertEquals(TeaCardRuleActivity.class.getName(), rule.getComponent().getClassName());
        assertNotNull(open(TeaCardRuleActivity.class, rule).findViewById(R.id.txt_top_title));

        PastTeaCardActivity expired = open(PastTeaCardActivity.class, past);
        AppTestSupport.waitFor(() -> shows(expired.teacardList, "票号:TP20150007"));
        assertTrue(shows(expired.teacardList, "已过期"));
        assertFalse(shows(expired.teacardList, "TP20160001"));
    }

    /** F5, no valid ticket: the list says there is none and still offers the expired ones. */
    @Test
    public void noValidTeaTicket() throws Exception {
        AppTestSupport.loginAs(server, "2");
        TeaCardListActivity cards = open(TeaCardListActivity.class, intent(TeaCardListActivity.class));
        AppTestSupport.waitFor(() -> shows(cards.teacardList, "暂无茶票"));
        assertTrue(shows(cards.teacardList, "查看过期茶票"));
    }

    /** F6: my purchases; a row opens the bought article, the phone button dials after the confirm. */
    @Test
    public void purchasesOpenArticleAndCall() throws Exception {
        server.store.table("orders").add(new JSONObject().put("uid", "1").put("orderNo", "NO2016050101").put("productCode", "a9")
                .put("productName", "紫砂壶鉴赏").put("orderAmount", "9.90").put("payAmount", "9.90").put("payTypeName", "微信支付")
                .put("showTime", "2016-05-01").put("payState", "4"));
        server.store.table("orders").add(new JSONObject().put("uid", "1").put("orderNo", "NO2016050102").put("productCode", "a8")
                .put("productName", "未付款的视频").put("payState", "0"));
        ShopRecordActivity records = open(ShopRecordActivity.class, intent(ShopRecordActivity.class));
        AppTestSupport.waitFor(() -> shows(records.shopRecordList, "紫砂壶鉴赏"));
        assertFalse(shows(records.shopRecordList, "未付款的视频"));
        AppTestSupport.click(shown(records, "订单号：NO2016050101"));
        Intent article = shadowOf(records).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a9", article.getStringExtra("articleId"));

        AppTestSupport.click(records.callImg);
        assertNull(shadowOf(records).getNextStartedActivity());
        answerDialog("呼叫");
        assertEquals(Intent.ACTION_DIAL, shadowOf(records).getNextStartedActivity().getAction());
    }

    /** F7: my level and the experience still needed; the link opens the level rules. */
    @Test
    public void levelShowsExperienceNeeded() throws Exception {
        PersonalLevelActivity level = open(PersonalLevelActivity.class, intent(PersonalLevelActivity.class));
        AppTestSupport.waitFor(() -> "Lv.3".equals(level.levelTxt.getText().toString()));
        assertEquals("您距离下一等级还差300经验", level.levelDistanceTxt.getText().toString());
        AppTestSupport.click(level.findViewById(R.id.txt_level_declare));
        Intent rules = shadowOf(level).getNextStartedActivity();
        assertEquals(FreeAgreementActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("level", rules.getStringExtra("agreeType"));
    }
}
