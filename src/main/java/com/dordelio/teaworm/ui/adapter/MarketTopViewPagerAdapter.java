/*
 * Supplies a ViewPager with one page per MarketObject in the list, each page an inflated layout
 * whose TextView shows the object's tm name. Each page's view is returned as its key object, so
 * identity comparison matches pages and removal casts the key back to a View. Taps on a page pass
 * its position and object to the listener set through setItemClickListener, if any.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MarketObject;

import java.util.ArrayList;

public class MarketTopViewPagerAdapter extends PagerAdapter {

    private Context context;

    private ArrayList<MarketObject> items;

    private MarketTopItemClickListener itemClickListener;

    public void setItemClickListener(MarketTopItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ArrayList<MarketObject> getItems() {
        return items;
    }

    public void setItems(ArrayList<MarketObject> items) {
        this.items = items;
    }

    public MarketTopViewPagerAdapter(Context context,ArrayList<MarketObject> items){
        this.context = context;
        this.items = items;
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return items == null?0:items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView ((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Unlike getCount, this assumes the list is non-null; a null element only leaves the text
        // unset.
        final MarketObject object = items.get (position);
        View layout = LayoutInflater.from (context).inflate (R.layout.item_market_top_layout, null);
        final TopTextHolder holder = new TopTextHolder ();
        holder.text = (TextView) layout.findViewById (R.id.top_text);
        if (object != null) {
            holder.text.setText (object.getTmName ());
        }
        final int index = position;
        // The listener field is read at click time, so one set after the page was built still
        // receives its taps.
        layout.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick (index, object);
                }
            }
        });
        container.addView (layout, 0);
        return layout;
    }

    public interface MarketTopItemClickListener{
        void onItemClick(int position, MarketObject marketObject);
    }

    static class TopTextHolder{
        TextView text;
    }
}
