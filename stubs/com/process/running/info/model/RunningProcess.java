// Stand-in for the running-process library's RunningProcess (com.process.running.info), which no registry here serves.
package com.process.running.info.model;

public class RunningProcess {
    /** The process name (its command line's first word, an app's package name for app processes). */
    public final String name;

    public RunningProcess(String name) {
        this.name = name;
    }
}
