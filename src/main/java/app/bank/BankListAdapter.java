/*
 * Feeds a grid of bank entries where each cell shows the item's bankName as its label and a logo
 * chosen by the cell's position. getView inflates a row layout only when the grid offers no
 * recycled cell. It caches the text and image views in a ViewHolder stored as the view's tag and
 * reuses them for recycled cells. The list passed in is held, not copied, so changes to it appear
 * on the next redraw. getCount follows the list size, while getItem and getItemId return the
 * position itself rather than the BankItem.
 */
package app.bank;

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

import java.util.List;

public class BankListAdapter extends BaseAdapter {
    /**
     * Used only in the constructor, to reach the layout inflater service.
     */
    public final Activity activity;
    /**
     * Obtained once in the constructor and reused for every new row.
     */
    public LayoutInflater inflater = null;
    /**
     * Cell i of the grid shows items.get(i); the caller's list is used directly.
     */
    public List<BankItem> items;

    @SuppressLint("WrongConstant")
    public BankListAdapter(Activity activity, List<BankItem> items) {
        this.activity = activity;
        this.items = items;
        // getSystemService returns Object, hence the cast; the lint suppression on the constructor
        // covers this lookup.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position boxed as an Integer, not the BankItem; code that needs the entry must
     * index items itself.
     */
    public Object getItem(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an id does not follow an item if the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder = null;

        // A null convertView means there is no recycled cell, so a new row is inflated and its
        // child views are looked up once.
        if (convertView == null) {
            // Inflated with no parent, so layout attributes on the row's root element are not
            // applied here; the grid attaches the returned view itself.
            vi = inflater.inflate(R.layout.bank_list_adapter, null);
            holder = new ViewHolder();

            holder.label = (TextView) vi.findViewById(R.id.textView1);
            holder.icon = (ImageView) vi.findViewById(R.id.imageView1);

            // Storing the holder as the tag lets the else branch skip findViewById on recycled
            // cells.
            vi.setTag(holder);
        } else {
            // Every view this adapter returns is created in the branch above, so a recycled view
            // carries its holder as the tag.
            holder = (ViewHolder) vi.getTag();
        }

        // The label and icon are set only when bankName is non-null.
        String bankName = items.get(position).bankName;
        if (holder != null) {
            if (bankName != null) {
                holder.label.setText(bankName);
                // The logo depends only on the position, not on the item's fields, so the list
                // must be in the same order as these cases. For example, the entry at index 4 gets
                // hdfc_bank whatever its bankName says. Only positions 0 through 43 are given a
                // logo here.
                switch (position) {
                    case 0:
                        holder.icon.setImageResource(R.drawable.state_bank_of_india);
                        break;
                    case 1:
                        holder.icon.setImageResource(R.drawable.bank_of_baroda);
                        break;
                    case 2:
                        holder.icon.setImageResource(R.drawable.idbi_bank);
                        break;
                    case 3:
                        holder.icon.setImageResource(R.drawable.central_bank_of_india);
                        break;
                    case 4:
                        holder.icon.setImageResource(R.drawable.hdfc_bank);
                        break;
                    case 5:
                        holder.icon.setImageResource(R.drawable.citi_bank);
                        break;
                    case 6:
                        holder.icon.setImageResource(R.drawable.axis_bank);
                        break;
                    case 7:
                        holder.icon.setImageResource(R.drawable.kotak_bank);
                        break;
                    case 8:
                        holder.icon.setImageResource(R.drawable.yes_bank);
                        break;
                    case 9:
                        holder.icon.setImageResource(R.drawable.punjab_national_bank);
                        break;
                    case 10:
                        holder.icon.setImageResource(R.drawable.dena_bank);
                        break;
                    case 11:
                        holder.icon.setImageResource(R.drawable.canara_bank);
                        break;
                    case 12:
                        holder.icon.setImageResource(R.drawable.bank_of_india);
                        break;
                    case 13:
                        holder.icon.setImageResource(R.drawable.corporation_bank);
                        break;
                    case 14:
                        holder.icon.setImageResource(R.drawable.union_bank_of_india);
                        break;
                    case 15:
                        holder.icon.setImageResource(R.drawable.uco_bank);
                        break;
                    case 16:
                        holder.icon.setImageResource(R.drawable.vijaya_bank);
                        break;
                    case 17:
                        holder.icon.setImageResource(R.drawable.south_indian_bank);
                        break;
                    case 18:
                        holder.icon.setImageResource(R.drawable.american_express);
                        break;
                    case 19:
                        holder.icon.setImageResource(R.drawable.hsbc_bank);
                        break;
                    case 20:
                        holder.icon.setImageResource(R.drawable.federal_bank);
                        break;
                    case 21:
                        holder.icon.setImageResource(R.drawable.indian_overseas_bank);
                        break;
                    case 22:
                        holder.icon.setImageResource(R.drawable.ing_bank);
                        break;
                    case 23:
                        holder.icon.setImageResource(R.drawable.karur_vysya_bank);
                        break;
                    case 24:
                        holder.icon.setImageResource(R.drawable.abn_amro);
                        break;
                    case 25:
                        holder.icon.setImageResource(R.drawable.allhabad_bank);
                        break;
                    case 26:
                        holder.icon.setImageResource(R.drawable.andhra_bank);
                        break;
                    case 27:
                        holder.icon.setImageResource(R.drawable.anz_bank);
                        break;
                    case 28:
                        holder.icon.setImageResource(R.drawable.bank_of_maharashtra);
                        break;
                    case 29:
                        holder.icon.setImageResource(R.drawable.barclays_bank);
                        break;
                    case 30:
                        holder.icon.setImageResource(R.drawable.indian_bank);
                        break;
                    case 31:
                        holder.icon.setImageResource(R.drawable.bharatiya_mahila_bank);
                        break;
                    case 32:
                        holder.icon.setImageResource(R.drawable.punjab_and_sind_bank);
                        break;
                    case 33:
                        holder.icon.setImageResource(R.drawable.cashnet_bank);
                        break;
                    case 34:
                        holder.icon.setImageResource(R.drawable.saraswat_bank);
                        break;
                    case 35:
                        holder.icon.setImageResource(R.drawable.centurion_bank_of_punjab);
                        break;
                    case 36:
                        holder.icon.setImageResource(R.drawable.standard_chartered_bank);
                        break;
                    case 37:
                        holder.icon.setImageResource(R.drawable.state_bank_of_bikaner_and_jaipur);
                        break;
                    case 38:
                        holder.icon.setImageResource(R.drawable.deutsche_bank);
                        break;
                    case 39:
                        holder.icon.setImageResource(R.drawable.state_bank_of_travancore);
                        break;
                    case 40:
                        holder.icon.setImageResource(R.drawable.syndicate_bank);
                        break;
                    case 41:
                        holder.icon.setImageResource(R.drawable.dhanlaxmi_bank);
                        break;
                    case 42:
                        holder.icon.setImageResource(R.drawable.united_bank_of_india);
                        break;
                    case 43:
                        holder.icon.setImageResource(R.drawable.karnataka_bank);
                        break;
                }
            }
        }
        // The same view is returned whether it is new or recycled, with its holder still attached
        // as the tag.
        return vi;
    }

    /**
     * Holds the two child views found once per inflated row, so later binds avoid searching the
     * view tree.
     */
    public static class ViewHolder {
        public TextView label;
        public ImageView icon;
    }
}
