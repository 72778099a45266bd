/*
 * Supplies list rows for an array of strings, each row showing its string beside a drawable picked
 * by row position. Rows are inflated from list_row_callhis only when the list has no view to
 * recycle. A CallHistoryViewHolder stored in the row's tag caches the label and icon, so a reused
 * row skips findViewById.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

public class CallHistoryAdapter extends BaseAdapter {

    public LayoutInflater inflater = null;
    public final Activity activity;
    public final String[] items;

    @SuppressLint("WrongConstant")
    public CallHistoryAdapter(Activity activity, String[] list) {
        this.activity = activity;
        items = list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the string at that position, so code that needs the
        // text must read items directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag; only a new row is inflated, has
        // its two views looked up, and gets a holder attached.
        CallHistoryViewHolder vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_callhis, null);
            vh = new CallHistoryViewHolder();
            vh.label = (TextView) convertView.findViewById(R.id.textView1);
            vh.icon = (ImageView) convertView.findViewById(R.id.imageView1);
            convertView.setTag(vh);
        } else {
            vh = (CallHistoryViewHolder) convertView.getTag();
        }

        String item = items[position];
        // A null entry sets no text, so a recycled row keeps the label of the row it last showed.
        if (vh != null && item != null) {
            vh.label.setText(item);
        }

        // Positions 0 to 12 each get their own drawable; from 13 on no image is set, so the icon
        // is whatever the reused view last held, e.g. position 14 drawn in the view that showed
        // position 2 keeps position 2's image.
        switch (position) {
            case 0:
                vh.icon.setImageResource(R.drawable.airtel);
                break;
            case 1:
                vh.icon.setImageResource(R.drawable.vodafone);
                break;
            case 2:
                vh.icon.setImageResource(R.drawable.idea);
                break;
            case 3:
                vh.icon.setImageResource(R.drawable.telenor);
                break;
            case 4:
                vh.icon.setImageResource(R.drawable.aircel);
                break;
            case 5:
                vh.icon.setImageResource(R.drawable.reliance);
                break;
            case 6:
                vh.icon.setImageResource(R.drawable.bsnl);
                break;
            case 7:
                vh.icon.setImageResource(R.drawable.docomo);
                break;
            case 8:
                vh.icon.setImageResource(R.drawable.videocon);
                break;
            case 9:
                vh.icon.setImageResource(R.drawable.mts);
                break;
            case 10:
                vh.icon.setImageResource(R.drawable.mtnl);
                break;
            case 11:
                vh.icon.setImageResource(R.drawable.virgin);
                break;
            case 12:
                vh.icon.setImageResource(R.drawable.loop);
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * Caches one row's icon and label views; it lives in that row's tag for as long as the row
     * view exists.
     */
    public static class CallHistoryViewHolder {
        public ImageView icon;
        public TextView label;
    }
}
