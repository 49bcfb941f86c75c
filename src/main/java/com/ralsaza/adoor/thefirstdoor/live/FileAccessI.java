/*
 * Opens a file read-only and returns it as chunks of at most 5,000,000 bytes, each read at an
 * offset the caller chooses. The methods are synchronized so that each seek and the read after it
 * stay together.
 */
package com.ralsaza.adoor.thefirstdoor.live;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads a file in chunks, for uploading a recording piece by piece.
 */
public class FileAccessI implements Closeable {

    private static final int CHUNK_SIZE = 5000000;

    private final RandomAccessFile file;

    public FileAccessI(String name, long position) throws IOException {
        file = new RandomAccessFile(name, "r");
        file.seek(position);
    }

    public synchronized long getFileLength() throws IOException {
        return file.length();
    }

    @Override
    public synchronized void close() throws IOException {
        file.close();
    }

    /** The next chunk starting at start: up to 5,000,000 bytes. */
    public synchronized Detail getContent(long start) throws IOException {
        Detail detail = new Detail();
        byte[] buffer = new byte[CHUNK_SIZE];
        file.seek(start);
        // At end of file read returns -1, which becomes 0, so b is then an empty array.
        int read = Math.max(0, file.read(buffer));
        detail.length = read;
        // b is copied down to the bytes actually read, so b.length always equals length.
        detail.b = read == CHUNK_SIZE ? buffer : java.util.Arrays.copyOf(buffer, read);
        return detail;
    }

    public static class Detail {
        public byte[] b;
        public int length;
    }
}
