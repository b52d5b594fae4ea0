/*
 * Callbacks for a QR code string and a link, plus sharing or collecting an image, title and
 * content.
 */
package com.dordelio.teaworm.presenter;

public interface ShareView {

    void showQrCode(String code);

    void shareImage(String image, String title, String content);

    void showLink(String link);

    void collect(String image, String title, String content);
}
