package com.galnoto.fieldweb.Util;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the 44-byte RIFF/WAVE header for 16-bit PCM at the start of the output stream. The
 * sizes are little-endian: totalDataLen is the RIFF chunk size (audio length + 36) and
 * totalAudioLen the size of the data chunk that follows the header.
 */
public class WriteWaveFileHeader {

    public WriteWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen,
                               long longSampleRate, int channels, long byteRate) throws IOException {
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        putInt(header, 4, totalDataLen);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        putInt(header, 16, 16);              // size of the fmt chunk
        header[20] = 1;                      // PCM
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        putInt(header, 24, longSampleRate);
        putInt(header, 28, byteRate);
        header[32] = (byte) (channels * 16 / 8); // block align
        header[33] = 0;
        header[34] = 16;                     // bits per sample
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        putInt(header, 40, totalAudioLen);
        out.write(header, 0, 44);
    }

    private static void putInt(byte[] header, int offset, long value) {
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
        header[offset + 2] = (byte) ((value >> 16) & 0xff);
        header[offset + 3] = (byte) ((value >> 24) & 0xff);
    }
}
