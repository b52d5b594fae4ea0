/*
 * Holds the string keys for stored preference entries as constants, so each key is spelled in one
 * place. The thirty values are all distinct. Changing a value makes data already saved under the
 * old key unreachable.
 */
package com.dordelio.teaworm.utils;

/**
 * SharedPreferences 中使用的键
 */
public class PreferenceKeys {

    public static final String adBannerKey = "ad_banner";
    /**
     * Named a prefix and, unlike the other values, ends with an underscore. No other key here
     * starts with article_tag_list_, so a key built from it cannot equal one of the fixed keys.
     */
    public static final String articleTagListPrefix = "article_tag_list_";
    public static final String cacheMarketListKey = "cache_market_list";
    public static final String circleDefaultKey = "circle_default";
    public static final String circleFocusKey = "circle_focus";
    public static final String circleHotKey = "circle_hot";
    public static final String cityListKey = "city_list";
    public static final String communityNewsTalkListKey = "community_news_talk_list";
    public static final String firstCollectKey = "first_collect";
    public static final String firstOpenAppKey = "first_open_app";
    public static final String firstRecommendKey = "first_recommend";
    public static final String firstTalkKey = "first_talk";
    public static final String homeListKey = "home_list";
    public static final String homeTagListKey = "home_tag_list";
    public static final String homeWeatherKey = "home_weather";
    public static final String hotTabListKey = "hot_tab_list";
    public static final String locationHistoryKey = "location_history";
    public static final String mainPersonalKey = "main_personal";
    public static final String messageCommentKey = "message_comment";
    public static final String messageReferKey = "message_refer";
    public static final String msgContactsKey = "msg_contacts";
    public static final String msgLinkManKey = "msg_link_man";
    public static final String msgTipInfoKey = "msg_tip_info";
    public static final String prevSignTimeKey = "prev_sign_time";
    public static final String searchHotKey = "search_hot";
    public static final String sendCommentQueueKey = "send_comment_queue";
    public static final String sendTalkQueueKey = "send_talk_queue";
    public static final String signInViewKey = "sign_in_view";
    public static final String teaHouseListKey = "tea_house_list";
    public static final String urlTestKey = "url_test";
}
