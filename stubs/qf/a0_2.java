// Stand-in for an outside interface that the code knows only by an obfuscated name; its library
// can't be told from the code, and nothing calls a member of it.
package qf;

public interface a0_2 {
}
