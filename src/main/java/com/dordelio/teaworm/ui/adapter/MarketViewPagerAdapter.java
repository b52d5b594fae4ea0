/*
 * Pages a list of MarketObject entries through a ViewPager, building a new page view for each
 * position on demand and removing it when the pager destroys that page. instantiateItem inflates
 * the item layout, gathers its three image slots into a holder, and attaches click listeners only
 * if a MarketItemClickListener is already set. It then fills the page from the entry: type 1
 * entries hide the distance row and images, and other entries show the name, the distance and up
 * to three images sized to imageSize. The inflated layout is also the key object that the pager
 * later passes to isViewFromObject and destroyItem.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.utils.Logger;

import java.util.ArrayList;

public class MarketViewPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<MarketObject> items;
    /**
     * Square edge in pixels that every loaded image is resized to; it is read from resources once,
     * in the constructor.
     */
    private int imageSize = 0;

    /**
     * Package-visible; instantiateItem reads it only while building a page, so it must be set
     * before pages are created or those pages get no click listeners.
     */
    MarketItemClickListener itemClickListener;

    public void setItemClickListener(MarketItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ArrayList<MarketObject> getItems() {
        return items;
    }

    /**
     * Swaps the list reference without calling notifyDataSetChanged, so the pager does not re-read
     * the count until the caller notifies it.
     */
    public void setItems(ArrayList<MarketObject> items) {
        this.items = items;
    }

    public MarketViewPagerAdapter(Context context, ArrayList<MarketObject> items) {
        this.items = items;
        this.context = context;
        imageSize = this.context.getResources ().getDimensionPixelOffset (R.dimen.dimen_55);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return items == null ? 0 : items.size ();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the key object and the view are the
        // same instance.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the layout returned by instantiateItem, which is why it can be cast
        // straight to View and removed.
        container.removeView ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final MarketObject object = items.get (position);
        View layout = LayoutInflater.from (context).inflate (R.layout.market_item_layout, container, false);
        final MarketItemHolder holder = new MarketItemHolder ();
        holder.title = (TextView) layout.findViewById (R.id.market_title_txt);
        holder.distanceLayout = (LinearLayout) layout.findViewById (R.id.distance_layout);
        holder.distanceText = (TextView) layout.findViewById (R.id.market_distance_txt);
        holder.imageView1 = (ImageView) layout.findViewById (R.id.img_1);
        holder.imageView2 = (ImageView) layout.findViewById (R.id.img_2);
        holder.imageView3 = (ImageView) layout.findViewById (R.id.img_3);
        // Indexed list so that the image loop below can put image i into slot i.
        final ArrayList<ImageView> imageArrays = new ArrayList<ImageView> ();
        imageArrays.add (holder.imageView1);
        imageArrays.add (holder.imageView2);
        imageArrays.add (holder.imageView3);
        // With no listener set, neither the images nor the page receive click handlers.
        if (itemClickListener != null) {
            holder.imageView1.setOnClickListener (new MarketFirstClickListener (this, holder));
            holder.imageView2.setOnClickListener (new MarketSecondClickListener (this, holder));
            holder.imageView3.setOnClickListener (new MarketThirdClickListener (this, holder));
            layout.setOnClickListener (new MarketPageClickListener (this, position, object));
        }

        if (object != null) {
            // For type 1 the title is never set, so it keeps whatever text the freshly inflated
            // layout defines.
            if (object.getType () == 1) {
                holder.distanceLayout.setVisibility (View.INVISIBLE);
                holder.imageView1.setVisibility (View.INVISIBLE);
                holder.imageView2.setVisibility (View.INVISIBLE);
                holder.imageView3.setVisibility (View.INVISIBLE);
            } else {
                holder.distanceLayout.setVisibility (View.VISIBLE);
                holder.title.setText (object.getTmName ());
                holder.distanceText.setText (object.getDistance ());
                // Capped at three because there are only three image views. Five images fill slots
                // 0 to 2 and the rest are skipped; one image fills slot 0 and leaves slots 1 and 2
                // as inflated. getImages() must not be null here.
                int size = Math.min (object.getImages ().length, 3);
                for (int i = 0; i < size; i++) {
                    ImageView imageView = imageArrays.get (i);
                    String headimg = object.getImages ()[i];
                    Logger.i ("url_" + headimg);
                    // Each URL goes through ImageParameterUtil.getSpeakHeadImg, a placeholder is
                    // shown while it loads, and the image is resized to imageSize by imageSize.
                    com.bumptech.glide.Glide.with(container.getContext ()).load (ImageParameterUtil.getSpeakHeadImg (headimg)).placeholder (R.mipmap.def_community_headimg).override (imageSize, imageSize).crossFade ().into (imageView);
                }
            }
        }

        // Added at index 0 of the container; the same layout is returned as the page key.
        container.addView (layout, 0);
        return layout;
    }

    static class MarketItemHolder {
        TextView title;
        TextView distanceText;
        LinearLayout distanceLayout;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
    }

    /**
     * Callback for taps on a whole page or on one of its images.
     */
    public interface MarketItemClickListener {
        void onItemClick(int position, MarketObject marketObject);

        void onImageClick(int position, ImageView imageView);
    }
}
