/*
 * Feeds a 12-cell phone keypad to an adapter view. The cells hold digits 1 to 9 with their letter
 * groups, then a blank cell, 0 and another blank. Each cell is tagged with its position as an
 * Integer and gets the shared touch listener, so the listener has to tell keys apart by tag.
 * getItem returns null and getItemId returns 0, so position is the only identity a key has.
 */
package app.lockscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class PhoneKeypadAdapter extends BaseAdapter {
    public View.OnTouchListener touchListener;
    public LayoutInflater inflater;

    public PhoneKeypadAdapter(Context context, View.OnTouchListener touchListener) {
        super();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.touchListener = touchListener;
    }

    @Override
    public final int getCount() {
        // The count is fixed at 12, covering exactly the positions 0 to 11 that getView fills in.
        return 12;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is never reused, so each key gets
        // its own view.
        View rootView = inflater.inflate(R.layout.pass_code_gridview_item, null);
        TextView numberView = rootView.findViewById(R.id.pass_code_gridview_item_number);
        TextView chars = rootView.findViewById(R.id.pass_code_gridview_item_character);

        // The tag is set before the range check, so even a cell returned early still carries its
        // position.
        rootView.setTag(Integer.valueOf(position));

        // With getCount at 12 this branch is not reached in normal use. An out-of-range cell keeps
        // whatever text the layout gives it.
        if (position < 0 || position >= 12) {
            rootView.setOnTouchListener(touchListener);
            return rootView;
        }

        switch (position) {
            case 0:
                numberView.setText("1");
                chars.setText("");
                break;
            case 1:
                numberView.setText("2");
                chars.setText("A B C");
                break;
            case 2:
                numberView.setText("3");
                chars.setText("D E F");
                break;
            case 3:
                numberView.setText("4");
                chars.setText("G H I");
                break;
            case 4:
                numberView.setText("5");
                chars.setText("J K L");
                break;
            case 5:
                numberView.setText("6");
                chars.setText("M N O");
                break;
            case 6:
                numberView.setText("7");
                chars.setText("P Q R S");
                break;
            case 7:
                numberView.setText("8");
                chars.setText("T U V");
                break;
            case 8:
                numberView.setText("9");
                chars.setText("W X Y Z");
                break;
            case 10:
                numberView.setText("0");
                chars.setText("");
                break;
            default:
                // positions 9 and 11 are blank cells beside the 0 key
                rootView.setVisibility(View.INVISIBLE);
                numberView.setText("");
                chars.setText("");
                break;
        }

        rootView.setOnTouchListener(touchListener);
        return rootView;
    }
}
