/*
 * A string-keyed map of objects that also carries the game constants.
 */
package com.velvitra.finder;

import java.util.HashMap;

public class GameContext extends HashMap<String, Object> implements
		GameContains {

	private static final long serialVersionUID = 1L;

	public GameContext() {
		
	}

}
