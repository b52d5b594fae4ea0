/*
 * Screen where the user picks main tea categories and service options, then submits them. On start
 * it asks the presenter for categories and fills the grid when loadTeaCatagroy is called back.
 * Four toggles keep their boolean flags and the servers code list in step. toSubmit sends both
 * lists as joined strings, along with the id from the SettledObject passed in the extras. The
 * loading dialog opened on submit is closed in submitSuccess or submitFail.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.NoScrollGridview;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.presenter2.ChooseServePresenter;
import com.dordelio.teaworm.ui.adapter.TabAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IChooseServeView;

import java.util.ArrayList;

/**
 * 选择服务
 */
public class ChooseServeActivity extends BaseActivity implements IChooseServeView {



    @Bind(R.id.text_title)
    protected TextView titleTxt;
    @Bind(R.id.grid_tabs)
    protected NoScrollGridview tabsGrid;
    @Bind(R.id.img_isParking)
    protected RoundImageView isParkingImg;
    @Bind(R.id.img_isWifi)
    protected RoundImageView isWifiImg;
    @Bind(R.id.img_isBusiness)
    protected ImageView isBusinessImg;
    @Bind(R.id.img_isFree)
    protected ImageView isFreeImg;
    @Bind(R.id.txt_isFree)
    protected TextView isFreeTxt;
    @Bind(R.id.btn_submit_serve)
    protected Button submitServeBtn;

    /**
     * Package-visible, so other classes can fill it. toSubmit refuses to send while it is empty.
     */
    ArrayList<String> selectedCategories = new ArrayList<>();

    /**
     * Service codes as strings, sent on submit. A code is in the list exactly when its toggle flag
     * is true, which holds only because the initial contents match the initial flags.
     */
    private ArrayList<String> servers = new ArrayList<>();
    private ChooseServePresenter presenter;
    private SettledObject settledObject;
    /**
     * The flags map to codes in the servers list: parking "3", wifi "2", business "4", free "1".
     */
    private boolean isParkingSelected = true;
    private boolean isWifiSelected = true;
    private boolean isBusinessSelected = false;
    private boolean isFreeSelected = false;
    TabAdapter tabAdapter;

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText("选择服务");
        presenter = new ChooseServePresenter(this);
        // Only requests the categories. The grid is filled later in loadTeaCatagroy, which also
        // dismisses the loading dialog.
        presenter.loadTeaCategory();

//        服务图片
       servers.add(String.valueOf(2));
        // Seeds the wifi and parking codes because both flags start true. Without these, the first
        // tap on either toggle would remove a code that was never added.
        servers.add(String.valueOf(3));

        CharSequence ecgagreement = getText(R.string.isFree);//去除下划线问题
        SpannableString ecgSpanStr = new SpannableString(ecgagreement);
        // Only the last 8 characters of the isFree text get the clickable span. For a 20-character
        // string, that is indices 12 to 20, with the end exclusive.
        ecgSpanStr.setSpan(new FreeAgreementClickListener(this, getResources().getColor(R.color.bg_city_grid_btn)), ecgagreement.length()-8, ecgagreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        isFreeTxt.setText(ecgSpanStr);
        /*此处一定要添加，否则点击系统并不会响应超链接事件*/
        isFreeTxt.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras the screen closes at once. Extras that lack Settled_Basic leave
        // settledObject null.
        if(extras!=null){
            if(extras.containsKey("Settled_Basic")){
                settledObject = extras.getParcelable("Settled_Basic");
            }
        }else {
            finish();
        }
    }

    @OnClick(R.id.imgbtn_back)
    protected void toFinish(){
        if(!CommonUtils.isFastDoubleClick()){
            finish();
        }
    }

    @OnClick(R.id.txt_user_agreement)
    protected void toAgreement(){
        if(!CommonUtils.isFastDoubleClick()){
            Bundle bundle = new Bundle();
            // FreeAgreementActivity switches on agreeType, and "business" selects its branch that
            // loads bscAgreementPage.
            bundle.putString("agreeType", "business");
            readyGo(FreeAgreementActivity.class, bundle);
        }
    }


