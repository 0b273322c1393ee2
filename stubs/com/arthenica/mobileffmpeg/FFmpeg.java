// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (not served). Each run is handed to a real ffmpeg: the
// static build that JAVE2 serves for this machine's architecture (ws.schild:jave-nativebin-linux64 or -linux-arm64,
// resource ws/schild/jave/nativebin/ffmpeg-<os.arch>), copied once into the temp folder. Its output lines go to
// Config's log callback, as the library's log does, and execute returns its exit code; cancel() stops the running
// processes, whose runs return Config.RETURN_CODE_CANCEL. GCONV_PATH keeps that static build from loading this host's
// gconv modules (another glibc's: it crashes on them when it reads an MPEG-TS service name).
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpeg {
    /** The arguments of the last run. */
    public static volatile String[] lastArguments;
    private static final Set<Process> running = ConcurrentHashMap.newKeySet();

    public static int execute(String[] arguments) {
        lastArguments = arguments;
        Config.lastCommandOutput.setLength(0);
        Process process = null;
        try {
            File ffmpeg = binary();
            List<String> command = new ArrayList<>(Arrays.asList(ffmpeg.getPath()));
            command.addAll(Arrays.asList(arguments));
            ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
            builder.environment().put("GCONV_PATH", ffmpeg.getParent());
            process = builder.start();
            running.add(process);
            process.getOutputStream().close();
            try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = output.readLine()) != null; ) Config.log(line);
            }
            int code = process.waitFor();
            return running.remove(process) ? code : Config.RETURN_CODE_CANCEL;
        } catch (IOException | InterruptedException e) {
            if (process != null && !running.remove(process)) return Config.RETURN_CODE_CANCEL;
            if (process != null) process.destroy();
            Config.log(e.toString());
            return 1;
        }
    }

    public static void cancel() {
        for (Process process : running) {
            if (running.remove(process)) process.destroy();
        }
    }

    /** The served ffmpeg for this machine, copied out of its jar once. */
    private static synchronized File binary() throws IOException {
        String name = "ffmpeg-" + System.getProperty("os.arch");
        File file = new File(System.getProperty("java.io.tmpdir"), "mobileffmpeg-standin/" + name);
        if (!file.canExecute()) {
            file.getParentFile().mkdirs();
            File part = File.createTempFile(name, ".part", file.getParentFile());
            try (InputStream in = FFmpeg.class.getResourceAsStream("/ws/schild/jave/nativebin/" + name)) {
                if (in == null) throw new FileNotFoundException("no served ffmpeg for " + name);
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            part.setExecutable(true);
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
        }
        return file;
    }
}
