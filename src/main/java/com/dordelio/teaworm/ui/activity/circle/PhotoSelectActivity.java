/*
 * Photo picker screen that returns an Intent with a "photos" list to its caller. It creates a
 * PhotoPickPresenter, which reports results back through showAlbum and showPhoto. The static
 * PhotoPickPresenter.checkedPhotos list is shared with the grid and with PhotoListScanActivity,
 * which is opened for preview with request code 104. onActivityResult finishes with either a
 * single photo from the presenter's photo file (code 102) or the shared selection (code 104).
 * onResume redraws the grid and the finish and preview buttons from checkedPhotos.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AlbumObject;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.utils.AnimationUtil;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;
import com.dordelio.teaworm.ui.adapter.AlbumAdapter;
import com.dordelio.teaworm.ui.adapter.PhotoGridAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IphotoView;

import java.io.File;
import java.util.ArrayList;

public class PhotoSelectActivity extends BaseActivity implements IphotoView {

  @Bind(R.id.title_txt) protected TextView titleTxt; // 标题
  @Bind(R.id.finish_btn) protected TextView finishBtn; // 完成
  @Bind(R.id.gv_photos) protected GridView photoGridview;
  @Bind(R.id.lv_ablum_ar) protected ListView albumList; // 相册列表
  @Bind(R.id.txt_select_photo) protected TextView selectTxt;
  @Bind(R.id.rlayout_photo_list) protected RelativeLayout albumRlayout; //相册选择区
  @Bind(R.id.tv_preview_ar) protected TextView previewTxt;
  @Bind(R.id.tv_line_ar) protected TextView divisionText;

  AlbumAdapter albumAdapter; //相册适配器
  PhotoGridAdapter photoAdapter; //图片适配器
  PhotoPickPresenter photoSelectPresenter;

  AlbumObject selectedAlbum = null;
  int selectNumber = 0; //可以选择图片的最多张数

  boolean singleModel = false; //单选模式

  @Override protected void initViewsAndEvents() {
    titleTxt.setText(getString(R.string.txt_select_photo_title));

    albumList.setOnItemClickListener(new PhotoSelectAlbumItemClickListener(this));

    // Finish starts inactive; refreshFinishButton activates it once checkedPhotos is non-empty.
    finishBtn.setActivated(false);

    // Created here, so getPresenter returns null until this line has run.
    photoSelectPresenter = new PhotoPickPresenter(this, this);
    photoSelectPresenter.initialized();

    // 单图
    if (singleModel) {
      finishBtn.setVisibility(View.GONE);
      divisionText.setVisibility(View.GONE);
      previewTxt.setVisibility(View.GONE);
    } else {
      finishBtn.setVisibility(View.VISIBLE);
      divisionText.setVisibility(View.VISIBLE);
      previewTxt.setVisibility(View.VISIBLE);
    }
  }

  @Override protected boolean isSwipeBack() {
    return false;
  }

  @OnClick(R.id.back_imgbtn) protected void onBackClick() {
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * Every key, not only back, is reported as handled by returning true, so no key reaches the
   * default handling. Back goes through onBackClick and returns RESULT_CANCELED.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBackClick();
    }
    return true;
  }

  /**
   * 点击相册选择
   */
  @OnClick(R.id.txt_select_photo) protected void onSelectClick(View view) {
    // Acts as a toggle: visible means hide, and GONE or INVISIBLE means show.
    if (albumRlayout.getVisibility() == View.VISIBLE) {
      hideAlbumPanel();
    } else {
      showAlbumPanel();
    }
  }

  /**
   * 预览图片
   */
  @OnClick(R.id.tv_preview_ar) protected void onPreviewClick(View view) {
    // Preview always opens in mode 0, the copy of the selected photos, starting at its first
    // photo.
    if (!CommonUtils.isFastDoubleClick()) {
      openPhotoListScan(0,0);
    }
  }

  @OnClick(R.id.rlayout_photo_list) protected void onAlbumListOutSideClick() {
    hideAlbumPanel();
  }

  @OnClick(R.id.finish_btn) protected void onFinishClick() {

    if (!CommonUtils.isFastDoubleClick()) {

      // With nothing selected, only a toast is shown and the screen stays open.
      if (PhotoPickPresenter.checkedPhotos.size() == 0) {
        ToastUtils.show("请选中图片");
      } else {
        finishWithPhotos(PhotoPickPresenter.checkedPhotos);
      }
    }
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_photo_select;
  }

  @Override protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    // A missing selectNumber reads as 0 and a missing singleModel as false.
    selectNumber = extras.getInt("selectNumber");
    singleModel = extras.getBoolean("singleModel");
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // RESULT_OK is -1 (all bits set), so requestCode & -1 == requestCode, while RESULT_CANCELED is
    // 0 and gives 0. For example, 104 with RESULT_OK matches case 104, but 104 with
    // RESULT_CANCELED gives 0 and matches nothing. Both cases therefore run only on RESULT_OK.
    switch (requestCode & resultCode) {

      case 102:
        File fimage = photoSelectPresenter.getPhotoFile();
        if (fimage != null && resultCode == RESULT_OK) {
          // The single returned photo is built already checked. The media-scan broadcast asks the
          // system to index the new file so other apps can see it.
          PhotoObject photo = new PhotoObject(fimage.getAbsolutePath(), true);
          sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
              Uri.parse("file://" + fimage.getAbsolutePath())));
          ArrayList<PhotoObject> photos = new ArrayList<>();
          photos.add(photo);
          finishWithPhotos(photos);
        }
        break;
      case 104:

        // The preview screen returns RESULT_OK only with a non-empty selection, so the shared list
        // is returned as it stands.
        finishWithPhotos(PhotoPickPresenter.checkedPhotos); //选择图片
          break;
    }
  }

  // 返回数据
  final void finishWithPhotos(ArrayList<PhotoObject> photoPicks) {

    Intent intent = new Intent();
    // The caller reads the list under the key "photos"; putParcelableArrayListExtra requires
    // PhotoObject to be Parcelable.
    intent.putParcelableArrayListExtra("photos", photoPicks);
    setResult(RESULT_OK, intent);
    finish();
  }

  // 预览图片
  final void openPhotoListScan(int scanType,int index) {
    Bundle extras = new Bundle();
    // These keys match PhotoListScanActivity.getBundleExtras, and request code 104 matches the
    // case in onActivityResult.
    extras.putInt("selectNumber",selectNumber);
    extras.putInt("scanType",scanType);
    extras.putInt("index",index);
    readyGoForResult(PhotoListScanActivity.class,104,extras);
  }

  // 显示展示区
  private void showAlbumPanel() {

    // The panel is made visible before the slide-in starts, so the animation has a shown view to
    // move.
    albumRlayout.setVisibility(View.VISIBLE);
    AnimationUtil animationUtil = new AnimationUtil(getApplicationContext(), R.anim.bottom_in);
    animationUtil.setLinearInterpolator().startAnimation(albumRlayout);
  }

  // 隐藏展示区
  final void hideAlbumPanel() {

    AnimationUtil animationUtil = new AnimationUtil(getApplicationContext(), R.anim.bottom_out);
    animationUtil.setLinearInterpolator()
        .startAnimation(albumRlayout);

    albumRlayout.setVisibility(View.GONE);
  }

  @Override public void showAlbum(ArrayList<AlbumObject> albums) {

    // The adapter is built once from the first albums list; later calls only notify, so it keeps
    // the list it was first given.
    if (albumAdapter == null) { //初始化赋值
      albumAdapter = new AlbumAdapter(albums);
      albumList.setAdapter(albumAdapter);
    }
    albumAdapter.notifyDataSetChanged();

    // selectedAlbum becomes the first album only when more than one album arrives; with one or
    // none, it keeps its earlier value.
    if(albums != null && albums.size() > 1) {
      selectedAlbum = albums.get(0);
    }
  }

  @Override public void showPhoto(ArrayList<PhotoObject> photos, boolean isHasCamera) {

    // The first call builds the grid adapter with the screen width, listeners and mode; later
    // calls only swap in the new photos. The camera flag is set on every call before notifying.
    if (photoAdapter == null) {
      photoAdapter =
          new PhotoGridAdapter(this, photos, getmScreenWidth(),new PhotoSelectItemListener(this),new AlbumListToggleClickListener(this), singleModel);
      photoGridview.setAdapter(photoAdapter);
    } else {
      photoAdapter.setPhotos(photos);
    }
    photoAdapter.setHasCamera(isHasCamera);
    photoAdapter.notifyDataSetChanged();
  }

  /**
   * 刷新完成按钮的状态
   */
  final void refreshFinishButton() {

    // With 3 selected and a limit of 9, finish reads 完成(3/9) and preview reads 预览(3); with 0
    // selected, both revert and preview is disabled.
    int size = PhotoPickPresenter.checkedPhotos.size();

    if (size == 0) {
      finishBtn.setText("完成");
      finishBtn.setActivated(false);

      previewTxt.setText("预览");
      previewTxt.setEnabled(false);

    } else {
      finishBtn.setText("完成(" + size + "/" + selectNumber + ")");
      finishBtn.setActivated(true);

      previewTxt.setText("预览("+size+")");
      previewTxt.setEnabled(true);
    }
  }

  // onResume 时调用刷新图片
  @Override protected void onResume() {
    super.onResume();

    // photoAdapter stays null until the first showPhoto, so nothing is redrawn before photos
    // arrive. After the preview returns, this picks up toggles made there in checkedPhotos.
    if (photoAdapter != null) {
      photoAdapter.notifyDataSetChanged();
      refreshFinishButton();
    }
  }

  @Override protected Presenter getPresenter() {
    return photoSelectPresenter;
  }

}
