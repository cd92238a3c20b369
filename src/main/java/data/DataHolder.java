/*
 * Reads and writes one named file through Context.openFileOutput and openFileInput, with UTF-8
 * both ways, and turns any I/O failure except a missing file into IllegalStateException.
 */
package data;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps one string in one file of the app's private files. Each save writes the whole file.
 */
public class DataHolder {

	private Context	context;
	private String	fileName;

	public DataHolder(Context context, String fileName) {
		this.context = context;
		this.fileName = fileName;
	}

	public void saveDataInFile(String data) {
		// MODE_PRIVATE without the append flag truncates the file, so a shorter string leaves
		// nothing of the old one behind.
		try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			out.write(data.getBytes("UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + fileName, e);
		}
	}

	/**
	 * Gives back exactly what was saved, or null when nothing was saved yet.
	 */
	public String getDataFromFile() {
		try (FileInputStream in = context.openFileInput(fileName)) {
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Copies in 1024-byte chunks until read gives -1; a 2500-byte file takes reads of
			// 1024, 1024 and 452.
			for (int count; (count = in.read(buffer)) != -1;) {
				data.write(buffer, 0, count);
			}
			return data.toString("UTF-8");
		} catch (FileNotFoundException e) {
			// Only a file that was never written yields null.
			return null;
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + fileName, e);
		}
	}
}
