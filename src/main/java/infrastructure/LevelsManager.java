/*
 * Stores a current level number as text in one file through DataHolder; addLevels moves it forward
 * by reading the value, adding to it, and writing it back.
 */
package infrastructure;

import android.app.Activity;

import data.DataHolder;
import data.FileNames;

public class LevelsManager {
	private String			dataFileName	= FileNames.current_level_txt;
	private Activity		activity;

	public LevelsManager(Activity activity) {
		this.activity = activity;
	}

	public int getCurrentLevel() {
		String data = getDataFromFile();
		// With no stored data the level is 1, so a first addLevels(1) saves "2"; text that is not
		// a number makes parseInt throw.
		return data == null ? 1 : Integer.parseInt(data);
	}

	public void addLevels(int levelForAdd) {
		int oldLevel = getCurrentLevel();
		int newLevel = oldLevel + levelForAdd;
		saveDataInFile(Integer.toString(newLevel));
	}

	private void saveDataInFile(String data) {
		DataHolder dataHolder = new DataHolder(activity, dataFileName);
		dataHolder.saveDataInFile(data);
	}

	private String getDataFromFile() {
		DataHolder dataHolder = new DataHolder(activity, dataFileName);
		return dataHolder.getDataFromFile();

	}
}
