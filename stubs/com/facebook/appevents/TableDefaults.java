// Stand-in for the shared default instance that a flat-buffer table reader makes sure exists (the
// flat-buffer library's UTF-8 codec, not among the served libraries); the table code only needs it
// to be there.
package com.facebook.appevents;

public class TableDefaults {
    public static TableDefaults instance;
}
