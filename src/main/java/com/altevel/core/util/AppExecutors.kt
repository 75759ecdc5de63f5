/*
 * Holds three executors, one each for disk, network and main-thread work. They come either from
 * the caller through the primary constructor or, through the injected constructor, as a
 * single-thread executor, a pool of three threads and a Handler-backed main-thread executor. With
 * a single thread, disk tasks run one at a time in the order they are submitted.
 */
package com.altevel.core.util

import android.os.Handler
import android.os.Looper
import com.altevel.core.di.CoreScope
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject

@Suppress("KDocUnresolvedReference")
@OpenForTesting
@CoreScope
open class AppExecutors(
  private val diskIO: Executor,
  private val networkIO: Executor,
  private val mainThread: Executor
) {
  @Inject
  constructor() : this(
    Executors.newSingleThreadExecutor(),
    Executors.newFixedThreadPool(3),
    MainThreadExecutor()
  )

  fun diskIO(): Executor {
    return diskIO
  }

  fun networkIO(): Executor {
    return networkIO
  }

  fun mainThread(): Executor {
    return mainThread
  }

  class MainThreadExecutor : Executor {
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
      // Queues the command on the main Looper, so it runs later even when execute is called from
      // the main thread.
      mainThreadHandler.post(command)
    }
  }
}
