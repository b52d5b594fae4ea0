/*
 * Central table of server base addresses and relative request paths, all public static Strings
 * grouped by the module segment before the slash (tfc, th, tm, found, user, order, pay, common,
 * userMsg, thR, home). getApiUrl selects the base address in use, and request code hands a path to
 * ApiClient, as UpdateChecker does with appVersionPath. None of the fields is final, so any of
 * them can be reassigned at runtime and later readers see the new value.
 */
package com.dordelio.teaworm.utils;

/**
 * 请求地址控制
 */
public class ApiConfig {
    /**
     * The development and staging bases point at hosts on a local network with explicit ports.
     * Every base here ends in a slash, while the request paths below have none at the front.
     */
    public static String devUrl="http://192.168.1.221:8080/";
    public static String stagingUrl="http://192.168.1.222:8030/";
    /**
     * cloudUrl and backupCloudUrl hold identical values, so selecting either one reaches the same
     * server.
     */
    public static String cloudUrl="http://203.0.113.10:6060/";
    public static String backupCloudUrl ="http://203.0.113.10:6060/";
    /**
     * Versioned bases: v003 to v005 use the www host and the others use the api host. getApiUrl
     * returns only the v007 one.
     */
    public static String apiV2Url = "http://api.appservice.example/v002/";
    public static String webV3Url="http://www.appservice.example/v003/";
    public static String webV4Url="http://www.appservice.example/v004/";
    public static String webV5Url="http://www.appservice.example/v005/";
    public static String apiV6Url="http://api.appservice.example/v006/";
    public static String apiV7Url="http://api.appservice.example/v007/";

