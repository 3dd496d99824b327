/**
 * The application's text strings.
 */
interface TextStrings
{
	String str0002 = "Welcome to ";
	String str0010 = "# This is a generated file, do not edit.";

	String str0020 = "Select color";

	String str0502 = "Ok";
	String str0504 = "Cancel";
	String str0506 = "Close";

	String str0602 = "Game over";
	String str0604 = "Congratulations!";
	String str0605 = "You've made it to rank ";
	String str0606 = " in the HighScore list! Enter your name ";

	String str0702 = "ScoreBoard";
	String str0704 = "Score : ";

	String str1100 = "Game";
	String str1101 = "Menus related to games";
	String str1110 = "New";
	String str1111 = "Load a new game";
	String str1120 = "Start";
	String str1121 = "Start the game";
	String str1130 = "Stop";
	String str1131 = "Stop the game";
	String str1190 = "Exit";
	String str1191 = "Close this application";

	String str1200 = "Options";
	String str1201 = "Menus related to game options";
	String str1240 = "Display";
	String str1241 = "Set display options";
	String str1242 = "Grid";
	String str1243 = "Show/hide grid on gamepanel";
	String str1244 = "Scoreboard";
	String str1245 = "Show/hide the game scoreboard";
	String str1246 = "Preview";
	String str1247 = "Show/hide the preview window";
	String str1248 = "Highscores";
	String str1249 = "Show/hide the highscores window";
	String str1250 = "Color";
	String str1251 = "Set game colors";
	String str1254 = "Multi-color mode";
	String str1255 = "Use blocks with different colors";
	String str1257 = "Background color...";
	String str1258 = "Set the game background color";
	String str1900 = "Help";
	String str1901 = "Menus related to program help";
	String str1910 = "About";
	String str1911 = "Display general information";
	String str2010 = "About";
	String str2012 = "Author";
	String str2014 = "ReadMe";
	String str2102 = "version";
	String str2104 = "(c) Copyright";

	String str2202 = "*** An exception occured while loading file";
	String str3010 = "Left";
	String str3011 = "Move block left";
	String str3020 = "Right";
	String str3021 = "Move block right";

	String str4002 = "Rank";
	String str4004 = "Player";
	String str4006 = "Score";
	String str4008 = "Date";
	String str4010 = "Time";

	String str8010 = "Show clock";

	String str9010 = "Can't write to configuration file, exiting program...";
}
