import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

//The cell renderer for the JTable on the high scores dialog
final class HighScoreRenderer extends JLabel implements TableCellRenderer {

	HighScoreRenderer() {
		// A JLabel is transparent by default; without this the black background is not painted.
		setOpaque(true);
		setBackground(Color.black);
		setHorizontalAlignment(JLabel.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		// The cast needs every table value to be a String or null.
		setText((String) value);
		
		//Selected high score in green
		if (isSelected)
			setForeground(Color.green);
		else
			setForeground(Color.white);
		
		return this;
	}
}
