/*
 * Wraps a LinkedList behind synchronized methods, so the shared list is only touched under the
 * queue's own lock.
 */
package com.garlevel.utility;

import java.util.LinkedList;

/**
 * First in, first out. Every method locks the queue, because TouchRequestQueue enqueues on the UI
 * thread and dequeues on its worker.
 */
public class Queue<T> {

	private final LinkedList<T> items = new LinkedList<T>();

	public synchronized void enqueue(T item) {
		items.addLast(item);
	}

	public synchronized T dequeue() {
		// Throws NoSuchElementException on an empty queue, so check isEmpty first.
		return items.removeFirst();
	}

	public synchronized boolean isEmpty() {
		return items.isEmpty();
	}

	public synchronized void clear() {
		items.clear();
	}
}
