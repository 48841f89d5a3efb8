/*
 * Supplies the twelve cells of a phone-style keypad grid. Positions 0 to 8 show 1 to 9, position
 * 10 shows 0, and positions 9 and 11 are blank. Every cell gets the same touch listener and
 * carries its position as its tag.
 */
package app.lockscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class PassCodeAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public View.OnTouchListener touchListener;

    public PassCodeAdapter(Context context, View.OnTouchListener touchListener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.touchListener = touchListener;
    }

    public int getCount() {
        return 12;
    }

    /**
     * Cells are told apart by their view tag, not by getItem or getItemId.
     */
    public Object getItem(int position) {

        return null;
    }

    public long getItemId(int position) {

        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // A new view is inflated on every call, and the recycled view passed in is ignored.
        View v = inflater.inflate(R.layout.pass_code_item, null);
        TextView number = v.findViewById(R.id.pass_code_gridview_item_number);

        // The shared touch listener can read this tag to tell which key was touched; for example,
        // tag 10 is the 0 key.
        v.setTag(position);

        if(position >= 0 && position < 12) {
            String txt = "";
            switch (position) {
                case 0:
                    txt = "1";
                    break;
                case 1:
                    txt = "2";
                    break;
                case 2:
                    txt = "3";
                    break;
                case 3:
                    txt = "4";
                    break;
                case 4:
                    txt = "5";
                    break;
                case 5:
                    txt = "6";
                    break;
                case 6:
                    txt = "7";
                    break;
                case 7:
                    txt = "8";
                    break;
                case 8:
                    txt = "9";
                    break;
                case 10:
                    txt = "0";
                    break;
                // Positions 9 and 11 end up here: INVISIBLE keeps their space in the grid so 0
                // stays under 8, and their text is empty.
                default:
                    v.setVisibility(View.INVISIBLE);
            }
            number.setText(txt);
        }

        v.setOnTouchListener(touchListener);

        return v;
    }
}
