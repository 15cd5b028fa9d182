// Starts the DynamoDB stand-in of stubs/dynamodb for the tests: node stubs/dynamodb/start.js PORT ITEM_JSON
package com.mideto.eurocopa;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Owns one node child process serving on a local port, plus three system properties,
 * update.endpoint among them, which InitialLoadTask reads. close ends the process and clears the
 * properties, so use it in try-with-resources.
 */
public final class DynamoStandIn implements Closeable {
    private static final String[] PROPS = {"update.endpoint", "update.check.host", "update.check.port"};
    public final int port;
    private final Process process;

    private DynamoStandIn(int port, Process process) {
        this.port = port;
        this.process = process;
    }

    public static DynamoStandIn start(String itemFile) throws IOException {
        int port;
        // Binding port 0 makes the OS pick a free port, which is read and then released for the
        // child to bind.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The child's stderr goes to a temp file, so its text can be put into the exception if
        // start-up fails.
        File err = File.createTempFile("dynamo-stand-in", ".err");
        err.deleteOnExit();
        Process p = new ProcessBuilder("node", "stubs/dynamodb/start.js", String.valueOf(port), itemFile)
                .redirectError(err).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        String first = null;
        try {
            // readLine blocks until the child prints a line, so it runs on another thread and is
            // waited on for at most 20 seconds. A timeout, a read error or a closed stream leaves
            // first null.
            first = CompletableFuture.supplyAsync(() -> {
                try {
                    return out.readLine();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }).get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
        }
        // The first line must be exactly ready; otherwise the child is killed and start fails with
        // its stderr text.
        if (!"ready".equals(first)) {
            p.destroyForcibly();
            throw new IOException("DynamoDB stand-in did not start: " + Files.readString(err.toPath()));
        }
        // The properties are set only after ready, so the code under test never gets an endpoint
        // that is not yet listening.
        System.setProperty(PROPS[0], "http://127.0.0.1:" + port);
        System.setProperty(PROPS[1], "127.0.0.1");
        System.setProperty(PROPS[2], String.valueOf(port));
        return new DynamoStandIn(port, p);
    }

    @Override
    public void close() {
        // waitFor makes sure the process has ended before close returns. An interrupt is flagged
        // again on the thread, and the properties are cleared either way.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (String prop : PROPS) System.clearProperty(prop);
    }
}
