package com.tellenix.purejava;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Unpacks a dtar stream (the format DtarGenerator writes) as it is written, handing each file to a
 * FileReceiver. Writes may split the stream anywhere, headers included. Closing closes the
 * receiver.
 */
public class DtarExtractorOutputStream extends AbstractOutputStream {
    private static final int STATE_MAGIC = 0;
    private static final int STATE_NAME_LENGTH = 1;
    private static final int STATE_NAME = 2;
    private static final int STATE_SIZE = 3;
    private static final int STATE_CONTENT = 4;

    private final FileReceiver mReceiver;
    private int mState = STATE_MAGIC;
    // Collects the header field being read: the magic, a name length, a name or a size.
    private byte[] mField = new byte[DtarGenerator.MAGIC.length];
    private int mFieldFilled = 0;
    private String mName;
    // Content bytes still to come for the current file.
    private long mRemaining;

    public DtarExtractorOutputStream(FileReceiver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        while (length > 0) {
            int n;
            if (mState == STATE_CONTENT) {
                n = (int) Math.min(length, mRemaining);
                mReceiver.addContent(bytes, offset, n);
                mRemaining -= n;
            } else {
                n = Math.min(length, mField.length - mFieldFilled);
                System.arraycopy(bytes, offset, mField, mFieldFilled, n);
                mFieldFilled += n;
            }
            offset += n;
            length -= n;
            finishParts();
        }
    }

    /**
     * Moves past each part that is complete; an empty file or name takes no bytes.
     */
    private void finishParts() throws IOException {
        while (mState == STATE_CONTENT ? mRemaining == 0 : mFieldFilled == mField.length) {
            switch (mState) {
                case STATE_MAGIC:
                    if (!Arrays.equals(mField, DtarGenerator.MAGIC)) {
                        throw new IOException("Invalid dtar header");
                    }
                    expect(STATE_NAME_LENGTH, 2);
                    break;
                case STATE_NAME_LENGTH:
                    expect(STATE_NAME, ByteBuffer.wrap(mField).getShort() & 0xFFFF);
                    break;
                case STATE_NAME:
                    mName = new String(mField, Charsets.UTF8);
                    expect(STATE_SIZE, 8);
                    break;
                case STATE_SIZE:
                    mRemaining = ByteBuffer.wrap(mField).getLong();
                    mReceiver.startFile(mName, mRemaining);
                    mState = STATE_CONTENT;
                    break;
                default:
                    expect(STATE_NAME_LENGTH, 2);
                    break;
            }
        }
    }

    private void expect(int state, int fieldLength) {
        mState = state;
        mField = new byte[fieldLength];
        mFieldFilled = 0;
    }

    /**
     * The stream must end between files; otherwise it was cut short.
     */
    @Override
    public void close() throws IOException {
        if (mState != STATE_NAME_LENGTH || mFieldFilled != 0) {
            mReceiver.close();
            throw new IOException("Truncated dtar stream");
        }
        mReceiver.close();
    }
}
