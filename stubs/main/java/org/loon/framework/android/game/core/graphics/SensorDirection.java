package org.loon.framework.android.game.core.graphics;

/**
 * Stand-in for the LGame engine's tilt direction: the side the device leans to most.
 */
public enum SensorDirection {
	LEFT, RIGHT, UP, DOWN
}
