package app.events;

import android.content.Intent;

/**
 * Immutable result record with request code, result code and Intent. Its toString labels it
 * AttachResult.
 */
public class ResultEvent {
    public final Intent data;
    public final int requestCode;
    public final int resultCode;

    public ResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() {
        return "AttachResult{requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", data=" + this.data + "}";
    }
}
