/*
 * Runs the decoding loop that turns an encoded byte stream into raw bytes, while subclasses supply
 * the atom size, the line size and the decoding of each atom. decodeBuffer wraps the input in a
 * PushbackInputStream so hooks can read ahead and push bytes back, then calls onDecodeStart. It
 * then loops: readLineLength gives a length, that length is cut into atoms for decodeLine, and
 * onLineDecoded runs. The loop ends only when a hook throws CEStreamExhausted, after which
 * onDecodeFinish runs. The byte-array, String and ByteBuffer entry points all reach decodeBuffer
 * through in-memory streams.
 */
package codec;

import com.rt.CEStreamExhausted;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

/**
 * 注意，这里只是作为解码器的基类。 子类实现 getBytesPerAtom() 和 getBytesPerLine()，
 * 并可重写 decodeLine()、readLineLength() 和 onLineDecoded() 进行解码
 */

public abstract class BlockDecoder {

    /**
     * 开始流解码 输出到输出流
     * 
     * @throws IOException
     */
    public void decodeBuffer(InputStream input, OutputStream output) throws IOException {
        PushbackInputStream pushbackinputstream = new PushbackInputStream(input);
        onDecodeStart(pushbackinputstream, output);
        try {
            // 只有在输入耗尽抛出 CEStreamExhausted 时才会结束循环
            do {
                int lineLength = readLineLength(pushbackinputstream, output);
                int decodedBytes;
                // The strict less-than leaves the last atom of a line to the checks below. With
                // atoms of 4 and a line of 10, atoms at 0 and 4 are decoded and the loop stops at
                // 8. Since 12 is not 10, the else branch decodes the remaining 2 bytes. With a
                // line of 8, the loop stops at 4 and the equality branch decodes a full atom.
                for (decodedBytes = 0; decodedBytes + getBytesPerAtom() < lineLength; decodedBytes += getBytesPerAtom()) {
                    decodeLine(pushbackinputstream, output, getBytesPerAtom());
                    getBytesPerAtom();
                }

                if (decodedBytes + getBytesPerAtom() == lineLength) {
                    decodeLine(pushbackinputstream, output, getBytesPerAtom());
                    getBytesPerAtom();
                }

                else {
                    // A line length of 0 also lands here, so decodeLine is called with length 0.
                    decodeLine(pushbackinputstream, output, lineLength - decodedBytes);
                }
                onLineDecoded(pushbackinputstream, output);
            } while (true);
        } catch (CEStreamExhausted e) {

        }
        // This runs only when the loop ends with CEStreamExhausted. Any other IOException
        // propagates and skips onDecodeFinish.
        onDecodeFinish(pushbackinputstream, output);
    }

    /**
     * 解码输入的流 从输入流中读取解码输出byte[]数组
     * 
     * @throws IOException
     */
    public byte[] decodeToBytes(InputStream input)
            throws IOException {
        // 将返回的字节放到字节Buff数组中
        java.io.ByteArrayOutputStream bas = new java.io.ByteArrayOutputStream();
        decodeBuffer(input, bas);
        return bas.toByteArray();
    }

    /**
     * 解码编码的字符串，返回解码后的字节数组
     * 
     * @throws IOException
     */
    public byte[] decodeStringToBytes(String s)
            throws IOException {
        byte[] bStrs = new byte[s.length()];
        // This getBytes overload copies only the low eight bits of each char, so characters above
        // 0xFF lose their high byte before decoding.
        s.getBytes(0, s.length(), bStrs, 0);
        java.io.ByteArrayInputStream bas = new java.io.ByteArrayInputStream(bStrs);
        java.io.ByteArrayOutputStream ous = new java.io.ByteArrayOutputStream();
        decodeBuffer(bas, ous);

        return ous.toByteArray();
    }

    /**
     * Decode data from the input stream, returning the result in a ByteBuffer.
     */
    public ByteBuffer decodeToByteBuffer(InputStream in) throws IOException {
        return ByteBuffer.wrap(decodeToBytes(in));
    }

    /**
     * Decode the String, returning the result in a ByteBuffer.
     * 
     * @throws IOException
     */
    public ByteBuffer decodeStringToByteBuffer(String inString) throws IOException {
        return ByteBuffer.wrap(decodeStringToBytes(inString));
    }

    /**
     * 返回一个占用流的字节数的一位descoder
     */
    public abstract int getBytesPerAtom();

    /**
     * 返回每行输入编码流使用，这个值不包括行终止符
     */
    public abstract int getBytesPerLine();

    /**
     * 解码一个原子，由子类的解码器重写。 默认抛出 CEStreamExhausted
     * 
     * @throws IOException
     */
    public void decodeLine(PushbackInputStream inStream, OutputStream outStream,
            int i) throws IOException {
        // Because the default throws CEStreamExhausted, a subclass that does not override this
        // ends decodeBuffer at its first atom and produces no output.
        throw new CEStreamExhausted();
    }

    /**
     * 解码器开始的方法
     * 
     */
    public void onDecodeStart(PushbackInputStream inStream, OutputStream outStream)
            throws IOException {
    }

    /**
     * 解码器完成的方法。 一些解码器应继承这个方法。 结束输出在准备结束状态的方法
     * 
     */
    public void onDecodeFinish(PushbackInputStream inStream, OutputStream outStream)
            throws IOException {
    }

    /**
     * 通过解码器完成一行的刷新一行的输入，并且该系统已经碰到一个新行分隔符。 一些解码方法要求一个行分隔字符
     * 
     * @throws IOException
     */
    public void onLineDecoded(PushbackInputStream inStream, OutputStream outStream)
            throws IOException {
    }

    /**
     * 方法读取下一行的数据。 检查是否有足够的输入流，来解码代码。 默认情况下返回等同于BytesPerLine。
     * 
     * @throws IOException
     */
    public int readLineLength(PushbackInputStream inStream, OutputStream outStream)
            throws IOException {
        // By default every line is taken as exactly getBytesPerLine bytes. The loop in
        // decodeBuffer still relies on some hook throwing CEStreamExhausted to stop.
        return getBytesPerLine();
    }

    /**
     * 以确保一个完整的输入流的方法。 返回读取的字节数。 只有在EOF时，返回字节数才会小于len， 一个字节都没读到时返回-1
     * 
     */
    public int readBytes(InputStream input, byte[] b, int off, int len)
            throws IOException {
        int i;
        int j;
        // Bytes are read one at a time, and off shifts only where they are stored. For example,
        // len 4 with 2 bytes left returns 2, and with no bytes left returns -1.
        for (i = 0; i < len; i++) {
            j = input.read();
            if (j == -1)
                return i != 0 ? i : -1;
            b[i + off] = (byte) j;
        }
        return len;
    }
}
