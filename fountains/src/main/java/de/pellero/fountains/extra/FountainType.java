/*
 * Names the five fountain styles as constants, in declaration order.
 */
package de.pellero.fountains.extra;

public enum FountainType {
	CIRCULAR, COLUMN, EPIC, GREEK, REALISTIC
}
