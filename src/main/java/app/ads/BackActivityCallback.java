package app.ads;

import com.prisazo.callername.BackActivity;

/**
 * Callback whose a() does nothing; it only holds the activity.
 */
public class BackActivityCallback extends f.e.b.a.a.o.a {
    public final BackActivity activity;

    public BackActivityCallback(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
