/*
 * Lists the two sizes a fountain can have, SMALL and LARGE.
 */
package de.pellero.fountains.extra;

public enum FountainSize {
	SMALL, LARGE;
}
