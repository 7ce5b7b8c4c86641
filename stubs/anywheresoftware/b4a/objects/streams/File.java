// Stand-in for the B4A runtime's File: folders, listing, sizes, deletes and CopyAsync.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	/** The names in a folder; an uninitialized List when it can't be listed. */
	public static List ListFiles(String dir) {
		String[] names = new java.io.File(dir).list();
		List l = new List();
		if (names != null)
			l.setObject(new ArrayList<Object>(Arrays.asList(names)));
		return l;
	}

	public static long LastModified(String dir, String fileName) {
		return new java.io.File(dir, fileName).lastModified();
	}

	public static long Size(String dir, String fileName) {
		return new java.io.File(dir, fileName).length();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	/** Copies on a worker thread, then raises complete(success) with the returned object as sender. */
	public static Object CopyAsync(final BA ba, final String dir1, final String file1, final String dir2, final String file2) {
		final Object sender = new Object();
		new Thread(new Runnable() {
			public void run() {
				boolean success = true;
				try {
					copy(dir1, file1, dir2, file2);
				} catch (IOException e) {
					success = false;
					ba.setLastException(e);
				}
				ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, new Object[] {success});
			}
		}).start();
		return sender;
	}

	private static void copy(String dir1, String file1, String dir2, String file2) throws IOException {
		new java.io.File(dir2).mkdirs();
		// In this stub a copy from File.DirAssets opens "AssetsDir" as a relative folder on disk,
		// while B4A reads such a file from the app's packaged assets.
		InputStream in = new FileInputStream(new java.io.File(dir1, file1));
		try {
			OutputStream out = new FileOutputStream(new java.io.File(dir2, file2));
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
