/*
 * Keeps a coin balance as decimal text in one file through DataHolder and re-reads it on every
 * call. Both addCoins and removeCoins read the current value, change it, and write the result
 * back.
 */
package infrastructure;

import android.app.Activity;

import data.DataHolder;
import data.FileNames;

public class CoinsManager {

	private String			dataFileName	= FileNames.coins_txt;
	private Activity		activity;

	public CoinsManager(Activity activity) {
		this.activity = activity;
	}

	public int getCoins() {
		String data = getDataFromFile();

		// With no stored value the balance starts at 300; stored text that is not a number makes
		// parseInt throw NumberFormatException.
		return (data == null) ? getDefaultCoins() : Integer.parseInt(data);
	}

	public void addCoins(int coinsForAddig) {
		// From an empty file, addCoins(50) reads the default 300 and saves "350".
		int oldCoins = this.getCoins();
		int newCoins = oldCoins + coinsForAddig;
		saveDataInFile(Integer.toString(newCoins));
	}

	public void removeCoins(int coinsForRemove) {

		int oldCoins = this.getCoins();
		int newCoins = oldCoins - coinsForRemove;
		saveDataInFile(Integer.toString(newCoins));

	}

	private int getDefaultCoins() {
		return 300;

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
