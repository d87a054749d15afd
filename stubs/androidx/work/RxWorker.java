// Stand-in for androidx.work:work-rxjava2 (not served in a version that fits work-runtime 2.8.1): only the members this app uses.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A worker whose work is a Single. The Single is subscribed on {@link #getBackgroundScheduler()}
 * when the work starts; its value or error completes the work, and stopping the work disposes it.
 */
public abstract class RxWorker extends ListenableWorker {

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /** The work to do, subscribed once per run. */
    @NonNull
    public abstract Single<Result> createWork();

    /** Where the work is subscribed: the worker's background executor. */
    @NonNull
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        createWork()
                .subscribeOn(getBackgroundScheduler())
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // A stopped worker has its future cancelled: stop the work with it.
                        future.addListener(() -> {
                            if (future.isCancelled()) {
                                disposable.dispose();
                            }
                        }, getBackgroundExecutor());
                    }

                    @Override
                    public void onSuccess(@NonNull Result result) {
                        future.set(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        future.setException(error);
                    }
                });
        return future;
    }
}
