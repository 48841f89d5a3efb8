/*
 * Base for page adapters: subclasses supply the page count, create and destroy page objects, and
 * match views to them, while the update, primary-item, notify and restore hooks do nothing unless
 * overridden.
 */
package pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /**
     * Created once per adapter and never replaced, so observers registered on it last for the
     * adapter's lifetime.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void destroyItem(ViewGroup container, Object object);

    public void finishUpdate() {
    }

    public void setPrimaryItem(Object object) {
    }

    public void startUpdate(ViewGroup container) {
    }

    public void notifyDataSetChanged() {
    }

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
