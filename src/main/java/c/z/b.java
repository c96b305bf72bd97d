/*
 * Declares an empty generic interface over R and T, which a_2 implements.
 */
package c.z;

public interface b<R, T> {}
