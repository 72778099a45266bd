/*
 * Shows a list of CallInfo entries as rows, each with a name and a logo that Glide loads from the
 * entry's logoUrl. The adapter reads the caller's list directly for its count and for each bind.
 * Every bind starts a shake on the image container and an endless fade on the logo and label.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lid.lib.LabelTextView;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Held as passed, not copied, so changes the owner makes to the list are what later binds
     * read.
     */
    public List<CallInfo> apps;
    public Context context;
    public Animation shakeAnimation;

    public AppListAdapter(Context ctx, List<CallInfo> list) {
        context = ctx;
        apps = list;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_list_row, parent, false);
        // Rows are at least a third of the parent's measured width tall; for example, a 900 px
        // wide list gives rows of at least 300 px.
        view.setMinimumHeight(parent.getMeasuredWidth() / 3);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        AppViewHolder holder = (AppViewHolder) h;
        holder.nameText.setText(apps.get(position).name);
        holder.nameText.setSelected(true);
        Glide.with(context).load(apps.get(position).logoUrl).into(holder.logoImage);
        // The animation is reloaded on every bind and written to the field, so the field only
        // holds the animation of the most recently bound row.
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_view);
        // Clearing first stops any shake still running from an earlier bind of this recycled view.
        holder.imageLayout.clearAnimation();
        holder.imageLayout.startAnimation(shakeAnimation);

        // The logo and label share one instance, so they fade in step: opacity goes from 1 to 0
        // over 600 ms, then back, without end.
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(600);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        holder.logoImage.startAnimation(animation);
        holder.labelText.startAnimation(animation);

    }

    /**
     * Looks up the four row views by id once per holder, so binding does not search the view tree.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public RelativeLayout imageLayout;
        public LabelTextView labelText;
        public ImageView logoImage;

        public AppViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.txt_name);
            logoImage = (ImageView) view.findViewById(R.id.img_logo);
            imageLayout = (RelativeLayout) view.findViewById(R.id.image_rl);
            labelText = (LabelTextView)view.findViewById(R.id.text);
        }
    }
}
