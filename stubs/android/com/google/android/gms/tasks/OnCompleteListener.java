package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services Tasks' {@code com.google.android.gms.tasks.OnCompleteListener}
 * (play-services-tasks): called when a {@link Task} completes.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
