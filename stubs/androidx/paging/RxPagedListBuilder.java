// Stand-in for androidx.paging:paging-rxjava2 (not served by any registry): only the members this app calls, built on PagedList.Builder of paging-common.
package androidx.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds an Observable of PagedLists from a DataSource.Factory. On subscription a PagedList is
 * built on a background thread from a new DataSource and emitted; each time that DataSource is
 * invalidated, a new one is created and a new PagedList, starting at the last list's key, is
 * emitted. Lists are delivered on the main thread, which also gets the lists' own callbacks.
 */
public final class RxPagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private PagedList.BoundaryCallback<Value> boundaryCallback;

    public RxPagedListBuilder(@NonNull DataSource.Factory<Key, Value> dataSourceFactory,
            @NonNull PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    @NonNull
    public RxPagedListBuilder<Key, Value> setBoundaryCallback(
            @Nullable PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    @NonNull
    public Observable<PagedList<Value>> buildObservable() {
        Executor notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        return Observable
                .<PagedList<Value>>create(emitter ->
                        new PagedListEmitter<>(emitter, dataSourceFactory, config, boundaryCallback,
                                notifyExecutor, fetchExecutor).start())
                .observeOn(Schedulers.from(notifyExecutor))
                .subscribeOn(Schedulers.from(fetchExecutor));
    }

    private static final class PagedListEmitter<Key, Value>
            implements DataSource.InvalidatedCallback, Cancellable {

        private final ObservableEmitter<PagedList<Value>> emitter;
        private final DataSource.Factory<Key, Value> dataSourceFactory;
        private final PagedList.Config config;
        private final PagedList.BoundaryCallback<Value> boundaryCallback;
        private final Executor notifyExecutor;
        private final Executor fetchExecutor;

        private DataSource<Key, Value> dataSource;
        private PagedList<Value> list;

        PagedListEmitter(ObservableEmitter<PagedList<Value>> emitter,
                DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config,
                PagedList.BoundaryCallback<Value> boundaryCallback, Executor notifyExecutor,
                Executor fetchExecutor) {
            this.emitter = emitter;
            this.dataSourceFactory = dataSourceFactory;
            this.config = config;
            this.boundaryCallback = boundaryCallback;
            this.notifyExecutor = notifyExecutor;
            this.fetchExecutor = fetchExecutor;
        }

        void start() {
            emitter.setCancellable(this);
            emitNewList();
        }

        @Override
        public void onInvalidated() {
            if (!emitter.isDisposed()) {
                fetchExecutor.execute(this::emitNewList);
            }
        }

        @Override
        public synchronized void cancel() {
            if (dataSource != null) {
                dataSource.removeInvalidatedCallback(this);
            }
        }

        @SuppressWarnings("unchecked")
        private synchronized void emitNewList() {
            if (emitter.isDisposed()) {
                return;
            }
            // A DataSource invalidated while the first page loads gives a detached list: retry
            // with a fresh one.
            do {
                Key initialKey = list == null ? null : (Key) list.getLastKey();
                if (dataSource != null) {
                    dataSource.removeInvalidatedCallback(this);
                }
                dataSource = dataSourceFactory.create();
                dataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(dataSource, config)
                        .setNotifyExecutor(notifyExecutor)
                        .setFetchExecutor(fetchExecutor)
                        .setBoundaryCallback(boundaryCallback)
                        .setInitialKey(initialKey)
                        .build();
            } while (list.isDetached() && !emitter.isDisposed());
            emitter.onNext(list);
        }
    }
}
