/*
 * Hands touch events from the calling thread to one worker thread, which the singleton starts in
 * its constructor. addJob takes a TouchRequestObject from the pool or makes a new one, sets its
 * coordinates and type, enqueues it and wakes the worker. The worker waits on synce, dequeues one
 * request at a time, passes it to the registered handler and then returns the object to the pool
 * for reuse. Requests processed while no handler is registered are pooled without being handled.
 */
package com.garlevel.utility;

import java.util.ArrayList;

public class TouchRequestQueue implements Runnable {

	private static TouchRequestQueue instance;
	TouchProcessHandler processHandler;
	
	/**
	 * Recycled request objects; addJob takes from it on the caller's thread and run adds to it on
	 * the worker, so both lock it.
	 */
	private ArrayList<TouchRequestObject> pooler = new ArrayList<TouchRequestObject>();
	private Queue<TouchRequestObject> requestQueue = new Queue<TouchRequestObject>();
	private Object synce = new Object();
	private boolean shutdown = false;
	/**
	 * True while the worker holds a dequeued request; addJob skips its notify then, because the
	 * worker checks the queue again on its next pass.
	 */
	private boolean jobBeingProcessed = false;
	
	private TouchRequestQueue() {
		new Thread(this).start();
	}
	
	public static synchronized TouchRequestQueue getInstance() {
		if(instance == null) {
			instance = new TouchRequestQueue();
		}
		return instance;
	}
	
	public void registerHandler(TouchProcessHandler handler) {
		processHandler = handler;
	}
	
	/**
	 * Exceptions go to handleException and Errors to handleError, so neither escapes into the run
	 * loop and stops the worker.
	 */
	private void process(TouchRequestObject requestObject) {
        try {
            if ( processHandler != null ) {
                   processHandler.processRequest(requestObject);
            }
        } catch ( Exception e ) {
               if ( processHandler != null ) {
                     processHandler.handleException(requestObject, e);
              }
        }catch (Error e ) {
               if ( processHandler != null ) 
               processHandler.handleError(requestObject, e);
        }

	}

	public void run() {
		while(!shutdown) {
			synchronized (synce) {
				try {
					if(requestQueue.isEmpty()) {
						synce.wait();
					}
					// Checked again after waking, since shutDown also notifies with an empty
					// queue.
					if(!requestQueue.isEmpty()) {
						jobBeingProcessed = true;
						TouchRequestObject requestObject = requestQueue.dequeue();
						process(requestObject);
						synchronized (pooler) {
							pooler.add(requestObject);
						}
					}else {
						Thread.yield();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					jobBeingProcessed = false;
				}
			}
		}

	}
	
	public void clearAllRequests() {
		requestQueue.clear();
		jobBeingProcessed = false;
	}

	   /**
     * @param eventType
     *              Event type stored in the pooled {@link TouchRequestObject}.
     */
    public void addJob(int x , int y , int eventType) {
        
        TouchRequestObject requestObject;
        // The worker returns objects to the pool on its own thread.
        synchronized (pooler) {
            if(pooler.size() > 0) {
                requestObject = pooler.get(0);
                pooler.remove(0);
            }else {
                requestObject = new TouchRequestObject();
            }
        }
        requestObject.setX(x);
        requestObject.setY(y);
        requestObject.setEventType(eventType);
        addJob(requestObject);
    }
    
	public void addJob(TouchRequestObject requestObject) {
		requestQueue.enqueue(requestObject);
		if(!jobBeingProcessed) {
			synchronized (synce) {
				synce.notify();
			}
		}
	}
	
	/**
	 * The notify wakes a waiting worker so it reads the flag and leaves its loop.
	 */
	public void shutDown() {
		shutdown = true;
		synchronized (synce) {
			synce.notify();
		}
	}
}
