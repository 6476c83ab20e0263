/*
 * Encodes bytes in blocks of getBytesPerLine: each block gets an optional line prefix, is cut into
 * atoms for the subclass's encodeAtom, and line separators are written through a PrintStream
 * wrapped around the output. encodeStream writes a separator only after full lines.
 * encodeStreamLines ends every line with one, including a short last line. The byte-array and
 * ByteBuffer entry points turn their input into a byte stream and use one of these two loops. The
 * String-returning ones collect the output in memory.
 */
package codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * CharacterEncoder提供了一些有用的特征产生字符编码方法是用编码一个字节流，将其转换成一个可以打印的形式
 * 
 */

public abstract class BlockEncoder {

    /**
     * 将缓冲区编码输出到字符串。
     */

    public String encodeByteBufferToString(ByteBuffer bb) {
        // toByteArray consumes the buffer, so its position equals its limit afterwards.
        return encodeBytesToString(toByteArray(bb));
    }

    /**
     * 将byte数组编码为字符串（8859_1）
     */
    public String encodeBytesToString(byte[] bs) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ByteArrayInputStream is = new ByteArrayInputStream(bs);
        String s;
        try {
            encodeStream(is, os);
        } catch (Exception e) {
            // Any exception from encoding, including an IOException from a subclass hook, is
            // rethrown as an Error, so this method declares no checked exception.
            throw new Error("CharacterEncoder.encode internal error");
        }
        try {
            // ISO-8859-1 maps each byte to the char of the same value, so the encoded bytes come
            // back one char per byte.
            s = os.toString("8859_1");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new Error("CharacterEncoder.encode internal error");
        }
        return new String(s);
    }

    public void encodeStream(InputStream is, OutputStream os) throws IOException {
        int i = 0;
        int k = 0;
        byte a[] = new byte[getBytesPerLine()];
        // This must run before the loop, because newLine writes through the field out, not through
        // the os parameter.
        setOutputStream((OutputStream) os);
        // readBlock returns 0 at end of input, so empty input writes no line at all, only whatever
        // endEncoding adds.
        while ((k = readBlock(is, a)) != 0) {
            encodeLinePrefix(os, k);
            for (i = 0; i < k; i += getBytesPerAtom()) {
                // Atoms are cut at multiples of getBytesPerAtom. For example, with k 10 and atoms
                // of 3, offsets 0, 3 and 6 get length 3 and offset 9 gets length 1.
                if ((i + getBytesPerAtom()) <= k)
                    encodeAtom(os, a, i, getBytesPerAtom());
                else
                    encodeAtom(os, a, i, (k) - i);
            }
            // A short block means input has ended, so the loop stops without a separator. A full
            // block is followed by a separator and another read. With 114 bytes and lines of 57,
            // both lines get a separator and the third read returns 0.
            if (k < getBytesPerLine())
                break;
            else
                newLine((OutputStream) os);
        }
        endEncoding((OutputStream) os);
    }

    /**
     * 将缓冲区编码后写入输出流
     */
    public void encodeByteBuffer(ByteBuffer bb, OutputStream os) throws IOException {
        byte[] b = toByteArray(bb);
        encodeBytes(b, os);
    }

    public void encodeBytes(byte[] bs, OutputStream os) throws IOException {
        ByteArrayInputStream is = new ByteArrayInputStream(bs);
        encodeStream(is, os);
    }

    /**
     * 按行编码缓冲区，输出一个字符串，每行以行分隔符结束。
     */
    public String encodeByteBufferToLines(ByteBuffer bb) {
        byte[] b = toByteArray(bb);
        return encodeBytesToLines(b);
    }

    public String encodeBytesToLines(byte[] bs) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ByteArrayInputStream is = new ByteArrayInputStream(bs);
        try {
            encodeStreamLines(is, os);
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encodeBuffer internal error");
        }

        // The no-argument toString uses the platform default charset, unlike the ISO-8859-1 used
        // in encodeBytesToString.
        return os.toString();
    }

    /*
     * @param is 输入流 ，将其进行转换 output 输出流，写入编码后的字符串
     */
    public void encodeStreamLines(InputStream is, OutputStream os) throws IOException {
        int i = 0;
        int k = 0;
        byte a[] = new byte[getBytesPerLine()];
        setOutputStream((OutputStream) (os));
        do {
            k = readBlock(is, a);
            if (k == 0)
                break;
            encodeLinePrefix(os, k);
            for (i = 0; i < k; i += getBytesPerAtom()) {
                if ((i + getBytesPerAtom()) <= k)
                    encodeAtom(os, a, i, getBytesPerAtom());
                else
                    encodeAtom(os, a, i, (k) - i);
            }
            // Every line, even a short last one, is followed by a separator here. When the input
            // is an exact multiple of the line size, the extra read returns 0 and breaks before an
            // empty line is written.
            newLine((OutputStream) os);
        } while (k >= getBytesPerLine());
        endEncoding((OutputStream) os);
    }

    /**
     * 按行编码缓冲区并写入输出流，每行以行分隔符结束。
     * @throws IOException 
     */
    public void encodeLinesFromBuffer(ByteBuffer bb, OutputStream os) throws IOException {
        byte[] b = toByteArray(bb);
        encodeLinesFromBytes(b, os);
    }

    public void encodeLinesFromBytes(byte[] bs, OutputStream os) throws IOException {
        ByteArrayInputStream is = new ByteArrayInputStream(bs);
        encodeStreamLines(is, os);
    }

    private byte[] toByteArray(ByteBuffer bb) {
        byte[] b = null;
        if (bb.hasArray()) {
            byte[] tmp = bb.array();
            // The backing array is returned as it is only when the buffer spans all of it with
            // nothing consumed; the caller then shares that array. Otherwise the remaining bytes
            // are copied below.
            if ((tmp.length == bb.capacity()) && (tmp.length == bb.remaining())) {
                b = tmp;
                ((Buffer) bb).position(bb.limit());
            }
        }
        if (b == null) {
            b = new byte[bb.remaining()];
            bb.get(b);
        }
        return b;
    }

    /**
     * 方法需要获取一个字节流的字节数，作为一个输入bufferand后它返回存储到缓冲区的字符串的字节数。
     */
    public int readBlock(InputStream is, byte[] a) throws IOException {
        // Reading stops early only at end of input. The return value is the count filled, which is
        // 0 when nothing could be read.
        int i = 0;
        for (i = 0; i < a.length; i++) {
            int j = is.read();
            if (j == -1)
                return (i);
            a[i] = (byte) j;
        }
        return (a.length);
    }

    // newLine() 使用的打印流
    public PrintStream out;

    public void setOutputStream(OutputStream os) throws IOException {
        // Each call replaces out with a new PrintStream over the given stream, so newLine writes
        // to the most recently set stream.
        out = new PrintStream(os);
    }

    /**
     * 输出行分隔符
     */
  public void newLine(OutputStream os) throws IOException {
        // println writes the platform line separator.
        out.println();
    }

    /**
     * 每个编码原子的字节数
     */
    public abstract int getBytesPerAtom();

    /**
     * 每行编码的字节数
     */
    public abstract int getBytesPerLine();

    public void encodeLinePrefix(OutputStream os, int i) throws IOException {
    }

    /**
     * 一个字节或多个字节的编码，直到完成方法。 将在输出打印流编码字节字符串。
     */
    public abstract void encodeAtom(OutputStream os, byte[] buffer, int offset,
            int len) throws IOException;

    /**
     * 编码结束时调用
     */
    public void endEncoding(OutputStream os) throws IOException {
    }
}
