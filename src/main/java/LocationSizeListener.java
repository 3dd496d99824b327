/**
 *  Allows the gui (windows) to store it's size/location in a configuration file.
 */
interface LocationSizeListener
{
	/**
	 *  The x-location of the gui.
	 *
	 *  @param x the x-location.
	 */
	void setX( int x );

	/**
	 *  The y-location of the gui.
	 *
	 *  @param y the y-location.
	 */
	void setY( int y );

	/**
	 *  The width of the gui.
	 *
	 *  @param width the width.
	 */
	void setWidth( int width );

	/**
	 *  The height of the gui.
	 *
	 *  @param height the height.
	 */
	void setHeight( int height );

	/**
	 *  Write the size/location to the application configuration file.
	 */
	void writeConfig();
}
