/*
 * Keeps one Properties map mirrored to a private file. init loads the file once. addValue encodes
 * a value behind its type tag, sets it and rewrites the whole file. getValue decodes the tag back
 * to a Java object. Every public method is synchronized on the single instance, so calls from
 * different threads share one map and one writer. load stands in front of both accessors, so a
 * call made before init still sees the stored data.
 */
package com.garlevel.utility;

import android.content.Context;

import com.garlevel.adssdk.AppOnAdActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Saved settings and progress, kept in the app's private file "globalstorage.properties", a
 * java.util.Properties text file with one line per key (keys as the code names them). Each value
 * carries its type in front of its text:
 *   I:12        Integer
 *   L:1400000   Long
 *   Z:true      Boolean
 *   S:text      String
 *   A:1001      boolean[], one 0 or 1 per element
 * The file is read at init and written whole on every addValue. A use before init reads it
 * through the ads activity, which AppOnAdActivity.onCreate sets first.
 */
public class GlobalStorage {

	private static final String FILE_NAME = "globalstorage.properties";
	/**
	 * Created lazily under the class lock, so every caller shares one map.
	 */
	private static GlobalStorage instance;
	private Properties values;
	private File file;

	public static synchronized GlobalStorage getInstance() {
		if (instance == null) {
			instance = new GlobalStorage();
		}
		return instance;
	}

	/**
	 * The flag (true from the only caller) changes nothing: every value is saved at once.
	 */
	public synchronized void init(Context context, boolean saveOnAdd) {
		file = new File(context.getFilesDir(), FILE_NAME);
		// A fresh map replaces the old one, so a second init rereads the file and does not merge.
		// A missing file leaves the map empty, so every getValue returns null.
		values = new Properties();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				values.load(in);
			} catch (IOException e) {
				// A failed read is only printed. The next addValue rewrites the file from the map
				// as it then stands.
				e.printStackTrace();
			}
		}
	}

	public synchronized void addValue(String key, Object value) {
		String text;
		if (value instanceof boolean[]) {
			StringBuilder flags = new StringBuilder("A:");
			for (boolean flag : (boolean[]) value) {
				// For example, {true, false, false, true} becomes "A:1001".
				flags.append(flag ? '1' : '0');
			}
			text = flags.toString();
		} else {
			// Integer 12 becomes "I:12". Any other type, null included, gets "S:" and its string
			// form, so getValue later returns it as a String.
			text = (value instanceof Integer ? "I:" : value instanceof Long ? "L:"
					: value instanceof Boolean ? "Z:" : "S:") + value;
		}
		// Going through load also makes sure file is set before it is opened for writing below.
		load().setProperty(key, text);
		try (OutputStream out = new FileOutputStream(file)) {
			// store writes every key in the map, not only the new one, and replaces the file's
			// contents.
			values.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for a key never stored.
	 */
	public synchronized Object getValue(String key) {
		String text = load().getProperty(key);
		if (text == null) {
			return null;
		}
		// Drops the letter and its colon: "L:1400000" leaves "1400000", which Long.valueOf parses.
		String value = text.substring(2);
		switch (text.charAt(0)) {
		case 'I':
			return Integer.valueOf(value);
		case 'L':
			return Long.valueOf(value);
		case 'Z':
			return Boolean.valueOf(value);
		case 'A':
			boolean[] flags = new boolean[value.length()];
			for (int i = 0; i < flags.length; i++) {
				flags[i] = value.charAt(i) == '1';
			}
			return flags;
		// "S:" and any other letter end up here and return the text after the tag as a String.
		default:
			return value;
		}
	}

	private Properties load() {
		if (values == null) {
			init(AppOnAdActivity.getAdsActivity(), true);
		}
		return values;
	}
}
