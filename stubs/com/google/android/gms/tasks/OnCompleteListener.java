// Stand-in for Google Play services tasks (the Play services host is absent): told when a Task is done.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
