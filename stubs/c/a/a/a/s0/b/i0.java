// Stand-in for a kotlin-reflect internal under its obfuscated name: the descriptor type that
// unnamed.ValueSupplier hands out. Nothing calls a member of it.
package c.a.a.a.s0.b;

public interface i0 {
}