    /**
     * Reads apiV7Url at each call instead of caching it, so reassigning that field changes every
     * later result. The other base fields are not consulted.
     */
    public static String getApiUrl(){
        return apiV7Url;
    }
    /**
     * A host-name fragment shared by the versioned base addresses, not a request path.
     */
    public static String domainSuffix=".appservice.";//域后缀
    /**
     * A request path with no module segment, like this one, sits at the root beside the login and
     * version paths. The rest name their module before the slash.
     */
    public static String advertisingPath="advertising.do";//广告接口
    /**
     * The tfc paths serve the tea-friend circle: marks, posts, images, comments, praise, hidden
     * posts and unread counts.
     */
    public static String getMarkPath="tfc/getMark.do";//获取tab标签
    public static String myFocusOnPath="tfc/getMyFocusOn.do";//获取我关注的tag
    public static String reportPath="common/report.do";//举报
    public static String collectPath="user/collect.do";//收藏
    public static String addFocusOnPath="user/addFocusOn.do";//关注某人
    public static String publishTalkPath="tfc/publishTalk.do";//发表荟言
    public static String uploadTalkImgPath="tfc/uploadTalkImg.do";//上传图片
    public static String hotListPath="tfc/hotList.do";//热搜列表
    public static String talkDeletePath="tfc/talkDelete.do";//荟言删除
    public static String talkDetailPath="tfc/talkDetail.do";//荟言详情
    public static String talkCommentListPath="tfc/talkCommentList.do";//荟言评论列表
    public static String talkPublishCommentPath="tfc/talkPublishComment.do";//荟言发表评论
    public static String personInfoPath="user/personInfo.do";//他人信息
    public static String personIndexListPath="tfc/personIndexList.do";//个人主页茶友圈列表
    public static String hotHomeListPath="tfc/hotHomeList.do";//热门列表
    public static String teaFriendCircleListPath="tfc/teaFriendCircleList.do";//最新列表
    public static String hottestListPath="tfc/hottestList.do";//最热列表
    public static String focusOnListPath="tfc/focusOnList.do";//关注列表
    public static String talkPraisePath="tfc/talkPraise.do";//荟言点赞
    public static String commentMsgPath="tfc/getCommentMsg.do";//获取评论互动
    public static String notimeMsgPath="tfc/getNotimeMsg.do";//获取未读消息提示
    public static String talkNumberPath="tfc/getTalkNumber.do";//获取修改新荟言数量
    /**
     * The th paths serve tea-house location, detail, comments and lists. The tm paths below serve
     * tea markets.
     */
    public static String thLocationInfoPath="th/getThLocationInfo.do";//获取茶楼位置信息
    public static String teaHouseDetailPath="th/getTeaHouseDetail.do";//茶楼信息详情
    public static String thCommentListPath="th/getThCommentList.do";//获取茶楼评论列表
    public static String thPublishPath="th/thPublish.do";//茶楼发表
    public static String teaHouseListPath="th/teaHouseList.do";//茶楼列表
    public static String openCityListPath="common/openCityList.do";//省份城市列表
    public static String teaMarketListPath="tm/teaMarketList.do";//茶叶市场列表
    public static String teaMarketDetailPath="tm/teaMarketDetail.do";//茶叶市场详情
    /**
     * The found paths serve the discovery section: lists, news, posts, comments, tags and purchase
     * rights.
     */
    public static String fdHomeListPath="found/getFdHomeList.do";//发现列表
    public static String fdListPath="found/getFdList.do";//发现纯文本
    public static String newsListPath="found/getNewsList.do";//发现新闻列表
    public static String fdPublishPath="found/fdPublish.do";//发表帖子
    /**
     * Has no found/ prefix even though it sits among the discovery paths, so it names a root-level
     * path.
     */
    public static String fdPraisePath="fdPraise.do";//点赞接口
    public static String fdContentDetailPath="found/getFdContentDetail.do";//帖子新闻详情
    /**
     * Same value as personInfoPath, so both names address one endpoint.
     */
    public static String profilePath="user/personInfo.do";//获取用户信息
    public static String changeUserInfoPath="user/changeUserInfo.do";//修改用户信息
    public static String myFocusOnListPath="user/getMyFocusOnList.do";//获取我关注的人
    public static String recommendAttentionPath="user/recommendAttention.do";//获取推荐关注
    public static String myFansListPath="user/getMyFansList.do";//获取我的粉丝列表
    public static String myCollectListPath="user/myCollectList.do";//获取我的收藏列表
    public static String deleteMyCollectPath="user/deleteMyCollect.do";//删除我的收藏
    public static String myTeaTicketPath="user/getMyTeaTicket.do";//获取我的茶券
    public static String publishCertificationPath="user/publishMyCertification.do";//发布我的认证
    public static String myLevelPath="user/getMylevel.do";//获取我的等级图鉴
    public static String subOpinionPath="user/subOpinion.do";//提交意见反馈
    /**
     * HTML page paths start with a slash and end in .html, unlike the relative .do request paths.
     */
    public static String levelsDescriptionPage="/levelsDescription.html";//等级图鉴
    public static String agreementPage="/agreement.html";//茶蠕用户协议
    public static String teaAgreementPage="/teaAgreement.html";//服务协议
    public static String bscAgreementPage="/bscAgreement.html";//茶师认证服务协议
    public static String logoutPath="logout.do";//退出登录
    public static String loginPath="login.do";//登录
    public static String verCodePath="getVerCode.do";//获取验证码
    public static String signInPath="user/signIn.do";//签到
    public static String userScorePath="user/userScore.do";//获取用户积分
    public static String bindStatePath="user/bindState.do";//绑定状态
    public static String bindAccountPath="user/bindAccount.do";//绑定账号
    /**
     * The order and pay paths cover purchase records, coin top-up and the update after a
     * successful payment. The two payment-channel order paths come at the end.
     */
    public static String orderRecordPath="order/orderRecord.do";//购买记录
    public static String addOrderPath="order/addOrder.do";//茶蠕币充值
    public static String payUpdateInfoPath="pay/updateInfo.do";//充值成功后更新
    public static String findBuyPath="found/findBuy.do";//发现购买权限
    public static String isOpenCityPath="common/isOpenCity.do";//判断当前城市是否开通
    public static String bannerPath="common/getBanner.do";//获取banner
    public static String postClientIdPath="common/postClientId.do";//上传个推clientId
    public static String thirdLoginPath="loginForThird.do";//第三方登录
    public static String sysMsgListPath="userMsg/querySysMsgList.do";//系统消息列表
    public static String msgInfoPath="userMsg/queryMsgInfo.do";//系统消息
    public static String setRemarkNamePath="user/setRemarkName.do";//通讯录设置内备注名
    public static String checkContactsPath="common/checkContacts.do";//上传通信录比对
    public static String myContactsListPath="user/getMyContactsList.do";//我的通信录
    public static String rcTokenPath="common/getRCToken.do";//获取rctoken
    public static String queryRelationPath="common/queryRelation.do";//查询当前用户和好友的关系
    public static String queryChatRemarkPath="common/queryChatRemark.do";//查询用户备注
    public static String recommendFocusPath="common/recommendFoucus.do";//推荐关注
    public static String addFocusOnListPath="user/addFocusOnList.do";//批量关注
    public static String talkHiddenPath="tfc/talkHidden.do";//屏蔽荟言
    public static String talkCommentDeletePath="tfc/talkCommentDelete.do";//删除评论
    public static String fansMsgListPath="userMsg/queryFansMsgList.do";//粉丝消息列表
    public static String chatRemarkListPath="common/queryChatRemarkList.do";//查询用户备注列表
    public static String bindMobileStatePath="user/bindMobileState.do";//手机号绑定状态
    /**
     * The thR paths, together with enterpriseAuthentPath, cover tea-house registration and the
     * basic, extended, service and business information forms.
     */
    public static String teaHouseRegisterPath="thR/teaHouseRegister.do";//茶楼注册自动登录
    public static String addBasicInfoPath="thR/addBasicInfo.do";//完善茶楼信息-茶楼基本信息
    public static String addThInfoPath="thR/addthInfo.do";//完善茶楼信息-茶楼拓展信息
    public static String authentStatusPath="thR/authentStatus.do";//资质认证状态
    public static String addServiceInfoPath="thR/addServiceInfo.do";//完善茶楼信息-茶楼服务
    public static String addBusinessInfoPath="thR/addBusinessInfo.do";//完善茶楼信息-茶楼经营信息
    public static String enterpriseAuthentPath="common/enterpriseAuthent.do";//资质认证
    public static String uploadThRegisterImgPath="thR/uploadTHRegisterImg.do";//茶楼注册上传图片
    /**
     * The home paths feed the home screen list and the weather panel.
     */
    public static String homePageListPath="home/getHomePageList.do";//首页列表
    public static String tagListPath="found/getTagList.do";//发现页标签列表
    public static String weatherInfoPath="home/getWeatherInfo.do";//首页天气
    public static String fdCommentListPath="found/getFdCommentList.do";//帖子评论列表
    public static String fdListByTagIdPath="found/getFdListByTagId.do";//标签分类获取帖子
    /**
     * UpdateChecker.checkUpdate posts to this path with appName set to android.
     */
    public static String appVersionPath="queryAppVersion.do";//获取最新版本
    public static String loginStatePath="user/loginState.do";//获取登录的信息列表
    public static String findCommentDeletePath="found/findCommentDelete.do";//帖子评论删除
    /**
     * The search paths are a keyword search across sections, a per-type search for more results,
     * and hot keywords.
     */
    public static String searchPath="common/search.do";//根据关键字搜索茶友圈\茶音\茶堡
    public static String searchByTypePath="common/searchByType.do";//搜索更多
    public static String hotKeyWordPath="common/getHotKeyWord.do";//获取热门搜索
    public static String weChartPayPath="pay/weChartPay.do";//微信支付下单
    public static String aliPayPath="pay/aliPay.do";//支付宝支付下单

}
