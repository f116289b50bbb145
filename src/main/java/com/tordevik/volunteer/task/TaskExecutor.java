/*
 * A single process-wide pool of three threads. Every background runnable goes through execute, so
 * at most three run at once and the rest wait in the queue.
 */
package com.tordevik.volunteer.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

	private static final TaskExecutor instance = new TaskExecutor();

	private final ExecutorService pool = Executors.newFixedThreadPool(3);

	public static TaskExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		pool.execute(task);
	}

}
