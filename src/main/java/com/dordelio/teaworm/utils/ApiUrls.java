/*
 * Keeps older names as plain static fields copied from ApiConfig when the class loads, so
 * reassigning one later does not change the others; for example, assigning BASE_URL leaves baseUrl
 * unchanged.
 */
package com.dordelio.teaworm.utils;

/**
 * 请求地址: ApiConfig 的路径, 以及部分旧名称
 */
public class ApiUrls extends ApiConfig {
    public static String BASE_URL = "http://www.app-server.example";//网页地址
    public static String baseUrl = BASE_URL;
    public static String AGREEMENT = agreementPage;//用户协议
    public static String serveUrl = teaAgreementPage;//服务协议
    public static String levelDeclareUrl = levelsDescriptionPage;//等级说明
    public static String userInfoPath = profilePath;//获取用户信息
    public static String ADD_TALK = publishTalkPath;//发表荟言
    public static String CIRCLE_DATA = talkNumberPath;//获取新荟言数量
}
