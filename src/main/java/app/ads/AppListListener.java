/*
 * Handles the reply to the app-list request by parsing a JSON array of app entries into CallInfo
 * objects in the shared AdManager.moreApps list. It then gives StartActivity's recycler view a
 * horizontal adapter over that same list. Entries whose package equals userPackage are skipped.
 * Any parse failure is caught and printed, and the recycler view is left as it was.
 */
package app.ads;

import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.prisazo.callername.StartActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Objects;

public final class AppListListener implements Response.Listener<String> {
    public final StartActivity activity;
    public final String userPackage;

    public AppListListener(StartActivity activity, String userPackage) {
        this.activity = activity;
        this.userPackage = userPackage;
    }

    @Override
    public void onResponse(String response) {
        Log.d("Response", response);
        try {
            JSONArray jsonArray = new JSONArray(response);
            // The old list is cleared only when the reply has entries. An empty array keeps the
            // previously loaded apps, and the adapter is rebuilt over them.
            if (jsonArray.length() > 0) {
                AdManager.moreApps.clear();
            }
            int index = 0;

            for (int count = jsonArray.length(); index < count; ++index) {
                final JSONObject jsonObject = jsonArray.getJSONObject(index);
                final CallInfo app = new CallInfo();
                // getString throws if the key is missing. Control then jumps to the catch, and any
                // entries already added stay in the list.
                String packageName = jsonObject.getString("apppkg");

                // Only entries for which Objects.equals(userPackage, apppkg) is false are kept.
                if (!Objects.equals(userPackage, packageName)) {

                    app.packageName = jsonObject.getString("apppkg");
                    app.name = jsonObject.getString("appname");
                    app.logoUrl = jsonObject.getString("applogo");

                    AdManager.moreApps.add(app);
                }
            }
            // The adapter wraps AdManager.moreApps itself, not a copy.
            AppListAdapter adapter = new AppListAdapter
                    (activity.getApplicationContext(), AdManager.moreApps);
            // A span count of 1 with horizontal orientation lays the items out as a single row
            // that scrolls sideways.
            GridLayoutManager layoutManager = new GridLayoutManager
                    (activity.getApplicationContext(), 1, RecyclerView.HORIZONTAL, false);
            activity.recyclerView.setLayoutManager(layoutManager);
            activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
