// Stand-in for Play Core's com.google.android.play.core.tasks.Task (Play Core is not served here):
// the result of an asynchronous call. Called members only.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    /** Runs the listener on the main thread once the task has succeeded. */
    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);
}
