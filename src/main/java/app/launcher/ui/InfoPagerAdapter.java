/*
 * Supplies the how-to pager with one inflated page per InfoItem. instantiateItem adds the page to
 * the container and returns the view itself as the page key, and isViewFromObject and destroyItem
 * both rely on that key.
 */
package app.launcher.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import java.util.ArrayList;

import model.InfoItem;

/**
 * Pages of the how-to screen: each page shows one InfoItem's image, title and text.
 */
public final class InfoPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<InfoItem> items;

    public InfoPagerAdapter(Context context, ArrayList<InfoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size, because the list is stored by reference.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as the key, so an identity comparison matches each
        // page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        InfoItem item = items.get(position);
        // attachToRoot is false, so the page is added to the container explicitly below.
        View page = LayoutInflater.from(context).inflate(R.layout.item_info_page, container, false);
        ((ImageView) page.findViewById(R.id.info_image)).setImageResource(item.getImage());
        ((TextView) page.findViewById(R.id.info_title)).setText(item.getTitle());
        ((TextView) page.findViewById(R.id.info_text)).setText(item.getText());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
