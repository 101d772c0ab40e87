/*
 * Holds a static Logger2 built with 21 and an initially empty volatile Logger2 array;
 * releaseLogger calls Logger2.release.
 */
package core;

import java.util.ArrayList;

import logging.Logger2;

public abstract class SharedState
{
	public static final Logger2 logger = new Logger2(21);

	public static volatile Logger2[] loggers2;

	static
	{
		new ArrayList<>();
		loggers2 = new Logger2[0];
	}

	public static void releaseLogger()
	{
		Logger2.release();
	}

}
