/*
 * Runs Rx work on a fixed-size thread pool: the companion factories build the pool and the private
 * constructor wraps it in an ExecutorScheduler, which supplies every worker.
 */
package com.lorroza.android.commons.rx.scheduler

import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Wraps the rxjava ExecutorScheduler class, using a single Executor.
 */
class FixedPoolScheduler private constructor(executor: Executor, isInterruptable: Boolean = false) : Scheduler() {
    private val executorScheduler = ExecutorScheduler(executor, isInterruptable)

    companion object {
        fun boundedPoolOf(poolSize: Int): Scheduler {
            require(poolSize > 0)
            // Caps threads at the processor count, so poolSize 8 on a 4-core device yields 4.
            return poolOf(minOf(Runtime.getRuntime().availableProcessors(), poolSize))
        }

        fun poolOf(poolSize: Int): Scheduler {
            require(poolSize > 0)
            val executor = Executors.newFixedThreadPool(poolSize)
            return FixedPoolScheduler(executor)
        }
    }

    override fun createWorker(): Worker = executorScheduler.createWorker()
}
