/*
 * Wraps an OkHttp request body and reports upload progress as a percentage while its bytes are
 * written. writeTo puts a counting sink between the delegate and the real sink. That sink forwards
 * each chunk and compares the running byte total against the delegate's content length. The
 * length, media type and bytes all come unchanged from the delegate.
 */
package com.zalrelin.messenger.communication.network.jobs;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressListener listener;

    private final class CountingSink extends ForwardingSink {

        private final long contentLength;
        private final boolean reportProgress;
        private int lastProgress = -1;
        private long bytesWritten = 0;

        private CountingSink(Sink delegate) throws IOException {
            super(delegate);
            // The length is read once, when the sink is made, and it can throw IOException.
            this.contentLength = contentLength();
            // Progress is off when the length is unknown (-1) or there is no listener, so write
            // then only forwards bytes.
            reportProgress = contentLength != -1 && listener != null;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Bytes are forwarded before counting, so a failed write throws before progress moves.
            super.write(source, byteCount);

            if (reportProgress) {
                bytesWritten += byteCount;
                // Uses float math, so 5,000 of 20,000 bytes gives 25.
                int progress = (int) (bytesWritten * 100f / contentLength);
                // Reports only on a rise of more than 5 points, or at 100 and above. Starting from
                // -1, the first report comes once progress reaches 5. After 25, the next one needs
                // 31.
                if (progress - lastProgress > 5 || progress >= 100) {
                    listener.onProgress(progress);
                    lastProgress = progress;
                }
            }
        }
    }

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo builds a new counting sink, so every write of the body restarts the count
        // at zero.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        delegate.writeTo(bufferedSink);
        // The flush pushes the buffered tail through the counting sink. Without it, the last bytes
        // and the final 100 report could stay in the buffer.
        bufferedSink.flush();
    }

    public interface ProgressListener {
        void onProgress(int percent);
    }
}
