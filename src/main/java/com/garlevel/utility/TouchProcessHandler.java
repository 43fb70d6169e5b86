/*
 * Callback for queued touch requests: processRequest handles each one, and the other two receive
 * whatever it throws.
 */
package com.garlevel.utility;

public interface TouchProcessHandler {
	public void processRequest(TouchRequestObject requestObject) throws Exception;
	public void handleException(TouchRequestObject requestObject, Exception e);
	public void handleError(TouchRequestObject requestObject, Error e);
}
