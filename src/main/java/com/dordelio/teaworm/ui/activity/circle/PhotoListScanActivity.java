/*
 * Full-screen pager for browsing photos and toggling their selection, opened for a result.
 * initViewsAndEvents relies on getBundleExtras having set the limit, scan mode and start index. It
 * then builds the pager from a copy of PhotoPickPresenter.checkedPhotos in mode 0, or from
 * PhotoPickPresenter.currentPhotos in mode 1. Toggling edits both the shared static checkedPhotos
 * list and the photo's own checked flag, and updateCheckState redraws the submit text and check
 * icon from them. Submit returns RESULT_OK only when at least one photo is selected.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.widgets.ZoomViewPager;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;
import com.dordelio.teaworm.ui.adapter.PhotoListScanAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

public class PhotoListScanActivity extends BaseActivity {

  @Bind(R.id.txt_load_info) protected TextView loadInfoTxt; // 图片信息统计
  @Bind(R.id.btn_submit) protected TextView submitBtn; // 完成按钮
  @Bind(R.id.view_pager_imgs) protected ZoomViewPager viewPager;
  @Bind(R.id.img_check) protected ImageView checkImg;

  private int selectLimit = 0; // 允许选择的图片个数
  private int scanType = 0; // 0 预览已选择图片,1 预览所有图片

  private int index = 0; // 当前观察到的位置
  int pagePosition = 0;

  PhotoListScanAdapter adapter;
  PhotoObject currentPhoto; // 当前预览照片

  @Override protected void initViewsAndEvents() {

    ArrayList<PhotoObject> photos = null;

    // Mode 0 pages over a copy, so unchecking removes the photo from checkedPhotos but not from
    // the pager's list, and page positions stay stable; mode 1 shares currentPhotos directly.
    if (scanType == 0) {
      photos = copySelectedPhotos();
    } else if (scanType == 1) {
      photos = PhotoPickPresenter.currentPhotos; // 这里获取了所有的图片
    }

    // Any other scanType leaves photos null; with nothing to show, the method returns before an
    // adapter or currentPhoto is set.
    if (photos == null || photos.size() == 0) return;

    adapter = new PhotoListScanAdapter(photos, getApplicationContext());
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(new PhotoListScanPageChangeListener(this));
    // With index 2 and 5 photos, the label reads 3/5 and the pager opens on the third page without
    // a scroll animation.
    currentPhoto = adapter.getPhoto(index);
    updateCheckState();
    loadInfoTxt.setText((index + 1) + "/" + adapter.getCount());
    viewPager.setCurrentItem(index,false);
  }

  @Override protected boolean isSwipeBack() {
    return super.isSwipeBack();
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_photo_list_scan;
  }

  @OnClick(R.id.image_back) protected void onBackClick() {
    // Toggles made here stay in the shared checkedPhotos even on cancel; the caller's onResume
    // redraws its grid and buttons from that list.
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override protected void onBackMenuPressed() {
    onBackClick();
  }

  @OnClick(R.id.btn_submit) protected void onSubmit() {

    if (PhotoPickPresenter.checkedPhotos.size() == 0) {
      ToastUtils.show("请选中图片");
    } else {
      setResult(RESULT_OK);
      finish();
    }
  }

  @OnClick(R.id.layout_select) protected void onCheckClick() {

    ArrayList<PhotoObject> checkPhotos = PhotoPickPresenter.checkedPhotos;

    // Unchecking always succeeds. Checking is refused once checkedPhotos already holds selectLimit
    // photos: with a limit of 9 and 9 selected, a tenth tap only shows the toast.
    if (currentPhoto.isChecked()) {
      currentPhoto.setChecked(false);
      checkPhotos.remove(currentPhoto);
    } else {

      if (checkPhotos.size() < selectLimit) {
        currentPhoto.setChecked(true);
        checkPhotos.add(currentPhoto);
      } else {
        ToastUtils.show("你最多只能选择" + selectLimit + "张图片");
      }
    }
    // Runs in every branch, including a refused check, so the UI always matches the list.
    updateCheckState();
  }

  // Check选择器更新
  private void updateCheckState() {

    // For 2 selected of 9, submit reads 完成(2/9) and is activated only while something is selected.
    // The icon follows currentPhoto's flag, so currentPhoto must be set before this is called.
    int pickSize = PhotoPickPresenter.checkedPhotos.size();

    if (pickSize == 0) {
      submitBtn.setText("完成");
      submitBtn.setActivated(false);
    } else {
      submitBtn.setText("完成(" + pickSize + "/" + selectLimit + ")");
      submitBtn.setActivated(true);
    }

    if (currentPhoto.isChecked()) {
      checkImg.setImageResource(R.mipmap.btn_photo_selected);
    } else {
      checkImg.setImageResource(R.mipmap.btn_photo_select);
    }
  }

  @Override protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    // Bundle.getInt returns 0 for a missing key. An absent scanType therefore means mode 0, and an
    // absent selectNumber makes every check attempt fail, since size < 0 is never true.
    selectLimit = extras.getInt("selectNumber");
    scanType = extras.getInt("scanType");
    index = extras.getInt("index");
  }

  // 仅拷贝选择的图片
  private ArrayList<PhotoObject> copySelectedPhotos() {

    // ArrayList.clone is shallow: the list is new but holds the same PhotoObject instances, so
    // setChecked on a pager photo also changes the one in checkedPhotos.
    return (ArrayList<PhotoObject>) PhotoPickPresenter.checkedPhotos.clone();
  }
}
