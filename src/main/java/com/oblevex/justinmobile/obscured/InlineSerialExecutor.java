package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Runs tasks inline on the calling thread; tasks submitted while one is running
 * are queued and run afterwards, most recent first.
 */
public class InlineSerialExecutor implements Executor {
    private ArrayList<Runnable> queue = new ArrayList<>();
    private boolean running = false;
    @Override
    public void execute(final Runnable r) {
        // A call made while a task runs only queues. The outer loop picks the task up after the
        // current one returns.
        queue.add(r);
        if (!running) {
            while (!queue.isEmpty()) {
                Runnable next = queue.remove(queue.size()-1);
                // Set before each run, so a reentrant execute call enqueues instead of recursing.
                running = true;
                try {
                    next.run();
                } finally {
                    running = false;
                }
            }
        }
    }
}
