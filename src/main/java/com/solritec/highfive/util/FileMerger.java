/*
 * Reads each WAV file's chunks with RandomAccessFile, keeps the first fmt chunk found and collects
 * every data chunk's bytes in memory. It then writes a new RIFF/WAVE file with that fmt chunk and
 * one data chunk holding all the samples.
 */
package com.solritec.highfive.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * Joins WAV recordings (same format, e.g. the evaluator's 16 kHz mono PCM) into one WAV file.
 */
public class FileMerger {

    /**
     * The format of the first file is kept; the PCM data of all files is appended in list order.
     * False when a file can't be read or written.
     */
    public static boolean mergeWavFiles(List<File> wavFiles, File outFile) {
        byte[] format = null;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        try {
            for (File file : wavFiles) {
                RandomAccessFile in = new RandomAccessFile(file, "r");
                try {
                    // Skips the 12-byte RIFF header ("RIFF", total size, "WAVE") to reach the
                    // first chunk.
                    in.seek(12);
                    while (in.getFilePointer() + 8 <= in.length()) {
                        byte[] id = new byte[4];
                        in.readFully(id);
                        // readInt reads big-endian while RIFF sizes are little-endian, so the
                        // bytes are reversed.
                        int size = Integer.reverseBytes(in.readInt());
                        String chunk = new String(id, "US-ASCII");
                        if ("fmt ".equals(chunk) && format == null) {
                            format = new byte[size];
                            in.readFully(format);
                        } else if ("data".equals(chunk)) {
                            // The length is capped at the bytes left, so a data size larger than
                            // the file reads only what is there; chunks after data are not read.
                            byte[] data = new byte[(int) Math.min(size, in.length() - in.getFilePointer())];
                            in.readFully(data);
                            pcm.write(data);
                            break;
                        } else {
                            // Other chunks are skipped along with the pad byte that keeps RIFF
                            // chunks at even lengths: a 7-byte chunk takes 8.
                            in.seek(in.getFilePointer() + size + (size & 1));
                        }
                    }
                } finally {
                    in.close();
                }
            }
            // If no file has an fmt chunk, or the list is empty, the method returns false and
            // writes nothing.
            if (format == null) {
                return false;
            }
            byte[] data = pcm.toByteArray();
            FileOutputStream out = new FileOutputStream(outFile);
            try {
                out.write("RIFF".getBytes("US-ASCII"));
                // The RIFF size counts everything after this field: with a 16-byte fmt and 32000
                // data bytes it is 4+8+16+8+32000 = 32036.
                writeInt(out, 4 + 8 + format.length + 8 + data.length);
                out.write("WAVE".getBytes("US-ASCII"));
                out.write("fmt ".getBytes("US-ASCII"));
                writeInt(out, format.length);
                out.write(format);
                out.write("data".getBytes("US-ASCII"));
                writeInt(out, data.length);
                out.write(data);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    static void writeInt(FileOutputStream out, int value) throws IOException {
        // Little-endian: 0x12345678 is written as 78 56 34 12.
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
        out.write((value >> 24) & 0xff);
    }
}
