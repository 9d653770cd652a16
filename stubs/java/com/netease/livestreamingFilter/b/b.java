/*
 * Stand-in for the NetEase camera filter SDK's frame drawer (obfuscated com.netease.livestreamingFilter.b.b),
 * which can't be had here. It holds the filter program that frames are drawn with; the app's Filters reads
 * it with a() and swaps it with a(d).
 */
package com.netease.livestreamingFilter.b;

public class b {

    private d program;

    public b(d program) {
        this.program = program;
    }

    public d a() {
        return program;
    }

    public void a(d program) {
        this.program = program;
    }
}
