/*
 * Builds the status bar: a bordered label that shows hover messages through setMessage, with a
 * clock on the east edge whose visibility comes from the "clockisvisible" key. A platform popup
 * trigger on the bar opens a one-item "Show clock" menu, and choosing it flips the clock and
 * writes the new state back. The preferred height is one and a half font line heights.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 *  The game messagebar.
 *
 *  @see JetrisMenuBar
 *  @see JetrisMenu
 *  @see JetrisMenuItem
 */
final class JetrisMessageBar extends JPanel implements ActionListener, MouseListener
{
	private JLabel message; //the message label
	private Clock clock;
	private JPopupMenu popup;

	JetrisMessageBar()
	{
		setLayout( new BorderLayout() );
		addMouseListener( this ); //mouselistener to show a popupmenu to enable/disable the clock

		CompoundBorder border = BorderFactory.createCompoundBorder(
				new EtchedBorder( EtchedBorder.LOWERED ), new EmptyBorder( 2, 5, 2, 5 ) );

		// The welcome text stays until the first hover message replaces it.
		message = new JLabel( TextStrings.str0002 + "Jetris" );
		message.setBorder( border );

		add( message );

		clock = new Clock();
		clock.setVisible( Jetris.getConfig().readKey( "clockisvisible", false ) );

		add( clock, BorderLayout.EAST );

		/* clock on/off popupmenu */
		popup = new JPopupMenu();

		// The check item starts from the clock's visibility as read just above, so the clock must
		// be configured before this line.
		JCheckBoxMenuItem showClockItem = new JCheckBoxMenuItem( TextStrings.str8010, clock.isVisible() );
		showClockItem.setActionCommand( "showclock" );
		showClockItem.addActionListener( this );

		popup.add( showClockItem );

		FontMetrics fontMetrics = getFontMetrics( getFont() );
		// For example, a font line height of 16 gives 16 + 8 = 24 pixels.
		setPreferredSize( new Dimension( getSize().width, fontMetrics.getHeight() + fontMetrics.getHeight() / 2 ) );
	}

	public void setMessage( String text )
	{
		message.setText( text );
	}

	//ActionListener implementation

	public void actionPerformed( ActionEvent event )
	{
		if ( event.getActionCommand().equals( "showclock" ) )
		{
			// The clock's own state is toggled rather than the check mark being read, and the
			// check item flips itself on each click, so both stay in step.
			clock.setVisible( !clock.isVisible() );
			Jetris.getConfig().writeKey( "clockisvisible", clock.isVisible() );
		}
	}

	//MouseListener implementation

	public void mousePressed( MouseEvent event )
	{
		// The popup trigger is checked on both press and release because platforms differ in which
		// of the two events carries it.
		if ( event.isPopupTrigger() ) popup.show( this, event.getX(), event.getY() );
	}

	public void mouseReleased( MouseEvent event )
	{
		if ( event.isPopupTrigger() ) popup.show( this, event.getX(), event.getY() );
	}

	public void mouseClicked( MouseEvent e ) {}
	public void mouseEntered( MouseEvent e ) {}
	public void mouseExited( MouseEvent e ) {}
}
