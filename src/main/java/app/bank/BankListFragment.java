/*
 * Shows a grid of banks read from a local database and starts CheckBankBalance for a tapped bank.
 * onCreateView opens the database through DatabaseHelper and copies each row of the bank cursor
 * into a BankItem. It then closes the cursor and helper and hands the list to BankListAdapter. A
 * tap asks AdManager for an interstitial on the configured network, with the action "Bank".
 * adListener, passed to AdManager, turns that action into an Intent carrying the BankItem at the
 * same position.
 */
package app.bank;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.ads.DatabaseHelper;
import app.callback.ItemSelectListener;

import com.prisazo.callername.bankapp.CheckBankBalance;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BankListFragment extends Fragment {

    public GridView gridView;
    public Context context;
    /**
     * Used only inside onCreateView and closed there before the grid is built.
     */
    public Cursor cursor;
    public DatabaseHelper dbHelper;
    /**
     * Filled in onCreateView and read by adListener; grid positions index into it because the
     * adapter shows it in the same order.
     */
    public List<BankItem> bankItems;
    /**
     * Null until the Runnable posted in onCreateView runs; the click handler and the banner both
     * use it.
     */
    public AdManager adManager;
    public View rootView;

    public BankListFragment() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (rootView != null) {
            // removeAllViews below clears every child of this parent, not just rootView.
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                Log.d("TAG", "destroy on device");
                parentViewGroup.removeAllViews();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        container.getContext();
        // Falls back to the container if inflation throws, so rootView is never left null.
        rootView = container;
        try {
            rootView = inflater.inflate(R.layout.bank_list_fragment, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
        }
        this.context = getActivity();
        bankItems = new ArrayList<>();
        this.dbHelper = new DatabaseHelper(this.context);
        try {
            // Failing to create the database is fatal: it is logged and rethrown as an Error.
            this.dbHelper.openHelper.createDatabase();
        } catch (IOException e) {
            Log.e("error", e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }

        // Failures opening the database or running the query are only printed; the cursor then
        // stays null and the grid is empty.
        try {
            this.dbHelper.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.cursor = this.dbHelper.getBankCursor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads exactly getCount rows and trims each of the five columns: 44 rows means 44 passes.
        // Column 0 goes to the unused rowId, then column 1 to bankName, 2 to enquiry, 3 to
        // customer and 4 to image.
        if (this.cursor != null && this.cursor.getCount() > 0) {
            int intLength = this.cursor.getCount();
            System.out.println("Length " + intLength);
            this.cursor.moveToFirst();
            while (intLength > 0) {
                intLength--;
                this.bankItems.add(new BankItem(this.cursor.getString(0).trim(),this.cursor.getString(1).trim(), this.cursor.getString(2).trim(), this.cursor.getString(3).trim(), this.cursor.getString(4).trim()));
                this.cursor.moveToNext();
            }
        }
        if (this.cursor != null) {
            this.cursor.close();
        }
        // The grid reads only the copied BankItem list, so the cursor and helper can be closed
        // before the adapter exists.
        this.dbHelper.close();
        gridView = rootView.findViewById(R.id.gridView);
        gridView.setAdapter(new BankListAdapter(getActivity(), bankItems));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // A tap does nothing unless adNetwork is "Admob" or "Facebook". The position is
                // sent with the action "Bank", which adListener checks before indexing bankItems.
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(position, "Bank", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(position, "Bank", "0");
                }
            }
        });
        // onCreateView runs on the main thread, so runOnUiThread executes this at once and
        // adManager is set before the view is returned.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                adManager = new AdManager(getActivity(), adListener);
                LinearLayout bannerContainer = (LinearLayout) rootView.findViewById(R.id.banner);
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobBanner(bannerContainer);
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookBanner(bannerContainer);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The interface declares no methods, so this check only limits which hosts may attach.
        if (context instanceof OnFragmentInteractionListener) {
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Handles the callback that follows an ad. It opens CheckBankBalance only for the action "Bank",
     * compared without regard to case.
     */
    public ItemSelectListener adListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int position,String action, String extra) {
            if (action.equalsIgnoreCase("Bank")) {
                Intent balanceIntent = new Intent(getActivity(), CheckBankBalance.class);
                balanceIntent.putExtra("pos", position);
                // position must be a valid index into bankItems; all four extras come from the
                // same entry.
                balanceIntent.putExtra("enquiry", bankItems.get(position).enquiry);
                balanceIntent.putExtra("customer", bankItems.get(position).customer);
                balanceIntent.putExtra("image", bankItems.get(position).image);
                balanceIntent.putExtra("bankName", bankItems.get(position).bankName);
                startActivity(balanceIntent);
            }

        }
    };

    /**
     * Has no members and is checked only in onAttach.
     */
    public interface OnFragmentInteractionListener {

    }

}
