/**
 * Holds the application's name, description, version, year, author and web address as string
 * constants, implicitly public, static and final.
 */
interface Constants {
	//Software
	final String APPLICATIONNAME = "Jetris";
	final String APPLICATIONDESCR = "A Tetris game for Java";
	final String APPLICATIONVERSION = "1.04";
	final String APPLICATIONYEAR = "2004";
	final String APPLICATIONAUTHOR = "Alex Sample";
	final String APPLICATIONURL = "http://www.os2world.com/os2ecs/java_index.html";
}
