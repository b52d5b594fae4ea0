/*
 * Mutable holder for a purchase flag and a share link, both kept as unparsed strings that callers
 * must interpret themselves.
 */
package com.dordelio.teaworm.entity;

public class BuyStateObject {

    private String isBuy; //是否已购买
    private String shareUrl;//分享链接

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
