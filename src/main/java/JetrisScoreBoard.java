/*
 * Shows the score in an orange label over a vertical gradient that runs from black at the top to
 * gray at the bottom. setScore replaces the initial "ScoreBoard" caption with "Score : " followed
 * by the points.
 */
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *  The Jetris game scoreboard.
 */
final class JetrisScoreBoard extends JPanel
{
	JLabel score; //the scorelabel

	JetrisScoreBoard()
	{
		setBorder( BorderFactory.createEtchedBorder() );

		/* the scorelabel */
		score = new JLabel( TextStrings.str0702 );
		score.setForeground( Color.orange );

		add( score );
	}

	public void setScore( int points )
	{
		score.setText( TextStrings.str0704 + points );
	}

	public void paintComponent( Graphics graphics )
	{
		Graphics2D g2 = (Graphics2D)graphics;
		// The gradient ends at the current height, so it stretches to fit whenever the panel is
		// resized.
		g2.setPaint( new GradientPaint( 0.0f, 0.0f, Color.black, 0.0f, getHeight(), Color.gray ) );
		g2.fillRect( 0, 0, getWidth(), getHeight() );
	}
}
