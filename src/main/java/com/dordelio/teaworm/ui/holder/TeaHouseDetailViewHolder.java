/*
 * Fills the header card of the tea house detail page from a HouseDetailObject. It shows a blurred
 * background and head image, name, grade, tea category, time, feature icons, notice, picture
 * gallery with description, address, call, free tea and bespeak entries, and the comment count.
 * The constructor looks up every view once and sets up the horizontal gallery list. Each call to
 * bind sets the content and visibility of each part and attaches new click listeners. Every
 * listener receives this holder and the page's PageLifecycle, so taps are reported to the page
 * rather than handled here.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.GradeShowView;
import com.dordelio.teaworm.library.widgets.MixtureTextView;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.VerticalDividerItemDecoration;
import com.dordelio.teaworm.listener.PageLifecycle;
import com.dordelio.teaworm.ui.adapter.HorizontalGalleryAdapter;

import java.util.ArrayList;

/**
 * 茶楼展示
 */
public class TeaHouseDetailViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view and exposed so code given this holder, such as its click listeners,
     * can use the same context.
     */
    public  Context                  context;
    private ImageView                bgImage;
    private ImageView                headImage;
    private TextView                 nameText;
    private GradeShowView gradeView;
    private TextView                 typeText;
    private TextView                 timeText;
    private ImageView                businessIcon;
    private ImageView                freeTeaIcon;
    private LinearLayout             noticeLayout;
    private TextView                 noticeText;
    private Button                   noticeButton;
    private LinearLayout             wifiParkingLayout;
    private TextView                 wifiText;
    private TextView                 parkingText;
    private LinearLayout             galleryMoreLayout;
    private RecyclerView             galleryRecycler;
    private TextView                 descText;
    private LinearLayout             galleryOneLayout;
    private MixtureTextView          descMixText;
    private ImageView                galleryImage;
    private LinearLayout             addressLayout;
    private TextView                 addressText;
    private ImageView                callIcon;
    private LinearLayout             freeLayout;
    private TextView                 freeText;
    private LinearLayout             bespeakLayout;
    private TextView                 bespeakText;
    private LinearLayout             topLayout;
    private LinearLayout             commentLayout;
    private TextView                 commentCountText;

    public TeaHouseDetailViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        bgImage = (ImageView) itemView.findViewById(R.id.img_teahouse_bg);
        headImage = (ImageView) itemView.findViewById(R.id.img_teahouse_head);
        nameText = (TextView) itemView.findViewById(R.id.txt_name);
        gradeView = (GradeShowView) itemView.findViewById(R.id.grade_view);
        typeText = (TextView) itemView.findViewById(R.id.txt_type);
        timeText = (TextView) itemView.findViewById(R.id.txt_time);
        businessIcon = (ImageView) itemView.findViewById(R.id.img_is_buiness);
        freeTeaIcon = (ImageView) itemView.findViewById(R.id.img_is_freetea);
        noticeLayout = (LinearLayout) itemView.findViewById(R.id.layout_notice);
        noticeText = (TextView) itemView.findViewById(R.id.txt_notice);
        noticeButton = (Button) itemView.findViewById(R.id.btn_notice);
        wifiParkingLayout = (LinearLayout) itemView.findViewById(R.id.layout_wifi_parking);
        wifiText = (TextView) itemView.findViewById(R.id.txt_wifi);
        parkingText = (TextView) itemView.findViewById(R.id.txt_parking);
        galleryMoreLayout = (LinearLayout) itemView.findViewById(R.id.layout_gallery_more);
        galleryRecycler = (RecyclerView) itemView.findViewById(R.id.recycler_gallery);
        // The gallery's own size does not depend on its contents, which lets RecyclerView skip
        // relaying out the list itself when items change.
        galleryRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Neighbouring images are separated by a vertical divider whose width is the size_10px
        // dimension and whose color is C7. It is added once here; adding it in bind would stack
        // another decoration on every rebind.
        galleryRecycler.addItemDecoration(new VerticalDividerItemDecoration.Builder(context).size(context
                .getResources().getDimensionPixelSize(R.dimen.size_10px)).color(context.getResources().getColor(R
                .color.C7)).build());
        galleryRecycler.setLayoutManager(linearLayoutManager);
        descText = (TextView) itemView.findViewById(R.id.txt_desc);
        galleryOneLayout = (LinearLayout) itemView.findViewById(R.id.layout_gallery_one);
        descMixText = (MixtureTextView) itemView.findViewById(R.id.mixtxt_desc);
        galleryImage = (ImageView) itemView.findViewById(R.id.img_gallery);
        addressLayout = (LinearLayout) itemView.findViewById(R.id.layout_address);
        addressText = (TextView) itemView.findViewById(R.id.txt_th_title_info);
        callIcon = (ImageView) itemView.findViewById(R.id.imgbtn_call);
        freeLayout = (LinearLayout) itemView.findViewById(R.id.layout_free);
        freeText = (TextView) itemView.findViewById(R.id.btn_free);
        bespeakLayout = (LinearLayout) itemView.findViewById(R.id.layout_bespeak);
        bespeakText = (TextView) itemView.findViewById(R.id.btn_bespeak);
        topLayout = (LinearLayout) itemView.findViewById(R.id.topLayout);
        commentLayout = (LinearLayout) itemView.findViewById(R.id.layout_comment);
        commentCountText = (TextView) itemView.findViewById(R.id.txt_comment_number);
    }

    public void bind(HouseDetailObject houseDetailObject, PageLifecycle pageLifecycle, int totalComment) {
        // A null object leaves the card exactly as the last bind set it.
        if (houseDetailObject != null) {
            ArrayList<ImageObject> houseImageObjects = houseDetailObject.getImgs();
            // The first image drives the background and head image, whether there is one picture
            // or many.
            if (houseImageObjects != null && !houseImageObjects.isEmpty()) {
                Logger.i("house            " + ImageParameterUtil.getTeaHouseTopBlur(houseImageObjects.get(0).getImage(), 0));
                Logger.i("house            " + (houseImageObjects.get(0).getImage()));
                // The background uses a blurred variant of the first image URL built by
                // getTeaHouseTopBlur, and the head image a variant built by getPersonalHeadImg.
                // Both show defaults until loaded.
                com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getTeaHouseTopBlur(houseImageObjects.get(0).getImage(), 0))
                        .placeholder(R.mipmap.def_teahouse_list).into(bgImage);
                com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getPersonalHeadImg(houseImageObjects.get(0).getImage()))
                        .placeholder(R.mipmap.def_community_headimg).into(headImage);
                // With two or more images, for example 3, the scrolling gallery is shown and the
                // description goes into descText. With exactly one, the single-image layout shows
                // that image and the description goes into descMixText. Either way the text sits
                // in whichever layout is visible.
                if (houseImageObjects.size() > 1) {
                    galleryOneLayout.setVisibility(View.GONE);
                    galleryMoreLayout.setVisibility(View.VISIBLE);
                    HorizontalGalleryAdapter adapter = new HorizontalGalleryAdapter(context, houseImageObjects);
                    galleryRecycler.setAdapter(adapter);
                    descText.setText(houseDetailObject.getThInfo());
                } else {
                    galleryMoreLayout.setVisibility(View.GONE);
                    galleryOneLayout.setVisibility(View.VISIBLE);
                    descMixText.setText(houseDetailObject.getThInfo());
                    // The single image is loaded from its URL as stored, with no parameters added
                    // by ImageParameterUtil.
                    com.bumptech.glide.Glide.with(context).load(houseImageObjects.get(0).getImage()).placeholder
                            (R.mipmap
                                    .def_teahouse_list).into(galleryImage);
                }
            } else {
                // With no images both gallery layouts are hidden and no description is set. The
                // background and head image are not loaded either, so bgImage and headImage keep
                // whatever they showed before.
                galleryOneLayout.setVisibility(View.GONE);
                galleryMoreLayout.setVisibility(View.GONE);
            }
            nameText.setText(houseDetailObject.getThName());
            // The grade is passed as returned, with no rounding, unlike the comment rows.
            gradeView.setLevel(houseDetailObject.getStarNum());
            typeText.setText(houseDetailObject.getTeaCategory());
            timeText.setText(houseDetailObject.getTime());
            // Each flag sets visibility both ways, so a recycled card never keeps a stale icon
            // from another tea house. The business flag also decides below whether the bespeak
            // entry is shown, and the free tea flag whether the free tea entry is shown.
            if (houseDetailObject.getIsBusiness()) {
                businessIcon.setVisibility(View.VISIBLE);
            } else {
                businessIcon.setVisibility(View.GONE);
            }

            if (houseDetailObject.getIsFreeTea()) {
                freeTeaIcon.setVisibility(View.VISIBLE);
            } else {
                freeTeaIcon.setVisibility(View.GONE);
            }
            // The wifi and parking row is hidden only when both are off. With wifi on and parking
            // off, the row shows and only the wifi label is visible.
            if (!houseDetailObject.getIsWifi() && !houseDetailObject.getIsPark()) {
                wifiParkingLayout.setVisibility(View.GONE);
            } else {
                wifiParkingLayout.setVisibility(View.VISIBLE);
            }

            if (houseDetailObject.getIsWifi()) {
                wifiText.setVisibility(View.VISIBLE);
            } else {
                wifiText.setVisibility(View.GONE);
            }

            if (houseDetailObject.getIsPark()) {
                parkingText.setVisibility(View.VISIBLE);
            } else {
                parkingText.setVisibility(View.GONE);
            }

            // The notice button gets a new listener only when a notice exists. When there is none,
            // its earlier listener stays attached, but the button cannot be tapped because its
            // layout is gone.
            if (houseDetailObject.getIsNotice()) {
                noticeLayout.setVisibility(View.VISIBLE);
                noticeText.setText(houseDetailObject.getNoticeTitle());
                noticeButton.setOnClickListener(new NoticeClickListener(this, houseDetailObject, pageLifecycle));
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
            addressText.setText(houseDetailObject.getAddress());
            // Address and call taps are wired on every bind, whatever the flags; these listeners
            // get only the holder and the page callback, not the tea house object.
            addressText.setOnClickListener(new AddressClickListener(this, pageLifecycle));
            callIcon.setOnClickListener(new CallClickListener(this, pageLifecycle));
            if (houseDetailObject.getIsFreeTea()) {
                freeLayout.setVisibility(View.VISIBLE);
                freeText.setOnClickListener(new FreeTeaClickListener(this, pageLifecycle));
            } else {
                freeLayout.setVisibility(View.GONE);
            }
            if (houseDetailObject.getIsBusiness()) {
                bespeakLayout.setVisibility(View.VISIBLE);
                bespeakText.setOnClickListener(new BespeakClickListener(this, pageLifecycle));
            } else {
                bespeakLayout.setVisibility(View.GONE);
            }
            // The top layout is made visible on every bind, and taps on it go to the page
            // callback.
            topLayout.setVisibility(View.VISIBLE);
            topLayout.setOnClickListener(new TopLayoutClickListener(this, pageLifecycle));
            Logger.i("commment count : " + totalComment);
            // A count of 0 or below hides the count text; a count of 12 shows the text "12".
            if (totalComment <= 0) {
                commentCountText.setVisibility(View.GONE);
            } else {
                commentCountText.setVisibility(View.VISIBLE);
                commentCountText.setText(String.valueOf(totalComment));
            }
        }

    }
}
