/*
 * Shows the contact list with pull-to-refresh and a letter side bar. Data comes through
 * LinkmanPresenter, and results arrive in showLinkmen and showLoadError. initViewsAndEvents must
 * run first because it creates the adapter and presenter that every later callback uses. On first
 * visibility, cached contacts appear at once and are then reloaded; without a cache, a network
 * load starts or the network error is shown. The SectionIndexer methods map positions to sort
 * letters and back by reading the presenter's list.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.LinkmanObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.SlideBar;
import com.dordelio.teaworm.presenter2.LinkmanPresenter;
import com.dordelio.teaworm.ui.adapter.LinkmanAdapter;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.BaseUIView;

import java.util.ArrayList;

public class LinkmanFragment extends BaseFragment implements SectionIndexer,IEventReceiverListenter,BaseUIView {
    LinkmanAdapter linkmanAdapter;
    LinkmanPresenter linkmanPresenter;

    @Bind(R.id.layout_linkman)
    protected LinearLayout linkLayout;


    @Bind(R.id.sidrbar)
    protected SlideBar sideBar;

    @Bind(R.id.dialog)
    protected TextView dialogText;

    @Bind(R.id.contacts_list)
    protected ListView sortListView;

    @Bind(R.id.title_layout)
    protected LinearLayout titleLayout ;

    @Bind(R.id.title_layout_catalog)
    protected TextView title;

    @Bind(R.id.empty_relative)
    protected LinearLayout emptyRelatvie;

    @Bind(R.id.bga_link)
    protected BGARefreshLayout bgaLayout;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        bgaLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(),false));
        bgaLayout.setDelegate(new LinkmanRefreshListener(this));

        sideBar.setTextView(dialogText);

        sideBar.setOnTouchingLetterChangedListener(new LinkmanSideBarListener(this));

        linkmanAdapter = new LinkmanAdapter(getContext());
        sortListView.setAdapter(linkmanAdapter);
        sortListView.setOnItemClickListener(new LinkmanItemClickListener(this));

        linkmanPresenter = new LinkmanPresenter(this);
    }

    /**
     * Ends the refresh animation and dismisses the blocking dialog, and linkmen must be non-null.
     * An empty list shows the empty view. The scroll listener is attached only once data has
     * arrived.
     */
    public void showLinkmen(ArrayList<LinkmanObject> linkmen){
       bgaLayout.endRefreshing();
        linkmanAdapter.setLinkmen(linkmen);
        linkmanAdapter.notifyDataSetChanged();
        if(linkmen.size() == 0){
            emptyRelatvie.setVisibility(View.VISIBLE);
        }else{
            emptyRelatvie.setVisibility(View.GONE);
        }

        sortListView.setOnScrollListener(scrollListener);
        showDiadlogDismiss();
    }

    /**
     * A failure keeps whatever list is already shown and only reports msg in a toast.
     */
    public void showLoadError(ApiClient.ErrorType type,String msg){
        bgaLayout.endRefreshing();
        ToastUtils.show(msg);
        showDiadlogDismiss();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // A reconnect refreshes only while the fragment is visible to the user.
        if(getUserVisibleHint()){
            bgaLayout.beginRefreshing();
        }

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        ArrayList<LinkmanObject> linkmen = linkmanPresenter.getCachedLinkmen();
        // With a cache, the list appears immediately and the reload runs whatever the network
        // state. Without a cache, a load starts only when the network is up.
        if (linkmen!=null&&linkmen.size() > 0){
            showLinkmen(linkmen);
            showDialogLoading("",false);
            linkmanPresenter.initialized();
        }else{
            if (NetStateReceiver.isNetworkAvailable()){
                linkmanPresenter.initialized();
                showDialogLoading("",false);
            }else{
                showNetError();
            }
        }
    }

    int lastSection = -1;
    private AbsListView.OnScrollListener scrollListener = new LinkmanScrollListener(this);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_linkman;
    }

    @Override
    protected View getLoadingTargetView() {
        return linkLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Returns the character code of the item's first sort letter, so 'B' gives 66, or -1 when the
     * presenter has no item at position.
     */
    @Override
    public int getSectionForPosition(int position) {

        LinkmanObject linkmanObject = linkmanPresenter.getLinkman(position);
        if (linkmanObject !=null){
            return linkmanObject.getSortLetters().charAt(0);
        }else{
            return -1;
        }
    }

    /**
     * Scans linearly for the first item whose upper-cased first sort letter equals section. With
     * sort letters B and C and section 'C', it matches at i = 1 and returns 2. It returns -1 when
     * no item matches.
     */
    @Override
    public int getPositionForSection(int section) {
        ArrayList<LinkmanObject> linkmen = linkmanPresenter.getLinkmen();

        for (int i = 0; i < linkmen.size(); i++) {
            String sortStr = linkmen.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i + 1;
            }
        }
        return -1;

    }


    /**
     * Event code 25 reloads the list, and other codes are ignored.
     */
    @Override
    public void onEventMainThread(EventCenter event) {
        if (event.getEventCode() == 25) {
            linkmanPresenter.initialized();
        }
    }
}
