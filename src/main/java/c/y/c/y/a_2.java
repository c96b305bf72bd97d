/*
 * Declares an empty marker interface that b and c_2 directly extend.
 */
package c.y.c.y;

public interface a_2 {}
