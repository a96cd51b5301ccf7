// Stand-in for the running-process library's RunningProcessUtil (com.process.running.info), which no registry here serves.
package com.process.running.info;

import com.process.running.info.model.RunningProcess;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RunningProcessUtil {

    /** The processes readable under /proc, named by their command lines. */
    public static List<RunningProcess> getRunningProcesses() {
        List<RunningProcess> processes = new ArrayList<>();
        File[] dirs = new File("/proc").listFiles();
        if (dirs == null) {
            return processes;
        }
        for (File dir : dirs) {
            if (!dir.getName().matches("\\d+")) {
                continue;
            }
            try {
                String cmdline = new String(Files.readAllBytes(new File(dir, "cmdline").toPath()), StandardCharsets.UTF_8);
                int end = cmdline.indexOf('\0');
                String name = (end >= 0 ? cmdline.substring(0, end) : cmdline).trim();
                if (!name.isEmpty()) {
                    processes.add(new RunningProcess(name));
                }
            } catch (IOException | SecurityException e) {
                // the process ended or is not ours to read
            }
        }
        return processes;
    }
}
