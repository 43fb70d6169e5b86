/*
 * Callback that an ENAnimation calls from render, on the same thread, when a play without looping
 * passes its last time frame.
 */
package com.garlevel.animlib;

/**
 * Told once when an ENAnimation rendered without looping has shown its last time frame.
 */
public interface ENAnimListener {

	public void animationOver(ENAnimation animation);
}
