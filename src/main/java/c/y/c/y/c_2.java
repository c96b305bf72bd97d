/*
 * Declares an empty interface extending a_2, a sibling of b here.
 */
package c.y.c.y;

public interface c_2 extends a_2 {}
