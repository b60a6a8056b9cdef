/*
 * Runs transcode requests off the caller's thread: newRequestBuilder starts a TranscodeRequest,
 * and submitTask passes it to BackgroundExecutor's executor, which calls TranscodeWorker.execute.
 */
package transcode;

import app.media.util.BackgroundExecutor;
import app.transcode.TranscodeWorker;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class TranscodeExecutor {

    private TranscodeExecutor() {
    }

    /**
     * Each call returns a new instance.
     */
    public static TranscodeExecutor getInstance(){
        return new TranscodeExecutor();
    }

    public static TranscodeRequest.Builder newRequestBuilder(String path) {
        return new TranscodeRequest.Builder(path);
    }

    public Future<Void> submitTask(final TranscodeRequest request) {
        return BackgroundExecutor.getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                TranscodeWorker.execute(request);
                // Exceptions from execute surface through the Future's get.
                return null;
            }
        });
    }

}
