/*
 * Stores strings and serializable objects as files in a per-name folder under the app cache
 * directory, one file per key, named after the key's hash code. The first byte of each file tags
 * its type: 'S' for text and 'O' for a serialized object. Each getter returns null when the file
 * is missing, empty, carries the other tag or cannot be decoded.
 */
package com.sytevo.parent.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 磁盘缓存：每个缓存名一个目录，每个键一个文件。
 */
public class ACache {

	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
		dir.mkdirs();
	}

	public static ACache get(Context context, String cacheName) {
		return new ACache(new File(context.getCacheDir(), cacheName));
	}

	private File file(String key) {
		return new File(dir, String.valueOf(key.hashCode()));
	}

	public synchronized void put(String key, String value) {
		// A null value deletes the key's file instead of writing one.
		write(key, value == null ? null : ("S" + value).getBytes());
	}

	public synchronized void put(String key, Serializable value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bytes.write('O');
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			write(key, bytes.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized String getAsString(String key) {
		byte[] data = read(key);
		// For stored "abc" the file holds S, a, b, c, so the text is rebuilt from byte 1 onward.
		// read never returns an empty array, so data[0] exists.
		return data == null || data[0] != 'S' ? null : new String(data, 1, data.length - 1);
	}

	public synchronized Object getAsObject(String key) {
		byte[] data = read(key);
		if (data == null || data[0] != 'O') {
			return null;
		}
		try {
			return new ObjectInputStream(new ByteArrayInputStream(data, 1, data.length - 1)).readObject();
		} catch (Exception e) {
			return null;
		}
	}

	public synchronized boolean remove(String key) {
		return file(key).delete();
	}

	/**
	 * Deletes only the files; the directory itself stays.
	 */
	public synchronized void clear() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	private void write(String key, byte[] data) {
		if (data == null) {
			remove(key);
			return;
		}
		try {
			// Recreates the directory if it was removed after construction.
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(file(key));
			out.write(data);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private byte[] read(String key) {
		File f = file(key);
		if (!f.exists() || f.length() == 0) {
			return null;
		}
		try {
			byte[] data = new byte[(int) f.length()];
			FileInputStream in = new FileInputStream(f);
			int n = 0;
			while (n < data.length) {
				n += in.read(data, n, data.length - n);
			}
			in.close();
			return data;
		} catch (Exception e) {
			return null;
		}
	}
}
