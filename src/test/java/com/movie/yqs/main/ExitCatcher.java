/*
 * Installs a temporary SecurityManager whose checkExit throws Exited carrying the status, and
 * which allows every other permission. It then runs the block and restores the previous manager in
 * finally, even when the block throws. Exceptions other than Exited propagate to the caller.
 */
package com.movie.yqs.main;

import java.security.Permission;

/** Runs a block with System.exit turned into an exception, and returns the status it exited with (null if none). */
@SuppressWarnings("removal")
final class ExitCatcher {

    /**
     * A SecurityException from checkExit makes System.exit throw instead of halting, and the
     * status travels with it for run to return.
     */
    static final class Exited extends SecurityException {
        final int status;

        Exited(int status) {
            this.status = status;
        }
    }

    static Integer run(Runnable block) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // This empty override lets every other check pass, including the one for restoring the
            // previous manager in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited(status);
            }
        });
        try {
            block.run();
            return null;
        } catch (Exited e) {
            return e.status;
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
