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

/**
 * Shows a list of labels, and for positions 0 to 12 a fixed icon chosen by position.
 */
public class CallHistoryAdapter extends BaseAdapter {

    public LayoutInflater inflater = null;
    public final Activity activity;
    public final String[] items;

    @SuppressLint("WrongConstant")
    public CallHistoryAdapter(Activity a, String[] list) {
        activity = a;
        items = list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int arg0) {
        // The item is just its position, so this adapter holds no item objects.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        // Recycled rows keep their holder in the view tag; a new row creates one and stores it
        // there.
        CallHistoryViewHolder vh = null;
        if (arg1 == null) {
            arg1 = inflater.inflate(R.layout.list_row_callhis, null);
            vh = new CallHistoryViewHolder();
            vh.label = (TextView) arg1.findViewById(R.id.textView1);
            vh.icon = (ImageView) arg1.findViewById(R.id.imageView1);
            arg1.setTag(vh);
        } else {
            vh = (CallHistoryViewHolder) arg1.getTag();
        }

        String object = items[arg0];
        // A null entry leaves the recycled row's earlier text in place.
        if (vh != null && object != null) {
            vh.label.setText(object);
        }

        // Icons follow array position, so reordering items breaks the pairing between label and
        // icon. From position 13 on the recycled row keeps its old icon.
        switch (arg0) {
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

        return arg1;
    }

    public static class CallHistoryViewHolder {
        public ImageView icon;
        public TextView label;
    }
}
