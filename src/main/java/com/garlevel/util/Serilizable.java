/*
 * The contract for objects that write themselves to bytes and read themselves back from a shared
 * stream, several objects reading from it one after another.
 */
package com.garlevel.util;

import java.io.ByteArrayInputStream;

/**
 * Hand-written binary serialisation. deserialize reads the fields in the order serialize wrote
 * them and returns the stream for the next reader.
 */
public interface Serilizable {
	public byte[] serialize();
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception;
	/**
	 * CustomControl declares the same method, so one method serves a class that extends it and
	 * also implements this interface.
	 */
	public int getClassCode();
}
