import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

//The clock on the main window
final class Clock extends JLabel implements Runnable, MouseListener {
	private volatile Thread timeThread; //A thread periodically updates the clock
	private boolean isTimeMode; //Show time or date in clock
	private DateFormat tf; //Format of the time
	private DateFormat df; //Format of the date

	Clock() {
		isTimeMode = Jetris.getConfig().readKey("clockistimemode", true);
		tf = DateFormat.getTimeInstance(DateFormat.MEDIUM);
		df = DateFormat.getDateInstance(DateFormat.FULL);
		setHorizontalAlignment(JLabel.CENTER);
		setBorder(BorderFactory.createCompoundBorder(new EtchedBorder(EtchedBorder.LOWERED), new EmptyBorder(2, 5, 2, 5)));
		addMouseListener(this);
	}

	//Start showing the time when the clock is made visible
	public void setVisible(boolean b) {
		super.setVisible(b);
		// The text is set at once so the label is not blank until the first tick a second later.
		if (b) {
			setTime(System.currentTimeMillis());
			start();
		} else
			stop();
	}

	//Start an update thread for the clock
	public void start() {
		if (timeThread == null) {
			timeThread = new Thread(this);
			timeThread.start();
		}
	}

	//Stop the update thread for the clock
	public void stop() {
		// Clearing the field is the only stop signal. run() sees it at its next loop test, up to a
		// second later, since the thread is not interrupted; a thread that finds the field cleared
		// or holding a newer thread ends.
		if (timeThread != null)
			timeThread = null;
	}

	//Format the time or date in a string
	private void setTime(long now) {
		Date time = new Date(now);
		setText(isTimeMode ? tf.format(time) : df.format(time));
		setToolTipText(isTimeMode ? df.format(time) : tf.format(time));
	}

	public void run() {
		// Deadlines step by exactly 1000 ms from the first, so time spent in setTime does not add
		// up as drift.
		long now = 0;
		//Clock runs till the thread is destroyed
		for (long lastTime = System.currentTimeMillis() + 1000; timeThread == Thread.currentThread(); lastTime += 1000) {

			//Update the clock every 1000 milliseconds
			while (lastTime > (now = System.currentTimeMillis())) {
				// Sleep can end early, so the while loop checks again and sleeps until the
				// deadline.
				try {
					Thread.sleep(lastTime - now);
				} catch (InterruptedException ie) {
				}
			}

			// The label and the formats are used on the event thread only, as a double-click does.
			long tick = now;
			SwingUtilities.invokeLater(() -> setTime(tick));
		}
	}

	public void mouseClicked(MouseEvent evt) {
		// A double-click swaps which format fills the label and which fills the tooltip, and saves
		// the choice under the key read in the constructor.
		if (evt.getClickCount() == 2) {
			isTimeMode = !isTimeMode;
			setTime(System.currentTimeMillis());
			Jetris.getConfig().writeKey("clockistimemode", isTimeMode);
		}
	}

	public void mousePressed(MouseEvent evt) {
	}

	public void mouseReleased(MouseEvent evt) {
	}

	public void mouseEntered(MouseEvent evt) {
	}

	public void mouseExited(MouseEvent evt) {
	}
}
