/*
 * Gives two ways to run tasks. execute hands each one to a SerialExecutor built over the given
 * pool, and postExecutor posts each one to a handler on the main looper.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import executor.SerialExecutor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements ExecutorInterface {
    /**
     * The handler binds to the main looper when this object is built, whatever thread builds it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SerialExecutor serialExecutor;
    public final HandlerExecutor postExecutor = new HandlerExecutor();

    public MainThreadExecutor(Executor threadPool) {
        serialExecutor = new SerialExecutor(threadPool);
    }

    public final void execute(Runnable runnable) {
        serialExecutor.execute(runnable);
    }

    // Runs each task on the main thread through its handler
    final class HandlerExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    }
}
