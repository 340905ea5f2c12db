/*
 * Writes a byte array to a file in the app's internal files directory or its external files
 * directory, creates the folder when it is missing, and returns the written path, or null when the
 * folder cannot be made or the write throws. The open, write and close steps are serialized on the
 * shared FileLock, so concurrent callers in this process do not interleave their output.
 */
package com.tool.audio.framework.utils.file_cache;

import android.content.Context;
import android.util.Log;

import com.tool.audio.framework.utils.system.LogHelper;

import java.io.File;
import java.io.FileOutputStream;

public class AppFileUtils {
	public final static Object FileLock = new Object();
	private static final String TAG = "=======AppFileUtils";

	public static String WriteToFile(Context context, String folder, String filename, byte[] content, boolean append,
			boolean is_internal, boolean write_unishox) {
		// Internal paths are built as filesDir/folder/, while the external path comes from
		// getExternalFilesDir(folder), which already includes the folder.
		String fp = is_internal ? context.getFilesDir().getPath() + "/" + folder + "/" : context
				.getExternalFilesDir(folder).getPath()
				+ "/";
		try {
			File f = new File(fp);
			// mkdirs is tried only when the directory is absent, and a failure there is logged and
			// reported as null.
			if (!f.exists() && !f.mkdirs()) {
				LogHelper.e(TAG, "fail to mk dir:" + fp);
				return null;
			}
			// Directory creation happens outside the lock; only the file stream is guarded.
			synchronized (FileLock) {
				try (FileOutputStream out = new FileOutputStream(fp + filename, append)) {
					out.write(content);
				}
			}
			return fp + filename;
		} catch (Exception e) {
			Log.e(TAG, "fail to write:" + fp + "/" + filename, e);
			return null;
		}
	}
}
