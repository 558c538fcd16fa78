/*
 * Reads audio from an AudioRecord into caller buffers, reporting the byte count and a
 * System.nanoTime stamp taken after the read.
 */
package audio;

import android.media.AudioRecord;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DeviceStream implements AudioStream {
    public final AudioRecord record;

    public DeviceStream(AudioRecord record) {
        this.record = record;
    }

    public void start() throws StreamException {
        IllegalStateException cause = null;
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            cause = e;
        }
        // The recording state, not the exception, decides failure, so a start that silently leaves
        // the recorder idle also throws.
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            throw new StreamException("Unable to start AudioRecord", cause);
        }
    }

    @Override
    public ReadResult read(ByteBuffer data) {
        int size = record.read(data, data.remaining());
        // A zero or negative result leaves the limit untouched and passes through as size.
        if (size > 0) {
            ((Buffer) data).limit(data.position() + size);
        }
        return new ReadResult(size, System.nanoTime());
    }
}
