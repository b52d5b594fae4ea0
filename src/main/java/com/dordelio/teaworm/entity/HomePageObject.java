package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页列表项。
 */
public class HomePageObject implements Parcelable {

    private String id;
    private String contentId; // 内容 id
    private String contentType; // 1 用户; 3 茶馆; 其它 网页/文章
    private String styleType; // 列表样式
    private String title;
    private String subTitle;
    private String image; // 大图
    private String icon; // 类型图标
    private String headImage; // 用户头像
    private String url;
    private String price;
    private String createTime; // 发布日期
    private String isCollection; // 1 已收藏
    private String isPraise; // 1 已赞

    public HomePageObject() {
    }

    protected HomePageObject(Parcel in) {
        id = in.readString();
        contentId = in.readString();
        contentType = in.readString();
        styleType = in.readString();
        title = in.readString();
        subTitle = in.readString();
        image = in.readString();
        icon = in.readString();
        headImage = in.readString();
        url = in.readString();
        price = in.readString();
        createTime = in.readString();
        isCollection = in.readString();
        isPraise = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getStyleType() {
        return styleType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImage() {
        return image;
    }

    public String getIcon() {
        return icon;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUrl() {
        return url;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean getIsCollection() {
        return "1".equals(isCollection);
    }

    public boolean getIsPraise() {
        return "1".equals(isPraise);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contentId);
        dest.writeString(contentType);
        dest.writeString(styleType);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(image);
        dest.writeString(icon);
        dest.writeString(headImage);
        dest.writeString(url);
        dest.writeString(price);
        dest.writeString(createTime);
        dest.writeString(isCollection);
        dest.writeString(isPraise);
    }

    public static final Creator<HomePageObject> CREATOR = new HomePageObjectCreator();
}
