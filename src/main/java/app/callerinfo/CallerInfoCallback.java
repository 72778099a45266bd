package app.callerinfo;

import com.prisazo.callername.activity.CallerInfoActivity;

import f.e.b.a.a.o;

/**
 * Keeps the activity it was built with. The override below is intentionally empty, so this
 * callback does nothing.
 */
public class CallerInfoCallback extends o.a {

    public final CallerInfoActivity activity;

    public CallerInfoCallback(CallerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

}
