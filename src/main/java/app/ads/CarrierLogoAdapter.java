/*
 * List adapter that shows one row per carrier name, each with a logo. Rows are recycled through
 * convertView, with a ViewHolder stored as the view tag, so findViewById runs only when a fresh
 * row is inflated. The logo is chosen by row position, not by the name text. The array passed in
 * must therefore follow the order of the switch in getView.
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

public class CarrierLogoAdapter extends BaseAdapter {
    public final Activity activity;
    public final String[] carriers;
    public LayoutInflater inflater=null;


    @SuppressLint("WrongConstant")
    public CarrierLogoAdapter(Activity activity, String[] carriers)
    {
        this.activity = activity;
        this.carriers =carriers;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return carriers.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the carrier string; callers that need the name must
        // index the array.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder = null;
        String carrier = null;

        // A new row is inflated without a parent and given a holder. A recycled row reuses the
        // holder from its tag.
        if (vi == null){
            vi = inflater.inflate(R.layout.g, null);
            holder = new ViewHolder();
            holder.title = (TextView) vi.findViewById(R.id.textView1);
            holder.logo = (ImageView) vi.findViewById(R.id.imageView1);
            vi.setTag(holder);
        }
        holder = (ViewHolder) vi.getTag();
        carrier = carriers[position];
        // A null entry skips setText, leaving whatever title the row already held.
        if(holder != null && carrier != null)
        {
            holder.title.setText(carrier);
        }


        // Positions 0 to 12 map to fixed drawables; for example, position 2 shows the idea logo.
        // From position 13 on no image is set, so the row keeps whatever image it already had.
        switch(position)
        {
            case 0:
                holder.logo.setImageResource(R.drawable.airtel);
                break;
            case 1:
                holder.logo.setImageResource(R.drawable.vodafone);
                break;
            case 2:
                holder.logo.setImageResource(R.drawable.idea);
                break;
            case 3:
                holder.logo.setImageResource(R.drawable.telenor);
                break;
            case 4:
                holder.logo.setImageResource(R.drawable.aircel);
                break;
            case 5:
                holder.logo.setImageResource(R.drawable.reliance);
                break;
            case 6:
                holder.logo.setImageResource(R.drawable.bsnl);
                break;
            case 7:
                holder.logo.setImageResource(R.drawable.docomo);
                break;
            case 8:
                holder.logo.setImageResource(R.drawable.videocon);
                break;
            case 9:
                holder.logo.setImageResource(R.drawable.mts);
                break;
            case 10:
                holder.logo.setImageResource(R.drawable.mtnl);
                break;
            case 11:
                holder.logo.setImageResource(R.drawable.virgin);
                break;
            case 12:
                holder.logo.setImageResource(R.drawable.loop);
                break;
        }


        return vi;
    }
    public static class ViewHolder {
        public ImageView logo;
        public TextView title;
    }
}
