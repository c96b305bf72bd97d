/*
 * Declares an empty interface extending a_2; d_2 extends it in turn.
 */
package c.y.c.y;

public interface b extends a_2 {}
