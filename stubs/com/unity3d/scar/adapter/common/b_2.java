// Stand-in for Unity Ads' dispatch group (the ads SDK, not rebuilt here): counts the requests still open.
package com.unity3d.scar.adapter.common;

public class b_2 {
    private int open;

    public synchronized void enter() {
        open++;
    }

    public synchronized void leave() {
        open--;
    }

    public synchronized int open() {
        return open;
    }
}
