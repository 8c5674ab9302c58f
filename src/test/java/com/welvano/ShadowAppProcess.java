package com.welvano;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;

/**
 * The host's process id for the app (robolectric.properties names this shadow for every test and
 * the start). On a device the app's /proc/<pid>/cmdline holds its package name, and the utility
 * library reads its process name there (ProcessUtils, used by its toasts and logs); Robolectric
 * reports pid 0, which has no /proc entry. So a helper process is named after the package and its
 * id is reported as the app's; it reads this JVM's pipe and ends when the JVM does.
 */
@Implements(Process.class)
public class ShadowAppProcess extends ShadowProcess {

    private static int pid;

    @Implementation
    protected static synchronized int myPid() {
        // One helper per JVM, reused by every test; synchronized keeps two callers from starting
        // two.
        if (pid == 0) {
            try {
                // exec -a sets argv[0], and so the cmdline, to the package name passed as $0; cat
                // keeps it alive on this JVM's pipe.
                pid = (int) new ProcessBuilder("bash", "-c", "exec -a \"$0\" cat", R.class.getPackage().getName())
                        .start().pid();
            } catch (IOException e) {
                // Without the helper there is no pid whose cmdline names the package.
                throw new IllegalStateException("no process for the app", e);
            }
        }
        return pid;
    }
}
