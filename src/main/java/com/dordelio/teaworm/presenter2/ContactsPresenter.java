/*
 * Reads the phone book on a background thread, sends its valid mobile numbers to ContactModelImpl,
 * matches the returned accounts against the local contacts, sorts the matches by pinyin initial on
 * another thread, and shows them through ContactsHandler. registeredContacts is the shared list:
 * matchRegisteredContacts fills it, SortContactsTask sorts it in place, and the handler's what 3
 * message shows it. Picking a contact stores selectedContact for the follow, remark dialog and
 * remark-name steps after it.
 */
package com.dordelio.teaworm.presenter2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.ContactsObject;
import com.dordelio.teaworm.entity.PhoneInfoObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.pinyin.PinyinHelper;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.model.impl.ContactModelImpl;
import com.dordelio.teaworm.ui.activity.message.ContactsActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ContactsPresenter implements Presenter {

    private static final String[] CONTACT_PROJECTION = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};

    /**
     * Every phone-book row with a non-empty number, valid mobile or not; matching reads from it.
     */
    private ArrayList<ContactsObject> contacts = new ArrayList<>();

    /**
     * Package-visible so the handler and sort task can read it; it keeps only contacts that got
     * account info from a match.
     */
    ArrayList<ContactsObject> registeredContacts = new ArrayList<ContactsObject>();

    ContactsActivity view;

    /**
     * Comma list of valid mobiles built newest first, e.g. A then B gives "B,A," with a trailing
     * comma.
     */
    private String phoneNumbers = "";

    private ContactPinyinComparator comparator;

    private PinyinHelper pinyinHelper;

    /**
     * Set by selectContact and read by onFollowSuccess and RemarkDialogListener.
     */
    ContactsObject selectedContact;


    ContactModelImpl model;

    /**
     * Reads the model's cache, not the registeredContacts field that getRegisteredList returns.
     */
    public ArrayList<ContactsObject> getRegisteredContacts() {
        return model.getCachedContacts();
    }
    
    public ContactsPresenter(ContactsActivity view) {
        this.view = view;
        model = new ContactModelImpl();
        model.setPhoneView(this);
        this.pinyinHelper = PinyinHelper.getInstance();
        comparator = new ContactPinyinComparator();
    }
    
    public ContactsObject getContact(int i){
        // Returns null for an index at or past the end, including on an empty list.
        if (registeredContacts.size() == 0 || i >= registeredContacts.size()) {
            return null;
        }else {
            return registeredContacts.get(i);
        }
    }

    public ArrayList<ContactsObject> getRegisteredList() {
        return registeredContacts;
    }
    @Override
    public void initialized() {
        new Thread(new LoadContactsTask(this)).start();
    }
   
    public void selectContact(ContactsObject object){
        selectedContact = object;
        // Needs a contact whose info was set by matchRegisteredContacts, since getInfo supplies
        // the user id.
        model.blockUser(selectedContact.getInfo().getUserId());
    }

    public void matchRegisteredContacts(ArrayList<PhoneInfoObject> phoneInfoList) {
        int cCount = contacts.size();
        String uid = TeawormApplication.getInstance().getUserInfo().getUid();
        registeredContacts.clear();
        // Entries with an empty user id or the current user's own id are skipped. A contact
        // matching several entries is added once per match and keeps the last entry's info.
        for (PhoneInfoObject po : phoneInfoList) {
            if (CommonUtils.isEmpty(po.getUserId()) || po.getUserId().equals(uid)) {
                continue;
            }
            for (int i = 0; i < cCount; i++) {
                ContactsObject co = contacts.get(i);
                if (co.getPhone().equals(po.getMobile())) {
                    co.setInfo(po);
                    registeredContacts.add(co);
                }
            }
        }

        // Sorting runs on a new thread; the handler then receives what 3 and shows the list.
        new Thread(new SortContactsTask(this)).start();
    }////find matched contacts from phone book

    private void showRemarkDialog() {
        SelectAlertDialog dialog = new SelectAlertDialog(view, true);
        // Confirming goes to RemarkDialogListener, which saves the contact's phone-book name as
        // the remark.
        dialog.setCancelTxt("取消").setSelectTxt("确定").setInfoTxtString(view.getString(R.string.change_remark_as_user)).setDialogInterface(new RemarkDialogListener(this));
        dialog.show();
    }

    public void onFollowFail(ApiClient.ErrorType errorType, String msg) {
        if(!view.isFinishing()){
            view.showDiadlogDismiss();
            ToastUtils.showToast(msg);
        }

    }

    @Override
    public void onDestory() {

    }

    public void onFollowSuccess() {
        if ((this.selectedContact == null) || (view.isFinishing())) {
            return;
        }
        // Marks the contact as followed so the adapter refresh shows the new state, then offers
        // the remark dialog and posts an EventCenter event.
        this.selectedContact.getInfo().setIsFocusOn(1);
        view.showDiadlogDismiss();
        view.getAdapter().notifyDataSetChanged();
        showRemarkDialog();
        EventBus.getDefault().post(new EventCenter<>(25));
    }
    
    public void onSaveFail(ApiClient.ErrorType errorType, String errorMsg) {
        view.showDiadlogDismiss();
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Runs on the LoadContactsTask thread and reports back to the view only through handler
     * messages.
     */
    final void loadPhoneContacts() {
        // 获取手机联系人
        ContentResolver resolver = view.getContentResolver();

        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, CONTACT_PROJECTION, null, null, null);

        // A null cursor is reported as what 2, which the handler shows as denied permission.
        if (phoneCursor != null) {
            /**
             * 得到手机通讯录联系人信息
             */
            while (phoneCursor.moveToNext()) {
                // 得到手机号码
                String phoneNumber = phoneCursor.getString(1);
                // 当手机号码为空的或者为空字段 跳过当前循环
                if (CommonUtils.isEmpty(phoneNumber))
                    continue;

                // 得到联系人名称
                String contactName = phoneCursor.getString(0);

                //得到联系人ID
                Long contactid = phoneCursor.getLong(3);

                // Spaces are stripped before the mobile check and before the number is stored on
                // the contact.
                phoneNumber = phoneNumber.replaceAll(" ", "");
                //删除空格
                if (ToastUtils.isValidMobile(phoneNumber)) {
                    phoneNumbers = phoneNumber + ","
                            + phoneNumbers;
                }
                ContactsObject info = new ContactsObject();
                info.setPhone(phoneNumber);
                info.setpName(contactName);
                info.setpId(contactid);
                contacts.add(info);
            }

            phoneCursor.close();

            Message message = handler.obtainMessage();
            message.what = 1;

            // With at least one valid mobile the model lookup starts and arg1 0 leaves the dialog
            // open; otherwise arg1 1 makes the handler dismiss it.
            if (!CommonUtils.isEmpty(phoneNumbers)) {
                model.loadPhoneContacts(phoneNumbers);
                message.arg1 = 0; //开始获取云端数据
            } else {
                message.arg1 = 1; //未发现符合手机号规范的号码
            }
            handler.sendMessage(message);

        } else {
            Message message = handler.obtainMessage();
            message.what = 2;
            handler.sendMessage(message);
        }

    }
    /**
     * Sorts the given list in place and returns the same instance.
     */
    final ArrayList<ContactsObject> sortContacts(ArrayList<ContactsObject> registeredContacts) {
        int m = registeredContacts.size();
        for (int i = 0; i < m; i++) {
            ContactsObject k = registeredContacts.get(i);
            String pinyin = this.pinyinHelper.pinyin4j(k.getpName(), "#");
            // Assumes a non-empty pinyin string; its first character, upper-cased, becomes the
            // sort letter when it is A to Z, else "#", e.g. a leading "z" gives "Z".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]"))
                k.setSortLetters(sortString.toUpperCase());
            else {
                k.setSortLetters("#");
            }
        }
        Collections.sort(registeredContacts, comparator);
        return registeredContacts;
    }////match the name and letter , sort the contacts by letter
    

    /**
     * Created with the presenter, so it binds to the Looper of the thread that constructs the
     * presenter.
     */
    Handler handler = new ContactsHandler(this);///handles the results of the contact loading threads
    
    /**
     * Orders by sort letter with "@" first, "#" last and other letters alphabetically; e.g. "#"
     * against "B" returns 1, putting B first.
     */
    class ContactPinyinComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            ContactsObject k1 = (ContactsObject) lhs;
            ContactsObject k2 = (ContactsObject) rhs;
            return this.compareContacts(k1, k2);
        }

        public int compareContacts(ContactsObject k1, ContactsObject k2) {
            // Equal letters compare as 0, so Collections.sort keeps their relative order.
            if (k1.getSortLetters().equals(k2.getSortLetters())) {
                return 0;
            } else if (k1.getSortLetters().equals("@")
                    || k2.getSortLetters().equals("#")) {
                return -1;
            } else if (k1.getSortLetters().equals("#")
                    || k2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return k1.getSortLetters().compareTo(k2.getSortLetters());
            }

        }

    }////compare contact pinyin
}
