// Stand-in for androidx.room:room-rxjava2 (2.6.1 is not served by any registry): only the members the DAO code and Room's processor use.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 streams of Room queries. The Flowable and Observable run their query on subscription
 * and again each time one of the given tables changes; a query that finds nothing (null) emits
 * nothing. Queries run on the database's query executor, or its transaction executor when asked
 * to run in a transaction.
 */
public final class RxRoom {

    /** The value emitted for each change of the observed tables. */
    public static final Object NOTHING = new Object();

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(executor(database, inTransaction));
        Maybe<T> query = Maybe.fromCallable(callable);
        return Flowable.<Object>create(source -> {
                    // Changes are reported on Room's own thread: emit through a serialized emitter.
                    FlowableEmitter<Object> emitter = source.serialize();
                    InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            if (!emitter.isCancelled()) {
                                emitter.onNext(NOTHING);
                            }
                        }
                    };
                    database.getInvalidationTracker().addObserver(observer);
                    emitter.setDisposable(Disposables.fromAction(
                            () -> database.getInvalidationTracker().removeObserver(observer)));
                    if (!emitter.isCancelled()) {
                        emitter.onNext(NOTHING);
                    }
                }, BackpressureStrategy.LATEST)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(change -> query);
    }

    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(executor(database, inTransaction));
        Maybe<T> query = Maybe.fromCallable(callable);
        return Observable.<Object>create(source -> {
                    ObservableEmitter<Object> emitter = source.serialize();
                    InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(NOTHING);
                            }
                        }
                    };
                    database.getInvalidationTracker().addObserver(observer);
                    emitter.setDisposable(Disposables.fromAction(
                            () -> database.getInvalidationTracker().removeObserver(observer)));
                    if (!emitter.isDisposed()) {
                        emitter.onNext(NOTHING);
                    }
                })
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(change -> query);
    }

    /** Runs the query once; no row (null) ends in an {@link EmptyResultSetException}. */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                T result = callable.call();
                if (result == null) {
                    emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
                } else {
                    emitter.onSuccess(result);
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }

    private static Executor executor(RoomDatabase database, boolean inTransaction) {
        return inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
    }
}
