import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 *  The Jetris Highscore window and scorekeeper.
 */
final class JetrisScoreKeeper extends JDialog implements LocationSizeListener
{
	/**
	 * scores.dat holds exactly this many objects, so changing the count breaks reading files
	 * written with the old count.
	 */
	private final byte SLOTS = 10; //number of highscore slots
	private JetrisHighScore highScores[] = new JetrisHighScore[SLOTS];

	JTable highScoreTable; //the table

	/**
	 * A width or height of 0 means no size was saved; see the constructor.
	 */
	private int x, y, width, height;

	JetrisScoreKeeper()
	{
		setModal( false );

		setTitle( "Jetris Highscores" );
		addComponentListener( new JetrisComponentListener() );
		addWindowListener( new JetrisWindowListener() );

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();

		// This must run before the table model is built. Slots that could not be read stay null.
		highScores = readHighScores();

		highScoreTable = new JTable( new HighScoresTableModel( highScores ) );
		highScoreTable.setDefaultRenderer( Object.class, new HighScoreRenderer() );
		highScoreTable.setBackground( Color.black );
		highScoreTable.setShowVerticalLines( false );
		highScoreTable.setShowHorizontalLines( false );

		JScrollPane scrollPane = new JScrollPane( highScoreTable );

		JButton closeButton = new JButton();
		closeButton.setAction( Actions.highScoresAction );
		closeButton.setText( "Close" );
		closeButton.setMnemonic( KeyEvent.VK_O );

		getRootPane().setDefaultButton( closeButton );

		getContentPane().setLayout( layout );

		Jetris.setConstraints( constraints, 0, 0, 1, 1, 100, 100, 5, 5, 5, 5 );
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;

		layout.setConstraints( scrollPane, constraints );
		getContentPane().add( scrollPane );

		Jetris.setConstraints( constraints, 0, 1, 1, 1, 100, 0, 5, 5, 5, 5 );
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.SOUTHEAST;

		layout.setConstraints( closeButton, constraints );
		getContentPane().add( closeButton );

		/* read config file */
		x = Jetris.getConfig().readKey( "highscoresxpos", 0 );
		y = Jetris.getConfig().readKey( "highscoresypos", 0 );
		width = Jetris.getConfig().readKey( "highscoreswidth", 0 );
		height = Jetris.getConfig().readKey( "highscoresheight", 0 );

		// Without a saved size the dialog packs to its preferred size and only the saved location
		// is applied.
		if ( width > 0 && height > 0 ) setBounds( x, y, width, height );
		else
		{
			pack();
			setLocation( x, y );
		}
	}

	/*
	 * Read scores from file.
	 */
	private JetrisHighScore[] readHighScores()
	{
		// Reads exactly SLOTS objects. On any failure (missing file, short file, wrong type), the
		// error is printed and whatever was read so far is returned.
		// Both streams are closed on a failure too.
		try ( FileInputStream fileStream = new FileInputStream( Jetris.getConfig().getConfigDir() + "scores.dat" );
			ObjectInputStream objectStream = new ObjectInputStream( fileStream ) )
		{
			for ( byte s = 0; s < SLOTS; s++ )
			{
				highScores[s] = (JetrisHighScore)objectStream.readObject();
			}
		}
		catch( Exception exception )
		{
			System.err.println( exception.toString() );
		}
		finally
		{
			return highScores;
		}
	}

	/*
	 * Write highscores to file.
	 */
	private void writeHighScores()
	{
		try
		{
			FileOutputStream fileStream = new FileOutputStream( Jetris.getConfig().getConfigDir() + "scores.dat" );
			ObjectOutputStream objectStream = new ObjectOutputStream( fileStream );

			// Null slots are written as nulls, so the file always holds SLOTS entries in rank
			// order.
			for ( byte s = 0; s < SLOTS; s++ ) objectStream.writeObject( highScores[s] );

			fileStream.close();
			objectStream.close();
		}
		catch ( Exception exception )
		{
			System.err.println( exception.toString() );
			// The new entry is shown in the table, so the player is told that it was not saved.
			JOptionPane.showMessageDialog( Jetris.getGameFrame(), exception.toString(), "Highscores not saved", JOptionPane.ERROR_MESSAGE );
		}
	}

	/*
	 * Does the supplied score qualify for adding to the highscore?
	 * If so returns on which rank, otherwise -1.
	 */
	protected byte isHighScore( int score )
	{
		// Rank is 0-based. An empty slot qualifies, and a tie takes the earlier rank; for example,
		// 500, 300, then empty slots gives 300 rank 1 and 100 rank 2.
		byte slot = -1;

		for ( byte s = 0; s < SLOTS; s++ )
		{
			if ( highScores[s] == null || score >= highScores[s].getScore() )
			{
				slot = s;
				break;
			}
		}

		return slot;
	}

	/*
	 * Add a user's upper scoring on the specified scoreboard slot.
	 */
	protected void addHighScore( JetrisHighScore user, byte slot )
	{
		// Shifts from the bottom up so each entry is copied before it is overwritten; the last
		// entry drops off. slot must be 0..9, so -1 from isHighScore must not reach here.
		for ( byte s = SLOTS - 1; s > slot; s-- ) highScores[s] = highScores[s - 1];

		highScores[slot] = user;

		if ( isVisible() )
		{
			highScoreTable.repaint(); //update scores
			// Highlights row slot so the new entry stands out.
			highScoreTable.setRowSelectionInterval( slot, slot ); //highlight row
		}

		// Every addition rewrites the whole file.
		writeHighScores(); //save scores to disk
	}

	//LocationSizeListener implementation

	public void setX( int x )
	{
		this.x = x;
	}

	public void setY( int y )
	{
		this.y = y;
	}

	public void setWidth( int width )
	{
		this.width = width;
	}

	public void setHeight( int height )
	{
		this.height = height;
	}

	public void writeConfig()
	{
		Jetris.getConfig().writeKey( "highscoresxpos", x );
		Jetris.getConfig().writeKey( "highscoresypos", y );
		Jetris.getConfig().writeKey( "highscoreswidth", width );
		Jetris.getConfig().writeKey( "highscoresheight", height );
	}
}
