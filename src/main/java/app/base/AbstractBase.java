/*
 * Declares an abstract type that extends v0_2 and implements a0_2, adding no members of its own.
 */
package app.base;

import qf.a0_2;
import qf.v0_2;

public abstract class AbstractBase
        extends v0_2
        implements a0_2 {

}
