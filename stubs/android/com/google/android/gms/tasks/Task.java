package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services Tasks' {@code com.google.android.gms.tasks.Task} (play-services-tasks),
 * which is not on the class path. Only the members the app calls: a task that has finished, its outcome
 * and its result, and a listener that is told when it completes.
 */
public abstract class Task<TResult> {

    /** Adds a listener that is called on the main thread once the task completes. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** Returns true if the task completed with a result. */
    public abstract boolean isSuccessful();

    /** Returns the result of a successful task. */
    public abstract TResult getResult();
}
