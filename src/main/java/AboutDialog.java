/*
 * Builds a non-modal About dialog with an info line showing the OS and Java runtime, and a tabbed
 * pane holding an About tab, an Author tab and a ReadMe tab whose text is loaded from the
 * classpath resource jetris.doc. The dialog's last position and size are kept in x, y, width and
 * height. The constructor fills these from the Jetris config and places the window with them. The
 * LocationSizeListener setters update them, and writeConfig stores them back under the same four
 * keys. Closing goes through Actions.closeAboutAction, which hides the dialog and then calls
 * writeConfig.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

final class AboutDialog extends JDialog implements LocationSizeListener {
	
	/**
	 * Last known screen position, read from config with 0 as the default and updated through setX
	 * and setY.
	 */
	private int x, y;
	/**
	 * Last known size; a stored value of 0 for either one means no size was saved, so the
	 * constructor falls back to pack().
	 */
	private int width, height;
	
	AboutDialog() {
		setModal(false);
		setTitle("About Jetris");
		addComponentListener(new JetrisComponentListener());
		addWindowListener(new JetrisWindowListener());
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		// MessageFormat fills {0} to {4} from the array in order: program name, version, OS name,
		// Java version and Java vendor.
		String s_info = MessageFormat.format("{0} {1} ({2}, Java {3} - {4})", new String[] {
			"Jetris", "1.04", System.getProperty("os.name"), System.getProperty("java.version"), System.getProperty("java.vendor")
		});
		JLabel lbl_info = new JLabel(s_info, new ImageIcon (this.getClass().getClassLoader().getResource("images/jetris.gif")), SwingConstants.LEFT);
		lbl_info.setIconTextGap(10);
		JPanel p_about = new JPanel(gridbag);
		JLabel lbl_about1 = new JLabel("Jetris - version 1.04", SwingConstants.CENTER);
		// The single GridBagConstraints object c is reused for every component; this works because
		// GridBagLayout.setConstraints stores a copy, so later changes to c do not affect
		// components already added.
		Jetris.setConstraints(c, 0, 0, 1, 1, 100, 0, 5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTH; 
		gridbag.setConstraints(lbl_about1, c);
		p_about.add(lbl_about1);
		JLabel lbl_about2 = new JLabel("A Tetris game for Java", SwingConstants.CENTER);
		Jetris.setConstraints(c, 0, 1, 1, 1, 0, 0, 5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER; 
		gridbag.setConstraints(lbl_about2, c);
		p_about.add(lbl_about2);
		JLabel lbl_about3 = new JLabel("(c) Copyright : 2004", SwingConstants.CENTER);
		Jetris.setConstraints(c, 0, 2, 1, 1, 0, 0, 5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.NORTH; 
		gridbag.setConstraints(lbl_about3, c);
		p_about.add(lbl_about3);
		JPanel p_author = new JPanel(gridbag);
		JLabel lbl_author1 = new JLabel (new ImageIcon (this.getClass().getClassLoader().getResource("images/author.gif")));
		lbl_author1.setToolTipText("Alex Sample - htp://www.jetris-author.example/java_index.html");
		lbl_author1.setBorder(BorderFactory.createEtchedBorder());
		// The picture spans two rows (height 2) so that it sits beside both text labels in column
		// 1.
		Jetris.setConstraints(c, 0, 0, 1, 2, 0, 100, 10, 10, 10, 10);
		c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(lbl_author1, c);
		p_author.add(lbl_author1);
		JLabel lbl_author2 = new JLabel("Author : Alex Sample");
		Jetris.setConstraints(c, 1, 0, 1, 1, 100, 50, 5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.SOUTHWEST;
		gridbag.setConstraints(lbl_author2, c);
		p_author.add(lbl_author2);
		JLabel lbl_author3 = new JLabel("htp://www.jetris-author.example/java_index.html");
		Jetris.setConstraints(c, 1, 1, 1, 1, 100, 50, 5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTHWEST;
		gridbag.setConstraints(lbl_author3, c);
		p_author.add(lbl_author3);
		// 9 rows by 55 columns sets the preferred size of the ReadMe text, which the scroll pane
		// then wraps.
		JTextArea txt_readme = new JTextArea(9, 55);
        try {
            BufferedReader reader = new BufferedReader (new InputStreamReader(
               this.getClass().getClassLoader().getResourceAsStream("jetris.doc")));
            // Reads the resource line by line until readLine returns null; each line gets "\n"
            // appended back because readLine strips line terminators.
            boolean eof = false;
            String line;
            do
            {
                 line = reader.readLine();
                 if ( line == null )
                   eof = true;
                 else
                   txt_readme.append(line + "\n" );
            }
            while ( !eof );
            reader.close();
        }
        catch ( IOException ioe ) {
            // On an IOException the text read so far stays in the area and a notice is added after
            // it, so the dialog still opens.
            System.err.println(ioe.toString());
            txt_readme.append("\n*** An exception occured while loading file" );
        }
        txt_readme.setFont(new Font("Monospaced", Font.PLAIN, 14));
        txt_readme.setEditable(false);
        // After all the appends the caret is at the end; moving it to 0 makes the scroll pane show
        // the top of the text.
        txt_readme.setCaretPosition(0);
        JPanel p_readme = new JPanel (new BorderLayout());
		p_readme.add(new JScrollPane(txt_readme), BorderLayout.CENTER);
		JTabbedPane p_tabbedpane = new JTabbedPane();
		p_tabbedpane.addTab("About", p_about);
		p_tabbedpane.addTab("Author", p_author);
		p_tabbedpane.addTab("ReadMe", p_readme);
		JButton btn_close = new JButton();
		btn_close.setAction(Actions.closeAboutAction);
		// The mnemonic is set after setAction, because setAction copies the action's properties
		// onto the button and could otherwise reset the mnemonic.
		btn_close.setMnemonic(KeyEvent.VK_O);
		this.getContentPane().setLayout(gridbag); 
		Jetris.setConstraints(c, 0, 0, 1, 1, 100, 0, 10, 5, 5, 5);
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE; 
		gridbag.setConstraints(lbl_info, c);
		this.getContentPane().add(lbl_info);
		Jetris.setConstraints(c, 0, 1, 1, 1, 100, 100, 5, 5, 5, 5);
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(p_tabbedpane, c);
		this.getContentPane().add(p_tabbedpane);
		Jetris.setConstraints(c, 0, 2, 1, 1, 100, 0, 5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTHEAST; 
		gridbag.setConstraints(btn_close, c);
		this.getContentPane().add(btn_close);
		// Geometry restore: with stored width 400 and height 300 the dialog gets exactly
		// setBounds(x, y, 400, 300); if either stored value is 0 (the default when no key exists),
		// pack() sizes the dialog to its content and only the position is applied.
		x = Jetris.getConfig().readKey("aboutdialogxpos", 0);
		y = Jetris.getConfig().readKey("aboutdialogypos", 0);
		width = Jetris.getConfig().readKey("aboutdialogwidth", 0);
		height = Jetris.getConfig().readKey("aboutdialogheight", 0);
		if (width > 0 && height > 0) 
			setBounds(x, y, width, height);
		else {
			pack();
			setLocation(x, y);
		}
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public void setY(int y) {
		this.y = y;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	/**
	 * Persists the values recorded by the setters under the same keys the constructor reads, so
	 * the next dialog opens where this one was left.
	 */
	public void writeConfig() {
		Jetris.getConfig().writeKey("aboutdialogxpos", x);
		Jetris.getConfig().writeKey("aboutdialogypos", y);
		Jetris.getConfig().writeKey("aboutdialogwidth", width);
		Jetris.getConfig().writeKey("aboutdialogheight", height);
	}
	
}
