/*
 * Serves an array of high-score entries to a table as five text columns: rank, player, score, and
 * the entry's date split into date and time with medium formats. The row count is the array
 * length. The array is used directly, not copied.
 */
import java.text.DateFormat;

import javax.swing.table.AbstractTableModel;

//The table model for the JTable on the high scores dialog
final class HighScoresTableModel extends AbstractTableModel {
	private JetrisHighScore[] data;
	private String[] columnNames = { "Rank", "Player", "Score", "Date", "Time"};
	private DateFormat df, tf;

	HighScoresTableModel(JetrisHighScore[] data) {
		this.data = data;
		df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		tf = DateFormat.getTimeInstance(DateFormat.MEDIUM);
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	public int getRowCount() {
		return data.length;
	}

	public Object getValueAt(int row, int col) {
		// An empty slot still shows its rank, row+1, but returns null for every other column.
		if (data[row] != null) {
			switch (col) {
				case 0 : return String.valueOf(row + 1);
				case 1 : return data[row].getPlayer();
				case 2 : return String.valueOf(data[row].getScore());
				case 3 : return df.format(data[row].getDate());
				case 4 : return tf.format(data[row].getDate());
				default : return null;
			}
		} else {
			switch (col) {
				case 0 : return String.valueOf(row + 1);
				default : return null;
			}
		}
	}
}
