/*
 * Models a local post that extends UserInfoObject with its id, time, text, images, tags, location,
 * pin flag and share link. Comment count, like count and the like and favorite flags are stored as
 * strings. The overloaded setters accept either a String or an int, and the getters convert the
 * stored strings into ints or booleans on read.
 */
package com.dordelio.teaworm.entity;

import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.entity.TalkTabObject;
import com.dordelio.teaworm.library.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 同城帖子实体类 。
 */
public class TalkDetailObject extends UserInfoObject {
    private String talkId;// 帖子id
    private String time;// 时间
    private String content;// 文本内容
    /**
     * The comment and like counts are stored as raw strings. getCommentNum and getPraiseNum parse
     * them, and the int setters write them back through String.valueOf.
     */
    private String commentNum;// 评论数
    private String praiseNum;// 赞数
    /**
     * Starting at "0" lets isPraise() and getIsPraise() answer false before any setter runs. Both
     * methods call equals on this value, so it must never be set to null.
     */
    private String isPraise = "0";// 0表示没有赞，1表示已经赞
    private String isCollection = "0";//0表示没有被收藏， 1表示已经被收藏
    private String shareUrl;// 分享的url地址
    private String position; // 地址
    /**
     * This field is a plain int. Unlike the praise and collection flags, it is not converted from
     * a string.
     */
    private int isTop;//是否置顶
    private ArrayList<ImageObject> contentImgs;// 图片信息
    private ArrayList<TalkTabObject> markList;//标签列表

    public ArrayList<TalkTabObject> getMarkList() {
        return markList;
    }

    public void setMarkList(ArrayList<TalkTabObject> markList) {
        this.markList = markList;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public static TalkDetailObject parse(JSONObject json) {
        return new TalkDetailObject();
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<ImageObject> getContentImgs() {
        return contentImgs;
    }

    public void setContentImgs(ArrayList<ImageObject> contentImgs) {
        this.contentImgs = contentImgs;
    }

    /**
     * An empty string yields 0 through the CommonUtils.isEmpty check; otherwise Integer.valueOf
     * parses the text. For example, "12" gives 12, while non-numeric text throws
     * NumberFormatException.
     */
    public int getPraiseNum() {
        return CommonUtils.isEmpty(praiseNum) ? 0 : Integer
                .valueOf(praiseNum);
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = String.valueOf(praiseNum);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Parsing follows the same rule as getPraiseNum: an empty count yields 0, and "3" yields 3.
     */
    public int getCommentNum() {
        return CommonUtils.isEmpty(commentNum) ? 0 : Integer
                .valueOf(commentNum);
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = String.valueOf(commentNum);
    }

    /**
     * Only the exact string "1" counts as liked, so "0" or "2" both give false.
     */
    public boolean isPraise() {
        return isPraise.equals("1");
    }

    /**
     * Any int is stored as given. For example, setPraise(2) stores "2", and isPraise() then
     * returns false.
     */
    public void setPraise(int zan) {
        this.isPraise = String.valueOf(zan);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns the numeric form of the flag, so "1" gives 1 and an empty value gives 0.
     * isCollection() is the boolean form.
     */
    public int getIsCollection() {
        return CommonUtils.isEmpty(isCollection) ? 0 : Integer
                .valueOf(isCollection);
    }//返回表识

    public boolean isCollection() {
        return isCollection.equals("1");
    } //true或者false

    public void setIsCollection(int isCollection) {
        this.isCollection = String.valueOf(isCollection);
    }//1或者0

    /**
     * This behaves exactly like isPraise(): true only when the stored value is "1".
     */
    public boolean getIsPraise() {
        return isPraise.equals("1");
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = String.valueOf(isPraise);
    }
}
