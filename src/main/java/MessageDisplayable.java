/**
 *  Allows the gui (menuitems) to display OnMouse messages.
 */
interface MessageDisplayable
{
	/**
	 *  Show the message from the component.
	 */
	void showMessage();

	/**
	 *  Clear the message area.
	 */
	void hideMessage();
}
