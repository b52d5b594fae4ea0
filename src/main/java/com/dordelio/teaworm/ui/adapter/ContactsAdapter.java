/*
 * Lists contacts with a letter header on the first contact of each group and a follow button on
 * every row. getView uses getPositionForSection to decide whether a row shows its header. The
 * button shows 已关注 and is disabled when the contact's info has isFocusOn equal to 1. Otherwise it
 * shows +关注 and gets a ContactClickListener for that contact and position.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.ContactsObject;

import java.util.ArrayList;

/**
 * 手机联系人中已注册的用户,按首字母分组,可加关注
 */
public class ContactsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ContactsObject> contacts = new ArrayList<>();
    ContactsItemListener listener;

    public ContactsAdapter(Context context) {
        this.context = context;
    }

    public void setContacts(ArrayList<ContactsObject> contacts) {
        // Stores the list as given; it must not be null, because getCount calls size on it.
        this.contacts = contacts;
    }

    public void setOnItemClickListener(ContactsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false);
        }
        ContactsObject contact = contacts.get(position);
        TextView catalogText = (TextView) view.findViewById(R.id.catalog);
        // Header visibility is set on every bind because views are recycled, so a reused row never
        // keeps another row's header state.
        if (position == getPositionForSection(contact.getSortLetters().charAt(0))) {
            catalogText.setVisibility(View.VISIBLE);
            catalogText.setText(contact.getSortLetters());
        } else {
            catalogText.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.title)).setText(contact.getpName());
        ((TextView) view.findViewById(R.id.txt_phone)).setText(contact.getPhone());
        Button followButton = (Button) view.findViewById(R.id.btn_follow);
        // A contact with no info object counts as not followed.
        if (contact.getInfo() != null && contact.getInfo().getIsFocusOn() == 1) {
            followButton.setText("已关注");
            followButton.setEnabled(false);
            // The listener is cleared because a recycled row may still hold a click handler from a
            // followable contact.
            followButton.setOnClickListener(null);
        } else {
            followButton.setText("+关注");
            followButton.setEnabled(true);
            followButton.setOnClickListener(new ContactClickListener(this, contact, position));
        }
        return view;
    }

    // 该首字母第一次出现的位置
    public int getPositionForSection(char section) {
        // Returns the index of the first contact whose upper-cased first sort letter equals
        // section, or -1. There are no header rows here, so the list index equals the row
        // position.
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Callback stored through setOnItemClickListener; it receives the contact and its row
     * position.
     */
    public interface ContactsItemListener {
        void onItemClick(ContactsObject contact, int position);
    }
}
