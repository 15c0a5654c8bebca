// Stand-in for play-services-base (not served): a task GoogleApiManager posts to its handler.
package com.google.android.gms.common.api.internal;

public class t_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public t_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
