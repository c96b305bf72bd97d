/*
 * Declares an empty interface that adds no members beyond those of b.
 */
package c.y.c.y;

public interface d_2 extends b {}
