/*
 * Keeps a reputation point count as decimal text in one file through DataHolder; addPoints reads
 * the stored count, adds to it, and writes the sum back.
 */
package infrastructure;

import android.app.Activity;

import data.DataHolder;
import data.FileNames;

public class ReputationManager {
	private String			dataFileName	= FileNames.reputation_counter_txt;
	private Activity		activity;

	public ReputationManager(Activity activity) {
		this.activity = activity;
	}

	public int getPoints() {
		String data = getDataFromFile();

		// No stored value counts as 0, so a first addPoints(5) saves "5"; text that is not a
		// number makes parseInt throw.
		return (data == null) ? 0 : Integer.parseInt(data);
	}

	public void addPoints(int pointsForAddig) {
		int oldPoints = this.getPoints();
		int newPoints = oldPoints + pointsForAddig;
		saveDataInFile(Integer.toString(newPoints));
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