    @OnClick(R.id.img_isParking)
    protected void toParking(){
        // Toggle that flips the flag, removes or adds code "3", and swaps the icon. remove(Object)
        // drops one string equal to "3" and leaves the other codes in place.
        if(isParkingSelected){
            isParkingSelected =false;
            servers.remove(String.valueOf(3));
            isParkingImg.setImageResource(R.mipmap.ic_my_unparking);
        }else {
            isParkingSelected=true;
            servers.add(String.valueOf(3));
            isParkingImg.setImageResource(R.mipmap.ic_my_parking);
        }

    }

    @OnClick(R.id.img_isWifi)
    protected void toWifi(){
        // Same toggle pattern as toParking, using code "2".
        if(isWifiSelected){
            isWifiSelected =false;
            servers.remove(String.valueOf(2));
            isWifiImg.setImageResource(R.mipmap.ic_my_unwifi);
        }else {
            isWifiSelected=true;
            servers.add(String.valueOf(2));
            isWifiImg.setImageResource(R.mipmap.ic_my_wifi);
        }
    }

    @OnClick(R.id.layout_business)
    protected void isBusiness(){
        // Starts unselected, so the first tap adds "4" and shows the chosen icon.
        if(isBusinessSelected){
            isBusinessSelected=false;
            servers.remove(String.valueOf(4));
            isBusinessImg.setImageResource(R.mipmap.ic_choice);
        }else{
            isBusinessSelected=true;
            servers.add(String.valueOf(4));
            isBusinessImg.setImageResource(R.mipmap.ic_choiced);
        }
    }

    @OnClick(R.id.layout_free)
    protected void isFree(){
        // Same pattern as isBusiness, using code "1".
        if(isFreeSelected){
            isFreeSelected=false;
            servers.remove(String.valueOf(1));
            isFreeImg.setImageResource(R.mipmap.ic_choice);
        }else{
            isFreeSelected=true;
            servers.add(String.valueOf(1));
            isFreeImg.setImageResource(R.mipmap.ic_choiced);
        }
    }

    @OnClick(R.id.btn_submit_serve)
    protected void toSubmit(){

        // A category is required. The services list may be empty, since all four toggles can be
        // turned off.
        if(selectedCategories.size()==0){
            ToastUtils.showToast("请选择主营茶类");
        }else {

            String categorys = ToastUtils.listToString(selectedCategories);
            String serves = ToastUtils.listToString(servers);
            // Reads the id from settledObject, so this relies on getBundleExtras having set it.
            presenter.submitServe(categorys,serves,settledObject.getThId());
            // The dialog is shown after the submit call. The matching dismissal happens in the
            // success or failure callback.
            showDialogLoading("", true);
        }


    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_serve;
    }

    @Override
    protected LinearLayout getTopLayout() {
        // Returns the top bar from the layout, cast to LinearLayout, for the base class.
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_teaCard_top);
    }

    @Override
    public void loadTeaCatagroy(ArrayList<TabObject> collectList) {

        // The adapter is rebuilt on every callback, using the screen width and a TabSelectListener
        // that holds the same list.
        tabAdapter=new TabAdapter(collectList, ChooseServeActivity.this, getmScreenWidth(), new TabSelectListener(ChooseServeActivity.this, collectList));
        tabsGrid.setAdapter(tabAdapter);

        tabAdapter.notifyDataSetChanged();
        showDiadlogDismiss();
    }

    /**
     * Span that colors its text with the given color and removes the underline. Its onClick does
     * nothing.
     */
    class ColorSpan extends ClickableSpan {
        public ColorSpan(int color){
            this.color = color;
        }

        @Override
        public void onClick(View widget) {

        }

        int color;



        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void submitSuccess() {
        showDiadlogDismiss();
        ToastUtils.showToast("保存成功");
        Bundle bundle = new Bundle();
        // Passes applyStatus "2" to ApplyCerFinishActivity through the base class's
        // readyGoThenKill.
        bundle.putString("applyStatus","2");
        readyGoThenKill(ApplyCerFinishActivity.class,bundle);

    }

    @Override
    public void submitFail(ApiClient.ErrorType error, String resultMsg) {
        showDiadlogDismiss();
        ToastUtils.showToast(resultMsg);
    }
}
